// Stand-in for Twitter Kit's login button (Twitter Kit is not served; it is a sign-in service).
// Setting: system property stub.twitter.account="id,name,email,photoUrl" (id a number) is the
// account that signs in on a click; it becomes the active session and the callback's success.
// Without it the callback gets a failure. The photo URL goes unused (a session has none).
package com.twitter.sdk.android.core.identity;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;

import com.twitter.sdk.android.core.Callback;
import com.twitter.sdk.android.core.Result;
import com.twitter.sdk.android.core.TwitterCore;
import com.twitter.sdk.android.core.TwitterException;
import com.twitter.sdk.android.core.TwitterSession;

public class TwitterLoginButton extends Button {
    private Callback<TwitterSession> callback;
    private OnClickListener onClickListener;

    public TwitterLoginButton(Context context) {
        this(context, null);
    }

    public TwitterLoginButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        super.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                logIn();
                if (onClickListener != null) {
                    onClickListener.onClick(view);
                }
            }
        });
    }

    /** The app's own click listener still runs, after the login. */
    @Override
    public void setOnClickListener(OnClickListener listener) {
        onClickListener = listener;
    }

    public void setCallback(Callback<TwitterSession> callback) {
        this.callback = callback;
    }

    /** The stand-in login reports without an activity result, so there is nothing to hand on. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    private void logIn() {
        if (callback == null) {
            throw new IllegalStateException("Callback must not be null, did you call setCallback?");
        }
        String account = System.getProperty("stub.twitter.account", "");
        String[] f = (account + ",,,").split(",", -1);
        long id;
        try {
            id = Long.parseLong(f[0].trim());
        } catch (NumberFormatException e) {
            callback.failure(new TwitterException("Authorization failed"));
            return;
        }
        TwitterSession session = new TwitterSession(id, f[1].trim(), f[2].trim());
        TwitterCore.getInstance().getSessionManager().setActiveSession(session);
        callback.success(new Result<>(session));
    }
}

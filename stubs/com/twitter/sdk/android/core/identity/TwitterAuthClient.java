// Stand-in for Twitter Kit's TwitterAuthClient: requestEmail answers the e-mail of the stand-in
// account (see TwitterLoginButton), or fails when there is none.
package com.twitter.sdk.android.core.identity;

import com.twitter.sdk.android.core.Callback;
import com.twitter.sdk.android.core.Result;
import com.twitter.sdk.android.core.TwitterException;
import com.twitter.sdk.android.core.TwitterSession;

public class TwitterAuthClient {

    public void requestEmail(TwitterSession session, Callback<String> callback) {
        if (session == null || session.getEmail() == null || session.getEmail().isEmpty()) {
            callback.failure(new TwitterException("No e-mail for this session"));
        } else {
            callback.success(new Result<>(session.getEmail()));
        }
    }
}

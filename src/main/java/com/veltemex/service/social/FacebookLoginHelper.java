/*
 * Sign-in runs in two halves. signIn registers a callback on a fresh CallbackManager and starts
 * the login UI, and the hosting activity must forward its onActivityResult to this helper, or that
 * callback never fires. On success an asynchronous Graph me request runs and its JSON object goes
 * to onLoginSuccess, while cancellation, an empty Graph result and SDK errors all end in onFailed.
 */
package com.veltemex.service.social;

import android.app.Activity;
import android.content.Intent;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;

import org.json.JSONObject;

import java.util.Arrays;

/**
 * Facebook sign-in: logs in with the public profile and email permissions, then reads the
 * user's id, name and email.
 */
public class FacebookLoginHelper {
    private CallbackManager callbackManager;

    public FacebookLoginHelper signIn(Activity activity, final onLoginListener listener) {
        // A new manager on every signIn replaces the previous one, so onActivityResult forwards
        // results only to the manager of the latest call.
        callbackManager = CallbackManager.Factory.create();
        LoginManager.getInstance().registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult loginResult) {
                GraphRequest.newMeRequest(loginResult.getAccessToken(), new GraphRequest.GraphJSONObjectCallback() {
                    @Override
                    public void onCompleted(JSONObject object, GraphResponse response) {
                        if (object != null) {
                            listener.onLoginSuccess(object);
                        } else {
                            // A null Graph object, for example when the me request fails, is
                            // reported as a failure with no message.
                            listener.onFailed(null);
                        }
                    }
                }).executeAsync();
            }

            @Override
            public void onCancel() {
                // A cancelled login shows no message.
                listener.onFailed(null);
            }

            @Override
            public void onError(FacebookException error) {
                listener.onFailed(error.getMessage());
            }
        });
        LoginManager.getInstance().logInWithReadPermissions(activity, Arrays.asList("public_profile", "email"));
        return this;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // This check ignores results that arrive before any signIn, when no manager exists yet.
        if (callbackManager != null) {
            callbackManager.onActivityResult(requestCode, resultCode, data);
        }
    }

    public void signOut(onSignOutListener listener) {
        // The listener is called as soon as logOut returns, with no result to wait for.
        LoginManager.getInstance().logOut();
        listener.onSignOut();
    }

    public interface onLoginListener {
        void onFailed(String errorMessage);

        void onLoginSuccess(JSONObject user);
    }

    public interface onSignOutListener {
        void onSignOut();
    }
}

// Stand-in for the Facebook SDK's LoginManager (Facebook login is a sign-in service).
// Setting: system property stub.facebook.account="id,name,email,photoUrl" is the account that
// signs in; without it the login is cancelled. The photo URL goes unused (the app builds the
// Graph picture URL from the id).
package com.facebook.login;

import android.app.Activity;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;

import java.util.Collection;

public class LoginManager {
    private static LoginManager instance;
    private FacebookCallback<LoginResult> callback;

    public static LoginManager getInstance() {
        if (instance == null) {
            instance = new LoginManager();
        }
        return instance;
    }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback<LoginResult> callback) {
        this.callback = callback;
    }

    public void logInWithReadPermissions(Activity activity, Collection<String> permissions) {
        String account = System.getProperty("stub.facebook.account", "");
        if (account.trim().isEmpty()) {
            callback.onCancel();
            return;
        }
        String[] f = (account + ",,,").split(",", -1);
        callback.onSuccess(new LoginResult(new AccessToken(f[0].trim(), f[1].trim(), f[2].trim())));
    }

    public void logOut() {
        // The stand-in keeps no login between flows: nothing to clear.
    }
}

// Stand-in for Google Sign-In's GoogleSignInApi (Google Sign-In is a sign-in service).
// The sign-in intent opens internal.SignInHubActivity, which finishes at once with the account of
// the system property stub.google.account="id,name,email,photoUrl" as its result, or cancelled
// when the property is not set.
package com.google.android.gms.auth.api.signin;

import android.content.Intent;
import android.net.Uri;

import com.google.android.gms.auth.api.signin.internal.SignInHubActivity;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;

public class GoogleSignInApi {
    /** Status code of a cancelled sign-in. */
    static final int SIGN_IN_CANCELLED = 12501;

    public Intent getSignInIntent(GoogleApiClient client) {
        return new Intent(client.getContext(), SignInHubActivity.class);
    }

    public GoogleSignInResult getSignInResultFromIntent(Intent data) {
        String account = data == null ? null : data.getStringExtra(SignInHubActivity.EXTRA_ACCOUNT);
        if (account == null || account.trim().isEmpty()) {
            return new GoogleSignInResult(null, new Status(SIGN_IN_CANCELLED));
        }
        String[] f = (account + ",,,").split(",", -1);
        Uri photo = f[3].trim().isEmpty() ? null : Uri.parse(f[3].trim());
        return new GoogleSignInResult(new GoogleSignInAccount(f[0].trim(), f[1].trim(), f[2].trim(), photo), new Status(0));
    }

    public PendingResult<Status> signOut(GoogleApiClient client) {
        return new PendingResult<>(new Status(0));
    }
}

/*
 * Checks the Facebook, Google and Twitter sign-in buttons on the login and sign-up screens. Each
 * test sets a system property that decides which provider account the sign-in returns, as
 * comma-separated id, name and e-mail followed by a last field. A new e-mail is expected to lead
 * to CompleteProfileActivity with the social details kept only in the session. An e-mail the
 * backend already knows brings up MergeAccountsDialog, and an already linked id signs straight in.
 */
package com.veltemex.service.getin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.veltemex.service.AppTestCase;
import com.veltemex.service.R;
import com.veltemex.service.ui.BaseActivity;
import com.veltemex.service.ui.activity.CompleteProfileActivity;
import com.veltemex.service.ui.activity.LoginActivity;
import com.veltemex.service.ui.activity.MainActivity;
import com.veltemex.service.ui.activity.ServiceTypeActivity;
import com.veltemex.service.ui.activity.SignUpActivity;
import com.veltemex.service.utility.MergeAccountsDialog;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

import backend.BackendServer;

/** Facebook, Google and Twitter sign-in through their stand-ins: complete profile, merge, or on by status. */
public class SocialSignInTest extends AppTestCase {

    @After
    public void signOutStandIns() {
        // System properties are JVM-wide, so a property left set would decide the account returned
        // to sign-ins in later tests.
        System.clearProperty("stub.facebook.account");
        System.clearProperty("stub.google.account");
        System.clearProperty("stub.twitter.account");
    }

    @Test
    public void facebookNewUserGoesToCompleteProfileFromLoginAndSignUp() {
        System.setProperty("stub.facebook.account", "fb-new,Finn Face,finn@example.com,");
        // Both screens carry the Facebook button, so the same expectations are checked on each.
        for (Class<? extends BaseActivity> screen : Arrays.asList(LoginActivity.class, SignUpActivity.class)) {
            BaseActivity activity = Robolectric.buildActivity(screen).setup().get();
            activity.findViewById(R.id.ivFBLogin).performClick();

            assertEquals(CompleteProfileActivity.class.getName(), nextStarted(activity).getComponent().getClassName());
            // An unknown social account keeps its details in the session for the profile form, but
            // without a token the session is not logged in.
            assertFalse("logged in without a token", activity.session.isLoggedIn());
            assertEquals("F", activity.session.getDataByKey("social_type"));
            assertEquals("Finn Face", activity.session.getDataByKey("social_name"));
            assertEquals("finn@example.com", activity.session.getDataByKey("social_email"));
            assertEquals("fb-new", activity.session.getDataByKey("social_id"));
        }
        // No backend account is created until the profile is completed.
        assertNull(backend.account("finn@example.com"));
    }

    @Test
    public void googleAccountWithKnownEmailMergedOnlyWhenChosen() {
        // The backend account shares the Google account's e-mail, which is what makes the app
        // offer a merge.
        backend.createAccount("gail@example.com", "secret12", "Gail Google", "+44", "7700900010");
        LoginTest.complete(backend.account("gail@example.com"), "F");
        System.setProperty("stub.google.account", "g-1,Gail Google,gail@example.com,http://127.0.0.1/gail.png");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();

        googleOffersMerge(login);
        // Declining must leave the account without a Google link and start no screen.
        ShadowDialog.getLatestDialog().findViewById(R.id.tvDonTMerge).performClick();
        assertFalse(backend.account("gail@example.com").social.containsKey("G"));
        assertNull(shadowOf(login).getNextStartedActivity());

        // The same activity signs in again; a refused merge must not stop the offer from coming
        // back.
        googleOffersMerge(login);
        ShadowDialog.getLatestDialog().findViewById(R.id.tvMerge).performClick();
        Intent home = nextStarted(login);
        // Merging stores the Google id under key "G" in the account's social map and opens
        // MainActivity with the user kept in the session.
        assertEquals("g-1", backend.account("gail@example.com").social.get("G"));
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        assertEquals("G", login.session.getDataByKey("social_type"));
        assertEquals("Gail Google", login.session.getUser().getFullName());
    }

    @Test
    public void twitterLinkedAccountGoesOnByStatus() {
        backend.createAccount("tom@example.com", "secret12", "Tom Tweet", "+44", "7700900011");
        BackendServer.Account account = backend.account("tom@example.com");
        // Linking Twitter id "4242" under "T" beforehand makes the sign-in match the account by
        // id.
        account.social.put("T", "4242");
        System.setProperty("stub.twitter.account", "4242,Tom Tweet,tom@example.com,");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.ivTwitter).performClick();

        // Where a linked account goes is decided by its status; this freshly created account is
        // sent to ServiceTypeActivity.
        assertEquals(ServiceTypeActivity.class.getName(), nextStarted(login).getComponent().getClassName());
        assertTrue(login.session.isLoggedIn());
        // The stored token holds a scheme and the token separated by a space; the second part must
        // be one the backend accepts.
        assertTrue(backend.isTokenValid(login.session.getToken().split(" ")[1]));
    }

    /** Signs in with Google; the known e-mail makes the app offer to merge the accounts. */
    private static void googleOffersMerge(LoginActivity login) {
        signInWithGoogle(login);
        // instanceof is false for null, so no separate null check is needed before isShowing.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof MergeAccountsDialog && ShadowDialog.getLatestDialog().isShowing());
    }
}

/*
 * Drives the signed-in home screen through four session flows: sharing the app through a chooser,
 * how often the rate-us dialog appears, logging out, and a session ended on the server. Each test
 * opens MainActivity with openHome(signedInHome(email)) from AppTestCase. It then reads started
 * intents through Robolectric's shadowOf and shown dialogs through ShadowDialog. Finally it checks
 * the backend's token table and a fresh SessionManager.
 */
package com.veltemex.service.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.widget.RatingBar;

import com.veltemex.service.AppTestCase;
import com.veltemex.service.R;
import com.veltemex.service.ui.activity.LoginActivity;
import com.veltemex.service.ui.activity.MainActivity;
import com.veltemex.service.utility.SessionManager;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

/** Invite customers, the rate-us popup, log out, and an expired session. */
public class SessionTest extends AppTestCase {

    @Test
    public void inviteCustomersSharesTheAppLinks() {
        MainActivity main = openHome(signedInHome("invite@example.com")).get();
        drawer(main, R.string.invite_customers);
        // getNextStartedActivity hands back the oldest started intent not yet taken, which here is
        // the chooser wrapped around the actual share intent.
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(main.getString(R.string.share_via), chooser.getCharSequenceExtra(Intent.EXTRA_TITLE).toString());
        // The chooser carries the real SEND intent in EXTRA_INTENT, so the type and text are
        // checked on that inner intent.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith(main.getString(R.string.share_text_one)));
        // Only the text's prefix and the Play Store URL stem are checked, so the package id that
        // follows id= is not pinned.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("https://play.google.com/store/apps/details?id="));
    }

    @Test
    public void rateUsPopupComesEveryThirdStartUntilRated() {
        // The same sign-in intent is reused for all nine starts, so every launch belongs to one
        // signed-in account.
        Intent intent = signedInHome("rate@example.com");
        // Collects the start numbers at which the popup showed, so popups on the third and sixth
        // starts give "3 6 ".
        String shown = "";
        for (int start = 1; start <= 9; start++) {
            MainActivity main = openHome(intent).get();
            Dialog popup = null;
            // The popup is the showing dialog that holds the rating bar; any other shown dialog is
            // ignored.
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                if (d.isShowing() && d.findViewById(R.id.ratingBarRateUs) != null) {
                    popup = d;
                }
            }
            shown += popup != null ? start + " " : "";
            // If the popup is missing on start 3 or 6, popup is null and the click throws, which
            // fails the test.
            if (start == 3) {
                popup.findViewById(R.id.btnRemindLaterRateUs).performClick();
                assertFalse(popup.isShowing());
            } else if (start == 6) {
                ((RatingBar) popup.findViewById(R.id.ratingBarRateUs)).setRating(5);
                Intent store = shadowOf(main).getNextStartedActivity();
                assertEquals(Intent.ACTION_VIEW, store.getAction());
                assertEquals("market://details?id=" + main.getPackageName(), store.getDataString());
                assertFalse(popup.isShowing());
            }
            // Clears Robolectric's list of shown dialogs, so the next start's scan sees only its
            // own dialogs.
            ShadowDialog.reset();
        }
        // The third start shows the popup, "Remind later" brings it back three starts on, and
        // after the rating on start 6 it does not return on start 9.
        assertEquals("3 6 ", shown);
    }

    @Test
    public void logoutRevokesTheTokenAndReturnsToLogin() {
        MainActivity main = openHome(signedInHome("logout@example.com")).get();
        // The stored token is a space-separated pair whose second part is the bare token the
        // backend keys its token table by.
        String token = new SessionManager(main).getToken().split(" ")[1];
        drawer(main, R.string.logout);
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        // The positive button of the confirmation dialog performs the logout.
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals(LoginActivity.class.getName(), nextStarted(main).getComponent().getClassName());
        // The token is checked on the server side, and then the local session is checked as
        // cleared, so the logout must reach the backend as well as the device.
        assertFalse(backend.isTokenValid(token));
        assertFalse(new SessionManager(main).isLoggedIn());
        assertNull(new SessionManager(main).getToken());
        assertTrue(main.isFinishing());
    }

    @Test
    public void expiredSessionReturnsToLoginThroughTheMessage() throws IOException {
        MainActivity main = openHome(signedInHome("expired@example.com")).get();
        String token = new SessionManager(main).getToken().split(" ")[1];
        // Ends the session behind the app's back, so its stored token goes stale.
        revoke(token);
        drawer(main, R.string.settings_sidemenu);
        // Opening Profile Details makes an authenticated request, which the backend now answers
        // with 401 and the expired-session message.
        tap(main.findViewById(R.id.tvProfileDetailsSettings));
        // The request completes off the main thread, so the test polls until the message dialog
        // with its positive button appears.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.tvButtonPositive) != null);
        Dialog message = ShadowDialog.getLatestDialog();
        // The dialog shows the server's own message text.
        assertEquals("Your session has expired. Please log in again.", text(message.getWindow().getDecorView(), R.id.tvMessage));
        message.findViewById(R.id.tvButtonPositive).performClick();
        // Runs the main looper's pending work so that the click's follow-up, starting Login and
        // finishing, takes effect.
        idle();
        Intent login = shadowOf(main).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertFalse(new SessionManager(main).isLoggedIn());
        assertTrue(main.isFinishing());
    }

    /** Ends the token's session in the stand-in, as a log-out from another device does. */
    private static void revoke(String token) throws IOException {
        HttpURLConnection http = (HttpURLConnection) new URL(backend.baseUrl() + "servicer/logout").openConnection();
        http.setRequestMethod("POST");
        http.setRequestProperty("Authorization", "Bearer " + token);
        // With output enabled and the stream closed at once, the request goes as a POST with an
        // empty body; getResponseCode then sends it.
        http.setDoOutput(true);
        http.getOutputStream().close();
        assertEquals(200, http.getResponseCode());
        http.disconnect();
        // Confirms that the backend's logout removed this token before the app tries to use it.
        assertFalse(backend.isTokenValid(token));
    }
}

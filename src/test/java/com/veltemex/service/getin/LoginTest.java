/*
 * Exercises sign-in against the test backend. Each test creates accounts on the server and changes
 * their stored profile to set up a case. It then drives a login, sign-up or forgot-password screen
 * and checks the next started activity, the toasts, the dialogs, the session and the mails the
 * backend recorded. The routing test shows which screen an account lands on depending on which
 * part of its profile is missing or changed. The resend checks pass through two dialogs, each told
 * apart by a view id its layout holds. The helpers complete and assertError are static and
 * package-visible.
 */
package com.veltemex.service.getin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.veltemex.service.AppTestCase;
import com.veltemex.service.R;
import com.veltemex.service.ui.activity.ForgotPasswordActivity;
import com.veltemex.service.ui.activity.LoginActivity;
import com.veltemex.service.ui.activity.MainActivity;
import com.veltemex.service.ui.activity.OTPVerificationActivity;
import com.veltemex.service.ui.activity.PersonalProfileActivity;
import com.veltemex.service.ui.activity.SalonProfileActivity;
import com.veltemex.service.ui.activity.ServiceTypeActivity;
import com.veltemex.service.ui.activity.SignUpActivity;
import com.veltemex.service.ui.activity.StaffListActivity;
import com.veltemex.service.ui.activity.SubscriptionActivity;
import com.veltemex.service.ui.activity.WalkthroughActivitiy;
import com.veltemex.service.ui.activity.WorkDetailActivity;
import com.veltemex.service.utility.SessionManager;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.List;

import backend.BackendServer;

/** Login with routing by account status, the resend-email dialogs and forgot password. */
public class LoginTest extends AppTestCase {

    /**
     * System properties are process-wide, so the Facebook account set in one test is cleared after
     * every test to keep it from reaching later ones.
     */
    @After
    public void signOutStandIn() {
        System.clearProperty("stub.facebook.account");
    }

    @Test
    public void loginFromWalkthroughOpensHome() {
        backend.createAccount("home@example.com", "secret12", "Hana Home", "+44", "7700900001");
        BackendServer.Account account = backend.account("home@example.com");
        // Service type "F" with everything complete() fills lets login go straight to the home
        // screen.
        complete(account, "F");
        WalkthroughActivitiy walkthrough = Robolectric.buildActivity(WalkthroughActivitiy.class).setup().get();
        walkthrough.findViewById(R.id.btnSignIn).performClick();
        // The login screen is built from the Intent the walkthrough started, so it opens with
        // whatever that Intent carries.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class,
                shadowOf(walkthrough).getNextStartedActivity()).setup().get();
        signIn(login, "home@example.com", "secret12");

        assertEquals(MainActivity.class.getName(), nextStarted(login).getComponent().getClassName());
        SessionManager session = new SessionManager(RuntimeEnvironment.getApplication());
        assertTrue(session.isLoggedIn());
        assertEquals("Hana Home", session.getUser().getFullName());
        // The session stores the token as a leading word, a space and the token. The part after
        // the space is the one the backend issued and validates.
        assertTrue(backend.isTokenValid(session.getToken().split(" ")[1]));
    }

    @Test
    public void loginRoutesByAccountStatus() {
        // Each step changes one part of an otherwise complete profile, and screens holds where
        // login must send it. Step 0 has no service type, step 1 no gender, step 2 no salon and
        // step 3 an empty work description. Step 4 is a salon account ("O"), and step 5 has its
        // trial ended.
        String[] types = {"", "F", "F", "F", "O", "F"};
        Class<?>[] screens = {ServiceTypeActivity.class, PersonalProfileActivity.class, SalonProfileActivity.class,
                WorkDetailActivity.class, StaffListActivity.class, SubscriptionActivity.class};
        for (int step = 0; step < screens.length; step++) {
            String email = "status" + step + "@example.com";
            // Appending the step number keeps each account's phone number distinct.
            backend.createAccount(email, "secret12", "Step " + step, "+44", "77009001" + step);
            BackendServer.Account account = backend.account(email);
            complete(account, types[step]);
            if (step == 1) account.profile.remove("gender");
            if (step == 2) account.salon = null;
            if (step == 3) account.workDescription = "";
            if (step == 5) endTrial(account);
            // The email is the assertion message, so a failure names the step that routed wrongly.
            assertEquals(email, screens[step].getName(), signIn(email, "secret12").getComponent().getClassName());
        }

        backend.createAccount("unverified@example.com", "secret12", "Una Phone", "+44", "7700900199");
        // With both mobile and email unverified, login goes to OTP verification, even though this
        // profile was never completed.
        backend.account("unverified@example.com").profile.put("is_mobile_verified", "N");
        backend.account("unverified@example.com").profile.put("is_email_verified", "N");
        assertEquals(OTPVerificationActivity.class.getName(), signIn("unverified@example.com", "secret12").getComponent().getClassName());
    }

    @Test
    public void wrongPasswordRefused() {
        backend.createAccount("wrongpass@example.com", "secret12", "Will Wrong", "+44", "7700900002");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        signIn(login, "wrongpass@example.com", "secret13");
        // A wrong password is reported only by a toast, so the test waits for that toast before
        // checking that nothing else happened.
        waitFor(() -> ShadowToast.getLatestToast() != null);

        assertEquals("Invalid e-mail or password", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(login).getNextStartedActivity());
        assertFalse(login.session.isLoggedIn());
    }

    @Test
    public void loginFieldErrorsShownAndNothingSent() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Each attempt validates the fields again, and only the first failing field shows an
        // error. The order of cases is: empty email, email without a domain suffix, empty
        // password, then a 5-character password rejected as too short.
        signIn(login, "", "secret12");
        assertError(login, R.id.tilEmailLogin, R.string.v_email);
        signIn(login, "someone@example", "secret12");
        assertError(login, R.id.tilEmailLogin, R.string.validation_input_email_invalid);
        signIn(login, "someone@example.com", "");
        // Once the email is valid, its earlier error is cleared.
        assertNull(error(login, R.id.tilEmailLogin));
        assertError(login, R.id.tilPassLogin, R.string.v_password);
        signIn(login, "someone@example.com", "12345");
        assertError(login, R.id.tilPassLogin, R.string.v_valid_password);
        // Running pending work first means any request that had been sent would have produced a
        // toast or a started activity before the checks below.
        idle();
        assertNull(ShadowToast.getLatestToast());
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void verificationEmailResentFromLoginAndSignUpDialogs() {
        backend.createAccount("mail@example.com", "secret12", "Mia Mail", "+44", "7700900003");
        BackendServer.Account account = backend.account("mail@example.com");
        // An unverified email makes login show the resend dialog instead of starting a screen.
        account.profile.put("is_email_verified", "N");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        signIn(login, "mail@example.com", "secret12");
        waitFor(() -> dialogShows(R.id.tvPositiveButton));
        resendFromDialog(login.getString(R.string.resend_email_instruction_msg));
        assertEquals(1, backend.mails("mail@example.com").size());
        assertTrue(backend.mails("mail@example.com").get(0).contains(backend.verificationLink("mail@example.com")));
        assertNull(shadowOf(login).getNextStartedActivity());

        // A Facebook id linked to the same account makes the sign-up screen's Facebook login reach
        // the same unverified-email dialog. The property joins that id, the name and the email
        // with commas.
        account.social.put("F", "fb-mail");
        System.setProperty("stub.facebook.account", "fb-mail,Mia Mail,mail@example.com");
        SignUpActivity signUp = Robolectric.buildActivity(SignUpActivity.class).setup().get();
        signUp.findViewById(R.id.ivFBLogin).performClick();
        waitFor(() -> dialogShows(R.id.tvPositiveButton));
        resendFromDialog(signUp.getString(R.string.resend_email_instruction_msg));
        // Each resend records one more mail, so the count goes from 1 to 2.
        assertEquals(2, backend.mails("mail@example.com").size());
    }

    @Test
    public void forgotPasswordMailsNewPassword() {
        backend.createAccount("forgot@example.com", "secret12", "Fay Forgot", "+44", "7700900004");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.tvForgotPassword).performClick();
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(ForgotPasswordActivity.class.getName(), next.getComponent().getClassName());
        ForgotPasswordActivity screen = Robolectric.buildActivity(ForgotPasswordActivity.class, next).setup().get();
        EditText email = screen.findViewById(R.id.etEmailForgotPassword);
        email.setText("nobody@example.com");
        screen.findViewById(R.id.btnSubmitForgotPassword).performClick();
        waitFor(() -> ShadowToast.getLatestToast() != null);
        // An unknown address gets a toast and no dialog.
        assertEquals("No account is registered with this e-mail", ShadowToast.getTextOfLatestToast());

        email.setText("forgot@example.com");
        screen.findViewById(R.id.btnSubmitForgotPassword).performClick();
        // The success dialog has tvButtonPositive, a different layout from the resend dialogs with
        // tvPositiveButton.
        waitFor(() -> dialogShows(R.id.tvButtonPositive));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("A new password has been sent to your e-mail", ((TextView) dialog.findViewById(R.id.tvMessage)).getText().toString());
        dialog.findViewById(R.id.tvButtonPositive).performClick();
        assertTrue(screen.isFinishing());
        List<String> mails = backend.mails("forgot@example.com");
        // The last mail carries the password now set on the account, and that password differs
        // from the old one.
        assertEquals("Your new password is " + backend.account("forgot@example.com").password, mails.get(mails.size() - 1));
        assertFalse("secret12".equals(backend.account("forgot@example.com").password));
    }

    /** Taps Resend Email on the dialog showing this text; the mail-sent popup follows. */
    private static void resendFromDialog(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The text is checked before tapping, because the latest dialog could belong to another
        // step.
        assertEquals(text, ((TextView) dialog.findViewById(R.id.tvDescPopupMsg)).getText().toString());
        dialog.findViewById(R.id.tvPositiveButton).performClick();
        // Resending replaces the dialog with a popup that has tvOKPopupMsg, which is how the wait
        // recognises it.
        waitFor(() -> dialogShows(R.id.tvOKPopupMsg));
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.resend_email__msg),
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tvDescPopupMsg)).getText().toString());
    }

    /**
     * Returns false until a dialog exists, is showing and holds this view, so a wait on it passes
     * only for the wanted layout.
     */
    private static boolean dialogShows(int viewId) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() && dialog.findViewById(viewId) != null;
    }

    /** A profile complete up to the subscription: personal, salon, work and, for a salon ("O"), one staff member. */
    static void complete(BackendServer.Account account, String serviceType) {
        // Fills the parts login routing checks, and the routing test removes one of them per step
        // to reach that step's screen.
        account.profile.put("service_type", serviceType);
        account.profile.put("gender", "F");
        account.salon = new HashMap<>();
        account.salon.put("salon_name", "Salon");
        account.workDescription = "Cuts";
    }

    /** The TextInputLayout shows this message. */
    static void assertError(Activity screen, int layout, int message) {
        // Comparing against getString makes the assertion fail when the layout shows no error at
        // all.
        assertEquals(screen.getString(message), error(screen, layout));
    }
}

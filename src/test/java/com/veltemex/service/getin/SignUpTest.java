/*
 * Drives sign-up and phone verification under Robolectric against the in-process BackendServer,
 * checking both what each screen shows and what the backend stored. The signUp helper walks from
 * the walkthrough through SignUpActivity and returns the Intent for the next screen. Robolectric
 * only records started activities, so each test builds the next activity from that Intent itself.
 * typeOtp fills the four PIN boxes one character each. waitFor, inherited from AppTestCase, holds
 * each check until the asynchronous backend calls have landed.
 */
package com.veltemex.service.getin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.veltemex.service.AppTestCase;
import com.veltemex.service.R;
import com.veltemex.service.ui.activity.EditContactActivity;
import com.veltemex.service.ui.activity.LoginActivity;
import com.veltemex.service.ui.activity.OTPVerificationActivity;
import com.veltemex.service.ui.activity.SignUpActivity;
import com.veltemex.service.ui.activity.WalkthroughActivitiy;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import backend.BackendServer;

/** Sign-up from the walkthrough, then the phone's OTP: verify, resend after the timer, edit the number. */
public class SignUpTest extends AppTestCase {

    @Test
    public void signUpWithDialCodeFromPickerOpensOtpScreen() {
        // signUp always picks India's dial code and the password "secret12", so the country fields
        // and password asserted below follow from the helper, not from the phone number.
        Intent otp = signUp("sam@example.com", "7911123456");

        assertEquals(OTPVerificationActivity.class.getName(), otp.getComponent().getClassName());
        BackendServer.Account account = backend.account("sam@example.com");
        assertEquals("Sam Stylist", account.get("fullname"));
        assertEquals("+91", account.get("country_code"));
        assertEquals("7911123456", account.get("contact_no"));
        assertEquals("India", account.get("country"));
        assertEquals("secret12", account.password);
        // A non-null otp shows the backend issued a code during sign-up; the other tests read it
        // back to type in.
        assertNotNull(account.otp);
        // The returned Intent is not launched automatically, so the OTP activity is built from it
        // to check that the number and dial code it carries reach the screen.
        OTPVerificationActivity screen = Robolectric.buildActivity(OTPVerificationActivity.class, otp).setup().get();
        assertEquals("7911123456", text(screen, R.id.tvPhoneNoOTP));
        // trim allows whitespace around the dial code label.
        assertEquals("+91", text(screen, R.id.tvCountrycode).trim());
    }

    @Test
    public void otpVerifiesPhoneThenAsksForEmailBeforeLogin() {
        OTPVerificationActivity screen = Robolectric.buildActivity(OTPVerificationActivity.class,
                signUp("otp@example.com", "7911000001")).setup().get();
        // lastOtp returns the code the backend issued for this account, so the four digits typed
        // are the correct ones.
        typeOtp(screen, backend.lastOtp("otp@example.com"));
        screen.findViewById(R.id.btnVerifyOTP).performClick();
        // Both conditions are needed: the backend flag flips when verification succeeds, while the
        // popup appears only after the screen has handled the response.
        waitFor(() -> backend.account("otp@example.com").get("is_mobile_verified").equals("Y") && dialogShowing());

        Dialog popup = ShadowDialog.getLatestDialog();
        assertEquals(screen.getString(R.string.otp_verification_msg), text(popup.getWindow().getDecorView(), R.id.tvDescPopupMsg));
        popup.findViewById(R.id.tvOKPopupMsg).performClick();
        // Tapping OK on the popup must record LoginActivity as the next started activity.
        assertEquals(LoginActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void resendOnlyAfterTimerAndEditedNumberGetsNewOtp() {
        OTPVerificationActivity screen = Robolectric.buildActivity(OTPVerificationActivity.class,
                signUp("edit@example.com", "7911000002")).setup().get();
        BackendServer.Account account = backend.account("edit@example.com");
        View resend = screen.findViewById(R.id.btnResendOtp);
        // Resend stays hidden while the countdown runs.
        assertEquals(View.GONE, resend.getVisibility());
        // Idling the main looper for 121 seconds runs the countdown's posted callbacks to their
        // end without real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(121));
        assertEquals(View.VISIBLE, resend.getVisibility());
        // Clearing the stored code first means the non-null check after resend proves the resend
        // issued a new one.
        account.otp = null;
        resend.performClick();
        // Waiting for the button to hide again gives the asynchronous resend time to reach the
        // backend before it is checked.
        waitFor(() -> resend.getVisibility() == View.GONE);
        assertNotNull(account.otp);

        screen.findViewById(R.id.iv_edit).performClick();
        Intent edit = shadowOf(screen).getNextStartedActivity();
        assertEquals(EditContactActivity.class.getName(), edit.getComponent().getClassName());
        EditContactActivity editScreen = Robolectric.buildActivity(EditContactActivity.class, edit).setup().get();
        EditText number = editScreen.findViewById(R.id.etContactNumberEditContact);
        assertEquals("7911000002", number.getText().toString());
        number.setText("7922000003");
        editScreen.findViewById(R.id.btnSaveEditContact).performClick();
        // Saving the edited number leads to a new OTP screen; nextStarted returns the Intent for
        // it.
        Intent otp = nextStarted(editScreen);

        assertEquals("7922000003", account.get("contact_no"));
        // The new number is stored and its verification flag reset to "N", so it needs its own
        // code.
        assertEquals("N", account.get("is_mobile_verified"));
        OTPVerificationActivity again = Robolectric.buildActivity(OTPVerificationActivity.class, otp).setup().get();
        assertEquals("7922000003", text(again, R.id.tvPhoneNoOTP));
        // account.otp is read after the save, so this checks that the code issued for the edited
        // number verifies it.
        typeOtp(again, account.otp);
        again.findViewById(R.id.btnVerifyOTP).performClick();
        waitFor(() -> account.get("is_mobile_verified").equals("Y"));
    }

    @Test
    public void wrongOrShortOtpRefused() {
        OTPVerificationActivity screen = Robolectric.buildActivity(OTPVerificationActivity.class,
                signUp("wrong@example.com", "7911000004")).setup().get();
        String right = backend.lastOtp("wrong@example.com");
        ((EditText) screen.findViewById(R.id.pinBox1)).setText("1");
        screen.findViewById(R.id.btnVerifyOTP).performClick();
        // shows idles the looper first, so a message posted after the click is already drawn when
        // searched.
        assertTrue(shows(screen, screen.getString(R.string.v_enter_otp)));
        typeOtp(screen, right);
        ((EditText) screen.findViewById(R.id.pinBox4)).setText("");
        screen.findViewById(R.id.btnVerifyOTP).performClick();

        // Chooses four digits that cannot match the issued code: "1111" when the real code is
        // "0000", otherwise "0000".
        typeOtp(screen, right.equals("0000") ? "1111" : "0000");
        screen.findViewById(R.id.btnVerifyOTP).performClick();
        waitFor(() -> ShadowToast.getLatestToast() != null);
        // The backend's rejection reaches the user as this toast, the flag stays "N", and no next
        // screen is recorded.
        assertEquals("The OTP is not valid", ShadowToast.getTextOfLatestToast());
        assertEquals("N", backend.account("wrong@example.com").get("is_mobile_verified"));
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void signUpFieldErrorsShownAndNothingSent() {
        SignUpActivity screen = Robolectric.buildActivity(SignUpActivity.class).setup().get();
        // Each fill submits with exactly one bad field, so each assertion checks that field's
        // error alone.
        fill(screen, "", "bad@example.com", "7911000005", "secret12");
        LoginTest.assertError(screen, R.id.tilNameSignUp, R.string.v_name);
        fill(screen, "Bad Entry", "bad@example", "7911000005", "secret12");
        LoginTest.assertError(screen, R.id.tilEmailSignUp, R.string.validation_input_email_invalid);
        // The name is valid on this submit, so its earlier error must have been cleared.
        assertNull(error(screen, R.id.tilNameSignUp));
        fill(screen, "Bad Entry", "bad@example.com", "79110", "secret12");
        LoginTest.assertError(screen, R.id.tilContactNumberSignUp, R.string.v_valid_mobile);
        fill(screen, "Bad Entry", "bad@example.com", "7911000005", "12345");
        LoginTest.assertError(screen, R.id.tilPassSignUp, R.string.v_valid_password);
        ((EditText) screen.findViewById(R.id.etCodeSignUp)).setText("");
        fill(screen, "Bad Entry", "bad@example.com", "7911000005", "secret12");
        LoginTest.assertError(screen, R.id.tilCodeSignUp, R.string.v_code);
        // Runs any queued work, so a request sent despite the errors would already have reached
        // the backend before the null check.
        idle();
        assertNull(backend.account("bad@example.com"));
    }

    /** Walkthrough -> Sign up; name, e-mail, India's dial code from the picker, phone, password; returns the next screen. */
    private static Intent signUp(String email, String phone) {
        WalkthroughActivitiy walkthrough = Robolectric.buildActivity(WalkthroughActivitiy.class).setup().get();
        walkthrough.findViewById(R.id.btnSignUp).performClick();
        // The sign-up screen is built from the Intent the walkthrough recorded, so it gets
        // whatever that Intent carries.
        SignUpActivity screen = Robolectric.buildActivity(SignUpActivity.class,
                shadowOf(walkthrough).getNextStartedActivity()).setup().get();
        pickCountry(screen, R.id.etCodeSignUp, "India (+91)");
        fill(screen, "Sam Stylist", email, phone, "secret12");
        return nextStarted(screen);
    }

    private static void fill(SignUpActivity screen, String name, String email, String phone, String password) {
        ((EditText) screen.findViewById(R.id.etNameSignUp)).setText(name);
        ((EditText) screen.findViewById(R.id.etEmailSignUp)).setText(email);
        ((EditText) screen.findViewById(R.id.etContactNumberSignUp)).setText(phone);
        ((EditText) screen.findViewById(R.id.etPassSignUp)).setText(password);
        // Submits at once; callers rely on this click to trigger either validation errors or the
        // sign-up request.
        screen.findViewById(R.id.btnSignUp).performClick();
    }

    private static void typeOtp(Activity screen, String otp) {
        // otp must have at least four characters, or substring throws; character i goes into box
        // i.
        int[] boxes = {R.id.pinBox1, R.id.pinBox2, R.id.pinBox3, R.id.pinBox4};
        for (int i = 0; i < 4; i++) {
            ((EditText) screen.findViewById(boxes[i])).setText(otp.substring(i, i + 1));
        }
    }

    private static boolean dialogShowing() {
        // getLatestDialog is null before any dialog has been shown, so it is checked before
        // isShowing.
        return ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing();
    }

    /** Whether a view of the screen (a snackbar's too) shows this text. */
    static boolean shows(Activity screen, String text) {
        idle();
        return shows(screen.getWindow().getDecorView(), text);
    }

    private static boolean shows(View view, String text) {
        // Depth-first search with exact text equality: a matching TextView ends the search,
        // otherwise each child of a group is searched in turn.
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) {
            return true;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (shows(group.getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}

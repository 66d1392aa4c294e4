/*
 * Drives the sign-up screens under Robolectric one activity at a time. Each test checks what each
 * screen starts next and what the backend recorded for the account. A test enters through an
 * inherited helper, either signInAtStep or a stubbed Google login, and builds the target activity
 * from the intent the previous screen started. It then fills fields, taps continue, and asserts on
 * the next started intent and on backend.account(email). The validation test instead checks the
 * error text on each input layout, and checks that nothing was started or saved.
 */
package com.veltemex.service.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.RadioButton;

import com.veltemex.service.R;
import com.veltemex.service.ui.activity.CompleteProfileActivity;
import com.veltemex.service.ui.activity.LoginActivity;
import com.veltemex.service.ui.activity.OTPVerificationActivity;
import com.veltemex.service.ui.activity.PersonalProfileActivity;
import com.veltemex.service.ui.activity.SalonProfileActivity;
import com.veltemex.service.ui.activity.SignUpActivity;
import com.veltemex.service.ui.activity.TearmsAndConditionActivity;
import com.veltemex.service.ui.activity.ServiceTypeActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;

/** Complete profile, terms, service type, personal profile. */
public class SignUpStepsTest extends ProfileTestCase {

    @Test
    public void googleUserCompletesProfileWithPhotoAndGetsOtp() throws Exception {
        // The stubbed Google account is a comma-separated id, name, email and an empty last field.
        // It must be set before signInWithGoogle and is cleared straight after, so later tests
        // don't sign in with it.
        System.setProperty("stub.google.account", "g-profile-8,Gina Green,gina@profile.example,");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        signInWithGoogle(login);
        System.clearProperty("stub.google.account");
        // The name and email on the form come from the stub account, showing the Google profile is
        // copied into the complete-profile screen.
        CompleteProfileActivity complete = open(CompleteProfileActivity.class, nextStarted(login));
        assertEquals("Gina Green", text(complete, R.id.etNameCompleteProfile));
        assertEquals("gina@profile.example", text(complete, R.id.etEmailCompleteProfile));

        pickPhoto(complete, complete.findViewById(R.id.ivProfilePicCompleteProfile), R.id.gallery);
        type(complete, R.id.etCodeCompleteProfile, "+44");
        type(complete, R.id.etContactNumberCompleteProfile, "7700900801");
        // Male is preselected, so the female click is what makes the saved gender "F" instead of
        // the default.
        assertTrue("male by default", ((RadioButton) complete.findViewById(R.id.rbMale)).isChecked());
        complete.findViewById(R.id.rbFemale).performClick();
        complete.findViewById(R.id.btnContinueCompleteProfile).performClick();

        assertEquals(OTPVerificationActivity.class.getName(), nextStarted(complete).getComponent().getClassName());
        assertTrue(complete.session.isLoggedIn());
        // The progress dialog raised for the request must be dismissed by the time the OTP screen
        // is started.
        assertFalse("progress dialog left up", ShadowDialog.getLatestDialog().isShowing());
        BackendServer.Account account = backend.account("gina@profile.example");
        assertEquals("7700900801", account.get("contact_no"));
        assertEquals("F", account.get("gender"));
        // The Google id is stored under the social key "G", which links the account to the stubbed
        // sign-in.
        assertEquals("g-profile-8", account.social.get("G"));
        assertTrue(isUploadedImage(account.get("profile_image")));
    }

    @Test
    public void termsOpenFromSignUpInWebView() {
        SignUpActivity signUp = Robolectric.buildActivity(SignUpActivity.class).setup().get();
        signUp.findViewById(R.id.tvTermsAndConditionsSignUp).performClick();
        TearmsAndConditionActivity terms = open(TearmsAndConditionActivity.class, shadowOf(signUp).getNextStartedActivity());
        WebView page = terms.findViewById(R.id.cmsPageWebView);
        // The WebView loads asynchronously, so wait until some URL is recorded before comparing it
        // to the terms page, cms/1.
        waitFor(() -> shadowOf(page).getLastLoadedUrl() != null);
        assertEquals(backend.rootUrl() + "cms/1", shadowOf(page).getLastLoadedUrl());

        // Back only finishes the terms screen: sign-up stays open and no new screen is started.
        terms.onBackPressed();
        assertTrue(terms.isFinishing());
        assertFalse(signUp.isFinishing());
        assertNull(shadowOf(terms).getNextStartedActivity());
    }

    @Test
    public void salonChoosesServiceTypeThenPersonalProfile() {
        // With an empty second argument to signInAtStep, login lands on the service-type screen.
        ServiceTypeActivity type = open(ServiceTypeActivity.class, signInAtStep("tina@profile.example", "", "", false, ""));
        assertTrue("freelancer by default", ((RadioButton) type.findViewById(R.id.rbFreelancer)).isChecked());
        // Choosing service provider over the default freelancer is saved as service_type "O".
        type.findViewById(R.id.rbServiceProvider).performClick();
        type.findViewById(R.id.btnNextServiceProvider).performClick();

        assertEquals(PersonalProfileActivity.class.getName(), nextStarted(type).getComponent().getClassName());
        assertEquals("O", backend.account("tina@profile.example").get("service_type"));
    }

    @Test
    public void personalProfileAtSignUpWithGalleryPhoto() throws Exception {
        // The name field shows the name the backend holds for the account before any edit.
        PersonalProfileActivity profile = open(PersonalProfileActivity.class, signInAtStep("pam@profile.example", "F", "", false, ""));
        assertEquals("Ann Provider", text(profile, R.id.etNameCompleteProfile));
        type(profile, R.id.etNameCompleteProfile, "Pam Provider");
        profile.findViewById(R.id.rbFemale).performClick();
        pickPhoto(profile, profile.findViewById(R.id.ivProfilePicCompleteProfile), R.id.gallery);
        profile.findViewById(R.id.btnContinueCompleteProfile).performClick();

        // A personal profile saved during sign-up moves the flow on to the salon profile screen.
        assertEquals(SalonProfileActivity.class.getName(), nextStarted(profile).getComponent().getClassName());
        BackendServer.Account account = backend.account("pam@profile.example");
        assertEquals("Pam Provider", account.get("fullname"));
        assertEquals("F", account.get("gender"));
        assertTrue(isUploadedImage(account.get("profile_image")));
    }

    @Test
    public void personalProfileFromSettingsWithCameraPhoto() throws Exception {
        signInAtStep("sam@profile.example", "F", "M", true, "Cuts");
        // The isFromSetting extra puts the screen in edit mode. The button reads Save, and a save
        // finishes the activity with a toast instead of starting a next step.
        Intent settings = new Intent(RuntimeEnvironment.getApplication(), PersonalProfileActivity.class).putExtra("isFromSetting", true);
        PersonalProfileActivity profile = Robolectric.buildActivity(PersonalProfileActivity.class, settings).setup().get();
        assertEquals(profile.getString(R.string.save), text(profile, R.id.btnContinueCompleteProfile));
        type(profile, R.id.etContactNumberCompleteProfile, "7700900999");
        // The picker entry "India (+91)" is saved as country code "+91".
        pickCountry(profile, R.id.etCodeCompleteProfile, "India (+91)");
        pickPhoto(profile, profile.findViewById(R.id.ivProfilePicCompleteProfile), R.id.camera);
        profile.findViewById(R.id.btnContinueCompleteProfile).performClick();

        // The save runs asynchronously; wait for the activity to finish before reading the toast
        // and the backend.
        waitFor(profile::isFinishing);
        assertEquals("Your profile updated successfully", ShadowToast.getTextOfLatestToast());
        BackendServer.Account account = backend.account("sam@profile.example");
        assertEquals("7700900999", account.get("contact_no"));
        assertEquals("+91", account.get("country_code"));
        // The radio buttons are not touched here, so gender stays at the "M" given to
        // signInAtStep.
        assertEquals("M", account.get("gender"));
        assertTrue(isUploadedImage(account.get("profile_image")));
    }

    @Test
    public void personalProfileShowsEachRequiredFieldError() {
        PersonalProfileActivity profile = open(PersonalProfileActivity.class, signInAtStep("val@profile.example", "F", "", false, ""));
        // A single space counts as an empty name and raises the name error.
        type(profile, R.id.etNameCompleteProfile, " ");
        profile.findViewById(R.id.btnContinueCompleteProfile).performClick();
        assertEquals(profile.getString(R.string.v_name), error(profile, R.id.tilNameCompleteProfile));

        type(profile, R.id.etNameCompleteProfile, "Val");
        // Typing alone clears the error, without another submit.
        assertNull("typing clears the error", error(profile, R.id.tilNameCompleteProfile));
        // An address with no dot after the @ is refused as invalid.
        type(profile, R.id.etEmailCompleteProfile, "val@example");
        profile.findViewById(R.id.btnContinueCompleteProfile).performClick();
        assertEquals(profile.getString(R.string.validation_input_email_invalid), error(profile, R.id.tilEmailCompleteProfile));

        type(profile, R.id.etEmailCompleteProfile, "val@profile.example");
        // Four digits are too short to pass as a mobile number.
        type(profile, R.id.etContactNumberCompleteProfile, "7700");
        profile.findViewById(R.id.btnContinueCompleteProfile).performClick();
        assertEquals(profile.getString(R.string.v_valid_mobile), error(profile, R.id.tilContactNumberCompleteProfile));
        // None of the failed submits started a screen or changed the saved name.
        assertNull(shadowOf(profile).getNextStartedActivity());
        assertEquals("Ann Provider", backend.account("val@profile.example").get("fullname"));
    }
}

/*
 * Runs the sign-up screen: an email form that is checked one field at a time and posted to the
 * register endpoint, plus Facebook, Google and Twitter buttons that all lead to one social-login
 * request. Each social path first writes the account's email, name, id and image into the session
 * store, and then calls API_SOCIAL_LOGIN, which reads those values back from the store. The server
 * reply goes through parseSocialResponse to a resend-email dialog, a merge prompt, or saveUserInfo
 * and then the next onboarding screen. socialType holds the provider chosen last and decides the
 * request parameters, the stored social_type and which sign-out runs.
 */
package com.veltemex.service.ui.activity;

import android.annotation.TargetApi;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.util.Patterns;
import android.view.View;
import android.view.Window;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;

import com.facebook.CallbackManager;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.firebase.FirebaseApp;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.mukesh.countrypicker.Country;
import com.mukesh.countrypicker.CountryPicker;
import com.mukesh.countrypicker.CountryPickerListener;
import com.veltemex.service.R;
import com.veltemex.service.databinding.ActivitySignUpBinding;
import com.veltemex.service.databinding.PopupAlertDoubleButtonBinding;
import com.veltemex.service.databinding.PopupMessageBinding;
import com.veltemex.service.models.Token;
import com.veltemex.service.models.UserInfo;
import com.veltemex.service.retrofit.JSONCallback;
import com.veltemex.service.retrofit.Retrofit;
import com.veltemex.service.social.FacebookLoginHelper;
import com.veltemex.service.ui.BaseActivity;
import com.veltemex.service.utility.EditTextErrorResolver;
import com.veltemex.service.utility.Logger;
import com.veltemex.service.utility.MergeAccountsDialog;
import com.veltemex.service.utility.MessageDialog;
import com.veltemex.service.utility.Validations;
import com.twitter.sdk.android.core.TwitterCore;
import com.twitter.sdk.android.core.TwitterException;
import com.twitter.sdk.android.core.TwitterSession;
import com.twitter.sdk.android.core.identity.TwitterAuthClient;

import java.util.HashMap;
import java.util.Locale;

import org.json.JSONObject;

/* SignUp Screen */
public class SignUpActivity extends BaseActivity {
    /**
     * socialType is "F", "G" or "T" once a provider is used and stays empty before that. The
     * social* fields repeat values that are also written to the session store, and the store is
     * what the request actually reads.
     */
    String socialType = "",socialEmail = "",socialName = "", socialId = "" ,mergeFlag = "N",socialImageUrl = "";
    /**
     * Request code for the Google sign-in intent. onActivityResult uses it to pick out the Google
     * result from the other results it forwards.
     */
    private static final int RC_SIGN_IN = 100;
    private ActivitySignUpBinding mBinder;
    private FacebookLoginHelper facebookLoginHelper;
    String pendingValue = "";
    /**
     * Country name from the last picker choice. The dial code is prefilled from the locale without
     * setting this, so it stays empty, and register sends an empty country, unless the user opens
     * the picker.
     */
    String selectedCountry = "";
    /**
     * Built in prepareUI. A tap on the dial-code field shows it and choosing a country dismisses
     * it.
     */
    private CountryPicker picker;
private CallbackManager mCallbackManager;
    /**
     * Stays null until initGoogleClient runs in onCreate. handleGoogleLogin and signOutSocial both
     * need it to be set.
     */
    private GoogleApiClient mGoogleApiClient = null;
    /**
     * Created in prepareUI. onActivityResult forwards every result to it, so prepareUI must run
     * before any result comes back.
     */
    CallbackManager callbackManager;
    /**
     * One listener shared by the views registered in prepareUI. It dispatches on the view id, and
     * ids without a case do nothing here.
     */
    View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.tvSignUpLogin:
                    Intent intent = new Intent(SignUpActivity.this, LoginActivity.class);
                    // NEW_TASK with CLEAR_TASK leaves LoginActivity as the only activity in the
                    // task, so pressing back does not return to sign-up.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                    break;
                case R.id.btnSignUp:
                    validateFields();
                    break;
                case R.id.ivFBLogin:
                    handleFBLogin();
                    break;
                case R.id.ivGoogleLogin:
                    handleGoogleLogin();
                    break;
                case R.id.tvTermsAndConditionsSignUp:
                    launchCMSFragment(getResources().getString(R.string.terms_and_conditions));
                    break;
                case R.id.etCodeSignUp:
                    FragmentManager fm = getSupportFragmentManager();
                    // The tag lookup stops a second picker from being added when the field is
                    // tapped again while the first picker is still attached.
                    if (fm.findFragmentByTag("COUNTRY_PICKER_CODE") == null){
                        picker.show(fm, "COUNTRY_PICKER_CODE");
                    }
                    break;
            }
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(facebookLoginHelper!=null){
            facebookLoginHelper.onActivityResult(requestCode,resultCode,data);
        }
        // Result returned from launching the Intent from GoogleSignInApi.getSignInIntent(...);
        if (requestCode == RC_SIGN_IN) {
            GoogleSignInResult result = Auth.GoogleSignInApi.getSignInResultFromIntent(data);
            handleGoogleSignInResult(result);
        }
        // The Twitter button needs this result to finish its web login. Finishing it fires the
        // callback set in signInWithTwitter.
        mBinder.ivTwitter.onActivityResult(requestCode,resultCode,data);
        callbackManager.onActivityResult(requestCode,resultCode,data);

    }


    /**
     * Builds a Google client that also asks for the account email. enableAutoManage ties
     * connecting and disconnecting to this activity's lifecycle, and signOutSocial checks
     * isConnected before it signs out.
     */
    void initGoogleClient(){

        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .build();

        mGoogleApiClient = new GoogleApiClient.Builder(this)
                .enableAutoManage(this, new GoogleApiClient.OnConnectionFailedListener() {
                    @Override
                    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {
                    }
                })
                .addApi(Auth.GOOGLE_SIGN_IN_API, gso)
                .build();
    }


    /**
     * socialType is set before the login starts, so the social-login request and saveUserInfo see
     * "F". A failure hides the spinner and shows a toast only when it carries a message.
     */
    private void handleFBLogin() {
        socialType = "F";
        facebookLoginHelper = new FacebookLoginHelper().signIn(this, new FacebookLoginHelper.onLoginListener() {
            @Override
            public void onFailed(String error) {
                hideProgressBar();
                if (error!=null) {
                    showToastLong(error);
                }
            }

            @Override
            public void onLoginSuccess(JSONObject user) {
                // org.json optString returns an empty string for a missing key, so an email the
                // user did not share arrives as "" rather than null.
                socialEmail = user.optString("email");
                socialName = user.optString("name");
                socialId = user.optString("id");
                // The profile picture address is built from the Facebook user id, so it is only as
                // good as socialId.
                socialImageUrl = "https://graph.facebook.com/"+socialId+"/picture?type=large";
                // These keys are the source API_SOCIAL_LOGIN reads from. Because they stay in the
                // session, a later retry with is_merged "Y" sends the same identity.
                session.storeDataByKey("social_email",socialEmail);
                session.storeDataByKey("social_name",socialName);
                session.storeDataByKey("social_id",socialId);
                session.storeDataByKey("social_image",socialImageUrl);
                API_SOCIAL_LOGIN("N");
            }
        });
    }
    /**
     * isMerged is "N" on the first attempt and "Y" only after the user agrees in the merge dialog.
     * The Firebase token is sent as device_id, and an empty string is sent when no token has been
     * issued yet.
     */
    private void API_SOCIAL_LOGIN(final String isMerged) {
        String deviceId = FirebaseInstanceId.getInstance().getToken();
        HashMap<String, String> params = new HashMap<>();
        params.put("device_id", deviceId == null ? "" : deviceId);
        params.put("device_type", "A");
        params.put("social_id", session.getDataByKey("social_id"));
        params.put("first_name", session.getDataByKey("social_name"));
        params.put("email", session.getDataByKey("social_email"));
        params.put("social_type", socialType);
        params.put("is_provided_by_user", "N");
        params.put("is_merged", isMerged);
        // image_path is added only when the store holds a value. Twitter stores "", so for Twitter
        // the key is sent with an empty value.
        if (session.getDataByKey("social_image") != null) {
            params.put("image_path", session.getDataByKey("social_image"));
        }
        try {
            Retrofit.with(this)
                    .setAPI("servicer/sociallogin")
                    .setParameters(params)
                    .setCallBackListener(new JSONCallback(this, !showProgressBar().isShowing() ?showProgressBar() : null) {
                        @Override
                        protected void onError(int code, String message) {
                            hideProgressBar();
                            showToastLong(message);
                        }

                        @Override
                        protected void onSuccess(int code, JSONObject response) {
                            hideProgressBar();
                            // Only the isLogin line is inside this if. isSocial is set on every
                            // successful reply, even one that has no token.
                            if (response.has("token") && response.has("user_info"))
                                session.setFlagFromKey("isLogin", true);
                            session.setFlagFromKey("isSocial", true);

                            if (response.has("token")) {
                                            // Gson maps the token object onto Token through a
                                            // TypeToken. The user_info block below is mapped the
                                            // same way.
                                            Token token = new Gson().fromJson(response.optJSONObject("token").toString(), new TypeToken<Token>() {
                                            }.getType());

                                            session.setToken(token);
                                        }
                                        if (response.has("user_info")) {
                                            UserInfo user = new Gson().fromJson(response.optJSONObject("user_info").toString(), new TypeToken<UserInfo>() {
                                            }.getType());
                                            session.setUser(user);
                                            // The email the server returns replaces the provider's
                                            // email in the store, so later screens read the email
                                            // of the account.
                                            session.storeDataByKey("social_email", user.getEmail());
                                            if(session.getUser().getIsSubscriptionRequired()!=null){
                                                session.storeDataByKey("is_subscription_required",session.getUser().getIsSubscriptionRequired());
                                            }

                                        }
                                        // parseSocialResponse is wrapped in try so that any
                                        // exception while routing the reply becomes an error toast
                                        // instead of a crash.
                                        if (response != null) {
                                            try {
                                                parseSocialResponse(response);
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                                showToastShort(getResources().getString(R.string.error_logging_in));
                                            }
                                        }
                                    }
                    });
        } catch (Exception e) {
            hideProgressBar();
            e.printStackTrace();
            showToastShort(getResources().getString(R.string.error_logging_in));
        }
    }

    /**
     * Starts the Google account chooser. The result comes back to onActivityResult under
     * RC_SIGN_IN, which passes it to handleGoogleSignInResult.
     */
    private void handleGoogleLogin() {
        socialType = "G";
        Intent signInIntent = Auth.GoogleSignInApi.getSignInIntent(mGoogleApiClient);
        startActivityForResult(signInIntent, RC_SIGN_IN);
    }

    /**
     * A failed result and a successful result with no account both fall through to the error
     * toast. When the account has no photo, socialImageUrl keeps the value it already held.
     */
    private void handleGoogleSignInResult(GoogleSignInResult result) {
        if (result.isSuccess()) {
            GoogleSignInAccount acct = result.getSignInAccount();
            if (acct != null) {
                socialId = acct.getId();
                socialEmail = acct.getEmail();
                socialName = acct.getDisplayName();

                if(acct.getPhotoUrl()!= null ){
                  socialImageUrl = acct.getPhotoUrl().toString();
                }
                session.storeDataByKey("social_email",socialEmail);
                session.storeDataByKey("social_name",socialName);
                session.storeDataByKey("social_id",socialId);
                session.storeDataByKey("social_image",socialImageUrl);
                API_SOCIAL_LOGIN("N");
                return;
            }
        }
        showToastShort(getResources().getString(R.string.error_logging_in));
    }

    private void launchCMSFragment(String navigatedFrom){
        // Opens the terms screen as a normal activity on top of sign-up, so back returns to the
        // form.
        Intent intent = new Intent(this,TearmsAndConditionActivity.class);
        startActivity(intent);

    }


    /**
     * Method prepares UI i.e. country picker, click listeners, error resolvers and Twitter login
     */
    private void prepareUI() {

        /* Pre-fill the dial code of the device's locale
        * */
        try {
            // Prefills the dial code from the device locale. Any exception in the lookup is only
            // printed, which leaves the field empty, and validateFields then reports the missing
            // code.
            Locale locale = Locale.getDefault();
            Country country = Country.getCountryByLocale(locale);
            String countryCode = country.getDialCode();
            mBinder.etCodeSignUp.setText(countryCode);
        }
        catch (Exception e){
            e.printStackTrace();
        }

        picker = CountryPicker.newInstance(getString(R.string.select_country));
        picker.setListener(new CountryPickerListener() {
            @Override
            public void onSelectCountry(String name, String code, String dialCode, int flagDrawableResID) {
                // A chosen country replaces the dial code and records its name for the country
                // parameter that registerUser sends.
                mBinder.etCodeSignUp.setText(dialCode);
                selectedCountry = name;
                picker.dismiss();
            }
        });

        mBinder.btnSignUp.setOnClickListener(clickListener);
        mBinder.ivFBLogin.setOnClickListener(clickListener);
        mBinder.ivTwitter.setOnClickListener(clickListener);
        mBinder.ivGoogleLogin.setOnClickListener(clickListener);
        mBinder.tvTermsAndConditionsSignUp.setOnClickListener(clickListener);
        mBinder.tvSignUpLogin.setOnClickListener(clickListener);
        mBinder.etCodeSignUp.setOnClickListener(clickListener);

        /* Below are the text watcher listeners set to the tet input layouts to reset errors on change of input
        *
        * */
        mBinder.etNameSignUp.addTextChangedListener(new EditTextErrorResolver(mBinder.etNameSignUp, mBinder.tilNameSignUp));
        mBinder.etEmailSignUp.addTextChangedListener(new EditTextErrorResolver(mBinder.etEmailSignUp, mBinder.tilEmailSignUp));
        mBinder.etCodeSignUp.addTextChangedListener(new EditTextErrorResolver(mBinder.etCodeSignUp, mBinder.tilCodeSignUp));
        mBinder.etPassSignUp.addTextChangedListener(new EditTextErrorResolver(mBinder.etPassSignUp, mBinder.tilPassSignUp));
        mBinder.etContactNumberSignUp.addTextChangedListener(new EditTextErrorResolver(mBinder.etContactNumberSignUp, mBinder.tilContactNumberSignUp));
        // This must be created before onActivityResult can run, and signInWithTwitter is called
        // here so the Twitter button has its callback as soon as the screen appears.
        callbackManager = CallbackManager.Factory.create();
        signInWithTwitter();
    }


    /**
     * Used when the server says the social account is not verified. OK signs out of the provider,
     * clears the session and finishes this activity. Resend sends the server's user id to
     * APIResendEmail.
     */
    void showResendEmailDialog(final String userId) {
        final Dialog dialog = new Dialog(this, R.style.DialogAnimation);
        final PopupAlertDoubleButtonBinding popupBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.popup_alert_double_button, null, false);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(popupBinding.getRoot());
        popupBinding.cvPopupMessage.setCardBackgroundColor(ContextCompat.getColor(context, R.color.appPink));
        popupBinding.tvDescPopupMsg.setText(R.string.sign_in_alert);
        popupBinding.tvTitlePopupMsg.setText(R.string.message);
        // This second setText replaces the sign_in_alert text, so the dialog shows the resend
        // instructions.
        popupBinding.tvDescPopupMsg.setText(R.string.resend_email_instruction_msg);
        popupBinding.tvNagetiveButton.setText(R.string.ok);
        popupBinding.tvPositiveButton.setText(R.string.resend_email);
        popupBinding.tvNagetiveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                signOutSocial();
                dialog.dismiss();
            }
        });

        popupBinding.tvPositiveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                APIResendEmail(userId);
            }
        });

        dialog.show();

    }


    /**
     * One-button confirmation shown after a resend request returns code "200". Its button only
     * dismisses the dialog.
     */
    private void showPopUp() {

        final Dialog dialog = new Dialog(this, R.style.DialogAnimation);
        final PopupMessageBinding popupBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.popup_message, null, false);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(popupBinding.getRoot());
        popupBinding.cvPopupMessage.setCardBackgroundColor(ContextCompat.getColor(context, R.color.appBlue));
        popupBinding.tvTitlePopupMsg.setText(R.string.message);
        popupBinding.tvDescPopupMsg.setText(R.string.resend_email__msg);
        popupBinding.tvOKPopupMsg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();

            }
        });

        dialog.show();
    }


    /**
     * The dialog reports the user's choice. True sends the social login again with is_merged "Y".
     * False signs out of the provider, which also finishes the activity, and then dismisses the
     * dialog.
     */
    private void getIsMergeFromUser() {

        new MergeAccountsDialog(this) {
            @Override
            protected void onMergeSelected(boolean bool) {
                if(bool){
                    API_SOCIAL_LOGIN(bool?"Y":"N");

                }else {
                    signOutSocial();
                    dismiss();
                }

            }
        }.show();
    }


    /**
     * The checks run in order and the first match wins. For example, a reply with user_id "42"
     * shows the resend dialog even if it also has is_merge "N". Without a user_id, is_merge "N"
     * (in any case) asks the user about merging. Any other reply is saved through saveUserInfo.
     */
    private void parseSocialResponse(JSONObject response) {
        if (response.optString("user_id") != null && !response.optString("user_id").isEmpty()) {
            showResendEmailDialog(response.optString("user_id"));
            return;
        } else if (response.optString("is_merge") != null && response.optString("is_merge").toLowerCase().equalsIgnoreCase("N")) {
            getIsMergeFromUser();
            return;
        } else {
            saveUserInfo(response);
        }
    }


    /**
     * Sends the user id together with the current socialType. Success is decided by the reply's
     * own "code" field, not by the HTTP callback alone.
     */
    private void APIResendEmail(final String userId) {
        HashMap<String, String> params = new HashMap<>();
        params.put("user_id", userId);
        params.put("social_type",socialType);


        try {
            Retrofit.with(this)
                    .setAPI("user/resendemail")
                    .setParameters(params)
                    .setCallBackListener(new JSONCallback(this, showProgressBar()) {
                        @Override
                        protected void onError(int code, String message) {
                            hideProgressBar();
                            showToastLong(message);
                        }

                        @Override
                        protected void onSuccess(int code, JSONObject response) {
                            hideProgressBar();

                            try {
                                String responseCode = response.optString("code");

                                // The code is compared as a string. A reply with no "code" gives
                                // "", so nothing is shown, and any exception here is only printed.
                                if (responseCode.equals("200")) {
                                    Logger.v("Forgot Password link sent to " + mBinder.etEmailSignUp.getText().toString().trim());
                                    showPopUp();

                                }


                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });

        } catch (Exception e) {
            // The retry button calls this method again with the same user id, and each retry
            // builds a new request.
            hideProgressBar();
            new MessageDialog(this)
                    .setMessage(e.getMessage())
                    .setPositiveButton(getString(R.string.retry), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            dialogInterface.dismiss();
                            APIResendEmail(userId);
                        }
                    })
                    .setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            dialogInterface.dismiss();
                        }
                    })
                    .show();
        }
    }


    /**
     * Method used to validate all the view fields
     */
    private void validateFields() {
        // Checks run from top to bottom and stop at the first failure, so only one field shows an
        // error and gets focus. The order is: name, email empty, email format, dial code, number
        // empty, number length, password empty, password length. Only when every check passes is
        // registerUser called.
        View focusView;
        String userName, email, password, contactNumber,countryCode;
        userName = mBinder.etNameSignUp.getText().toString().trim();
        email = mBinder.etEmailSignUp.getText().toString().trim();
        password = mBinder.etPassSignUp.getText().toString().trim();
        contactNumber = mBinder.etContactNumberSignUp.getText().toString().trim();
        countryCode = mBinder.etCodeSignUp.getText().toString().trim();


        if (Validations.isEditTextEmpty(userName)) {
            mBinder.tilNameSignUp.setError(getResources().getString(R.string.v_name));
            focusView = mBinder.etNameSignUp;
            focusView.requestFocus();
        } else if (Validations.isEditTextEmpty(email)) {
            mBinder.tilEmailSignUp.setError(getResources().getString(R.string.v_email));
            focusView = mBinder.etEmailSignUp;
            focusView.requestFocus();
        } else if (!Patterns.EMAIL_ADDRESS.matcher(mBinder.etEmailSignUp.getText().toString().trim()).matches()) {
            mBinder.tilEmailSignUp.setError(getString(R.string.validation_input_email_invalid));
            focusView = mBinder.etEmailSignUp;
            focusView.requestFocus();
        } else if (Validations.isEditTextEmpty(countryCode)) {
            mBinder.tilCodeSignUp.setError(getResources().getString(R.string.v_code));
            focusView = mBinder.etCodeSignUp;
            focusView.requestFocus();
        } else if (Validations.isEditTextEmpty(contactNumber)) {
            mBinder.tilContactNumberSignUp.setError(getResources().getString(R.string.v_mobile));
            focusView = mBinder.etContactNumberSignUp;
            focusView.requestFocus();
        } else if (mBinder.etContactNumberSignUp.getText().toString().length() < 8 || mBinder.etContactNumberSignUp.getText().toString().length() > 15) {
            mBinder.tilContactNumberSignUp.setError(getResources().getString(R.string.v_valid_mobile));
            focusView = mBinder.etContactNumberSignUp;
            focusView.requestFocus();
        } else if (Validations.isEditTextEmpty(password)) {
            mBinder.tilPassSignUp.setError(getResources().getString(R.string.v_password));
            focusView = mBinder.etPassSignUp;
            focusView.requestFocus();
        } else if (password.length() > 0 && password.length() < 6) {
            mBinder.tilPassSignUp.setError(getResources().getString(R.string.v_valid_password));
            focusView = mBinder.etPassSignUp;
            focusView.requestFocus();
        } else {
            registerUser();

        }

    }


    /**
     * Method calls an API that registers a new user to the app
     */
    void registerUser() {
        // Firebase is initialised here so that the FirebaseInstanceId lookup below has an app. A
        // null token is sent as an empty device_id.
        FirebaseApp.initializeApp(this);

        HashMap<String, String> params = new HashMap<>();
        params.put("email", mBinder.etEmailSignUp.getText().toString().trim());
        params.put("password", mBinder.etPassSignUp.getText().toString().trim());
        params.put("name", mBinder.etNameSignUp.getText().toString().trim());
        params.put("country_code", mBinder.etCodeSignUp.getText().toString().trim());
        params.put("country", selectedCountry);
        params.put("contact_no", mBinder.etContactNumberSignUp.getText().toString().trim());
        String deviceId = FirebaseInstanceId.getInstance().getToken();
        params.put("device_id", deviceId == null ? "" : deviceId);
        params.put("device_type", "A");

        try {
            Retrofit.with(this)
                    .setAPI("servicer/register")
                    .setParameters(params)
                    .setCallBackListener(new JSONCallback(this, showProgressBar()) {
                        @Override
                        protected void onError(int code, String message) {
                            hideProgressBar();
                            showToastLong(message);
                        }

                        @Override
                        protected void onSuccess(int code, JSONObject response) {
                            hideProgressBar();
                            try {
                                // Both token and user_info must be present. isLogin is left false
                                // and social_type is stored as "N" because the account still needs
                                // OTP checks. The contact number and country code are stored for
                                // the screens that follow.
                                if (response.has("token") && response.has("user_info")) {
                                    Token token = new Gson().fromJson(response.optJSONObject("token").toString(), new TypeToken<Token>() {
                                    }.getType());
                                    session.setToken(token);
                                    UserInfo user = new Gson().fromJson(response.optJSONObject("user_info").toString(), new TypeToken<UserInfo>() {
                                    }.getType());
                                    session.storeDataByKey("social_type","N");
                                    session.setFlagFromKey("isLogin", false);
                                    session.setUser(user);
                                    session.storeDataByKey("contact_no",user.getContactNumber());
                                    session.storeDataByKey("country_code",user.getCountryCode());
                                    Intent intent = new Intent(SignUpActivity.this, OTPVerificationActivity.class);
                                    startActivity(intent);
                                }else {
                                    // A reply without both objects, or one that throws while
                                    // parsing, shows the server's message field as a toast.
                                    showToastLong(response.optString("message"));
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                showToastLong(response.optString("message"));
                            }
                        }
                    });

        } catch (Exception e) {
            // As in APIResendEmail, the dialog shows the exception text, and Retry runs the whole
            // registration again using the current field values.
            hideProgressBar();
            new MessageDialog(this)
                    .setMessage(e.getMessage())
                    .setPositiveButton(getString(R.string.retry), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            dialogInterface.dismiss();
                            registerUser();
                        }
                    })
                    .setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            dialogInterface.dismiss();
                        }
                    })
                    .show();
        }
    }

    /**
     * With both token and user_info, the token and user are stored and the next screen is chosen
     * by redirectBasedOnUserStatusSocial. With only user_info, no token is stored and the user
     * goes straight to CompleteProfileActivity. With neither, nothing happens.
     */
    private void saveUserInfo(JSONObject response){

        if (response.optJSONObject("token") != null && response.optJSONObject("user_info") != null ) {
                        Token token = new Gson().fromJson(response.optJSONObject("token").toString(), new TypeToken<Token>() {
                        }.getType());
                        session.setToken(token);
                        UserInfo user = new Gson().fromJson(response.optJSONObject("user_info").toString(), new TypeToken<UserInfo>() {
                        }.getType());
                        // Only "F", "G" and "T" are copied into social_type. Any other socialType
                        // leaves the stored value unchanged.
                        if(socialType.equalsIgnoreCase("F")){
                            session.storeDataByKey("social_type","F");
                        }else  if(socialType.equalsIgnoreCase("G")){
                            session.storeDataByKey("social_type","G");
                        }else if(socialType.equalsIgnoreCase("T")){
                            session.storeDataByKey("social_type","T");
                        }
            session.setUser(user);
            redirectBasedOnUserStatusSocial(user);
        }else {
            if(response.has("user_info")){
                UserInfo user = new Gson().fromJson(response.optJSONObject("user_info").toString(), new TypeToken<UserInfo>() {
                }.getType());
                if(socialType.equalsIgnoreCase("F")){
                    session.storeDataByKey("social_type","F");
                }
                else  if(socialType.equalsIgnoreCase("G")){
                    session.storeDataByKey("social_type","G");
                }else if(socialType.equalsIgnoreCase("T")){
                    session.storeDataByKey("social_type","T");
                }

                session.setUser(user);
                Intent intent = new Intent(SignUpActivity.this, CompleteProfileActivity.class);
                startActivity(intent);

            }
        }

    }
    /**
     * Method prepares screen for navigation
     */
    private void redirectBasedOnUserStatus(UserInfo user) {
        // Each check matches one onboarding step, and the first step still marked "N" (or an empty
        // service type) picks the screen. For example, a verified mobile with an unverified email
        // shows the email popup and does not navigate. MainActivity clears the task so back cannot
        // return here.
        Intent intent;

        if (user.getIsMobileVerified().equals("N")) {
            intent = new Intent(SignUpActivity.this, OTPVerificationActivity.class);
        } else if (user.getIsEmailVerified().equals("N")) {
            showEmailVerificationPopup();
            return;
        } else if (user.getIsSocial().equals("Y") && user.getIsProfileCompleted().equals("N")) {
            intent = new Intent(SignUpActivity.this, CompleteProfileActivity.class);
        } else if (user.getServiceType().equals("")) {
            intent = new Intent(SignUpActivity.this, ServiceTypeActivity.class);
        } else if (user.getIsPersonalProfileCompleted().equals("N")) {
            intent = new Intent(SignUpActivity.this, PersonalProfileActivity.class);
        } else if (user.getIsSalonProfileCompleted().equals("N")) {
            intent = new Intent(SignUpActivity.this, SalonProfileActivity.class);
        } else if (user.getIsWorkDetailCompleted().equals("N")) {
            intent = new Intent(SignUpActivity.this, WorkDetailActivity.class);
        } else if (user.getServiceType().equals("O") && user.getIsStaffDetailCompleted().equals("N")) {
            intent = new Intent(SignUpActivity.this, StaffListActivity.class);
        } else if (user.getIsSubscriptionCompleted().equals("N")) {
            intent = new Intent(SignUpActivity.this, SubscriptionActivity.class);
        } else {
            intent = new Intent(SignUpActivity.this, MainActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        }

        startActivity(intent);

    }


    /**
     * Method prepares screen for navigation
     */
    private void redirectBasedOnUserStatusSocial(UserInfo user) {
        // Chooses the next screen for a social user by walking the onboarding steps in order, and
        // a null user does nothing. A missing contact number or email goes to
        // CompleteProfileActivity first. An unverified flag for the current provider shows the
        // resend dialog and stops there.
        if(user!=null) {
            Intent intent;
            if (user.getContactNumber().equals("") || user.getEmail().equals("")) {
                intent = new Intent(SignUpActivity.this, CompleteProfileActivity.class);
            } else if((socialType.equalsIgnoreCase("F") && user.getIsFacebookVerified().equalsIgnoreCase("n")) ||
                    (socialType.equalsIgnoreCase("G") && user.getIsGoogleVerified().equalsIgnoreCase("n")) ||
                    (socialType.equalsIgnoreCase("T") && user.getIsTwitterVerified().equalsIgnoreCase("n"))){
                showResendEmailDialog(user.getUserId());
                return;
            }
            else if (user.getIsProfileCompleted().equals("N")) {
                intent = new Intent(SignUpActivity.this, CompleteProfileActivity.class);
            } else if (user.getServiceType().equals("")) {
                intent = new Intent(SignUpActivity.this, ServiceTypeActivity.class);
            } else if (!user.getIsSocial().equals("Y") && user.getIsPersonalProfileCompleted().equals("N") && session.getUser().getIsPersonalProfileCompleted().equals("N")) {
                intent = new Intent(SignUpActivity.this, PersonalProfileActivity.class);
            } else if (user.getIsSalonProfileCompleted().equals("N")) {
                intent = new Intent(SignUpActivity.this, SalonProfileActivity.class);
            } else if (user.getIsWorkDetailCompleted().equals("N") ) {
                intent = new Intent(SignUpActivity.this, WorkDetailActivity.class);
            } else if (user.getServiceType().equals("O") && user.getIsStaffDetailCompleted().equals("N") && session.getUser().getIsStaffDetailCompleted().equals("N")) {
                intent = new Intent(SignUpActivity.this, StaffListActivity.class);
            } else if (((user.getIsSubscriptionRequired().equalsIgnoreCase("Y") && user.getIsSubscriptionCompleted().equalsIgnoreCase("N")) || user.getIsSubscriptionCompleted().equalsIgnoreCase("")) && user.getIsFree().equalsIgnoreCase("N")) {
                intent = new Intent(SignUpActivity.this, SubscriptionActivity.class);
            } else if ( !user.getIsSubscriptionCompleted().equalsIgnoreCase("N")  && !user.getIsSubscriptionCompleted().equalsIgnoreCase("") || !user.getIsFree().equalsIgnoreCase("Y")){
                intent = new Intent(SignUpActivity.this, MainActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            }
            else {
                intent = new Intent(SignUpActivity.this, MainActivity.class);
            }
            startActivity(intent);
        }


    }

/*
Method shows the email verification instructions; both buttons only dismiss the dialog
*/
void showEmailVerificationPopup() {
    // The title keeps the layout's default text, and the second setText on the description
    // replaces the sign_in_alert text.
    final Dialog dialog = new Dialog(this, R.style.DialogAnimation);
    final PopupAlertDoubleButtonBinding popupBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.popup_alert_double_button, null, false);
    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
    dialog.setContentView(popupBinding.getRoot());
    popupBinding.cvPopupMessage.setCardBackgroundColor(ContextCompat.getColor(context, R.color.appPink));
    popupBinding.tvDescPopupMsg.setText(R.string.sign_in_alert);
    popupBinding.tvDescPopupMsg.setText(R.string.resend_email_instruction_msg);
    popupBinding.tvNagetiveButton.setText(R.string.ok);
    popupBinding.tvPositiveButton.setText(R.string.resend_email);
    popupBinding.tvNagetiveButton.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            dialog.dismiss();
        }
    });

    popupBinding.tvPositiveButton.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            dialog.dismiss();

        }
    });

    dialog.show();
}

private void adminVerificstionPopup(){
    // One-button dialog with the admin verification title and message. Its button only dismisses
    // it.
    final Dialog dialog = new Dialog(this, R.style.DialogAnimation);
    final PopupMessageBinding popupBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.popup_message, null, false);
    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
    dialog.setContentView(popupBinding.getRoot());
    popupBinding.cvPopupMessage.setCardBackgroundColor(ContextCompat.getColor(context, R.color.appBlue));
    popupBinding.tvTitlePopupMsg.setText(R.string.admin_verification);
    popupBinding.tvDescPopupMsg.setText(R.string.amin_verification_msg);
    popupBinding.tvOKPopupMsg.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            dialog.dismiss();
        }
    });

    dialog.show();
}

    /**
     * Clears any earlier Twitter session first, so the button always starts a new login instead of
     * reusing cached credentials. After login, the account email is requested, and only once that
     * succeeds are the identity stored and the social login sent.
     */
    private void signInWithTwitter() {
        signOutTwitter();


        mBinder.ivTwitter.setCallback(new com.twitter.sdk.android.core.Callback<TwitterSession>() {
                                          @Override
                                          public void success(final com.twitter.sdk.android.core.Result<TwitterSession> result) {
                                              // The local name session hides the activity's
                                              // session field, so the stores below use
                                              // SignUpActivity.this.session. The Twitter session
                                              // is read from the session manager rather than from
                                              // result.
                                              final TwitterSession session = TwitterCore.getInstance().getSessionManager().getActiveSession();


                                              TwitterAuthClient authClient = new TwitterAuthClient();
                                              authClient.requestEmail(session, new com.twitter.sdk.android.core.Callback<String>() {
                                                  @Override
                                                  public void failure(final TwitterException exception) {
                                                      Log.e("Failure"," Called...");
                                                      // Without an email no request is made. A failure of
                                                      // the outer login (below) is only logged and shows
                                                      // no toast.
                                                      showToastShort(getResources().getString(R.string.error_logging_in));
                                                  }

                                                  @Override
                                                  public void success(final com.twitter.sdk.android.core.Result<String> result) {
                                                      Log.e("Success"," Called...");

                                                      // Unlike Facebook and Google, socialType becomes "T"
                                                      // only after the email arrives. An earlier failure
                                                      // leaves the previous provider in place.
                                                      socialType = "T";
                                                      SignUpActivity.this.session.storeDataByKey("social_email", result.data);
                                                      SignUpActivity.this.session.storeDataByKey("social_name", session.getUserName());
                                                      SignUpActivity.this.session.storeDataByKey("social_id", String.valueOf(session.getUserId()));
                                                      // Twitter gives no image here, so an empty image is
                                                      // stored and the request sends image_path as an
                                                      // empty value.
                                                      SignUpActivity.this.session.storeDataByKey("social_image", "");
                                                      API_SOCIAL_LOGIN("N");

                                                  }
                                              });
                                          }

                                          @Override
                                          public void failure(TwitterException exception) {
                                              Log.e("Failure"," Called...");
                                          }
                                      }
        );
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void signOutTwitter() {
        CookieSyncManager.createInstance(this);
        CookieManager cookieManager = CookieManager.getInstance();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            cookieManager.flush();
        }
        cookieManager.removeSessionCookie();
        TwitterCore.getInstance().getSessionManager().clearActiveSession();
    }

    /**
     * Every branch ends by clearing the app session and finishing the activity. Facebook and
     * Google wait for their async sign-out callback first. If the Google client is not connected,
     * the code falls to the Twitter branch, which signs out locally and finishes right away.
     */
    void signOutSocial() {
        if (socialType.equalsIgnoreCase("F")) {
            // facebookLoginHelper is set in handleFBLogin together with socialType "F", so it is
            // present whenever this branch runs.
            facebookLoginHelper.signOut(new FacebookLoginHelper.onSignOutListener() {
                @Override
                public void onSignOut() {
                    session.clearSession();
                    finish();
                }
            });
        } else if (socialType.equalsIgnoreCase("G") && mGoogleApiClient.isConnected()) {
            Auth.GoogleSignInApi.signOut(mGoogleApiClient).setResultCallback(new ResultCallback<Status>() {
                @Override
                public void onResult(@NonNull Status status) {
                    session.clearSession();
                    finish();
                }
            });
        } else {
            signOutTwitter();
            session.clearSession();
            finish();
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The binding has to exist before prepareUI, which reads every view through mBinder. The
        // Google client is built afterwards but before any button can be tapped.
        super.onCreate(savedInstanceState);
        mBinder = DataBindingUtil.setContentView(this, R.layout.activity_sign_up);
        prepareUI();
        initGoogleClient();
    }
}

/*
 * Runs the sign-in screen for email and password and for Facebook, Google and Twitter accounts,
 * stores the returned token and user in the inherited session, and opens whichever setup or main
 * screen the user's profile flags call for. Email sign-in goes from validateFields to API_LOGIN
 * and then to redirectBasedOnUserStatus. Each social flow first writes the provider's id, name,
 * email and image into session keys. API_SOCIAL_LOGIN reads those keys back, posts them, and
 * passes the reply to parseSocialResponse, which resends verification, opens profile completion,
 * asks about merging accounts, or saves and routes the user. The socialType field is shared state
 * that the provider handlers set and that the request, save and sign-out paths branch on, so it
 * must be set before a social request starts.
 */
package com.veltemex.service.ui.activity;

import android.annotation.TargetApi;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.util.Patterns;
import android.view.View;
import android.view.Window;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;

import com.facebook.CallbackManager;
import com.facebook.login.LoginManager;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.veltemex.service.R;
import com.veltemex.service.databinding.ActivityLoginBinding;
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
import com.twitter.sdk.android.core.Callback;
import com.twitter.sdk.android.core.Result;
import com.twitter.sdk.android.core.TwitterCore;
import com.twitter.sdk.android.core.TwitterException;
import com.twitter.sdk.android.core.TwitterSession;
import com.twitter.sdk.android.core.identity.TwitterAuthClient;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * A single onClick serves every view registered in prepareUI and dispatches on the view id.
 */
public class LoginActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Passed to startActivityForResult by handleGoogleLogin, and matched in onActivityResult so
     * that a Google sign-in result is parsed only for this request.
     */
    private static final int RC_SIGN_IN = 100;
    /**
     * Created in prepareUI and given every activity result in onActivityResult, so it must exist
     * before any result arrives.
     */
    CallbackManager callbackManager;
    private ActivityLoginBinding mBinder;
    /**
     * Assigned in handleFBLogin just after socialType becomes "F"; it stays null until the
     * Facebook button is used, which is why onActivityResult checks it first.
     */
    private FacebookLoginHelper facebookLoginHelper;
    /**
     * Filled by validateFields from the trimmed inputs and read by API_LOGIN, so a retry from the
     * error dialog resends the same values.
     */
    String email = "", password = "";
    /**
     * socialType is "" until a provider handler sets "F", "G" or "T"; the other fields hold the
     * latest Facebook or Google profile, while the request itself reads the copies stored in
     * session keys.
     */
    String socialType = "", socialEmail = "", socialName = "", socialCountry = "", socialId = "", socialImage = "";

    /**
     * Built by initGoogleClient during onCreate and null before that.
     */
    private GoogleApiClient mGoogleApiClient = null;

    /**
     * Posts the user id together with the current socialType, which stays "" after a plain email
     * sign-in, and shows the confirmation popup on success. If the request cannot be built or
     * sent, a dialog offers a retry that calls this method again with the same id.
     */
    private void APIResendEmail(final String user_id) {
        HashMap<String, String> map = new HashMap<>();
        map.put("user_id", user_id);
        map.put("social_type", socialType);
        try {
            Retrofit.with(this)
                    .setAPI("user/resendemail")
                    .setParameters(map)
                    .setCallBackListener(new JSONCallback(this, showProgressBar()) {
                        @Override
                        protected void onError(int code, String message) {
                            hideProgressBar();
                            showToastLong(message);
                        }

                        @Override
                        protected void onSuccess(int code, JSONObject res) {
                            hideProgressBar();
                            try {
                                // The reply body carries its own "code" string, separate from the
                                // code given to onSuccess; any value other than "200" is passed
                                // over without a message.
                                if (res.optString("code").equals("200")) {
                                    Logger.v("Forgot Password link sent to " + mBinder.etEmailLogin.getText().toString().trim());
                                    showPopUp();
                                }

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });

        } catch (Exception e) {
            // This catch only covers exceptions thrown while building or sending the request;
            // server errors arrive through onError instead.
            hideProgressBar();
            new MessageDialog(this)
                    .setMessage(e.getMessage())
                    .setPositiveButton(getString(R.string.retry), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            APIResendEmail(user_id);
                        }
                    }).setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            }).show();
        }
    }

    /**
     * Sends the email and password stored by validateFields, with "A" as device_type and the FCM
     * token as device_id. A reply with both token and user_info signs the user in and routes them.
     * A reply with only a non-empty user_id means the email is unverified and opens the resend
     * dialog. Anything else shows the server's message in a snackbar.
     */
    private void API_LOGIN() {
        String fcmToken = FirebaseInstanceId.getInstance().getToken();

        HashMap<String, String> map = new HashMap<>();
        map.put("device_type", "A");
        // getToken can return null before a token has been issued, so an empty string is sent in
        // that case.
        map.put("device_id", fcmToken != null ? fcmToken : "");
        map.put("email", email);
        map.put("password", password);
        try {
            Retrofit.with(this)
                    .setAPI("servicer/login")
                    .setParameters(map)
                    .setCallBackListener(new JSONCallback(this, showProgressBar()) {
                        @Override
                        protected void onError(int code, String message) {
                            hideProgressBar();
                            showToastLong(message);
                        }

                        @Override
                        protected void onSuccess(int code, JSONObject res) {
                            hideProgressBar();

                            try {
                                // Both objects must be present, because the token and the user are
                                // stored together and the redirect needs the user.
                                if (res.has("token") && res.has("user_info")) {
                                    Token token = new Gson().fromJson(res.optJSONObject("token").toString(), new TypeToken<Token>() {
                                    }.getType());
                                    session.setToken(token);
                                    UserInfo user = new Gson().fromJson(res.optJSONObject("user_info").toString(), new TypeToken<UserInfo>() {
                                    }.getType());

                                    // "N" marks a password sign-in, as distinct from the provider
                                    // letters that the social paths store under the same key.
                                    session.storeDataByKey("social_type", "N");
                                    session.setUser(user);

                                    // These keys copy fields of the stored user for later reads;
                                    // redirectBasedOnUserStatus reads "is_free" back.
                                    session.storeDataByKey("currancy_symbol", session.getUser().getCurrancySymbol());
                                    session.storeDataByKey("is_subscription_required", session.getUser().getIsSubscriptionRequired());
                                    // "is_free" is written only when the server says "N", so a "Y"
                                    // from the server leaves whatever value the key already held.
                                    if(session.getUser().getIsFree().equalsIgnoreCase("N")){
                                        session.storeDataByKey("is_free", session.getUser().getIsFree());
                                    }
                                    session.storeDataByKey("is_admin_verified", session.getUser().getIsAdminVerified());
                                    session.storeDataByKey("is_subscription", session.getUser().getIsSubscriptionCompleted());

                                    // isLogin is set only after the token and the user have both
                                    // been stored.
                                    session.setFlagFromKey("isLogin", true);

                                    redirectBasedOnUserStatus(user);

                                } else if (res.optString("user_id") != null && !res.optString("user_id").isEmpty()) {
                                    showResendEmailDialog(res.optString("user_id"));
                                } else {
                                    showSnackbar(mBinder.getRoot(), res.optString("message"), 0);
                                }

                            } catch (Exception e) {
                                // Any exception while parsing or storing the reply ends in a short
                                // error toast, and the user stays on this screen.
                                e.printStackTrace();
                                showToastShort(getResources().getString(R.string.error_logging_in));
                            }

                        }

                    });
        } catch (Exception e) {
            hideProgressBar();
            new MessageDialog(this)
                    .setMessage(e.getMessage())
                    .setPositiveButton(getString(R.string.retry), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            API_LOGIN();
                        }
                    }).setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            }).show();
        }
    }

    /**
     * Reads the profile from session keys rather than from the fields, so every provider handler
     * stores those keys before calling. is_merged is "N" on the first attempt and "Y" once the
     * user agrees in the merge dialog.
     */
    private void API_SOCIAL_LOGIN(final String is_merged) {
        String fcmToken = FirebaseInstanceId.getInstance().getToken();

        HashMap<String, String> map = new HashMap<>();
        map.put("device_id", fcmToken != null ? fcmToken : "");
        map.put("device_type", "A");
        map.put("social_id", session.getDataByKey("social_id"));
        map.put("first_name", session.getDataByKey("social_name"));
        map.put("email", session.getDataByKey("social_email"));
        map.put("social_type", socialType);
        map.put("is_provided_by_user", "N");
        map.put("is_merged", is_merged);
        // Twitter stores an empty image, so an empty image_path is sent for Twitter accounts.
        if (session.getDataByKey("social_image") != null)
            map.put("image_path", session.getDataByKey("social_image"));

        try {
            Retrofit.with(this)
                    .setAPI("servicer/sociallogin")
                    .setParameters(map)
                    .setCallBackListener(new JSONCallback(this, !showProgressBar().isShowing() ? showProgressBar() : null) {
                        @Override
                        protected void onError(int code, String message) {
                            hideProgressBar();
                            showToastLong(message);
                        }

                        @Override
                        protected void onSuccess(int code, JSONObject res) {
                            hideProgressBar();

                            // isLogin needs both token and user_info, but isSocial is set on every
                            // successful reply, including the new-user and unverified replies.
                            if (res.has("token") && res.has("user_info"))
                                session.setFlagFromKey("isLogin", true);
                            session.setFlagFromKey("isSocial", true);


                            if (res.has("token") && res.has("user_info")) {
                                Token token = new Gson().fromJson(res.optJSONObject("token").toString(), new TypeToken<Token>() {
                                }.getType());
                                session.setToken(token);
                            }
                            // user_info is stored even without a token. social_email is then
                            // replaced with the email the server returns, so later steps use the
                            // server's email.
                            if (res.has("user_info")) {
                                UserInfo user = new Gson().fromJson(res.optJSONObject("user_info").toString(), new TypeToken<UserInfo>() {
                                }.getType());
                                session.setUser(user);
                                session.storeDataByKey("social_email", user.getEmail());

                                // These null checks let a user object without these fields skip
                                // the matching keys instead of throwing.
                                if (session.getUser().getIsSubscriptionRequired()!=null) {
                                    session.storeDataByKey("is_subscription_required", session.getUser().getIsSubscriptionRequired());
                                }
                                if (session.getUser().getCurrancySymbol()!=null){
                                    session.storeDataByKey("currancy_symbol", session.getUser().getCurrancySymbol());
                                }
                                if (session.getUser().getIsFree()!=null && session.getUser().getIsFree().equalsIgnoreCase("N")) {
                                    session.storeDataByKey("is_free", session.getUser().getIsFree());
                                }
                                session.storeDataByKey("is_admin_verified", session.getUser().getIsAdminVerified());
                                session.storeDataByKey("is_subscription", session.getUser().getIsSubscriptionCompleted());

                                if (res.has("token"))
                                    session.setFlagFromKey("isLogin", true);
                            }

                            // The parse runs after the session writes above. Its exceptions are
                            // only printed, so a failure leaves the user on this screen with no
                            // message.
                            if (res != null) {
                                try {
                                    parseSocialResponse(res);
                                } catch (Exception e) {
                                    e.printStackTrace();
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
     * Builds a titleless, transparent-backed message dialog that back and outside taps cannot
     * dismiss; only its OK button closes it.
     */
    private void adminVerificstionPopup() {
        final Dialog dialog = new Dialog(LoginActivity.this, R.style.DialogAnimation);
        PopupMessageBinding binder = DataBindingUtil.inflate(getLayoutInflater(), R.layout.popup_message, null, false);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(binder.getRoot());
        dialog.setCancelable(false);
        binder.cvPopupMessage.setCardBackgroundColor((ContextCompat.getColor(context, R.color.appBlue)));
        binder.tvTitlePopupMsg.setText(R.string.admin_verification);
        binder.tvDescPopupMsg.setText(R.string.amin_verification_msg);

        binder.tvOKPopupMsg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * On API 22 and later, removes every cookie in the app's WebView store asynchronously, passing
     * a null callback, then flushes the change to storage. Older versions need CookieSyncManager,
     * so both removal calls run between startSync and stopSync, and sync persists them. This
     * removes all of the app's WebView cookies, not just those of one site.
     */
    public static void clearTwitterCookies(Context _context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            CookieManager.getInstance().removeAllCookies(null);
            CookieManager.getInstance().flush();
            return;
        }

        CookieSyncManager cookieSyncMngr = CookieSyncManager.createInstance(_context);

        cookieSyncMngr.startSync();
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.removeAllCookie();
        cookieManager.removeSessionCookie();
        cookieSyncMngr.stopSync();
        cookieSyncMngr.sync();
    }

    /**
     * If the user accepts, the social request is sent again with "Y"; inside that branch m is
     * true, so the ternary always yields "Y". If the user declines, the provider session is signed
     * out and the dialog closes.
     */
    private void getIsMergeFromUser() {
        MergeAccountsDialog mergeAccountsDialog = new MergeAccountsDialog(this) {
            @Override
            protected void onMergeSelected(boolean m) {
                if (m) {
                    API_SOCIAL_LOGIN((m) ? "Y" : "N");
                } else {
                    signOutSocial();
                    dismiss();
                }
            }
        };
        mergeAccountsDialog.show();
    }

    /**
     * socialType is set before sign-in starts because the callbacks, saveUserInfo and
     * signOutSocial all branch on it. On success the Facebook profile is copied into fields and
     * session keys, and the social request is sent with "N". On failure the progress bar is hidden
     * and a message is shown only when the helper supplies one.
     */
    private void handleFBLogin() {
        socialType = "F";

        facebookLoginHelper = new FacebookLoginHelper().signIn(this, new FacebookLoginHelper.onLoginListener() {
            @Override
            public void onFailed(String errorMessage) {
                hideProgressBar();
                if (errorMessage != null)
                    showToastLong(errorMessage);
            }

            @Override
            public void onLoginSuccess(JSONObject data) {
                socialEmail = data.optString("email");
                socialName = data.optString("name");
                socialId = data.optString("id");

                socialId = data.optString("id");
                socialCountry = data.optString("co");
                // The image is a Graph API picture URL built from the Facebook id, not a value
                // returned by the login.
                socialImage = "https://graph.facebook.com/" + socialId + "/picture?type=large";

                session.storeDataByKey("social_email", socialEmail);
                session.storeDataByKey("social_name", socialName);
                session.storeDataByKey("social_id", socialId);
                session.storeDataByKey("social_image", socialImage);

                API_SOCIAL_LOGIN("N");
            }
        });
    }

    /**
     * Depends on the client that initGoogleClient built in onCreate; the result comes back through
     * onActivityResult under RC_SIGN_IN.
     */
    private void handleGoogleLogin() {
        socialType = "G";
        Intent signInIntent = Auth.GoogleSignInApi.getSignInIntent(mGoogleApiClient);
        startActivityForResult(signInIntent, RC_SIGN_IN);
    }

    /**
     * Continues only when the result succeeded and carries an account; otherwise it shows the
     * error toast. With no photo URL, socialImage keeps its earlier value, which is "" unless an
     * earlier sign-in set it.
     */
    private void handleGoogleSignInResult(GoogleSignInResult result) {
        if (result.isSuccess()) {
            GoogleSignInAccount acct = result.getSignInAccount();
            if (acct != null) {
                socialId = acct.getId();
                socialEmail = acct.getEmail();
                socialName = acct.getDisplayName();
                if (acct.getPhotoUrl() != null) {
                    socialImage = acct.getPhotoUrl().toString();
                }

                session.storeDataByKey("social_email", socialEmail);
                session.storeDataByKey("social_name", socialName);
                session.storeDataByKey("social_id", socialId);
                session.storeDataByKey("social_image", socialImage);

                API_SOCIAL_LOGIN("N");
                return;
            }
        }
        showToastShort(getResources().getString(R.string.error_logging_in));
    }

    /**
     * Checks run in a fixed order. A non-empty user_id opens the resend dialog, and is_email_found
     * "N" marks a new user who goes to profile completion. When the email is found, is_merge "N"
     * opens the merge question and anything else saves the user. optString reads a missing key as
     * "", so a reply without these keys falls through to saveUserInfo. For example,
     * {"is_email_found":"Y","is_merge":"N"} opens the merge dialog.
     */
    private void parseSocialResponse(JSONObject response) {
        if (response.optString("user_id") != null && !response.optString("user_id").isEmpty()) {
            //This user not verified email Id
            showResendEmailDialog(response.optString("user_id"));
        } else if (response.optString("is_email_found") != null) {
            if (response.optString("is_email_found").toLowerCase().equalsIgnoreCase("N")) { //new User
                // The provider letter is stored so that the profile completion screen knows which
                // account type to finish.
                if (socialType.equalsIgnoreCase("F"))
                    session.storeDataByKey("social_type", "F");
                else if (socialType.equalsIgnoreCase("G"))
                    session.storeDataByKey("social_type", "G");
                else if (socialType.equalsIgnoreCase("T"))
                    session.storeDataByKey("social_type", "T");
                startActivity(new Intent(this, CompleteProfileActivity.class));
                return;
            } else if (response.optString("is_merge") != null && response.optString("is_merge").toLowerCase().equalsIgnoreCase("N")) {
                getIsMergeFromUser();
            } else {
                saveUserInfo(response);
            }
        } else {
            saveUserInfo(response);
        }
    }

    /**
     * Needs mBinder, so onCreate calls it after binding the layout. Each text field is paired with
     * its TextInputLayout through EditTextErrorResolver, the same layout that validateFields sets
     * errors on. Wiring the Twitter button last also clears any previous Twitter session.
     */
    private void prepareUI() {
        mBinder.btnSignIn.setOnClickListener(this);
        mBinder.tvSignUpLogin.setOnClickListener(this);
        mBinder.ivFBLogin.setOnClickListener(this);
        mBinder.ivGoogleLogin.setOnClickListener(this);
        mBinder.tvForgotPassword.setOnClickListener(this);
        mBinder.etEmailLogin.addTextChangedListener(new EditTextErrorResolver(mBinder.etEmailLogin, mBinder.tilEmailLogin));
        mBinder.etPassLogin.addTextChangedListener(new EditTextErrorResolver(mBinder.etPassLogin, mBinder.tilPassLogin));

        callbackManager = CallbackManager.Factory.create();

        signInWithTwitter();
    }

    /**
     * Tests the flags in order, and the first match picks the screen. The steps are mobile
     * verification, the resend dialog for an unverified email (with no navigation), service type,
     * personal profile, salon profile, work details, staff list, subscription and finally the main
     * screen. Only the last branch clears the task.
     */
    private void redirectBasedOnUserStatus(UserInfo user) {
        Intent i;
        if (user.getIsMobileVerified().equals("N")) {
            i = new Intent(LoginActivity.this, OTPVerificationActivity.class);
        } else if (user.getIsEmailVerified().equals("N")) {
            showResendEmailDialog(user.getUserId());
            return;
        } else if (user.getServiceType().equals("")) {
            i = new Intent(LoginActivity.this, ServiceTypeActivity.class);
        } else if (user.getIsPersonalProfileCompleted().equals("N") && session.getUser().getIsPersonalProfileCompleted().equals("N")) {
            i = new Intent(LoginActivity.this, PersonalProfileActivity.class);
        } else if (user.getIsSalonProfileCompleted().equals("N")) {
            i = new Intent(LoginActivity.this, SalonProfileActivity.class);
        } else if (user.getIsWorkDetailCompleted().equals("N")) {
            i = new Intent(LoginActivity.this, WorkDetailActivity.class);
        } else if (user.getServiceType().equals("O") && user.getIsStaffDetailCompleted().equals("N") && session.getUser().getIsStaffDetailCompleted().equals("N")) {
            i = new Intent(LoginActivity.this, StaffListActivity.class);
        } else if ((user.getIsSubscriptionRequired().equalsIgnoreCase("Y") &&
                user.getIsSubscriptionCompleted().equalsIgnoreCase("N") ||
                user.getIsSubscriptionCompleted().equalsIgnoreCase("")) &&
                        user.getIsFree().equalsIgnoreCase("N") &&
                        !session.getDataByKey("is_free").equalsIgnoreCase("Y")) {
            i = new Intent(LoginActivity.this, SubscriptionActivity.class);
        } else if ((user.getIsSubscriptionCompleted().equalsIgnoreCase("N") || user.getIsSubscriptionCompleted().equalsIgnoreCase(""))&& user.getIsFree().equalsIgnoreCase("Y")) {
            i = new Intent(LoginActivity.this, MainActivity.class);

        } else {
            i = new Intent(LoginActivity.this, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

        }

        startActivity(i);
    }

    /**
     * Does nothing for a null user. A user missing either a contact number or an email goes to
     * profile completion. Otherwise the order follows redirectBasedOnUserStatus, with three
     * differences. The current provider's verified flag replaces the mobile and email checks. The
     * personal profile step is skipped when isSocial is "Y". The subscription test does not
     * consult the stored "is_free" key.
     */
    private void redirectBasedOnUserStatusSocial(UserInfo user) {
        Intent i;
        if (user != null) {
            if (!user.getContactNumber().equals("") && !user.getEmail().equals("")) {
                // The flag checked depends on socialType, and "n" is matched case-insensitively.
                // For example, a Google sign-in whose user has isGoogleVerified "N" gets the
                // resend dialog.
                if ((socialType.equalsIgnoreCase("F") && user.getIsFacebookVerified().equalsIgnoreCase("n") || socialType.equalsIgnoreCase("G") && user.getIsGoogleVerified().equalsIgnoreCase("n") || socialType.equalsIgnoreCase("T") && user.getIsTwitterVerified().equalsIgnoreCase("n"))) {
                    showResendEmailDialog(user.getUserId());
                    return;
                } else if (user.getServiceType().equals("")) {
                    i = new Intent(LoginActivity.this, ServiceTypeActivity.class);
                } else if (!user.getIsSocial().equals("Y") && user.getIsPersonalProfileCompleted().equals("N") && session.getUser().getIsPersonalProfileCompleted().equals("N")) {
                    i = new Intent(LoginActivity.this, PersonalProfileActivity.class);
                } else if (user.getIsSalonProfileCompleted().equals("N")) {
                    i = new Intent(LoginActivity.this, SalonProfileActivity.class);
                } else if (user.getIsWorkDetailCompleted().equals("N")) {
                    i = new Intent(LoginActivity.this, WorkDetailActivity.class);
                } else if (user.getServiceType().equals("O") && user.getIsStaffDetailCompleted().equals("N") && session.getUser().getIsStaffDetailCompleted().equals("N")) {
                    i = new Intent(LoginActivity.this, StaffListActivity.class);
                } else if ((user.getIsSubscriptionRequired().equalsIgnoreCase("Y") &&
                        user.getIsSubscriptionCompleted().equalsIgnoreCase("N") ||
                        user.getIsSubscriptionCompleted().equalsIgnoreCase(""))&&user.getIsFree().equalsIgnoreCase("N")){
                    i = new Intent(LoginActivity.this, SubscriptionActivity.class);
                } else if ((user.getIsSubscriptionCompleted().equalsIgnoreCase("N") || user.getIsSubscriptionCompleted().equalsIgnoreCase(""))&& user.getIsFree().equalsIgnoreCase("Y")) {
                    i = new Intent(LoginActivity.this, MainActivity.class);

                }else {
                    i = new Intent(LoginActivity.this, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                }
            } else {
                i = new Intent(this, CompleteProfileActivity.class);
            }
            startActivity(i);
        }
    }

    /**
     * Only a reply with both token and user_info signs the user in and routes them through the
     * social redirect. Otherwise just the provider letter is stored and profile completion opens.
     * In both branches, a socialType other than "F", "G" or "T" leaves "social_type" unchanged.
     */
    private void saveUserInfo(JSONObject response) {
        if (response.optJSONObject("token") != null && response.optJSONObject("user_info") != null) {
            Token token = new Gson().fromJson(response.optJSONObject("token").toString(), new TypeToken<Token>() {
            }.getType());
            session.setToken(token);
            UserInfo user = new Gson().fromJson(response.optJSONObject("user_info").toString(), new TypeToken<UserInfo>() {
            }.getType());

            if (socialType.equalsIgnoreCase("F"))
                session.storeDataByKey("social_type", "F");
            else if (socialType.equalsIgnoreCase("G"))
                session.storeDataByKey("social_type", "G");
            else if (socialType.equalsIgnoreCase("T"))
                session.storeDataByKey("social_type", "T");

            session.setUser(user);
            redirectBasedOnUserStatusSocial(user);
        } else {
            if (socialType.equalsIgnoreCase("F"))
                session.storeDataByKey("social_type", "F");
            else if (socialType.equalsIgnoreCase("G"))
                session.storeDataByKey("social_type", "G");
            else if (socialType.equalsIgnoreCase("T"))
                session.storeDataByKey("social_type", "T");
            startActivity(new Intent(LoginActivity.this, CompleteProfileActivity.class));
        }
    }

    /**
     * Confirms that the verification email was resent. Unlike the admin popup, it keeps the Dialog
     * default and can be cancelled with back.
     */
    private void showPopUp() {
        final Dialog dialog = new Dialog(LoginActivity.this, R.style.DialogAnimation);
        PopupMessageBinding binder = DataBindingUtil.inflate(getLayoutInflater(), R.layout.popup_message, null, false);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(binder.getRoot());

        binder.cvPopupMessage.setCardBackgroundColor((ContextCompat.getColor(context, R.color.appBlue)));
        binder.tvTitlePopupMsg.setText(R.string.message);
        binder.tvDescPopupMsg.setText(R.string.resend_email__msg);

        binder.tvOKPopupMsg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.show();

    }

    /**
     * Clears any earlier Twitter session first so that the button starts a fresh login. After a
     * successful login, the account email is requested with the active session. Only when the
     * email arrives is socialType set to "T" and the profile stored, with an empty image, before
     * the social request is sent.
     */
    private void signInWithTwitter() {
        signOutTwitter();

        mBinder.ivTwitter.setCallback(new Callback<TwitterSession>() {
            @Override
            public void success(Result<TwitterSession> result) {
                // This local session shadows the activity's session field, which is why the writes
                // below go through LoginActivity.this.session.
                final TwitterSession session = TwitterCore.getInstance().getSessionManager().getActiveSession();
                TwitterAuthClient authClient =  new TwitterAuthClient();
                authClient.requestEmail(session, new Callback<String>() {
                    @Override
                    public void success(Result<String> result) {
                        Log.e("Success"," Called...");
                        socialType = "T";
                        LoginActivity.this.session.storeDataByKey("social_email", result.data);
                        LoginActivity.this.session.storeDataByKey("social_name", session.getUserName());
                        LoginActivity.this.session.storeDataByKey("social_id", String.valueOf(session.getUserId()));
                        LoginActivity.this.session.storeDataByKey("social_image", "");
                        API_SOCIAL_LOGIN("N");
                    }

                    @Override
                    public void failure(TwitterException exception) {
                        Log.e("Failure"," Called...");
                        showToastShort(getResources().getString(R.string.error_logging_in));
                    }
                });


            }

            @Override
            public void failure(TwitterException e) {
                Log.e("Failure"," Called...");
            }
        });
    }

    /**
     * CookieSyncManager.createInstance must run before CookieManager is used on older versions.
     * The flush call exists only from Lollipop onward, hence the version check.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void signOutTwitter() {
        CookieSyncManager.createInstance(this);
        CookieManager cookieManager = CookieManager.getInstance();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            cookieManager.flush();
        }
        cookieManager.removeSessionCookie();
        // Dropping the active Twitter session makes the next tap of the Twitter button ask for
        // login again.
        TwitterCore.getInstance().getSessionManager().clearActiveSession();
    }

    /**
     * Checks run in order, and the first failure sets an error on its layout and focuses the field
     * without sending anything. Both values are trimmed, so "  abc12 " counts as 5 characters and
     * fails the 6-character minimum. When every check passes, API_LOGIN sends the stored values.
     */
    private void validateFields() {
        email = mBinder.etEmailLogin.getText().toString().trim();
        password = mBinder.etPassLogin.getText().toString().trim();

        if (Validations.isEditTextEmpty(email)) {
            mBinder.tilEmailLogin.setError(getResources().getString(R.string.v_email));
            mBinder.etEmailLogin.requestFocus();
        } else if (!Patterns.EMAIL_ADDRESS.matcher(mBinder.etEmailLogin.getText().toString().trim()).matches()) {
            mBinder.tilEmailLogin.setError(getString(R.string.validation_input_email_invalid));
            mBinder.etEmailLogin.requestFocus();
        } else if (Validations.isEditTextEmpty(password)) {
            mBinder.tilPassLogin.setError(getResources().getString(R.string.v_password));
            mBinder.etPassLogin.requestFocus();
        } else if (password.length() > 0 && password.length() < 6) {
            mBinder.tilPassLogin.setError(getResources().getString(R.string.v_valid_password));
            mBinder.etPassLogin.requestFocus();
        } else {
            API_LOGIN();
        }
    }

    /**
     * Requests the email address along with the default sign-in data. enableAutoManage ties the
     * client's connect and disconnect to this activity's lifecycle. The failure listener is empty,
     * so a failed connection gives no feedback here.
     */
    void initGoogleClient() {
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .build();

        mGoogleApiClient = new GoogleApiClient.Builder(this)
                .enableAutoManage(this, new GoogleApiClient.OnConnectionFailedListener() {
                    @Override
                    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {

                    }
                }).addApi(Auth.GOOGLE_SIGN_IN_API, gso)
                .build();
    }

    /**
     * Used for unverified accounts from every path. OK signs out of the provider and closes the
     * dialog. Resend closes the dialog and then calls APIResendEmail with the same id.
     */
    void showResendEmailDialog(final String user_id) {
        final Dialog dialog = new Dialog(LoginActivity.this, R.style.DialogAnimation);

        PopupAlertDoubleButtonBinding binder = DataBindingUtil.inflate(getLayoutInflater(), R.layout.popup_alert_double_button, null, false);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(binder.getRoot());

        binder.cvPopupMessage.setCardBackgroundColor((ContextCompat.getColor(context, R.color.appPink)));
        binder.tvDescPopupMsg.setText(R.string.sign_in_alert);

        binder.tvTitlePopupMsg.setText(R.string.message);
        // This second setText replaces the text set just above, so the resend instruction is what
        // the dialog shows.
        binder.tvDescPopupMsg.setText(R.string.resend_email_instruction_msg);
        binder.tvNagetiveButton.setText(R.string.ok);
        binder.tvPositiveButton.setText(R.string.resend_email);


        binder.tvNagetiveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                signOutSocial();
                dialog.dismiss();
            }
        });

        binder.tvPositiveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                APIResendEmail(user_id);
            }
        });

        dialog.show();
    }

    /**
     * The Facebook helper gets results only after a Facebook sign-in has started. The Google
     * result is parsed only for RC_SIGN_IN. The Twitter button and callbackManager receive every
     * result, which relies on onCreate having run.
     */
    @Override
    protected void onActivityResult(final int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (facebookLoginHelper != null)
            facebookLoginHelper.onActivityResult(requestCode, resultCode, data);

        // Result returned from launching the Intent from GoogleSignInApi.getSignInIntent(...);
        if (requestCode == RC_SIGN_IN) {
            GoogleSignInResult result = Auth.GoogleSignInApi.getSignInResultFromIntent(data);
            handleGoogleSignInResult(result);
        }

        mBinder.ivTwitter.onActivityResult(requestCode, resultCode, data);
        callbackManager.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * "F" signs out through the Facebook helper and clears the session in its callback. "G" signs
     * out only while the Google client is connected. Every other case, including "T", "", or "G"
     * while disconnected, takes the Twitter branch, which clears the cookies and the session only
     * if a Twitter session is active. For example, a Google user whose client has disconnected and
     * who has no Twitter session keeps the current session.
     */
    void signOutSocial() {
        if (socialType.equalsIgnoreCase("F")) {
            facebookLoginHelper.signOut(new FacebookLoginHelper.onSignOutListener() {
                @Override
                public void onSignOut() {
                    session.clearSession();
                }
            });
        } else if (socialType.equalsIgnoreCase("G") && mGoogleApiClient.isConnected()) {
            Auth.GoogleSignInApi.signOut(mGoogleApiClient).setResultCallback(new ResultCallback<Status>() {
                @Override
                public void onResult(@NonNull Status status) {
                    session.clearSession();
                }
            });
        } else {
            TwitterSession twitterSession = TwitterCore.getInstance().getSessionManager().getActiveSession();
            if (twitterSession != null) {
                clearTwitterCookies(context);
                session.clearSession();
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Only the buttons that open another screen set i, and it is launched after the switch.
        // Sign-in and the social buttons start their own flows and leave i null.
        Intent i = null;
        switch (v.getId()) {
            case R.id.btnSignIn:
                validateFields();
                break;
            case R.id.tvForgotPassword:
                i = new Intent(LoginActivity.this, ForgotPasswordActivity.class);
                break;
            case R.id.tvSignUpLogin:
                // The sign-up screen replaces the whole task, so back does not return to login.
                i = new Intent(LoginActivity.this, SignUpActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                break;

            case R.id.ivFBLogin:
                // Logs out of any earlier Facebook login so that the helper starts a fresh
                // sign-in.
                if (LoginManager.getInstance() != null) {
                    LoginManager.getInstance().logOut();
                }
                handleFBLogin();
                break;

            case R.id.ivGoogleLogin:
                handleGoogleLogin();
                break;
        }
        if (i != null) {
            startActivity(i);
        }
    }

    /**
     * The layout must be bound before prepareUI uses mBinder. The Google client is built after
     * that, so it exists before the Google button can be tapped.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinder = DataBindingUtil.setContentView(this, R.layout.activity_login);
        prepareUI();
        initGoogleClient();
    }
}

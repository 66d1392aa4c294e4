/*
 * Verifies the one-time code sent to the signed-in user's phone. onCreate binds the layout and
 * fills in the number and country code from the session. It wires four single-digit boxes whose
 * watchers move focus forward and join the digits into otpCode, then starts a two-minute
 * countdown. Verify posts otpCode with the shown number; on a 200 reply the session's verification
 * flags choose between a popup that restarts at login and the service-type screen, and the
 * returned token and user are stored. When the countdown ends, a resend button appears; a
 * successful resend saves a new token and user and restarts the countdown.
 */
package com.veltemex.service.ui.activity;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.widget.EditText;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.veltemex.service.R;
import com.veltemex.service.databinding.ActivityOtpVerificationBinding;
import com.veltemex.service.databinding.PopupMessageBinding;
import com.veltemex.service.models.Token;
import com.veltemex.service.models.UserInfo;
import com.veltemex.service.retrofit.JSONCallback;
import com.veltemex.service.retrofit.Retrofit;
import com.veltemex.service.ui.BaseActivity;
import com.veltemex.service.utility.Logger;
import com.veltemex.service.utility.MessageDialog;
import com.veltemex.service.utility.PINDeleteKeyListener;
import com.veltemex.service.utility.Validations;

import java.util.HashMap;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

public class OTPVerificationActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Set in onCreate by setContentView; every other method reads views through it, so none of
     * them may run before onCreate.
     */
    ActivityOtpVerificationBinding binding;
    /**
     * Starts empty, so Verify is refused until all four boxes have been filled once. It is
     * assigned when the boxes join to exactly four characters, and emptied again when a box is
     * cleared.
     */
    String otpCode = "";

    /**
     * Holds the countdown most recently started by startTimer so that onDestroy can cancel it;
     * each restart replaces the reference.
     */
    private CountDownTimer countDownTimer;

    /**
     * Needs binding and the session user to exist. Each watcher gets its own box, the box to focus
     * last and a box it focuses first. The last box names itself as the next box, so focus stays
     * there after the fourth digit. Boxes 2 to 4 also get a delete-key listener that points at the
     * previous box.
     */
    private void prepareUI() {
        binding.ivEdit.setOnClickListener(this);
        binding.btnVerifyOTP.setOnClickListener(this);
        binding.btnResendOtp.setOnClickListener(this);
        binding.tvPhoneNoOTP.setText(session.getUser().getContactNumber());
        // The trailing space stays in the view text, so resendOtp and verifyOtp send it as part of
        // country_code.
        binding.tvCountrycode.setText(session.getUser().getCountryCode() + " ");

        binding.pinBox1.addTextChangedListener(new PINTextWatcher(binding.pinBox1, binding.pinBox2, binding.pinBox2));
        binding.pinBox2.addTextChangedListener(new PINTextWatcher(binding.pinBox2, binding.pinBox3, binding.pinBox1));
        binding.pinBox3.addTextChangedListener(new PINTextWatcher(binding.pinBox3, binding.pinBox4, binding.pinBox2));
        binding.pinBox4.addTextChangedListener(new PINTextWatcher(binding.pinBox4, binding.pinBox4, binding.pinBox3));
        binding.pinBox2.setOnKeyListener(new PINDeleteKeyListener(binding.pinBox1));
        binding.pinBox3.setOnKeyListener(new PINDeleteKeyListener(binding.pinBox2));
        binding.pinBox4.setOnKeyListener(new PINDeleteKeyListener(binding.pinBox3));
    }

    /**
     * Shows a titled message card whose only button dismisses it and starts LoginActivity.
     * NEW_TASK with CLEAR_TASK clears the existing task, so this screen and those beneath it are
     * finished and cannot be returned to.
     */
    private void showPopUp(String meesage) {
        final Dialog dialog = new Dialog(this, R.style.DialogAnimation);
        final PopupMessageBinding popupBinder = (PopupMessageBinding)
                DataBindingUtil.inflate(getLayoutInflater(), R.layout.popup_message, null, false);

        // A transparent window background leaves only the bound card visible, without the default
        // dialog frame.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(popupBinder.getRoot());
        popupBinder.cvPopupMessage.setCardBackgroundColor(ContextCompat.getColor(context, R.color.appBlue));
        popupBinder.tvTitlePopupMsg.setText(R.string.message);
        popupBinder.tvDescPopupMsg.setText(meesage);
        popupBinder.tvOKPopupMsg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                startActivity(new Intent(OTPVerificationActivity.this, LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));

            }
        });
        dialog.show();
    }

    /**
     * Counts down 120 seconds with one tick per second; the timer text is disabled while counting
     * and enabled again when the count ends.
     */
    private void startTimer() {
        binding.tvTimer.setEnabled(false);
        countDownTimer = new CountDownTimer(120000, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                // Formats whole minutes and the seconds left over. At 95000 ms left, toMinutes
                // gives 1 and 95 − 60 gives 35, so the text reads 01:35.
                binding.tvTimer.setText(String.format(Locale.ENGLISH,
                        "%02d:%02d",
                        TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished),
                        TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) -
                                TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished))));
                // Progress is the number of seconds elapsed: at 95000 ms left it is 120 − 95 = 25.
                binding.progressBar.setProgress((int) (120 - TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished)));
            }

            @Override
            public void onFinish() {
                // The resend button is shown once the countdown runs out; resendOtp hides it again
                // after a successful resend.
                binding.btnResendOtp.setVisibility(View.VISIBLE);
                binding.tvTimer.setEnabled(true);
            }
        }.start();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_otp_verification);
        prepareUI();
        startTimer();
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops onTick and onFinish from updating the binding after the screen is
        // destroyed.
        if (countDownTimer != null)
            countDownTimer.cancel();
        super.onDestroy();
    }


    /**
     * Left empty so that the back key does not close this screen.
     */
    @Override
    public void onBackPressed() {
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnResendOtp:
                resendOtp();
                break;
            case R.id.btnVerifyOTP:
                // otpCode only ever holds "" or a string of exactly four characters, so this check
                // rejects any incomplete entry with the enter-OTP snackbar.
                if (otpCode.equals("") || otpCode.length() < 4)
                    showSnackbar(binding.getRoot(), getResources().getString(R.string.v_enter_otp), 0);
                else
                    verifyOtp(otpCode);
                break;
            case R.id.iv_edit:
                startActivity(new Intent(OTPVerificationActivity.this, EditContactActivity.class));
                break;
        }
    }

    /**
     * Asks the server to send a new code to the shown number, with the session token as the
     * header.
     */
    void resendOtp() {
        final HashMap<String, String> params = new HashMap<>();
        params.put("user_mobile", binding.tvPhoneNoOTP.getText().toString());
        params.put("country_code", binding.tvCountrycode.getText().toString());

        try {
            Retrofit.with(this)
                    .setAPI("servicer/resendotp")
                    .setParameters(params)
                    .setHeader(session.getToken())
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
                                // code is read with optString, so a numeric 200 in the JSON
                                // matches as well as the string "200".
                                if (response.optString("code").equals("200")) {
                                    // Without a non-empty message the reply is ignored: no token
                                    // is saved and the timer is not restarted.
                                    if (response.has("message") && !Validations.isEditTextEmpty(response.optString("message"))) {
                                        // optJSONObject returns null when token or user_info is
                                        // absent; the toString call then throws into the catch
                                        // below, and the steps after it are skipped.
                                        Token token = new Gson().fromJson(response.optJSONObject("token").toString(), new TypeToken<Token>() {
                                        }.getType());
                                        session.setToken(token);
                                        UserInfo userInfo = new Gson().fromJson(response.optJSONObject("user_info").toString(), new TypeToken<UserInfo>() {
                                        }.getType());

                                        session.setUser(userInfo);

                                        showSnackbar(binding.getRoot(), response.optString("message"), 0);
                                        Logger.v(response.optString("message"));
                                        // Hiding the button before startTimer means no second
                                        // resend can be requested until the new countdown
                                        // finishes.
                                        binding.btnResendOtp.setVisibility(View.GONE);
                                        startTimer();
                                    }
                                } else if (response.has("message") && !Validations.isEditTextEmpty(response.optString("message")))
                                    showSnackbar(binding.getRoot(), response.optString("message"), 0);

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });

        } catch (final Exception e) {
            // Reached when building or sending the request throws here. Retry runs resendOtp again
            // from the start, and Cancel only closes the dialog.
            hideProgressBar();
            new MessageDialog(this).setMessage(e.getMessage()).setPositiveButton(getString(R.string.retry), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    resendOtp();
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
     * Sends the entered code together with the number and country code as they appear on screen.
     */
    void verifyOtp(final String otp) {
        final HashMap<String, String> params = new HashMap<>();
        params.put("otp_code", otp);
        params.put("user_mobile", binding.tvPhoneNoOTP.getText().toString());
        params.put("country_code", binding.tvCountrycode.getText().toString());


        try {
            Retrofit.with(this)
                    .setAPI("servicer/verifyotp")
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
                                // If email is not "Y", or twitter or facebook is marked N in
                                // either case, the popup leads to login. Only when all three flags
                                // pass does it show the server message and open
                                // ServiceTypeActivity.
                                if (response.optString("code").equals("200")) {
                                    if (session.getDataByKey("is_email_verified").equals("Y")){
                                        if(session.getDataByKey("is_twitter_verified").equalsIgnoreCase("N")) {
                                            String meesage = getResources().getString(R.string.otp_verification_msg);
                                            showPopUp(meesage);
                                        }else if(session.getDataByKey("is_facebook_verified").equalsIgnoreCase("N")){
                                            String meesage = getResources().getString(R.string.otp_verification_msg);
                                            showPopUp(meesage);
                                        }else {
                                            showToastLong(response.optString("message"));
                                            startActivity(new Intent(OTPVerificationActivity.this, ServiceTypeActivity.class));
                                        }

                                    } else {
                                        String meesage = getResources().getString(R.string.otp_verification_msg);
                                        showPopUp(meesage);
                                    }

                                    // These are saved after the routing above has run, so the
                                    // flags it checked are the ones stored before this response
                                    // arrived.
                                    Token token = new Gson().fromJson(response.optJSONObject("token").toString(), new TypeToken<Token>() {
                                    }.getType());
                                    session.setToken(token);
                                    UserInfo userInfo = new Gson().fromJson(response.optJSONObject("user_info").toString(), new TypeToken<UserInfo>() {
                                    }.getType());

                                    session.setUser(userInfo);

                                } else
                                    showSnackbar(binding.getRoot(), response.optString("message"), 0);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
        } catch (final Exception e) {
            // Retry resends the same otp captured in the final parameter; Cancel only closes the
            // dialog.
            hideProgressBar();
            new MessageDialog(this).setMessage(e.getMessage()).setPositiveButton(getString(R.string.retry), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    verifyOtp(otp);
                }
            }).setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            }).show();
        }
    }

    // Moves focus between the PIN boxes and collects the four digits into otpCode
    class PINTextWatcher implements TextWatcher {
        private final EditText currentEditTextFieldId;
        private final EditText editTextFieldToChange;
        private final EditText nextEditTextFieldId;

        /**
         * The arguments put the next box second and the first-focused box third.
         */
        PINTextWatcher(EditText currentEditTextFieldId, EditText nextEditTextFieldId, EditText editTextFieldToChange) {
            this.currentEditTextFieldId = currentEditTextFieldId;
            this.nextEditTextFieldId = nextEditTextFieldId;
            this.editTextFieldToChange = editTextFieldToChange;
        }

        @Override
        public void afterTextChanged(Editable arg0) {}

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,int after) {}

        @Override
        public void onTextChanged(CharSequence s, int start, int before,int count) {
            // A box holding one character advances focus. editTextFieldToChange is focused first
            // and nextEditTextFieldId last, so focus settles on the next box; for box 1 both are
            // box 2.
            if (currentEditTextFieldId.getText().length() == 1){
                editTextFieldToChange.requestFocus();
                nextEditTextFieldId.requestFocus();
                // All four boxes are joined on every single-character entry, so otpCode is set
                // only once no box is empty. For example, boxes filled with 1, 2, 3 and then 4
                // give 1234.
                StringBuilder otpBuilder = new StringBuilder();
                otpBuilder.append(binding.pinBox1.getText().toString());
                otpBuilder.append(binding.pinBox2.getText().toString());
                otpBuilder.append(binding.pinBox3.getText().toString());
                otpBuilder.append(binding.pinBox4.getText().toString());
                if (otpBuilder.toString().length() == 4)
                    otpCode = otpBuilder.toString();

            } else if (currentEditTextFieldId.getText().length() == 0) {
                // A box holding more than one character matches neither branch, and otpCode keeps
                // its previous value.
                otpCode = "";
            }
        }
    }

}

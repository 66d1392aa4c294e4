/*
 * Checks an e-mail address and posts it to servicer/forgotpassword. The submit button runs
 * validateFields, which either shows the first error on the field or calls APIForgotPassword. A
 * 200 reply shows the server message in a dialog that closes this screen. Any other reply shows
 * the message in a snackbar and keeps the screen open for another try. If the request throws
 * before it is sent, a dialog offers to retry with the same address.
 */
package com.veltemex.service.ui.activity;

import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.util.Patterns;
import android.view.View;

import com.veltemex.service.R;
import com.veltemex.service.databinding.ActivityForgotPasswordBinding;
import com.veltemex.service.retrofit.JSONCallback;
import com.veltemex.service.retrofit.Retrofit;
import com.veltemex.service.ui.BaseActivity;
import com.veltemex.service.utility.EditTextErrorResolver;
import com.veltemex.service.utility.MessageDialog;
import com.veltemex.service.utility.Validations;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * Asks the server to mail a new password, then returns to the login screen.
 */
public class ForgotPasswordActivity extends BaseActivity {

    /**
     * Binding for the layout; holds the e-mail field, its input layout and the submit button.
     */
    private ActivityForgotPasswordBinding mBinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinder = DataBindingUtil.setContentView(this, R.layout.activity_forgot_password);
        setupToolBarWithBackArrowBlack(mBinder.toolbarForgotPassword.toolbar, getString(R.string.forgot_password_title));
        mBinder.etEmailForgotPassword.addTextChangedListener(new EditTextErrorResolver(mBinder.etEmailForgotPassword, mBinder.tilEmailForgotPassword));
        mBinder.btnSubmitForgotPassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                validateFields();
            }
        });
    }

    /**
     * The address is trimmed before both checks, so leading or trailing spaces neither fail the
     * pattern nor reach the server. An empty value gets its own message before the format check
     * runs.
     */
    private void validateFields() {
        String email = mBinder.etEmailForgotPassword.getText().toString().trim();
        if (Validations.isEditTextEmpty(email)) {
            mBinder.tilEmailForgotPassword.setError(getResources().getString(R.string.v_email));
            mBinder.etEmailForgotPassword.requestFocus();
        } else if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            mBinder.tilEmailForgotPassword.setError(getString(R.string.validation_input_email_invalid));
            mBinder.etEmailForgotPassword.requestFocus();
        } else {
            APIForgotPassword(email);
        }
    }

    private void APIForgotPassword(final String email) {
        HashMap<String, String> map = new HashMap<>();
        map.put("email", email);
        try {
            // No session token header is set on this request; the e-mail address is the only
            // parameter.
            Retrofit.with(this)
                    .setAPI("servicer/forgotpassword")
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
                            // Compared as text; org.json gives "" for a missing code, which falls
                            // to the snackbar branch.
                            if (res.optString("code").equals("200")) {
                                // OK closes this screen, which leaves the login screen on top.
                                new MessageDialog(ForgotPasswordActivity.this)
                                        .setMessage(res.optString("message"))
                                        .cancelable(false)
                                        .setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.dismiss();
                                                // The dialog is not cancelable, so this button is
                                                // its only way out, and the screen always closes
                                                // after a success.
                                                finish();
                                            }
                                        }).show();
                            } else {
                                // The screen stays open with the entered address, so the user can
                                // correct it and submit again.
                                showSnackbar(mBinder.getRoot(), res.optString("message"), 0);
                            }
                        }
                    });
        } catch (Exception e) {
            // The progress indicator is hidden before the error dialog. Retry calls this method
            // again with the captured address.
            hideProgressBar();
            new MessageDialog(this)
                    .setMessage(e.getMessage())
                    .setPositiveButton(getString(R.string.retry), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            APIForgotPassword(email);
                        }
                    }).setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            }).show();
        }
    }
}

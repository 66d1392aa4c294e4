/*
 * Provides a change-password form. On the first view creation it attaches an EditTextErrorResolver
 * to each of the three fields and a button handler. The handler checks the trimmed old, new and
 * confirm values in that order before sending the request. The request posts the old and new
 * passwords with the session token. On success the session is cleared and a message dialog
 * appears; dismissing that dialog opens LoginActivity and finishes the current activity.
 */
package com.veltemex.service.ui.fragments;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.veltemex.service.R;
import com.veltemex.service.databinding.FragmentChangePasswordBinding;
import com.veltemex.service.databinding.PopupMessageBinding;
import com.veltemex.service.retrofit.JSONCallback;
import com.veltemex.service.retrofit.Retrofit;
import com.veltemex.service.ui.BaseFragment;
import com.veltemex.service.ui.activity.LoginActivity;
import com.veltemex.service.utility.EditTextErrorResolver;
import com.veltemex.service.utility.MessageDialog;
import com.veltemex.service.utility.Validations;

import java.util.HashMap;

import org.json.JSONObject;

public class FragmentChangePassword extends BaseFragment {

    private FragmentChangePasswordBinding mBinder;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // prepareUI runs only when the binding is first made, so listeners are not attached twice
        // on view recreation. The toolbar is set up on every call.
        if (mBinder == null) {
            mBinder = DataBindingUtil.inflate(inflater, R.layout.fragment_change_password, container, false);
            prepareUI();
        }

        setupToolBarWithBackArrowBlack(mBinder.toolbarFragmentChangePassword.toolbar);

        return mBinder.getRoot();
    }

    private void prepareUI() {
        mBinder.etOldPassChangePass.addTextChangedListener(new EditTextErrorResolver(mBinder.etOldPassChangePass, mBinder.tilOldPassChangePass));
        mBinder.etNewPassChangePass.addTextChangedListener(new EditTextErrorResolver(mBinder.etNewPassChangePass, mBinder.tilNewPassChangePass));
        mBinder.etConfirmPassChangePass.addTextChangedListener(new EditTextErrorResolver(mBinder.etConfirmPassChangePass, mBinder.tilConfirmPassChangePass));
        mBinder.btnChangePass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Values are trimmed, so leading and trailing spaces are neither counted nor sent.
                String pass = mBinder.etOldPassChangePass.getText().toString().trim();
                String newPass = mBinder.etNewPassChangePass.getText().toString().trim();
                String confirmPass = mBinder.etConfirmPassChangePass.getText().toString().trim();

                // Fields are checked top to bottom. The first failing field gets the error and the
                // focus, and later fields are not checked.
                if (Validations.isEditTextEmpty(pass)) {
                    mBinder.tilOldPassChangePass.setError(getResources().getString(R.string.v_old_password));
                    mBinder.etOldPassChangePass.requestFocus();
                } else {
                    // This passes when the length is 0 or at least 6, and the length-0 case is
                    // caught earlier by the empty check. A 5-character value falls to the
                    // v_valid_password error below, while a 6-character value passes.
                    if (!(pass.length() > 0 && pass.length() < 6)) {
                        if (Validations.isEditTextEmpty(newPass)) {
                            mBinder.tilNewPassChangePass.setError(getResources().getString(R.string.v_new_password));
                            mBinder.etNewPassChangePass.requestFocus();
                        } else if (!(newPass.length() > 0 && newPass.length() < 6)) {

                            if (Validations.isEditTextEmpty(confirmPass)) {
                                mBinder.tilConfirmPassChangePass.setError(getResources().getString(R.string.v_confirm_password));
                                mBinder.etConfirmPassChangePass.requestFocus();
                            } else if (!(confirmPass.length() > 0 && confirmPass.length() < 6)) {
                                // The comparison uses String.equals on the trimmed values, so it
                                // is case-sensitive.
                                if (newPass.equals(confirmPass)) {
                                    // The request reads the fields again from the views rather
                                    // than using these local values.
                                    APIChangePassword();
                                } else {
                                    mBinder.tilConfirmPassChangePass.setError(getResources().getString(R.string.v_match_password));
                                    mBinder.etConfirmPassChangePass.requestFocus();
                                }
                            } else {
                                mBinder.tilConfirmPassChangePass.setError(getResources().getString(R.string.v_valid_password));
                                mBinder.etConfirmPassChangePass.requestFocus();
                            }
                        } else {
                            mBinder.tilNewPassChangePass.setError(getResources().getString(R.string.v_valid_password));
                            mBinder.etNewPassChangePass.requestFocus();
                        }
                    } else {
                        mBinder.tilOldPassChangePass.setError(getResources().getString(R.string.v_valid_password));
                        mBinder.etOldPassChangePass.requestFocus();
                    }
                }
            }
        });
    }

    /**
     * Only the old and new passwords are sent; the confirm field is used just for the local match
     * check.
     */
    private void APIChangePassword() {

        HashMap<String, String> param = new HashMap<>();
        param.put("oldpassword", mBinder.etOldPassChangePass.getText().toString().trim());
        param.put("newpassword", mBinder.etNewPassChangePass.getText().toString().trim());

        try {
            Retrofit.with(mActivity) // get current context
                    .setAPI("servicer/changepassword")
                    .setParameters(param)
                    .setHeader(session.getToken())
                    .setCallBackListener(new JSONCallback(mActivity, showProgressBar()) {
                        @Override
                        protected void onError(int flag, String msg) {
                            hideProgressBar();
                            showToastLong(msg);
                        }

                        @Override
                        protected void onSuccess(int flag, JSONObject object) {
                            hideProgressBar();
                            // The session is cleared before the message is read, whatever the
                            // response contains.
                            session.clearSession();
                            try {
                                String msg = "";
                                if (object.has("message")) {
                                    msg = object.optString("message");
                                }
                                // Falls back to the local change_password_msg text when the
                                // response has no message or an empty one.
                                if (Validations.isEditTextEmpty(msg)) {
                                    msg = getString(R.string.change_password_msg);
                                }
                                showAlert(msg);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
        } catch (Exception e) {
            hideProgressBar();
            new MessageDialog(mActivity)
                    .setMessage(e.getMessage())
                    .setPositiveButton(getString(R.string.retry), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            // A retry reads the current field contents again, so edits made while
                            // the error dialog was open are sent.
                            APIChangePassword();
                        }
                    })
                    .setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    })
                    .show();
        }
    }

    /**
     * Shows a titled message card. Closing it, whether by the OK button or any other dismissal,
     * leads to the login screen.
     */
    private void showAlert(String message) {
        final Dialog dialog = new Dialog(mActivity, R.style.DialogAnimation);
        PopupMessageBinding popupBinding = DataBindingUtil.inflate(mActivity.getLayoutInflater(), R.layout.popup_message, null, false);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(popupBinding.getRoot());

        popupBinding.tvTitlePopupMsg.setText(R.string.message);
        popupBinding.cvPopupMessage.setCardBackgroundColor(ContextCompat.getColor(mActivity,R.color.appBlue));
        popupBinding.tvDescPopupMsg.setText(message);
        popupBinding.tvOKPopupMsg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // Navigation is placed in the dismiss listener rather than on OK, so every way of closing
        // the dialog reaches login.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                Intent signOut = new Intent(mActivity, LoginActivity.class);
                startActivity(signOut);
                // Finishing the activity removes the screen behind the dialog, so back does not
                // return to it.
                mActivity.finish();
            }
        });
        dialog.show();
    }
}

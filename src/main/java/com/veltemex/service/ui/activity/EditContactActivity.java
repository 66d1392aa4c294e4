/*
 * Lets the user correct the dial code and mobile number, then asks for a new OTP for them.
 * onCreate fills both fields from the session user, connects a country picker to the code field
 * and sends Save to validateFields. When the input is valid, validateFields calls APIResendOtp. A
 * successful reply updates the session token if one is returned, writes the number into the
 * session user and two stored keys, then replaces the OTP screen and closes this one. If the
 * request throws before it is sent, a dialog offers to repeat the same call with the same values.
 */
package com.veltemex.service.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.view.View;

import com.google.gson.Gson;
import com.mukesh.countrypicker.CountryPicker;
import com.mukesh.countrypicker.CountryPickerListener;
import com.veltemex.service.R;
import com.veltemex.service.databinding.ActivityEditContactBinding;
import com.veltemex.service.models.Token;
import com.veltemex.service.models.UserInfo;
import com.veltemex.service.retrofit.JSONCallback;
import com.veltemex.service.retrofit.Retrofit;
import com.veltemex.service.ui.BaseActivity;
import com.veltemex.service.utility.EditTextErrorResolver;
import com.veltemex.service.utility.MessageDialog;
import com.veltemex.service.utility.Validations;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * Changes the signed-up user's dial code and number from the OTP screen. The new number gets an
 * OTP through servicer/resendotp and is stored in the session user, which a fresh OTP screen shows.
 */
public class EditContactActivity extends BaseActivity {

    /**
     * Data-binding object for the layout; every view access in this class goes through it.
     */
    private ActivityEditContactBinding mBinder;
    /**
     * Created once in onCreate and kept so that the selection listener and the click handler share
     * one dialog instance.
     */
    private CountryPicker picker;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinder = DataBindingUtil.setContentView(this, R.layout.activity_edit_contact);
        setupToolBarWithBackArrowBlack(mBinder.toolbarEditContact.toolbar, getString(R.string.edit_contact_title));

        UserInfo user = session.getUser();
        // With no stored user, both fields stay empty and the user types both values.
        if (user != null) {
            mBinder.etCodeEditContact.setText(user.getCountryCode());
            mBinder.etContactNumberEditContact.setText(user.getContactNumber());
        }

        picker = CountryPicker.newInstance(getString(R.string.select_country));
        picker.setListener(new CountryPickerListener() {
            @Override
            public void onSelectCountry(String name, String code, String dialCode, int flagDrawableResID) {
                // Only the dial code is written into the field; the country name and ISO code
                // passed to the listener are not used.
                mBinder.etCodeEditContact.setText(dialCode);
                picker.dismiss();
            }
        });
        mBinder.etCodeEditContact.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FragmentManager fm = getSupportFragmentManager();
                // A second tap while the picker is showing finds the tagged fragment and does
                // nothing, so two dialogs cannot stack.
                if (fm.findFragmentByTag("COUNTRY_PICKER_CODE") == null) {
                    picker.show(fm, "COUNTRY_PICKER_CODE");
                }
            }
        });
        mBinder.etCodeEditContact.addTextChangedListener(new EditTextErrorResolver(mBinder.etCodeEditContact, mBinder.tilCodeEditContact));
        mBinder.etContactNumberEditContact.addTextChangedListener(new EditTextErrorResolver(mBinder.etContactNumberEditContact, mBinder.tilContactNumberEditContact));
        mBinder.btnSaveEditContact.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                validateFields();
            }
        });
    }

    /**
     * The checks run in order and stop at the first failure, so only one field shows an error and
     * takes focus at a time. Both values are trimmed first, so text made only of spaces counts as
     * empty.
     */
    private void validateFields() {
        String countryCode = mBinder.etCodeEditContact.getText().toString().trim();
        String contactNumber = mBinder.etContactNumberEditContact.getText().toString().trim();
        if (Validations.isEditTextEmpty(countryCode)) {
            mBinder.tilCodeEditContact.setError(getResources().getString(R.string.v_code));
            mBinder.etCodeEditContact.requestFocus();
        } else if (Validations.isEditTextEmpty(contactNumber)) {
            mBinder.tilContactNumberEditContact.setError(getResources().getString(R.string.v_mobile));
            mBinder.etContactNumberEditContact.requestFocus();
        } else if (contactNumber.length() < 8 || contactNumber.length() > 15) {
            // Length is counted on the trimmed number and must be 8 to 15 characters inclusive:
            // "1234567" (7) is rejected, "12345678" (8) passes, and a 16-digit number is rejected.
            mBinder.tilContactNumberEditContact.setError(getResources().getString(R.string.v_valid_mobile));
            mBinder.etContactNumberEditContact.requestFocus();
        } else {
            APIResendOtp(countryCode, contactNumber);
        }
    }

    /**
     * Both arguments are final because the callback and the retry dialog use them after this
     * method returns.
     */
    private void APIResendOtp(final String countryCode, final String contactNumber) {
        HashMap<String, String> params = new HashMap<>();
        params.put("user_mobile", contactNumber);
        params.put("country_code", countryCode);
        try {
            // The request is sent with the current session token as header; a token in the reply
            // replaces it below.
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
                        protected void onSuccess(int code, JSONObject res) {
                            hideProgressBar();
                            // org.json gives "" for a missing code and the text form of a numeric
                            // one, so both a string and a number 200 pass. Anything else shows the
                            // server message and leaves the session unchanged.
                            if (!res.optString("code").equals("200")) {
                                showSnackbar(mBinder.getRoot(), res.optString("message"), 0);
                                return;
                            }
                            if (res.optJSONObject("token") != null) {
                                session.setToken(new Gson().fromJson(res.optJSONObject("token").toString(), Token.class));
                            }
                            // A user object from the reply takes priority; otherwise the stored
                            // user is updated in place.
                            UserInfo user = res.optJSONObject("user_info") != null
                                    ? new Gson().fromJson(res.optJSONObject("user_info").toString(), UserInfo.class)
                                    : session.getUser();
                            // The OTP screen reads the number from the session user in onCreate.
                            user.setCountryCode(countryCode);
                            user.setContactNumber(contactNumber);
                            session.setUser(user);
                            // The same values are also kept under their own keys, next to the user
                            // object.
                            session.storeDataByKey("contact_no", contactNumber);
                            session.storeDataByKey("country_code", countryCode);
                            showToastLong(res.optString("message"));
                            // CLEAR_TOP without SINGLE_TOP drops the old OTP screen and makes a new one.
                            startActivity(new Intent(EditContactActivity.this, OTPVerificationActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                            // Closing this screen keeps it off the back stack behind the new OTP
                            // screen.
                            finish();
                        }
                    });
        } catch (Exception e) {
            // Reached when building or sending the request throws. The exception message is shown,
            // and Retry builds the request again from the start.
            hideProgressBar();
            new MessageDialog(this)
                    .setMessage(e.getMessage())
                    .setPositiveButton(getString(R.string.retry), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            APIResendOtp(countryCode, contactNumber);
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

/*
 * Shows a contact form that is filled in from the stored user, checks its fields in a fixed order
 * and posts them to the servicer/contactus endpoint. onCreateView inflates the binding once and
 * calls prepareUI. prepareUI sets a dial code from the device locale, wires the country picker and
 * click listener, and then lets setUserInfo overwrite fields from the session. Tapping send runs
 * validateFields, which stops at the first bad field and otherwise calls APIContactUs. That call
 * reads the same fields again and, on success, shows a toast and goes back.
 */
package com.veltemex.service.ui.fragments;

import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.mukesh.countrypicker.Country;
import com.mukesh.countrypicker.CountryPicker;
import com.mukesh.countrypicker.CountryPickerListener;
import com.veltemex.service.R;
import com.veltemex.service.databinding.FragmentContactUsBinding;
import com.veltemex.service.models.UserInfo;
import com.veltemex.service.retrofit.JSONCallback;
import com.veltemex.service.retrofit.Retrofit;
import com.veltemex.service.ui.BaseFragment;
import com.veltemex.service.ui.activity.MainActivity;
import com.veltemex.service.utility.EditTextErrorResolver;
import com.veltemex.service.utility.MessageDialog;
import com.veltemex.service.utility.Validations;

import java.util.HashMap;
import java.util.Locale;

import org.json.JSONObject;

public class FragmentContactUs extends BaseFragment {
    /**
     * Kept across view recreation so that onCreateView inflates and prepares the form only the
     * first time.
     */
    private FragmentContactUsBinding mBinder;
    /**
     * Created in prepareUI and shown from the click listener, so that listener must not fire
     * before prepareUI has run.
     */
    private CountryPicker picker;

    /**
     * Click listener for all views.
     */
    private View.OnClickListener myOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Both the send button and the country-code field use this one listener, so the view
            // id picks the action.
            switch (v.getId()) {
                case R.id.btnSendContactUs:
                    validateFields();
                    break;
                case R.id.etCodeContactUs: {
                    FragmentManager fragmentManager = getFragmentManager();
                    // The tag lookup stops a second picker dialog from being added if the field is
                    // tapped again while one is already open.
                    if (fragmentManager.findFragmentByTag("COUNTRY_PICKER_CODE") == null) {
                        picker.show(fragmentManager, "COUNTRY_PICKER_CODE");
                    }
                    break;
                }
            }
        }
    };


    /**
     * Contact us API Hit
     * servicer/contactus
     */
    private void APIContactUs() {
        // Values are trimmed here just as in validateFields, so the fields that passed validation
        // are the ones that are sent.
        HashMap<String, String> map = new HashMap<>();
        map.put("name", mBinder.etNameContactUs.getText().toString().trim());
        map.put("email", mBinder.etEmailContactUs.getText().toString().trim());
        map.put("country_code", mBinder.etCodeContactUs.getText().toString().trim());
        map.put("contact_no", mBinder.etContactNumberContactUs.getText().toString().trim());
        map.put("subject", mBinder.etSubjectContactUs.getText().toString().trim());
        map.put("comments", mBinder.etCommentContactUs.getText().toString().trim());
        try {
            Retrofit.with(mActivity)
                    .setAPI("servicer/contactus")
                    .setParameters(map)
                    .setHeader(session.getToken())
                    .setCallBackListener(new JSONCallback(mActivity, showProgressBar()) {
                        @Override
                        protected void onError(int code, String message) {
                            hideProgressBar();
                            showToastLong(message);
                        }

                        @Override
                        protected void onSuccess(int code, JSONObject resObj) {
                            hideProgressBar();
                            try {
                                String message = "";

                                // The server message is used when it is present; a missing or
                                // empty message falls back to the fixed text below.
                                if (resObj.has("message")) {
                                    message = resObj.optString("message");
                                }

                                if (Validations.isEditTextEmpty(message)) {
                                    message = "Feedback sent";
                                }
                                showToastShort(message);
                                ((MainActivity) mActivity).onBackPressed();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
        } catch (Exception uee) {
            hideProgressBar();
            new MessageDialog(mActivity)
                    .setMessage(uee.getMessage())
                    .setPositiveButton(getString(R.string.retry), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            // Retry calls this method again, which rereads the current field
                            // values rather than reusing the earlier map.
                            APIContactUs();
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


    /*
     * UI setup and initialisation
     * */
    private void prepareUI() {
        //code country picker setup start
        try {
            // The default dial code comes from the device locale, and any failure just leaves the
            // field as it is.
            Country maDefaultCountry = Country.getCountryByLocale(Locale.getDefault());
            String dialCode = maDefaultCountry.getDialCode();
            mBinder.etCodeContactUs.setText(dialCode);
        } catch (Exception e) {
            e.printStackTrace();
        }
        picker = CountryPicker.newInstance(getString(R.string.select_country));
        picker.setListener(new CountryPickerListener() {
            @Override
            public void onSelectCountry(String name, String code, String dialCode, int flagDrawableResID) {
                mBinder.etCodeContactUs.setText(dialCode);
                picker.dismiss();
            }
        });

        //code country picker setup end
        mBinder.btnSendContactUs.setOnClickListener(myOnClickListener);
        mBinder.etCodeContactUs.setOnClickListener(myOnClickListener);
        mBinder.etNameContactUs.addTextChangedListener(new EditTextErrorResolver(mBinder.etNameContactUs, mBinder.tilNameContactUs));
        mBinder.etContactNumberContactUs.addTextChangedListener(new EditTextErrorResolver(mBinder.etContactNumberContactUs, mBinder.tilContactNumberContactUs));
        mBinder.etEmailContactUs.addTextChangedListener(new EditTextErrorResolver(mBinder.etEmailContactUs, mBinder.tilEmailContactUs));
        mBinder.etCodeContactUs.addTextChangedListener(new EditTextErrorResolver(mBinder.etCodeContactUs, mBinder.tilCodeContactUs));
        mBinder.etSubjectContactUs.addTextChangedListener(new EditTextErrorResolver(mBinder.etSubjectContactUs, mBinder.tilSubjectContactUs));
        mBinder.etCommentContactUs.addTextChangedListener(new EditTextErrorResolver(mBinder.etCommentContactUs, mBinder.tilCommentContactUs));
        // Runs last so that a saved user's country code replaces the locale default set above.
        setUserInfo();
    }

    private void setUserInfo() {
        UserInfo userInfo = session.getUser();
        if (userInfo != null) {
            mBinder.etNameContactUs.setText(userInfo.getFullName());
            // An empty saved code is skipped, so the locale or picker value stays in the field.
            if (!session.getUser().getCountryCode().equals("")) {
                mBinder.etCodeContactUs.setText(userInfo.getCountryCode());
            }
            mBinder.etEmailContactUs.setText(userInfo.getEmail());
            mBinder.etContactNumberContactUs.setText(userInfo.getContactNumber());
        }
    }

    /*
       * Fields validation of the contact form like email format, blank fields etc
       * */
    private void validateFields() {
        String name = mBinder.etNameContactUs.getText().toString().trim();
        String email = mBinder.etEmailContactUs.getText().toString().trim();
        String code = mBinder.etCodeContactUs.getText().toString().trim();
        String contact = mBinder.etContactNumberContactUs.getText().toString().trim();
        String subject = mBinder.etSubjectContactUs.getText().toString().trim();
        String comment = mBinder.etCommentContactUs.getText().toString().trim();

        if (Validations.isEditTextEmpty(name)) {
            mBinder.tilNameContactUs.setError(getResources().getString(R.string.v_name));
            mBinder.etNameContactUs.requestFocus();
            return;
        }

        if (Validations.isEditTextEmpty(email)) {
            mBinder.tilEmailContactUs.setError(getResources().getString(R.string.v_email));
            mBinder.etEmailContactUs.requestFocus();
            return;
        }

        // The email is matched against the platform's email pattern only after the empty check has
        // passed.
        if (!Patterns.EMAIL_ADDRESS.matcher(mBinder.etEmailContactUs.getText().toString().trim()).matches()) {
            mBinder.tilEmailContactUs.setError(getString(R.string.validation_input_email_invalid));
            mBinder.etEmailContactUs.requestFocus();
            return;
        }

        if (Validations.isEditTextEmpty(code)) {
            mBinder
                    .tilCodeContactUs.setError(getResources().getString(R.string.v_code));
            mBinder.etCodeContactUs.requestFocus();
            return;
        }

        if (Validations.isEditTextEmpty(contact)) {
            mBinder.tilContactNumberContactUs.setError(getResources().getString(R.string.v_mobile));
            mBinder.etContactNumberContactUs.requestFocus();
            return;
        }
        // The length counts characters after trimming. For example, "1234567" (7) is rejected,
        // while "12345678" (8) up to 15 characters passes.
        if (contact.length() < 8 || contact.length() > 15) {
            mBinder.tilContactNumberContactUs.setError(getResources().getString(R.string.v_valid_mobile));
            mBinder.etContactNumberContactUs.requestFocus();
            return;
        }

        if (Validations.isEditTextEmpty(subject)) {
            mBinder.tilSubjectContactUs.setError(getResources().getString(R.string.v_subject));
            mBinder.etSubjectContactUs.requestFocus();
            return;
        }

        if (Validations.isEditTextEmpty(comment)) {
            mBinder.tilCommentContactUs.setError(getResources().getString(R.string.v_comment));
            mBinder.etCommentContactUs.requestFocus();
            return;
        }

        APIContactUs();
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // On later calls the existing binding is reused, so the typed text survives returning to
        // this fragment.
        if (mBinder == null) {
            mBinder = DataBindingUtil.inflate(inflater, R.layout.fragment_contact_us, container, false);

            /*
             * UI setup and initialisation
             * */
            prepareUI();

        }

        // The toolbar and options menu are set up on every call, unlike the one-time form
        // preparation.
        setupToolBarWithBackArrowBlack(mBinder.toolbar.toolbar);
        setHasOptionsMenu(true);

        return mBinder.getRoot();
    }
}

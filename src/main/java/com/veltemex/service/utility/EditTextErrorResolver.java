/*
 * TextWatcher that clears a TextInputLayout's error once the watched text changes. Added to an
 * EditText with addTextChangedListener, it makes an error shown by validation disappear on the
 * next edit.
 */
package com.veltemex.service.utility;

import android.support.design.widget.TextInputLayout;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * Clears the layout's error as soon as the text changes.
 */
public class EditTextErrorResolver implements TextWatcher {

    private final TextInputLayout textInputLayout;

    public EditTextErrorResolver(EditText editText, TextInputLayout textInputLayout) {
        this.textInputLayout = textInputLayout;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Acts only while an error is set, so ordinary typing changes nothing. Disabling the error
        // also drops the space TextInputLayout keeps for the error text.
        if (textInputLayout != null && textInputLayout.getError() != null) {
            textInputLayout.setError(null);
            textInputLayout.setErrorEnabled(false);
        }
    }
}

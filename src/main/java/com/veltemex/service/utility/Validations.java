package com.veltemex.service.utility;

import android.widget.EditText;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class Validations {

    /**
     * True for null, or for text that is empty once trimmed.
     */
    public static boolean isEditTextEmpty(String text) {
        return text == null || text.trim().isEmpty();
    }

    public static boolean isEditTextEmpty(EditText editText) {
        return editText == null || isEditTextEmpty(editText.getText().toString());
    }

    /**
     * Values below 10^12 are taken as seconds, larger ones as milliseconds, as in TimeStamp.
     */
    public static String getDateFromTimestamp(long timestamp, String pattern) {
        long millis = timestamp < 1000000000000L ? timestamp * 1000 : timestamp;
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(millis));
    }
}

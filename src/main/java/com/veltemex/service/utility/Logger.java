/*
 * Thin wrapper over android.util.Log with a default tag "Logger"; String.valueOf turns a null
 * message into the text "null" before it reaches Log.
 */
package com.veltemex.service.utility;

import android.util.Log;

public class Logger {

    private static final String TAG = "Logger";

    public static void v(String message) {
        v(TAG, message);
    }

    public static void v(String tag, String message) {
        Log.v(tag, String.valueOf(message));
    }

    public static void e(String message) {
        e(TAG, message);
    }

    public static void e(String tag, String message) {
        Log.e(tag, String.valueOf(message));
    }

    public static void i(String tag, String message) {
        Log.i(tag, String.valueOf(message));
    }
}

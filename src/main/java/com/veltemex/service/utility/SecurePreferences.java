/*
 * Wraps a private SharedPreferences file with string, boolean and int getters and setters. Each
 * setter opens its own editor and applies it, which updates memory at once and writes to disk in
 * the background. getInstance returns a new wrapper on every call, and wrappers given the same
 * name read the same file.
 */
package com.veltemex.service.utility;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SessionManager's store: SharedPreferences of the given name. Every write is applied at once,
 * so commit() only flushes what is already stored.
 */
public class SecurePreferences {

    private final SharedPreferences preferences;

    private SecurePreferences(Context context, String name) {
        // Using the application context keeps the wrapper from holding on to an Activity.
        preferences = context.getApplicationContext().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public static SecurePreferences getInstance(Context context, String name) {
        return new SecurePreferences(context, name);
    }

    public boolean containsKey(String key) {
        return preferences.contains(key);
    }

    public String getString(String key, String defValue) {
        return preferences.getString(key, defValue);
    }

    public void putString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    public void clear() {
        preferences.edit().clear().apply();
    }

    public void commit() {
        preferences.edit().commit();
    }

    public void remove(String key) {
        preferences.edit().remove(key).apply();
    }

    public boolean getBoolean(String key, boolean defValue) {
        return preferences.getBoolean(key, defValue);
    }

    public void putBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    public void putInt(String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }

    public int getInt(String key, int defValue) {
        return preferences.getInt(key, defValue);
    }
}

package com.veltemex.service.utility;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SessionManager's store: SharedPreferences of the given name. Every write is applied at once,
 * so a() (commit) only flushes what is already stored.
 */
public class SecurePreferences {

    private final SharedPreferences preferences;

    private SecurePreferences(Context context, String name) {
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

    /**
     * commit
     */
    public void a() {
        preferences.edit().commit();
    }

    /**
     * remove
     */
    public void a(String key) {
        preferences.edit().remove(key).apply();
    }

    /**
     * getBoolean
     */
    public boolean a(String key, boolean defValue) {
        return preferences.getBoolean(key, defValue);
    }

    /**
     * putBoolean
     */
    public void a(String key, Boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    /**
     * putInt
     */
    public void a(String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }

    /**
     * getInt
     */
    public int b(String key, int defValue) {
        return preferences.getInt(key, defValue);
    }
}

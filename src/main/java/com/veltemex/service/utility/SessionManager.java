/*
 * Keeps the app's login session and cached data in SecurePreferences, in a store named after the
 * app_name string. Plain values go in under caller-given keys, while the token, user, salon and
 * home summary objects are stored as Gson JSON strings and parsed again on every read. Each
 * storeDataByKey overload and object setter commits at once. clearSession wipes every key, and its
 * overload that takes a Context also opens a given screen.
 */
package com.veltemex.service.utility;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.google.gson.Gson;
import com.veltemex.service.R;
import com.veltemex.service.models.HomeSummaryModel;
import com.veltemex.service.models.SalonInfo;
import com.veltemex.service.models.Token;
import com.veltemex.service.models.UserInfo;

public class SessionManager {
  public static final String KEY_CONTACT_NO = "contact_no";
  public static final String KEY_COUNTRY_CODE = "country_code";
  public static final String KEY_CURRANCY_SYMBOL = "currancy_symbol";
  public static final String KEY_FACEBOOK_VERIFIED = "is_facebook_verified";
  public static final String KEY_GOOGLE_VERIFIED = "is_google_verified";
  public static final String KEY_IS_ADMIN_VERIFIED = "is_admin_verified";
  public static final String KEY_IS_EMAIL_VERIFIED = "is_email_verified";
  public static final String KEY_IS_FREE = "is_free";
  public static final String KEY_IS_SUBSCRIBE = "is_subscribe";
  public static final String KEY_IS_SUBSCRIPTION = "is_subscription";
  public static final String KEY_IS_SUBSCRIPTION_REQUIRED = "is_subscription_required";
  public static final String KEY_RATE_POP_UP = "rate_pop_up";
  public static final String KEY_SEOCIAL_ID = "social_id";
  public static final String KEY_SEOCIAL_IMAGE = "social_image";
  public static final String KEY_SEOCIAL_LOGIN_TYPE = "social_type";
  public static final String KEY_SOCIAL_EMAIL = "social_email";
  public static final String KEY_SOCIAL_NAME = "social_name";
  public static final String KEY_TWITTER_VERIFIED = "is_twitter_verified";

  public static final String DEVICE_ID = "device_id";
  public static final String IS_LOGIN = "isLogin";
  public static final String IS_SOCIAL = "isSocial";
  public static final String IS_MERGE = "isMerge";
  private static final String KEY_TOKEN = "token";
  private static final String KEY_USER_INFO = "userInfo";
  private static final String KEY_SALON_INFO = "salonInfo";
  private static final String KEY_HOME_SUMMARY = "homeSummary";
  public static final String IS_TOKEN_REGISTERED = "is_token_register";

  private SecurePreferences pref;


  public SessionManager(Context context) {
    String PREF_NAME = context.getResources().getString(R.string.app_name);
    pref = SecurePreferences.getInstance(context, PREF_NAME);
  }

  public void clearSession() {
    pref.clear();
    pref.commit();
  }

  /**
   * Clears only when a token is stored; with no token, nothing happens. The Activity cast comes
   * first, so a non-Activity context throws, and the catch still clears the store but opens no
   * screen.
   */
  public void clearSession(Context context, Class<?> cls) {
    try {
      Activity activity = (Activity) context;
      if (getToken() != null) {
        pref.clear();
        pref.commit();
        if (context != null) {
          // CLEAR_TOP with NEW_TASK starts cls and drops any activities above it in its task.
          // finish() then closes the calling activity.
          Intent intent = new Intent(new Intent(context, cls));
          intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
          intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
          context.startActivity(intent);
          activity.finish();
        }
      }
    } catch (Exception e) {
      pref.clear();
      pref.commit();
    }
  }


  public boolean contains(String key) {
    return pref.containsKey(key);
  }

  /**
   * containsKey is checked first, so an absent key returns dfValue straight away; the boolean and
   * String overloads follow the same pattern.
   */
  public int getDataByKey(String key, int dfValue) {
    if (pref.containsKey(key))
      return pref.getInt(key, dfValue);
    else
      return dfValue;
  }

  public Boolean getDataByKey(String key, boolean dfValue) {
    if (pref.containsKey(key))
      return pref.getBoolean(key, dfValue);
    else
      return dfValue;
  }

  /**
   * An absent key gives the empty string, not null.
   */
  public String getDataByKey(String key) {
    return getDataByKey(key, "");
  }

  public String getDataByKey(String key, String dfValue) {
    if (pref.containsKey(key)) {
      return pref.getString(key, dfValue);
    }
    return dfValue;
  }

  public boolean getFlagFromKey(String key) {
    return pref.containsKey(key) && pref.getBoolean(key, false);
  }

  public HomeSummaryModel getHomeSummary() {
    // Gson returns null for an empty string, so this getter and the other object getters give null
    // when nothing was stored.
    HomeSummaryModel homeSummary = new Gson().fromJson(getDataByKey(KEY_HOME_SUMMARY, ""), HomeSummaryModel.class);
    return homeSummary;
  }

  /**
   * Defaults to 1 when no value has been stored.
   */
  public int getRatePopUpValue() {
    return pref.getInt(KEY_RATE_POP_UP, 1);
  }

  public SalonInfo getSalonInfo() {
    SalonInfo salonInfo = new Gson().fromJson(getDataByKey(KEY_SALON_INFO, ""), SalonInfo.class);
    return salonInfo;
  }

  /**
   * Returns the two token parts joined by one space; a bearer part "Bearer" with token "abc" gives
   * "Bearer abc". It returns null when no token is stored or its token value is null, and
   * clearSession(Context, Class) reads that null as having no session.
   */
  public String getToken() {
    Token token = new Gson().fromJson(getDataByKey(KEY_TOKEN, ""), Token.class);
    if (token != null && token.getToken() != null) {
      return String.format("%s %s", token.getBearer(), token.getToken());
    }
    return null;
  }

  public UserInfo getUser() {
    UserInfo userInfo = new Gson().fromJson(getDataByKey(KEY_USER_INFO, ""), UserInfo.class);
    return userInfo;
  }

  /**
   * True only when IS_LOGIN was stored as true; an absent key counts as logged out.
   */
  public boolean isLoggedIn() {
    return pref.containsKey(IS_LOGIN) && pref.getBoolean(IS_LOGIN, false);
  }

  public void remove(String key) {
    pref.remove(key);
  }

  public void setFlagFromKey(String key, boolean value) {
    pref.putBoolean(key, value);
  }

  public void setHomeSummary(HomeSummaryModel json) {
    String jsonStr = new Gson().toJson(json);
    pref.putString(KEY_HOME_SUMMARY, jsonStr);
    pref.commit();
  }

  public void setRatePopUpValue(int value) {
    pref.putInt(KEY_RATE_POP_UP, value);
  }

  public void setSalonInfo(SalonInfo json) {
    String jsonStr = new Gson().toJson(json);
    pref.putString(KEY_SALON_INFO, jsonStr);
    pref.commit();
  }

  public void setToken(Token json) {
    String jsonStr = new Gson().toJson(json);
    pref.putString(KEY_TOKEN, jsonStr);
    pref.commit();
  }

  public void setUser(UserInfo json) {
    String jsonStr = new Gson().toJson(json);
    pref.putString(KEY_USER_INFO, jsonStr);
    pref.commit();
  }

  public void storeDataByKey(String key, int value) {
    pref.putInt(key, value);
    pref.commit();
  }

  public void storeDataByKey(String key, String value) {
    pref.putString(key, value);
    pref.commit();
  }

  public void storeDataByKey(String key, boolean value) {
    pref.putBoolean(key, value);
    pref.commit();
  }
}

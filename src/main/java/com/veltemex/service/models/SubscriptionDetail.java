/*
 * Holds one subscription plan as Gson reads it from JSON: plan id, name, amount, duration, start
 * and end dates, user type and an auto-renew flag, plus a server_time value. The dates and server
 * time are boxed Longs, so missing keys leave them null. Amount, duration and the flag are strings
 * kept exactly as sent. The accessors only read or replace fields.
 */
package com.veltemex.service.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SubscriptionDetail {


    @SerializedName("plan_id")
    @Expose
    private String plan_id;

    /**
     * A boxed Long, so unboxing it after a missing server_time key throws NullPointerException.
     */
    @SerializedName("server_time")
    @Expose
    private Long serverTime;

    /**
     * The field plan_type is bound to the JSON key plan_name and is reached through getPlan_type
     * and setPlan_type.
     */
    @SerializedName("plan_name")
    @Expose
    private String plan_type;

    /**
     * The amount is a String, so numeric use requires parsing and any currency formatting passes
     * through untouched.
     */
    @SerializedName("amount")
    @Expose
    private String plan_amount;

    @SerializedName("duration")
    @Expose
    private String plan_duration;

    /**
     * Both plan dates are boxed Longs, each null on its own if its key is missing.
     */
    @SerializedName("plan_start_date")
    @Expose
    private Long plan_start_date;


    @SerializedName("plan_end_date")
    @Expose
    private Long plan_end_date;


    @SerializedName("user_type")
    @Expose
    private String userType;


    /**
     * The flag is a String, so callers compare it to the server's literal values rather than to a
     * boolean.
     */
    @SerializedName("is_plan_auto_renew")
    @Expose
    private String is_plan_auto_renew;

    public String getIs_plan_auto_renew() {
        return is_plan_auto_renew;
    }

    public String getPlan_amount() {
        return plan_amount;
    }

    public String getPlan_duration() {
        return plan_duration;
    }

    /**
     * Compare Long results with equals or after unboxing, since == on two Long objects compares
     * identity once values leave the cached range of -128 to 127.
     */
    public Long getPlan_end_date() {
        return plan_end_date;
    }

    public String getPlan_id() {
        return plan_id;
    }

    public Long getPlan_start_date() {
        return plan_start_date;
    }

    public String getPlan_type() {
        return plan_type;
    }

    public Long getServerTime() {
        return serverTime;
    }

    public String getUserType() {
        return userType;
    }

    public void setIs_plan_auto_renew(String is_plan_auto_renew) {
        this.is_plan_auto_renew = is_plan_auto_renew;
    }

    public void setPlan_amount(String plan_amount) {
        this.plan_amount = plan_amount;
    }

    public void setPlan_duration(String plan_duration) {
        this.plan_duration = plan_duration;
    }

    public void setPlan_end_date(Long plan_end_date) {
        this.plan_end_date = plan_end_date;
    }

    public void setPlan_id(String plan_id) {
        this.plan_id = plan_id;
    }

    public void setPlan_start_date(Long plan_start_date) {
        this.plan_start_date = plan_start_date;
    }

    public void setPlan_type(String plan_type) {
        this.plan_type = plan_type;
    }

    public void setServerTime(Long serverTime) {
        this.serverTime = serverTime;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }
}

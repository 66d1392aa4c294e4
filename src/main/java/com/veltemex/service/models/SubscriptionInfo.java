/*
 * Holds one subscription record as Gson reads it from JSON: amount, duration, plan id and name, a
 * renewal flag, server time and several dates. Some dates are Longs (subscription_date,
 * expiry_date) and others are Strings (start_date, expire_date). The keys expiry_date and
 * expire_date map to separate fields with separate accessors. Two fields are declared after the
 * methods, and Gson maps them the same way.
 */
package com.veltemex.service.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SubscriptionInfo {

    @SerializedName("amount")
    @Expose
    private String amount;

    /**
     * A boxed Long; a missing server_time key leaves it null.
     */
    @SerializedName("server_time")
    @Expose
    private Long serverTime;


    @SerializedName("duration")
    @Expose
    private String duration;

    @SerializedName("subscription_date")
    @Expose
    private Long subscription_date;

    @SerializedName("plan_id")
    @Expose
    private String plan_id;

    /**
     * A String, unlike the Long subscription_date, so the two cannot be compared without
     * converting one.
     */
    @SerializedName("start_date")
    @Expose
    private String startDate;

    /**
     * A Long bound to expiry_date, read through getExpiry_date. The String bound to expire_date is
     * read through getExpireDate instead.
     */
    @SerializedName("expiry_date")
    @Expose
    private Long expiry_date;

    /**
     * The renewal flag is a raw String.
     */
    @SerializedName("is_renew")
    @Expose
    private String is_renew;

    public String getAmount() {
        return amount;
    }

    public String getDuration() {
        return duration;
    }

    /**
     * Reads expireDate, which is declared near the end of the class and bound to the key
     * expire_date.
     */
    public String getExpireDate() {
        return expireDate;
    }

    public Long getExpiry_date() {
        return expiry_date;
    }

    public String getIs_renew() {
        return is_renew;
    }

    public String getPlan_id() {
        return plan_id;
    }

    /**
     * Reads plan_name, which is declared after the methods.
     */
    public String getPlan_name() {
        return plan_name;
    }

    public Long getServerTime() {
        return serverTime;
    }

    public String getStartDate() {
        return startDate;
    }

    public Long getSubscription_date() {
        return subscription_date;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public void setExpireDate(String expireDate) {
        this.expireDate = expireDate;
    }

    public void setExpiry_date(Long expiry_date) {
        this.expiry_date = expiry_date;
    }

    public void setIs_renew(String is_renew) {
        this.is_renew = is_renew;
    }

    public void setPlan_id(String plan_id) {
        this.plan_id = plan_id;
    }

    public void setPlan_name(String plan_name) {
        this.plan_name = plan_name;
    }

    public void setServerTime(Long serverTime) {
        this.serverTime = serverTime;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public void setSubscription_date(Long subscription_date) {
        this.subscription_date = subscription_date;
    }

    /**
     * Java allows fields anywhere in a class body, so this one is mapped and serialized like those
     * declared at the top.
     */
    @SerializedName("expire_date")
    @Expose
    private String expireDate;


    @SerializedName("plan_name")
    @Expose
    private String plan_name;

}

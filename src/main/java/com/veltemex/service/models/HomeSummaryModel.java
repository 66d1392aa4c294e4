/*
 * Holds the counts and account flags returned for a home summary, read by Gson into String fields.
 * Four flag fields come first and four counters follow. The counters are strings too, so callers
 * parse them before doing arithmetic.
 */
package com.veltemex.service.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class HomeSummaryModel {
    @SerializedName("is_admin_verified")
    private String isAdminVerified;

    @SerializedName("is_free")
    private String isFree;

    @SerializedName("is_subscribe ")
    private String isSubscribe;

    @SerializedName("is_subscriptionCompleted")
    private String isSubscriptionCompleted;

    /**
     * Each counter is a String such as "3", so Integer.parseInt is needed before summing; a
     * missing key leaves the counter null.
     */
    @SerializedName("today_bookings")
    @Expose
    private String today_bookings;

    @SerializedName("today_orders")
    @Expose
    private String today_orders;

    @SerializedName("total_products")
    @Expose
    private String total_products;

    @SerializedName("total_services")
    @Expose
    private String total_services;


    public String getIsAdminVerified() {
        return isAdminVerified;
    }

    public String getIsFree() {
        return isFree;
    }

    public String getIsSubscribe() {
        return isSubscribe;
    }

    public String getIsSubscriptionCompleted() {
        return isSubscriptionCompleted;
    }

    public String getToday_bookings() {
        return today_bookings;
    }

    public String getToday_orders() {
        return today_orders;
    }

    public String getTotal_products() {
        return total_products;
    }

    public String getTotal_services() {
        return total_services;
    }

    public void setIsAdminVerified(String isAdminVerified) {
        this.isAdminVerified = isAdminVerified;
    }

    public void setIsFree(String isFree) {
        this.isFree = isFree;
    }

    public void setIsSubscribe(String isSubscribe) {
        this.isSubscribe = isSubscribe;
    }

    public void setIsSubscriptionCompleted(String isSubscriptionCompleted) {
        this.isSubscriptionCompleted = isSubscriptionCompleted;
    }

    public void setToday_bookings(String today_bookings) {
        this.today_bookings = today_bookings;
    }

    public void setToday_orders(String today_orders) {
        this.today_orders = today_orders;
    }

    public void setTotal_products(String total_products) {
        this.total_products = total_products;
    }

    public void setTotal_services(String total_services) {
        this.total_services = total_services;
    }
}

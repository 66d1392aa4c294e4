/*
 * Wraps the subscription_detail JSON array so Gson can parse it into a list of SubscriptionInfo.
 * The list is null when the key is absent, and the getter returns the stored reference itself.
 */
package com.veltemex.service.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SubscriptionInfoArray {


    @SerializedName("subscription_detail")
    @Expose
    private List<SubscriptionInfo> subscription_detail;

    public List<SubscriptionInfo> getSubscription_detail() {
        return subscription_detail;
    }

    public void setSubscription_detail(List<SubscriptionInfo> subscription_detail) {
        this.subscription_detail = subscription_detail;
    }
}

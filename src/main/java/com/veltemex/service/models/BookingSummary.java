/*
 * Carries a booking's money figures as Gson reads them; every value stays a String as sent, so
 * nothing here adds them up or checks that the grand total matches the parts.
 */
package com.veltemex.service.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BookingSummary {

    @SerializedName("refund_amount")
    @Expose
    private String refundAmount;

    @SerializedName("cancel_fee")
    @Expose
    private String cancelFee;

    @SerializedName("reschedule_fee")
    @Expose
    private String rescheduleFee;

    @SerializedName("subtotal")
    @Expose
    private String subtotal;

    @SerializedName("promotional_offer")
    @Expose
    private String promotional_offer;

    @SerializedName("point_redeeme")
    @Expose
    private String point_redeeme;

    @SerializedName("grand_total")
    @Expose
    private String grand_total;

    public String getRefundAmount() {
        return refundAmount;
    }

    public String getCancelFee() {
        return cancelFee;
    }

    public String getRescheduleFee() {
        return rescheduleFee;
    }

    public String getSubtotal() {
        return subtotal;
    }

    public String getPromotional_offer() {
        return promotional_offer;
    }

    public String getPoint_redeeme() {
        return point_redeeme;
    }

    public String getGrand_total() {
        return grand_total;
    }
}

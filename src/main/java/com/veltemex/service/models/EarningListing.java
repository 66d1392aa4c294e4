/*
 * Carries one earning record. It is built either by Gson from the id, date, payment_type, price,
 * status and cancelFee keys or by the six-argument constructor, which takes the fields in that
 * same order. The no-argument constructor is the one Gson calls before filling fields. date is the
 * only numeric field; price and cancelFee stay as strings.
 */
package com.veltemex.service.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class EarningListing {

    @SerializedName("id")
    @Expose
    private String id;

    /**
     * A boxed Long, so a missing or null date leaves it null, and unboxing it to long then throws
     * NullPointerException.
     */
    @SerializedName("date")
    @Expose
    private Long date;

    @SerializedName("payment_type")
    @Expose
    private String payment_type;

    @SerializedName("price")
    @Expose
    private String price;

    @SerializedName("status")
    @Expose
    private String status;

    @SerializedName("cancelFee")
    @Expose
    private String cancelFee;

    public EarningListing() {
    }

    /**
     * After date come four String parameters in a row, so swapping any of them compiles without
     * error and silently stores values in the wrong fields.
     */
    public EarningListing(String id, Long date, String payment_type, String price, String status, String cancelFee) {
        this.id = id;
        this.date = date;
        this.payment_type = payment_type;
        this.price = price;
        this.status = status;
        this.cancelFee = cancelFee;
    }

    public String getCancelFee() {
        return cancelFee;
    }

    public Long getDate() {
        return date;
    }

    public String getId() {
        return id;
    }

    public String getPayment_type() {
        return payment_type;
    }

    public String getPrice() {
        return price;
    }


    public String getStatus() {
        return status;
    }

    public void setCancelFee(String cancelFee) {
        this.cancelFee = cancelFee;
    }

    public void setDate(Long date) {
        this.date = date;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setPayment_type(String payment_type) {
        this.payment_type = payment_type;
    }

    public void setPrice(String price) {
        this.price = price;
    }


    public void setStatus(String status) {
        this.status = status;
    }

}

/*
 * Holds one booking as Gson reads it from a JSON object, with the snake_case keys given by
 * @SerializedName and getters but no setters or checks. Every field except booking_datetime is a
 * String, so counts, prices, durations and fees reach callers as text and must be parsed before
 * any arithmetic.
 */
package com.veltemex.service.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BookingInfo {

    @SerializedName("booking_id")
    @Expose
    private String booking_id;

    @SerializedName("customer_name")
    @Expose
    private String customer_name;

    @SerializedName("currency_symbol")
    @Expose
    private String currency_symbol;

    @SerializedName("no_of_servicebooked")
    @Expose
    private String no_of_servicebooked;

    @SerializedName("booking_time")
    @Expose
    private String booking_time;

    @SerializedName("duration")
    @Expose
    private String duration;

    @SerializedName("payment_type")
    @Expose
    private String payment_type;

    @SerializedName("booking_price")
    @Expose
    private String booking_price;

    /**
     * Boxed Long, so a missing or null booking_datetime key leaves it null rather than 0, and
     * unboxing it without a check would throw.
     */
    @SerializedName("booking_datetime")
    @Expose
    private Long booking_datetime;

    /**
     * From here on the field names differ from the keys; renaming a field is harmless, but the key
     * string must match the server's JSON.
     */
    @SerializedName("booking_status")
    @Expose
    private String bookingStatus;

    @SerializedName("service_type")
    @Expose
    private String serviceType;

    @SerializedName("cancel_fee")
    @Expose
    private String cancelFee;

    public String getBooking_id() {
        return booking_id;
    }

    public String getCustomer_name() {
        return customer_name;
    }

    public String getCurrency_symbol() {
        return currency_symbol;
    }

    public String getNo_of_servicebooked() {
        return no_of_servicebooked;
    }

    public String getBooking_time() {
        return booking_time;
    }

    public String getDuration() {
        return duration;
    }

    public String getPayment_type() {
        return payment_type;
    }

    public String getBooking_price() {
        return booking_price;
    }

    public Long getBooking_datetime() {
        return booking_datetime;
    }

    public String getBookingStatus() {
        return bookingStatus;
    }

    public String getServiceType() {
        return serviceType;
    }

    public String getCancelFee() {
        return cancelFee;
    }
}

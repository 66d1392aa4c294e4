/*
 * Gson model of one booking read from JSON: id and status, user and customer details, the booking
 * time as a number and as a string, duration, service count, notes, payment fields, a currency
 * symbol, a list of Services and a nested BookingSummary. Each field pairs @SerializedName with
 * its JSON key and @Expose, and there are getters only, no setters. Keys absent from the JSON
 * leave object fields null and booking_datetime at 0.
 */
package com.veltemex.service.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BookingDetail {

    @SerializedName("booking_id")
    @Expose
    private String booking_id;

    @SerializedName("booking_status")
    @Expose
    private String booking_status;

    /**
     * Read from user_name; customer_name below comes from a separate key.
     */
    @SerializedName("user_name")
    @Expose
    private String bookingUserName;

    /**
     * A JSON number; a missing key leaves it at 0.
     */
    @SerializedName("booking_datetime")
    @Expose
    private long booking_datetime;

    /**
     * Key booking_time, kept as text and returned by getBooking_ime.
     */
    @SerializedName("booking_time")
    @Expose
    private String booking_ime;

    @SerializedName("duration")
    @Expose
    private String duration;

    /**
     * Service count kept as a String; nothing here parses it to a number.
     */
    @SerializedName("no_of_servicebooked")
    @Expose
    private String no_of_servicebooked;

    @SerializedName("booking_services")
    @Expose
    private List<Services> booking_services;

    @SerializedName("note")
    @Expose
    private String note;

    @SerializedName("note_reply")
    @Expose
    private String note_reply;

    @SerializedName("customer_name")
    @Expose
    private String customer_name;

    @SerializedName("customer_address")
    @Expose
    private String customer_address;

    @SerializedName("contact_no")
    @Expose
    private String contactNumber;

    @SerializedName("booking_summary")
    @Expose
    private BookingSummary booking_summary;

    /**
     * Read from currency_symbol and returned by getCurrancyIcon.
     */
    @SerializedName("currency_symbol")
    @Expose
    private String currancyIcon;

    @SerializedName("payment_mode")
    @Expose
    private String payment_mode;

    @SerializedName("payment_status")
    @Expose
    private String payment_status;

    public String getBooking_id() {
        return booking_id;
    }

    public String getBooking_status() {
        return booking_status;
    }

    public String getBookingUserName() {
        return bookingUserName;
    }

    public long getBooking_datetime() {
        return booking_datetime;
    }

    public String getBooking_ime() {
        return booking_ime;
    }

    public String getDuration() {
        return duration;
    }

    public String getNo_of_servicebooked() {
        return no_of_servicebooked;
    }

    public List<Services> getBooking_services() {
        return booking_services;
    }

    public String getNote() {
        return note;
    }

    public String getNote_reply() {
        return note_reply;
    }

    public String getCustomer_name() {
        return customer_name;
    }

    public String getCustomer_address() {
        return customer_address;
    }

    public String getContactNumber() {
        return contactNumber;
    }

    public BookingSummary getBooking_summary() {
        return booking_summary;
    }

    public String getCurrancyIcon() {
        return currancyIcon;
    }

    public String getPayment_mode() {
        return payment_mode;
    }

    public String getPayment_status() {
        return payment_status;
    }
}

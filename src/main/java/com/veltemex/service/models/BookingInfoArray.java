/*
 * Wraps a response's booking_listing array into a list of bookings; the list stays null when that
 * key is absent.
 */
package com.veltemex.service.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BookingInfoArray {

    @SerializedName("booking_listing")
    @Expose
    private List<BookingInfo> booking_info;

    public List<BookingInfo> getBooking_info() {
        return booking_info;
    }
}

/*
 * Wraps a response's calendar_listing array into a list of dated entries; the list is null if the
 * key is missing.
 */
package com.veltemex.service.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CalendarListingArray {

    @SerializedName("calendar_listing")
    @Expose
    private List<CalendarListing> calendar_listing;

    public List<CalendarListing> getCalendar_listing() {
        return calendar_listing;
    }
}

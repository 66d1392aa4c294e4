/*
 * Wraps a response's calendar_detail array, where each element pairs a time with its list of
 * services.
 */
package com.veltemex.service.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CalendarDetailArray {

    @SerializedName("calendar_detail")
    @Expose
    private List<CalendarDetailList> calendar_detail;

    public List<CalendarDetailList> getCalendar_detail() {
        return calendar_detail;
    }
}

/*
 * One listed date as a primitive long; a missing date key leaves 0, not null.
 */
package com.veltemex.service.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CalendarListing {

    @SerializedName("date")
    @Expose
    private long date;

    public long getDate() {
        return date;
    }
}

/*
 * Holds the start and end time strings for one schedule entry, bound by Gson to start_time and
 * end_time. Nothing here parses the times or checks that the start comes before the end.
 */
package com.veltemex.service.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Timings {
    @SerializedName("start_time")
    @Expose
    private String start_time;

    @SerializedName("end_time")
    @Expose
    private String end_time;

    /**
     * The accessors use camelCase names over the snake_case fields.
     */
    public String getEndTime() {
        return end_time;
    }

    public String getStartTime() {
        return start_time;
    }

    public void setEndTime(String end_time) {
        this.end_time = end_time;
    }

    public void setStartTime(String start_time) {
        this.start_time = start_time;
    }
}

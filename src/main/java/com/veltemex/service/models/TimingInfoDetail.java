/*
 * Represents one day's schedule entry: an id, a day, a closed flag and a nested Timings object
 * with start and end times. Gson fills all of them from JSON.
 */
package com.veltemex.service.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TimingInfoDetail {

    /**
     * The field timing_id is bound to the JSON key id.
     */
    @SerializedName("id")
    @Expose
    private String timing_id;

    @SerializedName("day")
    @Expose
    private String day;

    /**
     * Reached through getIsClosed and setIsClosed. It is a String, so its value is compared as
     * sent.
     */
    @SerializedName("is_closed")
    @Expose
    private String is_closed;

    /**
     * Gson builds a Timings from the nested timings JSON object. It is null when that key is
     * absent, so getTimings().getStartTime() needs a null check first.
     */
    @SerializedName("timings")
    @Expose
    private Timings timings;

    public String getDay() {
        return day;
    }

    public String getIsClosed() {
        return is_closed;
    }

    public String getTiming_id() {
        return timing_id;
    }

    public Timings getTimings() {
        return timings;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public void setIsClosed(String is_closed) {
        this.is_closed = is_closed;
    }

    public void setTiming_id(String timing_id) {
        this.timing_id = timing_id;
    }

    public void setTimings(Timings timings) {
        this.timings = timings;
    }
}

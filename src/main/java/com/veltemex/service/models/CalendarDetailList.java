/*
 * One calendar_detail entry: a time kept as the String the JSON sends, and the Services listed
 * under it, which stay null when the services key is absent.
 */
package com.veltemex.service.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CalendarDetailList {

    @SerializedName("time")
    @Expose
    private String time;

    @SerializedName("services")
    @Expose
    private List<Services> services;

    public String getTime() {
        return time;
    }

    public List<Services> getServices() {
        return services;
    }
}

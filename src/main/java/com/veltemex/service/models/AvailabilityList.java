/*
 * Gson model for one availability slot with a numeric time, a status string and a staff count, the
 * last two changeable by setters after parsing; missing keys leave the numbers at 0 and status
 * null.
 */
package com.veltemex.service.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AvailabilityList {

    @SerializedName("time")
    @Expose
    private long time;

    @SerializedName("status")
    @Expose
    private String status;

    @SerializedName("staff_count")
    @Expose
    private int staff_count;

    public long getTime() {
        return time;
    }

    public String getStatus() {
        return status;
    }

    public int getStaff_count() {
        return staff_count;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setStaff_count(int staff_count) {
        this.staff_count = staff_count;
    }
}

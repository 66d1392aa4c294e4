/*
 * Gson model for a response holding a total staff count and a list of AvailabilityList slots, read
 * from the keys total_staff_count and availability_list; a missing key leaves 0 or null.
 */
package com.veltemex.service.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AvailabilityArray {

    @SerializedName("total_staff_count")
    @Expose
    private int total_staff_count;

    @SerializedName("availability_list")
    @Expose
    private List<AvailabilityList> availabilityList;

    public int getTotal_staff_count() {
        return total_staff_count;
    }

    public List<AvailabilityList> getAvailabilityList() {
        return availabilityList;
    }
}

/*
 * Wraps the staff_info JSON array so Gson can read it into a list of StaffInfoDetail. The explicit
 * null equals the default, and an absent key leaves it null.
 */
package com.veltemex.service.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class StaffInfo {


    @SerializedName("staff_info")
    @Expose
    private List<StaffInfoDetail> staffInfoList = null;

    public List<StaffInfoDetail> getStaffInfoList() {
        return staffInfoList;
    }

    public void setStaffInfoList(List<StaffInfoDetail> staffInfoList) {
        this.staffInfoList = staffInfoList;
    }
}

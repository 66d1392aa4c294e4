/*
 * Wraps the timing_info JSON array so Gson can read it into TimingInfoDetail entries, the same
 * type SalonProfile uses for its schedule. An absent key leaves the list null.
 */
package com.veltemex.service.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TimingInfo {


    @SerializedName("timing_info")
    @Expose
    private List<TimingInfoDetail> timingInfoList = null;

    public List<TimingInfoDetail> getTimingInfoList() {
        return timingInfoList;
    }

    public void setTimingInfoList(List<TimingInfoDetail> timingInfoList) {
        this.timingInfoList = timingInfoList;
    }
}

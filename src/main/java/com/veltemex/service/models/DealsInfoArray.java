/*
 * Wraps the response object whose deal_listing array Gson deserializes into DealsInfo entries,
 * leaving the list null if the key is missing.
 */
package com.veltemex.service.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DealsInfoArray {

    @SerializedName("deal_listing")
    @Expose
    private List<DealsInfo> dealsInfo;

    public List<DealsInfo> getDealsInfo() {
        return dealsInfo;
    }

    public void setDealsInfo(List<DealsInfo> dealsInfo) {
        this.dealsInfo = dealsInfo;
    }

}

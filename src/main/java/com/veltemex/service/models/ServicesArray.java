/*
 * Wraps a response's services array into Services items, leaving the list null when the key is
 * absent.
 */
package com.veltemex.service.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ServicesArray {

    @SerializedName("services")
    @Expose
    private List<Services> services;

    public List<Services> getServices() {
        return services;
    }
}

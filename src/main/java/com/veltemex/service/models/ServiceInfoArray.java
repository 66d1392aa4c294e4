/*
 * Wraps the array under the singular service key into ServiceInfo items; the list is null when
 * that key is missing.
 */
package com.veltemex.service.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ServiceInfoArray {

    @SerializedName("service")
    @Expose
    private List<ServiceInfo> service_info;

    public List<ServiceInfo> getService_info() {
        return service_info;
    }
}

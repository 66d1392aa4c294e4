/*
 * Pairs a service id with a category id. The pair is filled by Gson from service_id and
 * category_id or built directly through the two-argument constructor, and it is Serializable so
 * the whole object can be passed along.
 */
package com.veltemex.service.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class DealServicesModel implements Serializable {

    @SerializedName("service_id")
    @Expose
    private String service_id;

    @SerializedName("category_id")
    @Expose
    private String category_id;

    public DealServicesModel() {
    }

    public DealServicesModel(String service_id, String category_id) {
        this.service_id = service_id;
        this.category_id = category_id;
    }

    public String getCategory_id() {
        return category_id;
    }

    /**
     * getId and setId read and write service_id; the accessor names differ from both the field and
     * its JSON key.
     */
    public String getId() {
        return service_id;
    }

    public void setCategory_id(String category_id) {
        this.category_id = category_id;
    }

    public void setId(String service_id) {
        this.service_id = service_id;
    }

}

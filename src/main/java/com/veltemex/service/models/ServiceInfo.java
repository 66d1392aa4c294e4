/*
 * One offered service as Gson reads it, with an Integer category id and everything else, price and
 * duration included, as Strings. It implements Serializable so an instance can travel as an Intent
 * or Bundle extra, and because every field is a String or Integer, both serializable, no extra
 * code is needed for that.
 */
package com.veltemex.service.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ServiceInfo implements Serializable {

    @SerializedName("service_id")
    @Expose
    private String service_id;

    @SerializedName("service_name")
    @Expose
    private String service_name;

    /**
     * The field is called price, but the JSON key is service_price; only the key string governs
     * parsing.
     */
    @SerializedName("service_price")
    @Expose
    private String price;

    @SerializedName("service_description")
    @Expose
    private String service_description;

    @SerializedName("service_duration")
    @Expose
    private String service_duration;

    @SerializedName("service_image")
    @Expose
    private String service_image;

    @SerializedName("category_id")
    @Expose
    private Integer category_id;

    @SerializedName("category_name")
    @Expose
    private String category_name;

    public String getService_id() {
        return service_id;
    }

    public String getService_name() {
        return service_name;
    }

    public String getPrice() {
        return price;
    }

    public String getService_description() {
        return service_description;
    }

    public String getService_duration() {
        return service_duration;
    }

    public String getService_image() {
        return service_image;
    }

    public Integer getCategory_id() {
        return category_id;
    }

    public String getCategory_name() {
        return category_name;
    }
}

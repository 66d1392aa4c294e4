/*
 * Describes one service parsed from JSON by Gson: category id, name, price and id, all as strings.
 * It also keeps a client-side isSelected flag that marks whether the service is chosen. The price
 * stays a String, so any arithmetic needs parsing by the caller.
 */
package com.veltemex.service.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Java serialization writes every non-transient field, isSelected included.
 */
public class Services implements Serializable {

    @SerializedName("service_category_id")
    @Expose
    private String category_id;
    @SerializedName("service_name")
    @Expose
    private String service;
    @SerializedName("service_price")
    @Expose
    private String price;
    @SerializedName("service_id")
    @Expose
    private String id;

    private boolean isSelected;

    public String getCategory_id() {
        return category_id;
    }

    public String getId() {
        return id;
    }

    public String getPrice() {
        return price;
    }

    public String getService() {
        return service;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setCategory_id(String category_id) {
        this.category_id = category_id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setService(String service) {
        this.service = service;
    }
}

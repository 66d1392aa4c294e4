/*
 * Describes one deal as Gson reads it from a deal_listing entry: its id, banner image, both
 * prices, status and the list of Services it bundles. Every value except the list is kept as the
 * raw JSON string, so prices arrive unparsed and any arithmetic on them must convert first. The
 * class is Serializable, which lets a whole deal be handed on as one object.
 */
package com.veltemex.service.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class DealsInfo implements Serializable {

    @SerializedName("deal_id")
    @Expose
    private String deal_id;

    @SerializedName("banner_image")
    @Expose
    private String banner_image;

    /**
     * original_price and deal_price are both strings, and comparing them as text misorders values:
     * "9" sorts above "10". Parse them before comparing.
     */
    @SerializedName("original_price")
    @Expose
    private String original_price;

    @SerializedName("deal_price")
    @Expose
    private String deal_price;

    @SerializedName("status")
    @Expose
    private String status;

    /**
     * Null when the JSON has no services key; Gson does not substitute an empty list.
     */
    @SerializedName("services")
    @Expose
    private List<Services> services;

    public String getBanner_image() {
        return banner_image;
    }

    public String getDeal_id() {
        return deal_id;
    }

    public String getDeal_price() {
        return deal_price;
    }

    public String getOriginal_price() {
        return original_price;
    }

    public List<Services> getServices() {
        return services;
    }

    public String getStatus() {
        return status;
    }

    public void setBanner_image(String banner_image) {
        this.banner_image = banner_image;
    }

    public void setDeal_id(String deal_id) {
        this.deal_id = deal_id;
    }

    public void setDeal_price(String deal_price) {
        this.deal_price = deal_price;
    }

    public void setOriginal_price(String original_price) {
        this.original_price = original_price;
    }

    public void setServices(List<Services> services) {
        this.services = services;
    }

    public void setStatus(String status) {
        this.status = status;
    }

}

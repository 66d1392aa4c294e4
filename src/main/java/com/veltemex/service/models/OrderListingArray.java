/*
 * Wraps the order_listing array. The private field is named service_info, but it is reached only
 * through getOrderListing and setOrderListing.
 */
package com.veltemex.service.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OrderListingArray {
    @SerializedName("order_listing")
    @Expose
    private List<OrderListing> service_info;

    public List<OrderListing> getOrderListing() {
        return service_info;
    }

    public void setOrderListing(List<OrderListing> service_info) {
        this.service_info = service_info;
    }
}

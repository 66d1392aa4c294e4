/*
 * Holds the subtotal, shipping charge and grand total of an order as strings, parsed by Gson from
 * the order_summary object inside OrderDetails. No total is computed or checked here.
 */
package com.veltemex.service.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OrderSummary {

    @SerializedName("subtotal")
    @Expose
    private String subtotal;

    /**
     * Mapped from the singular key shipping_charge into the plural shipping_charges field.
     */
    @SerializedName("shipping_charge")
    @Expose
    private String shipping_charges;

    @SerializedName("grand_total")
    @Expose
    private String grand_total;

    public String getGrand_total() {
        return grand_total;
    }

    public String getShipping_charges() {
        return shipping_charges;
    }

    public String getSubtotal() {
        return subtotal;
    }

    public void setGrand_total(String grand_total) {
        this.grand_total = grand_total;
    }

    public void setShipping_charges(String shipping_charges) {
        this.shipping_charges = shipping_charges;
    }

    public void setSubtotal(String subtotal) {
        this.subtotal = subtotal;
    }
}

/*
 * One product line as Gson reads it; every field, price, quantity and weight included, is a
 * String, so callers parse before doing arithmetic and must handle null for any key the JSON
 * omits. Weight and measure arrive as separate keys.
 */
package com.veltemex.service.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Product {

    @SerializedName("product_id")
    @Expose
    private String product_id;

    @SerializedName("product_name")
    @Expose
    private String product_name;

    @SerializedName("product_price")
    @Expose
    private String product_price;

    /**
     * Quantity is text as well; Integer.parseInt on it throws for a null or non-numeric value.
     */
    @SerializedName("quantity")
    @Expose
    private String quantity;

    @SerializedName("weight")
    @Expose
    private String weight;

    @SerializedName("measure")
    @Expose
    private String measure;

    @SerializedName("product_image")
    @Expose
    private String product_image;

    public String getProduct_id() {
        return product_id;
    }

    public String getProduct_name() {
        return product_name;
    }

    public String getProduct_price() {
        return product_price;
    }

    public String getQuantity() {
        return quantity;
    }

    public String getWeight() {
        return weight;
    }

    public String getMeasure() {
        return measure;
    }

    public String getProduct_image() {
        return product_image;
    }
}

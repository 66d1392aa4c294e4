/*
 * Represents a product variant with id, price, quantity, measure, weight and delivery charge, all
 * held as strings. Gson can fill it from JSON, or code can build it with the five-argument
 * constructor. Serializable so Java serialization writes it whole.
 */
package com.veltemex.service.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SubProductList implements Serializable {
   // id, price , quantity, measure, weight

    public SubProductList(String id, String price, String quantity, String measure, String weight) {
        this.price = price;
        this.id = id;
        Quantity = quantity;
        this.measure = measure;
        this.weight = weight;
    }

    /**
     * Gson uses a no-argument constructor when one exists, so parsed instances start with every
     * field null before the JSON values are applied.
     */
    public SubProductList() {
    }

    /**
     * Only JSON or setDeliveryCharge fills this, because the constructor leaves it out.
     */
    @SerializedName("delivery_charge")
    @Expose
    private String deliveryCharge;
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("measure")
    @Expose
    private String measure;
    @SerializedName("price")
    @Expose
    private String price;
    /**
     * The field is capitalised as Quantity; the JSON key is quantity, and callers use getQuantity
     * and setQuantity.
     */
    @SerializedName("quantity")
    @Expose
    private String Quantity;
    @SerializedName("weight")
    @Expose
    private String weight;

    public String getDeliveryCharge() {
        return deliveryCharge;
    }

    public String getId() {
        return id;
    }

    public String getMeasure() {
        return measure;
    }

    public String getPrice() {
        return price;
    }

    public String getQuantity() {
        return Quantity;
    }

    public String getWeight() {
        return weight;
    }

    public void setDeliveryCharge(String deliveryCharge) {
        this.deliveryCharge = deliveryCharge;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMeasure(String measure) {
        this.measure = measure;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setQuantity(String quantity) {
        Quantity = quantity;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }
}

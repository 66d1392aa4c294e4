/*
 * Holds one product's details as Gson reads them: name, description, measure, weight, price,
 * delivery charge, quantity, a single product_image string, a list of ProductImages and a list of
 * SubProductList entries. Numeric-looking values such as price, weight and quantity stay strings,
 * so callers convert them before calculating. The class is Serializable so a whole product can be
 * passed on as one object. Java serialization of the nested lists still depends on their element
 * types being serializable.
 */
package com.veltemex.service.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ProductInfo implements Serializable {

    @SerializedName("product_id")
    @Expose
    private String product_id;

    @SerializedName("product_name")
    @Expose
    private String product_name;

    @SerializedName("product_description")
    @Expose
    private String product_description;

    @SerializedName("measure")
    @Expose
    private String measure;

    @SerializedName("weight")
    @Expose
    private String weight;

    /**
     * price and delivery_charge are separate strings, for example "10" and "2"; any total needs
     * both parsed and added by the caller.
     */
    @SerializedName("price")
    @Expose
    private String price;

    @SerializedName("delivery_charge")
    @Expose
    private String delivery_charge;

    @SerializedName("sub_products")
    @Expose
    private List<SubProductList> sub_products;

    /**
     * The field is capitalized Quantity but bound to the quantity key. setQuantity assigns it
     * without "this.", which works because its parameter name is lowercase.
     */
    @SerializedName("quantity")
    @Expose
    private String Quantity;

    /**
     * product_image holds one string while product_images holds a list; they are separate keys,
     * and nothing here keeps them in step.
     */
    @SerializedName("product_image")
    @Expose
    private String product_image;

    @SerializedName("product_images")
    @Expose
    private List<ProductImages> product_images;

    public String getDelivery_charge() {
        return delivery_charge;
    }

    public String getMeasure() {
        return measure;
    }

    public String getPrice() {
        return price;
    }

    public String getProduct_description() {
        return product_description;
    }

    public String getProduct_id() {
        return product_id;
    }

    public String getProduct_image() {
        return product_image;
    }

    public List<ProductImages> getProduct_images() {
        return product_images;
    }

    public String getProduct_name() {
        return product_name;
    }

    public String getQuantity() {
        return Quantity;
    }

    public List<SubProductList> getSub_products() {
        return sub_products;
    }

    public String getWeight() {
        return weight;
    }

    public void setDelivery_charge(String delivery_charge) {
        this.delivery_charge = delivery_charge;
    }

    public void setMeasure(String measure) {
        this.measure = measure;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setProduct_description(String product_description) {
        this.product_description = product_description;
    }

    public void setProduct_id(String product_id) {
        this.product_id = product_id;
    }

    public void setProduct_image(String product_image) {
        this.product_image = product_image;
    }

    public void setProduct_images(List<ProductImages> product_images) {
        this.product_images = product_images;
    }

    public void setProduct_name(String product_name) {
        this.product_name = product_name;
    }

    public void setQuantity(String quantity) {
        Quantity = quantity;
    }

    public void setSub_products(List<SubProductList> sub_products) {
        this.sub_products = sub_products;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

}

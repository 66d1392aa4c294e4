/*
 * Summarizes one order as Gson parses it from an order_listing entry: id, payment type, customer,
 * status, item count, date, price, currency symbol and a list of ProductImages. It reads the same
 * order_id, order_date, order_price, order_status, customer_name and currency_symbol keys as
 * OrderDetails. Here the status key also maps to orderStatus, and there is no nested summary or
 * product list.
 */
package com.veltemex.service.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OrderListing {

    @SerializedName("order_id")
    @Expose
    private String order_id;

    @SerializedName("payment_type")
    @Expose
    private String payment_type;

    @SerializedName("customer_name")
    @Expose
    private String customer_name;

    @SerializedName("order_status")
    @Expose
    private String orderStatus;

    /**
     * The item count arrives as a string, for example "2", and is not checked against the size of
     * product_images.
     */
    @SerializedName("no_of_items")
    @Expose
    private String no_of_items;

    /**
     * Boxed Long, left null when the key is missing; unboxing it then throws NullPointerException.
     */
    @SerializedName("order_date")
    @Expose
    private Long order_date;

    /**
     * Gson fills id and image for each element from the JSON; the list itself is null when
     * product_images is absent.
     */
    @SerializedName("product_images")
    @Expose
    private List<ProductImages> product_images;

    @SerializedName("order_price")
    @Expose
    private String order_price;

    @SerializedName("currency_symbol")
    @Expose
    private String currency_symbol;

    public String getCurrency_symbol() {
        return currency_symbol;
    }

    public String getCustomer_name() {
        return customer_name;
    }

    public String getNo_of_items() {
        return no_of_items;
    }

    public Long getOrder_date() {
        return order_date;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public List<ProductImages> getProduct_images() {
        return product_images;
    }

    public String getOrder_id() {
        return order_id;
    }

    public String getOrder_price() {
        return order_price;
    }

    public String getPayment_type() {
        return payment_type;
    }

    public void setCurrency_symbol(String currency_symbol) {
        this.currency_symbol = currency_symbol;
    }

    public void setCustomer_name(String customer_name) {
        this.customer_name = customer_name;
    }

    public void setNo_of_items(String no_of_items) {
        this.no_of_items = no_of_items;
    }

    public void setOrder_date(Long order_date) {
        this.order_date = order_date;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public void setProduct_images(List<ProductImages> product_images) {
        this.product_images = product_images;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public void setOrder_price(String order_price) {
        this.order_price = order_price;
    }

    public void setPayment_type(String payment_type) {
        this.payment_type = payment_type;
    }

}

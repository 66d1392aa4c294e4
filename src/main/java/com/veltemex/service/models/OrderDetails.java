/*
 * Models the full detail of one order as Gson deserializes it. An OrderSummary object, a list of
 * DeliveryStatus entries and a list of Product entries are nested alongside flat string fields.
 * Prices, statuses and payment values remain raw strings; only order_date is numeric. Several Java
 * names differ from their JSON keys, so the @SerializedName values, not the field names, decide
 * what each field receives, and the nested lists and summary stay null when their keys are
 * missing.
 */
package com.veltemex.service.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OrderDetails {

    @SerializedName("order_id")
    @Expose
    private String order_id;

    @SerializedName("order_date")
    @Expose
    private Long order_date;

    @SerializedName("customer_name")
    @Expose
    private String customer_name;

    /**
     * Bound to the contact_no key in the JSON.
     */
    @SerializedName("contact_no")
    @Expose
    private String contactNumber;

    @SerializedName("shipping_address")
    @Expose
    private String shipping_address;

    /**
     * The JSON key is the singular delivery_status, while the field and its accessors use
     * delivery_statuses; the value is still deserialized as an array.
     */
    @SerializedName("delivery_status")
    @Expose
    private List<DeliveryStatus> delivery_statuses;

    /**
     * Gson builds this from a nested JSON object using OrderSummary's own key mapping, so
     * subtotal, shipping_charge and grand_total must sit inside order_summary.
     */
    @SerializedName("order_summary")
    @Expose
    private OrderSummary order_summary;

    @SerializedName("product")
    @Expose
    private List<Product> product;

    /**
     * order_price is stored separately from order_summary's grand_total; this class does nothing
     * to keep the two consistent.
     */
    @SerializedName("order_price")
    @Expose
    private String order_price;

    /**
     * orderStatus and user_order_status come from two distinct keys, and neither is derived from
     * the other here.
     */
    @SerializedName("order_status")
    @Expose
    private String orderStatus;

    @SerializedName("payment_mode")
    @Expose
    private String payment_mode;

    @SerializedName("payment_status")
    @Expose
    private String payment_status;

    @SerializedName("user_order_status")
    @Expose
    private String user_order_status;

    /**
     * Filled from currency_symbol; the accessors keep the field's own spelling, getCurrancyIcon
     * and setCurrancyIcon.
     */
    @SerializedName("currency_symbol")
    @Expose
    private String currancyIcon;

    public String getContactNumber() {
        return contactNumber;
    }

    public String getCurrancyIcon() {
        return currancyIcon;
    }

    public String getCustomer_name() {
        return customer_name;
    }

    public List<DeliveryStatus> getDelivery_statuses() {
        return delivery_statuses;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public Long getOrder_date() {
        return order_date;
    }

    public String getOrder_id() {
        return order_id;
    }

    public String getOrder_price() {
        return order_price;
    }

    public OrderSummary getOrder_summary() {
        return order_summary;
    }

    public String getPayment_mode() {
        return payment_mode;
    }

    public String getPayment_status() {
        return payment_status;
    }

    public List<Product> getProduct() {
        return product;
    }

    public String getShipping_address() {
        return shipping_address;
    }

    public String getUser_order_status() {
        return user_order_status;
    }

    public void setContactNumber(String contactNumber) {
        this.contactNumber = contactNumber;
    }

    public void setCurrancyIcon(String currancyIcon) {
        this.currancyIcon = currancyIcon;
    }

    public void setCustomer_name(String customer_name) {
        this.customer_name = customer_name;
    }

    public void setDelivery_statuses(List<DeliveryStatus> delivery_statuses) {
        this.delivery_statuses = delivery_statuses;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public void setOrder_date(Long order_date) {
        this.order_date = order_date;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public void setOrder_price(String order_price) {
        this.order_price = order_price;
    }

    public void setOrder_summary(OrderSummary order_summary) {
        this.order_summary = order_summary;
    }

    public void setPayment_mode(String payment_mode) {
        this.payment_mode = payment_mode;
    }

    public void setPayment_status(String payment_status) {
        this.payment_status = payment_status;
    }

    public void setProduct(List<Product> product) {
        this.product = product;
    }

    public void setShipping_address(String shipping_address) {
        this.shipping_address = shipping_address;
    }

    public void setUser_order_status(String user_order_status) {
        this.user_order_status = user_order_status;
    }
}

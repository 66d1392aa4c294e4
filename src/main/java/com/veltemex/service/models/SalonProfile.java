/*
 * Holds a salon's profile as Gson reads it from and writes it to JSON. The profile covers location
 * and facility data, a weekly schedule of TimingInfoDetail entries, and payment settings. Each
 * field is bound to a JSON key by @SerializedName. Each getter and setter only reads or replaces
 * its field, with no checks or conversion. A field whose key is missing from the JSON stays null,
 * so callers must null-check, including the boxed coordinates.
 */
package com.veltemex.service.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SalonProfile {

    //region basic
    @SerializedName("salon_name")
    @Expose
    private String name;

    @SerializedName("address")
    @Expose
    private String address;

    /**
     * Kept as a String, so leading zeros or non-digit characters in the JSON value come through
     * unchanged.
     */
    @SerializedName("office_no")
    @Expose
    private  String officeNo;

    /**
     * Bound to post_town; getPost_town and setPost_town are the only way other classes reach it.
     */
    @SerializedName("post_town")
    @Expose
    private String post_town;

    @SerializedName("post_code")
    @Expose
    private String post_code;

    @SerializedName("region")
    @Expose
    private String region;

    @SerializedName("country")
    @Expose
    private String country;

    /**
     * Stored as the raw string from the JSON; nothing here parses it, so its format is whatever
     * the server sends.
     */
    @SerializedName("date_of_birth")
    @Expose
    private String dateOfBirth;

    @SerializedName("gender")
    @Expose
    private String gender;

    /**
     * A String rather than a boolean; whatever value the JSON holds is passed through as is.
     */
    @SerializedName("parking_space")
    @Expose
    private String  parkingSpace;


    /**
     * Also a plain String, read and written without interpretation.
     */
    @SerializedName("wheel_chair")
    @Expose
    private String wheelChair;

    /**
     * The key is spelled lattitude and Gson needs that exact string to fill the field. The boxed
     * Double is null when the key is absent, and unboxing that null to a double throws
     * NullPointerException.
     */
    @SerializedName("lattitude")
    @Expose
    private Double  lattitude;


    /**
     * Same boxed form as lattitude, so it can be null independently of it.
     */
    @SerializedName("longitude")
    @Expose
    private Double longitude;

    //end region basic


    //region timing
    @SerializedName("schedule")
    @Expose
    private List<TimingInfoDetail> schedule;


    // region payment
    @SerializedName("account_number")
    @Expose
    private String accountNumber;

    /**
     * Kept as a String like accountNumber, so formatting such as leading zeros is preserved.
     */
    @SerializedName("routing_number")
    @Expose
    private String routingNumber;


    /**
     * Raw string; nothing here restricts it to particular values.
     */
    @SerializedName("payment_type")
    @Expose
    private String paymentType;

    /**
     * An identifier string held separately from currency_name; nothing here keeps the two
     * consistent.
     */
    @SerializedName("currency_id")
    @Expose
    private String currency_id;


    @SerializedName("currency_name")
    @Expose
    private String currency_name;



    /**
     * Bound to paypal_id and returned unchanged by getPaypal_id.
     */
    @SerializedName("paypal_id")
    @Expose
    private String paypal_id;

     //endregion

    public String getAccountNumber() {
        return accountNumber;
    }

    public String getAddress() {
        return address;
    }

    public String getCountry() {
        return country;
    }

    public String getCurrency_id() {
        return currency_id;
    }

    public String getCurrency_name() {
        return currency_name;
    }

    public String getDateOfBirth() {
        return dateOfBirth;
    }

    public String getGender() {
        return gender;
    }

    /**
     * Returns the boxed value, null when the JSON had no lattitude key.
     */
    public Double getLattitude() {
        return lattitude;
    }

    public Double getLongitude() {
        return longitude;
    }

    public String getName() {
        return name;
    }

    public String getOfficeNo() {
        return officeNo;
    }

    public String getParkingSpace() {
        return parkingSpace;
    }

    public String getPaymentType() {
        return paymentType;
    }



    public String getPaypal_id() {
        return paypal_id;
    }

    public String getPost_code() {
        return post_code;
    }

    public String getPost_town() {
        return post_town;
    }

    public String getRegion() {
        return region;
    }

    public String getRoutingNumber() {
        return routingNumber;
    }

    /**
     * Returns the stored list reference itself, so changes made through it change this profile's
     * schedule. It is null when there was no schedule key.
     */
    public List<TimingInfoDetail> getSchedule() {
        return schedule;
    }

    public String getWheelChair() {
        return wheelChair;
    }


    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setCurrency_id(String currency_id) {
        this.currency_id = currency_id;
    }

    public void setCurrency_name(String currency_name) {
        this.currency_name = currency_name;
    }

    public void setDateOfBirth(String dateOfBirth) {
        this.dateOfBirth = dateOfBirth;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setLattitude(Double lattitude) {
        this.lattitude = lattitude;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOfficeNo(String officeNo) {
        this.officeNo = officeNo;
    }

    public void setParkingSpace(String parkingSpace) {
        this.parkingSpace = parkingSpace;
    }

    public void setPaymentType(String paymentType) {
        this.paymentType = paymentType;
    }



    public void setPaypal_id(String paypal_id) {
        this.paypal_id = paypal_id;
    }

    public void setPost_code(String post_code) {
        this.post_code = post_code;
    }

    public void setPost_town(String post_town) {
        this.post_town = post_town;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public void setRoutingNumber(String routingNumber) {
        this.routingNumber = routingNumber;
    }

    /**
     * Stores the caller's list reference without copying, so later changes the caller makes to
     * that list show up here.
     */
    public void setSchedule(List<TimingInfoDetail> schedule) {
        this.schedule = schedule;
    }

    public void setWheelChair(String wheelChair) {
        this.wheelChair = wheelChair;
    }
//endregion
}

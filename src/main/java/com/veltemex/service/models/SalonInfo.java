/*
 * Holds a salon's profile as Gson reads it: name, service_provider_id, an address split into
 * address, posttown and postcode, gender_specification, country and currency symbol. All eight
 * fields are Strings mapped through @SerializedName with @Expose, and absent keys leave them null.
 */
package com.veltemex.service.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SalonInfo {
    @SerializedName("salon_name")
    @Expose
    private String salon_name;

    /**
     * Kept as a String, so ids are compared with equals rather than ==.
     */
    @SerializedName("service_provider_id")
    @Expose
    private String service_provider_id;

    /**
     * address, posttown and postcode are separate keys, so a full postal address has to be joined
     * by the caller, for example address, then posttown, then postcode.
     */
    @SerializedName("address")
    @Expose
    private String address;

    @SerializedName("posttown")
    @Expose
    private String posttown;

    @SerializedName("postcode")
    @Expose
    private String postcode;

    @SerializedName("gender_specification")
    @Expose
    private String gender_specification;

    @SerializedName("country")
    @Expose
    private String country;

    /**
     * Bound to currency_symbol, the same key OrderDetails and OrderListing read, but exposed here
     * as getCurrancySymbol and setCurrancySymbol.
     */
    @SerializedName("currency_symbol")
    @Expose
    private String currancySymbol;

    public String getAddress() {
        return address;
    }

    public String getCountry() {
        return country;
    }

    public String getCurrancySymbol() {
        return currancySymbol;
    }

    public String getGender_specification() {
        return gender_specification;
    }

    public String getPostcode() {
        return postcode;
    }

    public String getPosttown() {
        return posttown;
    }

    public String getSalon_name() {
        return salon_name;
    }

    public String getService_provider_id() {
        return service_provider_id;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setCurrancySymbol(String currancySymbol) {
        this.currancySymbol = currancySymbol;
    }

    public void setGender_specification(String gender_specification) {
        this.gender_specification = gender_specification;
    }

    public void setPostcode(String postcode) {
        this.postcode = postcode;
    }

    public void setPosttown(String posttown) {
        this.posttown = posttown;
    }

    public void setSalon_name(String salon_name) {
        this.salon_name = salon_name;
    }

    public void setService_provider_id(String service_provider_id) {
        this.service_provider_id = service_provider_id;
    }

}

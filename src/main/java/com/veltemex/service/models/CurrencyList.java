/*
 * Holds one currency entry parsed by Gson. Each Java field is bound to a JSON key through
 * @SerializedName, and @Expose includes it when reading and writing.
 */
package com.veltemex.service.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CurrencyList {
    @SerializedName("id")
    @Expose
    private Integer currency_id;
    /**
     * The JSON key is currency_code, so this field receives the code string under the Java name
     * currency_name.
     */
    @SerializedName("currency_code")
    @Expose
    private String currency_name;

    public Integer getCurrency_id() {
        return currency_id;
    }

    public void setCurrency_id(Integer currency_id) {
        this.currency_id = currency_id;
    }

    public String getCurrency_name() {
        return currency_name;
    }

    public void setCurrency_name(String currency_name) {
        this.currency_name = currency_name;
    }
}

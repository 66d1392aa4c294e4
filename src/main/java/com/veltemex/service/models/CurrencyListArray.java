/*
 * Wraps the JSON object whose "currency" array Gson turns into a list of CurrencyList entries; the
 * list stays null when that key is absent.
 */
package com.veltemex.service.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CurrencyListArray {
    @SerializedName("currency")
    @Expose
    private List<CurrencyList> currency_list;

    public List<CurrencyList> getCurrency_list() {
        return currency_list;
    }

    public void setCurrency_list(List<CurrencyList> currency_list) {
        this.currency_list = currency_list;
    }
}

/*
 * Wraps a response's product_listing array; the field name differs from that key, and only the key
 * decides binding.
 */
package com.veltemex.service.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ProductInfoArray {

    @SerializedName("product_listing")
    @Expose
    private List<ProductInfo> product_info;

    public List<ProductInfo> getProduct_info() {
        return product_info;
    }
}

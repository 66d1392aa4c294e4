/*
 * One category as an Integer id and a name; the boxed id is null when category_id is absent, so
 * compare ids with equals, not ==.
 */
package com.veltemex.service.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CategoryList {

    @SerializedName("category_id")
    @Expose
    private Integer category_id;

    @SerializedName("category_name")
    @Expose
    private String category_name;

    public Integer getCategory_id() {
        return category_id;
    }

    public String getCategory_name() {
        return category_name;
    }
}

/*
 * Wraps a response's category_list array into category entries; the list stays null when the key
 * is absent.
 */
package com.veltemex.service.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CategoryListArray {

    @SerializedName("category_list")
    @Expose
    private List<CategoryList> category_list;

    public List<CategoryList> getCategory_list() {
        return category_list;
    }
}

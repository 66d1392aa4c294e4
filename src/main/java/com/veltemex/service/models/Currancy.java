/*
 * Holds a single value from the JSON name key, filled by deserialization because there is no
 * setter.
 */
package com.veltemex.service.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Currancy {

    @SerializedName("name")
    @Expose
    private String name;

    public String getName() {
        return name;
    }
}

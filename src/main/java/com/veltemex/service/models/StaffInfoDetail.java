/*
 * Represents one staff member as Gson reads it from JSON: an id, a display name, a profile image
 * and an expert value. All four are strings and pass through the accessors unchanged.
 */
package com.veltemex.service.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Serializable, so Java serialization can write instances whole with all four fields.
 */
public class StaffInfoDetail implements Serializable{

    @SerializedName("staff_id")
    @Expose
    private String staff_id;

    /**
     * The field is staff_name but its JSON key is name. Gson goes by the key, while the getter and
     * setter follow the field name.
     */
    @SerializedName("name")
    @Expose
    private String staff_name;

    @SerializedName("profile_image")
    @Expose
    private String profile_image;

    /**
     * Raw string from the expert key, not split or parsed here.
     */
    @SerializedName("expert")
    @Expose
    private String expert;

    public String getExpert() {
        return expert;
    }

    public String getProfile_image() {
        return profile_image;
    }

    public String getStaff_id() {
        return staff_id;
    }

    public String getStaff_name() {
        return staff_name;
    }

    public void setExpert(String expert) {
        this.expert = expert;
    }

    public void setProfile_image(String profile_image) {
        this.profile_image = profile_image;
    }

    public void setStaff_id(String staff_id) {
        this.staff_id = staff_id;
    }

    public void setStaff_name(String staff_name) {
        this.staff_name = staff_name;
    }
}

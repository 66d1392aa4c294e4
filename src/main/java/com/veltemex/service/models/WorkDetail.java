/*
 * Gson model for a work-detail payload: a description plus two lists of ProductImages, filled from
 * the JSON keys description, salon_images and work_images and exposed through plain getters and
 * setters.
 */
package com.veltemex.service.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class WorkDetail {

    @SerializedName("description")
    @Expose
    private String description;

    /**
     * Field names copy the JSON keys; a key absent from the JSON leaves its list null rather than
     * empty.
     */
    @SerializedName("salon_images")
    @Expose
    private List<ProductImages> salon_images;

    @SerializedName("work_images")
    @Expose
    private List<ProductImages> work_images;

    public String getDescription() {
        return description;
    }

    public List<ProductImages> getSalon_images() {
        return salon_images;
    }

    public List<ProductImages> getWork_images() {
        return work_images;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setSalon_images(List<ProductImages> salon_images) {
        this.salon_images = salon_images;
    }

    public void setWork_images(List<ProductImages> work_images) {
        this.work_images = work_images;
    }
}

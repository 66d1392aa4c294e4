/*
 * Holds one review as Gson parses it: reviewer name and image, a numeric review_date, the review
 * text and a Float rating. Field and accessor names match the JSON keys one to one.
 */
package com.veltemex.service.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Reviews {
    @SerializedName("user_name")
    @Expose
    private String user_name;

    @SerializedName("user_image")
    @Expose
    private String user_image;

    /**
     * The boxed Long here and the Float below stay null when their keys are missing, so unboxing
     * review_date or review_rating without a null check throws NullPointerException.
     */
    @SerializedName("review_date")
    @Expose
    private Long review_date;

    @SerializedName("review_detail")
    @Expose
    private String review_detail;

    @SerializedName("review_rating")
    @Expose
    private Float review_rating;

    public Long getReview_date() {
        return review_date;
    }

    public String getReview_detail() {
        return review_detail;
    }

    public Float getReview_rating() {
        return review_rating;
    }

    public String getUser_image() {
        return user_image;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setReview_date(Long review_date) {
        this.review_date = review_date;
    }

    public void setReview_detail(String review_detail) {
        this.review_detail = review_detail;
    }

    public void setReview_rating(Float review_rating) {
        this.review_rating = review_rating;
    }

    public void setUser_image(String user_image) {
        this.user_image = user_image;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }
}

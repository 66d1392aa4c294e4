/*
 * Wraps a page of reviews: the overall rating as a Float, a review_count string, an is_last marker
 * and the list of Reviews entries.
 */
package com.veltemex.service.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ReviewArray {

    /**
     * Boxed Float, null if the key is absent.
     */
    @SerializedName("rating")
    @Expose
    private Float rating;

    @SerializedName("review_count")
    @Expose
    private String review_count;

    /**
     * is_last is a String, not a boolean, so callers compare its text rather than testing it
     * directly.
     */
    @SerializedName("is_last")
    @Expose
    private String is_last;

    @SerializedName("reviews")
    @Expose
    private List<Reviews> reviews;

    public String getIs_last() {
        return is_last;
    }

    public Float getRating() {
        return rating;
    }

    public String getReview_count() {
        return review_count;
    }

    public List<Reviews> getReviews() {
        return reviews;
    }

    public void setIs_last(String is_last) {
        this.is_last = is_last;
    }

    public void setRating(Float rating) {
        this.rating = rating;
    }

    public void setReview_count(String review_count) {
        this.review_count = review_count;
    }

    public void setReviews(List<Reviews> reviews) {
        this.reviews = reviews;
    }
}

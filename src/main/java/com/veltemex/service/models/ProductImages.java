/*
 * Describes one product image by id and image string. An isFromServer flag with no JSON key
 * annotation is set through the constructor or setFromServer.
 */
package com.veltemex.service.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ProductImages implements Serializable {
    @SerializedName("id")
    @Expose
    private String id;

    @SerializedName("image")
    @Expose
    private String image;

    private boolean isFromServer;

    /**
     * The only constructor leaves id null; it is filled later by setId or by Gson.
     */
    public ProductImages(String image, boolean isFromServer) {
        this.image = image;
        this.isFromServer = isFromServer;
    }

    public String getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public boolean isFromServer() {
        return isFromServer;
    }

    public void setFromServer(boolean fromServer) {
        isFromServer = fromServer;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImage(String image) {
        this.image = image;
    }
}

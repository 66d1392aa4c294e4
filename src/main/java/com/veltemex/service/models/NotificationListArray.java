/*
 * Wraps a response's notification_list array into NotificationList items, leaving the list null
 * when the key is absent.
 */
package com.veltemex.service.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class NotificationListArray {

    @SerializedName("notification_list")
    @Expose
    private List<NotificationList> notification_list;

    public List<NotificationList> getNotification_list() {
        return notification_list;
    }
}

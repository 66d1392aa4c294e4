/*
 * Holds one notification as Gson parses it. Three fields keep their JSON key names, while the type
 * and target_id keys are bound to fields renamed notificationType and targetId.
 */
package com.veltemex.service.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class NotificationList {

    @SerializedName("title")
    @Expose
    private String title;

    /**
     * Boxed Long, so it is null when the key is absent, and unboxing it then throws.
     */
    @SerializedName("order_date")
    @Expose
    private Long order_date;

    @SerializedName("target_id")
    @Expose
    private String targetId;

    @SerializedName("notification_id")
    @Expose
    private String notification_id;

    /**
     * Gson binds the JSON key "type" to this field; because the Java name differs, search for
     * notificationType when tracing where that key is used.
     */
    @SerializedName("type")
    @Expose
    private String notificationType;

    public String getNotificationType() {
        return notificationType;
    }

    public String getNotification_id() {
        return notification_id;
    }

    public Long getOrder_date() {
        return order_date;
    }

    public String getTargetId() {
        return targetId;
    }

    public String getTitle() {
        return title;
    }

    public void setNotificationType(String notificationType) {
        this.notificationType = notificationType;
    }

    public void setNotification_id(String notification_id) {
        this.notification_id = notification_id;
    }

    public void setOrder_date(Long order_date) {
        this.order_date = order_date;
    }

    public void setTargetId(String targetId) {
        this.targetId = targetId;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}

/*
 * Holds the shared key name notification_type as a constant.
 */
package com.veltemex.service.utility;

public class Constants {

    public static final String notification_type = "notification_type";
}

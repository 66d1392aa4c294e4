/*
 * One callback passing a tapped item's position and its NotificationList.
 */
package com.veltemex.service.interfaces;

import com.veltemex.service.models.NotificationList;

public interface onNotificationItemClickListener {

    void onSelectItemClickListener(int position, NotificationList notification);
}

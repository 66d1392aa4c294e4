/*
 * Turns each incoming push message into a system notification, but only while the session reports
 * a logged-in user. onMessageReceived checks the session and hands the message to
 * sendNotification. sendNotification reads text, title, type and target_id from the data map and
 * builds the notification plus an Intent for MainActivity that carries them as extras. A tap
 * target is attached only for a fixed set of type strings taken from resources, and on API 26 and
 * up a channel is created and assigned first. Each notification is posted under an id taken from
 * the current time.
 */
package com.veltemex.service.fcm;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.media.AudioAttributes;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.veltemex.service.R;
import com.veltemex.service.ui.activity.MainActivity;
import com.veltemex.service.utility.Constants;
import com.veltemex.service.utility.SessionManager;

import java.io.UnsupportedEncodingException;

public class MyFirebaseMessagingService extends FirebaseMessagingService {
    SessionManager sessionManager;

    /**
     * Both branches return the launcher icon, so the API level does not change the result.
     */
    private int getNotificationIcon() {
        if (Build.VERSION.SDK_INT >= 21) {
            return R.mipmap.ic_launcher;
        }
        return R.mipmap.ic_launcher;
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Log.e("From : ", remoteMessage.getFrom());
        Log.e("dfkg", "" + remoteMessage.getData());
        // A fresh SessionManager is created for every message before the login check.
        this.sessionManager = new SessionManager(getApplicationContext());
        try {
            if (this.sessionManager.isLoggedIn()) {
                sendNotification(remoteMessage, true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void sendNotification(RemoteMessage message, boolean isFromPush) throws UnsupportedEncodingException {
        Log.e("push notification", "data=> " + message.getData().toString());
        // Concatenating with "" turns a missing key into the string "null". For example, data with
        // no text but a title of "Hi" gives msg "null", which then falls back to "Hi"; if the
        // title is missing too, msg stays "null".
        String msg = "" + message.getData().get("text");
        if (msg.equals("null") || msg.equals("")) {
            msg = "" + message.getData().get("title");
        }
        // Missing keys give "null" strings here too, so type is never null and the equals calls
        // below cannot throw on it.
        String type = "" + message.getData().get("type");
        String title = "" + message.getData().get("title");
        String content = "" + message.getData().get("target_id");
        Uri notificationSound = RingtoneManager.getDefaultUri(2);
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this).setSmallIcon(getNotificationIcon()).setContentTitle(getResources().getString(R.string.app_name)).setStyle(new NotificationCompat.BigTextStyle().bigText(msg)).setContentText(msg).setLights(Color.RED, 500, 500).setVibrate(new long[]{1000, 1000, 1000, 1000, 1000}).setSound(notificationSound).setAutoCancel(true);
        Intent intent = new Intent(this, MainActivity.class);
        intent.addFlags(268468224);
        Bundle bundle = new Bundle();
        bundle.putBoolean("is_from_push", isFromPush);
        bundle.putString(Constants.notification_type, type);
        bundle.putString("target_id", content);
        // Only admin-type messages carry the body and title as extras; every type carries
        // is_from_push, the type and target_id.
        if (type.equals(getApplicationContext().getResources().getString(R.string.notification_admin_type))) {
            bundle.putString("content", msg);
            bundle.putString("title", title);
        }
        intent.putExtras(bundle);
        if (type.equals(getApplicationContext().getResources().getString(R.string.notification_admin_type)) && msg.length() > 0) {
            // Each PendingIntent uses the current time as its request code, so the pending intents
            // of different notifications do not match one another.
            notificationBuilder.setContentIntent(PendingIntent.getActivity(this, (int) System.currentTimeMillis(), intent, 1476395008));
        }
        // Types outside this list get no content intent, so tapping such a notification opens no
        // screen.
        if (type.equals(getResources().getString(R.string.notification_order_confirmed))) {
            notificationBuilder.setContentIntent(PendingIntent.getActivity(this, (int) System.currentTimeMillis(), intent, 1476395008));
        }
        if (type.equals(getResources().getString(R.string.notification_order_cancelled))) {
            notificationBuilder.setContentIntent(PendingIntent.getActivity(this, (int) System.currentTimeMillis(), intent, 1476395008));
        }
        if (type.equals(getResources().getString(R.string.notification_booking_confirmed))) {
            notificationBuilder.setContentIntent(PendingIntent.getActivity(this, (int) System.currentTimeMillis(), intent, 1476395008));
        }
        if (type.equals(getResources().getString(R.string.notification_booking_cancelled))) {
            notificationBuilder.setContentIntent(PendingIntent.getActivity(this, (int) System.currentTimeMillis(), intent, 1476395008));
        }
        if (type.equals(getResources().getString(R.string.notification_booking_reschedule))) {
            notificationBuilder.setContentIntent(PendingIntent.getActivity(this, (int) System.currentTimeMillis(), intent, 1476395008));
        }
        if (type.equals(getResources().getString(R.string.notification_paymemt_confirmed))) {
            notificationBuilder.setContentIntent(PendingIntent.getActivity(this, (int) System.currentTimeMillis(), intent, 1476395008));
        }
        if (type.equals(getResources().getString(R.string.notification_subscription_expiration))) {
            notificationBuilder.setContentIntent(PendingIntent.getActivity(this, (int) System.currentTimeMillis(), intent, 1476395008));
        }
        if (type.equals(getResources().getString(R.string.notification_out_stock))) {
            notificationBuilder.setContentIntent(PendingIntent.getActivity(this, (int) System.currentTimeMillis(), intent, 1476395008));
        }
        if (type.equals(getResources().getString(R.string.notification_booking_reminder))) {
            notificationBuilder.setContentIntent(PendingIntent.getActivity(this, (int) System.currentTimeMillis(), intent, 1476395008));
        }
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // On API 26 and up a notification needs a channel, so the channel is created before the
        // notification is posted.
        if (Build.VERSION.SDK_INT >= 26) {
            String CHANNEL_ID = getResources().getString(R.string.default_notification_channel_id);
            NotificationChannel mChannel = new NotificationChannel(CHANNEL_ID, getString(R.string.app_name), 4);
            mChannel.enableLights(true);
            mChannel.setLightColor(Color.RED);
            mChannel.enableVibration(true);
            mChannel.setVibrationPattern(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});
            mChannel.setSound(notificationSound, new AudioAttributes.Builder().setContentType(4).setUsage(6).build());
            mChannel.setVibrationPattern(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});
            assert notificationManager != null;
            notificationManager.createNotificationChannel(mChannel);
            // The builder's channel id must equal the id of the created channel; both are read
            // from the same string resource.
            notificationBuilder.setChannelId(getResources().getString(R.string.default_notification_channel_id));
        }
        // The time in milliseconds is cast to int, which keeps its low 32 bits; two messages
        // posted in the same millisecond would share an id, and the second would replace the
        // first.
        notificationManager.notify((int) System.currentTimeMillis(), notificationBuilder.build());
    }
}

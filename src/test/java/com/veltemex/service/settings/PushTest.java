/*
 * Feeds data messages to the app's messaging service and checks the notifications it posts and
 * where tapping them leads. push builds the data map, clears earlier notifications and calls the
 * stubbed FirebaseMessagingService.deliver. startService then resolves the started-service intent
 * through the package manager and runs the service so it can post. tap opens MainActivity with the
 * notification's saved intent, and tests check the top fragment or started activity for each
 * message type. They also check the admin popup, the missing content intent for an unknown type,
 * and that no notification is posted after the session is cleared. The token test runs the
 * instance-id service and waits until the backend and session record the token.
 */
package com.veltemex.service.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.support.v4.app.Fragment;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.veltemex.service.AppTestCase;
import com.veltemex.service.R;
import com.veltemex.service.ui.activity.MainActivity;
import com.veltemex.service.ui.activity.SubscriptionActivity;
import com.veltemex.service.ui.fragments.FragmentEarning;
import com.veltemex.service.ui.fragments.FragmentManageProducts;
import com.veltemex.service.ui.fragments.FragmentViewBooking;
import com.veltemex.service.ui.fragments.FragmentViewOrder;
import com.veltemex.service.ui.fragments.HomeFragment;
import com.veltemex.service.utility.SessionManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Push messages shown as notifications whose tap opens what they name; token refresh. */
public class PushTest extends AppTestCase {

    /** Hands a data message to the service the manifest registers for it; returns what it posted. */
    private static List<Notification> push(String type, String targetId, String text, String title) {
        Map<String, String> data = new HashMap<>();
        data.put("type", type);
        data.put("target_id", targetId);
        data.put("text", text);
        data.put("title", title);
        Application app = RuntimeEnvironment.getApplication();
        NotificationManager manager = app.getSystemService(NotificationManager.class);
        // Cancelling first means the returned list holds only what this push posted, so index 0 is
        // its notification.
        manager.cancelAll();
        FirebaseMessagingService.deliver(app, data);
        // The service intent left started by deliver is taken off the queue and run here.
        startService(app, shadowOf(app).getNextStartedService());
        return shadowOf(manager).getAllNotifications();
    }

    @SuppressWarnings("unchecked")
    private static void startService(Application app, Intent intent) {
        try {
            // The service class is found from the manifest entry that matches the intent;
            // startCommand(0, 1) delivers the intent with flags 0 and start id 1.
            String name = app.getPackageManager().resolveService(intent, 0).serviceInfo.name;
            Robolectric.buildService((Class<? extends Service>) Class.forName(name), intent).create().startCommand(0, 1);
        } catch (ClassNotFoundException e) {
            // A class name that cannot be loaded fails the test.
            throw new AssertionError(e);
        }
    }

    /** Taps the notification: the activity its content intent starts. */
    private static MainActivity tap(Notification notification) {
        // The pending intent's saved intent is what a tap would send, and it must target
        // MainActivity.
        Intent intent = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        return openHome(intent).get();
    }

    @Test
    public void bookingPushOpensTheBooking() {
        MainActivity first = openHome(signedInHome("push@example.com")).get();
        String bookingId = String.valueOf(backend.account("push@example.com").bookings.get(0).get("booking_id"));

        List<Notification> shown = push("booking_confirmed", bookingId, "New booking from Jo", "Booking");
        assertEquals(1, shown.size());
        // The title shown is the app name, not the pushed title "Booking".
        assertEquals(first.getString(R.string.app_name), shadowOf(shown.get(0)).getContentTitle().toString());
        assertEquals("New booking from Jo", shadowOf(shown.get(0)).getContentText().toString());

        MainActivity main = tap(shown.get(0));
        assertTrue(top(main) instanceof FragmentViewBooking);
        // The booking details load asynchronously, and the id is shown with a "#B_" prefix.
        waitFor(() -> ("#B_" + bookingId).equals(text(top(main).getView(), R.id.tvBookingIdBookingDetail)));
    }

    @Test
    public void tokenRefreshSendsTheDeviceId() {
        openHome(signedInHome("token@example.com"));
        // The stubbed token is read from this property; the finally block clears it for later
        // tests.
        System.setProperty("stub.firebase.token", "fcm-token-9");
        try {
            Application app = RuntimeEnvironment.getApplication();
            startService(app, new Intent("com.google.firebase.INSTANCE_ID_EVENT").setPackage(app.getPackageName()));
            waitFor(() -> "fcm-token-9".equals(backend.account("token@example.com").get("device_id")));
            // Device type "A" is sent along with the token.
            assertEquals("A", backend.account("token@example.com").get("device_type"));
            // Also waits for the session to mark the token as registered.
            waitFor(() -> new SessionManager(app).getFlagFromKey(SessionManager.IS_TOKEN_REGISTERED));
        } finally {
            System.clearProperty("stub.firebase.token");
        }
    }

    @Test
    public void pushRoutesByType() {
        openHome(signedInHome("route@example.com"));
        for (String type : new String[]{"order_confirmed", "order_cancelled"}) {
            Fragment shown = top(tap(push(type, "o7", "Order", "Order").get(0)));
            assertTrue(type, shown instanceof FragmentViewOrder);
            // target_id reaches the fragment as its order_id or booking_id argument.
            assertEquals(type, "o7", shown.getArguments().getString("order_id"));
        }
        for (String type : new String[]{"booking_cancelled", "booking_reschedule", "booking_reminder"}) {
            Fragment shown = top(tap(push(type, "b7", "Booking", "Booking").get(0)));
            assertTrue(type, shown instanceof FragmentViewBooking);
            assertEquals(type, "b7", shown.getArguments().getString("booking_id"));
        }
        assertTrue(top(tap(push("payment_confirmed", "p1", "Paid", "Paid").get(0))) instanceof FragmentEarning);
        assertTrue(top(tap(push("out_of_stock", "x1", "Out of stock", "Stock").get(0))) instanceof FragmentManageProducts);
        MainActivity expiry = tap(push("subscription_expiration", "s1", "Expires soon", "Plan").get(0));
        // Subscription expiry starts SubscriptionActivity from home instead of showing a fragment.
        assertEquals(SubscriptionActivity.class.getName(), shadowOf(expiry).getNextStartedActivity().getComponent().getClassName());

        MainActivity admin = tap(push("admin", "0", "Salon week starts Monday", "News").get(0));
        assertTrue(top(admin) instanceof HomeFragment);
        // Dialogs shown earlier may still be listed, so the popup is picked out as a showing
        // dialog with a message view and the title "News".
        Dialog popup = null;
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && d.findViewById(R.id.tvMessage) != null && "News".equals(text(d.getWindow().getDecorView(), R.id.tvTitle))) {
                popup = d;
            }
        }
        assertEquals("Salon week starts Monday", text(popup.getWindow().getDecorView(), R.id.tvMessage));

        Notification unknown = push("promo", "0", "Hello", "Hi").get(0);
        // An unknown type still posts a notification, but one with no content intent, so tapping
        // it opens nothing.
        assertNull(unknown.contentIntent);
        // Once the session is cleared, a push posts no notification at all.
        new SessionManager(admin).clearSession();
        assertTrue(push("booking_confirmed", "b7", "Booking", "Booking").isEmpty());
    }
}

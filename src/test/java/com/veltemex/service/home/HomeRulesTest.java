/*
 * Robolectric tests that drive the signed-in MainActivity against the backend test server from the
 * base class, covering paged booking and order lists, the step-by-step status changes on bookings
 * and orders, and where each notification type leads. Each test seeds an account through `backend`
 * and opens screens through tabs, the drawer or the menu. It uses `waitFor` to let asynchronous
 * loads land, then reads rows back and compares them with the records. The `pages` helper scrolls
 * a list until its last page and compares the ids shown with the newest-first order built by
 * `ids`. `record` builds the key/value maps that the backend calls take.
 */
package com.veltemex.service.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioButton;

import com.veltemex.service.R;
import com.veltemex.service.ui.activity.MainActivity;
import com.veltemex.service.ui.activity.SubscriptionActivity;
import com.veltemex.service.ui.fragments.FragmentEarning;
import com.veltemex.service.ui.fragments.FragmentManageBookings;
import com.veltemex.service.ui.fragments.FragmentManageOrders;
import com.veltemex.service.ui.fragments.FragmentNotifications;
import com.veltemex.service.ui.fragments.FragmentViewBooking;
import com.veltemex.service.ui.fragments.FragmentViewOrder;
import com.veltemex.service.ui.fragments.HomeFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The rules the home screens rest on: paging, status steps, and where a notification leads. */
public class HomeRulesTest extends HomeTestCase {

    @Test
    public void pagedListsLoadEachPageOnceAndStopAtTheLast() {
        String email = "home-pages@example.com";
        Intent signedIn = signedInHome(email);
        // Twelve bookings (day offsets 3 to 14) and twelve orders (offsets 2 to 13) make a full
        // first page of ten plus a second page of two.
        for (int i = 1; i <= 12; i++) {
            backend.addBooking(email, record("customer_name", "Customer " + i, "day_offset", 2 + i, "time", "09:00",
                    "services", Collections.singletonList(record("service_name", "Trim", "service_price", "10"))));
            backend.addOrder(email, record("customer_name", "Buyer " + i, "day_offset", 1 + i,
                    "products", Collections.singletonList(record("product_name", "Comb", "product_price", "3"))));
        }
        List<String> bookingIds = ids(backend.account(email).bookings, "booking_id", "booking_datetime");
        List<String> orderIds = ids(backend.account(email).orders, "order_id", "order_date");
        MainActivity main = openHome(signedIn).get();
        layout(main, 800);

        RecyclerView homeBookings = main.findViewById(R.id.rvHomeBooking);
        // `pages` starts by waiting for exactly ten rows, so the second call after returning from
        // the detail screen requires the list to have reloaded from its first page rather than
        // kept its twelve rows.
        pages(main, homeBookings, R.id.tvBookingIdItemHomeBooking, "#B_", bookingIds);
        // a row of the second page opens, and the list comes back without repeats
        row(homeBookings, 12).findViewById(R.id.llMainItemManageService).performClick();
        shown(main, FragmentViewBooking.class);
        main.onBackPressed();
        shown(main, HomeFragment.class);
        pages(main, homeBookings, R.id.tvBookingIdItemHomeBooking, "#B_", bookingIds);
        ((TabLayout) main.findViewById(R.id.tabsHome)).getTabAt(1).select();
        // The order list lives in the newly selected tab and must be laid out before it can load
        // pages and bind rows.
        layout(main, 800);
        pages(main, main.findViewById(R.id.rvHomeOrder), R.id.tvOrderIdItemHomeOrder, "#O_", orderIds);

        drawer(main, R.string.manage_booking);
        RecyclerView bookings = list(shown(main, FragmentManageBookings.class), R.id.rvManageBookings);
        pages(main, bookings, R.id.tvBookingIdItemManageBookings, "#B_", bookingIds);
        row(bookings, 12).findViewById(R.id.llMainItemManageService).performClick();
        shown(main, FragmentViewBooking.class);
        main.onBackPressed();
        shown(main, FragmentManageBookings.class);
        pages(main, bookings, R.id.tvBookingIdItemManageBookings, "#B_", bookingIds);

        drawer(main, R.string.manage_orders);
        RecyclerView orders = list(shown(main, FragmentManageOrders.class), R.id.rvManageOrders);
        pages(main, orders, R.id.tvOrderIdItemManageOrders, "#O_", orderIds);
        row(orders, 12).findViewById(R.id.llMainItemManageOrders).performClick();
        shown(main, FragmentViewOrder.class);
        main.onBackPressed();
        shown(main, FragmentManageOrders.class);
        pages(main, orders, R.id.tvOrderIdItemManageOrders, "#O_", orderIds);
    }

    @Test
    public void bookingAndOrderStatusesMoveOnlyByTheirSteps() {
        String email = "home-steps@example.com";
        MainActivity main = home(email);
        Map<String, Object> anna = backend.account(email).bookings.get(0);
        Map<String, Object> dan = backend.account(email).bookings.get(3);
        Map<String, Object> emma = backend.account(email).orders.get(0);
        // A negative offset makes this order the oldest, so it sorts to the last row.
        backend.addOrder(email, record("customer_name", "No Items", "day_offset", -9));

        drawer(main, R.string.manage_booking);
        RecyclerView bookings = list(shown(main, FragmentManageBookings.class), R.id.rvManageBookings);
        waitFor(() -> bookings.getAdapter().getItemCount() == 4);
        // Row 3 is the booking whose stored status is already "13", so its detail hides the status
        // choices and the complete action.
        row(bookings, 3).findViewById(R.id.llMainItemManageService).performClick();
        View cancelled = shown(main, FragmentViewBooking.class).getView();
        waitFor(() -> text(cancelled, R.id.tvCustomerNameAddressBookingDetail).equals("Dan Evans"));
        assertEquals(View.VISIBLE, cancelled.findViewById(R.id.tvCancelled).getVisibility());
        assertEquals(View.GONE, cancelled.findViewById(R.id.rgOrderStatusBookingDetail).getVisibility());
        assertEquals(View.GONE, cancelled.findViewById(R.id.tvComplete).getVisibility());
        main.onBackPressed();

        // the customer cancels while the booking is open: completing it is refused and undone
        row(bookings, 1).findViewById(R.id.llMainItemManageService).performClick();
        View open = shown(main, FragmentViewBooking.class).getView();
        waitFor(() -> text(open, R.id.tvCustomerNameAddressBookingDetail).equals("Anna Lee"));
        // The record is changed only after the detail has loaded, so the app must re-check the
        // status when Completed is tapped instead of trusting what it showed.
        anna.put("booking_status", "13");
        open.findViewById(R.id.rbCompletedBookingDetail).performClick();
        waitFor(() -> "This booking has been cancelled".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(((RadioButton) open.findViewById(R.id.rbConfirmedBookingDetail)).isChecked());
        assertEquals("13", anna.get("booking_status"));
        // The booking that was already in this state must come out unchanged too.
        assertEquals("13", dan.get("booking_status"));

        drawer(main, R.string.manage_orders);
        RecyclerView orders = list(shown(main, FragmentManageOrders.class), R.id.rvManageOrders);
        // Three rows means the seeded orders plus the one without products added above.
        waitFor(() -> orders.getAdapter().getItemCount() == 3);
        // the order without product images still shows its status
        assertEquals("Confirmed", column(orders, R.id.tvStatus).get(2));
        String[] shown = {"Order Confirmed", "Ready to Ship", "Shipped", "In Transit", "Delivered"};
        // At each step the detail shows the current status, and the action shows the next one,
        // capped at the last label. For example, at step 3 it shows "Shipped" with "In Transit",
        // and tapping it stores "4" and returns to the list.
        for (int step = 1; step <= 5; step++) {
            row(orders, 0).findViewById(R.id.llMainItemManageOrders).performClick();
            View order = shown(main, FragmentViewOrder.class).getView();
            String now = shown[step - 1];
            waitFor(() -> text(order, R.id.tvOrderStatus).equals(now));
            assertEquals(shown[Math.min(step, 4)], text(order, R.id.tvSelectStatus));
            order.findViewById(R.id.tvSelectStatus).performClick();
            // At step 5 the action still reads "Delivered", and the return to the list is not
            // asserted.
            if (step < 5) {
                shown(main, FragmentManageOrders.class);
                assertEquals(String.valueOf(step + 1), emma.get("order_status"));
            }
        }
        // A tap at the last step leaves the status at 5 rather than moving past it.
        assertEquals("5", emma.get("order_status"));
        main.onBackPressed();
        waitFor(() -> "Delivered".equals(column(orders, R.id.tvStatus).get(0)));
        // Each of the five statuses reached leaves one entry in the order's delivery history.
        assertEquals(5, ((List<?>) emma.get("delivery_status")).size());
    }

    @Test
    public void notificationsLeadWhereTheirTypeSays() {
        String email = "home-types@example.com";
        MainActivity main = home(email);
        String dan = backend.account(email).bookings.get(3).get("booking_id").toString();
        backend.addNotification(email, record("title", "An admin note", "type", "admin", "day_offset", 1));
        backend.addNotification(email, record("title", "Subscription ends", "type", "subscription_expiration", "day_offset", 2));
        backend.addNotification(email, record("title", "Payment in", "type", "payment_confirmed", "day_offset", 3));
        backend.addNotification(email, record("title", "Dan cancelled", "type", "booking_cancelled", "target_id", dan, "day_offset", 4));

        shadowOf(main).clickMenuItem(R.id.menuNotification);
        RecyclerView rows = list(shown(main, FragmentNotifications.class), R.id.rvNotifications);
        // Seven rows are the seeded notifications plus the four added here, which sort newest
        // first, so the highest day offset comes on top.
        waitFor(() -> rows.getAdapter().getItemCount() == 7);
        // clear all is offered as soon as the list shows, and cancelling it keeps the list
        shadowOf(main).clickMenuItem(R.id.menu_clear_all);
        // `dialog` waits until a shown dialog holds the negative button before that button is
        // clicked.
        dialog(R.id.tvNagetiveButton).findViewById(R.id.tvNagetiveButton).performClick();
        assertEquals(7, backend.account(email).notifications.size());
        assertEquals(Arrays.asList("Dan cancelled", "Payment in", "Subscription ends", "An admin note"),
                column(rows, R.id.tvItemNotification).subList(0, 4));

        // The booking_cancelled row carries the fourth booking's id as `target_id`, so it opens
        // that booking's detail.
        row(rows, 0).findViewById(R.id.llMain).performClick();
        View booking = shown(main, FragmentViewBooking.class).getView();
        waitFor(() -> text(booking, R.id.tvCustomerNameAddressBookingDetail).equals("Dan Evans"));
        assertEquals(View.VISIBLE, booking.findViewById(R.id.tvCancelled).getVisibility());
        main.onBackPressed();

        shown(main, FragmentNotifications.class);
        row(rows, 1).findViewById(R.id.llMain).performClick();
        shown(main, FragmentEarning.class);
        main.onBackPressed();

        shown(main, FragmentNotifications.class);
        row(rows, 2).findViewById(R.id.llMain).performClick();
        // `getNextStartedActivity` removes the intent it returns from the queue, so the check at
        // the end of the test sees only launches made after this one.
        assertEquals(SubscriptionActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // The admin type has no destination, so the tap must leave the notification list on top
        // and start no activity.
        tap(row(rows, 3).findViewById(R.id.llMain));
        assertTrue(top(main) instanceof FragmentNotifications);
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    /** Scrolls to the end until the last page: every id once, in the stand-in's order. */
    private static void pages(MainActivity main, RecyclerView list, int idView, String prefix, List<String> expected) {
        // The first page is exactly ten rows.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 10);
        while (list.getAdapter().getItemCount() < expected.size()) {
            // The next count is the smaller of one more page and the total. With twelve records,
            // the loop runs once and waits for 12.
            int next = Math.min(list.getAdapter().getItemCount() + 10, expected.size());
            scrollToEnd(main, list);
            // The last position must also have view type 1, so the wait does not pass while that
            // position still holds a row of another type.
            waitFor(() -> list.getAdapter().getItemCount() == next && list.getAdapter().getItemViewType(next - 1) == 1);
        }
        // One more fling past the last row must not load anything, which the count check below
        // confirms.
        scrollToEnd(main, list);
        assertEquals(expected.size(), list.getAdapter().getItemCount());
        List<String> shown = column(list, idView);
        List<String> want = new ArrayList<>();
        for (String id : expected) {
            want.add(prefix + id);
        }
        // Comparing whole lists checks the order and that no id appears twice.
        assertEquals(want, shown);
    }

    /** A fling at the end of the list, as a user's swipe past its last row. */
    private static void scrollToEnd(MainActivity main, RecyclerView list) {
        // Jumping to the last row and laying it out first means the fling starts from the end of
        // the list.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        layout(main, 800);
        boolean horizontal = list.getLayoutManager().canScrollHorizontally();
        // The fling goes along whichever axis the layout manager scrolls, and `stopScroll` ends it
        // at once so the next wait starts from a settled list.
        list.fling(horizontal ? 4000 : 0, horizontal ? 0 : 4000);
        list.stopScroll();
    }

    /** Ids of the records, newest first, as the stand-in lists them. */
    private static List<String> ids(List<Map<String, Object>> records, String id, String date) {
        // Sorting a copy leaves the account's own list in its stored order.
        List<Map<String, Object>> sorted = new ArrayList<>(records);
        // Comparing b before a puts larger dates first. The date values must be `Long`, or the
        // cast throws.
        sorted.sort((a, b) -> Long.compare((Long) b.get(date), (Long) a.get(date)));
        List<String> ids = new ArrayList<>();
        for (Map<String, Object> r : sorted) {
            ids.add(r.get(id).toString());
        }
        return ids;
    }

    private static Map<String, Object> record(Object... keyValues) {
        Map<String, Object> map = new HashMap<>();
        // Keys and values alternate. An odd count throws on the missing last value, and a repeated
        // key keeps its later value.
        for (int i = 0; i < keyValues.length; i += 2) {
            map.put((String) keyValues[i], keyValues[i + 1]);
        }
        return map;
    }
}

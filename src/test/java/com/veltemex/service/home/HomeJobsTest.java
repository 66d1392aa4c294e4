/*
 * Drives MainActivity after sign-in against the bookings, orders, notifications and reviews the
 * backend holds for each test's own e-mail. The tests cover the dashboard counters, the manage
 * lists, the detail screens, the calendar, notifications, reviews and earnings. Navigation and
 * lookup helpers such as home, shown, drawer, row and column are inherited from HomeTestCase. Each
 * test checks what the screens show and also what the backend records change to after taps,
 * reading the backend's maps directly.
 */
package com.veltemex.service.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.veltemex.service.R;
import com.veltemex.service.ui.activity.MainActivity;
import com.veltemex.service.ui.fragments.FragmentCalendar;
import com.veltemex.service.ui.fragments.FragmentEarning;
import com.veltemex.service.ui.fragments.FragmentManageBookings;
import com.veltemex.service.ui.fragments.FragmentManageOrders;
import com.veltemex.service.ui.fragments.FragmentManageProducts;
import com.veltemex.service.ui.fragments.FragmentManageServices;
import com.veltemex.service.ui.fragments.FragmentNotifications;
import com.veltemex.service.ui.fragments.FragmentProductReviews;
import com.veltemex.service.ui.fragments.FragmentReviews;
import com.veltemex.service.ui.fragments.FragmentViewBooking;
import com.veltemex.service.ui.fragments.FragmentViewOrder;
import com.veltemex.service.ui.fragments.HomeFragment;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/** The home screen and what its drawer, toolbar and rows open. */
public class HomeJobsTest extends HomeTestCase {

    @Test
    public void dashboardCountersAndTabsOpenTheirScreens() {
        MainActivity main = home("home-dash@example.com");
        HomeFragment home = shown(main, HomeFragment.class);
        // Only the first counter is waited for; the next two are read at once, so they must be set
        // by the same update.
        waitFor(() -> text(home.getView(), R.id.tvTodayBookingHome).equals("1"));
        assertEquals("1", text(home.getView(), R.id.tvTodayOrdersHome));
        assertEquals("0", text(home.getView(), R.id.tvTotalServicesHome));

        RecyclerView bookings = main.findViewById(R.id.rvHomeBooking);
        waitFor(() -> bookings.getAdapter() != null && bookings.getAdapter().getItemCount() == 4);
        // The backend's first booking is shown in row 1 of the home list, and its detail screen
        // shows the id with a "#B_" prefix.
        String id = backend.account("home-dash@example.com").bookings.get(0).get("booking_id").toString();
        row(bookings, 1).findViewById(R.id.llMainItemManageService).performClick();
        Fragment booking = shown(main, FragmentViewBooking.class);
        waitFor(() -> text(booking.getView(), R.id.tvCustomerNameAddressBookingDetail).equals("Anna Lee"));
        assertEquals("#B_" + id, text(booking.getView(), R.id.tvBookingIdBookingDetail));
        assertEquals("no reschedule fee", View.GONE, booking.getView().findViewById(R.id.tvResceduleAmount).getVisibility());

        main.onBackPressed();
        shown(main, HomeFragment.class);
        ((TabLayout) main.findViewById(R.id.tabsHome)).getTabAt(1).select();
        // The tab switch changes the visible page, so the activity is laid out again before the
        // order list's rows are read.
        layout(main, 800);
        RecyclerView orders = main.findViewById(R.id.rvHomeOrder);
        waitFor(() -> orders.getAdapter() != null && orders.getAdapter().getItemCount() == 2);
        row(orders, 0).findViewById(R.id.llMainItemHomeOrder).performClick();
        Fragment order = shown(main, FragmentViewOrder.class);
        waitFor(() -> text(order.getView(), R.id.tvCustomerNameAddressOrderDetail).equals("Emma Fox"));

        // The arrays pair by index: each counter card must open the fragment at the same position
        // in opens.
        int[] counters = {R.id.cvTodayBookingHome, R.id.cvTodayOrdersHome, R.id.cvTotalProductsHome, R.id.cvTotalServicesHome};
        Class<?>[] opens = {FragmentManageBookings.class, FragmentManageOrders.class, FragmentManageProducts.class, FragmentManageServices.class};
        for (int i = 0; i < counters.length; i++) {
            // Back returns to home first on each pass, because the previous click left a manage
            // screen on top.
            main.onBackPressed();
            shown(main, HomeFragment.class).getView().findViewById(counters[i]).performClick();
            shown(main, opens[i]);
        }

        // the trial ends while signed in: the next summary prompts for a subscription
        endTrial(backend.account("home-dash@example.com"));
        main.onBackPressed();
        shown(main, HomeFragment.class);
        // The expiry prompt is found by its negative button, and its message must be the
        // expire_msg string.
        assertEquals(main.getString(R.string.expire_msg), text(dialog(R.id.tvNagetiveButton).findViewById(R.id.cvPopupMessage), R.id.tvDescPopupMsg));
    }

    @Test
    public void bookingIsCompletedPaidAndAnswered() {
        MainActivity main = home("home-bookings@example.com");
        Map<String, Object> anna = backend.account("home-bookings@example.com").bookings.get(0);
        drawer(main, R.string.manage_booking);
        RecyclerView rows = list(shown(main, FragmentManageBookings.class), R.id.rvManageBookings);
        waitFor(() -> rows.getAdapter().getItemCount() == 4);
        // The list order differs from the backend's: the account's first booking appears in row 1,
        // which is why row 1 is opened below.
        assertEquals(Arrays.asList("Ben Carter", "Anna Lee", "Chloe Davis", "Dan Evans"), column(rows, R.id.tvNameItemManageBookings));
        assertEquals(Arrays.asList("Rescheduled", "Confirmed", "Completed", "Cancelled"), column(rows, R.id.tvStatus));

        row(rows, 1).findViewById(R.id.llMainItemManageService).performClick();
        View detail = shown(main, FragmentViewBooking.class).getView();
        waitFor(() -> text(detail, R.id.tvCustomerNameAddressBookingDetail).equals("Anna Lee"));
        // The completed label stays hidden until the status is changed.
        assertEquals(View.GONE, detail.findViewById(R.id.tvComplete).getVisibility());
        assertEquals("Please keep the fringe long.", text(detail, R.id.tvNoteBookingDetail));

        detail.findViewById(R.id.rbCompletedBookingDetail).performClick();
        waitFor(() -> detail.findViewById(R.id.tvComplete).getVisibility() == View.VISIBLE);
        // Tapping Completed stores status "11" in the backend and hides the status radio group.
        assertEquals("11", anna.get("booking_status"));
        assertEquals(View.GONE, detail.findViewById(R.id.rgOrderStatusBookingDetail).getVisibility());

        detail.findViewById(R.id.rbReceivedBookingDetail).performClick();
        waitFor(() -> detail.findViewById(R.id.tvRecived).getVisibility() == View.VISIBLE);
        // Marking payment received stores "R" as payment_status.
        assertEquals("R", anna.get("payment_status"));

        ((EditText) detail.findViewById(R.id.etReplyBookingDetail)).setText("  Noted, see you then.  ");
        detail.findViewById(R.id.btnReplyBookingDetail).performClick();
        waitFor(() -> detail.findViewById(R.id.btnReplyBookingDetail).getVisibility() == View.GONE);
        // The reply is stored without the spaces typed around it, and the reply button hides once
        // it has been sent.
        assertEquals("Noted, see you then.", anna.get("note_reply"));
        assertEquals("Your reply has been sent", ShadowToast.getTextOfLatestToast());

        main.onBackPressed();
        shown(main, FragmentManageBookings.class);
        // Back on the list, row 1 must show the new status, so the list reloads on return.
        waitFor(() -> column(rows, R.id.tvStatus).get(1).equals("Completed"));
    }

    @Test
    public void orderAdvancesDeliveryAndPaymentIsReceived() {
        String email = "home-orders@example.com";
        MainActivity main = home(email);
        Map<String, Object> emma = backend.account(email).orders.get(0);
        // Payment is set to "P" in the backend before the order is opened, so the received tap
        // below has something to change.
        emma.put("payment_status", "P");
        drawer(main, R.string.manage_orders);
        RecyclerView rows = list(shown(main, FragmentManageOrders.class), R.id.rvManageOrders);
        waitFor(() -> rows.getAdapter().getItemCount() == 2);
        assertEquals(Arrays.asList("Emma Fox", "Finn Green"), column(rows, R.id.tvCustomerNameItemManageOrders));
        assertEquals("Confirmed", column(rows, R.id.tvStatus).get(0));

        row(rows, 0).findViewById(R.id.llMainItemManageOrders).performClick();
        View detail = shown(main, FragmentViewOrder.class).getView();
        waitFor(() -> text(detail, R.id.tvCustomerNameAddressOrderDetail).equals("Emma Fox"));
        assertEquals("Order Confirmed", text(detail, R.id.tvOrderStatus));
        assertEquals("Ready to Ship", text(detail, R.id.tvSelectStatus));
        // endsWith ignores whatever prefix the total's text carries.
        assertTrue(text(detail, R.id.tvGrandTotalOrderDetail).endsWith("28.50"));

        detail.findViewById(R.id.rbReceivedOrderDetail).performClick();
        waitFor(() -> detail.findViewById(R.id.tvRecived).getVisibility() == View.VISIBLE);
        assertEquals("R", emma.get("payment_status"));

        // Tapping the offered next step advances the order to "2" and returns to the list, where
        // row 0 then shows that step.
        detail.findViewById(R.id.tvSelectStatus).performClick();
        shown(main, FragmentManageOrders.class);
        assertEquals("2", emma.get("order_status"));
        assertEquals("Order status updated successfully", ShadowToast.getTextOfLatestToast());
        waitFor(() -> column(rows, R.id.tvStatus).get(0).equals("Ready to Ship"));
    }

    @Test
    public void calendarMarksBookedDaysAndShowsADay() {
        MainActivity main = home("home-calendar@example.com");
        shown(main, HomeFragment.class);
        // clickMenuItem on the shadow fires the toolbar item as if it were tapped.
        shadowOf(main).clickMenuItem(R.id.menuCalender);
        View calendar = shown(main, FragmentCalendar.class).getView().findViewById(R.id.robotoCalendarPicker);
        Calendar today = Calendar.getInstance();
        int day = today.get(Calendar.DAY_OF_MONTH);
        // Booked days get a background, so waiting on today's cell waits for the calendar to be
        // filled in.
        waitFor(() -> dayCell(calendar, day).getBackground() != null);
        // a day with no live booking (five days ago holds only a cancelled one)
        int free = day > 10 ? day - 5 : day + 5;
        assertNull(dayCell(calendar, free).getBackground());

        dayCell(calendar, day).performClick();
        Dialog popup = dialog(R.id.rvPopUpCalendar);
        // The popup title is the two-digit day, its ordinal suffix, then month abbreviation and
        // year; the 3rd gives "03rd" followed by the month part.
        assertEquals(String.format(Locale.US, "%02d", day) + ordinal(day) + new SimpleDateFormat(" MMM, yyyy", Locale.getDefault()).format(today.getTime()),
                ((TextView) popup.findViewById(R.id.tvDatePopUpCalendar)).getText().toString());
        RecyclerView bookings = popup.findViewById(R.id.rvPopUpCalendar);
        // Only one live booking falls on today, at 10:30 AM, and it holds two items in its nested
        // list.
        assertEquals(1, bookings.getAdapter().getItemCount());
        View first = row(bookings, 0);
        assertEquals("10:30 AM", text(first, R.id.tvTimeItemPopUpCalendar));
        assertEquals(2, ((RecyclerView) first.findViewById(R.id.rvItemPopUpCalendar)).getAdapter().getItemCount());
    }

    @Test
    public void notificationsOpenWhatTheyNameAndClear() {
        String email = "home-notes@example.com";
        MainActivity main = home(email);
        shown(main, HomeFragment.class);
        shadowOf(main).clickMenuItem(R.id.menuNotification);
        Fragment screen = shown(main, FragmentNotifications.class);
        RecyclerView rows = list(screen, R.id.rvNotifications);
        waitFor(() -> rows.getAdapter().getItemCount() == 3);
        assertEquals(Arrays.asList("New order from Emma Fox", "Ben Carter rescheduled a booking", "New booking from Anna Lee"),
                column(rows, R.id.tvItemNotification));
        // order_date is in seconds, multiplied by 1000 for Date's milliseconds; the screen lists
        // notifications in reverse of the backend's list, so entry 2 is row 0.
        Date at = new Date(((Number) backend.account(email).notifications.get(2).get("order_date")).longValue() * 1000);
        int day = Integer.parseInt(new SimpleDateFormat("d", Locale.US).format(at));
        // The ordinal is quoted into the pattern as literal text, e.g. day 22 gives "22nd".
        assertEquals(new SimpleDateFormat("dd'" + ordinal(day) + "', MMMM yyyy - hh:mm a", Locale.getDefault()).format(at),
                text(row(rows, 0), R.id.tvDateItemNotification));

        // Row 2 names a booking and opens booking detail; row 0 names an order and opens order
        // detail.
        row(rows, 2).findViewById(R.id.llMain).performClick();
        View booking = shown(main, FragmentViewBooking.class).getView();
        waitFor(() -> text(booking, R.id.tvCustomerNameAddressBookingDetail).equals("Anna Lee"));
        main.onBackPressed();
        shown(main, FragmentNotifications.class);
        row(rows, 0).findViewById(R.id.llMain).performClick();
        View order = shown(main, FragmentViewOrder.class).getView();
        waitFor(() -> text(order, R.id.tvCustomerNameAddressOrderDetail).equals("Emma Fox"));
        main.onBackPressed();

        shown(main, FragmentNotifications.class);
        shadowOf(main).clickMenuItem(R.id.menu_clear_all);
        // Clear all asks for confirmation; confirming must empty the backend's list, the adapter,
        // and show the empty message.
        dialog(R.id.tvPositiveButton).findViewById(R.id.tvPositiveButton).performClick();
        waitFor(() -> screen.getView().findViewById(R.id.tvErrorNotifications).getVisibility() == View.VISIBLE);
        assertTrue(backend.account(email).notifications.isEmpty());
        assertEquals(0, rows.getAdapter().getItemCount());
    }

    @Test
    public void reviewsShowRatingAndAProductsOwn() throws Exception {
        String email = "home-reviews@example.com";
        MainActivity main = home(email);
        drawer(main, R.string.review);
        View reviews = shown(main, FragmentReviews.class).getView();
        RecyclerView rows = reviews.findViewById(R.id.rvReviews);
        waitFor(() -> rows.getAdapter().getItemCount() == 2);
        assertEquals("4.5", text(reviews, R.id.tvRatingReview));
        assertEquals("2 Reviews", text(reviews, R.id.tvReviewCount));
        assertEquals(Arrays.asList("Chloe Davis", "Ben Carter"), column(rows, R.id.tvNameItemReview));

        // Adds one product through the API with a single sub-product sent as a URL-encoded JSON
        // array; the review added next points at it by the id the backend assigned.
        post(email, "servicer/addproduct", "product_name=Argan+oil&description=Oil&delivery_charges=2&sub_products="
                + URLEncoder.encode("[{\"price\":\"12\",\"quantity\":\"5\",\"measure\":\"ml\",\"weight\":\"100\"}]", "UTF-8"));
        Map<String, Object> review = new HashMap<>();
        review.put("user_name", "Gail Hart");
        review.put("review_detail", "Smells lovely.");
        review.put("review_rating", 3);
        review.put("product_id", backend.account(email).products.get(0).get("product_id"));
        backend.addReview(email, review);

        drawer(main, R.string.manage_products);
        RecyclerView products = list(shown(main, FragmentManageProducts.class), R.id.rvManageProducts);
        waitFor(() -> products.getAdapter().getItemCount() == 1);
        row(products, 0).findViewById(R.id.btnReply).performClick();
        View own = shown(main, FragmentProductReviews.class).getView();
        RecyclerView ownRows = own.findViewById(R.id.rvReviews);
        waitFor(() -> ownRows.getAdapter().getItemCount() == 1);
        // One review of 3 shows as "3.0", so the product's own rating covers only its own reviews.
        assertEquals("3.0", text(own, R.id.tvRatingReview));
        assertEquals("Smells lovely.", text(row(ownRows, 0), R.id.tvReviewItemReviews));
    }

    @Test
    public void earningsShowTotalsAndTheirLists() {
        // The controller is kept so the activity can be recreated at the end.
        ActivityController<MainActivity> controller = openHome(signedInHome("home-earnings@example.com"));
        MainActivity main = controller.get();
        layout(main, 800);
        drawer(main, R.string.earnings);
        View earnings = shown(main, FragmentEarning.class).getView();
        // The total 78.00 is the booking total 40.00 plus the order total 38.00, and the two
        // booking rows 35.00 and 5.00 make up the 40.00.
        waitFor(() -> text(earnings, R.id.tvTotalEarning).endsWith("78.00"));
        assertTrue(text(earnings, R.id.tvTotalBookingEarning).endsWith("40.00"));
        assertTrue(text(earnings, R.id.tvTotalOrderEarning).endsWith("38.00"));

        RecyclerView bookings = main.findViewById(R.id.rvEarningBooking);
        waitFor(() -> bookings.getAdapter().getItemCount() == 2);
        assertTrue(column(bookings, R.id.tvPriceItemEarning).get(0).endsWith("35.00"));
        assertTrue(column(bookings, R.id.tvPriceItemEarning).get(1).endsWith("5.00"));
        ((TabLayout) earnings.findViewById(R.id.tabsHome)).getTabAt(1).select();
        layout(main, 800);
        // The order list reuses the booking list's id on the pager's second page, so it is looked
        // up inside that page rather than through main, which would find the booking list.
        RecyclerView orders = ((ViewGroup) earnings.findViewById(R.id.vpHome)).getChildAt(1).findViewById(R.id.rvEarningBooking);
        waitFor(() -> orders.getAdapter().getItemCount() == 1);
        assertTrue(text(row(orders, 0), R.id.tvPriceItemEarning).endsWith("38.00"));

        // recreate rebuilds the activity as on a configuration change; the earnings screen must
        // still be on top afterwards.
        controller.recreate();
        assertTrue("the shown screen stays after a rotation", top(controller.get()) instanceof FragmentEarning);
    }

    private static String ordinal(int day) {
        // 1, 21 and 31 give "st", 2 and 22 "nd", 3 and 23 "rd"; 11, 12 and 13 fall through to
        // "th".
        return day % 10 == 1 && day != 11 ? "st" : day % 10 == 2 && day != 12 ? "nd" : day % 10 == 3 && day != 13 ? "rd" : "th";
    }

    private static TextView dayCell(View calendar, int day) {
        for (View cell : cells(calendar)) {
            // Day cells are TextViews tagged with a Calendar; the tag check skips other TextViews
            // whose text might be the same number, and an AssertionError is thrown if no cell
            // matches.
            if (cell instanceof TextView && cell.getTag() instanceof Calendar && ((TextView) cell).getText().toString().equals(String.valueOf(day))) {
                return (TextView) cell;
            }
        }
        throw new AssertionError("no day " + day);
    }

    private static java.util.List<View> cells(View view) {
        // Collects the view and all its descendants in pre-order.
        java.util.List<View> all = new java.util.ArrayList<>();
        all.add(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                all.addAll(cells(((ViewGroup) view).getChildAt(i)));
            }
        }
        return all;
    }

    /** Sends a form to the stand-in with the account's token, as the app's own screens would. */
    private static void post(String email, String api, String form) throws Exception {
        // The URL is the backend's base URL plus the API path, sent with the account's token as a
        // Bearer header and the form as the body.
        HttpURLConnection connection = (HttpURLConnection) new URL(backend.baseUrl() + api).openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.setRequestProperty("Authorization", "Bearer " + backend.tokenFor(email));
        connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = connection.getOutputStream()) {
            out.write(form.getBytes("UTF-8"));
        }
        // getResponseCode waits for the response; anything but 200 fails the test.
        assertEquals(200, connection.getResponseCode());
    }
}

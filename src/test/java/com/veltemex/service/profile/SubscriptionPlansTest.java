/*
 * Reaches the subscription plans through a salon account's empty staff list, then checks buying
 * and skipping. The purchase test drives the details screen against the billing stub
 * InAppBillingService, whose static paid flag decides whether a purchase succeeds. In this test,
 * the paid purchase adds a subscription to the account and starts the payment-completed screen,
 * and the unpaid one does neither. The skip test checks the trial-days popup, and that confirming
 * it opens home with nothing recorded.
 */
package com.veltemex.service.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.android.vending.billing.InAppBillingService;
import com.veltemex.service.R;
import com.veltemex.service.ui.activity.MainActivity;
import com.veltemex.service.ui.activity.PaymentCompletedActivity;
import com.veltemex.service.ui.activity.StaffListActivity;
import com.veltemex.service.ui.activity.SubscriptionActivity;
import com.veltemex.service.ui.activity.SubscriptionDetailsActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;

/** Plans, a plan's details, unpaid and paid purchases, skipping for the trial. */
public class SubscriptionPlansTest extends ProfileTestCase {

    @Test
    public void unpaidPurchaseIsRefusedAndPaidOneIsRecorded() throws Exception {
        SubscriptionActivity plans = openPlans("paula@profile.example");
        RecyclerView rows = plans.findViewById(R.id.rvSubscription);
        // The list holds three plans; row 1 is the half-yearly plan, which the backend records as
        // plan_id "2".
        assertEquals(3, rows.getAdapter().getItemCount());
        View halfYear = row(rows, 1);
        assertEquals("Half-yearly", text(halfYear, R.id.tvPlanTypeItemSubscription));
        halfYear.findViewById(R.id.rlItemSubscription).performClick();

        SubscriptionDetailsActivity details = open(SubscriptionDetailsActivity.class, shadowOf(plans).getNextStartedActivity());
        // The plan details arrive asynchronously, so wait for the price before checking it.
        waitFor(() -> !text(details, R.id.tvPlanPriceDetail).isEmpty());
        assertEquals("£49.99", text(details, R.id.tvPlanPriceDetail));
        assertEquals("6 Months", text(details, R.id.tvPlanMonthsDetail));
        details.findViewById(R.id.btnSubscribeDetail).performClick();
        // With the stub's paid flag off, the purchase comes back cancelled. The popup shows the
        // not-completed message followed by the reason.
        details.findViewById(R.id.btnContinuePayment).performClick();
        assertEquals(details.getString(R.string.payment_not_completed) + " User canceled",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tvMessage)).getText().toString());
        assertNull(shadowOf(details).getNextStartedActivity());
        // The same list object is checked again after the paid purchase and then holds one entry,
        // so it reflects later backend additions.
        List<Map<String, Object>> subscriptions = backend.account("paula@profile.example").subscriptions;
        assertTrue(subscriptions.isEmpty());

        // paid is a private static flag on the billing stub, so it is set by reflection. The
        // finally block turns it off again so other tests see unpaid purchases.
        Field paid = InAppBillingService.class.getDeclaredField("paid");
        paid.setAccessible(true);
        paid.setBoolean(null, true);
        try {
            details.findViewById(R.id.btnContinuePayment).performClick();
            assertEquals(PaymentCompletedActivity.class.getName(), nextStarted(details).getComponent().getClassName());
        } finally {
            paid.setBoolean(null, false);
        }
        assertEquals(1, subscriptions.size());
        assertEquals("2", subscriptions.get(0).get("plan_id"));
    }

    @Test
    public void skipKeepsTheTrialAndOpensHome() {
        SubscriptionActivity plans = openPlans("tracy@profile.example");
        plans.findViewById(R.id.btnSkip).performClick();
        // The popup text is the skip message followed by the trial length of 30 days.
        assertEquals(plans.getString(R.string.skip_msg) + " 30 " + plans.getString(R.string.days),
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tvDescPopupMsg)).getText().toString());
        ShadowDialog.getLatestDialog().findViewById(R.id.tvOKPopupMsg).performClick();

        Intent home = shadowOf(plans).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        assertTrue(plans.isFinishing());
        assertTrue(backend.account("tracy@profile.example").subscriptions.isEmpty());
    }

    /** A salon account with no staff yet: login opens the staff list, whose Next opens the plans. */
    private static SubscriptionActivity openPlans(String email) {
        StaffListActivity staff = open(StaffListActivity.class, signInAtStep(email, "O", "F", true, "Colour"));
        staff.findViewById(R.id.btnNextStaffDetails).performClick();
        SubscriptionActivity plans = open(SubscriptionActivity.class, shadowOf(staff).getNextStartedActivity());
        // The plans adapter appears only once the plans have loaded; wait for it so callers can
        // read rows.
        waitFor(() -> ((RecyclerView) plans.findViewById(R.id.rvSubscription)).getAdapter() != null);
        return plans;
    }
}

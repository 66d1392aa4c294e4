/*
 * Drives the deals screens end to end on a signed-in home screen. The account is first given three
 * services, then a deal is built from a picked banner and two of those services, switched inactive
 * and back to active, edited to a new discount and deleted. After each step the test checks both
 * the deal map the backend keeps and the list row, so the list must load again from the server
 * after every save. With no deals left, the list shows its error text.
 */
package com.veltemex.service.catalogue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.RadioButton;

import com.veltemex.service.R;
import com.veltemex.service.ui.fragments.FragmentAddEditDeal;
import com.veltemex.service.ui.fragments.FragmentManageDeals;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

/** Deals are listed, added (banner, services, discount), edited, switched and deleted. */
public class DealsTest extends CatalogueTestCase {

    @Test
    public void addSwitchEditDeleteDeal() throws Exception {
        home("catalogue-deals@example.com");
        // Deal totals are sums of the picked services' prices, so picking rows 0 and 1 gives 30.00
        // + 45.00 = 75.00.
        account.services.add(service("Cut", "30.00"));
        account.services.add(service("Colour", "45.00"));
        account.services.add(service("Blow-dry", "20.00"));
        drawer(main, R.string.manage_deals);
        FragmentManageDeals list = shown(main, FragmentManageDeals.class);

        shadowOf(main).clickMenuItem(R.id.menuAdd);
        View form = shown(main, FragmentAddEditDeal.class).getView();
        pickImage(form.findViewById(R.id.cvUploadBanner), "banner.png");
        selectServices(form, 0, 1);
        assertTrue(text(form, R.id.tvTotalPriceManageDeals).endsWith("75.00"));
        // The discount is an amount taken off the total, not a percent: 75.00 - 10 = 65.00.
        type(form, R.id.etDiscountAddEditDeal, "10");
        assertTrue(text(form, R.id.tvFinalPriceManageDeals).endsWith("65.00"));
        form.findViewById(R.id.btnAddEditDeal).performClick();
        waitFor(() -> list.isResumed() && list.getView().findViewById(R.id.rvManageDeals).getVisibility() == View.VISIBLE);

        // The backend keeps this same map, so later status and price changes appear in it without
        // reading it again.
        Map<String, Object> deal = account.deals.get(0);
        assertEquals("75.00", deal.get("original_price"));
        assertEquals("65.00", deal.get("deal_price"));
        assertTrue(((String) deal.get("banner_image")).endsWith(".png"));
        View row = row(list, R.id.rvManageDeals, 0);
        assertTrue(text(row, R.id.tvDealsPriceItemManageDeals).endsWith("65.00"));
        assertTrue(text(row, R.id.tvDealsOriginalPriceItemManageDeals).endsWith("75.00"));

        row.findViewById(R.id.rbInActiveManageDeals).performClick();
        waitForToast(main.getString(R.string.deal_status_chng_successfully));
        assertEquals("I", deal.get("status"));
        assertTrue(((RadioButton) row(list, R.id.rvManageDeals, 0).findViewById(R.id.rbInActiveManageDeals)).isChecked());
        // Resetting stops the next waitForToast from being satisfied by the toast already shown
        // for the inactive switch.
        ShadowToast.reset();
        row(list, R.id.rvManageDeals, 0).findViewById(R.id.rbActiveManageDeals).performClick();
        waitForToast(main.getString(R.string.deal_status_chng_successfully));
        assertEquals("A", deal.get("status"));

        row(list, R.id.rvManageDeals, 0).findViewById(R.id.llEditItemManageDeals).performClick();
        View edit = shown(main, FragmentAddEditDeal.class).getView();
        waitFor(() -> text(edit, R.id.tvTotalPriceManageDeals).endsWith("75.00"));
        assertEquals("10.00", text(edit, R.id.etDiscountAddEditDeal));
        // 75.00 - 15 = 60.00; the wait below polls the stored map until the edit reaches the
        // server.
        type(edit, R.id.etDiscountAddEditDeal, "15");
        edit.findViewById(R.id.btnAddEditDeal).performClick();
        waitFor(() -> "60.00".equals(deal.get("deal_price")) && list.isResumed());
        assertEquals(main.getString(R.string.deal_edited), ShadowToast.getTextOfLatestToast());
        assertTrue(text(row(list, R.id.rvManageDeals, 0), R.id.tvDealsPriceItemManageDeals).endsWith("60.00"));

        // Deleting asks for confirmation first, which tapPositive accepts.
        row(list, R.id.rvManageDeals, 0).findViewById(R.id.llDeleteItemManageDeals).performClick();
        tapPositive();
        waitForToast("Deal deleted");
        assertTrue(account.deals.isEmpty());
        assertEquals(View.VISIBLE, list.getView().findViewById(R.id.tvErrorDealsList).getVisibility());
    }
}

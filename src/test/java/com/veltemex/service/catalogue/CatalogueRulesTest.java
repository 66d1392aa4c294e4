/*
 * Seeds services, products and deals straight into the backend account, then drives the manage and
 * add/edit screens through the home drawer and the menu's add item. Every list is expected newest
 * first, so the expected names are built by inserting each seed at index 0. pages reads a list
 * across its two pages and checks that a further fling fetches nothing once the last page has
 * arrived. The paging test also checks that saving a new item reloads the list from the top. The
 * other tests trace a deal's prices through its form, and the validation each form does before
 * anything reaches the backend.
 */
package com.veltemex.service.catalogue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.veltemex.service.R;
import com.veltemex.service.ui.fragments.FragmentAddEditDeal;
import com.veltemex.service.ui.fragments.FragmentAddEditProduct;
import com.veltemex.service.ui.fragments.FragmentAddEditService;
import com.veltemex.service.ui.fragments.FragmentManageDeals;
import com.veltemex.service.ui.fragments.FragmentManageProducts;
import com.veltemex.service.ui.fragments.FragmentManageServices;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The rules the catalogue screens rest on: paging, deal price arithmetic, form validation. */
public class CatalogueRulesTest extends CatalogueTestCase {

    @Test
    public void pagedListsShowEachPageOnceStopAtIsLastAndReloadAfterAnAdd() throws Exception {
        home("catalogue-paging@example.com");
        // Cut and Colour are seeded first, so they come last in the expected list, as Colour then
        // Cut.
        account.services.add(service("Cut", "30.00"));
        account.services.add(service("Colour", "45.00"));
        List<String> products = new ArrayList<>(), deals = new ArrayList<>();
        // 12 products, 11 deals and 12 services in all: each list overflows a first page of 10, so
        // a second page must be fetched.
        for (int i = 1; i <= 12; i++) {
            account.products.add(product(String.format("Item %02d", i)));
            // Inserting at index 0 reverses the seed order: the expected list runs from Item 12
            // down to Item 01.
            products.add(0, String.format("Item %02d", i));
        }
        for (int i = 1; i <= 11; i++) {
            account.deals.add(deal(String.format("d%02d", i)));
            // Rows show the deal id behind the "#D_" prefix.
            deals.add(0, String.format("#D_d%02d", i));
        }
        List<String> services = new ArrayList<>(Arrays.asList("Colour", "Cut"));
        for (int i = 1; i <= 10; i++) {
            account.services.add(service(String.format("Trim %02d", i), "10.00"));
            services.add(0, String.format("Trim %02d", i));
        }

        drawer(main, R.string.manage_service);
        FragmentManageServices serviceList = shown(main, FragmentManageServices.class);
        RecyclerView serviceRows = list(serviceList, R.id.rvManageServices);
        assertEquals(services, pages(serviceRows, R.id.tvServiceTypeItemManageServices));
        shadowOf(main).clickMenuItem(R.id.menuAdd);
        View serviceForm = shown(main, FragmentAddEditService.class).getView();
        fillService(serviceForm, 0, "Fringe", "8", 15, "Trimmed straight");
        serviceForm.findViewById(R.id.btnAddEditService).performClick();
        // Waits for the stored service, the list screen back on top, and rows refilled after the
        // reload, rather than reading stale rows.
        waitFor(() -> account.services.size() == 13 && serviceList.isResumed() && serviceRows.getAdapter().getItemCount() > 0);
        // The new service heads the list, and all 13 are read across the two pages.
        services.add(0, "Fringe");
        assertEquals(services, pages(serviceRows, R.id.tvServiceTypeItemManageServices));
        drawer(main, R.string.manage_products);
        assertEquals(products, pages(list(shown(main, FragmentManageProducts.class), R.id.rvManageProducts), R.id.tvProductNameItemManageProducts));
        drawer(main, R.string.manage_deals);
        FragmentManageDeals dealList = shown(main, FragmentManageDeals.class);
        RecyclerView rows = list(dealList, R.id.rvManageDeals);
        assertEquals(deals, pages(rows, R.id.tvDealsIdItemManageDeals));

        shadowOf(main).clickMenuItem(R.id.menuAdd);
        View form = shown(main, FragmentAddEditDeal.class).getView();
        // Banner, two services and a discount are exactly the fields
        // formsRefuseMissingOrZeroValues shows are required.
        pickImage(form.findViewById(R.id.cvUploadBanner), "banner.png");
        selectServices(form, 0, 1);
        type(form, R.id.etDiscountAddEditDeal, "5");
        form.findViewById(R.id.btnAddEditDeal).performClick();
        // The backend appends the new deal, so it is index 11 of the 12.
        waitFor(() -> account.deals.size() == 12 && dealList.isResumed() && rows.getAdapter().getItemCount() > 0);
        List<String> reloaded = column(rows, R.id.tvDealsIdItemManageDeals);
        assertEquals("#D_" + account.deals.get(11).get("deal_id"), reloaded.get(0));
        // After the reload only the first page is loaded: the new deal plus the nine newest old
        // ones, d11 down to d03.
        assertEquals(deals.subList(0, 9), reloaded.subList(1, 10));
    }

    @Test
    public void dealFormTotalsTheServicesAndTakesTheDiscountOff() throws Exception {
        home("catalogue-arithmetic@example.com");
        account.services.add(service("Cut", "30.00"));
        // 30.00 + 45.50 + 20.00 = 95.50, matching the seeded deal's original_price.
        account.services.add(service("Colour", "45.50"));
        account.services.add(service("Blow-dry", "20.00"));
        Map<String, Object> saved = deal("d1");
        saved.put("service_ids", new ArrayList<Object>(Arrays.asList("Cut", "Colour", "Blowdry")));
        saved.put("original_price", "95.50");
        saved.put("deal_price", "90.00");
        account.deals.add(saved);
        drawer(main, R.string.manage_deals);
        FragmentManageDeals list = shown(main, FragmentManageDeals.class);
        shadowOf(main).clickMenuItem(R.id.menuAdd);
        View form = shown(main, FragmentAddEditDeal.class).getView();
        // Waits for the dialog shown as the form opens to close before the form is used.
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());

        selectServices(form, 0, 2);
        // Indices 0 and 2 select Cut and Blow-dry: 30.00 + 20.00 = 50.00.
        assertTrue(text(form, R.id.tvTotalPriceManageDeals).endsWith("50.00"));
        type(form, R.id.etDiscountAddEditDeal, "07");
        // A leading zero is stripped, and 50.00 - 7 = 43.00.
        assertEquals("7", text(form, R.id.etDiscountAddEditDeal));
        assertTrue(text(form, R.id.tvFinalPriceManageDeals).endsWith("43.00"));
        type(form, R.id.etDiscountAddEditDeal, "60");
        // A discount above the 50.00 total resets the field to "0", so the final price stays
        // 50.00.
        assertEquals("0", text(form, R.id.etDiscountAddEditDeal));
        assertTrue(text(form, R.id.tvFinalPriceManageDeals).endsWith("50.00"));
        type(form, R.id.etDiscountAddEditDeal, "12.5");
        // Decimal discounts are accepted: 50.00 - 12.5 = 37.50.
        assertTrue(text(form, R.id.tvFinalPriceManageDeals).endsWith("37.50"));
        // Leaves without saving, so the seeded deal remains the only one.
        main.onBackPressed();
        waitFor(() -> list.isResumed());

        row(list, R.id.rvManageDeals, 0).findViewById(R.id.llEditItemManageDeals).performClick();
        View edit = shown(main, FragmentAddEditDeal.class).getView();
        waitFor(() -> text(edit, R.id.tvTotalPriceManageDeals).endsWith("95.50"));
        // The discount is derived from the stored prices, 95.50 - 90.00 = 5.50, not taken from the
        // stored discount_amt of "5".
        assertEquals("5.50", text(edit, R.id.etDiscountAddEditDeal));
        assertTrue(text(edit, R.id.tvFinalPriceManageDeals).endsWith("90.00"));
        ((ViewGroup) edit.findViewById(R.id.llShowServiceList)).getChildAt(1).findViewById(R.id.ivRemoveItemServiceList).performClick();
        tapPositive();
        assertEquals(2, ((ViewGroup) edit.findViewById(R.id.llShowServiceList)).getChildCount());
        assertTrue(text(edit, R.id.tvTotalPriceManageDeals).endsWith("50.00"));
        // The total drops to 95.50 - 45.50 = 50.00, and the kept discount of 5.50 leaves 44.50.
        assertTrue(text(edit, R.id.tvFinalPriceManageDeals).endsWith("44.50"));
        edit.findViewById(R.id.btnAddEditDeal).performClick();
        // The edit overwrites the seeded map itself, so saved holds the new prices.
        waitFor(() -> "44.50".equals(saved.get("deal_price")) && list.isResumed());
        assertEquals("50.00", saved.get("original_price"));
        View row = row(list, R.id.rvManageDeals, 0);
        assertTrue(text(row, R.id.tvDealsPriceItemManageDeals).endsWith("44.50"));
        assertTrue(text(row, R.id.tvDealsOriginalPriceItemManageDeals).endsWith("50.00"));
    }

    @Test
    public void formsRefuseMissingOrZeroValues() throws Exception {
        // Two services are seeded because a deal needs at least two, as the deal part of this test
        // shows.
        home("catalogue-forms@example.com");
        account.services.add(service("Cut", "30.00"));
        account.services.add(service("Colour", "45.00"));

        drawer(main, R.string.manage_service);
        shadowOf(main).clickMenuItem(R.id.menuAdd);
        View service = shown(main, FragmentAddEditService.class).getView();
        service.findViewById(R.id.btnAddEditService).performClick();
        // An empty service form reports the missing category.
        assertEquals(main.getString(R.string.v_service_category), error(service, R.id.tilCategoryAddEditService));
        service.findViewById(R.id.etCategoryAddEditService).performClick();
        choose(0);
        type(service, R.id.etServiceNameAddEditService, "Fringe");
        type(service, R.id.etServicePriceAddEditService, "0");
        service.findViewById(R.id.btnAddEditService).performClick();
        // A price of zero is refused as not a valid price.
        assertEquals(main.getString(R.string.v_valid_price), error(service, R.id.tilServicePriceAddEditService));

        drawer(main, R.string.manage_products);
        shadowOf(main).clickMenuItem(R.id.menuAdd);
        View product = shown(main, FragmentAddEditProduct.class).getView();
        product.findViewById(R.id.btnAddEditProduct).performClick();
        assertEquals(main.getString(R.string.v_name), error(product, R.id.tilProductNameAddEditProduct));
        type(product, R.id.etProductNameAddEditProduct, "Brush");
        type(product, R.id.etProductDescriptionAddEditProduct, "Boar bristle");
        ViewGroup subs = product.findViewById(R.id.llSubProductList);
        product.findViewById(R.id.ivAddSubProduct).performClick();
        assertEquals(1, subs.getChildCount());
        // The new sub-product row already shows the missing-weight error.
        assertEquals(main.getString(R.string.v_weight), error(subs.getChildAt(0), R.id.tilItemWeightAddEditProduct));
        type(subs.getChildAt(0), R.id.etItemWeightAddEditProduct, "1");
        type(subs.getChildAt(0), R.id.etItemQtyAddEditProduct, "4");
        type(subs.getChildAt(0), R.id.etItemPriceAddEditProduct, "0");
        product.findViewById(R.id.btnAddEditProduct).performClick();
        assertEquals(main.getString(R.string.v_valid_price), error(subs.getChildAt(0), R.id.tilItemPriceAddEditProduct));
        type(subs.getChildAt(0), R.id.etItemPriceAddEditProduct, "8");
        product.findViewById(R.id.btnAddEditProduct).performClick();
        // Once the row's price is valid, the first remaining error is the empty delivery charge.
        assertEquals(main.getString(R.string.v_delivery_charge), error(product, R.id.tilDeliveryChargesAddEditProduct));

        drawer(main, R.string.manage_deals);
        shadowOf(main).clickMenuItem(R.id.menuAdd);
        View deal = shown(main, FragmentAddEditDeal.class).getView();
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        deal.findViewById(R.id.btnAddEditDeal).performClick();
        // The banner is checked before the services, so with no banner the service field shows no
        // error yet.
        assertEquals(main.getString(R.string.v_banner), ShadowToast.getTextOfLatestToast());
        assertNull(error(deal, R.id.tilSelectServiceAddEditDeal));
        pickImage(deal.findViewById(R.id.cvUploadBanner), "banner.png");
        selectServices(deal, 0);
        deal.findViewById(R.id.btnAddEditDeal).performClick();
        // A single service is refused; the deal needs a second one.
        assertEquals(main.getString(R.string.v_select_service), error(deal, R.id.tilSelectServiceAddEditDeal));
        selectServices(deal, 1);
        deal.findViewById(R.id.btnAddEditDeal).performClick();
        // With two services chosen, the empty discount is what blocks saving.
        assertEquals(main.getString(R.string.v_discount), error(deal, R.id.tilDiscountAddEditDeal));
        idle();
        // Nothing was sent: the seeded services are unchanged and no product or deal was added.
        assertEquals(2, account.services.size());
        assertTrue(account.products.isEmpty());
        assertTrue(account.deals.isEmpty());
    }

    /** Waits for the first page, flings to the end for the second, then flings again past is_last. */
    private List<String> pages(RecyclerView list, int nameId) {
        // At least 10 rows means the first page has loaded.
        waitFor(() -> list.getAdapter().getItemCount() >= 10);
        flingToEnd(list);
        // The last row must carry a name: a row without the view, such as a loading row, reads as
        // null.
        waitFor(() -> list.getAdapter().getItemCount() > 10 && column(list, nameId).get(list.getAdapter().getItemCount() - 1) != null);
        List<String> names = column(list, nameId);
        flingToEnd(list);
        // Once the last page has arrived, a further fling must load nothing, so the names stay the
        // same.
        assertEquals("no request after is_last", names, column(list, nameId));
        return names;
    }

    private static Map<String, Object> deal(String id) {
        // A deal record as the backend holds it; 75.00 is Cut at 30.00 plus Colour at 45.00, and
        // 75.00 less the discount of 5 gives the deal price of 70.00.
        Map<String, Object> d = new HashMap<>();
        d.put("deal_id", id);
        d.put("status", "A");
        d.put("banner_image", "");
        d.put("service_ids", new ArrayList<Object>(Arrays.asList("Cut", "Colour")));
        d.put("original_price", "75.00");
        d.put("deal_price", "70.00");
        d.put("discount_amt", "5");
        return d;
    }
}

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
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** The rules the catalogue screens rest on: paging, deal price arithmetic, form validation. */
public class CatalogueRulesTest extends CatalogueTestCase {

    @Test
    public void pagedListsShowEachPageOnceStopAtIsLastAndReloadAfterAnAdd() throws Exception {
        home("paging@example.com");
        account.services.add(service("Cut", "30.00"));
        account.services.add(service("Colour", "45.00"));
        List<String> products = new ArrayList<>(), deals = new ArrayList<>();
        for (int i = 1; i <= 12; i++) {
            account.products.add(product(String.format("Item %02d", i)));
            products.add(0, String.format("Item %02d", i));
        }
        for (int i = 1; i <= 11; i++) {
            account.deals.add(deal(String.format("d%02d", i)));
            deals.add(0, String.format("#D_d%02d", i));
        }
        List<String> services = new ArrayList<>(Arrays.asList("Colour", "Cut"));
        for (int i = 1; i <= 10; i++) {
            account.services.add(service(String.format("Trim %02d", i), "10.00"));
            services.add(0, String.format("Trim %02d", i));
        }

        drawer(R.string.manage_service);
        assertEquals(services, pages(shown(FragmentManageServices.class).getView().findViewById(R.id.rvManageServices), R.id.tvServiceTypeItemManageServices));
        drawer(R.string.manage_products);
        assertEquals(products, pages(shown(FragmentManageProducts.class).getView().findViewById(R.id.rvManageProducts), R.id.tvProductNameItemManageProducts));
        drawer(R.string.manage_deals);
        FragmentManageDeals dealList = shown(FragmentManageDeals.class);
        RecyclerView rows = dealList.getView().findViewById(R.id.rvManageDeals);
        assertEquals(deals, pages(rows, R.id.tvDealsIdItemManageDeals));

        shadowOf(main).clickMenuItem(R.id.menuAdd);
        View form = shown(FragmentAddEditDeal.class).getView();
        pickImage(form.findViewById(R.id.cvUploadBanner), "banner.png");
        selectServices(form, 0, 1);
        type(form, R.id.etDiscountAddEditDeal, "5");
        form.findViewById(R.id.btnAddEditDeal).performClick();
        waitFor(() -> account.deals.size() == 12 && dealList.isResumed() && rows.getAdapter().getItemCount() >= 10);
        List<String> reloaded = column(rows, R.id.tvDealsIdItemManageDeals);
        assertEquals("#D_" + account.deals.get(11).get("deal_id"), reloaded.get(0));
        assertEquals(deals.subList(0, 9), reloaded.subList(1, 10));
    }

    @Test
    public void dealFormTotalsTheServicesAndTakesTheDiscountOff() throws Exception {
        home("arithmetic@example.com");
        account.services.add(service("Cut", "30.00"));
        account.services.add(service("Colour", "45.50"));
        account.services.add(service("Blow-dry", "20.00"));
        drawer(R.string.manage_deals);
        shadowOf(main).clickMenuItem(R.id.menuAdd);
        View form = shown(FragmentAddEditDeal.class).getView();
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());

        selectServices(form, 0, 1, 2);
        assertTrue(text(form, R.id.tvTotalPriceManageDeals).endsWith("95.50"));
        type(form, R.id.etDiscountAddEditDeal, "07");
        assertEquals("7", text(form, R.id.etDiscountAddEditDeal));
        assertTrue(text(form, R.id.tvFinalPriceManageDeals).endsWith("88.50"));
        type(form, R.id.etDiscountAddEditDeal, "100");
        assertEquals("0", text(form, R.id.etDiscountAddEditDeal));
        assertTrue(text(form, R.id.tvFinalPriceManageDeals).endsWith("95.50"));
        type(form, R.id.etDiscountAddEditDeal, "12.5");
        assertTrue(text(form, R.id.tvFinalPriceManageDeals).endsWith("83.00"));

        ((ViewGroup) form.findViewById(R.id.llShowServiceList)).getChildAt(1).findViewById(R.id.ivRemoveItemServiceList).performClick();
        tapPositive();
        assertEquals(2, ((ViewGroup) form.findViewById(R.id.llShowServiceList)).getChildCount());
        assertTrue(text(form, R.id.tvTotalPriceManageDeals).endsWith("50.00"));
        assertTrue(text(form, R.id.tvFinalPriceManageDeals).endsWith("37.50"));
        selectServices(form, 1);
        assertTrue(text(form, R.id.tvTotalPriceManageDeals).endsWith("95.50"));
    }

    @Test
    public void formsRefuseMissingOrZeroValues() throws Exception {
        home("forms@example.com");
        account.services.add(service("Cut", "30.00"));
        account.services.add(service("Colour", "45.00"));

        drawer(R.string.manage_service);
        shadowOf(main).clickMenuItem(R.id.menuAdd);
        View service = shown(FragmentAddEditService.class).getView();
        service.findViewById(R.id.btnAddEditService).performClick();
        assertEquals(main.getString(R.string.v_service_category), error(service, R.id.tilCategoryAddEditService));
        service.findViewById(R.id.etCategoryAddEditService).performClick();
        choose(0);
        type(service, R.id.etServiceNameAddEditService, "Fringe");
        type(service, R.id.etServicePriceAddEditService, "0");
        service.findViewById(R.id.btnAddEditService).performClick();
        assertEquals(main.getString(R.string.v_valid_price), error(service, R.id.tilServicePriceAddEditService));
        type(service, R.id.etServicePriceAddEditService, "5");
        service.findViewById(R.id.btnAddEditService).performClick();
        assertNull(error(service, R.id.tilServicePriceAddEditService));
        assertEquals(main.getString(R.string.v_description), error(service, R.id.tilServiceDescriptionAddEditService));

        drawer(R.string.manage_products);
        shadowOf(main).clickMenuItem(R.id.menuAdd);
        View product = shown(FragmentAddEditProduct.class).getView();
        product.findViewById(R.id.btnAddEditProduct).performClick();
        assertEquals(main.getString(R.string.v_name), error(product, R.id.tilProductNameAddEditProduct));
        type(product, R.id.etProductNameAddEditProduct, "Brush");
        type(product, R.id.etProductDescriptionAddEditProduct, "Boar bristle");
        ViewGroup subs = product.findViewById(R.id.llSubProductList);
        product.findViewById(R.id.ivAddSubProduct).performClick();
        assertEquals(1, subs.getChildCount());
        assertEquals(main.getString(R.string.v_weight), error(subs.getChildAt(0), R.id.tilItemWeightAddEditProduct));
        type(subs.getChildAt(0), R.id.etItemWeightAddEditProduct, "1");
        type(subs.getChildAt(0), R.id.etItemQtyAddEditProduct, "4");
        type(subs.getChildAt(0), R.id.etItemPriceAddEditProduct, "0");
        product.findViewById(R.id.btnAddEditProduct).performClick();
        assertEquals(main.getString(R.string.v_valid_price), error(subs.getChildAt(0), R.id.tilItemPriceAddEditProduct));
        type(subs.getChildAt(0), R.id.etItemPriceAddEditProduct, "8");
        product.findViewById(R.id.btnAddEditProduct).performClick();
        assertEquals(main.getString(R.string.v_delivery_charge), error(product, R.id.tilDeliveryChargesAddEditProduct));

        drawer(R.string.manage_deals);
        shadowOf(main).clickMenuItem(R.id.menuAdd);
        View deal = shown(FragmentAddEditDeal.class).getView();
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        deal.findViewById(R.id.btnAddEditDeal).performClick();
        assertEquals(main.getString(R.string.v_banner), ShadowToast.getTextOfLatestToast());
        assertNull(error(deal, R.id.tilSelectServiceAddEditDeal));
        pickImage(deal.findViewById(R.id.cvUploadBanner), "banner.png");
        selectServices(deal, 0);
        deal.findViewById(R.id.btnAddEditDeal).performClick();
        assertEquals(main.getString(R.string.v_select_service), error(deal, R.id.tilSelectServiceAddEditDeal));
        selectServices(deal, 1);
        deal.findViewById(R.id.btnAddEditDeal).performClick();
        assertEquals(main.getString(R.string.v_discount), error(deal, R.id.tilDiscountAddEditDeal));
        waitFor(() -> true);
        assertEquals(2, account.services.size());
        assertTrue(account.products.isEmpty());
        assertTrue(account.deals.isEmpty());
    }

    /** Waits for the first page, flings to the end for the second, then flings again past is_last. */
    private List<String> pages(RecyclerView list, int nameId) {
        waitFor(() -> list.getAdapter().getItemCount() >= 10);
        flingToEnd(list);
        waitFor(() -> list.getAdapter().getItemCount() > 10 && column(list, nameId).get(list.getAdapter().getItemCount() - 1) != null);
        List<String> names = column(list, nameId);
        flingToEnd(list);
        assertEquals("no request after is_last", names, column(list, nameId));
        return names;
    }

    private static Map<String, Object> product(String name) {
        Map<String, Object> sub = new HashMap<>();
        sub.put("id", name + "-1");
        sub.put("price", "5.00");
        sub.put("quantity", "1");
        sub.put("measure", "gm");
        sub.put("weight", "100");
        Map<String, Object> p = new HashMap<>();
        p.put("product_id", name.replaceAll("\\W", ""));
        p.put("product_name", name);
        p.put("product_description", name);
        p.put("delivery_charge", "0.00");
        p.put("images", new LinkedHashMap<String, String>());
        p.put("sub_products", new ArrayList<>(Arrays.asList(sub)));
        return p;
    }

    private static Map<String, Object> deal(String id) {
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

/*
 * Covers the product screens reached from the drawer. The first test adds a product with two
 * sub-product rows, a unit chosen from a picker, a delivery charge and two images. It then checks
 * the map the backend keeps and the list row, renames the product through the edit form and
 * deletes it. The second test gives the account one product whose image URL points at the backend
 * and opens it for editing twice, checking that its single sub-product row appears once each time.
 * It then opens the gallery and saves the activity's state into a Parcel.
 */
package com.veltemex.service.catalogue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Parcel;
import android.view.View;
import android.view.ViewGroup;

import com.veltemex.service.R;
import com.veltemex.service.ui.fragments.FragmentAddEditProduct;
import com.veltemex.service.ui.fragments.FragmentManageProducts;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

/** Products are listed, added with sub-products and images, edited and deleted. */
public class ProductsTest extends CatalogueTestCase {

    @Test
    public void addEditDeleteProduct() throws Exception {
        home("catalogue-products@example.com");
        drawer(main, R.string.manage_products);
        FragmentManageProducts list = shown(main, FragmentManageProducts.class);

        shadowOf(main).clickMenuItem(R.id.menuAdd);
        View form = shown(main, FragmentAddEditProduct.class).getView();
        type(form, R.id.etProductNameAddEditProduct, "Argan oil");
        type(form, R.id.etProductDescriptionAddEditProduct, "Cold pressed");
        // The form starts with one sub-product row, and tapping ivAddSubProduct appends a second
        // one, which is reached as child 1.
        ViewGroup rows = form.findViewById(R.id.llSubProductList);
        fillSubProduct(rows.getChildAt(0), "250", "3", "12.5");
        // The unit picker is a list dialog, and index 2 is the entry the assertions below expect
        // to be stored as "ml".
        rows.getChildAt(0).findViewById(R.id.etItemUnitAddEditProduct).performClick();
        choose(2);
        form.findViewById(R.id.ivAddSubProduct).performClick();
        fillSubProduct(rows.getChildAt(1), "500", "2", "20");
        type(form, R.id.etDeliveryChargesAddEditProduct, "4");
        pickImage(form.findViewById(R.id.ivImageOneAddEditProduct), "one.png");
        pickImage(form.findViewById(R.id.ivImageTwoAddEditProduct), "two.png");
        form.findViewById(R.id.btnAddEditProduct).performClick();
        // Saving returns to the list fragment, so the test waits until that fragment resumes and
        // shows its RecyclerView.
        waitFor(() -> list.isResumed() && list.getView().findViewById(R.id.rvManageProducts).getVisibility() == View.VISIBLE);

        Map<String, Object> saved = account.products.get(0);
        List<Map<String, Object>> subs = (List<Map<String, Object>>) saved.get("sub_products");
        assertEquals(2, subs.size());
        assertEquals("ml", subs.get(0).get("measure"));
        // The price typed as "12.5" is stored with two decimals as "12.50", and the delivery
        // charge "4" becomes "4.00" the same way.
        assertEquals("12.50", subs.get(0).get("price"));
        assertEquals("4.00", saved.get("delivery_charge"));
        assertEquals(2, ((Map<?, ?>) saved.get("images")).size());
        assertEquals("Product Added Successfully", ShadowToast.getTextOfLatestToast());
        View row = row(list, R.id.rvManageProducts, 0);
        assertEquals("Argan oil", text(row, R.id.tvProductNameItemManageProducts));
        // The row shows the first sub-product's weight followed by its unit.
        assertEquals("250 ml", text(row, R.id.tvProductQtyInMeasureItemManageProducts));
        assertTrue(text(row, R.id.tvProductPriceItemManageProducts).endsWith("12.50"));

        row.findViewById(R.id.llEditItemManageProducts).performClick();
        // The form fills in from the server after it opens, so the test waits for the stored
        // "4.00" before reading the rest of the form.
        waitFor(() -> text(shown(main, FragmentAddEditProduct.class).getView(), R.id.etDeliveryChargesAddEditProduct).equals("4.00"));
        View edit = shown(main, FragmentAddEditProduct.class).getView();
        assertEquals(2, ((ViewGroup) edit.findViewById(R.id.llSubProductList)).getChildCount());
        type(edit, R.id.etProductNameAddEditProduct, "Argan hair oil");
        edit.findViewById(R.id.btnAddEditProduct).performClick();
        waitFor(() -> "Argan hair oil".equals(saved.get("product_name")) && list.isResumed());
        // Renaming must leave the stored product with both of its sub-products.
        assertEquals(2, ((List<?>) saved.get("sub_products")).size());
        assertEquals("Argan hair oil", text(row(list, R.id.rvManageProducts, 0), R.id.tvProductNameItemManageProducts));

        row(list, R.id.rvManageProducts, 0).findViewById(R.id.llDeleteItemManageProducts).performClick();
        tapPositive();
        waitForToast("Product deleted");
        assertTrue(account.products.isEmpty());
        assertEquals(View.VISIBLE, list.getView().findViewById(R.id.tvErrorProductList).getVisibility());
    }

    /** A product opened again after an edit holds its sub-products and images from the server. */
    @Test
    public void reopenedProductShowsItsSubProductsOnceAndKeepsStateWhilePickingAPhoto() {
        home("catalogue-reopen@example.com");
        // The images map, keyed product_image1, holds a URL on the backend, so the reopened form
        // has a server image to show.
        Map<String, Object> comb = product("Comb");
        ((Map<String, String>) comb.get("images")).put("product_image1", backend.rootUrl() + "comb.png");
        account.products.add(comb);
        drawer(main, R.string.manage_products);
        FragmentManageProducts list = shown(main, FragmentManageProducts.class);
        waitFor(() -> list.getView().findViewById(R.id.rvManageProducts).getVisibility() == View.VISIBLE);
        // Round 0 opens the product and saves it unchanged, and round 1 opens it again. Each time,
        // the form must show exactly one sub-product row, the one the server holds.
        for (int round = 0; round < 2; round++) {
            row(list, R.id.rvManageProducts, 0).findViewById(R.id.llEditItemManageProducts).performClick();
            View edit = shown(main, FragmentAddEditProduct.class).getView();
            // The loading dialog closes once the product's details arrive, and the fields are read
            // only after that.
            waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
            assertEquals("Comb", text(edit, R.id.etProductDescriptionAddEditProduct));
            assertEquals(1, ((ViewGroup) edit.findViewById(R.id.llSubProductList)).getChildCount());
            if (round == 0) {
                edit.findViewById(R.id.btnAddEditProduct).performClick();
                waitFor(() -> list.isResumed());
            }
        }
        // The gallery request is left pending, so the fragment is in the middle of picking when
        // its state is saved.
        openGallery(shown(main, FragmentAddEditProduct.class).getView().findViewById(R.id.ivImageTwoAddEditProduct));
        Bundle state = new Bundle();
        // Pause, stop and saveInstanceState follow the order the system uses when another screen
        // covers the activity.
        controller.pause().stop().saveInstanceState(state);
        Parcel parcel = Parcel.obtain();
        // Writing the bundle into a Parcel throws if any saved value cannot be parcelled, and
        // there is no assertion beyond that. The parcel is recycled because nothing reads it back.
        state.writeToParcel(parcel, 0);
        parcel.recycle();
    }

    /**
     * Each row is a child of llSubProductList, so its fields are looked up inside that row rather
     * than in the whole form.
     */
    private static void fillSubProduct(View row, String weight, String quantity, String price) {
        type(row, R.id.etItemWeightAddEditProduct, weight);
        type(row, R.id.etItemQtyAddEditProduct, quantity);
        type(row, R.id.etItemPriceAddEditProduct, price);
    }
}

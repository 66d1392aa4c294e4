package com.veltemex.service.catalogue;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.SeekBar;

import com.veltemex.service.AppTestCase;
import com.veltemex.service.R;
import com.veltemex.service.ui.activity.MainActivity;
import com.yalantis.ucrop.UCrop;

import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import backend.BackendServer;

/** Catalogue screens reached from the home screen's drawer, signed in against the stand-in. */
abstract class CatalogueTestCase extends AppTestCase {

    protected ActivityController<MainActivity> controller;
    protected MainActivity main;
    protected BackendServer.Account account;

    /** A signed-in account on MainActivity, built with the Intent the login screen started. */
    protected void home(String email) {
        controller = openHome(signedInHome(email));
        main = controller.get();
        account = backend.account(email);
    }

    /** The row view at position of the screen's list with this id, once it is laid out. */
    protected static View row(Fragment screen, int listId, int position) {
        return row(list(screen, listId), position);
    }

    /** Flings the list as a user does at its end, which asks for the next page. */
    protected static void flingToEnd(RecyclerView list) {
        layout(list, 8000);
        list.fling(0, 8000);
        list.stopScroll();
    }

    /** Waits for the toast the app shows once it has handled the reply. */
    protected static void waitForToast(String text) {
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    protected static void tapPositive() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.tvPositiveButton).performClick();
    }

    /** Taps an image slot and chooses the gallery in the app's picker; returns the gallery request. */
    protected Intent openGallery(View imageView) {
        Intent gallery = photoRequest(main, imageView, R.id.gallery);
        assertEquals(Intent.ACTION_PICK, gallery.getAction());
        return gallery;
    }

    /** Picks a photo (a PNG written to the files dir) from the gallery, through the crop screen. */
    protected void pickImage(View imageView, String name) throws Exception {
        File png = new File(main.getFilesDir(), name);
        try (FileOutputStream out = new FileOutputStream(png)) {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(main).receiveResult(openGallery(imageView), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        Intent crop = shadowOf(main).getNextStartedActivityForResult().intent;
        shadowOf(main).receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, Uri.fromFile(png)));
        idle();
    }

    /** Ticks these rows in the deal form's service picker and confirms. */
    protected static void selectServices(View form, int... positions) {
        form.findViewById(R.id.etSelectServiceAddEditDeal).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.rvSelectService) != null);
        Dialog picker = ShadowDialog.getLatestDialog();
        RecyclerView list = picker.findViewById(R.id.rvSelectService);
        for (int position : positions) {
            row(list, position).findViewById(R.id.llItemServiceList).performClick();
        }
        picker.findViewById(R.id.tvOkSelectService).performClick();
    }

    /** Fills the service form: the category at this index, name, price, minutes and description. */
    protected static void fillService(View form, int category, String name, String price, int minutes, String description) {
        form.findViewById(R.id.etCategoryAddEditService).performClick();
        choose(category);
        type(form, R.id.etServiceNameAddEditService, name);
        type(form, R.id.etServicePriceAddEditService, price);
        ((SeekBar) form.findViewById(R.id.seekBar)).setProgress(minutes);
        type(form, R.id.etServiceDescriptionAddEditService, description);
    }

    protected static Map<String, Object> service(String name, String price) {
        Map<String, Object> s = new LinkedHashMap<>();
        s.put("service_id", name.replaceAll("\\W", ""));
        s.put("service_name", name);
        s.put("service_price", price);
        s.put("service_description", name + " done well");
        s.put("service_duration", "30");
        s.put("service_image", "");
        s.put("category_id", 1);
        s.put("category_name", "Hair");
        return s;
    }

    /** A product with one sub-product, as the stand-in keeps it. */
    protected static Map<String, Object> product(String name) {
        Map<String, Object> sub = new LinkedHashMap<>();
        sub.put("id", name + "-1");
        sub.put("price", "5.00");
        sub.put("quantity", "1");
        sub.put("measure", "gm");
        sub.put("weight", "100");
        Map<String, Object> p = new LinkedHashMap<>();
        p.put("product_id", name.replaceAll("\\W", ""));
        p.put("product_name", name);
        p.put("product_description", name);
        p.put("delivery_charge", "0.00");
        p.put("images", new LinkedHashMap<String, String>());
        p.put("sub_products", new ArrayList<>(Collections.singletonList(sub)));
        return p;
    }
}

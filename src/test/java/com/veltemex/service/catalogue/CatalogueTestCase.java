package com.veltemex.service.catalogue;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.support.design.widget.TextInputLayout;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.veltemex.service.AppTestCase;
import com.veltemex.service.R;
import com.veltemex.service.ui.activity.MainActivity;
import com.yalantis.ucrop.UCrop;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import backend.BackendServer;

/** Catalogue screens reached from the home screen's drawer, signed in against the stand-in. */
abstract class CatalogueTestCase extends AppTestCase {

    protected ActivityController<MainActivity> controller;
    protected MainActivity main;
    protected BackendServer.Account account;

    /** A signed-in account on MainActivity, built with the Intent the login screen started. */
    protected void home(String email) {
        controller = Robolectric.buildActivity(MainActivity.class, signedInHome(email)).setup();
        main = controller.get();
        account = backend.account(email);
        waitFor(() -> true);
    }

    /** Taps the drawer row with this title. */
    protected void drawer(int title) {
        RecyclerView menu = main.findViewById(R.id.rv_navigation_menu_items);
        layout();
        for (int i = 0; i < menu.getAdapter().getItemCount(); i++) {
            View row = menu.findViewHolderForAdapterPosition(i).itemView;
            if (((TextView) row.findViewById(R.id.tvName)).getText().toString().equals(main.getString(title))) {
                row.performClick();
                waitFor(() -> true);
                return;
            }
        }
        throw new AssertionError("no drawer row " + main.getString(title));
    }

    @SuppressWarnings("unchecked")
    protected <T extends Fragment> T shown(Class<T> type) {
        shadowOf(Looper.getMainLooper()).idle();
        layout();
        return (T) main.getSupportFragmentManager().findFragmentByTag(type.getName());
    }

    protected void layout() {
        View root = main.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 8000);
    }

    /** The row view at position of the list with this id, once it is laid out. */
    protected View row(Fragment screen, int listId, int position) {
        RecyclerView list = screen.getView().findViewById(listId);
        waitFor(() -> {
            layout();
            return list.findViewHolderForAdapterPosition(position) != null;
        });
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Flings the list as a user does at its end, which asks for the next page. */
    protected void flingToEnd(RecyclerView list) {
        layout();
        list.fling(0, 8000);
        list.stopScroll();
    }

    /** The texts of a view in every row of the list, in order (null for a loading row). */
    protected List<String> column(RecyclerView list, int id) {
        layout();
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            TextView view = list.findViewHolderForAdapterPosition(i).itemView.findViewById(id);
            texts.add(view == null ? null : view.getText().toString());
        }
        return texts;
    }

    /** Waits for the toast the app shows once it has handled the reply. */
    protected static void waitForToast(String text) {
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    protected static void tapPositive() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.tvPositiveButton).performClick();
    }

    protected static void type(View root, int id, String text) {
        ((TextView) root.findViewById(id)).setText(text);
    }

    /** Taps an image slot and chooses the gallery in the app's picker; returns the gallery request. */
    protected Intent openGallery(View imageView) {
        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        imageView.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.gallery).performClick();
        Intent gallery = shadowOf(main).getNextStartedActivityForResult().intent;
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
        waitFor(() -> true);
    }

    /** Ticks these rows in the deal form's service picker and confirms. */
    protected void selectServices(View form, int... positions) {
        form.findViewById(R.id.etSelectServiceAddEditDeal).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.rvSelectService) != null);
        Dialog picker = ShadowDialog.getLatestDialog();
        View root = picker.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 2000);
        RecyclerView list = picker.findViewById(R.id.rvSelectService);
        for (int position : positions) {
            list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.llItemServiceList).performClick();
        }
        picker.findViewById(R.id.tvOkSelectService).performClick();
    }

    /** Picks the item at index in the open single-choice dialog and confirms it. */
    protected static void choose(int index) {
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getListView().performItemClick(null, index, index);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(() -> true);
    }

    protected static String error(View root, int id) {
        CharSequence error = ((TextInputLayout) root.findViewById(id)).getError();
        return error == null ? null : error.toString();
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

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}

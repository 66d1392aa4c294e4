package com.veltemex.service.catalogue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.app.AlertDialog;
import android.widget.EditText;
import android.widget.SeekBar;

import com.veltemex.service.R;
import com.veltemex.service.ui.fragments.FragmentAddEditService;
import com.veltemex.service.ui.fragments.FragmentManageServices;
import com.veltemex.service.ui.fragments.FragmentViewService;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

/** Job 23: services are listed, added, viewed, edited and deleted from the drawer's Manage Services. */
public class ServicesTest extends CatalogueTestCase {

    @Test
    public void addViewEditDeleteService() {
        home("services@example.com");
        drawer(R.string.manage_service);
        FragmentManageServices list = shown(FragmentManageServices.class);
        assertEquals(android.view.View.VISIBLE, list.getView().findViewById(R.id.tvErrorServiceList).getVisibility());

        shadowOf(main).clickMenuItem(R.id.menuAdd);
        FragmentAddEditService form = shown(FragmentAddEditService.class);
        form.getView().findViewById(R.id.etCategoryAddEditService).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        AlertDialog categories = (AlertDialog) ShadowDialog.getLatestDialog();
        categories.getListView().performItemClick(null, 1, 1);
        categories.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(() -> true);
        ((EditText) form.getView().findViewById(R.id.etServiceNameAddEditService)).setText("Gel polish");
        ((EditText) form.getView().findViewById(R.id.etServicePriceAddEditService)).setText("25");
        ((SeekBar) form.getView().findViewById(R.id.seekBar)).setProgress(45);
        ((EditText) form.getView().findViewById(R.id.etServiceDescriptionAddEditService)).setText("Long-lasting colour");
        form.getView().findViewById(R.id.btnAddEditService).performClick();
        waitFor(() -> account.services.size() == 1 && shown(FragmentManageServices.class).isResumed());

        Map<String, Object> saved = account.services.get(0);
        assertEquals("Nails", saved.get("category_name"));
        assertEquals("45", saved.get("service_duration"));
        assertEquals("25.00", saved.get("service_price"));
        android.view.View row = row(list, R.id.rvManageServices, 0);
        assertEquals("Gel polish", text(row, R.id.tvServiceTypeItemManageServices));
        assertTrue(text(row, R.id.tvServicePriceItemManageServices).endsWith("25.00"));
        assertEquals("45 min", text(row, R.id.tvDurationItemManageServices));

        row.findViewById(R.id.llMainItemManageService).performClick();
        waitFor(() -> shown(FragmentViewService.class) != null);
        FragmentViewService view = shown(FragmentViewService.class);
        assertEquals("Long-lasting colour", text(view.getView(), R.id.tvServiceDescriptionViewService));
        assertEquals("Nails", text(view.getView(), R.id.tvServiceTypeViewService));
        main.onBackPressed();
        waitFor(() -> list.isResumed());

        row(list, R.id.rvManageServices, 0).findViewById(R.id.llEditItemManageServices).performClick();
        waitFor(() -> true);
        FragmentAddEditService edit = shown(FragmentAddEditService.class);
        assertEquals("25.00", text(edit.getView(), R.id.etServicePriceAddEditService));
        ((EditText) edit.getView().findViewById(R.id.etServicePriceAddEditService)).setText("30");
        edit.getView().findViewById(R.id.btnAddEditService).performClick();
        waitFor(() -> "30.00".equals(saved.get("service_price")) && list.isResumed());
        assertEquals("Nails", saved.get("category_name"));
        assertTrue(text(row(list, R.id.rvManageServices, 0), R.id.tvServicePriceItemManageServices).endsWith("30.00"));

        row(list, R.id.rvManageServices, 0).findViewById(R.id.llDeleteItemManageServices).performClick();
        tapPositive();
        waitFor(() -> account.services.isEmpty());
        assertEquals("Service deleted", ShadowToast.getTextOfLatestToast());
        assertEquals(android.view.View.VISIBLE, list.getView().findViewById(R.id.tvErrorServiceList).getVisibility());
    }
}

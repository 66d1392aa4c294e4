/*
 * Walks the services screen from an empty list through add, view, edit and delete. After each step
 * it checks both the service map the backend keeps and the list row. The add form takes a category
 * by picker index, a name, a price, minutes on a seek bar and a description. Prices are stored and
 * shown with two decimals.
 */
package com.veltemex.service.catalogue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.veltemex.service.R;
import com.veltemex.service.ui.fragments.FragmentAddEditService;
import com.veltemex.service.ui.fragments.FragmentManageServices;
import com.veltemex.service.ui.fragments.FragmentViewService;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

/** Services are listed, added, viewed, edited and deleted from the drawer's Manage Services. */
public class ServicesTest extends CatalogueTestCase {

    @Test
    public void addViewEditDeleteService() {
        home("catalogue-services@example.com");
        drawer(main, R.string.manage_service);
        FragmentManageServices list = shown(main, FragmentManageServices.class);
        // A new account has no services, so the list shows its error text instead of rows.
        waitFor(() -> list.getView().findViewById(R.id.tvErrorServiceList).getVisibility() == View.VISIBLE);

        shadowOf(main).clickMenuItem(R.id.menuAdd);
        View form = shown(main, FragmentAddEditService.class).getView();
        // Category index 1 is stored as "Nails". The value 45 on the seek bar is stored as "45"
        // and shown as "45 min".
        fillService(form, 1, "Gel polish", "25", 45, "Long-lasting colour");
        form.findViewById(R.id.btnAddEditService).performClick();
        waitFor(() -> account.services.size() == 1 && list.isResumed());

        // The backend updates this map in place on edit, and the later wait on saved relies on
        // that.
        Map<String, Object> saved = account.services.get(0);
        assertEquals("Nails", saved.get("category_name"));
        assertEquals("45", saved.get("service_duration"));
        assertEquals("25.00", saved.get("service_price"));
        assertEquals("Service added", ShadowToast.getTextOfLatestToast());
        View row = row(list, R.id.rvManageServices, 0);
        assertEquals("Gel polish", text(row, R.id.tvServiceTypeItemManageServices));
        assertTrue(text(row, R.id.tvServicePriceItemManageServices).endsWith("25.00"));
        assertEquals("45 min", text(row, R.id.tvDurationItemManageServices));

        row.findViewById(R.id.llMainItemManageService).performClick();
        View view = shown(main, FragmentViewService.class).getView();
        assertEquals("Long-lasting colour", text(view, R.id.tvServiceDescriptionViewService));
        assertEquals("Nails", text(view, R.id.tvServiceTypeViewService));
        assertEquals("45 min", text(view, R.id.tvDurationViewService));
        // Back leaves the view screen, and the list must resume before its next row can be found.
        main.onBackPressed();
        waitFor(() -> list.isResumed());

        row(list, R.id.rvManageServices, 0).findViewById(R.id.llEditItemManageServices).performClick();
        View edit = shown(main, FragmentAddEditService.class).getView();
        // The edit form shows the stored price "25.00", not the "25" that was typed.
        assertEquals("25.00", text(edit, R.id.etServicePriceAddEditService));
        type(edit, R.id.etServicePriceAddEditService, "30");
        edit.findViewById(R.id.btnAddEditService).performClick();
        waitFor(() -> "30.00".equals(saved.get("service_price")) && list.isResumed());
        // Editing only the price keeps the category and does not add a second service.
        assertEquals("Nails", saved.get("category_name"));
        assertEquals(1, account.services.size());
        assertTrue(text(row(list, R.id.rvManageServices, 0), R.id.tvServicePriceItemManageServices).endsWith("30.00"));

        row(list, R.id.rvManageServices, 0).findViewById(R.id.llDeleteItemManageServices).performClick();
        // Delete asks for confirmation first, and the empty list then shows its error text again.
        tapPositive();
        waitForToast("Service deleted");
        assertTrue(account.services.isEmpty());
        assertEquals(View.VISIBLE, list.getView().findViewById(R.id.tvErrorServiceList).getVisibility());
    }
}

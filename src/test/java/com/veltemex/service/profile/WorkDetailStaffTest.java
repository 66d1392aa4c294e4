/*
 * Covers the work-details screen and the salon staff list with its add/edit screen. Tests enter
 * through signInAtStep, then check the next started screen and the account's workDescription,
 * workImages and staff lists in the backend. The staff test runs add, edit and delete in sequence
 * on one account. saveStaff passes each add/edit result back to the list by hand through the
 * shadow's receiveResult. setOnline switches every network's state, so the settings screen can be
 * built offline and its load retried once back online.
 */
package com.veltemex.service.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.veltemex.service.R;
import com.veltemex.service.ui.activity.AddEditStaffActivity;
import com.veltemex.service.ui.activity.StaffListActivity;
import com.veltemex.service.ui.activity.SubscriptionActivity;
import com.veltemex.service.ui.activity.WorkDetailActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import backend.BackendServer;

/** Work details with images, the salon's staff. */
public class WorkDetailStaffTest extends ProfileTestCase {

    @Test
    public void workDetailsAtSignUpUploadCroppedImage() throws Exception {
        WorkDetailActivity work = open(WorkDetailActivity.class, signInAtStep("wendy@profile.example", "F", "F", true, ""));
        // For this account, signed in with "F" as the second argument, the salon image section is
        // hidden.
        assertEquals(View.GONE, work.findViewById(R.id.llSalonImage).getVisibility());
        type(work, R.id.etWorkDescriptionWorkDetails, "Bridal hair and make-up");
        // The picked image becomes the only entry in workImages and is stored as an uploaded file.
        pickPhoto(work, work.findViewById(R.id.ivWorkImageOneWorkDetails), R.id.gallery);
        work.findViewById(R.id.btnNextServiceProvider).performClick();

        // At sign-up, saving work details leads on to the subscription plans.
        assertEquals(SubscriptionActivity.class.getName(), nextStarted(work).getComponent().getClassName());
        BackendServer.Account account = backend.account("wendy@profile.example");
        assertEquals("Bridal hair and make-up", account.workDescription);
        assertEquals(1, account.workImages.size());
        assertTrue(isUploadedImage(account.workImages.get(0).get("image")));
    }

    @Test
    public void workDetailsFromSettingsRetryLoadingWhenOfflineThenSave() {
        signInAtStep("walt@profile.example", "F", "M", true, "Beard trims");
        // An image is added straight to the backend so the settings screen has an existing image.
        // The count is still 1 after saving, so saving does not add it twice.
        Map<String, Object> image = new HashMap<>();
        image.put("id", "501");
        image.put("image", backend.rootUrl() + "files/beard.jpg");
        backend.account("walt@profile.example").workImages.add(image);

        // The activity is built while offline, and the test then expects a dialog whose positive
        // button it taps. Going online first lets the load that follows the tap succeed.
        setOnline(false);
        Intent settings = new Intent(RuntimeEnvironment.getApplication(), WorkDetailActivity.class).putExtra("isFromSetting", true);
        WorkDetailActivity work = Robolectric.buildActivity(WorkDetailActivity.class, settings).setup().get();
        setOnline(true);
        ShadowDialog.getLatestDialog().findViewById(R.id.tvButtonPositive).performClick();
        // The retried load is asynchronous; wait until the description field is filled.
        waitFor(() -> !text(work, R.id.etWorkDescriptionWorkDetails).isEmpty());
        assertEquals("Beard trims", text(work, R.id.etWorkDescriptionWorkDetails));

        type(work, R.id.etWorkDescriptionWorkDetails, "Beard trims and hot shaves");
        work.findViewById(R.id.btnNextServiceProvider).performClick();
        waitFor(work::isFinishing);
        BackendServer.Account account = backend.account("walt@profile.example");
        assertEquals("Beard trims and hot shaves", account.workDescription);
        assertEquals(1, account.workImages.size());
    }

    @Test
    public void salonAddsEditsAndDeletesStaffThenGoesOn() throws Exception {
        StaffListActivity list = open(StaffListActivity.class, signInAtStep("oscar@profile.example", "O", "M", true, "Colour"));
        // An empty staff list shows the error view; waiting for it means the first load is done
        // before adding.
        waitFor(() -> list.findViewById(R.id.tvErrorStaffDetails).getVisibility() == View.VISIBLE);

        list.findViewById(R.id.btnAddStaffDetails).performClick();
        AddEditStaffActivity add = staffScreen(list);
        // On this screen the photo picker is opened from the llProfilePhoto container.
        pickPhoto(add, add.findViewById(R.id.llProfilePhoto), R.id.gallery);
        type(add, R.id.etNameAddEditStaff, "Nina");
        type(add, R.id.etExpertiseAddEditStaff, "Colourist");
        saveStaff(list, add);
        RecyclerView rows = list.findViewById(R.id.rvStaffDetails);
        assertEquals("Nina", text(row(rows, 0), R.id.tvNameStaffDetails));
        List<Map<String, Object>> staff = backend.account("oscar@profile.example").staff;
        // staff is the account's own list, so the later edit and delete are seen through the same
        // reference.
        assertTrue(isUploadedImage(staff.get(0).get("profile_image")));

        row(rows, 0).findViewById(R.id.llEditStaffDetails).performClick();
        AddEditStaffActivity edit = staffScreen(list);
        assertEquals("Colourist", text(edit, R.id.etExpertiseAddEditStaff));
        type(edit, R.id.etExpertiseAddEditStaff, "Colour and cuts");
        saveStaff(list, edit);
        assertEquals("Colour and cuts", text(row(rows, 0), R.id.tvExpertise));
        // The backend stores expertise under the key "expert".
        assertEquals("Colour and cuts", staff.get(0).get("expert"));

        row(rows, 0).findViewById(R.id.llDeleteStaffDetails).performClick();
        // Delete asks for confirmation; the positive button carries it out, and the list returns
        // to its empty state.
        ShadowDialog.getLatestDialog().findViewById(R.id.tvButtonPositive).performClick();
        waitFor(() -> list.findViewById(R.id.tvErrorStaffDetails).getVisibility() == View.VISIBLE);
        assertTrue(staff.isEmpty());

        // Clearing earlier started intents ensures the intent read next is the one Next starts,
        // not a leftover add/edit request.
        shadowOf(list).clearNextStartedActivities();
        list.findViewById(R.id.btnNextStaffDetails).performClick();
        assertEquals(SubscriptionActivity.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void workDetailsAndStaffRefuseMissingFields() {
        WorkDetailActivity work = open(WorkDetailActivity.class, signInAtStep("wanda@profile.example", "O", "F", true, ""));
        work.findViewById(R.id.btnNextServiceProvider).performClick();
        // Errors on this screen show as toasts. The description is checked first, then the salon
        // image, which is required for an account signed in with "O".
        assertEquals(work.getString(R.string.v_work_description), ShadowToast.getTextOfLatestToast());
        type(work, R.id.etWorkDescriptionWorkDetails, "Nails");
        work.findViewById(R.id.btnNextServiceProvider).performClick();
        assertEquals(work.getString(R.string.v_salon_image), ShadowToast.getTextOfLatestToast());
        // The refused submits leave the saved description empty.
        assertEquals("", backend.account("wanda@profile.example").workDescription);

        // The add screen is built with no intent, as a fresh add; its errors show on the input
        // layouts and it stays open.
        AddEditStaffActivity add = Robolectric.buildActivity(AddEditStaffActivity.class).setup().get();
        add.findViewById(R.id.btnAddEditStaff).performClick();
        assertEquals(add.getString(R.string.v_name), error(add, R.id.tilNameAddEditStaff));
        type(add, R.id.etNameAddEditStaff, "Nina");
        add.findViewById(R.id.btnAddEditStaff).performClick();
        assertEquals(add.getString(R.string.v_expertise), error(add, R.id.tilExpertiseAddEditStaff));
        assertFalse(add.isFinishing());
        assertTrue(backend.account("wanda@profile.example").staff.isEmpty());
    }

    private static AddEditStaffActivity staffScreen(StaffListActivity list) {
        // peek leaves the request queued, so saveStaff can later take the same request and answer
        // it.
        ShadowActivity.IntentForResult request = shadowOf(list).peekNextStartedActivityForResult();
        return open(AddEditStaffActivity.class, request.intent);
    }

    /** Saves the add / edit screen and hands its result back to the list, which reloads. */
    private static void saveStaff(StaffListActivity list, AddEditStaffActivity screen) {
        screen.findViewById(R.id.btnAddEditStaff).performClick();
        // Saving is asynchronous; the screen must finish and must have set RESULT_OK.
        waitFor(screen::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        ShadowActivity.IntentForResult request = shadowOf(list).getNextStartedActivityForResult();
        // Hands the screen's result code and data to the list as the system would, which makes the
        // list reload.
        shadowOf(list).receiveResult(request.intent, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        // Waits for the list's latest dialog to close, so the rows reflect the reload before
        // callers read them.
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
    }

    private static void setOnline(boolean online) {
        // Every network the connectivity manager reports gets the same state, so any network check
        // in the app sees it.
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        for (Network network : manager.getAllNetworks()) {
            shadowOf(manager.getNetworkInfo(network)).setConnectionStatus(online ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED);
        }
    }
}

/*
 * Seeds an account whose salon opens from 09:00 to 10:00 every day with three staff, then walks
 * from settings to the availability calendar and into one day's slots. A day beyond the allowed
 * window must be refused with a toast and must open no day screen. Today must open, and its first
 * slot is then switched off and restaffed. Each change is checked on the row, fetched again after
 * every wait, and in the slot the backend stored. cell finds calendar cells by their text, and
 * slot reads the stored slot back.
 */
package com.veltemex.service.catalogue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.veltemex.service.R;
import com.veltemex.service.ui.fragments.FragmentManageAvailability;
import com.veltemex.service.ui.fragments.FragmentViewAvailability;
import com.veltemex.service.ui.fragments.SettingFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Availability from settings: the calendar opens a day's slots (only from today to 30 days
 * ahead), which are switched off and staffed.
 */
public class AvailabilityTest extends CatalogueTestCase {

    @Test
    public void switchSlotAndSetItsStaffCount() {
        home("catalogue-slots@example.com");
        // Gson reads this relaxed JSON, with its unquoted names and single quotes, into a list of
        // maps: days 0 to 6, all open, one hour each.
        account.salon.put("schedule", new Gson().fromJson("[{day: '0,1,2,3,4,5,6', is_closed: N,"
                + " timings: {start_time: '09:00', end_time: '10:00'}}]", List.class));
        account.profile.put("service_type", "O");
        // Three empty staff entries, which the first slot later shows as a staff count of "3".
        for (int i = 0; i < 3; i++) account.staff.add(new HashMap<>());

        drawer(main, R.string.settings_sidemenu);
        shown(main, SettingFragment.class).getView().findViewById(R.id.tvManageAvailabilitySettings).performClick();
        ViewGroup calendar = shown(main, FragmentManageAvailability.class).getView().findViewById(R.id.robotoCalendarPicker);
        // Two taps on the next-month arrow move the calendar two months ahead.
        cell(calendar, "\u203A").performClick();
        cell(calendar, "\u203A").performClick();
        // The last day of the month two ahead is always more than 30 days away: from 31 January it
        // is 31 March, 59 days on.
        Calendar later = Calendar.getInstance();
        later.add(Calendar.MONTH, 2);
        cell(calendar, String.valueOf(later.getActualMaximum(Calendar.DAY_OF_MONTH))).performClick();
        assertEquals("You are not able to perform this action.", ShadowToast.getTextOfLatestToast());
        idle();
        // Checked after idle so that any queued fragment transaction would already have run.
        assertNull(main.getSupportFragmentManager().findFragmentByTag(FragmentViewAvailability.class.getName()));
        // Two back arrows return to the current month, so today's day number can be picked.
        cell(calendar, "\u2039").performClick();
        cell(calendar, "\u2039").performClick();
        cell(calendar, String.valueOf(Calendar.getInstance().get(Calendar.DAY_OF_MONTH))).performClick();
        FragmentViewAvailability day = shown(main, FragmentViewAvailability.class);
        waitFor(() -> day.getView().findViewById(R.id.rvViewAvailability).getVisibility() == View.VISIBLE);

        View slot = row(day, R.id.rvViewAvailability, 0);
        // The single hour is split into half-hour slots shown in 12-hour time, so the second row
        // reads 09:30 AM.
        assertEquals("09:00 AM", text(slot, R.id.tvTimeItemViewAvailability));
        assertEquals("09:30 AM", text(row(day, R.id.rvViewAvailability, 1), R.id.tvTimeItemViewAvailability));
        assertEquals("3", text(slot, R.id.tvNoOfStaffItemViewAvailability));

        slot.findViewById(R.id.ivOnOffItemViewAvailability).performClick();
        // The row is fetched again on every poll, since a rebind can replace the view held in
        // slot.
        waitFor(() -> shadowOf(((ImageView) row(day, R.id.rvViewAvailability, 0).findViewById(R.id.ivOnOffItemViewAvailability))
                .getDrawable()).getCreatedFromResId() == R.drawable.ic_switch_off);
        assertEquals("B", slot().get("status"));

        row(day, R.id.rvViewAvailability, 0).findViewById(R.id.tvNoOfStaffItemViewAvailability).performClick();
        // Choosing index 1 gives a staff count of 2.
        choose(1);
        waitFor(() -> "2".equals(text(row(day, R.id.rvViewAvailability, 0), R.id.tvNoOfStaffItemViewAvailability)));
        assertEquals(2, slot().get("staff_count"));
        // Changing the staff count leaves the switched-off status as it was.
        assertEquals("B", slot().get("status"));

        // a pick that is cancelled is not sent with the next switch
        row(day, R.id.rvViewAvailability, 0).findViewById(R.id.tvNoOfStaffItemViewAvailability).performClick();
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        // Selects the first entry and then cancels, so any leaked pick would change staff_count
        // when the next switch is saved.
        picker.getListView().performItemClick(null, 0, 0);
        tap(picker.getButton(AlertDialog.BUTTON_NEGATIVE));
        row(day, R.id.rvViewAvailability, 0).findViewById(R.id.ivOnOffItemViewAvailability).performClick();
        // Switching back on must send status A while keeping the staff count of 2 confirmed
        // earlier.
        waitFor(() -> "A".equals(slot().get("status")));
        assertEquals(2, slot().get("staff_count"));
    }

    private Map<String, Object> slot() {
        // Only row 0 is ever changed, so the test expects the first stored slot to be that one.
        return account.slots.values().iterator().next();
    }

    /** The calendar's cell (day or arrow) showing this text. */
    private static View cell(ViewGroup calendar, String text) {
        // Depth-first in child order; returns the first view whose text matches, or null. A
        // childless view that is not a TextView would throw on the cast.
        for (int i = 0; i < calendar.getChildCount(); i++) {
            View child = calendar.getChildAt(i);
            View found = child instanceof ViewGroup ? cell((ViewGroup) child, text)
                    : ((TextView) child).getText().toString().equals(text) ? child : null;
            if (found != null) return found;
        }
        return null;
    }
}

package com.veltemex.service.catalogue;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.veltemex.service.R;
import com.veltemex.service.ui.fragments.FragmentManageAvailability;
import com.veltemex.service.ui.fragments.FragmentViewAvailability;
import com.veltemex.service.ui.fragments.SettingFragment;

import org.junit.Test;

import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

/** Job 26: availability from settings: the calendar opens a day's slots, switched and staffed. */
public class AvailabilityTest extends CatalogueTestCase {

    @Test
    public void switchSlotAndSetItsStaffCount() {
        home("slots@example.com");
        Map<String, Object> timings = new HashMap<>();
        timings.put("start_time", "09:00");
        timings.put("end_time", "10:00");
        Map<String, Object> row = new HashMap<>();
        row.put("id", "1");
        row.put("day", "0,1,2,3,4,5,6");
        row.put("is_closed", "N");
        row.put("timings", timings);
        account.salon.put("schedule", Arrays.asList(row));
        account.profile.put("service_type", "O");
        for (int i = 0; i < 3; i++) account.staff.add(new HashMap<>());

        drawer(R.string.settings_sidemenu);
        shown(SettingFragment.class).getView().findViewById(R.id.tvManageAvailabilitySettings).performClick();
        View calendar = shown(FragmentManageAvailability.class).getView().findViewById(R.id.robotoCalendarPicker);
        dayCell((ViewGroup) calendar, Calendar.getInstance().get(Calendar.DAY_OF_MONTH)).performClick();
        FragmentViewAvailability day = shown(FragmentViewAvailability.class);
        waitFor(() -> day.getView().findViewById(R.id.rvViewAvailability).getVisibility() == View.VISIBLE);

        View slot = row(day, R.id.rvViewAvailability, 0);
        assertEquals("09:00 AM", text(slot, R.id.tvTimeItemViewAvailability));
        assertEquals("09:30 AM", text(row(day, R.id.rvViewAvailability, 1), R.id.tvTimeItemViewAvailability));
        assertEquals("3", text(slot, R.id.tvNoOfStaffItemViewAvailability));

        slot.findViewById(R.id.ivOnOffItemViewAvailability).performClick();
        waitFor(() -> account.slots.size() == 1);
        Map<String, Object> saved = account.slots.values().iterator().next();
        assertEquals("B", saved.get("status"));
        assertEquals(R.drawable.ic_switch_off, shadowOf(((ImageView) row(day, R.id.rvViewAvailability, 0)
                .findViewById(R.id.ivOnOffItemViewAvailability)).getDrawable()).getCreatedFromResId());

        row(day, R.id.rvViewAvailability, 0).findViewById(R.id.tvNoOfStaffItemViewAvailability).performClick();
        choose(1);
        waitFor(() -> Integer.valueOf(2).equals(saved.get("staff_count")) || Integer.valueOf(2).equals(account.slots.values().iterator().next().get("staff_count")));
        assertEquals("B", account.slots.values().iterator().next().get("status"));
        assertEquals("2", text(row(day, R.id.rvViewAvailability, 0), R.id.tvNoOfStaffItemViewAvailability));
    }

    /** The calendar cell showing this day of the shown month. */
    private static View dayCell(ViewGroup calendar, int dayOfMonth) {
        for (int i = 0; i < calendar.getChildCount(); i++) {
            View child = calendar.getChildAt(i);
            if (child instanceof ViewGroup) {
                View found = dayCell((ViewGroup) child, dayOfMonth);
                if (found != null) return found;
            } else if (child.getTag() instanceof Calendar && ((TextView) child).getText().toString().equals(String.valueOf(dayOfMonth))) {
                return child;
            }
        }
        return null;
    }
}

/*
 * Robolectric tests for SalonProfileActivity reached in two ways: at the salon step of sign-up,
 * and from settings with a salon already stored. Each test gets the screen through `signInAtStep`
 * or an explicit intent and fills fields and dialogs through the helpers below. It then checks the
 * toasts, field errors and the salon map the backend test server saved. `addRow` combines
 * `pickDays` and `setTime` into one schedule row, and `setTime` finds its TimePicker through the
 * dialog's OK button.
 */
package com.veltemex.service.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TimePicker;

import com.google.android.gms.location.places.ui.PlacePickerActivity;
import com.google.gson.Gson;
import com.veltemex.service.R;
import com.veltemex.service.ui.activity.SalonProfileActivity;
import com.veltemex.service.ui.activity.WorkDetailActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

/** The salon profile, its place picker, currency and weekly schedule rows. */
public class SalonProfileTest extends ProfileTestCase {

    @Test
    public void salonProfileAtSignUpWithPlaceCurrencyAndScheduleRows() throws Exception {
        // An account with no salon and an empty work description is routed by login to this
        // screen, which `open` asserts before building it.
        SalonProfileActivity salon = open(SalonProfileActivity.class, signInAtStep("sally@profile.example", "O", "F", false, ""));
        type(salon, R.id.etNameSalonProfile, "Sally's Salon");
        salon.findViewById(R.id.etGender).performClick();
        // The third gender choice is saved as "U", as checked below.
        choose(2);
        salon.findViewById(R.id.etdob).performClick();
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months count from zero, so month 4 is saved as "1990-5-17", without zero
        // padding.
        date.updateDate(1990, 4, 17);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // The place picker reads its result from this property while it is created, so the
        // property is set just before the picker is built and cleared right after.
        System.setProperty("stub.place", "Mill Lane Salon|Unit 4, Mill Lane, Leeds|53.8|-1.55");
        salon.findViewById(R.id.etAddressSalonProfile).performClick();
        ShadowActivity.IntentForResult place = shadowOf(salon).getNextStartedActivityForResult();
        Activity picker = Robolectric.buildActivity(PlacePickerActivity.class, place.intent).create().get();
        System.clearProperty("stub.place");
        // The picker's result code and intent are handed back to the salon screen as its activity
        // result, which fills the address and latitude.
        shadowOf(salon).receiveResult(place.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        // Clearing the queued launches lets `nextStarted` below see the launch made by Next rather
        // than the picker intent.
        shadowOf(salon).clearNextStartedActivities();
        type(salon, R.id.etPostTownSalonProfile, "Leeds");
        type(salon, R.id.etPostCodeSalonProfile, "LS1 4AB");
        salon.findViewById(R.id.etCurrancy).performClick();
        // The second currency choice is saved as "EUR".
        choose(1);
        salon.findViewById(R.id.rbBank).performClick();
        type(salon, R.id.etAccountNumber, "31926819");
        type(salon, R.id.etRountingNumber, "601613");
        salon.findViewById(R.id.rbParkingNo).performClick();
        salon.findViewById(R.id.rbWheelChairYes).performClick();

        // Days 1 and 3 are Monday and Wednesday (0 is Sunday), with hours 9 to 17. Day 6,
        // Saturday, is closed.
        addRow(salon, new int[]{1, 3}, 9, 17);
        addRow(salon, new int[]{6}, -1, -1);
        RecyclerView rows = salon.findViewById(R.id.rvSelectedDaysSalonProfile);
        assertEquals("Closed", text(row(rows, 1), R.id.tvTimeSelectedDays));
        // Editing a row puts its days back into the field, with names as text and indexes as the
        // tag.
        row(rows, 0).findViewById(R.id.ivEditSelectedDays).performClick();
        EditText days = salon.findViewById(R.id.etWeekDays);
        assertEquals("Monday,Wednesday", days.getText().toString());
        assertEquals("1,3", days.getTag());
        // Hour 18 with minute 0 is shown as "06:00 PM", so the edited row replaces its end time.
        setTime(salon, R.id.etEndTimeSalonProfile, 18);
        salon.findViewById(R.id.btnAddTiming).performClick();
        assertEquals("09:00 AM - 06:00 PM", text(row(rows, 0), R.id.tvTimeSelectedDays));
        row(rows, 0).findViewById(R.id.ivEditSelectedDays).performClick();
        // No days are ticked, so confirming the popup keeps the row's own selection.
        pickDays(salon);
        assertEquals("the row's own days stay pickable on a second edit", "1,3", days.getTag());
        salon.findViewById(R.id.btnAddTiming).performClick();
        // Removing the closed Saturday row leaves only the edited weekday row to be saved.
        row(rows, 1).findViewById(R.id.ivRemoveSelectedDays).performClick();
        assertEquals(1, rows.getAdapter().getItemCount());

        salon.findViewById(R.id.btnNextServiceProvider).performClick();
        assertEquals(WorkDetailActivity.class.getName(), nextStarted(salon).getComponent().getClassName());
        Map<String, Object> saved = backend.account("sally@profile.example").salon;
        String[] expected = {"salon_name", "Sally's Salon", "gender", "U", "date_of_birth", "1990-5-17", "address", "Unit 4, Mill Lane, Leeds",
                "lattitude", "53.8", "currency_name", "EUR", "payment_type", "B", "account_number", "31926819", "routing_number", "601613",
                "parking_space", "N", "wheel_chair", "Y"};
        for (int i = 0; i < expected.length; i += 2) {
            // The key is the assertion message, so a failure names the field. Values are read
            // through `String.valueOf`, so the latitude number is compared as text.
            assertEquals(expected[i], expected[i + 1], String.valueOf(saved.get(expected[i])));
        }
        List<?> schedule = (List<?>) saved.get("schedule");
        assertEquals(1, schedule.size());
        Map<?, ?> row = (Map<?, ?>) schedule.get(0);
        assertEquals("1,3", row.get("day"));
        assertEquals("06:00 PM", ((Map<?, ?>) row.get("timings")).get("end_time"));
    }

    @Test
    public void salonProfileFromSettingsLoadsAndSaves() {
        signInAtStep("stella@profile.example", "O", "F", false, "Cuts");
        // Gson parses this lenient JSON into a Map, so the unquoted coordinates become Double
        // values. The schedule carries the id "77" that must survive the save.
        backend.account("stella@profile.example").salon = new Gson().fromJson("{salon_name: \"Stella's\", address: '2 Kirk Gate, York', "
                + "post_town: York, post_code: 'YO1 7EF', country: 'united kingdom', date_of_birth: '1985-2-3', gender: F, parking_space: Y, "
                + "wheel_chair: N, payment_type: B, account_number: '12345678', routing_number: '400515', paypal_id: '', office_no: '', "
                + "currency_id: '3', currency_name: USD, currency_symbol: '$', lattitude: 53.96, longitude: -1.08, schedule: [{id: '77', "
                + "day: '2,4', is_closed: N, timings: {start_time: '10:00 AM', end_time: '04:00 PM'}}]}", Map.class);

        // The `isFromSetting` extra selects the settings mode, which loads the stored salon
        // instead of starting empty.
        Intent settings = new Intent(RuntimeEnvironment.getApplication(), SalonProfileActivity.class).putExtra("isFromSetting", true);
        SalonProfileActivity salon = Robolectric.buildActivity(SalonProfileActivity.class, settings).setup().get();
        // Fields fill asynchronously, and a non-empty name means the load has finished.
        waitFor(() -> !text(salon, R.id.etNameSalonProfile).isEmpty());
        assertEquals("Female", text(salon, R.id.etGender));
        assertEquals("USD", text(salon, R.id.etCurrancy));
        assertEquals("12345678", text(salon, R.id.etAccountNumber));
        // In settings mode the currency cannot be changed.
        assertFalse(salon.findViewById(R.id.etCurrancy).isEnabled());
        // Stored day indexes "2,4" are shown as short names.
        assertEquals("Tue,Thu", text(row(salon.findViewById(R.id.rvSelectedDaysSalonProfile), 0), R.id.tvSelectedDays));
        row(salon.findViewById(R.id.rvSelectedDaysSalonProfile), 0).findViewById(R.id.ivEditSelectedDays).performClick();
        // A new end of 15 comes after the loaded start of 10 AM, so no "greater time" toast may
        // appear.
        setTime(salon, R.id.etEndTimeSalonProfile, 15);
        assertNull("the loaded start time counts", ShadowToast.getLatestToast());
        assertEquals("03:00 PM", text(salon, R.id.etEndTimeSalonProfile));

        type(salon, R.id.etNameSalonProfile, "Stella's Studio");
        salon.findViewById(R.id.btnNextServiceProvider).performClick();
        // In settings mode, saving finishes the screen instead of starting the next sign-up step.
        waitFor(salon::isFinishing);
        Map<String, Object> saved = backend.account("stella@profile.example").salon;
        assertEquals("Stella's Studio", saved.get("salon_name"));
        // Fields the user did not touch, including the currency id and the schedule row id, are
        // sent back as loaded.
        assertEquals("3", saved.get("currency_id"));
        assertEquals("B", saved.get("payment_type"));
        assertEquals("77", ((Map<?, ?>) ((List<?>) saved.get("schedule")).get(0)).get("id"));
    }

    @Test
    public void salonProfileRefusesMissingFieldsAndBadRows() {
        SalonProfileActivity salon = open(SalonProfileActivity.class, signInAtStep("rita@profile.example", "F", "F", false, ""));
        int[] fields = {R.id.etNameSalonProfile, R.id.etGender, R.id.etdob, R.id.etAddressSalonProfile, R.id.etPostTownSalonProfile,
                R.id.etPostCodeSalonProfile, R.id.etCurrancy};
        int[] layouts = {R.id.tilNameSalonProfile, R.id.tilGender, R.id.tildob, R.id.tilAddressSalonProfile, R.id.tilPostTownSalonProfile,
                R.id.tilPostCodeSalonProfile, R.id.tilCurrency};
        int[] errors = {R.string.v_name, R.string.v_gender, R.string.v_date_of_birth, R.string.v_address, R.string.v_posttown,
                R.string.v_postal_code, R.string.v_currancy};
        String[] values = {"Rita's", "Male", "1990-1-1", "1 Low St", "Leeds", "LS1", "GBP"};
        // Each press of Next flags only the first empty field in this order. The loop then fills
        // that field, so the next press moves to the following one. For example, the second press
        // reports the gender error.
        for (int i = 0; i < fields.length; i++) {
            salon.findViewById(R.id.btnNextServiceProvider).performClick();
            assertEquals(salon.getString(errors[i]), error(salon, layouts[i]));
            type(salon, fields[i], values[i]);
        }
        salon.findViewById(R.id.btnNextServiceProvider).performClick();
        // With every field filled, the empty schedule is the only thing still blocking Next.
        assertEquals("Please add at least one day record.", ShadowToast.getTextOfLatestToast());

        salon.findViewById(R.id.btnAddTiming).performClick();
        assertEquals(salon.getString(R.string.v_weekdays), error(salon, R.id.tilWeekDays));
        // Picking day 2 (Tuesday) moves the row check on to the start time.
        pickDays(salon, 2);
        salon.findViewById(R.id.btnAddTiming).performClick();
        assertEquals(salon.getString(R.string.v_select_start_date), error(salon, R.id.tilStartTimeSalonProfile));
        setTime(salon, R.id.etStartTimeSalonProfile, 17);
        // An end of 9 before a start of 17 is refused with a toast, and the end field is cleared.
        setTime(salon, R.id.etEndTimeSalonProfile, 9);
        assertEquals("Please select greater time then start time", ShadowToast.getTextOfLatestToast());
        assertEquals("", text(salon, R.id.etEndTimeSalonProfile));
        assertNull(shadowOf(salon).getNextStartedActivity());
        // No launch and no stored salon show that none of the refused attempts reached a save.
        assertNull(backend.account("rita@profile.example").salon);
    }

    /** Picks the days (0 = Sunday) and the hours (-1: closed), then adds the row. */
    private static void addRow(SalonProfileActivity salon, int[] days, int from, int to) {
        pickDays(salon, days);
        if (from < 0) {
            // A closed row sets no hours, and `-1` in `from` selects this branch.
            salon.findViewById(R.id.chkIsClosedSalonProfile).performClick();
        } else {
            setTime(salon, R.id.etStartTimeSalonProfile, from);
            setTime(salon, R.id.etEndTimeSalonProfile, to);
        }
        salon.findViewById(R.id.btnAddTiming).performClick();
    }

    private static void pickDays(SalonProfileActivity salon, int... days) {
        salon.findViewById(R.id.etWeekDays).performClick();
        Dialog popup = ShadowDialog.getLatestDialog();
        RecyclerView list = popup.findViewById(R.id.rvWeekdays);
        for (int day : days) {
            // Days are ticked by position in the popup list, so position 0 is Sunday.
            row(list, day).findViewById(R.id.cbDays).performClick();
        }
        popup.findViewById(R.id.tvOk).performClick();
    }

    private static void setTime(SalonProfileActivity salon, int field, int hour) {
        salon.findViewById(field).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        // The TimePicker is taken as the first child of the OK button's parent, so this depends on
        // that dialog layout.
        TimePicker time = (TimePicker) ((ViewGroup) picker.findViewById(R.id.tvOkSelectService).getParent()).getChildAt(0);
        time.setCurrentHour(hour);
        // Minutes are always zero, so each hour maps to an on-the-hour label such as "09:00 AM".
        time.setCurrentMinute(0);
        picker.findViewById(R.id.tvOkSelectService).performClick();
    }
}

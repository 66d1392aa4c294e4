/*
 * Shows a month calendar with a clock label that refreshes on each minute, and opens the
 * availability screen for a tapped day from today up to 30 days ahead. prepareUI runs once per
 * binding: it configures the picker and starts a Handler loop that onDestroy stops. The month
 * arrows change monthOffset, but the picker is only reset when the offset reaches 0 or 1.
 */
package com.veltemex.service.ui.fragments;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.veltemex.service.R;
import com.veltemex.service.databinding.FragmentManageAvailabilityBinding;
import com.veltemex.service.ui.BaseFragment;
import com.veltemex.service.utility.Validations;
import com.veltemex.service.widgets.RobotoCalendarView;

import java.util.Calendar;
import java.util.Locale;

public class FragmentManageAvailability extends BaseFragment implements RobotoCalendarView.RobotoCalendarListener {

    private FragmentManageAvailabilityBinding mBinder;


    /**
     * Number of months away from the current month, changed by the arrow buttons.
     */
    int monthOffset = 0;
    Calendar currentCalendar;
    private Handler handler;

    /**
     * Updates the clock text and reschedules itself for the next minute boundary; e.g. 45 s past a
     * minute gives a delay of 60000 - 45000 = 15000 ms.
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            mBinder.calendarManageAvailability.tvDateCalender.setText(Validations.getDateFromTimestamp(System.currentTimeMillis(), "hh:mm a"));
            handler.postDelayed(this, 60000 - System.currentTimeMillis() % 60000);
        }
    };


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        if (mBinder == null) {
            mBinder = DataBindingUtil.inflate(inflater, R.layout.fragment_manage_availability, container, false);

            prepareUI();
        }

        // Runs on every view creation, unlike prepareUI, which runs only for a new binding.
        mBinder.toolbarManageAvailability.titleSolo.setTextColor(ContextCompat.getColor(mActivity,R.color.white));
        mBinder.toolbarManageAvailability.titleSalon.setTextColor(ContextCompat.getColor(mActivity,R.color.white));
        setupToolBarWithBackArrowWhite(mBinder.toolbarManageAvailability.toolbar);
        return mBinder.getRoot();
    }

    private void prepareUI() {
        monthOffset = 0;

        currentCalendar = Calendar.getInstance(Locale.getDefault());

        mBinder.calendarManageAvailability.robotoCalendarPicker.setCalendar(currentCalendar);
        mBinder.calendarManageAvailability.robotoCalendarPicker.setFromCalendar(false);
        mBinder.calendarManageAvailability.robotoCalendarPicker.setRobotoCalendarListener(this);
        mBinder.calendarManageAvailability.robotoCalendarPicker.setShortWeekDays(false);
        mBinder.calendarManageAvailability.robotoCalendarPicker.showDateTitle(true);
        mBinder.calendarManageAvailability.robotoCalendarPicker.updateView();

        mBinder.calendarManageAvailability.tvDateCalender.setText(Validations.getDateFromTimestamp(System.currentTimeMillis(), "hh:mm a"));

        handler = new Handler();

        // The first tick is aligned to the next whole minute with the same formula the runnable
        // uses.
        handler.postDelayed(runnable, 60000 - System.currentTimeMillis() % 60000);
    }

    @Override
    public void onDestroy() {
        if (handler != null) {
            // Stops the minute loop so the runnable does not keep writing to the binding after the
            // fragment is destroyed.
            handler.removeCallbacks(runnable);
        }
        super.onDestroy();
    }

    @Override
    public void onDayClick(View view, Calendar calendar, Object obj) {

        launchViewAvailability(calendar);
    }

    @Override
    public void onDayClick(Calendar calendar) {

        launchViewAvailability(calendar);
    }

    @Override
    public void onDayLongClick(View view, Calendar calendar, Object obj) {

        launchViewAvailability(calendar);
    }

    @Override
    public void onLeftButtonClick(Calendar calendar) {
        monthOffset--;

        // Only a step back from 1 to 0 resets the picker to the current month; other left steps
        // change just the counter.
        if (monthOffset == 0)
            updateCalendar();
    }

    @Override
    public void onRightButtonClick(Calendar calendar) {
        monthOffset++;
        // Only a step from 0 to 1 sets the picker to the next month.
        if (monthOffset == 1)
            updateCalendar();
    }

    private void updateCalendar() {
        // Built from the current time on each call, so the offset is counted from the current
        // month and not from the picker's earlier state.
        currentCalendar = Calendar.getInstance(Locale.getDefault());

        currentCalendar.add(Calendar.MONTH, monthOffset);
        mBinder.calendarManageAvailability.robotoCalendarPicker.setCalendar(currentCalendar);

    }

    private void launchViewAvailability(Calendar calendar) {


        Calendar calTodayMax = Calendar.getInstance();
        Calendar calTodayMin = Calendar.getInstance();
        Calendar cal = Calendar.getInstance();
        // The tapped day and both bounds are cut to midnight so that whole days are compared; the
        // upper bound is today's midnight plus 30 days, and both ends are allowed.
        cal.setTimeInMillis(calendar.getTimeInMillis());
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);

        calTodayMin.set(Calendar.HOUR_OF_DAY, 0);
        calTodayMin.set(Calendar.MINUTE, 0);
        calTodayMin.set(Calendar.SECOND, 0);
        calTodayMin.set(Calendar.MILLISECOND, 0);

        calTodayMax.set(Calendar.HOUR_OF_DAY, 0);
        calTodayMax.set(Calendar.MINUTE, 0);
        calTodayMax.set(Calendar.SECOND, 0);
        calTodayMax.set(Calendar.MILLISECOND, 0);
        calTodayMax.add(Calendar.DAY_OF_YEAR, 30);

        if (cal.getTimeInMillis() >= calTodayMin.getTimeInMillis() && cal.getTimeInMillis() <= calTodayMax.getTimeInMillis()) {


            FragmentViewAvailability fragmentViewAvailability = new FragmentViewAvailability();

            Bundle bundle = new Bundle();
            // Sends the tapped calendar's own time in seconds, not the copy cut to midnight.
            bundle.putLong("time_stamp", (calendar.getTimeInMillis() / 1000));
            fragmentViewAvailability.setArguments(bundle);

            pushFragment(fragmentViewAvailability);
        } else {

            showToastLong("You are not able to perform this action.");


        }
    }
}

/*
 * Calendar view that builds a month grid of 42 day cells in code and redraws it through updateView
 * whenever the month, the week-day style or the marked days change. currentCalendar holds the
 * shown month, and the arrows shift it and tell the listener. Each filled cell carries its own
 * Calendar as its tag, which clicks pass on as a copy, while blank cells have a null tag and
 * ignore taps. Marked days and the current day are both matched by year and day-of-year keys.
 */
package com.veltemex.service.widgets;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.veltemex.service.R;

import java.text.DateFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

/**
 * Month grid built in code: a title row with month arrows, a week-day row and six week rows.
 * Marked days are kept by date, so they show again when their month comes back.
 */
public class RobotoCalendarView extends LinearLayout {

    /**
     * Only its year and month matter to the grid; setCalendar replaces it with a copy and
     * changeMonth moves it.
     */
    private Calendar currentCalendar = Calendar.getInstance();
    private RobotoCalendarListener robotoCalendarListener;
    /**
     * Chooses which onDayClick overload a plain tap calls.
     */
    private boolean fromCalendar;
    private boolean shortWeekDays;
    /**
     * Holds keys built by key(); as a Set, it stores a day marked twice only once.
     */
    private final Set<String> markedDays = new HashSet<>();

    private final TextView tvMonthTitle;
    private final LinearLayout llWeekDays;
    /**
     * Six rows of seven cells: a month of 31 days starting on Saturday needs offset 6 plus 31,
     * that is 37 cells, which fits within 42.
     */
    private final TextView[] dayViews = new TextView[42];

    public RobotoCalendarView(Context context) {
        this(context, null);
    }

    public RobotoCalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);

        LinearLayout llTitle = new LinearLayout(context);
        TextView tvLeft = newCell("\u2039");
        TextView tvRight = newCell("\u203A");
        tvMonthTitle = newCell("");
        tvMonthTitle.setTypeface(Typeface.DEFAULT_BOLD);
        // Weights 1:5:1 give the title five sevenths of the width between the arrows.
        llTitle.addView(tvLeft, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        llTitle.addView(tvMonthTitle, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 5));
        llTitle.addView(tvRight, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(llTitle);
        tvLeft.setOnClickListener(v -> changeMonth(-1));
        tvRight.setOnClickListener(v -> changeMonth(1));

        llWeekDays = new LinearLayout(context);
        addView(llWeekDays);
        for (int week = 0; week < 6; week++) {
            LinearLayout llWeek = new LinearLayout(context);
            for (int day = 0; day < 7; day++) {
                final TextView tvDay = newCell("");
                // Every cell gets its listeners once here; whether a tap does anything depends on
                // the tag set in updateView.
                tvDay.setOnClickListener(v -> onDayViewClick(v, false));
                tvDay.setOnLongClickListener(v -> onDayViewClick(v, true));
                dayViews[week * 7 + day] = tvDay;
                llWeek.addView(tvDay, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
            }
            addView(llWeek);
        }
        updateView();
    }

    private TextView newCell(String text) {
        TextView textView = new TextView(getContext());
        textView.setGravity(Gravity.CENTER);
        int padding = (int) (10 * getResources().getDisplayMetrics().density);
        textView.setPadding(0, padding, 0, padding);
        textView.setText(text);
        return textView;
    }

    /**
     * Moves the shown month, redraws, then hands the listener a copy so it cannot shift the view.
     * A negative count reports a left click, anything else a right click.
     */
    private void changeMonth(int months) {
        currentCalendar.add(Calendar.MONTH, months);
        updateView();
        if (robotoCalendarListener != null) {
            Calendar calendar = (Calendar) currentCalendar.clone();
            if (months < 0) {
                robotoCalendarListener.onLeftButtonClick(calendar);
            } else {
                robotoCalendarListener.onRightButtonClick(calendar);
            }
        }
    }

    private boolean onDayViewClick(View view, boolean longClick) {
        Calendar calendar = (Calendar) view.getTag();
        // Returning false for a blank cell leaves a long click unconsumed.
        if (calendar == null || robotoCalendarListener == null) {
            return false;
        }
        // A copy, so the listener cannot change the Calendar stored on the cell.
        calendar = (Calendar) calendar.clone();
        if (longClick) {
            robotoCalendarListener.onDayLongClick(view, calendar, getContext());
        } else if (fromCalendar) {
            robotoCalendarListener.onDayClick(view, calendar, getContext());
        } else {
            robotoCalendarListener.onDayClick(calendar);
        }
        return true;
    }

    private static String key(Calendar calendar) {
        // Ignores the time of day, so two Calendars on the same day match; day 45 of a year gives
        // the year, a dash and 45.
        return calendar.get(Calendar.YEAR) + "-" + calendar.get(Calendar.DAY_OF_YEAR);
    }

    public void setCalendar(Calendar calendar) {
        // Copied so later changes to the caller's Calendar do not move the view.
        currentCalendar = (Calendar) calendar.clone();
        updateView();
    }

    public void setFromCalendar(boolean fromCalendar) {
        this.fromCalendar = fromCalendar;
    }

    public void setRobotoCalendarListener(RobotoCalendarListener robotoCalendarListener) {
        this.robotoCalendarListener = robotoCalendarListener;
    }

    public void setShortWeekDays(boolean shortWeekDays) {
        this.shortWeekDays = shortWeekDays;
        updateView();
    }

    public void showDateTitle(boolean show) {
        // INVISIBLE keeps the title's space, so the arrows do not shift.
        tvMonthTitle.setVisibility(show ? VISIBLE : INVISIBLE);
    }

    public void markDayOfCalendar(Calendar calendar) {
        markedDays.add(key(calendar));
        // Redraws at once. A day outside the shown month is kept and appears once its month is
        // shown.
        updateView();
    }

    public void updateView() {
        tvMonthTitle.setText(new SimpleDateFormat("MMMM yyyy", Locale.getDefault()).format(currentCalendar.getTime()));

        // getShortWeekdays is indexed by the Calendar constants SUNDAY (1) to SATURDAY (7), so the
        // loop reads exactly those slots.
        String[] weekDays = new DateFormatSymbols(Locale.getDefault()).getShortWeekdays();
        // The header is rebuilt on every redraw so that a shortWeekDays change takes effect.
        llWeekDays.removeAllViews();
        for (int i = Calendar.SUNDAY; i <= Calendar.SATURDAY; i++) {
            // With shortWeekDays, only the first character of each name is shown.
            TextView tvWeekDay = newCell(shortWeekDays ? weekDays[i].substring(0, 1) : weekDays[i]);
            llWeekDays.addView(tvWeekDay, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }

        Calendar day = (Calendar) currentCalendar.clone();
        day.set(Calendar.DAY_OF_MONTH, 1);
        // Cells before the first day stay blank: a month whose first day is a Tuesday has
        // DAY_OF_WEEK 3, offset 2, so cell 2 shows 1. The grid always starts on Sunday.
        int offset = day.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
        int daysInMonth = day.getActualMaximum(Calendar.DAY_OF_MONTH);
        String today = key(Calendar.getInstance());
        for (int i = 0; i < dayViews.length; i++) {
            TextView tvDay = dayViews[i];
            // Maps the cell index to a day: with offset 2, cell 0 gives -1 and is blanked, and
            // cell 32 gives 31.
            int dayOfMonth = i - offset + 1;
            if (dayOfMonth < 1 || dayOfMonth > daysInMonth) {
                tvDay.setText("");
                tvDay.setTag(null);
                // Blank cells lose their tag and background, so taps on them do nothing and old
                // marks disappear.
                tvDay.setBackground(null);
                continue;
            }
            day.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            tvDay.setText(String.valueOf(dayOfMonth));
            // A fresh copy per cell, since day keeps changing in this loop.
            tvDay.setTag(day.clone());
            tvDay.setTypeface(today.equals(key(day)) ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
            if (markedDays.contains(key(day))) {
                GradientDrawable circle = new GradientDrawable();
                circle.setShape(GradientDrawable.OVAL);
                // A 2dp oval outline in appBlue marks the day.
                circle.setStroke((int) (2 * getResources().getDisplayMetrics().density), ContextCompat.getColor(getContext(), R.color.appBlue));
                tvDay.setBackground(circle);
            } else {
                tvDay.setBackground(null);
            }
        }
    }

    /**
     * Callbacks from the view; each call receives its own Calendar copy.
     */
    public interface RobotoCalendarListener {

        void onDayClick(View view, Calendar calendar, Object context);

        void onDayClick(Calendar calendar);

        void onDayLongClick(View view, Calendar calendar, Object context);

        void onLeftButtonClick(Calendar calendar);

        void onRightButtonClick(Calendar calendar);
    }
}

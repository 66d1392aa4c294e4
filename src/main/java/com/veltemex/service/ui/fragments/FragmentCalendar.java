/*
 * Shows a month calendar with its days marked, a live clock and a popup with one day's details. On
 * the first view creation it sets up the calendar widget, starts a clock refresh aligned to the
 * minute through a Handler, and requests the listing for the current time. Month navigation
 * requests the listing again and marks each returned date. Day clicks and long clicks request that
 * day's detail, and a non-empty result opens a dialog with a formatted date and a list. Every
 * request sends its timestamp as a string of seconds since the epoch, and onDestroy removes the
 * clock callback.
 */
package com.veltemex.service.ui.fragments;

import android.app.Dialog;
import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.google.gson.Gson;
import com.veltemex.service.R;
import com.veltemex.service.adapters.CalendarListAdapter;
import com.veltemex.service.databinding.FragmentCalendarBinding;
import com.veltemex.service.databinding.PopupCalendarBinding;
import com.veltemex.service.models.CalendarDetailArray;
import com.veltemex.service.models.CalendarDetailList;
import com.veltemex.service.models.CalendarListing;
import com.veltemex.service.models.CalendarListingArray;
import com.veltemex.service.retrofit.JSONCallback;
import com.veltemex.service.retrofit.Retrofit;
import com.veltemex.service.ui.BaseFragment;
import com.veltemex.service.utility.MessageDialog;
import com.veltemex.service.utility.Validations;
import com.veltemex.service.widgets.RobotoCalendarView;

import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

public class FragmentCalendar extends BaseFragment implements RobotoCalendarView.RobotoCalendarListener {

    private FragmentCalendarBinding mBinder;
    /**
     * Created in prepareUI, so it stays null until the first view is built; onDestroy checks for
     * that.
     */
    private Handler handler;
    // Refreshes the clock text at the start of every minute
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            mBinder.calendar.tvDateCalender.setText(Validations.getDateFromTimestamp(System.currentTimeMillis(), "hh:mm a"));
            // The delay runs to the next minute boundary: if the current millis modulo 60000 is
            // 45000, the next run comes 15000 ms later. Because the runnable reposts itself, it
            // repeats until removed in onDestroy.
            handler.postDelayed(runnable, 60000 - System.currentTimeMillis() % 60000);
        }
    };
    /**
     * Holds the latest listing; each listing success replaces it before its dates are marked.
     */
    private List<CalendarListing> mCalendarListing;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The binding is kept across view recreation, so prepareUI runs once per fragment
        // instance: one handler, one clock loop and one initial request. The toolbar setup below
        // runs on every call.
        if (mBinder == null) {
            mBinder = DataBindingUtil.inflate(inflater, R.layout.fragment_calendar, container, false);
            prepareUI();
        }
        mBinder.toolbarCalendar.titleSolo.setTextColor(ContextCompat.getColor(mActivity,R.color.white));
        mBinder.toolbarCalendar.titleSalon.setTextColor(ContextCompat.getColor(mActivity,R.color.white));
        setupToolBarWithBackArrowWhite(mBinder.toolbarCalendar.toolbar);
        return mBinder.getRoot();
    }

    private void prepareUI() {
        mBinder.calendar.robotoCalendarPicker.setFromCalendar(true);
        mBinder.calendar.robotoCalendarPicker.setRobotoCalendarListener(this);
        mBinder.calendar.robotoCalendarPicker.setShortWeekDays(false);
        mBinder.calendar.robotoCalendarPicker.showDateTitle(true);
        mBinder.calendar.robotoCalendarPicker.updateView();
        // Sets the clock text at once, so it is not blank while the first aligned refresh is
        // pending.
        mBinder.calendar.tvDateCalender.setText(Validations.getDateFromTimestamp(System.currentTimeMillis(), "hh:mm a"));
        handler = new Handler();
        handler.postDelayed(runnable, 60000 - System.currentTimeMillis() % 60000);
        // Millis are divided by 1000 to get seconds; for example, 1700000000123 becomes
        // "1700000000".
        APIGetCalendarList(String.valueOf(System.currentTimeMillis() / 1000));


    }

    /**
     * Sends time_stamp with the session token as header. The progress bar is shown as the callback
     * is built, and both the error and the success path hide it. If building or sending the
     * request throws, the progress bar is hidden and a dialog offers a retry with the same
     * timestamp.
     */
    private void APIGetCalendarList(final String timestamp) {
        HashMap<String, String> param = new HashMap<>();
        param.put("time_stamp", timestamp);
        try {
            Retrofit.with(mActivity) // get current context
                    .setAPI("servicer/calendarlisting")
                    .setParameters(param)
                    .setHeader(session.getToken())
                    .setCallBackListener(new JSONCallback(mActivity, showProgressBar()) {
                        @Override
                        protected void onError(int flag, String msg) {
                            hideProgressBar();
                            showToastLong(msg);
                        }

                        @Override
                        protected void onSuccess(int flag, JSONObject obj) {
                            hideProgressBar();

                            try {
                                // Only a response with a calendar_listing key is parsed; any other
                                // response shows its message field as a toast.
                                if (obj.has("calendar_listing")) {
                                    CalendarListingArray array = new Gson().fromJson(obj.toString(), CalendarListingArray.class);
                                    if (array != null) {
                                        mCalendarListing = array.getCalendar_listing();
                                        if (mCalendarListing != null && !mCalendarListing.isEmpty()) {
                                            for (CalendarListing calendarListing : mCalendarListing) {
                                                Calendar cal = Calendar.getInstance();
                                                // getDate is in seconds. The 1000L literal makes the
                                                // product a long, so large second values do not wrap
                                                // before reaching setTimeInMillis.
                                                cal.setTimeInMillis(calendarListing.getDate() * 1000L);
                                                mBinder.calendar.robotoCalendarPicker.markDayOfCalendar(cal);
                                            }
                                        }
                                    }
                                } else {

                                    showToastLong(obj.optString("message"));

                                }
                            } catch (Exception e) {
                                // Parse failures are only printed, and days marked before the
                                // failure stay marked.
                                e.printStackTrace();
                            }
                        }

                    });
        } catch (Exception e) {
            hideProgressBar();
            new MessageDialog(mActivity)
                    .setMessage(e.getMessage())
                    .setPositiveButton(getString(R.string.retry), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            // A retry re-enters this method with the original timestamp, so a
                            // repeated failure opens another dialog.
                            APIGetCalendarList(timestamp);
                        }
                    })
                    .setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    })
                    .show();
        }
    }

    /**
     * Follows the same request, progress and retry pattern as the listing call, but for one day's
     * detail.
     */
    private void APIGetCalendarDetail(final String timestamp) {
        HashMap<String, String> param = new HashMap<>();
        param.put("time_stamp", timestamp);
        try {

            Retrofit.with(mActivity) // get current context
                    .setAPI("servicer/calendardetail")
                    .setParameters(param)
                    .setHeader(session.getToken())
                    .setCallBackListener(new JSONCallback(mActivity, showProgressBar()) {
                        @Override
                        protected void onError(int flag, String msg) {
                            hideProgressBar();
                            showToastLong(msg);

                        }

                        @Override
                        protected void onSuccess(int flag, JSONObject obj) {
                            hideProgressBar();
                            try {
                                // There are three outcomes. A missing calendar_detail key shows
                                // nothing, a null parse result shows the message field in a
                                // snackbar, and an empty or null list also shows nothing.
                                if (obj.has("calendar_detail")) {
                                    CalendarDetailArray array = new Gson().fromJson(obj.toString(), CalendarDetailArray.class);
                                    if (array != null) {
                                        List<CalendarDetailList> calendarLists = array.getCalendar_detail();
                                        if (calendarLists != null && !calendarLists.isEmpty()) {
                                            // The same seconds string that was sent to the server
                                            // is passed on to the popup title.
                                            showPopUpServices(timestamp, calendarLists);
                                        }
                                    } else {
                                        showSnackbar(mBinder.getRoot(), obj.optString("message"), 0);
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }

                    });
        } catch (Exception e) {
            hideProgressBar();
            new MessageDialog(mActivity)
                    .setMessage(e.getMessage())
                    .setPositiveButton(getString(R.string.retry), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            APIGetCalendarDetail(timestamp);
                        }
                    })
                    .setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    })
                    .show();
        }
    }

    // English ordinal suffix for a day of the month
    private String getDayNumberSuffix(int day) {
        // 11, 12 and 13 take "th" even though they end in 1 to 3. Other values use the last digit:
        // 21 gives "st", 22 gives "nd", 23 gives "rd" and 24 gives "th".
        if (day >= 11 && day <= 13) {
            return "th";
        }
        switch (day % 10) {
            case 1:
                return "st";
            case 2:
                return "nd";
            case 3:
                return "rd";
            default:
                return "th";
        }
    }

    /**
     * Builds a cancelable dialog with no title and a transparent background around the
     * popup_calendar layout. Its title is an HTML-formatted date, and its body is a list backed by
     * CalendarListAdapter.
     */
    private void showPopUpServices(String timestamp, List<CalendarDetailList> calendarLists) {
        PopupCalendarBinding popupCalendarBinding = DataBindingUtil.inflate(mActivity.getLayoutInflater(), R.layout.popup_calendar, null, false);
        final Dialog popupDialog = new Dialog(mActivity, R.style.DialogAnimation);
        popupDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Android requires window features to be requested before content is set, so this call
        // comes before setContentView.
        popupDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        popupDialog.setContentView(popupCalendarBinding.getRoot());
        popupDialog.setCancelable(true);
        popupDialog.setCanceledOnTouchOutside(true);
        // The seconds value is parsed to a long and formatted as "dd MMM, yyyy". Splitting on
        // spaces gives three parts: the day, the month with its trailing comma, and the year.
        String fullDate = Validations.getDateFromTimestamp(Long.parseLong(timestamp), "dd MMM, yyyy");
        String[] splitDate = fullDate.split(" ");
        // The parsed day picks the suffix, while the original text is displayed. For "05",
        // parseInt gives 5 and so "th", and the title keeps "05" in front of the superscript.
        fullDate = splitDate[0].concat("<sup>").concat(getDayNumberSuffix(Integer.parseInt(splitDate[0]))).concat("</sup>").concat(" ") .concat(splitDate[1]).concat(" ")
                .concat(splitDate[2]);
        // Html.fromHtml turns the sup tags into superscript spans on the TextView.
        popupCalendarBinding.tvDatePopUpCalendar.setText(Html.fromHtml(fullDate));
        popupCalendarBinding.rvPopUpCalendar.setAdapter(new CalendarListAdapter(mActivity, calendarLists));
        popupCalendarBinding.rvPopUpCalendar.setLayoutManager(new LinearLayoutManager(mActivity));
        popupCalendarBinding.rvPopUpCalendar.setItemAnimator(new DefaultItemAnimator());
        popupDialog.show();
    }

    /**
     * Clicks, the alternate click callback and long clicks all open the same detail request for
     * the chosen day, in seconds.
     */
    @Override
    public void onDayClick(View view, Calendar calendar, Object context) {
        APIGetCalendarDetail(String.valueOf(calendar.getTimeInMillis() / 1000));
    }

    @Override
    public void onDayClick(Calendar calendar) {
        APIGetCalendarDetail(String.valueOf(calendar.getTimeInMillis() / 1000));
    }

    @Override
    public void onDayLongClick(View view, Calendar calendar, Object context) {
        APIGetCalendarDetail(String.valueOf(calendar.getTimeInMillis() / 1000));
    }

    /**
     * Moving to another month loads the listing for the calendar time that the widget passes in.
     */
    @Override
    public void onLeftButtonClick(Calendar calendar) {
        APIGetCalendarList(String.valueOf(calendar.getTimeInMillis() / 1000));
    }

    @Override
    public void onRightButtonClick(Calendar calendar) {
        APIGetCalendarList(String.valueOf(calendar.getTimeInMillis() / 1000));
    }

    @Override
    public void onDestroy() {
        if (handler != null) {
            // Stops the self-reposting clock, so it no longer runs after the fragment is
            // destroyed.
            handler.removeCallbacks(runnable);
        }
        super.onDestroy();
    }
}

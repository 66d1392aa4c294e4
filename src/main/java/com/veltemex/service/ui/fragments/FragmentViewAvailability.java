/*
 * Lists the time slots for one day, read from the "time_stamp" argument, and lets the user switch
 * each slot's status and staff count. onCreateView shows the date with an ordinal suffix, builds
 * the RecyclerView and requests the slots for that date. The success callback fills
 * mViewAvailabilityList and derives the choices 1 to total_staff_count for the staff dialog. Row
 * taps arrive through OnAvailabilityActionListener: a status tap posts the flipped status, and a
 * staff tap opens a single-choice dialog whose Ok posts the chosen count with the unchanged
 * status. The row model's status changes only after the response carries code "200".
 */
package com.veltemex.service.ui.fragments;

import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.google.gson.Gson;
import com.veltemex.service.R;
import com.veltemex.service.adapters.AvailabilityListAdapter;
import com.veltemex.service.databinding.FragmentViewAvailabilityBinding;
import com.veltemex.service.interfaces.OnAvailabilityActionListener;
import com.veltemex.service.models.AvailabilityArray;
import com.veltemex.service.models.AvailabilityList;
import com.veltemex.service.retrofit.JSONCallback;
import com.veltemex.service.retrofit.Retrofit;
import com.veltemex.service.ui.BaseFragment;
import com.veltemex.service.utility.Logger;
import com.veltemex.service.utility.MessageDialog;
import com.veltemex.service.utility.Validations;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

public class FragmentViewAvailability extends BaseFragment implements OnAvailabilityActionListener {
    private FragmentViewAvailabilityBinding mBinder;
    private AvailabilityListAdapter mAdapter;
    private LinearLayoutManager mLayoutManager;
    /**
     * Backing list shared with the adapter; a trailing null marks a pending load started by the
     * scroll listener.
     */
    private ArrayList<AvailabilityList> mViewAvailabilityList;
    /**
     * Grows by LIMIT each time the response says is_last "N". The listing request sends only the
     * date, so here start decides only whether a response replaces the list and whether the
     * progress dialog is passed.
     */
    private int start = 0;
    private int scrollPosition = 0;
    private final int LIMIT = 10;
    private boolean isLast = false;
    /**
     * Day being listed, taken from the arguments in onCreateView and sent as "date" with every
     * request.
     */
    private Long timeStamp;
    private boolean isLoadingViewAvailabilityList = false;
    private int totalStaffCount;
    /**
     * Staff count choices 1 to totalStaffCount, rebuilt from each non-empty listing; a total of 3
     * gives {1, 2, 3}, so dialog index i maps to the count i + 1.
     */
    private int[] arrayStaffCount;


    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The binding survives view recreation, so coming back reuses the list and adapter without
        // a new listing request.
        if (mBinder == null) {
            mBinder = DataBindingUtil.inflate(inflater, R.layout.fragment_view_availability, container, false);

            mViewAvailabilityList = new ArrayList<>();

            if (getArguments() != null) {
                // A missing "time_stamp" key falls back to 0L; with no arguments at all, timeStamp
                // stays unset and the date header is not filled.
                timeStamp = getArguments().getLong("time_stamp", 0L);
                // The formatted date is split on spaces into day, month and year parts. parseInt
                // drops a leading zero when choosing the suffix, so a day part "03" gets "rd"
                // while the shown text keeps "03".
                String[] months = Validations.getDateFromTimestamp(timeStamp, "dd MMM yyyy").split(" ");
                String date = months[0]
                        .concat("<sup>")
                        .concat(getDayNumberSuffix(Integer.parseInt(months[0])))
                        .concat("</sup>")
                        .concat(" ")
                        .concat(months[1])
                        .concat(" ")
                        .concat(months[2]);


                // Html.fromHtml renders the sup tags so the suffix appears raised, e.g.
                // "22<sup>nd</sup>" followed by the month and year parts.
                mBinder.tvDateViewAvailability.setText(Html.fromHtml(date));
            }

            // Built before the first request so the adapter already wraps the empty list when the
            // callback notifies it.
            setUpRecyclerView();

            APIGetViewAvailabilityList();
        }

        setupToolBarWithBackArrowBlack(mBinder.toolbarViewAvailability.toolbar);
        return mBinder.getRoot();
    }

    private void APIGetViewAvailabilityList() {
        isLoadingViewAvailabilityList = true;

        HashMap<String, String> parameters = new HashMap<>();
        // Only the date is sent; no start or limit goes with it.
        parameters.put("date", String.valueOf(timeStamp));

        try {
            // The progress dialog is passed to the callback only while start is 0 and the dialog
            // is not already showing; otherwise null is passed.
            Retrofit.with(mContext)
                    .setAPI("servicer/availabilitylisting")
                    .setParameters(parameters)
                    .setHeader(session.getToken())
                    .setCallBackListener(new JSONCallback(mContext,
                            !showProgressBar().isShowing() && start == 0 ? showProgressBar() : null) {
                        @Override
                        protected void onError(int code, String message) {
                            isLoadingViewAvailabilityList = false;
                            hideProgressBar();
                            showToastLong(message);
                            // On failure, a placeholder row at the end is dropped and start stays
                            // where it was.
                            if (!mViewAvailabilityList.isEmpty() && mViewAvailabilityList.get(mViewAvailabilityList.size() - 1) == null) {
                                mViewAvailabilityList.remove(mViewAvailabilityList.size() - 1);
                                mAdapter.notifyItemRemoved(mViewAvailabilityList.size());
                            }
                            checkForViewAvailabilityFound();
                        }

                        @Override
                        protected void onSuccess(int code, JSONObject result) {
                            isLoadingViewAvailabilityList = false;
                            try {
                                if (mViewAvailabilityList == null)
                                    mViewAvailabilityList = new ArrayList<>();


                                // Rebuilds the RecyclerView if no adapter is attached, so that
                                // mAdapter and mLayoutManager are set for the notify and scroll
                                // calls below.
                                if (mAdapter == null || mBinder.rvViewAvailability.getAdapter() == null)
                                    setUpRecyclerView();

                                // A first-page response replaces the list; a later one first
                                // removes the placeholder row, notifying its old index, which
                                // equals the new size.
                                if (start == 0) {
                                    hideProgressBar();
                                    mViewAvailabilityList.clear();
                                } else if (mViewAvailabilityList.get(mViewAvailabilityList.size() - 1) == null) {
                                    mViewAvailabilityList.remove(mViewAvailabilityList.size() - 1);
                                    mAdapter.notifyItemRemoved(mViewAvailabilityList.size());
                                }

                                // A missing is_last reads as "" and ends paging; only "N" advances
                                // start, e.g. from 0 to 10.
                                if (result.optString("is_last").equalsIgnoreCase("N")){
                                    isLast = false;
                                    start += LIMIT;
                                } else
                                    isLast = true;


                                // Rows are added only when the response has availability_list and
                                // it parses to a non-empty list. Otherwise the list keeps what it
                                // held, which is empty after a first-page clear, and the error
                                // text is shown.
                                if (result.has("availability_list")) {
                                    AvailabilityArray availabilityList = new Gson().fromJson(result.toString(), AvailabilityArray.class);
                                    if (availabilityList != null) {
                                        List<AvailabilityList> viewAvailabilityList = availabilityList.getAvailabilityList();
                                        if (viewAvailabilityList != null && !viewAvailabilityList.isEmpty()) {

                                            // total_staff_count sizes the choice array; a total of
                                            // 0 gives an empty array, and showStaffCountDialog
                                            // then returns without a dialog.
                                            totalStaffCount = availabilityList.getTotal_staff_count();

                                            arrayStaffCount = new int[totalStaffCount];
                                            for (int i = 0; i < totalStaffCount; i++)
                                                arrayStaffCount[i] = i + 1;



                                            mViewAvailabilityList.addAll(viewAvailabilityList);
                                            mAdapter.notifyDataSetChanged();
                                            // Restores the first visible position saved by the
                                            // scroll listener after the whole data set is
                                            // refreshed.
                                            mLayoutManager.scrollToPositionWithOffset(scrollPosition, 0);
                                        }
                                    }
                                }

                                checkForViewAvailabilityFound();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
        } catch (Exception e) {
            // Reached when building or sending the request throws; Retry reissues the listing
            // request, while Cancel only dismisses the dialog.
            checkForViewAvailabilityFound();
            hideProgressBar();
            new MessageDialog(mContext)
                    .setMessage(e.getMessage())
                    .setPositiveButton(getString(R.string.retry), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            dialogInterface.dismiss();
                            APIGetViewAvailabilityList();
                        }
                    })
                    .setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            dialogInterface.dismiss();
                        }
                    })
                    .show();
        }
    }

    /**
     * Shows the error text in place of the list whenever the list is null or empty, and the list
     * otherwise.
     */
    private void checkForViewAvailabilityFound() {
        if (mViewAvailabilityList == null || mViewAvailabilityList.isEmpty()) {
            mBinder.tvErrorAvailability.setVisibility(View.VISIBLE);
            mBinder.rvViewAvailability.setVisibility(View.GONE);
        } else {
            mBinder.rvViewAvailability.setVisibility(View.VISIBLE);
            mBinder.tvErrorAvailability.setVisibility(View.GONE);
        }
    }





    /**
     * Ordinal suffix for a day of the month: 11 to 13 take "th" before the last-digit rule, so 12
     * gives "th" while 22 gives "nd", 21 "st" and 23 "rd"; any other last digit gives "th".
     */
    private String getDayNumberSuffix(int day) {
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
     * Registers this fragment as the adapter's action listener, so row taps come back through
     * onStatusClicked and onStaffCountClicked.
     */
    private void setUpRecyclerView() {
        mAdapter = new AvailabilityListAdapter(mActivity, mViewAvailabilityList);
        mAdapter.setOnAvailabilityActionListener(this);
        mBinder.rvViewAvailability.setAdapter(mAdapter);

        mLayoutManager = new LinearLayoutManager(mActivity);
        mBinder.rvViewAvailability.setLayoutManager(mLayoutManager);
        mBinder.rvViewAvailability.setItemAnimator(new DefaultItemAnimator());


        // On each scroll state change, when the last row is visible, no load is pending and more
        // pages remain, a null placeholder is appended and the listing is requested again.
        mBinder.rvViewAvailability.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                scrollPosition = mLayoutManager.findFirstVisibleItemPosition();

                if (!isLast && !isLoadingViewAvailabilityList && (mLayoutManager.findLastVisibleItemPosition()) >= (mLayoutManager.getItemCount() - 1)) {
                    mViewAvailabilityList.add(null);
                    mAdapter.notifyItemInserted(mViewAvailabilityList.size() - 1);

                    APIGetViewAvailabilityList();
                }
            }
        });
    }

    /**
     * Shows the staff count choices as a single-choice list. The preselected index is staff_count
     * - 1, floored at 0, so a row with 3 staff starts on "3" and one with 0 or 1 starts on "1".
     */
    void showStaffCountDialog(final int position) {
        if (arrayStaffCount.length == 0)
            return;

        // Arrays.toString gives e.g. "[1, 2, 3]"; splitting on the brackets yields "" and "1, 2,
        // 3", and splitting element 1 on ", " gives the labels "1", "2", "3".
        String dtStart = Arrays.toString(arrayStaffCount);

        String[] dtArray = dtStart.split("[\\[\\]]");
        String[] staffCountArray = dtArray[1].split(", ");

        AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
        builder.setTitle(R.string.title_staff_count)
                .setSingleChoiceItems(staffCountArray, mViewAvailabilityList.get(position).getStaff_count() - 1 > 0 ? mViewAvailabilityList.get(position).getStaff_count() - 1 : 0, null)
                .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // The choice is written to the row's model only on Ok; Cancel leaves it.
                        mViewAvailabilityList.get(position).setStaff_count(arrayStaffCount[((AlertDialog) dialog).getListView().getCheckedItemPosition()]);
                        // The row's current status is passed on ("A" gives true), so the request
                        // keeps that status and carries the newly chosen staff_count.
                        APIChangeStatus(position, mViewAvailabilityList.get(position).getStatus().equals("A"));
                    }
                })
                .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                    }
                });

        AlertDialog alert = builder.create();
        alert.show();
    }

    @Override
    public void onStatusClicked(final int position) {
        // Flips the status: a row at "A" is sent as inactive ("B"), and any other status is sent
        // as active ("A").
        boolean isStatusActive = (mViewAvailabilityList.get(position).getStatus().equals("A")) ? false : true;
        APIChangeStatus(position, isStatusActive);
    }

    @Override
    public void onStaffCountClicked(int position) {
        showStaffCountDialog(position);
    }

    /**
     * Posts one slot's time, the day, the wanted status as "A" or "B" and the row's staff_count.
     * Retry from the error dialog reuses the same position and status.
     */
    private void APIChangeStatus(final int position, final boolean isActive) {
        HashMap<String, String> parameters = new HashMap<>();
        parameters.put("time", String.valueOf(mViewAvailabilityList.get(position).getTime()));
        parameters.put("status", isActive ? "A" : "B");
        parameters.put("date", String.valueOf(timeStamp));
        // If reading the staff count throws, the request still goes out, only without staff_count.
        try {
            parameters.put("staff_count",String.valueOf(mViewAvailabilityList.get(position).getStaff_count()));
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            Retrofit.with(mActivity)
                    .setAPI("servicer/availabilitystatus")
                    .setHeader(session.getToken())
                    .setParameters(parameters)
                    .setCallBackListener(new JSONCallback(mActivity, showProgressBar()) {
                        @Override
                        protected void onError(int code, String message) {
                            hideProgressBar();
                            if (!Validations.isEditTextEmpty(message))
                                Toast.makeText(mActivity, message, Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        protected void onSuccess(int code, JSONObject result) {
                            hideProgressBar();
                            try {
                                // optString returns "" for a missing code, so only an explicit
                                // "200" counts as success; the server message, if any, is only
                                // logged.
                                if (result.optString("code").equals("200")) {

                                    mViewAvailabilityList.get(position).setStatus(isActive ? "A" : "B");
                                    mAdapter.notifyItemChanged(position);

                                    if (result.has("message")) {
                                        String message = result.optString("message");
                                        if (!Validations.isEditTextEmpty(message)) {
                                            Logger.v(message);
                                        }
                                    }

                                } else {
                                    // On any other code the row is rebound from its model, whose
                                    // status was not changed.
                                    showToastShort("Can not change status right now");
                                    mAdapter.notifyItemChanged(position);
                                }


                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
        } catch (Exception e) {
            // Reached when building or sending the request throws; Retry repeats the same change,
            // and Cancel only dismisses.
            hideProgressBar();
            new MessageDialog(mActivity)
                    .setMessage(e.getMessage())
                    .setPositiveButton(mActivity.getString(R.string.retry), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            dialogInterface.dismiss();
                            APIChangeStatus(position, isActive);
                        }
                    })
                    .setNegativeButton(mActivity.getString(R.string.cancel), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            dialogInterface.dismiss();
                        }
                    })
                    .show();
        }
    }


    /**
     * Posts a slot's staff_count, time and date to servicer/orderdetail. On code "200" it rebinds
     * the row and shows the server's message as a toast as well as logging it.
     */
    private void APIChangeStaffCount(final int position) {
        HashMap<String, String> parameters = new HashMap<>();
        parameters.put("staff_count", String.valueOf(mViewAvailabilityList.get(position).getStaff_count()));
        parameters.put("time", String.valueOf(mViewAvailabilityList.get(position).getTime()));
        parameters.put("date", String.valueOf(timeStamp));

        try {
            Retrofit.with(mActivity)
                    .setAPI("servicer/orderdetail")
                    .setHeader(session.getToken())
                    .setParameters(parameters)
                    .setCallBackListener(new JSONCallback(mActivity, showProgressBar()) {
                        @Override
                        protected void onError(int code, String message) {
                            hideProgressBar();
                            if (!Validations.isEditTextEmpty(message))
                                Toast.makeText(mActivity, message, Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        protected void onSuccess(int code, JSONObject result) {
                            hideProgressBar();
                            try {
                                if (result.optString("code").equals("200")) {

                                    mAdapter.notifyItemChanged(position);

                                    if (result.has("message")) {
                                        String message = result.optString("message");
                                        if (!Validations.isEditTextEmpty(message)) {
                                            Logger.v(message);
                                            showToastShort(message);
                                        }
                                    }

                                } else {
                                    // Any other code shows the same text as a failed status change
                                    // and rebinds the row from its model.
                                    showToastShort("Can not change status right now");
                                    mAdapter.notifyItemChanged(position);
                                }

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
        } catch (Exception e) {
            // Reached when building or sending the request throws; Retry reposts for the same
            // position, and Cancel only dismisses.
            hideProgressBar();
            new MessageDialog(mActivity)
                    .setMessage(e.getMessage())
                    .setPositiveButton(mActivity.getString(R.string.retry), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            dialogInterface.dismiss();
                            APIChangeStaffCount(position);
                        }
                    })
                    .setNegativeButton(mActivity.getString(R.string.cancel), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            dialogInterface.dismiss();
                        }
                    })
                    .show();
        }
    }
}

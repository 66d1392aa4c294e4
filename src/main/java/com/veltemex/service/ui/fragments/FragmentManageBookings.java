/*
 * Shows a vertical, paged list of bookings from "servicer/bookinglisting" and opens a booking's
 * detail screen when one is selected. onResume resets the offset and calls APIGetBookingList. A
 * success replaces the list for the first page or appends for later ones, moves the offset on
 * while the server answers is_last "N", and switches between the list and an empty-state text. The
 * scroll listener requests further pages when the end is visible, first appending a null entry
 * that the next response removes. start, isLast, isLoadingBookingList and scrollPosition are
 * shared by the listener and the callbacks.
 */
package com.veltemex.service.ui.fragments;

import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.Gson;
import com.veltemex.service.R;
import com.veltemex.service.adapters.BookingListAdapter;
import com.veltemex.service.databinding.FragmentManageBookingsBinding;
import com.veltemex.service.interfaces.OnActionListener;
import com.veltemex.service.models.BookingInfo;
import com.veltemex.service.models.BookingInfoArray;
import com.veltemex.service.retrofit.JSONCallback;
import com.veltemex.service.retrofit.Retrofit;
import com.veltemex.service.ui.BaseFragment;
import com.veltemex.service.utility.MessageDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

/**
 * Acts as its adapter's OnActionListener; only onSelected does anything, and the delete and edit
 * callbacks are empty.
 */
public class FragmentManageBookings extends BaseFragment implements OnActionListener {

    private FragmentManageBookingsBinding mBinder;

    private ArrayList<BookingInfo> mBookingInfoList;
    private BookingListAdapter mAdapter;
    private LinearLayoutManager mLayoutManager;

    /**
     * Offset of the next page, sent to the server as "offset"; it is 0 after onResume and grows by
     * LIMIT after each success answered with "N", e.g. 0, then 10, then 20.
     */
    private int start = 0;
    /**
     * First visible position, recorded at each scroll state change and restored after a page is
     * appended.
     */
    private int scrollPosition = 0;

    private final int LIMIT = 10;

    /**
     * Set by every successful response; once true, the scroll listener stops requesting pages.
     */
    private boolean isLast = false;

    /**
     * Keeps the scroll listener from starting overlapping requests; it is set when a request
     * starts and cleared in both callbacks.
     */
    private boolean isLoadingBookingList = false;

    /* ......Methods to call webService for listing bookings........*/

    private void APIGetBookingList() {

        isLoadingBookingList = true;

        HashMap<String, String> map = new HashMap<>();
        map.put("offset", String.valueOf(start));
        map.put("limit", String.valueOf(LIMIT));

        try {
            // The callback gets the progress dialog only for the first page and only when one is
            // not already showing; later pages pass null and rely on the null entry.
            Retrofit.with(mContext)
                    .setAPI("servicer/bookinglisting")
                    .setParameters(map)
                    .setHeader(session.getToken())
                    .setCallBackListener(new JSONCallback(mContext, !showProgressBar().isShowing() && start == 0 ? showProgressBar() : null) {
                        @Override
                        protected void onError(int type, String message) {
                            isLoadingBookingList = false;
                            // Removes the null entry added before a load-more, so a failed page
                            // leaves no extra row; after removal the size equals the old last
                            // index, which is the index notifyItemRemoved receives.
                            if (mBookingInfoList != null && !mBookingInfoList.isEmpty()
                                    && mBookingInfoList.get(mBookingInfoList.size() - 1) == null) {
                                mBookingInfoList.remove(mBookingInfoList.size() - 1);
                                mAdapter.notifyItemRemoved(mBookingInfoList.size());
                            }
                            hideProgressBar();
                            showToastLong(message);
                            checkForBookingFound();
                        }

                        /*.... Method to proceed when booking listed successfully.......*/

                        @Override
                        protected void onSuccess(int type, JSONObject response) {
                            isLoadingBookingList = false;

                            try {
                                if (mBookingInfoList == null) {
                                    mBookingInfoList = new ArrayList<>();
                                }

                                // Rebuilds the adapter if it is missing or no longer attached,
                                // before any list change is notified.
                                if (mAdapter == null || mBinder.rvManageBookings.getAdapter() == null) {
                                    setUpRecyclerView();
                                }

                                // A first page replaces the whole list; later pages first remove
                                // the trailing null, e.g. 20 bookings plus the null make 21
                                // entries, index 20 is removed and the size is back to 20.
                                if (start == 0) {
                                    hideProgressBar();
                                    mBookingInfoList.clear();
                                } else {
                                    if (mBookingInfoList.get(mBookingInfoList.size() - 1) == null) {
                                        mBookingInfoList.remove(mBookingInfoList.size() - 1);
                                        mAdapter.notifyItemRemoved(mBookingInfoList.size());
                                    }
                                }

                                // optString gives an empty string for a missing key, so anything
                                // but "N" ends paging; with start 10 and "N", the next request
                                // sends offset 20.
                                if (response.optString("is_last").equalsIgnoreCase("N")) {
                                    isLast = false;
                                    start = start + LIMIT;
                                } else {
                                    isLast = true;
                                }

                                if (response.has("booking_listing")) {
                                    // The whole response is parsed into BookingInfoArray; only a
                                    // non-empty booking list is appended, and then the view
                                    // scrolls back to the saved first visible position.
                                    BookingInfoArray bookingInfoArray = new Gson().fromJson(response.toString(), BookingInfoArray.class);
                                    if (bookingInfoArray != null) {
                                        List<BookingInfo> data = bookingInfoArray.getBooking_info();
                                        if (data != null && !data.isEmpty()) {
                                            mBookingInfoList.addAll(data);
                                            mAdapter.notifyDataSetChanged();

                                            mLayoutManager.scrollToPositionWithOffset(scrollPosition, 0);
                                        }
                                    }

                                }

                                checkForBookingFound();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
        } catch (Exception e) {
            // Reached when building or sending the request throws; Retry calls the method again
            // with the same offset, and Cancel only closes the dialog.
            checkForBookingFound();
            hideProgressBar();

            new MessageDialog(mContext).setMessage(e.getMessage())
                    .setPositiveButton(getString(R.string.retry), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            dialogInterface.dismiss();
                            APIGetBookingList();
                        }
                    })
                    .setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            dialogInterface.dismiss();
                        }
                    }).show();
        }
    }


    /*........
    * Method to be called when listing is empty.
    * Visible the simple text when Booking list is empty and visible the recycler view when booking list is not empty.
    * */

    private void checkForBookingFound() {

        // Runs after each response and after a failed send, showing the error text instead of the
        // list when there are no bookings.
        if (mBookingInfoList == null || mBookingInfoList.isEmpty()) {
            mBinder.tvErrorBookings.setVisibility(View.VISIBLE);
            mBinder.rvManageBookings.setVisibility(View.GONE);
        } else {
            mBinder.rvManageBookings.setVisibility(View.VISIBLE);
            mBinder.tvErrorBookings.setVisibility(View.GONE);
        }
    }


    /*.........
    * Method to setupRecyclerView
    * ....*/
    private void setUpRecyclerView() {
        mAdapter = new BookingListAdapter(mActivity, mBookingInfoList);
        mAdapter.setOnActionListener(this);
        mBinder.rvManageBookings.setAdapter(mAdapter);

        // The default LinearLayoutManager lays out vertically, so the last visible item is the
        // lowest one on screen.
        mLayoutManager = new LinearLayoutManager(mActivity);
        mBinder.rvManageBookings.setLayoutManager(mLayoutManager);

        mBinder.rvManageBookings.setItemAnimator(new DefaultItemAnimator());

        mBinder.rvManageBookings.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // When more pages exist, none is loading and the last item is visible, a null
                // entry is appended and the next page is requested; e.g. with 10 bookings the last
                // index is 9, so seeing item 9 triggers it.
                scrollPosition = mLayoutManager.findFirstVisibleItemPosition();
                if (!isLast) {
                    if (!isLoadingBookingList) {
                        if (mLayoutManager.findLastVisibleItemPosition() >= mLayoutManager.getItemCount() - 1) {
                            mBookingInfoList.add(null);
                            mAdapter.notifyItemInserted(mBookingInfoList.size() - 1);

                            /*.....Method to call web API for booking-Listing.....*/
                            APIGetBookingList();
                        }
                    }
                }

            }
        });
    }

    @Override
    public void onAdded() {

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The binding survives view recreation, so the list and adapter are set up only once; the
        // toolbar is set up on every view creation. The first page is requested in onResume.
        if (mBinder == null) {
            mBinder = DataBindingUtil.inflate(inflater, R.layout.fragment_manage_bookings, container, false);
            // The list is created before setUpRecyclerView, so the adapter is built with a
            // non-null list.
            mBookingInfoList = new ArrayList<>();

            /*.... Method to setupRecyclerView......*/
            setUpRecyclerView();
        }

        // Set up on every view creation, so the toolbar is configured again after the view is
        // recreated.
        setupToolBarWithmenu(mBinder.toolbarFragmentManageBookings.toolbar);
        return mBinder.getRoot();
    }

    @Override
    public void onDeleteClicked(int position) {

    }

    @Override
    public void onEditClicked(int position) {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Requests the first page again on every resume.
        start = 0;
        APIGetBookingList();
    }

    @Override
    public void onSelected(int position) {
        FragmentViewBooking fragmentViewBooking = new FragmentViewBooking();
        Bundle bundle = new Bundle();
        // position indexes mBookingInfoList; the booking id goes under "bookingId", and
        // is_from_push is false because the screen is opened from this list.
        bundle.putString("bookingId", mBookingInfoList.get(position).getBooking_id());
        bundle.putBoolean("is_from_push",false);
        fragmentViewBooking.setArguments(bundle);
        pushFragment(fragmentViewBooking);

    }
}

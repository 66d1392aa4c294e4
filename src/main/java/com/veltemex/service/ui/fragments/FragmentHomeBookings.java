/*
 * Shows the servicer's bookings as a horizontal, paged list on the home screen and opens a
 * booking's details when one is selected. onResume resets the offset and requests the first page,
 * and the scroll listener fetches later pages after appending a null placeholder item. Both
 * callbacks of APIGetBookingList update the shared list and the paging state (start, isLast,
 * isLoadingBookingList) that the listener reads. checkForBookingFound then switches between the
 * list and the empty text.
 */
package com.veltemex.service.ui.fragments;

import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.Gson;
import com.veltemex.service.R;
import com.veltemex.service.adapters.HomeBookingListAdapter;
import com.veltemex.service.databinding.FragmentHomeBookingBinding;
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

public class FragmentHomeBookings extends BaseFragment implements OnActionListener {

    private FragmentHomeBookingBinding mBinder;
    /**
     * Booking items handed to the adapter through its constructor and setBookingInfoList; a
     * trailing null is the loading item.
     */
    private ArrayList<BookingInfo> mBookingInfoList;
    private HomeBookingListAdapter mAdapter;
    private LinearLayoutManager mLayoutManager;
    /**
     * Offset of the next page. It is reset to 0 on each resume and raised by LIMIT while the
     * server reports more pages.
     */
    private int start = 0;
    /**
     * First visible item from the last scroll-state change. It is not reset on resume, so a
     * refreshed first page scrolls back to it.
     */
    private int scrollPosition = 0;
    private final int LIMIT = 10;
    private boolean isLast = false;
    private boolean isLoadingBookingList = false;

    @Override
    public void onAdded() {

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The binding is kept across view recreation, so the list persists. The first page is
        // requested in onResume.
        if (mBinder == null) {
            mBinder = DataBindingUtil.inflate(inflater, R.layout.fragment_home_booking, container, false);
            mBookingInfoList = new ArrayList<>();

            setUpRecyclerView();
        }
        return mBinder.getRoot();
    }

    /**
     * Requests the first page again on every resume.
     */
    @Override
    public void onResume() {
        super.onResume();
        // Resetting start makes the response clear the list, so each return to this screen reloads
        // from the first page.
        start = 0;
        APIGetBookingList();
    }

    /**
     * Sends only offset and limit; the endpoint is always the booking listing.
     */
    private void APIGetBookingList() {

        isLoadingBookingList = true;

        HashMap<String, String> parameters = new HashMap<>();
        parameters.put("offset", String.valueOf(start));
        parameters.put("limit", String.valueOf(LIMIT));

        try {
            Retrofit.with(mContext)
                    .setAPI("servicer/bookinglisting")
                    .setParameters(parameters)
                    .setHeader(session.getToken())
                    .setCallBackListener(new JSONCallback(mContext, (showProgressBar().isShowing() || start != 0) ? null : showProgressBar()) {

                        @Override
                        protected void onError(int code, String message) {
                            isLoadingBookingList = false;
                            // A failed page removes the loading item. start stays the same, so
                            // scrolling to the end again requests that offset once more.
                            if (!mBookingInfoList.isEmpty() && mBookingInfoList.get(mBookingInfoList.size() - 1) == null) {
                                mBookingInfoList.remove(mBookingInfoList.size() - 1);
                                mAdapter.notifyItemRemoved(mBookingInfoList.size());
                            }
                            hideProgressBar();
                            showToastLong(message);
                            checkForBookingFound();
                        }

                        @Override
                        protected void onSuccess(int code, JSONObject response) {

                            isLoadingBookingList = false;

                            try {

                                // An empty list is replaced with a new instance here, and the
                                // start-0 branch below hands the current list object to the
                                // adapter.
                                if (mBookingInfoList.size() == 0) {
                                    mBookingInfoList = new ArrayList<>();
                                }

                                if (mAdapter == null || mBinder.rvHomeBooking.getAdapter() == null) {
                                    setUpRecyclerView();
                                }

                                // A first-page response empties the list and refreshes the adapter
                                // at once, before the new items are parsed.
                                if (start == 0) {
                                    hideProgressBar();
                                    mBookingInfoList.clear();
                                    mAdapter.setBookingInfoList(mBookingInfoList);
                                    mAdapter.notifyDataSetChanged();
                                } else if (mBookingInfoList.get(mBookingInfoList.size() - 1) == null) {

                                    mBookingInfoList.remove(mBookingInfoList.size() - 1);
                                    mAdapter.notifyItemRemoved(mBookingInfoList.size());
                                }

                                // An is_last other than N, or a missing one, marks the last page.
                                // For example, offset 10 with is_last N moves start to 20.
                                if (response.optString("is_last").equalsIgnoreCase("N")) {
                                    isLast = false;
                                    start += LIMIT;
                                } else {
                                    isLast = true;
                                }


                                if (response.has("booking_listing")) {

                                    Gson gson = new Gson();

                                    BookingInfoArray bookingInfoArray = gson.fromJson(response.toString(), BookingInfoArray.class);

                                    if (bookingInfoArray != null) {

                                        List<BookingInfo> bookingListing = bookingInfoArray.getBooking_info();

                                        if (bookingListing != null && !bookingListing.isEmpty()) {
                                            // New items are appended, and the adapter is given the
                                            // list again instead of being notified per item.
                                            mBookingInfoList.addAll(bookingListing);

                                            mAdapter.setBookingInfoList(mBookingInfoList);
                                            mLayoutManager.scrollToPositionWithOffset(scrollPosition, 0);
                                        }

                                    }

                                    // Checked only when booking_listing is present; without that
                                    // key, the visibility of the list and the empty text is not
                                    // updated.
                                    checkForBookingFound();
                                }


                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }
                    });
        } catch (Exception e) {

            // Reached when the request chain throws. Retry calls the method again at the same
            // offset.
            checkForBookingFound();
            hideProgressBar();

            new MessageDialog(mContext)
                    .setMessage(e.getMessage())
                    .setPositiveButton(getString(R.string.retry), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            APIGetBookingList();
                        }
                    })
                    .setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).show();
        }
    }

    private void checkForBookingFound() {

        if (mBookingInfoList == null || mBookingInfoList.isEmpty()) {
            mBinder.tvErrorHomeBooking.setVisibility(View.VISIBLE);
            mBinder.rvHomeBooking.setVisibility(View.GONE);
        } else {
            mBinder.rvHomeBooking.setVisibility(View.VISIBLE);
            mBinder.tvErrorHomeBooking.setVisibility(View.GONE);
        }
    }

    private void setUpRecyclerView() {

        mAdapter = new HomeBookingListAdapter(mActivity, mBookingInfoList);
        mAdapter.setOnActionListener(this);
        mBinder.rvHomeBooking.setAdapter(mAdapter);

        // With horizontal orientation, the last-visible test in the scroll listener fires at the
        // far end of a sideways scroll.
        mLayoutManager = new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false);
        mBinder.rvHomeBooking.setLayoutManager(mLayoutManager);

        mBinder.rvHomeBooking.setItemAnimator(new DefaultItemAnimator());

        mBinder.rvHomeBooking.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                scrollPosition = mLayoutManager.findFirstVisibleItemPosition();

                // Loads the next page only when more pages exist, none is in flight and the last
                // item is visible. With 10 items, that means last visible index 9.
                if (!isLast && !isLoadingBookingList && mLayoutManager.findLastVisibleItemPosition() >= mLayoutManager.getItemCount() - 1) {
                    // a null entry shows the loading item while the next page is fetched
                    mBookingInfoList.add(null);
                    mAdapter.notifyItemInserted(mBookingInfoList.size() - 1);
                    APIGetBookingList();
                }
            }
        });
    }

    @Override
    public void onEditClicked(int position) {

    }

    @Override
    public void onDeleteClicked(int position) {

    }

    /**
     * Opens the details of the booking at this position, passing its id and is_from_push set to
     * false.
     */
    @Override
    public void onSelected(int position) {

        FragmentViewBooking fragment = new FragmentViewBooking();

        Bundle bundle = new Bundle();
        bundle.putString("bookingId", mBookingInfoList.get(position).getBooking_id());
        bundle.putBoolean("is_from_push", false);
        fragment.setArguments(bundle);

        pushFragment(fragment);
    }
}

/*
 * Shows a servicer's earnings as a paged list, built either from bookings or from orders depending
 * on the "isBooking" argument. prepareUI picks the mode, sets up the RecyclerView and requests the
 * first page. The scroll listener requests later pages by appending a null placeholder row and
 * calling APIGetEarningList again. Each response is mapped into EarningListing rows in one shared
 * list that the adapter reads, while start, isLast and isLoadingEarningList carry the paging state
 * from one call to the next. checkForEarningFound switches between the list and the empty-text
 * view after each result.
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
import com.veltemex.service.adapters.EarningListAdapter;
import com.veltemex.service.databinding.FragmentEarningListingBinding;
import com.veltemex.service.models.BookingInfo;
import com.veltemex.service.models.BookingInfoArray;
import com.veltemex.service.models.EarningListing;
import com.veltemex.service.models.OrderListing;
import com.veltemex.service.models.OrderListingArray;
import com.veltemex.service.retrofit.JSONCallback;
import com.veltemex.service.retrofit.Retrofit;
import com.veltemex.service.ui.BaseFragment;
import com.veltemex.service.utility.MessageDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

public class FragmentEarningListing extends BaseFragment {

    private FragmentEarningListingBinding mBinder;
    /**
     * Rows shown by the adapter; a trailing null entry stands for the loading row while a page
     * request is pending.
     */
    private ArrayList<EarningListing> mEarningInfoList;
    private EarningListAdapter mAdapter;
    private LinearLayoutManager mLayoutManager;
    /**
     * Offset of the next page to request. It advances by LIMIT only when the server reports more
     * pages, so with LIMIT 10 the requests go 0, 10, 20 and so on.
     */
    private int start = 0;
    /**
     * First visible row, recorded on each scroll-state change and used to restore the position
     * after new rows are added.
     */
    private int scrollPosition = 0;
    private final int LIMIT = 10;
    /**
     * Set from the response's is_last flag; once it is true the scroll listener stops asking for
     * pages.
     */
    private boolean isLast = false;
    /**
     * Stops the scroll listener from starting a second request while one is pending; it is set
     * before each request and cleared in both callbacks.
     */
    private boolean isLoadingEarningList = false;
    /**
     * Chooses bookings (the default) or orders as the source; read from the arguments in
     * prepareUI.
     */
    private boolean isBooking = true;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The binding is created only once, so when the view is recreated the existing rows are
        // kept and no new first-page request is made.
        if (mBinder == null) {
            mBinder = DataBindingUtil.inflate(inflater, R.layout.fragment_earning_listing, container, false);
            mEarningInfoList = new ArrayList<>();
            prepareUI();
        }
        return mBinder.getRoot();
    }

    /**
     * Requests one page at the current offset. The endpoint and the is_booking flag both follow
     * isBooking, and is_earning is always Y.
     */
    private void APIGetEarningList() {

        isLoadingEarningList = true;

        HashMap<String, String> parameters = new HashMap<>();
        parameters.put("offset", String.valueOf(start));
        parameters.put("limit", String.valueOf(LIMIT));
        parameters.put("is_earning", "Y");
        parameters.put("is_booking", isBooking ? "Y" : "N");

        try {
            Retrofit.with(mContext)
                    .setAPI(isBooking ? "servicer/bookinglisting" : "servicer/orderlisting")
                    .setParameters(parameters)
                    .setHeader(session.getToken())
                    .setCallBackListener(new JSONCallback(mContext, (showProgressBar().isShowing() || start != 0) ? null : showProgressBar()) {

                        @Override
                        protected void onError(int code, String message) {
                            isLoadingEarningList = false;
                            // Removes the loading placeholder left by the scroll listener so a
                            // failed page does not leave a spinner row. start is unchanged, so the
                            // next scroll to the end asks for the same offset again.
                            if (mEarningInfoList != null && !mEarningInfoList.isEmpty() && mEarningInfoList.get(mEarningInfoList.size() - 1) == null) {
                                mEarningInfoList.remove(mEarningInfoList.size() - 1);
                                mAdapter.notifyItemRemoved(mEarningInfoList.size());
                            }
                            hideProgressBar();
                            showToastLong(message);
                            checkForEarningFound();
                        }

                        @Override
                        protected void onSuccess(int code, JSONObject response) {
                            
                            isLoadingEarningList = false;

                            try {

                                if (mEarningInfoList == null) {
                                    mEarningInfoList = new ArrayList<>();
                                }

                                // Rebuilds the adapter and layout manager if either is missing,
                                // before any rows are added.
                                if (mAdapter == null || mBinder.rvEarningBooking.getAdapter() == null) {
                                    setUpRecyclerView();
                                }

                                // A first-page response replaces the list contents; a later page
                                // instead removes the placeholder added before the request.
                                if (start == 0) {
                                    hideProgressBar();
                                    mEarningInfoList.clear();
                                }
                                else if (mEarningInfoList.get(mEarningInfoList.size() - 1) == null) {

                                    mEarningInfoList.remove(mEarningInfoList.size() - 1);
                                    mAdapter.notifyItemRemoved(mEarningInfoList.size());
                                }

                                // Any value other than N ends paging, and that includes a missing
                                // is_last, because optString then returns an empty string. For
                                // example, offset 0 with is_last N moves start to 10, while
                                // is_last Y leaves start at 0 and sets isLast.
                                if (response.optString("is_last").equalsIgnoreCase("N")) {
                                    isLast = false;
                                    start += LIMIT;
                                } else {
                                    isLast = true;
                                }


                                if(isBooking) {

                                    if (response.has("booking_listing")) {

                                        Gson gson = new Gson();

                                        // The whole response is parsed with Gson into
                                        // BookingInfoArray, and its booking list supplies the
                                        // rows.
                                        BookingInfoArray bookingInfoArray = gson.fromJson(response.toString(), BookingInfoArray.class);

                                        if (bookingInfoArray != null) {

                                            List<BookingInfo> bookingListing = bookingInfoArray.getBooking_info();

                                            if (bookingListing != null && !bookingListing.isEmpty()) {

                                                for (BookingInfo bookingInfo : bookingListing) {
                                                    // Booking rows get an id prefixed with "#B_ " and
                                                    // carry the booking status and cancel fee.
                                                    EarningListing earningListing = new EarningListing("#B_ " + bookingInfo.getBooking_id(),
                                                            bookingInfo.getBooking_datetime(), bookingInfo.getPayment_type(), bookingInfo.getBooking_price(),
                                                            bookingInfo.getBookingStatus(), bookingInfo.getCancelFee());
                                                    mEarningInfoList.add(earningListing);
                                                }

                                                mAdapter.notifyDataSetChanged();
                                                // Returns to the first visible row recorded by the
                                                // scroll listener, because notifyDataSetChanged
                                                // rebinds every row.
                                                mLayoutManager.scrollToPositionWithOffset(scrollPosition, 0);
                                            }

                                        }

                                    } else {
                                        // Without a booking_listing key the server message is
                                        // shown, and the list keeps only what the clearing or
                                        // placeholder removal above left in it.
                                        showToastLong(response.optString("message"));
                                    }



                                } else {

                                    if (response.has("order_listing")) {

                                        Gson gson = new Gson();

                                        OrderListingArray orderListingArray = gson.fromJson(response.toString(), OrderListingArray.class);

                                        if (orderListingArray != null) {

                                            List<OrderListing> orderListing = orderListingArray.getOrderListing();

                                            if (orderListing != null && !orderListing.isEmpty()) {

                                                for (OrderListing orderInfo : orderListing) {
                                                    // Order rows get a "#O_ " prefix and empty status
                                                    // and cancel-fee fields.
                                                    EarningListing earningListing = new EarningListing("#O_ " + orderInfo.getOrder_id(),
                                                            orderInfo.getOrder_date(), orderInfo.getPayment_type(), orderInfo.getOrder_price(), "", "");
                                                    mEarningInfoList.add(earningListing);
                                                }

                                                mAdapter.notifyDataSetChanged();
                                                mLayoutManager.scrollToPositionWithOffset(scrollPosition, 0);
                                            }

                                        }

                                    } else {
                                        showToastLong(response.optString("message"));
                                    }

                                }

                                // Runs after each successful page, so an empty first page shows
                                // the no-bookings or no-orders text.
                                checkForEarningFound();


                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }
                    });
        } catch (Exception e) {

            // Reached when the request chain throws. The dialog's retry calls this method again
            // with the same offset.
            checkForEarningFound();
            hideProgressBar();

            new MessageDialog(mContext)
                    .setMessage(e.getMessage())
                    .setPositiveButton(getString(R.string.retry), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            APIGetEarningList();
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

    /**
     * Shows the empty-state text when the list has no entries and shows the list otherwise; a lone
     * placeholder counts as an entry.
     */
    private void checkForEarningFound() {

        if (mEarningInfoList == null || mEarningInfoList.isEmpty()) {
            mBinder.tvErrorEarningService.setVisibility(View.VISIBLE);
            mBinder.rvEarningBooking.setVisibility(View.GONE);
        } else {
            mBinder.rvEarningBooking.setVisibility(View.VISIBLE);
            mBinder.tvErrorEarningService.setVisibility(View.GONE);
        }
    }

    /**
     * The mode is read first because both the empty text and the first request depend on it.
     */
    private void prepareUI() {

        if (getArguments() != null) {
            isBooking = getArguments().getBoolean("isBooking", true);
        }

        mBinder.tvErrorEarningService.setText(isBooking ? R.string.no_bookings_found : R.string.no_orders_found);
        setUpRecyclerView();
        APIGetEarningList();
    }


    private void setUpRecyclerView() {

        mAdapter = new EarningListAdapter(mActivity, mEarningInfoList);
        mBinder.rvEarningBooking.setAdapter(mAdapter);

        mLayoutManager = new LinearLayoutManager(mActivity);
        mBinder.rvEarningBooking.setLayoutManager(mLayoutManager);

        mBinder.rvEarningBooking.setItemAnimator(new DefaultItemAnimator());

        mBinder.rvEarningBooking.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // Records the first visible row whenever the scroll state changes, for the restore
                // after each page.
                scrollPosition = mLayoutManager.findFirstVisibleItemPosition();

                // The next page is fetched only when the last row is visible, more pages exist and
                // nothing is loading. With 10 rows, last visible index 9 meets itemCount - 1 = 9.
                if (!isLast && !isLoadingEarningList && mLayoutManager.findLastVisibleItemPosition() >= mLayoutManager.getItemCount() - 1) {
                    // a null entry shows the loading row while the next page is fetched
                    mEarningInfoList.add(null);
                    mAdapter.notifyItemInserted(mEarningInfoList.size() - 1);
                    APIGetEarningList();
                }
            }
        });

    }

}

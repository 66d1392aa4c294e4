/*
 * Shows the servicer's orders as a paged list from "servicer/orderlisting", ten rows at a time,
 * and opens an order's detail screen when a row is selected. The scroll listener appends a null
 * placeholder and calls APIGetOrderList. The callback then removes the placeholder, advances start
 * by LIMIT while the server's is_last is "N", and appends the parsed rows. The binding, adapter
 * and row list are created once and reused, while the first page is requested on every view
 * creation.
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
import com.veltemex.service.adapters.OrderListAdapter;
import com.veltemex.service.databinding.FragmentManageOrdersBinding;
import com.veltemex.service.interfaces.OnActionListener;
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

public class FragmentManageOrders extends BaseFragment implements OnActionListener {

    /**
     * Offset of the next page, sent as "start": 0, 10, 20 and so on while pages remain.
     */
    private int start = 0;
    private int scrollPosition = 0;

    private final int LIMIT = 10;
    private boolean isLast = false;

    /**
     * In-flight flag checked by the scroll listener, so only one page request runs at a time.
     */
    private boolean isLoadingOrderList = false;

    private FragmentManageOrdersBinding mBinder;

    private OrderListAdapter mAdapter;
    private LinearLayoutManager mLayoutManager;
    /**
     * Rows shown by the adapter; the list ends in a null placeholder while a later page loads.
     */
    private ArrayList<OrderListing> mOrderList;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (mBinder == null) {
            mBinder = DataBindingUtil.inflate(inflater, R.layout.fragment_manage_orders, container, false);
            mOrderList = new ArrayList<>();
            setUpRecyclerView();
        }

        // Outside the check above, so the first page is fetched again on every view creation.
        start = 0;
        APIGetOrderList();

        setupToolBarWithmenu(mBinder.toolbarFragmentManageOrders.toolbar);
        setHasOptionsMenu(true);
        return mBinder.getRoot();
    }

    /**
     * Requests LIMIT rows from offset start. A success with start 0 clears the list first, so the
     * reload on each view creation replaces the rows rather than duplicating them. Later pages
     * drop the placeholder before appending. Every failure path clears the loading flag and the
     * placeholder and refreshes the empty-state view.
     */
    private void APIGetOrderList() {

        isLoadingOrderList = true;

        HashMap<String, String> Param = new HashMap<>();
        Param.put("start", String.valueOf(start));
        Param.put("limit", String.valueOf(LIMIT));

        try {
            Retrofit.with(mContext).setAPI("servicer/orderlisting")
                    .setParameters(Param)
                    .setHeader(session.getToken())
                    .setCallBackListener(new JSONCallback(mContext, !showProgressBar().isShowing() && start == 0 ? showProgressBar() : null) {

                        @Override
                        protected void onError(int errorCode, String errorMsg) {
                            isLoadingOrderList = false;
                            hideProgressBar();
                            showToastLong(errorMsg);
                            removeLoadingPlaceholder();
                            checkForOrderFound();
                        }

                        @Override
                        protected void onSuccess(int errorCode, JSONObject response) {
                            isLoadingOrderList = false;
                            if (mOrderList == null)
                                mOrderList = new ArrayList<>();

                            // Rebuilds the adapter and layout manager if either is missing, so the
                            // notify and scroll calls below have targets.
                            if (mAdapter == null || mBinder.rvManageOrders.getAdapter() == null)
                                setUpRecyclerView();

                            if (start == 0) {
                                hideProgressBar();
                                mOrderList.clear();
                            } else {
                                // The placeholder is the last element. Removing it leaves size()
                                // at its old index, e.g. 11 rows become 10 and index 10 is
                                // notified.
                                if (mOrderList.get(mOrderList.size() - 1) == null) {
                                    mOrderList.remove(mOrderList.size() - 1);
                                    mAdapter.notifyItemRemoved(mOrderList.size());
                                }
                            }

                            // Only "N" means more pages remain; e.g. start moves from 0 to 10. Any
                            // other or missing value sets isLast.
                            if (response.optString("is_last").equalsIgnoreCase("N")) {
                                isLast = false;
                                start += LIMIT;
                            } else {
                                isLast = true;
                            }

                            Gson gson = new Gson();
                            // The whole response is parsed with no check for a listing key. A null
                            // or empty listing appends nothing and leaves the scroll position
                            // alone.
                            OrderListingArray orderListingArray = gson.fromJson(response.toString(), OrderListingArray.class);
                            if (orderListingArray != null) {
                                List<OrderListing> orderListings = orderListingArray.getOrderListing();
                                if (orderListings != null && !orderListings.isEmpty()) {

                                    mOrderList.addAll(orderListings);
                                    mAdapter.notifyDataSetChanged();
                                    // Puts the list back at the row that was first visible at the
                                    // last scroll, since notifyDataSetChanged redraws every row.
                                    mLayoutManager.scrollToPositionWithOffset(scrollPosition, 0);
                                }
                            }
                            checkForOrderFound();
                        }
                    });
        } catch (Exception ex) {
            // The request never started, so the flag and placeholder set by the scroll listener
            // are cleared here. Retry calls again with the same start; Cancel only dismisses.
            isLoadingOrderList = false;
            removeLoadingPlaceholder();
            checkForOrderFound();
            hideProgressBar();
            new MessageDialog(mContext).setMessage(ex.getMessage())
                    .setPositiveButton(getString(R.string.retry), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            APIGetOrderList();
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

    private void removeLoadingPlaceholder() {
        // Null-safe, with the same index arithmetic as the load callback: size() after removal is
        // the removed index.
        if (mOrderList != null && !mOrderList.isEmpty() && mOrderList.get(mOrderList.size() - 1) == null) {
            mOrderList.remove(mOrderList.size() - 1);
            mAdapter.notifyItemRemoved(mOrderList.size());
        }
    }

    /**
     * The empty-state text is shown when the list is null or empty, otherwise the list; a list
     * holding only the placeholder counts as non-empty.
     */
    private void checkForOrderFound() {
        if (mOrderList == null || mOrderList.isEmpty()) {
            mBinder.tvErrorOrders.setVisibility(View.VISIBLE);
            mBinder.rvManageOrders.setVisibility(View.GONE);
        } else {
            mBinder.rvManageOrders.setVisibility(View.VISIBLE);
            mBinder.tvErrorOrders.setVisibility(View.GONE);
        }
    }

    /**
     * Builds the adapter over mOrderList with this fragment as its OnActionListener, a fresh
     * layout manager, and the scroll listener that requests further pages.
     */
    private void setUpRecyclerView() {
        mAdapter = new OrderListAdapter(mActivity, mOrderList);
        mAdapter.setOnActionListener(this);

        mBinder.rvManageOrders.setAdapter(mAdapter);
        mLayoutManager = new LinearLayoutManager(mActivity);

        mBinder.rvManageOrders.setLayoutManager(mLayoutManager);
        mBinder.rvManageOrders.setItemAnimator(new DefaultItemAnimator());
        mBinder.rvManageOrders.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                scrollPosition = mLayoutManager.findFirstVisibleItemPosition();
                if (!isLast && !isLoadingOrderList) {
                    // Fires when the final item is visible, e.g. row 9 of 10 rows. The placeholder
                    // goes in before the request so the loading row appears at once.
                    if (mLayoutManager.findLastVisibleItemPosition() >= mLayoutManager.getItemCount() - 1) {
                        // null placeholder at the end while the next page loads
                        mOrderList.add(null);
                        mAdapter.notifyItemInserted(mOrderList.size() - 1);
                        APIGetOrderList();
                    }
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

    @Override
    public void onAdded() {

    }
    @Override
    public void onSelected(int position) {
        // Opens the order detail screen with the tapped row's order_id and is_from_push set to
        // false.
        FragmentViewOrder mViewOrderFragment = new FragmentViewOrder();
        Bundle bundle = new Bundle();
        bundle.putString("order_id", mOrderList.get(position).getOrder_id());
        bundle.putBoolean("is_from_push", false);
        mViewOrderFragment.setArguments(bundle);
        pushFragment(mViewOrderFragment);
    }
}

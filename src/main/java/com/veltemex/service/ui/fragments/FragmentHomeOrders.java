/*
 * Shows a horizontally scrolling, paged list of orders from the "servicer/orderlisting" endpoint
 * and opens an order's detail screen when one is selected. onResume resets the offset and calls
 * APIGetOrderList. A success replaces the list for the first page or appends for later ones, moves
 * the offset on while the server answers is_last "N", and switches between the list and an
 * empty-state text. The scroll listener asks for the next page when the end is visible, first
 * appending a null entry that the next response removes. start, isLast, isLoadingOrderList and
 * scrollPosition are shared by the listener and the callbacks.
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
import com.veltemex.service.adapters.HomeOrderListAdapter;
import com.veltemex.service.databinding.FragmentHomeOrderBinding;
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

/**
 * Acts as its adapter's OnActionListener; only onSelected does anything, and the delete and edit
 * callbacks are empty.
 */
public class FragmentHomeOrders extends BaseFragment implements OnActionListener {

    private FragmentHomeOrderBinding mBinder;

    private ArrayList<OrderListing> mOrderList;

    private HomeOrderListAdapter mAdapter;

    private LinearLayoutManager mLayoutManager;

    /**
     * Offset of the next page, sent as "start"; onResume puts it back to 0, and only a success
     * whose is_last is "N" moves it on by LIMIT, so after two such pages it is 20.
     */
    private int start = 0;

    /**
     * First visible position, recorded at each scroll state change and scrolled back to after new
     * orders are appended.
     */
    private int scrollPosition = 0;

    private final int LIMIT = 10;

    /**
     * Set by every successful response; while true, the scroll listener requests no more pages.
     */
    private boolean isLast = false;

    /**
     * Keeps the scroll listener from starting a second request; it is set when a request starts
     * and cleared in both callbacks.
     */
    private boolean isLoadingOrderList = false;


    /*....Method to call web API for order-List Screen.......*/

    private void APIGetOrderList() {

        isLoadingOrderList = true;

        HashMap<String, String> map = new HashMap<>();
        map.put("start",String.valueOf(start));

        map.put("limit",String.valueOf(LIMIT));

        try {
            // The callback gets the progress dialog only for the first page and only when one is
            // not already showing; later pages pass null.
            Retrofit.with(mContext)
                    .setAPI("servicer/orderlisting")
                    .setParameters(map)
                    .setHeader(session.getToken())
                    .setCallBackListener(new JSONCallback(mContext,!showProgressBar().isShowing() && start == 0?showProgressBar():null) {
                        @Override
                        protected void onError(int status, String message) {
                            isLoadingOrderList = false;
                            // Drops the trailing null that the scroll listener added before a
                            // load-more, so a failed page leaves no extra row; after removal the
                            // size equals the old last index, which is the index notifyItemRemoved
                            // receives.
                            if (mOrderList != null && !mOrderList.isEmpty() && mOrderList.get(mOrderList.size() - 1) == null) {
                                mOrderList.remove(mOrderList.size() - 1);
                                mAdapter.notifyItemRemoved(mOrderList.size());
                            }
                            hideProgressBar();
                            showToastLong(message);
                            checkForOrderFound();
                        }

                        @Override
                        protected void onSuccess(int status, JSONObject response) {
                            isLoadingOrderList = false;
                            try {
                                if (mOrderList == null) {
                                    mOrderList = new ArrayList<>();
                                }

                                // Rebuilds the adapter if it is missing or no longer attached,
                                // before any list change is notified.
                                if (mAdapter == null || mBinder.rvHomeOrder.getAdapter() == null) {
                                    setUpRecyclerView();
                                }

                                // A first page replaces the whole list, so a resume shows fresh
                                // data; later pages first remove the null entry, e.g. 10 orders
                                // plus the null make 11 entries, index 10 is removed and the size
                                // is back to 10.
                                if (start == 0) {
                                    hideProgressBar();
                                    mOrderList.clear();
                                } else {
                                    if (mOrderList.get(mOrderList.size() - 1) == null) {
                                        mOrderList.remove(mOrderList.size() - 1);
                                        mAdapter.notifyItemRemoved(mOrderList.size());
                                    }
                                }

                                // optString gives an empty string for a missing key, so anything
                                // but "N" ends paging; with start 0 and "N", start becomes 10 for
                                // the next call.
                                if (response.optString("is_last").equalsIgnoreCase("N")) {
                                    isLast = false;
                                    start = start + LIMIT;
                                } else {
                                    isLast = true;
                                }

                                if (response.has("order_listing")) {
                                    // The whole response is parsed into OrderListingArray; only a
                                    // non-empty list is appended, and then the view returns to the
                                    // saved first visible position.
                                    OrderListingArray orderListingArray = new Gson().fromJson(response.toString(), OrderListingArray.class);
                                    if (orderListingArray != null) {
                                        List<OrderListing> data = orderListingArray.getOrderListing();
                                        if (data != null && !data.isEmpty()) {
                                            mOrderList.addAll(data);
                                            mAdapter.notifyDataSetChanged();

                                            mLayoutManager.scrollToPositionWithOffset(scrollPosition, 0);
                                        }
                                    }
                                }

                                checkForOrderFound();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
        } catch (Exception e) {
            // Reached when building or sending the request throws; Retry calls the method again
            // with the same start.
            checkForOrderFound();
            hideProgressBar();
            new MessageDialog(mContext).setMessage(e.getMessage())
                    .setPositiveButton(getString(R.string.retry), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            dialogInterface.dismiss();
                            APIGetOrderList();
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


    /*....Method to be called to check the order list is empty or not and change UI accordingly.....*/

    private void checkForOrderFound() {

        // Runs after each response and after a failed send, showing the error text instead of the
        // list when there are no orders.
        if (mOrderList == null || mOrderList.isEmpty()) {
            mBinder.tvErrorHomeOrder.setVisibility(View.VISIBLE);
            mBinder.rvHomeOrder.setVisibility(View.GONE);
        } else {
            mBinder.rvHomeOrder.setVisibility(View.VISIBLE);
            mBinder.tvErrorHomeOrder.setVisibility(View.GONE);
        }
    }


    /*.........Method to setupRecyclerView.......*/
    private void setUpRecyclerView() {

        mAdapter = new HomeOrderListAdapter(mActivity, mOrderList);
        mAdapter.setOnActionListener(this);
        mBinder.rvHomeOrder.setAdapter(mAdapter);

        mLayoutManager = new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false);
        mBinder.rvHomeOrder.setLayoutManager(mLayoutManager);

        mBinder.rvHomeOrder.setItemAnimator(new DefaultItemAnimator());

        mBinder.rvHomeOrder.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // When more pages exist, none is loading and the last item is visible, a null
                // entry is appended and the next page is requested; e.g. with 10 orders the last
                // index is 9, so seeing item 9 triggers it.
                scrollPosition = mLayoutManager.findFirstVisibleItemPosition();
                if (!isLast) {
                    if (!isLoadingOrderList) {
                        if (mLayoutManager.findLastVisibleItemPosition() >= mLayoutManager.getItemCount() - 1) {
                            mOrderList.add(null);
                            mAdapter.notifyItemInserted(mOrderList.size() - 1);

                            APIGetOrderList();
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
        // The binding survives view recreation, so the list and adapter are set up only once. The
        // first page is requested in onResume.
        if (mBinder == null) {
            // The list is created before setUpRecyclerView, so the adapter is built with a
            // non-null list.
            mBinder = DataBindingUtil.inflate(inflater, R.layout.fragment_home_order, container, false);
            mOrderList = new ArrayList<>();

            /*....Method to setupRecyclerView....*/
            setUpRecyclerView();
        }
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
        APIGetOrderList();
    }

    @Override
    public void onSelected(int position) {
        /*
        * handle click
        * */
        FragmentViewOrder fragmentViewOrder=new FragmentViewOrder();
        Bundle bundle=new Bundle();
        // position indexes mOrderList; the chosen order's id goes to the detail screen under
        // "order_id".
        bundle.putString("order_id",mOrderList.get(position).getOrder_id());
        fragmentViewOrder.setArguments(bundle);
        pushFragment(fragmentViewOrder);
    }
}

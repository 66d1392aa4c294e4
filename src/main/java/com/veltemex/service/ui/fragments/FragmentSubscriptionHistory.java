/*
 * Shows the subscription history as a paged list that loads ten entries at a time. onCreateView
 * inflates the binding once and fires the first request. APIGetSubscriptionDetails posts start and
 * limit, and its callback builds the RecyclerView on first success, merges each page into
 * mSubscriptionInfoList and advances start. The scroll listener asks for the next page when the
 * last row is visible, appending a null placeholder row that the next success or an error removes.
 * isLoadingSubscriptionList and isLast gate that listener so only one request runs at a time and
 * none runs after the final page.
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
import com.veltemex.service.adapters.SubscriptionHistoryAdapter;
import com.veltemex.service.databinding.FragmentSubscriptionHistoryBinding;
import com.veltemex.service.models.SubscriptionInfo;
import com.veltemex.service.models.SubscriptionInfoArray;
import com.veltemex.service.retrofit.JSONCallback;
import com.veltemex.service.retrofit.Retrofit;
import com.veltemex.service.ui.BaseFragment;
import com.veltemex.service.utility.MessageDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

public class FragmentSubscriptionHistory extends BaseFragment {
    private FragmentSubscriptionHistoryBinding mBinder;
    /**
     * Backing list shared with the adapter; a trailing null entry marks a page request that the
     * scroll listener started.
     */
    private List<SubscriptionInfo> mSubscriptionInfoList;
    private String planId;
    private SubscriptionHistoryAdapter mAdapter;
    private LinearLayoutManager mLayoutManager;
    /**
     * Offset of the next page, sent as "start"; it grows by LIMIT each time the server reports
     * more pages, e.g. 0, then 10, then 20.
     */
    private int start = 0;
    /**
     * First visible position, saved on each scroll state change and restored after a page is
     * merged, so refreshing the data set does not jump the list back to the top.
     */
    private int scrollPosition = 0;
    private final int LIMIT = 10;
    /**
     * Set once the server answers is_last with anything other than "N" (case ignored); from then
     * on scrolling requests no more pages.
     */
    private boolean isLast = false;
    /**
     * True from the moment a request is built until its callback runs; it stops the scroll
     * listener from starting a second request.
     */
    private boolean isLoadingSubscriptionList;

    public FragmentSubscriptionHistory() {
        // Required empty public constructor
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The binding survives view recreation, so returning to this fragment reuses the existing
        // views and list instead of reloading from the first page.
        if (mBinder == null) {
            mBinder = DataBindingUtil.inflate(inflater, R.layout.fragment_subscription_history, container, false);
            APIGetSubscriptionDetails();
        }
        setupToolBarWithBackArrowBlack(mBinder.toolbarFragmentSHistory.toolbar);
        return mBinder.getRoot();
    }

    private void APIGetSubscriptionDetails() {
        isLoadingSubscriptionList = true;

        HashMap<String, String> parameters = new HashMap<>();
        parameters.put("start", String.valueOf(start));
        parameters.put("limit", String.valueOf(LIMIT));

        try {
            // The progress dialog is handed to the callback only for the first page and only when
            // it is not already showing; later pages pass null and the null placeholder row stands
            // for the wait.
            Retrofit.with(mContext)
                    .setAPI("servicer/subscriptionhistory")
                    .setParameters(parameters)
                    .setHeader(session.getToken())
                    .setCallBackListener(new JSONCallback(mContext,
                            !showProgressBar().isShowing() && start == 0 ? showProgressBar() : null) {
                        @Override
                        protected void onError(int code, String message) {
                            isLoadingSubscriptionList = false;
                            hideProgressBar();
                            showToastLong(message);
                            // A failed page drops its placeholder row and leaves start unchanged,
                            // so the next scroll to the end asks for the same page again.
                            removeLoadingRow();
                            checkForPlanFound();
                        }

                        @Override
                        protected void onSuccess(int code, JSONObject result) {
                            isLoadingSubscriptionList = false;
                            try {
                                if (mSubscriptionInfoList == null)
                                    mSubscriptionInfoList = new ArrayList<>();


                                // The RecyclerView is built on the first successful response, so
                                // the adapter wraps the list created just above.
                                if (mAdapter == null || mBinder.rvSHistory.getAdapter() == null)
                                    setUpRecyclerView();

                                // A first-page response replaces the list; a later page first
                                // removes the placeholder row, notifying its old index, which
                                // equals the new size.
                                if (start == 0) {
                                    hideProgressBar();
                                    mSubscriptionInfoList.clear();
                                } else if (mSubscriptionInfoList.get(mSubscriptionInfoList.size() - 1) == null) {
                                    mSubscriptionInfoList.remove(mSubscriptionInfoList.size() - 1);
                                    mAdapter.notifyItemRemoved(mSubscriptionInfoList.size());
                                }

                                // optString yields "" when is_last is missing, which counts as the
                                // last page; only "N" moves start on, e.g. from 10 to 20.
                                if (result.optString("is_last").equalsIgnoreCase("N")){
                                    isLast = false;
                                    start += LIMIT;
                                } else
                                    isLast = true;


                                // The whole response object is mapped onto SubscriptionInfoArray,
                                // and its subscription detail list is appended after any earlier
                                // pages.
                                SubscriptionInfoArray subscripitions = new Gson().fromJson(result.toString(),SubscriptionInfoArray.class);
                                if (subscripitions!=null) {
                                    mSubscriptionInfoList.addAll(subscripitions.getSubscription_detail());
                                    mAdapter.notifyDataSetChanged();
                                    mLayoutManager.scrollToPositionWithOffset(scrollPosition, 0);
                                }

                                checkForPlanFound();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
        } catch (Exception e) {
            // Reached when building or sending the request throws; the message goes into a dialog
            // whose Retry reissues the same page and whose Cancel clears the loading flag and
            // drops the placeholder row so scrolling can try again.
            checkForPlanFound();
            hideProgressBar();
            new MessageDialog(mContext)
                    .setMessage(e.getMessage())
                    .setPositiveButton(getString(R.string.retry), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            dialogInterface.dismiss();
                            APIGetSubscriptionDetails();
                        }
                    })
                    .setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            dialogInterface.dismiss();
                            isLoadingSubscriptionList = false;
                            removeLoadingRow();
                        }
                    })
                    .show();
        }
    }

    /**
     * Shows the error text in place of the list whenever the list is null or empty, and the list
     * otherwise.
     */
    private void checkForPlanFound() {
        if (mSubscriptionInfoList == null || mSubscriptionInfoList.isEmpty()) {
            mBinder.tvErrorSHistory.setVisibility(View.VISIBLE);
            mBinder.rvSHistory.setVisibility(View.GONE);
        } else {
            mBinder.rvSHistory.setVisibility(View.VISIBLE);
            mBinder.tvErrorSHistory.setVisibility(View.GONE);
        }
    }


    /**
     * Removes the trailing null placeholder if there is one; with ten entries plus the
     * placeholder, removal leaves size 10 and notifies position 10, the placeholder's old index.
     */
    private void removeLoadingRow() {
        if (mSubscriptionInfoList != null && !mSubscriptionInfoList.isEmpty()
                && mSubscriptionInfoList.get(mSubscriptionInfoList.size() - 1) == null) {
            mSubscriptionInfoList.remove(mSubscriptionInfoList.size() - 1);
            mAdapter.notifyItemRemoved(mSubscriptionInfoList.size());
        }
    }

    private void setUpRecyclerView() {
        mAdapter = new SubscriptionHistoryAdapter(mActivity, mSubscriptionInfoList);
        mBinder.rvSHistory.setAdapter(mAdapter);

        mLayoutManager = new LinearLayoutManager(mActivity);
        mBinder.rvSHistory.setLayoutManager(mLayoutManager);
        mBinder.rvSHistory.setItemAnimator(new DefaultItemAnimator());


        // Runs on every scroll state change; when the last visible position reaches getItemCount()
        // - 1, no request is pending and more pages remain, it appends the placeholder and fetches
        // the next page.
        mBinder.rvSHistory.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                scrollPosition =  mLayoutManager.findFirstVisibleItemPosition();

                if (!isLast && !isLoadingSubscriptionList && (mLayoutManager.findLastVisibleItemPosition()) >= (mLayoutManager.getItemCount() - 1)) {
                    mSubscriptionInfoList.add(null);
                    mAdapter.notifyItemInserted(mSubscriptionInfoList.size() - 1);

                    APIGetSubscriptionDetails();
                }
            }
        });
    }
}

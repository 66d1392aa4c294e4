package com.veltemex.service.ui.fragments;

import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.Gson;
import com.veltemex.service.R;
import com.veltemex.service.adapters.SubscriptionSettingAdapter;
import com.veltemex.service.databinding.FragmentSubscriptionBinding;
import com.veltemex.service.interfaces.OnActionListener;
import com.veltemex.service.models.SubscriptionInfo;
import com.veltemex.service.models.SubscriptionInfoArray;
import com.veltemex.service.retrofit.JSONCallback;
import com.veltemex.service.retrofit.Retrofit;
import com.veltemex.service.ui.BaseFragment;
import com.veltemex.service.ui.activity.SubscriptionDetailsActivity;
import com.veltemex.service.utility.MessageDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

/**
 * This fragment loads user subscriptions
 */
public class FragmentSubscription extends BaseFragment implements OnActionListener {

    private FragmentSubscriptionBinding mBinder;
    private List<SubscriptionInfo> mSubscriptionInfoList;
    private LinearLayoutManager mLayoutManager;
    private SubscriptionSettingAdapter mAdapter;

    public FragmentSubscription() {
    }

    /**
     * The start position of data which is currently visible to user. The server returns data next to the
     * given start position
     */
    private int start = 0;
    /**
     * The scrollPosition of data which is currently visible to user.
     */
    private int scrollPosition = 0;
    /**
     * The number of data items(rows) that needs to be returned from server to application
     */
    private final int LIMIT = 10;

    /**
     * It's used to check whether condition is satisfied for loading next page data
     */
    private boolean isLast = false;

    /**
     * It's used to check any API request is running in background for loading subscription list
     */
    private boolean isLoadingSubscriptionList = false;

    /**
     * This method is invoked to call API: servicer/subscriptionlist
     */
    private void APIGetSubscriptionDetails() {
        // Set before the request so the scroll listener cannot start a second load. Both callbacks
        // clear it, as does cancel in the outer catch's dialog.
        isLoadingSubscriptionList = true;
        final HashMap<String, String> params = new HashMap<>();
        params.put("start", String.valueOf(start));
        params.put("limit", String.valueOf(LIMIT));
        try {
            // Invoking an API
            Retrofit.with(mContext)
                    // Adding api name
                    .setAPI("servicer/subscriptionlist")
                    // Adding parameters
                    .setParameters(params)
                    // Adding header
                    .setHeader(session.getToken())
                    .setCallBackListener(new JSONCallback(mContext, !showProgressBar().isShowing() && start == 0 ? showProgressBar() : null) {
                        @Override
                        protected void onError(int errorCode, String message) {
                            // Callback in case of any failure
                            isLoadingSubscriptionList = false;
                            // Clearing the flag lets the next scroll event request again with the
                            // same start.
                            hideProgressBar();
                            showToastLong(message);
                            if (mSubscriptionInfoList != null && !mSubscriptionInfoList.isEmpty() && mSubscriptionInfoList.get(mSubscriptionInfoList.size() - 1) == null) {
                                mSubscriptionInfoList.remove(mSubscriptionInfoList.size() - 1);
                                mAdapter.notifyItemRemoved(mSubscriptionInfoList.size());
                            }
                            checkForPlanFound();
                        }

                        @Override
                        protected void onSuccess(int statusCode, JSONObject object) {
                            // Callback in case of success
                            isLoadingSubscriptionList = false;
                            try {
                                // If list is not instantiated
                                // Instantiating it
                                if (mSubscriptionInfoList == null) {
                                    // The list must exist before setUpRecyclerView below gives it
                                    // to the adapter. The adapter, layout manager and scroll
                                    // listener are created only here, on the first successful
                                    // response.
                                    mSubscriptionInfoList = new ArrayList<>();
                                }
                                // If adapter is null or its set to RecyclerView is null
                                // Setting Up RecyclerView
                                if (mAdapter == null || mBinder.rvFragmentSubscription.getAdapter() == null)
                                    setUpRecyclerView();
                                // If API request has been called
                                // And, start contains initial value '0' this means start to populate data
                                if (start == 0) {
                                    hideProgressBar();
                                    // This branch runs only with start > 0 and expects a non-empty
                                    // list. An empty list makes get(-1) throw, which the catch
                                    // below only prints.
                                    mSubscriptionInfoList.clear();
                                } else {
                                    // If adapter contains last item null
                                    if (mSubscriptionInfoList.get(mSubscriptionInfoList.size() - 1) == null) {
                                        // Removing last item
                                        mSubscriptionInfoList.remove(mSubscriptionInfoList.size() - 1);
                                        // After removal, size() equals the placeholder's former
                                        // index. For example, 11 rows means index 10 is removed.
                                        mAdapter.notifyItemRemoved(mSubscriptionInfoList.size());
                                    }
                                }
                                // Setting boolean using the response  we get from server
                                if (object.optString("is_last").equalsIgnoreCase("N")) {
                                    // Here the offset moves only after a successful page whose
                                    // is_last is "N", for example 0 to 10. Any other value,
                                    // including a missing key, stops paging.
                                    isLast = false;
                                    start = start + LIMIT;
                                } else
                                    isLast = true;
                                // Without subscription_detail, the list keeps its rows and no
                                // notify is sent.
                                if (object.has("subscription_detail")) {
                                    SubscriptionInfoArray subscriptionInfoArray = new Gson().fromJson(object.toString(), SubscriptionInfoArray.class);
                                    // scrollPosition is the first visible row recorded at the last
                                    // scroll-state change. After the full refresh the list scrolls
                                    // back so that row is at the top with zero offset.
                                    if (subscriptionInfoArray != null) {
                                        // Adding data to the list
                                        mSubscriptionInfoList.addAll(subscriptionInfoArray.getSubscription_detail());
                                        // Notifying in case of new item added in the adapter
                                        mAdapter.notifyDataSetChanged();
                                        // Restoring the scroll position kept before loading
                                        mLayoutManager.scrollToPositionWithOffset(scrollPosition, 0);
                                    }
                                }
                                checkForPlanFound();
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                        }
                    });
        } catch (Exception e) {
            // Exception handling
            checkForPlanFound();
            // Reached when building the request throws. Retry repeats it with the current start
            // value.
            hideProgressBar();
            new MessageDialog(mContext)
                    .setMessage(e.getMessage())
                    .setPositiveButton(getString(R.string.retry), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            APIGetSubscriptionDetails();
                        }
                    })
                    .setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            isLoadingSubscriptionList = false;
                        }
                    })
                    .show();
        }
    }

    /**
     * This Method will check if there is no plan found that time it will display no plan found icon
     */
    private void checkForPlanFound() {
        // The list stays null until the first successful response, so null is treated as empty.
        if (mSubscriptionInfoList != null && !mSubscriptionInfoList.isEmpty()) {
            mBinder.rvFragmentSubscription.setVisibility(View.VISIBLE);
            mBinder.tvErrorFragmentSubscription.setVisibility(View.GONE);
        } else {
            mBinder.tvErrorFragmentSubscription.setVisibility(View.VISIBLE);
            mBinder.rvFragmentSubscription.setVisibility(View.GONE);
        }
    }

    /**
     * This method is used to initialize RecyclerView
     */
    private void setUpRecyclerView() {
        // Adapter Creation
        mAdapter = new SubscriptionSettingAdapter(mActivity, mSubscriptionInfoList);
        // Edit and select actions from the adapter come back to this fragment.
        mAdapter.setOnActionListener(this);
        // Linking RecyclerView with Adapter
        mBinder.rvFragmentSubscription.setAdapter(mAdapter);
        /**
         * Setting layout for RecyclerView
         */
        mLayoutManager = new LinearLayoutManager(mActivity);
        mBinder.rvFragmentSubscription.setLayoutManager(mLayoutManager);
        /**
         * Setting Animation for Recycler Items
         */
        mBinder.rvFragmentSubscription.setItemAnimator(new DefaultItemAnimator());
        /**
         * Detecting the scroll event of RecyclerView to implement load more(functionality: infinite scrolling)
         */
        mBinder.rvFragmentSubscription.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                /**
                 * Getting the first position of visible item to keep record of scroll position before loading new data.
                 */
                scrollPosition = mLayoutManager.findFirstVisibleItemPosition();

                /**
                 * If next page data is available from API & any running request has not
                 * been placed from client side then IF condition becomes TRUE & it loads the next page
                 * Here, mLayoutManager.findLastVisibleItemPosition() gives a position which is visible to user
                 * mLayoutManager.getItemCount() gives the size of list
                 */
                if (!isLast && !isLoadingSubscriptionList && mLayoutManager.findLastVisibleItemPosition() >= mLayoutManager.getItemCount() - 1) {
                    // Adding null element in the list as temporary
                    mSubscriptionInfoList.add(null);
                    // Notifying in case of new item added in the adapter
                    mAdapter.notifyItemInserted(mSubscriptionInfoList.size() - 1);
                    // Unlike the reviews list, start is not advanced here. onSuccess moves it once
                    // the server reports more pages.
                    APIGetSubscriptionDetails();
                }
            }
        });
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (mBinder == null) {
            // It initializes the binder which is used to access all views of layout
            mBinder = DataBindingUtil.inflate(inflater, R.layout.fragment_subscription, container, false);
            // The first request is sent before any adapter or scroll listener exists. Paging is
            // only possible after it succeeds.
            APIGetSubscriptionDetails();
        }
        // Initializing Toolbar
        setHasOptionsMenu(true);
        setupToolBarWithBackArrowBlack(mBinder.toolbarFragmentSubscription.toolbar);
        return mBinder.getRoot();
    }

    /**
     * Called only because onCreateView sets setHasOptionsMenu(true).
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Inflating history menu item
        inflater.inflate(R.menu.menu_history, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_history) {
            pushFragment(new FragmentSubscriptionHistory());
        }
        // Returns true for every item, so no selection reaches the superclass handler.
        return true;
    }

    @Override
    public void onAdded() {

    }

    @Override
    public void onDeleteClicked(int subscriptionSettingId) {

    }

    @Override
    public void onEditClicked(int subscriptionSettingId) {
        // Navigating to the details page
        Intent intent = new Intent(getActivity(), SubscriptionDetailsActivity.class);
        // The argument is used as a position in mSubscriptionInfoList, not as an id. It must be a
        // valid index of a loaded row, not the null placeholder.
        intent.putExtra("subscription_id", mSubscriptionInfoList.get(subscriptionSettingId).getPlan_id());
        intent.putExtra("position", subscriptionSettingId);
        intent.putExtra("serverTime", mSubscriptionInfoList.get(subscriptionSettingId).getServerTime());
        startActivity(intent);
    }

    @Override
    public void onSelected(int subscriptionSettingId) {
        // Navigating to the details page
        Intent intent = new Intent(getActivity(), SubscriptionDetailsActivity.class);
        // Same position lookup as onEditClicked; the value is also sent as "position".
        intent.putExtra("subscription_id", mSubscriptionInfoList.get(subscriptionSettingId).getPlan_id());
        intent.putExtra("position", subscriptionSettingId);
        intent.putExtra("serverTime", mSubscriptionInfoList.get(subscriptionSettingId).getServerTime());
        startActivity(intent);
    }
}

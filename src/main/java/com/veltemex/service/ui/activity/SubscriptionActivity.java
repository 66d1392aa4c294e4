/*
 * Shows the subscription plans from the "servicer/subscriptionlist" endpoint in a RecyclerView,
 * ten at a time. onCreate requests the first page. Each successful response adds its plans to the
 * list, moves the start offset forward, records whether more pages exist and stores the skip days.
 * When the list is scrolled to the bottom, a scroll listener adds a null placeholder row and asks
 * for the next page, but only while no request is loading and the last page has not been reached.
 * The skip button opens a popup that marks the session as subscribed and free, then opens
 * MainActivity as a fresh task. Tapping a plan opens SubscriptionDetailsActivity.
 */
package com.veltemex.service.ui.activity;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.Window;

import com.google.gson.Gson;
import com.veltemex.service.R;
import com.veltemex.service.adapters.SubscriptionAdapter;
import com.veltemex.service.databinding.ActivitySubscriptionBinding;
import com.veltemex.service.databinding.PopupMessageBinding;
import com.veltemex.service.interfaces.OnActionListener;
import com.veltemex.service.models.SubscriptionInfo;
import com.veltemex.service.models.SubscriptionInfoArray;
import com.veltemex.service.retrofit.JSONCallback;
import com.veltemex.service.retrofit.Retrofit;
import com.veltemex.service.ui.BaseActivity;
import com.veltemex.service.utility.MessageDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

public class SubscriptionActivity extends BaseActivity implements View.OnClickListener, OnActionListener {

    /**
     * start is the offset sent as "start" and grows by LIMIT after each page marked not last, for
     * example 0, then 10, then 20. scrollPosition holds the first visible row, saved on each
     * scroll state change and restored after every page load.
     */
    private int start = 0, scrollPosition = 0;
    /**
     * Stays false when the intent has no extras. When true, the skip button is hidden, the toolbar
     * has no back arrow and back presses are ignored.
     */
    boolean isFromApp;
    private final int LIMIT = 10;
    private LinearLayoutManager mLayoutManager;
    private ActivitySubscriptionBinding mBinder;
    /**
     * Shared with the adapter. A null entry at the end marks the loading row while the next page
     * is being fetched.
     */
    private List<SubscriptionInfo> mSubscriptionInfoList;
    private SubscriptionAdapter mAdapter;
    /**
     * Set from the response's "days" field and shown in the skip popup. It stays null until a
     * response carries that field.
     */
    String skipDays;
    /**
     * isLoadingSubscriptionList blocks the scroll listener from starting a second request, and
     * isLast stops all further paging.
     */
    private boolean isLoadingSubscriptionList, isLast = false, isFromPush = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinder = DataBindingUtil.setContentView(this, R.layout.activity_subscription);
        // Runs with start at 0, so the success callback hides the progress bar and clears the list
        // before adding the first page.
        APIGetSubscriptionDetails();
        mBinder.btnSkip.setOnClickListener(this);

        if (getIntent().getExtras() != null) {
            isFromApp = getIntent().getBooleanExtra("isFromApp", false);
        }

        if (isFromApp) {
            mBinder.btnSkip.setVisibility(View.GONE);
            setupToolBarTitle(mBinder.toolbarSubscription.toolbar, "");
        } else {
            setupToolBarWithBackArrowBlack(mBinder.toolbarSubscription.toolbar, "");
        }
    }

    @Override
    public void onBackPressed() {
        // When opened with isFromApp, back does nothing, so the user cannot leave this screen that
        // way.
        if (!isFromApp) {
            super.onBackPressed();
        }
    }


    private void APIGetSubscriptionDetails() {
        // Set before the request is sent so that scrolling cannot start another fetch. Both
        // callbacks clear it again.
        isLoadingSubscriptionList = true;
        HashMap<String, String> params = new HashMap<>();
        params.put("start", String.valueOf(start));
        params.put("limit", String.valueOf(LIMIT));

        try {
            // A dialog from showProgressBar() goes to the callback only for the first page and
            // only if it is not already showing. Later pages pass null and rely on the placeholder
            // row instead.
            Retrofit.with(context)
                    .setAPI("servicer/subscriptionlist")
                    .setParameters(params)
                    .setHeader(session.getToken())
                    .setCallBackListener(new JSONCallback(context, !showProgressBar().isShowing() && start == 0 ? showProgressBar() : null) {


                        @Override
                        protected void onError(int error_code, String error_message) {
                            // Removing the placeholder lets a later scroll retry the same start,
                            // because start only advances on success.
                            isLoadingSubscriptionList = false;
                            hideProgressBar();
                            showToastLong(error_message);
                            removeLoadingRow();
                            checkForPlanFound();
                        }

                        @Override
                        protected void onSuccess(int success_code, JSONObject responseData) {
                            isLoadingSubscriptionList = false;
                            try {

                                if (mSubscriptionInfoList == null) {
                                    mSubscriptionInfoList = new ArrayList<>();
                                }

                                // The adapter is created on the first success and again whenever
                                // the RecyclerView has lost its adapter.
                                if (mAdapter == null || mBinder.rvSubscription.getAdapter() == null) {
                                    setUpRecyclerView();
                                }

                                // A start of 0 means the first page, so old rows are cleared.
                                // Otherwise the trailing null placeholder is removed, and the
                                // notified position equals the size after removal. For example, 10
                                // plans plus the placeholder make 11 items; removing index 10
                                // leaves 10 and notifies position 10.
                                if (start == 0) {
                                    hideProgressBar();
                                    mSubscriptionInfoList.clear();
                                } else {
                                    if (mSubscriptionInfoList.get((mSubscriptionInfoList.size() - 1)) == null) {
                                        mSubscriptionInfoList.remove(mSubscriptionInfoList.size() - 1);
                                        mAdapter.notifyItemRemoved(mSubscriptionInfoList.size());
                                    }
                                }
                                // Only "N", in any case, keeps paging. A missing field gives an
                                // empty string from optString and is treated as the last page.
                                if (responseData.optString("is_last").equalsIgnoreCase("N")) {
                                    isLast = false;
                                    start += LIMIT;
                                } else {
                                    isLast = true;
                                }

                                if (responseData.has("days"))
                                    skipDays = responseData.optString("days");

                                if (responseData.has("subscription_detail")) {
                                    // The whole response is parsed into SubscriptionInfoArray and
                                    // its subscription_detail list is appended.
                                    // notifyDataSetChanged rebinds every row, so the saved first
                                    // visible position is restored afterwards.
                                    SubscriptionInfoArray subscriptionInfoArray = new Gson().fromJson(responseData.toString(), SubscriptionInfoArray.class);
                                    if (subscriptionInfoArray != null) {
                                        mSubscriptionInfoList.addAll(subscriptionInfoArray.getSubscription_detail());
                                        mAdapter.notifyDataSetChanged();
                                        mLayoutManager.scrollToPositionWithOffset(scrollPosition, 0);
                                    }
                                }
                                checkForPlanFound();
                            } catch (Exception e) {
                                e.printStackTrace();
                                removeLoadingRow();
                                hideProgressBar();
                                showToastLong(String.valueOf(e.getMessage()));
                                checkForPlanFound();
                            }
                        }
                    });
        } catch (Exception e) {
            checkForPlanFound();
            hideProgressBar();
            new MessageDialog(context).setMessage(e.getMessage()).setPositiveButton(getString(R.string.retry), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    APIGetSubscriptionDetails();
                }
            }).setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            }).show();
        }
    }

    /**
     * Shows the error text instead of the list when the list is null or empty. A list holding only
     * the null placeholder counts as not empty.
     */
    private void checkForPlanFound() {
        if (mSubscriptionInfoList != null && !mSubscriptionInfoList.isEmpty()) {
            mBinder.rvSubscription.setVisibility(View.VISIBLE);
            mBinder.tvErrorSubscription.setVisibility(View.GONE);
        } else {
            mBinder.tvErrorSubscription.setVisibility(View.VISIBLE);
            mBinder.rvSubscription.setVisibility(View.GONE);
        }
    }

    /**
     * Does nothing unless the last item is the null placeholder.
     */
    private void removeLoadingRow() {
        if (mSubscriptionInfoList != null && !mSubscriptionInfoList.isEmpty() && mSubscriptionInfoList.get(mSubscriptionInfoList.size() - 1) == null) {
            mSubscriptionInfoList.remove(mSubscriptionInfoList.size() - 1);
            mAdapter.notifyItemRemoved(mSubscriptionInfoList.size());
        }
    }

    private void setUpRecyclerView() {
        mAdapter = new SubscriptionAdapter(this, mSubscriptionInfoList);
        mAdapter.setOnActionListener(this);
        mBinder.rvSubscription.setAdapter(mAdapter);
        mLayoutManager = new LinearLayoutManager(this);
        mBinder.rvSubscription.setLayoutManager(mLayoutManager);
        mBinder.rvSubscription.setItemAnimator(new DefaultItemAnimator());
        mBinder.rvSubscription.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Saved here so that onSuccess can scroll back to this row after the adapter
                // rebinds.
                scrollPosition = mLayoutManager.findFirstVisibleItemPosition();
                // Append a null loading item and fetch the next page when the end is reached
                if (!isLast && !isLoadingSubscriptionList && mLayoutManager.findLastVisibleItemPosition() >= mLayoutManager.getItemCount() - 1) {
                    // The placeholder is added before the call so that onSuccess or
                    // removeLoadingRow finds it as the last item.
                    mSubscriptionInfoList.add(null);
                    mAdapter.notifyItemInserted(mSubscriptionInfoList.size() - 1);
                    APIGetSubscriptionDetails();
                }
            }
        });
    }


    @Override
    public void onClick(View v) {
        // btnSkip is the only view registered with this listener.
        switch (v.getId()) {
            case R.id.btnSkip:
                showPopUp();
                break;
        }
    }

    /**
     * The message joins the skip_msg text, skipDays and the days text with spaces.
     */
    private void showPopUp() {
        final Dialog dialog = new Dialog(this, R.style.DialogAnimation);
        PopupMessageBinding dialogBinder = DataBindingUtil.inflate(getLayoutInflater(), R.layout.popup_message, null, false);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(dialogBinder.getRoot());
        dialogBinder.cvPopupMessage.setCardBackgroundColor(ContextCompat.getColor(context, R.color.appBlue));
        dialogBinder.tvTitlePopupMsg.setText(R.string.subscription);
        dialogBinder.tvDescPopupMsg.setText(getResources().getString(R.string.skip_msg) + " " + skipDays + " " + getResources().getString(R.string.days));
        dialogBinder.tvOKPopupMsg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // These session flags are written before MainActivity starts. The new-task and
                // clear-task flags, together with finish, remove this screen from the back stack.
                session.storeDataByKey("is_subscription", "Y");
                session.storeDataByKey("is_free","Y");
                startActivity(new Intent(SubscriptionActivity.this, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                finish();
            }
        });
        dialog.show();
    }

    @Override
    public void onSelected(int i) {
        // The position indexes straight into mSubscriptionInfoList and is sent along with the plan
        // id and server time.
        Intent intent=new Intent(this,SubscriptionDetailsActivity.class);
        intent.putExtra("subscription_id",mSubscriptionInfoList.get(i).getPlan_id());
        intent.putExtra("serverTime", mSubscriptionInfoList.get(i).getServerTime());
        intent.putExtra("position",i);
        startActivity(intent);
    }

    @Override
    public void onEditClicked(int i) {
        // Does the same as onSelected, so editing and selecting open the same details screen.
        Intent intent=new Intent(this,SubscriptionDetailsActivity.class);
        intent.putExtra("subscription_id",mSubscriptionInfoList.get(i).getPlan_id());
        intent.putExtra("serverTime", mSubscriptionInfoList.get(i).getServerTime());
        intent.putExtra("position",i);
        startActivity(intent);
    }

    @Override
    public void onAdded() {

    }

    @Override
    public void onDeleteClicked(int position) {

    }
}

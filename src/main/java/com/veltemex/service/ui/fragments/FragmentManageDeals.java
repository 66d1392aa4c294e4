/*
 * Shows the servicer's deals as a paged list. Rows load ten at a time from the
 * "servicer/deallisting" endpoint, and each page is appended as the user scrolls to the end. The
 * scroll listener and the request callbacks share the offset in start, the isLast and loading
 * flags, and a trailing null placeholder row. The listener adds the placeholder and calls
 * APIGetDealList; the callback removes it, advances start and appends the page. Row actions from
 * the adapter arrive through the listener interface and lead to status-change or delete requests
 * on the same list, or to the add/edit screen.
 */
package com.veltemex.service.ui.fragments;

import android.app.Dialog;
import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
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
import android.view.Window;
import android.widget.Toast;

import com.google.gson.Gson;
import com.veltemex.service.R;
import com.veltemex.service.adapters.DealsListAdapter;
import com.veltemex.service.databinding.FragmentManageDealsBinding;
import com.veltemex.service.databinding.PopupAlertDoubleButtonBinding;
import com.veltemex.service.interfaces.OnDealsListActionListener;
import com.veltemex.service.models.DealsInfo;
import com.veltemex.service.models.DealsInfoArray;
import com.veltemex.service.retrofit.JSONCallback;
import com.veltemex.service.retrofit.Retrofit;
import com.veltemex.service.ui.BaseFragment;
import com.veltemex.service.ui.activity.MainActivity;
import com.veltemex.service.utility.Logger;
import com.veltemex.service.utility.MessageDialog;
import com.veltemex.service.utility.Validations;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

public class FragmentManageDeals extends BaseFragment implements OnDealsListActionListener {

    /**
     * Kept across view recreation. onCreateView inflates and starts the first load only while this
     * is null, so returning to this fragment reuses the same rows and adapter.
     */
    private FragmentManageDealsBinding mBinder;

    /**
     * Offset sent as "start" for the next page. It grows by LIMIT after each page that is not the
     * last, e.g. 0, 10, 20. onAdded resets it to 0 to reload from the top.
     */
    private int start = 0;
    /**
     * First visible row, recorded on each scroll-state change. It is used to put the list back at
     * that row after notifyDataSetChanged redraws it.
     */
    private int scrollPosition = 0;

    private DealsListAdapter mAdapter;
    private final int LIMIT = 10;
    /**
     * Set once the server reports the last page; while true, the scroll listener requests nothing
     * more.
     */
    private boolean isLast = false;
    /**
     * True while a list request is in flight, so repeated scroll events at the bottom do not add a
     * second placeholder or fire a second request.
     */
    private boolean isLoadingDealsList = false;
    private LinearLayoutManager mLayoutManager;
    /**
     * Rows given to the adapter. While a next page loads, the last element is a null placeholder,
     * so code reading the last element must allow for null.
     */
    private ArrayList<DealsInfo> mDealInfoList;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (mBinder == null) {
            mBinder = DataBindingUtil.inflate(inflater, R.layout.fragment_manage_deals, container, false);
            mDealInfoList = new ArrayList<>();
            setUpRecyclerView();
            APIGetDealList();
        }
        // These run on every view creation, outside the check above, unlike the first load.
        setupToolBarWithmenu(mBinder.toolbarFragmentManageDeals.toolbar);
        setHasOptionsMenu(true);
        return mBinder.getRoot();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_add, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        if (item.getItemId() == R.id.menuAdd) {

            FragmentAddEditDeal mDealsFragment = new FragmentAddEditDeal();
            mDealsFragment.setOnDealsListActionListener(this);
            pushFragment(mDealsFragment);
        }
        // Returns true for every item, so any selection is reported as handled here.
        return true;
    }

    /**
     * Requests LIMIT rows from offset start. On success, the first page (start 0) replaces the
     * list, while later pages first drop the placeholder and then append. On error, the
     * placeholder is removed and the empty-state view updated. If building the request throws, a
     * dialog offers Retry, which calls this again with the same start, or Cancel, which clears the
     * loading flag and the placeholder.
     */
    private void APIGetDealList() {

        isLoadingDealsList = true;

        HashMap<String, String> Param = new HashMap<>();
        Param.put("start", String.valueOf(start));
        Param.put("limit", String.valueOf(LIMIT));

        try {
            Retrofit.with(mContext).setAPI("servicer/deallisting")
                    .setHeader(session.getToken())
                    .setParameters(Param)
                    .setCallBackListener(new JSONCallback(mContext, !showProgressBar().isShowing() && start == 0 ? showProgressBar() : null) {

                        @Override
                        protected void onError(int errorCode, String errorMsg) {
                            isLoadingDealsList = false;
                            hideProgressBar();
                            showToastLong(errorMsg);
                            removeLoadingPlaceholder();
                            checkForDealFound();
                        }

                        @Override
                        protected void onSuccess(int errorCode, JSONObject response) {
                            isLoadingDealsList = false;

                            try {
                                if (mDealInfoList == null)
                                    mDealInfoList = new ArrayList<>();

                                // Rebuilds the adapter and layout manager if either is missing, so
                                // the notify and scroll calls below have targets.
                                if (mAdapter == null || mBinder.rvManageDeals.getAdapter() == null)
                                    setUpRecyclerView();

                                if (start == 0) {
                                    hideProgressBar();
                                    mDealInfoList.clear();
                                } else {
                                    // This is the placeholder added by the scroll listener. After
                                    // removing it, size() equals its old index: 11 rows with the
                                    // placeholder at 10 leave size 10, and index 10 is notified.
                                    if (mDealInfoList.get(mDealInfoList.size() - 1) == null) {
                                        mDealInfoList.remove(mDealInfoList.size() - 1);
                                        mAdapter.notifyItemRemoved(mDealInfoList.size());
                                    }
                                }

                                // Only "N" means more pages remain; any other or missing value
                                // marks this as the last page. With LIMIT 10, a first response of
                                // "N" moves start from 0 to 10 for the next request.
                                if (response.optString("is_last").equalsIgnoreCase("N")) {
                                    isLast = false;
                                    start += LIMIT;
                                } else {
                                    isLast = true;
                                }

                                if (response.has("deal_listing")) {

                                    Gson gson = new Gson();
                                    // The whole response is parsed into DealsInfoArray, but only
                                    // when the "deal_listing" key is present. A null or empty list
                                    // leaves the rows as they are.
                                    DealsInfoArray info = gson.fromJson(response.toString(), DealsInfoArray.class);
                                    if (info != null) {
                                        List<DealsInfo> infoList = info.getDealsInfo();
                                        if (infoList != null && !infoList.isEmpty()) {
                                            mDealInfoList.addAll(infoList);
                                            mAdapter.notifyDataSetChanged();
                                            // notifyDataSetChanged redraws every row, so the list
                                            // is put back at the row that was first visible at the
                                            // last scroll.
                                            mLayoutManager.scrollToPositionWithOffset(scrollPosition, 0);
                                        }
                                    }
                                }
                                // Runs after every successful parse, so an empty first page shows
                                // the error text instead of the list.
                                checkForDealFound();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
        } catch (Exception ex) {
            checkForDealFound();
            hideProgressBar();
            new MessageDialog(mContext).setMessage(ex.getMessage())
                    .setPositiveButton(getString(R.string.retry), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            APIGetDealList();
                        }
                    })
                    .setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            isLoadingDealsList = false;
                            removeLoadingPlaceholder();
                        }
                    })
                    .show();
        }

    }

    /**
     * Sends the new status for the deal at position, "A" for active or "I" for inactive. The local
     * model changes only when the response code is "200". On any other code, an error or a thrown
     * exception, the row is rebound with notifyItemChanged so it again shows the stored status.
     * Retry repeats the call with the same position and value.
     */
    private void APIChangeDealStatus(final int position, final boolean isActive) {

        HashMap<String, String> Params = new HashMap<>();
        Params.put("deal_id", mDealInfoList.get(position).getDeal_id());
        Params.put("status", isActive ? "A" : "I");

        try {
            Retrofit.with(mActivity).setAPI("servicer/dealstatus")
                    .setParameters(Params)
                    .setHeader(session.getToken())
                    .setCallBackListener(new JSONCallback(mActivity, showProgressBar()) {
                        @Override
                        protected void onError(int errorCode, String errorMsg) {
                            hideProgressBar();
                            if (!Validations.isEditTextEmpty(errorMsg))
                                Toast.makeText(mActivity, errorMsg, Toast.LENGTH_SHORT).show();
                            // Rebinding redraws the row from its unchanged model.
                            mAdapter.notifyItemChanged(position);
                        }

                        @Override
                        protected void onSuccess(int errorCode, JSONObject response) {
                            hideProgressBar();
                            try {
                                if (response.optString("code").equals("200")) {
                                    mDealInfoList.get(position).setStatus(isActive ? "A" : "I");
                                    mAdapter.notifyItemChanged(position);
                                    showToastShort(getResources().getString(R.string.deal_status_chng_successfully));
                                } else {
                                    showToastShort("Can not change status right now");
                                    mAdapter.notifyItemChanged(position);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
        } catch (Exception ex) {
            hideProgressBar();
            mAdapter.notifyItemChanged(position);
            new MessageDialog(mActivity).setMessage(ex.getMessage())
                    .setPositiveButton(mActivity.getString(R.string.retry), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            APIChangeDealStatus(position, isActive);
                        }
                    })
                    .setNegativeButton(mActivity.getString(R.string.cancel), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    })
                    .show();
        }
    }

    /**
     * Asks the server to delete the deal at position. On code "200", the row is removed locally
     * and the server's message, if any, is logged and shown. Errors and other codes leave the list
     * untouched. A thrown exception offers a retry with the same position.
     */
    private void APIDeleteDeal(final int position) {

        HashMap<String, String> Params = new HashMap<>();
        Params.put("deal_id", mDealInfoList.get(position).getDeal_id());

        try {
            Retrofit.with(mActivity).setAPI("servicer/deletedeal")
                    .setParameters(Params)
                    .setHeader(session.getToken())
                    .setCallBackListener(new JSONCallback(mActivity, showProgressBar()) {
                        @Override
                        protected void onError(int errorCode, String errorMsg) {
                            hideProgressBar();
                            if (!Validations.isEditTextEmpty(errorMsg))
                                Toast.makeText(mActivity, errorMsg, Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        protected void onSuccess(int errorCode, JSONObject response) {
                            hideProgressBar();
                            try {
                                if (response.optString("code").equals("200")) {
                                    String message = response.optString("message");
                                    mDealInfoList.remove(position);
                                    mAdapter.notifyItemRemoved(position);
                                    // While more pages remain, the next offset is lowered by one
                                    // to account for the removed row, e.g. start 20 becomes 19.
                                    if (!isLast) {
                                        start--;
                                    }
                                    // Shows the empty-state text once the last row has been
                                    // deleted.
                                    checkForDealFound();
                                    if (!Validations.isEditTextEmpty(message)) {
                                        Logger.v(message);
                                        showToastShort(message);
                                    }
                                } else {
                                    showToastShort("Can not delete Deal right now");
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }
                    });
        } catch (Exception ex) {
            hideProgressBar();
            new MessageDialog(mActivity).setMessage(ex.getMessage())
                    .setPositiveButton(mActivity.getString(R.string.retry), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            APIDeleteDeal(position);
                        }
                    })
                    .setNegativeButton(mActivity.getString(R.string.cancel), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    })
                    .show();
        }
    }

    /**
     * The empty-state text is shown when the list is null or empty; otherwise the list is shown. A
     * list holding only the placeholder counts as non-empty.
     */
    private void checkForDealFound() {
        if (mDealInfoList == null || mDealInfoList.isEmpty()) {
            mBinder.tvErrorDealsList.setVisibility(View.VISIBLE);
            mBinder.rvManageDeals.setVisibility(View.GONE);
        } else {
            mBinder.rvManageDeals.setVisibility(View.VISIBLE);
            mBinder.tvErrorDealsList.setVisibility(View.GONE);
        }
    }

    /**
     * Drops the trailing null placeholder row, if there is one.
     */
    private void removeLoadingPlaceholder() {
        // Same index arithmetic as in the load callback: after the last element is removed, size()
        // is the index it had.
        if (!mDealInfoList.isEmpty() && mDealInfoList.get(mDealInfoList.size() - 1) == null) {
            mDealInfoList.remove(mDealInfoList.size() - 1);
            mAdapter.notifyItemRemoved(mDealInfoList.size());
        }
    }

    /**
     * Creates the adapter over mDealInfoList with this fragment as its action listener, a fresh
     * LinearLayoutManager, and the scroll listener that drives paging. The layout manager is kept
     * in a field because both the listener and the load callback query and scroll it.
     */
    private void setUpRecyclerView() {
        mAdapter = new DealsListAdapter(mActivity, mDealInfoList);
        mAdapter.setOnDealsListActionListener(this);

        mBinder.rvManageDeals.setAdapter(mAdapter);
        mLayoutManager = new LinearLayoutManager(mActivity);

        mBinder.rvManageDeals.setLayoutManager(mLayoutManager);
        mBinder.rvManageDeals.setItemAnimator(new DefaultItemAnimator());
        mBinder.rvManageDeals.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                scrollPosition = mLayoutManager.findFirstVisibleItemPosition();
                if (!isLast && !isLoadingDealsList) {
                    // Loading starts when the last visible position reaches the final item, e.g.
                    // once row 9 of 10 rows is visible. The placeholder is appended before the
                    // request, so the end of the list shows loading at once.
                    if (mLayoutManager.findLastVisibleItemPosition() >= mLayoutManager.getItemCount() - 1) {
                        // null placeholder at the end while the next page loads
                        mDealInfoList.add(null);
                        mAdapter.notifyItemInserted(mDealInfoList.size() - 1);
                        APIGetDealList();
                    }
                }
            }
        });
    }

    /**
     * Builds a two-button confirmation dialog from popup_alert_double_button, with a transparent
     * window background and no title. Only the positive button calls APIDeleteDeal; both buttons
     * dismiss the dialog.
     */
    private void showAlert(final int position) {

        final Dialog dialog = new Dialog(mActivity, R.style.DialogAnimation);
        PopupAlertDoubleButtonBinding binder = DataBindingUtil.inflate(mActivity.getLayoutInflater(), R.layout.popup_alert_double_button, null, false);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(binder.getRoot());
        binder.tvTitlePopupMsg.setText(R.string.delete_deal);
        binder.tvDescPopupMsg.setText(R.string.delete_alert_msg_deal);
        binder.tvPositiveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                APIDeleteDeal(position);
                dialog.dismiss();
            }
        });
        binder.tvNagetiveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Called after a deal is added: clears the local rows and refetches from the first page.
     */
    @Override
    public void onAdded() {
        // Clearing and notifying first empties the screen at once. Resetting start makes the
        // request fetch the first page, whose success path replaces the list.
        mDealInfoList.clear();
        mAdapter.notifyDataSetChanged();
        start = 0;
        APIGetDealList();
    }

    @Override
    public void onEditClicked(int position) {

        // Opens the add/edit screen with the row's model under "dealsModel" and its index under
        // "position", with this fragment as listener. onDealsEdited replaces the row at whatever
        // index it receives.
        FragmentAddEditDeal fragmentAddEditDeal = new FragmentAddEditDeal();
        Bundle bundle = new Bundle();
        bundle.putSerializable("dealsModel", mDealInfoList.get(position));
        bundle.putInt("position", position);
        fragmentAddEditDeal.setArguments(bundle);
        fragmentAddEditDeal.setOnDealsListActionListener(this);
        ((MainActivity) mActivity).pushFragment(fragmentAddEditDeal);
    }

    @Override
    public void onDeleteClicked(int position) {
        showAlert(position);
    }

    @Override
    public void onSelected(int position) {
    }

    @Override
    public void onDealsEdited(int position, DealsInfo dealsInfo) {
        // Replaces the row in place and redraws only that row, with no new list request.
        mDealInfoList.set(position, dealsInfo);
        mAdapter.notifyItemChanged(position);
    }

    @Override
    public void onDealsStatusChanged(int position, boolean isActive) {
        // The adapter's toggle goes straight to the server request; the model is updated only if
        // that request succeeds.
        APIChangeDealStatus(position, isActive);
    }
}

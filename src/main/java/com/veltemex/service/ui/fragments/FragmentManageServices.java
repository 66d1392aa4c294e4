/*
 * Shows the signed-in user's services as a paged list fetched from the server, and lets the user
 * add, open, edit and delete entries. Pages are requested by offset `start` and size `LIMIT`. The
 * scroll listener appends a null placeholder row and asks for the next page. The success or error
 * handler strips that placeholder, and on success the offset advances and the new items are
 * appended. Deleting removes the row locally and pulls `start` back by one. `isLoadingServiceList`
 * and `isLast` gate further page requests, and `mServiceInfoList` is the same list instance the
 * adapter renders.
 */
package com.veltemex.service.ui.fragments;

import android.app.Dialog;
import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.google.gson.Gson;
import com.veltemex.service.R;
import com.veltemex.service.adapters.ServiceListAdapter;
import com.veltemex.service.databinding.FragmentManageServicesBinding;
import com.veltemex.service.databinding.PopupAlertDoubleButtonBinding;
import com.veltemex.service.interfaces.OnServiceListActionListener;
import com.veltemex.service.models.ServiceInfo;
import com.veltemex.service.models.ServiceInfoArray;
import com.veltemex.service.retrofit.JSONCallback;
import com.veltemex.service.retrofit.Retrofit;
import com.veltemex.service.ui.BaseFragment;
import com.veltemex.service.utility.Logger;
import com.veltemex.service.utility.MessageDialog;
import com.veltemex.service.utility.Validations;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

/**
 * Acts as its own listener for the adapter's row actions and for the add/edit screen, so results
 * from those screens come back through onServiceAdded and onEdited.
 */
public class FragmentManageServices extends BaseFragment implements OnServiceListActionListener {

    /**
     * Kept across onCreateView calls; while it is non-null, the list, adapter and first request
     * are not rebuilt when the view is recreated.
     */
    private FragmentManageServicesBinding mBinder;
    /**
     * Backing list shared with the adapter; while a page request triggered by scrolling is
     * pending, its last element is a null placeholder.
     */
    private ArrayList<ServiceInfo> mServiceInfoList;
    private LinearLayoutManager mLayoutManager;
    private ServiceListAdapter mAdapter;
    /**
     * Offset sent with the next page request; it grows by LIMIT per non-final page and drops by
     * one per successful delete.
     */
    private int start = 0;
    /**
     * First visible row, recorded on every scroll state change and restored after new items are
     * appended.
     */
    private int scrollPosition = 0;
    private final int LIMIT = 10;
    /**
     * Set once the server reports the final page; it stops the scroll listener from requesting
     * more.
     */
    private boolean isLast = false;
    /**
     * True from the moment a page request starts until its callback runs, so scrolling cannot
     * start a second overlapping request.
     */
    private boolean isLoadingServiceList = false;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // First creation only: builds the list and RecyclerView and loads the first page; later
        // calls reuse the retained binding and data.
        if (mBinder == null) {
            mBinder = DataBindingUtil.inflate(inflater, R.layout.fragment_manage_services, container, false);
            mServiceInfoList = new ArrayList<>();
            setUpRecyclerView();
            APIGetServiceList();
        }
        setupToolBarWithmenu(mBinder.toolbarFragmentManageServices.toolbar);
        // Needed for onCreateOptionsMenu to be called, which adds the add-service menu item.
        setHasOptionsMenu(true);
        return mBinder.getRoot();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_add, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    /**
     * This method is used manage actions on menu select
     *
     * @param item -selected item
     * @return -boolean value
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menuAdd) {
            FragmentAddEditService mService = new FragmentAddEditService();
            // Registers this fragment so the add screen can report a new service through
            // onServiceAdded.
            mService.setOnServiceListActionListener(this);
            pushFragment(mService);
        }
        // Returns true for every item, including ids other than menuAdd.
        return true;
    }

    @Override
    public void onAdded() {

    }

    /***
     * API Call To Get the Service List.
     */
    private void APIGetServiceList() {
        // Raised before the request so the scroll listener will not queue another page meanwhile;
        // both callbacks clear it.
        isLoadingServiceList = true;

        HashMap<String, String> params = new HashMap<>();
        params.put("offset", String.valueOf(start));
        params.put("limit", String.valueOf(LIMIT));
        try {
            Retrofit
                    .with(mContext)
                    .setAPI("servicer/servicelist")
                    .setParameters(params)
                    .setHeader(session.getToken())
                    .setCallBackListener(new JSONCallback(mContext, (!showProgressBar().isShowing() && start == 0) ? showProgressBar() : null) {
                        @Override
                        protected void onError(int requestId, String errorMessage) {
                            isLoadingServiceList = false;
                            hideProgressBar();
                            // Removes the trailing null placeholder added by the scroll listener,
                            // and notifies its former index, which equals the new size.
                            if (mServiceInfoList != null && !mServiceInfoList.isEmpty() && mServiceInfoList.get(mServiceInfoList.size() - 1) == null) {
                                mServiceInfoList.remove(mServiceInfoList.size() - 1);
                                mAdapter.notifyItemRemoved(mServiceInfoList.size());
                            }
                            showToastLong(errorMessage);
                            checkForServiceFound();
                        }

                        @Override
                        protected void onSuccess(int requestId, JSONObject jsonObject) {
                            isLoadingServiceList = false;
                            try {
                                if (mServiceInfoList == null) {
                                    mServiceInfoList = new ArrayList<>();
                                }
                                // Recreates the adapter if it or the RecyclerView's adapter is
                                // missing, so the notify calls below have a target.
                                if (mAdapter == null || mBinder.rvManageServices.getAdapter() == null) {
                                    setUpRecyclerView();
                                }

                                // A first-page response replaces the whole list, for example after
                                // onServiceAdded resets start to 0. Later pages keep existing rows
                                // and only drop the placeholder.
                                if (start == 0) {
                                    hideProgressBar();
                                    mServiceInfoList.clear();
                                } else {
                                    if (mServiceInfoList.get(mServiceInfoList.size() - 1) == null) {
                                        mServiceInfoList.remove(mServiceInfoList.size() - 1);
                                        mAdapter.notifyItemRemoved(mServiceInfoList.size());
                                    }
                                }

                                // Only the exact value "N" (any case) means more pages remain; any
                                // other value, or a missing key (optString gives ""), marks this
                                // page as the last. Example: start 10 with "N" becomes 20.
                                if (jsonObject.optString("is_last").equalsIgnoreCase("N")) {
                                    isLast = false;
                                    int tempStart = start + LIMIT;
                                    start = tempStart;
                                } else {
                                    isLast = true;
                                }
                                if (jsonObject.has("service")) {
                                    // Parses the whole response object into ServiceInfoArray, and
                                    // its service list is read from there.
                                    ServiceInfoArray tempServiceInfoArray = new Gson().fromJson(jsonObject.toString(), ServiceInfoArray.class);
                                    if (tempServiceInfoArray != null) {
                                        List<ServiceInfo> mTempList = tempServiceInfoArray.getService_info();
                                        if (mTempList != null && !mTempList.isEmpty()) {
                                            mServiceInfoList.addAll(mTempList);
                                            mAdapter.notifyDataSetChanged();
                                            // Puts the row that was first visible before loading
                                            // back at the top of the screen.
                                            mLayoutManager.scrollToPositionWithOffset(scrollPosition, 0);
                                        }
                                    }
                                }
                                // Runs whether or not any items arrived, so an empty first page
                                // shows the error text instead of the list.
                                checkForServiceFound();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
        } catch (Exception e) {
            // Reached if building or sending the request throws. Retry calls this method again
            // with `start` unchanged, so the same page is requested.
            checkForServiceFound();
            hideProgressBar();
            new MessageDialog(mContext).setMessage(e.getMessage())
                    .setPositiveButton(getString(R.string.retry), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            APIGetServiceList();
                        }
                    }).setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            })
                    .show();
        }
    }

    /***
     * API Call To Delete a Service.
     */
    private void APIDeleteServiceInfo(final int position) {
        HashMap<String, String> params = new HashMap<>();
        // `position` must still index a real service here; it is final so the retry dialog resends
        // the same index.
        params.put("service_id", mServiceInfoList.get(position).getService_id());

        try {
            Retrofit
                    .with(mActivity)
                    .setAPI("servicer/deleteservice")
                    .setParameters(params)
                    .setHeader(session.getToken())
                    .setCallBackListener(new JSONCallback(mActivity,showProgressBar()) {
                        @Override
                        protected void onError(int requestId, String errorMessage) {
                            hideProgressBar();
                            if (!Validations.isEditTextEmpty(errorMessage)) {
                                Toast.makeText(mActivity, errorMessage, Toast.LENGTH_SHORT).show();
                            }
                        }

                        @Override
                        protected void onSuccess(int requestId, JSONObject jsonObject) {
                            hideProgressBar();
                            try {

                                // Only a "code" field equal to the string "200" counts as deleted;
                                // anything else leaves the list untouched and shows a fixed
                                // message.
                                if (jsonObject.optString("code").equals("200")) {
                                    String message = jsonObject.optString("message");
                                    // Removes the row locally instead of reloading. The server
                                    // list now holds one item fewer, so `start` drops by one to
                                    // avoid skipping an item on the next page. Example: after two
                                    // pages start is 20; one delete makes it 19.
                                    mServiceInfoList.remove(position);
                                    if (start > 0) {
                                        start--;
                                    }
                                    mAdapter.notifyDataSetChanged();

                                    if (mServiceInfoList.size() == 0 || mServiceInfoList.size() < 0) {
                                        // Switches to the empty-state text when the last remaining
                                        // service was deleted.
                                        checkForServiceFound();
                                    }

                                    if (!Validations.isEditTextEmpty(message)) {
                                        Logger.v(message);
                                        showToastShort(message);
                                    }
                                } else {
                                    showToastShort("Can not delete service right now");
                                }

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
        } catch (Exception e) {
            // Retry reuses the captured position, so it targets the same list index as the first
            // attempt.
            hideProgressBar();
            new MessageDialog(mActivity).setMessage(e.getMessage())
                    .setPositiveButton(mActivity.getString(R.string.retry), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            APIDeleteServiceInfo(position);
                        }
                    }).setNegativeButton(mActivity.getString(R.string.cancel), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            })
                    .show();
        }
    }

    /***
     * Shows the service list, or a custom message when there are no services.
     */
    private void checkForServiceFound() {
        // Treats a null or empty list as "no services". A list holding only the null placeholder
        // counts as non-empty.
        if (mServiceInfoList == null || mServiceInfoList.isEmpty()) {
            mBinder.tvErrorServiceList.setVisibility(View.VISIBLE);
            mBinder.rvManageServices.setVisibility(View.GONE);
        } else {
            mBinder.rvManageServices.setVisibility(View.VISIBLE);
            mBinder.tvErrorServiceList.setVisibility(View.GONE);
        }
    }

    /***
     * This method is setting up RecyclerView For the service list
     */
    private void setUpRecyclerView() {
        // The adapter receives the fragment's own list instance, so list changes followed by
        // notify calls appear directly on screen.
        mAdapter = new ServiceListAdapter(mActivity, mServiceInfoList, this);
        mBinder.rvManageServices.setAdapter(mAdapter);
        mLayoutManager = new LinearLayoutManager(mActivity);
        mBinder.rvManageServices.setLayoutManager(mLayoutManager);
        mBinder.rvManageServices.setItemAnimator(new DefaultItemAnimator());

        mBinder.rvManageServices.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Records the first visible row on each scroll state change, for the scroll
                // restore after the next page loads.
                scrollPosition = mLayoutManager.findFirstVisibleItemPosition();
                if (!isLast && !isLoadingServiceList) {
                    // Fires when the last visible row is the last item. Example: with 10 items, a
                    // last visible index of 9 satisfies 9 >= 9 and loads the next page.
                    if ((mLayoutManager.findLastVisibleItemPosition()) >= mLayoutManager.getItemCount() - 1) {
                        // The null entry stands for the pending page; the success or error handler
                        // of the request removes it again.
                        mServiceInfoList.add(null);
                        mAdapter.notifyItemInserted(mServiceInfoList.size() - 1);
                        APIGetServiceList();

                    }
                }
            }
        });
    }

    @Override
    public void onSelected(int position) {
        FragmentViewService mViewService = new FragmentViewService();
        Bundle mBundle = new Bundle();
        // Passes the chosen ServiceInfo under the key "serviceModel" for the view screen to read.
        mBundle.putSerializable("serviceModel", mServiceInfoList.get(position));
        mViewService.setArguments(mBundle);
        pushFragment(mViewService);
    }

    /**
     * A new service may land anywhere in the server order, so the list restarts from the first
     * page.
     */
    @Override
    public void onServiceAdded(ServiceInfo mService) {
        // Clears and notifies before resetting the offset. The first-page request then rebuilds
        // the list, so the new service appears wherever the server orders it.
        mServiceInfoList.clear();
        if (mAdapter != null)
            mAdapter.notifyDataSetChanged();
        start = 0;
        APIGetServiceList();
    }

    @Override
    public void onDeleteClicked(int position) {
        showDeleteConfirmation(position);
    }

    /***
     * onEditClicked this action for prepare Add service screen as
     * modify mode.
     * @param position
     */
    @Override
    public void onEditClicked(int position) {
        FragmentAddEditService mAdd = new FragmentAddEditService();
        Bundle mArgs = new Bundle();
        mArgs.putSerializable("serviceModel", mServiceInfoList.get(position));
        // The index is passed along so the edit screen can return it through onEdited to update
        // the right row.
        mArgs.putInt("position", position);
        mAdd.setArguments(mArgs);
        mAdd.setOnServiceListActionListener(this);
        pushFragment(mAdd);
    }

    /***
     * onEdited
     * @param position index of service that are edited
     * @param mServiceInfo Update service Info
     */
    @Override
    public void onEdited(int position, ServiceInfo mServiceInfo) {
        // Replaces the row in place without a server reload; the index is the one sent in
        // onEditClicked's arguments.
        mServiceInfoList.set(position, mServiceInfo);
        mAdapter.notifyItemChanged(position);
    }

    /**
     * Builds a custom yes/no dialog; only the "yes" button goes on to call the delete request for
     * `position`.
     */
    void showDeleteConfirmation(final int position) {
        final Dialog dialogDeleteConfirmation = new Dialog(mContext, R.style.DialogAnimation);
        PopupAlertDoubleButtonBinding popupAlertDoubleButtonBinding = DataBindingUtil.inflate(
                getActivity().getLayoutInflater(), R.layout.popup_alert_double_button, null, false);
        dialogDeleteConfirmation.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // The window feature must be requested before setContentView below, because Android
        // rejects feature requests after content is added.
        dialogDeleteConfirmation.requestWindowFeature(dialogDeleteConfirmation.getWindow().FEATURE_NO_TITLE);
        dialogDeleteConfirmation.setContentView(popupAlertDoubleButtonBinding.getRoot());
        popupAlertDoubleButtonBinding.cvPopupMessage.setCardBackgroundColor(ContextCompat.getColor(mContext, R.color.appPink));
        popupAlertDoubleButtonBinding.tvTitlePopupMsg.setText(R.string.delete_service);
        popupAlertDoubleButtonBinding.tvDescPopupMsg.setTextColor(ContextCompat.getColor(mContext, R.color.white));
        popupAlertDoubleButtonBinding.tvDescPopupMsg.setText(R.string.delete_alert_msg_service);
        popupAlertDoubleButtonBinding.tvNagetiveButton.setText(R.string.no);
        popupAlertDoubleButtonBinding.tvPositiveButton.setText(R.string.yes);

        popupAlertDoubleButtonBinding.tvNagetiveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogDeleteConfirmation.dismiss();
            }
        });
        popupAlertDoubleButtonBinding.tvPositiveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dismisses before starting the request, so the progress dialog from the delete
                // call is not hidden behind this one.
                dialogDeleteConfirmation.dismiss();
                APIDeleteServiceInfo(position);
            }
        });
        dialogDeleteConfirmation.show();
    }
}

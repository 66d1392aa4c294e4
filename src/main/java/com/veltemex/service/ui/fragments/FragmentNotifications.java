/*
 * Shows the servicer's notifications as a list that loads ten at a time from the notification-list
 * endpoint and adds the next page when the user scrolls to the end. The scroll listener, the
 * request method and its two callbacks share start, isLast, isLoadingNotificationsList and a
 * trailing null entry that stands for a loading row while a page is being fetched. Tapping an item
 * opens a booking, order or earnings screen, or the subscription activity, depending on the
 * notification type. The clear-all menu item asks for confirmation, then calls the clear endpoint
 * and empties the list, and checkForNotificationsFound switches between the list and the empty
 * message.
 */
package com.veltemex.service.ui.fragments;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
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

import com.google.gson.Gson;
import com.veltemex.service.R;
import com.veltemex.service.adapters.NotificationListAdapter;
import com.veltemex.service.databinding.FragmentNotificationsBinding;
import com.veltemex.service.databinding.PopupAlertDoubleButtonBinding;
import com.veltemex.service.interfaces.onNotificationItemClickListener;
import com.veltemex.service.models.NotificationList;
import com.veltemex.service.models.NotificationListArray;
import com.veltemex.service.retrofit.JSONCallback;
import com.veltemex.service.retrofit.Retrofit;
import com.veltemex.service.ui.BaseFragment;
import com.veltemex.service.ui.activity.SubscriptionActivity;
import com.veltemex.service.utility.MessageDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

public class FragmentNotifications extends BaseFragment implements onNotificationItemClickListener {
    private FragmentNotificationsBinding mBinder;
    private ArrayList<NotificationList> mNotificationsList;
    private NotificationListAdapter mAdapter;
    private LinearLayoutManager mLayoutManager;
    /**
     * Offset of the next page to request; it grows by LIMIT only when the server reports more
     * pages, e.g. 0, then 10, then 20.
     */
    private int start = 0;
    /**
     * First visible row, recorded on every scroll state change and scrolled back to after a page
     * is appended so the list does not jump.
     */
    private int scrollPosition = 0;
    private final int LIMIT = 10;
    /**
     * Once true, the scroll listener stops asking for more pages.
     */
    private boolean isLast = false;
    /**
     * Guards against a second request starting while one page is still in flight.
     */
    private boolean isLoadingNotificationsList = false;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The binding is kept in a field, so when onCreateView runs again the existing list,
        // adapter and paging state are reused and the first page is not requested again.
        if (mBinder == null) {
            mBinder = DataBindingUtil.inflate(inflater, R.layout.fragment_notifications, container, false);
            mNotificationsList = new ArrayList<>();
            setUpRecyclerView();
            APIGetNotificationsList();
        }
        setupToolBarWithBackArrowBlack(mBinder.toolbarFragmentManageServices.toolbar);
        // The clear-all menu is offered only while the list has items; checkForNotificationsFound
        // updates it when a page arrives or the list is cleared.
        if (mNotificationsList.size()==0)
            setHasOptionsMenu(false);
        else
            setHasOptionsMenu(true);

        return mBinder.getRoot();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_clear_all, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_clear_all)
        {
            showAlert();
        }
        // Returns true for every item, so the event is treated as handled even for ids other than
        // clear-all.
        return true;
    }

    // api call for notification list
    private void APIGetNotificationsList() {
        // Set before the request is built so the scroll listener cannot start another one; it is
        // cleared in both callbacks and in the catch below.
        isLoadingNotificationsList = true;
        HashMap<String, String> loginParams = new HashMap<>();
        loginParams.put("start", String.valueOf(start));
        loginParams.put("limit", String.valueOf(LIMIT));
        try {
            Retrofit
                    .with(mContext)
                    .setAPI("servicer/getnotificationlist")
                    .setParameters(loginParams)
                    .setHeader(session.getToken())
                    .setCallBackListener(new JSONCallback(mContext, ((!showProgressBar().isShowing() && start == 0) ? showProgressBar() : null)) {
                        @Override
                        protected void onError(int i, String error) {
                            isLoadingNotificationsList = false;
                            // Removes the loading placeholder that the scroll listener appended;
                            // the emptiness check keeps get from being called with index -1. After
                            // removal the list size equals the removed index, which is why it is
                            // passed to notifyItemRemoved.
                            if (!mNotificationsList.isEmpty() && mNotificationsList.get(mNotificationsList.size() - 1) == null) {
                                mNotificationsList.remove(mNotificationsList.size() - 1);
                                mAdapter.notifyItemRemoved(mNotificationsList.size());
                            }
                            hideProgressBar();
                            showToastLong(error);
                            checkForNotificationsFound();
                        }

                        @Override
                        protected void onSuccess(int i, JSONObject jsonObject) {
                            isLoadingNotificationsList = false;
                            try {
                                // Rebuilds the list and adapter if either is missing, so the code
                                // below can add items and notify.
                                if (mNotificationsList == null)
                                    mNotificationsList = new ArrayList<>();
                                if (mAdapter == null || mBinder.rvNotifications.getAdapter() == null)
                                    setUpRecyclerView();

                                // The first page replaces whatever is in the list; later pages
                                // first drop the trailing null placeholder and then append.
                                if (start == 0) {
                                    hideProgressBar();
                                    mNotificationsList.clear();
                                } else if (mNotificationsList.get(mNotificationsList.size() - 1) == null) {
                                    mNotificationsList.remove(mNotificationsList.size() - 1);
                                    mAdapter.notifyItemRemoved(mNotificationsList.size());
                                }
                                // Only "N" (in any case) keeps paging going; any other value,
                                // including an absent key, marks the last page. Example: start 0
                                // with is_last "N" sets start to 10 for the next request.
                                if (jsonObject.optString("is_last").equalsIgnoreCase("N")) {
                                    isLast = false;
                                    start = start + LIMIT;
                                } else {
                                    isLast = true;
                                }

                                if (jsonObject.has("notification_list")) {
                                    // The whole response is parsed with Gson into
                                    // NotificationListArray, whose notification_list supplies the
                                    // new items.
                                    NotificationListArray notificationListArray = new Gson().fromJson(jsonObject.toString(), NotificationListArray.class);
                                    if (notificationListArray != null) {
                                        List<NotificationList> notificationLists = notificationListArray.getNotification_list();
                                        if (notificationLists != null && !notificationLists.isEmpty()) {
                                            mNotificationsList.addAll(notificationLists);
                                            // The whole adapter is refreshed, then the view
                                            // scrolls back to the row that was first visible when
                                            // the load began.
                                            mAdapter.notifyDataSetChanged();
                                            mLayoutManager.scrollToPositionWithOffset(scrollPosition, 0);
                                        }
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            // Runs even when parsing threw, so the empty message and menu stay in
                            // step with the list.
                            checkForNotificationsFound();
                        }
                    });
        } catch (Exception e) {
            // Reached when building or sending the request throws; the flag is reset and a dialog
            // offers to retry the same page with the unchanged start.
            isLoadingNotificationsList = false;
            checkForNotificationsFound();
            hideProgressBar();
            new MessageDialog(mContext).setMessage(e.getMessage()).setPositiveButton(getString(R.string.retry), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    APIGetNotificationsList();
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
     * Sends an empty parameter map; only the token header identifies whose notifications are
     * cleared.
     */
    private void APIClearAllNotifications() {
        HashMap<String, String> loginParams = new HashMap<>();
        try {
            Retrofit
                    .with(mContext)
                    .setAPI("servicer/clearallnotifications")
                    .setParameters(loginParams)
                    .setHeader(session.getToken())
                    .setCallBackListener(new JSONCallback(mContext, ((!showProgressBar().isShowing() && start == 0) ? showProgressBar() : null)) {
                        @Override
                        protected void onError(int i, String error) {
                            hideProgressBar();
                            showToastLong(error);
                        }

                        @Override
                        protected void onSuccess(int i, JSONObject jsonObject) {
                            hideProgressBar();
                            try {
                                // The list is emptied locally only when the response carries a
                                // message; the empty state and hidden menu then follow from
                                // checkForNotificationsFound.
                                if (jsonObject.has("message")) {
                                    showToastShort(jsonObject.optString("message"));
                                    mNotificationsList.clear();
                                    mAdapter.notifyDataSetChanged();
                                    checkForNotificationsFound();
                                }
                                else {
                                    showToastLong(jsonObject.optString("message"));
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
        } catch (Exception e) {
            hideProgressBar();
            new MessageDialog(mContext).setMessage(e.getMessage()).setPositiveButton(getString(R.string.retry), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    APIClearAllNotifications();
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
     * Shows the empty message and hides the clear-all menu when the list is null or empty;
     * otherwise shows the list and offers the menu.
     */
    private void checkForNotificationsFound() {
        if (mNotificationsList == null || mNotificationsList.isEmpty()) {
            mBinder.tvErrorNotifications.setVisibility(View.VISIBLE);
            mBinder.rvNotifications.setVisibility(View.GONE);
            setHasOptionsMenu(false);
        } else {
            mBinder.rvNotifications.setVisibility(View.VISIBLE);
            mBinder.tvErrorNotifications.setVisibility(View.GONE);
            setHasOptionsMenu(true);
        }
    }

    @Override
    public void onSelectItemClickListener(int position, NotificationList notification) {
        // The position is not used; routing depends only on the notification's type.
        redirectFromTypes(notification);
    }
    /**
     * Types are compared, ignoring case, with string resources; a type matching none of them does
     * nothing. Booking types pass the target id as "bookingId" and order types as "order_id", both
     * with is_from_push false, while the payment type opens the earnings screen without arguments.
     */
    private  void  redirectFromTypes(NotificationList notification)
    {
        BaseFragment mFragment;
        Bundle bundle = new Bundle();
        if (notification.getNotificationType().equalsIgnoreCase(getResources().getString(R.string.notification_booking_cancelled))
        ||  notification.getNotificationType().equalsIgnoreCase(getResources().getString(R.string.notification_booking_confirmed))
        ||  notification.getNotificationType().equalsIgnoreCase(getResources().getString(R.string.notification_booking_reschedule)))
        {
            mFragment = new FragmentViewBooking();
            bundle.putString("bookingId", notification.getTargetId());
            bundle.putBoolean("is_from_push", false);
            mFragment.setArguments(bundle);
            pushFragment(mFragment);
        }
        else if (notification.getNotificationType().equalsIgnoreCase(getResources().getString(R.string.notification_order_cancelled))
        ||  notification.getNotificationType().equalsIgnoreCase(getResources().getString(R.string.notification_order_confirmed)))
        {
            mFragment = new FragmentViewOrder();
            bundle.putString("order_id", notification.getTargetId());
            bundle.putBoolean("is_from_push", false);
            mFragment.setArguments(bundle);
            pushFragment(mFragment);
        }
        else if(notification.getNotificationType().equalsIgnoreCase(getResources().getString(R.string.notification_paymemt_confirmed)))
        {
            mFragment = new FragmentEarning();
            pushFragment(mFragment);
        }
        else if (notification.getNotificationType().equalsIgnoreCase(getResources().getString(R.string.notification_subscription_expiration)))
        {
            Intent intent=new Intent(getActivity(), SubscriptionActivity.class);
            startActivity(intent);
        }
    }

    private void setUpRecyclerView() {
        // The adapter is given mNotificationsList itself, so changes to the list followed by
        // notify calls are what update the screen; this fragment receives item clicks.
        mAdapter = new NotificationListAdapter(mActivity, mNotificationsList,this);
        mBinder.rvNotifications.setAdapter(mAdapter);
        mLayoutManager = new LinearLayoutManager(mActivity);
        mBinder.rvNotifications.setLayoutManager(mLayoutManager);
        mBinder.rvNotifications.setItemAnimator(new DefaultItemAnimator());

        mBinder.rvNotifications.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // On every scroll state change, when more pages remain and none is loading, and
                // the last visible row is the last item, a null loading row is appended and the
                // next page is requested. Example: 10 items with last visible position 9 meets 9
                // >= 10 - 1, so the page at start 10 is fetched.
                scrollPosition = mLayoutManager.findFirstVisibleItemPosition();
                if (!isLast && !isLoadingNotificationsList) {
                    if ((mLayoutManager.findLastVisibleItemPosition()
                            >= mLayoutManager.getItemCount() - 1)) {
                        mNotificationsList.add(null);
                        mAdapter.notifyItemInserted(mNotificationsList.size() - 1);
                        APIGetNotificationsList();
                    }
                }
            }
        });
    }
    /**
     * Confirmation dialog for clearing: the positive button sends the clear request and closes the
     * dialog, and the negative button only closes it.
     */
    private void showAlert() {
        final Dialog dialog = new Dialog(mActivity, R.style.DialogAnimation);
        PopupAlertDoubleButtonBinding binder = DataBindingUtil.
                inflate(mActivity.getLayoutInflater(), R.layout.popup_alert_double_button, null, false);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(binder.getRoot());
        binder.tvTitlePopupMsg.setText(R.string.message);
        binder.tvDescPopupMsg.setText(R.string.delete_alert_msg_notification);
        binder.tvPositiveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                APIClearAllNotifications();
                dialog.dismiss();
            }
        });
        binder.tvNagetiveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }
}

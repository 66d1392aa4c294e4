/*
 * Shows the home dashboard: four summary counters, a two-tab pager of bookings and orders, and a
 * toolbar menu. The binding is built once and reused. On each view creation the fragment first
 * paints the summary cached in the session, then requests a fresh one. The server response is
 * saved back into the session and redrawn, and it can raise a subscription dialog that leads
 * either to the subscription screen or to logout. Card taps and menu items open other screens
 * through pushFragment.
 */
package com.veltemex.service.ui.fragments;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.content.ContextCompat;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.veltemex.service.R;
import com.veltemex.service.adapters.ViewPagerAdapter;
import com.veltemex.service.databinding.FragmentHomeBinding;
import com.veltemex.service.databinding.PopupAlertDoubleButtonBinding;
import com.veltemex.service.databinding.PopupMessageBinding;
import com.veltemex.service.models.HomeSummaryModel;
import com.veltemex.service.retrofit.JSONCallback;
import com.veltemex.service.retrofit.Retrofit;
import com.veltemex.service.ui.BaseFragment;
import com.veltemex.service.ui.activity.LoginActivity;
import com.veltemex.service.ui.activity.SubscriptionActivity;
import com.veltemex.service.utility.MessageDialog;
import com.veltemex.service.utility.Validations;

import java.lang.reflect.Field;
import java.util.HashMap;

import org.json.JSONObject;

public class HomeFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Kept across view re-creation, so inflation, listener wiring and pager setup happen only once
     * per fragment instance.
     */
    private FragmentHomeBinding mBinder;
    /**
     * Read by onPrepareOptionsMenu to decide whether the calendar menu item is visible.
     */
    private boolean isHomeService = true;
    ViewPagerAdapter pagerAdapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The binding is reused when the fragment's view is rebuilt, so prepareUI runs only on the
        // first pass. The summary request below still runs every time.
        if (null == mBinder) {
            mBinder = DataBindingUtil.inflate(inflater, R.layout.fragment_home, container, false);
            prepareUI();
        }
        // Runs on every view creation, after prepareUI has shown the cached session summary, so
        // the cached counters stay on screen until this response replaces them.
        APIGetHomeSummary();
        setupToolBarWithmenu(mBinder.toolbarFragmentHome.toolbar);
        setHasOptionsMenu(true);
        return mBinder.getRoot();
    }

    /**
     * Posts an empty parameter map with the session token as header. On success it parses
     * "home_summary" into HomeSummaryModel, caches it in the session and redraws the counters.
     * Server errors only produce a toast.
     */
    private void APIGetHomeSummary() {
        HashMap<String, String> params = new HashMap<>();
        try {
            Retrofit.with(mActivity).setAPI("servicer/homesummery").setParameters(params).setHeader(session.getToken())
                    .setCallBackListener(new JSONCallback(mActivity, showProgressBar()) {
                        @Override
                        protected void onError(int statusCode, String response) {
                            hideProgressBar();
                            showToastLong(response);
                        }

                        @Override
                        protected void onSuccess(int statusCode, JSONObject response) {
                            hideProgressBar();
                            try {
                                if (response.has("home_summary")) {
                                    // Gson maps the "home_summary" object onto HomeSummaryModel.
                                    // Any exception thrown here or further down this block is
                                    // caught below and printed, so the counters keep their earlier
                                    // values.
                                    HomeSummaryModel mHomeSummaryModel = new Gson().fromJson(response.optJSONObject("home_summary").toString(), new TypeToken<HomeSummaryModel>() {
                                    }.getType());
                                    if (mHomeSummaryModel != null) {
                                        session.setHomeSummary(mHomeSummaryModel);
                                        // Stored straight from the raw JSON. org.json's optString
                                        // yields an empty string when "is_subscriptionCompleted"
                                        // is absent.
                                        session.storeDataByKey("is_subscription", response.optJSONObject("home_summary").optString("is_subscriptionCompleted"));
                                        // Read back from the session model just stored. When admin
                                        // verification is "N", is_free is not stored and no alert
                                        // appears. Example: verified "Y", is_free "N",
                                        // subscriptionCompleted "N" stores is_free "N" and shows
                                        // the subscription alert.
                                        if (!session.getHomeSummary().getIsAdminVerified().equalsIgnoreCase("N")) {
                                            if (session.getHomeSummary().getIsFree().equalsIgnoreCase("N")) {
                                                session.storeDataByKey("is_free", response.optJSONObject("home_summary").optString("is_free"));
                                            }
                                            // Both flags must be "N" (case-insensitive) for the
                                            // alert. A free account, or one whose subscription is
                                            // completed, skips it.
                                            if (session.getHomeSummary().getIsFree().equalsIgnoreCase("N") && session.getHomeSummary().getIsSubscriptionCompleted().equalsIgnoreCase("N")) {
                                                showAlert();
                                            }
                                        }
                                        showHomeSummary(mHomeSummaryModel);
                                    }
                                } else {
                                    // A response without "home_summary" is treated as a failure,
                                    // and its "message" text is shown instead.
                                    showToastLong(response.optString("message"));
                                }
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }


                        }
                    });
        } catch (Exception ex) {
            // Reached only when building or sending the request throws. The dialog lets the user
            // retry, which calls this method again, or cancel.
            hideProgressBar();
            new MessageDialog(mActivity).setMessage(ex.getMessage())
                    .setPositiveButton(getString(R.string.retry), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            APIGetHomeSummary();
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
     * Shows a non-cancellable dialog saying admin verification is pending. Its only button
     * dismisses the dialog and logs the user out.
     */
    private void adminVerificstionPopup() {
        final Dialog dialog = new Dialog(mActivity, R.style.DialogAnimation);
        PopupMessageBinding popupMessageBinding = DataBindingUtil.inflate(mActivity.getLayoutInflater(), R.layout.popup_message, null, false);
        // A transparent window background lets the card's own rounded shape and colour show. The
        // title feature must be removed before setContentView.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(popupMessageBinding.getRoot());
        dialog.setCancelable(false);
        popupMessageBinding.cvPopupMessage.setCardBackgroundColor(ContextCompat.getColor(mContext, R.color.appBlue));
        popupMessageBinding.tvTitlePopupMsg.setText(R.string.admin_verification);
        popupMessageBinding.tvDescPopupMsg.setText(R.string.amin_verification_msg);
        popupMessageBinding.tvOKPopupMsg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                APILogout();
            }
        });
        dialog.show();
    }

    /**
     * Calls the logout endpoint with the session token. Only a response whose "code" reads as
     * "200" clears the session and replaces the host activity with LoginActivity. Any other code
     * leaves the user signed in and shows nothing.
     */
    private void APILogout() {
        HashMap<String, String> params = new HashMap<>();
        try {
            Retrofit.with(getActivity())
                    .setAPI("servicer/logout")
                    .setParameters(params)
                    .setHeader(session.getToken())
                    .setCallBackListener(new JSONCallback(getActivity(), showProgressBar()) {

                        @Override
                        protected void onError(int statusCode, String response) {
                            hideProgressBar();
                            showToastLong(response);

                        }

                        @Override
                        protected void onSuccess(int statusCode, JSONObject response) {
                            hideProgressBar();
                            try {
                                // optString turns a numeric 200 into "200" as well, so either form
                                // matches.
                                if (response.optString("code").equals("200")) {
                                    session.clearSession();
                                    Intent i = new Intent(mActivity, LoginActivity.class);
                                    startActivity(i);
                                    // Finishing the host activity keeps the user from navigating
                                    // back into the signed-in screens.
                                    getActivity().finish();
                                }
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                        }
                    });
        } catch (Exception ex) {
            hideProgressBar();
            // Same retry or cancel pattern as the summary request. Retry re-invokes logout.
            new MessageDialog(getActivity()).setMessage(ex.getMessage())
                    .setPositiveButton(getString(R.string.retry), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            APILogout();
                        }
                    }).setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            }).show();

        }
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        MenuItem itemCalender = menu.findItem(R.id.menuCalender);
        // Because setHasOptionsMenu(true) is called, the menu from onCreateOptionsMenu exists
        // here, so findItem returns the calendar item.
        itemCalender.setVisible(isHomeService);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_home, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    /**
     * Notification and calendar items each push a new fragment. Any other item id is still
     * reported as handled, returning true, without doing anything.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        BaseFragment mFragment;
        if (item.getItemId() == R.id.menuNotification) {
            mFragment = new FragmentNotifications();

        } else if (item.getItemId() == R.id.menuCalender) {
            mFragment = new FragmentCalendar();

        } else {
            return true;
        }
        pushFragment(mFragment);
        return true;

    }

    /**
     * Runs once per binding. It fills the counters from the session cache before any network
     * result arrives, then builds the pager and makes the four summary cards clickable.
     */
    private void prepareUI() {
        showHomeSummary(session.getHomeSummary());
        setUpViewPager();
        mBinder.cvTodayBookingHome.setOnClickListener(this);
        mBinder.cvTodayOrdersHome.setOnClickListener(this);
        mBinder.cvTotalProductsHome.setOnClickListener(this);
        mBinder.cvTotalServicesHome.setOnClickListener(this);
    }

    private void setUpViewPager() {

        // Child fragment manager, so the booking and order pages belong to this fragment's
        // lifecycle.
        pagerAdapter = new ViewPagerAdapter(getActivity(), getChildFragmentManager());
        pagerAdapter.addFragment(new FragmentHomeBookings(), "Booking");
        pagerAdapter.addFragment(new FragmentHomeOrders(), "Order");
        // The tabs are linked to the pager before the adapter is set. The margin tweak runs after
        // both so the tab views exist.
        mBinder.tabsHome.setupWithViewPager(mBinder.vpHome);
        mBinder.vpHome.setAdapter(pagerAdapter);
        setupTabIndicatorWidth();
        mBinder.tabsHome.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Mirrors the tab selection onto the pager. The reverse direction comes from
                // setupWithViewPager.
                mBinder.vpHome.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * Treats the TabLayout's first child as the strip holding one view per tab. It gives each tab
     * a 100-pixel left and right margin (raw pixels, not dp), then re-lays out. If that child is
     * not a ViewGroup, nothing changes.
     */
    private void setupTabIndicatorWidth() {
        TabLayout tabsHome = mBinder.tabsHome;
        View tabStrip = tabsHome.getChildAt(0);
        if (tabStrip instanceof ViewGroup) {
            ViewGroup tabStripGroup = (ViewGroup) tabStrip;
            for (int i = 0; i < tabStripGroup.getChildCount(); i++) {
                View tabView = tabStripGroup.getChildAt(i);
                if (tabView.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
                    ((ViewGroup.MarginLayoutParams) tabView.getLayoutParams()).leftMargin = 100;
                    ((ViewGroup.MarginLayoutParams) tabView.getLayoutParams()).rightMargin = 100;
                }
            }
            mBinder.tabsHome.requestLayout();
        }
    }

    /**
     * Reads the "mTabStrip" field by reflection. getDeclaredField checks only the runtime class
     * itself. If the field is missing or unreadable, the error is printed and no tab is touched.
     */
    private void setUpIndicatorWidth(TabLayout tabLayout) {
        Class<?> tabLayoutClass = tabLayout.getClass();
        Field tabStrip = null;
        try {
            tabStrip = tabLayoutClass.getDeclaredField("mTabStrip");
            tabStrip.setAccessible(true);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }

        LinearLayout mTabStrip = null;
        try {
            if (tabStrip != null) {
                // Only reached when the field lookup succeeded; a failed lookup leaves mTabStrip
                // null and the loop below is skipped.
                mTabStrip = (LinearLayout) tabStrip.get(tabLayout);
            }
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }

        if (mTabStrip != null) {
            for (int i = 0; i < mTabStrip.getChildCount(); i++) {
                View tabView = mTabStrip.getChildAt(i);

                // set padding to 0 for wrapping indicator as title
                tabView.setPadding(0, 0, 0, 0);
                // setting custom margin between tabs

                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f);
                // Starts from weight 1, zero width and full height, so the tabs share width
                // evenly, then centres each one.
                layoutParams.gravity = Gravity.CENTER;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                    // On API 17 and above, margins and width are copied from the tab's second
                    // child, so the tab shrinks to that child's bounds. This overrides the zero
                    // width set above. It assumes each tab is a ViewGroup with at least two
                    // children.
                    layoutParams.setMarginStart(((ViewGroup) tabView).getChildAt(1).getLeft());
                    layoutParams.setMarginEnd(((ViewGroup) tabView).getChildAt(1).getRight());
                    layoutParams.width = ((ViewGroup) tabView).getChildAt(1).getWidth();

                }

                tabView.setLayoutParams(layoutParams);

                tabView.invalidate();
            }
        }
    }

    /**
     * Converts dp to pixels with the display density, truncating the result. Example: 3 dp at
     * density 1.5 gives 4.5, returned as 4.
     */
    public int dipToPixel(Context context, int dip) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dip, context.getResources().getDisplayMetrics());
    }

    /**
     * A null model leaves the counters unchanged. Any field that Validations.isEditTextEmpty
     * reports empty is shown as "0" instead of blank.
     */
    private void showHomeSummary(HomeSummaryModel mSummaryModel) {
        if (null != mSummaryModel) {
            mBinder.tvTotalProductsHome.setText(!Validations.isEditTextEmpty(mSummaryModel.getTotal_products()) ? mSummaryModel.getTotal_products() : "0");
            mBinder.tvTotalServicesHome.setText(!Validations.isEditTextEmpty(mSummaryModel.getTotal_services()) ? mSummaryModel.getTotal_services() : "0");
            mBinder.tvTodayBookingHome.setText(!Validations.isEditTextEmpty(mSummaryModel.getToday_bookings()) ? mSummaryModel.getToday_bookings() : "0");
            mBinder.tvTodayOrdersHome.setText(!Validations.isEditTextEmpty(mSummaryModel.getToday_orders()) ? mSummaryModel.getToday_orders() : "0");
        }
    }

    /**
     * Subscription-expiry dialog that cannot be dismissed by back or outside taps. The positive
     * button opens SubscriptionActivity with isFromApp true and dismisses the dialog.
     */
    private void showAlert() {
        final Dialog dialog = new Dialog(mActivity, R.style.DialogAnimation);
        PopupAlertDoubleButtonBinding popupMessageBinding = DataBindingUtil.inflate(mActivity.getLayoutInflater(), R.layout.popup_alert_double_button, null, false);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(popupMessageBinding.getRoot());
        dialog.setCancelable(false);

        popupMessageBinding.tvTitlePopupMsg.setText(R.string.subscription);
        popupMessageBinding.tvDescPopupMsg.setText(R.string.expire_msg);
        popupMessageBinding.tvPositiveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mActivity, SubscriptionActivity.class);
                intent.putExtra("isFromApp", true);
                startActivity(intent);

                dialog.dismiss();
            }
        });
        popupMessageBinding.tvNagetiveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This button does not dismiss the dialog. It stays up until a successful logout
                // finishes the activity; if logout fails it remains open.
                APILogout();
            }
        });


        dialog.show();
    }

    /**
     * Each summary card opens its matching management fragment. Ids not listed return without
     * pushing anything.
     */
    @Override
    public void onClick(View v) {
        BaseFragment baseFragment = null;
        switch (v.getId()) {
            case R.id.cvTodayBookingHome:

                baseFragment = new FragmentManageBookings();
                break;
            case R.id.cvTodayOrdersHome:

                baseFragment = new FragmentManageOrders();

                break;
            case R.id.cvTotalProductsHome:
                baseFragment = new FragmentManageProducts();

                break;
            case R.id.cvTotalServicesHome:
                baseFragment = new FragmentManageServices();

                break;
            default:
                return;
        }
        pushFragment(baseFragment);
    }
}

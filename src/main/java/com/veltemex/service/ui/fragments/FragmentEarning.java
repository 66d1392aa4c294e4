/*
 * Shows total, booking and order earnings fetched from the servicer/earning endpoint, above a
 * two-tab pager of earning listings. onCreateView inflates the binding and builds the pager once.
 * It then requests the totals on every call, so the numbers refresh each time the view is created.
 * The success callback reveals the main layout and writes each amount with the session's currency
 * symbol and two decimals.
 */
package com.veltemex.service.ui.fragments;

import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.veltemex.service.R;
import com.veltemex.service.adapters.ViewPagerAdapter;
import com.veltemex.service.databinding.FragmentEarningsBinding;
import com.veltemex.service.retrofit.JSONCallback;
import com.veltemex.service.retrofit.Retrofit;
import com.veltemex.service.ui.BaseFragment;
import com.veltemex.service.utility.MessageDialog;

import java.text.DecimalFormat;
import java.util.HashMap;

import org.json.JSONObject;

/**
 * Fragment showing total earnings with booking and order tabs
 */

public class FragmentEarning extends BaseFragment {
    /**
     * Reused across view recreation so that the pager and its child fragments are built only once.
     */
    private FragmentEarningsBinding mBinder;

    /**
     * Function to Get total earnings Information
     * servicer/earning
     */
    private void APIGetEarningInfo() {
        // The request sends no parameters; only the token header identifies whose earnings are
        // returned.
        HashMap<String, String> map = new HashMap<>();
        try {
            Retrofit.with(mContext)
                    .setAPI("servicer/earning")
                    .setParameters(map)
                    .setHeader(session.getToken())
                    .setCallBackListener(new JSONCallback(mContext, showProgressBar()) {
                        @Override
                        protected void onError(int code, String message) {
                            hideProgressBar();
                            showToastLong(message);
                        }

                        @Override
                        protected void onSuccess(int code, JSONObject resObj) {
                            hideProgressBar();
                            // The main layout is made visible only on a successful response, so an
                            // error leaves it as the layout defines it.
                            mBinder.llMain.setVisibility(View.VISIBLE);
                            try {
                                // A JSON null arrives from optString as the text "null", and that
                                // case is shown as 0.00. Otherwise the text is parsed as a double,
                                // so a total of 12.5 is shown as the currency symbol followed by
                                // "12.50".
                                if (resObj.optString("total").equals("null")) {
                                    DecimalFormat df = new DecimalFormat("0.00");
                                    mBinder.tvTotalEarning.setText(session.getDataByKey("currancy_symbol") + df.format(Double.parseDouble("0.00")));
                                } else {
                                    DecimalFormat df = new DecimalFormat("0.00");
                                    mBinder.tvTotalEarning.setText(session.getDataByKey("currancy_symbol") + df.format(Double.parseDouble(resObj.optString("total"))));
                                }

                                // Same rule as the total: a null booking amount is shown as 0.00.
                                if (resObj.optString("booking").equals("null")) {
                                    DecimalFormat df = new DecimalFormat("0.00");
                                    mBinder.tvTotalBookingEarning.setText(session.getDataByKey("currancy_symbol") + df.format(Double.parseDouble("0.00")));
                                } else {
                                    DecimalFormat df = new DecimalFormat("0.00");
                                    mBinder.tvTotalBookingEarning.setText(session.getDataByKey("currancy_symbol") + df.format(Double.parseDouble(resObj.optString("booking"))));
                                }

                                // Same rule again for the order amount.
                                if (resObj.optString("order").equals("null")) {
                                    DecimalFormat df = new DecimalFormat("0.00");
                                    mBinder.tvTotalOrderEarning.setText(session.getDataByKey("currancy_symbol") + df.format(Double.parseDouble("0.00")));
                                } else {
                                    DecimalFormat df = new DecimalFormat("0.00");
                                    mBinder.tvTotalOrderEarning.setText(session.getDataByKey("currancy_symbol") + df.format(Double.parseDouble(resObj.optString("order"))));
                                }

                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }
                    });
        } catch (Exception uee) {
            hideProgressBar();
            new MessageDialog(mContext)
                    .setMessage(uee.getMessage())
                    .setPositiveButton(getString(R.string.retry), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            // Retry sends the same request again with an empty parameter map.
                            APIGetEarningInfo();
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

    /*
     * Setup ViewPager in fragment to Add Tabs and Data to viewpager
     * */
    private void setUpViewPager() {
        ViewPagerAdapter adapter = new ViewPagerAdapter(getActivity(), getChildFragmentManager());
        // The first tab's listing gets no arguments, while the second gets isBooking set to false.
        // This difference between the two instances is the only one set here.
        adapter.addFragment(new FragmentEarningListing(), "Booking");
        FragmentEarningListing fragment = new FragmentEarningListing();
        Bundle bundle = new Bundle();
        bundle.putBoolean("isBooking", false);
        fragment.setArguments(bundle);
        adapter.addFragment(fragment, "Orders");
        // Links the tabs to the pager, whose adapter is set on the next line.
        mBinder.tabsHome.setupWithViewPager(mBinder.vpHome);
        mBinder.vpHome.setAdapter(adapter);
        mBinder.tabsHome.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Selecting a tab moves the pager to the page at the same position.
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

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (mBinder == null) {
            mBinder = DataBindingUtil.inflate(inflater, R.layout.fragment_earnings, container, false);
            setUpViewPager();
        }
        // This call is outside the null check, so it runs on every view creation even when the
        // binding is reused.
        APIGetEarningInfo();
        setupToolBarWithmenu(mBinder.toolbarEarning.toolbar);
        return mBinder.getRoot();
    }

}

/*
 * Loads one plan's details from servicer/subscriptiondetails, shows them, and after two taps
 * starts a billing subscription purchase whose token is then posted to servicer/subscribepackage.
 * onCreate starts billing setup and the detail request side by side. The request fills
 * subscriptionDetail, and showDetail derives endDate from startDate. Until that response has
 * arrived, both buttons do nothing. Subscribe only reveals the hidden payment fields, while
 * Continue launches the purchase, and onActivityResult hands activity results to mHelper first. A
 * successful record marks the session user as subscribed and replaces this screen with
 * PaymentCompletedActivity.
 */
package com.veltemex.service.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.google.gson.Gson;
import com.veltemex.service.R;
import com.veltemex.service.billing.IabHelper;
import com.veltemex.service.billing.IabResult;
import com.veltemex.service.databinding.ActivitySubscriptionDetailsBinding;
import com.veltemex.service.models.SubscriptionDetail;
import com.veltemex.service.models.UserInfo;
import com.veltemex.service.retrofit.JSONCallback;
import com.veltemex.service.retrofit.Retrofit;
import com.veltemex.service.ui.BaseActivity;
import com.veltemex.service.utility.MessageDialog;
import com.veltemex.service.utility.Validations;

import java.text.DecimalFormat;
import java.util.Calendar;
import java.util.HashMap;

import org.json.JSONObject;

/**
 * One plan ("subscription_id") with its price and duration. Subscribe shows the period, which
 * starts at the server time passed as "serverTime", and the auto-renew choice; the payment goes
 * through billing, and only a paid purchase is recorded with servicer/subscribepackage.
 */
public class SubscriptionDetailsActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Request code passed to launchSubscriptionPurchaseFlow; the result of that flow comes back to
     * onActivityResult carrying it.
     */
    private static final int RC_PURCHASE = 10001;
    private ActivitySubscriptionDetailsBinding mBinder;
    private IabHelper mHelper;
    private SubscriptionDetail subscriptionDetail;
    private String subscriptionId;
    /**
     * Both are in seconds since the epoch. startDate comes from the intent or, failing that, the
     * device clock; endDate is computed in showDetail and stays 0 until then.
     */
    private long startDate, endDate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinder = DataBindingUtil.setContentView(this, R.layout.activity_subscription_details);
        setupToolBarWithBackArrowBlack(mBinder.toolbarSubscriptionDetails.toolbar, "");
        subscriptionId = getIntent().getStringExtra("subscription_id");
        // Seconds, not milliseconds: the fallback divides the clock by 1000 so it matches the unit
        // that showDetail multiplies back by 1000.
        startDate = getIntent().getLongExtra("serverTime", System.currentTimeMillis() / 1000);
        mBinder.btnSubscribeDetail.setOnClickListener(this);
        mBinder.btnContinuePayment.setOnClickListener(this);
        // The payment fields start hidden and appear only after Subscribe is tapped.
        setPaymentVisibility(View.GONE);

        mHelper = new IabHelper(this, "");
        // Setup runs independently of the detail request below, which does not wait for it; a
        // failure only shows a toast.
        mHelper.startSetup(new IabHelper.OnIabSetupFinishedListener() {
            @Override
            public void onIabSetupFinished(IabResult result) {
                if (result.isFailure()) {
                    showToastLong(result.getMessage());
                }
            }
        });
        APISubscriptionDetails();
    }

    /**
     * Shows or hides the five views of the payment step together, so they never appear partly.
     */
    private void setPaymentVisibility(int visibility) {
        mBinder.tilStartTimeSubscriptionDetail.setVisibility(visibility);
        mBinder.tilEndTimeSubscriptionDetail.setVisibility(visibility);
        mBinder.tilAmountSubscriptionDetail.setVisibility(visibility);
        mBinder.chkAutoRenewSubscriptionDetail.setVisibility(visibility);
        mBinder.btnContinuePayment.setVisibility(visibility);
    }

    /**
     * Fetches the plan with the session token. On success subscriptionDetail is set and showDetail
     * fills the screen, which is what lets onClick act.
     */
    private void APISubscriptionDetails() {
        HashMap<String, String> params = new HashMap<>();
        params.put("plan_id", subscriptionId);
        try {
            Retrofit.with(this)
                    .setAPI("servicer/subscriptiondetails")
                    .setParameters(params)
                    .setHeader(session.getToken())
                    .setCallBackListener(new JSONCallback(this, showProgressBar()) {
                        @Override
                        protected void onError(int code, String message) {
                            hideProgressBar();
                            showToastLong(message);
                        }

                        @Override
                        protected void onSuccess(int code, JSONObject res) {
                            hideProgressBar();
                            // A response without subscription_detail leaves subscriptionDetail
                            // null, so the buttons keep doing nothing and only the server message
                            // is shown.
                            if (res.optJSONObject("subscription_detail") != null) {
                                subscriptionDetail = new Gson().fromJson(res.optJSONObject("subscription_detail").toString(), SubscriptionDetail.class);
                                showDetail();
                            } else {
                                showToastLong(res.optString("message"));
                            }
                        }
                    });
        } catch (Exception e) {
            // Reached when building or sending the request throws. Retry calls this method again
            // with the same plan_id; Cancel leaves the screen without details.
            hideProgressBar();
            new MessageDialog(this)
                    .setMessage(e.getMessage())
                    .setPositiveButton(getString(R.string.retry), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            APISubscriptionDetails();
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
     * The period runs for the plan's months from the start date; the price is shown as the plan
     * list shows it.
     */
    private void showDetail() {
        // Duration must be an integer string and amount a number: "3" and "12.5" give "3 Months"
        // and "£12.50", and trim lets " 3 " parse too.
        String duration = subscriptionDetail.getPlan_duration().trim();
        String price = "£" + new DecimalFormat("0.00").format(Double.parseDouble(subscriptionDetail.getPlan_amount()));
        mBinder.tvPlanTypeDetail.setText(subscriptionDetail.getPlan_type());
        mBinder.tvPlanPriceDetail.setText(price);
        // Only exactly "1" takes the singular, so "01" reads "01 Months".
        mBinder.tvPlanMonthsDetail.setText(duration + (duration.equals("1") ? " Month" : " Months"));

        Calendar calendar = Calendar.getInstance();
        // Converts seconds to milliseconds for Calendar; the result is divided back to seconds
        // below.
        calendar.setTimeInMillis(startDate * 1000);
        // Calendar.add moves by calendar months and clamps the day, so a start on day 31 plus one
        // month ends on day 30 when the next month has 30 days.
        calendar.add(Calendar.MONTH, Integer.parseInt(duration));
        endDate = calendar.getTimeInMillis() / 1000;
        mBinder.etStartTimeSubscriptionDetail.setText(Validations.getDateFromTimestamp(startDate, "dd MMM yyyy"));
        mBinder.etEndTimeSubscriptionDetail.setText(Validations.getDateFromTimestamp(endDate, "dd MMM yyyy"));
        mBinder.etAmountSubscriptionDetail.setText(price);
        // Presets the box from the plan; "y" also counts, and a null value leaves it unchecked
        // because equalsIgnoreCase is called on the literal.
        mBinder.chkAutoRenewSubscriptionDetail.setChecked("Y".equalsIgnoreCase(subscriptionDetail.getIs_plan_auto_renew()));
    }

    @Override
    public void onClick(View v) {
        // Until the details have loaded, both buttons do nothing.
        if (subscriptionDetail == null)
            return;
        switch (v.getId()) {
            case R.id.btnSubscribeDetail:
                setPaymentVisibility(View.VISIBLE);
                break;
            case R.id.btnContinuePayment:
                // The plan_id is used as the billing product id. The listener receives the
                // purchase token needed by the record call below.
                mHelper.launchSubscriptionPurchaseFlow(this, subscriptionDetail.getPlan_id(), RC_PURCHASE, new IabHelper.OnIabPurchaseFinishedListener() {
                    @Override
                    public void onIabPurchaseFinished(IabResult result, String purchaseToken) {
                        if (result.isSuccess()) {
                            // Only a successful purchase is recorded, with its token sent as
                            // purchase_token.
                            APISubscribePackage(purchaseToken);
                        } else {
                            // Unpaid: the plan is not recorded.
                            new MessageDialog(SubscriptionDetailsActivity.this)
                                    .setMessage(getString(R.string.payment_not_completed) + " " + result.getMessage())
                                    .setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    }).show();
                        }
                    }
                });
                break;
        }
    }

    /**
     * Records the paid plan. Values are read at call time, so the auto-renew box reflects the
     * user's last change, and start and end go as strings of seconds.
     */
    private void APISubscribePackage(final String purchaseToken) {
        HashMap<String, String> params = new HashMap<>();
        params.put("plan_id", subscriptionDetail.getPlan_id());
        params.put("amount", subscriptionDetail.getPlan_amount());
        params.put("plan_start_date", String.valueOf(startDate));
        params.put("plan_end_date", String.valueOf(endDate));
        params.put("is_plan_auto_renew", mBinder.chkAutoRenewSubscriptionDetail.isChecked() ? "Y" : "N");
        params.put("purchase_token", purchaseToken);
        try {
            Retrofit.with(this)
                    .setAPI("servicer/subscribepackage")
                    .setParameters(params)
                    .setHeader(session.getToken())
                    .setCallBackListener(new JSONCallback(this, showProgressBar()) {
                        @Override
                        protected void onError(int code, String message) {
                            hideProgressBar();
                            showToastLong(message);
                        }

                        @Override
                        protected void onSuccess(int code, JSONObject res) {
                            hideProgressBar();
                            // The code field must read "200"; optString turns both the string and
                            // the number 200 into that. Anything else shows the message and leaves
                            // the session unchanged.
                            if (!res.optString("code").equals("200")) {
                                showToastLong(res.optString("message"));
                                return;
                            }
                            // Prefers the user_info the server returns and falls back to the
                            // stored session user. Either way, both subscription flags are then
                            // forced to "Y".
                            UserInfo user = res.optJSONObject("user_info") != null
                                    ? new Gson().fromJson(res.optJSONObject("user_info").toString(), UserInfo.class)
                                    : session.getUser();
                            user.setIsSubscriptionCompleted("Y");
                            user.setIsSubscribe("Y");
                            session.setUser(user);
                            // The flag is stored separately under is_subscription as well as
                            // inside the saved user.
                            session.storeDataByKey("is_subscription", "Y");
                            startActivity(new Intent(SubscriptionDetailsActivity.this, PaymentCompletedActivity.class));
                            // finish removes this screen, so back from the completion page does
                            // not return to payment.
                            finish();
                        }
                    });
        } catch (Exception e) {
            // Retry resends with the same purchaseToken, so the record can be tried again without
            // a new purchase.
            hideProgressBar();
            new MessageDialog(this)
                    .setMessage(e.getMessage())
                    .setPositiveButton(getString(R.string.retry), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            APISubscribePackage(purchaseToken);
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
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Billing results go to mHelper first; only results it does not claim reach the default
        // handling.
        if (!mHelper.handleActivityResult(requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mHelper.dispose();
    }
}

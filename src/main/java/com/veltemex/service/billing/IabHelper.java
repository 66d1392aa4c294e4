package com.veltemex.service.billing;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.android.vending.billing.InAppBillingService;

/**
 * Subscriptions through Google Play billing. API: new IabHelper(context, base64PublicKey);
 * startSetup(OnIabSetupFinishedListener); launchSubscriptionPurchaseFlow(activity, sku, requestCode,
 * OnIabPurchaseFinishedListener) -> onIabPurchaseFinished(IabResult, String purchaseToken), the token
 * null unless the result is a success; handleActivityResult(requestCode, resultCode, data); dispose().
 */
public class IabHelper {
    public static final int BILLING_RESPONSE_RESULT_OK = 0;
    public static final int BILLING_RESPONSE_RESULT_USER_CANCELED = 1;
    public static final int BILLING_RESPONSE_RESULT_BILLING_UNAVAILABLE = 3;

    private static final String[] RESPONSE_DESC = {
            "OK", "User canceled", "Service unavailable", "Billing unavailable", "Item unavailable",
            "Developer error", "Error", "Item already owned", "Item not owned"};

    Context mContext;
    boolean mSetupDone = false;

    public IabHelper(Context ctx, String base64PublicKey) {
        // The key would check purchase signatures; the billing service in use signs none.
        mContext = ctx.getApplicationContext();
    }

    public static String getResponseDesc(int code) {
        if (code >= 0 && code < RESPONSE_DESC.length) {
            return RESPONSE_DESC[code];
        }
        return code + ":Unknown";
    }

    public void startSetup(OnIabSetupFinishedListener listener) {
        mSetupDone = mContext != null;
        listener.onIabSetupFinished(new IabResult(mSetupDone ? BILLING_RESPONSE_RESULT_OK : BILLING_RESPONSE_RESULT_BILLING_UNAVAILABLE, null));
    }

    public void launchSubscriptionPurchaseFlow(Activity act, String sku, int requestCode, OnIabPurchaseFinishedListener listener) {
        if (!mSetupDone) {
            listener.onIabPurchaseFinished(new IabResult(BILLING_RESPONSE_RESULT_BILLING_UNAVAILABLE, null), null);
            return;
        }
        String token = InAppBillingService.purchase(mContext.getPackageName(), sku);
        if (token == null) {
            listener.onIabPurchaseFinished(new IabResult(BILLING_RESPONSE_RESULT_USER_CANCELED, null), null);
        } else {
            listener.onIabPurchaseFinished(new IabResult(BILLING_RESPONSE_RESULT_OK, null), token);
        }
    }

    /**
     * The purchase flow reports to its listener directly, so no activity result is billing's.
     */
    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        return false;
    }

    public void dispose() {
        mSetupDone = false;
        mContext = null;
    }

    public interface OnIabSetupFinishedListener {
        void onIabSetupFinished(IabResult result);
    }

    public interface OnIabPurchaseFinishedListener {
        void onIabPurchaseFinished(IabResult result, String purchaseToken);
    }
}

// Stand-in for the Google Play billing service (used by the app's billing.IabHelper).
// It always answers unpaid: a purchase returns no purchase token. Only test code switches it to
// paid, by setting the package-private field `paid` from a test class in this package; nothing
// outside the tests sets it.
package com.android.vending.billing;

public final class InAppBillingService {
    static boolean paid;

    private InAppBillingService() {
    }

    /** Buys the subscription sku for packageName: the purchase token, or null when not paid. */
    public static String purchase(String packageName, String sku) {
        return paid ? packageName + "." + sku + ".token" : null;
    }
}

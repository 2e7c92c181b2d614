// Stand-in for RevenueCat (purchases): the real SDK talks to RevenueCat's servers and Google Play billing, neither of
// which is reachable here. Billing answers unpaid: no offerings can be fetched, a purchase fails with a store
// problem, and restoring finds no active entitlement. Callbacks run on the main thread.
package com.revenuecat.purchases;

import android.os.Handler;
import android.os.Looper;

import com.revenuecat.purchases.interfaces.PurchaseCallback;
import com.revenuecat.purchases.interfaces.ReceiveCustomerInfoCallback;
import com.revenuecat.purchases.interfaces.ReceiveOfferingsCallback;

public final class Purchases {
    private static final Purchases INSTANCE = new Purchases();

    private final Handler main = new Handler(Looper.getMainLooper());

    private Purchases() {}

    public static Purchases getSharedInstance() {
        return INSTANCE;
    }

    public void getOfferings(ReceiveOfferingsCallback callback) {
        main.post(() -> callback.onError(new PurchasesError(PurchasesErrorCode.StoreProblemError,
                "The store is not available on this device.")));
    }

    public void purchase(PurchaseParams params, PurchaseCallback callback) {
        main.post(() -> callback.onError(new PurchasesError(PurchasesErrorCode.StoreProblemError,
                "The store is not available on this device."), false));
    }

    public void restorePurchases(ReceiveCustomerInfoCallback callback) {
        main.post(() -> callback.onReceived(new CustomerInfo(new EntitlementInfos())));
    }
}

// Stand-in for RevenueCat (purchases): PurchaseParams.
package com.revenuecat.purchases;

import android.app.Activity;

public final class PurchaseParams {
    private final Activity activity;
    private final Package packageToPurchase;

    private PurchaseParams(Builder b) {
        activity = b.activity;
        packageToPurchase = b.packageToPurchase;
    }

    public static final class Builder {
        private final Activity activity;
        private final Package packageToPurchase;

        public Builder(Activity activity, Package packageToPurchase) {
            this.activity = activity;
            this.packageToPurchase = packageToPurchase;
        }

        public PurchaseParams build() { return new PurchaseParams(this); }
    }
}

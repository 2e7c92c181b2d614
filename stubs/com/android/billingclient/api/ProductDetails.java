// Stand-in for Google Play Billing (billing): ProductDetails, as RevenueCat's GoogleStoreProduct hands it out.
package com.android.billingclient.api;

public abstract class ProductDetails {
    public abstract String getName();

    public abstract String getProductId();
}

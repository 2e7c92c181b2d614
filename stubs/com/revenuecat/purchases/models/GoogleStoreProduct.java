// Stand-in for RevenueCat (purchases): GoogleStoreProduct, a Play product with its billing ProductDetails.
package com.revenuecat.purchases.models;

import com.android.billingclient.api.ProductDetails;

public abstract class GoogleStoreProduct implements StoreProduct {
    public abstract ProductDetails getProductDetails();
}

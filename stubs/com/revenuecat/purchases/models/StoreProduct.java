// Stand-in for RevenueCat (purchases): StoreProduct.
package com.revenuecat.purchases.models;

public interface StoreProduct {
    String getId();

    Price getPrice();

    Period getPeriod();

    SubscriptionOptions getSubscriptionOptions();
}

// Stand-in for RevenueCat (purchases): one subscription option of a product.
package com.revenuecat.purchases.models;

public interface SubscriptionOption {
    PricingPhase getFreePhase();
}

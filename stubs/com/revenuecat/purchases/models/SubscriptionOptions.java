// Stand-in for RevenueCat (purchases): the subscription options of a product.
package com.revenuecat.purchases.models;

public final class SubscriptionOptions {
    private final SubscriptionOption freeTrial;

    public SubscriptionOptions(SubscriptionOption freeTrial) {
        this.freeTrial = freeTrial;
    }

    public SubscriptionOption getFreeTrial() { return freeTrial; }
}

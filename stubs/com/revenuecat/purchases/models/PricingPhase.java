// Stand-in for RevenueCat (purchases): a pricing phase of a subscription option.
package com.revenuecat.purchases.models;

public final class PricingPhase {
    private final Period billingPeriod;

    public PricingPhase(Period billingPeriod) {
        this.billingPeriod = billingPeriod;
    }

    public Period getBillingPeriod() { return billingPeriod; }
}

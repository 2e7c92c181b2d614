// Stand-in for RevenueCat (purchases): StoreTransaction.
package com.revenuecat.purchases.models;

public final class StoreTransaction {
    private final String orderId;

    public StoreTransaction(String orderId) {
        this.orderId = orderId;
    }

    public String getOrderId() { return orderId; }
}

// Stand-in for RevenueCat (purchases): CustomerInfo.
package com.revenuecat.purchases;

public final class CustomerInfo {
    private final EntitlementInfos entitlements;

    public CustomerInfo(EntitlementInfos entitlements) {
        this.entitlements = entitlements;
    }

    public EntitlementInfos getEntitlements() { return entitlements; }

    @Override
    public String toString() { return "CustomerInfo(entitlements=" + entitlements + ")"; }
}

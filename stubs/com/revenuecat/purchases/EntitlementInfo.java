// Stand-in for RevenueCat (purchases): EntitlementInfo.
package com.revenuecat.purchases;

public final class EntitlementInfo {
    private final String identifier;
    private final boolean active;

    public EntitlementInfo(String identifier, boolean active) {
        this.identifier = identifier;
        this.active = active;
    }

    public String getIdentifier() { return identifier; }

    public boolean isActive() { return active; }
}

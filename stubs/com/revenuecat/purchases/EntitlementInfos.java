// Stand-in for RevenueCat (purchases): EntitlementInfos, the entitlements by identifier.
package com.revenuecat.purchases;

import java.util.HashMap;
import java.util.Map;

public final class EntitlementInfos {
    private final Map<String, EntitlementInfo> all = new HashMap<>();

    public Map<String, EntitlementInfo> getAll() { return all; }

    public EntitlementInfo get(String identifier) { return all.get(identifier); }

    @Override
    public String toString() { return "EntitlementInfos(all=" + all + ")"; }
}

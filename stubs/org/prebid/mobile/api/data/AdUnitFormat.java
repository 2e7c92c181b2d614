// Stand-in for the Prebid Mobile SDK (not served): AdUnitFormat.
package org.prebid.mobile.api.data;

public enum AdUnitFormat { BANNER, VIDEO }

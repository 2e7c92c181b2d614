// Stand-in for Google Mobile Ads (play-services-ads, not served): AdapterStatus.
package com.google.android.gms.ads.initialization;

public interface AdapterStatus {
    String getDescription();
}

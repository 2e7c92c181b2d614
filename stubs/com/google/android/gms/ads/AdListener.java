// Stand-in for Google Mobile Ads (play-services-ads, not served): AdListener, with the callbacks of the old (<= 19)
// and the new (>= 20) API. A failed load calls onAdFailedToLoad(LoadAdError), whose default passes the code on to the
// old onAdFailedToLoad(int).
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdClicked() {}

    public void onAdClosed() {}

    public void onAdFailedToLoad(LoadAdError error) {
        onAdFailedToLoad(error.getCode());
    }

    public void onAdFailedToLoad(int errorCode) {}

    public void onAdImpression() {}

    public void onAdLeftApplication() {}

    public void onAdLoaded() {}

    public void onAdOpened() {}
}

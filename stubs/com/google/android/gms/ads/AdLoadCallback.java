// Stand-in for Google Mobile Ads (play-services-ads, not served): AdLoadCallback, the base of the load callbacks.
package com.google.android.gms.ads;

public abstract class AdLoadCallback<AdT> {
    public void onAdLoaded(AdT ad) {}

    public void onAdFailedToLoad(LoadAdError error) {}

    /** Delivers the no-fill result that every load gets here. */
    public static void failLater(final AdLoadCallback<?> callback) {
        if (callback != null) {
            LoadAdError.post(() -> callback.onAdFailedToLoad(LoadAdError.noFill()));
        }
    }
}

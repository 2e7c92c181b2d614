// Stand-in for Google Mobile Ads (play-services-ads, not served): AdLoader for native ads. No ad fills: loadAd calls
// the AdListener's failure callback.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;

public class AdLoader {
    private final AdListener adListener;

    AdLoader(Builder b) {
        adListener = b.adListener;
    }

    /**
     * Always false here, even between loadAd and its callback.
     */
    public boolean isLoading() { return false; }

    /**
     * Every load fails: a no-fill error is posted to the AdListener, if one is set. The native-ad
     * listener is never called.
     */
    public void loadAd(AdRequest request) {
        final AdListener listener = adListener;
        if (listener != null) {
            LoadAdError.post(() -> listener.onAdFailedToLoad(LoadAdError.noFill()));
        }
    }

    public void loadAds(AdRequest request, int maxNumberOfAds) {
        loadAd(request);
    }

    public static class Builder {
        private final Context context;
        private final String adUnitId;
        AdListener adListener;
        NativeAd.OnNativeAdLoadedListener nativeAdLoadedListener;
        NativeAdOptions nativeAdOptions;

        public Builder(Context context, String adUnitId) {
            this.context = context;
            this.adUnitId = adUnitId;
        }

        public Builder forNativeAd(NativeAd.OnNativeAdLoadedListener listener) { nativeAdLoadedListener = listener; return this; }

        public Builder withAdListener(AdListener listener) { adListener = listener; return this; }

        public Builder withNativeAdOptions(NativeAdOptions options) { nativeAdOptions = options; return this; }

        public AdLoader build() { return new AdLoader(this); }
    }
}

// Stand-in for the AppLovin MAX SDK: MaxInterstitialAd, which never fills (loadAd ends in onAdLoadFailed, isReady
// stays false).
package com.applovin.mediation.ads;

import android.app.Activity;

import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxLoads;

public class MaxInterstitialAd {
    private final String adUnitId;
    private MaxAdListener listener;

    public MaxInterstitialAd(String adUnitId, Activity activity) {
        this.adUnitId = adUnitId;
    }

    public String getAdUnitId() { return adUnitId; }

    public void setListener(MaxAdListener l) { listener = l; }

    public void loadAd() { MaxLoads.failLater(listener, adUnitId); }

    public boolean isReady() { return false; }

    public void showAd() {}

    public void destroy() { listener = null; }
}

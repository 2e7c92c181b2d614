// Stand-in for the AppLovin MAX SDK: MaxAdView, a banner that never fills (loadAd ends in onAdLoadFailed).
package com.applovin.mediation.ads;

import android.content.Context;
import android.widget.RelativeLayout;

import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxLoads;

public class MaxAdView extends RelativeLayout {
    private final String adUnitId;
    private final MaxAdFormat adFormat;
    private MaxAdViewAdListener listener;

    public MaxAdView(String adUnitId, MaxAdFormat adFormat, Context context) {
        super(context);
        this.adUnitId = adUnitId;
        this.adFormat = adFormat;
    }

    public String getAdUnitId() { return adUnitId; }

    public MaxAdFormat getAdFormat() { return adFormat; }

    public void setListener(MaxAdViewAdListener l) { listener = l; }

    /**
     * Unlike the AppLovin SDK, which requests an ad, loading here always ends in onAdLoadFailed
     * with NO_FILL.
     */
    public void loadAd() { MaxLoads.failLater(listener, adUnitId); }

    public void destroy() { listener = null; }
}

package com.lorneto.android.videoplayer;

import android.content.Context;

/**
 * The player library's settings: the fallback interstitial's ad unit, the hashed advertising id
 * that ad requests carry as ppid, and whether IMA's own player plays the ads.
 */
public class MynetVideoPlayerManagerInternal {

    private final Context context;
    private String interstitialAdUnitId;
    private volatile String advertisingId;
    private boolean useDefaultImaPlayer;

    MynetVideoPlayerManagerInternal(Context context) {
        this.context = context.getApplicationContext();
    }

    public String getInterstitialAdUnitId() {
        return interstitialAdUnitId;
    }

    public void setInterstitialAdUnitId(String interstitialAdUnitId) {
        this.interstitialAdUnitId = interstitialAdUnitId;
    }

    /**
     * Null until FetchAdvertisingIdTask has found it.
     */
    public String getAdvertisingId() {
        return advertisingId;
    }

    void setAdvertisingId(String advertisingId) {
        this.advertisingId = advertisingId;
    }

    public boolean useDefaultImaPlayer() {
        return useDefaultImaPlayer;
    }

    public void setUseDefaultImaPlayer(boolean useDefaultImaPlayer) {
        this.useDefaultImaPlayer = useDefaultImaPlayer;
    }
}

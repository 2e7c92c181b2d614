/*
 * Singleton facade that forwards interstitial-ad lifecycle calls to AdManagerInterstitialDFP. Each
 * call is skipped when Consts.isAdActive is false, except the two rewarded-ad methods, which
 * always forward.
 */
package com.lorneto.android.mynetapp.admanagers;

import android.app.Activity;
import android.content.Context;

import com.lorneto.android.mynetapp.tools.Consts;

public class AdManagerInterstitial {
    private static AdManagerInterstitial ourInstance = null;

    private AdManagerInterstitial() {
    }

    /**
     * Created lazily on the first call.
     */
    public static AdManagerInterstitial getInstance() {
        if (ourInstance == null) {
            ourInstance = new AdManagerInterstitial();
        }
        return ourInstance;
    }

    /**
     * Setup reaches the underlying manager only while ads are active.
     */
    public void setup(Context mContext) {
        if (Consts.isAdActive)
            AdManagerInterstitialDFP.getInstance().setup();
    }

    public void clearAdManager() {
        if (Consts.isAdActive)
            AdManagerInterstitialDFP.getInstance().clearAdManager();
    }

    public void handleUserScreenTransition(Activity mActivity, String tabName) {
        if (Consts.isAdActive)
            AdManagerInterstitialDFP.getInstance().handleUserScreenTransition(mActivity, tabName);
    }

    public void onAppBecameForeground() {
        if (Consts.isAdActive)
            AdManagerInterstitialDFP.getInstance().onAppBecameForeground();
    }

    public void onAppBecameBackground() {
        if (Consts.isAdActive)
            AdManagerInterstitialDFP.getInstance().onAppBecameBackground();
    }

    /**
     * Forwards without the isAdActive check, so the promote time is saved even when ads are off.
     */
    public void saveRewardedAdsPromoteTime() {
        AdManagerInterstitialDFP.getInstance().saveRewardedAdsPromoteTime();
    }

    /**
     * Also ungated: the expiry answer comes from the underlying manager whatever Consts.isAdActive
     * holds.
     */
    public boolean isRewardedAdExpired() {
        return AdManagerInterstitialDFP.getInstance().isRewardedAdExpired();
    }

    public void handleDetailPageTransition(Activity mActivity) {
        if (Consts.isAdActive)
            AdManagerInterstitialDFP.getInstance().handleDetailPageTransition(mActivity);
    }
}

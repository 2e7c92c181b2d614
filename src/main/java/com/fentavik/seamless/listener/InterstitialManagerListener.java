package com.fentavik.seamless.listener;

/**
 * Callbacks of an InterstitialManager; the interstitial is the network's ad object.
 */
public interface InterstitialManagerListener {
    void onInterstitialLoad(Object interstitial, boolean isReady);

    void onInterstitialFailed(String error);

    void onInterstitialClicked(Object interstitial, String clickUrl);

    void onInterstitialDismissed(Object interstitial);
}

package com.fentavik.seamless.listener;

import android.widget.FrameLayout;

import com.fentavik.seamless.mopub.mobileads.MoPubView;

/**
 * Callbacks of a BannerManager: one of load or failure per request, and clicks.
 */
public interface BannerManagerListener {
    void onBannerLoad(FrameLayout bannerView);

    void onBannerFailed(FrameLayout bannerView, String error);

    void onBannerClicked(MoPubView view, String clickUrl);
}

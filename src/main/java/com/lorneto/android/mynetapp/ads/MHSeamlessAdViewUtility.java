package com.lorneto.android.mynetapp.ads;

import android.view.View;
import android.view.ViewGroup;

import com.fentavik.seamless.mopub.mobileads.MoPubView;

/**
 * Helpers for the banners that the seamless BannerManager hands back inside a FrameLayout.
 */
public class MHSeamlessAdViewUtility {

    /**
     * Sets auto-refresh on every MoPubView inside the banner's layout.
     */
    public static void setBannerAutorefreshEnabled(boolean enabled, View bannerLayout) {
        if (bannerLayout instanceof MoPubView) {
            ((MoPubView) bannerLayout).setAutorefreshEnabled(enabled);
        } else if (bannerLayout instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) bannerLayout;
            for (int i = 0; i < group.getChildCount(); i++) {
                setBannerAutorefreshEnabled(enabled, group.getChildAt(i));
            }
        }
    }
}

// Stand-in for the vendored MoPub SDK's banner view (com.fentavik.seamless.mopub.mobileads.MoPubView):
// an ad never fills, so loadAd reports NETWORK_NO_FILL to the listener on the main thread.
package com.fentavik.seamless.mopub.mobileads;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * setAutorefreshEnabled does nothing in this stub, unlike MoPub, whose banner reloads on a timer
 * while refresh is on. Here an ad is only requested by loadAd.
 */
public class MoPubView extends FrameLayout {

    public interface BannerAdListener {
        void onBannerLoaded(MoPubView banner);

        void onBannerFailed(MoPubView banner, MoPubErrorCode errorCode);

        void onBannerClicked(MoPubView banner);

        void onBannerExpanded(MoPubView banner);

        void onBannerCollapsed(MoPubView banner);
    }

    private BannerAdListener bannerAdListener;
    private String adUnitId;
    private String keywords;
    private boolean destroyed;

    public MoPubView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setKeywords(String keywords) {
        this.keywords = keywords;
    }

    public void setBannerAdListener(BannerAdListener listener) {
        this.bannerAdListener = listener;
    }

    public void setAutorefreshEnabled(boolean enabled) {
    }

    public String getResponseString() {
        return null;
    }

    public void loadAd() {
        post(new Runnable() {
            @Override
            public void run() {
                if (!destroyed && bannerAdListener != null) {
                    bannerAdListener.onBannerFailed(MoPubView.this, MoPubErrorCode.NETWORK_NO_FILL);
                }
            }
        });
    }

    public void destroy() {
        destroyed = true;
        bannerAdListener = null;
        removeAllViews();
    }
}

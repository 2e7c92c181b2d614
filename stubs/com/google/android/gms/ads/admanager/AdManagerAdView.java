// Stand-in for Google Mobile Ads (play-services-ads, not served): AdManagerAdView, a banner that never fills.
package com.google.android.gms.ads.admanager;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.BaseAdView;

public final class AdManagerAdView extends BaseAdView {
    private AdSize[] adSizes;

    public AdManagerAdView(Context context) {
        super(context);
    }

    public AdManagerAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AdManagerAdView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public AdSize[] getAdSizes() { return adSizes; }

    /**
     * Empty or null sizes leave the ad size null, where the real view throws
     * IllegalArgumentException.
     */
    public void setAdSizes(AdSize... sizes) {
        adSizes = sizes;
        setAdSize(sizes != null && sizes.length > 0 ? sizes[0] : null);
    }
}

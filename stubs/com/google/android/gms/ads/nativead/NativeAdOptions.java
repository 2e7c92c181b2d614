// Stand-in for Google Mobile Ads (play-services-ads, not served): NativeAdOptions.
package com.google.android.gms.ads.nativead;

/**
 * Holds only the AdChoices placement, which defaults to top right, and the custom-mute flag; the
 * real class also carries video options.
 */
public final class NativeAdOptions {
    public static final int ADCHOICES_TOP_LEFT = 0;
    public static final int ADCHOICES_TOP_RIGHT = 1;
    public static final int ADCHOICES_BOTTOM_RIGHT = 2;
    public static final int ADCHOICES_BOTTOM_LEFT = 3;

    private final int adChoicesPlacement;
    private final boolean customMuteThisAdRequested;

    private NativeAdOptions(Builder b) {
        adChoicesPlacement = b.adChoicesPlacement;
        customMuteThisAdRequested = b.customMuteThisAd;
    }

    public int getAdChoicesPlacement() { return adChoicesPlacement; }

    public boolean isCustomMuteThisAdRequested() { return customMuteThisAdRequested; }

    public static final class Builder {
        int adChoicesPlacement = ADCHOICES_TOP_RIGHT;
        boolean customMuteThisAd;

        public Builder setAdChoicesPlacement(int placement) { adChoicesPlacement = placement; return this; }

        public Builder setRequestCustomMuteThisAd(boolean request) { customMuteThisAd = request; return this; }

        public NativeAdOptions build() { return new NativeAdOptions(this); }
    }
}

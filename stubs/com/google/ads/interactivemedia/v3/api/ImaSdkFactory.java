// Stand-in for the IMA SDK: ImaSdkFactory.
package com.google.ads.interactivemedia.v3.api;

import android.content.Context;

public class ImaSdkFactory {
    private static final ImaSdkFactory INSTANCE = new ImaSdkFactory();

    private ImaSdkFactory() {}

    public static ImaSdkFactory getInstance() { return INSTANCE; }

    public ImaSdkSettings createImaSdkSettings() { return new ImaSdkSettings(); }

    /**
     * Context and settings are ignored here, and the loader fetches nothing.
     */
    public AdsLoader createAdsLoader(Context context, ImaSdkSettings settings) { return new AdsLoader(); }

    public AdsRenderingSettings createAdsRenderingSettings() { return new AdsRenderingSettings(); }

    public AdsRequest createAdsRequest() { return new AdsRequest(); }

    public AdDisplayContainer createAdDisplayContainer() { return new AdDisplayContainer(); }
}

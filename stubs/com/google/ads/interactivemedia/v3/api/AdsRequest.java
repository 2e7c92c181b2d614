// Stand-in for the IMA SDK: AdsRequest, in the old form that takes the AdDisplayContainer.
package com.google.ads.interactivemedia.v3.api;

import com.google.ads.interactivemedia.v3.api.player.ContentProgressProvider;

/**
 * A class with only three settings here; IMA's AdsRequest is an interface.
 */
public class AdsRequest {
    private String adTagUrl;
    private AdDisplayContainer adDisplayContainer;
    private ContentProgressProvider contentProgressProvider;

    AdsRequest() {}

    public String getAdTagUrl() { return adTagUrl; }

    public void setAdTagUrl(String url) { adTagUrl = url; }

    public AdDisplayContainer getAdDisplayContainer() { return adDisplayContainer; }

    public void setAdDisplayContainer(AdDisplayContainer c) { adDisplayContainer = c; }

    public ContentProgressProvider getContentProgressProvider() { return contentProgressProvider; }

    public void setContentProgressProvider(ContentProgressProvider p) { contentProgressProvider = p; }
}

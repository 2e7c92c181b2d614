package com.lorneto.android.mynetapp.models;

import com.google.gson.annotations.SerializedName;

/**
 * A home-screen widget of the remote config: whether it shows, where (with and without ads), its
 * data URL and whether its title shows.
 */
public class VideoWidgetConfig {

    private boolean enabled;
    private int order;
    @SerializedName("ads_free_order")
    private int adsFreeOrder;
    private String url;
    @SerializedName("title_enabled")
    private boolean titleEnabled;

    public boolean isEnabled() {
        return enabled;
    }

    public int getOrder() {
        return order;
    }

    public int getAds_free_order() {
        return adsFreeOrder;
    }

    public String getUrl() {
        return url;
    }

    public boolean isTitleEnabled() {
        return titleEnabled;
    }
}

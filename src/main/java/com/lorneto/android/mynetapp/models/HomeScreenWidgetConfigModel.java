/*
 * Gson-mapped widget configuration. The "video_widget" and "vertical_cards" JSON keys both map to
 * VideoWidgetConfig. The constructor sets only videoWidget, so verticalCards stays null unless
 * deserialization fills it. verticalCards also has no setter.
 */
package com.lorneto.android.mynetapp.models;

import com.google.gson.annotations.SerializedName;

public class HomeScreenWidgetConfigModel {

    @SerializedName("video_widget")
    VideoWidgetConfig videoWidget;

    @SerializedName("vertical_cards")
    VideoWidgetConfig verticalCards;

    public HomeScreenWidgetConfigModel(VideoWidgetConfig videoWidgetConfig) {
        this.videoWidget = videoWidgetConfig;
    }

    public VideoWidgetConfig getVideoWidget() {
        return videoWidget;
    }

    public void setVideoWidget(VideoWidgetConfig videoWidget) {
        this.videoWidget = videoWidget;
    }

    public VideoWidgetConfig getVerticalCardsWidget() {
        return verticalCards;
    }

}

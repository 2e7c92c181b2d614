/*
 * Holds the configuration for the home page videos widget as one module of type
 * VIDEOS_HOMEPAGE_WIDGET. The config comes in through the constructor and can be replaced later
 * with setConfig.
 */
package com.lorneto.android.mynetapp.modules.models;

import com.lorneto.android.mynetapp.models.VideoWidgetConfig;
import com.lorneto.android.mynetapp.modules.BaseModel;
import com.lorneto.android.mynetapp.modules.ModuleType;

public class VideosHomePageWidgetModel extends BaseModel {

    VideoWidgetConfig config;

    public VideosHomePageWidgetModel(VideoWidgetConfig config) {
        this.config = config;
    }

    public VideoWidgetConfig getConfig() {
        return config;
    }

    public void setConfig(VideoWidgetConfig config) {
        this.config = config;
    }

    @Override
    public ModuleType getModulType() {
        return ModuleType.VIDEOS_HOMEPAGE_WIDGET;
    }
}

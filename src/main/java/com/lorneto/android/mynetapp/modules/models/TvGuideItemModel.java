/*
 * A mutable holder for one channel row. The constructor fixes the channel's id, name and logo. The
 * current and upcoming program fields, the progress, the favourite flag and the guide list are
 * filled in afterwards through setters. Until they are set, the strings and the guide are null,
 * progress is 0 and favorited is false. The model computes nothing itself: each getter returns
 * what was last set.
 */
package com.lorneto.android.mynetapp.modules.models;

import com.lorneto.android.mynetapp.httpconnections.entities.TvChannelGuideEntity;
import com.lorneto.android.mynetapp.modules.BaseModel;
import com.lorneto.android.mynetapp.modules.ModuleType;

import java.util.List;

/**
 * One channel row of the TV guide: what is on now (with its elapsed percentage), what comes next,
 * and the channel's whole guide for the detail page.
 */
public class TvGuideItemModel extends BaseModel {

    /**
     * The three channel fields have getters only, so they keep the values given to the
     * constructor.
     */
    private String channelId;
    private String channelName;
    private String channelLogo;
    private String currentProgramName;
    private String currentProgramTime;
    private String upcomingProgramName;
    private String upcomingProgramTime;
    /**
     * Stored exactly as passed to setProgress; nothing here limits its range.
     */
    private int progress;
    private boolean favorited;
    /**
     * setGuide keeps the reference it is given without copying, so later changes to that list show
     * through getGuide.
     */
    private List<TvChannelGuideEntity.Guide> guide;

    public TvGuideItemModel(String channelId, String channelName, String channelLogo) {
        this.channelId = channelId;
        this.channelName = channelName;
        this.channelLogo = channelLogo;
    }

    public String getChannelId() {
        return channelId;
    }

    public String getChannelName() {
        return channelName;
    }

    public String getChannelLogo() {
        return channelLogo;
    }

    public String getCurrentProgramName() {
        return currentProgramName;
    }

    public void setCurrentProgramName(String currentProgramName) {
        this.currentProgramName = currentProgramName;
    }

    public String getCurrentProgramTime() {
        return currentProgramTime;
    }

    public void setCurrentProgramTime(String currentProgramTime) {
        this.currentProgramTime = currentProgramTime;
    }

    public String getUpcomingProgramName() {
        return upcomingProgramName;
    }

    public void setUpcomingProgramName(String upcomingProgramName) {
        this.upcomingProgramName = upcomingProgramName;
    }

    public String getUpcomingProgramTime() {
        return upcomingProgramTime;
    }

    public void setUpcomingProgramTime(String upcomingProgramTime) {
        this.upcomingProgramTime = upcomingProgramTime;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public boolean isFavorited() {
        return favorited;
    }

    public void setFavorited(boolean favorited) {
        this.favorited = favorited;
    }

    public List<TvChannelGuideEntity.Guide> getGuide() {
        return guide;
    }

    public void setGuide(List<TvChannelGuideEntity.Guide> guide) {
        this.guide = guide;
    }

    @Override
    public ModuleType getModulType() {
        return ModuleType.TV_GUIDE_ITEM;
    }
}

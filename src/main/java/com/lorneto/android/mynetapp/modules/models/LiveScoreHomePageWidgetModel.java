/*
 * Home-page widget item wrapping a list of live-score matches, reported as
 * LIVE_SCORE_HOMEPAGE_WIDGET.
 */
package com.lorneto.android.mynetapp.modules.models;

import com.lorneto.android.mynetapp.httpconnections.entities.LiveScoreMatchesEntity;
import com.lorneto.android.mynetapp.modules.BaseModel;
import com.lorneto.android.mynetapp.modules.ModuleType;

import java.util.ArrayList;

public class LiveScoreHomePageWidgetModel extends BaseModel {

    /**
     * Holds the caller's list object itself, so later changes the caller makes to that list show
     * up here.
     */
    public ArrayList<LiveScoreMatchesEntity.Match> matches;

    public LiveScoreHomePageWidgetModel(ArrayList<LiveScoreMatchesEntity.Match> matches){
        this.matches = matches;
    }

    @Override
    public ModuleType getModulType() {
        return ModuleType.LIVE_SCORE_HOMEPAGE_WIDGET;
    }
}

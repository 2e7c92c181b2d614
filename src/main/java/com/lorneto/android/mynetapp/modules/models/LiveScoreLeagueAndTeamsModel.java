/*
 * Expandable live-score league row. It pairs a league entity with a collapsed flag that the UI can
 * flip to show or hide the league's content.
 */
package com.lorneto.android.mynetapp.modules.models;

import com.lorneto.android.mynetapp.httpconnections.entities.LiveScoreLeaguesEntity;
import com.lorneto.android.mynetapp.modules.BaseModel;
import com.lorneto.android.mynetapp.modules.ModuleType;

public class LiveScoreLeagueAndTeamsModel extends BaseModel {

    public LiveScoreLeaguesEntity leagueEntity;
    /**
     * Every new row starts collapsed.
     */
    public boolean collapsed = true;

    public LiveScoreLeagueAndTeamsModel(LiveScoreLeaguesEntity leagueEntity) {
        this.leagueEntity = leagueEntity;
    }

    /**
     * Calling this twice brings the row back to its previous state.
     */
    public void switchCollapsedState() {
        this.collapsed = !this.collapsed;
    }

    public boolean isCollapsed() {
        return collapsed;
    }

    @Override
    public ModuleType getModulType() {
        return ModuleType.LIVE_SCORE_LEAGUES_AND_TEAMS;
    }
}

/*
 * Live-score league header row holding a LiveScoreMatchesEntity and a flag marking it as part of
 * favorites.
 */
package com.lorneto.android.mynetapp.modules.models;

import com.lorneto.android.mynetapp.httpconnections.entities.LiveScoreMatchesEntity;
import com.lorneto.android.mynetapp.modules.BaseModel;
import com.lorneto.android.mynetapp.modules.ModuleType;

public class LiveScoreLeagueHeaderModel extends BaseModel {

    public LiveScoreMatchesEntity league;
    public boolean isFavorites;

    public LiveScoreLeagueHeaderModel(LiveScoreMatchesEntity league, boolean isFavorites) {
        this.isFavorites = isFavorites;
        this.league = league;
    }

    /**
     * Single-argument form for non-favorite headers; it passes false for isFavorites.
     */
    public LiveScoreLeagueHeaderModel(LiveScoreMatchesEntity league) {
        this(league,false);
    }

    @Override
    public ModuleType getModulType() {
        return ModuleType.LIVE_SCORE_LEAGUE_HEADER;
    }
}

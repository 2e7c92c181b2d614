/*
 * Live-score row for one match, with a flag telling whether it was built for the main screen.
 */
package com.lorneto.android.mynetapp.modules.models;

import com.lorneto.android.mynetapp.httpconnections.entities.LiveScoreMatchesEntity;
import com.lorneto.android.mynetapp.modules.BaseModel;
import com.lorneto.android.mynetapp.modules.ModuleType;

public class LiveScoreMatchModel extends BaseModel {

    public LiveScoreMatchesEntity.Match match;
    public boolean isFromMainScreen;

    /**
     * Defaults isFromMainScreen to false, so only callers that pass true mark a row as coming from
     * the main screen.
     */
    public LiveScoreMatchModel(LiveScoreMatchesEntity.Match match) {
        this(match,false);
    }

    public LiveScoreMatchModel(LiveScoreMatchesEntity.Match match, boolean isFromMainScreen) {
        this.match = match;
        this.isFromMainScreen = isFromMainScreen;
    }

    @Override
    public ModuleType getModulType() {
        return ModuleType.LIVE_SCORE_MATCH;
    }
}

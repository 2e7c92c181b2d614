/*
 * Header row for the live-score match list that carries the LiveScoreFilterSettings object it
 * shows, typed as LIVE_SCORE_MATCH_FILTER_HEADER.
 */
package com.lorneto.android.mynetapp.modules.models;

import com.lorneto.android.mynetapp.foryou.livescore.LiveScoreFilterSettings;
import com.lorneto.android.mynetapp.modules.BaseModel;
import com.lorneto.android.mynetapp.modules.ModuleType;

public class LiveScoreMatchFilterHeaderModel extends BaseModel {

    public LiveScoreFilterSettings filterSettings;

    public LiveScoreMatchFilterHeaderModel(LiveScoreFilterSettings filterSettings) {
       this.filterSettings = filterSettings;
    }

    @Override
    public ModuleType getModulType() {
        return ModuleType.LIVE_SCORE_MATCH_FILTER_HEADER;
    }
}

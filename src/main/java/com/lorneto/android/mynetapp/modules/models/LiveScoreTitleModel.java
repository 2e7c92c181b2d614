/*
 * Title row for live-score lists holding only its display text, typed as LIVE_SCORE_TITLE.
 */
package com.lorneto.android.mynetapp.modules.models;

import com.lorneto.android.mynetapp.modules.BaseModel;
import com.lorneto.android.mynetapp.modules.ModuleType;

public class LiveScoreTitleModel extends BaseModel {

    public String titleText;

    public LiveScoreTitleModel(String titleText) {
        this.titleText = titleText;
    }

    @Override
    public ModuleType getModulType() {
        return ModuleType.LIVE_SCORE_TITLE;
    }
}

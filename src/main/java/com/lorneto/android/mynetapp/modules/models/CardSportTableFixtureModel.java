/*
 * Carries one flag, didSetup, that starts false. It can be read or changed through isDidSetup and
 * setDidSetup, or directly because the field is public. The model reports
 * CARD_SPORT_TABLE_FIXTURE.
 */
package com.lorneto.android.mynetapp.modules.models;

import com.lorneto.android.mynetapp.modules.BaseModel;
import com.lorneto.android.mynetapp.modules.ModuleType;

public class CardSportTableFixtureModel extends BaseModel {
    public boolean didSetup = false;

    public boolean isDidSetup() {
        return didSetup;
    }

    public void setDidSetup(boolean didSetup) {
        this.didSetup = didSetup;
    }

    @Override
    public ModuleType getModulType() {
        return ModuleType.CARD_SPORT_TABLE_FIXTURE;
    }
}

/*
 * Exposes one SurveyEntity through a public field set by the constructor, with no accessors, and
 * reports CARD_SURVEY as its module type.
 */
package com.lorneto.android.mynetapp.modules.models;

import com.lorneto.android.mynetapp.httpconnections.entities.SurveyEntity;
import com.lorneto.android.mynetapp.modules.BaseModel;
import com.lorneto.android.mynetapp.modules.ModuleType;

public class CardSurveyModel extends BaseModel {

    public SurveyEntity surveyEntity;

    public CardSurveyModel(SurveyEntity surveyEntity) {
        this.surveyEntity = surveyEntity;
    }

    @Override
    public ModuleType getModulType() {
        return ModuleType.CARD_SURVEY;
    }
}

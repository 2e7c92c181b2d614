/*
 * Header row for the survey detail screen wrapping a SurveyEntity, typed SURVEY_DETAIL_HEADER.
 */
package com.lorneto.android.mynetapp.modules.models;

import com.lorneto.android.mynetapp.httpconnections.entities.SurveyEntity;
import com.lorneto.android.mynetapp.modules.BaseModel;
import com.lorneto.android.mynetapp.modules.ModuleType;

public class SurveyDetailHeaderModel extends BaseModel {

  public SurveyEntity surveyEntity;

  public SurveyDetailHeaderModel(SurveyEntity surveyEntity) {
    this.surveyEntity = surveyEntity;
  }

  @Override
  public ModuleType getModulType() {
    return ModuleType.SURVEY_DETAIL_HEADER;
  }
}

/*
 * Survey module item that can be built from an id alone or from a full SurveyEntity. In either
 * case it builds its URL from the configured detail-URL template.
 */
package com.lorneto.android.mynetapp.modules.models;

import com.lorneto.android.mynetapp.datastorage.ConfigStorage;
import com.lorneto.android.mynetapp.httpconnections.entities.SurveyEntity;
import com.lorneto.android.mynetapp.modules.BaseModel;
import com.lorneto.android.mynetapp.modules.ModuleType;

public class SurveyModel extends BaseModel {

  public String surveyId;
  public SurveyEntity surveyEntity;

  /**
   * Leaves surveyEntity null; only surveyId is available.
   */
  public SurveyModel(String surveyId) {
    this.surveyId = surveyId;
  }

  public SurveyModel(SurveyEntity surveyEntity) {
    // Concatenating with an empty string turns the entity's id into the surveyId text.
    this.surveyId = surveyEntity.id + "";
    this.surveyEntity = surveyEntity;
  }

  public String getSurveyUrl() {
    // Replaces every occurrence of "<SURVEY_ID>" in the configured template. For example,
    // "detail/<SURVEY_ID>" with id 42 gives "detail/42".
    return ConfigStorage.getInstance().getConfigEntity().config.surveys.detailUrl.replace("<SURVEY_ID>", surveyId);
  }

  @Override
  public ModuleType getModulType() {
    return ModuleType.SURVEY;
  }
}

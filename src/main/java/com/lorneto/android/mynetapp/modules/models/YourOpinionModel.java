/*
 * Holds a survey module's server url, its survey entity and whether the row is expanded.
 * getSurveyUrl returns serverUrl itself, and switchExpandedState flips the flag, which starts
 * false, each time it is called.
 */
package com.lorneto.android.mynetapp.modules.models;

import com.lorneto.android.mynetapp.httpconnections.entities.SurveyEntity;
import com.lorneto.android.mynetapp.modules.BaseModel;
import com.lorneto.android.mynetapp.modules.ModuleType;

public class YourOpinionModel extends BaseModel {

	public String serverUrl;

	public boolean isExpanded = false;

	public SurveyEntity surveyEntity;

	public YourOpinionModel(String serverUrl) {
		this.serverUrl = serverUrl;
	}

	public String getSurveyUrl() {
		return serverUrl;
	}

	public void switchExpandedState() {
		isExpanded = !isExpanded;
	}


	@Override
	public ModuleType getModulType() {
		return ModuleType.YOUR_OPINION;
	}
}

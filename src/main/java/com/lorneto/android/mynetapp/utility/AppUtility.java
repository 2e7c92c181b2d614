/*
 * Thin static helpers: a connectivity check that delegates to DeviceUtils, and a Flurry event for
 * news detail views.
 */
package com.lorneto.android.mynetapp.utility;

import android.content.Context;

import com.flurry.android.FlurryAgent;
import com.lorneto.android.mynetapp.tools.DeviceUtils;

import java.util.HashMap;
import java.util.Map;

public class AppUtility {

	public static boolean CheckConnection(Context context) {
		return DeviceUtils.isConnectingToInternet(context);
	}

	/**
	 * Logs a news detail view to Flurry with its main and sub category.
	 */
	public static void logNewsDetailViewToFlurryForCategory(String mainCategory, String subCategory) {
		Map<String, String> params = new HashMap<String, String>();
		// Null categories are sent as "", so both parameters are present in every event.
		params.put("maincategory", mainCategory != null ? mainCategory : "");
		params.put("subcategory", subCategory != null ? subCategory : "");
		FlurryAgent.logEvent("NewsDetailView", params);
	}

}

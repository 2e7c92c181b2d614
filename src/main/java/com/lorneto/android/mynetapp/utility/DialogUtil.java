/*
 * Builds a list dialog from the Android app entries of the stored remote config, and each tap
 * opens that app's store page. Nothing is shown when the config, its apps section or the Android
 * list is missing.
 */
package com.lorneto.android.mynetapp.utility;

import android.app.AlertDialog;
import android.content.Context;

import com.lorneto.android.mynetapp.datastorage.ConfigStorage;
import com.lorneto.android.mynetapp.httpconnections.entities.ConfigEntity;
import com.lorneto.android.mynetapp.tools.Utils;

import java.util.ArrayList;
import java.util.List;

public class DialogUtil {

	/**
	 * Lists the publisher's other apps of the config; a tap opens the app's store page.
	 */
	public static void showUygulamalarDialog(final Context context) {
		ConfigEntity config = ConfigStorage.getInstance().getConfigEntity();
		if (config == null || config.apps == null || config.apps.android_apps == null) {
			return;
		}
		// The list is copied, so the click handler indexes the same entries the names were built
		// from, even if the config's list changes while the dialog is open.
		final List<ConfigEntity.AppsEntity.AndroidAppsEntity> apps = new ArrayList<>(config.apps.android_apps);
		String[] names = new String[apps.size()];
		for (int i = 0; i < apps.size(); i++) {
			// The display name is preferred and the plain name is used when it is missing.
			names[i] = apps.get(i).display_name != null ? apps.get(i).display_name : apps.get(i).name;
		}
		new AlertDialog.Builder(context)
				.setTitle("Uygulamalar")
				.setItems(names, (dialog, which) -> Utils.openGooglePlay(context, apps.get(which).app_id))
				.setNegativeButton("Kapat", null)
				.show();
	}

}

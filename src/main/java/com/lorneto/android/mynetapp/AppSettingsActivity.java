/*
 * Shows the settings screen from R.xml.preferences with a theme chosen by API level, and closes it
 * with a slide-down animation whether left by the back key or onBackPressed.
 */
package com.lorneto.android.mynetapp;

import android.os.Bundle;
import android.preference.PreferenceActivity;
import android.view.KeyEvent;

public class AppSettingsActivity extends PreferenceActivity {

	@SuppressWarnings("deprecation")
	@Override
	public void onCreate(Bundle savedInstanceState) {
		
		// The theme is set before super.onCreate so it applies to the window when it is created.
		if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.ICE_CREAM_SANDWICH){
			setTheme(android.R.style.Theme_DeviceDefault);
		}
		else if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
			setTheme(android.R.style.Theme_Holo);
		}
		else {
			setTheme(android.R.style.Theme);
		}
		
		super.onCreate(savedInstanceState);
		addPreferencesFromResource(R.xml.preferences);
	}
	
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		finish();
		// Runs after finish so this screen slides down while the previous one stays in place.
		overridePendingTransition(R.anim.activity_stay_animation, R.anim.activity_slide_out_down);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back is routed through onBackPressed so the closing animation always runs.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			onBackPressed();
		} else {
			return super.onKeyDown(keyCode, event);
		}
		return true;
	}
}

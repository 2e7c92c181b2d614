/*
 * A modal prompt that returns result code 1, 2 or 3 from its enable, disable and don't-ask-again
 * buttons to the activity that started it for a result. Every key press is consumed and back does
 * nothing, so a button is the only way out.
 */
package com.lorneto.android.mynetapp;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;

public class BeaconReminderActivity extends Activity {

	/**
	 * Request code callers can pass to startActivityForResult to recognize this screen's result.
	 */
	public static int BeaconReminderActivityRequestCode = 34273;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		this.setContentView(R.layout.beacon_settings_reminder_screen);
		
		
		Button btn = (Button)findViewById(R.id.btnBeaconEnable);
		btn.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				finishActivityWithResult(1);
			}
		});
		
		Button btn1 = (Button)findViewById(R.id.btnBeaconDisable);
		btn1.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				finishActivityWithResult(2);
			}
		});
		
		Button btn2 = (Button)findViewById(R.id.btnBeaconDontAskMeAgain);
		btn2.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				finishActivityWithResult(3);
			}
		});
	}
	
	@Override
	public void onBackPressed() {	
		// back is ignored so that one of the buttons must be chosen
	}
	
	private void finishActivityWithResult(int resultCode)
	{
		// The result is set before finish so the caller receives it in onActivityResult.
		setResult(resultCode);
		finish();
		this.overridePendingTransition(R.anim.activity_stay_animation, R.anim.activity_slide_out_down);
	}	
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Returns true for every key, so no key, back included, reaches default handling.
		return true;
	}
}

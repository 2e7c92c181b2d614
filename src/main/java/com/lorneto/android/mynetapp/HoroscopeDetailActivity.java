/*
 * Shows a single horoscope entry (image, name, period and text) passed in the launching Intent.
 * onCreate reads the serialized HoroscopeObject from the "horoscope" extra, fills the text views
 * and hands the image URL to MynetImageLoader. onStart, onStop and onDestroy pair the Chartboost
 * and Flurry calls around the activity's visible lifetime.
 */
package com.lorneto.android.mynetapp;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.chartboost.sdk.Chartboost;
import com.flurry.android.FlurryAgent;
import com.lorneto.android.mynetapp.json.entity.HoroscopeObject;
import com.lorneto.android.mynetapp.utility.GeneralUtil;
import com.lorneto.android.mynetapp.utility.MynetImageLoader;

public class HoroscopeDetailActivity extends Activity {
	
	private ImageView ivHoroscopeDetailImage;
	private TextView ivHoroscopeDetailName;
	private TextView ivHoroscopeDetailPeriod;
	private TextView ivHoroscopeDetailData;
	
	private MynetImageLoader loader;
	
	protected Button btnHeaderBack;
	private HoroscopeObject horoscope;
	private Chartboost chartBoost;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.horoscope_detail);
		
		loader = new MynetImageLoader(this);
		
		ivHoroscopeDetailImage = (ImageView) findViewById(R.id.ivHoroscopeDetailImage);
		ivHoroscopeDetailName = (TextView) findViewById(R.id.ivHoroscopeDetailName);
		ivHoroscopeDetailPeriod = (TextView) findViewById(R.id.ivHoroscopeDetailPeriod);
		ivHoroscopeDetailData = (TextView) findViewById(R.id.ivHoroscopeDetailData);
		
		// Expects a HoroscopeObject under the "horoscope" key; it is used below without a null
		// check, so whoever launches this activity must supply it.
		horoscope = (HoroscopeObject) getIntent().getSerializableExtra("horoscope");
		
		btnHeaderBack = (Button) findViewById(R.id.btnHeaderBack);
		btnHeaderBack.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// The header back button behaves like the system back key.
				onBackPressed();
			}
		});
		
		// The view's tag is set to the same URL that is passed to the loader, which ties the view
		// to the image requested for it.
		ivHoroscopeDetailImage.setTag(horoscope.getImageUrl());
		loader.loadImageFromUrl(horoscope.getImageUrl(), this, ivHoroscopeDetailImage);
		ivHoroscopeDetailName.setText(horoscope.getName());
		ivHoroscopeDetailPeriod.setText(horoscope.getPeriod());
		ivHoroscopeDetailData.setText(horoscope.getData());
		
		// The returned instance is kept because onStart, onStop and onDestroy call it without a
		// null check.
		chartBoost = GeneralUtil.showChartBoost(this, chartBoost);
		FlurryAgent.onEvent("Burc Detay");
	}
	
	@Override
	protected void onStart() {
	   super.onStart();
	   chartBoost.onStart(this);
	   FlurryAgent.onStartSession(this, "YOUR_FLURRY_API_KEY");
	   FlurryAgent.onPageView();
	}

	@Override
	protected void onStop() {
	   super.onStop();
	   chartBoost.onStop(this);
	   FlurryAgent.onEndSession(this);
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		
		// chartboost
		chartBoost.onDestroy(this);
	}
	
	/**
	 * Only the superclass behaviour applies on a configuration change.
	 */
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
    }

}

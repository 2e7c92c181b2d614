/*
 * Shows one event in detail. It reads an Etkinlik from the launching intent's "etkinlik" extra,
 * fills the name, place, date and description views from it and loads its poster by URL through
 * MynetImageLoader. Back, mail and logo buttons handle header navigation, and Chartboost and
 * Flurry are started, stopped and torn down along with the activity lifecycle.
 */
package com.lorneto.android.mynetapp;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.chartboost.sdk.Chartboost;
import com.flurry.android.FlurryAgent;
import com.lorneto.android.mynetapp.json.entity.Etkinlik;
import com.lorneto.android.mynetapp.utility.GeneralUtil;
import com.lorneto.android.mynetapp.utility.MynetImageLoader;

public class EventDetailActivity extends Activity{
	private TextView tvEtkinlikName,tvEtkinlikPlace,tvEtkinlikDate,tvEtkinlikDescription;
	private ImageView ivEtkinlikPoster;
	private Etkinlik etkinlik;
	 protected Button btnHeaderBack;
	 private Chartboost chartBoost;
	private Button btnHeaderMail,btnHeaderLogo;
	private MynetImageLoader imageLoader;
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.etkinlik_detail);
		
		imageLoader= new MynetImageLoader(this);
		Intent intent= getIntent();
		// Null when the extra is absent; the views then keep what the layout gives them, while the
		// header buttons still work.
		etkinlik= (Etkinlik) intent.getSerializableExtra("etkinlik");
		
		tvEtkinlikName=(TextView) findViewById(R.id.tvEtkinlikName);
		ivEtkinlikPoster=(ImageView) findViewById(R.id.ivEtkinlikPoster);
		tvEtkinlikPlace=(TextView) findViewById(R.id.tvEtkinlikPlace);
		tvEtkinlikDate=(TextView) findViewById(R.id.tvEtkinlikDate);
		tvEtkinlikDescription=(TextView) findViewById(R.id.tvEtkinlikDescription); 
		
		if (etkinlik!=null) {
		
			tvEtkinlikName.setText(etkinlik.getTitle());
			// The poster view carries its image URL as a tag, set before the load is started with
			// that same URL.
			ivEtkinlikPoster.setTag(etkinlik.getEventImage());
			imageLoader.loadImageFromUrl(etkinlik.getEventImage(),this, ivEtkinlikPoster);
			
			tvEtkinlikPlace.setText(etkinlik.getEventPlace());
			tvEtkinlikDate.setText(etkinlik.getEventDate());
			tvEtkinlikDescription.setText(etkinlik.getEventDescription());
		}
		btnHeaderBack=(Button) findViewById(R.id.btnHeaderBack);
		btnHeaderBack.setOnClickListener(new View.OnClickListener() {
			
			public void onClick(View v) {
				// Default back handling finishes this screen and returns to the one that opened
				// it.
				onBackPressed();
				
			}
		});
		
		
		

		
		btnHeaderMail=(Button) findViewById(R.id.btnHeaderMail);
		btnHeaderMail.setOnClickListener(new View.OnClickListener() {
				
			public void onClick(View arg0) {
				Intent intentMailActivity= new Intent(EventDetailActivity.this.getApplicationContext(),MailActivity.class);
				EventDetailActivity.this.startActivity(intentMailActivity);
				
			}
		});
		
		btnHeaderLogo=(Button) findViewById(R.id.btnHeaderLogo);
		
		
		btnHeaderLogo.setOnClickListener(new View.OnClickListener() {
			
			public void onClick(View arg0) {
				Intent mainAcitivity= new Intent(EventDetailActivity.this.getApplicationContext(),MainActivity.class);
				// CLEAR_TOP returns to an existing MainActivity in the task and finishes this
				// detail screen and anything else above it.
				mainAcitivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				EventDetailActivity.this.startActivity(mainAcitivity);
				
			}
		});
		
		// The returned object is used by onStart, onStop and onDestroy, so they depend on this
		// call having run.
		chartBoost=GeneralUtil.showChartBoost(this, chartBoost);
		
		FlurryAgent.onEvent("Etkinlik Detay");
		
	}
	@Override
	protected void onStart() {
		super.onStart();
		chartBoost.onStart(this);
		// Each session started here is ended by onEndSession in onStop.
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
		 chartBoost.onDestroy(this);
	}
	 
	
	 @Override
	public void onConfigurationChanged(Configuration newConfig) {
		
		super.onConfigurationChanged(newConfig);
	}

}

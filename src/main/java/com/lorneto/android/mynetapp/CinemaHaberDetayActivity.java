/*
 * Shows one cinema news item with native views. onCreate reads the item passed under the
 * "sine_haber" extra and fills a poster image, a title and a detail text from it. The poster is
 * fetched through MynetImageLoader when the item has a poster address; otherwise a placeholder
 * drawable is shown. The same three header buttons as the other detail screens go back, open the
 * mail screen or return to the main list. Chartboost and Flurry are started and stopped in step
 * with the activity lifecycle.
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
import com.lorneto.android.mynetapp.json.entity.SinemaNewsObject;
import com.lorneto.android.mynetapp.utility.GeneralUtil;
import com.lorneto.android.mynetapp.utility.MynetImageLoader;

public class CinemaHaberDetayActivity extends Activity{
	
    private Button btnHeaderBack;
    private Button btnHeaderMail;
    private Button btnHeaderLogo;
    
    private ImageView ivSinemaHaberDetayPoster;
    private TextView tvSinemaHaberDetayTitle;
    private TextView tvSinemaHaberDetayDescription;
    
    private SinemaNewsObject sinemaHaberObject;
    
    private MynetImageLoader imageLoader;
    private Chartboost chartBoost;
    
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        setContentView(R.layout.cinema_haber_detail);
        
        // Created before the extras are read, so it exists whenever a poster has to be fetched.
        imageLoader = new MynetImageLoader(this);
        
        sinemaHaberObject = (SinemaNewsObject) getIntent().getSerializableExtra("sine_haber");
        // With no item, the three content views are never looked up and keep what the layout
        // defines. The header buttons below are still wired in that case.
        if(sinemaHaberObject != null) {
        	ivSinemaHaberDetayPoster = (ImageView) findViewById(R.id.ivSinemaHaberDetayPoster);
        	tvSinemaHaberDetayTitle = (TextView) findViewById(R.id.tvSinemaHaberDetayTitle);
        	tvSinemaHaberDetayDescription = (TextView) findViewById(R.id.tvSinemaHaberDetayDescription);
        	
        	// Both null and the empty string count as no poster and fall through to the
        	// placeholder image.
        	if (sinemaHaberObject.getPoster() != null && !sinemaHaberObject.getPoster().equals("")) {
            	// The view is tagged with the poster address before the loader is asked to fill it
            	// from that same address.
            	ivSinemaHaberDetayPoster.setTag(sinemaHaberObject.getPoster());
            	imageLoader.loadImageFromUrl(sinemaHaberObject.getPoster(), this, ivSinemaHaberDetayPoster);
            }
            else {
            	ivSinemaHaberDetayPoster.setImageResource(R.drawable.fotograf_yok);
            }
        	
        	tvSinemaHaberDetayTitle.setText(sinemaHaberObject.getTitle());
        	tvSinemaHaberDetayDescription.setText(sinemaHaberObject.getDetail());
        }

        btnHeaderBack = (Button) findViewById(R.id.btnHeaderBack);
        btnHeaderBack.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
            	// The header back button behaves like the system back key.
            	onBackPressed();
            }
        });
        
        btnHeaderMail = (Button) findViewById(R.id.btnHeaderMail);
        btnHeaderMail.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
            	Intent iMail = new Intent(getApplicationContext(), MailActivity.class);
                startActivity(iMail);
            }
        });

        btnHeaderLogo = (Button) findViewById(R.id.btnHeaderLogo);
        btnHeaderLogo.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
            	Intent iNewsList = new Intent(getApplicationContext(), MainActivity.class);
            	iNewsList.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                // CLEAR_TOP returns to an existing MainActivity in the task and finishes the
                // screens above it, this one included.
                startActivity(iNewsList);
            }
        });
        
        
        // chartboost ekleme
        this.chartBoost = GeneralUtil.showChartBoost(this, chartBoost);
        
        // flurry recordTrack
        FlurryAgent.onEvent("Sinema Haber Detay");
    }
    
    
    /**
     * The Chartboost calls here, in onStop and in onDestroy all use the instance assigned in
     * onCreate. The Flurry session opened here is closed in onStop.
     */
    @Override
    protected void onStart() {
        super.onStart();

        // chartboost ekleme
        this.chartBoost.onStart(this);
        
        // Flurry start session
        FlurryAgent.onStartSession(this, "YOUR_FLURRY_API_KEY");
        FlurryAgent.onPageView();
    }
    
    @Override
    protected void onStop() {
        super.onStop();

        // chartboost ekleme
        this.chartBoost.onStop(this);
        
        // Flurry end session
        FlurryAgent.onEndSession(this);
    }
    
    @Override
    protected void onDestroy() {
        super.onDestroy();

        // chartboost ekleme
        this.chartBoost.onDestroy(this);
    }
    
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

}

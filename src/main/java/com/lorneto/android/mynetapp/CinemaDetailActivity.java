/*
 * Shows one film's detail page inside a WebView. onCreate configures the view, reads the film
 * passed under the "sine_film" extra, and loads the base page address with that film's id
 * appended. A progress dialog covers the load. The inner web client keeps every followed link
 * inside the same view and dismisses the dialog when a page finishes. The Chartboost instance
 * obtained in onCreate is driven through onStart, onStop and onDestroy, and Flurry sessions
 * bracket each start and stop.
 */
package com.lorneto.android.mynetapp;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;

import com.chartboost.sdk.Chartboost;
import com.flurry.android.FlurryAgent;
import com.lorneto.android.mynetapp.json.entity.SinemaObject;
import com.lorneto.android.mynetapp.utility.GeneralUtil;

@SuppressLint("SetJavaScriptEnabled")
public class CinemaDetailActivity extends Activity {

    private Button btnHeaderBack;
    private Button btnHeaderMail;
    private Button btnHeaderLogo;
    
    private WebView wvCinemaDetail;
    /**
     * onCreate appends the film id directly to this prefix with no separator, so an id of 42
     * requests the prefix followed by "42".
     */
    private static final String defaultLink = "http://sinema.newsportal.example/iphone/filmdetay/";
    
    private SinemaObject sineSeciliFilm;
    /**
     * Non-null only while the first page loads; onPageFinished clears it, so later link loads show
     * no dialog.
     */
    private ProgressDialog progressDialog = null;
    
	private Chartboost chartBoost;
    
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        setContentView(R.layout.cinema_detail);

        wvCinemaDetail = (WebView) findViewById(R.id.wvCinemaDetail);
        
        WebSettings s = wvCinemaDetail.getSettings();
        s.setBuiltInZoomControls(false);
        s.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        // Wide viewport with overview mode makes the page's own viewport width apply and zooms out
        // to fit the screen.
        s.setUseWideViewPort(true);
        s.setLoadWithOverviewMode(true);
        s.setSavePassword(false);
        s.setSaveFormData(true);
        s.setJavaScriptEnabled(true);
        
        // If reading the package version fails, this bare value replaces the whole agent string.
        // Otherwise the default agent gets "(mynet_android_", the versionName and ")" appended,
        // e.g. version 3.2 gives "...(mynet_android_3.2)".
        String ua = "mynet_android";
        try {
	        ua = s.getUserAgentString() + "(mynet_android_" + getPackageManager().getPackageInfo(getPackageName(), 0).versionName + ")";
        }catch(Exception ex) {}
        s.setUserAgentString(ua);
        s.setPluginState(WebSettings.PluginState.ON);
        s.setAllowFileAccess(false);
        
        wvCinemaDetail.setWebViewClient(new SinemaWebViewClient());
        
        sineSeciliFilm = (SinemaObject) getIntent().getSerializableExtra("sine_film");
        // Without a film in the intent nothing loads and no dialog appears, but the header buttons
        // below are still wired.
        if(sineSeciliFilm != null) {
        	progressDialog = ProgressDialog.show(this, "", "Yükleniyor...");
        	wvCinemaDetail.loadUrl(CinemaDetailActivity.defaultLink + sineSeciliFilm.getFilmId());
        }

        btnHeaderBack = (Button) findViewById(R.id.btnHeaderBack);
        btnHeaderBack.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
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
            	// CLEAR_TOP brings an existing MainActivity in the task to the front and finishes
            	// the screens above it, this one included.
            	iNewsList.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(iNewsList);
            }
        });
        
        
        // chartboost ekleme
        this.chartBoost = GeneralUtil.showChartBoost(this, chartBoost);
        
        // flurry recordTrack
        FlurryAgent.onEvent("Sinema Film Detay");
    }
    
    
    /**
     * The Chartboost call dereferences the instance assigned in onCreate; the Flurry session
     * opened here is closed in onStop.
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
        // Dismisses a dialog still showing if the activity is destroyed before the first page
        // finished, so it does not outlive its window.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }

        // chartboost ekleme
        this.chartBoost.onDestroy(this);
    }
    
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    
    class SinemaWebViewClient extends WebViewClient {
        /**
         * Loads every clicked link in this same view and returns true, so the system does not hand
         * the address to another app.
         */
        public boolean shouldOverrideUrlLoading(WebView view, String url){
            view.loadUrl(url);
            return true;
        }
        
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            
            if (progressDialog != null && progressDialog.isShowing()) {
    		    progressDialog.dismiss();
    		}
            // Clearing the field makes later page finishes skip the dismissal, and leaves
            // onDestroy nothing to close.
            progressDialog = null;
        }
    }
}

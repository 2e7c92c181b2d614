/*
 * Shows one news page opened from a push notification. onCreate reads the URL and title from the
 * launching intent's extras, places an HTML5WebView inside lyNewsDetail, and either loads that URL
 * or restores saved WebView state while a cancelable progress dialog is shown. The view reports
 * back through handleFullScreen: PAGEFINISHED_EVENT closes the dialog, and the full-screen events
 * hide or restore the header and bottom bar. The header and bottom-bar buttons share the same URL
 * through CommonUtilities.shareNews, or go back or home. A Facebook UiLifecycleHelper is forwarded
 * every lifecycle callback, and a banner ad is built on create and destroyed in onDestroy.
 */
package com.lorneto.android.mynetapp;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.facebook.UiLifecycleHelper;
import com.facebook.widget.FacebookDialog;
import com.flurry.android.FlurryAgent;
import com.fentavik.seamless.BannerManager;
import com.fentavik.seamless.listener.BannerManagerListener;
import com.fentavik.seamless.mopub.mobileads.MoPubView;
import com.fentavik.seamless.util.AdCategory;
import com.fentavik.seamless.view.SeamlessMMAView;
import com.lorneto.android.mynetapp.event.HTML5ViewEvent;
import com.lorneto.android.mynetapp.interfce.IHTML5ViewListener;
import com.lorneto.android.mynetapp.utility.AppUtility;
import com.lorneto.android.mynetapp.utility.GeneralUtil;

import java.lang.reflect.InvocationTargetException;

public class PushNewsActivity2 extends Activity implements View.OnClickListener, IHTML5ViewListener {

	public static final String TAG = NewsDetailActivity.class.getName();
	/**
	 * Created in onCreate. If construction fails it stays null, but every later forwarding call
	 * sits inside a catch-all try, so the resulting exception is swallowed.
	 */
	private UiLifecycleHelper uiHelper;
	private Button btnHeaderBack, btnHeaderLogo;
	private String PushNewsUrl, PushNewsTitle;
	private HTML5WebView webView;
	private LinearLayout lyNewsDetail,lyBottomNDBar;
	private RelativeLayout lyHeaderNDBack;
	private ProgressDialog progressDialog;
	/**
	 * setTextSize fills this from the stored preference, and onCreate then overwrites it with
	 * whatever the WebView settings report.
	 */
	private WebSettings.TextSize fontSize;
	
	private SeamlessMMAView smartBanner = null;
	private BannerManager smartBannerManager = null;
	private static final String HABER_DETAY_INLINE = "/AD_NETWORK_CODE/MynetAndroid_Haber_Detay_SmartBanner";
	
	@SuppressLint("SetJavaScriptEnabled") @Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		MainActivity.incrementUserInteractioAndShowIfNeeds();
		
		try {
			uiHelper = new UiLifecycleHelper(this, null);
			uiHelper.onCreate(savedInstanceState);	
		}catch(Exception e) { }	
		
		setContentView(R.layout.push_news_detail);
		
		//smart add -- start
		try{
			if (smartBanner!=null) {
				return;
			}
			// The listener shows both the outer container and the banner view only once an ad has
			// loaded, and hides both when loading fails, so an empty ad slot takes no space.
			final FrameLayout layout = (FrameLayout) findViewById(R.id.ad_haberdetay);
			BannerManagerListener bannerListener = new BannerManagerListener() {
				@Override
				public void onBannerLoad(FrameLayout view) {
					layout.setVisibility(View.VISIBLE);
					smartBanner.setVisibility(View.VISIBLE);
					// Clearing the banner before adding keeps a reloaded ad from stacking on the
					// previous one.
					smartBanner.removeAllViews();
					smartBanner.addView(view);
				}

				@Override
				public void onBannerFailed(FrameLayout view, String e) {			
					layout.setVisibility(View.GONE);
					smartBanner.setVisibility(View.GONE);
				}

				@Override
				public void onBannerClicked(MoPubView view,
																		String url) {

				}
			};
			// The callbacks above read this field when they run, not when they are created, so it
			// only has to be assigned before the first banner callback arrives.
			smartBanner = (SeamlessMMAView ) findViewById(R.id.ad_top_view);
			BannerManager.Builder builder = new BannerManager.Builder(this, "320x50")
					.entity("MynetAndroid_Haber_Detay_SmartBanner")
					.category(AdCategory.AdCategories.Home)
					.listener(bannerListener);
			smartBannerManager = builder.build();		

		}catch(Exception e){		}	
		//smart add -- end		
		
		webView = new HTML5WebView(this);
		webView.setOpenGooglePlayLinks(true);
		webView.setContainerActivity(this);
		// Registering this activity is what routes page-finished and full-screen events to
		// handleFullScreen.
		webView.addEventListener(this);
		
		lyNewsDetail = (LinearLayout) findViewById(R.id.lyNewsDetail);
		lyHeaderNDBack = (RelativeLayout) findViewById(R.id.lyHeaderNDBack);
		lyBottomNDBar = (LinearLayout) findViewById(R.id.lyBottomNDBar);

		WebSettings s = webView.getSettings();

		// Applies the stored font size before any page is loaded.
		setTextSize(s);

		fontSize = s.getTextSize();
		
		// The view's wrapper layout is added, not the WebView itself, and it fills the container
		// in both directions.
		lyNewsDetail.addView(webView.getLayout(), new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
		Bundle extras = getIntent().getExtras();
		PushNewsUrl = extras.getString("PushNewsUrl");
		PushNewsTitle = extras.getString("PushNewsTitle");

		// When offline, only a toast is shown: nothing loads and no dialog appears, but all the
		// buttons below are still wired.
		if(AppUtility.CheckConnection(getApplicationContext())) {
			// With no URL extra, nothing loads and no progress dialog is created.
			if(PushNewsUrl!=null) {
				progressDialog = ProgressDialog.show(this,"","Yükleniyor...");
				// Cancelling the dialog, for example with Back during loading, calls
				// onBackPressed, which finishes the activity.
				progressDialog.setCancelable(true);
				progressDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
					@Override public void onCancel(DialogInterface arg0) { onBackPressed(); }
				});	
				
				// After recreation, the WebView history saved in onSaveInstanceState is restored
				// instead of reloading the URL. The dialog still waits for PAGEFINISHED_EVENT to
				// close.
				if(savedInstanceState != null) {
					webView.restoreState(savedInstanceState);
		        } else {
		        	webView.loadUrl(PushNewsUrl);
		        }
			}
		} else {
			Toast.makeText(this.getApplicationContext(), this.getString(R.string.not_connected_splash), Toast.LENGTH_LONG).show();
		}
		
		btnHeaderBack = (Button) findViewById(R.id.btnHeaderBack);
		btnHeaderBack.setOnClickListener(new Button.OnClickListener() {
			public void onClick(View v) { onBackPressed(); }
		});
		
		btnHeaderLogo = (Button) findViewById(R.id.btnHeaderLogo);
		btnHeaderLogo.setOnClickListener(new Button.OnClickListener() {
			public void onClick(View v) 
			{ 
				// Leaves any full-screen video view before navigating home.
				closeVideo();
				
				Intent newsIntent = new Intent(getApplicationContext(), MainActivity.class);
				// If MainActivity is already in the task, CLEAR_TOP finishes the activities above
				// it, this one included, instead of stacking a new copy.
				newsIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(newsIntent);
			}
		});
		
		Button btnShare = (Button)findViewById(R.id.btnShare);
		// Only this button is null-checked; the other views are expected to exist in
		// push_news_detail.
		if(btnShare!=null) {
			btnShare.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					CommonUtilities.shareNews(CommonUtilities.MHSharerType.MHSharerIntentChooser, null, PushNewsActivity2.this, PushNewsUrl, null, null);	
				}
			});
		}
		
		RelativeLayout shareComment = (RelativeLayout) findViewById(R.id.rlyShareComment);
		shareComment.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// Scrolls the WebView to the bottom of the page instead of sharing anything.
				webView.pageDown(true);
			}
		});
		
		RelativeLayout shareFB = (RelativeLayout) findViewById(R.id.rlyShareFacebook);
		shareFB.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) 
			{ 
			// Facebook is the only share type given uiHelper; its result comes back through
			// onActivityResult.
			CommonUtilities.shareNews(CommonUtilities.MHSharerType.MHSharerFacebook,uiHelper, PushNewsActivity2.this, PushNewsUrl, null, null);			
			}
		});
		
		RelativeLayout shareMail = (RelativeLayout) findViewById(R.id.rlyShareMail);
		shareMail.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) { 
				CommonUtilities.shareNews(CommonUtilities.MHSharerType.MHSharerMail, null, PushNewsActivity2.this, PushNewsUrl, null, null);	
			}
		});	
		
		RelativeLayout shareMessinger = (RelativeLayout) findViewById(R.id.rlyShareMessenger);
		shareMessinger.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) { 
				boolean sharedSuccessfully = CommonUtilities.shareNews(CommonUtilities.MHSharerType.MHSharerFBMessenger, null, PushNewsActivity2.this, PushNewsUrl, null, null);
				// A false result from shareNews is shown as the not-installed message for the
				// messenger app.
				if(!sharedSuccessfully) {
					Toast.makeText(PushNewsActivity2.this, PushNewsActivity2.this.getResources().getString(R.string.share_fb_messenger_app_not_installed_alert), Toast.LENGTH_LONG).show();
				}
			}
		});		
		
		RelativeLayout shareTwitter = (RelativeLayout) findViewById(R.id.rlyShareTwitter);
		shareTwitter.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) { 
				CommonUtilities.shareNews(CommonUtilities.MHSharerType.MHSharerTwitter, null, PushNewsActivity2.this, PushNewsUrl, null, null);	
			}
		});
		
		RelativeLayout shareWhatsApp = (RelativeLayout) findViewById(R.id.rlyShareWhatsApp);
		shareWhatsApp.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) { 
				boolean sharedSuccessfully = CommonUtilities.shareNews(CommonUtilities.MHSharerType.MHSharerWhatsApp, null, PushNewsActivity2.this, PushNewsUrl, null, null);	
				if(!sharedSuccessfully) {
					Toast.makeText(PushNewsActivity2.this, PushNewsActivity2.this.getResources().getString(R.string.share_whatsapp_app_not_installed_alert), Toast.LENGTH_LONG).show();
				}
			}
		});	
		
		FlurryAgent.onEvent("Push News Detay");
	}
	
	
	// Yazı boyutu. @tr
	private void setTextSize(WebSettings s) {
		try{
			String size = GeneralUtil.getSharedUserData(this, "newsFontSize");

			if(size.equals("0")){
				fontSize = WebSettings.TextSize.SMALLEST;
				webView.getSettings().setTextSize(WebSettings.TextSize.SMALLEST);
			}else if(size.equals("1")){
				fontSize = WebSettings.TextSize.SMALLER;
				webView.getSettings().setTextSize(WebSettings.TextSize.SMALLER);
			}else if(size.equals("2")){
				fontSize = WebSettings.TextSize.NORMAL;
				webView.getSettings().setTextSize(WebSettings.TextSize.NORMAL);
			}else if(size.equals("3")){
				fontSize = WebSettings.TextSize.LARGER;
				webView.getSettings().setTextSize(WebSettings.TextSize.LARGER);
			}else if(size.equals("4")){
				fontSize = WebSettings.TextSize.LARGEST;
				webView.getSettings().setTextSize(WebSettings.TextSize.LARGEST);
			}
		}catch(Exception e){}
	}
	
	
	private void closeVideo()
	{
		// Hides the custom view only when one is showing.
		if(webView.inCustomView()) {
			webView.hideCustomView();
		}
	}
	
	@Override 
	public void onSaveInstanceState(Bundle outState) {
		try{
			super.onSaveInstanceState(outState);
			// Stores the WebView's back/forward state for restoreState in onCreate.
			webView.saveState(outState);
			uiHelper.onSaveInstanceState(outState);
		} catch(Exception e) { }	
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		try {
			// The callbacks are empty; forwarding the result lets the helper complete any pending
			// Facebook dialog call.
			uiHelper.onActivityResult(requestCode, resultCode, data, new FacebookDialog.Callback() {
				@Override public void onError(FacebookDialog.PendingCall pendingCall, Exception error, Bundle data) { }
				@Override public void onComplete(FacebookDialog.PendingCall pendingCall, Bundle data) { }});
		} catch(Exception e) { }		
	}
	
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
	}	
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean retValue = true;

		// Back first leaves full-screen video, then steps back in the WebView history. Only when
		// neither applies does the default handling run. true means the key was consumed.
		if(keyCode == KeyEvent.KEYCODE_BACK && webView.inCustomView())
		{
			webView.hideCustomView();
		}
		else if(keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack())
		{
			webView.goBack();
		}
		else
		{
			retValue = super.onKeyDown(keyCode, event);
		}

		return retValue;
	}
	
	@Override
	public void onBackPressed() {

		// The superclass call runs first and finishes the activity; the cleanup below runs
		// afterwards.
		super.onBackPressed();
		try{
			if(webView.inCustomView())
			{
				webView.hideCustomView();
			}
		}
		catch(Exception e) {}
		
		try {
			// Calls WebView.onPause through reflection, so the code does not need that method to
			// be visible at compile time. Reflection failures are only printed.
			Class.forName("android.webkit.WebView").getMethod("onPause", (Class[]) null).invoke(webView, (Object[]) null);
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		} catch (InvocationTargetException e) {
			e.printStackTrace();
		} catch (NoSuchMethodException e) {
			e.printStackTrace();
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		}
	}
	
	@Override
	public void onClick(View v) {	}

	@Override
	public void handleFullScreen(HTML5ViewEvent fse, HTML5WebView webView) {
		if(fse.getEventName().equals("FULLSCREEN_EVENT")) {
			lyHeaderNDBack.setVisibility(View.GONE);
			lyBottomNDBar.setVisibility(View.GONE);
		} else if(fse.getEventName().equals("DEFAULTSCREEN_EVENT")) {
			lyHeaderNDBack.setVisibility(View.VISIBLE);
			lyBottomNDBar.setVisibility(View.VISIBLE);
		}else if(fse.getEventName().equals("PAGEFINISHED_EVENT")) {
			// The dialog exists only if a load was started. Nulling it makes a repeated
			// page-finished event harmless.
			if(progressDialog != null) {
				progressDialog.dismiss();
				progressDialog = null;
			}	
		}
	}
	
	@Override
	protected void onStart() {
		super.onStart();
		// Opens a Flurry session that is closed in onStop.
		FlurryAgent.onStartSession(this, "FLURRY_API_KEY");
		FlurryAgent.onPageView();
	}
	
	@Override
	protected void onStop() {
		super.onStop();
		FlurryAgent.onEndSession(this);
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		try{
			try{
				try {
					// The view is removed before being destroyed. This inner try keeps a failure
					// here from skipping the banner and uiHelper cleanup that follows.
					lyNewsDetail.removeAllViews();
					webView.destroy();
				} catch(Exception e) { }
				if(smartBannerManager != null ) smartBannerManager.destroyAd();
				uiHelper.onDestroy();
			} catch(Exception e) { }				
		}catch(Exception e){}	
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		try {
			uiHelper.onPause();
		} catch(Exception e) { }		
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		try {
			uiHelper.onResume();
		} catch(Exception e) { }		
	}
}

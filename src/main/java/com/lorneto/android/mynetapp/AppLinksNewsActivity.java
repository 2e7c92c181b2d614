/*
 * Shows one news page, reached through an App Link or plain intent data, in an HTML5WebView, with
 * a banner slot above it, header buttons back to MainActivity and a row of share actions. onCreate
 * builds the banner manager and its show/hide listener, sets up the web view with the saved text
 * size, and resolves the URL through getTargetUrl into PushNewsUrl. That field feeds both the page
 * load and every share handler. A progress dialog opened for the load is closed by
 * handleFullScreen on PAGEFINISHED_EVENT, and lifecycle calls are forwarded to the Facebook helper
 * and Flurry.
 */
package com.lorneto.android.mynetapp;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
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

public class AppLinksNewsActivity extends Activity implements View.OnClickListener, IHTML5ViewListener {

	public final static String TAG = NewsDetailActivity.class.getName();
	private HTML5WebView webView;
	private LinearLayout lyNewsDetail;			
	private RelativeLayout lyHeaderNDBack;
	private LinearLayout lyBottomNDBar;
		
	private Button btnHeaderBack;
	private Button btnHeaderLogo;
	
	/**
	 * Set by setTextSize and then overwritten in onCreate with the size the web view settings
	 * actually report.
	 */
	private WebSettings.TextSize fontSize;
	
    private ProgressDialog progressDialog;
    /**
     * Stays null unless the resolved target has an http or https scheme; when null nothing is
     * loaded and share handlers receive null.
     */
    private String PushNewsUrl; 
    private String PushNewsTitle;
    private UiLifecycleHelper uiHelper;
    
	/**
	 * The listener reads this field only when a callback runs, and it is assigned before build(),
	 * so callbacks after building find the view.
	 */
	private SeamlessMMAView smartBanner = null;
	private BannerManager smartBannerManager = null;
	
	private String HABER_DETAY_INLINE = "YOUR_AD_UNIT_ID";
	
    @SuppressLint("SetJavaScriptEnabled")
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
				
		MainActivity.incrementUserInteractioAndShowIfNeeds();
		
		// Created with no session callback; if this throws, uiHelper stays null and every later
		// uiHelper call sits in its own try block.
		try {
			uiHelper = new UiLifecycleHelper(this, null);
			uiHelper.onCreate(savedInstanceState);
		}
		catch(Exception e) {}
		
		setContentView(R.layout.applinks_news_detail);
		
		try {
			// On a new instance the field is still null, so onCreate goes on; a return here would
			// leave the whole method, not only this block.
			if(smartBanner != null) return;
			
			// Final so the anonymous listener below can capture the ad slot.
			final FrameLayout layout = (FrameLayout) findViewById(R.id.ad_haberdetay);
			
			BannerManagerListener bannerManagerSmartListener = new BannerManagerListener() {

				@Override
				public void onBannerLoad(FrameLayout bannerLoaded) {
					// Shows the slot and the banner view, then clears earlier children so a
					// refreshed banner replaces the old one instead of stacking.
					layout.setVisibility(FrameLayout.VISIBLE);
					smartBanner.setVisibility(FrameLayout.VISIBLE);					
					smartBanner.removeAllViews();
					smartBanner.addView(bannerLoaded);
				}

				@Override
				public void onBannerFailed(FrameLayout bannerLoaded, String failMsg) {
					// Hides the whole slot so a failed banner leaves no empty space in the layout.
					layout.setVisibility(FrameLayout.GONE);
					smartBanner.setVisibility(FrameLayout.GONE);
				}

				@Override
				public void onBannerClicked(MoPubView bannerLoaded, String clickedURL) {
				}
			};
			
			smartBanner = (SeamlessMMAView) findViewById(R.id.ad_top_view);
			// Requests a 320x50 banner for the given entity in the News category, with the
			// listener above receiving its events.
			BannerManager.Builder builderSmart = new BannerManager.Builder(AppLinksNewsActivity.this, "320x50")
					.entity("MynetAndroid_Haber_Detay_SmartBanner").category(AdCategory.AdCategories.News)
					.listener(bannerManagerSmartListener);
			smartBannerManager = builderSmart.build();
		}		
		catch(Exception e) {}
		
		webView = new HTML5WebView(this);
		
		webView.setOpenGooglePlayLinks(true);
		webView.setContainerActivity(this);
		webView.addEventListener(this);		
		
		lyNewsDetail = (LinearLayout) findViewById(R.id.lyNewsDetail);
		lyHeaderNDBack = (RelativeLayout) findViewById(R.id.lyHeaderNDBack);
		lyBottomNDBar = (LinearLayout) findViewById(R.id.lyBottomNDBar);		
		
		// setTextSize applies the saved size, then fontSize is re-read so it also holds the
		// default when no saved value matched.
		WebSettings settings = webView.getSettings();
		this.setTextSize(settings);
		this.fontSize = settings.getTextSize();

	    FrameLayout.LayoutParams frameLayoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);		
		lyNewsDetail.addView(webView.getLayout(), frameLayoutParams);				
		
        Intent intent = getIntent();  
        String action = intent.getAction();  
        Uri data = intent.getData();  
        Bundle extras = getIntent().getExtras();
          
        // If the intent has neither App Link data nor a data Uri, getTargetUrl returns null and
        // toString throws, caught here with PushNewsUrl left null.
        try {
        	Uri targetUrl = getTargetUrl(intent);
            String link = targetUrl.toString();
            String scheme = targetUrl.getScheme();
            // Only web links are loaded; for example an https target is accepted while a custom
            // app scheme leaves PushNewsUrl null.
            if ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme)) {
            	PushNewsUrl = link;
            }
        }
        catch(Exception e) {}        
        
         if(AppUtility.CheckConnection(getApplicationContext())) { 
        	 
 			if(PushNewsUrl != null)
 			{
 	            // From Honeycomb on, a dark holo dialog is built and shown explicitly; older
 	            // versions use the static show helper.
 	            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
 	                progressDialog = new ProgressDialog(this, ProgressDialog.THEME_HOLO_DARK);
 	    			progressDialog.setMessage("Yükleniyor...");
 	    			progressDialog.show();
 	            }
 	            else {
 	                progressDialog = ProgressDialog.show(this, "", "Yükleniyor...");
 	            }
 	            
 				// Cancelling the dialog while the page loads is handled like leaving the screen.
 				progressDialog.setCancelable(true);
 				progressDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
 			        @Override
 			        public void onCancel(DialogInterface dialog) {
 			            onBackPressed();
 			        }
 			    });  
 				
 	 			// On recreation the web view state saved in onSaveInstanceState is restored
 	 			// instead of loading the URL again.
 	 			if (savedInstanceState != null) {
 					webView.restoreState(savedInstanceState);
 				}
 				else {             
 					webView.loadUrl(PushNewsUrl);   
 				}	        
 			}
         }
         else {
         	Toast.makeText(getApplicationContext(), getString(R.string.not_connected_splash), Toast.LENGTH_LONG).show();
         }
								
		btnHeaderBack = (Button)findViewById(R.id.btnHeaderBack);				
		btnHeaderBack.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				
				closeVideo();
				
				FlurryAgent.logEvent("AppLinksNewsActivity Back CLick");	
				Intent intent = new Intent(getApplicationContext(), MainActivity.class);
				// With CLEAR_TOP, an existing MainActivity in the task is brought forward and the
				// activities above it are finished.
				intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(intent);
				finish();
			}
		});
		
		btnHeaderLogo = (Button)findViewById(R.id.btnHeaderLogo);			
		btnHeaderLogo.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				
				closeVideo();
				
				FlurryAgent.logEvent("AppLinksNewsActivity Home-Logo CLick");				
				Intent intent = new Intent(getApplicationContext(), MainActivity.class);
				intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(intent);
				finish();
			}
		});
		
		
		/***** Sosyal ****/
		
		Button btnShare = (Button) findViewById(R.id.btnShare);
		
		// Only btnShare is null-checked; the other share views below are expected in the layout.
		if (btnShare != null) {
			btnShare.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					CommonUtilities.shareNews(CommonUtilities.MHSharerType.MHSharerIntentChooser, null, AppLinksNewsActivity.this, PushNewsUrl, null, null);
				}
			});			
		}
		
		RelativeLayout rlyShareComment = (RelativeLayout) findViewById(R.id.rlyShareComment);
		
		rlyShareComment.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View view) {				
				// For a WebView, pageDown(true) jumps to the bottom of the page rather than one
				// page.
				webView.pageDown(true);
			}
		});
		
		RelativeLayout rlyShareFacebook = (RelativeLayout) findViewById(R.id.rlyShareFacebook);
		
		rlyShareFacebook.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View view) {		
				// Only Facebook sharing receives uiHelper, so its dialog result returns through
				// onActivityResult.
				CommonUtilities.shareNews(CommonUtilities.MHSharerType.MHSharerFacebook, uiHelper, AppLinksNewsActivity.this, PushNewsUrl, null, null);
			}
		});
		
		
		RelativeLayout rlyShareMail = (RelativeLayout) findViewById(R.id.rlyShareMail);
		
		rlyShareMail.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View view) {	
				CommonUtilities.shareNews(CommonUtilities.MHSharerType.MHSharerMail, null, AppLinksNewsActivity.this, PushNewsUrl, null, null);
			}
		});
		
		
		RelativeLayout rlyShareMessenger = (RelativeLayout) findViewById(R.id.rlyShareMessenger);
		
		rlyShareMessenger.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View view) {
				// shareNews returns false when it cannot share this way; the toast then reports
				// that the Messenger app is not installed.
				boolean canShareViaMessenger = CommonUtilities.shareNews(CommonUtilities.MHSharerType.MHSharerFBMessenger, null, AppLinksNewsActivity.this, PushNewsUrl, null, null);
				
				if(!canShareViaMessenger)
				{
					Toast.makeText(AppLinksNewsActivity.this, getResources().getString(R.string.share_fb_messenger_app_not_installed_alert), Toast.LENGTH_LONG).show();
				}
			}
		});
		
		RelativeLayout rlyShareTwitter = (RelativeLayout) findViewById(R.id.rlyShareTwitter);
		
		rlyShareTwitter.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View view) {
				CommonUtilities.shareNews(CommonUtilities.MHSharerType.MHSharerTwitter, null, AppLinksNewsActivity.this, PushNewsUrl, null, null);
			}
		});
		
		RelativeLayout rlyShareWhatsApp = (RelativeLayout)findViewById(R.id.rlyShareWhatsApp);
		
		rlyShareWhatsApp.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View view) {
				boolean canShareViaWhatsApp = CommonUtilities.shareNews(CommonUtilities.MHSharerType.MHSharerWhatsApp, null, AppLinksNewsActivity.this, PushNewsUrl, null, null);
				
				if(!canShareViaWhatsApp)
					Toast.makeText(AppLinksNewsActivity.this, getResources().getString(R.string.share_whatsapp_app_not_installed_alert), Toast.LENGTH_LONG).show();
			}
		});
		
		FlurryAgent.onEvent("AppLinks News Detay");
	}
    
    /**
     * Prefers the target_url inside the "al_applink_data" bundle; for example an App Link carrying
     * target_url returns that parsed Uri, and without the bundle or key the intent's data Uri is
     * returned, which may be null.
     */
    public Uri getTargetUrl(Intent intent) {

        // Retrieve App Link data.
    	Bundle appLinkData = intent.getBundleExtra("al_applink_data");
    	
        if(appLinkData != null) {
        	String targetUrlString = appLinkData.getString("target_url");

        	if(targetUrlString != null)
        		return Uri.parse(targetUrlString);
        }

        return intent.getData();
    }
	
	/**
	 * Aktif user'ın kayıtlı yazı boyutunu alır ve o yazı boyutunu ayarlar
	 */
	private void setTextSize(WebSettings settings) {
		// Maps stored values "0" to "4" onto SMALLEST through LARGEST, so "3" gives LARGER; any
		// other value leaves the settings as they were, and a missing value throws and is
		// swallowed.
		try {
			String size = GeneralUtil.getSharedUserData(this, "newsFontSize");
		
			if (size.equals("0")) {
				this.fontSize = WebSettings.TextSize.SMALLEST;
				webView.getSettings().setTextSize(WebSettings.TextSize.SMALLEST);
			} else if (size.equals("1")) {
				this.fontSize = WebSettings.TextSize.SMALLER;
				webView.getSettings().setTextSize(WebSettings.TextSize.SMALLER);
			} else if (size.equals("2")) {
				this.fontSize = WebSettings.TextSize.NORMAL;
				webView.getSettings().setTextSize(WebSettings.TextSize.NORMAL);
			} else if (size.equals("3")) {
				this.fontSize = WebSettings.TextSize.LARGER;
				webView.getSettings().setTextSize(WebSettings.TextSize.LARGER);
			} else if (size.equals("4")) {
				this.fontSize = WebSettings.TextSize.LARGEST;
				webView.getSettings().setTextSize(WebSettings.TextSize.LARGEST);
			}
		} catch (Exception e) { 
		}
	}
	        
    /**
     * Leaves a fullscreen video view, if one is showing, before navigating away.
     */
    private void closeVideo() {
    	if(webView.inCustomView())
			webView.hideCustomView();
    }
    
	@Override
	public void onSaveInstanceState(Bundle outState) {		
		try {
			// Web view and Facebook helper state are saved after the base state; the web view part
			// is what onCreate restores.
			super.onSaveInstanceState(outState);
			webView.saveState(outState);
			uiHelper.onSaveInstanceState(outState);
		}
		catch(Exception e) {
		}
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
	    super.onActivityResult(requestCode, resultCode, data);
	    	    
	    try {
	    	// Forwards the result so a pending Facebook dialog can complete; both callbacks ignore
	    	// the outcome.
	    	uiHelper.onActivityResult(requestCode, resultCode, data, new FacebookDialog.Callback() {
	    	    @Override
	    	    public void onError(FacebookDialog.PendingCall pendingCall, Exception error, Bundle data) {
	    	    }

	    	    @Override
	    	    public void onComplete(FacebookDialog.PendingCall pendingCall, Bundle data) {
	    	    }
	    	});
	    }
	    catch(Exception e) {}
	}
	
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
	    // Back first leaves fullscreen video, then steps back in web history, and only then falls
	    // to default handling; true marks the key as consumed.
	    if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.inCustomView()) {
	        webView.hideCustomView();
	    } else if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
	    	webView.goBack();
	    } else {
	        return super.onKeyDown(keyCode, event);
	    }
	    return true;
	}

	
	@Override
	public void onBackPressed() {
		// The base call runs first, so the activity is already finishing when the video view is
		// closed and the web view paused.
		super.onBackPressed();
		
		try { 
			if(webView.inCustomView())
				webView.hideCustomView();
		} catch (Exception e) { }
		
		// Calling onPause through reflection also works on API levels where WebView.onPause is not
		// public; any failure is only printed.
		try {
			// pause the web view through reflection
	        Class.forName("android.webkit.WebView").getMethod("onPause", (Class[]) null)
	                .invoke(webView, (Object[]) null);
	    } catch (Exception e) {
	        e.printStackTrace();
	    }
	}
	
	@Override
	public void onClick(View v) {}
	
	@Override
	public void handleFullScreen(HTML5ViewEvent e, HTML5WebView v) {
        if (e.getEventName().equals("FULLSCREEN_EVENT")) {
        	lyHeaderNDBack.setVisibility(View.GONE);
        	lyBottomNDBar.setVisibility(View.GONE);
        } else if (e.getEventName().equals("DEFAULTSCREEN_EVENT")) {
        	lyHeaderNDBack.setVisibility(View.VISIBLE);
        	lyBottomNDBar.setVisibility(View.VISIBLE);
        }
        else if(e.getEventName().equals("PAGEFINISHED_EVENT")) {
        	
        	// The dialog is nulled after dismissal so later page-finished events do nothing.
        	if(progressDialog != null) {
        		progressDialog.dismiss();
        		progressDialog = null;
        	}
        }
	}
	
    @Override
    protected void onStart() {
    	super.onStart();
    	
		// Starts a Flurry session on each onStart, paired with onEndSession in onStop.
		FlurryAgent.onStartSession(this, "YOUR_FLURRY_API_KEY");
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
		
		// Releases the banner manager, if one was built, and then the Facebook helper.
		try {
			if(smartBannerManager != null)
				smartBannerManager.destroyAd();
			uiHelper.onDestroy();
		}
		catch(Exception e) {}
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		
		// Pause and resume are forwarded to the helper; a null helper is swallowed.
		try { uiHelper.onPause(); } catch(Exception e) {}
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		
		try { uiHelper.onResume(); } catch(Exception e) {}		
	}
}

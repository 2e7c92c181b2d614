/*
 * Opens a news page from a deep link. The address arrives under the "newsUrl" extra and loads into
 * an HTML5WebView inside the news layout; it also serves as a smart banner's content address and
 * as the link each share button sends. The web view reports events to handleFullScreen, which
 * hides the header and bottom bar during fullscreen video, restores them afterwards and dismisses
 * the loading dialog when a page finishes. The back key first leaves fullscreen video, then walks
 * web history, and only then leaves the screen. onNewIntent loads a newly delivered address into
 * the same view.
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

public class DeepLinksActivity extends Activity implements View.OnClickListener, IHTML5ViewListener {

    public static final String TAG = DeepLinksActivity.class.getName();

    /**
     * Stays null if its construction fails, which is why each later use sits inside a try block.
     */
    private UiLifecycleHelper uiHelper;

    /**
     * setTextSize sets this from the stored preference, and onCreate then overwrites it with the
     * size the settings report.
     */
    private WebSettings.TextSize fontSize;

    /**
     * Shown only when onCreate starts a page load; cleared on the page-finished event.
     */
    private ProgressDialog progressDialog;

    private Button btnHeaderBack;
    private Button btnHeaderLogo;

    private RelativeLayout lyHeaderNDBack;
    private HTML5WebView webView;
    private LinearLayout lyNewsDetail;
    private LinearLayout lyBottomNDBar;

    private static final String HABER_DETAY_INLINE = "/YOUR_AD_NETWORK_ID/MynetAndroid_Haber_Detay_SmartBanner";

    private SeamlessMMAView smartBanner = null;
    private BannerManager smartBannerManager = null;
    
    /**
     * Read in onCreate, replaced in onNewIntent, and used by the banner builder and every share
     * action.
     */
    private String deepLinkingNewsURL = null;
    
    @SuppressLint("SetJavaScriptEnabled")
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A Facebook setup failure is swallowed so the page still opens; uiHelper then stays null.
        try {
        	//facebook
        	uiHelper = new UiLifecycleHelper(this, null);
            uiHelper.onCreate(savedInstanceState);
        }catch(Exception ex) {}
        
        setContentView(R.layout.deep_linking_news_detail);
        
        Intent i = getIntent();
        i.getExtras();
        // The starting intent must carry an extras bundle. A missing "newsUrl" key leaves the
        // address null, which skips the load below.
        this.deepLinkingNewsURL = getIntent().getExtras().getString("newsUrl");
        // initSeamless
        try {
        	// The banner is built at most once per instance, and any failure while building it is
        	// ignored, leaving the ad area as the layout defines it.
        	if (this.smartBanner == null) {
                final FrameLayout layout = (FrameLayout) findViewById(R.id.ad_haberdetay);

                // smartBanner is assigned below before build() is called, so these callbacks can
                // use the field.
                final BannerManagerListener bannerListener = new BannerManagerListener() {
                    
                	@Override
                	public void onBannerClicked(MoPubView arg0, String arg1){
                	}
                	
                    @Override
                    public void onBannerLoad(FrameLayout frameLayout) {
                    	// Showing the Seamless Smart Ad banner when success
                        layout.setVisibility(View.VISIBLE);
                        
                        // On success the container and the banner view are both shown, and any
                        // earlier ad frame is replaced by the new one.
                        smartBanner.setVisibility(View.VISIBLE);
                        smartBanner.removeAllViews();
                        smartBanner.addView(frameLayout);
                    }
                    
                    @Override
                    public void onBannerFailed(FrameLayout frameLayout, String message) {
                    	// Hiding the Seamless Smart Ad banner when failed
                        layout.setVisibility(View.GONE);
                        
                        smartBanner.setVisibility(View.GONE);
                    }
                };

                smartBanner = (SeamlessMMAView) findViewById(R.id.ad_top_view);
                // "320x50" is the requested banner size. The news address is passed as content so
                // the ad request carries the page being read.
                BannerManager.Builder adBuilder = new BannerManager.Builder(this, "320x50")
                        .entity("MynetAndroid_Haber_Detay_SmartBanner")
                        .category(AdCategory.AdCategories.News)
                        .setContentURL(deepLinkingNewsURL)
                        .listener(bannerListener);
                
                smartBannerManager = adBuilder.build();
        	}
        }catch(Exception ex) {}
        
        webView = new HTML5WebView(this);
        webView.setOpenGooglePlayLinks(true);
        webView.setContainerActivity(this);
        // Registers this activity so the view's fullscreen and page-finished events arrive in
        // handleFullScreen.
        webView.addEventListener(this);
        
        lyNewsDetail = (LinearLayout) findViewById(R.id.lyNewsDetail);
        lyHeaderNDBack = (RelativeLayout) findViewById(R.id.lyHeaderNDBack);
        lyBottomNDBar = (LinearLayout) findViewById(R.id.lyBottomNDBar);
        
        WebSettings wSettings = webView.getSettings();
        // Applies the stored font size before it is read back into fontSize.
        setTextSize(wSettings);
        
        fontSize = wSettings.getTextSize();
        
        // The view's layout wrapper, not the bare view, is added, filling the news container in
        // both directions.
        lyNewsDetail.addView(webView.getLayout(), new FrameLayout.LayoutParams( FrameLayout.LayoutParams.FILL_PARENT, FrameLayout.LayoutParams.FILL_PARENT));
        
        // Offline, a toast explains and nothing loads. Online with a null address, nothing loads
        // and no message appears.
        if (AppUtility.CheckConnection(getApplicationContext())) {
        	if(deepLinkingNewsURL != null) {
        		
        		progressDialog = ProgressDialog.show(this, "", "Yükleniyor...");
		        // Cancelling the dialog, e.g. with back while it shows, leaves the screen through
		        // onBackPressed instead of only hiding the dialog.
		        progressDialog.setCancelable(true);
		        progressDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
		            @Override
		            public void onCancel(DialogInterface dialog) {
		            	onBackPressed();
		            }
		        });
	        	webView.loadUrl(deepLinkingNewsURL);
        	}
        }
        else {
        	Toast.makeText(getApplicationContext(), getString(R.string.not_connected_splash), Toast.LENGTH_LONG).show();
        }
        
        btnHeaderBack = (Button) findViewById(R.id.btnHeaderBack);
        btnHeaderBack.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
            	// Closes any fullscreen video before leaving. The explicit finish() ends this
            	// screen even when no MainActivity sat beneath it for CLEAR_TOP to clear.
            	closeVideo();
            	
            	// flurry recordTrack
                FlurryAgent.logEvent("DeepLinksActivity Back CLick");
                
            	Intent iNewsList = new Intent(getApplicationContext(), MainActivity.class);
            	iNewsList.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(iNewsList);
                finish();
            }
        });

        btnHeaderLogo = (Button) findViewById(R.id.btnHeaderLogo);
        btnHeaderLogo.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
            	closeVideo();
            	
            	// flurry recordTrack
                FlurryAgent.logEvent("DeepLinksActivity Home-Logo CLick");
                
            	Intent iNewsList = new Intent(getApplicationContext(), MainActivity.class);
            	iNewsList.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            	// NEW_TASK with CLEAR_TASK empties the whole task before MainActivity starts as
            	// its new root, unlike the back button, which only clears above an existing
            	// instance.
            	iNewsList.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(iNewsList);
                finish();
            }
        });
        
        Button btnShare = (Button) findViewById(R.id.btnShare);
        // The share button is looked up with a null check, so a layout without it still works.
        if (btnShare != null) {
	        btnShare.setOnClickListener(new View.OnClickListener() {
	            public void onClick(View v) {
	            	CommonUtilities.shareNews(CommonUtilities.MHSharerType.MHSharerIntentChooser, null, DeepLinksActivity.this, deepLinkingNewsURL, null, null);
	            }
	        });
        }
        
        RelativeLayout rlyShareComment = (RelativeLayout) findViewById(R.id.rlyShareComment);
        rlyShareComment.setOnClickListener(new View.OnClickListener() {
        	public void onClick(View v) {
        		// pageDown(true) jumps straight to the bottom of the page instead of moving by one
        		// screen.
        		webView.pageDown(true);
        	}
        });
        
        RelativeLayout rlyShareFacebook = (RelativeLayout) findViewById(R.id.rlyShareFacebook);
        rlyShareFacebook.setOnClickListener(new View.OnClickListener() {
        	public void onClick(View v) {
        		// Only the Facebook share receives uiHelper; onActivityResult later forwards
        		// results to it.
        		CommonUtilities.shareNews(CommonUtilities.MHSharerType.MHSharerFacebook, uiHelper, DeepLinksActivity.this, deepLinkingNewsURL, null, null);
        	}
        });
        
        RelativeLayout rlyShareMail = (RelativeLayout) findViewById(R.id.rlyShareMail);
        rlyShareMail.setOnClickListener(new View.OnClickListener() {
        	public void onClick(View v) {
        		CommonUtilities.shareNews(CommonUtilities.MHSharerType.MHSharerMail, null, DeepLinksActivity.this, deepLinkingNewsURL, null, null);
        	}
        });
        
        RelativeLayout rlyShareMessenger = (RelativeLayout) findViewById(R.id.rlyShareMessenger);
        rlyShareMessenger.setOnClickListener(new View.OnClickListener() {
        	public void onClick(View v) {
        		boolean shareStatus = CommonUtilities.shareNews(CommonUtilities.MHSharerType.MHSharerFBMessenger, null, DeepLinksActivity.this, deepLinkingNewsURL, null, null);
        		// A false result is reported with the "app not installed" toast string; WhatsApp
        		// below does the same.
        		if(!shareStatus) {
        			Toast.makeText(DeepLinksActivity.this, DeepLinksActivity.this.getResources().getString(R.string.share_fb_messenger_app_not_installed_alert), Toast.LENGTH_LONG).show();
        		}
        	}
        });
        
        RelativeLayout rlyShareTwitter = (RelativeLayout) findViewById(R.id.rlyShareTwitter);
        rlyShareTwitter.setOnClickListener(new View.OnClickListener() {
        	public void onClick(View v) {
        		CommonUtilities.shareNews(CommonUtilities.MHSharerType.MHSharerTwitter, null, DeepLinksActivity.this, deepLinkingNewsURL, null, null);
        	}
        });
        
        RelativeLayout rlyShareWhatsApp = (RelativeLayout) findViewById(R.id.rlyShareWhatsApp);
        rlyShareWhatsApp.setOnClickListener(new View.OnClickListener() {
        	public void onClick(View v) {
        		boolean shareStatus = CommonUtilities.shareNews(CommonUtilities.MHSharerType.MHSharerWhatsApp, null, DeepLinksActivity.this, deepLinkingNewsURL, null, null);
        		if(!shareStatus) {
        			Toast.makeText(DeepLinksActivity.this, DeepLinksActivity.this.getResources().getString(R.string.share_whatsapp_app_not_installed_alert), Toast.LENGTH_LONG).show();
        		}
        	}
        });
        
        // flurry recordTrack
        FlurryAgent.onEvent("Deep Linking Detay");
    }
    
    /**
     * Maps the stored "newsFontSize" values "0" to "4" onto SMALLEST through LARGEST, so "3" gives
     * LARGER. Any other value leaves the size unchanged, and any exception is swallowed.
     */
    private void setTextSize(WebSettings wSettings) {
    	try {
	    	String ntFontSize = GeneralUtil.getSharedUserData(DeepLinksActivity.this, "newsFontSize");
	        
	        if (ntFontSize.equals("0")) {
				fontSize = WebSettings.TextSize.SMALLEST;
				webView.getSettings().setTextSize(WebSettings.TextSize.SMALLEST);
			}
			else if (ntFontSize.equals("1")) {
				fontSize = WebSettings.TextSize.SMALLER;
				webView.getSettings().setTextSize(WebSettings.TextSize.SMALLER);
			}
			else if (ntFontSize.equals("2")) {
				fontSize = WebSettings.TextSize.NORMAL;
				webView.getSettings().setTextSize(WebSettings.TextSize.NORMAL);
			}
			else if (ntFontSize.equals("3")) {
				fontSize = WebSettings.TextSize.LARGER;
				webView.getSettings().setTextSize(WebSettings.TextSize.LARGER);
			}
			else if (ntFontSize.equals("4")) {
				fontSize = WebSettings.TextSize.LARGEST;
				webView.getSettings().setTextSize(WebSettings.TextSize.LARGEST);
			}	
    	}
    	catch(Exception ex) { }
    }
    
    /**
     * Called before either header button leaves the screen; does nothing when no custom view is
     * showing.
     */
    private void closeVideo() {
    	if (webView.inCustomView())
        	webView.hideCustomView();
    }
    
    @Override
    public void onSaveInstanceState(Bundle outState) {
    	// One try covers all three saves, so a failure in one skips the saves after it.
    	try {
	        super.onSaveInstanceState(outState);
	        webView.saveState(outState);
	        uiHelper.onSaveInstanceState(outState);
    	}catch(Exception ex) {}
    }
    
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
	        // Forwards results to the Facebook helper. Both callbacks are empty, so success and
	        // errors are ignored here.
	        uiHelper.onActivityResult(requestCode, resultCode, data, new FacebookDialog.Callback() {
	            @Override
	            public void onError(FacebookDialog.PendingCall pendingCall, Exception error, Bundle data) {
	            }
	
	            @Override
	            public void onComplete(FacebookDialog.PendingCall pendingCall, Bundle data) {
	            }
	        });
        }catch(Exception ex) {}
    }
    
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }
    
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first closes a fullscreen video, then steps back in web history, and only with
        // neither available falls to the default handling. For example, one back press during
        // fullscreen video on the third page visited hides the video and stays on that page.
        boolean result = true;
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.inCustomView()) {
            webView.hideCustomView();
        } else if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
        	webView.goBack();
      	}
        else {
            result = super.onKeyDown(keyCode, event);
        }
        return result;
    }
    
    
    
    @Override
    public void onBackPressed() {
    	// Runs the default back handling first, then closes any fullscreen view and pauses the
    	// WebView through its onPause method, looked up by reflection; any reflection failure is
    	// only printed. This method is reached when onKeyDown passes the back key on, or when the
    	// loading dialog is cancelled.
    	super.onBackPressed();
		if (webView.inCustomView()) {
            webView.hideCustomView();
        }
		try{
			Class.forName("android.webkit.WebView").getMethod("onPause", (Class[]) null).invoke(webView,(Object[]) null);
		}
		catch(Exception e){
			e.printStackTrace();
		}
    }
    
    
    /**
     * Required by View.OnClickListener; this activity is not set as any view's click listener
     * here, so it does nothing.
     */
    @Override
    public void onClick(View v) {
    	
    }

	@Override
	public void handleFullScreen(HTML5ViewEvent fse, HTML5WebView webView) {
		// Event names are compared exactly, and any other name is ignored.
		if (fse.getEventName().equals("FULLSCREEN_EVENT")) {
			lyHeaderNDBack.setVisibility(View.GONE);
	        lyBottomNDBar.setVisibility(View.GONE);
		}
		else if (fse.getEventName().equals("DEFAULTSCREEN_EVENT")) {
			lyHeaderNDBack.setVisibility(View.VISIBLE);
	        lyBottomNDBar.setVisibility(View.VISIBLE);
		}
		else if (fse.getEventName().equals("PAGEFINISHED_EVENT")) {
			// Cleared after dismissal, so later page loads in the view, such as followed links,
			// leave the dialog alone.
			if (progressDialog != null) {
	    		progressDialog.dismiss();
	            progressDialog = null;
	    	}
		}
	}
	
	/**
	 * Opens a Flurry session for each visible period; onStop closes it.
	 */
	@Override
    protected void onStart() {
        super.onStart();
        
        // Flurry start session
        FlurryAgent.onStartSession(this, "YOUR_FLURRY_API_KEY");
        FlurryAgent.onPageView();
    }
	
	@Override
    protected void onStop() {
        super.onStop();
        // Flurry end session
        FlurryAgent.onEndSession(this);
    }
	
    @Override
    protected void onDestroy() {
        super.onDestroy();

        // One try covers both steps, so an exception from destroying the ad skips
        // uiHelper.onDestroy.
        try {
        	if (this.smartBannerManager != null)
        		this.smartBannerManager.destroyAd();
        	uiHelper.onDestroy();
        }catch(Exception ex) {}
    }
    
    /**
     * uiHelper is null if its setup failed; the try here and in onResume absorbs that.
     */
    @Override
    protected void onPause() {
        super.onPause();
        try {
        	uiHelper.onPause();
        }catch(Exception ex) {}
    }
    
    @Override
    protected void onResume() {
        super.onResume();
        try {
        	uiHelper.onResume();
        }catch(Exception ex) {}
    }
    
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Runs when an existing instance receives a new intent. The new address loads into the
        // current view without a loading dialog. getIntent() still returns the original intent,
        // because setIntent is not called.
        if (intent != null && intent.getExtras() != null) {
        	this.deepLinkingNewsURL = intent.getExtras().getString("newsUrl");
			webView.loadUrl(deepLinkingNewsURL);
		}
    }
}

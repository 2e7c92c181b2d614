/*
 * Shows a single news page opened from a push notification in an HTML5WebView, framed by a header,
 * a bottom share bar and a banner ad. onCreate reads PushNewsUrl and PushNewsTitle from the intent
 * extras. It then loads the URL, or restores the web view state after a recreation, behind a
 * cancellable progress dialog, which handleFullScreen dismisses when the web view reports
 * PAGEFINISHED_EVENT. Share taps go through onClick, which first takes the web view's current URL
 * so the link shared is the page the reader is on, then setClick picks the channel. The Facebook
 * UiLifecycleHelper is created first and receives the activity's lifecycle calls.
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

public class PushNewsActivity extends Activity implements View.OnClickListener, IHTML5ViewListener {

	public final static String TAG = NewsDetailActivity.class.getName();
	private final static String HABER_DETAY_INLINE = "YOUR_NEWS_DETAIL_AD_UNIT_PATH";
	private UiLifecycleHelper uiHelper;
	/**
	 * Both are set from the intent extras in onCreate. onClick overwrites PushNewsUrl with the
	 * page currently shown, so after any share tap it may no longer hold the pushed URL.
	 */
	private String PushNewsUrl, PushNewsTitle;
	/**
	 * Mirrors the text size on the web view's settings. It is read back from those settings in
	 * onCreate after setTextSize has run.
	 */
	private WebSettings.TextSize fontSize;
	private Button btnHeaderBack, btnHeaderLogo;
	private LinearLayout lyNewsDetail, lyBottomNDBar;
	private RelativeLayout lyHeaderNDBack;
	private HTML5WebView webView;
	private ProgressDialog progressDialog;
	private SeamlessMMAView smartBanner = null;	
	private BannerManager smartBannerManager = null;

	@SuppressLint("SetJavaScriptEnabled")
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		MainActivity.incrementUserInteractioAndShowIfNeeds();

		// A failure here leaves uiHelper null. Every later direct call on uiHelper sits inside its
		// own try block, so a null helper does not crash those lifecycle methods.
		try {
			// Facebook
			uiHelper = new UiLifecycleHelper(this, null);
			uiHelper.onCreate(savedInstanceState);
		} catch (Exception ignored) {
		}		

		setContentView(R.layout.push_news_detail);				
		
		try {			
			// As in the banner setup elsewhere, this return would leave onCreate as a whole,
			// skipping the web view and button setup below.
			if (smartBanner!=null) return;	
	    	final FrameLayout layout = (FrameLayout) findViewById(R.id.ad_haberdetay);
			BannerManagerListener listener = new BannerManagerListener() {
				
				@Override
				public void onBannerLoad(FrameLayout banner) {
					layout.setVisibility(View.VISIBLE);
					smartBanner.setVisibility(View.VISIBLE);
					smartBanner.removeAllViews();
					smartBanner.addView(banner);
				}
				
				@Override
				public void onBannerFailed(FrameLayout banner, String error) {
					layout.setVisibility(View.GONE);
					smartBanner.setVisibility(View.GONE);
				}
				
				@Override
				public void onBannerClicked(MoPubView adView, String url) {
				
				}
			};
			smartBanner = (SeamlessMMAView) findViewById(R.id.ad_top_view);
			 
			BannerManager.Builder builder = new BannerManager.Builder(PushNewsActivity.this, "320x50")
					.entity("YOUR_NEWS_DETAIL_AD_ENTITY").category(AdCategory.AdCategories.Home)
					.listener(listener);
			smartBannerManager = builder.build();
		} catch (Exception ignored) {
		}

		// HTML5WebView
		webView = new HTML5WebView(this);
		webView.setOpenGooglePlayLinks(true);
		webView.setContainerActivity(this);
		webView.addEventListener(this);
		lyNewsDetail = (LinearLayout) findViewById(R.id.lyNewsDetail);
		lyHeaderNDBack = (RelativeLayout) findViewById(R.id.lyHeaderNDBack);
		lyBottomNDBar = (LinearLayout) findViewById(R.id.lyBottomNDBar);

		// setTextSize applies the stored preference to the web view's settings. fontSize is then
		// read back, so it also holds the default when no stored value matched.
		WebSettings webSettings = webView.getSettings();
		setTextSize(webSettings);
		fontSize = webSettings.getTextSize();
		
		// The view returned by getLayout is added instead of the web view itself, filling
		// lyNewsDetail in both directions.
		lyNewsDetail.addView(webView.getLayout(), new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));

		// getExtras returns null when the intent carries no extras, so this screen expects to be
		// started with a bundle holding PushNewsUrl.
		Bundle PushNewsBundle = getIntent().getExtras();
		PushNewsUrl = PushNewsBundle.getString("PushNewsUrl");
		PushNewsTitle = PushNewsBundle.getString("PushNewsTitle");

		// Without a connection nothing is loaded and only a toast is shown. With a connection but
		// no URL, the page stays empty and no dialog appears.
		if (AppUtility.CheckConnection(getApplicationContext())) {
			if (PushNewsUrl != null) {
				progressDialog = ProgressDialog.show(PushNewsActivity.this, "",
						"Yükleniyor...");
				// Cancelling the dialog, for example with the back key, runs onBackPressed and so
				// leaves the screen rather than just hiding the dialog.
				progressDialog.setCancelable(true);
				progressDialog
						.setOnCancelListener(new DialogInterface.OnCancelListener() {
							@Override
							public void onCancel(DialogInterface arg0) {
								onBackPressed();
							}
						});
				// Detect screen orientation changes
				if (savedInstanceState != null) {
					webView.restoreState(savedInstanceState);
				} else {
					webView.loadUrl(PushNewsUrl);
				}
			}
		} else {
			Toast.makeText(getApplicationContext(),
					getString(R.string.not_connected_splash), Toast.LENGTH_LONG)
					.show();
		}

		// Header

		btnHeaderBack = (Button) findViewById(R.id.btnHeaderBack);
		btnHeaderBack.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				onBackPressed();
			}
		});

		btnHeaderLogo = (Button) findViewById(R.id.btnHeaderLogo);
		btnHeaderLogo.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				// Any full-screen video is closed before going back to the main screen.
				closeVideo();

				Intent mainActivity = new Intent(getApplicationContext(),
						MainActivity.class);
				mainActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(mainActivity);
			}
		});

		// Share Button Touch
		Button btnShare = (Button) findViewById(R.id.btnShare);
		if (btnShare != null) {
			btnShare.setOnClickListener(this);
		}

		findViewById(R.id.btnShare).setOnClickListener(this);
		findViewById(R.id.rlyShareComment).setOnClickListener(this);
		findViewById(R.id.rlyShareFacebook).setOnClickListener(this);
		findViewById(R.id.rlyShareMail).setOnClickListener(this);
		findViewById(R.id.rlyShareMessenger).setOnClickListener(this);
		findViewById(R.id.rlyShareTwitter).setOnClickListener(this);
		findViewById(R.id.rlyShareWhatsApp).setOnClickListener(this);

		FlurryAgent.onEvent("Push News Detay");
	}

	@Override
	public void onClick(View v) {
		// Nothing is shared while the web view is gone or reports a null or empty URL.
		int id = v.getId();

		// Get & Set Current URL
		if (webView != null) {
			String currentURL = webView.getUrl();
			if (currentURL != null && !currentURL.isEmpty()) {
				// param sil
				if (currentURL.contains("http://sports.news.example/") && currentURL.contains("tmpl=mobile")) {
					currentURL = currentURL.replace("tmpl=mobile", "");
				}

				PushNewsUrl = currentURL;
				setClick(id);
			}
		}
	}

	private void setClick(int id) {
		// shareNews returns whether sharing could start. Only the WhatsApp and Messenger cases
		// check it, showing a not-installed toast when it is false.
		switch (id) {
		case R.id.btnShare:
			CommonUtilities.shareNews(CommonUtilities.MHSharerType.MHSharerIntentChooser, null,
					this, PushNewsUrl, null, null);
			break;
		case R.id.rlyShareFacebook:
			// Facebook is the only channel handed uiHelper; the other channels get null.
			CommonUtilities.shareNews(CommonUtilities.MHSharerType.MHSharerFacebook, uiHelper,
					this, PushNewsUrl, null, null);
			break;
		case R.id.rlyShareTwitter:
			CommonUtilities.shareNews(CommonUtilities.MHSharerType.MHSharerTwitter, null, this,
					PushNewsUrl, null, null);
			break;
		case R.id.rlyShareWhatsApp:
			boolean succeed2 = CommonUtilities.shareNews(
					CommonUtilities.MHSharerType.MHSharerWhatsApp, null, this, PushNewsUrl,
					null, null);
			if (!succeed2) {
				Toast.makeText(
						this,
						getResources().getString(
								R.string.share_whatsapp_app_not_installed_alert),
						Toast.LENGTH_LONG).show();
			}
			break;
		case R.id.rlyShareMessenger:
			boolean succeed = CommonUtilities.shareNews(
					CommonUtilities.MHSharerType.MHSharerFBMessenger, null, this, PushNewsUrl,
					null, null);
			if (!succeed) {
				Toast.makeText(
						this,
						getResources().getString(
								R.string.share_fb_messenger_app_not_installed_alert),
						Toast.LENGTH_LONG).show();
			}
			break;
		case R.id.rlyShareMail:
			CommonUtilities.shareNews(CommonUtilities.MHSharerType.MHSharerMail, null, this,
					PushNewsUrl, null, null);
			break;
		case R.id.rlyShareComment:
			// The comment row shares nothing. pageDown(true) jumps the web view to the bottom of
			// the page.
			webView.pageDown(true);
			break;

		default:
			break;
		}
	}

	/**
	 * Maps the stored preference "0" to "4" onto the five TextSize steps, from SMALLEST to
	 * LARGEST. Any other value leaves the settings untouched. Any exception, for instance a null
	 * preference string hitting equals, is swallowed with the same result. The change is applied
	 * through webView.getSettings().
	 */
	private void setTextSize(WebSettings s) {

		try {
			String size = GeneralUtil.getSharedUserData(PushNewsActivity.this,
					"newsFontSize");

			if (size.equals("0")) { // smallest
				fontSize = WebSettings.TextSize.SMALLEST;
				webView.getSettings().setTextSize(WebSettings.TextSize.SMALLEST);
			} else if (size.equals("1")) { // smaller
				fontSize = WebSettings.TextSize.SMALLER;
				webView.getSettings().setTextSize(WebSettings.TextSize.SMALLER);
			} else if (size.equals("2")) { // normal
				fontSize = WebSettings.TextSize.NORMAL;
				webView.getSettings().setTextSize(WebSettings.TextSize.NORMAL);
			} else if (size.equals("3")) { // larger
				fontSize = WebSettings.TextSize.LARGER;
				webView.getSettings().setTextSize(WebSettings.TextSize.LARGER);
			} else if (size.equals("4")) { // largest
				fontSize = WebSettings.TextSize.LARGEST;
				webView.getSettings().setTextSize(WebSettings.TextSize.LARGEST);
			}

		} catch (Exception ignored) {
		}
	}

	/**
	 * Leaves the web view's full-screen custom view, if one is showing.
	 */
	private void closeVideo() {
		if (webView.inCustomView()) {
			webView.hideCustomView();
		}
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		try {
			super.onSaveInstanceState(outState);
			// The web view state saved here is what onCreate passes to restoreState when
			// savedInstanceState is non-null.
			webView.saveState(outState);
			// Facebook
			uiHelper.onSaveInstanceState(outState);

		} catch (Exception ignored) {
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		try {
			// The result is forwarded so the Facebook helper can finish a pending share dialog.
			// Both callbacks are empty, so success and errors are ignored here.
			uiHelper.onActivityResult(requestCode, resultCode, data,
					new FacebookDialog.Callback() {
						@Override
						public void onError(
								FacebookDialog.PendingCall pendingCall,
								Exception error, Bundle data) {
						}

						@Override
						public void onComplete(
								FacebookDialog.PendingCall pendingCall,
								Bundle data) {
						}
					});
		} catch (Exception ignored) {
		}
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
	}

	/**
	 * The back key first leaves full-screen video, then steps back through web history. Only when
	 * neither applies is it handed to the superclass, which leads to onBackPressed.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean flag;

		if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.inCustomView()) {
			webView.hideCustomView();
			flag = true;
		} else if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
			webView.goBack();
			flag = true;
		} else {
			flag = super.onKeyDown(keyCode, event);
		}

		return flag;
	}

	@Override
	public void onBackPressed() {
		
		try {
			if (webView.inCustomView()) {
				webView.hideCustomView();
			}
		} catch (Exception ignored) {
		}
		
		try {
			// Calls WebView.onPause through reflection, so a lookup or invoke failure is only
			// logged and the screen still closes. Pausing stops the page's extra processing, such
			// as media and scripts, before the activity finishes.
			Class.forName("android.webkit.WebView").getMethod("onPause", (Class[]) null)
					.invoke(webView, (Object[]) null);
		} catch (IllegalArgumentException | IllegalAccessException
				| NoSuchMethodException | ClassNotFoundException
				| InvocationTargetException e) {
			e.printStackTrace();
		}
		super.onBackPressed();
	}

	@Override
	public void handleFullScreen(HTML5ViewEvent fse, HTML5WebView webView) {
		// Full screen hides the header and bottom bar, and the default screen shows them again.
		if (fse.getEventName().equals("FULLSCREEN_EVENT")) {
			lyHeaderNDBack.setVisibility(LinearLayout.GONE);
			lyBottomNDBar.setVisibility(LinearLayout.GONE);
		} else if (fse.getEventName().equals("DEFAULTSCREEN_EVENT")) {
			lyHeaderNDBack.setVisibility(LinearLayout.VISIBLE);
			lyBottomNDBar.setVisibility(LinearLayout.VISIBLE);
		} else if (fse.getEventName().equals("PAGEFINISHED_EVENT")) {
			// The dialog exists only when a URL was loaded while connected, hence the null check.
			// It is nulled after dismissal so a later page-finished event does nothing.
			if (progressDialog != null) {
				progressDialog.dismiss();
				progressDialog = null;
			}
		}
	}

	@Override
	protected void onStart() {
		super.onStart();

		FlurryAgent.onStartSession(PushNewsActivity.this,
				"YOUR_FLURRY_API_KEY");
		FlurryAgent.onPageView();
	}

	@Override
	protected void onStop() {
		super.onStop();
		FlurryAgent.onEndSession(PushNewsActivity.this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

		try {				
			// The ad manager is torn down before the Facebook helper. Both run in one try block,
			// so an error in destroyAd skips uiHelper.onDestroy.
			if (smartBannerManager!=null) smartBannerManager.destroyAd();
			
			uiHelper.onDestroy();
		} catch (Exception ignored) {
		}

		if (webView != null) {
			// The web view is destroyed and the field nulled after the superclass call, so later
			// null checks such as the one in onClick see it as gone.
			webView.destroy();
			webView = null;
		}
	}

	@Override
	protected void onPause() {
		super.onPause();

		try {
			// Forwarded so the Facebook helper tracks the activity's pause state; onResume below
			// does the same for resume.
			uiHelper.onPause();
		} catch (Exception ignored) {
		}
	}

	@Override
	protected void onResume() {
		super.onResume();

		try {
			uiHelper.onResume();
		} catch (Exception ignored) {
		}
	}
}

/*
 * Shows a swipeable series of news items, each page rendering its item's link in its own
 * HTML5WebView, with header, share, font-size and banner controls around the pager. The item list
 * and starting index arrive as intent extras. NewsPagerAdapter builds pages tagged by position,
 * and getWebViewForPosition finds them again through those tags. Loading is chained: at first only
 * the starting page loads, and later loads are triggered by PAGEFINISHED_EVENT reports or by the
 * pager coming to rest on a finished page. currentIndex and currentHaber follow the selected page
 * and feed the share actions, Flurry logging, app-index logging and the banner, which is rebuilt
 * on resume and on every page change.
 */
package com.lorneto.android.mynetapp;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.chartboost.sdk.Chartboost;
import com.facebook.UiLifecycleHelper;
import com.facebook.widget.FacebookDialog;
import com.flurry.android.FlurryAgent;
import com.google.android.gms.appindexing.AppIndex;
import com.google.android.gms.common.api.GoogleApiClient;
import com.fentavik.seamless.BannerManager;
import com.fentavik.seamless.listener.BannerManagerListener;
import com.fentavik.seamless.mopub.mobileads.MoPubView;
import com.fentavik.seamless.view.SeamlessMMAView;
import com.lorneto.android.mynetapp.ads.MHSeamlessAdViewUtility;
import com.lorneto.android.mynetapp.event.HTML5ViewEvent;
import com.lorneto.android.mynetapp.interfce.IHTML5ViewListener;
import com.lorneto.android.mynetapp.json.entity.Haber;
import com.lorneto.android.mynetapp.utility.AdsManager;
import com.lorneto.android.mynetapp.utility.AppUtility;
import com.lorneto.android.mynetapp.utility.GeneralUtil;

import java.util.ArrayList;

/**
 * Implements View.OnClickListener for id-dispatched share buttons, IHTML5ViewListener so each
 * page's web view reports full-screen and page-finished events here, and
 * ViewPager.OnPageChangeListener to follow swipes.
 */
@SuppressLint("NewApi")
public class NewsDetailActivity extends Activity implements View.OnClickListener, IHTML5ViewListener, ViewPager.OnPageChangeListener{
	
	public static final String TAG = NewsDetailActivity.class.getName();
	/**
	 * Flurry event names. The view event is logged on open and on each page selection. The read
	 * event is logged when the selected page is found finished. The create event is logged each
	 * time the adapter builds a page.
	 */
	private static final String FlurryNewsPageView = "Haber Detay - Haber Sayfasi Goruntuleme";
	private static final String FlurryNewsPageRead = "Haber Detay - Haber Sayfasi Okuma";
	private static final String FlurryNewsPageCreate = "Haber Detay - Haber Sayfasi Olusturma";
	/**
	 * Item of the selected page, or null when currentIndex is out of range. Every share action and
	 * the banner read it, so it must change together with currentIndex.
	 */
	private Haber currentHaber;

	private ViewPager viewPager;
	private NewsPagerAdapter pagerAdapter;
	/**
	 * The same list reference is handed to the adapter, so list indices and pager positions are
	 * the same numbers.
	 */
	private ArrayList<Haber> haberlist;
	/**
	 * Loading dialog shown once when the activity opens. It is dismissed and set to null at the
	 * first finish of the selected page, and instantiateItem tests it against null.
	 */
	private ProgressDialog progressDialog;
	/**
	 * Stays -1 if the intent lacks the extra. getNewsItemAtIndex then returns null, so no loading
	 * dialog appears and share actions do nothing.
	 */
	private int currentIndex = -1;
	
	private WebSettings.TextSize fontSize;	
	/**
	 * Hidden while a web view plays full screen and shown again on DEFAULTSCREEN_EVENT, in
	 * handleFullScreen.
	 */
	private RelativeLayout lyHeaderNDBack;
	private LinearLayout lyBottomNDBar;

	/**
	 * Assigned from GeneralUtil.showChartBoost in onCreate, then driven by onStart, onStop and
	 * onDestroy.
	 */
	private Chartboost chartBoost;
	/**
	 * Facebook helper. Every lifecycle callback below forwards to it, and the Facebook share
	 * action receives it.
	 */
	private UiLifecycleHelper uiHelper;
	
	/**
	 * Host view for the loaded banner, looked up again on each loadBannerView call; the banner
	 * listener reads this field.
	 */
	private SeamlessMMAView smartBanner = null;
	/**
	 * Manager of the banner for the current page. It is destroyed before a replacement is built
	 * and again in onDestroy.
	 */
	private BannerManager smartBannerManager = null;

	private Button btnHeaderBack;
	private Button btnHeaderLogo;
	/**
	 * App-index client. It is connected in onStart and disconnected in onStop, and the start and
	 * end of each item's view are logged through it.
	 */
	private GoogleApiClient mClient;
	
	private Button btnHeaderMail;
	
	/**
	 * Becomes true when the selected page first reports PAGEFINISHED_EVENT. Until then
	 * instantiateItem loads only the page at currentIndex, so neighbours wait. Afterwards every
	 * newly built page loads at once.
	 */
	private boolean didFinishLoadingFirst = false;
	
	@SuppressLint("SetJavaScriptEnabled")
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Counts opening this screen as a user interaction in MainActivity; onPageSelected does
		// the same for each swipe.
		MainActivity.incrementUserInteractioAndShowIfNeeds();
		
		// Created before setContentView and given the saved state, so the Facebook helper can
		// restore a pending share.
		uiHelper = new UiLifecycleHelper(this, null);
		uiHelper.onCreate(savedInstanceState);
		
		setContentView(R.layout.news_detail);

		// The intent must carry extras, because getExtras() is dereferenced directly.
		this.haberlist = getIntent().getExtras().getParcelableArrayList("haberlist");
		// currentIndex is read before the adapter is attached, so instantiateItem can already
		// recognise the starting page and load it.
		currentIndex = getIntent().getIntExtra("currentIndex", currentIndex);
		currentHaber = getNewsItemAtIndex(currentIndex);
		
		viewPager = (ViewPager)findViewById(R.id.viewPager);
		pagerAdapter = new NewsPagerAdapter(haberlist, this);
		viewPager.setAdapter(pagerAdapter);
		// Jumps to the starting item without a scroll animation.
		viewPager.setCurrentItem(currentIndex, false);
		viewPager.setOnPageChangeListener(this);
		// Keeps one page on each side alive. Pages further away are destroyed, so
		// getWebViewForPosition returns null for them.
		viewPager.setOffscreenPageLimit(1);
		
		if (currentHaber != null) {
			FlurryAgent.logEvent(FlurryNewsPageView);
		}
		
		lyHeaderNDBack = (RelativeLayout)findViewById(R.id.lyHeaderNDBack);
		lyBottomNDBar = (LinearLayout)findViewById(R.id.lyBottomNDBar);
		
		// The loading dialog appears only when a connection exists and the starting item is valid.
		// When offline, a toast is shown instead, and the pages are still built.
		if (AppUtility.CheckConnection(getApplicationContext())) {
			if (currentHaber != null) {
				try {
					// The themed ProgressDialog constructor exists only from Honeycomb on; older
					// versions use the static show helper.
					if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) { 
						progressDialog = new ProgressDialog(this, ProgressDialog.THEME_HOLO_DARK);
						progressDialog.setMessage("Y\u00fckleniyor...");
						progressDialog.show();
					} else { 
						progressDialog = ProgressDialog.show(this, "", "Y\u00fckleniyor...");
					}
					// Cancelling the dialog, for example with the back key, leaves the screen
					// through onBackPressed rather than showing a half-loaded page.
					progressDialog.setCancelable(true);
					progressDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
				    	@Override
				    	public void onCancel(DialogInterface dialog) {
				    		onBackPressed();
				    	}
				    });					
				} catch (Exception e) {}
			}
		} else
			Toast.makeText(getApplicationContext(), getString(R.string.not_connected_splash), Toast.LENGTH_LONG).show();
		
		this.btnHeaderBack = (Button) findViewById(R.id.btnHeaderBack);
		this.btnHeaderBack.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		});

		// The mail and font-size buttons may be missing from the layout, hence the null checks.
		// Mail closes any full-screen video before starting MailActivity.
		this.btnHeaderMail = (Button) findViewById(R.id.btnHeaderMail);
		if (this.btnHeaderMail != null) {
			this.btnHeaderMail.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					closeVideo();
					Intent intent = new Intent(getApplicationContext(),
							MailActivity.class);
					startActivity(intent);
				}
			});
		}
		
		Button btnFontSize = (Button) findViewById(R.id.btnFontSize);
		if (btnFontSize != null) {
			btnFontSize.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					ShowFontSizeDialog();
				}
			});
		}
		
		Button btnShare = (Button) findViewById(R.id.btnShare);
		if (btnShare != null) {
			// Offers the item's link and title through the system chooser; does nothing while
			// currentHaber is null.
			btnShare.setOnClickListener((new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (currentHaber != null) {
						CommonUtilities.shareNews(CommonUtilities.MHSharerType.MHSharerIntentChooser, null, NewsDetailActivity.this, 
								currentHaber.getLink(), currentHaber.getTitle(), null);
				        
				    }
				}
			}));
		}
		
		this.btnHeaderLogo = (Button) findViewById(R.id.btnHeaderLogo);
		this.btnHeaderLogo.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
			    // Closes a full-screen video first, then returns to MainActivity.
			    // FLAG_ACTIVITY_CLEAR_TOP brings an existing MainActivity to the front and removes
			    // the activities above it.
			    closeVideo();
				Intent intent = new Intent(getApplicationContext(), MainActivity.class);
				intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(intent);
			}
		});
		
		RelativeLayout rlyShareComment = (RelativeLayout) findViewById(R.id.rlyShareComment);
		rlyShareComment.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Scrolls the current web view to the bottom of its page. When no web view exists
				// for currentIndex the call throws, and the catch ignores it.
				try {
					getCurrentWebView().pageDown(true);
				} catch (Exception e) {
				}
			}
		});

		RelativeLayout rlyShareFacebook = (RelativeLayout) findViewById(R.id.rlyShareFacebook);
		rlyShareFacebook.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
			    if (currentHaber != null) {
                    // Only the Facebook share type receives uiHelper; the other share types pass
                    // null.
                    CommonUtilities.shareNews(CommonUtilities.MHSharerType.MHSharerFacebook, uiHelper,NewsDetailActivity.this, 
                            currentHaber.getLink(), currentHaber.getTitle(), null);
                    
                }
			}
		});
		
		RelativeLayout rlyShareMail = (RelativeLayout) findViewById(R.id.rlyShareMail);
		rlyShareMail.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (currentHaber != null) {
                    CommonUtilities.shareNews(CommonUtilities.MHSharerType.MHSharerMail, null, NewsDetailActivity.this, 
                            currentHaber.getLink(), currentHaber.getTitle(), null);
                }
			}
		});
		
		RelativeLayout rlyShareMessenger = (RelativeLayout) findViewById(R.id.rlyShareMessenger);
		rlyShareMessenger.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (currentHaber != null) {
                    // shareNews returns false when the share could not be done. The toast then
                    // shows the string telling the user the Messenger app is not installed.
                    boolean succeed = CommonUtilities.shareNews(CommonUtilities.MHSharerType.MHSharerFBMessenger, null , NewsDetailActivity.this, 
                    		currentHaber.getLink(), currentHaber.getTitle(), null);
                    if (!succeed) {
                    	Toast.makeText(NewsDetailActivity.this, NewsDetailActivity.this.getResources().getString(R.string.share_fb_messenger_app_not_installed_alert), Toast.LENGTH_LONG).show();
                    }
                }
			}
		});
		
		
        RelativeLayout rlyShareTwitter = (RelativeLayout) findViewById(R.id.rlyShareTwitter);
        rlyShareTwitter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (currentHaber != null) {
                    CommonUtilities.shareNews(CommonUtilities.MHSharerType.MHSharerTwitter, null, NewsDetailActivity.this, 
                            currentHaber.getLink(), currentHaber.getTitle(), null);
                }
            }
        });
        
		RelativeLayout rlyShareWhatsApp = (RelativeLayout) findViewById(R.id.rlyShareWhatsApp);
		rlyShareWhatsApp.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
			    if (currentHaber != null) {
                    // Same pattern as Messenger: a false result shows the WhatsApp not-installed
                    // string.
                    boolean succeed = CommonUtilities.shareNews(CommonUtilities.MHSharerType.MHSharerWhatsApp, null , NewsDetailActivity.this, 
                            currentHaber.getLink(), currentHaber.getTitle(), null);
                    if (!succeed) {
                    	Toast.makeText(NewsDetailActivity.this, NewsDetailActivity.this.getResources().getString(R.string.share_whatsapp_app_not_installed_alert), Toast.LENGTH_LONG).show();
                    }
                }
			}
		});
		
        chartBoost = GeneralUtil.showChartBoost(this, chartBoost);
        
        // Logged once per creation, separately from the per-page view event.
        FlurryAgent.logEvent("Haber Detay");
        
        try {
        	// If the build throws, mClient stays null.
        	mClient = new GoogleApiClient.Builder(this).addApi(AppIndex.APP_INDEX_API).build();
        } catch (Exception e) {}
	}
	
	@Override
	protected void onStart() {
		// The steps run in order inside one try, so a failure skips everything after it. For
		// example, with currentIndex -1 only the final haberlist.get throws, and the app-index
		// view is not logged.
		try {
			super.onStart();		
			chartBoost.onStart(this);
			FlurryAgent.onStartSession(this, "YOUR_FLURRY_API_KEY");
			FlurryAgent.onPageView();
			this.mClient.connect();
            CommonUtilities.logCurrentAppIndexView(this.mClient, this, this.haberlist.get(this.currentIndex));
		} catch (Exception e) {
		}
	}
	
	@Override
	protected void onStop() {
		// Chartboost and Flurry stop outside the try. The app-index end view is logged before
		// disconnecting, because it is sent through the client.
		super.onStop();
		chartBoost.onStop(this);
		FlurryAgent.onEndSession(this);
		try {
		    CommonUtilities.logCurrentAppIndexViewEnd(this.mClient, this, this.haberlist.get(this.currentIndex));
		    this.mClient.disconnect();
		} catch (Exception e) {
		}
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The banner manager is destroyed here so its ad does not outlive the screen.
		try {
			chartBoost.onDestroy(this);
			
			if (smartBannerManager != null)	smartBannerManager.destroyAd();
	    	uiHelper.onDestroy();
		}
		catch(Exception e) {}
		
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		try {
			uiHelper.onPause();
		}
		catch(Exception e) {}
	
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		try {
			uiHelper.onResume();
			// Rebuilds the banner and logs the category view each time the screen returns to the
			// foreground; onPageSelected does the same for swipes.
			loadBannerView();
			logCurrentNewsToFlurry();
		}
		catch(Exception e) {}
	}
	
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		try {
			uiHelper.onSaveInstanceState(outState);
		}
		catch(Exception e) {}
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		try {
			// The result is forwarded so the Facebook helper can complete a pending share dialog;
			// both callbacks ignore the outcome.
			uiHelper.onActivityResult(requestCode, resultCode, data, new FacebookDialog.Callback() {
	            @Override
	            public void onError(FacebookDialog.PendingCall pendingCall, Exception error, Bundle data) {}

	            @Override
	            public void onComplete(FacebookDialog.PendingCall pendingCall, Bundle data) {}
	        });
		}
		catch(Exception e) {}
	}
	
	/**
	 * The saved preference is the WebView text zoom in percent. The seek bar shows it minus 50, so
	 * zoom 50..150 maps to progress 0..100, and the default zoom of 100 appears as progress 50.
	 */
	public void ShowFontSizeDialog() {
		AlertDialog.Builder popDialog = new AlertDialog.Builder(this, AlertDialog.THEME_HOLO_LIGHT);
		
		LayoutInflater inflater = (LayoutInflater) getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
		View layout = inflater.inflate(R.layout.font_zoom_slider,null);

        final TextView view = (TextView)layout.findViewById(R.id.text_id1);
		final SeekBar seek = (SeekBar)layout.findViewById(R.id.font_size_dialog_seekbar);
        seek.setMax(100);
        int savedZoom = GeneralUtil.getSharedUserData(this, "user_settings_text_zoom", 100);
        seek.setProgress(savedZoom - 50);
		popDialog.setTitle("Metin b\u00fcy\u00fckl\u00fc\u011f\u00fc");
		popDialog.setView(layout);
		 
		seek.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {}
			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {}
			@Override
			public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
				// Snaps to steps of 10. progress / gap is integer division, so progress 37 gives
				// 3, then 30, which is saved as zoom 80. setProgress with an already snapped value
				// leaves the bar unchanged.
				int gap = 10;
				int cureentProgress = Math.round(progress / gap) * gap;
				if (cureentProgress > seekBar.getMax()) {
					cureentProgress = seekBar.getMax();
				}
				seekBar.setProgress(cureentProgress);
                // Each step is saved and applied at once. The Tamam button only closes the dialog,
                // so there is nothing to undo.
                GeneralUtil.setSharedUserData(NewsDetailActivity.this, "user_settings_text_zoom", cureentProgress + 50);
                updateTextSize();
			}
		});
		
		popDialog.setPositiveButton("Tamam", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
				
			}
		});
		popDialog.create();
		popDialog.show();
	}
	
    /**
     * Only the selected page's web view is updated. Neighbour pages that are already built keep
     * their zoom until they are rebuilt, when instantiateItem applies the saved value through
     * setTextSize.
     */
    private void updateTextSize() {
        try {
            int savedZoom = GeneralUtil.getSharedUserData(this, "user_settings_text_zoom", 100);
            getCurrentWebView().getSettings().setTextZoom(savedZoom);
        } catch (Exception e) {}
    }
	
	private void setTextSize(WebSettings s) {
	    try {
	        // Reads the same preference and default of 100 as updateTextSize; applied before the
	        // page loads its URL.
	        s.setTextZoom(GeneralUtil.getSharedUserData(this, "user_settings_text_zoom", 100));
	    } catch (Exception e) {}
	}
	
    /**
     * Leaves a web view's full-screen custom view before another activity starts. When no current
     * web view exists, the thrown exception is caught and nothing happens.
     */
    private void closeVideo() {
        try {
            if (getCurrentWebView().inCustomView()) {
                getCurrentWebView().hideCustomView();
            }
        } catch (Exception e) {}
    }
	
    /**
     * The back key is handled in stages. A full-screen video is closed first; otherwise the web
     * view steps back in its history. Only when neither applies does the default key handling run,
     * which leaves the screen.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        try {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                if (getCurrentWebView().inCustomView()) {
                    getCurrentWebView().hideCustomView();
                    return true;
                }
            }
        } catch (Exception e) {}
        
        try {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                if (getCurrentWebView().canGoBack()) {
                    getCurrentWebView().goBack();
                    return true;
                }
                
            } 
        } catch (Exception e) {}
        return super.onKeyDown(keyCode, event);
    }
    
    @Override
    public void onBackPressed() {
        try {
            // super.onBackPressed finishes the activity first; a custom view still open on the
            // current page is then hidden.
            super.onBackPressed();
            if (getCurrentWebView().inCustomView()) {
                getCurrentWebView().hideCustomView();
            }
        } catch (Exception e) {}
        
        // WebView.onPause is called reflectively so the page stops its media playback
        try {
	        Class.forName("android.webkit.WebView").getMethod("onPause", (Class[]) null).invoke(getCurrentWebView(), (Object[]) null);
	    } catch(Exception e) { e.printStackTrace(); }
    }
    
    @Override
	public void onClick(View v) {
		 // Dispatches by view id for buttons that use this activity as their click listener. Each
		 // share needs currentHaber; the comment button scrolls the current page to its bottom.
		 if(v.getId() == R.id.btnShareComment) {
             getCurrentWebView().pageDown(true);
        }
        else if(v.getId() == R.id.btnShareFacebook) {
        	if (currentHaber != null) {
        		CommonUtilities.shareNews(CommonUtilities.MHSharerType.MHSharerFacebook, uiHelper, NewsDetailActivity.this, 
        				currentHaber.getLink(), currentHaber.getTitle(), null);
	            
	        }
        }
        else if(v.getId() == R.id.btnShareMail) {
        	if (currentHaber != null) {
        		CommonUtilities.shareNews(CommonUtilities.MHSharerType.MHSharerMail, null, NewsDetailActivity.this, 
        				currentHaber.getLink(), currentHaber.getTitle(), null);
	        }
        } else if(v.getId() == R.id.btnShareMessenger) {
        	if (currentHaber != null) {
        		CommonUtilities.shareNews(CommonUtilities.MHSharerType.MHSharerFBMessenger, null, NewsDetailActivity.this, 
        				currentHaber.getLink(), currentHaber.getTitle(), null);
	        }
        } else if(v.getId() == R.id.btnShareTwitter) {
        	if (currentHaber != null) {
                CommonUtilities.shareNews(CommonUtilities.MHSharerType.MHSharerTwitter, null, NewsDetailActivity.this, 
                        currentHaber.getLink(), currentHaber.getTitle(), null);
            }
        } else if(v.getId() == R.id.btnShareWhatsApp) {
        	if (currentHaber != null) {
        		CommonUtilities.shareNews(CommonUtilities.MHSharerType.MHSharerWhatsApp, null, NewsDetailActivity.this, 
        				currentHaber.getLink(), currentHaber.getTitle(), null);
	        }
        }
	}

	@Override
	public void handleFullScreen(HTML5ViewEvent fse, HTML5WebView webView) {
		try {
			// Full-screen mode hides the header and bottom bar so the video gets the whole screen,
			// and the default-screen event restores them.
			if(fse.getEventName().equals("FULLSCREEN_EVENT")){
			    lyHeaderNDBack.setVisibility(View.GONE);
			    lyBottomNDBar.setVisibility(View.GONE);
			}
			else if(fse.getEventName().equals("DEFAULTSCREEN_EVENT")){
			    lyHeaderNDBack.setVisibility(View.VISIBLE);
			    lyBottomNDBar.setVisibility(View.VISIBLE);
			}
			else if(fse.getEventName().equals("PAGEFINISHED_EVENT")){
			    try {
                    // Only the selected page finishing ends the initial loading state. A neighbour
                    // that finishes first leaves the dialog showing.
                    if (getCurrentWebView() == webView) {
                        didFinishLoadingFirst = true;
                    	if (progressDialog != null) {
	                    	if (progressDialog.isShowing()) progressDialog.dismiss();
	                    	progressDialog = null;
                    	}
                    }
			        // The finished page's inline loading bar is hidden. Then the page after the
			        // selected one is requested, which keeps fetching one page ahead. The next
			        // position is taken from the pager's current item, not from the page that
			        // finished.
			        int page = viewPager.getCurrentItem();  
                    hideOrShowLoadingBarViewForPosition(webView.getNewsIndex(), false);
                    loadWebViewAtPosition(page + 1); 
    		        // The read event is logged only when the finish comes from the selected page
    		        // and that web view does not yet report isFinishedLoading.
    		        if (page == webView.getNewsIndex() && webView.isFinishedLoading() == false) {
                        FlurryAgent.logEvent(FlurryNewsPageRead);
                    }
                } catch (Exception e) {}
            }
		} catch (Exception e) {}
	}

	@Override
	public void onPageScrollStateChanged(int state) {
		// When the pager comes to rest, the next page is loaded only if the selected one has
		// finished. Otherwise, that page's later PAGEFINISHED_EVENT triggers the load.
		if (state == ViewPager.SCROLL_STATE_IDLE) {
			int page = viewPager.getCurrentItem();
			HTML5WebView webView = getWebViewForPosition(page);
			if (webView != null && webView.isFinishedLoading())
				loadWebViewAtPosition(page + 1);
		}
	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {
	}

	@Override
	public void onPageSelected(int position) {
		// The previous item's view is ended first. currentIndex and currentHaber are then updated,
		// because every step below reads the selected page through them.
        CommonUtilities.logCurrentAppIndexViewEnd(mClient, this, currentHaber);
		currentIndex = position;
	    currentHaber = getNewsItemAtIndex(position);
        CommonUtilities.logCurrentAppIndexView(mClient, this, currentHaber);
		// Requests the selected page's URL. A page built before didFinishLoadingFirst became true
		// was never loaded, and this call loads it.
		loadWebViewAtPosition(currentIndex);
		MainActivity.incrementUserInteractioAndShowIfNeeds();
        FlurryAgent.logEvent(FlurryNewsPageView);
        HTML5WebView webView = getCurrentWebView();
        // A page that had already finished loading counts as read as soon as it is selected.
        if (webView != null && webView.isFinishedLoading()) FlurryAgent.logEvent(FlurryNewsPageRead);
        try {
            // The banner and category log follow the newly selected item.
            loadBannerView();
            logCurrentNewsToFlurry();
        } catch (Exception e) {}
        
        try {
            // Closes full-screen custom views on both neighbours, so a video left on the page
            // swiped away does not stay full screen. Positions out of range give null and are
            // skipped.
            HTML5WebView ww = getWebViewForPosition(currentIndex + 1);
            if (ww != null) ww.hideCustomView();
            ww = getWebViewForPosition(currentIndex -1 );
            if (ww != null) ww.hideCustomView();
        } catch (Exception e) {}
	}
	
	/**
	 * Does nothing when the position is out of range or its page is not built. Otherwise, loads
	 * the item's getIplink URL into that page's web view.
	 */
	private void loadWebViewAtPosition(int position) {
		HTML5WebView webView = getWebViewForPosition(position);
        if (webView != null) {
            Haber newsItem = getNewsItemAtIndex(position);
            if (newsItem != null) {
                webView.loadNewsUrl(newsItem.getIplink());
            }
        }
	}
	
	/**
	 * Finds the page root by its pagerView_ tag and sets the visibility of both the progress
	 * layout and its bar. Does nothing when the page is not built.
	 */
	private void hideOrShowLoadingBarViewForPosition(int position, boolean show) {
        int visibility = show ? View.VISIBLE : View.GONE;
        
        RelativeLayout rootView = (RelativeLayout)viewPager.findViewWithTag("pagerView_" + position);
        if (rootView != null) {
	        LinearLayout loadingProgressLayout = (LinearLayout)rootView.findViewById(R.id.loadingProgressLayout);
	        if (loadingProgressLayout != null) {
	        	loadingProgressLayout.setVisibility(visibility);
	        	ProgressBar pb = (ProgressBar)loadingProgressLayout.findViewById(R.id.loadingProgressBar);
	        	if (pb != null) pb.setVisibility(visibility);
	        }
        }
    }
	
	private Haber getNewsItemAtIndex(int index) {
		// Returns null for a null list or an index out of range. With 5 items, indices 0..4 return
		// items, while -1 and 5 return null.
		return this.haberlist == null || this.haberlist.size() <= index || index < 0 ? null : this.haberlist.get(index);
	}
	
	private HTML5WebView getCurrentWebView() {
        return getWebViewForPosition(currentIndex);
    }
	
    /**
     * Two tag lookups: first the page root by pagerView_<position> within the pager, then the web
     * view by webView_<position> inside the page content layout. These tags are set in
     * instantiateItem, and the formats must match. Returns null when the position is out of range
     * or the page is not built.
     */
    private HTML5WebView getWebViewForPosition(int position) {
        HTML5WebView webView = null;
        
        Haber newsItem = getNewsItemAtIndex(position);
        if (newsItem == null) return null;
        
        RelativeLayout rootView = (RelativeLayout)viewPager.findViewWithTag("pagerView_" + position);
        if (rootView != null) {
            LinearLayout pageContentLinearLayout = (LinearLayout)rootView.findViewById(R.id.pageContentLinearLayout);
            if (pageContentLinearLayout != null) {
                webView = (HTML5WebView)pageContentLinearLayout.findViewWithTag("webView_" + position);
            }
        }
        return webView;
    }
	
	private void logCurrentNewsToFlurry() {
	    // Logs the selected item's main category and subcategory; skipped when currentIndex is out
	    // of range.
	    Haber newsItem = getNewsItemAtIndex(currentIndex);
        if (newsItem != null) {
            String maincategory = newsItem.getMaincategory();
            String subcategory = newsItem.getSubcategory();
            
            AppUtility.logNewsDetailViewToFlurryForCategory(maincategory, subcategory);
        }
	}
	
	private void loadBannerView() {
		// Everything runs in one try. A null item makes getMaincategory throw before the old
		// banner is destroyed, so the previous banner stays in place.
		try { 
			Haber newsItem = getNewsItemAtIndex(currentIndex);
			String maincategory = newsItem.getMaincategory();
			String subcategory = newsItem.getSubcategory();
	        
			AdsManager.AdUnitEntityParams params = AdsManager.seamlessEntityParamsForMainAndSubCategory(maincategory, subcategory);
			// Items whose categories have no ad unit fall back to the uncategorised banner
			// parameters.
			if (params == null) {
				params = AdsManager.seamlessEntityParamsForUncategorisedBanner();
			}
			
			final FrameLayout layout = (FrameLayout)findViewById(R.id.ad_haberdetay);
			BannerManagerListener bannerManagerListener = new BannerManagerListener() {
			    @Override
				public void onBannerLoad(FrameLayout frameLayout) {
				    // On load, the container and banner view are shown, and the banner's content
				    // is replaced by the new frame. On failure, both are hidden.
				    layout.setVisibility(View.VISIBLE);
			    	smartBanner.setVisibility(View.VISIBLE);
			    	smartBanner.removeAllViews();
			    	smartBanner.addView(frameLayout);

			    	try
			    	{
			    		// Auto refresh is turned off, so the ad changes only when this method runs
			    		// again, on resume or on a page change.
			    		MHSeamlessAdViewUtility.setBannerAutorefreshEnabled(false, frameLayout);
			    	} catch (Exception e) {}
				}

				@Override
				public void onBannerFailed(FrameLayout arg0, String arg1) {
				    layout.setVisibility(View.GONE);
					smartBanner.setVisibility(View.GONE);
				}
				
				@Override
				public void onBannerClicked(MoPubView moPubView, String s){
				}
			};
			
			// Assigned before build, because the listener reads this field when the banner
			// arrives.
			smartBanner = (SeamlessMMAView) findViewById(R.id.ad_top_view);
			if (smartBannerManager != null) {
				// The previous manager is destroyed and its views are removed, so only one banner
				// request is active at a time.
				smartBannerManager.destroyAd();
				smartBanner.removeAllViews();
			}
			
			// Requests a fixed 320x50 banner for the chosen entity and category, passing the
			// item's URL as the content URL.
			BannerManager.Builder builder = new BannerManager.Builder(this, "320x50")
			        .entity(params.getName())
			        .category(params.getCategory())
			        .setContentURL(newsItem.getIplink())
			        .listener(bannerManagerListener);
			
			smartBannerManager = builder.build();
		} catch (Exception e) {}	
	}
	
	/**
	 * Builds one page per news item, giving each its own HTML5WebView. Pages are keyed by their
	 * root view, and both the root and the web view are tagged with the position so the activity
	 * can find them.
	 */
	private class NewsPagerAdapter extends PagerAdapter {
		private ArrayList<Haber> news;
		private NewsDetailActivity context;
	    private LayoutInflater inflater;

		public NewsPagerAdapter(ArrayList<Haber> news, NewsDetailActivity context) {
			this.news = news;
			this.context = context;
			this.inflater = (LayoutInflater) context.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
		}

		@Override
		public int getCount() {
			// A null list yields an empty pager rather than an exception.
			return news == null ? 0: news.size();
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			// instantiateItem returns the page's root view as its key, so identity comparison is
			// enough.
			return view == (View)object;
		}
		
		@Override
		public void destroyItem(View container, int position, Object object) {
            try {
                // The load is stopped before removal, while the page is still attached so the tag
                // lookup can find it.
                HTML5WebView webView = getWebViewForPosition(position);
                if (webView != null) webView.stopLoading();
                ((ViewPager) container).removeView((View) object);
            } catch (Exception e) {}
		}
		
		@SuppressWarnings("deprecation") 
		@Override
		public Object instantiateItem(View collection, int position) {
			// Uses the deprecated View-based overload. Each call inflates a fresh page layout and
			// creates a new web view, so a page that returns after being destroyed starts empty.
			ViewGroup rootView = (ViewGroup)inflater.inflate(R.layout.news_detail_page_item, null);
            RelativeLayout rootLayout = (RelativeLayout) rootView;
            HTML5WebView aWebView = new HTML5WebView(context);
            aWebView.setContainerActivity(NewsDetailActivity.this);
            LinearLayout pageContentLinearLayout = (LinearLayout)rootLayout.findViewById(R.id.pageContentLinearLayout);
            
            // The activity listens to every page's events, which is how handleFullScreen receives
            // PAGEFINISHED_EVENT and the full-screen events.
            aWebView.addEventListener(context);
            
            WebSettings webSettings = aWebView.getSettings();
            // The saved text zoom is applied before any URL loads.
            NewsDetailActivity.this.setTextSize(webSettings);
            
			Haber haber = news.get(position);
			aWebView.setNewsIndex(position);
            // These tag formats are what getWebViewForPosition and
            // hideOrShowLoadingBarViewForPosition search for.
            aWebView.setTag("webView_" + position);
            rootView.setTag("pagerView_" + position);
            
            // The web view's getLayout() container is added to the page rather than the web view
            // itself, filling the content area.
            pageContentLinearLayout.addView(aWebView.getLayout(), new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT);
			((ViewPager)collection).addView(rootLayout, params);
			
			// Loads immediately for the starting page, or for any page once the selected one has
			// finished. Other pages wait for loadWebViewAtPosition.
			if (position == currentIndex || didFinishLoadingFirst) aWebView.loadNewsUrl(haber.getIplink());	
			
			// While the dialog is up, the inline loading bar at currentIndex is hidden, so the
			// dialog is the only loading indicator shown.
			if (progressDialog != null && (position == currentIndex || didFinishLoadingFirst == false)) hideOrShowLoadingBarViewForPosition(currentIndex, false);
			
			FlurryAgent.logEvent(FlurryNewsPageCreate);
			return rootView;
		}
	}
	
	/**
	 * Builds a fixed sample article page by string concatenation. The head holds a viewport, a
	 * stylesheet and asynchronously loaded scripts; the body holds an image, a title, article
	 * text, an ad slot and a comment widget with a fixed configuration.
	 */
	public String getTestHtml() {
		String d="";
		
  	     d+=
  	    		 "<!DOCTYPE html PUBLIC \"-//W3C//DTD XHTML 1.0 Transitional//EN\" \"http://www.w3.org/TR/xhtml1/DTD/xhtml1-transitional.dtd\">";
  	     d+=
  	    		 "<html xmlns=\"http://www.w3.org/1999/xhtml\">";
  	     d+=
  	    		 "<head>";
  	     d+=
  	    		 "<meta name=\"viewport\" content=\"width=device-width,initial-scale=1,minimum-scale=1,maximum-scale=1,user-scalable=0\" />";
  	     d+=
  	    		 "<meta http-equiv=\"Content-Type\" content=\"text/html; charset=utf-8\" />";
  	     d+=
  	    		 "<link rel=\"stylesheet\" href=\"http://static.example/iphone-css/new-mobil.css?5\" type=\"text/css\" />";
  	     // An inline head script sets a page header object and an analytics identifier before any
  	     // other script runs.
  	     d+=
  	    		 "<script type=\"text/javascript\">var\tmynetNewHeader = { servicename:\'haber\'};";
  	     d+=
  	    		 "<!--//--><![CDATA[//><!--var pp_gemius_identifier = new String(\'YOUR_GEMIUS_IDENTIFIER\');//--><!]]>";
  	     d+=
  	    		 "</script>";
  	     d+=
  	    		 "<script type=\"text/javascript\" src=\"http://static.example/nocache/async.js\"></script>";
  	     // async.addTag registers each script URL under a name. The later async.js calls refer to
  	     // those names, and their require lists name the scripts that must load first.
  	     d+=
  	    		 "<script type=\"text/javascript\">";
  	     d+=
  	    		 "async.addTag(\'jQuery\', 'http://static.example/jquery/jquery-1.7.2.min.js');";
  	     d+=
  	    		 "async.addTag(\'closeOverlay\', 'http://static.example/jquery/closeOverlay/closeOverlay.min.js');";
  	     d+=
  	    		 "async.addTag(\'gemius\', 'http://static.example/gemius/gemius.js');";
  	     d+=
  	    		 "async.addTag(\'ga-iphone\', 'http://static.example/ga/ga-iphone.js');";
  	     d+=
  	    		 "async.addTag(\'browserMobile\', 'http://static.example/jquery/browserMobile/browserMobile.js');";
  	     d+=
  	    		 "async.addTag(\'my_login\', 'http://static.example/mylogin/v4/my_login.js?21');";
  	     d+=
  	    		 "async.addTag(\'my_login_html\', 'http://static.example/mylogin/v4/my_login_htma.js?1');";
  	     d+=
  	    		 "async.addTag(\'uyeler_popup_register\', 'http://static.example/uyeler/v4uyeler_popup_register.js?11');";
  	     d+=
  	    		 "async.addTag(\'lazyLoad\', 'http://static.example/jquery/lazyload/jquery.lazyload.min.js');";
  	     d+=
  	    		 "async.addTag(\'cookie\', 'http://static.example/jquery/cookie/jquery.cookie.js');";
  	     d+=
  	    		 "async.addTag(\'blockUI\', 'http://static.example/jquery/blockUI/jquery.blockui.js');";
  	     d+=
  	    		 "</script>";
  	     d+=
  	    		 "<script type=\"text/javascript\">";
  	     // The lazyload plugin waits for jQuery and then swaps lazy images in with a fade effect.
  	     d+=
  	    		 "async.js({url: \'lazyLoad\',require: ['jQuery'],callback: function() {$(\"img.lazy\").lazyload({effect : \"fadeIn\"});}});";
  	     d+=
  	    		 "async.js({url: \'browserMobile\',require: ['jQuery']});";
  	     d+=
  	    		 "async.js({url: \'cookie\',require: ['jQuery']});";
  	     d+=
  	    		 "async.js({url: \'my_login\',require: ['jQuery'] });";
  	     d+=
  	    		 "async.js({url: \'my_login_html\',require: ['jQuery', 'my_login', 'cookie']});";
  	     d+=
  	    		 "async.js({url: \'closeOverlay\',require: ['jQuery']});";
  	     d+=
  	    		 "async.js({url: \'blockUI\',require: ['jQuery']});";
  	     d+=
  	    		 "async.css({url:\'//static.example/uyeler-new/mynet-register-new.css?6\'});";
  	     d+=
  	    		 "async.js({url: \'gemius\'});";
  	     d+=
  	    		 "async.js({url: 'ga-iphone'});";
  	     d+=
  	    		 "</script>";
  	     d+=
  	    		 "</head><body>";
  	     // Forces embedded video to the full page width.
  	     d+=
  	    	"<style>#mynetVideoEmbed{width:100% !important; }</style>";

  	     d+=
  	    		 "<div class=\"new-content\"><div class=\"new-image-content\">";
  	     // The visible src is a small placeholder image. data-original holds the real image, which
  	     // the lazyload callback swaps in, and the noscript copy shows it without JavaScript.
  	     d+=
  	    		 "<img class=\"lazy\" alt=\"\'Kar\u0192\u00b1m i\u221a\u00dfip i\u221a\u00dfip beni d\u221a\u2202v\u221a\u00bayor\'\" src=\"http://img3.example/1x1/grey.gif\" data-original=\"http://img6.example/ha8/k/kabinamiri.jpg\" />";
  	     d+=
  	    		 "<noscript><img src=\"http://img6.example/ha8/k/kabinamiri.jpg\"</noscript></div>";
  	     d+=
  	    		 "<div class=\"new-text-content\"><h1 class=\"new-title\">\'Kar\u0192\u00b1m i\u221a\u00dfip i\u221a\u00dfip beni d\u221a\u2202v\u221a\u00bayor\'</h1>";
  	     d+=
  	    		 "Kabin amiri olarak \u221a\u00dfal\u0192\u00b1\u2248\u00fcan 38 ya\u2248\u00fc\u0192\u00b1ndaki M.T kendisini i\u221a\u00dfip i\u221a\u00dfip d\u221a\u2202vd\u221a\u00ba\u0192\u00fc\u221a\u00ba, k\u0192\u00b1z\u0192\u00b1na da \u2248\u00fciddet uygulad\u0192\u00b1\u0192\u00fc\u0192\u00b1 gerek\u221a\u00dfesiyle e\u2248\u00fci Derya\'ya bo\u2248\u00fcanma davas\u0192\u00b1 a\u221a\u00dft\u0192\u00b1";
  	     d+=
  	    		 "<p>&#160;</p><div>&#160;</div><div>\u0192\u221estanbul\'da kabin amiri olarak \u221a\u00dfal\u0192\u00b1\u2248\u00fcan M.T, kar\u0192\u00b1s\u0192\u00b1n\u0192\u00b1n i\u221a\u00dfip i\u221a\u00dfip kendisine \u2248\u00fciddet uygulad\u0192\u00b1\u0192\u00fc\u0192\u00b1n\u0192\u00b1 s\u221a\u2202yleyerek 8 y\u0192\u00b1ll\u0192\u00b1k e\u2248\u00fci Derya K.\'ye bo\u2248\u00fcanma davas\u0192\u00b1 a\u221a\u00dft\u0192\u00b1. \"Sudan sebeplere sinirlenen ve tepki g\u221a\u2202steren e\u2248\u00fcim Derya K., bana \u2248\u00fciddet uygulamaya ba\u2248\u00fclad\u0192\u00b1.\" diyen M.T. mahkemeye g\u221a\u2202z\u221a\u00ba mor, burnu kan i\u221a\u00dfindeki foto\u0192\u00fcraflar\u0192\u00b1n\u0192\u00b1 delil olarak sundu.</div><div>&#160;</div><div>Sabah\'ta yer alan habere g\u221a\u2202re, ilgin\u221a\u00df dava \u2248\u00fc\u221a\u2202yle geli\u2248\u00fcti: \u221a\u00f1zel bir havayolu \u2248\u00fcirketinde kabin amiri olarak \u221a\u00dfal\u0192\u00b1\u2248\u00fcan 38 ya\u2248\u00fc\u0192\u00b1ndaki M.T., 8 y\u0192\u00b1l \u221a\u2202nce bir tekstil firmas\u0192\u00b1nda y\u221a\u2202netici olan Derya K. ile evlendi. Bir k\u0192\u00b1z \u221a\u00dfocuklar\u0192\u00b1 d\u221a\u00banyaya gelen \u221a\u00dfiftin mutlulu\u0192\u00fcu \u221a\u00dfok uzun s\u221a\u00barmedi. \u0192\u221eddiaya g\u221a\u2202re Derya K., arkada\u2248\u00fclar\u0192\u00b1yla gece ge\u221a\u00df vakitlere kadar barlarda tak\u0192\u00b1l\u0192\u00b1yor, eve alkoll\u221a\u00ba olarak gelip kocas\u0192\u00b1 M.T.\'ye fiziki \u2248\u00fciddet uyguluyordu. G\u221a\u2202rd\u221a\u00ba\u0192\u00fc\u221a\u00ba muameleye daha fazla dayanamayan M.T. de \"Kar\u0192\u00b1mdan \u2248\u00fciddet g\u221a\u2202r\u221a\u00bayorum\" diyerek bo\u2248\u00fcanma davas\u0192\u00b1 a\u221a\u00dft\u0192\u00b1. M.T. Aile Mahkemesi\'nde a\u221a\u00df\u0192\u00b1lan davada avukat\u0192\u00b1 arac\u0192\u00b1l\u0192\u00b1\u0192\u00fc\u0192\u00b1yla sundu\u0192\u00fcu dilek\u221a\u00dfesinde ya\u2248\u00fcad\u0192\u00b1klar\u0192\u00b1n\u0192\u00b1 \u2248\u00fc\u221a\u2202yle anlatt\u0192\u00b1: \"\u0192\u221elk y\u0192\u00b1llar mutlu giderken, son g\u221a\u00banlerde \u221a\u00dfekilmez bir hal ald\u0192\u00b1. Sudan sebeplere sinirlenen ve tepki g\u221a\u2202steren e\u2248\u00fcim Derya K., bana \u2248\u00fciddet uygulamaya ba\u2248\u00fclad\u0192\u00b1.\"</div><div><strong>&#160;</strong></div><div><strong>\'EVDE CAM \u221a\u00e1ER\u221a\u00e1EVE \u0192\u221eND\u0192\u221eR\u0192\u221eYOR\'&#160;</strong></div><div>&#160;</div><div>G\u221a\u2202z\u221a\u00ba mor, burnu kan i\u221a\u00dfinde foto\u0192\u00fcraflar\u0192\u00b1n\u0192\u00b1 mahkemeye delil olarak sunan ma\u0192\u00fcdr e\u2248\u00fc, \"Dayak y\u221a\u00baz\u221a\u00banden karakolluk olduk. Hatta \u2248\u00fciddeti daha da art\u0192\u00b1rarak bana tekme tokat vuruyor. H\u0192\u00b1rs\u0192\u00b1ndan evde bulunan e\u2248\u00fcyalara zarar vererek, cam \u221a\u00dfer\u221a\u00dfeve indiriyordu. E\u2248\u00fcyalar\u0192\u00b1 k\u0192\u00b1rd\u0192\u00b1\u0192\u00fc\u0192\u00b1 yetmezmi\u2248\u00fc gibi i\u221a\u00dferisinde pasaport, u\u221a\u00dfu\u2248\u00fc sertifikas\u0192\u00b1 kartlar, para ve c\u221a\u00bazdan olan u\u221a\u00dfu\u2248\u00fc \u221a\u00dfantam\u0192\u00b1 camdan a\u2248\u00fca\u0192\u00fc\u0192\u00b1ya att\u0192\u00b1\" dedi.</div><div>&#160;</div><div><strong>\'DEFALARCA KEND\u0192\u221eS\u0192\u221eN\u0192\u221e \u221a\u00f1LD\u221a\u00faRMEKLE TEHD\u0192\u221eT ETT\u0192\u221e\'&#160;</strong></div><div>&#160;</div><div>Kabin amiri koca, e\u2248\u00fcinin 3 ya\u2248\u00fc\u0192\u00b1ndaki k\u0192\u00b1z\u0192\u00b1na da \u2248\u00fciddet uyguland\u0192\u00b1\u0192\u00fc\u0192\u00b1n\u0192\u00b1 iddia ederek \u2248\u00fcunlar\u0192\u00b1 anlatt\u0192\u00b1: \"\u2248\u00fbiddeti sadece bana de\u0192\u00fcil, k\u0192\u00b1z\u0192\u00b1m\u0192\u00b1za da uyguluyor. K\u0192\u00b1z\u0192\u00b1m\u0192\u00b1n, g\u221a\u2202rd\u221a\u00ba\u0192\u00fc\u221a\u00ba \u2248\u00fciddet kar\u2248\u00fc\u0192\u00b1s\u0192\u00b1nda psikolojisi bozuldu. Pedagog yard\u0192\u00b1m\u0192\u00b1 al\u0192\u00b1yorum. \u221a\u00f1l\u221a\u00bamle tehdit edip, kendisini de \u221a\u2202ld\u221a\u00barece\u0192\u00fcini belirterek, defalarca atlamak i\u221a\u00dfin cama \u221a\u00df\u0192\u00b1kt\u0192\u00b1. Her defas\u0192\u00b1nda ise aya\u0192\u00fc\u0192\u00b1ndan tutarak \u221a\u00dfektim. Gece barlara ve diskolara gitmektedir. Sabaha kar\u2248\u00fc\u0192\u00b1 eve gelmektedir. Ben evde olmad\u0192\u00b1\u0192\u00fc\u0192\u00b1m zaman k\u0192\u00b1z\u0192\u00b1m\u0192\u00b1z\u0192\u00b1 anneme b\u0192\u00b1rak\u0192\u00b1yor ya da yan\u0192\u00b1nda g\u221a\u2202t\u221a\u00barerek alkoll\u221a\u00ba ortamlara sokuyor. Hatta bazen de 2-3 g\u221a\u00ban eve gelmiyor.\" Mahkeme, Derya K. hakk\u0192\u00b1nda \'6 ay konuta ve M.T.\'nin \u221a\u00dfal\u0192\u00b1\u2248\u00fct\u0192\u00b1\u0192\u00fc\u0192\u00b1 yere yakla\u2248\u00fcmama\' karar\u0192\u00b1 verdi. Bo\u2248\u00fcanma davas\u0192\u00b1 i\u221a\u00dfin de Derya K.\'nin cevap dilek\u221a\u00dfesi bekleniyor.</div><div>&#160;</div></div>";
  	     // A centred 320 px wide block that holds a 320x50 ad.
  	     d+=
  	    		 ""
  	    		+ "\t\t\t<div style=\"padding:15px 0 15px 0;margin:auto;text-align:center;width:320px;\">";
  	     d+=
  	    		 "<script type=\"text/javascript\"><!--google_ad_client = \"YOUR_AD_CLIENT_ID\";google_ad_slot = \"YOUR_AD_SLOT_ID\";";
  	     d+=
  	    		 "google_ad_width = 320;google_ad_height = 50;//--></script><script type=\"text/javascript\"src=\"http://pagead2.googlesyndication.com/pagead/show_ads.js\">";
  	     // The comment script waits for jQuery, the login scripts and the overlay helpers, then
  	     // its callback starts the widget with a URL-encoded configuration string.
  	     d+=
  	    		 "</script></div><script type=\"text/javascript\">async.js({url:\'http://static.example/yorum/js/mynetComment.js?43\',";
  	     d+=
  	    		 "require: [\'jQuery\',\'my_login\',\'my_login_html\',\'uyeler_popup_register\',\'browserMobile\',\'closeOverlay\',\'blockUI\'],";
  	     d+=
  	    		 "callback: function() {mynetComment.init(\'config[service]=haber&config[moderation]=1&config[closed_new_comment]=0&config[item_id]=694081&config[item_category]=eWFzYW0%3D&config[item_title]=J0thcsSxbSBpw6dpcCBpw6dpcCBiZW5pIGTDtnbDvHlvcic%3D&config[item_url]=aHR0cDovL2hhYmVyLm15bmV0LmNvbS9rYXJpbS1pY2lwLWljaXAtYmVuaS1kb3Z1eW9yLTY5NDA4MS15YXNhbS8%3D&config[profile]=0&config[share_email]=1&config[share_fb]=1&config[share_tw]=1&config[profile_pattern]=aHR0cDovL2hhYmVyLm15bmV0LmNvbS9wcm9maWwve1VTRVJ9&config[pagination]=1&config[pagination_pattern]=aHR0cDovL2hhYmVyLm15bmV0LmNvbS9rYXJpbS1pY2lwLWljaXAtYmVuaS1kb3Z1eW9yLTY5NDA4MS15YXNhbS8ve1BBR0V9&config[comment_per_page]=5&config[page]=1&config[reply_count]=2&config[title]=Okuyucu+Yorumlar%C4%B1&config[hash]=YOUR_COMMENT_HASH\');";
  	     // The anchor and the empty commentWrapper div are where the comment widget renders.
  	     d+=
  	    		 "}});</script><a name=\"yorum\"></a><div id=\"commentWrapper\" class=\"yrmCntr yrmWidth640\"></div>";
			  d+=
			                 "</div></body>";
			  d+=
			                 "</html>";

		// Returns the finished document. Each += copies the whole string built so far.
		return d;
	}
	
	
}

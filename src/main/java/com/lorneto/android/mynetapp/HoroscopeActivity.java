/*
 * Shows a list of horoscope entries on a screen with a sliding side menu, a top ad banner and
 * header buttons for the menu, mail and home. onCreate wires the views, then either binds the list
 * held by DataBank or, when that list is null, starts a GetHoroscopesTask with this activity as
 * its listener. The task calls back through handleTaskEvent: its start event opens a progress
 * dialog, and its end event closes the dialog and binds the task's result. onStart and onStop pair
 * the Chartboost and Flurry session calls, and onDestroy detaches from the task and releases the
 * dialog and the banner.
 */
package com.lorneto.android.mynetapp;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ListView;

import com.chartboost.sdk.Chartboost;
import com.flurry.android.FlurryAgent;
import com.fentavik.seamless.BannerManager;
import com.fentavik.seamless.listener.BannerManagerListener;
import com.fentavik.seamless.mopub.mobileads.MoPubView;
import com.fentavik.seamless.util.AdCategory;
import com.fentavik.seamless.view.SeamlessMMAView;
import com.lorneto.android.mynetapp.adapters.HoroscopeListViewAdapter;
import com.lorneto.android.mynetapp.datamanage.DataBank;
import com.lorneto.android.mynetapp.event.TaskEvent;
import com.lorneto.android.mynetapp.interfce.ITaskEventListener;
import com.lorneto.android.mynetapp.json.entity.HoroscopeObject;
import com.lorneto.android.mynetapp.listener.HoroscopeItemListener;
import com.lorneto.android.mynetapp.tasks.GetHoroscopesTask;
import com.lorneto.android.mynetapp.utility.GeneralUtil;
import com.lorneto.android.mynetapp.utility.MenuUtil;
import com.slidingmenu.lib.SlidingMenu;
import com.slidingmenu.lib.app.SlidingActivity;

import java.util.ArrayList;

public class HoroscopeActivity extends SlidingActivity implements ITaskEventListener {
	
	public static final String TAG = HoroscopeActivity.class.getName();
	private ListView lvHoroscope;
	protected Button menuButton;
	protected SlidingMenu slidingMenu;
	private Button btnHeaderMail;
	private Button btnHeaderLogo;
	private ProgressDialog progressDialog;
	/**
	 * Kept so onDestroy can unregister this activity from a fetch that is still running; it stays
	 * null when the list came from DataBank.
	 */
	private GetHoroscopesTask getHoroscopesTask;
	
	private ArrayList<HoroscopeObject> horoscopesList;
	private Chartboost chartBoost;
	
	// <DFP Inline Başına>
		 private static final String HOROSCOPE_INLINE = "/YOUR_DFP_NETWORK/YOUR_HOROSCOPE_AD_UNIT";
		 /**
		  * The banner listener reads this field rather than a local variable, so it is assigned
		  * before build() is called.
		  */
		 private SeamlessMMAView smartBanner = null;
		 /**
		  * Held so onDestroy can call destroyAd(); it stays null if banner setup threw.
		  */
		 private BannerManager smartBannerManager = null;
		// </DFP Inline Başına> 
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// Must come first, because every findViewById below searches this layout.
		setContentView(R.layout.horoscope);
		MainActivity.willOpenAndroidCategory("ASTROLOJİ");
		
		// <DFP Inline>
		try {
			// Skips banner setup when a banner view is already held.
			if (smartBanner != null) return;
			
			// Outer ad slot, declared final so the anonymous listener can capture it; its
			// visibility follows the banner's outcome.
			final FrameLayout layout = (FrameLayout) findViewById(R.id.ad_astroloji);
			BannerManagerListener bannerListener = new BannerManagerListener() {
		   		 
		     	// On success the slot and the banner are shown, and any earlier child is removed
		     	// before the new one is added, so only one ad is displayed.
		     	@Override
		     	public void onBannerLoad(FrameLayout bannerView) {
		   			layout.setVisibility(View.VISIBLE);
		   			smartBanner.setVisibility(View.VISIBLE);
		   			smartBanner.removeAllViews();
		   			smartBanner.addView(bannerView);
		     	}
		   		 
		     	// On failure the slot and the banner are set to GONE, so they take no layout
		     	// space.
		     	@Override
		     	public void onBannerFailed(FrameLayout bannerView, String error) {
		     		layout.setVisibility(View.GONE);
		     		smartBanner.setVisibility(View.GONE);
		     	}
		     	
		     	@Override
		     	public void onBannerClicked(MoPubView view, String url) {}
		     };
		       
		     smartBanner = (SeamlessMMAView) findViewById(R.id.ad_top_view);
		     // Requests a 320x50 banner tagged with the astrology category and this page's content
		     // URL.
		     BannerManager.Builder builder = new BannerManager.Builder(this, "320x50")
		     	.entity("YOUR_HOROSCOPE_AD_UNIT")
		     	.category(AdCategory.AdCategories.Astrology)
		     	.setContentURL("http://women.portal.example/burclar-astroloji.html")
		     	.listener(bannerListener);
		     // Any exception thrown during banner setup is swallowed, so a failure leaves
		     // smartBannerManager null and the rest of onCreate still runs.
		     smartBannerManager = builder.build();
		     
		} catch(Exception e2) {}
		// </DFP Inline>
		
		lvHoroscope = (ListView) findViewById(R.id.lvHoroscopes);
		// Item clicks go to HoroscopeItemListener, which receives this activity.
		lvHoroscope.setOnItemClickListener(new HoroscopeItemListener(this));
		
		// Sets the layout shown behind the main content; the menu ListView is looked up after this
		// call.
		setBehindContentView(R.layout.activity_menu);
		slidingMenu = getSlidingMenu();
		
		ListView lvMenu = (ListView) findViewById(R.id.lvMenuList);
		MenuUtil mu = new MenuUtil(this, slidingMenu, lvMenu);
		mu.prepareMenu();
		
		menuButton = (Button)findViewById(R.id.btnHeaderMenu);
		menuButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Opens the side menu when it is closed and closes it when it is open.
				slidingMenu.toggle();
			}
		});
		
		btnHeaderMail = (Button) findViewById(R.id.btnHeaderMail);
		btnHeaderMail.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent i = new Intent(getApplicationContext(), MailActivity.class);
				startActivity(i);
			}
		});
		
		btnHeaderLogo = (Button) findViewById(R.id.btnHeaderLogo);
		btnHeaderLogo.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent i = new Intent(getApplicationContext(), MainActivity.class);
				// With CLEAR_TOP, if MainActivity is already in the back stack, the activities
				// above it, this one included, are finished instead of a new copy being stacked.
				i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(i);
				
			}
		});
		
		// Only a null list triggers a network fetch; any non-null list, even an empty one, is
		// bound directly.
		horoscopesList = DataBank.getInstance().getHoroscopes();
		if (horoscopesList == null) {
			GetHoroscopesTask getHoroscopes = new GetHoroscopesTask();
			// Registered before execute() so the start event, which opens the progress dialog,
			// reaches this activity.
			getHoroscopes.addEventListener(this);
			getHoroscopesTask = getHoroscopes;
			getHoroscopes.execute();
		} else { // cache'e yazilmis
			HoroscopeListViewAdapter adapter = new HoroscopeListViewAdapter(this, horoscopesList);
			lvHoroscope.setAdapter(adapter);
		}
		
		// Passes the current field, which is null on first create, and keeps the returned
		// instance, because the lifecycle methods below call it without a null check.
		chartBoost = GeneralUtil.showChartBoost(this, chartBoost);
		FlurryAgent.onEvent("Burclar");
	}

	@Override
	public void handleTaskEvent(TaskEvent te) {
		// Event names are matched by exact string; an event with any other name is ignored.
		if (te.getEventName().equals("HOROSCOPE_TASK_PREVENT")) { // task in basladigi event
			// Honeycomb and later get the dark Holo theme through the constructor; older versions
			// use the static show helper with an empty title.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
				progressDialog = new ProgressDialog(this, ProgressDialog.THEME_HOLO_DARK);
				progressDialog.setMessage("Yükleniyor...");
				progressDialog.show();
			} else {
				progressDialog = ProgressDialog.show(this, "", "Yükleniyor...");
			}
		} else if (te.getEventName().equals("HOROSCOPE_TASK_POSTVENT")) { // task in bittigi event
			// The dialog may already be closed, so it is checked before dismissing and cleared
			// afterwards.
			if (progressDialog != null && progressDialog.isShowing())
				progressDialog.dismiss();
			progressDialog = null;
			
			// The event source is the task itself; its result replaces horoscopesList and a new
			// adapter is bound.
			GetHoroscopesTask getHoroscopes = (GetHoroscopesTask)te.getSource();
			horoscopesList = getHoroscopes.getHoroscopes();
			HoroscopeListViewAdapter adapter = new HoroscopeListViewAdapter(this, horoscopesList);
			lvHoroscope.setAdapter(adapter);
		}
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
		// Unregistering first means a task that finishes after destruction no longer calls back
		// into this activity's views.
		if (getHoroscopesTask != null)
			getHoroscopesTask.removeEventListener(this);
		// Dismissing here keeps the dialog from staying attached to the window of a destroyed
		// activity.
		if (progressDialog != null && progressDialog.isShowing())
			progressDialog.dismiss();
		progressDialog = null;
		
		// chartboost
		chartBoost.onDestroy(this);
		
		 // if there is smartBanner and smartBannerManager stop requesting
    	try {
    		// Null when banner setup failed in onCreate; any exception from destroyAd is
    		// swallowed.
    		if (smartBannerManager != null)
    			smartBannerManager.destroyAd();
    	} catch(Exception e2) {}
	}
	
	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}
	
	/**
	 * No extra handling on a configuration change; only the superclass behaviour applies.
	 */
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
    }
}

/*
 * Lists breaking-news items under a fixed "SON DAKİKA" title, on a screen with a sliding side
 * menu, header buttons and a top ad banner. onCreate first binds whatever list DataBank holds,
 * then always starts a GetSonDakikaHaberleriTask to fetch a fresh list. The task's start event
 * opens a progress dialog; its end event closes the dialog, unregisters this activity from the
 * task and rebinds the list with the task's result. Lifecycle methods pair the Chartboost and
 * Flurry sessions, and onDestroy detaches from the task and releases the dialog and the banner.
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
import android.widget.TextView;

import com.chartboost.sdk.Chartboost;
import com.flurry.android.FlurryAgent;
import com.fentavik.seamless.BannerManager;
import com.fentavik.seamless.listener.BannerManagerListener;
import com.fentavik.seamless.mopub.mobileads.MoPubView;
import com.fentavik.seamless.util.AdCategory;
import com.fentavik.seamless.view.SeamlessMMAView;
import com.lorneto.android.mynetapp.adapters.HaberListViewAdapter;
import com.lorneto.android.mynetapp.datamanage.DataBank;
import com.lorneto.android.mynetapp.event.TaskEvent;
import com.lorneto.android.mynetapp.interfce.ITaskEventListener;
import com.lorneto.android.mynetapp.json.entity.Haber;
import com.lorneto.android.mynetapp.listener.HaberListViewItemClickListener;
import com.lorneto.android.mynetapp.tasks.GetSonDakikaHaberleriTask;
import com.lorneto.android.mynetapp.utility.GeneralUtil;
import com.lorneto.android.mynetapp.utility.MenuUtil;
import com.slidingmenu.lib.SlidingMenu;
import com.slidingmenu.lib.app.SlidingActivity;

import java.util.ArrayList;

public class LatestNewsActivity extends SlidingActivity implements ITaskEventListener {
	
	public static final String TAG = LatestNewsActivity.class.getName();
	private ListView lvSonDakikaHaberleri;
	private Button menuButton;
	private SlidingMenu slidingMenu;
	private TextView tvAllItemsTitle;
	private Button btnHeaderMail;
	private Button btnHeaderLogo;
	private Chartboost chartBoost;
	private ProgressDialog progressDialog;
	/**
	 * Kept so onDestroy can unregister this activity from a fetch that is still running.
	 */
	private GetSonDakikaHaberleriTask getSonDakika;
	
	// <DFP Inline Başına>
	 private static final String LATEST_NEWS_INLINE = "/YOUR_DFP_NETWORK/YOUR_LATEST_NEWS_AD_UNIT";
	 /**
	  * The banner listener reads this field, so it is assigned before build() is called.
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
		setContentView(R.layout.all_news);
		MainActivity.willOpenAndroidCategory("SON DAKİKA");
		
		// <DFP Inline>
		 try {
			// Skips banner setup when a banner view is already held.
			if (smartBanner != null) return;
			
			// Final so the anonymous listener can capture it; the slot is shown or hidden together
			// with the banner.
			final FrameLayout layout = (FrameLayout) findViewById(R.id.ad_general);
			BannerManagerListener bannerListener = new BannerManagerListener() {
		   		 
		     	// Removes any earlier child before adding the new banner, so only one ad is
		     	// displayed.
		     	@Override
		     	public void onBannerLoad(FrameLayout bannerView) {
		   			layout.setVisibility(View.VISIBLE);
		   			smartBanner.setVisibility(View.VISIBLE);
		   			smartBanner.removeAllViews();
		   			smartBanner.addView(bannerView);
		     	}
		   		 
		     	// GONE rather than INVISIBLE, so a failed ad takes no layout space.
		     	@Override
		     	public void onBannerFailed(FrameLayout bannerView, String error) {
		     		layout.setVisibility(View.GONE);
		     		smartBanner.setVisibility(View.GONE);
		     	}
		     	
		     	@Override
		     	public void onBannerClicked(MoPubView view, String url) {}
		     };
		       
		     smartBanner = (SeamlessMMAView) findViewById(R.id.ad_top_view);
		     // Requests a 320x50 banner tagged with the news category and this page's content URL.
		     BannerManager.Builder builder = new BannerManager.Builder(this, "320x50")
		     	.entity("YOUR_LATEST_NEWS_AD_UNIT")
		     	.category(AdCategory.AdCategories.News)
		     	.setContentURL("http://www.portal.example/haber/son-dakika/")
		     	.listener(bannerListener);
		     // Exceptions during banner setup are swallowed, leaving smartBannerManager null while
		     // the rest of onCreate continues.
		     smartBannerManager = builder.build();
		     
		} catch(Exception e2) {}
		// </DFP Inline>
		
		lvSonDakikaHaberleri = (ListView) findViewById(R.id.lvAllItems);
		tvAllItemsTitle = (TextView) findViewById(R.id.tvAllItemsTitle);
		tvAllItemsTitle.setText("SON DAKİKA");
		
		// Son dakika haberler in cache ten alinmasi ve gosterilmesi
		ArrayList<Haber> sondakikaList = DataBank.getInstance().getSonDakikaHaberleri();
		// The cached list is bound as it is, with no null check, so something shows while the
		// fetch runs; it is replaced when the fetch finishes.
		HaberListViewAdapter adapter = new HaberListViewAdapter(this, sondakikaList);
		lvSonDakikaHaberleri.setAdapter(adapter);
		// Item clicks go to HaberListViewItemClickListener, which receives this activity.
		lvSonDakikaHaberleri.setOnItemClickListener(new HaberListViewItemClickListener(this));
		
		// Sets the layout shown behind the main content; the menu ListView is looked up after this
		// call.
		setBehindContentView(R.layout.activity_menu);
		slidingMenu = this.getSlidingMenu();
		
		ListView lvMenu = (ListView) this.findViewById(R.id.lvMenuList);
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
		
		// Son dakika haberlerinin servisten cekilmesi
		getSonDakika = new GetSonDakikaHaberleriTask();
		// The fetch runs on every create, whatever the cache holds, and the listener is registered
		// before execute() so the start event is received.
		getSonDakika.addEventListener(this);
		getSonDakika.execute();
		
		// The returned instance is kept because the lifecycle methods call it without a null
		// check.
		chartBoost = GeneralUtil.showChartBoost(this, chartBoost);
		FlurryAgent.onEvent("Son Dakika");
	}

	@Override
	public void handleTaskEvent(TaskEvent te) {
		// Event names are matched by exact string; any other name is ignored.
		if (te.getEventName().equals("SONDAKIKA_HABER_TASK_PREVENT")) { // task in basladigi event
			// Honeycomb and later get the dark Holo theme through the constructor; older versions
			// use the static show helper with an empty title.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
				progressDialog = new ProgressDialog(this, ProgressDialog.THEME_HOLO_DARK);
				progressDialog.setMessage("Yükleniyor...");
				progressDialog.show();
			} else {
				progressDialog = ProgressDialog.show(this, "", "Yükleniyor...");
			}
		} else if (te.getEventName().equals("SONDAKIKA_HABER_TASK_POSTVENT")) { // task in bittigi event
			// The dismiss is wrapped in a try so that a failure while closing the dialog does not
			// stop the list update below.
			try {
				if (progressDialog != null && progressDialog.isShowing())
					progressDialog.dismiss();
				progressDialog = null;
			} catch (Exception e) {
			}
			
			GetSonDakikaHaberleriTask getHaberler = (GetSonDakikaHaberleriTask)te.getSource();
			// After this, the task sends no further events to this activity, so onDestroy's later
			// removal has nothing left to detach.
			getHaberler.removeEventListener(this);
			
			// A new adapter over the task's list replaces the cached one bound in onCreate.
			HaberListViewAdapter adapter = new HaberListViewAdapter(this, getHaberler.getSonDakikaHaberleri());
			lvSonDakikaHaberleri.setAdapter(adapter);
		}
	}
	
	@Override
	protected void onStart() {
	   super.onStart();
	   // chartBoost is set in onCreate, which runs before onStart, so it is non-null here.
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
		
		// Unregistering means a fetch that finishes after destruction no longer calls back into
		// this activity's views.
		if (getSonDakika != null)
			getSonDakika.removeEventListener(this);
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
	 * Only the superclass behaviour applies on a configuration change.
	 */
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
    }
	
}

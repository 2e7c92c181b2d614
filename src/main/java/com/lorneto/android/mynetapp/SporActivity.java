/*
 * Lists sports news. onCreate sets up the banner ad, the title, the sliding side menu and the
 * header buttons, then starts GetSporHaberleriTask with this activity as its listener. The task
 * sends SPOR_HABER_TASK_PREVENT before its work, which shows a progress dialog, and
 * SPOR_HABER_TASK_POSTVENT afterwards, which closes the dialog and fills the list from the task's
 * result through HaberListViewAdapter. Taps on list items go to HaberListViewItemClickListener.
 * Chartboost and Flurry sessions follow onStart and onStop, and onDestroy detaches from the task
 * and releases the dialog and the banner.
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
import com.lorneto.android.mynetapp.event.TaskEvent;
import com.lorneto.android.mynetapp.interfce.ITaskEventListener;
import com.lorneto.android.mynetapp.listener.HaberListViewItemClickListener;
import com.lorneto.android.mynetapp.tasks.GetSporHaberleriTask;
import com.lorneto.android.mynetapp.utility.GeneralUtil;
import com.lorneto.android.mynetapp.utility.MenuUtil;
import com.slidingmenu.lib.SlidingMenu;
import com.slidingmenu.lib.app.SlidingActivity;

public class SporActivity extends SlidingActivity implements ITaskEventListener  {
	
	public static final String TAG = SporActivity.class.getName();
	/**
	 * Created on the PREVENT event, and cleared on POSTVENT or in onDestroy.
	 */
	private ProgressDialog progressDialog;
	private GetSporHaberleriTask getSporHaberleriTask;
	private ListView lvSporHaberleri;
	private TextView tvAllItemsTitle;
	private SlidingMenu slidingMenu;
	private Button menuButton, btnHeaderMail, btnHeaderLogo;
	/**
	 * Set by GeneralUtil.showChartBoost at the end of onCreate; onStart, onStop and onDestroy call
	 * it without a null check.
	 */
	private Chartboost chartBoost;
	
	private SeamlessMMAView smartBanner = null;
	private BannerManager smartBannerManager = null;
	private static final String SPOR_INLINE = "/AD_NETWORK_CODE/MynetAndroid_Spor_SmartBanner";	
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.all_news);
		
		MainActivity.willOpenAndroidCategory("SPOR");
		
		//smart add -- start
		try{
			if (smartBanner!=null) {
				return;
			}
			// The banner container and view are shown only after an ad loads and hidden on
			// failure, so an empty slot takes no space.
			final FrameLayout layout = (FrameLayout) findViewById(R.id.ad_general);
			BannerManagerListener bannerListener = new BannerManagerListener() {
				@Override
				public void onBannerLoad(FrameLayout view) {		
					layout.setVisibility(View.VISIBLE);
					smartBanner.setVisibility(View.VISIBLE);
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
			smartBanner = (SeamlessMMAView ) findViewById(R.id.ad_top_view);
			BannerManager.Builder builder = new BannerManager.Builder(this, "320x50")
					.entity("MynetAndroid_Spor_SmartBanner")
					.category(AdCategory.AdCategories.Home)
					.setContentURL("http://spor.example/")
					.listener(bannerListener);
			smartBannerManager = builder.build();		

		}catch(Exception e){		}		
		//smart add -- end		
		
		lvSporHaberleri = (ListView) findViewById(R.id.lvAllItems);
		tvAllItemsTitle = (TextView) findViewById(R.id.tvAllItemsTitle);
		tvAllItemsTitle.setText("SPOR");
		
		// SlidingMenu ayarlari. @tr
		setBehindContentView(R.layout.activity_menu);
		
		// Get the SlidingMenu
		slidingMenu = this.getSlidingMenu();
		
		ListView lvMenuList = (ListView) this.findViewById(R.id.lvMenuList);
		MenuUtil mu = new MenuUtil(this, slidingMenu, lvMenuList);
		mu.prepareMenu();
		
		menuButton = (Button) findViewById(R.id.btnHeaderMenu);
		menuButton.setOnClickListener(new Button.OnClickListener() {
			public void onClick(View v) { slidingMenu.toggle(); }
		});
		
		btnHeaderMail = (Button) findViewById(R.id.btnHeaderMail);
		btnHeaderMail.setOnClickListener(new Button.OnClickListener() {
			public void onClick(View v) { 
				Intent mailIntent = new Intent(getApplicationContext(), MailActivity.class);
				startActivity(mailIntent);
			}
		});	
		
		btnHeaderLogo = (Button) findViewById(R.id.btnHeaderLogo);
		btnHeaderLogo.setOnClickListener(new Button.OnClickListener() {
			public void onClick(View v) 
			{ 			
				Intent newsIntent = new Intent(getApplicationContext(), MainActivity.class);
				newsIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(newsIntent);
			}
		});	
		
		lvSporHaberleri.setOnItemClickListener(new HaberListViewItemClickListener(this));
		
		// The listener is attached before execute, so the PREVENT event reaches this activity.
		getSporHaberleriTask = new GetSporHaberleriTask();
		getSporHaberleriTask.addEventListener(this);
		getSporHaberleriTask.execute();
		
		chartBoost = GeneralUtil.showChartBoost(this, chartBoost);
		
		FlurryAgent.onEvent("Spor");
	}
	
	@Override
	public void handleTaskEvent(TaskEvent he) {
		
		if(he.getEventName().equals("SPOR_HABER_TASK_PREVENT")) {
			// From Honeycomb on, the dialog uses the dark Holo theme; older versions get the
			// default-themed dialog from ProgressDialog.show with the same message.
			if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
				progressDialog = new ProgressDialog(this, ProgressDialog.THEME_HOLO_DARK);
				progressDialog.setMessage("Yükleniyor...");
				progressDialog.show();
			} else {
				progressDialog = ProgressDialog.show(this,"","Yükleniyor...");
			}
			
		} else if(he.getEventName().equals("SPOR_HABER_TASK_POSTVENT")) { 
			try{
				// isShowing guards against dismissing a dialog that is already closed.
				if(progressDialog != null && progressDialog.isShowing()) {
					progressDialog.dismiss();
				}
				progressDialog = null;
			}catch(Exception e){}
			
			try { 
				// The task is taken from the event source, and the listener is removed so that no
				// further events reach this activity. Any exception while building the adapter
				// leaves the list as it was.
				GetSporHaberleriTask getSporHaberleriTask = (GetSporHaberleriTask) he.getSource();
				getSporHaberleriTask.removeEventListener(this);
				HaberListViewAdapter haberListViewAdapter = new HaberListViewAdapter(this, getSporHaberleriTask.getSporXMLHaberleri());
				lvSporHaberleri.setAdapter(haberListViewAdapter);
			} catch(Exception e) { }
		}
	}
	
	@Override
	protected void onStart() {
		super.onStart();
		chartBoost.onStart(this);	
		
		FlurryAgent.onStartSession(this, "FLURRY_API_KEY");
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
		
		// Detaching keeps a task that finishes after destruction from calling back into this
		// activity.
		if(getSporHaberleriTask != null) getSporHaberleriTask.removeEventListener(this);
		// Dismissing here keeps an open dialog from outliving the destroyed activity's window.
		if(progressDialog != null && progressDialog.isShowing()) {
			progressDialog.dismiss();
		}
		progressDialog = null;
		
		try{
			try{
				// Releases the banner built in onCreate; the null check covers a failed build.
				if(smartBannerManager != null ) smartBannerManager.destroyAd();
			}catch(Exception e){}				
		}catch(Exception e){}										
	}
	
	@Override
	protected void onPause() {			
		super.onPause();	
	}
	
	@Override
	protected void onResume() {			
		super.onResume();		
	}	
	
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
	}	
}

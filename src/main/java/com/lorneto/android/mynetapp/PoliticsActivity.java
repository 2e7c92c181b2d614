/*
 * Shows a politics news list inside a sliding-menu screen, with a top banner ad, a side menu,
 * header buttons and Chartboost and Flurry hooks. onCreate builds the views, wires the banner
 * listener, then starts a GetPolitikaHaberleriTask with this activity registered as its listener.
 * handleTaskEvent answers the task's PREVENT event by opening a progress dialog and its POSTVENT
 * event by closing the dialog and filling the list from the task's results. The task and dialog
 * fields are shared with onDestroy, which unhooks the activity from the task and dismisses any
 * open dialog. onStart and onStop pair the Chartboost and Flurry session calls.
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
import com.lorneto.android.mynetapp.tasks.GetPolitikaHaberleriTask;
import com.lorneto.android.mynetapp.utility.GeneralUtil;
import com.lorneto.android.mynetapp.utility.MenuUtil;
import com.slidingmenu.lib.SlidingMenu;
import com.slidingmenu.lib.app.SlidingActivity;

public class PoliticsActivity extends SlidingActivity implements ITaskEventListener {

	private ProgressDialog progressDialog;
	/**
	 * Kept so onDestroy can detach this activity from a task that is still running when the screen
	 * goes away.
	 */
	private GetPolitikaHaberleriTask politikaHaberleriTask;
	private static final String POLITIKA_INLINE = "YOUR_POLITICS_AD_UNIT_PATH";
	private ListView lvPolitikaHaberleri;
	public final static String TAG = PoliticsActivity.class.getName();
	private SlidingMenu slidingMenu;
	private Button menuButton;
	private Button btnHeaderMail, btnHeaderLogo;
	/**
	 * The banner listener reads this field when a callback runs, not when the listener is created.
	 * Assigning it after the listener object exists therefore works, provided no callback arrives
	 * before the assignment.
	 */
	private SeamlessMMAView smartBanner = null;	
	private BannerManager smartBannerManager = null;	
	private TextView tvAllItemsTitle;
	private Chartboost chartBoost;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.all_news);

		MainActivity.willOpenAndroidCategory("POLİTİKA");
		
		// Any exception while setting up the banner is swallowed, so a failing ad setup does not
		// stop the list and menu setup below. The return in the next line leaves onCreate as a
		// whole, not just this block.
		try {			
			if (smartBanner!=null) return;	
	    	final FrameLayout layout = (FrameLayout) findViewById(R.id.ad_general);
			BannerManagerListener listener = new BannerManagerListener() {				
				@Override
				public void onBannerLoad(FrameLayout banner) {
					// On load, both the outer ad frame and the banner view are made visible. Any
					// earlier ad child is removed, so only the newest banner is shown.
					layout.setVisibility(View.VISIBLE);
					smartBanner.setVisibility(View.VISIBLE);
					smartBanner.removeAllViews();
					smartBanner.addView(banner);
				}				
				@Override
				public void onBannerFailed(FrameLayout banner, String error) {
					// On failure the whole ad area is set to GONE, so it takes no layout space.
					layout.setVisibility(View.GONE);
					smartBanner.setVisibility(View.GONE);
				}
				
				@Override
				public void onBannerClicked(MoPubView adView, String url) {
				
				}
			};
			smartBanner = (SeamlessMMAView) findViewById(R.id.ad_top_view);
			 
			BannerManager.Builder builder = new BannerManager.Builder(PoliticsActivity.this, "320x50")
					.entity("YOUR_POLITICS_AD_ENTITY")
					.category(AdCategory.AdCategories.Politics)
					.setContentURL("http://www.news.example/haber/politika/")
					.listener(listener);
			smartBannerManager = builder.build();
		} catch (Exception ignored) {
		}
		
		lvPolitikaHaberleri = (ListView) findViewById(R.id.lvAllItems);
		tvAllItemsTitle = (TextView) findViewById(R.id.tvAllItemsTitle);
		tvAllItemsTitle.setText("POLİTİKA");
		// Item taps are handled by a shared list click listener that is given this activity as its
		// context.
		lvPolitikaHaberleri.setOnItemClickListener(new HaberListViewItemClickListener(PoliticsActivity.this));

		// Menu
		setBehindContentView(R.layout.activity_menu);
		// lvMenuList belongs to the menu layout set just above, so this lookup relies on
		// setBehindContentView having run first.
		slidingMenu = this.getSlidingMenu();
		ListView lvMenuList = (ListView) findViewById(R.id.lvMenuList);

		// MenuUtil
		MenuUtil mu = new MenuUtil(PoliticsActivity.this, slidingMenu, lvMenuList);
		mu.prepareMenu();

		// Button
		menuButton = (Button) findViewById(R.id.btnHeaderMenu);
		menuButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				slidingMenu.toggle();
			}
		});

		btnHeaderMail = (Button) findViewById(R.id.btnHeaderMail);
		btnHeaderMail.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				Intent mail = new Intent(getApplicationContext(), MailActivity.class);
				startActivity(mail);
			}
		});

		btnHeaderLogo = (Button) findViewById(R.id.btnHeaderLogo);
		btnHeaderLogo.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				Intent mainActivity = new Intent(getApplicationContext(), MainActivity.class);
				// FLAG_ACTIVITY_CLEAR_TOP returns to an existing MainActivity in the task by
				// finishing the activities above it, instead of stacking a new copy.
				mainActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(mainActivity);
			}
		});

		GetPolitikaHaberleriTask getPolitikaHaberleriTask = new GetPolitikaHaberleriTask();
		// The listener is registered before execute, so no event from the task can arrive before
		// this activity is listening.
		getPolitikaHaberleriTask.addEventListener(PoliticsActivity.this);
		politikaHaberleriTask = getPolitikaHaberleriTask;
		getPolitikaHaberleriTask.execute(new String[0]);

		// Chartboost
		chartBoost = GeneralUtil.showChartBoost(PoliticsActivity.this, chartBoost);
		
		FlurryAgent.onEvent("Politika");
	}

	@Override
	public void handleTaskEvent(TaskEvent te) {
		// Events are matched by name string; any other event name is ignored.
		if (te.getEventName().equals("POLITIKA_HABER_TASK_PREVENT")) {
			// From Honeycomb on, the dialog is built with the dark Holo theme; older versions use
			// the static show helper with the default theme.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
				progressDialog = new ProgressDialog(PoliticsActivity.this, ProgressDialog.THEME_HOLO_DARK);
				progressDialog.setMessage("Yükleniyor...");
				progressDialog.show();
			} else {
				progressDialog = ProgressDialog.show(PoliticsActivity.this, "", "Yükleniyor...");
			}
		} else if (te.getEventName().equals("POLITIKA_HABER_TASK_POSTVENT")) {
			if (progressDialog != null && progressDialog.isShowing()) {
				progressDialog.dismiss();
			}
			// Cleared so that onDestroy does not try to dismiss a dialog that is already gone.
			progressDialog = null;

			// The results are read from the task that raised the event. That task is then unhooked
			// so it no longer calls back into this activity.
			GetPolitikaHaberleriTask getPolitikaHaberleriTask = (GetPolitikaHaberleriTask) te.getSource();
			getPolitikaHaberleriTask.removeEventListener(PoliticsActivity.this);
			HaberListViewAdapter haberListViewAdapter = new HaberListViewAdapter(PoliticsActivity.this,
					getPolitikaHaberleriTask.getPolitikaHaberleri());
			lvPolitikaHaberleri.setAdapter(haberListViewAdapter);
		}
	}
	
	@Override
	protected void onStart() {
		super.onStart();
		
		// Chartboost
		chartBoost.onStart(PoliticsActivity.this);

		FlurryAgent.onStartSession(PoliticsActivity.this, "YOUR_FLURRY_API_KEY");
		FlurryAgent.onPageView();
	}
	
	@Override
	protected void onStop() {
		super.onStop();
		
		// Chartboost
		chartBoost.onStop(PoliticsActivity.this);

		FlurryAgent.onEndSession(PoliticsActivity.this);
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Detaching here stops a task that finishes after destruction from calling handleTaskEvent
		// on a dead activity.
		if (politikaHaberleriTask != null) {
			politikaHaberleriTask.removeEventListener(PoliticsActivity.this);
			politikaHaberleriTask = null;
		}
		if (progressDialog != null && progressDialog.isShowing()) {
			progressDialog.dismiss();
		}
		progressDialog = null;
				
		// Chartboost
		chartBoost.onDestroy(PoliticsActivity.this);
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
	 * Only delegates to the superclass. Whether this runs instead of a restart on rotation depends
	 * on the manifest's configChanges setting.
	 */
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
	}
}

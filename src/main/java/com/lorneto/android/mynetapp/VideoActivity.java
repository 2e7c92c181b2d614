/*
 * Shows the video news list screen, with the same flow as the other category screens. onCreate
 * sets up a top banner ad in the Entertainment category, the sliding side menu and the header
 * buttons, then starts a GetVideoHaberleriTask with this activity as its listener. handleTaskEvent
 * opens a progress dialog on the task's start event. On its finish event it closes the dialog,
 * unregisters the activity and fills the list with a VideoListViewAdapter. onStart and onStop pair
 * the Chartboost and Flurry sessions, and onDestroy tears down the task listener, dialog and
 * banner.
 */
package com.lorneto.android.mynetapp;

import android.app.AlertDialog;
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
import com.lorneto.android.mynetapp.adapters.VideoListViewAdapter;
import com.lorneto.android.mynetapp.event.TaskEvent;
import com.lorneto.android.mynetapp.interfce.ITaskEventListener;
import com.lorneto.android.mynetapp.listener.VideoListViewItemClickListener;
import com.lorneto.android.mynetapp.tasks.GetVideoHaberleriTask;
import com.lorneto.android.mynetapp.utility.GeneralUtil;
import com.lorneto.android.mynetapp.utility.MenuUtil;
import com.slidingmenu.lib.SlidingMenu;
import com.slidingmenu.lib.app.SlidingActivity;

public class VideoActivity extends SlidingActivity implements ITaskEventListener {

	public final static String	TAG				= VideoActivity.class.getName();
	/**
	 * Assigned by GeneralUtil.showChartBoost in onCreate. The lifecycle methods below call it
	 * without a null check.
	 */
	private Chartboost			chartBoost;
	private static final String	VIDEO_INLINE	= "YOUR_VIDEO_AD_UNIT_PATH";

	// activity_menu stuff
	private SlidingMenu			slidingMenu;
	private Button				menuButton;
	private Button				btnHeaderMail, btnHeaderLogo;

	private TextView			tvAllItemsTitle;
	private ListView			lvVideoHaberleri;
	private ProgressDialog		progressDialog;
	/**
	 * Kept so onDestroy can unregister. handleTaskEvent unregisters through the event source and
	 * does not clear this field.
	 */
	private GetVideoHaberleriTask	videoHaberleriTask	= null;
	private SeamlessMMAView		smartBanner			= null;
	private BannerManager		smartBannerManager	= null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.all_news);

		MainActivity.willOpenAndroidCategory("VİDEO");
		// Exceptions anywhere in the banner setup are caught with no action, so the list, menu and
		// task setup below still run.
		try {
			if (smartBanner != null) {
				return;
			}
			FrameLayout defaultContainer = (FrameLayout) findViewById(R.id.ad_general);
			final FrameLayout defaultContainer2 = defaultContainer;
			// smartBanner is read inside the callbacks at the time they fire. The assignment after
			// this block therefore takes effect before any load or failure callback.
			BannerManagerListener listener = new BannerManagerListener() {

				@Override
				public void onBannerLoad(FrameLayout bannerView) {
					// Shows both views and replaces any earlier banner child with the new one, so
					// the view holds one banner at a time.
					defaultContainer2.setVisibility(View.VISIBLE);
					smartBanner.setVisibility(View.VISIBLE);
					smartBanner.removeAllViews();
					smartBanner.addView(bannerView);
				}

				@Override
				public void onBannerFailed(FrameLayout arg0, String arg1) {
					// Hides both views with GONE so the failed ad leaves no empty gap.
					defaultContainer2.setVisibility(View.GONE);
					smartBanner.setVisibility(View.GONE);
				}

				@Override
				public void onBannerClicked(MoPubView arg0, String arg1) {
				}
			};
			smartBanner = (SeamlessMMAView) findViewById(R.id.ad_top_view);

			// Builds the banner for the Entertainment category with its entity, content URL and
			// the listener above. The resulting manager is kept for destroyAd in onDestroy.
			BannerManager.Builder builder = new BannerManager.Builder(this, "320x50")
					.entity("YOUR_VIDEO_AD_ENTITY")
					.category(AdCategory.AdCategories.Entertainment)
					.setContentURL("http://www.newsportal.example/tv/")
					.listener(listener);

			smartBannerManager = builder.build();
		}
		catch (Exception e) {
		}
		this.lvVideoHaberleri = (ListView) this.findViewById(R.id.lvAllItems);
		this.tvAllItemsTitle = (TextView) this.findViewById(R.id.tvAllItemsTitle);
		tvAllItemsTitle.setText("VİDEO");

		// getSlidingMenu is read after the menu layout is attached, and MenuUtil fills the
		// lvMenuList taken from that layout.
		this.setBehindContentView(R.layout.activity_menu);
		this.slidingMenu = this.getSlidingMenu();

		ListView listView = (ListView) findViewById(R.id.lvMenuList);
		MenuUtil mu = new MenuUtil(this, slidingMenu, listView);
		mu.prepareMenu();
		this.menuButton = (Button) findViewById(R.id.btnHeaderMenu);
		this.menuButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				VideoActivity.this.slidingMenu.toggle();

			}
		});

		this.btnHeaderMail = (Button) findViewById(R.id.btnHeaderMail);
		this.btnHeaderMail.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(VideoActivity.this.getApplicationContext(), MailActivity.class);
				VideoActivity.this.startActivity(intent);
			}
		});
		this.btnHeaderLogo = (Button) this.findViewById(R.id.btnHeaderLogo);
		this.btnHeaderLogo.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(VideoActivity.this.getApplicationContext(), MainActivity.class);
				// CLEAR_TOP returns to an existing MainActivity and finishes this activity and any
				// others above it in the task.
				intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				VideoActivity.this.startActivity(intent);
			}
		});
		this.lvVideoHaberleri.setOnItemClickListener(new VideoListViewItemClickListener(this));

		// Registration happens before execute() so the start event that opens the progress dialog
		// is delivered.
		GetVideoHaberleriTask getVideoHaberleri = new GetVideoHaberleriTask();
		getVideoHaberleri.addEventListener(this);
		this.videoHaberleriTask = getVideoHaberleri;
		getVideoHaberleri.execute();
		this.chartBoost = GeneralUtil.showChartBoost(this, this.chartBoost);
		FlurryAgent.onEvent("Video");
	}

	@Override
	public void handleTaskEvent(TaskEvent te) {
		if (te.getEventName().equals("VIDEO_HABER_TASK_PREVENT")) {
			// On API 11 and later the dialog is built with the dark holo theme. Older versions
			// fall back to the static show with an empty title.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
				this.progressDialog = new ProgressDialog(this, AlertDialog.THEME_HOLO_DARK);
				this.progressDialog.setMessage("Yükleniyor...");
				this.progressDialog.show();
			}
			else {
				this.progressDialog = ProgressDialog.show(this, "", "Yükleniyor...");
			}

		}
		else if (te.getEventName().equals("VIDEO_HABER_TASK_POSTVENT")) {
			try {
				// The null and isShowing checks, plus the catch, let the list adapter still be set
				// if the dialog is gone or dismissal fails.
				if (this.progressDialog != null && this.progressDialog.isShowing()) {
					this.progressDialog.dismiss();
				}
				this.progressDialog = null;
			}
			catch (Exception e) {
			}
			// The source is cast to GetVideoHaberleriTask, which is the only task this activity
			// listens to.
			GetVideoHaberleriTask getVideoHaberleri = (GetVideoHaberleriTask) te.getSource();
			getVideoHaberleri.removeEventListener(this);

			VideoListViewAdapter videoListViewAdapter = new VideoListViewAdapter(this, getVideoHaberleri.getVideoHaberleri());
			this.lvVideoHaberleri.setAdapter(videoListViewAdapter);
		}
	}

	@Override
	protected void onStart() {
		super.onStart();
		this.chartBoost.onStart(this);
		FlurryAgent.onStartSession(this, "YOUR_FLURRY_API_KEY");
		FlurryAgent.onPageView();
	}

	@Override
	protected void onStop() {
		super.onStop();
		this.chartBoost.onStop(this);
		FlurryAgent.onEndSession(this);
	}

	@Override
	protected void onDestroy() {
		// This method calls super.onDestroy and Chartboost's onDestroy first, then releases the
		// task listener, dialog and banner.
		super.onDestroy();
		this.chartBoost.onDestroy(this);
		// After removal, a task finishing later has no path back to this activity through its
		// listener list.
		if (this.videoHaberleriTask != null) {
			this.videoHaberleriTask.removeEventListener(this);
			this.videoHaberleriTask = null;
		}
		if (this.progressDialog != null && this.progressDialog.isShowing()) {
			this.progressDialog.dismiss();
		}
		this.progressDialog = null;
		// destroyAd runs inside a try block so an ad library exception does not escape onDestroy.
		try {
			if (smartBannerManager != null) {
				smartBannerManager.destroyAd();
			}
		}
		catch (Exception e) {
		}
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

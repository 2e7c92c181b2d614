/*
 * Shows the technology news list screen. onCreate sets up a top banner ad, the sliding side menu
 * and the header buttons, then starts a GetTechnologyNewsTask with this activity registered as its
 * listener. The task reports back through handleTaskEvent: its start event opens a progress
 * dialog, and its finish event closes the dialog, unregisters the activity and binds the fetched
 * items to the list through an adapter. onStart and onStop pair the Chartboost and Flurry session
 * calls. onDestroy unregisters from any task still held, closes the dialog and releases the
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
import com.lorneto.android.mynetapp.adapters.HaberListViewAdapter;
import com.lorneto.android.mynetapp.event.TaskEvent;
import com.lorneto.android.mynetapp.interfce.ITaskEventListener;
import com.lorneto.android.mynetapp.listener.HaberListViewItemClickListener;
import com.lorneto.android.mynetapp.tasks.GetTechnologyNewsTask;
import com.lorneto.android.mynetapp.utility.GeneralUtil;
import com.lorneto.android.mynetapp.utility.MenuUtil;
import com.slidingmenu.lib.SlidingMenu;
import com.slidingmenu.lib.app.SlidingActivity;

public class TeknolojiActivity extends SlidingActivity implements ITaskEventListener {
	public final static String	TAG								= TeknolojiActivity.class.getName();
	/**
	 * Set by GeneralUtil.showChartBoost at the end of onCreate. onStart, onStop and onDestroy call
	 * it directly, so they rely on that call having returned an instance.
	 */
	private Chartboost			chartBoost;
	private static final String	TEKNOLOJI_INLINE	= "YOUR_TEKNOLOJI_AD_UNIT_PATH";

	// activity_menu stuff
	private SlidingMenu			slidingMenu;
	private Button				menuButton;
	private Button				btnHeaderMail, btnHeaderLogo;

	private TextView			tvAllItemsTitle;
	private ListView			lvTeknolojiHaberleri;
	private ProgressDialog		progressDialog;
	/**
	 * Held so onDestroy can unregister this activity. The finish event unregisters through the
	 * event source instead and leaves this field set.
	 */
	private GetTechnologyNewsTask	teknolojiTask;
	private SeamlessMMAView		smartBanner			= null;
	private BannerManager		smartBannerManager	= null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.all_news);

		MainActivity.willOpenAndroidCategory("TEKNOLOJİ");
		// The banner setup runs inside a try block. If any step throws, the exception is caught
		// with no action, and onCreate goes on to build the list and menu.
		try {
			if (this.smartBanner != null) {
				return;
			}
			FrameLayout defaultContainer = (FrameLayout) findViewById(R.id.ad_general);
			final FrameLayout defaultContainer2 = defaultContainer;
			// The callbacks read the smartBanner field when they fire, not when the listener is
			// created. Assigning the field below, before build(), is therefore enough for them to
			// see the view.
			BannerManagerListener listener = new BannerManagerListener() {

				@Override
				public void onBannerLoad(FrameLayout bannerView) {
					defaultContainer2.setVisibility(View.VISIBLE);
					TeknolojiActivity.this.smartBanner.setVisibility(View.VISIBLE);
					TeknolojiActivity.this.smartBanner.removeAllViews();
					TeknolojiActivity.this.smartBanner.addView(bannerView);
				}

				@Override
				public void onBannerFailed(FrameLayout arg0, String arg1) {
					defaultContainer2.setVisibility(View.GONE);
					TeknolojiActivity.this.smartBanner.setVisibility(View.GONE);
				}

				@Override
				public void onBannerClicked(MoPubView arg0, String arg1) {
				}
			};
			this.smartBanner = (SeamlessMMAView) findViewById(R.id.ad_top_view);

			// Configures the banner size, entity, Technology category, content URL and the
			// listener above. build() returns the manager that onDestroy later releases with
			// destroyAd.
			BannerManager.Builder builder = new BannerManager.Builder(this, "320x50")
					.entity("YOUR_TEKNOLOJI_AD_ENTITY")
					.category(AdCategory.AdCategories.Technology)
					.setContentURL("http://www.newsportal.example/teknoloji/")
					.listener(listener);

			this.smartBannerManager = builder.build();
		}
		catch (Exception e) {
		}
		this.lvTeknolojiHaberleri = (ListView) this.findViewById(R.id.lvAllItems);
		this.tvAllItemsTitle = (TextView) this.findViewById(R.id.tvAllItemsTitle);
		tvAllItemsTitle.setText("TEKNOLOJİ");

		// The menu layout is placed behind the content. getSlidingMenu then returns the menu that
		// the header button toggles and that MenuUtil fills through the lvMenuList found in that
		// layout.
		this.setBehindContentView(R.layout.activity_menu);
		this.slidingMenu = this.getSlidingMenu();

		ListView listView = (ListView) findViewById(R.id.lvMenuList);
		MenuUtil mu = new MenuUtil(this, slidingMenu, listView);
		mu.prepareMenu();
		this.menuButton = (Button) findViewById(R.id.btnHeaderMenu);
		this.menuButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				TeknolojiActivity.this.slidingMenu.toggle();

			}
		});

		this.btnHeaderMail = (Button) findViewById(R.id.btnHeaderMail);
		this.btnHeaderMail.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(TeknolojiActivity.this.getApplicationContext(), MailActivity.class);
				TeknolojiActivity.this.startActivity(intent);
			}
		});
		this.btnHeaderLogo = (Button) this.findViewById(R.id.btnHeaderLogo);
		this.btnHeaderLogo.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(TeknolojiActivity.this.getApplicationContext(), MainActivity.class);
				// CLEAR_TOP brings an existing MainActivity in the task to the front and finishes
				// the activities above it, including this one, instead of stacking a new copy.
				intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				TeknolojiActivity.this.startActivity(intent);
			}
		});
		this.lvTeknolojiHaberleri.setOnItemClickListener(new HaberListViewItemClickListener(this));

		// The listener is added before execute() so the task's start event can reach
		// handleTaskEvent.
		GetTechnologyNewsTask getTeknolojiHaberleri = new GetTechnologyNewsTask();
		getTeknolojiHaberleri.addEventListener(this);
		this.teknolojiTask = getTeknolojiHaberleri;
		getTeknolojiHaberleri.execute();
		this.chartBoost = GeneralUtil.showChartBoost(this, this.chartBoost);
		FlurryAgent.onEvent("Teknoloji");
	}

	@Override
	public void handleTaskEvent(TaskEvent te) {
		if (te.getEventName().equals("TEKNOLOJI_HABER_TASK_PREVENT")) {
			// THEME_HOLO_DARK is passed only on Honeycomb (API 11) and later, where that theme
			// exists. Older versions use the static show with an empty title.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
				this.progressDialog = new ProgressDialog(this, AlertDialog.THEME_HOLO_DARK);
				this.progressDialog.setMessage("Yükleniyor...");
				this.progressDialog.show();
			}
			else {
				this.progressDialog = ProgressDialog.show(this, "", "Yükleniyor...");
			}
		}
		else if (te.getEventName().equals("TEKNOLOJI_HABER_TASK_POSTVENT")) {
			// Dismissal is guarded by null and isShowing checks. Any exception it throws is
			// caught, so the adapter is still set afterward.
			try {
				if (this.progressDialog != null && this.progressDialog.isShowing()) {
					this.progressDialog.dismiss();
				}
				this.progressDialog = null;
			}
			catch (Exception e) {
			}
			// The cast holds for events raised by GetTechnologyNewsTask, which is the only task
			// this activity registers with.
			GetTechnologyNewsTask getTeknolojiHaberleri = (GetTechnologyNewsTask) te.getSource();
			getTeknolojiHaberleri.removeEventListener(this);

			HaberListViewAdapter haberListViewAdapter = new HaberListViewAdapter(this, getTeknolojiHaberleri.getTeknolojiHaberleri());
			this.lvTeknolojiHaberleri.setAdapter(haberListViewAdapter);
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
		// Removing this activity from the task's listeners means a task still running at destroy
		// time has no reference back to it through that list.
		if (this.teknolojiTask != null) {
			this.teknolojiTask.removeEventListener(this);
			this.teknolojiTask = null;
		}
		if (this.progressDialog != null && this.progressDialog.isShowing()) {
			this.progressDialog.dismiss();
		}
		this.progressDialog = null;
		super.onDestroy();
		this.chartBoost.onDestroy(this);
		// destroyAd is wrapped so an exception from the ad library does not propagate out of
		// onDestroy.
		try {
			if (this.smartBannerManager != null) {
				this.smartBannerManager.destroyAd();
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

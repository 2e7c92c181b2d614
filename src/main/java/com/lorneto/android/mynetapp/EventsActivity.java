/*
 * Shows the event list ("ETKİNLİKLER") on the shared all_news layout, with the same kind of ad
 * banner, sliding menu and header buttons as DunyaActivity. Items come from DataBank when it
 * already holds them. Otherwise a GetEtkinliklerTask is started, and its events drive
 * handleTaskEvent: the start event shows a progress dialog, and the finish event closes it,
 * unregisters and binds task.getEtkinlikler() through an EtkinlikListViewAdapter. onDestroy
 * detaches from a running task, closes an open dialog and releases Chartboost and the banner.
 */
package com.lorneto.android.mynetapp;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.res.Configuration;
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
import com.lorneto.android.mynetapp.adapters.EtkinlikListViewAdapter;
import com.lorneto.android.mynetapp.datamanage.DataBank;
import com.lorneto.android.mynetapp.event.TaskEvent;
import com.lorneto.android.mynetapp.interfce.ITaskEventListener;
import com.lorneto.android.mynetapp.listener.EtkinliklerListViewItemClickListener;
import com.lorneto.android.mynetapp.tasks.GetEtkinliklerTask;
import com.lorneto.android.mynetapp.utility.GeneralUtil;
import com.lorneto.android.mynetapp.utility.MenuUtil;
import com.slidingmenu.lib.SlidingMenu;
import com.slidingmenu.lib.app.SlidingActivity;

public class EventsActivity extends SlidingActivity implements ITaskEventListener {
	private Button btnMenu, btnHeaderMail, btnHeaderLogo;
	private SlidingMenu slidingMenu;
	private ListView lvEvents;
	private TextView tvAllItemsTitle;
	private ProgressDialog progressDialog;
	/**
	 * Set only when a fetch is started; stays null when cached data is used, so onDestroy then has
	 * no task to detach from.
	 */
	private GetEtkinliklerTask etkinliklerTask;
	private Chartboost chartBoost;
	private static final String EVENT_INLINE = "/YOUR_AD_NETWORK_ID/YOUR_EVENTS_AD_UNIT";
	private SeamlessMMAView smartBanner = null;
	/**
	 * Non-null only after the builder succeeds; onDestroy checks it before calling destroyAd().
	 */
	private BannerManager smartBannerManager = null;
	public static final String TAG = EventsActivity.class.getName();

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		MainActivity.willOpenAndroidCategory("ETKİNLİK");
		setContentView(R.layout.all_news);
		// Failures in banner setup are swallowed so the rest of onCreate still runs; this banner
		// uses the Entertainment category and sets no content URL.
		try {
			if (smartBanner != null) {
				return;
			}

			final FrameLayout layout = (FrameLayout) findViewById(R.id.ad_general);
			// A loaded banner replaces any earlier one inside ad_top_view and makes the container
			// visible; a failed load hides both.
			BannerManagerListener smartTagListener = new BannerManagerListener() {

				@Override
				public void onBannerLoad(FrameLayout arg0) {

					layout.setVisibility(View.VISIBLE);

					smartBanner.setVisibility(View.VISIBLE);
					smartBanner.removeAllViews();
					smartBanner.addView(arg0);

				}

				public void onBannerFailed(FrameLayout arg0, String arg1) {

					layout.setVisibility(View.GONE);

					smartBanner.setVisibility(View.GONE);

				}

				public void onBannerClicked(MoPubView mopubview, String URL) {

				}
			};
			// Assigned before build() so the callbacks, which dereference it, find it set.
			smartBanner = (SeamlessMMAView) findViewById(R.id.ad_top_view);
			BannerManager.Builder builder = new BannerManager.Builder(this,
					"320x50").entity("YOUR_EVENTS_AD_UNIT")
					.category(AdCategory.AdCategories.Entertainment)
					.listener(smartTagListener);

			smartBannerManager = builder.build();

		} catch (Exception e) {

		}
		lvEvents = (ListView) findViewById(R.id.lvAllItems);
		tvAllItemsTitle = (TextView) findViewById(R.id.tvAllItemsTitle);
		tvAllItemsTitle.setText("ETKİNLİKLER");
		// Taps on list rows are handled by EtkinliklerListViewItemClickListener, which receives
		// this activity.
		lvEvents.setOnItemClickListener(new EtkinliklerListViewItemClickListener(
				this));

		setBehindContentView(R.layout.activity_menu);
		slidingMenu = getSlidingMenu();
		ListView lvMenu = (ListView) findViewById(R.id.lvMenuList);
		MenuUtil mu = new MenuUtil(this, slidingMenu, lvMenu);
		mu.prepareMenu();

		btnMenu = (Button) findViewById(R.id.btnHeaderMenu);
		btnMenu.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {

				slidingMenu.toggle();
			}
		});

		btnHeaderMail = (Button) findViewById(R.id.btnHeaderMail);
		btnHeaderMail.setOnClickListener(new View.OnClickListener() {

			public void onClick(View arg0) {
				Intent intentMailActivity = new Intent(EventsActivity.this
						.getApplicationContext(), MailActivity.class);
				EventsActivity.this.startActivity(intentMailActivity);

			}
		});

		btnHeaderLogo = (Button) findViewById(R.id.btnHeaderLogo);

		btnHeaderLogo.setOnClickListener(new View.OnClickListener() {

			public void onClick(View arg0) {

				Intent mainAcitivity = new Intent(EventsActivity.this
						.getApplicationContext(), MainActivity.class);
				// CLEAR_TOP brings an existing MainActivity forward and finishes the activities
				// above it instead of adding a new copy.
				mainAcitivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				EventsActivity.this.startActivity(mainAcitivity);

			}
		});

		// Reuse cached events if already loaded, otherwise fetch them
		if (DataBank.getInstance().getEtkinlikler() == null) {
			GetEtkinliklerTask task = new GetEtkinliklerTask();
			// Registering before execute() lets the start event reach handleTaskEvent and open the
			// dialog.
			task.addEventListener(this);
			etkinliklerTask = task;
			task.execute();
		} else {
			// No task runs on this path, so no dialog is shown and no task events arrive.
			EtkinlikListViewAdapter adapter = new EtkinlikListViewAdapter(this,
					DataBank.getInstance().getEtkinlikler());
			lvEvents.setAdapter(adapter);
		}

		chartBoost = GeneralUtil.showChartBoost(this, chartBoost);

		FlurryAgent.onEvent("Etkinlik");
	}

	public void handleTaskEvent(TaskEvent te) {
		if (te.getEventName().equals("ETKINLIKLER_TASK_PREVENT")) {
			// On API 11 (HONEYCOMB) and later the dialog is built with the dark holo theme and
			// then shown; older versions use the static show() with an empty title.
			if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
				progressDialog = new ProgressDialog(this,
						android.app.AlertDialog.THEME_HOLO_DARK);
				progressDialog.setMessage("Yükleniyor...");
				progressDialog.show();
			} else {
				progressDialog = ProgressDialog.show(this, "", "Yükleniyor...");
			}
		} else if (te.getEventName().equals("ETKINLIKLER_TASK_POSTVENT")) {

			// A dialog that is missing or already closed is skipped, and the field is reset so
			// later checks treat it as closed.
			if (progressDialog != null && progressDialog.isShowing()) {
				progressDialog.dismiss();
			}
			progressDialog = null;

			// The source is the finished task; unregistering stops further events from it, and its
			// list feeds the adapter.
			GetEtkinliklerTask task = (GetEtkinliklerTask) te.getSource();
			task.removeEventListener(this);
			EtkinlikListViewAdapter adapter = new EtkinlikListViewAdapter(this,
					task.getEtkinlikler());
			lvEvents.setAdapter(adapter);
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

		// Detaching before super.onDestroy() keeps a late task finish from reaching this
		// activity's views.
		if (etkinliklerTask != null) {
			etkinliklerTask.removeEventListener(this);
			etkinliklerTask = null;
		}
		if (progressDialog != null && progressDialog.isShowing()) {
			progressDialog.dismiss();
		}
		progressDialog = null;
		super.onDestroy();

		// Both teardown calls share one try, so an exception from either is swallowed and
		// onDestroy returns normally.
		try {

			chartBoost.onDestroy(this);
			if (smartBannerManager != null) {
				smartBannerManager.destroyAd();
			}
		} catch (Exception e) {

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

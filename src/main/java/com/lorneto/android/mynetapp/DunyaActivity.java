/*
 * Shows the list screen for the "DÜNYA" category. It sets up a top ad banner, the shared all_news
 * layout, a sliding side menu and three header buttons, then starts a GetDunyaHaberleriTask to
 * fetch the items. The activity hears from that task through handleTaskEvent: the start event
 * opens a progress dialog, and the finish event closes it, unregisters the listener and binds the
 * task's result to the list through a HaberListViewAdapter. Chartboost and Flurry calls are paired
 * across onStart, onStop and onDestroy, and onDestroy also detaches from the task, closes any open
 * dialog and releases the banner.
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
import com.lorneto.android.mynetapp.adapters.HaberListViewAdapter;
import com.lorneto.android.mynetapp.event.TaskEvent;
import com.lorneto.android.mynetapp.interfce.ITaskEventListener;
import com.lorneto.android.mynetapp.listener.HaberListViewItemClickListener;
import com.lorneto.android.mynetapp.tasks.GetDunyaHaberleriTask;
import com.lorneto.android.mynetapp.utility.GeneralUtil;
import com.lorneto.android.mynetapp.utility.MenuUtil;
import com.slidingmenu.lib.SlidingMenu;
import com.slidingmenu.lib.app.SlidingActivity;

public class DunyaActivity extends SlidingActivity implements ITaskEventListener{
	private ListView lvDunyaHaberleri;
	private TextView tvAllItemsTitle;
	private Button menuButton,btnHeaderMail,btnHeaderLogo;
	private SlidingMenu slidingMenu;
	/**
	 * Created on the task's start event and reset to null when the finish event arrives or the
	 * activity is destroyed, so null means no dialog is open.
	 */
	private ProgressDialog progressDialog;
	/**
	 * Kept only so onDestroy can unregister this activity from a task that may still be running.
	 */
	private GetDunyaHaberleriTask dunyaTask;
	private Chartboost chartBoost;
	private static final String DUNYA_INLINE="/YOUR_AD_NETWORK_ID/YOUR_DUNYA_AD_UNIT";
	private SeamlessMMAView smartBanner = null;
	/**
	 * Built in onCreate and released in onDestroy through destroyAd(); stays null if the banner
	 * setup throws.
	 */
	private BannerManager smartBannerManager = null;
	public static final String TAG = DunyaActivity.class.getName();
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.all_news);
		
		MainActivity.willOpenAndroidCategory("DÜNYA");
		// Any exception from the banner setup is swallowed here, so the list, menu and data
		// loading below still run when the ad cannot be set up.
		try {
		if (smartBanner != null) {
			return;
		}

		final FrameLayout layout = (FrameLayout) findViewById(R.id.ad_general);
		// A loaded banner shows the ad_general container and replaces whatever ad_top_view held
		// with the new view; a failed load hides both so no empty space is left.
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
		// smartBanner is assigned before build() is called, so the callbacks above, which
		// dereference it, find it set.
		smartBanner = (SeamlessMMAView) findViewById(R.id.ad_top_view);
		BannerManager.Builder builder = new BannerManager.Builder(this, "320x50").entity("YOUR_DUNYA_AD_UNIT").category(AdCategory.AdCategories.News).setContentURL("http://www.news-portal.example/haber/dunya/").listener(smartTagListener);

		smartBannerManager = builder.build();

	} catch (Exception e) {
		
	}
		lvDunyaHaberleri=(ListView) findViewById(R.id.lvAllItems);
		tvAllItemsTitle=(TextView) findViewById(R.id.tvAllItemsTitle);
		tvAllItemsTitle.setText("DÜNYA");
		lvDunyaHaberleri.setOnItemClickListener(new HaberListViewItemClickListener(this));
		
		
		
		
		setBehindContentView(R.layout.activity_menu);
		slidingMenu = getSlidingMenu();
		ListView lvMenu = (ListView) findViewById(R.id.lvMenuList);
		MenuUtil mu= new MenuUtil(this, slidingMenu, lvMenu);
		mu.prepareMenu();
		
		menuButton=(Button) findViewById(R.id.btnHeaderMenu);
		menuButton.setOnClickListener(new View.OnClickListener() {
			
			public void onClick(View v) {

				slidingMenu.toggle();
			}
		});
		
		
		btnHeaderMail=(Button) findViewById(R.id.btnHeaderMail);
		btnHeaderMail.setOnClickListener(new View.OnClickListener() {
				
			public void onClick(View arg0) {
				Intent intentMailActivity= new Intent(DunyaActivity.this.getApplicationContext(),MailActivity.class);
				DunyaActivity.this.startActivity(intentMailActivity);
				
			}
		});
		
	btnHeaderLogo=(Button) findViewById(R.id.btnHeaderLogo);
		
		
		btnHeaderLogo.setOnClickListener(new View.OnClickListener() {
			
			public void onClick(View arg0) {
			
				
				Intent mainAcitivity= new Intent(DunyaActivity.this.getApplicationContext(),MainActivity.class);
				// FLAG_ACTIVITY_CLEAR_TOP brings an existing MainActivity in the task forward and
				// finishes the activities above it, instead of stacking a new copy.
				mainAcitivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				DunyaActivity.this.startActivity(mainAcitivity);
				
			}
		});
		GetDunyaHaberleriTask  task= new GetDunyaHaberleriTask();
		dunyaTask = task;
		// The listener is registered before execute(), so the start event that opens the progress
		// dialog reaches this activity.
		task.addEventListener(this);
		task.execute();
		
		// onStart, onStop and onDestroy all call methods on the object returned here.
		chartBoost=GeneralUtil.showChartBoost(this, chartBoost);
		
		FlurryAgent.onEvent("Dunya");
	
	}
	
	public void handleTaskEvent(TaskEvent te ){
		if (te.getEventName().equals("DUNYA_HABER_TASK_PREVENT")) {
			// On API 11 (HONEYCOMB) and later the themed constructor gives a dark holo dialog;
			// older versions use the static show() with an empty title.
			if (android.os.Build.VERSION.SDK_INT>=android.os.Build.VERSION_CODES.HONEYCOMB) {
				progressDialog = new ProgressDialog(this, android.app.AlertDialog.THEME_HOLO_DARK);
				progressDialog.setMessage("Yükleniyor...");
				progressDialog.show();
			}else{
				progressDialog= ProgressDialog.show(this, "", "Yükleniyor...");
			}
			
		}else if (te.getEventName().equals("DUNYA_HABER_TASK_POSTVENT")) {
			// Dismissal is wrapped so an exception from it does not stop the list from being
			// filled below.
			try{	
				if (progressDialog!=null&&progressDialog.isShowing()) {
					progressDialog.dismiss();
				}
				progressDialog=null;
			}catch (Exception e) {}	
			
			// The event source is the task that finished; unregistering here means this activity
			// gets no further events from it.
			GetDunyaHaberleriTask task= (GetDunyaHaberleriTask) te.getSource();
			task.removeEventListener(this);
			HaberListViewAdapter adapter= new HaberListViewAdapter(this,task.getDunyaHaberleri() );
			lvDunyaHaberleri.setAdapter(adapter);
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
		// Detaching first keeps a task that finishes after this point from calling handleTaskEvent
		// on a destroyed activity and its views.
		if (dunyaTask != null) {
			dunyaTask.removeEventListener(this);
			dunyaTask = null;
		}
		if (progressDialog != null && progressDialog.isShowing()) {
			progressDialog.dismiss();
		}
		progressDialog = null;
		super.onDestroy();
		chartBoost.onDestroy(this);
		try{
		
		// smartBannerManager is null when banner setup failed, and any exception from destroyAd()
		// is swallowed.
		if (smartBannerManager != null) {
			smartBannerManager.destroyAd();
		}
				
		}catch (Exception e) {
			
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

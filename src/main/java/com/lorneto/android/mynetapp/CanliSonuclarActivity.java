/*
 * Shows live match scores grouped by league on a sliding-menu screen with a banner ad. onCreate
 * wires the views, header buttons and menu, then runs GetLiveScoresTask with this activity as its
 * listener. handleTaskEvent shows a progress dialog on the task's LIVE_SCORES_TASK_PREVENT event.
 * On LIVE_SCORES_TASK_POSTVENT it installs an empty list adapter and fills the league spinner from
 * DataBank. Choosing a league then copies that league's matches from DataBank into the shared
 * liveScoreListAdapter. onDestroy detaches the task listener and dismisses any open dialog before
 * the banner is released.
 */
package com.lorneto.android.mynetapp;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.Spinner;

import com.chartboost.sdk.Chartboost;
import com.flurry.android.FlurryAgent;
import com.fentavik.seamless.BannerManager;
import com.fentavik.seamless.listener.BannerManagerListener;
import com.fentavik.seamless.mopub.mobileads.MoPubView;
import com.fentavik.seamless.util.AdCategory;
import com.fentavik.seamless.view.SeamlessMMAView;
import com.lorneto.android.mynetapp.adapters.LiveScoreListAdapter;
import com.lorneto.android.mynetapp.datamanage.DataBank;
import com.lorneto.android.mynetapp.event.TaskEvent;
import com.lorneto.android.mynetapp.interfce.ITaskEventListener;
import com.lorneto.android.mynetapp.json.entity.CanliMac;
import com.lorneto.android.mynetapp.listener.LiveScoresListViewItemClickListener;
import com.lorneto.android.mynetapp.tasks.GetLiveScoresTask;
import com.lorneto.android.mynetapp.utility.GeneralUtil;
import com.lorneto.android.mynetapp.utility.MenuUtil;
import com.lorneto.android.mynetapp.utility.TraceUtil;
import com.slidingmenu.lib.SlidingMenu;
import com.slidingmenu.lib.app.SlidingActivity;

import java.util.ArrayList;

public class CanliSonuclarActivity extends SlidingActivity implements ITaskEventListener {
	
	private SeamlessMMAView smartBanner = null;
	private BannerManager smartBannerManager = null;
	private Chartboost chartBoost;
	private SlidingMenu slidingMenu;
	private Button menuButton;
	private Button btnHeaderMail;
	private Button btnHeaderLogo;
	private ProgressDialog progressDialog;
	private GetLiveScoresTask getLiveScoresTask;
	private Spinner spnLigler;
	private ListView lvCanliMaclar;
	private View macyok;


	/**
	 * Created only when the task's POSTVENT event arrives; the spinner listener writes into it, so
	 * it has to exist before a league is selected.
	 */
	private LiveScoreListAdapter liveScoreListAdapter;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Any exception during view setup or task start is logged here, and onCreate still goes on
		// to the Chartboost and Flurry calls below.
		try {
			setContentView(R.layout.livescores);
			MainActivity.willOpenAndroidCategory("CANLI SONUÇLAR");

			// Banner setup has its own try so any exception from it is swallowed and the list,
			// menu and task setup still run.
			try
			{
				//seamless
				if (smartBanner != null)
				{
					return;
				}
				final FrameLayout layout = (FrameLayout)findViewById(R.id.ad_general);
				// On load, the delivered ad frame replaces whatever smartBanner held and both
				// views are shown; on failure, both views are hidden.
				BannerManagerListener bannerListener = new BannerManagerListener() 
				{
					@Override
					public void onBannerLoad(FrameLayout arg0) 
					{
						layout.setVisibility(View.VISIBLE);
						smartBanner.setVisibility(View.VISIBLE);
						smartBanner.removeAllViews();
						smartBanner.addView(arg0);

					}
					@Override
					public void onBannerFailed(FrameLayout arg0, String arg1)
					{
						layout.setVisibility(View.GONE);
						smartBanner.setVisibility(View.GONE);
					}
					@Override
					public void onBannerClicked(MoPubView arg0, String arg1) {
					}
				};

				// Assigned before the builder runs, because the listener callbacks dereference
				// smartBanner.
				smartBanner = (SeamlessMMAView) findViewById(R.id.ad_top_view);
				com.fentavik.seamless.BannerManager.Builder builderSmart = new BannerManager.Builder(this, "320x50")
				.entity("10_Mobil_MynetApp_Android_CanliSonuclar_Smart_1")
				.category(AdCategory.AdCategories.News)
				.listener(bannerListener);

				smartBannerManager = builderSmart.build();
			}
			catch(Exception ex)
			{
				
			}

			spnLigler = (Spinner) findViewById(R.id.spnLeagues);
			spnLigler.setOnItemSelectedListener(new CustomOnItemSelectedListener());
			lvCanliMaclar = (ListView) findViewById(R.id.lvLiveScores);
			macyok = findViewById(R.id.emptyLiveScore);
			// The ListView shows macyok whenever its adapter is absent or empty. That covers the
			// time before the task finishes and leagues with no matches.
			lvCanliMaclar.setEmptyView(macyok);
			lvCanliMaclar.setOnItemClickListener(new LiveScoresListViewItemClickListener(this));

			setBehindContentView(R.layout.activity_menu);
			slidingMenu = getSlidingMenu();
			ListView listView = (ListView) findViewById(R.id.lvMenuList);
			MenuUtil mu = new MenuUtil(CanliSonuclarActivity.this, slidingMenu, listView);
			mu.prepareMenu();

			this.menuButton = (Button) findViewById(R.id.btnHeaderMenu);
			this.menuButton.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					slidingMenu.toggle();                
				}
			});
			this.btnHeaderMail = (Button) findViewById(R.id.btnHeaderMail);
			this.btnHeaderMail.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					Intent emailIntent = new Intent(getApplicationContext(), MailActivity.class);
					startActivity(emailIntent);
				}
			});
			this.btnHeaderLogo = (Button) findViewById(R.id.btnHeaderLogo);
			this.btnHeaderLogo.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					Intent mainIntent = new Intent(getApplicationContext(), MainActivity.class);
					mainIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(mainIntent);
				}
			});

			// The activity registers before execute so it receives the PREVENT event. The
			// reference is kept so onDestroy can detach it.
			getLiveScoresTask = new GetLiveScoresTask();
			getLiveScoresTask.addEventListener(this);
			getLiveScoresTask.execute("http://iddaa.example/api/hepsi");
		} catch (Exception e) {
			Log.e("MynetAndroidApp", TraceUtil.getStackTrace(e));
		}


		chartBoost = GeneralUtil.showChartBoost(CanliSonuclarActivity.this, chartBoost);

		FlurryAgent.onEvent("Canli Sonuclar");
	}

	class CustomOnItemSelectedListener implements AdapterView.OnItemSelectedListener {

		/**
		 * The league is looked up by the selected spinner item's string text. If this fires before
		 * liveScoreListAdapter exists, the exception is caught and logged.
		 */
		public void onItemSelected(AdapterView<?> parent, View view, int pos,
				long id) {
			try
			{
				ArrayList<CanliMac> canliMaclar = DataBank.getInstance().getLeaguesMatches(parent.getItemAtPosition(pos).toString());
				liveScoreListAdapter.setLiveScores(canliMaclar);
				liveScoreListAdapter.notifyDataSetChanged();
			}
			catch(Exception e)
			{
				Log.e("MynetAndroidApp", TraceUtil.getStackTrace(e));
			}
		}

		public void onNothingSelected(AdapterView<?> arg0) {

		}
	}

	@Override
	public void handleTaskEvent(TaskEvent te) {
		try
		{
			String eventName = te.getEventName();
			if (eventName.equals("LIVE_SCORES_TASK_PREVENT")) 
			{
				// API 11 and above get a dark Holo dialog built and shown by hand. Older versions
				// use the static show with an empty title; for example, SDK_INT 10 takes the else
				// branch.
				if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB)
				{
					progressDialog = new ProgressDialog(this,android.app.AlertDialog.THEME_HOLO_DARK);
					progressDialog.setMessage("Yükleniyor...");
					progressDialog.show();
				}
				else
				{
					progressDialog = ProgressDialog.show(this,"","Yükleniyor...");
				}
			}
			else if (eventName.equals("LIVE_SCORES_TASK_POSTVENT")) 
			{
				if(progressDialog!=null && progressDialog.isShowing())
				{
					progressDialog.dismiss();
				}
				// Cleared so onDestroy does not try to dismiss the same dialog again.
				progressDialog=null;
				
				((GetLiveScoresTask) te.getSource()).removeEventListener(this);
				
				// The adapter starts with an empty list; rows arrive only when the spinner reports
				// a selected league.
				ArrayList<CanliMac> canliMaclar = new ArrayList<CanliMac>();
				liveScoreListAdapter = new LiveScoreListAdapter(canliMaclar, this);
				lvCanliMaclar.setAdapter(liveScoreListAdapter);
				
				// Setting a spinner adapter leads to an onItemSelected call for the initial
				// selection, which fills the list with the first league's matches. That is why
				// liveScoreListAdapter is created first. With no leagues there is no selection, so
				// the empty view stays.
				ArrayAdapter<String> aspinner = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item,
						DataBank.getInstance().getLeagues());
				spnLigler.setAdapter(aspinner);
			}
		}
		catch(Exception e)
		{
			Log.e("MynetAndroidApp", TraceUtil.getStackTrace(e));
		}
	}

	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);

	}
	@Override
	protected void onStart() 
	{
		super.onStart();

		// The Flurry session starts each time the screen becomes visible and ends in onStop.
		chartBoost.onStart(this);
		FlurryAgent.onStartSession(this, "YOUR_FLURRY_API_KEY");
		FlurryAgent.onPageView();

	}

	@Override
	protected void onStop() 
	{
		super.onStop();

		chartBoost.onStop( this );
		FlurryAgent.onEndSession(this);
	}

	@Override
	protected void onDestroy() 
	{
		// Detaching first means a task finishing after the activity is gone no longer calls
		// handleTaskEvent.
		if (getLiveScoresTask != null)
		{
			getLiveScoresTask.removeEventListener(this);
			getLiveScoresTask = null;
		}
		// Dismissed before super.onDestroy so no dialog stays tied to the finishing activity's
		// window.
		if (progressDialog != null && progressDialog.isShowing())
		{
			progressDialog.dismiss();
		}
		progressDialog = null;
		super.onDestroy();

		chartBoost.onDestroy(this);

		try
		{
			// Failures in destroyAd are ignored so teardown completes.
			if (smartBannerManager !=null)
			{ 
				smartBannerManager.destroyAd();
			}
		}
		catch (Exception ex)
		{ }	
	}

}

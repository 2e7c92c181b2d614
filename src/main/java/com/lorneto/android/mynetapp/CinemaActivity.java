/*
 * Cinema screen with three lists (cinema news, upcoming films and films in theatres), switched by
 * three buttons acting as tabs. onCreate builds the banner, menu and header, then loads the
 * in-theatre list with GetSinemaVizyondakilerTask while that tab's button starts disabled. A tab
 * click calls an open method that shows DataBank's cached list if present, or else starts the
 * matching task. handleTaskEvent shows a shared progress dialog on a task's PREVENT event. On its
 * POSTVENT event it binds DataBank's data, makes that list visible and hides the other two.
 * onDestroy detaches the stored tasks, dismisses the dialog and releases the ads.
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

import com.chartboost.sdk.Chartboost;
import com.flurry.android.FlurryAgent;
import com.fentavik.seamless.BannerManager;
import com.fentavik.seamless.listener.BannerManagerListener;
import com.fentavik.seamless.mopub.mobileads.MoPubView;
import com.fentavik.seamless.util.AdCategory;
import com.fentavik.seamless.view.SeamlessMMAView;
import com.lorneto.android.mynetapp.adapters.SinemaListViewAdapter;
import com.lorneto.android.mynetapp.datamanage.DataBank;
import com.lorneto.android.mynetapp.event.TaskEvent;
import com.lorneto.android.mynetapp.interfce.ITaskEventListener;
import com.lorneto.android.mynetapp.json.entity.Haber;
import com.lorneto.android.mynetapp.json.entity.SinemaObject;
import com.lorneto.android.mynetapp.listener.CinemaFilmListViewItemClickListener;
import com.lorneto.android.mynetapp.listener.CinemaHaberListViewItemClickListener;
import com.lorneto.android.mynetapp.tasks.GetSinemaGelecekProgramTask;
import com.lorneto.android.mynetapp.tasks.GetSinemaHaberleriTask;
import com.lorneto.android.mynetapp.tasks.GetSinemaVizyondakilerTask;
import com.lorneto.android.mynetapp.utility.GeneralUtil;
import com.lorneto.android.mynetapp.utility.MenuUtil;
import com.slidingmenu.lib.SlidingMenu;
import com.slidingmenu.lib.app.SlidingActivity;

import java.util.ArrayList;

public class CinemaActivity extends SlidingActivity implements ITaskEventListener, View.OnClickListener
{	
    public static final String TAG = CinemaActivity.class.getName();
	private static final String SINEMA_INLINE = "/28687765/MynetAndroid_Sinema_SmartBanner";
	
	private SeamlessMMAView smartBanner = null;
	private BannerManager smartBannerManager = null;
	private Chartboost chartBoost;
	private SlidingMenu slidingMenu;
	private Button btnHeaderMail;
	private Button btnHeaderLogo;
	private Button menuButton;
	private Button btnSineHaber;
	private Button btnYakindaGelecek;
	private Button btnVizyondakiler;
	private ListView lvSineHaber;
	private ListView lvYakindaGelecek;
	private ListView lvVizyondakiler;
	/**
	 * One dialog field is shared by the events of all three tasks; a later PREVENT event replaces
	 * the reference.
	 */
	private ProgressDialog progressDialog;
	/**
	 * Each of these holds the latest task started of its kind, so that onDestroy can remove this
	 * activity as its listener.
	 */
	private GetSinemaVizyondakilerTask vizyondakilerTask;
	private GetSinemaGelecekProgramTask gelecekProgramTask;
	private GetSinemaHaberleriTask sinemaHaberTask;

	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);

		setContentView(R.layout.cinema);
		MainActivity.willOpenAndroidCategory("SİNEMA");

		// Banner failures are swallowed so the lists and menu are still built; the early return
		// below, if taken, leaves onCreate entirely.
		try
		{
			//seamless
			if (smartBanner != null)
			{
				return;
			}
			final FrameLayout layout = (FrameLayout)findViewById(R.id.ad_cinema);
			// On load, the ad frame replaces smartBanner's children and both views are shown; on
			// failure, both are hidden.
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

			// Assigned before build so the listener callbacks, which use smartBanner, find it set.
			smartBanner = (SeamlessMMAView) findViewById(R.id.ad_view);
			com.fentavik.seamless.BannerManager.Builder builderSmart = new BannerManager.Builder(this, "320x50")
			.entity("MynetAndroid_Sinema_SmartBanner")
			.category(AdCategory.AdCategories.Entertainment)
			.setContentURL("http://sinema.example/")
			.listener(bannerListener);

			smartBannerManager = builderSmart.build();
		}
		catch(Exception ex)
		{
			
		}

		this.lvSineHaber = (ListView)findViewById(R.id.lvSineHaber);
		this.lvSineHaber.setOnItemClickListener(new CinemaHaberListViewItemClickListener(this));

		this.lvYakindaGelecek = (ListView)findViewById(R.id.lvSinemaYakindaGelecekler);
		// Both film lists use the film click listener class, each with its own instance; the news
		// list uses the news listener.
		this.lvYakindaGelecek.setOnItemClickListener(new CinemaFilmListViewItemClickListener(this));

		this.lvVizyondakiler = (ListView)findViewById(R.id.lvSinemaVizyondakiler);
		this.lvVizyondakiler.setOnItemClickListener(new CinemaFilmListViewItemClickListener(this));

		this.btnSineHaber = (Button)findViewById(R.id.btnSinemaHaber);
		this.btnYakindaGelecek = (Button)findViewById(R.id.btnSinemaYakindaGelecekler);
		this.btnVizyondakiler = (Button)findViewById(R.id.btnSinemaVizyondakiler);
		// Disabled because the in-theatre list is the one loaded at creation. The disabled button
		// marks the current tab, as onClick keeps it.
		this.btnVizyondakiler.setEnabled(false);

		setBehindContentView(R.layout.activity_menu);
		slidingMenu = getSlidingMenu();
		ListView listView = (ListView) findViewById(R.id.lvMenuList);
		MenuUtil mu = new MenuUtil(CinemaActivity.this, slidingMenu, listView);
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

		this.btnSineHaber.setOnClickListener(this);
		this.btnYakindaGelecek.setOnClickListener(this);
		this.btnVizyondakiler.setOnClickListener(this);

		// Registered before execute so the PREVENT event reaches handleTaskEvent; stored in
		// vizyondakilerTask for onDestroy.
		GetSinemaVizyondakilerTask getVziondakiTask = new GetSinemaVizyondakilerTask();
		getVziondakiTask.addEventListener(this);
		vizyondakilerTask = getVziondakiTask;
		getVziondakiTask.execute();


		chartBoost = GeneralUtil.showChartBoost(CinemaActivity.this, chartBoost);

		FlurryAgent.onEvent("Sinema");
	}

	@Override
	public void handleTaskEvent(TaskEvent te) 
	{
		// Each task has a PREVENT and a POSTVENT event. Every PREVENT branch builds the dialog the
		// same way. Every POSTVENT branch dismisses it, binds that task's DataBank list and makes
		// only its own ListView visible.
		if (te.getEventName().equals("SINE_HABER_TASK_PREVENT")) 
		{
			// API 11 and above get a dark Holo dialog built by hand; for example, SDK_INT 10 falls
			// to the static show with an empty title.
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
		else if (te.getEventName().equals("SINE_HABER_TASK_POSTVENT")) 
		{
			if(progressDialog!=null && progressDialog.isShowing())
			{
				progressDialog.dismiss();
			}
			progressDialog=null;
			// News goes in as the third constructor argument with the film list null; the two film
			// branches below pass the film list second and null third.
			SinemaListViewAdapter slvAdapter = new SinemaListViewAdapter(this, null,DataBank.getInstance().getSineHaber());
			this.lvSineHaber.setAdapter(slvAdapter);
			this.lvSineHaber.setVisibility(View.VISIBLE);
			this.lvYakindaGelecek.setVisibility(View.GONE);
			this.lvVizyondakiler.setVisibility(View.GONE);
		}
		else if (te.getEventName().equals("SIMEMA_GELECEK_PROGRAM_TASK_PREVENT")) 
		{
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
		else if (te.getEventName().equals("SIMEMA_GELECEK_PROGRAM_TASK_POSTVENT")) 
		{
			if(progressDialog!=null && progressDialog.isShowing())
			{
				progressDialog.dismiss();
			}
			progressDialog=null;
			// The task has stored its result in DataBank by this point, so the data is read from
			// there rather than from the event.
			ArrayList<SinemaObject> yakindaGelecek = DataBank.getInstance().getSinemaGelecekProgram();
			SinemaListViewAdapter slvAdapter = new SinemaListViewAdapter(this,yakindaGelecek, null);
			this.lvYakindaGelecek.setAdapter(slvAdapter);
			this.lvSineHaber.setVisibility(View.GONE);
			this.lvYakindaGelecek.setVisibility(View.VISIBLE);
			this.lvVizyondakiler.setVisibility(View.GONE);
		}
		else if (te.getEventName().equals("SIMEMA_VIZYONDAKILER_TASK_PREVENT")) 
		{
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
		else if (te.getEventName().equals("SIMEMA_VIZYONDAKILER_TASK_POSTVENT")) 
		{
			if(progressDialog!=null && progressDialog.isShowing())
			{
				progressDialog.dismiss();
			}
			progressDialog=null;
			ArrayList<SinemaObject> vizyonFilmleri = DataBank.getInstance().getVizyondakiFilmler();
			SinemaListViewAdapter slvAdapter = new SinemaListViewAdapter(this,vizyonFilmleri, null);
			this.lvVizyondakiler.setAdapter(slvAdapter);
			this.lvSineHaber.setVisibility(View.GONE);
			this.lvYakindaGelecek.setVisibility(View.GONE);
			this.lvVizyondakiler.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Shows the cached upcoming list when DataBank already holds one. A null list means it is not
	 * loaded yet, so the task starts and its POSTVENT branch does the same binding later. An empty
	 * non-null list is shown as is, without fetching again.
	 */
	private void openYakindaGelecek() 
	{
		ArrayList<SinemaObject> yakindaGelecek = DataBank.getInstance().getSinemaGelecekProgram();
		if (yakindaGelecek!=null)
		{
			SinemaListViewAdapter slvAdapter = new SinemaListViewAdapter(this,yakindaGelecek, null);
			this.lvYakindaGelecek.setAdapter(slvAdapter);
			this.lvSineHaber.setVisibility(View.GONE);
			this.lvYakindaGelecek.setVisibility(View.VISIBLE);
			this.lvVizyondakiler.setVisibility(View.GONE);
		}
		else
		{
			GetSinemaGelecekProgramTask getYakindaGelecekTask = new GetSinemaGelecekProgramTask();
			getYakindaGelecekTask.addEventListener(this);
			gelecekProgramTask = getYakindaGelecekTask;
			getYakindaGelecekTask.execute();
		}
	}

	/**
	 * Same cache-or-fetch rule as openYakindaGelecek, for films in theatres; a fetch replaces the
	 * reference stored in vizyondakilerTask.
	 */
	private void openVizyonFilmleri() 
	{
		ArrayList<SinemaObject> vizyonFilmleri = DataBank.getInstance().getVizyondakiFilmler();
		if (vizyonFilmleri!=null)
		{
			SinemaListViewAdapter slvAdapter = new SinemaListViewAdapter(this,vizyonFilmleri, null);
			this.lvVizyondakiler.setAdapter(slvAdapter);
			this.lvSineHaber.setVisibility(View.GONE);
			this.lvYakindaGelecek.setVisibility(View.GONE);
			this.lvVizyondakiler.setVisibility(View.VISIBLE);
		}
		else
		{

			GetSinemaVizyondakilerTask getVziondakiTask = new GetSinemaVizyondakilerTask();
			getVziondakiTask.addEventListener(this);
			vizyondakilerTask = getVziondakiTask;
			getVziondakiTask.execute();
		}
	}

	/**
	 * Same cache-or-fetch rule for cinema news; the news list goes in as the adapter's third
	 * argument.
	 */
	private void openSinemaHaberleri() 
	{
		ArrayList<Haber> sinemaHaberleri = DataBank.getInstance().getSineHaber();
		if (sinemaHaberleri!=null)
		{
			SinemaListViewAdapter slvAdapter = new SinemaListViewAdapter(this, null, sinemaHaberleri);
			this.lvSineHaber.setAdapter(slvAdapter);
			this.lvSineHaber.setVisibility(View.VISIBLE);
			this.lvYakindaGelecek.setVisibility(View.GONE);
			this.lvVizyondakiler.setVisibility(View.GONE);
		}
		else
		{
			GetSinemaHaberleriTask getSinemaHaberTask = new GetSinemaHaberleriTask();
			getSinemaHaberTask.addEventListener(this);
			sinemaHaberTask = getSinemaHaberTask;
			getSinemaHaberTask.execute();

		}
	}

	@Override
	public void onClick(View v) 
	{
		// The cast relies on this activity being the click listener only for the three tab
		// buttons; the header buttons use their own anonymous listeners.
		Button selectedButton = (Button)v;
		if (selectedButton.equals(this.btnSineHaber))
		{
			openSinemaHaberleri();
			// Button states change at once, even when the open call only started a task and the
			// list appears after its POSTVENT event.
			this.btnSineHaber.setEnabled(false);
			this.btnYakindaGelecek.setEnabled(true);
			this.btnVizyondakiler.setEnabled(true);
		}
		else if (selectedButton.equals(this.btnYakindaGelecek))
		{
			openYakindaGelecek();
			this.btnSineHaber.setEnabled(true);
			this.btnYakindaGelecek.setEnabled(false);
			this.btnVizyondakiler.setEnabled(true);
		}
		else if (selectedButton.equals(this.btnVizyondakiler))
		{
			openVizyonFilmleri();
			this.btnSineHaber.setEnabled(true);
			this.btnYakindaGelecek.setEnabled(true);
			this.btnVizyondakiler.setEnabled(false);
		}
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
	}
	@Override
	protected void onStart() 
	{
		super.onStart();

		chartBoost.onStart( this );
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
		// Listeners are removed before super.onDestroy so task events arriving later do not reach
		// this activity.
		if (vizyondakilerTask!=null)
		{
			vizyondakilerTask.removeEventListener(this);
			vizyondakilerTask=null;
		}
		if (gelecekProgramTask!=null)
		{
			gelecekProgramTask.removeEventListener(this);
			gelecekProgramTask=null;
		}
		if (sinemaHaberTask!=null)
		{
			sinemaHaberTask.removeEventListener(this);
			sinemaHaberTask=null;
		}
		// Dismissed so no dialog stays attached to the finishing activity's window; the field is
		// then cleared.
		if(progressDialog!=null && progressDialog.isShowing())
		{
			progressDialog.dismiss();
		}
		progressDialog=null;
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
	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}
}

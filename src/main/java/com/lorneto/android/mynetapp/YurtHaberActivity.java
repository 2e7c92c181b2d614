/*
 * Shows domestic news filtered by city: a spinner of city names is mapped through the static alias
 * table to the key passed to a GetYurtHaberTask. onCreate builds the banner ad, spinner, list,
 * sliding menu and header buttons, then restores the last chosen city from shared user data and
 * starts the first load. Later spinner choices start a new task and save the chosen name for the
 * next launch. Each task reports through handleTaskEvent, which shows a loading dialog on PREVENT
 * and, on POSTVENT, closes it and fills the list. Lifecycle methods drive Chartboost and Flurry
 * and release the task, dialog and banner in onDestroy.
 */
package com.lorneto.android.mynetapp;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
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
import com.lorneto.android.mynetapp.adapters.HaberListViewAdapter;
import com.lorneto.android.mynetapp.event.TaskEvent;
import com.lorneto.android.mynetapp.interfce.ITaskEventListener;
import com.lorneto.android.mynetapp.json.entity.Haber;
import com.lorneto.android.mynetapp.listener.HaberListViewItemClickListener;
import com.lorneto.android.mynetapp.tasks.GetYurtHaberTask;
import com.lorneto.android.mynetapp.utility.GeneralUtil;
import com.lorneto.android.mynetapp.utility.MenuUtil;
import com.slidingmenu.lib.SlidingMenu;
import com.slidingmenu.lib.app.SlidingActivity;

import java.util.ArrayList;
import java.util.HashMap;

public class YurtHaberActivity extends SlidingActivity implements ITaskEventListener {

	public static final String TAG = YurtHaberActivity.class.getName();
	
	private static final String YURTHABER_INLINE = "/00000000/YURTHABER_SMART_AD_UNIT";

	// city display name -> city key used by the news task
	private static HashMap<String, String> alias = new HashMap<String, String>();
	static {
		alias.put("Adana", "adana");
		alias.put("Adıyaman", "adiyaman");
		alias.put("Afyonkarahisar", "afyon");
		alias.put("Ağrı", "agri");
		alias.put("Aksaray", "aksaray");
		alias.put("Amasya", "amasya");
		alias.put("Ankara", "ankara");
		alias.put("Antalya", "antalya");
		alias.put("Ardahan", "ardahan");
		alias.put("Artvin", "artvin");
		alias.put("Aydın", "aydin");
		alias.put("Balıkesir", "balikesir");
		alias.put("Bartın", "bartin");
		alias.put("Batman", "batman");
		alias.put("Bayburt", "bayburt");
		alias.put("Bilecik", "bilecik");
		alias.put("Bingöl", "bingol");
		alias.put("Bitlis", "bitlis");
		alias.put("Bolu", "bolu");
		alias.put("Burdur", "burdur");
		alias.put("Bursa", "bursa");
		alias.put("Çanakkale", "canakkale");
		alias.put("Çankırı", "cankiri");
		alias.put("Çorum", "corum");
		alias.put("Denizli", "denizli");
		alias.put("Diyarbakır", "diyarbakir");
		alias.put("Düzce", "duzce");
		alias.put("Edirne", "edirne");
		alias.put("Elazığ", "elazig");
		alias.put("Erzincan", "erzincan");
		alias.put("Erzurum", "erzurum");
		alias.put("Eskişehir", "eskisehir");
		alias.put("Gaziantep", "gaziantep");
		alias.put("Giresun", "giresun");
		alias.put("Gümüşhane", "gumushane");
		alias.put("Hakkari", "hakkari");
		alias.put("Hatay", "hatay");
		alias.put("Iğdır", "igdir");
		alias.put("Isparta", "isparta");
		alias.put("İstanbul", "istanbul");
		alias.put("İzmir", "izmir");
		alias.put("Kahramanmaraş", "kahramanmaras");
		alias.put("Karabük", "karabuk");
		alias.put("Karaman", "karaman");
		alias.put("Kars", "kars");
		alias.put("Kastamonu", "kastamonu");
		alias.put("Kayseri", "kayseri");
		alias.put("Kilis", "kilis");
		alias.put("Kırıkkale", "kirikkale");
		alias.put("Kırklareli", "kirklareli");
		alias.put("Kırşehir", "kirsehir");
		alias.put("Kocaeli", "kocaeli");
		alias.put("Konya", "konya");
		alias.put("Kütahya", "kutahya");
		alias.put("Malatya", "malatya");
		alias.put("Manisa", "manisa");
		alias.put("Mardin", "mardin");
		alias.put("Mersin", "mersin");
		alias.put("Muğla", "mugla");
		alias.put("Muş", "mus");
		alias.put("Nevşehir", "nevsehir");
		alias.put("Niğde", "nigde");
		alias.put("Ordu", "ordu");
		alias.put("Osmaniye", "osmaniye");
		alias.put("Rize", "rize");
		alias.put("Sakarya", "sakarya");
		alias.put("Samsun", "samsun");
		alias.put("Şanlıurfa", "sanliurfa");
		alias.put("Siirt", "siirt");
		alias.put("Sinop", "sinop");
		alias.put("Şırnak", "sirnak");
		alias.put("Sivas", "sivas");
		alias.put("Tekirdağ", "tekirdag");
		alias.put("Tokat", "tokat");
		alias.put("Trabzon", "trabzon");
		alias.put("Tunceli", "tunceli");
		alias.put("Uşak", "usak");
		alias.put("Van", "van");
		alias.put("Yalova", "yalova");
		alias.put("Yozgat", "yozgat");
		alias.put("Zonguldak", "zonguldak");

	}

	// Spinner
	private Spinner spnCities;
	/**
	 * Set to false by the first selection callback, which comes from the spinner's setup and not
	 * from the user; that callback therefore starts no load.
	 */
	private boolean firstEvent = true;
	
	//sliding menu
	private SlidingMenu slidingMenu;
	private Button menuButton;
	private Button btnHeaderMail;
	private Button btnHeaderLogo;
	
	private ListView lvYurtHaber;

	private SeamlessMMAView smartBanner = null;
	private BannerManager 	smartBannerManager = null;

	//Chartboost
	private Chartboost cb;
	
	private ProgressDialog progressDialog;
	private GetYurtHaberTask yurtHaberTask;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.yurthaber);
		MainActivity.willOpenAndroidCategory("YURT HABER");
		
		try
		{
	    	// On a newly created activity the field is still null, so this passes; returning here
	    	// would skip the rest of onCreate.
	    	if(smartBanner != null)	return;
	    	
	    	
	    	final FrameLayout layout = (FrameLayout)findViewById(R.id.ad_yurthaber);
			// The callbacks read smartBanner, assigned below after this listener is created; they
			// run only after build(), by which time the field is set.
			com.fentavik.seamless.listener.BannerManagerListener listener = new BannerManagerListener() {
	
				@Override
				public void onBannerLoad(FrameLayout bannerView) {
				
					layout.setVisibility(View.VISIBLE);
					smartBanner.setVisibility(View.VISIBLE);
					
					// Clearing first keeps a single banner in the container when the banner loads
					// again.
					smartBanner.removeAllViews();
					smartBanner.addView(bannerView);
				}
	
				@Override
				public void onBannerFailed(FrameLayout arg0, String arg1) {
					
					// The frame and the ad view are both hidden so a failed ad takes no layout
					// space.
					layout.setVisibility(View.GONE);
					smartBanner.setVisibility(View.GONE);
				}
	
				@Override
				public void onBannerClicked(MoPubView arg0, String arg1) {
				}
	
			};
			
	    	this.smartBanner = (SeamlessMMAView)findViewById(R.id.ad_top_view);
	    	BannerManager.Builder builder = new BannerManager.Builder( this,  "320x50"  )
	    										.entity("YURTHABER_SMART_AD_UNIT")
	    										.category( AdCategory.AdCategories.News )
	    										.setContentURL("http://yurthaber.portal.example/")
	    										.listener(listener);
	    										
	    	this.smartBannerManager = builder.build();
    	}
    	catch(Exception e)
    	{
    	}
		

		spnCities = (Spinner) findViewById(R.id.spnYurtHaberCities);
		// İstanbul is selected before the listener is attached, so it is the default shown when no
		// saved city is found below.
		setSpinnerSelectionByValue("İstanbul");
		spnCities.setOnItemSelectedListener(new CustomOnItemSelectedListener());

		lvYurtHaber = (ListView) findViewById(R.id.lvYurtHaber);
		lvYurtHaber.setOnItemClickListener(new HaberListViewItemClickListener(this));

		//Sliding menu view
		setBehindContentView(R.layout.activity_menu);
		slidingMenu = getSlidingMenu();

		// sliding menu
		ListView menuList = (ListView) findViewById(R.id.lvMenuList);
		MenuUtil mu = new MenuUtil(this, slidingMenu, menuList);
		mu.prepareMenu();

		menuButton = (Button) findViewById(R.id.btnHeaderMenu);
		menuButton.setOnClickListener(new View.OnClickListener() {		
			@Override
			public void onClick(View v) {
				slidingMenu.toggle();			
			}
		});
		
		btnHeaderMail = (Button) findViewById(R.id.btnHeaderMail);
        btnHeaderMail.setOnClickListener(new View.OnClickListener() {       
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), MailActivity.class);
                startActivity(intent);
            }
        }); 
		
		btnHeaderLogo = (Button) findViewById(R.id.btnHeaderLogo);
        btnHeaderLogo.setOnClickListener(new View.OnClickListener() {       
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                // If MainActivity is already on the back stack, the activities above it are
                // finished instead of a new copy being stacked.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        });


		// The name saved by the spinner listener on an earlier run; for example "Bursa" maps to
		// "bursa", the spinner moves to Bursa and the task runs with "bursa".
		String selectedCity = GeneralUtil.getSharedUserData( this, "yurthaber_city_name" );
		
		GetYurtHaberTask haberTask = new GetYurtHaberTask();
		haberTask.addEventListener(this);
		// Kept in a field so onDestroy can detach this listener from a task still running.
		yurtHaberTask = haberTask;
		String cityKey = alias.get(selectedCity);
		
		// A missing saved name or one not in alias gives a null key, and the task is then run with
		// no argument, leaving the spinner on İstanbul.
		if (cityKey == null) {
			haberTask.execute();
		} else {
			setSpinnerSelectionByValue(selectedCity);
			haberTask.execute(cityKey);
		}
		
		// cb is assigned here and used unchecked in onStart, onStop and onDestroy, so this must
		// run in onCreate.
		cb = GeneralUtil.showChartBoost(this, cb);
		
		FlurryAgent.onEvent( "Yurt Haber");		
	}
	
	@Override
	protected void onStart() {
	super.onStart();
		cb.onStart(this);
		FlurryAgent.onStartSession(this, "FLURRY_API_KEY");
		FlurryAgent.onPageView();
	} 
	
	@Override
	protected void onStop() {
	super.onStop();
		//Chartboost
		cb.onStop(this);
		FlurryAgent.onEndSession(this);
	}	
	
	@Override
	protected void onDestroy() {
		// Detaching before teardown keeps a late POSTVENT from reaching views and dialogs of a
		// destroyed activity.
		if(yurtHaberTask != null){
			yurtHaberTask.removeEventListener(this);
			yurtHaberTask = null;
		}
		// A dialog still showing when its activity is destroyed leaks its window, so it is closed
		// here.
		if(progressDialog != null && progressDialog.isShowing()){
			progressDialog.dismiss();
		}
		progressDialog = null;
		super.onDestroy();
		// Chartboost is told of the destroy after the activity's own teardown, then the banner is
		// released; banner errors are swallowed.
		cb.onDestroy(this);
		try{
			if(this.smartBannerManager != null)
			{
				this.smartBannerManager.destroyAd();
			}
		}catch(Exception e)
		{
			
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

	@Override
	public void handleTaskEvent(TaskEvent te) {
		String eventName = te.getEventName();
		
		// Each task sends PREVENT before loading and POSTVENT when done; any other event name is
		// ignored.
		if(eventName.equals("YURT_HABER_TASK_PREVENT")){
			// Honeycomb and later get a dark Holo dialog shown explicitly; older versions use the
			// static helper with an empty title.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB){
				progressDialog = new ProgressDialog(this, ProgressDialog.THEME_HOLO_DARK);
				progressDialog.setMessage("Yükleniyor...");
				progressDialog.show();
			}else{
				progressDialog = ProgressDialog.show(this, "", "Yükleniyor...");
			}
		}else if(eventName.equals("YURT_HABER_TASK_POSTVENT")){
			if(progressDialog != null && progressDialog.isShowing()){
				progressDialog.dismiss();
			}
			progressDialog = null;
			
			// The event source is the task that finished, which may be a newer one than the first
			// started in onCreate; its listener is removed because it sends nothing further.
			GetYurtHaberTask haberTask = (GetYurtHaberTask) te.getSource();
			haberTask.removeEventListener(this);

			ArrayList<Haber> yurtHaberList = haberTask.getYurtHaber();

			HaberListViewAdapter haberAdapter = new HaberListViewAdapter(this, yurtHaberList);
			lvYurtHaber.setAdapter(haberAdapter);
		}
	}
	
	private void setSpinnerSelectionByValue(String value) {
		// The cast expects the spinner's adapter to be a string ArrayAdapter; getPosition matches
		// the value against its items with equals.
		ArrayAdapter<String> myAdap = (ArrayAdapter<String>) spnCities.getAdapter();
		int position = myAdap.getPosition(value);
		spnCities.setSelection(position);
	}
	
	class CustomOnItemSelectedListener implements AdapterView.OnItemSelectedListener {
		/**
		 * Every selection after the first builds a fresh task, so choosing Ankara then İzmir
		 * starts two loads, with keys "ankara" and "izmir".
		 */
		@Override
		public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {

			// the first callback comes from the initial selection, not from the user
			if(firstEvent) {
				firstEvent = false;
			}
			else {
				//load news for section
				GetYurtHaberTask haberTask = new GetYurtHaberTask();
				haberTask.addEventListener(YurtHaberActivity.this);
				// Overwriting the field means onDestroy detaches only from the latest task.
				yurtHaberTask = haberTask;

				// An item with no entry in alias produces a null key, which is passed to execute
				// as is.
				String cityKey = alias.get(parent.getItemAtPosition(pos).toString());
				haberTask.execute(cityKey);

				// Set Shared User Data
				GeneralUtil.setSharedUserData( YurtHaberActivity.this, "yurthaber_city_name", parent.getItemAtPosition(pos).toString() );
			}
		}


		@Override
		public void onNothingSelected(AdapterView<?> arg0) {
		}
	}


}

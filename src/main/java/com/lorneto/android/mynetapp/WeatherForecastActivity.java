/*
 * Shows a weather forecast screen for one city, with ad banners and a sliding side menu. onCreate
 * wires the views, picks the saved city (or İstanbul when none is saved), selects it in the
 * spinner and starts a GetWeatherConditionTask with this activity as its listener. The task
 * reports back through handleTaskEvent: a start event opens a progress dialog, and an end event
 * fills the header and the daily list from the task's data. Later spinner picks start a new task
 * for the chosen city and save that city, and onDestroy detaches the latest task so its events no
 * longer reach this activity.
 */
package com.lorneto.android.mynetapp;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.chartboost.sdk.Chartboost;
import com.flurry.android.FlurryAgent;
import com.fentavik.seamless.BannerManager;
import com.fentavik.seamless.listener.BannerManagerListener;
import com.fentavik.seamless.mopub.mobileads.MoPubView;
import com.fentavik.seamless.util.AdCategory;
import com.fentavik.seamless.view.SeamlessMMAView;
import com.lorneto.android.mynetapp.adapters.WeatherListViewAdapter;
import com.lorneto.android.mynetapp.datamanage.DataBank;
import com.lorneto.android.mynetapp.event.TaskEvent;
import com.lorneto.android.mynetapp.interfce.ITaskEventListener;
import com.lorneto.android.mynetapp.json.entity.WeatherComplexData;
import com.lorneto.android.mynetapp.json.entity.WeatherCondition;
import com.lorneto.android.mynetapp.tasks.GetWeatherConditionTask;
import com.lorneto.android.mynetapp.utility.GeneralUtil;
import com.lorneto.android.mynetapp.utility.MenuUtil;
import com.lorneto.android.mynetapp.utility.MynetImageLoader;
import com.slidingmenu.lib.SlidingMenu;
import com.slidingmenu.lib.app.SlidingActivity;

public class WeatherForecastActivity extends SlidingActivity implements ITaskEventListener {
    private SlidingMenu slidingMenu;
    private Button menuButton;
    private Button btnHeaderMail;
    private Button btnHeaderLogo;

    private ListView lvDailyWeather;
    private ProgressDialog progressDialog;
    /**
     * Holds the most recent weather task so onDestroy can remove this activity from its listeners;
     * each new fetch replaces it.
     */
    private GetWeatherConditionTask weatherTask;
    /**
     * Set to the city being fetched before each task starts, and read back in handleTaskEvent to
     * label the result.
     */
    private String city = "";
    private TextView tvSehirAdi;

    private ImageView ivHavaDurumuBackround;
    private TextView tvHavaDurumuDerece;

    private ImageView ivHavaDurumuKucukImage;
    private TextView tvHavaDurumuSozlu;
    private Spinner spHavaDurumuSehirler;
    private WebView wvHavadurumuAd;
    private Chartboost chartBoost;
    /**
     * Lets the spinner listener ignore its first selection callback, since onCreate has already
     * started a fetch for the initial city.
     */
    private boolean firstEvent = true;

    /*Mads ad */
    private com.fentavik.seamless.view.SeamlessMMAView smartBanner = null;
    private BannerManager smartBannerManager = null;

    private MynetImageLoader loader;

    private static final String HAVADURUMU_TOP_INLINE = "YOUR_AD_UNIT_ID";

    public static final String TAG = CinemaActivity.class.getName();

    @SuppressLint("SetJavaScriptEnabled")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.weather_forecast);

        MainActivity.willOpenAndroidCategory("HAVA DURUMU");
        
        try {
            // If the banner view is already set, this returns from onCreate entirely and skips all
            // setup below, not just the banner part.
            if(smartBanner != null)
                return ;
            final FrameLayout layout = (FrameLayout)findViewById(R.id.wfMadsBottom);
    
            // The callbacks use smartBanner, which is assigned below but before build() creates
            // the manager. Hiding both the container and the banner on failure keeps an empty ad
            // area from taking up space.
            BannerManagerListener bannerManagerListener = new BannerManagerListener() {
                @Override
                public void onBannerLoad(FrameLayout bannerView) {
                    layout.setVisibility(View.VISIBLE);
                    smartBanner.setVisibility(View.VISIBLE);
                    smartBanner.removeAllViews();
                    smartBanner.addView(bannerView);
                }

                @Override
                public void onBannerFailed(FrameLayout bannerView, String errorMessage) {
                    layout.setVisibility(View.GONE);
                    smartBanner.setVisibility(View.GONE);
                }

                @Override
                public void onBannerClicked(MoPubView mopubView, String url) {
                }
            };
            smartBanner = (SeamlessMMAView)findViewById(R.id.ad_top_view);
            
            BannerManager.Builder builder = new BannerManager.Builder(this, "320x50")
            .entity("MynetAndroid_HavaDurumu_SmartBanner")
            .category(AdCategory.AdCategories.Weather)
            .listener(bannerManagerListener);
            // Any exception while setting up the banner is swallowed, so onCreate continues
            // without a banner manager and onDestroy then skips destroyAd.
            smartBannerManager = builder.build();
        } catch (Exception e) {
            //do nothing
        }
        
        loader = new MynetImageLoader(this);
        
        lvDailyWeather = (ListView) findViewById(R.id.lvDailyWeather);
        tvSehirAdi = (TextView) findViewById(R.id.tvHavaDurumuSehirName);
        ivHavaDurumuBackround = (ImageView) findViewById(R.id.ivHavaDurumuBackround);
        tvHavaDurumuDerece = (TextView) findViewById(R.id.tvHavaDurumuDerece);
        ivHavaDurumuKucukImage = (ImageView) findViewById(R.id.ivHavaDurumuKucukImage);
        tvHavaDurumuSozlu = (TextView) findViewById(R.id.tvHavaDurumuSozlu);
        spHavaDurumuSehirler = (Spinner) findViewById(R.id.spHavaDurumuSehirler);



        wvHavadurumuAd = (WebView)findViewById(R.id.wvHavadurumuAd);
        WebSettings webSettings = wvHavadurumuAd.getSettings();
        webSettings.setSupportZoom(false);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setJavaScriptEnabled(true);
        
        // Fallback agent, used only if reading the package version throws. Otherwise the app
        // version name is appended in parentheses after the WebView's default agent.
        String uas = "mynet_android";
		try {
			uas = webSettings.getUserAgentString() + "(mynet_android_"
					+ ((this.getPackageManager().getPackageInfo(this.getPackageName(), 0)).versionName)
					+ ")";
		} catch (Exception e) {
		}
		webSettings.setUserAgentString(uas);
        
        wvHavadurumuAd.loadUrl("https://ads.example/ado/android-havadurumu-ust.html");

        spHavaDurumuSehirler.setOnItemSelectedListener(new WeatherForecastActivity.CustomOnItemSelectedListener());
        
        setBehindContentView(R.layout.activity_menu);

        // Menu
        slidingMenu = getSlidingMenu();
        ListView lvMenu = (ListView) findViewById(R.id.lvMenuList);
        MenuUtil mu = new MenuUtil(this, slidingMenu, lvMenu);
        mu.prepareMenu();

        menuButton = (Button) findViewById(R.id.btnHeaderMenu);
        menuButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
            	slidingMenu.toggle();
            }
        });
        
        btnHeaderMail = (Button) findViewById(R.id.btnHeaderMail);
        btnHeaderMail.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
            	Intent intent = new Intent(getApplicationContext(), MailActivity.class);
            	startActivity(intent);
            }
        });
        
        btnHeaderLogo = (Button) findViewById(R.id.btnHeaderLogo);
        btnHeaderLogo.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
            	Intent intent = new Intent(getApplicationContext(), MainActivity.class);
            	intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            	startActivity(intent);
            	
            }
        });
        
        String cityName = GeneralUtil.getSharedUserData(this, "hava_sehir");
        
        // A null, empty or whitespace-only saved value falls back to İstanbul.
        if(null != cityName && !cityName.trim().equals("")) {
        	city = cityName; 
        } else {
        	city = "İstanbul";
        }
        // Selecting the spinner item here can trigger the selection listener. firstEvent makes
        // that first callback a no-op, so the fetch below is not duplicated.
        setSpinnerSelectionByValue(city);
        
        // The listener is added before execute so the task's start event, which opens the progress
        // dialog, is not missed.
        GetWeatherConditionTask task = new GetWeatherConditionTask();
		task.addEventListener(this);
		weatherTask = task;
		task.execute(city);

        // The returned instance is kept because onStart, onStop and onDestroy call into it.
        chartBoost = GeneralUtil.showChartBoost(this, chartBoost);
        
        FlurryAgent.onEvent("Hava Durumu");
    }
    
    /**
     * Dispatches on the event name. Names other than these two are ignored.
     */
    public void handleTaskEvent(TaskEvent te) {
		String eventName = te.getEventName();

		if (eventName.equals("WEATHER_DATA_TASK_PREVENT")) {
			// Each start event opens a new dialog and stores it, replacing any earlier reference.
			progressDialog = ProgressDialog.show(this, "", "Yükleniyor...");
		} else if (eventName.equals("WEATHER_DATA_TASK_POSTVENT")) {
			if ((progressDialog != null) && progressDialog.isShowing()) {
				progressDialog.dismiss();
			}
			progressDialog = null;

			GetWeatherConditionTask task = (GetWeatherConditionTask) te.getSource();
			// The task is detached once done so it holds no further reference to this activity.
			task.removeEventListener(this);
			
			WeatherComplexData wcd = null;
			// Only the first entry of the list drives the header. If the list is empty the header
			// keeps its old values, but the list view still gets a new, empty adapter.
			if(task.getCityWeatherDataList().size() > 0) {
				wcd = task.getCityWeatherDataList().get(0);
			}
			
			if(wcd != null) {
				tvSehirAdi.setText(city);
				
				WeatherComplexData wcd1 = task.getCityWeatherDataList().get(0);
				
				tvHavaDurumuDerece.setText(wcd1.getMa() + "°C");
				
				WeatherCondition wc = DataBank.getInstance().getWeatherCondition(wcd1.getWe());
				Log.e("MynetAndroidApp", wc.getIconCode());
				String code = DataBank.getInstance().getColorCode();
				// A non-empty color code from DataBank takes priority. Only when it is null or
				// empty is the background chosen from the condition's icon code.
				if(code != null && !code.equals("")){
					ivHavaDurumuBackround.setBackgroundColor(Color.parseColor(code));
				}
				else{
					ivHavaDurumuBackround.setBackgroundResource(getConditionImageByCode(wc.getIconCode()));
				}
				
				// The tag records which URL this image view is meant to show, alongside the loader
				// call below.
				ivHavaDurumuKucukImage.setTag(wc.getIconUrl());
				tvHavaDurumuSozlu.setText(wc.getIconTitle());
				loader.loadImageFromUrl(wc.getIconUrl(), this, ivHavaDurumuKucukImage);
			}
			
			WeatherListViewAdapter adapter = new WeatherListViewAdapter(this, task.getCityWeatherDataList());
			lvDailyWeather.setAdapter(adapter);
		}
	}
    
    private void setSpinnerSelectionByValue(String value) {
    	// Assumes the spinner's adapter is a string ArrayAdapter. getPosition returns -1 when the
    	// value is not among its items.
    	ArrayAdapter<String> myAdap = (ArrayAdapter<String>) spHavaDurumuSehirler.getAdapter();
    	int position = myAdap.getPosition(value);
    	spHavaDurumuSehirler.setSelection(position);
    }
    /**
     * Maps an icon code string to a background drawable. A code that fails to parse becomes -1
     * and, like any unlisted number, keeps the default. For example, "13" gives karli, "23" gives
     * bulutlu, and "5" or "abc" give acik.
     */
    private int getConditionImageByCode(String code) {
		int i = R.drawable.acik;
		int icode = -1;
		try {
			icode = Integer.parseInt(code);
		} catch (Exception e) {
		}
		switch (icode) {
		case 4:
			i = R.drawable.kapali_bulutlu;
			break;
		case 11:
			i = R.drawable.kapali_bulutlu;
			break;
		case 12:
			i = R.drawable.kapali_bulutlu;
			break;
		case 13:
			i = R.drawable.karli;
			break;
		case 14:
			i = R.drawable.karli;
			break;
		case 15:
			i = R.drawable.karli;
			break;
		case 17:
			i = R.drawable.kapali_bulutlu;
			break;
		case 19:
			i = R.drawable.kapali_bulutlu;
			break;
		case 20:
			i = R.drawable.kapali_bulutlu;
			break;
		case 21:
			i = R.drawable.kapali_bulutlu;
			break;
		case 22:
			i = R.drawable.kapali_bulutlu;
			break;
		case 23:
			i = R.drawable.bulutlu;
			break;
		case 26:
			i = R.drawable.kapali_bulutlu;
			break;
		case 27:
			i = R.drawable.kapali_bulutlu;
			break;
		case 28:
			i = R.drawable.bulutlu;
			break;
		case 30:
			i = R.drawable.bulutlu;
			break;
		case 35:
			i = R.drawable.kapali_bulutlu;
			break;
		}
		return i;
	}
	
    @Override
	protected void onStart() {
		// The ad SDK object used here was created in onCreate, which runs before onStart.
		super.onStart();
		
		chartBoost.onStart(this);

		FlurryAgent.onStartSession(this, "YOUR_FLURRY_API_KEY");
		FlurryAgent.onPageView();
	}
    
    @Override
    protected void onStop() {
    	super.onStop();

    	chartBoost.onStop(this);

    	// Pairs with the session started in onStart, so each start and stop bracket one analytics
    	// session.
    	FlurryAgent.onEndSession(this);
    }
    
    @Override
    protected void onDestroy() {
    	// Detaching first means a task still running cannot call handleTaskEvent and touch views
    	// of a destroyed activity.
    	if (weatherTask != null) {
    		weatherTask.removeEventListener(this);
    		weatherTask = null;
    	}
    	// A dialog left showing when the activity is destroyed would be leaked, so it is dismissed
    	// here.
    	if (progressDialog != null && progressDialog.isShowing()) {
    		progressDialog.dismiss();
    	}
    	progressDialog = null;
    	super.onDestroy();
    	chartBoost.onDestroy(this);
    	
    	// Banner teardown errors are swallowed so they cannot interrupt destruction.
    	try {
    		if(smartBannerManager != null)
	    		smartBannerManager.destroyAd();
	    } catch (Exception e) {
	    }
    }
    
    /**
     * Returning true from shouldOverrideUrlLoading stops the WebView from loading any link it is
     * navigated to.
     */
    class HdurumuWebClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return true;
        }
    }
    
    class CustomOnItemSelectedListener implements AdapterView.OnItemSelectedListener {
    	public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
    		// The first callback only clears the flag. Every later one fetches weather for the
    		// chosen item and saves it under "hava_sehir", so the next onCreate starts with that
    		// city.
    		if(firstEvent) {
    			firstEvent = false;
    		} else {
    			city = parent.getItemAtPosition(pos).toString();
    			GetWeatherConditionTask task = new GetWeatherConditionTask();
    			task.addEventListener(WeatherForecastActivity.this);
    			// Replaces the stored task without detaching the previous one, which removes
    			// itself from its listeners when its end event arrives.
    			weatherTask = task;
    			task.execute(city);
    			GeneralUtil.setSharedUserData(WeatherForecastActivity.this, "hava_sehir", city);
    		}
    	}
    	
	   	public void onNothingSelected(AdapterView<?> parent) {
	   	}
	}
}

/*
 * Shows the finance news list on a sliding-menu screen with a banner ad above it. onCreate sets up
 * the banner, the header buttons and the side menu, then starts GetFinansHaberleriTask with this
 * activity as its event listener. handleTaskEvent shows a progress dialog on the task's start
 * event and fills the list from the task's results on its end event. ChartBoost and Flurry
 * sessions follow onStart and onStop, and onDestroy detaches from the task, closes the dialog and
 * destroys the banner.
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
import com.lorneto.android.mynetapp.tasks.GetFinansHaberleriTask;
import com.lorneto.android.mynetapp.utility.GeneralUtil;
import com.lorneto.android.mynetapp.utility.MenuUtil;
import com.slidingmenu.lib.SlidingMenu;
import com.slidingmenu.lib.app.SlidingActivity;

public class FinansActivity extends SlidingActivity implements ITaskEventListener {
	public static final String TAG = FinansActivity.class.getName();

	private ProgressDialog progressDialog;
	private GetFinansHaberleriTask finansTask;
	private TextView tvAllItemsTitle;
	private Button menuButton;
	private Button btnHeaderMail;
	private Button btnHeaderLogo;
	private ListView lvFinansHaberleri;
	private SlidingMenu slidingMenu;
	private Chartboost chartBoost;

	private SeamlessMMAView smartBanner = null;
	private BannerManager smartBannerManager = null;
	private static final String FINANS_INLINE = "/YOUR_AD_NETWORK_CODE/AppAndroid_Finans_SmartBanner";
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.all_news);
		// MainActivity is told which category is opening, under the same label the title shows,
		// before any view setup.
		MainActivity.willOpenAndroidCategory("FİNANS");
		
		// Any exception during banner setup is swallowed, which leaves only the ad missing; the
		// rest of onCreate still runs.
		try{
			if(smartBanner != null){
				return;
			}
			
			final FrameLayout layout = (FrameLayout) findViewById(R.id.ad_general);
			
			// The callbacks read the smartBanner field when they fire, so it has to be assigned
			// before the manager is built. A loaded banner replaces any earlier child of
			// smartBanner, and a failure hides both the ad_general container and the banner view.
			BannerManagerListener bannerManagerListener = new BannerManagerListener() {
				
				@Override
				public void onBannerLoad(FrameLayout bannerView) {
					layout.setVisibility(View.VISIBLE);
					smartBanner.setVisibility(View.VISIBLE);
					smartBanner.removeAllViews();
					smartBanner.addView(bannerView);					
				}
				
				@Override
				public void onBannerFailed(FrameLayout bannerView, String reason) {
					layout.setVisibility(View.GONE);
					smartBanner.setVisibility(View.GONE);
				}
				
				@Override
				public void onBannerClicked(MoPubView view, String mopubLink) {
				}
			};
			
			smartBanner = (SeamlessMMAView) findViewById(R.id.ad_top_view);
			// The manager requests a 320x50 banner in the business category for the finance page
			// URL. It is kept in smartBannerManager so that onDestroy can destroy its ad.
			BannerManager.Builder smartBannerBuilder = new BannerManager.Builder(this, "320x50")
	            .entity("AppAndroid_Finans_SmartBanner")
	            .category(AdCategory.AdCategories.Business)
	            .setContentURL("http://finans.portal.example/")
	            .listener(bannerManagerListener);
	        
	        smartBannerManager = smartBannerBuilder.build();
		}catch(Exception ex){
		}
		
		lvFinansHaberleri = (ListView)findViewById(R.id.lvAllItems);
		
		tvAllItemsTitle = (TextView)findViewById(R.id.tvAllItemsTitle);
		tvAllItemsTitle.setText("FİNANS");
		
		// The menu layout is attached behind the content before lvMenuList is looked up and handed
		// to MenuUtil together with slidingMenu.
		setBehindContentView(R.layout.activity_menu);
		
		slidingMenu = getSlidingMenu();
		
		ListView lvMenuList = (ListView)findViewById(R.id.lvMenuList);
		
		MenuUtil mu = new MenuUtil(this, slidingMenu, lvMenuList);
		mu.prepareMenu();
		
		lvFinansHaberleri.setOnItemClickListener(new HaberListViewItemClickListener(this));
		
		menuButton = (Button)findViewById(R.id.btnHeaderMenu);
		menuButton.setOnClickListener(new View.OnClickListener() {			
			@Override
			public void onClick(View v) {
				slidingMenu.toggle();				
			}
		});
		
		btnHeaderMail = (Button)findViewById(R.id.btnHeaderMail);
		btnHeaderMail.setOnClickListener(new View.OnClickListener() {			
			@Override
			public void onClick(View v) {
				Intent i = new Intent(getApplicationContext(), MailActivity.class);
				startActivity(i);			
			}
		});
		
		btnHeaderLogo = (Button)findViewById(R.id.btnHeaderLogo);
		btnHeaderLogo.setOnClickListener(new View.OnClickListener() {			
			@Override
			public void onClick(View v) {
				Intent i = new Intent(getApplicationContext(), MainActivity.class);
				// CLEAR_TOP returns to an existing MainActivity and closes the activities above
				// it, this one included, instead of stacking a new copy.
				i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(i);				
			}
		});
		
		// The task is kept in finansTask so that onDestroy can detach from it. The listener is
		// added before execute(), so events raised as the task starts already reach this activity.
		GetFinansHaberleriTask task = new GetFinansHaberleriTask();
		task.addEventListener(this);
		finansTask = task;
		task.execute();
		
		// chartBoost gets its value here, and onStart, onStop and onDestroy use it, all of which
		// run after onCreate.
		chartBoost = GeneralUtil.showChartBoost(this, chartBoost);
		FlurryAgent.onEvent("Finans");
	}

	@Override
	public void handleTaskEvent(TaskEvent te) {
		// Event names are matched exactly. On Honeycomb and later the start event opens a Holo
		// dark progress dialog; on earlier versions it uses the static show() helper with an empty
		// title.
		if(te.getEventName().equals("FINANS_HABER_TASK_PREVENT")){			
			if(android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB){		    	
		    	progressDialog = new ProgressDialog(this, ProgressDialog.THEME_HOLO_DARK);
				progressDialog.setMessage("Yükleniyor...");
				progressDialog.show();
		    }else {
		    	progressDialog = ProgressDialog.show(this, "", "Yükleniyor...");
		    }			
		}else if(te.getEventName().equals("FINANS_HABER_TASK_POSTVENT")){
			// An exception while dismissing the dialog is ignored, so the list below is still
			// filled.
			try{
				if(progressDialog != null && progressDialog.isShowing()){
					progressDialog.dismiss();
				}
				progressDialog = null;
			}catch(Exception ex){}
			
			// The source is cast to the finance task, so only that task may raise this end event.
			// The listener is removed because no further events from it are handled once the
			// results are in.
			GetFinansHaberleriTask task = (GetFinansHaberleriTask)te.getSource();
			task.removeEventListener(this);
			
			HaberListViewAdapter haberLVAdapter = new HaberListViewAdapter(this, task.getFinansHaberleri());
			lvFinansHaberleri.setAdapter(haberLVAdapter);
		}
	}
	
	@Override
	protected void onStart() {
	    super.onStart();
	    chartBoost.onStart(this);
	    FlurryAgent.onStartSession(FinansActivity.this, "YOUR_FLURRY_API_KEY");
		FlurryAgent.onPageView();
	}

	@Override
	protected void onStop() {
	    super.onStop();
	    chartBoost.onStop(this);
	    FlurryAgent.onEndSession(FinansActivity.this);
	}

	@Override
	protected void onDestroy() {
	    // The activity is removed from the task's listeners and any progress dialog that is still
	    // showing is dismissed, since this activity created it.
	    if (finansTask != null) {
	    	finansTask.removeEventListener(this);
	    	finansTask = null;
	    }
	    if (progressDialog != null && progressDialog.isShowing()) {
	    	progressDialog.dismiss();
	    }
	    progressDialog = null;
	    super.onDestroy();			
	    chartBoost.onDestroy(this);
	    // destroyAd runs only if the banner builder in onCreate got as far as build(), and any
	    // error it throws is ignored.
	    try{
	    	if(smartBannerManager != null){
	    		smartBannerManager.destroyAd();
	    	}
	    }catch(Exception ex){}
	    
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
	public void onConfigurationChanged(Configuration newConfig){
		super.onConfigurationChanged(newConfig);
	}
}

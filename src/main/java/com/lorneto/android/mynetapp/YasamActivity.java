/*
 * Shows the "YAŞAM" news section: onCreate sets up a top banner ad, the news list, the sliding
 * menu and header buttons, then starts a GetYasamHaberleriTask with this activity as its listener.
 * The task reports back through handleTaskEvent: a PREVENT event opens a loading dialog and a
 * POSTVENT event closes it and fills the list from the task's results. The Chartboost instance
 * created in onCreate is then driven by onStart, onStop and onDestroy, and Flurry sessions follow
 * onStart and onStop. onDestroy detaches from the task, dismisses the dialog and destroys the
 * banner.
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
import com.lorneto.android.mynetapp.tasks.GetYasamHaberleriTask;
import com.lorneto.android.mynetapp.utility.GeneralUtil;
import com.lorneto.android.mynetapp.utility.MenuUtil;
import com.slidingmenu.lib.SlidingMenu;
import com.slidingmenu.lib.app.SlidingActivity;

public class YasamActivity extends SlidingActivity implements ITaskEventListener {
	
	public static final String TAG = YasamActivity.class.getName();
	
	private static final String YASAM_INLINE = "/00000000/YASAM_SMART_AD_UNIT";

	// sliding menu
	private SlidingMenu slidingMenu;
	private Button menuButton;
	private Button btnHeaderMail;
	private Button btnHeaderLogo;
	
	private ListView lvYasamHaberleri;
	private TextView tvAllItemsTitle;
	
	private SeamlessMMAView smartBanner = null;
	private BannerManager 	smartBannerManager = null;
	
	//Chartboost
	private Chartboost cb;
	
	private ProgressDialog progressDialog;
	private GetYasamHaberleriTask yasamTask;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.all_news);
		MainActivity.willOpenAndroidCategory("YAŞAM");

		try {
	    	// On a newly created activity the field is still null, so this check passes; if it
	    	// returned, everything after it in onCreate (list, menu, task, Chartboost) would be
	    	// skipped.
	    	if(smartBanner != null)	return;
	    	
	    	
	    	final FrameLayout layout = (FrameLayout)findViewById(R.id.ad_general);
			// The callbacks read smartBanner, which is assigned only below, after this listener is
			// built; they work because the banner reports load or failure after build().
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
					
					// Both the outer frame and the ad view are hidden so a failed ad takes no
					// space in the layout.
					layout.setVisibility(View.GONE);
					smartBanner.setVisibility(View.GONE);
				}
	
				@Override
				public void onBannerClicked(MoPubView arg0, String arg1) {
				}
	
			};
			
	    	this.smartBanner = (SeamlessMMAView)findViewById(R.id.ad_top_view);
	    	BannerManager.Builder builder = new BannerManager.Builder( this,  "320x50"  )
	    										.entity("YASAM_SMART_AD_UNIT")
	    										.category( AdCategory.AdCategories.News )
	    										.setContentURL("http://www.portal.example/haber/yasam/")    										
	    										.listener(listener);
	    										
	    	this.smartBannerManager = builder.build();
    	}
    	catch(Exception e){
    	}
		
		
		lvYasamHaberleri = (ListView) findViewById(R.id.lvAllItems);
		tvAllItemsTitle = (TextView) findViewById(R.id.tvAllItemsTitle);
		tvAllItemsTitle.setText("YAŞAM");

		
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
                // finished rather than a second copy being stacked.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        });
		
		//List view events
		lvYasamHaberleri.setOnItemClickListener(new HaberListViewItemClickListener(this));
		
		//load news for section
	    GetYasamHaberleriTask haberTask = new GetYasamHaberleriTask();
	    haberTask.addEventListener(this);
	    // The task is kept in a field so onDestroy can detach this listener if the activity goes
	    // away before the task finishes.
	    yasamTask = haberTask;
	    haberTask.execute();
	    // cb is assigned here and used without a null check in onStart, onStop and onDestroy, so
	    // this line must run before those callbacks.
	    cb = GeneralUtil.showChartBoost(this, cb);
	    
	    FlurryAgent.onEvent( "Yasam");
	}

	@Override
	public void handleTaskEvent(final TaskEvent te) {
		// The task sends two events, PREVENT first and POSTVENT when its results are ready; any
		// other event name is ignored.
		if(te.getEventName().equals("YASAM_HABER_TASK_PREVENT")){
			// On Honeycomb and later the dialog is built with the dark Holo theme and shown
			// explicitly; older versions use the static helper with an empty title.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB){
				progressDialog = new ProgressDialog(this, ProgressDialog.THEME_HOLO_DARK);
				progressDialog.setMessage("Yükleniyor...");
				progressDialog.show();
			}else{
				progressDialog = ProgressDialog.show(this, "", "Yükleniyor...");
			}
		}else if(te.getEventName().equals("YASAM_HABER_TASK_POSTVENT")){
			// Dismissal errors are swallowed so the list is still filled below.
			try{
				if(progressDialog != null && progressDialog.isShowing()){
					progressDialog.dismiss();
				}
				progressDialog = null;
			}catch (Exception e) {
			}
			
			GetYasamHaberleriTask haberTask = (GetYasamHaberleriTask) te.getSource();
			// After its single result arrives the task no longer needs this listener; detaching
			// drops the task's reference to the activity.
			haberTask.removeEventListener(this);
			HaberListViewAdapter haberAdapter = new HaberListViewAdapter(this, haberTask.getYasamHaberleri());
			lvYasamHaberleri.setAdapter(haberAdapter);
		}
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
		// Detaching before the activity is torn down keeps a late POSTVENT from touching views and
		// dialogs of a destroyed activity.
		if(yasamTask != null){
			yasamTask.removeEventListener(this);
			yasamTask = null;
		}
		// A dialog still showing when its activity is destroyed leaks its window, so it is closed
		// here.
		if(progressDialog != null && progressDialog.isShowing()){
			progressDialog.dismiss();
		}
		progressDialog = null;
		super.onDestroy();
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

	
}

/*
 * Shows the day's summary news list on a screen with a sliding side menu, header buttons, a top
 * banner ad and analytics. onCreate sets up the views and the banner manager, then starts a
 * GetGununOzetiHaberleriTask with this activity registered as its listener. The task reports back
 * through handleTaskEvent: a "PREVENT" event shows a progress dialog, and a "POSTVENT" event
 * dismisses it and binds the task's results to the list. onStart and onStop open and close the
 * Chartboost and Flurry sessions, so chartBoost must already be set by onCreate. onDestroy
 * detaches from the task, closes any open dialog and destroys the ad.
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
import com.lorneto.android.mynetapp.tasks.GetGununOzetiHaberleriTask;
import com.lorneto.android.mynetapp.utility.GeneralUtil;
import com.lorneto.android.mynetapp.utility.MenuUtil;
import com.slidingmenu.lib.SlidingMenu;
import com.slidingmenu.lib.app.SlidingActivity;

public class GununOzetiActivity extends SlidingActivity implements ITaskEventListener{
	
	/**
	 * The list stays empty until the task's completion event gives it an adapter.
	 */
	private ListView lvGununOzetiHaberleri;
	private TextView tvAllItemsTitle;
	private Button menuButton;
	private Button btnHeaderMail;
    private Button btnHeaderLogo;
	private SlidingMenu slidingMenu;
    /**
     * Created when the start event arrives and set back to null once it is dismissed, either on
     * the completion event or in onDestroy.
     */
    private ProgressDialog progressDialog;
    private Chartboost chartBoost;
    /**
     * Kept only so onDestroy can detach this activity from a task that may still be running.
     */
    private GetGununOzetiHaberleriTask gununOzetiTask;

    private SeamlessMMAView smartBanner = null;  
    private BannerManager smartBannerManager = null;
    private static final String GUNUN_OZETI_INLINE = "/YOUR_NETWORK_CODE/10_Mobil_MynetApp_Android_GununOzeti_Smart_1";
	
	public static final String TAG = GununOzetiActivity.class.getName();
	
    @Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.all_news);

        MainActivity.willOpenAndroidCategory("GÜNÜN ÖZETİ");

        // Banner setup is wrapped so that an exception here cannot stop the rest of onCreate. In
        // that case smartBannerManager can stay null, which is why onDestroy checks it.
        try{
            if (this.smartBanner == null){
                // Declared final so the anonymous listener below can capture it and show or hide
                // the whole ad area.
                final FrameLayout layout = (FrameLayout)findViewById(R.id.ad_general);

                BannerManagerListener smartBannerManagerListener = new BannerManagerListener() {
                    @Override
                    public void onBannerLoad(FrameLayout view) {
                        // On a successful load the container and banner are made visible, and any
                        // earlier child is removed, so exactly one ad view is shown.
                        layout.setVisibility(View.VISIBLE);
                        smartBanner.setVisibility(View.VISIBLE);
                        smartBanner.removeAllViews();
                        smartBanner.addView(view);
                    }

                    @Override
                    public void onBannerFailed(FrameLayout view, String errMsg) {
                        // GONE rather than INVISIBLE, so a failed ad takes up no layout space.
                        layout.setVisibility(View.GONE);
                        smartBanner.setVisibility(View.GONE);
                    }

                    @Override
                    public void onBannerClicked(MoPubView banner, String url) {

                    }
                };
                //place into a view
                smartBanner = (SeamlessMMAView)findViewById(R.id.ad_top_view);
                //initialize
                BannerManager.Builder smartBuilder = new BannerManager.Builder(GununOzetiActivity.this, "320x50");
                // Builds a 320x50 news-category banner manager that reports to the listener
                // defined above.
                smartBannerManager = smartBuilder
                        .entity("10_Mobil_MynetApp_Android_GununOzeti_Smart_1")
                        .category(AdCategory.AdCategories.News)
                        .setContentURL("http://www.newsportal.example/")
                        .listener(smartBannerManagerListener).build();
            }
        }catch(Exception ex){}
		
        lvGununOzetiHaberleri = (ListView)findViewById(R.id.lvAllItems);
        tvAllItemsTitle = (TextView)findViewById(R.id.tvAllItemsTitle);
        tvAllItemsTitle.setText("GÜNÜN ÖZETİ");

        lvGununOzetiHaberleri.setOnItemClickListener(new HaberListViewItemClickListener(this));
        
        // The SlidingActivity needs its behind view set in onCreate. The menu list is looked up
        // only after this call.
        setBehindContentView(R.layout.activity_menu);
        
        slidingMenu = getSlidingMenu();

        ListView menuList = (ListView) findViewById(R.id.lvMenuList);
        // MenuUtil receives the sliding menu and its list, so its entries can act on and close the
        // menu.
        MenuUtil menuUtil = new MenuUtil(this, slidingMenu, menuList);
        menuUtil.prepareMenu();

        menuButton = (Button) findViewById(R.id.btnHeaderMenu);

     // -- Menu açıp kapama işlemi
        menuButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// toggle opens the menu when it is closed and closes it when it is open.
				slidingMenu.toggle();
				
			}
		});
        
        btnHeaderMail = (Button)findViewById(R.id.btnHeaderMail);
        btnHeaderMail.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(GununOzetiActivity.this.getApplicationContext(), MailActivity.class);
	            startActivity(intent);
			}
		});
        
        btnHeaderLogo = (Button)findViewById(R.id.btnHeaderLogo);
        btnHeaderLogo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(GununOzetiActivity.this.getApplicationContext(), MainActivity.class);
                // CLEAR_TOP: if MainActivity is already on the back stack, the activities above
                // it, this one included, are finished, and no second copy is stacked.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        });

        // The current field, null at this point, is passed in and the returned instance is stored.
        // onStart, onStop and onDestroy all call methods on chartBoost without a null check.
        chartBoost = GeneralUtil.showChartBoost(GununOzetiActivity.this, chartBoost);

        FlurryAgent.onEvent("Gunun Ozeti");
        
        // The listener is added before execute so the task's start event reaches handleTaskEvent.
        GetGununOzetiHaberleriTask task = new GetGununOzetiHaberleriTask();
        task.addEventListener(this);
        gununOzetiTask = task;
        task.execute();
	}
    
    @Override
    protected void onStart() {
        super.onStart();
        chartBoost.onStart(this);
        // Opens the Flurry session that onStop closes with onEndSession, so the two stay paired
        // for each visible period.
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
        super.onDestroy();
        chartBoost.onDestroy(this);

        // After detaching, the reference is dropped so this activity does not keep the task.
        if (gununOzetiTask != null) {
            gununOzetiTask.removeEventListener(this);
            gununOzetiTask = null;
        }
        // Covers destruction between the start and completion events, when the dialog is still on
        // screen.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        progressDialog = null;

        try{
            if (smartBannerManager != null){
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
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
	}

	@SuppressWarnings("deprecation")
	@Override
	public void handleTaskEvent(TaskEvent taskEvent) {
		// Events are told apart by exact name. Any other name is ignored.
		if(taskEvent.getEventName().equals("GUNUN_OZETI_HABER_TASK_PREVENT")){
			// On API 11 and above the dialog is built with the dark Holo theme and then shown.
			// Older versions use the static show helper with an empty title.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                progressDialog = new ProgressDialog(this, ProgressDialog.THEME_HOLO_DARK);
                progressDialog.setMessage("Yükleniyor...");
                progressDialog.show();
    		} else {
                progressDialog = ProgressDialog.show(GununOzetiActivity.this, "", "Yükleniyor...");
            }
		} else if(taskEvent.getEventName().equals("GUNUN_OZETI_HABER_TASK_POSTVENT")){
            // A failed dismiss is swallowed, so the list below is still filled.
            try{
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                progressDialog = null;
            }catch(Exception ex){}
			
			// The cast expects the event source to be the summary task. Unregistering here stops
			// any later event from that task reaching this activity.
			GetGununOzetiHaberleriTask task = (GetGununOzetiHaberleriTask)taskEvent.getSource();
	        task.removeEventListener(this);
	        
	        // Each completion builds a new adapter from the task's list, replacing whatever the
	        // list showed before.
	        HaberListViewAdapter adapter = new HaberListViewAdapter(this,task.getGunuOzetiHaberleri());
	        lvGununOzetiHaberleri.setAdapter(adapter);
		}
	}
}

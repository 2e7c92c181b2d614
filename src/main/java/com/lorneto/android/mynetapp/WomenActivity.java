/*
 * Shows a news list titled "KADIN" with a sliding side menu, header buttons, a smart banner and a
 * Chartboost ad. onCreate builds the banner, sets up the menu through MenuUtil and the header
 * actions, then starts GetWomenNewsTask with this activity as its listener. The task's start and
 * end events arrive in handleTaskEvent: the first shows a progress dialog, and the second
 * dismisses it, unregisters the listener and binds the task's list to a HaberListViewAdapter.
 * onDestroy unregisters from the task and drops the dialog, while Chartboost and Flurry follow
 * onStart, onStop and onDestroy.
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
import com.lorneto.android.mynetapp.tasks.GetWomenNewsTask;
import com.lorneto.android.mynetapp.utility.GeneralUtil;
import com.lorneto.android.mynetapp.utility.MenuUtil;
import com.slidingmenu.lib.SlidingMenu;
import com.slidingmenu.lib.app.SlidingActivity;

/**
 *
 *
 * The Kadın module
 * 
 * @see MenuUtil
 * 
 * @see GetWomenNewsTask
 * 
 * @see MainActivity
 * 
 * @see ITaskEventListener
 * 
 *
 * 
 */
public class WomenActivity extends SlidingActivity implements ITaskEventListener {

	public static final String TAG = WomenActivity.class.getName();

	/* Kadin haberleri listesi */
	private ListView lvKadinHaberleri;
	private TextView tvAllItemsTitle;

	/* Holds references from top bar of the page */
	private SlidingMenu slidingMenu;
    private Button menuButton,btnHeaderLogo,btnHeaderMail;

	// Yükleme göstergesi
	private ProgressDialog progressDialog;

	// Kadin haberleri yukleme gorevi
	private GetWomenNewsTask newsTask;

    // Chartboost
	private Chartboost chartBoost;

    /*
    * Smart Banner
    */
    private SeamlessMMAView smartBanner = null;
    /**
     * Set in onCreate and released in onDestroy. It stays null if banner setup threw, hence the
     * null check there.
     */
    private BannerManager smartBannerManager = null;

    @Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Must come first, because the ad containers, list and title looked up below all live in
		// this layout.
		setContentView(R.layout.all_news);

        /************ App rate willOpenAndroidCategory ************/
        MainActivity.willOpenAndroidCategory("KADIN");

        /**
         * The Banners
         */
        try {
            // smartBanner is null on each new instance, so this block runs once per creation.
            if (smartBanner == null) {

                final FrameLayout layout = (FrameLayout) findViewById(R.id.ad_general);

                BannerManagerListener listener = new BannerManagerListener() {
                    @Override
                    public void onBannerLoad(FrameLayout frameLayout) {
                        // Shows both containers and replaces earlier ad content, so repeated loads
                        // don't stack views.
                        layout.setVisibility(View.VISIBLE);
                        smartBanner.setVisibility(View.VISIBLE);
                        smartBanner.removeAllViews();
                        smartBanner.addView(frameLayout);
                    }

                    @Override
                    public void onBannerClicked(MoPubView moPubView, String s) {

                    }

                    @Override
                    public void onBannerFailed(FrameLayout frameLayout, String s) {
                        // Collapses both views so a failed ad leaves no blank space.
                        layout.setVisibility(View.GONE);
                        smartBanner.setVisibility(View.GONE);
                    }
                };

                smartBanner = (SeamlessMMAView) findViewById(R.id.ad_top_view);

                // Unlike the detail screen, this banner uses the Women category and passes a
                // content URL along with the entity.
                BannerManager.Builder builder = new BannerManager.Builder(this, "320x50")
                        .entity("10_Mobil_MynetApp_Android_Kadin_Smart_1")
                        .category(AdCategory.AdCategories.Women)
                        .setContentURL("http://women.news.example/")
                        .listener(listener);

                smartBannerManager = builder.build();
            }
        } catch (Exception e) {

        }

		lvKadinHaberleri = (ListView) findViewById(R.id.lvAllItems);

		tvAllItemsTitle = (TextView) findViewById(R.id.tvAllItemsTitle);
		tvAllItemsTitle.setText("KADIN");

		// Prepare the SlidingMenu and behind content
		setBehindContentView(R.layout.activity_menu);
		slidingMenu = getSlidingMenu();
		// lvMenuList belongs to the menu layout set just above, so this lookup only succeeds after
		// setBehindContentView.
		ListView lvMenuList = (ListView) findViewById(R.id.lvMenuList);

		// Menu Listeners
		MenuUtil menuHelper = new MenuUtil(this, slidingMenu, lvMenuList);
		// MenuUtil gets the sliding menu as well as the list, so it can wire the menu entries and
		// close the menu after a choice.
		menuHelper.prepareMenu();

		/**
         * Holds reference to menuButton defined at @MainHeader
         */
		menuButton = (Button) findViewById(R.id.btnHeaderMenu);
		menuButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Opens the side menu when it is closed and closes it when it is open.
				slidingMenu.toggle();
			}
		});		

        // Mail postasını aç 
        btnHeaderMail = (Button) findViewById(R.id.btnHeaderMail);
        btnHeaderMail.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                Intent mailIntent = new Intent(getApplicationContext(),
                        MailActivity.class);

                startActivity(mailIntent);

            }
        });

        /**
         * Holds reference to btnHeaderLogo defined at @MainHeader
         */
        btnHeaderLogo = (Button) findViewById(R.id.btnHeaderLogo);
        btnHeaderLogo.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // FLAG_ACTIVITY_CLEAR_TOP returns to an existing MainActivity and finishes the
                // activities stacked above it, this screen included.
                Intent mainActivity = new Intent(getApplicationContext(),
                        MainActivity.class);

                // Aradaki activity'leri kapatip MainActivity'ye doner.
                mainActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

                startActivity(mainActivity);

            }
        });

		// Handle the clicks on the screen
		lvKadinHaberleri
				.setOnItemClickListener(new HaberListViewItemClickListener(
                        this));

		// A new task is created on each onCreate, and the listener is attached before execute(),
		// so no event from the task is missed.
		newsTask = new GetWomenNewsTask();
		newsTask.addEventListener(this);
		newsTask.execute();

		// Chartboost reklamini goster
		chartBoost = GeneralUtil.showChartBoost(this, chartBoost);


        /* Flurry event Kadin */
        FlurryAgent.onEvent("Kadin");
	}

	@Override
	public void handleTaskEvent(TaskEvent taskEvent) {
		// Only two event names are handled: "KADIN_HABER_TASK_PREVENT" opens the loading dialog,
		// and "KADIN_HABER_TASK_POSTVENT" closes it and fills the list. Any other name is ignored.
		if (taskEvent.getEventName().equals("KADIN_HABER_TASK_PREVENT")) {
			// Show progress dialog before executing task
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                progressDialog = new ProgressDialog(this, ProgressDialog.THEME_HOLO_DARK);
                progressDialog.setMessage("Yükleniyor...");
                progressDialog.show();
            } else {
                progressDialog = ProgressDialog.show(this, "", "Yükleniyor...");
            }

		} else if (taskEvent.getEventName().equals(
				"KADIN_HABER_TASK_POSTVENT")) {

			// Dismiss the dialog
            try{
                // The dialog is dismissed only if it exists and is showing, and the field is
                // cleared either way, so a second end event or onDestroy does nothing more.
                if ((progressDialog != null) && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                progressDialog = null;
            } catch (final Exception e) {
            }

			// The event source is the task itself. Unregistering here means each task feeds the
			// list at most once.
			GetWomenNewsTask kadinNewsTask = (GetWomenNewsTask) taskEvent
					.getSource();
			kadinNewsTask.removeEventListener(this);

			// The adapter wraps the task's result list, and setting it replaces whatever the list
			// showed before.
			HaberListViewAdapter adapter = new HaberListViewAdapter(this,
					kadinNewsTask.getKadinHaberleri());

			lvKadinHaberleri.setAdapter(adapter);
		}
	}

    /*
	* Acitivity' nin sahnede görünür oldugu asamasi.
	*/
    @Override
    protected void onStart() {
        // chartBoost must already be assigned by onCreate, because onStart, onStop and onDestroy
        // all call it without a null check.
        super.onStart();

        // Below used only for ChartBoost
        chartBoost.onStart(this);

		/* Flurry event */
        FlurryAgent.onStartSession(this, "YOUR_FLURRY_API_KEY");
        FlurryAgent.onPageView();

    }

    @Override
    protected void onStop() {
        super.onStop();
        chartBoost.onStop(this);

    	/* Flurry event */
        FlurryAgent.onEndSession(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Unregistering stops a still-running task from delivering events to this destroyed
        // activity.
        if (newsTask != null) {
            newsTask.removeEventListener(this);
        }
        if ((progressDialog != null) && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        // Cleared whether or not it was showing, so a late handleTaskEvent call finds no dialog to
        // dismiss.
        progressDialog = null;

        // Below used only for ChartBoost
        chartBoost.onDestroy(this);

        // Banner teardown has its own try block, so a failure there cannot block the cleanup above
        // it.
        try {
            /*
            * Remove the AdView if any
            */
            if (smartBannerManager != null)
                smartBannerManager.destroyAd();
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

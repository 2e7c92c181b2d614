/*
 * Receives broadcasts for the home-screen widget: it builds each instance's layout (a headline
 * list, a refresh button and a logo) and handles taps on them. onUpdate binds the list to
 * MynetWidgetService and starts MynetWidgetDataService. That service calls didStartLoadingData
 * before downloading and updateWidgetWithNewData afterwards. These static helpers flip
 * isLoadingData and post RemoteViews updates that switch between the progress indicator and the
 * refresh button, set the empty-view text and stamp the last-update time. Taps come back here as
 * broadcasts with custom actions; they become activity launches or a new download, and each is
 * logged through FlurryAgent.
 */
package com.lorneto.android.mynetapp.widget;

import android.annotation.SuppressLint;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.RemoteViews;

import com.flurry.android.FlurryAgent;
import com.lorneto.android.mynetapp.CommonUtilities;
import com.lorneto.android.mynetapp.MainActivity;
import com.lorneto.android.mynetapp.PrincipalActivity;
import com.lorneto.android.mynetapp.R;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

@SuppressLint("NewApi")
public class MynetWidgetProvider extends AppWidgetProvider {
	
	/**
	 * True between didStartLoadingData and didFinishLoadingData. Views built in either state read
	 * it to show either the progress layout or the refresh button. Being static, it starts as
	 * false in a new process.
	 */
	private static boolean isLoadingData = false;
	
	//Image Loader
	public static void initImageLoader(Context context) {
		// Defaults for display calls that pass no options: caching in both memory and disk.
		DisplayImageOptions defaultOptions = new DisplayImageOptions.Builder()
		.cacheInMemory(true)
		.cacheOnDisk(true)
		.build();
		// 10 MB memory cache, 20 MB and at most 50 files on disk, three worker threads, FIFO task
		// order; denyCacheImageMultipleSizesInMemory keeps one decoded size per image URI in
		// memory.
		ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(context)
		.threadPriority(Thread.NORM_PRIORITY)
					.denyCacheImageMultipleSizesInMemory()
		.diskCacheFileNameGenerator(new Md5FileNameGenerator())
		.tasksProcessingOrder(QueueProcessingType.FIFO)
		.defaultDisplayImageOptions(defaultOptions)
		.memoryCacheSize(10 * 1024 * 1024)
		.diskCacheSize(20 * 1024 * 1024)
		.diskCacheFileCount(50) 
		.threadPoolSize(3)
		.build();

		// Every ImageLoader.getInstance() use in the widget code relies on this configuration
		// having been applied.
		ImageLoader.getInstance().init(config);
	}
	
	/**
	 * Called from each entry point that uses the loader (refresh tap, onUpdate, the data service
	 * and the row factory), since the process can start without onEnabled running. If the check
	 * itself throws, initialisation is still attempted.
	 */
	public static void checkAndInitImageLoaderIfNeeds(Context context) {
		try {
			ImageLoader loader = ImageLoader.getInstance();
			if(loader == null) {
				initImageLoader(context);
			}
			else {
				if(!loader.isInited()) {
					initImageLoader(context);
				}
			}
		} catch (Exception e) {
			initImageLoader(context);
		}
	}
	
	@Override
	public void onDeleted(Context context, int[] appWidgetIds) {
		try {
			// Runs whenever any instance is removed and clears the image caches and the downloaded
			// list that all instances share.
			ImageLoader.getInstance().clearMemoryCache();
			ImageLoader.getInstance().clearDiskCache();
			MynetWidgetDataService.clearData();
		
		try {
			// Nested try, so a failed log call is ignored without skipping the cache clearing.
			FlurryAgent.logEvent("Widget Deleted");
		} catch (Exception e) {
		}
			
		} catch (Exception e) {
			
		}
		
		
		super.onDeleted(context, appWidgetIds);
	}
	
	@Override
	public void onDisabled(Context context) {
		try {
			// Runs when the last instance is removed; only the image caches are cleared here, and
			// mansetNews is left as it is.
			ImageLoader.getInstance().clearMemoryCache();
			ImageLoader.getInstance().clearDiskCache();
			try {
				FlurryAgent.logEvent("Widget Disabled");
			} catch (Exception e) {
			}
		} catch (Exception e) {
		}
		
		super.onDisabled(context);
	}
	
	@Override
	public void onEnabled(Context context) {
		super.onEnabled(context);
		// Configures the loader when the first instance is added.
		initImageLoader(context);
		
		try {
			FlurryAgent.logEvent("Widget Enabled");
		} catch (Exception e) {
		}
	}
	
	@Override
	public void onReceive(Context ctx, Intent intent)
	{
		String action = intent.getAction();
		// The three custom actions come from the PendingIntents built in onUpdate; any other
		// action goes only to super.onReceive.
		if (action.equals(CommonUtilities.WIDGET_REFRESH_ACTION))
		{
			
			checkAndInitImageLoaderIfNeeds(ctx);
			// A second start of the service goes through onStartCommand again, which cancels a
			// running download and begins a new one.
			ctx.startService(new Intent(ctx, MynetWidgetDataService.class));
			
			FlurryAgent.logEvent("Widget Refresh Click");
		}
		else if(action.equals(CommonUtilities.WIDGET_NEWS_ITEM_CLICK_ACTION))
		{
			// On a row tap, the incoming intent is the list's click template merged with that
			// row's fill-in extras (position, link, title); those extras are copied onto the
			// activity intent.
			Intent i = new Intent(ctx,PrincipalActivity.class);
			
			i.setAction(CommonUtilities.WIDGET_NEWS_ITEM_CLICK_ACTION);
			i.putExtra(CommonUtilities.WIDGET_FROM_KEY,true);
			i.putExtras(intent.getExtras());
			
			// A receiver's context is not an activity, so starting an activity from it needs
			// NEW_TASK.
			i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			
			ctx.startActivity(i);
			
			//Flurry Analytics
			Map<String, String> params = new HashMap<String, String>();
			try {
				
				// If the extras are missing, the catch leaves the map partly filled and the event
				// is still logged.
				params.put("news url", intent.getExtras().getString(CommonUtilities.WIDGET_NEWS_ITEM_URL));
				params.put("news title", intent.getExtras().getString(CommonUtilities.WIDGET_NEWS_ITEM_TITLE));
			} catch (Exception e) {
			}
			FlurryAgent.logEvent("Widget News Item Click",params);
			
		}
		else if(action.equals(CommonUtilities.WIDGET_LOGO_CLICK_ACTION)) {
			Intent i = new Intent(ctx, MainActivity.class);
			
			i.setAction(CommonUtilities.WIDGET_LOGO_CLICK_ACTION);
			i.putExtra(CommonUtilities.WIDGET_FROM_KEY,true);
			
			i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

			ctx.startActivity(i);
			
			FlurryAgent.logEvent("Widget Logo Click");
			
			
		}
		
		// Called for every action, so the standard widget broadcasts still reach onUpdate,
		// onDeleted, onEnabled and onDisabled.
		super.onReceive(ctx, intent);
		
	}

	@Override
	public void onUpdate(Context context, AppWidgetManager appWidgetManager,
			int[] appWidgetIds) {
		// Each widget ID gets its own views and PendingIntents, and the ID is used as the request
		// code, so PendingIntents built for different instances do not replace each other.
		for (int i = 0; i < appWidgetIds.length; i++) {
			
			Intent intent = new Intent(context, MynetWidgetService.class);
			intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetIds[i]);
			// When intents are compared, the extras are ignored, so we need to embed the extras
			// into the data so that the extras will not be ignored.
			intent.setData(Uri.parse(intent.toUri(Intent.URI_INTENT_SCHEME)));
			RemoteViews rv = new RemoteViews(context.getPackageName(), R.layout.widget_layout);
			// The collection adapter makes the host call MynetWidgetService, whose factory
			// produces the rows.
			rv.setRemoteAdapter(appWidgetIds[i], R.id.weather_list, intent);

			// The empty view is displayed when the collection has no items. 
			// It should be in the same layout used to instantiate the RemoteViews
			// object above.
			rv.setEmptyView(R.id.weather_list, R.id.list_empty_view);
						
			// This section makes it possible for items to have individualized behavior.
			//First, set a template PendingIntent to your collection view
			{
				// This is the pending intent that is fired when the items are clicked
				Intent onClickIntent = new Intent(context, MynetWidgetProvider.class);
									   
				onClickIntent.setAction(CommonUtilities.WIDGET_NEWS_ITEM_CLICK_ACTION);
				onClickIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetIds[i]);
				// Putting the intent's URI in its data makes each instance's click template a
				// distinct PendingIntent, just as with the adapter intent above.
				onClickIntent.setData(Uri.parse(onClickIntent.toUri(Intent.URI_INTENT_SCHEME)));
				// Must be a broadcast so taps reach onReceive; FLAG_UPDATE_CURRENT replaces the
				// extras of an existing matching PendingIntent.
				PendingIntent onClickPendingIntent = PendingIntent.getBroadcast(context, appWidgetIds[i], onClickIntent, PendingIntent.FLAG_UPDATE_CURRENT);
				rv.setPendingIntentTemplate(R.id.weather_list, onClickPendingIntent);
				
				//Set refresh button pending intent.
				Intent refreshIntent = new Intent(context,MynetWidgetProvider.class);
				
				refreshIntent.setAction(CommonUtilities.WIDGET_REFRESH_ACTION);
	             PendingIntent refreshPendingIntent = PendingIntent.getBroadcast(context, appWidgetIds[i], refreshIntent, PendingIntent.FLAG_UPDATE_CURRENT);
	             rv.setOnClickPendingIntent(R.id.refresh, refreshPendingIntent);
	             
	             // Same rule as the loading branch of checkAndSetRefreshInfo, so an instance
	             // rebuilt during a download keeps showing progress.
	             if(isLoadingData == true) {
	            	 rv.setViewVisibility(R.id.loadingProgressLayout, View.VISIBLE);
	            	 rv.setViewVisibility(R.id.refresh, View.GONE);
	            	 
	            	 
	            	 
	             }
	             else {
	            	 rv.setViewVisibility(R.id.loadingProgressLayout, View.GONE);
	            	 rv.setViewVisibility(R.id.refresh, View.VISIBLE);
	            
	             }
	             
	           //Set logo pending intent.
					Intent logoIntent = new Intent(context,MynetWidgetProvider.class);
					
					logoIntent.setAction(CommonUtilities.WIDGET_LOGO_CLICK_ACTION);
		             // Logo taps come back as a WIDGET_LOGO_CLICK_ACTION broadcast, which
		             // onReceive turns into a MainActivity launch.
		             PendingIntent refreshLogoIntent = PendingIntent.getBroadcast(context, appWidgetIds[i], logoIntent, PendingIntent.FLAG_UPDATE_CURRENT);
		             rv.setOnClickPendingIntent(R.id.widget_logo, refreshLogoIntent);
				
			}
			// Tell the AppWidgetManager to perform an update on the current app widget
			appWidgetManager.updateAppWidget(appWidgetIds[i], rv);
		}
		
		//Initialize Imageloader
		checkAndInitImageLoaderIfNeeds(context);
		
		//Start Download Data Service
		Intent intent = new Intent(context.getApplicationContext(),
				MynetWidgetDataService.class);
		intent.putExtra("appWidgetIds", appWidgetIds);
		// Each onUpdate starts a new download once the views are bound; the list fills in when the
		// service reports back.
		context.startService(intent);
		
		super.onUpdate(context, appWidgetManager, appWidgetIds);
	}
	
	@Override
	public void onAppWidgetOptionsChanged(Context context,
			AppWidgetManager appWidgetManager, int appWidgetId,
			Bundle newOptions) {
		
	}
	
	/**
	 * Called from the service's onStartCommand on the main thread. The new Handler binds to that
	 * thread's Looper, so the view update runs after the current callback returns.
	 */
	public static void didStartLoadingData(final Context context) {
		isLoadingData = true;
		
		Handler handler = new Handler();
		
		handler.post(new Runnable() {
            @Override
            public void run() {
            	
				// These views set only the indicators and the empty-view text, and are pushed to
				// every instance.
				RemoteViews rv = new RemoteViews(context.getPackageName(), R.layout.widget_layout);
            	checkAndSetRefreshInfo(rv,context);
	   			updateWidget(context,rv);
            }
		});
	}
	
	/**
	 * True while the last successful download left at least one item; a later failure does not
	 * reset it.
	 */
	private static boolean isDataLoadingSucced() {
		if(MynetWidgetDataService.mansetNews != null && MynetWidgetDataService.mansetNews.size() > 0) {
			return true;
		}
		return false;
	}
	
	/**
	 * Three outcomes. While loading, the progress layout shows and refresh is hidden. When done
	 * with data, refresh shows. When done with no data, refresh shows and the empty view reads the
	 * error string; for example, a failed first download leaves mansetNews null, so the error text
	 * appears.
	 */
	public static void checkAndSetRefreshInfo(RemoteViews rv,Context ctx) {
		
		rv.setTextViewText(R.id.list_empty_view, ctx.getResources().getString(R.string.widget_loading_text));
		
		if(isLoadingData == true) {
       	 rv.setViewVisibility(R.id.loadingProgressLayout, View.VISIBLE);
       	 rv.setViewVisibility(R.id.refresh, View.GONE);
       	 
		}
        else {
              	 
        	if(isDataLoadingSucced() == true) {
        		rv.setViewVisibility(R.id.loadingProgressLayout, View.GONE);
        		rv.setViewVisibility(R.id.refresh, View.VISIBLE);
        	}
        	else {
        		rv.setTextViewText(R.id.list_empty_view, ctx.getResources().getString(R.string.widget_loading_error_text));
        		rv.setViewVisibility(R.id.loadingProgressLayout, View.GONE);
		   		rv.setViewVisibility(R.id.refresh, View.VISIBLE);
        	}
        	 
        }
		
	}
	
	public static void updateWidget(Context context,RemoteViews rv) {
		AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
 		ComponentName cn = new ComponentName(context, MynetWidgetProvider.class);
 		// Sends the same views to every instance of this provider.
 		appWidgetManager.updateAppWidget(appWidgetManager.getAppWidgetIds(cn), rv);
	}
	
	/**
	 * The view update runs 1500 ms later on the Looper of the thread that called this method.
	 */
	public static void didFinishLoadingData(final Context context,final boolean succeed) {
		isLoadingData = false;
		
		Handler handler = new Handler();
		handler.postDelayed(new Runnable() {
			
			
			@Override
			public void run() {
				
				RemoteViews rv = new RemoteViews(context.getPackageName(), R.layout.widget_layout);
				
				// The time is written only when this download succeeded; with succeed false and
				// old items still present, neither branch runs and the previous time stays; with
				// no data, the time is blanked.
				if(isDataLoadingSucced() == true && succeed == true) {
					SimpleDateFormat s = new SimpleDateFormat("dd.MM.yyyy HH:mm");
				    String dateTimeString = s.format(new Date());
					rv.setTextViewText(R.id.tv_last_update_date, dateTimeString);
				}
				else if(isDataLoadingSucced() == false) {
					rv.setTextViewText(R.id.tv_last_update_date, "");				
				}
				// Returns the list to the first headline after every load.
				rv.setScrollPosition(R.id.weather_list, 0);
				checkAndSetRefreshInfo(rv,context);
				updateWidget(context,rv);
			}
		}, 1500);
	}
	
	public static void updateWidgetWithNewData(Context context,boolean succeed) {
		AppWidgetManager mgr = AppWidgetManager.getInstance(context);
		ComponentName cn = new ComponentName(context, MynetWidgetProvider.class);
		// Makes each instance's factory query getCount and getViewAt again, which now read the new
		// static list.
		mgr.notifyAppWidgetViewDataChanged(mgr.getAppWidgetIds(cn), R.id.weather_list); 
		
		didFinishLoadingData(context,succeed);
	}
}

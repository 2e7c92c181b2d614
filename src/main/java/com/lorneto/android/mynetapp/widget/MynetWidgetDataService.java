/*
 * Runs as a started service that downloads the headline list and its thumbnails on a background
 * thread and publishes them in static fields that the widget's row factory reads. Each
 * onStartCommand marks the widget as loading, cancels any running DownloadNews task and starts a
 * new one. That task clears the image map, fetches up to 20 items with one 320x180 bitmap each,
 * then on the main thread swaps in the new map and list and asks MynetWidgetProvider to refresh.
 * mansetNews and images are shared static state: the factory reads both, cacheImageForKey adds to
 * images, and clearData drops the list.
 */
package com.lorneto.android.mynetapp.widget;

import android.app.Service;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Binder;
import android.os.IBinder;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageSize;
import com.nostra13.universalimageloader.utils.MemoryCacheUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MynetWidgetDataService extends Service {
	
	/**
	 * Null until a download returns at least one item. Only a non-empty list replaces it, so a
	 * failed refresh keeps the previous headlines on screen.
	 */
	public static ArrayList<WidgetMansetHaber> mansetNews = null;
	/**
	 * Bitmaps keyed by image URL. Cleared when a download starts and on low memory, and replaced
	 * as a whole when a download finishes.
	 */
	public static HashMap<String, Bitmap> images = new HashMap<String, Bitmap>();
	
    public class MynetWidgetDownloadBinder extends Binder {
    	public MynetWidgetDataService getService() {
            // Return this instance so clients can call public methods
            return MynetWidgetDataService.this;
        }
    }
	
	private DownloadNews downloaderTask = null;
	private final IBinder mBinder = new MynetWidgetDownloadBinder();
	
	/**
	 * Called when a widget is deleted, so getCount reports zero rows until the next download
	 * succeeds.
	 */
	public static void clearData() {
		mansetNews = null;
	}
	
	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		
		MynetWidgetProvider.didStartLoadingData(getApplicationContext());
		
		// Allows one download at a time. A task cancelled with cancel(true) is interrupted, and
		// AsyncTask does not call onPostExecute for it, so its results cannot overwrite newer
		// ones.
		if(downloaderTask != null && !downloaderTask.isCancelled()) {
			downloaderTask.cancel(true);
		}
		// doInBackground uses ImageLoader.getInstance(), so the loader must be configured before
		// the task starts.
		MynetWidgetProvider.checkAndInitImageLoaderIfNeeds(getApplicationContext());
		downloaderTask = null;
		downloaderTask = new DownloadNews();
		
		downloaderTask.execute();
		
		// START_STICKY asks the system to restart the service after it is killed; this method
		// never reads the intent, so a null intent on restart does not matter.
		return START_STICKY;
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		
	}
	
	@Override
	public void onLowMemory() {
		super.onLowMemory();
		try {
			ImageLoader.getInstance().clearMemoryCache();
			images.clear();
		} catch (Exception e) {
			
		}
	}
	
	/**
	 * Returns null for a null or empty key, a null map or an unknown key.
	 */
	public static Bitmap imageForKey(String key) {
		if(key == null || key.isEmpty() || images == null) {
			return null;
		}
		if(images.containsKey(key)) {
			return images.get(key);
		}
		return null;
	}
	
	/**
	 * Returns true only when the bitmap was stored; an existing entry for the key is overwritten.
	 */
	public static boolean cacheImageForKey(String key, Bitmap bmp) {
		try {
			if(key == null || bmp == null || key.isEmpty() || images == null) {
				return false;
			}
			images.put(key, bmp);
			return true;
		} catch (Exception e) {
			return false;
		}
	}
	
	/**
	 * Only a non-empty list replaces mansetNews. Both branches tell the provider to reload the
	 * rows and leave the loading state; the boolean says whether new data arrived.
	 */
	private void updateWidgetWithNews(ArrayList<WidgetMansetHaber> newMansetNews) {
		if(newMansetNews != null && newMansetNews.size() > 0) {
			mansetNews = newMansetNews;
			MynetWidgetProvider.updateWidgetWithNewData(getApplicationContext(), true);
		}
		else {
			MynetWidgetProvider.updateWidgetWithNewData(getApplicationContext(), false);
		}
	}
	
	private class DownloadNews extends AsyncTask<Void, Void, HashMap<String, Object> > {
		@Override
		protected void onPreExecute() {
			// Runs on the main thread before the download starts. While it runs, rows fall back to
			// the image loader's memory cache or a blocking load.
			images.clear();
		}
		@Override
		protected void onPostExecute(HashMap<String, Object> values) {
			
			try {
				if (isCancelled() == false) {
					// If doInBackground threw, values is empty, newList is null and
					// updateWidgetWithNews reports failure.
					ArrayList<WidgetMansetHaber> newList = (ArrayList<WidgetMansetHaber>) values.get("news");
					HashMap<String, Bitmap> newsImages = (HashMap<String, Bitmap>) values.get("images");
					// If the background step failed, "images" is absent and the current map is kept.
					// imageForKey and cacheImageForKey both check for a null map.
					if (newsImages != null) {
						images = newsImages;
					}
					updateWidgetWithNews(newList);
				}
			} catch (Exception e) {
			
			}
		}
		@Override
		protected HashMap<String, Object>  doInBackground(Void... params) {
			HashMap<String, Object> returnValues = new HashMap<String, Object>();
			ArrayList<WidgetMansetHaber> newList;
			ImageSize minImageSize;
			DisplayImageOptions displayOptions;
			
			HashMap<String, Bitmap> map_images;
			List<WidgetMansetHaber> wrapper;
			try {
				map_images = new HashMap<String, Bitmap>();
				MynetWidgetDataProvider provider = new MynetWidgetDataProvider();
				wrapper = provider.getFirstJsonWrapper();
				// Target decode size for thumbnails, matching the img320x180 URL field.
				minImageSize = new ImageSize(320,180);
				displayOptions = new DisplayImageOptions.Builder()
				.cacheInMemory(true)
				.cacheOnDisk(true)
				.build();
				if(wrapper == null) {
					return returnValues;
				}
				newList = new ArrayList<WidgetMansetHaber>();
				for(int i=0;i<wrapper.size();i++) {
					// Same 20-item cap that getCount applies; for example, a 35-item feed yields
					// items 0 to 19.
					if(i>=20) {//Get max 20 items.
						break;
					}
					WidgetMansetHaber haber = wrapper.get(i);
					newList.add(haber);
					// Only the &quot; entity is replaced; any other entity reaches the widget
					// as-is.
					if(haber.title != null) {
						//Fix supported characters
						haber.title = haber.title.replace("&quot;", "\"");
					}
					try {
						// The memory cache is checked first so a cached thumbnail needs no load;
						// the first bitmap found for the URI is used.
						List<Bitmap> list = MemoryCacheUtils.findCachedBitmapsForImageUri(haber.img320x180, ImageLoader.getInstance().getMemoryCache());
						if(list != null && list.size() > 0 && list.get(0) != null) {
							map_images.put(haber.img320x180, list.get(0));
						}
						else {
							// A blocking load is allowed here because doInBackground runs on a
							// worker thread; the display options also store the result in the
							// memory and disk caches.
							Bitmap bmp = ImageLoader.getInstance().loadImageSync(haber.img320x180,minImageSize,displayOptions);
							if(bmp != null) {
								map_images.put(haber.img320x180, bmp);
							}
						}
					} catch (Exception e) {
						// The item stays in the list without a bitmap.
					}
				}
				
				// Both are non-null here, so whenever the loop finishes, both keys are set.
				if(newList != null) {
					returnValues.put("news", newList);
				}
				if(map_images != null) {
					returnValues.put("images", map_images);
				}
				return returnValues;
			} catch (Exception e) {
				return returnValues;
			}
		}
	}

	@Override
	public IBinder onBind(Intent intent) {
		return mBinder;
	}
	
}

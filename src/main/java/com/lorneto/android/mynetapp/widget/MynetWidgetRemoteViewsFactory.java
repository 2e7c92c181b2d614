/*
 * Supplies the rows of the widget's headline list from the static data that MynetWidgetDataService
 * publishes. The host calls getCount and getViewAt. Each row shows an item's title and thumbnail
 * and carries a fill-in intent; the provider's click template turns it into a news-item broadcast.
 * A thumbnail comes from the service's image map first, then from the image loader's memory cache,
 * and last from a blocking load whose result is stored back in the service map. The lifecycle
 * callbacks are empty because all data is held in the service's static fields.
 */
package com.lorneto.android.mynetapp.widget;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.RemoteViews;
import android.widget.RemoteViewsService;

import com.lorneto.android.mynetapp.CommonUtilities;
import com.lorneto.android.mynetapp.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageSize;
import com.nostra13.universalimageloader.utils.MemoryCacheUtils;

import java.util.List;

class MynetWidgetRemoteViewsFactory implements RemoteViewsService.RemoteViewsFactory
{

    private Context mContext;
    
    /**
     * getViewAt needs the loader configured, and this process may not have run the provider's
     * initialisation yet.
     */
    public MynetWidgetRemoteViewsFactory(Context context, Intent intent)
    {
        mContext = context;
        //Initialize Imageloader
        MynetWidgetProvider.checkAndInitImageLoaderIfNeeds(context);
    }
    
    public void onCreate() 
    {
        
    
    }
    
    public void onDataSetChanged()
    {
    
    }
    
    public void onDestroy()
    {
          
    }
    
    /**
     * A null list gives 0 rows; the count is capped at 20, matching the service's download limit.
     */
    public int getCount()
    {
        int size = 0;
        if(MynetWidgetDataService.mansetNews != null) {
        	
        	size = MynetWidgetDataService.mansetNews.size();
        	if(size > 20) {
        		size = 20;
        	}
        }
        return size;
    }
    
    
    
    public RemoteViews getViewAt(int position)
    {
        // Construct a RemoteViews item based on the app widget item XML file, and set the
    	// text based on the position.
        RemoteViews rv = new RemoteViews(mContext.getPackageName(), R.layout.widget_item);
       
        
        // Covers a list that was cleared or shortened after getCount was read; a blank row is
        // returned.
        if(MynetWidgetDataService.mansetNews == null || (MynetWidgetDataService.mansetNews != null && MynetWidgetDataService.mansetNews.size() <= position)) {
        	return rv;
        }
        WidgetMansetHaber haber =  MynetWidgetDataService.mansetNews.get(position);
        rv.setTextViewText(R.id.tvNewsTitle, haber.title);


        if(haber.img320x180 != null && haber.img320x180.length() > 0) {
        	// The service map is cleared when a download starts and on low memory, so a miss here
        	// is expected.
        	Bitmap bmp = MynetWidgetDataService.imageForKey(haber.img320x180);
        	if(bmp != null) {
        		rv.setImageViewBitmap(R.id.imgNews, bmp);
        	}
        	else {
        		ImageSize minImageSize = new ImageSize(320,180);
        		// Checks the memory cache before falling back to a blocking load.
        		List<Bitmap> list = MemoryCacheUtils.findCachedBitmapsForImageUri(haber.img320x180, ImageLoader.getInstance().getMemoryCache());
    			if(list != null && list.size() > 0) {
    				Bitmap bmpCahce = list.get(0);
            		rv.setImageViewBitmap(R.id.imgNews, bmpCahce);
            	}
    			else {
    				 DisplayImageOptions displayOptions = new DisplayImageOptions.Builder()
     		    .cacheInMemory(true)
     		    .cacheOnDisk(true)
     		    .build();
     		  // getViewAt is allowed to do blocking work, so a synchronous load here is permitted.
     		  Bitmap bmp1 = ImageLoader.getInstance().loadImageSync(haber.img320x180,minImageSize,displayOptions);
     		  rv.setImageViewBitmap(R.id.imgNews, bmp1);
     		  // cacheImageForKey ignores a null bitmap, so a failed load is attempted again the
     		  // next time the row is built.
     		  MynetWidgetDataService.cacheImageForKey(haber.img320x180, bmp1);
    			}
        	}
        }
        
        //Modify single data like id,title,link
        Bundle extras = new Bundle();
        //Add extra for click listeners
        extras.putInt(CommonUtilities.WIDGET_NEWS_ITEM_ID, position);
        //Add link 
        extras.putString(CommonUtilities.WIDGET_NEWS_ITEM_URL, haber.iplink);
        //Add news name
        extras.putString(CommonUtilities.WIDGET_NEWS_ITEM_TITLE, haber.title);
        // When the row is tapped, these extras are merged into the provider's PendingIntent
        // template, so the position, link and title reach onReceive.
        Intent fillInIntent = new Intent();
        fillInIntent.putExtras(extras);
        // Make it possible to distinguish the individual on-click
        // action of a given item
       
        // Set the http link and local id that will be used to fill in the intent
        // on the collection's PendingIntent template
         
         
        rv.setOnClickFillInIntent(R.id.rootLayout, fillInIntent);
        return rv;
    }
    
    public RemoteViews getLoadingView()
    {
            // Returning null makes the host use its default loading view.
            return null;
    }
    
    public int getViewTypeCount()
    {
        return 2;
    }
    
    public long getItemId(int position)
    {
        // The position serves as the ID; with hasStableIds false, the host does not rely on IDs
        // across data changes.
        return position;
    }
    
    public boolean hasStableIds()
    {
        return false;
    }
   
}

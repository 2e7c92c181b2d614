/*
 * Supplies the rows of the large news widget's list. The rows come from the static list
 * NewsAppWidgetBig.dataModels, which NewsAppWidgetBig.update fills from the network. After
 * NewsAppWidgetBig.updateData notifies the framework, it calls getCount and then getViewAt once
 * per row. Each row gets the article title and image, a text colour matching the theme, and a
 * fill-in intent that completes the click template set in NewsAppWidgetBig.addClickListItem.
 */
package com.lorneto.android.mynetapp.widget.news;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.widget.RemoteViews;
import android.widget.RemoteViewsService;

import com.lorneto.android.mynetapp.R;
import com.lorneto.android.mynetapp.helpers.RoundedCornersTransformation;
import com.lorneto.android.mynetapp.httpconnections.entities.WidgetDataEntity;
import com.lorneto.android.mynetapp.push.CommonUtilities;
import com.lorneto.android.mynetapp.tools.Utils;
import com.squareup.picasso.Picasso;

public class ListProvider implements RemoteViewsService.RemoteViewsFactory {

    /**
     * Set once in the constructor. It is used to resolve the package name for the row layout and
     * to read the app's dark-mode setting.
     */
    private Context context = null;

    public ListProvider(Context context, Intent intent) {
        this.context = context;
    }

    @Override
    public void onCreate() {
    }

    @Override
    public void onDataSetChanged() {
        System.out.println("onDataSetChanged");
    }

    @Override
    public void onDestroy() {

    }

    @Override
    public int getCount() {
        // Reads the shared static list at the moment of the call. Because update() can swap the
        // list later, getViewAt checks the position again.
        return NewsAppWidgetBig.dataModels.size();
    }

    @Override
    public RemoteViews getViewAt(int position) {
        Log.d("Widget", "getViewAt position: " + position + ", Size: " + NewsAppWidgetBig.dataModels.size());

        final RemoteViews remoteView = new RemoteViews(
                context.getPackageName(), R.layout.widget_item);

        try {

            // Dark mode applies if either the system setting or the app's own setting is on. White
            // text on dark, black otherwise, matches the backgrounds that
            // NewsAppWidgetBig.updateWidget chooses.
            boolean isDarkMode = Utils.isSystemDarkModeEnabled() || CommonUtilities.isDarkModeEnabled(context);
            if (!isDarkMode) {
                remoteView.setInt(R.id.tvNewsTitle, "setTextColor", Color.BLACK);
            } else {
                remoteView.setInt(R.id.tvNewsTitle, "setTextColor", Color.WHITE);
            }

            // Guards against the list being replaced between getCount and getViewAt. An
            // out-of-range position yields a row with only the text colour set.
            if (position >= 0 && position < NewsAppWidgetBig.dataModels.size() ) {
                WidgetDataEntity model = NewsAppWidgetBig.dataModels.get(position);
                try {
                    // The title is set before the image load, so a failed image still leaves the
                    // title visible.
                    remoteView.setTextViewText(R.id.tvNewsTitle, model.title);

                    // Picasso's get() blocks until the bitmap is ready. The framework calls
                    // getViewAt off the main thread, and NewsAppWidgetBig.update prefetches these
                    // URLs so the load can come from cache. The image is resized to 106x60 and the
                    // transformation receives 12 (24/2) and 0.
                    Bitmap resourceBitmap = Picasso.get().load(model.img320x180)
                            .resize(106, 60)
                            .transform(new RoundedCornersTransformation(24/2, 0))
                            .get();

                    remoteView.setImageViewBitmap(R.id.imgNews, resourceBitmap);

                } catch (Exception ex) {ex.printStackTrace(); Utils.catchExceptions(ex);}

                // Sits outside the inner try, so the click still works when the title or image
                // step throws. The position, article URL and title travel as extras.
                // NewsAppWidgetBig.onReceive copies them into the activity intent.
                Bundle extras = new Bundle();
                extras.putInt(CommonUtilities.WIDGET_NEWS_ITEM_ID, position);
                extras.putString(CommonUtilities.WIDGET_NEWS_ITEM_URL, model.json_url);
                extras.putString(CommonUtilities.WIDGET_NEWS_ITEM_TITLE, model.title);
                Intent fillInIntent = new Intent();
                fillInIntent.putExtras(extras);
                remoteView.setOnClickFillInIntent(R.id.rootLayout, fillInIntent);
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return remoteView;
    }

    @Override
    public RemoteViews getLoadingView() {
        // Returning null lets the framework show its default loading row.
        return null;
    }

    @Override
    public int getViewTypeCount() {
        // Every row uses the single widget_item layout.
        return 1;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public boolean hasStableIds() {
        // Ids are plain positions, so they are not stable across list replacements.
        return false;
    }

}

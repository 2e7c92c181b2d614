/*
 * Runs the small single-article widget. For each widget id, onUpdate calls updateAppWidget, which
 * themes the layout and then fetches the same article feed as the large widget. It uses the first
 * entry for the title and image, and for a click intent that opens PrincipalActivity directly. The
 * same RemoteViews is pushed once right after the response, then again when Glide delivers the
 * image. The static widgetDataEntity is shared by every instance and is overwritten by each
 * response.
 */
package com.lorneto.android.mynetapp.widget.news;

import static com.lorneto.android.mynetapp.push.CommonUtilities.WIDGET_NEWS_ITEM_CLICK_SMALL_ACTION;
import static com.lorneto.android.mynetapp.push.CommonUtilities.WIDGET_NEWS_ITEM_TITLE;
import static com.lorneto.android.mynetapp.push.CommonUtilities.WIDGET_NEWS_ITEM_URL;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.widget.RemoteViews;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.GranularRoundedCorners;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.lorneto.android.mynetapp.PrincipalActivity;
import com.lorneto.android.mynetapp.R;
import com.lorneto.android.mynetapp.httpconnections.DataAPI;
import com.lorneto.android.mynetapp.httpconnections.RetrofitManager;
import com.lorneto.android.mynetapp.httpconnections.entities.WidgetDataEntity;
import com.lorneto.android.mynetapp.push.CommonUtilities;
import com.lorneto.android.mynetapp.tools.Utils;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implementation of App Widget functionality.
 */
public class NewsAppWidgetSmall extends AppWidgetProvider {

    /**
     * Holds the first article of the most recent successful response. Every widget id writes to
     * it.
     */
    private static WidgetDataEntity widgetDataEntity;

    static void updateAppWidget(final Context context, final AppWidgetManager appWidgetManager,
                                final int appWidgetId) {

        // Declared final because the Retrofit and Glide callbacks capture it. Both pushes send
        // this same object, so the second push carries everything set before it.
        final RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.news_app_widget_small);

        // Either the system dark mode or the app's own setting selects the dark background and
        // white title.
        boolean isDarkMode = Utils.isSystemDarkModeEnabled() || CommonUtilities.isDarkModeEnabled(context);
        if (!isDarkMode) {
            views.setInt(R.id.ll_news_widget_small_root, "setBackgroundResource", R.drawable.bg_app_widget_rounded_light);
            views.setInt(R.id.txt_news_title, "setTextColor", Color.BLACK);
        } else {
            views.setInt(R.id.ll_news_widget_small_root, "setBackgroundResource", R.drawable.bg_app_widget_rounded_dark);
            views.setInt(R.id.txt_news_title, "setTextColor", Color.WHITE);
        }


        try {
            Call<ArrayList<WidgetDataEntity>> call =
                    RetrofitManager.getInstance().getAPI(DataAPI.class).getWidgetData(
                            "https://www.lorneto.com/amp/androidwidgetjson.htm");
            call.enqueue(new Callback<ArrayList<WidgetDataEntity>>() {
                @Override
                public void onResponse(@NonNull Call<ArrayList<WidgetDataEntity>> call, @NonNull final Response<ArrayList<WidgetDataEntity>> response) {
                    // A non-null body that is empty makes get(0) throw. The catch below logs that,
                    // and the themed views are still pushed without a title or click.
                    if (response.isSuccessful() && response.body() != null) {
                        try {
                            widgetDataEntity = response.body().get(0);

                            // Start intent
                            Intent i = new Intent(context, PrincipalActivity.class);
                            i.setAction(WIDGET_NEWS_ITEM_CLICK_SMALL_ACTION);
                            i.putExtra(CommonUtilities.WIDGET_FROM_KEY, true);
                            i.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
                            i.putExtra(WIDGET_NEWS_ITEM_URL, widgetDataEntity.json_url);
                            i.putExtra(WIDGET_NEWS_ITEM_TITLE, widgetDataEntity.title);
                            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                            // Unlike the large widget, this opens the activity directly rather
                            // than broadcasting. Using appWidgetId as the request code keeps each
                            // widget's URL and title extras from overwriting the others'.
                            PendingIntent pendingIntent = PendingIntent.getActivity(context, appWidgetId, i, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                            views.setOnClickPendingIntent(R.id.ll_news_widget_small_root, pendingIntent);

                            // Glide loads asynchronously, so onResourceReady runs after the title
                            // below has been set and the first push has happened.
                            // GranularRoundedCorners rounds only the top-left and top-right
                            // corners, by 24 px.
                            Glide.with(context)
                                    .asBitmap()
                                    .load(widgetDataEntity.img320x180)
                                    .transform(new GranularRoundedCorners(24, 24, 0, 0))
                                    .into(new CustomTarget<Bitmap>() {
                                        @Override
                                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                            views.setImageViewBitmap(R.id.img_news_widget, resource);
                                            // This second push adds the bitmap to the views
                                            // already shown.
                                            appWidgetManager.updateAppWidget(appWidgetId, views);
                                        }

                                        // Left empty, so the widget keeps whatever bitmap was last
                                        // pushed.
                                        @Override
                                        public void onLoadCleared(@Nullable Drawable placeholder) {
                                        }
                                    });

                            // Set news title
                            views.setTextViewText(R.id.txt_news_title, widgetDataEntity.title);

                        } catch (Exception ex) {
                            Utils.catchExceptions(ex);
                        }

                        // Instruct the widget manager to update the widget
                        appWidgetManager.updateAppWidget(appWidgetId, views);
                    }
                }

                @Override
                public void onFailure(@NonNull Call<ArrayList<WidgetDataEntity>> call, @NonNull Throwable t) {
                    // Nothing is pushed on failure, so the widget keeps its previous content.
                    Utils.catchExceptions(t);
                }
            });
        } catch (Exception ex) {
            Utils.catchExceptions(ex);
        }
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager,
                         int[] appWidgetIds) {
        // There may be multiple widgets active, so update all of them
        for (int appWidgetId : appWidgetIds) {
            // Each id starts its own network request and image load.
            updateAppWidget(context, appWidgetManager, appWidgetId);
        }
    }

    @Override
    public void onEnabled(Context context) {
        // Enter relevant functionality for when the first widget is created

    }

    @Override
    public void onDisabled(Context context) {
        // Enter relevant functionality for when the last widget is disabled

    }
}

/*
 * Fills a home-screen quote widget with a quote fetched from the network. Each update or resize
 * builds a RemoteViews, sizes its text by the widget's cell count, and binds a tap that opens
 * QuoteOfTheDayActivity with a "widget" source extra. It then fetches the quote through Retrofit,
 * writes the quote and author, and pushes the views. It also starts a Glide load, and the cropped,
 * rounded bitmap triggers a second push of the same RemoteViews, so that push carries the text
 * too.
 */
package com.lorneto.android.mynetapp.widget.quote;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.widget.RemoteViews;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.lorneto.android.mynetapp.R;
import com.lorneto.android.mynetapp.datastorage.ConfigStorage;
import com.lorneto.android.mynetapp.datastorage.ForYouDataStorage;
import com.lorneto.android.mynetapp.foryou.quoteoftheday.QuoteOfTheDayActivity;
import com.lorneto.android.mynetapp.helpers.CropTransformation;
import com.lorneto.android.mynetapp.httpconnections.DataAPI;
import com.lorneto.android.mynetapp.httpconnections.RetrofitManager;
import com.lorneto.android.mynetapp.httpconnections.entities.ConfigEntity;
import com.lorneto.android.mynetapp.httpconnections.entities.QuoteOfTheDayEntity;
import com.lorneto.android.mynetapp.tools.DeviceUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implementation of App Widget functionality.
 */
public class QuoteOfTheDayAppWidget extends AppWidgetProvider {

    /**
     * Builds and pushes one widget's views. updateAppWidget is called only from the response
     * callbacks, so a failed request, an empty body or an exception while building the request
     * leaves the widget showing what it had before.
     */
    static void updateAppWidget(final Context ctx, final AppWidgetManager appWidgetManager,
                               final int appWidgetId) {

        final RemoteViews views = new RemoteViews(ctx.getPackageName(), R.layout.quote_of_the_day_app_widget);

        // Opens the quote screen when the widget is tapped
        Intent intent = new Intent(ctx, QuoteOfTheDayActivity.class);
        intent.putExtra("source", "widget");
        PendingIntent pendingIntent = PendingIntent.getActivity(ctx, 0, intent, PendingIntent.FLAG_IMMUTABLE);

        // A missing size key reads as 0, which getCellsForSize maps to 1 cell, so an unreported
        // size takes the small-text branch.
        int minHeight = getCellsForSize(appWidgetManager.getAppWidgetOptions(appWidgetId).getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_HEIGHT));
        int minWidth = getCellsForSize(appWidgetManager.getAppWidgetOptions(appWidgetId).getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_WIDTH));

        // The widget counts as small only when both dimensions are under 4 cells; a 2x5 widget
        // gets the 20/16 sp sizes.
        if(minHeight < 4 && minWidth < 4) { // small widget
            views.setTextViewTextSize(R.id.txt_quote_of_the_day_app_widget_body, TypedValue.COMPLEX_UNIT_SP,16f);
            views.setTextViewTextSize(R.id.txt_quote_of_the_app_widget_author, TypedValue.COMPLEX_UNIT_SP,12f);
        }
        else {
            views.setTextViewTextSize(R.id.txt_quote_of_the_day_app_widget_body, TypedValue.COMPLEX_UNIT_SP,20f);
            views.setTextViewTextSize(R.id.txt_quote_of_the_app_widget_author, TypedValue.COMPLEX_UNIT_SP,16f);
        }

        views.setOnClickPendingIntent(R.id.fl_quote_of_the_day_app_widget_root, pendingIntent);

        try {

            ConfigEntity config = ConfigStorage.getInstance().getConfigEntity();

            String api = "https://www.newsportal.example/api/gunun-sozu";

            // A null inner config section throws here, and the catch below swallows it, so no
            // request is sent.
            if(config != null && !TextUtils.isEmpty(config.sections.for_you.quote_of_day.url)) {
                api = config.sections.for_you.quote_of_day.url;
            }

            RetrofitManager.getInstance().getAPI(DataAPI.class).getQuoteOfTheDay(api).enqueue(new Callback<QuoteOfTheDayEntity>() {
                @Override
                public void onResponse(Call<QuoteOfTheDayEntity> call, Response<QuoteOfTheDayEntity> response) {

                    // An error response has no body; returning here skips every update.
                    if (response.body() == null) {
                        return;
                    }

                    views.setTextViewText(R.id.txt_quote_of_the_day_app_widget_body,response.body().getQuote());
                    views.setTextViewText(R.id.txt_quote_of_the_app_widget_author,response.body().getAuthor());

                            int width = appWidgetManager.getAppWidgetOptions(appWidgetId).getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_WIDTH);
                            int height = appWidgetManager.getAppWidgetOptions(appWidgetId).getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_HEIGHT);

                            // This is the aspect ratio of the widget's minimum size, or of the loaded
                            // image while that size is not yet reported. For example,
                            // 180 dp high by 250 dp wide gives 0.72.
                            float ratio = (width > 0 && height > 0) ? (float)height / (float)width : 576f / 384f;

                    // The crop width is fixed at 384 px and the height follows the ratio: 0.72
                    // gives 276.48, cut to 276 by the cast, and the fallback 1.5 gives 576,
                    // matching the override height.
                    float newImageWidth = 384f;
                    float newImageHeight = ratio * newImageWidth;


                            // Glide decodes at most 384x576, center-crops to the computed box,
                            // then rounds the corners by 15 dp converted to pixels. The image
                            // variant is picked by the last background index stored in
                            // ForYouDataStorage.
                            Glide.with(ctx)
                            .asBitmap()
                            .override(384, 576)
                            .load(response.body().getImageLink(ForYouDataStorage.getInstance().getForYouQuoteOfTheDayLastBgIndex()))
                            .transform(new MultiTransformation<>(
                                    new CropTransformation((int)newImageWidth, (int)newImageHeight, CropTransformation.CropType.CENTER),
                                    new RoundedCorners((int)DeviceUtils.dpToPx(15f))
                            ))
                            .into(new CustomTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                    views.setImageViewBitmap(R.id.img_quote_of_the_day_app_widget, resource);

                                    appWidgetManager.updateAppWidget(appWidgetId, views);
                                }

                                @Override
                                public void onLoadCleared(@Nullable Drawable placeholder) {

                                }
                            });


                    // Pushes the text at once. The image arrives in a later push, and only
                    // onResourceReady makes that push, so a failed image load leaves the text
                    // without an image.
                    appWidgetManager.updateAppWidget(appWidgetId, views);
                }

                @Override
                public void onFailure(Call<QuoteOfTheDayEntity> call, Throwable t) {

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onEnabled(Context context) {
    }

    @Override
    public void onDisabled(Context context) {
    }

    @Override
    public void onReceive(final Context context, final Intent intent) {
        super.onReceive(context, intent);
    }

    @Override
    public void onUpdate(final Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {

        // Each widget id gets its own request and image load.
        for(int eachWidgetId : appWidgetIds) {
            updateAppWidget(context, appWidgetManager, eachWidgetId);
        }
    }

    @Override
    public void onAppWidgetOptionsChanged(Context context, AppWidgetManager appWidgetManager, int appWidgetId, Bundle newOptions) {
        // On a resize the quote is fetched again, so text sizes and the crop ratio follow the new
        // options.
        updateAppWidget(context, appWidgetManager,appWidgetId);
        super.onAppWidgetOptionsChanged(context, appWidgetManager, appWidgetId, newOptions);
    }

    /**
     * Starting from n = 2, raises n until 70n-30 reaches the size, then returns n-1. For example,
     * 110 stops at n=2 and gives 1, 180 stops at n=3 and gives 2, 250 gives 3, and 0 gives 1.
     */
    private static int getCellsForSize(int size) {
        int n = 2;
        while (70 * n - 30 < size) {
            ++n;
        }
        return n - 1;
    }
}

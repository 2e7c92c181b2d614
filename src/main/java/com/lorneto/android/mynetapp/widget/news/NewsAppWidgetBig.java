/*
 * Runs the large news widget, whose list is backed by WidgetService and ListProvider. A system
 * update or a refresh broadcast calls update. That method fetches the article list asynchronously,
 * stores it in the static dataModels, and warms Picasso's cache. It then builds the layout with a
 * remote adapter and click templates, applies the theme and pushes it to every instance of this
 * provider. Finally it notifies the list so ListProvider re-reads dataModels. Clicks on a row or
 * on the logo are broadcast back to onReceive, which opens PrincipalActivity.
 */
package com.lorneto.android.mynetapp.widget.news;

import static com.lorneto.android.mynetapp.push.CommonUtilities.WIDGET_LOGO_CLICK_ACTION;
import static com.lorneto.android.mynetapp.push.CommonUtilities.WIDGET_NEWS_ITEM_CLICK_ACTION;
import static com.lorneto.android.mynetapp.push.CommonUtilities.WIDGET_REFRESH_ACTION;

import android.annotation.SuppressLint;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.RemoteViews;

import androidx.annotation.NonNull;

import com.lorneto.android.mynetapp.PrincipalActivity;
import com.lorneto.android.mynetapp.R;
import com.lorneto.android.mynetapp.httpconnections.DataAPI;
import com.lorneto.android.mynetapp.httpconnections.RetrofitManager;
import com.lorneto.android.mynetapp.httpconnections.entities.WidgetDataEntity;
import com.lorneto.android.mynetapp.push.CommonUtilities;
import com.lorneto.android.mynetapp.tools.Utils;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NewsAppWidgetBig extends AppWidgetProvider {

    /**
     * Shared with ListProvider, which reads it directly. It starts empty, so getCount returns 0
     * until the first successful response.
     */
    public static ArrayList<WidgetDataEntity> dataModels = new ArrayList<>();

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        update(context, appWidgetManager, appWidgetIds);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();

        // The custom actions are checked before super.onReceive. Standard widget broadcasts fall
        // through to it and reach onUpdate.
        if (action.equals(WIDGET_REFRESH_ACTION)) {
            AppWidgetManager manager = AppWidgetManager.getInstance(context);
            // A refresh updates every placed instance of this provider, not just the one that sent
            // it.
            update(context, manager, manager.getAppWidgetIds(new ComponentName(context, NewsAppWidgetBig.class)));
        } else if (action.equals(WIDGET_NEWS_ITEM_CLICK_ACTION)) {

            Intent i = new Intent(context, PrincipalActivity.class);
            i.setAction(WIDGET_NEWS_ITEM_CLICK_ACTION);
            i.putExtra(CommonUtilities.WIDGET_FROM_KEY, true);
            // The extras come from ListProvider's fill-in intent, merged into the click template:
            // position, article URL and title. They also include the widget id set on the
            // template.
            i.putExtras(intent.getExtras());
            // Starting an activity from a receiver context needs a new task.
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(i);

        } else if (action.equals(WIDGET_LOGO_CLICK_ACTION)) {
            Intent i = new Intent(context, PrincipalActivity.class);
            i.setAction(WIDGET_LOGO_CLICK_ACTION);
            i.putExtra(CommonUtilities.WIDGET_FROM_KEY, true);
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(i);
        }

        super.onReceive(context, intent);
    }

    public void update(final Context context, final AppWidgetManager appWidgetManager, final int[] appWidgetIds) {

        try {

            // The request runs asynchronously. On Android, Retrofit delivers onResponse and
            // onFailure on the main thread.
            Call<ArrayList<WidgetDataEntity>> call = RetrofitManager.getInstance().getAPI(DataAPI.class).getWidgetData("https://www.lorneto.com/amp/androidwidgetjson.htm");

            call.enqueue(new Callback<ArrayList<WidgetDataEntity>>() {
                @Override
                public void onResponse(@NonNull Call<ArrayList<WidgetDataEntity>> call, @NonNull final Response<ArrayList<WidgetDataEntity>> response) {

                    if (response.isSuccessful()) {

                        // The whole list reference is replaced rather than edited. ListProvider
                        // sees the new list on its next getCount.
                        dataModels = response.body();
                        Log.d("Widget", "Response succesful: " + response.code() + " List size: " + dataModels.size());
                        for (WidgetDataEntity model : dataModels) {
                            if (model != null && !TextUtils.isEmpty(model.img320x180)) {
                                // fetch() only downloads into Picasso's cache. Entries that are
                                // null or have an empty image URL are skipped.
                                Picasso.get().load(model.img320x180).fetch();
                            }
                        }
                        Log.d("Widget", "Response succesful: " + response.code() + " List size: " + dataModels.size());

                        for (int appWidgetId : appWidgetIds) {
                            // Each pass rebuilds the full layout, including the adapter and click
                            // templates. The visibility settings below are applied on top of it.
                            RemoteViews remoteView = updateWidgetListView(context, appWidgetId);

                            // Show the list, hide the empty view
                            remoteView.setViewVisibility(R.id.news_list, View.VISIBLE);
                            remoteView.setViewVisibility(R.id.list_empty_view, View.GONE);

                            // updateWidget pushes to every id of this provider, not only
                            // appWidgetId. The last pass's views therefore end up on all
                            // instances.
                            updateWidget(context, appWidgetManager, remoteView);
                        }

                    } else {
                        // dataModels and the shown views are left as they were.
                        Log.d("Widget", "Response is not succesful: " + response.code());

                    }
                }

                @Override
                public void onFailure(@NonNull Call<ArrayList<WidgetDataEntity>> call, @NonNull Throwable t) {
                    // On failure, the full layout with adapter and click templates is pushed again.
                    for (int appWidgetId : appWidgetIds) {
                        RemoteViews remoteView = updateWidgetListView(context, appWidgetId);
                        updateWidget(context, appWidgetManager, remoteView);
                    }

                    // dataModels is not cleared, so the list keeps its previous items once it is
                    // re-bound.
                    Utils.catchExceptions(t);
                }
            });
        } catch (Exception ex) {
            // Catches errors raised while building or enqueueing the call. In that case nothing is
            // pushed.
            Utils.catchExceptions(ex);
        }
    }

    /**
     * Builds the base layout for one widget. The list adapter is bound to WidgetService, and click
     * handling is attached to the rows and the logo.
     */
    private RemoteViews updateWidgetListView(Context context, int appWidgetId) {

        RemoteViews remoteView = new RemoteViews(context.getPackageName(), R.layout.widget_layout);

        Intent svcIntent = new Intent(context, WidgetService.class);

        //passing app widget id to that RemoteViews Service
        svcIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
        //setting a unique Uri to the intent
        svcIntent.setData(Uri.parse(svcIntent.toUri(Intent.URI_INTENT_SCHEME)));
        //setting adapter to listview of the widget
        remoteView.setRemoteAdapter(R.id.news_list, svcIntent);

        // Both clicks use appWidgetId as the PendingIntent request code, which keeps each widget's
        // intents separate.
        addClickListItem(context, remoteView, appWidgetId);
        addClickLogoIcon(context, remoteView, appWidgetId);
        return remoteView;
    }

    /**
     * Used by refreshButtonVisibilty to choose between showing the list and showing the error
     * text.
     */
    public enum Status { SUCCESS, ERROR, LOADING; }

    /**
     * Applies theme colours to an already built layout, pushes it, and then refreshes the list
     * data. This order binds the adapter before the list is asked to reload.
     */
    public void updateWidget(Context context, AppWidgetManager appWidgetManager, RemoteViews remoteView) {

        boolean isDarkMode = Utils.isSystemDarkModeEnabled() || CommonUtilities.isDarkModeEnabled(context);
        Log.d("Widget", "updateWidget: darkMode: " + isDarkMode);

        // Background and LOGO icon
        if (!isDarkMode) {
            remoteView.setInt(R.id.ll_new_widget_big_root, "setBackgroundResource", R.drawable.bg_app_widget_rounded_light);
            remoteView.setImageViewResource(R.id.widget_logo, R.drawable.mynet_logo_original_kucuk);
        } else {
            remoteView.setInt(R.id.ll_new_widget_big_root, "setBackgroundResource", R.drawable.bg_app_widget_rounded_dark);
            remoteView.setImageViewResource(R.id.widget_logo, R.drawable.mynet_logo);
        }

        // The views passed in are applied to all instances, whichever widget they were built for.
        int[] ids = appWidgetManager.getAppWidgetIds(new ComponentName(context, NewsAppWidgetBig.class));
        appWidgetManager.updateAppWidget(ids, remoteView);

        // Triggers ListProvider.onDataSetChanged, followed by getCount and getViewAt, against the
        // current dataModels.
        updateData(context);
    }

    public void updateData(Context context) {
        AppWidgetManager mgr = AppWidgetManager.getInstance(context);
        ComponentName cn = new ComponentName(context, NewsAppWidgetBig.class);
        mgr.notifyAppWidgetViewDataChanged(mgr.getAppWidgetIds(cn), R.id.news_list);
    }

    @SuppressLint("UnspecifiedImmutableFlag")
    public void addClickLogoIcon(Context context, RemoteViews remoteView, int appWidgetId) {
        // Broadcasts back to this provider, and onReceive turns it into an activity launch. No
        // fill-in is needed here, so the PendingIntent can be immutable.
        Intent i = new Intent(context, NewsAppWidgetBig.class);
        i.setAction(WIDGET_LOGO_CLICK_ACTION);
        remoteView.setOnClickPendingIntent(R.id.widget_logo, PendingIntent.getBroadcast(context,
                appWidgetId, i, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
    }

    @SuppressLint("UnspecifiedImmutableFlag")
    public void addClickListItem(Context context, RemoteViews remoteView, int appWidgetId) {

        try {

            Intent clickIntent = new Intent(context, NewsAppWidgetBig.class);
            clickIntent.setAction(WIDGET_NEWS_ITEM_CLICK_ACTION);
            clickIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
            // Putting the widget id into the data URI, along with the request code, keeps one
            // template per widget. FLAG_UPDATE_CURRENT then refreshes only that widget's extras.
            clickIntent.setData(Uri.parse(clickIntent.toUri(Intent.URI_INTENT_SCHEME)));

            final PendingIntent clickPendingIntentTemplate;
            // On Android 12 (S) and later the template must be mutable, or the rows' fill-in
            // intents could not be merged into it. Before S, PendingIntents are mutable by
            // default.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                clickPendingIntentTemplate = PendingIntent.getBroadcast(context, appWidgetId, clickIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);
            } else {
                clickPendingIntentTemplate = PendingIntent.getBroadcast(context, appWidgetId, clickIntent, PendingIntent.FLAG_UPDATE_CURRENT);
            }

            remoteView.setPendingIntentTemplate(R.id.news_list, clickPendingIntentTemplate);

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }


    public void addClickRefreshButton(Context context, RemoteViews remoteView, int appWidgetId) {
    }

    /**
     * LOADING and SUCCESS both show the list and hide the empty view. ERROR does the reverse and
     * sets the localized error text on the empty view.
     */
    public void refreshButtonVisibilty(Context context, Status status) {

        final RemoteViews remoteView = new RemoteViews(context.getPackageName(), R.layout.widget_layout);

        if(status.equals(Status.LOADING)) {

            remoteView.setViewVisibility(R.id.news_list, View.VISIBLE);
            remoteView.setViewVisibility(R.id.list_empty_view, View.GONE);

        } else if(status.equals(Status.SUCCESS)) {

            remoteView.setViewVisibility(R.id.news_list, View.VISIBLE);
            remoteView.setViewVisibility(R.id.list_empty_view, View.GONE);

        } else if(status.equals(Status.ERROR)) {

            remoteView.setViewVisibility(R.id.news_list, View.GONE);
            remoteView.setViewVisibility(R.id.list_empty_view, View.VISIBLE);
            String mText = context.getResources().getString(R.string.widget_loading_error_text);
            remoteView.setTextViewText(R.id.list_empty_view, mText);

        }
    }
}

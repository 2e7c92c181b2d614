/*
 * Base provider for the pray-times home-screen widgets. It starts the one-minute auto-update alarm
 * when the first widget of the provider is placed, and stops it once no widget of the runtime
 * class remains. It also holds the static list of daily pray-time entries that subclasses fill and
 * read.
 */
package com.lorneto.android.mynetapp.widget.praytimes;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;

import com.lorneto.android.mynetapp.httpconnections.entities.PrayTimesEntity;

import java.util.List;

public class BasePrayTimesAppWidget extends AppWidgetProvider
{
	/**
	 * Action of the alarm broadcast; subclasses compare incoming intents against it in onReceive.
	 */
	public static final String ACTION_AUTO_UPDATE = "com.lorneto.android.mynetapp.PRAY_TIMES_WIDGET_AUTO_UPDATE";
	/**
	 * Static, so it outlives individual receiver instances within the process; PrayTimesBig fills
	 * it from cache or network and reads it when rendering.
	 */
	public static List<PrayTimesEntity> prayTimesEntities15Days;

	AppWidgetAlarm appWidgetAlarm;

	@Override
	public void onEnabled(Context context)
	{
		appWidgetAlarm = AppWidgetAlarm.getInstance();
		appWidgetAlarm.startAlarm();
	}

	@Override
	public void onDisabled(Context context)
	{
		AppWidgetManager appWidgetManager = AppWidgetManager.getInstance( context );
		// getClass() resolves to the concrete subclass, so only widgets of that provider are
		// counted.
		ComponentName thisAppWidget = new ComponentName( context.getPackageName(),
				getClass().getName() );
		int[] appWidgetIds = appWidgetManager.getAppWidgetIds( thisAppWidget );

		// The alarm is stopped only when no placed widget of this provider is left.
		if ( appWidgetIds.length == 0 )
		{
			// each broadcast gets a new receiver instance, so the field set in onEnabled is not available here
			AppWidgetAlarm.getInstance().stopAlarm();
		}
	}
}

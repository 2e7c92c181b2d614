/*
 * Schedules and cancels a repeating system alarm that broadcasts the pray-times auto-update action
 * once a minute to this app's own package. Callers share one lazily created instance. startAlarm
 * and stopAlarm build equal PendingIntents, which lets the cancel find the alarm that was set
 * earlier.
 */
package com.lorneto.android.mynetapp.widget.praytimes;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.lorneto.android.mynetapp.MynetHaberApp;

import java.util.Calendar;

public class AppWidgetAlarm
{
	/**
	 * Request code used by both methods; AlarmManager.cancel only removes the alarm when the
	 * request code and intent match those used in startAlarm.
	 */
	private final int ALARM_ID = 0;

	private static AppWidgetAlarm instance = null;

	public static AppWidgetAlarm getInstance()
	{
		if ( instance == null )
		{
			instance = new AppWidgetAlarm();
		}

		return instance;
	}

	public void startAlarm()
	{
		Calendar calendar = Calendar.getInstance();
		// The first broadcast is due one minute from now.
		calendar.add( Calendar.MILLISECOND, 60 * 1000 );

		Intent alarmIntent = new Intent( BasePrayTimesAppWidget.ACTION_AUTO_UPDATE ).setPackage( MynetHaberApp.getMynetApp().getPackageName() );
		PendingIntent pendingIntent = PendingIntent
				.getBroadcast( MynetHaberApp.getMynetApp(), ALARM_ID, alarmIntent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT );

		AlarmManager manager = ( (AlarmManager) MynetHaberApp.getMynetApp()
				.getSystemService( Context.ALARM_SERVICE ) );

		// Repeats every 60000 ms. RTC does not wake a sleeping device, so ticks wait until it is
		// awake, and since API 19 repeating alarms are inexact.
		manager.setRepeating( AlarmManager.RTC, calendar.getTimeInMillis(), 1000 * 60, pendingIntent );

	}

	public void stopAlarm()
	{
		Intent alarmIntent = new Intent( BasePrayTimesAppWidget.ACTION_AUTO_UPDATE ).setPackage( MynetHaberApp.getMynetApp().getPackageName() );
		PendingIntent pendingIntent = PendingIntent
				.getBroadcast( MynetHaberApp.getMynetApp(), ALARM_ID, alarmIntent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_CANCEL_CURRENT );

		AlarmManager manager = ( (AlarmManager) MynetHaberApp.getMynetApp()
				.getSystemService( Context.ALARM_SERVICE ) );

		manager.cancel( pendingIntent );
	}
}

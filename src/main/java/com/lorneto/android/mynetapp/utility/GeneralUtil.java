/*
 * Static helpers shared across screens: full Turkish weekday names from three-letter labels,
 * in-place removal of tags from cinema text, string and int values in the default
 * SharedPreferences, a static menu timestamp written by setMenuDateTime and read by
 * getMenuDateTime, and an ad session that shows an interstitial.
 */
package com.lorneto.android.mynetapp.utility;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.chartboost.sdk.Chartboost;
import com.lorneto.android.mynetapp.json.entity.SinemaNewsObject;
import com.lorneto.android.mynetapp.json.entity.SinemaObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class GeneralUtil {

    /**
     * Process-wide; empty until setMenuDateTime first runs.
     */
    public static String dateTimeString = "";

    /**
     * Matches exact labels, e.g. "Cts" gives "Cumartesi"; any other label yields an empty string,
     * and a null argument throws.
     */
    public static String getDayName(String dayOfWeek) {
	    String dayName = "";
	
	    if(dayOfWeek.equals("Prş")) {
	    	dayName = "Perşembe";
	    } else if(dayOfWeek.equals("Cum")) {
	    	dayName = "Cuma";
	    } else if(dayOfWeek.equals("Cts")) {
	    	dayName = "Cumartesi";
	    } else if(dayOfWeek.equals("Paz")) {
	    	dayName = "Pazar";
	    } else if(dayOfWeek.equals("Pzt")) {
	    	dayName = "Pazartesi";
	    } else if(dayOfWeek.equals("Sal")) {
	    	dayName = "Salı";
	    } else if(dayOfWeek.equals("Çrş")) {
	    	dayName = "Çarşamba";
	    }
	    
	    return dayName;
    }

    public static void stripSinemaNews(ArrayList<SinemaNewsObject> sinemaNewsList) {
        for (SinemaNewsObject sinemaNewsObject : sinemaNewsList) {
            // The lazy ".*?" stops each match at the first ">", so "<b>Yeni</b> film" becomes
            // "Yeni film" and the text between tags is kept; each detail must be non-null.
            sinemaNewsObject.setDetail(sinemaNewsObject.getDetail().replaceAll(
                    "\\<.*?>", ""));
        }
    }

    public static void stripSinemaObjects(ArrayList<SinemaObject> sinemaObjectList) {
        for (SinemaObject sinemaObject : sinemaObjectList) {
            sinemaObject.setSummary(sinemaObject.getSummary().replaceAll(
                    "\\<.*?>", ""));
        }
    }

    public static void setSharedUserData(final Context context, final String key, final String value) {
        final SharedPreferences serverInfo = PreferenceManager.getDefaultSharedPreferences(context);
        final SharedPreferences.Editor editor = serverInfo.edit();
        editor.putString(key, value);
        // commit writes synchronously before returning; its success flag is ignored.
        editor.commit();
    }

    public static void setSharedUserData(final Context context, final String key, final int value) {
        final SharedPreferences serverInfo = PreferenceManager.getDefaultSharedPreferences(context);
        final SharedPreferences.Editor editor = serverInfo.edit();
        editor.putInt(key, value);
        editor.commit();
    }

    public static String getSharedUserData(final Context context, final String key) {
        final SharedPreferences serverInfo = PreferenceManager.getDefaultSharedPreferences(context);
        // Null when the key is absent; a key stored through the int overload throws
        // ClassCastException here.
        return serverInfo.getString(key, null);
    }

    public static int getSharedUserData(final Context context, final String key, final int defaultValue) {
        final SharedPreferences serverInfo = PreferenceManager.getDefaultSharedPreferences(context);
        return serverInfo.getInt(key, defaultValue);
    }

    public static void setMenuDateTime() {
        // Day-month-year with 24-hour time, in the device's default time zone.
        final SimpleDateFormat formatter = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
        dateTimeString = formatter.format(new Date());
    }

    public static String getMenuDateTime() {
        return dateTimeString;
    }

    public static Chartboost showChartBoost(final Activity context, final Chartboost cb) {
        // Works on and returns the SDK's shared instance; the interstitial is requested as soon as
        // the session starts.
        final Chartboost ch = Chartboost.sharedChartboost();
        ch.onCreate(context, "YOUR_CHARTBOOST_APP_ID", "YOUR_CHARTBOOST_APP_SIGNATURE", null);
        ch.startSession();
        ch.showInterstitial();
        return ch;
    }
}

/*
 * Persists the user's chosen text size as an int under the key "TEXT_SIZE" in a SharedPreferences
 * file named "PREFS_NAME", the same file name WeatherDataStorage opens.
 */
package com.lorneto.android.mynetapp.datastorage;

import android.content.Context;
import android.content.SharedPreferences;

import com.lorneto.android.mynetapp.MynetHaberApp;

public class TextSizeStorage {


    private String PREFS_NAME = "PREFS_NAME";

    private String TEXT_SIZE = "TEXT_SIZE";

    private static TextSizeStorage ourInstance;

    public static TextSizeStorage getInstance() {
        if (ourInstance == null)
            ourInstance = new TextSizeStorage();
        return ourInstance;
    }

    private TextSizeStorage() {

    }

    private Context getContext() {
        return MynetHaberApp.getMynetApp();
    }

    public int getUserTextSize() {
        SharedPreferences prefs = getContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        // 100 is returned until setUserTextSize stores a value; neither method limits the range.
        return prefs.getInt(TEXT_SIZE, 100);
    }


    public void setUserTextSize(int textSize) {
        SharedPreferences.Editor editor = getContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit();
        editor.putInt(TEXT_SIZE, textSize);
        editor.apply();
    }


}

/*
 * Keeps the selected weather city and the latest per-city weather map, translating between display
 * names and ids through two parallel string arrays from resources. The city id is cached in memory
 * and stored in the "PREFS_NAME" preferences file that TextSizeStorage also uses. The weather map
 * lives only in memory, so lookups return null until setWeatherConditions supplies it.
 */
package com.lorneto.android.mynetapp.datastorage;

import android.content.Context;
import android.content.SharedPreferences;

import com.lorneto.android.mynetapp.MynetHaberApp;
import com.lorneto.android.mynetapp.R;
import com.lorneto.android.mynetapp.httpconnections.entities.CityEntity;
import com.lorneto.android.mynetapp.tools.LogUtil;

import java.util.HashMap;

public class WeatherDataStorage {

    private static WeatherDataStorage ourInstance;

    private String PREFS_NAME = "PREFS_NAME";

    private String[] cityNames;
    private String[] cityValues;

    public HashMap<String, CityEntity.CityBean> weatherConditions;

    private String currentCityId;

    public static WeatherDataStorage getInstance() {
        if (ourInstance == null)
            ourInstance = new WeatherDataStorage();
        return ourInstance;
    }

    /**
     * Runs on the first getInstance call, so the app object must exist by then; city_names[i] and
     * city_values[i] describe the same city, and both lookups rely on that order.
     */
    private WeatherDataStorage() {
        Context context = getContext();
        cityNames = context.getResources().getStringArray(R.array.city_names);
        cityValues = context.getResources().getStringArray(R.array.city_values);
    }

    private Context getContext() {
        return MynetHaberApp.getMynetApp();
    }

    public String getCurrentCityId() {
        // With an empty cache the stored id is read, else "istanbul"; the value read is not
        // cached, so the file is read each time until setCurrentCityId runs.
        if (currentCityId == null || currentCityId.isEmpty()) {
            SharedPreferences prefs = getContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
            return prefs.getString("currentCityId", "istanbul");
        }
        return currentCityId;
    }

    public void setCurrentCityId(String currentCityId) {
        this.currentCityId = currentCityId;
        SharedPreferences.Editor editor = getContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit();
        editor.putString("currentCityId", this.currentCityId);
        editor.apply();
    }


    public String getCurrentCity() {
        return getCityNameById(getCurrentCityId());
    }

    public void setCurrentCity(String cityName) {
        // A name missing from city_names is stored as "istanbul".
        setCurrentCityId(getCityIdByName(cityName));
    }

    public void setWeatherConditions(HashMap<String, CityEntity.CityBean> wConditions) {
        weatherConditions = wConditions;
    }


    public CityEntity.CityBean getCurrentWeatherCondition() {
        return getWeatherCondition(getCurrentCityId());
    }


    public CityEntity.CityBean getWeatherCondition(String cityId) {
        LogUtil.e("getWeatherCondition", cityId + " - " + (weatherConditions == null));

        // Returns null both when no map is set and when the map has no entry for the id.
        if (weatherConditions == null || weatherConditions.isEmpty()) return null;
        return weatherConditions.get(cityId);
    }

    private String getCityIdByName(String cityName) {
        for (int i = 0; i < cityNames.length; i++) {
            if (cityNames[i].equals(cityName)) {
                return cityValues[i];
            }
        }
        return "istanbul";
    }

    private String getCityNameById(String cityId) {
        for (int i = 0; i < cityValues.length; i++) {
            if (cityValues[i].equals(cityId)) {
                return cityNames[i];
            }
        }
        // A stored id missing from city_values shows as "İstanbul".
        return "İstanbul";
    }
}

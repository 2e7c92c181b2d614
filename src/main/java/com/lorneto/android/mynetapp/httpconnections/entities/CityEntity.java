/*
 * Turns a weather script response into a map of city forecasts keyed by alias. convertData strips
 * a script prefix and parses the rest leniently with Gson into a WeatherEntity. It then makes two
 * passes: first it builds a CityBean for each entry in the cities object, then it fills each
 * city's conditions from that city's data array. Each day's code is looked up in the shared
 * conditions object through getCondition. getData and getCondition re-parse single JSON subtrees
 * into typed objects.
 */
package com.lorneto.android.mynetapp.httpconnections.entities;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.stream.JsonReader;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CityEntity {

    public ArrayList<CityBean> cities;

    public static HashMap<String, CityBean> convertData(Context context, String jsonString) {

        // Removes the "var hd =" prefix so that what remains can be read as JSON. Lenient mode on
        // the reader below relaxes strict JSON syntax rules.
        jsonString = jsonString.replaceAll("var hd =", "").trim();
        JsonReader jsonReader = new JsonReader(new StringReader(jsonString));
        jsonReader.setLenient(true);
        WeatherEntity weatherResponse = new Gson().fromJson(jsonReader, WeatherEntity.class);
        WeatherEntity.Data[] dataBeans;
        WeatherEntity.Conditions conditions;

        HashMap<String, CityBean> cityForecasts = new HashMap<>(); //All city forecasts keyed by their alias.
        // Keys of this object are city ids, and each value holds the city's name and alias.
        JsonObject cities = weatherResponse.cities;

        ArrayList<CityBean> citiesList = new ArrayList<>();
        if (cities != null) {
            //Add cities.
            List<String> cityIds = new ArrayList<>();
            // The keys are copied first, and each one is then looked up again below.
            for (Map.Entry<String, JsonElement> entry : cities.entrySet()) {
                cityIds.add(entry.getKey());
            }
            for (int i = 0; i < cityIds.size(); i++) {
                String cityId = cityIds.get(i);
                // This cast requires every city value to be a JSON object.
                JsonObject cityEntity = (JsonObject) cities.get(cityId);
                // Skips entries whose value is missing or whose id is empty.
                if (cityEntity != null && (cityId != null && !cityId.isEmpty())) {
                    JsonElement cityName = cityEntity.get("name");
                    JsonElement cityAlias = cityEntity.get("alias");
                    CityBean city = new CityBean();
                    city.id = cityId;
                    // The name and alias stay null when their keys are absent.
                    city.name = cityName == null ? null : cityName.getAsString();
                    city.alias = cityAlias == null ? null : cityAlias.getAsString();
                    citiesList.add(city);
                }
            }
        }

        // Second pass: builds each city's forecast from the data entry stored under its id.
        for (CityBean city : citiesList) {
            // conditions is set before the null check, so a city with no data keeps an empty list.
            // That city is then skipped and never added to the map.
            city.conditions = new ArrayList<>();
            dataBeans = getData(weatherResponse, city.id);
            if (dataBeans == null) {
                continue;
            }
            for (WeatherEntity.Data dataBean : dataBeans) {
                // Each day's "we" code is looked up in the conditions table, and days whose code
                // has no object entry are dropped.
                conditions = getCondition(weatherResponse, dataBean.we);
                if (conditions != null) {
                    CityBean.ConditionBean conditionBean = new CityBean.ConditionBean();
                    conditionBean.data_date = dataBean.dt;
                    conditionBean.day_weather = dataBean.we;
                    conditionBean.day_max = dataBean.ma;
                    conditionBean.day_min = dataBean.mi;
                    conditionBean.dayShort = dataBean.da;
                    conditionBean.iconTitle = conditions.iconTitle;
                    conditionBean.iconCode = conditions.iconCode;
                    conditionBean.iconUrl = conditions.iconUrl;
                    conditionBean.iconHaberUrl = conditions.iconHaberUrl;
                    city.conditions.add(conditionBean);
                }
            }
            // The map is keyed by alias, so if two cities share an alias only the later one in the
            // list remains. A null alias is accepted as a HashMap key.
            cityForecasts.put(city.alias, city);
        }

        return cityForecasts;

    }

    /**
     * Looks up conditionCode in the shared conditions object and maps the entry to Conditions only
     * when it is a JSON object; otherwise it returns null. weather.conditions must be non-null.
     */
    private static WeatherEntity.Conditions getCondition(WeatherEntity weather, String conditionCode) {
        JsonElement conditions = weather.conditions.get(conditionCode);
        if (conditions != null && conditions instanceof JsonObject) {
            JsonObject conditionsJson = ((JsonObject) conditions);
            Gson gson = new Gson();
            return gson.fromJson(conditionsJson, WeatherEntity.Conditions.class);
        }
        return null;
    }

    /**
     * Called with a city id, this returns that city's daily entries parsed from a JSON array. It
     * returns null when the entry is absent or is not an array; weather.data must be non-null.
     */
    private static WeatherEntity.Data[] getData(WeatherEntity weather, String conditionCode) {
        JsonElement data = weather.data.get(conditionCode);
        if (data != null && data instanceof JsonArray) {
            JsonArray dataArray = (JsonArray) data;
            Gson gson = new Gson();
            return gson.fromJson(dataArray, WeatherEntity.Data[].class);
        }
        return null;
    }

    /**
     * One city with its id, name and alias, plus its parsed day-by-day conditions.
     */
    public static class CityBean {
        public String name;
        public String id;
        public String alias;

        public ArrayList<ConditionBean> conditions;

        /**
         * One day's forecast: the day fields come from the data entry and the icon fields from the
         * matching condition.
         */
        public static class ConditionBean {

            public String data_date;
            public String day_weather;
            public String day_max;
            public String day_min;
            public String dayShort;
            public String iconTitle;
            public String iconCode;
            public String iconUrl;
            public String iconHaberUrl;

        }

    }

}

/*
 * Keeps four sections of a weather response as raw Gson JsonObject trees. No field of this class
 * uses the nested Data, Cities and Conditions classes, so turning a section into one of them needs
 * a separate step, such as Gson.fromJson on that JsonObject.
 */
package com.lorneto.android.mynetapp.httpconnections.entities;

import com.google.gson.JsonObject;

public class WeatherEntity {

    public JsonObject data;
    public JsonObject cities;
    public JsonObject days;
    public JsonObject conditions;

    public static class Data {
        public String we;
        public String ma;
        public String mi;
        public String da;
        public String dt;
    }

    public static class Cities {
        public String name;
        public String alias;
    }

    public static class Conditions {
        public String iconUrl;
        public String iconHaberUrl;
        public String iconTitle;
        public String iconCode;
    }

}

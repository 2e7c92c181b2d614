/*
 * Holds the forecast for one location: hourly and daily lists, the current conditions, and the
 * location they belong to. Every class here is Serializable, so a complete forecast can be written
 * and restored as one object graph, nested lists included.
 */
package com.lorneto.android.mynetapp.httpconnections.entities;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;

public class WeatherDetailEntity implements Serializable {

    public Weather weather;
    public Location location;

    public static class Weather implements Serializable {
        public ArrayList<Hourly> hourly;
        public ArrayList<Daily> daily;
        /**
         * The current conditions reuse the Daily shape, not Hourly.
         */
        public Daily current;
    }

    public static class Daily implements Serializable {
        public int temp;
        public int temp_min;
        public int temp_max;
        public double pressure;
        public double humidity;
        public double probability_of_rain;
        public int feels_like;
        public double wind_speed;
        public int wind_deg;
        public double cloud;
        public double visibility;
        public int weather_id;
        public String weather;
        public String weather_description;
        public String wind_direction;
        public String icon;
        public String text;
        public Date date;
        public String day;

        public String iconUrl;
    }

    /**
     * Has the same fields as Daily, except that pressure, humidity and cloud are int here but
     * double in Daily, so moving a Daily value into Hourly needs a cast that drops the fraction.
     */
    public static class Hourly implements Serializable {
        public int temp;
        public int temp_min;
        public int temp_max;
        public int pressure;
        public int humidity;
        public double probability_of_rain;
        public int feels_like;
        public double wind_speed;
        public int wind_deg;
        public int cloud;
        public double visibility;
        public int weather_id;
        public String weather;
        public String weather_description;
        public String wind_direction;
        public String icon;
        public String text;
        public Date date;
        public String day;

        public String iconUrl;
    }

    /**
     * Has the same fields as WeatherCityResponseEntity.WeatherCityEntity but is a separate type,
     * so neither can be assigned to the other.
     */
    public static class Location implements Serializable {
        public int id;
        public String city;
        public String city_slug;
        public String admin_name;
        public String admin_slug;
        public String capital;
        public String iso2;
        public double lat;
        public double lng;
    }

}

/*
 * Holds a list of cities, each with slug forms of its city and admin names and a latitude and
 * longitude pair. Its fields match WeatherDetailEntity.Location one for one.
 */
package com.lorneto.android.mynetapp.httpconnections.entities;

import java.io.Serializable;
import java.util.List;

public class WeatherCityResponseEntity implements Serializable {

    public List<WeatherCityEntity> data;

    public static class WeatherCityEntity implements Serializable {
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

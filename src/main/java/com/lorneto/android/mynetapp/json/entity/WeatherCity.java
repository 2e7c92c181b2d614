package com.lorneto.android.mynetapp.json.entity;

/**
 * A city entry of the legacy weather feed; the app reads none of its values.
 */
public class WeatherCity {

}

/*
 * Groups a day's summary, its location and the hourly entries into one Serializable header item
 * for the weather today screen.
 */
package com.lorneto.android.mynetapp.modules.models;

import com.lorneto.android.mynetapp.httpconnections.entities.WeatherDetailEntity;
import com.lorneto.android.mynetapp.modules.BaseModel;
import com.lorneto.android.mynetapp.modules.ModuleType;

import java.io.Serializable;
import java.util.ArrayList;

public class WeatherTodayModel extends BaseModel implements Serializable {

    public ArrayList<WeatherDetailEntity.Hourly> hourly;
	public WeatherDetailEntity.Daily current;
	public WeatherDetailEntity.Location location;

    /**
     * The daily argument is stored as current. The parameter order differs from the field order,
     * so callers pass daily, then location, then hourly.
     */
    public WeatherTodayModel(WeatherDetailEntity.Daily daily, WeatherDetailEntity.Location location,ArrayList<WeatherDetailEntity.Hourly> hourly) {
        this.current = daily;
        this.location = location;
        this.hourly = hourly;
    }

    @Override
    public ModuleType getModulType() {
        return ModuleType.WEATHER_TODAY_HEADER_ITEM;
    }
}

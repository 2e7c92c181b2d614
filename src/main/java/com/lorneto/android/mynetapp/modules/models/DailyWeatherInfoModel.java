/*
 * Holds one day's weather entry as a list row with an expand/collapse flag that starts collapsed.
 * switchCollapsedState flips the flag on each call, and setCollapsed sets it directly.
 */
package com.lorneto.android.mynetapp.modules.models;

import com.lorneto.android.mynetapp.httpconnections.entities.WeatherDetailEntity;
import com.lorneto.android.mynetapp.modules.BaseModel;
import com.lorneto.android.mynetapp.modules.ModuleType;

public class DailyWeatherInfoModel extends BaseModel 
{
    public WeatherDetailEntity.Daily daily;
    public boolean collapsed = true;

    /**
     * Leaves daily null until the public field is assigned.
     */
    public DailyWeatherInfoModel() {}
    
    public DailyWeatherInfoModel( WeatherDetailEntity.Daily daily )
    {
        this.daily = daily;
    }
    
    public void setCollapsed( boolean collapsed )
    {
        this.collapsed = collapsed;
    }
    
    /**
     * Two calls in a row bring the flag back to its starting value.
     */
    public void switchCollapsedState()
    {
        collapsed = !collapsed;
    }
    
    public boolean isCollapsed()
    {
        return collapsed;
    }

    @Override
    public ModuleType getModulType( ) 
    {
        return ModuleType.WEATHER_DAILY_INFO_ITEM;
    }
}

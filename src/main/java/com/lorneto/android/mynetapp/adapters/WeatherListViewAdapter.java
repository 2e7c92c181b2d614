/*
 * Fills weather_row rows from a list whose elements are WeatherComplexData. Each row shows the
 * entry's getDa and getDt values, and its getMa and getMi values with a °C suffix. It also shows a
 * condition that DataBank looks up by the entry's getWe code, with that condition's title and an
 * icon loaded through MynetImageLoader.
 */
package com.lorneto.android.mynetapp.adapters;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorneto.android.mynetapp.R;
import com.lorneto.android.mynetapp.datamanage.DataBank;
import com.lorneto.android.mynetapp.json.entity.WeatherComplexData;
import com.lorneto.android.mynetapp.json.entity.WeatherCondition;
import com.lorneto.android.mynetapp.utility.MynetImageLoader;

import java.util.List;

/**
 * The daily forecast of a city, one row per day: day, date, the condition's icon and title, and the
 * highest and lowest temperature.
 */
public class WeatherListViewAdapter extends BaseAdapter {

    /**
     * The list is typed List<?>, so getView casts each element to WeatherComplexData. An element
     * of any other type throws ClassCastException there.
     */
    private List<?> weatherList;
    private LayoutInflater inflater;
    private Activity activity;
    private MynetImageLoader loader;

    public WeatherListViewAdapter(Activity activity, List<?> weatherList) {
        this.activity = activity;
        this.weatherList = weatherList;
        this.loader = new MynetImageLoader(activity);
        inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return weatherList == null ? 0 : weatherList.size();
    }

    @Override
    public Object getItem(int position) {
        return weatherList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so the id does not identify the day.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is refilled in full: every text, plus the icon or its absence. Nothing
        // from the day it showed before stays on screen.
        View vi = convertView == null ? inflater.inflate(R.layout.weather_row, parent, false) : convertView;
        WeatherComplexData data = (WeatherComplexData) weatherList.get(position);
        ((TextView) vi.findViewById(R.id.tvWeatherRowDay)).setText(data.getDa());
        ((TextView) vi.findViewById(R.id.tvWeatherRowDate)).setText(data.getDt());
        ((TextView) vi.findViewById(R.id.tvWeatherRowMax)).setText(data.getMa() + "°C");
        ((TextView) vi.findViewById(R.id.tvWeatherRowMin)).setText(data.getMi() + "°C");
        WeatherCondition condition = DataBank.getInstance().getWeatherCondition(data.getWe());
        TextView title = vi.findViewById(R.id.tvWeatherRowCondition);
        ImageView icon = vi.findViewById(R.id.ivWeatherRowIcon);
        // When DataBank has no condition for the code, the title is emptied and the drawable
        // removed. This keeps a recycled row from showing a stale condition.
        if (condition != null) {
            title.setText(condition.getIconTitle());
            // The icon view is tagged with the URL it should show before the load begins.
            icon.setTag(condition.getIconUrl());
            loader.loadImageFromUrl(condition.getIconUrl(), activity, icon);
        } else {
            title.setText("");
            icon.setImageDrawable(null);
        }
        return vi;
    }
}

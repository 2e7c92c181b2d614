/*
 * Binds the header row of the weather screen: the chosen location, current conditions, a detail
 * grid, an hourly strip and an animated weather icon. The constructor looks up views and wires the
 * city chooser once, since that click does not depend on data. setDataOnView casts the entry at
 * the position to WeatherTodayModel and reads its location, current and hourly parts. After
 * binding, it posts a short delayed scroll so the hourly strip starts a little way in. The wind
 * cell of the grid opens the wind detail bottom sheet for the current conditions.
 */
package com.lorneto.android.mynetapp.modules.holders;

import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.gridlayout.widget.GridLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.lorneto.android.mynetapp.R;
import com.lorneto.android.mynetapp.customviews.WeatherInfoItemView;
import com.lorneto.android.mynetapp.foryou.weather.WeatherCityChooserBottomSheet;
import com.lorneto.android.mynetapp.foryou.weather.WeatherHourlyAdapter;
import com.lorneto.android.mynetapp.foryou.weather.WeatherWindDirectionDetailBottomSheet;
import com.lorneto.android.mynetapp.modules.BaseModel;
import com.lorneto.android.mynetapp.modules.models.WeatherTodayModel;
import com.lorneto.android.mynetapp.tools.DeviceUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class WeatherTodayHeaderHolder extends GenericViewHolder {
    TextView cityChooser;
    TextView currentDegree;
    TextView weatherStatus;
    TextView feelDegree;
    TextView dateToday;
    RecyclerView hourlyWeatherRecyclerView;
    GridLayout todayWeatherDetailGrid;
    LottieAnimationView lottieCurrentWeather;


    public WeatherTodayHeaderHolder(final View itemView) {
        super(itemView);
        cityChooser = itemView.findViewById(R.id.txt_weather_city_chooser);
        dateToday = itemView.findViewById(R.id.txt_weather_date_today);
        currentDegree = itemView.findViewById(R.id.txt_current_weather_degree);
        lottieCurrentWeather = itemView.findViewById(R.id.lottie_current_weather);
        weatherStatus = itemView.findViewById(R.id.txt_weather_status);
        feelDegree = itemView.findViewById(R.id.txt_feel_degree);
        hourlyWeatherRecyclerView = itemView.findViewById(R.id.rcy_current_day_hourly);
        // Like the daily row, this grid must hold at least ten WeatherInfoItemView children in the
        // fixed order filled in setDataOnView. Index 5 is the wind direction cell.
        todayWeatherDetailGrid = itemView.findViewById(R.id.grid_layout_current_weather);

        cityChooser.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A fresh chooser sheet is created on each tap. The item view's context must be an
                // AppCompatActivity for the support fragment manager cast to succeed.
                new WeatherCityChooserBottomSheet().show(((AppCompatActivity) itemView.getContext()).getSupportFragmentManager(), "search_dialog");
            }
        });
    }


    @Override
    public void setDataOnView(final ArrayList<BaseModel> moduleList, final int position) {
        final WeatherTodayModel model = (WeatherTodayModel) moduleList.get(position);
        // When the city slug equals the admin slug, ignoring case, only admin_name is shown;
        // otherwise "city, admin_name". This keeps the same name from appearing twice.
        if (model.location.city_slug.equalsIgnoreCase(model.location.admin_slug)){
            cityChooser.setText(model.location.admin_name);
        }
        else {
            cityChooser.setText(model.location.city +", " + model.location.admin_name);
        }

        currentDegree.setText(model.current.temp + "\u00B0");
        weatherStatus.setText(model.current.weather_description );
        // The feels-like line is a fixed label followed by the value and a degree sign. The same
        // value also goes into grid cell 2.
        feelDegree.setText("Hissedilen " + model.current.feels_like + "\u00B0");

        ((WeatherInfoItemView) todayWeatherDetailGrid.getChildAt(0)).setDescText(model.current.temp_max + "\u00B0");
        ((WeatherInfoItemView) todayWeatherDetailGrid.getChildAt(1)).setDescText(model.current.temp_min + "\u00B0");
        ((WeatherInfoItemView) todayWeatherDetailGrid.getChildAt(2)).setDescText(model.current.feels_like + "\u00B0");
        ((WeatherInfoItemView) todayWeatherDetailGrid.getChildAt(3)).setDescText("%" + model.current.cloud);
        ((WeatherInfoItemView) todayWeatherDetailGrid.getChildAt(4)).setDescText(model.current.wind_speed + "km/s");
        ((WeatherInfoItemView) todayWeatherDetailGrid.getChildAt(5)).setDescText(model.current.wind_direction);
        ((WeatherInfoItemView) todayWeatherDetailGrid.getChildAt(5)).setDescriptionImageEnd(R.drawable.ic_info);
        ((WeatherInfoItemView) todayWeatherDetailGrid.getChildAt(5)).icon.setRotation(180 + Float.parseFloat(WeatherWindDirectionDetailBottomSheet.getWindDetailsFromWindDirection(model.current.wind_direction).getThird().toString()));
        ((WeatherInfoItemView) todayWeatherDetailGrid.getChildAt(6)).setDescText(model.current.visibility + "km");
        ((WeatherInfoItemView) todayWeatherDetailGrid.getChildAt(7)).setDescText(model.current.pressure + "mBar");
        ((WeatherInfoItemView) todayWeatherDetailGrid.getChildAt(8)).setDescText("%" + model.current.probability_of_rain);
        ((WeatherInfoItemView) todayWeatherDetailGrid.getChildAt(9)).setDescText("%" + model.current.humidity);

        // The wind icon in cell 5 was rotated above by 180 plus the parsed third value of the wind
        // details, the same rule the daily row uses. A tap shows the sheet built from
        // model.current.
        todayWeatherDetailGrid.getChildAt(5).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WeatherWindDirectionDetailBottomSheet.newInstance(model.current).show(((AppCompatActivity) itemView.getContext()).getSupportFragmentManager(), "wind_detail_dialog");
            }
        });

        Calendar calendar = Calendar.getInstance();
        // Day, month and weekday come from model.current.date, formatted with Turkish locale
        // names.
        calendar.setTime(model.current.date);
        String day = calendar.get(Calendar.DATE) + "";
        String month = calendar.getDisplayName(Calendar.MONTH, Calendar.LONG, new Locale("tr", "TR")) + "";
        String dayName = calendar.getDisplayName(Calendar.DAY_OF_WEEK, Calendar.SHORT, new Locale("tr", "TR")) + "";
        // The clock part is the device's current time, from new Date(), in HH:mm. It is not taken
        // from the model, so the date and time can come from different moments.
        String time = new SimpleDateFormat("HH:mm", new Locale("tr", "TR")).format(new Date());
        dateToday.setText(day + " " + month + ", " + dayName + " " + time);

        // A new WeatherHourlyAdapter is built from model.hourly on every bind, replacing the
        // previous one.
        hourlyWeatherRecyclerView.setAdapter(new WeatherHourlyAdapter(model.hourly));

        try {
            // Loads an animation named after the icon code plus ".json". If setAnimation throws
            // for any reason, the catch falls back to loading iconUrl with Glide into the same
            // view.
            lottieCurrentWeather.setAnimation(model.current.icon + ".json");
        }
        catch (Exception e){
            Glide.with(itemView.getContext()).load(model.current.iconUrl).into(lottieCurrentWeather);
        }
        // The Handler is created on the binding thread's looper. After 50 ms it scrolls the hourly
        // list horizontally by twice 98 dp, converted to pixels. The scroll is relative, so it
        // adds to wherever the list already is.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                hourlyWeatherRecyclerView.scrollBy((int) (DeviceUtils.dpToPx(98) * 2),0);
            }
        },50);
    }



}

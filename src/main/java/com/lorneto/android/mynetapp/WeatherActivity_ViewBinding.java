/*
 * Connects WeatherActivity's annotated fields to views in a root view and sends the back icon's
 * clicks to onClickBack. It also reads the primary colour into the activity. The constructors do
 * all lookups at once, and each lookup is required, so a missing view or a wrong view type throws
 * during binding. The four slot lists are built in id order, which keeps index i of every list on
 * the same forecast day. unbind clears the view references and the click listener, and it may be
 * called only once.
 */
package com.lorneto.android.mynetapp;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorneto.android.mynetapp.customviews.MyTextView;

public class WeatherActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private WeatherActivity target;

  /**
   * Held separately so unbind can remove the click listener after the activity's own field has
   * been cleared.
   */
  private View ivBackWeatherView;

  /**
   * Uses the window's decor view as the root, so it must run after setContentView or the lookups
   * fail.
   */
  public WeatherActivity_ViewBinding(WeatherActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WeatherActivity_ViewBinding(final WeatherActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field and the method so that a missing view produces a
    // clear error.
    view = Utils.findRequiredView(source, R.id.iv_back_weather, "field 'ivBackWeather' and method 'onClickBack'");
    target.ivBackWeather = Utils.castView(view, R.id.iv_back_weather, "field 'ivBackWeather'", ImageView.class);
    ivBackWeatherView = view;
    // The debouncing listener drops rapid repeat clicks, so one burst of taps triggers onClickBack
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack();
      }
    });
    target.ivBackroundWeather = Utils.findRequiredViewAsType(source, R.id.iv_backround_weather, "field 'ivBackroundWeather'", ImageView.class);
    target.ivWeatherConditionsIcon = Utils.findRequiredViewAsType(source, R.id.iv_weather_conditions_icon, "field 'ivWeatherConditionsIcon'", ImageView.class);
    target.tvWeatherConditionsText = Utils.findRequiredViewAsType(source, R.id.tv_weather_conditions_text, "field 'tvWeatherConditionsText'", MyTextView.class);
    target.tvWeatherConditions = Utils.findRequiredViewAsType(source, R.id.tv_weather_conditions, "field 'tvWeatherConditions'", MyTextView.class);
    target.tvCityNameWeather = Utils.findRequiredViewAsType(source, R.id.tv_city_name_weather, "field 'tvCityNameWeather'", MyTextView.class);
    target.spCitiesWeather = Utils.findRequiredViewAsType(source, R.id.sp_cities_weather, "field 'spCitiesWeather'", Spinner.class);
    target.toolbarWeather = Utils.findRequiredViewAsType(source, R.id.toolbar_weather, "field 'toolbarWeather'", Toolbar.class);
    target.linearLayoutContainer = Utils.findRequiredViewAsType(source, R.id.ll_weather_container, "field 'linearLayoutContainer'", LinearLayout.class);
    target.tv_weather_title = Utils.findRequiredViewAsType(source, R.id.tv_weather_title, "field 'tv_weather_title'", TextView.class);
    // listFilteringNull drops null entries, but each lookup here is required and never null. Each
    // list therefore has five views in id order, matching the slot loops in loadData.
    target.dayNameList = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.tv_day_name, "field 'dayNameList'", MyTextView.class),
        Utils.findRequiredViewAsType(source, R.id.tv_day_name2, "field 'dayNameList'", MyTextView.class),
        Utils.findRequiredViewAsType(source, R.id.tv_day_name3, "field 'dayNameList'", MyTextView.class),
        Utils.findRequiredViewAsType(source, R.id.tv_day_name4, "field 'dayNameList'", MyTextView.class),
        Utils.findRequiredViewAsType(source, R.id.tv_day_name5, "field 'dayNameList'", MyTextView.class)
        );
    target.maxDegreeList = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.tv_max_degree, "field 'maxDegreeList'", MyTextView.class),
        Utils.findRequiredViewAsType(source, R.id.tv_max_degree2, "field 'maxDegreeList'", MyTextView.class),
        Utils.findRequiredViewAsType(source, R.id.tv_max_degree3, "field 'maxDegreeList'", MyTextView.class),
        Utils.findRequiredViewAsType(source, R.id.tv_max_degree4, "field 'maxDegreeList'", MyTextView.class),
        Utils.findRequiredViewAsType(source, R.id.tv_max_degree5, "field 'maxDegreeList'", MyTextView.class)
        );
    target.minDegreeList = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.tv_min_degree, "field 'minDegreeList'", MyTextView.class),
        Utils.findRequiredViewAsType(source, R.id.tv_min_degree2, "field 'minDegreeList'", MyTextView.class),
        Utils.findRequiredViewAsType(source, R.id.tv_min_degree3, "field 'minDegreeList'", MyTextView.class),
        Utils.findRequiredViewAsType(source, R.id.tv_min_degree4, "field 'minDegreeList'", MyTextView.class),
        Utils.findRequiredViewAsType(source, R.id.tv_min_degree5, "field 'minDegreeList'", MyTextView.class)
        );
    target.weatherIconList = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.iv_weather_icon, "field 'weatherIconList'", ImageView.class),
        Utils.findRequiredViewAsType(source, R.id.iv_weather_icon2, "field 'weatherIconList'", ImageView.class),
        Utils.findRequiredViewAsType(source, R.id.iv_weather_icon3, "field 'weatherIconList'", ImageView.class),
        Utils.findRequiredViewAsType(source, R.id.iv_weather_icon4, "field 'weatherIconList'", ImageView.class),
        Utils.findRequiredViewAsType(source, R.id.iv_weather_icon5, "field 'weatherIconList'", ImageView.class)
        );
    // The colour is resolved through the root view's context. As a primitive field it is not reset
    // in unbind.
    target.toolbarBackgroundColor = ContextCompat.getColor(source.getContext(), R.color.colorPrimary);
  }

  @Override
  public void unbind() {
    WeatherActivity target = this.target;
    // Clearing the target before the fields means a second call throws instead of touching views
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBackWeather = null;
    target.ivBackroundWeather = null;
    target.ivWeatherConditionsIcon = null;
    target.tvWeatherConditionsText = null;
    target.tvWeatherConditions = null;
    target.tvCityNameWeather = null;
    target.spCitiesWeather = null;
    target.toolbarWeather = null;
    target.linearLayoutContainer = null;
    target.tv_weather_title = null;
    target.dayNameList = null;
    target.maxDegreeList = null;
    target.minDegreeList = null;
    target.weatherIconList = null;

    // Removing the listener stops the view from keeping the activity reachable through the click
    // callback.
    ivBackWeatherView.setOnClickListener(null);
    ivBackWeatherView = null;
  }
}

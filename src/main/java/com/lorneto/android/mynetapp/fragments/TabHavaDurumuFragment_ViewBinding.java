/*
 * Connects TabHavaDurumuFragment's annotated fields, its menu click handler and its toolbar color
 * to the inflated weather layout, and undoes that in unbind. The constructor resolves every view
 * by id into its field and reads colorPrimary into an int field. It also installs one click
 * listener on the menu icon that calls target.onClick. The menu view is kept in a field so unbind
 * can detach that listener after clearing the fragment's references, and unbind works once per
 * binding.
 */
package com.lorneto.android.mynetapp.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.Spinner;

import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorneto.android.mynetapp.R;
import com.lorneto.android.mynetapp.customviews.MyTextView;
import com.lorneto.android.mynetapp.customviews.MyToolbar;

public class TabHavaDurumuFragment_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, and that null marks the binding as already cleared.
   */
  private TabHavaDurumuFragment target;

  /**
   * Holds the menu icon view so unbind can remove its click listener after the fragment's own
   * field has been nulled.
   */
  private View view7f0a03c3;

  /**
   * target is final so the anonymous click listener can capture it. Each required lookup throws
   * with the quoted description if the id is missing or the view has another type.
   */
  public TabHavaDurumuFragment_ViewBinding(final TabHavaDurumuFragment target, View source) {
    this.target = target;

    View view;
    target.ivBackroundWeather = Utils.findRequiredViewAsType(source, R.id.iv_backround_weather, "field 'ivBackroundWeather'", ImageView.class);
    target.ivWeatherConditionsIcon = Utils.findRequiredViewAsType(source, R.id.iv_weather_conditions_icon, "field 'ivWeatherConditionsIcon'", ImageView.class);
    target.tvWeatherConditionsText = Utils.findRequiredViewAsType(source, R.id.tv_weather_conditions_text, "field 'tvWeatherConditionsText'", MyTextView.class);
    target.tvWeatherConditions = Utils.findRequiredViewAsType(source, R.id.tv_weather_conditions, "field 'tvWeatherConditions'", MyTextView.class);
    target.tvCityNameWeather = Utils.findRequiredViewAsType(source, R.id.tv_city_name_weather, "field 'tvCityNameWeather'", MyTextView.class);
    target.spCitiesWeather = Utils.findRequiredViewAsType(source, R.id.sp_cities_weather, "field 'spCitiesWeather'", Spinner.class);
    target.tvDayName1 = Utils.findRequiredViewAsType(source, R.id.tv_day_name, "field 'tvDayName1'", MyTextView.class);
    target.tvMaxDegree1 = Utils.findRequiredViewAsType(source, R.id.tv_max_degree, "field 'tvMaxDegree1'", MyTextView.class);
    target.tvMinDegree1 = Utils.findRequiredViewAsType(source, R.id.tv_min_degree, "field 'tvMinDegree1'", MyTextView.class);
    target.ivWeatherIcon1 = Utils.findRequiredViewAsType(source, R.id.iv_weather_icon, "field 'ivWeatherIcon1'", ImageView.class);
    target.tvDayName2 = Utils.findRequiredViewAsType(source, R.id.tv_day_name2, "field 'tvDayName2'", MyTextView.class);
    target.tvMaxDegree2 = Utils.findRequiredViewAsType(source, R.id.tv_max_degree2, "field 'tvMaxDegree2'", MyTextView.class);
    target.tvMinDegree2 = Utils.findRequiredViewAsType(source, R.id.tv_min_degree2, "field 'tvMinDegree2'", MyTextView.class);
    target.ivWeatherIcon2 = Utils.findRequiredViewAsType(source, R.id.iv_weather_icon2, "field 'ivWeatherIcon2'", ImageView.class);
    target.tvDayName3 = Utils.findRequiredViewAsType(source, R.id.tv_day_name3, "field 'tvDayName3'", MyTextView.class);
    target.tvMaxDegree3 = Utils.findRequiredViewAsType(source, R.id.tv_max_degree3, "field 'tvMaxDegree3'", MyTextView.class);
    target.tvMinDegree3 = Utils.findRequiredViewAsType(source, R.id.tv_min_degree3, "field 'tvMinDegree3'", MyTextView.class);
    target.ivWeatherIcon3 = Utils.findRequiredViewAsType(source, R.id.iv_weather_icon3, "field 'ivWeatherIcon3'", ImageView.class);
    target.tvDayName4 = Utils.findRequiredViewAsType(source, R.id.tv_day_name4, "field 'tvDayName4'", MyTextView.class);
    target.tvMaxDegree4 = Utils.findRequiredViewAsType(source, R.id.tv_max_degree4, "field 'tvMaxDegree4'", MyTextView.class);
    target.tvMinDegree4 = Utils.findRequiredViewAsType(source, R.id.tv_min_degree4, "field 'tvMinDegree4'", MyTextView.class);
    target.ivWeatherIcon4 = Utils.findRequiredViewAsType(source, R.id.iv_weather_icon4, "field 'ivWeatherIcon4'", ImageView.class);
    target.tvDayName5 = Utils.findRequiredViewAsType(source, R.id.tv_day_name5, "field 'tvDayName5'", MyTextView.class);
    target.tvMaxDegree5 = Utils.findRequiredViewAsType(source, R.id.tv_max_degree5, "field 'tvMaxDegree5'", MyTextView.class);
    target.tvMinDegree5 = Utils.findRequiredViewAsType(source, R.id.tv_min_degree5, "field 'tvMinDegree5'", MyTextView.class);
    target.ivWeatherIcon5 = Utils.findRequiredViewAsType(source, R.id.iv_weather_icon5, "field 'ivWeatherIcon5'", ImageView.class);
    // Found as a plain View first because the same instance both fills the ImageView field and
    // receives the click listener.
    view = Utils.findRequiredView(source, R.id.iv_havadurumu_menu, "field 'ivHavadurumuMenu' and method 'onClick'");
    target.ivHavadurumuMenu = Utils.castView(view, R.id.iv_havadurumu_menu, "field 'ivHavadurumuMenu'", ImageView.class);
    view7f0a03c3 = view;
    // DebouncingOnClickListener ignores clicks arriving in quick succession before forwarding to
    // doClick, so a fast double tap does not toggle the drawer twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick();
      }
    });
    target.toolbarHavadurumu = Utils.findRequiredViewAsType(source, R.id.toolbar_havadurumu, "field 'toolbarHavadurumu'", MyToolbar.class);
    // Resolved through the source view's context; the fragment applies it to the toolbar in
    // onCreateView.
    target.toolbarBackgroundColor = ContextCompat.getColor(source.getContext(), R.color.colorPrimary);
  }

  @Override
  public void unbind() {
    TabHavaDurumuFragment target = this.target;
    // Nulling this.target right after this check means a second unbind call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // These are the same view fields the constructor assigned; the color field is a plain int and
    // is left as it is.
    target.ivBackroundWeather = null;
    target.ivWeatherConditionsIcon = null;
    target.tvWeatherConditionsText = null;
    target.tvWeatherConditions = null;
    target.tvCityNameWeather = null;
    target.spCitiesWeather = null;
    target.tvDayName1 = null;
    target.tvMaxDegree1 = null;
    target.tvMinDegree1 = null;
    target.ivWeatherIcon1 = null;
    target.tvDayName2 = null;
    target.tvMaxDegree2 = null;
    target.tvMinDegree2 = null;
    target.ivWeatherIcon2 = null;
    target.tvDayName3 = null;
    target.tvMaxDegree3 = null;
    target.tvMinDegree3 = null;
    target.ivWeatherIcon3 = null;
    target.tvDayName4 = null;
    target.tvMaxDegree4 = null;
    target.tvMinDegree4 = null;
    target.ivWeatherIcon4 = null;
    target.tvDayName5 = null;
    target.tvMaxDegree5 = null;
    target.tvMinDegree5 = null;
    target.ivWeatherIcon5 = null;
    target.ivHavadurumuMenu = null;
    target.toolbarHavadurumu = null;

    // Detaching the listener drops the anonymous class's reference to the fragment, which
    // otherwise keeps the fragment reachable from the view.
    view7f0a03c3.setOnClickListener(null);
    view7f0a03c3 = null;
  }
}

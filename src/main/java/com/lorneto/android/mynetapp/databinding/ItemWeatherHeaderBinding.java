/*
 * Binds the item_weather_header layout to typed fields for its card, grid, animation view, nested
 * host, hourly list and five MyTextView labels. inflate produces the view tree, optionally under a
 * parent, and delegates to bind. bind resolves all ten children by id in a fixed order and builds
 * the binding only when every one is present. Otherwise it throws a NullPointerException naming
 * the first id that failed, so the layout and this class must keep the same ids and view types.
 */
package com.lorneto.android.mynetapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.gridlayout.widget.GridLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.lorneto.android.mynetapp.R;
import com.lorneto.android.mynetapp.customviews.MyTextView;
import com.lorneto.android.mynetapp.customviews.NestedScrollableHost;

/**
 * Represents the XML item_weather_header view.
 */
public final class ItemWeatherHeaderBinding implements ViewBinding {

  /**
   * Root of the tree, returned by getRoot; unlike the children, it is not looked up but cast from
   * the view passed to bind.
   */
  private final ConstraintLayout rootView;

  public final CardView cvCard;

  public final GridLayout gridLayoutCurrentWeather;

  public final LottieAnimationView lottieCurrentWeather;

  public final NestedScrollableHost nestedScrollableHost;

  public final RecyclerView rcyCurrentDayHourly;

  public final MyTextView txtCurrentWeatherDegree;

  public final MyTextView txtFeelDegree;

  public final MyTextView txtWeatherCityChooser;

  public final MyTextView txtWeatherDateToday;

  public final MyTextView txtWeatherStatus;

  /**
   * Only bind calls this, after every lookup has succeeded, so none of the fields is null.
   */
  private ItemWeatherHeaderBinding(ConstraintLayout rootView, CardView cvCard,
      GridLayout gridLayoutCurrentWeather, LottieAnimationView lottieCurrentWeather,
      NestedScrollableHost nestedScrollableHost, RecyclerView rcyCurrentDayHourly,
      MyTextView txtCurrentWeatherDegree, MyTextView txtFeelDegree,
      MyTextView txtWeatherCityChooser, MyTextView txtWeatherDateToday,
      MyTextView txtWeatherStatus) {
    this.rootView = rootView;
    this.cvCard = cvCard;
    this.gridLayoutCurrentWeather = gridLayoutCurrentWeather;
    this.lottieCurrentWeather = lottieCurrentWeather;
    this.nestedScrollableHost = nestedScrollableHost;
    this.rcyCurrentDayHourly = rcyCurrentDayHourly;
    this.txtCurrentWeatherDegree = txtCurrentWeatherDegree;
    this.txtFeelDegree = txtFeelDegree;
    this.txtWeatherCityChooser = txtWeatherCityChooser;
    this.txtWeatherDateToday = txtWeatherDateToday;
    this.txtWeatherStatus = txtWeatherStatus;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Single-argument form for callers with no container: null parent and no attach.
   */
  public static ItemWeatherHeaderBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent is handled here with addView rather than by the inflater, so the root is
   * attached after inflation and before binding; parent must be non-null when the flag is true.
   */
  public static ItemWeatherHeaderBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_weather_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups go through ViewBindings.findChildViewById, which searches only views under rootView.
   * Each result takes the type of the local it is assigned to, so a view of another class in the
   * layout throws ClassCastException rather than breaking out.
   */
  public static ItemWeatherHeaderBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.cv_card;
      CardView cvCard = ViewBindings.findChildViewById(rootView, id);
      if (cvCard == null) {
        break missingId;
      }

      id = R.id.grid_layout_current_weather;
      GridLayout gridLayoutCurrentWeather = ViewBindings.findChildViewById(rootView, id);
      if (gridLayoutCurrentWeather == null) {
        break missingId;
      }

      id = R.id.lottie_current_weather;
      LottieAnimationView lottieCurrentWeather = ViewBindings.findChildViewById(rootView, id);
      if (lottieCurrentWeather == null) {
        break missingId;
      }

      id = R.id.nested_scrollable_host;
      NestedScrollableHost nestedScrollableHost = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollableHost == null) {
        break missingId;
      }

      // The hourly RecyclerView is only located here; the binding sets no adapter or layout
      // manager on it.
      id = R.id.rcy_current_day_hourly;
      RecyclerView rcyCurrentDayHourly = ViewBindings.findChildViewById(rootView, id);
      if (rcyCurrentDayHourly == null) {
        break missingId;
      }

      id = R.id.txt_current_weather_degree;
      MyTextView txtCurrentWeatherDegree = ViewBindings.findChildViewById(rootView, id);
      if (txtCurrentWeatherDegree == null) {
        break missingId;
      }

      id = R.id.txt_feel_degree;
      MyTextView txtFeelDegree = ViewBindings.findChildViewById(rootView, id);
      if (txtFeelDegree == null) {
        break missingId;
      }

      id = R.id.txt_weather_city_chooser;
      MyTextView txtWeatherCityChooser = ViewBindings.findChildViewById(rootView, id);
      if (txtWeatherCityChooser == null) {
        break missingId;
      }

      id = R.id.txt_weather_date_today;
      MyTextView txtWeatherDateToday = ViewBindings.findChildViewById(rootView, id);
      if (txtWeatherDateToday == null) {
        break missingId;
      }

      id = R.id.txt_weather_status;
      MyTextView txtWeatherStatus = ViewBindings.findChildViewById(rootView, id);
      if (txtWeatherStatus == null) {
        break missingId;
      }

      // The root is cast only after all ten children are found; a root that is not a
      // ConstraintLayout, with all ids present, throws ClassCastException here.
      return new ItemWeatherHeaderBinding((ConstraintLayout) rootView, cvCard,
          gridLayoutCurrentWeather, lottieCurrentWeather, nestedScrollableHost, rcyCurrentDayHourly,
          txtCurrentWeatherDegree, txtFeelDegree, txtWeatherCityChooser, txtWeatherDateToday,
          txtWeatherStatus);
    }
    // Reached only via break, and id holds the first missing id in lookup order; for example, if
    // both txt_feel_degree and txt_weather_status are missing, only txt_feel_degree is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the view tree of the activity_weather layout so callers reach each of its thirty-one named
 * child views through a typed public field instead of looking them up by id. Construction goes one
 * way: either inflate method loads the layout and hands the root to bind, and bind is the only
 * caller of the private constructor. bind looks up every required child in a fixed order. If all
 * are found, it returns a binding whose fields never change afterwards. At the first missing
 * child, it stops and throws an exception naming that id.
 */
package com.lorneto.android.mynetapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorneto.android.mynetapp.R;
import com.lorneto.android.mynetapp.customviews.MyTextView;

/**
 * Holds the root CoordinatorLayout and one final reference per required child view; there are no
 * setters, so a binding points at the same views for its whole life.
 */
public final class ActivityWeatherBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; bind fills it by casting the inflated root, so the
   * layout's outermost element has to be a CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Callers read these public fields directly; each is set once in the constructor from a lookup
   * that bind has already checked for null.
   */
  @NonNull
  public final ImageView ivBackWeather;

  @NonNull
  public final ImageView ivBackroundWeather;

  @NonNull
  public final ImageView ivWeatherConditionsIcon;

  @NonNull
  public final ImageView ivWeatherIcon;

  /**
   * ivWeatherIcon through ivWeatherIcon5 are five separate image views, each with its own layout
   * id; bind requires all five, so removing any one of them from the layout makes bind throw.
   */
  @NonNull
  public final ImageView ivWeatherIcon2;

  @NonNull
  public final ImageView ivWeatherIcon3;

  @NonNull
  public final ImageView ivWeatherIcon4;

  @NonNull
  public final ImageView ivWeatherIcon5;

  @NonNull
  public final LinearLayout llWeatherContainer;

  @NonNull
  public final RelativeLayout rlWeather;

  /**
   * The field type is fixed here, so the element carrying sp_cities_weather must be a Spinner or a
   * subclass, or the assignment in bind fails.
   */
  @NonNull
  public final Spinner spCitiesWeather;

  /**
   * Typed as the AppCompat Toolbar rather than android.widget.Toolbar, so the layout element with
   * this id has to be the AppCompat class or a subclass.
   */
  @NonNull
  public final Toolbar toolbarWeather;

  /**
   * These fields use the app's MyTextView type, so each matching layout element must be that class
   * or a subclass, or the typed assignment in bind throws ClassCastException.
   */
  @NonNull
  public final MyTextView tvCityNameWeather;

  /**
   * tvDayName, tvMaxDegree and tvMinDegree each come in five versions (no suffix, then 2 to 5),
   * matched to ids such as tv_day_name and tv_day_name2; every one of them is required.
   */
  @NonNull
  public final MyTextView tvDayName;

  @NonNull
  public final MyTextView tvDayName2;

  @NonNull
  public final MyTextView tvDayName3;

  @NonNull
  public final MyTextView tvDayName4;

  @NonNull
  public final MyTextView tvDayName5;

  @NonNull
  public final MyTextView tvMaxDegree;

  @NonNull
  public final MyTextView tvMaxDegree2;

  @NonNull
  public final MyTextView tvMaxDegree3;

  @NonNull
  public final MyTextView tvMaxDegree4;

  @NonNull
  public final MyTextView tvMaxDegree5;

  @NonNull
  public final MyTextView tvMinDegree;

  @NonNull
  public final MyTextView tvMinDegree2;

  @NonNull
  public final MyTextView tvMinDegree3;

  @NonNull
  public final MyTextView tvMinDegree4;

  @NonNull
  public final MyTextView tvMinDegree5;

  @NonNull
  public final MyTextView tvWeatherConditions;

  @NonNull
  public final MyTextView tvWeatherConditionsText;

  @NonNull
  public final MyTextView tvWeatherTitle;

  /**
   * Private, so instances come only from bind; it stores the references and does no checking of
   * its own.
   */
  private ActivityWeatherBinding(@NonNull CoordinatorLayout rootView, @NonNull ImageView ivBackWeather,
      @NonNull ImageView ivBackroundWeather, @NonNull ImageView ivWeatherConditionsIcon,
      @NonNull ImageView ivWeatherIcon, @NonNull ImageView ivWeatherIcon2,
      @NonNull ImageView ivWeatherIcon3, @NonNull ImageView ivWeatherIcon4,
      @NonNull ImageView ivWeatherIcon5, @NonNull LinearLayout llWeatherContainer,
      @NonNull RelativeLayout rlWeather, @NonNull Spinner spCitiesWeather,
      @NonNull Toolbar toolbarWeather, @NonNull MyTextView tvCityNameWeather,
      @NonNull MyTextView tvDayName, @NonNull MyTextView tvDayName2, @NonNull MyTextView tvDayName3,
      @NonNull MyTextView tvDayName4, @NonNull MyTextView tvDayName5,
      @NonNull MyTextView tvMaxDegree, @NonNull MyTextView tvMaxDegree2,
      @NonNull MyTextView tvMaxDegree3, @NonNull MyTextView tvMaxDegree4,
      @NonNull MyTextView tvMaxDegree5, @NonNull MyTextView tvMinDegree,
      @NonNull MyTextView tvMinDegree2, @NonNull MyTextView tvMinDegree3,
      @NonNull MyTextView tvMinDegree4, @NonNull MyTextView tvMinDegree5,
      @NonNull MyTextView tvWeatherConditions, @NonNull MyTextView tvWeatherConditionsText,
      @NonNull MyTextView tvWeatherTitle) {
    this.rootView = rootView;
    this.ivBackWeather = ivBackWeather;
    this.ivBackroundWeather = ivBackroundWeather;
    this.ivWeatherConditionsIcon = ivWeatherConditionsIcon;
    this.ivWeatherIcon = ivWeatherIcon;
    this.ivWeatherIcon2 = ivWeatherIcon2;
    this.ivWeatherIcon3 = ivWeatherIcon3;
    this.ivWeatherIcon4 = ivWeatherIcon4;
    this.ivWeatherIcon5 = ivWeatherIcon5;
    this.llWeatherContainer = llWeatherContainer;
    this.rlWeather = rlWeather;
    this.spCitiesWeather = spCitiesWeather;
    this.toolbarWeather = toolbarWeather;
    this.tvCityNameWeather = tvCityNameWeather;
    this.tvDayName = tvDayName;
    this.tvDayName2 = tvDayName2;
    this.tvDayName3 = tvDayName3;
    this.tvDayName4 = tvDayName4;
    this.tvDayName5 = tvDayName5;
    this.tvMaxDegree = tvMaxDegree;
    this.tvMaxDegree2 = tvMaxDegree2;
    this.tvMaxDegree3 = tvMaxDegree3;
    this.tvMaxDegree4 = tvMaxDegree4;
    this.tvMaxDegree5 = tvMaxDegree5;
    this.tvMinDegree = tvMinDegree;
    this.tvMinDegree2 = tvMinDegree2;
    this.tvMinDegree3 = tvMinDegree3;
    this.tvMinDegree4 = tvMinDegree4;
    this.tvMinDegree5 = tvMinDegree5;
    this.tvWeatherConditions = tvWeatherConditions;
    this.tvWeatherConditionsText = tvWeatherConditionsText;
    this.tvWeatherTitle = tvWeatherTitle;
  }

  /**
   * Returns the same root view that bind received; a caller can pass it to setContentView or add
   * it to another hierarchy.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params derived from a parent and is not
   * attached anywhere.
   */
  @NonNull
  public static ActivityWeatherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates activity_weather, adds it to parent only when attachToParent is true, then binds the
   * result; a missing child makes this throw after inflation has already happened.
   */
  @NonNull
  public static ActivityWeatherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the root's layout attributes become params for that parent type. Using
    // false still defers attaching, so root is the inflated view itself rather than the parent
    // that inflate returns when it attaches.
    View root = inflater.inflate(R.layout.activity_weather, parent, false);
    // parent is used only on this branch; with attachToParent false it may be null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Takes a root that already holds the activity_weather hierarchy, looks up all 31 children by id
   * in field order, and returns a binding only when every lookup succeeds.
   */
  @NonNull
  public static ActivityWeatherBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    // Breaking out of this labeled block skips the return and falls through to the error path with
    // id still set. For example, if tv_day_name3 is absent, the checks up to tv_day_name2 pass, id
    // becomes R.id.tv_day_name3, and the lookup returns null. The message then names that id.
    missingId: {
      // id is reassigned before every lookup so that, whenever a break happens, it holds the id
      // that failed.
      id = R.id.iv_back_weather;
      // findChildViewById returns null when no descendant of the root carries the id. Its generic
      // result is cast to the declared type on assignment, so a view of the wrong class throws
      // ClassCastException instead of returning null.
      ImageView ivBackWeather = ViewBindings.findChildViewById(rootView, id);
      if (ivBackWeather == null) {
        break missingId;
      }

      id = R.id.iv_backround_weather;
      ImageView ivBackroundWeather = ViewBindings.findChildViewById(rootView, id);
      if (ivBackroundWeather == null) {
        break missingId;
      }

      id = R.id.iv_weather_conditions_icon;
      ImageView ivWeatherConditionsIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivWeatherConditionsIcon == null) {
        break missingId;
      }

      id = R.id.iv_weather_icon;
      ImageView ivWeatherIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivWeatherIcon == null) {
        break missingId;
      }

      id = R.id.iv_weather_icon2;
      ImageView ivWeatherIcon2 = ViewBindings.findChildViewById(rootView, id);
      if (ivWeatherIcon2 == null) {
        break missingId;
      }

      id = R.id.iv_weather_icon3;
      ImageView ivWeatherIcon3 = ViewBindings.findChildViewById(rootView, id);
      if (ivWeatherIcon3 == null) {
        break missingId;
      }

      id = R.id.iv_weather_icon4;
      ImageView ivWeatherIcon4 = ViewBindings.findChildViewById(rootView, id);
      if (ivWeatherIcon4 == null) {
        break missingId;
      }

      id = R.id.iv_weather_icon5;
      ImageView ivWeatherIcon5 = ViewBindings.findChildViewById(rootView, id);
      if (ivWeatherIcon5 == null) {
        break missingId;
      }

      // The order of these lookups only decides which id is reported when several are missing;
      // nothing else depends on it.
      id = R.id.ll_weather_container;
      LinearLayout llWeatherContainer = ViewBindings.findChildViewById(rootView, id);
      if (llWeatherContainer == null) {
        break missingId;
      }

      id = R.id.rl_weather;
      RelativeLayout rlWeather = ViewBindings.findChildViewById(rootView, id);
      if (rlWeather == null) {
        break missingId;
      }

      id = R.id.sp_cities_weather;
      Spinner spCitiesWeather = ViewBindings.findChildViewById(rootView, id);
      if (spCitiesWeather == null) {
        break missingId;
      }

      id = R.id.toolbar_weather;
      Toolbar toolbarWeather = ViewBindings.findChildViewById(rootView, id);
      if (toolbarWeather == null) {
        break missingId;
      }

      id = R.id.tv_city_name_weather;
      MyTextView tvCityNameWeather = ViewBindings.findChildViewById(rootView, id);
      if (tvCityNameWeather == null) {
        break missingId;
      }

      id = R.id.tv_day_name;
      MyTextView tvDayName = ViewBindings.findChildViewById(rootView, id);
      if (tvDayName == null) {
        break missingId;
      }

      id = R.id.tv_day_name2;
      MyTextView tvDayName2 = ViewBindings.findChildViewById(rootView, id);
      if (tvDayName2 == null) {
        break missingId;
      }

      id = R.id.tv_day_name3;
      MyTextView tvDayName3 = ViewBindings.findChildViewById(rootView, id);
      if (tvDayName3 == null) {
        break missingId;
      }

      id = R.id.tv_day_name4;
      MyTextView tvDayName4 = ViewBindings.findChildViewById(rootView, id);
      if (tvDayName4 == null) {
        break missingId;
      }

      id = R.id.tv_day_name5;
      MyTextView tvDayName5 = ViewBindings.findChildViewById(rootView, id);
      if (tvDayName5 == null) {
        break missingId;
      }

      // The max and min degree views are checked as two runs of five: all of tv_max_degree first,
      // then all of tv_min_degree.
      id = R.id.tv_max_degree;
      MyTextView tvMaxDegree = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxDegree == null) {
        break missingId;
      }

      id = R.id.tv_max_degree2;
      MyTextView tvMaxDegree2 = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxDegree2 == null) {
        break missingId;
      }

      id = R.id.tv_max_degree3;
      MyTextView tvMaxDegree3 = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxDegree3 == null) {
        break missingId;
      }

      id = R.id.tv_max_degree4;
      MyTextView tvMaxDegree4 = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxDegree4 == null) {
        break missingId;
      }

      id = R.id.tv_max_degree5;
      MyTextView tvMaxDegree5 = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxDegree5 == null) {
        break missingId;
      }

      id = R.id.tv_min_degree;
      MyTextView tvMinDegree = ViewBindings.findChildViewById(rootView, id);
      if (tvMinDegree == null) {
        break missingId;
      }

      id = R.id.tv_min_degree2;
      MyTextView tvMinDegree2 = ViewBindings.findChildViewById(rootView, id);
      if (tvMinDegree2 == null) {
        break missingId;
      }

      id = R.id.tv_min_degree3;
      MyTextView tvMinDegree3 = ViewBindings.findChildViewById(rootView, id);
      if (tvMinDegree3 == null) {
        break missingId;
      }

      id = R.id.tv_min_degree4;
      MyTextView tvMinDegree4 = ViewBindings.findChildViewById(rootView, id);
      if (tvMinDegree4 == null) {
        break missingId;
      }

      id = R.id.tv_min_degree5;
      MyTextView tvMinDegree5 = ViewBindings.findChildViewById(rootView, id);
      if (tvMinDegree5 == null) {
        break missingId;
      }

      // The last three text views close the sequence; if more than one child is missing, only the
      // earliest in this order appears in the exception.
      id = R.id.tv_weather_conditions;
      MyTextView tvWeatherConditions = ViewBindings.findChildViewById(rootView, id);
      if (tvWeatherConditions == null) {
        break missingId;
      }

      id = R.id.tv_weather_conditions_text;
      MyTextView tvWeatherConditionsText = ViewBindings.findChildViewById(rootView, id);
      if (tvWeatherConditionsText == null) {
        break missingId;
      }

      id = R.id.tv_weather_title;
      MyTextView tvWeatherTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWeatherTitle == null) {
        break missingId;
      }

      // Reached only when all 31 lookups returned non-null; the cast requires the root itself to
      // be a CoordinatorLayout and throws ClassCastException otherwise.
      return new ActivityWeatherBinding((CoordinatorLayout) rootView, ivBackWeather,
          ivBackroundWeather, ivWeatherConditionsIcon, ivWeatherIcon, ivWeatherIcon2,
          ivWeatherIcon3, ivWeatherIcon4, ivWeatherIcon5, llWeatherContainer, rlWeather,
          spCitiesWeather, toolbarWeather, tvCityNameWeather, tvDayName, tvDayName2, tvDayName3,
          tvDayName4, tvDayName5, tvMaxDegree, tvMaxDegree2, tvMaxDegree3, tvMaxDegree4,
          tvMaxDegree5, tvMinDegree, tvMinDegree2, tvMinDegree3, tvMinDegree4, tvMinDegree5,
          tvWeatherConditions, tvWeatherConditionsText, tvWeatherTitle);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message reads
    // as a layout id such as one ending in id/tv_day_name3.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException carrying the resource name; bind never returns a partly
    // filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

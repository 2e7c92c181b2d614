/*
 * Binds the fragment_tab_weather layout to typed fields. inflate expands the layout resource,
 * optionally adds it to a parent, and hands the root to bind. bind looks up every required child
 * by ID and either builds a binding holding all of them or throws. The constructor is private and
 * only bind calls it, after every lookup has passed, so callers can use the public fields without
 * null checks. The fields are final, so a binding keeps the same view references for its whole
 * life.
 */
package com.lorneto.android.mynetapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorneto.android.mynetapp.R;
import com.lorneto.android.mynetapp.customviews.MyTextView;
import com.lorneto.android.mynetapp.customviews.MyToolbar;

public final class FragmentTabWeatherBinding implements ViewBinding {
  /**
   * Root of the inflated hierarchy, kept private and exposed through getRoot. bind fills it by
   * casting the passed view to CoordinatorLayout, so a root of any other type fails with
   * ClassCastException, and only after all lookups have passed.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * bind looks up views in the same order as these fields, so when several views are absent, the
   * exception names the first absent one in this sequence.
   */
  @NonNull
  public final ImageView ivBackroundWeather;

  @NonNull
  public final ImageView ivHavadurumuMenu;

  @NonNull
  public final ImageView ivWeatherConditionsIcon;

  /**
   * ivWeatherIcon through ivWeatherIcon5 are five separate fields rather than an array. The
   * tvDayName, tvMaxDegree and tvMinDegree groups repeat the same numbering: no suffix, then 2 to
   * 5. Nothing provides indexed access, so callers address each view by its name.
   */
  @NonNull
  public final ImageView ivWeatherIcon;

  @NonNull
  public final ImageView ivWeatherIcon2;

  @NonNull
  public final ImageView ivWeatherIcon3;

  @NonNull
  public final ImageView ivWeatherIcon4;

  @NonNull
  public final ImageView ivWeatherIcon5;

  @NonNull
  public final Spinner spCitiesWeather;

  /**
   * findChildViewById is generic, so assigning its result here casts it. A view with this ID that
   * is not a MyToolbar throws ClassCastException rather than breaking to the missing-ID error; the
   * same holds for each typed lookup.
   */
  @NonNull
  public final MyToolbar toolbarHavadurumu;

  @NonNull
  public final MyTextView tvCityNameWeather;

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

  /**
   * Only bind calls this, so every argument has already been checked for null, and the references
   * are stored as given.
   */
  private FragmentTabWeatherBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageView ivBackroundWeather, @NonNull ImageView ivHavadurumuMenu,
      @NonNull ImageView ivWeatherConditionsIcon, @NonNull ImageView ivWeatherIcon,
      @NonNull ImageView ivWeatherIcon2, @NonNull ImageView ivWeatherIcon3,
      @NonNull ImageView ivWeatherIcon4, @NonNull ImageView ivWeatherIcon5,
      @NonNull Spinner spCitiesWeather, @NonNull MyToolbar toolbarHavadurumu,
      @NonNull MyTextView tvCityNameWeather, @NonNull MyTextView tvDayName,
      @NonNull MyTextView tvDayName2, @NonNull MyTextView tvDayName3,
      @NonNull MyTextView tvDayName4, @NonNull MyTextView tvDayName5,
      @NonNull MyTextView tvMaxDegree, @NonNull MyTextView tvMaxDegree2,
      @NonNull MyTextView tvMaxDegree3, @NonNull MyTextView tvMaxDegree4,
      @NonNull MyTextView tvMaxDegree5, @NonNull MyTextView tvMinDegree,
      @NonNull MyTextView tvMinDegree2, @NonNull MyTextView tvMinDegree3,
      @NonNull MyTextView tvMinDegree4, @NonNull MyTextView tvMinDegree5,
      @NonNull MyTextView tvWeatherConditions, @NonNull MyTextView tvWeatherConditionsText) {
    this.rootView = rootView;
    this.ivBackroundWeather = ivBackroundWeather;
    this.ivHavadurumuMenu = ivHavadurumuMenu;
    this.ivWeatherConditionsIcon = ivWeatherConditionsIcon;
    this.ivWeatherIcon = ivWeatherIcon;
    this.ivWeatherIcon2 = ivWeatherIcon2;
    this.ivWeatherIcon3 = ivWeatherIcon3;
    this.ivWeatherIcon4 = ivWeatherIcon4;
    this.ivWeatherIcon5 = ivWeatherIcon5;
    this.spCitiesWeather = spCitiesWeather;
    this.toolbarHavadurumu = toolbarHavadurumu;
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
  }

  /**
   * The return type is narrowed from View to CoordinatorLayout, so callers get the root's concrete
   * type without a cast.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout attributes are not resolved against any container and the
   * result is not attached anywhere; the caller must place it.
   */
  @NonNull
  public static FragmentTabWeatherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTabWeatherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here because with true the inflater returns the parent instead
    // of the new root, and bind needs the root. Passing parent still lets the root's layout
    // attributes become layout params suited to that parent.
    View root = inflater.inflate(R.layout.fragment_tab_weather, parent, false);
    // Adding the view by hand after inflation has the same effect as attaching during inflation,
    // while keeping a reference to the new root for bind.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose hierarchy matches this layout, not only one produced by inflate. Every
   * lookup is required, and the labeled block lets each failed check jump straight to the error
   * code after it.
   */
  @NonNull
  public static FragmentTabWeatherBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that its last assigned value survives the break and
    // identifies the missing view.
    int id;
    missingId: {
      id = R.id.iv_backround_weather;
      // Example: if every view up to iv_weather_icon2 is found but iv_weather_icon3 is absent, the
      // break happens with id equal to R.id.iv_weather_icon3, and the later checks never run.
      ImageView ivBackroundWeather = ViewBindings.findChildViewById(rootView, id);
      if (ivBackroundWeather == null) {
        break missingId;
      }

      id = R.id.iv_havadurumu_menu;
      ImageView ivHavadurumuMenu = ViewBindings.findChildViewById(rootView, id);
      if (ivHavadurumuMenu == null) {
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

      id = R.id.sp_cities_weather;
      Spinner spCitiesWeather = ViewBindings.findChildViewById(rootView, id);
      if (spCitiesWeather == null) {
        break missingId;
      }

      id = R.id.toolbar_havadurumu;
      MyToolbar toolbarHavadurumu = ViewBindings.findChildViewById(rootView, id);
      if (toolbarHavadurumu == null) {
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
        break missingId;      }

      id = R.id.tv_min_degree3;
      MyTextView tvMinDegree3 = ViewBindings.findChildViewById(rootView, id);
      if (tvMinDegree3 == null) {
        break missingId;      }

      id = R.id.tv_min_degree4;
      MyTextView tvMinDegree4 = ViewBindings.findChildViewById(rootView, id);
      if (tvMinDegree4 == null) {
        break missingId;      }

      id = R.id.tv_min_degree5;
      MyTextView tvMinDegree5 = ViewBindings.findChildViewById(rootView, id);
      if (tvMinDegree5 == null) {
        break missingId;      }

      id = R.id.tv_weather_conditions;
      MyTextView tvWeatherConditions = ViewBindings.findChildViewById(rootView, id);
      if (tvWeatherConditions == null) {
        break missingId;      }

      // This is the last required lookup. Even if only this view is absent and all 27 earlier
      // views were found, the binding is refused.
      id = R.id.tv_weather_conditions_text;
      MyTextView tvWeatherConditionsText = ViewBindings.findChildViewById(rootView, id);
      if (tvWeatherConditionsText == null) {
        break missingId;      }

      // Reached only when all 28 lookups returned non-null. The cast of the root comes last, so a
      // wrong root type is reported only for an otherwise complete hierarchy.
      return new FragmentTabWeatherBinding((CoordinatorLayout) rootView, ivBackroundWeather,
          ivHavadurumuMenu, ivWeatherConditionsIcon, ivWeatherIcon, ivWeatherIcon2, ivWeatherIcon3,
          ivWeatherIcon4, ivWeatherIcon5, spCitiesWeather, toolbarHavadurumu, tvCityNameWeather,
          tvDayName, tvDayName2, tvDayName3, tvDayName4, tvDayName5, tvMaxDegree, tvMaxDegree2,
          tvMaxDegree3, tvMaxDegree4, tvMaxDegree5, tvMinDegree, tvMinDegree2, tvMinDegree3,
          tvMinDegree4, tvMinDegree5, tvWeatherConditions, tvWeatherConditionsText);
    }
    // getResourceName gives the "package:type/entry" form, so in the example above the message
    // ends with ":id/iv_weather_icon3" rather than the raw integer ID.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means a caller never receives a partially bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

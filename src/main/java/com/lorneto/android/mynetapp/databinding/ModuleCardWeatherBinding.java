/*
 * Inflates the module_card_weather layout and exposes eleven of its views as final, non-null
 * fields next to a LinearLayout root. Inflation goes through one of the two inflate overloads,
 * which delegate to bind. bind performs one ordered lookup per field and returns a new instance
 * only if all of them succeed; otherwise it throws with the first absent id.
 */
package com.lorneto.android.mynetapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorneto.android.mynetapp.R;
import com.lorneto.android.mynetapp.customviews.MyTextView;

public final class ModuleCardWeatherBinding implements ViewBinding {
  /**
   * Private and handed out only by getRoot; the LinearLayout type depends on bind's cast
   * succeeding.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every public field is assigned once by the constructor from a lookup that was checked for
   * null, so none of them can be null later.
   */
  @NonNull
  public final FrameLayout flProgressWeather;

  @NonNull
  public final ImageView ivIconTraffic;

  @NonNull
  public final ImageView ivIconWeather;

  @NonNull
  public final LinearLayout llClickTraffic;

  @NonNull
  public final LinearLayout llWeather1;

  @NonNull
  public final LinearLayout llWeather2;

  @NonNull
  public final LinearLayout llWeatherContainer;

  @NonNull
  public final MyTextView tvCityWeather;

  @NonNull
  public final MyTextView tvDegreeWeather;

  @NonNull
  public final MyTextView tvDescriptionWeather;

  @NonNull
  public final MyTextView tvTraffic;

  /**
   * Private, so bind is the sole creator; its arguments are already known to be non-null.
   */
  private ModuleCardWeatherBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flProgressWeather, @NonNull ImageView ivIconTraffic,
      @NonNull ImageView ivIconWeather, @NonNull LinearLayout llClickTraffic,
      @NonNull LinearLayout llWeather1, @NonNull LinearLayout llWeather2,
      @NonNull LinearLayout llWeatherContainer, @NonNull MyTextView tvCityWeather,
      @NonNull MyTextView tvDegreeWeather, @NonNull MyTextView tvDescriptionWeather,
      @NonNull MyTextView tvTraffic) {
    this.rootView = rootView;
    this.flProgressWeather = flProgressWeather;
    this.ivIconTraffic = ivIconTraffic;
    this.ivIconWeather = ivIconWeather;
    this.llClickTraffic = llClickTraffic;
    this.llWeather1 = llWeather1;
    this.llWeather2 = llWeather2;
    this.llWeatherContainer = llWeatherContainer;
    this.tvCityWeather = tvCityWeather;
    this.tvDegreeWeather = tvDegreeWeather;
    this.tvDescriptionWeather = tvDescriptionWeather;
    this.tvTraffic = tvTraffic;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleCardWeatherBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives the root no container layout params and leaves it unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleCardWeatherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the result is the layout's own root; the parent, when given,
    // only shapes its layout params.
    View root = inflater.inflate(R.layout.module_card_weather, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleCardWeatherBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // A break jumps past the constructor call to the throw, leaving id at the failed lookup; for
    // example, a missing ll_weather2 stops after five successful lookups.
    missingId: {
      id = R.id.fl_progress_weather;
      // Searches below the root, not the root itself, and the assignment casts the result, so a
      // view of another class throws ClassCastException.
      FrameLayout flProgressWeather = ViewBindings.findChildViewById(rootView, id);
      if (flProgressWeather == null) {
        break missingId;
      }

      id = R.id.iv_icon_traffic;
      ImageView ivIconTraffic = ViewBindings.findChildViewById(rootView, id);
      if (ivIconTraffic == null) {
        break missingId;
      }

      id = R.id.iv_icon_weather;
      ImageView ivIconWeather = ViewBindings.findChildViewById(rootView, id);
      if (ivIconWeather == null) {
        break missingId;
      }

      id = R.id.ll_click_traffic;
      LinearLayout llClickTraffic = ViewBindings.findChildViewById(rootView, id);
      if (llClickTraffic == null) {
        break missingId;
      }

      id = R.id.ll_weather1;
      LinearLayout llWeather1 = ViewBindings.findChildViewById(rootView, id);
      if (llWeather1 == null) {
        break missingId;
      }

      id = R.id.ll_weather2;
      LinearLayout llWeather2 = ViewBindings.findChildViewById(rootView, id);
      if (llWeather2 == null) {
        break missingId;
      }

      id = R.id.ll_weather_container;
      LinearLayout llWeatherContainer = ViewBindings.findChildViewById(rootView, id);
      if (llWeatherContainer == null) {
        break missingId;
      }

      id = R.id.tv_city_weather;
      MyTextView tvCityWeather = ViewBindings.findChildViewById(rootView, id);
      if (tvCityWeather == null) {
        break missingId;
      }

      id = R.id.tv_degree_weather;
      MyTextView tvDegreeWeather = ViewBindings.findChildViewById(rootView, id);
      if (tvDegreeWeather == null) {
        break missingId;
      }

      id = R.id.tv_description_weather;
      MyTextView tvDescriptionWeather = ViewBindings.findChildViewById(rootView, id);
      if (tvDescriptionWeather == null) {
        break missingId;
      }

      id = R.id.tv_traffic;
      MyTextView tvTraffic = ViewBindings.findChildViewById(rootView, id);
      if (tvTraffic == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout, and it runs only after
      // all eleven lookups succeed.
      return new ModuleCardWeatherBinding((LinearLayout) rootView, flProgressWeather, ivIconTraffic,
          ivIconWeather, llClickTraffic, llWeather1, llWeather2, llWeatherContainer, tvCityWeather,
          tvDegreeWeather, tvDescriptionWeather, tvTraffic);
    }
    // Runs only after a break, so id names the first view in lookup order that the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws NullPointerException with the resource's full name, for example
    // "com.lorneto.android.mynetapp:id/tv_traffic" when that view is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

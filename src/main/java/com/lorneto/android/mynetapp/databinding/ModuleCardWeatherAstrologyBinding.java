/*
 * Inflates the module_card_weather_astrology layout and keeps final, non-null references to
 * fourteen of its views along with its LinearLayout root. Each inflate overload inflates the
 * layout, optionally adds the result to a parent, and then hands it to bind. bind checks the views
 * one id at a time and either builds the binding or throws with the first id that is absent. No
 * state is shared beyond the references fixed at construction.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.lorneto.android.mynetapp.R;
import com.lorneto.android.mynetapp.customviews.MyTextView;

public final class ModuleCardWeatherAstrologyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Set only by the private constructor with a view bind has confirmed exists, so it and every
   * field below it are never null.
   */
  @NonNull
  public final CardView cardAstrologyContainer;

  @NonNull
  public final FrameLayout flHoroscopeSelector;

  @NonNull
  public final FrameLayout flProgressWeather;

  @NonNull
  public final ImageView ivIconAstro;

  @NonNull
  public final LinearLayout llClickTraffic;

  @NonNull
  public final LinearLayout llWeather1;

  @NonNull
  public final LinearLayout llWeatherContainer;

  @NonNull
  public final LottieAnimationView lottieIconWeather;

  /**
   * Declared and looked up as a LinearLayout, so bind throws ClassCastException if the view with
   * this id is any other class.
   */
  @NonNull
  public final LinearLayout rlLeftContainer;

  @NonNull
  public final MyTextView tvAstroSignTitle;

  @NonNull
  public final MyTextView tvAstroTitle;

  @NonNull
  public final MyTextView tvCityWeather;

  @NonNull
  public final MyTextView tvDegreeWeather;

  @NonNull
  public final MyTextView tvDescriptionWeather;

  /**
   * Only bind calls this, after every lookup has succeeded; nothing here re-checks the arguments.
   */
  private ModuleCardWeatherAstrologyBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cardAstrologyContainer, @NonNull FrameLayout flHoroscopeSelector,
      @NonNull FrameLayout flProgressWeather, @NonNull ImageView ivIconAstro,
      @NonNull LinearLayout llClickTraffic, @NonNull LinearLayout llWeather1,
      @NonNull LinearLayout llWeatherContainer, @NonNull LottieAnimationView lottieIconWeather,
      @NonNull LinearLayout rlLeftContainer, @NonNull MyTextView tvAstroSignTitle,
      @NonNull MyTextView tvAstroTitle, @NonNull MyTextView tvCityWeather,
      @NonNull MyTextView tvDegreeWeather, @NonNull MyTextView tvDescriptionWeather) {
    this.rootView = rootView;
    this.cardAstrologyContainer = cardAstrologyContainer;
    this.flHoroscopeSelector = flHoroscopeSelector;
    this.flProgressWeather = flProgressWeather;
    this.ivIconAstro = ivIconAstro;
    this.llClickTraffic = llClickTraffic;
    this.llWeather1 = llWeather1;
    this.llWeatherContainer = llWeatherContainer;
    this.lottieIconWeather = lottieIconWeather;
    this.rlLeftContainer = rlLeftContainer;
    this.tvAstroSignTitle = tvAstroSignTitle;
    this.tvAstroTitle = tvAstroTitle;
    this.tvCityWeather = tvCityWeather;
    this.tvDegreeWeather = tvDegreeWeather;
    this.tvDescriptionWeather = tvDescriptionWeather;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleCardWeatherAstrologyBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no layout params from a container and no attachment; the caller adds
    // getRoot() wherever it is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleCardWeatherAstrologyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout's root, and the parent is used
    // only to build its layout params; attaching happens separately below.
    View root = inflater.inflate(R.layout.module_card_weather_astrology, parent, false);
    // A true flag requires a non-null parent, otherwise addView throws NullPointerException before
    // bind is reached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleCardWeatherAstrologyBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Any break leaves this block with id set to the failing lookup; only a full pass reaches the
    // return inside it.
    missingId: {
      id = R.id.card_astrology_container;
      // The lookup searches below the root rather than the root itself, and the result is cast to
      // CardView on assignment, so a view of the wrong class fails with ClassCastException.
      CardView cardAstrologyContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardAstrologyContainer == null) {
        break missingId;
      }

      id = R.id.fl_horoscope_selector;
      FrameLayout flHoroscopeSelector = ViewBindings.findChildViewById(rootView, id);
      if (flHoroscopeSelector == null) {
        break missingId;
      }

      id = R.id.fl_progress_weather;
      FrameLayout flProgressWeather = ViewBindings.findChildViewById(rootView, id);
      if (flProgressWeather == null) {
        break missingId;
      }

      id = R.id.iv_icon_astro;
      ImageView ivIconAstro = ViewBindings.findChildViewById(rootView, id);
      if (ivIconAstro == null) {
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

      id = R.id.ll_weather_container;
      LinearLayout llWeatherContainer = ViewBindings.findChildViewById(rootView, id);
      if (llWeatherContainer == null) {
        break missingId;
      }

      id = R.id.lottie_icon_weather;
      // A view of this id must be a LottieAnimationView from the Lottie library, or the
      // assignment's cast throws.
      LottieAnimationView lottieIconWeather = ViewBindings.findChildViewById(rootView, id);
      if (lottieIconWeather == null) {
        break missingId;
      }

      id = R.id.rl_left_container;
      LinearLayout rlLeftContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlLeftContainer == null) {
        break missingId;
      }

      id = R.id.tv_astro_sign_title;
      MyTextView tvAstroSignTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAstroSignTitle == null) {
        break missingId;
      }

      id = R.id.tv_astro_title;
      MyTextView tvAstroTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAstroTitle == null) {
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

      // The root element of the layout must be a LinearLayout; this cast runs only once all
      // fourteen views have been found.
      return new ModuleCardWeatherAstrologyBinding((LinearLayout) rootView, cardAstrologyContainer,
          flHoroscopeSelector, flProgressWeather, ivIconAstro, llClickTraffic, llWeather1,
          llWeatherContainer, lottieIconWeather, rlLeftContainer, tvAstroSignTitle, tvAstroTitle,
          tvCityWeather, tvDegreeWeather, tvDescriptionWeather);
    }
    // Reached only through a break, so id is the first id in lookup order that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

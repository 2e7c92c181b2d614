/*
 * Holds typed references to the views of the module_card_weather_countdown_campaign layout, whose
 * root is a LinearLayout. Both inflate overloads inflate that layout, add it to a parent only on
 * request, and pass the root to bind. bind finds each of twelve required children by id and hands
 * them to the private constructor. An instance therefore exists only after every lookup has
 * succeeded, and each public field then points at a view inside the tree returned by getRoot.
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

public final class ModuleCardWeatherCountdownCampaignBinding implements ViewBinding {
  /**
   * Layout root returned by getRoot; typed as LinearLayout because bind casts the view it is given
   * to that class.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flCampaignContainer;

  @NonNull
  public final FrameLayout flProgressWeather;

  @NonNull
  public final ImageView ivCampaignBg;

  @NonNull
  public final ImageView ivCampaignIcon;

  @NonNull
  public final ImageView ivIconWeather;

  @NonNull
  public final LinearLayout llWeather1;

  @NonNull
  public final LinearLayout llWeather2;

  @NonNull
  public final LinearLayout llWeatherContainer;

  @NonNull
  public final MyTextView tvCityWeather;

  @NonNull
  public final MyTextView tvCountdown;

  @NonNull
  public final MyTextView tvDegreeWeather;

  @NonNull
  public final MyTextView tvDescriptionWeather;

  /**
   * Private, so instances come only from bind, which passes views it has already checked for null.
   */
  private ModuleCardWeatherCountdownCampaignBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flCampaignContainer, @NonNull FrameLayout flProgressWeather,
      @NonNull ImageView ivCampaignBg, @NonNull ImageView ivCampaignIcon,
      @NonNull ImageView ivIconWeather, @NonNull LinearLayout llWeather1,
      @NonNull LinearLayout llWeather2, @NonNull LinearLayout llWeatherContainer,
      @NonNull MyTextView tvCityWeather, @NonNull MyTextView tvCountdown,
      @NonNull MyTextView tvDegreeWeather, @NonNull MyTextView tvDescriptionWeather) {
    this.rootView = rootView;
    this.flCampaignContainer = flCampaignContainer;
    this.flProgressWeather = flProgressWeather;
    this.ivCampaignBg = ivCampaignBg;
    this.ivCampaignIcon = ivCampaignIcon;
    this.ivIconWeather = ivIconWeather;
    this.llWeather1 = llWeather1;
    this.llWeather2 = llWeather2;
    this.llWeatherContainer = llWeatherContainer;
    this.tvCityWeather = tvCityWeather;
    this.tvCountdown = tvCountdown;
    this.tvDegreeWeather = tvDegreeWeather;
    this.tvDescriptionWeather = tvDescriptionWeather;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflated root gets no layout params from a container and is attached
   * nowhere.
   */
  @NonNull
  public static ModuleCardWeatherCountdownCampaignBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleCardWeatherCountdownCampaignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and adding the view afterwards keeps the returned value the inflated root
    // rather than the parent, while parent still supplies the root's layout params. With
    // attachToParent true and a null parent, the addView call throws NullPointerException.
    View root = inflater.inflate(R.layout.module_card_weather_countdown_campaign, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also usable on a root inflated by other means; that root must be a LinearLayout holding all
   * twelve ids, or no binding is built.
   */
  @NonNull
  public static ModuleCardWeatherCountdownCampaignBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one leaves the block with its id.
    int id;
    // Lookups run in a fixed order, so when several children are absent only the first in this
    // order is reported. If both iv_campaign_bg and tv_countdown are missing, the message names
    // iv_campaign_bg.
    missingId: {
      id = R.id.fl_campaign_container;
      FrameLayout flCampaignContainer = ViewBindings.findChildViewById(rootView, id);
      if (flCampaignContainer == null) {
        break missingId;
      }

      id = R.id.fl_progress_weather;
      FrameLayout flProgressWeather = ViewBindings.findChildViewById(rootView, id);
      if (flProgressWeather == null) {
        break missingId;
      }

      id = R.id.iv_campaign_bg;
      ImageView ivCampaignBg = ViewBindings.findChildViewById(rootView, id);
      if (ivCampaignBg == null) {
        break missingId;
      }

      id = R.id.iv_campaign_icon;
      ImageView ivCampaignIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivCampaignIcon == null) {
        break missingId;
      }

      id = R.id.iv_icon_weather;
      ImageView ivIconWeather = ViewBindings.findChildViewById(rootView, id);
      if (ivIconWeather == null) {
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

      id = R.id.tv_countdown;
      MyTextView tvCountdown = ViewBindings.findChildViewById(rootView, id);
      if (tvCountdown == null) {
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

      // Reached only when all twelve lookups succeeded; the cast still throws ClassCastException
      // if the root is not a LinearLayout.
      return new ModuleCardWeatherCountdownCampaignBinding((LinearLayout) rootView,
          flCampaignContainer, flProgressWeather, ivCampaignBg, ivCampaignIcon, ivIconWeather,
          llWeather1, llWeather2, llWeatherContainer, tvCityWeather, tvCountdown, tvDegreeWeather,
          tvDescriptionWeather);
    }
    // id still holds the lookup that failed, and getResourceName turns it into the full
    // package:type/entry name for the message. A missing view surfaces as a NullPointerException,
    // so callers that want to handle it must catch that type.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

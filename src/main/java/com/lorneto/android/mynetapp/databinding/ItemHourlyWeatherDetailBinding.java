/*
 * Binds the item_hourly_weather_detail layout, a CardView root with two images and three
 * MyTextView texts, to final fields. inflate builds the tree and hands it to bind. bind first
 * casts the root, then looks up each child in a fixed order and throws on the first missing one.
 * cvCard and rootView hold the same CardView, because bind takes the card from the root itself
 * rather than searching for it.
 */
package com.lorneto.android.mynetapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorneto.android.mynetapp.R;
import com.lorneto.android.mynetapp.customviews.MyTextView;

public final class ItemHourlyWeatherDetailBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Same object as rootView, exposed as a public field while rootView stays behind getRoot.
   */
  @NonNull
  public final CardView cvCard;

  @NonNull
  public final ImageView imgHourlyWindDirection;

  @NonNull
  public final ImageView imgWeatherHourlyIcon;

  @NonNull
  public final MyTextView txtWeatherHour;

  @NonNull
  public final MyTextView txtWeatherHourlyDegree;

  @NonNull
  public final MyTextView txtWeatherHourlyWindSpeed;

  private ItemHourlyWeatherDetailBinding(@NonNull CardView rootView, @NonNull CardView cvCard,
      @NonNull ImageView imgHourlyWindDirection, @NonNull ImageView imgWeatherHourlyIcon,
      @NonNull MyTextView txtWeatherHour, @NonNull MyTextView txtWeatherHourlyDegree,
      @NonNull MyTextView txtWeatherHourlyWindSpeed) {
    this.rootView = rootView;
    this.cvCard = cvCard;
    this.imgHourlyWindDirection = imgHourlyWindDirection;
    this.imgWeatherHourlyIcon = imgWeatherHourlyIcon;
    this.txtWeatherHour = txtWeatherHour;
    this.txtWeatherHourlyDegree = txtWeatherHourlyDegree;
    this.txtWeatherHourlyWindSpeed = txtWeatherHourlyWindSpeed;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHourlyWeatherDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHourlyWeatherDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done by addView below and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_hourly_weather_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHourlyWeatherDetailBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so a break leaves it naming the missing view.
    int id;
    missingId: {
      // This is a cast, not a lookup, so a root that is not a CardView fails with
      // ClassCastException before any child is checked.
      CardView cvCard = (CardView) rootView;

      id = R.id.img_hourly_wind_direction;
      ImageView imgHourlyWindDirection = ViewBindings.findChildViewById(rootView, id);
      if (imgHourlyWindDirection == null) {
        break missingId;
      }

      id = R.id.img_weather_hourly_icon;
      ImageView imgWeatherHourlyIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgWeatherHourlyIcon == null) {
        break missingId;
      }

      id = R.id.txt_weather_hour;
      // The result is assigned to a MyTextView, so the view with this id must be a MyTextView or
      // the assignment throws ClassCastException.
      MyTextView txtWeatherHour = ViewBindings.findChildViewById(rootView, id);
      if (txtWeatherHour == null) {
        break missingId;
      }

      id = R.id.txt_weather_hourly_degree;
      MyTextView txtWeatherHourlyDegree = ViewBindings.findChildViewById(rootView, id);
      if (txtWeatherHourlyDegree == null) {
        break missingId;
      }

      id = R.id.txt_weather_hourly_wind_speed;
      MyTextView txtWeatherHourlyWindSpeed = ViewBindings.findChildViewById(rootView, id);
      if (txtWeatherHourlyWindSpeed == null) {
        break missingId;
      }

      // Every child lookup succeeded, so each field of the new binding is non-null.
      return new ItemHourlyWeatherDetailBinding((CardView) rootView, cvCard,
          imgHourlyWindDirection, imgWeatherHourlyIcon, txtWeatherHour, txtWeatherHourlyDegree,
          txtWeatherHourlyWindSpeed);
    }
    // For example, if the wind speed text is missing, id still holds
    // R.id.txt_weather_hourly_wind_speed and its resource name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

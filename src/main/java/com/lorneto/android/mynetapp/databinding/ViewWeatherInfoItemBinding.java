/*
 * Inflates or wraps the view_weather_info_item layout and exposes its ConstraintLayout root with
 * one ImageView and two MyTextViews. bind finds the three children by id, in field order, and
 * returns a binding only when all exist. Otherwise the first missing id is named in a
 * NullPointerException.
 */
package com.lorneto.android.mynetapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorneto.android.mynetapp.R;
import com.lorneto.android.mynetapp.customviews.MyTextView;

public final class ViewWeatherInfoItemBinding implements ViewBinding {
  /**
   * Kept private and handed out through getRoot(), which the ViewBinding interface requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as ImageView, so bind's lookup of txt_weather_icon throws ClassCastException if that
   * view is of another type.
   */
  @NonNull
  public final ImageView txtWeatherIcon;

  @NonNull
  public final MyTextView txtWeatherInfoDesc;

  @NonNull
  public final MyTextView txtWeatherInfoTitle;

  private ViewWeatherInfoItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView txtWeatherIcon, @NonNull MyTextView txtWeatherInfoDesc,
      @NonNull MyTextView txtWeatherInfoTitle) {
    this.rootView = rootView;
    this.txtWeatherIcon = txtWeatherIcon;
    this.txtWeatherInfoDesc = txtWeatherInfoDesc;
    this.txtWeatherInfoTitle = txtWeatherInfoTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewWeatherInfoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewWeatherInfoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the item's own root rather than parent. addView
    // then attaches it only when asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.view_weather_info_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewWeatherInfoItemBinding bind(@NonNull View rootView) {
    // On the first missing child view, jumps out with its id and throws below.
    int id;
    missingId: {
      id = R.id.txt_weather_icon;
      ImageView txtWeatherIcon = ViewBindings.findChildViewById(rootView, id);
      if (txtWeatherIcon == null) {
        break missingId;
      }

      id = R.id.txt_weather_info_desc;
      MyTextView txtWeatherInfoDesc = ViewBindings.findChildViewById(rootView, id);
      if (txtWeatherInfoDesc == null) {
        break missingId;
      }

      id = R.id.txt_weather_info_title;
      MyTextView txtWeatherInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtWeatherInfoTitle == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout, or the cast throws ClassCastException.
      return new ViewWeatherInfoItemBinding((ConstraintLayout) rootView, txtWeatherIcon,
          txtWeatherInfoDesc, txtWeatherInfoTitle);
    }
    // Example: if only txt_weather_info_title is missing, the icon and description lookups succeed
    // and id is R.id.txt_weather_info_title when the message is built.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

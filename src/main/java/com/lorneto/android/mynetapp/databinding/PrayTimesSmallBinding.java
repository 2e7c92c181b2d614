/*
 * Gives typed access to the LinearLayout root of the pray_times_small layout and to seven
 * TextViews below it. Either inflate path ends in bind, which looks up each child by id in a fixed
 * order and throws at the first one that is absent. An instance therefore always has every field
 * set.
 */
package com.lorneto.android.mynetapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorneto.android.mynetapp.R;

public final class PrayTimesSmallBinding implements ViewBinding {
  /**
   * The root bind was given, returned by getRoot as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView appwidgetText;

  @NonNull
  public final TextView txtAppWidgetPrayNextUpcomingTimeHour;

  @NonNull
  public final TextView txtAppWidgetPrayNextUpcomingTimeTitle;

  @NonNull
  public final TextView txtAppWidgetPrayUpcomingTimeHour;

  @NonNull
  public final TextView txtAppWidgetPrayUpcomingTimeTitle;

  @NonNull
  public final TextView txtPrayAppWidgetCity;

  @NonNull
  public final TextView txtPrayAppWidgetDate;

  /**
   * Only bind calls this, after checking every view. Every view argument is a TextView, so
   * argument order is the only thing tying each field to its view.
   */
  private PrayTimesSmallBinding(@NonNull LinearLayout rootView, @NonNull TextView appwidgetText,
      @NonNull TextView txtAppWidgetPrayNextUpcomingTimeHour,
      @NonNull TextView txtAppWidgetPrayNextUpcomingTimeTitle,
      @NonNull TextView txtAppWidgetPrayUpcomingTimeHour,
      @NonNull TextView txtAppWidgetPrayUpcomingTimeTitle, @NonNull TextView txtPrayAppWidgetCity,
      @NonNull TextView txtPrayAppWidgetDate) {
    this.rootView = rootView;
    this.appwidgetText = appwidgetText;
    this.txtAppWidgetPrayNextUpcomingTimeHour = txtAppWidgetPrayNextUpcomingTimeHour;
    this.txtAppWidgetPrayNextUpcomingTimeTitle = txtAppWidgetPrayNextUpcomingTimeTitle;
    this.txtAppWidgetPrayUpcomingTimeHour = txtAppWidgetPrayUpcomingTimeHour;
    this.txtAppWidgetPrayUpcomingTimeTitle = txtAppWidgetPrayUpcomingTimeTitle;
    this.txtPrayAppWidgetCity = txtPrayAppWidgetCity;
    this.txtPrayAppWidgetDate = txtPrayAppWidgetDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PrayTimesSmallBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root gets no parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrayTimesSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns the layout root itself, while the parent still
    // supplies layout parameters.
    View root = inflater.inflate(R.layout.pray_times_small, parent, false);
    if (attachToParent) {
      // A true flag needs a non-null parent, or this call throws before any binding.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrayTimesSmallBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The return inside handles success; a break on any null lookup falls through to the error
    // code below.
    missingId: {
      id = R.id.appwidget_text;
      // Only descendants of rootView are searched. A view of another class under this id throws
      // ClassCastException on assignment.
      TextView appwidgetText = ViewBindings.findChildViewById(rootView, id);
      if (appwidgetText == null) {
        break missingId;
      }

      id = R.id.txt_app_widget_pray_next_upcoming_time_hour;
      TextView txtAppWidgetPrayNextUpcomingTimeHour = ViewBindings.findChildViewById(rootView, id);
      if (txtAppWidgetPrayNextUpcomingTimeHour == null) {
        break missingId;
      }

      id = R.id.txt_app_widget_pray_next_upcoming_time_title;
      TextView txtAppWidgetPrayNextUpcomingTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtAppWidgetPrayNextUpcomingTimeTitle == null) {
        break missingId;
      }

      id = R.id.txt_app_widget_pray_upcoming_time_hour;
      TextView txtAppWidgetPrayUpcomingTimeHour = ViewBindings.findChildViewById(rootView, id);
      if (txtAppWidgetPrayUpcomingTimeHour == null) {
        break missingId;
      }

      id = R.id.txt_app_widget_pray_upcoming_time_title;
      TextView txtAppWidgetPrayUpcomingTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtAppWidgetPrayUpcomingTimeTitle == null) {
        break missingId;
      }

      id = R.id.txt_pray_app_widget_city;
      TextView txtPrayAppWidgetCity = ViewBindings.findChildViewById(rootView, id);
      if (txtPrayAppWidgetCity == null) {
        break missingId;
      }

      id = R.id.txt_pray_app_widget_date;
      TextView txtPrayAppWidgetDate = ViewBindings.findChildViewById(rootView, id);
      if (txtPrayAppWidgetDate == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new PrayTimesSmallBinding((LinearLayout) rootView, appwidgetText,
          txtAppWidgetPrayNextUpcomingTimeHour, txtAppWidgetPrayNextUpcomingTimeTitle,
          txtAppWidgetPrayUpcomingTimeHour, txtAppWidgetPrayUpcomingTimeTitle, txtPrayAppWidgetCity,
          txtPrayAppWidgetDate);
    }
    // Example: if txt_pray_app_widget_city is missing while the earlier five views are present, id
    // holds that id here and the message ends in id/txt_pray_app_widget_city.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

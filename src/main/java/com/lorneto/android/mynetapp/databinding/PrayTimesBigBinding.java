/*
 * Holds typed references to the root LinearLayout of the pray_times_big layout and to fifteen
 * TextViews inside it, so callers can reach them without looking them up again. Both inflate
 * overloads turn the layout resource into a view tree and hand it to bind. bind can also be called
 * on a tree that already exists, and it is the only place that finds the children and builds an
 * instance. It stops at the first id it cannot find and throws, so an instance only exists with
 * every field set.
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

public final class PrayTimesBigBinding implements ViewBinding {
  /**
   * The view that bind received, cast to LinearLayout and exposed only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public TextView is the descendant that bind found under the id with the matching name,
   * and none is null once an instance exists.
   */
  @NonNull
  public final TextView appwidgetText;

  @NonNull
  public final TextView txtAppWidgetPrayAksam;

  @NonNull
  public final TextView txtAppWidgetPrayGunes;

  @NonNull
  public final TextView txtAppWidgetPrayIkindi;

  @NonNull
  public final TextView txtAppWidgetPrayImsak;

  @NonNull
  public final TextView txtAppWidgetPrayOgle;

  @NonNull
  public final TextView txtAppWidgetPrayTimeHourAksam;

  @NonNull
  public final TextView txtAppWidgetPrayTimeHourGunes;

  @NonNull
  public final TextView txtAppWidgetPrayTimeHourIkindi;

  @NonNull
  public final TextView txtAppWidgetPrayTimeHourImsak;

  @NonNull
  public final TextView txtAppWidgetPrayTimeHourOgle;

  @NonNull
  public final TextView txtAppWidgetPrayTimeHourYatsi;

  @NonNull
  public final TextView txtAppWidgetPrayYatsi;

  @NonNull
  public final TextView txtPrayAppWidgetCity;

  @NonNull
  public final TextView txtPrayAppWidgetDate;

  /**
   * Private, so that instances come only from bind after every lookup has passed. All fifteen view
   * parameters are TextViews, so swapping two arguments in bind would still compile and would
   * silently attach a field to the wrong view.
   */
  private PrayTimesBigBinding(@NonNull LinearLayout rootView, @NonNull TextView appwidgetText,
      @NonNull TextView txtAppWidgetPrayAksam, @NonNull TextView txtAppWidgetPrayGunes,
      @NonNull TextView txtAppWidgetPrayIkindi, @NonNull TextView txtAppWidgetPrayImsak,
      @NonNull TextView txtAppWidgetPrayOgle, @NonNull TextView txtAppWidgetPrayTimeHourAksam,
      @NonNull TextView txtAppWidgetPrayTimeHourGunes,
      @NonNull TextView txtAppWidgetPrayTimeHourIkindi,
      @NonNull TextView txtAppWidgetPrayTimeHourImsak,
      @NonNull TextView txtAppWidgetPrayTimeHourOgle,
      @NonNull TextView txtAppWidgetPrayTimeHourYatsi, @NonNull TextView txtAppWidgetPrayYatsi,
      @NonNull TextView txtPrayAppWidgetCity, @NonNull TextView txtPrayAppWidgetDate) {
    this.rootView = rootView;
    this.appwidgetText = appwidgetText;
    this.txtAppWidgetPrayAksam = txtAppWidgetPrayAksam;
    this.txtAppWidgetPrayGunes = txtAppWidgetPrayGunes;
    this.txtAppWidgetPrayIkindi = txtAppWidgetPrayIkindi;
    this.txtAppWidgetPrayImsak = txtAppWidgetPrayImsak;
    this.txtAppWidgetPrayOgle = txtAppWidgetPrayOgle;
    this.txtAppWidgetPrayTimeHourAksam = txtAppWidgetPrayTimeHourAksam;
    this.txtAppWidgetPrayTimeHourGunes = txtAppWidgetPrayTimeHourGunes;
    this.txtAppWidgetPrayTimeHourIkindi = txtAppWidgetPrayTimeHourIkindi;
    this.txtAppWidgetPrayTimeHourImsak = txtAppWidgetPrayTimeHourImsak;
    this.txtAppWidgetPrayTimeHourOgle = txtAppWidgetPrayTimeHourOgle;
    this.txtAppWidgetPrayTimeHourYatsi = txtAppWidgetPrayTimeHourYatsi;
    this.txtAppWidgetPrayYatsi = txtAppWidgetPrayYatsi;
    this.txtPrayAppWidgetCity = txtPrayAppWidgetCity;
    this.txtPrayAppWidgetDate = txtPrayAppWidgetDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PrayTimesBigBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout parameters from a parent and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrayTimesBigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lets the inflater build layout parameters for the root. Because attachToRoot is
    // false, inflate returns the layout's own root rather than the parent, and any attaching
    // happens below.
    View root = inflater.inflate(R.layout.pray_times_big, parent, false);
    if (attachToParent) {
      // This line is reached only when attachToParent is true, so a null parent with true throws
      // NullPointerException here before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrayTimesBigBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Every failed lookup leaves this block by break, so the code after the block runs only on
    // failure; success leaves through the return inside.
    missingId: {
      id = R.id.appwidget_text;
      // findChildViewById searches the root's descendants, not the root itself, and returns null
      // when nothing has the id. If the view found is not a TextView, the assignment throws
      // ClassCastException.
      TextView appwidgetText = ViewBindings.findChildViewById(rootView, id);
      if (appwidgetText == null) {
        break missingId;
      }

      // Lookups run in this fixed order, so the first missing id in the sequence is the one
      // reported. For example, with both txt_app_widget_pray_aksam and txt_pray_app_widget_city
      // absent, the message names the aksam id.
      id = R.id.txt_app_widget_pray_aksam;
      TextView txtAppWidgetPrayAksam = ViewBindings.findChildViewById(rootView, id);
      if (txtAppWidgetPrayAksam == null) {
        break missingId;
      }

      id = R.id.txt_app_widget_pray_gunes;
      TextView txtAppWidgetPrayGunes = ViewBindings.findChildViewById(rootView, id);
      if (txtAppWidgetPrayGunes == null) {
        break missingId;
      }

      id = R.id.txt_app_widget_pray_ikindi;
      TextView txtAppWidgetPrayIkindi = ViewBindings.findChildViewById(rootView, id);
      if (txtAppWidgetPrayIkindi == null) {
        break missingId;
      }

      id = R.id.txt_app_widget_pray_imsak;
      TextView txtAppWidgetPrayImsak = ViewBindings.findChildViewById(rootView, id);
      if (txtAppWidgetPrayImsak == null) {
        break missingId;
      }

      id = R.id.txt_app_widget_pray_ogle;
      TextView txtAppWidgetPrayOgle = ViewBindings.findChildViewById(rootView, id);
      if (txtAppWidgetPrayOgle == null) {
        break missingId;
      }

      id = R.id.txt_app_widget_pray_time_hour_aksam;
      TextView txtAppWidgetPrayTimeHourAksam = ViewBindings.findChildViewById(rootView, id);
      if (txtAppWidgetPrayTimeHourAksam == null) {
        break missingId;
      }

      id = R.id.txt_app_widget_pray_time_hour_gunes;
      TextView txtAppWidgetPrayTimeHourGunes = ViewBindings.findChildViewById(rootView, id);
      if (txtAppWidgetPrayTimeHourGunes == null) {
        break missingId;
      }

      id = R.id.txt_app_widget_pray_time_hour_ikindi;
      TextView txtAppWidgetPrayTimeHourIkindi = ViewBindings.findChildViewById(rootView, id);
      if (txtAppWidgetPrayTimeHourIkindi == null) {
        break missingId;
      }

      id = R.id.txt_app_widget_pray_time_hour_imsak;
      TextView txtAppWidgetPrayTimeHourImsak = ViewBindings.findChildViewById(rootView, id);
      if (txtAppWidgetPrayTimeHourImsak == null) {
        break missingId;
      }

      id = R.id.txt_app_widget_pray_time_hour_ogle;
      TextView txtAppWidgetPrayTimeHourOgle = ViewBindings.findChildViewById(rootView, id);
      if (txtAppWidgetPrayTimeHourOgle == null) {
        break missingId;
      }

      id = R.id.txt_app_widget_pray_time_hour_yatsi;
      TextView txtAppWidgetPrayTimeHourYatsi = ViewBindings.findChildViewById(rootView, id);
      if (txtAppWidgetPrayTimeHourYatsi == null) {
        break missingId;
      }

      id = R.id.txt_app_widget_pray_yatsi;
      TextView txtAppWidgetPrayYatsi = ViewBindings.findChildViewById(rootView, id);
      if (txtAppWidgetPrayYatsi == null) {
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

      // The cast needs the root to be a LinearLayout, otherwise ClassCastException is thrown even
      // after every lookup has passed.
      return new PrayTimesBigBinding((LinearLayout) rootView, appwidgetText, txtAppWidgetPrayAksam,
          txtAppWidgetPrayGunes, txtAppWidgetPrayIkindi, txtAppWidgetPrayImsak,
          txtAppWidgetPrayOgle, txtAppWidgetPrayTimeHourAksam, txtAppWidgetPrayTimeHourGunes,
          txtAppWidgetPrayTimeHourIkindi, txtAppWidgetPrayTimeHourImsak,
          txtAppWidgetPrayTimeHourOgle, txtAppWidgetPrayTimeHourYatsi, txtAppWidgetPrayYatsi,
          txtPrayAppWidgetCity, txtPrayAppWidgetDate);
    }
    // id still holds the failed lookup. getResourceName gives it in package:type/entry form, so a
    // missing gunes view yields a message ending in id/txt_app_widget_pray_gunes.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

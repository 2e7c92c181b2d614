/*
 * Holds typed references to the views of the wind-direction bottom sheet layout, so callers use
 * fields instead of looking views up by ID. An instance comes from either inflate overload, which
 * inflates the layout resource and passes its root to bind, or from calling bind directly on a
 * view that already holds that layout. bind looks up each required child by ID in a fixed order
 * and throws on the first one it cannot find, so a binding it returns has no null fields. The
 * outermost view is kept privately and exposed through getRoot as a NestedScrollView.
 */
package com.lorneto.android.mynetapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorneto.android.mynetapp.R;
import com.lorneto.android.mynetapp.customviews.MyAdView;
import com.lorneto.android.mynetapp.customviews.MyTextView;

public final class LayoutWeatherWindDirectionBottomSheetBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final MyAdView adViewWeatherBottomSheet;

  @NonNull
  public final Button btnClose;

  @NonNull
  public final ImageView imgWeatherWindDirectionArrow;

  @NonNull
  public final ImageView imgWeatherWindDirectionBase;

  /**
   * A child LinearLayout found by the ID root; it is a separate view from rootView and from what
   * getRoot returns.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final MyTextView txtWindDirectionDescription;

  @NonNull
  public final MyTextView txtWindDirectionTitle;

  private LayoutWeatherWindDirectionBottomSheetBinding(@NonNull NestedScrollView rootView,
      @NonNull MyAdView adViewWeatherBottomSheet, @NonNull Button btnClose,
      @NonNull ImageView imgWeatherWindDirectionArrow, @NonNull ImageView imgWeatherWindDirectionBase,
      @NonNull LinearLayout root, @NonNull MyTextView txtWindDirectionDescription,
      @NonNull MyTextView txtWindDirectionTitle) {
    this.rootView = rootView;
    this.adViewWeatherBottomSheet = adViewWeatherBottomSheet;
    this.btnClose = btnClose;
    this.imgWeatherWindDirectionArrow = imgWeatherWindDirectionArrow;
    this.imgWeatherWindDirectionBase = imgWeatherWindDirectionBase;
    this.root = root;
    this.txtWindDirectionDescription = txtWindDirectionDescription;
    this.txtWindDirectionTitle = txtWindDirectionTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWeatherWindDirectionBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates without a parent and attaches nothing, so the root's layout attributes are not
    // resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWeatherWindDirectionBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and adds the view afterwards; the parent is still
    // passed so the root receives LayoutParams suited to it. If attachToParent is true, parent
    // must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.layout_weather_wind_direction_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWeatherWindDirectionBottomSheetBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before searching, so when a break leaves this block, id still
    // names the view that was missing and the code after the block can report it.
    missingId: {
      id = R.id.ad_view_weather_bottom_sheet;
      // findChildViewById searches the children of rootView; a null result for any required view
      // jumps straight past the constructor call to the exception.
      MyAdView adViewWeatherBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (adViewWeatherBottomSheet == null) {
        break missingId;
      }

      id = R.id.btnClose;
      Button btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.img_weather_wind_direction_arrow;
      ImageView imgWeatherWindDirectionArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgWeatherWindDirectionArrow == null) {
        break missingId;
      }

      id = R.id.img_weather_wind_direction_base;
      ImageView imgWeatherWindDirectionBase = ViewBindings.findChildViewById(rootView, id);
      if (imgWeatherWindDirectionBase == null) {
        break missingId;
      }

      id = R.id.root;
      LinearLayout root = ViewBindings.findChildViewById(rootView, id);
      if (root == null) {
        break missingId;
      }

      id = R.id.txt_wind_direction_description;
      MyTextView txtWindDirectionDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtWindDirectionDescription == null) {
        break missingId;
      }

      id = R.id.txt_wind_direction_title;
      MyTextView txtWindDirectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtWindDirectionTitle == null) {
        break missingId;
      }

      return new LayoutWeatherWindDirectionBottomSheetBinding((NestedScrollView) rootView,
          adViewWeatherBottomSheet, btnClose, imgWeatherWindDirectionArrow,
          imgWeatherWindDirectionBase, root, txtWindDirectionDescription, txtWindDirectionTitle);
    }
    // Reached only through a break. For example, if btnClose is absent, id holds R.id.btnClose,
    // getResourceName turns it into its resource name for the message, and the lookups after it
    // never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the item_daily_weather_info layout in a holder of typed view references. The inflate
 * overloads create the view tree and pass its root to bind, which resolves a CardView, a
 * GridLayout, two ImageViews and four MyTextView children by id under the root, throwing a
 * NullPointerException that names the first missing id. The root FrameLayout is stored twice, once
 * as the private rootView returned by getRoot and once as the public flBackground, so both fields
 * always hold the same object.
 */
package com.lorneto.android.mynetapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.gridlayout.widget.GridLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorneto.android.mynetapp.R;
import com.lorneto.android.mynetapp.customviews.MyTextView;

public final class ItemDailyWeatherInfoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CardView cvCard;

  /**
   * Same instance as rootView: bind assigns it from the root rather than from a child lookup, so
   * changing it through either field changes the one view.
   */
  @NonNull
  public final FrameLayout flBackground;

  @NonNull
  public final GridLayout gridLayoutWeatherDetails;

  @NonNull
  public final ImageView imgDailyWeatherStatusIcon;

  @NonNull
  public final ImageView imgExpandCollapseButton;

  @NonNull
  public final MyTextView txtHighestDegree;

  @NonNull
  public final MyTextView txtLowestDegree;

  @NonNull
  public final MyTextView txtWeatherCondition;

  @NonNull
  public final MyTextView txtWeatherDate;

  /**
   * Private and reached only from bind; the caller there passes the root for both rootView and
   * flBackground.
   */
  private ItemDailyWeatherInfoBinding(@NonNull FrameLayout rootView, @NonNull CardView cvCard,
      @NonNull FrameLayout flBackground, @NonNull GridLayout gridLayoutWeatherDetails,
      @NonNull ImageView imgDailyWeatherStatusIcon, @NonNull ImageView imgExpandCollapseButton,
      @NonNull MyTextView txtHighestDegree, @NonNull MyTextView txtLowestDegree,
      @NonNull MyTextView txtWeatherCondition, @NonNull MyTextView txtWeatherDate) {
    this.rootView = rootView;
    this.cvCard = cvCard;
    this.flBackground = flBackground;
    this.gridLayoutWeatherDetails = gridLayoutWeatherDetails;
    this.imgDailyWeatherStatusIcon = imgDailyWeatherStatusIcon;
    this.imgExpandCollapseButton = imgExpandCollapseButton;
    this.txtHighestDegree = txtHighestDegree;
    this.txtLowestDegree = txtLowestDegree;
    this.txtWeatherCondition = txtWeatherCondition;
    this.txtWeatherDate = txtWeatherDate;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDailyWeatherInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root's layout_ attributes have no parent to turn them into
    // layout params, and the view is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDailyWeatherInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind receives the inflated FrameLayout; a parent, when given,
    // only supplies layout params until the addView below.
    View root = inflater.inflate(R.layout.item_daily_weather_info, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDailyWeatherInfoBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress, so a break reports exactly the view that was not found;
    // when several are missing, the order of checks decides which single id appears in the
    // message.
    missingId: {
      id = R.id.cv_card;
      CardView cvCard = ViewBindings.findChildViewById(rootView, id);
      if (cvCard == null) {
        break missingId;
      }

      // No lookup and no change to id here: the root itself serves as the background view, and the
      // cast throws a ClassCastException if the root is not a FrameLayout, before any later child
      // is checked.
      FrameLayout flBackground = (FrameLayout) rootView;

      id = R.id.grid_layout_weather_details;
      GridLayout gridLayoutWeatherDetails = ViewBindings.findChildViewById(rootView, id);
      if (gridLayoutWeatherDetails == null) {
        break missingId;
      }

      id = R.id.img_daily_weather_status_icon;
      ImageView imgDailyWeatherStatusIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgDailyWeatherStatusIcon == null) {
        break missingId;
      }

      id = R.id.img_expand_collapse_button;
      ImageView imgExpandCollapseButton = ViewBindings.findChildViewById(rootView, id);
      if (imgExpandCollapseButton == null) {
        break missingId;
      }

      id = R.id.txt_highest_degree;
      MyTextView txtHighestDegree = ViewBindings.findChildViewById(rootView, id);
      if (txtHighestDegree == null) {
        break missingId;
      }

      id = R.id.txt_lowest_degree;
      MyTextView txtLowestDegree = ViewBindings.findChildViewById(rootView, id);
      if (txtLowestDegree == null) {
        break missingId;
      }

      id = R.id.txt_weather_condition;
      MyTextView txtWeatherCondition = ViewBindings.findChildViewById(rootView, id);
      if (txtWeatherCondition == null) {
        break missingId;
      }

      id = R.id.txt_weather_date;
      MyTextView txtWeatherDate = ViewBindings.findChildViewById(rootView, id);
      if (txtWeatherDate == null) {
        break missingId;
      }

      return new ItemDailyWeatherInfoBinding((FrameLayout) rootView, cvCard, flBackground,
          gridLayoutWeatherDetails, imgDailyWeatherStatusIcon, imgExpandCollapseButton,
          txtHighestDegree, txtLowestDegree, txtWeatherCondition, txtWeatherDate);
    }
    // getResourceName converts the id left by the break into its resource name, and the failure is
    // raised as a NullPointerException rather than returning null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Inflates or wraps the summary-of-the-day header layout and keeps typed references to its root
 * ConstraintLayout, content image, promotion banner card and title text. Both inflate overloads
 * end in bind, and bind is the only caller of the private constructor, so every instance holds all
 * three child views non-null. getRoot returns the view a caller attaches or hands to a list
 * adapter.
 */
package com.lorneto.android.mynetapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.lorneto.android.mynetapp.R;

public final class ItemSummaryOfTheDayHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgContentImage;

  @NonNull
  public final MaterialCardView mcvPromotionBannerEmptyArea;

  @NonNull
  public final TextView txtContentTitle;

  private ItemSummaryOfTheDayHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgContentImage,
      @NonNull MaterialCardView mcvPromotionBannerEmptyArea, @NonNull TextView txtContentTitle) {
    this.rootView = rootView;
    this.imgContentImage = imgContentImage;
    this.mcvPromotionBannerEmptyArea = mcvPromotionBannerEmptyArea;
    this.txtContentTitle = txtContentTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSummaryOfTheDayHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent there is no ViewGroup to build LayoutParams from, so the root element's
    // layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSummaryOfTheDayHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only to give the root matching LayoutParams; attaching is done below, so
    // bind always receives the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.item_summary_of_the_day_header, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, or this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSummaryOfTheDayHeaderBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Children are checked in field order and id always holds the one just looked up, so the first
    // null exits with that id; if the image and title are both absent, the message names
    // img_content_image.
    missingId: {
      id = R.id.img_content_image;
      ImageView imgContentImage = ViewBindings.findChildViewById(rootView, id);
      if (imgContentImage == null) {
        break missingId;
      }

      id = R.id.mcv_promotion_banner_empty_area;
      MaterialCardView mcvPromotionBannerEmptyArea = ViewBindings.findChildViewById(rootView, id);
      if (mcvPromotionBannerEmptyArea == null) {
        break missingId;
      }

      id = R.id.txt_content_title;
      TextView txtContentTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtContentTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the view given to bind is not a ConstraintLayout.
      return new ItemSummaryOfTheDayHeaderBinding((ConstraintLayout) rootView, imgContentImage,
          mcvPromotionBannerEmptyArea, txtContentTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

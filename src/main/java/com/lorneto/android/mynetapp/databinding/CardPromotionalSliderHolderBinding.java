/*
 * Binds the card_promotional_slider_holder layout, whose root LinearLayout holds a
 * MaterialCardView and an ImageView. bind looks up those two children by id, reuses the root
 * itself as llPromotionalSlider, and calls the private constructor; if either child is missing, it
 * throws naming that id. Both inflate methods end in bind.
 */
package com.lorneto.android.mynetapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.lorneto.android.mynetapp.R;

public final class CardPromotionalSliderHolderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialCardView cardViewPromotionalSlider;

  @NonNull
  public final ImageView ivPromotionalSlider;

  /**
   * The same object as rootView, since bind takes it from the root instead of looking it up.
   */
  @NonNull
  public final LinearLayout llPromotionalSlider;

  private CardPromotionalSliderHolderBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialCardView cardViewPromotionalSlider, @NonNull ImageView ivPromotionalSlider,
      @NonNull LinearLayout llPromotionalSlider) {
    this.rootView = rootView;
    this.cardViewPromotionalSlider = cardViewPromotionalSlider;
    this.ivPromotionalSlider = ivPromotionalSlider;
    this.llPromotionalSlider = llPromotionalSlider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardPromotionalSliderHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardPromotionalSliderHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, root is the inflated LinearLayout itself, which bind casts;
    // attaching is handled on the next line.
    View root = inflater.inflate(R.layout.card_promotional_slider_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardPromotionalSliderHolderBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    // Only the card view and the image lookups can break out to the error path, in that order.
    missingId: {
      id = R.id.cardView_promotional_slider;
      MaterialCardView cardViewPromotionalSlider = ViewBindings.findChildViewById(rootView, id);
      if (cardViewPromotionalSlider == null) {
        break missingId;
      }

      id = R.id.iv_promotional_slider;
      ImageView ivPromotionalSlider = ViewBindings.findChildViewById(rootView, id);
      if (ivPromotionalSlider == null) {
        break missingId;
      }

      // Taken from the root by a cast rather than a lookup, so it cannot trigger the missing-id
      // path; a root that is not a LinearLayout throws ClassCastException here.
      LinearLayout llPromotionalSlider = (LinearLayout) rootView;

      return new CardPromotionalSliderHolderBinding((LinearLayout) rootView,
          cardViewPromotionalSlider, ivPromotionalSlider, llPromotionalSlider);
    }
    // Resolves the failed id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

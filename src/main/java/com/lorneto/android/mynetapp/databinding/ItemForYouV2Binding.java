/*
 * Binds the item_for_you_v2 layout, a FrameLayout root with an item image and a pin image, to
 * typed final fields. inflate builds the tree and calls bind. bind resolves both children in order
 * and throws, naming the first missing id, so a returned binding always has both images.
 */
package com.lorneto.android.mynetapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorneto.android.mynetapp.R;

public final class ItemForYouV2Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imgForYouItem;

  @NonNull
  public final ImageView imgForYouItemPin;

  private ItemForYouV2Binding(@NonNull FrameLayout rootView, @NonNull ImageView imgForYouItem,
      @NonNull ImageView imgForYouItemPin) {
    this.rootView = rootView;
    this.imgForYouItem = imgForYouItem;
    this.imgForYouItemPin = imgForYouItemPin;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemForYouV2Binding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling inflate with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemForYouV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the inflater from attaching; the parent only shapes layout params, and addView
    // below attaches when requested.
    View root = inflater.inflate(R.layout.item_for_you_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemForYouV2Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id tracks the current lookup so the error message can name it.
      id = R.id.img_for_you_item;
      ImageView imgForYouItem = ViewBindings.findChildViewById(rootView, id);
      if (imgForYouItem == null) {
        break missingId;
      }

      id = R.id.img_for_you_item_pin;
      ImageView imgForYouItemPin = ViewBindings.findChildViewById(rootView, id);
      if (imgForYouItemPin == null) {
        break missingId;
      }

      return new ItemForYouV2Binding((FrameLayout) rootView, imgForYouItem, imgForYouItemPin);
    }
    // For example, if only the pin image is absent, id holds R.id.img_for_you_item_pin here and
    // that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

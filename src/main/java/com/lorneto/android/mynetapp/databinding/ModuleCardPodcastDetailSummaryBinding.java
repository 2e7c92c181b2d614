/*
 * Binds a podcast-detail summary layout, whose LinearLayout root holds a card view, an image view
 * and a nested linear layout, to three child fields. bind looks up each child by ID and returns
 * the instance only when all three are present; otherwise it throws an exception naming the
 * missing ID. Both inflate methods end in bind.
 */
package com.lorneto.android.mynetapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorneto.android.mynetapp.R;

public final class ModuleCardPodcastDetailSummaryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardView4;

  @NonNull
  public final ImageView imageView19;

  /**
   * This is a separate LinearLayout from the root, found by an ID lookup rather than cast from
   * rootView.
   */
  @NonNull
  public final LinearLayout linearLayout3;

  private ModuleCardPodcastDetailSummaryBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cardView4, @NonNull ImageView imageView19,
      @NonNull LinearLayout linearLayout3) {
    this.rootView = rootView;
    this.cardView4 = cardView4;
    this.imageView19 = imageView19;
    this.linearLayout3 = linearLayout3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleCardPodcastDetailSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleCardPodcastDetailSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the layout's own root, which bind then casts to
    // LinearLayout.
    View root = inflater.inflate(R.layout.module_card_podcast_detail_summary, parent, false);
    // If attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleCardPodcastDetailSummaryBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in the order card, image, then layout, and the first null breaks to the
    // throw, so only that one ID is reported.
    missingId: {
      id = R.id.cardView4;
      CardView cardView4 = ViewBindings.findChildViewById(rootView, id);
      if (cardView4 == null) {
        break missingId;
      }

      id = R.id.imageView19;
      ImageView imageView19 = ViewBindings.findChildViewById(rootView, id);
      if (imageView19 == null) {
        break missingId;
      }

      id = R.id.linearLayout3;
      LinearLayout linearLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout3 == null) {
        break missingId;
      }

      // The root cast runs last, so a root of the wrong type that has all three children fails
      // here with ClassCastException.
      return new ModuleCardPodcastDetailSummaryBinding((LinearLayout) rootView, cardView4,
          imageView19, linearLayout3);
    }
    // id still holds the failing lookup's ID, which is resolved to its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

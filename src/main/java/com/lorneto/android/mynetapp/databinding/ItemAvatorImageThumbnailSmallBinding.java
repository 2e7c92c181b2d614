/*
 * Binds the small thumbnail card from R.layout.item_avator_image_thumbnail_small: a CardView root
 * holding a thumbnail image and a correct/wrong indicator image, both required. inflate passes the
 * new tree to bind, which resolves the ids in order and throws a NullPointerException for the
 * first one that is absent. The view ids and field names are the same as in the medium binding;
 * only the inflated layout differs.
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

public final class ItemAvatorImageThumbnailSmallBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView imgAvatorThumbnail;

  @NonNull
  public final ImageView imgCorrectWrongIndicator;

  private ItemAvatorImageThumbnailSmallBinding(@NonNull CardView rootView,
      @NonNull ImageView imgAvatorThumbnail, @NonNull ImageView imgCorrectWrongIndicator) {
    this.rootView = rootView;
    this.imgAvatorThumbnail = imgAvatorThumbnail;
    this.imgCorrectWrongIndicator = imgCorrectWrongIndicator;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAvatorImageThumbnailSmallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAvatorImageThumbnailSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used here for layout params only. It is added to below when attachToParent is
    // true, and it must then be non-null.
    View root = inflater.inflate(R.layout.item_avator_image_thumbnail_small, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAvatorImageThumbnailSmallBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.img_avator_thumbnail;
      ImageView imgAvatorThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (imgAvatorThumbnail == null) {
        break missingId;
      }

      // The second lookup. For example, with a thumbnail present but no indicator, id is left at
      // R.id.img_correct_wrong_indicator and that name appears in the exception.
      id = R.id.img_correct_wrong_indicator;
      ImageView imgCorrectWrongIndicator = ViewBindings.findChildViewById(rootView, id);
      if (imgCorrectWrongIndicator == null) {
        break missingId;
      }

      // The cast fails with a ClassCastException unless the tree's root is a CardView.
      return new ItemAvatorImageThumbnailSmallBinding((CardView) rootView, imgAvatorThumbnail,
          imgCorrectWrongIndicator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

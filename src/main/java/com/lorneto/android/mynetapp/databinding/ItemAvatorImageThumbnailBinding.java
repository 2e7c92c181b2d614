/*
 * Binds the thumbnail card layout: a CardView root with two ImageViews, img_avator_thumbnail and
 * img_avator_thumbnail_remove. bind looks both up by id and checks them in that order. inflate
 * creates the tree from R.layout.item_avator_image_thumbnail and delegates to bind, so an instance
 * exists only when both children were found. The two views are public final fields that callers
 * read directly.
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

public final class ItemAvatorImageThumbnailBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView imgAvatorThumbnail;

  @NonNull
  public final ImageView imgAvatorThumbnailRemove;

  private ItemAvatorImageThumbnailBinding(@NonNull CardView rootView,
      @NonNull ImageView imgAvatorThumbnail, @NonNull ImageView imgAvatorThumbnailRemove) {
    this.rootView = rootView;
    this.imgAvatorThumbnail = imgAvatorThumbnail;
    this.imgAvatorThumbnailRemove = imgAvatorThumbnailRemove;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAvatorImageThumbnailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAvatorImageThumbnailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only shapes the layout params. Attaching follows as a separate step and
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_avator_image_thumbnail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAvatorImageThumbnailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.img_avator_thumbnail;
      ImageView imgAvatorThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (imgAvatorThumbnail == null) {
        break missingId;
      }

      // This is checked after the thumbnail, so when both views are missing the error names
      // img_avator_thumbnail, not this one.
      id = R.id.img_avator_thumbnail_remove;
      ImageView imgAvatorThumbnailRemove = ViewBindings.findChildViewById(rootView, id);
      if (imgAvatorThumbnailRemove == null) {
        break missingId;
      }

      // The root is cast to CardView; binding a tree whose root is another view type throws a
      // ClassCastException.
      return new ItemAvatorImageThumbnailBinding((CardView) rootView, imgAvatorThumbnail,
          imgAvatorThumbnailRemove);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the view_item_slideshow_top layout, a RelativeLayout root with a required ImageView and
 * MyTextView child. The topSlideshowRl field is the root itself, so it and getRoot() return the
 * same object. inflate passes the tree to bind, which either throws, naming the first missing id,
 * or returns a complete instance.
 */
package com.lorneto.android.mynetapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorneto.android.mynetapp.R;
import com.lorneto.android.mynetapp.customviews.MyTextView;

public final class ViewItemSlideshowTopBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView topSlideshowIv;

  @NonNull
  public final RelativeLayout topSlideshowRl;

  @NonNull
  public final MyTextView topSlideshowTv;

  private ViewItemSlideshowTopBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView topSlideshowIv, @NonNull RelativeLayout topSlideshowRl,
      @NonNull MyTextView topSlideshowTv) {
    this.rootView = rootView;
    this.topSlideshowIv = topSlideshowIv;
    this.topSlideshowRl = topSlideshowRl;
    this.topSlideshowTv = topSlideshowTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewItemSlideshowTopBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation; the caller attaches getRoot().
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewItemSlideshowTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the RelativeLayout root is returned; parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.view_item_slideshow_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewItemSlideshowTopBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.top_slideshow_iv;
      ImageView topSlideshowIv = ViewBindings.findChildViewById(rootView, id);
      if (topSlideshowIv == null) {
        break missingId;
      }

      // Taken from the root by cast rather than looked up, so it cannot be the missing view; a
      // root that is not a RelativeLayout fails here with ClassCastException, before
      // top_slideshow_tv is checked.
      RelativeLayout topSlideshowRl = (RelativeLayout) rootView;

      id = R.id.top_slideshow_tv;
      // If top_slideshow_iv exists but this text view does not, the message ends with
      // id/top_slideshow_tv.
      MyTextView topSlideshowTv = ViewBindings.findChildViewById(rootView, id);
      if (topSlideshowTv == null) {
        break missingId;
      }

      return new ViewItemSlideshowTopBinding((RelativeLayout) rootView, topSlideshowIv,
          topSlideshowRl, topSlideshowTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

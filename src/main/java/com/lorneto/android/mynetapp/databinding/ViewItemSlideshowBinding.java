/*
 * Binds the view_item_slideshow layout, a RelativeLayout root with four required children found by
 * id: an ImageView, a FrameLayout container and two MyTextView labels. The rlNews2 field is the
 * root itself, so it and getRoot() return the same object. inflate hands the tree to bind, which
 * either throws, naming the first missing id, or returns a fully populated instance.
 */
package com.lorneto.android.mynetapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorneto.android.mynetapp.R;
import com.lorneto.android.mynetapp.customviews.MyTextView;

public final class ViewItemSlideshowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivPicture;

  @NonNull
  public final FrameLayout mainScreenSliderPublisherAdViewContainer;

  @NonNull
  public final RelativeLayout rlNews2;

  @NonNull
  public final MyTextView tvIsSponsored;

  @NonNull
  public final MyTextView tvTitle;

  private ViewItemSlideshowBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivPicture,
      @NonNull FrameLayout mainScreenSliderPublisherAdViewContainer,
      @NonNull RelativeLayout rlNews2, @NonNull MyTextView tvIsSponsored,
      @NonNull MyTextView tvTitle) {
    this.rootView = rootView;
    this.ivPicture = ivPicture;
    this.mainScreenSliderPublisherAdViewContainer = mainScreenSliderPublisherAdViewContainer;
    this.rlNews2 = rlNews2;
    this.tvIsSponsored = tvIsSponsored;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewItemSlideshowBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation; attaching getRoot() is left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewItemSlideshowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the RelativeLayout root is returned; parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.view_item_slideshow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewItemSlideshowBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_picture;
      ImageView ivPicture = ViewBindings.findChildViewById(rootView, id);
      if (ivPicture == null) {
        break missingId;
      }

      id = R.id.main_screen_slider_publisher_ad_view_container;
      FrameLayout mainScreenSliderPublisherAdViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (mainScreenSliderPublisherAdViewContainer == null) {
        break missingId;
      }

      // Taken from the root by cast instead of a child lookup, so it can never be the missing
      // view; a root of another type throws ClassCastException here, before the labels are
      // checked. id is left unchanged, so a later miss still reports the id actually looked up.
      RelativeLayout rlNews2 = (RelativeLayout) rootView;

      // Example: with iv_picture and the container present but tv_is_sponsored absent, the message
      // ends with id/tv_is_sponsored.
      id = R.id.tv_is_sponsored;
      MyTextView tvIsSponsored = ViewBindings.findChildViewById(rootView, id);
      if (tvIsSponsored == null) {
        break missingId;
      }

      id = R.id.tv_title;
      MyTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // rlNews2 and the first argument are the same RelativeLayout.
      return new ViewItemSlideshowBinding((RelativeLayout) rootView, ivPicture,
          mainScreenSliderPublisherAdViewContainer, rlNews2, tvIsSponsored, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the view_item_native_ad_slide layout, whose root is a NativeAdView holding three required
 * children: a headline MyTextView, a main ImageView and tvNewsAdvertorial. inflate builds the tree
 * and calls bind. bind resolves the three ids in order and returns an instance only when all
 * exist. Callers reach the ad container through getRoot() and its pieces through the public
 * fields.
 */
package com.lorneto.android.mynetapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.nativead.NativeAdView;
import com.lorneto.android.mynetapp.R;
import com.lorneto.android.mynetapp.customviews.MyTextView;

public final class ViewItemNativeAdSlideBinding implements ViewBinding {
  @NonNull
  private final NativeAdView rootView;

  @NonNull
  public final MyTextView contentadHeadline;

  @NonNull
  public final ImageView contentadMainImage;

  @NonNull
  public final MyTextView tvNewsAdvertorial;

  private ViewItemNativeAdSlideBinding(@NonNull NativeAdView rootView,
      @NonNull MyTextView contentadHeadline, @NonNull ImageView contentadMainImage,
      @NonNull MyTextView tvNewsAdvertorial) {
    this.rootView = rootView;
    this.contentadHeadline = contentadHeadline;
    this.contentadMainImage = contentadMainImage;
    this.tvNewsAdvertorial = tvNewsAdvertorial;
  }

  @Override
  @NonNull
  public NativeAdView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewItemNativeAdSlideBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation; the caller must add getRoot() to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewItemNativeAdSlideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the NativeAdView root itself is returned; attaching below requires
    // parent to be non-null.
    View root = inflater.inflate(R.layout.view_item_native_ad_slide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewItemNativeAdSlideBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.contentad_headline;
      MyTextView contentadHeadline = ViewBindings.findChildViewById(rootView, id);
      if (contentadHeadline == null) {
        break missingId;
      }

      // If contentad_headline was found but this image is absent, id now holds
      // R.id.contentad_main_image and the exception names it.
      id = R.id.contentad_main_image;
      ImageView contentadMainImage = ViewBindings.findChildViewById(rootView, id);
      if (contentadMainImage == null) {
        break missingId;
      }

      id = R.id.tv_news_advertorial;
      MyTextView tvNewsAdvertorial = ViewBindings.findChildViewById(rootView, id);
      if (tvNewsAdvertorial == null) {
        break missingId;
      }

      // The cast succeeds only when rootView is a NativeAdView; any other root type throws
      // ClassCastException here, after the lookups.
      return new ViewItemNativeAdSlideBinding((NativeAdView) rootView, contentadHeadline,
          contentadMainImage, tvNewsAdvertorial);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

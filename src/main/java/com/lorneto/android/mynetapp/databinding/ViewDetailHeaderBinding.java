/*
 * Binds the view_detail_header layout: bind finds two FrameLayout children by id and reuses the
 * FrameLayout root as flViewDetailHeader. The inflate overloads inflate the layout before calling
 * bind. If either child is absent, bind throws naming it, and no binding is built.
 */
package com.lorneto.android.mynetapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorneto.android.mynetapp.R;

public final class ViewDetailHeaderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout detailTopTestAdview;

  @NonNull
  public final FrameLayout flAdImageContainer;

  /**
   * Refers to the root, the same object getRoot returns, not to a child.
   */
  @NonNull
  public final FrameLayout flViewDetailHeader;

  private ViewDetailHeaderBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout detailTopTestAdview, @NonNull FrameLayout flAdImageContainer,
      @NonNull FrameLayout flViewDetailHeader) {
    this.rootView = rootView;
    this.detailTopTestAdview = detailTopTestAdview;
    this.flAdImageContainer = flAdImageContainer;
    this.flViewDetailHeader = flViewDetailHeader;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDetailHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDetailHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, the returned root is left detached and the caller must add it.
    View root = inflater.inflate(R.layout.view_detail_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDetailHeaderBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child view that is missing.
    int id;
    // Only two lookups can fail. id holds detail_top_test_adview, then fl_ad_image_container, so
    // the message names whichever was absent first in that order.
    missingId: {
      id = R.id.detail_top_test_adview;
      FrameLayout detailTopTestAdview = ViewBindings.findChildViewById(rootView, id);
      if (detailTopTestAdview == null) {
        break missingId;
      }

      id = R.id.fl_ad_image_container;
      FrameLayout flAdImageContainer = ViewBindings.findChildViewById(rootView, id);
      if (flAdImageContainer == null) {
        break missingId;
      }

      // Taken after both lookups succeed, so a root that is not a FrameLayout causes
      // ClassCastException here rather than a missing-view error.
      FrameLayout flViewDetailHeader = (FrameLayout) rootView;

      return new ViewDetailHeaderBinding((FrameLayout) rootView, detailTopTestAdview,
          flAdImageContainer, flViewDetailHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

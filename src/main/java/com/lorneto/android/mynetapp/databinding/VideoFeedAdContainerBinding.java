/*
 * Wraps the video_feed_ad_container layout, whose only bound view is its FrameLayout root, exposed
 * both through getRoot and as flViewContainer. The inflate overloads build the root and pass it to
 * bind, which needs no child lookups.
 */
package com.lorneto.android.mynetapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorneto.android.mynetapp.R;

public final class VideoFeedAdContainerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flViewContainer;

  private VideoFeedAdContainerBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flViewContainer) {
    this.rootView = rootView;
    this.flViewContainer = flViewContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoFeedAdContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoFeedAdContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.video_feed_ad_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoFeedAdContainerBinding bind(@NonNull View rootView) {
    // With no child ids to resolve there is no missing-view path. The only failures are a null
    // argument, reported as NullPointerException with the message rootView, or a root that is not
    // a FrameLayout.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    FrameLayout flViewContainer = (FrameLayout) rootView;

    return new VideoFeedAdContainerBinding((FrameLayout) rootView, flViewContainer);
  }
}

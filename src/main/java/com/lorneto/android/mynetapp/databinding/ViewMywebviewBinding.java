/*
 * Inflates or wraps the view_mywebview layout and exposes its FrameLayout root plus four required
 * child views as typed final fields. Both inflate overloads end in bind. bind looks up each child
 * by id in a fixed order and builds the binding only when all four are found. Otherwise it throws,
 * naming the first missing id. The binding holds references to views of the hierarchy and sets
 * nothing on them.
 */
package com.lorneto.android.mynetapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorneto.android.mynetapp.R;
import com.lorneto.android.mynetapp.customviews.MyWebView;

public final class ViewMywebviewBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the passed view to FrameLayout, so the layout's top-level
   * element must be one.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout llVideoLoading;

  @NonNull
  public final MyWebView mywebview;

  @NonNull
  public final ContentLoadingProgressBar progressBarVideo;

  @NonNull
  public final TextView txtVideoLoading;

  private ViewMywebviewBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout llVideoLoading, @NonNull MyWebView mywebview,
      @NonNull ContentLoadingProgressBar progressBarVideo, @NonNull TextView txtVideoLoading) {
    this.rootView = rootView;
    this.llVideoLoading = llVideoLoading;
    this.mywebview = mywebview;
    this.progressBarVideo = progressBarVideo;
    this.txtVideoLoading = txtVideoLoading;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMywebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMywebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so that inflate returns the layout's own root rather than parent,
    // which is the view bind needs. Attaching is done by hand just after, and when attachToParent
    // is true, parent must be non-null.
    View root = inflater.inflate(R.layout.view_mywebview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMywebviewBinding bind(@NonNull View rootView) {
    // On the first missing child view, jumps out with its id and throws below.
    int id;
    missingId: {
      id = R.id.ll_video_loading;
      LinearLayout llVideoLoading = ViewBindings.findChildViewById(rootView, id);
      if (llVideoLoading == null) {
        break missingId;
      }

      id = R.id.mywebview;
      MyWebView mywebview = ViewBindings.findChildViewById(rootView, id);
      if (mywebview == null) {
        break missingId;
      }

      id = R.id.progress_bar_video;
      ContentLoadingProgressBar progressBarVideo = ViewBindings.findChildViewById(rootView, id);
      if (progressBarVideo == null) {
        break missingId;
      }

      id = R.id.txt_video_loading;
      TextView txtVideoLoading = ViewBindings.findChildViewById(rootView, id);
      if (txtVideoLoading == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded. The cast throws ClassCastException if
      // rootView is not a FrameLayout.
      return new ViewMywebviewBinding((FrameLayout) rootView, llVideoLoading, mywebview,
          progressBarVideo, txtVideoLoading);
    }
    // Example: if only mywebview is absent, id still holds R.id.mywebview at the break, and the
    // message ends with its full resource name, of the form package:id/mywebview.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

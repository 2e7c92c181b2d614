/*
 * Wraps the module_detail_comment layout, whose root is a FrameLayout that is also exposed as
 * flDetailComment. inflate creates the layout, adds it to a parent only when asked, and hands it
 * to bind, which performs no child lookups.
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

public final class ModuleDetailCommentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Refers to the same FrameLayout as the root returned by getRoot.
   */
  @NonNull
  public final FrameLayout flDetailComment;

  private ModuleDetailCommentBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flDetailComment) {
    this.rootView = rootView;
    this.flDetailComment = flDetailComment;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleDetailCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleDetailCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False here keeps the returned view the layout root; setting attachToParent with a null
    // parent makes addView throw.
    View root = inflater.inflate(R.layout.module_detail_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleDetailCommentBinding bind(@NonNull View rootView) {
    // With no child lookups, this check alone turns a null root into a NullPointerException named
    // rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any FrameLayout is accepted as the root; another view class throws ClassCastException.
    FrameLayout flDetailComment = (FrameLayout) rootView;

    return new ModuleDetailCommentBinding((FrameLayout) rootView, flDetailComment);
  }
}

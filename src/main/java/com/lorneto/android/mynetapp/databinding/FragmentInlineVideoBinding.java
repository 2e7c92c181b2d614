/*
 * Binds the inline video layout, whose root is a FrameLayout. No child views are referenced by id,
 * so the binding only wraps that root and returns it from getRoot. inflate builds the tree and
 * passes it to bind.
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

public final class FragmentInlineVideoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private FragmentInlineVideoBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInlineVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInlineVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching follows the flag below.
    View root = inflater.inflate(R.layout.fragment_inline_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInlineVideoBinding bind(@NonNull View rootView) {
    // With no child lookups to fail, this null check is the only error path in bind, and its
    // message names the parameter rather than a view id.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A non-null root that is not a FrameLayout throws ClassCastException here.
    return new FragmentInlineVideoBinding((FrameLayout) rootView);
  }
}

/*
 * Binds the module_detail_header layout, whose FrameLayout root is itself the only exposed view.
 * bind makes no id lookups. The same object is stored as rootView and as flDetailHeaderMain, so
 * getRoot() and the field refer to one view.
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

public final class ModuleDetailHeaderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flDetailHeaderMain;

  private ModuleDetailHeaderBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flDetailHeaderMain) {
    this.rootView = rootView;
    this.flDetailHeaderMain = flDetailHeaderMain;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleDetailHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleDetailHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.module_detail_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleDetailHeaderBinding bind(@NonNull View rootView) {
    // @NonNull is not enforced at runtime. Without this check, a null would pass both casts and
    // give a binding holding null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException here.
    FrameLayout flDetailHeaderMain = (FrameLayout) rootView;

    return new ModuleDetailHeaderBinding((FrameLayout) rootView, flDetailHeaderMain);
  }
}

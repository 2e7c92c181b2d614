/*
 * Wraps the ad module layout, whose only bound view is its FrameLayout root. inflate inflates the
 * layout and hands the root to bind, which does no child lookups.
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

public final class ModuleAdBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same object as rootView, since bind assigns the root to both fields.
   */
  @NonNull
  public final FrameLayout flCardWeather;

  private ModuleAdBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flCardWeather) {
    this.rootView = rootView;
    this.flCardWeather = flCardWeather;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.module_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleAdBinding bind(@NonNull View rootView) {
    // Checked explicitly because casting null to FrameLayout succeeds, so without this a null root
    // would produce a binding with null fields instead of failing.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    FrameLayout flCardWeather = (FrameLayout) rootView;

    return new ModuleAdBinding((FrameLayout) rootView, flCardWeather);
  }
}

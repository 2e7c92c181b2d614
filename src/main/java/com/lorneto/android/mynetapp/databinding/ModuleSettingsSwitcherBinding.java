/*
 * Wraps a layout whose root is a single FrameLayout, with no child views bound. bind only checks
 * the root for null and casts it, so rootView and flSettingsSwitcher are the same object.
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

public final class ModuleSettingsSwitcherBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flSettingsSwitcher;

  private ModuleSettingsSwitcherBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flSettingsSwitcher) {
    this.rootView = rootView;
    this.flSettingsSwitcher = flSettingsSwitcher;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleSettingsSwitcherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleSettingsSwitcherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is this layout's root and not parent; with
    // attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.module_settings_switcher, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleSettingsSwitcherBinding bind(@NonNull View rootView) {
    // There is no child lookup to fail here, so a null root is the only case reported with a
    // NullPointerException, whose message is just "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    FrameLayout flSettingsSwitcher = (FrameLayout) rootView;

    return new ModuleSettingsSwitcherBinding((FrameLayout) rootView, flSettingsSwitcher);
  }
}

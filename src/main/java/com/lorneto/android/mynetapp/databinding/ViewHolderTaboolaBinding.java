/*
 * Binds a layout whose root view is itself a TBLClassicUnit, so the private root field and the
 * public field hold the same object. bind does no child lookup; it only rejects a null root and
 * casts it twice.
 */
package com.lorneto.android.mynetapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorneto.android.mynetapp.R;
import com.cyratra.android.TBLClassicUnit;

public final class ViewHolderTaboolaBinding implements ViewBinding {
  @NonNull
  private final TBLClassicUnit rootView;

  @NonNull
  public final TBLClassicUnit taboolaView;

  private ViewHolderTaboolaBinding(@NonNull TBLClassicUnit rootView,
      @NonNull TBLClassicUnit taboolaView) {
    this.rootView = rootView;
    this.taboolaView = taboolaView;
  }

  @Override
  @NonNull
  public TBLClassicUnit getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderTaboolaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHolderTaboolaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the TBLClassicUnit root is returned, not parent; parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.view_holder_taboola, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHolderTaboolaBinding bind(@NonNull View rootView) {
    // Rejects a null root up front with the message rootView, since no id lookup would catch it.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the given root is not a TBLClassicUnit; unlike the lookup-based
    // bindings, no id is reported.
    TBLClassicUnit taboolaView = (TBLClassicUnit) rootView;

    return new ViewHolderTaboolaBinding((TBLClassicUnit) rootView, taboolaView);
  }
}

/*
 * Wraps a layout whose only bound view is its LinearLayout root, exposed both by getRoot and as
 * flEmptyContainer. inflate creates the layout and passes it to bind, which looks up no children,
 * so binding fails only on a null root or one that is not a LinearLayout.
 */
package com.lorneto.android.mynetapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorneto.android.mynetapp.R;

public final class EmptyCategoryContainerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout flEmptyContainer;

  private EmptyCategoryContainerBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout flEmptyContainer) {
    this.rootView = rootView;
    this.flEmptyContainer = flEmptyContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyCategoryContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyCategoryContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.empty_category_container, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyCategoryContainerBinding bind(@NonNull View rootView) {
    // An explicit null check is needed because no child lookup touches rootView before the casts.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // flEmptyContainer and rootView end up as the same object, so changes through either field
    // affect one view.
    LinearLayout flEmptyContainer = (LinearLayout) rootView;

    return new EmptyCategoryContainerBinding((LinearLayout) rootView, flEmptyContainer);
  }
}

/*
 * Binds the view_category layout, whose root is itself a MyCategory. bind has no child lookups and
 * only casts the root, which fills both rootView and the public myCategory.
 */
package com.lorneto.android.mynetapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorneto.android.mynetapp.R;
import com.lorneto.android.mynetapp.customviews.MyCategory;

public final class ViewCategoryBinding implements ViewBinding {
  @NonNull
  private final MyCategory rootView;

  @NonNull
  public final MyCategory myCategory;

  private ViewCategoryBinding(@NonNull MyCategory rootView, @NonNull MyCategory myCategory) {
    this.rootView = rootView;
    this.myCategory = myCategory;
  }

  @Override
  @NonNull
  public MyCategory getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCategoryBinding bind(@NonNull View rootView) {
    // With no child lookup that could fail, this explicit check is the only null guard. Casting
    // null does not throw, so without it a null rootView would yield a binding whose fields are
    // null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view passed in is not a MyCategory.
    MyCategory myCategory = (MyCategory) rootView;

    return new ViewCategoryBinding((MyCategory) rootView, myCategory);
  }
}

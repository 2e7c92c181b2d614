/*
 * Binds the single MyCategory view from the layout into a CategoryFragment and nulls that field
 * again when unbind() is called. A missing view fails binding.
 */
package com.lorneto.android.mynetapp.fragments;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorneto.android.mynetapp.R;
import com.lorneto.android.mynetapp.customviews.MyCategory;

public class CategoryFragment_ViewBinding implements Unbinder {
  private CategoryFragment target;

  public CategoryFragment_ViewBinding(CategoryFragment target, View source) {
    this.target = target;

    target.myCategory = Utils.findRequiredViewAsType(source, R.id.my_category, "field 'myCategory'", MyCategory.class);
  }

  @Override
  public void unbind() {
    CategoryFragment target = this.target;
    // Unbinding twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myCategory = null;
  }
}

/*
 * Binds a layout whose root is a FrameLayout holding one required WrappingGridView, and gives
 * typed access to both. Either inflate overload creates the view tree and hands it to bind, which
 * looks the grid up by id and fails fast with a NullPointerException naming the missing id. bind
 * can also be called directly on a view inflated elsewhere.
 */
package com.lorneto.android.mynetapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorneto.android.mynetapp.R;
import com.lorneto.android.mynetapp.customviews.WrappingGridView;

public final class ModuleLeftMenuSponsoredContentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final WrappingGridView gridViewSponsoredContent;

  private ModuleLeftMenuSponsoredContentBinding(@NonNull FrameLayout rootView,
      @NonNull WrappingGridView gridViewSponsoredContent) {
    this.rootView = rootView;
    this.gridViewSponsoredContent = gridViewSponsoredContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleLeftMenuSponsoredContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleLeftMenuSponsoredContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so it returns the layout's own root rather
    // than the parent, while parent still supplies layout params. With attachToParent true, parent
    // must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.module_left_menu_sponsored_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleLeftMenuSponsoredContentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.grid_view_sponsored_content;
      WrappingGridView gridViewSponsoredContent = ViewBindings.findChildViewById(rootView, id);
      if (gridViewSponsoredContent == null) {
        break missingId;
      }

      // The cast needs the layout root to be a FrameLayout, else ClassCastException is thrown.
      return new ModuleLeftMenuSponsoredContentBinding((FrameLayout) rootView,
          gridViewSponsoredContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

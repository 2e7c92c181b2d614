/*
 * Binds the fragment_tab_kategoriler layout to typed fields for a menu image, a ListView, a
 * toolbar and an edit text view, under a CoordinatorLayout root. inflate builds the tree and
 * passes it to bind, which requires all four children by id before the private constructor runs.
 * Otherwise it throws a NullPointerException naming the first absent child.
 */
package com.lorneto.android.mynetapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorneto.android.mynetapp.R;
import com.lorneto.android.mynetapp.customviews.MyTextView;
import com.lorneto.android.mynetapp.customviews.MyToolbar;

public final class FragmentTabKategorilerBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageView ivKategorilerMenu;

  /**
   * Typed as ListView: the generic result of findChildViewById is assigned to this type, so a view
   * of another class under rv_kategoriler causes ClassCastException in bind.
   */
  @NonNull
  public final ListView rvKategoriler;

  @NonNull
  public final MyToolbar toolbarKategoriler;

  @NonNull
  public final MyTextView tvKategorilerEdit;

  private FragmentTabKategorilerBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageView ivKategorilerMenu, @NonNull ListView rvKategoriler,
      @NonNull MyToolbar toolbarKategoriler, @NonNull MyTextView tvKategorilerEdit) {
    this.rootView = rootView;
    this.ivKategorilerMenu = ivKategorilerMenu;
    this.rvKategoriler = rvKategoriler;
    this.toolbarKategoriler = toolbarKategoriler;
    this.tvKategorilerEdit = tvKategorilerEdit;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTabKategorilerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTabKategorilerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent serves only for layout params during inflation; addView attaches afterwards when
    // asked to and throws NullPointerException on a null parent.
    View root = inflater.inflate(R.layout.fragment_tab_kategoriler, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTabKategorilerBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    // Each id is recorded before its lookup so the code after the block can report it; if only
    // tv_kategoriler_edit is missing, the three earlier lookups succeed and id equals
    // R.id.tv_kategoriler_edit when the message is built.
    missingId: {
      id = R.id.iv_kategoriler_menu;
      ImageView ivKategorilerMenu = ViewBindings.findChildViewById(rootView, id);
      if (ivKategorilerMenu == null) {
        break missingId;
      }

      id = R.id.rv_kategoriler;
      ListView rvKategoriler = ViewBindings.findChildViewById(rootView, id);
      if (rvKategoriler == null) {
        break missingId;
      }

      id = R.id.toolbar_kategoriler;
      MyToolbar toolbarKategoriler = ViewBindings.findChildViewById(rootView, id);
      if (toolbarKategoriler == null) {
        break missingId;
      }

      id = R.id.tv_kategoriler_edit;
      MyTextView tvKategorilerEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvKategorilerEdit == null) {
        break missingId;
      }

      return new FragmentTabKategorilerBinding((CoordinatorLayout) rootView, ivKategorilerMenu,
          rvKategoriler, toolbarKategoriler, tvKategorilerEdit);
    }
    // getResourceName turns the numeric id back into its package:type/entry name, so the message
    // shows the layout's id name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

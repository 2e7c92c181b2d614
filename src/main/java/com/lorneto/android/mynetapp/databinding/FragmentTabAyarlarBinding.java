/*
 * Binds the fragment_tab_ayarlar layout to typed fields for a menu image, a RecyclerView, a
 * toolbar and a title text. Callers either inflate or pass an existing tree to bind, which must
 * find all four children by id under a CoordinatorLayout root before the private constructor runs.
 * The first child missing ends binding with a NullPointerException naming it.
 */
package com.lorneto.android.mynetapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorneto.android.mynetapp.R;
import com.lorneto.android.mynetapp.customviews.MyTextView;
import com.lorneto.android.mynetapp.customviews.MyToolbar;

public final class FragmentTabAyarlarBinding implements ViewBinding {
  /**
   * Returned by getRoot; set from a cast in bind, so a root of another type fails with
   * ClassCastException at that point, after all four lookups have succeeded.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageView ivAyarlarMenu;

  @NonNull
  public final RecyclerView rvSettingsApps;

  @NonNull
  public final MyToolbar toolbarAyarlar;

  @NonNull
  public final MyTextView tvAyarlarTitle;

  private FragmentTabAyarlarBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageView ivAyarlarMenu, @NonNull RecyclerView rvSettingsApps,
      @NonNull MyToolbar toolbarAyarlar, @NonNull MyTextView tvAyarlarTitle) {
    this.rootView = rootView;
    this.ivAyarlarMenu = ivAyarlarMenu;
    this.rvSettingsApps = rvSettingsApps;
    this.toolbarAyarlar = toolbarAyarlar;
    this.tvAyarlarTitle = tvAyarlarTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent and no attaching.
   */
  @NonNull
  public static FragmentTabAyarlarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTabAyarlarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater only derives layout params from parent; the optional
    // addView follows and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_tab_ayarlar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTabAyarlarBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    // Lookups run in field order and the block is left at the first null, so later children are
    // not searched; if toolbar_ayarlar is missing, tv_ayarlar_title is never looked up and id
    // still equals R.id.toolbar_ayarlar when the message is built.
    missingId: {
      id = R.id.iv_ayarlar_menu;
      ImageView ivAyarlarMenu = ViewBindings.findChildViewById(rootView, id);
      if (ivAyarlarMenu == null) {
        break missingId;
      }

      id = R.id.rv_settings_apps;
      RecyclerView rvSettingsApps = ViewBindings.findChildViewById(rootView, id);
      if (rvSettingsApps == null) {
        break missingId;
      }

      id = R.id.toolbar_ayarlar;
      MyToolbar toolbarAyarlar = ViewBindings.findChildViewById(rootView, id);
      if (toolbarAyarlar == null) {
        break missingId;
      }

      id = R.id.tv_ayarlar_title;
      MyTextView tvAyarlarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAyarlarTitle == null) {
        break missingId;
      }

      return new FragmentTabAyarlarBinding((CoordinatorLayout) rootView, ivAyarlarMenu,
          rvSettingsApps, toolbarAyarlar, tvAyarlarTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the activity_login_register layout, rooted at a CoordinatorLayout, in an object with one
 * final field per bound view. The inflate overloads inflate the layout and pass the tree to bind,
 * which resolves four children by ID in order. The binding is constructed only when all four are
 * present, and clLoginRegister is the root itself, cast rather than looked up.
 */
package com.lorneto.android.mynetapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.lorneto.android.mynetapp.R;

/**
 * Instances do not change: every field is final and is set once by the private constructor.
 */
public final class ActivityLoginRegisterBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbarLoginRegister;

  @NonNull
  public final CoordinatorLayout clLoginRegister;

  @NonNull
  public final ImageView ivBackLoginRegister;

  @NonNull
  public final TabLayout tabsLoginRegister;

  @NonNull
  public final Toolbar toolbarLoginRegister;

  @NonNull
  public final ViewPager vpLoginRegister;

  private ActivityLoginRegisterBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbarLoginRegister, @NonNull CoordinatorLayout clLoginRegister,
      @NonNull ImageView ivBackLoginRegister, @NonNull TabLayout tabsLoginRegister,
      @NonNull Toolbar toolbarLoginRegister, @NonNull ViewPager vpLoginRegister) {
    this.rootView = rootView;
    this.appbarLoginRegister = appbarLoginRegister;
    this.clLoginRegister = clLoginRegister;
    this.ivBackLoginRegister = ivBackLoginRegister;
    this.tabsLoginRegister = tabsLoginRegister;
    this.toolbarLoginRegister = toolbarLoginRegister;
    this.vpLoginRegister = vpLoginRegister;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater does not attach; the parent only shapes the root's
    // layout params, and adding it is done below on request.
    View root = inflater.inflate(R.layout.activity_login_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginRegisterBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: a missing view breaks out, skipping the constructor call, and the code after
    // the block reports which ID failed.
    missingId: {
      id = R.id.appbar_login_register;
      AppBarLayout appbarLoginRegister = ViewBindings.findChildViewById(rootView, id);
      if (appbarLoginRegister == null) {
        break missingId;
      }

      // Cast before the remaining lookups, so a root that is not a CoordinatorLayout fails here
      // with ClassCastException instead of the missing-view message.
      CoordinatorLayout clLoginRegister = (CoordinatorLayout) rootView;

      id = R.id.iv_back_login_register;
      ImageView ivBackLoginRegister = ViewBindings.findChildViewById(rootView, id);
      if (ivBackLoginRegister == null) {
        break missingId;
      }

      id = R.id.tabs_login_register;
      TabLayout tabsLoginRegister = ViewBindings.findChildViewById(rootView, id);
      if (tabsLoginRegister == null) {
        break missingId;
      }

      id = R.id.toolbar_login_register;
      Toolbar toolbarLoginRegister = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLoginRegister == null) {
        break missingId;
      }

      id = R.id.vp_login_register;
      ViewPager vpLoginRegister = ViewBindings.findChildViewById(rootView, id);
      if (vpLoginRegister == null) {
        break missingId;
      }

      // The root is cast again for rootView, so rootView and clLoginRegister refer to the same
      // view.
      return new ActivityLoginRegisterBinding((CoordinatorLayout) rootView, appbarLoginRegister,
          clLoginRegister, ivBackLoginRegister, tabsLoginRegister, toolbarLoginRegister,
          vpLoginRegister);
    }
    // Builds the error from the ID left in id, for example R.id.tabs_login_register when the back
    // icon is found but the tabs are not; only this first gap is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

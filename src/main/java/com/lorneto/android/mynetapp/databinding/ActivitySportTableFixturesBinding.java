/*
 * Binds the activity_sport_table_fixtures layout, rooted at a FrameLayout, to typed fields: a
 * coordinator layout, a container frame, a toolbar and its content, and back and logo images.
 * inflate builds the tree and hands it to bind. bind looks up each required child and either
 * returns a complete binding or throws, naming the first missing id. flRoot and rootView hold the
 * same root object.
 */
package com.lorneto.android.mynetapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorneto.android.mynetapp.R;

public final class ActivitySportTableFixturesBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CoordinatorLayout clDetail;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final FrameLayout flRoot;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final RelativeLayout toolbarContent;

  private ActivitySportTableFixturesBinding(@NonNull FrameLayout rootView,
      @NonNull CoordinatorLayout clDetail, @NonNull FrameLayout flContainer,
      @NonNull FrameLayout flRoot, @NonNull ImageView ivBack, @NonNull ImageView ivLogo,
      @NonNull Toolbar toolbar, @NonNull RelativeLayout toolbarContent) {
    this.rootView = rootView;
    this.clDetail = clDetail;
    this.flContainer = flContainer;
    this.flRoot = flRoot;
    this.ivBack = ivBack;
    this.ivLogo = ivLogo;
    this.toolbar = toolbar;
    this.toolbarContent = toolbarContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySportTableFixturesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySportTableFixturesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, parent only provides layout params and the addView below does the
    // attaching; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_sport_table_fixtures, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySportTableFixturesBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: each null lookup breaks out with id set to that view's resource id, and only
    // a full pass reaches the return.
    missingId: {
      id = R.id.cl_detail;
      CoordinatorLayout clDetail = ViewBindings.findChildViewById(rootView, id);
      if (clDetail == null) {
        break missingId;
      }

      id = R.id.fl_container;
      FrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) {
        break missingId;
      }

      // flRoot is the root itself, not a lookup, so id does not change here. A root that is not a
      // FrameLayout throws ClassCastException at this point, after cl_detail and fl_container were
      // found.
      FrameLayout flRoot = (FrameLayout) rootView;

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_content;
      RelativeLayout toolbarContent = ViewBindings.findChildViewById(rootView, id);
      if (toolbarContent == null) {
        break missingId;
      }

      // With all six lookups non-null, every field is set, and rootView and flRoot receive the
      // same FrameLayout.
      return new ActivitySportTableFixturesBinding((FrameLayout) rootView, clDetail, flContainer,
          flRoot, ivBack, ivLogo, toolbar, toolbarContent);
    }
    // Example: if iv_back is absent, id still holds R.id.iv_back and its resource name goes into
    // the message; iv_logo, toolbar and toolbar_content are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the activity_my_list layout so callers reach its root ConstraintLayout and six child views
 * through final fields instead of repeated lookups. A caller either inflates the layout with
 * inflate, which hands the new tree to bind, or passes an existing tree to bind directly. bind
 * finds every required child before building an instance and fails on the first one absent.
 * Instances hold view references only and keep no other state.
 */
package com.lorneto.android.mynetapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorneto.android.mynetapp.R;

public final class ActivityMyListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView fragmentContainerView;

  @NonNull
  public final ImageView ivTimelineBack;

  @NonNull
  public final ImageView ivTimelineLogo;

  @NonNull
  public final ImageView ivTimelineMail;

  @NonNull
  public final ImageView ivTimelineMenu;

  @NonNull
  public final Toolbar toolbarMylist;

  /**
   * Private, so an instance comes only from bind, after each child lookup has returned non-null.
   */
  private ActivityMyListBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView fragmentContainerView, @NonNull ImageView ivTimelineBack,
      @NonNull ImageView ivTimelineLogo, @NonNull ImageView ivTimelineMail,
      @NonNull ImageView ivTimelineMenu, @NonNull Toolbar toolbarMylist) {
    this.rootView = rootView;
    this.fragmentContainerView = fragmentContainerView;
    this.ivTimelineBack = ivTimelineBack;
    this.ivTimelineLogo = ivTimelineLogo;
    this.ivTimelineMail = ivTimelineMail;
    this.ivTimelineMenu = ivTimelineMenu;
    this.toolbarMylist = toolbarMylist;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent and no attaching, so the inflated root gets no
   * layout params from a container.
   */
  @NonNull
  public static ActivityMyListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so a given parent only supplies layout params, and the
    // returned view is the layout root rather than the parent.
    View root = inflater.inflate(R.layout.activity_my_list, parent, false);
    // Passing true requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The lookup order decides which id is reported: if both the back and menu icons are absent, the
   * message names iv_timeline_back because it is checked first.
   */
  @NonNull
  public static ActivityMyListBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      // id is set before each lookup so that, after a break, it still holds the id that failed;
      // for a missing toolbar it ends as R.id.toolbar_mylist.
      id = R.id.fragment_container_view;
      FragmentContainerView fragmentContainerView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainerView == null) {
        break missingId;
      }

      id = R.id.iv_timeline_back;
      ImageView ivTimelineBack = ViewBindings.findChildViewById(rootView, id);
      if (ivTimelineBack == null) {
        break missingId;
      }

      id = R.id.iv_timeline_logo;
      ImageView ivTimelineLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivTimelineLogo == null) {
        break missingId;
      }

      id = R.id.iv_timeline_mail;
      ImageView ivTimelineMail = ViewBindings.findChildViewById(rootView, id);
      if (ivTimelineMail == null) {
        break missingId;
      }

      id = R.id.iv_timeline_menu;
      ImageView ivTimelineMenu = ViewBindings.findChildViewById(rootView, id);
      if (ivTimelineMenu == null) {
        break missingId;
      }

      id = R.id.toolbar_mylist;
      Toolbar toolbarMylist = ViewBindings.findChildViewById(rootView, id);
      if (toolbarMylist == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded; the cast throws ClassCastException if the
      // given root is not a ConstraintLayout.
      return new ActivityMyListBinding((ConstraintLayout) rootView, fragmentContainerView,
          ivTimelineBack, ivTimelineLogo, ivTimelineMail, ivTimelineMenu, toolbarMylist);
    }
    // getResourceName turns the int id into a readable name of the form package:id/entry, for
    // example ending in id/toolbar_mylist, for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

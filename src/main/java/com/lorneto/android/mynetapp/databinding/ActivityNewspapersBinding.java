/*
 * Binds the views of the activity_newspapers layout to typed final fields, so callers reach them
 * without doing their own lookups. Both inflate methods end in bind, and bind can also be handed a
 * tree that is already inflated. bind looks up each required child by ID, stops at the first one
 * that is absent, and builds the binding only when all of them are found. The root DrawerLayout is
 * stored twice, as the private rootView and as the public drawerLayoutDetail, so the two refer to
 * the same object.
 */
package com.lorneto.android.mynetapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.lorneto.android.mynetapp.R;
import com.lorneto.android.mynetapp.customviews.ForYouTitleHeader;
import com.lorneto.android.mynetapp.customviews.MyToolbarIconic;
import com.lorneto.android.mynetapp.leftmenu.LeftMenuView2;

public final class ActivityNewspapersBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final AppBarLayout ablNewspapers;

  @NonNull
  public final DrawerLayout drawerLayoutDetail;

  @NonNull
  public final FrameLayout flNewsPapersDetailFragmentHolder;

  @NonNull
  public final ForYouTitleHeader fythNewspapersHeader;

  @NonNull
  public final LeftMenuView2 leftMenuNewspapers;

  @NonNull
  public final RecyclerView rcyNewspapers;

  @NonNull
  public final RelativeLayout rlNewspapersTitleContainer;

  @NonNull
  public final MyToolbarIconic toolbarActivityNewspapers;

  @NonNull
  public final TextView txtNewspapersDate;

  /**
   * Private, so bind is the only way to build an instance, and every field it receives has already
   * passed a null check.
   */
  private ActivityNewspapersBinding(@NonNull DrawerLayout rootView,
      @NonNull AppBarLayout ablNewspapers, @NonNull DrawerLayout drawerLayoutDetail,
      @NonNull FrameLayout flNewsPapersDetailFragmentHolder,
      @NonNull ForYouTitleHeader fythNewspapersHeader, @NonNull LeftMenuView2 leftMenuNewspapers,
      @NonNull RecyclerView rcyNewspapers, @NonNull RelativeLayout rlNewspapersTitleContainer,
      @NonNull MyToolbarIconic toolbarActivityNewspapers, @NonNull TextView txtNewspapersDate) {
    this.rootView = rootView;
    this.ablNewspapers = ablNewspapers;
    this.drawerLayoutDetail = drawerLayoutDetail;
    this.flNewsPapersDetailFragmentHolder = flNewsPapersDetailFragmentHolder;
    this.fythNewspapersHeader = fythNewspapersHeader;
    this.leftMenuNewspapers = leftMenuNewspapers;
    this.rcyNewspapers = rcyNewspapers;
    this.rlNewspapersTitleContainer = rlNewspapersTitleContainer;
    this.toolbarActivityNewspapers = toolbarActivityNewspapers;
    this.txtNewspapersDate = txtNewspapersDate;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  /**
   * Form for a standalone tree: with no parent, the root gets no layout params from a parent and
   * is not attached anywhere.
   */
  @NonNull
  public static ActivityNewspapersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewspapersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes in with attach set to false, so the inflater can size the root's layout
    // params from the parent while attaching is done separately below; attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_newspapers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first missing child ID, and ClassCastException if
   * rootView is not a DrawerLayout.
   */
  @NonNull
  public static ActivityNewspapersBinding bind(@NonNull View rootView) {
    int id;
    // Leaves the block with the ID of the first missing view.
    missingId: {
      // Each step stores its ID in id before searching, so a break leaves id on the view that was
      // not found. For example, a tree without fyth_newspapers_header breaks with id equal to
      // R.id.fyth_newspapers_header, and the later lookups are skipped.
      id = R.id.abl_newspapers;
      AppBarLayout ablNewspapers = ViewBindings.findChildViewById(rootView, id);
      if (ablNewspapers == null) {
        break missingId;
      }

      // The root itself fills drawerLayoutDetail instead of a lookup, since findChildViewById
      // searches only beneath the given view.
      DrawerLayout drawerLayoutDetail = (DrawerLayout) rootView;

      id = R.id.fl_news_papers_detail_fragment_holder;
      FrameLayout flNewsPapersDetailFragmentHolder = ViewBindings.findChildViewById(rootView, id);
      if (flNewsPapersDetailFragmentHolder == null) {
        break missingId;
      }

      id = R.id.fyth_newspapers_header;
      ForYouTitleHeader fythNewspapersHeader = ViewBindings.findChildViewById(rootView, id);
      if (fythNewspapersHeader == null) {
        break missingId;
      }

      id = R.id.left_menu_newspapers;
      LeftMenuView2 leftMenuNewspapers = ViewBindings.findChildViewById(rootView, id);
      if (leftMenuNewspapers == null) {
        break missingId;
      }

      id = R.id.rcy_newspapers;
      RecyclerView rcyNewspapers = ViewBindings.findChildViewById(rootView, id);
      if (rcyNewspapers == null) {
        break missingId;
      }

      id = R.id.rl_newspapers_title_container;
      RelativeLayout rlNewspapersTitleContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlNewspapersTitleContainer == null) {
        break missingId;
      }

      id = R.id.toolbar_activity_newspapers;
      MyToolbarIconic toolbarActivityNewspapers = ViewBindings.findChildViewById(rootView, id);
      if (toolbarActivityNewspapers == null) {
        break missingId;
      }

      id = R.id.txt_newspapers_date;
      TextView txtNewspapersDate = ViewBindings.findChildViewById(rootView, id);
      if (txtNewspapersDate == null) {
        break missingId;
      }

      return new ActivityNewspapersBinding((DrawerLayout) rootView, ablNewspapers, drawerLayoutDetail,
          flNewsPapersDetailFragmentHolder, fythNewspapersHeader, leftMenuNewspapers, rcyNewspapers,
          rlNewspapersTitleContainer, toolbarActivityNewspapers, txtNewspapersDate);
    }
    // getResourceName yields the package:id/entry form for the message; only the first missing ID
    // is reported, even when several are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

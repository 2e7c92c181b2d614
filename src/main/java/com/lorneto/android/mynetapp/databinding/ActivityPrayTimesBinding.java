/*
 * Binds the views of the activity_pray_times layout to typed fields under a DrawerLayout root.
 * Callers inflate the layout, which then calls bind, or pass an existing tree to bind. bind checks
 * five child views in order and builds the binding only when all are found. Otherwise it reports
 * the first missing view by its resource name. drawerLayoutDetail is the root itself rather than a
 * looked-up child.
 */
package com.lorneto.android.mynetapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorneto.android.mynetapp.R;
import com.lorneto.android.mynetapp.customviews.ForYouTitleHeader;
import com.lorneto.android.mynetapp.customviews.MyToolbarIconic;
import com.lorneto.android.mynetapp.leftmenu.LeftMenuView2;

public final class ActivityPrayTimesBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final DrawerLayout drawerLayoutDetail;

  @NonNull
  public final FrameLayout flPrayTimesWidgetFragmentContainer;

  @NonNull
  public final ForYouTitleHeader fythPrayTimesHeader;

  @NonNull
  public final LeftMenuView2 leftMenuPray;

  @NonNull
  public final LinearLayout llPrayTimesBackground;

  @NonNull
  public final MyToolbarIconic toolbarActivityPrayTimes;

  /**
   * Private, so only bind creates instances, and only after each child lookup has succeeded.
   */
  private ActivityPrayTimesBinding(@NonNull DrawerLayout rootView,
      @NonNull DrawerLayout drawerLayoutDetail,
      @NonNull FrameLayout flPrayTimesWidgetFragmentContainer,
      @NonNull ForYouTitleHeader fythPrayTimesHeader, @NonNull LeftMenuView2 leftMenuPray,
      @NonNull LinearLayout llPrayTimesBackground,
      @NonNull MyToolbarIconic toolbarActivityPrayTimes) {
    this.rootView = rootView;
    this.drawerLayoutDetail = drawerLayoutDetail;
    this.flPrayTimesWidgetFragmentContainer = flPrayTimesWidgetFragmentContainer;
    this.fythPrayTimesHeader = fythPrayTimesHeader;
    this.leftMenuPray = leftMenuPray;
    this.llPrayTimesBackground = llPrayTimesBackground;
    this.toolbarActivityPrayTimes = toolbarActivityPrayTimes;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrayTimesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrayTimesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root layout params sized for that
    // parent; the optional addView follows, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_pray_times, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrayTimesBinding bind(@NonNull View rootView) {
    // id is assigned only just before each lookup, and every break follows an assignment, so id is
    // always set when it is read after the block.
    int id;
    // Leaves the block with the ID of the first missing view.
    missingId: {
      // The cast comes first and cannot break the block, because findChildViewById only searches
      // beneath the root; a root that is not a DrawerLayout throws ClassCastException before any
      // lookup.
      DrawerLayout drawerLayoutDetail = (DrawerLayout) rootView;

      id = R.id.fl_pray_times_widget_fragment_container;
      FrameLayout flPrayTimesWidgetFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (flPrayTimesWidgetFragmentContainer == null) {
        break missingId;
      }

      id = R.id.fyth_pray_times_header;
      ForYouTitleHeader fythPrayTimesHeader = ViewBindings.findChildViewById(rootView, id);
      if (fythPrayTimesHeader == null) {
        break missingId;
      }

      id = R.id.left_menu_pray;
      LeftMenuView2 leftMenuPray = ViewBindings.findChildViewById(rootView, id);
      if (leftMenuPray == null) {
        break missingId;
      }

      id = R.id.ll_pray_times_background;
      LinearLayout llPrayTimesBackground = ViewBindings.findChildViewById(rootView, id);
      if (llPrayTimesBackground == null) {
        break missingId;
      }

      id = R.id.toolbar_activity_pray_times;
      MyToolbarIconic toolbarActivityPrayTimes = ViewBindings.findChildViewById(rootView, id);
      if (toolbarActivityPrayTimes == null) {
        break missingId;
      }

      // rootView is passed both as the private root and, already cast, as drawerLayoutDetail, so
      // getRoot and that field return the same object.
      return new ActivityPrayTimesBinding((DrawerLayout) rootView, drawerLayoutDetail,
          flPrayTimesWidgetFragmentContainer, fythPrayTimesHeader, leftMenuPray,
          llPrayTimesBackground, toolbarActivityPrayTimes);
    }
    // For example, a missing ll_pray_times_background leaves id at R.id.ll_pray_times_background,
    // and toolbar_activity_pray_times is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

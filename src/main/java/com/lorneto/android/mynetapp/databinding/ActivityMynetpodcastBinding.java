/*
 * Binds the activity_mynetpodcast layout, whose root is a DrawerLayout, to typed fields for its
 * app bar, side menu, list, refresh wrapper and toolbar. inflate builds the tree and passes it to
 * bind; bind can also take a tree inflated elsewhere. bind checks the children one by one in a
 * fixed order and stops at the first absent id, reporting it by resource name. The drawer field
 * and the root are the same object, taken from the root instead of searched for.
 */
package com.lorneto.android.mynetapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.lorneto.android.mynetapp.R;
import com.lorneto.android.mynetapp.customviews.MyToolbarIconic;
import com.lorneto.android.mynetapp.leftmenu.LeftMenuView2;

public final class ActivityMynetpodcastBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final AppBarLayout appbarLayoutMynetPodcast;

  /**
   * Holds the same DrawerLayout object as rootView, so opening or closing the drawer through
   * either reference acts on one view.
   */
  @NonNull
  public final DrawerLayout drawerLayoutDetail;

  @NonNull
  public final LeftMenuView2 leftMenuMynetPodcast;

  @NonNull
  public final RecyclerView recyclerViewMynetPodcast;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshMynetPodcast;

  @NonNull
  public final MyToolbarIconic toolbarActivityMynetPodcast;

  /**
   * Private, so every instance passes through bind's null checks first.
   */
  private ActivityMynetpodcastBinding(@NonNull DrawerLayout rootView,
      @NonNull AppBarLayout appbarLayoutMynetPodcast, @NonNull DrawerLayout drawerLayoutDetail,
      @NonNull LeftMenuView2 leftMenuMynetPodcast, @NonNull RecyclerView recyclerViewMynetPodcast,
      @NonNull SwipeRefreshLayout swipeRefreshMynetPodcast,
      @NonNull MyToolbarIconic toolbarActivityMynetPodcast) {
    this.rootView = rootView;
    this.appbarLayoutMynetPodcast = appbarLayoutMynetPodcast;
    this.drawerLayoutDetail = drawerLayoutDetail;
    this.leftMenuMynetPodcast = leftMenuMynetPodcast;
    this.recyclerViewMynetPodcast = recyclerViewMynetPodcast;
    this.swipeRefreshMynetPodcast = swipeRefreshMynetPodcast;
    this.toolbarActivityMynetPodcast = toolbarActivityMynetPodcast;
  }

  /**
   * Returns the DrawerLayout root, which is also drawerLayoutDetail.
   */
  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching; the caller must attach getRoot itself.
   */
  @NonNull
  public static ActivityMynetpodcastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMynetpodcastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the result is the layout root; attaching, if asked, happens on
    // the next line instead.
    View root = inflater.inflate(R.layout.activity_mynetpodcast, parent, false);
    // A true flag with a null parent fails here, because addView is called on the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * If rootView is not a ViewGroup, findChildViewById finds nothing, so the first id,
   * appbar_layout_mynet_podcast, is the one reported.
   */
  @NonNull
  public static ActivityMynetpodcastBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      // Assigning id before each lookup is what lets the code after the block name the failing
      // view.
      id = R.id.appbar_layout_mynet_podcast;
      AppBarLayout appbarLayoutMynetPodcast = ViewBindings.findChildViewById(rootView, id);
      if (appbarLayoutMynetPodcast == null) {
        break missingId;
      }

      // The drawer is the root itself, so it is cast rather than looked up; findChildViewById
      // searches only the children of rootView and would never match the root's own id.
      DrawerLayout drawerLayoutDetail = (DrawerLayout) rootView;

      id = R.id.left_menu_mynet_podcast;
      LeftMenuView2 leftMenuMynetPodcast = ViewBindings.findChildViewById(rootView, id);
      if (leftMenuMynetPodcast == null) {
        break missingId;
      }

      id = R.id.recycler_view_mynet_podcast;
      RecyclerView recyclerViewMynetPodcast = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewMynetPodcast == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_mynet_podcast;
      SwipeRefreshLayout swipeRefreshMynetPodcast = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshMynetPodcast == null) {
        break missingId;
      }

      id = R.id.toolbar_activity_mynet_podcast;
      MyToolbarIconic toolbarActivityMynetPodcast = ViewBindings.findChildViewById(rootView, id);
      if (toolbarActivityMynetPodcast == null) {
        break missingId;
      }

      // Reached only after all five lookups succeeded; both casts of rootView throw
      // ClassCastException if the root is not a DrawerLayout.
      return new ActivityMynetpodcastBinding((DrawerLayout) rootView, appbarLayoutMynetPodcast,
          drawerLayoutDetail, leftMenuMynetPodcast, recyclerViewMynetPodcast,
          swipeRefreshMynetPodcast, toolbarActivityMynetPodcast);
    }
    // Converts the last assigned id to a name of the form package:id/entry so the exception says
    // which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

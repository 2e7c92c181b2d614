/*
 * Binds the activity_games_webview layout, whose root is a DrawerLayout, to typed view fields. The
 * inflate methods inflate that layout and pass the result to bind, which looks up six child views
 * by ID in a fixed order and builds the instance through the private constructor. Any absent ID
 * stops the process with a NullPointerException naming it.
 */
package com.lorneto.android.mynetapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorneto.android.mynetapp.R;
import com.lorneto.android.mynetapp.customviews.MyToolbarIconic;
import com.lorneto.android.mynetapp.customviews.MyWebView;
import com.lorneto.android.mynetapp.leftmenu.LeftMenuView2;

public final class ActivityGamesWebviewBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final CoordinatorLayout clDetail;

  /**
   * Set from the root by a cast rather than by a lookup, so it is the same object that getRoot
   * returns.
   */
  @NonNull
  public final DrawerLayout drawerLayoutDetail;

  @NonNull
  public final FrameLayout flNewsDetail;

  @NonNull
  public final LeftMenuView2 leftMenuNews;

  @NonNull
  public final LinearLayout llActivityDetail;

  @NonNull
  public final MyToolbarIconic toolbarActivityNews;

  @NonNull
  public final MyWebView wvNewsDetail;

  private ActivityGamesWebviewBinding(@NonNull DrawerLayout rootView,
      @NonNull CoordinatorLayout clDetail, @NonNull DrawerLayout drawerLayoutDetail,
      @NonNull FrameLayout flNewsDetail, @NonNull LeftMenuView2 leftMenuNews,
      @NonNull LinearLayout llActivityDetail, @NonNull MyToolbarIconic toolbarActivityNews,
      @NonNull MyWebView wvNewsDetail) {
    this.rootView = rootView;
    this.clDetail = clDetail;
    this.drawerLayoutDetail = drawerLayoutDetail;
    this.flNewsDetail = flNewsDetail;
    this.leftMenuNews = leftMenuNews;
    this.llActivityDetail = llActivityDetail;
    this.toolbarActivityNews = toolbarActivityNews;
    this.wvNewsDetail = wvNewsDetail;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGamesWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGamesWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build the root's layout params; adding to the
    // parent happens next, and only when attachToParent is true, which then needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_games_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGamesWebviewBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup breaks out of this block to the shared error path; the block cannot end
    // normally because it finishes with a return.
    missingId: {
      id = R.id.cl_detail;
      CoordinatorLayout clDetail = ViewBindings.findChildViewById(rootView, id);
      if (clDetail == null) {
        break missingId;
      }

      // This cast runs after the first lookup, so a root of the wrong type throws
      // ClassCastException once cl_detail is found, before the remaining lookups; id is left
      // unchanged because this view cannot be missing.
      DrawerLayout drawerLayoutDetail = (DrawerLayout) rootView;

      id = R.id.fl_news_detail;
      FrameLayout flNewsDetail = ViewBindings.findChildViewById(rootView, id);
      if (flNewsDetail == null) {
        break missingId;
      }

      id = R.id.left_menu_news;
      LeftMenuView2 leftMenuNews = ViewBindings.findChildViewById(rootView, id);
      if (leftMenuNews == null) {
        break missingId;
      }

      id = R.id.ll_activity_detail;
      LinearLayout llActivityDetail = ViewBindings.findChildViewById(rootView, id);
      if (llActivityDetail == null) {
        break missingId;
      }

      id = R.id.toolbar_activity_news;
      MyToolbarIconic toolbarActivityNews = ViewBindings.findChildViewById(rootView, id);
      if (toolbarActivityNews == null) {
        break missingId;
      }

      id = R.id.wv_news_detail;
      MyWebView wvNewsDetail = ViewBindings.findChildViewById(rootView, id);
      if (wvNewsDetail == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as drawerLayoutDetail.
      return new ActivityGamesWebviewBinding((DrawerLayout) rootView, clDetail,
          drawerLayoutDetail, flNewsDetail, leftMenuNews, llActivityDetail, toolbarActivityNews,
          wvNewsDetail);
    }
    // id holds the last ID tried, which is the first one not found; getResourceName turns it into
    // a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the activity_news layout, a DrawerLayout root holding a coordinator, web view, video
 * container, progress bar, refresh wrapper, side menu and toolbar, to typed fields. inflate
 * creates the tree and always finishes in bind, which is also the entry point for an already
 * inflated tree. bind searches the nine children below the root in a fixed order and breaks out at
 * the first absent one, whose id it turns into a resource name for the exception. The drawer field
 * is the root object itself rather than a separate child.
 */
package com.lorneto.android.mynetapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorneto.android.mynetapp.R;
import com.lorneto.android.mynetapp.customviews.MyToolbarIconic;
import com.lorneto.android.mynetapp.customviews.MyWebView;
import com.lorneto.android.mynetapp.leftmenu.LeftMenuView2;

public final class ActivityNewsBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final CoordinatorLayout clDetail;

  /**
   * Same object as rootView; bind takes it from the root rather than finding it by id.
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
  public final ContentLoadingProgressBar progressNewsDetail;

  @NonNull
  public final RelativeLayout rlVideoContainer;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshDetailNews;

  @NonNull
  public final MyToolbarIconic toolbarActivityNews;

  @NonNull
  public final MyWebView wvNewsDetail;

  /**
   * Private, so the only way in is bind, which guarantees every argument is non-null.
   */
  private ActivityNewsBinding(@NonNull DrawerLayout rootView,
      @NonNull CoordinatorLayout clDetail, @NonNull DrawerLayout drawerLayoutDetail,
      @NonNull FrameLayout flNewsDetail, @NonNull LeftMenuView2 leftMenuNews,
      @NonNull LinearLayout llActivityDetail,
      @NonNull ContentLoadingProgressBar progressNewsDetail,
      @NonNull RelativeLayout rlVideoContainer, @NonNull SwipeRefreshLayout swipeRefreshDetailNews,
      @NonNull MyToolbarIconic toolbarActivityNews, @NonNull MyWebView wvNewsDetail) {
    this.rootView = rootView;
    this.clDetail = clDetail;
    this.drawerLayoutDetail = drawerLayoutDetail;
    this.flNewsDetail = flNewsDetail;
    this.leftMenuNews = leftMenuNews;
    this.llActivityDetail = llActivityDetail;
    this.progressNewsDetail = progressNewsDetail;
    this.rlVideoContainer = rlVideoContainer;
    this.swipeRefreshDetailNews = swipeRefreshDetailNews;
    this.toolbarActivityNews = toolbarActivityNews;
    this.wvNewsDetail = wvNewsDetail;
  }

  /**
   * Returns the DrawerLayout root, the same view held by drawerLayoutDetail.
   */
  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root's layout_ attributes get no container to build params from and
   * the caller attaches getRoot itself.
   */
  @NonNull
  public static ActivityNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the layout root; the parent, if
    // present, only provides layout params.
    View root = inflater.inflate(R.layout.activity_news, parent, false);
    // Callers passing true must also pass a parent, because addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * When several children are absent, only the first in this order is reported: missing both
   * cl_detail and wv_news_detail gives a message naming cl_detail.
   */
  @NonNull
  public static ActivityNewsBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      // id must be assigned before each lookup, since the code after the block reads whatever id
      // was set last.
      id = R.id.cl_detail;
      CoordinatorLayout clDetail = ViewBindings.findChildViewById(rootView, id);
      if (clDetail == null) {
        break missingId;
      }

      // Cast rather than searched for because the drawer is the root, and findChildViewById looks
      // only below rootView; a non-DrawerLayout root throws ClassCastException here.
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

      id = R.id.progress_news_detail;
      ContentLoadingProgressBar progressNewsDetail = ViewBindings.findChildViewById(rootView, id);
      if (progressNewsDetail == null) {
        break missingId;
      }

      id = R.id.rl_video_container;
      RelativeLayout rlVideoContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlVideoContainer == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_detail_news;
      SwipeRefreshLayout swipeRefreshDetailNews = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshDetailNews == null) {
        break missingId;
      }

      id = R.id.toolbar_activity_news;
      MyToolbarIconic toolbarActivityNews = ViewBindings.findChildViewById(rootView, id);
      if (toolbarActivityNews == null) {
        break missingId;
      }

      // Last of the nine lookups; if it returns null, id still holds R.id.wv_news_detail when the
      // code after the block runs.
      id = R.id.wv_news_detail;
      MyWebView wvNewsDetail = ViewBindings.findChildViewById(rootView, id);
      if (wvNewsDetail == null) {
        break missingId;
      }

      // Built only once every lookup has passed, so no field of the instance is null.
      return new ActivityNewsBinding((DrawerLayout) rootView, clDetail, drawerLayoutDetail,
          flNewsDetail, leftMenuNews, llActivityDetail, progressNewsDetail, rlVideoContainer,
          swipeRefreshDetailNews, toolbarActivityNews, wvNewsDetail);
    }
    // getResourceName yields a name of the form package:id/entry, for example ending in
    // id/wv_news_detail, which becomes part of the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

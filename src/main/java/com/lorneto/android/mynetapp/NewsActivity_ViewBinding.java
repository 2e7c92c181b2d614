/*
 * Binds NewsActivity's eight views through ButterKnife: the constructor looks each one up by id in
 * the given root and assigns it to the activity's field, and unbind sets those fields back to
 * null. Binding needs the layout already set so the ids exist, and unbind may run only once.
 */
package com.lorneto.android.mynetapp;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.core.widget.ContentLoadingProgressBar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorneto.android.mynetapp.customviews.MyToolbarIconic;
import com.lorneto.android.mynetapp.customviews.MyWebView;
import com.lorneto.android.mynetapp.leftmenu.LeftMenuView2;

public class NewsActivity_ViewBinding implements Unbinder {
  private NewsActivity target;

  public NewsActivity_ViewBinding(NewsActivity target) {
    // Uses the window's decor view as the root, so the whole activity layout is searched.
    this(target, target.getWindow().getDecorView());
  }

  public NewsActivity_ViewBinding(NewsActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view has a different type, and
    // names the field in the message.
    target.webView = Utils.findRequiredViewAsType(source, R.id.wv_news_detail, "field 'webView'", MyWebView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_activity_news, "field 'toolbar'", MyToolbarIconic.class);
    target.rlVideoContainer = Utils.findRequiredViewAsType(source, R.id.rl_video_container, "field 'rlVideoContainer'", RelativeLayout.class);
    target.contentLoadingProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_news_detail, "field 'contentLoadingProgressBar'", ContentLoadingProgressBar.class);
    target.frameLayout = Utils.findRequiredViewAsType(source, R.id.fl_news_detail, "field 'frameLayout'", FrameLayout.class);
    target.leftMenu = Utils.findRequiredViewAsType(source, R.id.left_menu_news, "field 'leftMenu'", LeftMenuView2.class);
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout_detail, "field 'drawerLayout'", DrawerLayout.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_detail_news, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    NewsActivity target = this.target;
    // A second unbind throws because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.toolbar = null;
    target.rlVideoContainer = null;
    target.contentLoadingProgressBar = null;
    target.frameLayout = null;
    target.leftMenu = null;
    target.drawerLayout = null;
    target.swipeRefreshLayout = null;
  }
}

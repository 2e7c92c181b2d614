/*
 * Binds GamesWebViewActivity's five view fields by looking up each id in a source view, and sets
 * them back to null in unbind.
 */
package com.lorneto.android.mynetapp;

import android.view.View;
import android.widget.FrameLayout;

import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorneto.android.mynetapp.customviews.MyToolbarIconic;
import com.lorneto.android.mynetapp.customviews.MyWebView;
import com.lorneto.android.mynetapp.leftmenu.LeftMenuView2;

public class GamesWebViewActivity_ViewBinding implements Unbinder {
  private GamesWebViewActivity target;

  public GamesWebViewActivity_ViewBinding(GamesWebViewActivity target) {
    // Uses the window's decor view as the source, so the layout must already be set, as onCreate
    // does with setContentView before binding.
    this(target, target.getWindow().getDecorView());
  }

  public GamesWebViewActivity_ViewBinding(GamesWebViewActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type; the field name is put
    // in the message.
    target.webView = Utils.findRequiredViewAsType(source, R.id.wv_news_detail, "field 'webView'", MyWebView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_activity_news, "field 'toolbar'", MyToolbarIconic.class);
    target.frameLayout = Utils.findRequiredViewAsType(source, R.id.fl_news_detail, "field 'frameLayout'", FrameLayout.class);
    target.leftMenu = Utils.findRequiredViewAsType(source, R.id.left_menu_news, "field 'leftMenu'", LeftMenuView2.class);
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout_detail, "field 'drawerLayout'", DrawerLayout.class);
  }

  @Override
  public void unbind() {
    GamesWebViewActivity target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.toolbar = null;
    target.frameLayout = null;
    target.leftMenu = null;
    target.drawerLayout = null;
  }
}

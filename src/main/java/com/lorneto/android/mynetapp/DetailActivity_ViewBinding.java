/*
 * Fills DetailActivity's five view fields from the layout by id and clears them again in unbind().
 * No click listeners or resources are bound, so unbind() only nulls the fields, and it throws if
 * called twice.
 */
package com.lorneto.android.mynetapp;

import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorneto.android.mynetapp.customviews.MyShareBottomBar;
import com.lorneto.android.mynetapp.customviews.MyToolbarIconic;
import com.lorneto.android.mynetapp.customviews.MyViewPagerDetail;
import com.lorneto.android.mynetapp.leftmenu.LeftMenuView2;

public class DetailActivity_ViewBinding implements Unbinder {
  private DetailActivity target;

  /**
   * Binds against the decor view, so the content view must be set first.
   */
  public DetailActivity_ViewBinding(DetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DetailActivity_ViewBinding(DetailActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is absent or the view has another type, so a
    // layout lacking any of these five views fails at bind time.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp_detail_story, "field 'viewPager'", MyViewPagerDetail.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_detail_story, "field 'toolbar'", MyToolbarIconic.class);
    target.myShareBottombar = Utils.findRequiredViewAsType(source, R.id.my_share_bottombar, "field 'myShareBottombar'", MyShareBottomBar.class);
    target.leftMenu = Utils.findRequiredViewAsType(source, R.id.left_menu_detail, "field 'leftMenu'", LeftMenuView2.class);
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout_detail, "field 'drawerLayout'", DrawerLayout.class);
  }

  @Override
  public void unbind() {
    DetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.toolbar = null;
    target.myShareBottombar = null;
    target.leftMenu = null;
    target.drawerLayout = null;
  }
}

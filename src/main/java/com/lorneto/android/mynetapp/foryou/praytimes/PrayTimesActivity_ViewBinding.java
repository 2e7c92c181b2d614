/*
 * Fills PrayTimesActivity's toolbar, left menu, drawer, header and background container fields
 * from the inflated views, and clears them again on unbind. Each lookup is required, so a layout
 * without one of these ids fails at bind time.
 */
package com.lorneto.android.mynetapp.foryou.praytimes;

import android.view.View;
import android.widget.LinearLayout;

import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorneto.android.mynetapp.R;
import com.lorneto.android.mynetapp.customviews.ForYouTitleHeader;
import com.lorneto.android.mynetapp.customviews.MyToolbarIconic;
import com.lorneto.android.mynetapp.leftmenu.LeftMenuView2;

public class PrayTimesActivity_ViewBinding implements Unbinder {
  private PrayTimesActivity target;

  public PrayTimesActivity_ViewBinding(PrayTimesActivity target) {
    // Uses the window's decor view as the search root, so all five ids are looked up in the whole
    // activity hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  public PrayTimesActivity_ViewBinding(PrayTimesActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_activity_pray_times, "field 'toolbar'", MyToolbarIconic.class);
    target.leftMenu = Utils.findRequiredViewAsType(source, R.id.left_menu_pray, "field 'leftMenu'", LeftMenuView2.class);
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout_detail, "field 'drawerLayout'", DrawerLayout.class);
    target.forYouTitleHeader = Utils.findRequiredViewAsType(source, R.id.fyth_pray_times_header, "field 'forYouTitleHeader'", ForYouTitleHeader.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.ll_pray_times_background, "field 'container'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    PrayTimesActivity target = this.target;
    // Unbinding is one-shot: the first call nulls target, so any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.leftMenu = null;
    target.drawerLayout = null;
    target.forYouTitleHeader = null;
    target.container = null;
  }
}

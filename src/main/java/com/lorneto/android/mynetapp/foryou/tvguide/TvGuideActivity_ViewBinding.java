/*
 * Connects each bound field of TvGuideActivity to its view by id. Both constructors look up every
 * view under a root view: the first uses the window's decor view, and the second uses a given
 * view. Each view is cast to its field's type and assigned. unbind sets the fields back to null
 * and can be called only once.
 */
package com.lorneto.android.mynetapp.foryou.tvguide;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.lorneto.android.mynetapp.R;
import com.lorneto.android.mynetapp.customviews.ForYouTitleHeader;
import com.lorneto.android.mynetapp.customviews.MyToolbarIconic;
import com.lorneto.android.mynetapp.leftmenu.LeftMenuView2;

public class TvGuideActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; it is cleared by unbind, which makes a second call fail.
   */
  private TvGuideActivity target;

  @UiThread
  public TvGuideActivity_ViewBinding(TvGuideActivity target) {
    // The decor view is the root of the whole window, so any view in the activity's layout can be
    // found under it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TvGuideActivity_ViewBinding(TvGuideActivity target, View source) {
    this.target = target;

    // ButterKnife throws when a required id is missing from the layout; the quoted field name
    // identifies the field in that error.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rcy_tv_guide, "field 'recyclerView'", RecyclerView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout_tv_guide, "field 'tabLayout'", TabLayout.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_tv_guide, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.searchEditText = Utils.findRequiredViewAsType(source, R.id.rl_newspapers_title_container, "field 'searchEditText'", EditText.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_activity_tv_guide, "field 'toolbar'", MyToolbarIconic.class);
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout_detail, "field 'drawerLayout'", DrawerLayout.class);
    target.topContainer = Utils.findRequiredViewAsType(source, R.id.ll_top_container, "field 'topContainer'", LinearLayout.class);
    target.bottomAdHolder = Utils.findRequiredViewAsType(source, R.id.fl_tv_guide_ad_holder, "field 'bottomAdHolder'", FrameLayout.class);
    target.forYouTitleHeader = Utils.findRequiredViewAsType(source, R.id.fyth_tv_guide_header, "field 'forYouTitleHeader'", ForYouTitleHeader.class);
    target.leftMenu = Utils.findRequiredViewAsType(source, R.id.left_menu_tv_guide, "field 'leftMenu'", LeftMenuView2.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TvGuideActivity target = this.target;
    // A second unbind is rejected because the fields were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.tabLayout = null;
    target.swipeRefreshLayout = null;
    target.searchEditText = null;
    target.toolbar = null;
    target.drawerLayout = null;
    target.topContainer = null;
    target.bottomAdHolder = null;
    target.forYouTitleHeader = null;
    target.leftMenu = null;
  }
}

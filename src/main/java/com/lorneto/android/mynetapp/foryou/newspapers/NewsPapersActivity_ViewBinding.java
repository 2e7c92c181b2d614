/*
 * Binds the seven annotated views of NewsPapersActivity by resource ID, looking them up in the
 * given view or, by default, in the window's decor view. ButterKnife's findRequiredViewAsType
 * fails if a view is missing or of the wrong type. unbind clears those fields and may run only
 * once.
 */
package com.lorneto.android.mynetapp.foryou.newspapers;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorneto.android.mynetapp.R;
import com.lorneto.android.mynetapp.customviews.ForYouTitleHeader;
import com.lorneto.android.mynetapp.customviews.MyToolbarIconic;
import com.lorneto.android.mynetapp.leftmenu.LeftMenuView2;

public class NewsPapersActivity_ViewBinding implements Unbinder {
  private NewsPapersActivity target;

  public NewsPapersActivity_ViewBinding(NewsPapersActivity target) {
    // Searches the whole window, so the activity's content must already be set, as it is after
    // setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public NewsPapersActivity_ViewBinding(NewsPapersActivity target, View source) {
    this.target = target;

    target.newsPapersRecyclerView = Utils.findRequiredViewAsType(source, R.id.rcy_newspapers, "field 'newsPapersRecyclerView'", RecyclerView.class);
    target.newspapersDate = Utils.findRequiredViewAsType(source, R.id.txt_newspapers_date, "field 'newspapersDate'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_activity_newspapers, "field 'toolbar'", MyToolbarIconic.class);
    target.leftMenu = Utils.findRequiredViewAsType(source, R.id.left_menu_newspapers, "field 'leftMenu'", LeftMenuView2.class);
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout_detail, "field 'drawerLayout'", DrawerLayout.class);
    target.forYouTitleHeader = Utils.findRequiredViewAsType(source, R.id.fyth_newspapers_header, "field 'forYouTitleHeader'", ForYouTitleHeader.class);
    target.titleContainer = Utils.findRequiredViewAsType(source, R.id.rl_newspapers_title_container, "field 'titleContainer'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    NewsPapersActivity target = this.target;
    // A second unbind is an error, because the target reference was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the activity from holding its views after unbinding; code that
    // uses them afterwards must allow for null.
    target.newsPapersRecyclerView = null;
    target.newspapersDate = null;
    target.toolbar = null;
    target.leftMenu = null;
    target.drawerLayout = null;
    target.forYouTitleHeader = null;
    target.titleContainer = null;
  }
}

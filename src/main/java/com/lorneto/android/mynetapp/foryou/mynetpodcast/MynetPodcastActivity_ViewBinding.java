/*
 * Fills the activity's five view fields by looking each id up under a root view, and fails if any
 * view is missing or has the wrong type. unbind sets the same fields back to null and drops the
 * activity reference. A second unbind call throws.
 */
package com.lorneto.android.mynetapp.foryou.mynetpodcast;

import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorneto.android.mynetapp.R;
import com.lorneto.android.mynetapp.customviews.MyToolbarIconic;
import com.lorneto.android.mynetapp.leftmenu.LeftMenuView2;

public class MynetPodcastActivity_ViewBinding implements Unbinder {
    private MynetPodcastActivity target;

    public MynetPodcastActivity_ViewBinding(MynetPodcastActivity target) {
        // Without an explicit root, the window's decor view is used, so the lookup covers the
        // whole activity layout.
        this(target, target.getWindow().getDecorView());
    }

    public MynetPodcastActivity_ViewBinding(MynetPodcastActivity target, View source) {
        this.target = target;

        target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout_detail, "field 'drawerLayout'", DrawerLayout.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_activity_mynet_podcast, "field 'toolbar'", MyToolbarIconic.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view_mynet_podcast, "field 'recyclerView'", RecyclerView.class);
        target.leftMenu = Utils.findRequiredViewAsType(source, R.id.left_menu_mynet_podcast, "field 'leftMenu'", LeftMenuView2.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_mynet_podcast, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);

    }

    @Override
    public void unbind() {
        MynetPodcastActivity target = this.target;
        // The target reference is cleared before the fields, so calling unbind twice fails here
        // instead of clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.drawerLayout = null;
        target.toolbar = null;
        target.recyclerView = null;
        target.leftMenu = null;
        target.swipeRefreshLayout = null;

    }
}

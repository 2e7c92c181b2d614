/*
 * Connects BankCampaignsActivity's four @BindView fields to views found by id under a root view,
 * and clears them in unbind. Each lookup is required and type-checked, so a missing view or a
 * wrong type fails at binding time.
 */
package com.lorneto.android.mynetapp.foryou.bankcampaigns;

import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorneto.android.mynetapp.R;
import com.lorneto.android.mynetapp.customviews.MyToolbarIconic;
import com.lorneto.android.mynetapp.leftmenu.LeftMenuView2;

/**
 * ButterKnife ViewBinding for BankCampaignsActivity
 */
public class BankCampaignsActivity_ViewBinding implements Unbinder {
    private BankCampaignsActivity target;

    /**
     * With only the activity given, the window's decor view is the root searched.
     */
    public BankCampaignsActivity_ViewBinding(BankCampaignsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public BankCampaignsActivity_ViewBinding(BankCampaignsActivity target, View view) {
        this.target = target;

        target.drawerLayout = Utils.findRequiredViewAsType(view, R.id.drawer_layout_detail, "field 'drawerLayout'", DrawerLayout.class);
        target.toolbar = Utils.findRequiredViewAsType(view, R.id.toolbar_activity_bank_campaigns, "field 'toolbar'", MyToolbarIconic.class);
        target.leftMenu = Utils.findRequiredViewAsType(view, R.id.left_menu_bank_campaigns, "field 'leftMenu'", LeftMenuView2.class);
        target.recyclerView = Utils.findRequiredViewAsType(view, R.id.recycler_view_bank_campaigns, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        BankCampaignsActivity target = this.target;
        // A second unbind throws, since target is cleared after the first; the fields are nulled
        // so the activity no longer holds the views.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.drawerLayout = null;
        target.toolbar = null;
        target.leftMenu = null;
        target.recyclerView = null;
    }
}

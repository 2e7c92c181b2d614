/*
 * ButterKnife binder for LeftMenuView2. The constructor finds the RelativeLayout and the
 * RecyclerView by id in the given source view and loads the app-name string from resources; unbind
 * clears the two view fields, once.
 */
package com.lorneto.android.mynetapp.leftmenu;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorneto.android.mynetapp.R;

public class LeftMenuView2_ViewBinding implements Unbinder {
    private LeftMenuView2 target;

    public LeftMenuView2_ViewBinding(LeftMenuView2 target) {
        // Uses the target view itself as the lookup root.
        this(target, target);
    }

    public LeftMenuView2_ViewBinding(LeftMenuView2 target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has a different type.
        target.relativeLayout = Utils.findRequiredViewAsType(source, R.id.rl_main_left, "field 'relativeLayout'", RelativeLayout.class);
        target.rvLeftMenu = Utils.findRequiredViewAsType(source, R.id.rv_main_left, "field 'rvLeftMenu'", RecyclerView.class);
        Context context = source.getContext();
        target.appName = context.getResources().getString(R.string.app_name);
    }

    @Override
    public void unbind() {
        LeftMenuView2 target = this.target;
        // A second unbind throws; appName is left set.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.relativeLayout = null;
        target.rvLeftMenu = null;
    }
}

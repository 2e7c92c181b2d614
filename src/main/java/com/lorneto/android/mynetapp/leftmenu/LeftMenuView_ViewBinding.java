/*
 * ButterKnife binder for LeftMenuView, the same as LeftMenuView2's. It does required lookups of
 * the RelativeLayout and the RecyclerView in source, loads the app name from resources, and offers
 * a one-time unbind that nulls the two views.
 */
package com.lorneto.android.mynetapp.leftmenu;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorneto.android.mynetapp.R;

public class LeftMenuView_ViewBinding implements Unbinder {
  private LeftMenuView target;

  public LeftMenuView_ViewBinding(LeftMenuView target) {
    // The source defaults to the target view.
    this(target, target);
  }

  public LeftMenuView_ViewBinding(LeftMenuView target, View source) {
    this.target = target;

    target.relativeLayout = Utils.findRequiredViewAsType(source, R.id.rl_main_left, "field 'relativeLayout'", RelativeLayout.class);
    target.rvLeftMenu = Utils.findRequiredViewAsType(source, R.id.rv_main_left, "field 'rvLeftMenu'", RecyclerView.class);
    Context context = source.getContext();
    target.appName = context.getResources().getString(R.string.app_name);
  }

  @Override
  public void unbind() {
    LeftMenuView target = this.target;
    // Unbinding twice throws IllegalStateException; appName stays set.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.relativeLayout = null;
    target.rvLeftMenu = null;
  }
}

/*
 * Connects LoginRegisterActivity's six view fields to views found by id, and wires the back icon's
 * clicks to target.back; unbind undoes both. The icon view is kept in view7f0a039a so its listener
 * can be removed later.
 */
package com.lorneto.android.mynetapp;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

public class LoginRegisterActivity_ViewBinding implements Unbinder {
  private LoginRegisterActivity target;

  private View view7f0a039a;

  /**
   * Binds against the window's decor view, so setContentView must have run first.
   */
  public LoginRegisterActivity_ViewBinding(LoginRegisterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LoginRegisterActivity_ViewBinding(final LoginRegisterActivity target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the ivBack field and the click handler; the cast then checks that the
    // view is an ImageView.
    view = Utils.findRequiredView(source, R.id.iv_back_login_register, "field 'ivBack' and method 'back'");
    target.ivBack = Utils.castView(view, R.id.iv_back_login_register, "field 'ivBack'", ImageView.class);
    view7f0a039a = view;
    // DebouncingOnClickListener ignores clicks that come too soon after an earlier one, so a quick
    // double tap calls back only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.back(clickedView);
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_login_register, "field 'toolbar'", Toolbar.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabs_login_register, "field 'tabLayout'", TabLayout.class);
    target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar_login_register, "field 'appbar'", AppBarLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp_login_register, "field 'mViewPager'", ViewPager.class);
    target.mainContent = Utils.findRequiredViewAsType(source, R.id.cl_login_register, "field 'mainContent'", CoordinatorLayout.class);
  }

  @Override
  public void unbind() {
    LoginRegisterActivity target = this.target;
    // Throws on a second call. Otherwise it nulls every field and detaches the click listener, so
    // the icon view no longer refers to the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.toolbar = null;
    target.tabLayout = null;
    target.appbar = null;
    target.mViewPager = null;
    target.mainContent = null;

    view7f0a039a.setOnClickListener(null);
    view7f0a039a = null;
  }
}

/*
 * Wires the finance converter fragment's view fields to views found under a given root, and clears
 * them again. The constructor looks up each view by id and assigns it straight into the target's
 * fields. unbind nulls those same fields and drops the target, so it is meant to run once after
 * the constructor; a second call throws.
 */
package com.lorneto.android.mynetapp.foryou.financeconverter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.lorneto.android.mynetapp.R;

public class FinanceConverterMainFragment_ViewBinding implements Unbinder {
  private FinanceConverterMainFragment target;

  public FinanceConverterMainFragment_ViewBinding(FinanceConverterMainFragment target, View source) {
    this.target = target;

    // Required lookups throw when the id is absent or the view has another type. The two optional
    // lookups below, for the swipe refresh and the empty view, leave their fields null in layouts
    // that lack them.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'viewPager'", ViewPager2.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.foreksIndicator = Utils.findRequiredViewAsType(source, R.id.txt_foreks_indicator, "field 'foreksIndicator'", TextView.class);
    target.myView = Utils.findRequiredViewAsType(source, R.id.ll_finance_widget_root, "field 'myView'", LinearLayout.class);
    target.swipeRefreshLayout = Utils.findOptionalViewAsType(source, R.id.swiperefresh, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.bottomAdHolder = Utils.findRequiredViewAsType(source, R.id.fl_ad_holder, "field 'bottomAdHolder'", FrameLayout.class);
    target.emptyView = Utils.findOptionalViewAsType(source, R.id.empty_view, "field 'emptyView'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    FinanceConverterMainFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes the null check above fail on any later call.
    this.target = null;

    target.viewPager = null;
    target.tabLayout = null;
    target.foreksIndicator = null;
    target.myView = null;
    target.swipeRefreshLayout = null;
    target.bottomAdHolder = null;
    target.emptyView = null;
  }
}

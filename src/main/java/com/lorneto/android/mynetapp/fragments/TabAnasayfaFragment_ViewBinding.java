/*
 * Fills the fragment's bound view fields and its error string from the inflated layout, then
 * clears the view fields on unbind. Each view lookup requires the id to exist with the stated type
 * and throws otherwise, so a layout change that drops or retypes one of these views fails at bind
 * time.
 */
package com.lorneto.android.mynetapp.fragments;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.lorneto.android.mynetapp.R;
import com.lorneto.android.mynetapp.customviews.MyTabLayout;

public class TabAnasayfaFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind, and null afterwards.
   */
  private TabAnasayfaFragment target;

  @UiThread
  public TabAnasayfaFragment_ViewBinding(TabAnasayfaFragment target, View source) {
    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp_fragment_anasayfa, "field 'viewPager'", ViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tablayout_fragment_anasayfa, "field 'tabLayout'", MyTabLayout.class);
    target.appbarFragmentAnasayfa = Utils.findRequiredViewAsType(source, R.id.appbar_fragment_anasayfa, "field 'appbarFragmentAnasayfa'", AppBarLayout.class);
    target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.cl_fragment_anasayfa, "field 'coordinatorLayout'", CoordinatorLayout.class);
    Context context = source.getContext();
    Resources res = context.getResources();
    // Resolved once at bind time from the view's context resources.
    target.haberler_alinamadi = res.getString(R.string.haberler_alinamadi);
  }

  @Override
  @CallSuper
  public void unbind() {
    TabAnasayfaFragment target = this.target;
    // A second unbind throws; the string field is not cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.tabLayout = null;
    target.appbarFragmentAnasayfa = null;
    target.coordinatorLayout = null;
  }
}

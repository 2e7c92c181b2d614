/*
 * Wires TabCollectionFragment's view fields to views in its inflated layout, and releases them
 * later. The constructor looks up each view by resource id and casts it to the field's type.
 * unbind nulls the same fields so the fragment stops holding the view tree, and it may be called
 * only once per binding.
 */
package com.lorneto.android.mynetapp.fragments;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorneto.android.mynetapp.R;
import com.lorneto.android.mynetapp.customviews.MyCategory;

public class TabCollectionFragment_ViewBinding implements Unbinder {
  private TabCollectionFragment target;

  /**
   * Each lookup throws an exception naming the quoted field when source lacks the id or the view
   * has a different type. A layout change that drops one of these ids therefore fails here, at
   * construction.
   */
  public TabCollectionFragment_ViewBinding(TabCollectionFragment target, View source) {
    this.target = target;

    target.myCategory = Utils.findRequiredViewAsType(source, R.id.my_category_collection, "field 'myCategory'", MyCategory.class);
    target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.cl_collection, "field 'coordinatorLayout'", CoordinatorLayout.class);
    target.rlCountryNewsHeader = Utils.findRequiredViewAsType(source, R.id.rl_country_news_tab_header, "field 'rlCountryNewsHeader'", RelativeLayout.class);
    target.rlCollectionTabHeader = Utils.findRequiredViewAsType(source, R.id.rl_collection_tab_header, "field 'rlCollectionTabHeader'", RelativeLayout.class);
    target.tvCollectionTabHeader = Utils.findRequiredViewAsType(source, R.id.tv_collection_tab_header, "field 'tvCollectionTabHeader'", TextView.class);
    target.tvCountryNewsHeader = Utils.findRequiredViewAsType(source, R.id.tv_country_news_header, "field 'tvCountryNewsHeader'", TextView.class);
    target.spinnerCountry = Utils.findRequiredViewAsType(source, R.id.sp_cities_country_news, "field 'spinnerCountry'", Spinner.class);
    target.frame_ly_toolbar = Utils.findRequiredViewAsType(source, R.id.frame_ly_toolbar, "field 'frame_ly_toolbar'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    TabCollectionFragment target = this.target;
    // Clearing this.target before nulling the fields makes a second unbind call throw instead of
    // silently repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myCategory = null;
    target.coordinatorLayout = null;
    target.rlCountryNewsHeader = null;
    target.rlCollectionTabHeader = null;
    target.tvCollectionTabHeader = null;
    target.tvCountryNewsHeader = null;
    target.spinnerCountry = null;
    target.frame_ly_toolbar = null;
  }
}

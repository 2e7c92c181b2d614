/*
 * Assigns MyAdView's eight ButterKnife fields from a source view and sets them back to null on
 * unbind.
 */
package com.lorneto.android.mynetapp.customviews;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorneto.android.mynetapp.R;

public class MyAdView_ViewBinding implements Unbinder {
  private MyAdView target;

  public MyAdView_ViewBinding(MyAdView target) {
    // Treats the target as its own source, so the lookups search this view's children directly.
    this(target, target);
  }

  /**
   * Each lookup throws if the id is missing or the view has the wrong type, so the layout must
   * contain all eight views.
   */
  public MyAdView_ViewBinding(MyAdView target, View source) {
    this.target = target;

    target.viewLeft = Utils.findRequiredView(source, R.id.view_left, "field 'viewLeft'");
    target.tvAdModuleTitle = Utils.findRequiredViewAsType(source, R.id.tv_ad_module_title, "field 'tvAdModuleTitle'", MyTextView.class);
    target.viewRightPager = Utils.findRequiredView(source, R.id.view_right_pager, "field 'viewRightPager'");
    target.adLineUp = Utils.findRequiredViewAsType(source, R.id.rl_root_advertisement, "field 'adLineUp'", RelativeLayout.class);
    target.flAdRectangle = Utils.findRequiredViewAsType(source, R.id.ll_ad_rectangle, "field 'flAdRectangle'", LinearLayout.class);
    target.adLineBottom = Utils.findRequiredView(source, R.id.viewBottom_pager, "field 'adLineBottom'");
    target.adLayoutGroup = Utils.findRequiredViewAsType(source, R.id.ad_layout_group, "field 'adLayoutGroup'", RelativeLayout.class);
    target.flAdContainer = Utils.findRequiredViewAsType(source, R.id.fl_ad_container, "field 'flAdContainer'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    MyAdView target = this.target;
    // A second unbind throws because target is nulled on the first call; after unbind, the view's
    // bound fields are null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewLeft = null;
    target.tvAdModuleTitle = null;
    target.viewRightPager = null;
    target.adLineUp = null;
    target.flAdRectangle = null;
    target.adLineBottom = null;
    target.adLayoutGroup = null;
    target.flAdContainer = null;
  }
}

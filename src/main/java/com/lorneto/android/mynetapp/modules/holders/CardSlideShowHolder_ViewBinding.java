/*
 * Connects the slider holder to its layout. The constructor looks up each required view by id,
 * stores it in the holder's fields, and wires the left and right arrow containers to onClickLeft
 * and onClickRight through debouncing listeners. unbind reverses this by nulling the fields and
 * detaching both listeners. It may run only once, because a second call finds target null and
 * throws.
 */
package com.lorneto.android.mynetapp.modules.holders;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.kenilt.loopingviewpager.widget.LoopingViewPager;
import com.lorneto.android.mynetapp.R;

import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator;

public class CardSlideShowHolder_ViewBinding implements Unbinder {
  private CardSlideShowHolder target;

  /**
   * Kept only so unbind can detach the click listener.
   */
  private View flLeft;

  private View flRight;

  public CardSlideShowHolder_ViewBinding(final CardSlideShowHolder target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if source lacks the id or the view has another type, so a layout without
    // these views fails at bind time.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager2, "field 'viewPager'", LoopingViewPager.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.pager_indicator, "field 'indicator'", ScrollingPagerIndicator.class);
    target.relativeLayout = Utils.findRequiredViewAsType(source, R.id.rl_card_slideshow, "field 'relativeLayout'", RelativeLayout.class);
    target.circle_button_layer_left = Utils.findRequiredViewAsType(source, R.id.circle_button_layer_left, "field 'circle_button_layer_left'", ImageView.class);
    target.circle_button_layer_right = Utils.findRequiredViewAsType(source, R.id.circle_button_layer_right, "field 'circle_button_layer_right'", ImageView.class);
    target.customSpecialBanner = Utils.findRequiredViewAsType(source, R.id.custom_special_banner, "field 'customSpecialBanner'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.fl_left, "method 'onClickLeft'");
    flLeft = view;
    // The debouncing listener collapses clicks that arrive in quick succession into one, so each
    // accepted click moves the pager one page.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickLeft();
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_right, "method 'onClickRight'");
    flRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickRight();
      }
    });
  }

  @Override
  public void unbind() {
    CardSlideShowHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind fail with the exception above rather than
    // touching the fields again.
    this.target = null;

    target.viewPager = null;
    target.indicator = null;
    target.relativeLayout = null;
    target.circle_button_layer_left = null;
    target.circle_button_layer_right = null;
    target.customSpecialBanner = null;

    flLeft.setOnClickListener(null);
    flLeft = null;
    flRight.setOnClickListener(null);
    flRight = null;
  }
}

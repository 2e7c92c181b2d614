/*
 * Binds MyCardSlideShowView's pager, indicator and card layout, and wires the fl_left and fl_right
 * areas to onClickLeft and onClickRight.
 */
package com.lorneto.android.mynetapp.customviews;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorneto.android.mynetapp.R;
import com.lorneto.android.mynetapp.tools.CirclePageIndicator;

public class MyCardSlideShowView_ViewBinding implements Unbinder {
  private MyCardSlideShowView target;

  /**
   * Kept so that unbind can remove the click listeners again.
   */
  private View flLeftView;
  private View flRightView;

  public MyCardSlideShowView_ViewBinding(MyCardSlideShowView target) {
    this(target, target);
  }

  public MyCardSlideShowView_ViewBinding(final MyCardSlideShowView target, View source) {
    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager2, "field 'viewPager'", ViewPager.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator3, "field 'indicator'", CirclePageIndicator.class);
    target.relativeLayout = Utils.findRequiredViewAsType(source, R.id.rl_card_slideshow, "field 'relativeLayout'", RelativeLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.fl_left, "method 'onClickLeft'");
    flLeftView = view;
    // DebouncingOnClickListener ignores a click that arrives while the previous one is still being
    // debounced, so a quick double tap moves the pager only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickLeft();
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_right, "method 'onClickRight'");
    flRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickRight();
      }
    });
  }

  @Override
  public void unbind() {
    MyCardSlideShowView target = this.target;
    // unbind works once; a second call throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.indicator = null;
    target.relativeLayout = null;

    // Removing the listeners stops taps from calling back into the released target.
    flLeftView.setOnClickListener(null);
    flLeftView = null;
    flRightView.setOnClickListener(null);
    flRightView = null;
  }
}

/*
 * Binds OnboardingView's annotated fields and click handlers to views found in a source view, and
 * clears them again in unbind. The constructor looks up each required view by id, casts it to the
 * field's type, and sets debouncing click listeners that call the matching handler. The views it
 * keeps let unbind remove those listeners. unbind may run only once; a second call throws
 * IllegalStateException.
 */
package com.lorneto.android.mynetapp.foryou.astrology;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorneto.android.mynetapp.R;
import com.lorneto.android.mynetapp.tools.CirclePageIndicator;

public class OnboardingView_ViewBinding implements Unbinder {
  private OnboardingView target;

  private View viewPagerView;

  private View nextView;

  private View skipView;

  public OnboardingView_ViewBinding(OnboardingView target) {
    // The target view itself is used as the source to search.
    this(target, target);
  }

  public OnboardingView_ViewBinding(final OnboardingView target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.vp_onboarding_anasayfa, "field 'viewPager' and method 'onViewPagerClicked'");
    target.viewPager = Utils.castView(view, R.id.vp_onboarding_anasayfa, "field 'viewPager'", ViewPager.class);
    viewPagerView = view;
    // The debouncing listener can drop a click that comes right after one it has just handled,
    // before it calls the handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewPagerClicked();
      }
    });
    // The indicator has no click handler, so no reference to its view is kept here.
    target.circlePageIndicator = Utils.findRequiredViewAsType(source, R.id.indicator3, "field 'circlePageIndicator'", CirclePageIndicator.class);
    view = Utils.findRequiredView(source, R.id.txt_onboarding_next, "field 'nextTextView' and method 'onBoardingNextClicked'");
    target.nextTextView = Utils.castView(view, R.id.txt_onboarding_next, "field 'nextTextView'", TextView.class);
    nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBoardingNextClicked();
      }
    });
    // The skip view has no field on the target; it is kept only so unbind can clear its listener.
    view = Utils.findRequiredView(source, R.id.txt_onboarding_skip, "method 'onBoardingSkipClicked'");
    skipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBoardingSkipClicked();
      }
    });
  }

  @Override
  public void unbind() {
    OnboardingView target = this.target;
    // Clearing target first marks the binding as used, which makes a second unbind fail.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.circlePageIndicator = null;
    target.nextTextView = null;

    // Removing the listeners stops the views from calling back into the released target.
    viewPagerView.setOnClickListener(null);
    viewPagerView = null;
    nextView.setOnClickListener(null);
    nextView = null;
    skipView.setOnClickListener(null);
    skipView = null;
  }
}

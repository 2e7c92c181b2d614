/*
 * Connects an OnboardingPrayTimesView to its layout. The constructor finds the pager, page
 * indicator and next label in the source view and stores them in the view's fields. It also routes
 * clicks on the pager, next and skip views to the matching methods. unbind undoes both, using the
 * three click views kept here to remove their listeners.
 */
package com.lorneto.android.mynetapp.onboarding.praytimes;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorneto.android.mynetapp.R;
import com.lorneto.android.mynetapp.onboarding.OnboardingViewPager;
import com.lorneto.android.mynetapp.tools.CirclePageIndicator;

public class OnboardingPrayTimesView_ViewBinding implements Unbinder {
  private OnboardingPrayTimesView target;

  private View viewPagerView;
  private View nextView;
  private View skipView;

  public OnboardingPrayTimesView_ViewBinding(OnboardingPrayTimesView target) {
    // The view itself is the root searched, which fits because the tour layout is inflated into
    // it.
    this(target, target);
  }

  public OnboardingPrayTimesView_ViewBinding(final OnboardingPrayTimesView target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException, quoting the given field or method text, when
    // the id is absent, so a missing id fails at bind time.
    view = Utils.findRequiredView(source, R.id.vp_onboarding_anasayfa, "field 'viewPager' and method 'onViewPagerClicked'");
    target.viewPager = Utils.castView(view, R.id.vp_onboarding_anasayfa, "field 'viewPager'", OnboardingViewPager.class);
    viewPagerView = view;
    // DebouncingOnClickListener drops clicks that arrive before the main thread has handled the
    // previous one, across all such listeners, so a fast double tap does not advance two pages.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewPagerClicked();
      }
    });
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
    // The skip view has no field on the target; only its click is routed.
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
  @CallSuper
  public void unbind() {
    OnboardingPrayTimesView target = this.target;
    // Clearing target first makes a second unbind throw instead of touching views that were
    // already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.circlePageIndicator = null;
    target.nextTextView = null;

    viewPagerView.setOnClickListener(null);
    viewPagerView = null;
    nextView.setOnClickListener(null);
    nextView = null;
    skipView.setOnClickListener(null);
    skipView = null;
  }
}

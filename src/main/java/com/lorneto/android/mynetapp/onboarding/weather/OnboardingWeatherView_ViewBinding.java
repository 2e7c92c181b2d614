/*
 * Wires OnboardingWeatherView to its layout. The constructor finds each required view by id in the
 * source and stores the pager, indicator and next label in the target's fields. It also registers
 * debounced click listeners that forward to the target's click methods. unbind reverses this by
 * nulling the fields and detaching the listeners, and it may run only once.
 */
package com.lorneto.android.mynetapp.onboarding.weather;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorneto.android.mynetapp.R;
import com.lorneto.android.mynetapp.tools.CirclePageIndicator;

public class OnboardingWeatherView_ViewBinding implements Unbinder {
  private OnboardingWeatherView target;

  private View viewPagerView;

  private View nextView;

  private View skipView;

  @UiThread
  public OnboardingWeatherView_ViewBinding(OnboardingWeatherView target) {
    // Uses the view itself as the place to search for its child views.
    this(target, target);
  }

  @UiThread
  public OnboardingWeatherView_ViewBinding(final OnboardingWeatherView target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, naming the field or method in its message.
    view = Utils.findRequiredView(source, R.id.vp_onboarding_anasayfa, "field 'viewPager' and method 'onViewPagerClicked'");
    target.viewPager = Utils.castView(view, R.id.vp_onboarding_anasayfa, "field 'viewPager'", ViewPager.class);
    viewPagerView = view;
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
    // The skip label gets only a listener, not a field on the target.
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
    OnboardingWeatherView target = this.target;
    // A second call throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.circlePageIndicator = null;
    target.nextTextView = null;

    // Listeners are removed so the views no longer hold references back to the target.
    viewPagerView.setOnClickListener(null);
    viewPagerView = null;
    nextView.setOnClickListener(null);
    nextView = null;
    skipView.setOnClickListener(null);
    skipView = null;
  }
}

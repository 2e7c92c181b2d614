/*
 * Connects OnboardingLiveScoreView to its inflated layout. The constructor finds the pager,
 * indicator and next label by id and writes them into the view's package-visible fields. It also
 * attaches click listeners that forward to the view's handlers. Each clicked view is remembered so
 * that unbind can detach its listener and clear the fields; unbind works only once.
 */
package com.lorneto.android.mynetapp.onboarding.livescore;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorneto.android.mynetapp.R;
import com.lorneto.android.mynetapp.tools.CirclePageIndicator;

public class OnboardingLiveScoreView_ViewBinding implements Unbinder {
  private OnboardingLiveScoreView target;

  /**
   * These are the views that received listeners, kept so unbind can remove them. The indicator
   * gets no listener and is not kept.
   */
  private View viewPagerClickView;
  private View nextClickView;
  private View skipClickView;

  public OnboardingLiveScoreView_ViewBinding(OnboardingLiveScoreView target) {
    // The one-argument form searches the target's own view hierarchy.
    this(target, target);
  }

  public OnboardingLiveScoreView_ViewBinding(OnboardingLiveScoreView target, View source) {
    this.target = target;

    View view;
    // The required lookup throws when the id is missing, and the message names the field and
    // method that needed it.
    view = Utils.findRequiredView(source, R.id.vp_onboarding_anasayfa, "field 'viewPager' and method 'onViewPagerClicked'");
    target.viewPager = Utils.castView(view, R.id.vp_onboarding_anasayfa, "field 'viewPager'", ViewPager.class);
    viewPagerClickView = view;
    // A debouncing listener keeps a quick double tap from running the handler twice, so one tap
    // cannot skip two pages.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewPagerClicked();
      }
    });
    target.circlePageIndicator = Utils.findRequiredViewAsType(source, R.id.indicator3, "field 'circlePageIndicator'", CirclePageIndicator.class);
    view = Utils.findRequiredView(source, R.id.txt_onboarding_next, "field 'nextTextView' and method 'onBoardingNextClicked'");
    target.nextTextView = Utils.castView(view, R.id.txt_onboarding_next, "field 'nextTextView'", TextView.class);
    nextClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBoardingNextClicked();
      }
    });
    // The skip view is bound only for its click, so no field receives it.
    view = Utils.findRequiredView(source, R.id.txt_onboarding_skip, "method 'onBoardingSkipClicked'");
    skipClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBoardingSkipClicked();
      }
    });
  }

  @Override
  public void unbind() {
    OnboardingLiveScoreView target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.circlePageIndicator = null;
    target.nextTextView = null;

    // Removing the listeners drops the layout views' references back to the target.
    viewPagerClickView.setOnClickListener(null);
    viewPagerClickView = null;
    nextClickView.setOnClickListener(null);
    nextClickView = null;
    skipClickView.setOnClickListener(null);
    skipClickView = null;
  }
}

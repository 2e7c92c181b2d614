/*
 * Wires OnboardingNewspapersView's bound fields and click handlers to views found under a source
 * view, and undoes that wiring in unbind. Each id is looked up, cast where a field needs a
 * specific type, stored in the target and given a debounced listener that forwards the click. The
 * skip listener passes the clicked view on, so onBoardingSkipClicked gets a non-null argument here
 * and a null one only when called from Next.
 */
package com.lorneto.android.mynetapp.onboarding.newspapers;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorneto.android.mynetapp.R;
import com.lorneto.android.mynetapp.onboarding.OnboardingViewPager;
import com.lorneto.android.mynetapp.tools.CirclePageIndicator;

public class OnboardingNewspapersView_ViewBinding implements Unbinder {
  private OnboardingNewspapersView target;

  private View viewPagerView;

  private View nextView;

  private View skipView;

  public OnboardingNewspapersView_ViewBinding(OnboardingNewspapersView target) {
    // Uses the target as its own search root, so all three ids must be inside the layout it
    // inflated.
    this(target, target);
  }

  public OnboardingNewspapersView_ViewBinding(final OnboardingNewspapersView target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView fails with a message naming the field and method if the layout lacks the
    // pager id.
    view = Utils.findRequiredView(source, R.id.vp_onboarding_anasayfa, "field 'viewPager' and method 'onViewPagerClicked'");
    target.viewPager = Utils.castView(view, R.id.vp_onboarding_anasayfa, "field 'viewPager'", OnboardingViewPager.class);
    viewPagerView = view;
    // The debouncing listener suppresses rapid repeated taps, so a double tap on the pager
    // advances only one page.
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
    view = Utils.findRequiredView(source, R.id.txt_onboarding_skip, "method 'onBoardingSkipClicked'");
    skipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Forwards the clicked view, which onBoardingSkipClicked receives as viewParam.
        target.onBoardingSkipClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OnboardingNewspapersView target = this.target;
    // unbind may run only once; the target reference cleared next makes any second call throw
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.circlePageIndicator = null;
    target.nextTextView = null;

    // Removing each stored listener stops later clicks from reaching the released target.
    viewPagerView.setOnClickListener(null);
    viewPagerView = null;
    nextView.setOnClickListener(null);
    nextView = null;
    skipView.setOnClickListener(null);
    skipView = null;
  }
}

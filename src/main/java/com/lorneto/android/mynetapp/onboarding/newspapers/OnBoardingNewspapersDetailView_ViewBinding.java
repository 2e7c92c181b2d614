/*
 * Wires OnBoardingNewspapersDetailView's bound fields and click handlers to views found under a
 * source view, and undoes that wiring in unbind. The constructor looks each id up, casts it where
 * a field needs a specific type, stores it in the target and attaches a listener that calls back
 * into the target. unbind clears the target's fields and detaches every listener it set, and it
 * may run only once.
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

public class OnBoardingNewspapersDetailView_ViewBinding implements Unbinder {
  /**
   * Nulled in unbind; a second unbind finds it null and throws.
   */
  private OnBoardingNewspapersDetailView target;

  private View viewPagerView;

  private View nextView;

  private View skipView;

  public OnBoardingNewspapersDetailView_ViewBinding(OnBoardingNewspapersDetailView target) {
    // The target acts as its own search root, so the ids must be inside the layout it inflated.
    this(target, target);
  }

  public OnBoardingNewspapersDetailView_ViewBinding(final OnBoardingNewspapersDetailView target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView fails with a message naming this field and method if the id is missing, so
    // a layout without the pager fails here rather than later.
    view = Utils.findRequiredView(source, R.id.vp_onboarding_anasayfa, "field 'viewPager' and method 'onViewPagerClicked'");
    target.viewPager = Utils.castView(view, R.id.vp_onboarding_anasayfa, "field 'viewPager'", OnboardingViewPager.class);
    viewPagerView = view;
    // DebouncingOnClickListener suppresses rapid repeated clicks, so a double tap on the pager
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
    // Skip has no field in the target, so only the view reference kept here lets unbind detach its
    // listener.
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
    OnBoardingNewspapersDetailView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first means any later unbind call is rejected by the check above.
    this.target = null;

    target.viewPager = null;
    target.circlePageIndicator = null;
    target.nextTextView = null;

    // Each stored view has its listener removed, so later clicks no longer reach the released
    // target.
    viewPagerView.setOnClickListener(null);
    viewPagerView = null;
    nextView.setOnClickListener(null);
    nextView = null;
    skipView.setOnClickListener(null);
    skipView = null;
  }
}

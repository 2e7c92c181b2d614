/*
 * Connects OnboardingDetailView's annotated fields and click methods to views found under a source
 * root, and undoes that in unbind. The constructor looks up each required view by id and casts it
 * to the field's type. It then installs debouncing click listeners that call the target's next and
 * skip methods. The two clicked views are kept only so unbind can detach their listeners.
 */
package com.lorneto.android.mynetapp.onboarding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorneto.android.mynetapp.R;
import com.lorneto.android.mynetapp.tools.CirclePageIndicator;

public class OnboardingDetailView_ViewBinding implements Unbinder {
  private OnboardingDetailView target;

  private View viewNext;

  private View viewSkip;

  @UiThread
  public OnboardingDetailView_ViewBinding(OnboardingDetailView target) {
    // Searches within the target itself; inflate with a root returns that root, so this matches
    // the ButterKnife.bind call in OnboardingDetailView.
    this(target, target);
  }

  @UiThread
  public OnboardingDetailView_ViewBinding(final OnboardingDetailView target, View source) {
    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp_onboarding_anasayfa, "field 'viewPager'", ViewPager.class);
    target.circlePageIndicator = Utils.findRequiredViewAsType(source, R.id.indicator3, "field 'circlePageIndicator'", CirclePageIndicator.class);
    target.relativeLayout = Utils.findRequiredViewAsType(source, R.id.rl_onboarding_anasayfa, "field 'relativeLayout'", RelativeLayout.class);
    View view;
    // The next view is both a bound field and a click source, so it is looked up once, then cast
    // for the field and given the listener.
    view = Utils.findRequiredView(source, R.id.txt_onboarding_next, "field 'nextTextView' and method 'onBoardingNextClicked'");
    target.nextTextView = Utils.castView(view, R.id.txt_onboarding_next, "field 'nextTextView'", TextView.class);
    viewNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBoardingNextClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_onboarding_skip, "method 'onBoardingSkipClicked'");
    viewSkip = view;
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
    OnboardingDetailView target = this.target;
    // The first unbind clears target, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.circlePageIndicator = null;
    target.relativeLayout = null;
    target.nextTextView = null;

    // Removing the listeners drops the anonymous classes' captured reference to the target, so
    // clicks no longer reach it.
    viewNext.setOnClickListener(null);
    viewNext = null;
    viewSkip.setOnClickListener(null);
    viewSkip = null;
  }
}

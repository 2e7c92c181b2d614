/*
 * Assigns OnboardingKategorilerView's pager, page indicator and layout fields from views under a
 * source root, and nulls them in unbind. It installs no click listeners.
 */
package com.lorneto.android.mynetapp.onboarding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorneto.android.mynetapp.R;
import com.lorneto.android.mynetapp.tools.CirclePageIndicator;

public class OnboardingKategorilerView_ViewBinding implements Unbinder {
  private OnboardingKategorilerView target;

  @UiThread
  public OnboardingKategorilerView_ViewBinding(OnboardingKategorilerView target) {
    // Uses the target as both the owner of the fields and the root to search.
    this(target, target);
  }

  @UiThread
  public OnboardingKategorilerView_ViewBinding(OnboardingKategorilerView target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or the view has another type, naming the field in
    // the error message.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp_onboarding_anasayfa, "field 'viewPager'", ViewPager.class);
    target.circlePageIndicator = Utils.findRequiredViewAsType(source, R.id.indicator3, "field 'circlePageIndicator'", CirclePageIndicator.class);
    target.relativeLayout = Utils.findRequiredViewAsType(source, R.id.rl_onboarding_anasayfa, "field 'relativeLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OnboardingKategorilerView target = this.target;
    // The first unbind clears target, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are nulled through the saved local, since this.target is already cleared.
    target.viewPager = null;
    target.circlePageIndicator = null;
    target.relativeLayout = null;
  }
}

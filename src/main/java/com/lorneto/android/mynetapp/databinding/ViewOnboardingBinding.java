/*
 * Inflates or wraps the view_onboarding layout and exposes a RelativeLayout root with a page
 * indicator, two text views and an OnboardingViewPager as typed fields. bind resolves children in
 * the order indicator3, txt_onboarding_next, txt_onboarding_skip, vp_onboarding_anasayfa. The
 * first one missing aborts with a NullPointerException naming it. rlOnboardingAnasayfa is not
 * looked up: it is the root view itself, so it and getRoot() return the same object.
 */
package com.lorneto.android.mynetapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorneto.android.mynetapp.R;
import com.lorneto.android.mynetapp.onboarding.OnboardingViewPager;
import com.lorneto.android.mynetapp.tools.CirclePageIndicator;

public final class ViewOnboardingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CirclePageIndicator indicator3;

  /**
   * Same instance as rootView. bind fills it from a cast of the root, not from an id lookup.
   */
  @NonNull
  public final RelativeLayout rlOnboardingAnasayfa;

  @NonNull
  public final TextView txtOnboardingNext;

  @NonNull
  public final TextView txtOnboardingSkip;

  @NonNull
  public final OnboardingViewPager vpOnboardingAnasayfa;

  private ViewOnboardingBinding(@NonNull RelativeLayout rootView,
      @NonNull CirclePageIndicator indicator3, @NonNull RelativeLayout rlOnboardingAnasayfa,
      @NonNull TextView txtOnboardingNext, @NonNull TextView txtOnboardingSkip,
      @NonNull OnboardingViewPager vpOnboardingAnasayfa) {
    this.rootView = rootView;
    this.indicator3 = indicator3;
    this.rlOnboardingAnasayfa = rlOnboardingAnasayfa;
    this.txtOnboardingNext = txtOnboardingNext;
    this.txtOnboardingSkip = txtOnboardingSkip;
    this.vpOnboardingAnasayfa = vpOnboardingAnasayfa;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewOnboardingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is told not to attach so that it returns this layout's root. Attaching then happens
    // only when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.view_onboarding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewOnboardingBinding bind(@NonNull View rootView) {
    // On the first missing child view, jumps out with its id and throws below.
    int id;
    missingId: {
      id = R.id.indicator3;
      CirclePageIndicator indicator3 = ViewBindings.findChildViewById(rootView, id);
      if (indicator3 == null) {
        break missingId;
      }

      // No lookup and no id update here, so a failure in the next lookup still reports
      // txt_onboarding_next. This cast throws ClassCastException if rootView is not a
      // RelativeLayout.
      RelativeLayout rlOnboardingAnasayfa = (RelativeLayout) rootView;

      id = R.id.txt_onboarding_next;
      TextView txtOnboardingNext = ViewBindings.findChildViewById(rootView, id);
      if (txtOnboardingNext == null) {
        break missingId;
      }

      id = R.id.txt_onboarding_skip;
      TextView txtOnboardingSkip = ViewBindings.findChildViewById(rootView, id);
      if (txtOnboardingSkip == null) {
        break missingId;
      }

      id = R.id.vp_onboarding_anasayfa;
      OnboardingViewPager vpOnboardingAnasayfa = ViewBindings.findChildViewById(rootView, id);
      if (vpOnboardingAnasayfa == null) {
        break missingId;
      }

      return new ViewOnboardingBinding((RelativeLayout) rootView, indicator3, rlOnboardingAnasayfa,
          txtOnboardingNext, txtOnboardingSkip, vpOnboardingAnasayfa);
    }
    // Example: with indicator3 and the next text view present but the skip text view absent, id
    // holds R.id.txt_onboarding_skip when the break fires. That name is reported, and the pager is
    // never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

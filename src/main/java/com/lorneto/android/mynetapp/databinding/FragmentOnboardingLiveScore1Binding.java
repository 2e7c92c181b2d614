/*
 * Binds the fragment_onboarding_live_score_1 layout, whose FrameLayout root is the only view it
 * exposes. inflate builds that view and attaches it only when asked, and bind wraps it after a
 * null check and a cast.
 */
package com.lorneto.android.mynetapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorneto.android.mynetapp.R;

public final class FragmentOnboardingLiveScore1Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private FragmentOnboardingLiveScore1Binding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnboardingLiveScore1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnboardingLiveScore1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, and attachToParent true requires a non-null parent
    // for addView.
    View root = inflater.inflate(R.layout.fragment_onboarding_live_score_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnboardingLiveScore1Binding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a FrameLayout throws ClassCastException here.
    return new FragmentOnboardingLiveScore1Binding((FrameLayout) rootView);
  }
}

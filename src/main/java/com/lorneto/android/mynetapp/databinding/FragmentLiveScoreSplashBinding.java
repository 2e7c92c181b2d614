/*
 * Wraps the fragment_live_score_splash layout, whose root is a FrameLayout with no bound children.
 * inflate builds the view tree and passes its root to bind, which only null-checks and casts it.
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

public final class FragmentLiveScoreSplashBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private FragmentLiveScoreSplashBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLiveScoreSplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLiveScoreSplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater take layout params for the root from parent
    // while still returning the root itself, not parent, so bind always receives the layout's own
    // root.
    View root = inflater.inflate(R.layout.fragment_live_score_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLiveScoreSplashBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view handed to bind is not a FrameLayout.
    return new FragmentLiveScoreSplashBinding((FrameLayout) rootView);
  }
}

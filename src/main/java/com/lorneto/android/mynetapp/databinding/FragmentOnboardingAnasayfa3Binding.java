/*
 * Wraps fragment_onboarding_anasayfa3, whose root is a single ImageView with no bound children.
 * inflate builds it, and bind only null-checks and casts the root.
 */
package com.lorneto.android.mynetapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorneto.android.mynetapp.R;

public final class FragmentOnboardingAnasayfa3Binding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  private FragmentOnboardingAnasayfa3Binding(@NonNull ImageView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnboardingAnasayfa3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnboardingAnasayfa3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent false makes the inflater return the ImageView root instead of parent; parent,
    // if given, still supplies its layout params.
    View root = inflater.inflate(R.layout.fragment_onboarding_anasayfa3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnboardingAnasayfa3Binding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view given to bind is not an ImageView.
    return new FragmentOnboardingAnasayfa3Binding((ImageView) rootView);
  }
}

/*
 * Binds the fragment_onboarding_my_list_1 layout and exposes only its FrameLayout root, so no
 * children are looked up by id. Both inflate overloads funnel into bind, which rejects null and
 * casts.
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

public final class FragmentOnboardingMyList1Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private FragmentOnboardingMyList1Binding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnboardingMyList1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnboardingMyList1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached. addView runs only when attachToParent is true, and so needs a non-null
    // parent then.
    View root = inflater.inflate(R.layout.fragment_onboarding_my_list_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnboardingMyList1Binding bind(@NonNull View rootView) {
    // Fails fast with a NullPointerException carrying the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FragmentOnboardingMyList1Binding((FrameLayout) rootView);
  }
}

/*
 * Binds the fragment_onboarding_detail2 layout, a ConstraintLayout root plus an image view and a
 * MyTextView found by id. Both inflate overloads inflate the layout without attaching it and pass
 * the result to bind. bind returns an instance only when both children exist, and otherwise throws
 * a NullPointerException naming the first missing id.
 */
package com.lorneto.android.mynetapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorneto.android.mynetapp.R;
import com.lorneto.android.mynetapp.customviews.MyTextView;

public final class FragmentOnboardingDetail2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivOnboardingDetail;

  /**
   * Holds the same object as rootView, because bind reuses the root for it.
   */
  @NonNull
  public final ConstraintLayout rlayoutDetail1;

  @NonNull
  public final MyTextView tvOnboardingDetailInfo;

  private FragmentOnboardingDetail2Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivOnboardingDetail, @NonNull ConstraintLayout rlayoutDetail1,
      @NonNull MyTextView tvOnboardingDetailInfo) {
    this.rootView = rootView;
    this.ivOnboardingDetail = ivOnboardingDetail;
    this.rlayoutDetail1 = rlayoutDetail1;
    this.tvOnboardingDetailInfo = tvOnboardingDetailInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnboardingDetail2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnboardingDetail2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_onboarding_detail2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnboardingDetail2Binding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order iv_onboarding_detail then tv_onboarding_detail_info. If the image
    // view is missing, id still holds its id at the break and the text view is never searched.
    missingId: {
      id = R.id.iv_onboarding_detail;
      ImageView ivOnboardingDetail = ViewBindings.findChildViewById(rootView, id);
      if (ivOnboardingDetail == null) {
        break missingId;
      }

      // Taken from the root with a cast rather than a lookup, so it cannot be missing. A root of
      // another type throws ClassCastException.
      ConstraintLayout rlayoutDetail1 = (ConstraintLayout) rootView;

      id = R.id.tv_onboarding_detail_info;
      MyTextView tvOnboardingDetailInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvOnboardingDetailInfo == null) {
        break missingId;
      }

      return new FragmentOnboardingDetail2Binding((ConstraintLayout) rootView, ivOnboardingDetail,
          rlayoutDetail1, tvOnboardingDetailInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the fragment_onboarding_kategoriler2 layout: a RelativeLayout root with an image view, a
 * Space, a toolbar and two MyTextView children. inflate builds the view tree, optionally adds it
 * to a parent and calls bind. bind finds the five children by id and returns a binding only if all
 * are present, otherwise it throws a NullPointerException naming the first missing id.
 */
package com.lorneto.android.mynetapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorneto.android.mynetapp.R;
import com.lorneto.android.mynetapp.customviews.MyTextView;
import com.lorneto.android.mynetapp.customviews.MyToolbar;

public final class FragmentOnboardingKategoriler2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivFragmentAnasayfa;

  /**
   * Refers to the same RelativeLayout as rootView and getRoot().
   */
  @NonNull
  public final RelativeLayout rlayoutKategoriler2;

  @NonNull
  public final Space space;

  @NonNull
  public final MyToolbar toolbarFragmentKategoriler2;

  @NonNull
  public final MyTextView tvConfirmKategoriler;

  @NonNull
  public final MyTextView tvOnboardingAnasayfa1Info;

  private FragmentOnboardingKategoriler2Binding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivFragmentAnasayfa, @NonNull RelativeLayout rlayoutKategoriler2,
      @NonNull Space space, @NonNull MyToolbar toolbarFragmentKategoriler2,
      @NonNull MyTextView tvConfirmKategoriler, @NonNull MyTextView tvOnboardingAnasayfa1Info) {
    this.rootView = rootView;
    this.ivFragmentAnasayfa = ivFragmentAnasayfa;
    this.rlayoutKategoriler2 = rlayoutKategoriler2;
    this.space = space;
    this.toolbarFragmentKategoriler2 = toolbarFragmentKategoriler2;
    this.tvConfirmKategoriler = tvConfirmKategoriler;
    this.tvOnboardingAnasayfa1Info = tvOnboardingAnasayfa1Info;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnboardingKategoriler2Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, nothing is attached and the inflater gets no container for layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnboardingKategoriler2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. Attaching happens only through addView when attachToParent
    // is true, and then parent must not be null.
    View root = inflater.inflate(R.layout.fragment_onboarding_kategoriler2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnboardingKategoriler2Binding bind(@NonNull View rootView) {
    int id;
    // Searches run in a fixed order: iv_fragment_anasayfa, space, toolbar_fragment_kategoriler2,
    // tv_confirm_kategoriler, tv_onboarding_anasayfa1_info. Each sets id first, so a break leaves
    // id on the first one missing and skips the rest.
    missingId: {
      id = R.id.iv_fragment_anasayfa;
      ImageView ivFragmentAnasayfa = ViewBindings.findChildViewById(rootView, id);
      if (ivFragmentAnasayfa == null) {
        break missingId;
      }

      // No lookup is made because the root serves as this view. The cast throws ClassCastException
      // if the layout root is another type.
      RelativeLayout rlayoutKategoriler2 = (RelativeLayout) rootView;

      id = R.id.space;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.toolbar_fragment_kategoriler2;
      MyToolbar toolbarFragmentKategoriler2 = ViewBindings.findChildViewById(rootView, id);
      if (toolbarFragmentKategoriler2 == null) {
        break missingId;
      }

      id = R.id.tv_confirm_kategoriler;
      MyTextView tvConfirmKategoriler = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirmKategoriler == null) {
        break missingId;
      }

      id = R.id.tv_onboarding_anasayfa1_info;
      MyTextView tvOnboardingAnasayfa1Info = ViewBindings.findChildViewById(rootView, id);
      if (tvOnboardingAnasayfa1Info == null) {
        break missingId;
      }

      // Only reached when all five lookups returned views.
      return new FragmentOnboardingKategoriler2Binding((RelativeLayout) rootView,
          ivFragmentAnasayfa, rlayoutKategoriler2, space, toolbarFragmentKategoriler2,
          tvConfirmKategoriler, tvOnboardingAnasayfa1Info);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the views of the fragment_onboarding_anasayfa4 layout in one object whose final fields
 * hold a root RelativeLayout and nine child views. Callers start at either inflate overload, which
 * builds the layout and hands the new root to bind. A caller that already has an inflated view can
 * call bind directly. bind looks up each required child by id and calls the private constructor
 * only once all of them are found, so every field of a returned instance is non-null. A single
 * missing child stops the lookup and raises a NullPointerException naming that id.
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

public final class FragmentOnboardingAnasayfa4Binding implements ViewBinding {
  /**
   * Same object as rlayoutAnasayfa4, because bind passes the one root view for both, so getRoot
   * and that field return the same RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivOnboardingAnasayfa4;

  @NonNull
  public final ImageView ivOnboardingAnasayfa4Settings;

  @NonNull
  public final ImageView ivOnboardingAnasayfa4Settings2;

  @NonNull
  public final RelativeLayout rlayoutAnasayfa4;

  @NonNull
  public final Space space;

  @NonNull
  public final MyToolbar toolbarFragmentAnasayfa4;

  @NonNull
  public final MyTextView tvConfirm;

  @NonNull
  public final MyTextView tvOnboardingAnasayfa4Info;

  @NonNull
  public final MyTextView tvOnboardingAnasayfa4Info1;

  @NonNull
  public final MyTextView tvOnboardingAnasayfa4Info2;

  private FragmentOnboardingAnasayfa4Binding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivOnboardingAnasayfa4, @NonNull ImageView ivOnboardingAnasayfa4Settings,
      @NonNull ImageView ivOnboardingAnasayfa4Settings2,
      @NonNull RelativeLayout rlayoutAnasayfa4, @NonNull Space space,
      @NonNull MyToolbar toolbarFragmentAnasayfa4, @NonNull MyTextView tvConfirm,
      @NonNull MyTextView tvOnboardingAnasayfa4Info,
      @NonNull MyTextView tvOnboardingAnasayfa4Info1,
      @NonNull MyTextView tvOnboardingAnasayfa4Info2) {
    this.rootView = rootView;
    this.ivOnboardingAnasayfa4 = ivOnboardingAnasayfa4;
    this.ivOnboardingAnasayfa4Settings = ivOnboardingAnasayfa4Settings;
    this.ivOnboardingAnasayfa4Settings2 = ivOnboardingAnasayfa4Settings2;
    this.rlayoutAnasayfa4 = rlayoutAnasayfa4;
    this.space = space;
    this.toolbarFragmentAnasayfa4 = toolbarFragmentAnasayfa4;
    this.tvConfirm = tvConfirm;
    this.tvOnboardingAnasayfa4Info = tvOnboardingAnasayfa4Info;
    this.tvOnboardingAnasayfa4Info1 = tvOnboardingAnasayfa4Info1;
    this.tvOnboardingAnasayfa4Info2 = tvOnboardingAnasayfa4Info2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnboardingAnasayfa4Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to derive layout parameters from and nothing
    // is attached, so the caller must add getRoot() to a view tree itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnboardingAnasayfa4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the view, while a given parent is still used
    // to build the root's layout parameters. Attaching is done by addView below only when asked,
    // so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_onboarding_anasayfa4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnboardingAnasayfa4Binding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id in id before searching, so a break out of this block leaves id set
    // to the first view that was missing. Later ids are never looked up.
    missingId: {
      id = R.id.iv_onboarding_anasayfa4;
      ImageView ivOnboardingAnasayfa4 = ViewBindings.findChildViewById(rootView, id);
      if (ivOnboardingAnasayfa4 == null) {
        break missingId;
      }

      id = R.id.iv_onboarding_anasayfa4_settings;
      ImageView ivOnboardingAnasayfa4Settings = ViewBindings.findChildViewById(rootView, id);
      if (ivOnboardingAnasayfa4Settings == null) {
        break missingId;
      }

      id = R.id.iv_onboarding_anasayfa4_settings2;
      ImageView ivOnboardingAnasayfa4Settings2 = ViewBindings.findChildViewById(rootView, id);
      if (ivOnboardingAnasayfa4Settings2 == null) {
        break missingId;
      }

      // The root itself stands for rlayoutAnasayfa4, so no lookup or null check is needed, and the
      // cast throws ClassCastException if the layout's root is not a RelativeLayout.
      RelativeLayout rlayoutAnasayfa4 = (RelativeLayout) rootView;

      id = R.id.space;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.toolbar_fragment_anasayfa4;
      MyToolbar toolbarFragmentAnasayfa4 = ViewBindings.findChildViewById(rootView, id);
      if (toolbarFragmentAnasayfa4 == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      MyTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_onboarding_anasayfa4_info;
      MyTextView tvOnboardingAnasayfa4Info = ViewBindings.findChildViewById(rootView, id);
      if (tvOnboardingAnasayfa4Info == null) {
        break missingId;
      }

      id = R.id.tv_onboarding_anasayfa4_info1;
      MyTextView tvOnboardingAnasayfa4Info1 = ViewBindings.findChildViewById(rootView, id);
      if (tvOnboardingAnasayfa4Info1 == null) {
        break missingId;
      }

      id = R.id.tv_onboarding_anasayfa4_info2;
      MyTextView tvOnboardingAnasayfa4Info2 = ViewBindings.findChildViewById(rootView, id);
      if (tvOnboardingAnasayfa4Info2 == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed, so every argument is non-null.
      return new FragmentOnboardingAnasayfa4Binding((RelativeLayout) rootView,
          ivOnboardingAnasayfa4, ivOnboardingAnasayfa4Settings, ivOnboardingAnasayfa4Settings2,
          rlayoutAnasayfa4, space, toolbarFragmentAnasayfa4, tvConfirm, tvOnboardingAnasayfa4Info,
          tvOnboardingAnasayfa4Info1, tvOnboardingAnasayfa4Info2);
    }
    // Reached only by a break; the id becomes its resource name, such as
    // com.lorneto.android.mynetapp:id/tv_confirm, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The label and the local variable share the name missingId, which Java allows because labels
    // and variables live apart. Callers see the failure as a NullPointerException whose message
    // carries the resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

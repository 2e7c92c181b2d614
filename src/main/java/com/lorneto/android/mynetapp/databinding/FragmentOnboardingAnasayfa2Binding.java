/*
 * Binds fragment_onboarding_anasayfa2: a RelativeLayout root and thirteen fields, twelve found by
 * id and one, rlayoutAnasayfa2, that is the root itself. inflate hands the new root to bind. bind
 * checks the children in a fixed order and throws with the resource name of the first one not
 * found, so a built binding has all fields non-null. Four fields are ImageViews and five are
 * MyTextViews, so within those groups only the id tells them apart.
 */
package com.lorneto.android.mynetapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorneto.android.mynetapp.R;
import com.lorneto.android.mynetapp.customviews.MyTextView;
import com.lorneto.android.mynetapp.customviews.MyToolbar;

public final class FragmentOnboardingAnasayfa2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivAnasayfaMail;

  @NonNull
  public final ImageView ivAnasayfaMenu;

  @NonNull
  public final ImageView ivOnboardingAnasayfa2;

  @NonNull
  public final ImageView ivOnboardingAnasayfa2Settings2;

  @NonNull
  public final LinearLayout llayoutAnasayfa2;

  /**
   * The same object as rootView, bound by a cast rather than a lookup, so it is never reported as
   * missing.
   */
  @NonNull
  public final RelativeLayout rlayoutAnasayfa2;

  @NonNull
  public final Space space;

  @NonNull
  public final MyTextView titleAnasayfa2;

  @NonNull
  public final MyToolbar toolbarFragmentAnasayfa2;

  @NonNull
  public final MyTextView tvCancelAnasayfa2;

  @NonNull
  public final MyTextView tvOnboardingAnasayfa2Info;

  @NonNull
  public final MyTextView tvOnboardingAnasayfa2Info1;

  @NonNull
  public final MyTextView tvOnboardingAnasayfa2Info2;

  private FragmentOnboardingAnasayfa2Binding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivAnasayfaMail, @NonNull ImageView ivAnasayfaMenu,
      @NonNull ImageView ivOnboardingAnasayfa2,
      @NonNull ImageView ivOnboardingAnasayfa2Settings2, @NonNull LinearLayout llayoutAnasayfa2,
      @NonNull RelativeLayout rlayoutAnasayfa2, @NonNull Space space,
      @NonNull MyTextView titleAnasayfa2, @NonNull MyToolbar toolbarFragmentAnasayfa2,
      @NonNull MyTextView tvCancelAnasayfa2, @NonNull MyTextView tvOnboardingAnasayfa2Info,
      @NonNull MyTextView tvOnboardingAnasayfa2Info1,
      @NonNull MyTextView tvOnboardingAnasayfa2Info2) {
    this.rootView = rootView;
    this.ivAnasayfaMail = ivAnasayfaMail;
    this.ivAnasayfaMenu = ivAnasayfaMenu;
    this.ivOnboardingAnasayfa2 = ivOnboardingAnasayfa2;
    this.ivOnboardingAnasayfa2Settings2 = ivOnboardingAnasayfa2Settings2;
    this.llayoutAnasayfa2 = llayoutAnasayfa2;
    this.rlayoutAnasayfa2 = rlayoutAnasayfa2;
    this.space = space;
    this.titleAnasayfa2 = titleAnasayfa2;
    this.toolbarFragmentAnasayfa2 = toolbarFragmentAnasayfa2;
    this.tvCancelAnasayfa2 = tvCancelAnasayfa2;
    this.tvOnboardingAnasayfa2Info = tvOnboardingAnasayfa2Info;
    this.tvOnboardingAnasayfa2Info1 = tvOnboardingAnasayfa2Info1;
    this.tvOnboardingAnasayfa2Info2 = tvOnboardingAnasayfa2Info2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnboardingAnasayfa2Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is not attached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnboardingAnasayfa2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false the inflater returns the layout root rather than parent, which is
    // what bind expects; parent, if present, still supplies layout params.
    View root = inflater.inflate(R.layout.fragment_onboarding_anasayfa2, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnboardingAnasayfa2Binding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    // A break exits this labeled block to the throw, with id holding the id that failed. For
    // example, if iv_anasayfa_menu is missing, iv_anasayfa_mail was already found, id equals
    // R.id.iv_anasayfa_menu, and none of the later ids are looked up.
    missingId: {
      id = R.id.iv_anasayfa_mail;
      ImageView ivAnasayfaMail = ViewBindings.findChildViewById(rootView, id);
      if (ivAnasayfaMail == null) {
        break missingId;
      }

      id = R.id.iv_anasayfa_menu;
      ImageView ivAnasayfaMenu = ViewBindings.findChildViewById(rootView, id);
      if (ivAnasayfaMenu == null) {
        break missingId;
      }

      id = R.id.iv_onboarding_anasayfa2;
      ImageView ivOnboardingAnasayfa2 = ViewBindings.findChildViewById(rootView, id);
      if (ivOnboardingAnasayfa2 == null) {
        break missingId;
      }

      id = R.id.iv_onboarding_anasayfa2_settings2;
      ImageView ivOnboardingAnasayfa2Settings2 = ViewBindings.findChildViewById(rootView, id);
      if (ivOnboardingAnasayfa2Settings2 == null) {
        break missingId;
      }

      id = R.id.llayout_anasayfa2;
      LinearLayout llayoutAnasayfa2 = ViewBindings.findChildViewById(rootView, id);
      if (llayoutAnasayfa2 == null) {
        break missingId;
      }

      // This cast neither looks anything up nor changes id, so it cannot break out. A root that is
      // not a RelativeLayout throws ClassCastException here, after the first five children were
      // already found.
      RelativeLayout rlayoutAnasayfa2 = (RelativeLayout) rootView;

      // R.id.space is the same R field that FragmentOnboardingAnasayfa1Binding looks up, so both
      // bindings search for the same integer id in their own trees.
      id = R.id.space;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.title_anasayfa2;
      MyTextView titleAnasayfa2 = ViewBindings.findChildViewById(rootView, id);
      if (titleAnasayfa2 == null) {
        break missingId;
      }

      id = R.id.toolbar_fragment_anasayfa2;
      MyToolbar toolbarFragmentAnasayfa2 = ViewBindings.findChildViewById(rootView, id);
      if (toolbarFragmentAnasayfa2 == null) {
        break missingId;
      }

      id = R.id.tv_cancel_anasayfa2;
      MyTextView tvCancelAnasayfa2 = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelAnasayfa2 == null) {
        break missingId;
      }

      id = R.id.tv_onboarding_anasayfa2_info;
      MyTextView tvOnboardingAnasayfa2Info = ViewBindings.findChildViewById(rootView, id);
      if (tvOnboardingAnasayfa2Info == null) {
        break missingId;
      }

      id = R.id.tv_onboarding_anasayfa2_info1;
      MyTextView tvOnboardingAnasayfa2Info1 = ViewBindings.findChildViewById(rootView, id);
      if (tvOnboardingAnasayfa2Info1 == null) {
        break missingId;
      }

      id = R.id.tv_onboarding_anasayfa2_info2;
      MyTextView tvOnboardingAnasayfa2Info2 = ViewBindings.findChildViewById(rootView, id);
      if (tvOnboardingAnasayfa2Info2 == null) {
        break missingId;
      }

      // rootView is passed both as the root and as rlayoutAnasayfa2, so those two fields always
      // refer to the same view.
      return new FragmentOnboardingAnasayfa2Binding((RelativeLayout) rootView, ivAnasayfaMail,
          ivAnasayfaMenu, ivOnboardingAnasayfa2, ivOnboardingAnasayfa2Settings2, llayoutAnasayfa2,
          rlayoutAnasayfa2, space, titleAnasayfa2, toolbarFragmentAnasayfa2, tvCancelAnasayfa2,
          tvOnboardingAnasayfa2Info, tvOnboardingAnasayfa2Info1, tvOnboardingAnasayfa2Info2);
    }
    // Converts the failing id to its package:id/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the fragment_onboarding_kategoriler1 layout: a RelativeLayout root and seven children,
 * among them a toolbar, a Space and four MyTextView instances. The inflate overloads create the
 * view tree, attach it to a parent only on request, and forward it to bind. bind searches for each
 * child by id in a fixed order and constructs the binding only when every search succeeds, so no
 * public field of a returned instance is null. Otherwise it throws a NullPointerException naming
 * the first id not found.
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

public final class FragmentOnboardingKategoriler1Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivFragmentAnasayfa;

  @NonNull
  public final RelativeLayout rlayoutKategoriler1;

  @NonNull
  public final Space space;

  @NonNull
  public final MyTextView textViewKategoriler;

  @NonNull
  public final MyToolbar toolbarFragmentKategoriler;

  @NonNull
  public final MyTextView tvCancelKategoriler1;

  @NonNull
  public final MyTextView tvOnboardingKategoriler1Info;

  /**
   * Typed MyTextView. bind finds it under R.id.view, and the generic lookup's result is cast on
   * assignment, so a view of another type with that id throws ClassCastException.
   */
  @NonNull
  public final MyTextView view;

  private FragmentOnboardingKategoriler1Binding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivFragmentAnasayfa, @NonNull RelativeLayout rlayoutKategoriler1,
      @NonNull Space space, @NonNull MyTextView textViewKategoriler,
      @NonNull MyToolbar toolbarFragmentKategoriler, @NonNull MyTextView tvCancelKategoriler1,
      @NonNull MyTextView tvOnboardingKategoriler1Info, @NonNull MyTextView view) {
    this.rootView = rootView;
    this.ivFragmentAnasayfa = ivFragmentAnasayfa;
    this.rlayoutKategoriler1 = rlayoutKategoriler1;
    this.space = space;
    this.textViewKategoriler = textViewKategoriler;
    this.toolbarFragmentKategoriler = toolbarFragmentKategoriler;
    this.tvCancelKategoriler1 = tvCancelKategoriler1;
    this.tvOnboardingKategoriler1Info = tvOnboardingKategoriler1Info;
    this.view = view;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnboardingKategoriler1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnboardingKategoriler1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater from attaching. addView below attaches only when attachToParent is
    // true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_onboarding_kategoriler1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnboardingKategoriler1Binding bind(@NonNull View rootView) {
    int id;
    // id is updated before each search, so after a break it names the view that was not found. For
    // example, a layout lacking tv_cancel_kategoriler1 passes the lookups of iv_fragment_anasayfa,
    // space, textView_kategoriler and toolbar_fragment_kategoriler, then stops, leaving
    // tv_onboarding_kategoriler1_info and view unsearched.
    missingId: {
      id = R.id.iv_fragment_anasayfa;
      ImageView ivFragmentAnasayfa = ViewBindings.findChildViewById(rootView, id);
      if (ivFragmentAnasayfa == null) {
        break missingId;
      }

      // The root doubles as rlayoutKategoriler1 and needs no lookup.
      RelativeLayout rlayoutKategoriler1 = (RelativeLayout) rootView;

      id = R.id.space;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.textView_kategoriler;
      MyTextView textViewKategoriler = ViewBindings.findChildViewById(rootView, id);
      if (textViewKategoriler == null) {
        break missingId;
      }

      id = R.id.toolbar_fragment_kategoriler;
      MyToolbar toolbarFragmentKategoriler = ViewBindings.findChildViewById(rootView, id);
      if (toolbarFragmentKategoriler == null) {
        break missingId;
      }

      id = R.id.tv_cancel_kategoriler1;
      MyTextView tvCancelKategoriler1 = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelKategoriler1 == null) {
        break missingId;
      }

      id = R.id.tv_onboarding_kategoriler1_info;
      MyTextView tvOnboardingKategoriler1Info = ViewBindings.findChildViewById(rootView, id);
      if (tvOnboardingKategoriler1Info == null) {
        break missingId;
      }

      id = R.id.view;
      MyTextView view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      return new FragmentOnboardingKategoriler1Binding((RelativeLayout) rootView,
          ivFragmentAnasayfa, rlayoutKategoriler1, space, textViewKategoriler,
          toolbarFragmentKategoriler, tvCancelKategoriler1, tvOnboardingKategoriler1Info, view);
    }
    // Only a break reaches here, and the resource name of the stored id becomes part of the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

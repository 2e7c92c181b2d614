/*
 * Binds fragment_onboarding_anasayfa1: a LinearLayout root and eight required children, among them
 * MyToolbar and MyTextView widgets, a Space and one plain View. Callers either inflate the layout,
 * which passes the new root straight to bind, or call bind on a tree they already hold. bind looks
 * up each child by id in a fixed order and throws on the first one missing, so a built binding has
 * no null fields.
 */
package com.lorneto.android.mynetapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorneto.android.mynetapp.R;
import com.lorneto.android.mynetapp.customviews.MyTextView;
import com.lorneto.android.mynetapp.customviews.MyToolbar;

public final class FragmentOnboardingAnasayfa1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivFragmentAnasayfa;

  @NonNull
  public final RelativeLayout rlayoutAnasayfa1;

  /**
   * Space here is the androidx.legacy.widget class, so the view found under R.id.space must be of
   * that class.
   */
  @NonNull
  public final Space space;

  @NonNull
  public final MyToolbar toolbarFragmentAnasayfa;

  @NonNull
  public final MyTextView tvCancelAnasayfa1;

  @NonNull
  public final MyTextView tvOnboardingAnasayfa1Info;

  @NonNull
  public final TextView txtCategoryField;

  /**
   * Typed as plain View, so bind accepts a view of any class under this id.
   */
  @NonNull
  public final View viewCategoriesIndicator;

  private FragmentOnboardingAnasayfa1Binding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivFragmentAnasayfa, @NonNull RelativeLayout rlayoutAnasayfa1,
      @NonNull Space space, @NonNull MyToolbar toolbarFragmentAnasayfa,
      @NonNull MyTextView tvCancelAnasayfa1, @NonNull MyTextView tvOnboardingAnasayfa1Info,
      @NonNull TextView txtCategoryField, @NonNull View viewCategoriesIndicator) {
    this.rootView = rootView;
    this.ivFragmentAnasayfa = ivFragmentAnasayfa;
    this.rlayoutAnasayfa1 = rlayoutAnasayfa1;
    this.space = space;
    this.toolbarFragmentAnasayfa = toolbarFragmentAnasayfa;
    this.tvCancelAnasayfa1 = tvCancelAnasayfa1;
    this.tvOnboardingAnasayfa1Info = tvOnboardingAnasayfa1Info;
    this.txtCategoryField = txtCategoryField;
    this.viewCategoriesIndicator = viewCategoriesIndicator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnboardingAnasayfa1Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnboardingAnasayfa1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent false keeps the return value the layout root rather than parent, which bind
    // needs; parent still supplies layout params for that root.
    View root = inflater.inflate(R.layout.fragment_onboarding_anasayfa1, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnboardingAnasayfa1Binding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    // A break leaves this labeled block and reaches the throw, with id still set to the lookup
    // that failed. For example, if tv_cancel_anasayfa1 is missing, the first four children were
    // found, id equals R.id.tv_cancel_anasayfa1, and the later ids are never looked up.
    missingId: {
      id = R.id.iv_fragment_anasayfa;
      ImageView ivFragmentAnasayfa = ViewBindings.findChildViewById(rootView, id);
      if (ivFragmentAnasayfa == null) {
        break missingId;
      }

      id = R.id.rlayout_anasayfa1;
      RelativeLayout rlayoutAnasayfa1 = ViewBindings.findChildViewById(rootView, id);
      if (rlayoutAnasayfa1 == null) {
        break missingId;
      }

      id = R.id.space;
      // The lookup's result is assigned to a typed local, so a view of another class under this id
      // makes the assignment throw ClassCastException instead of breaking out.
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.toolbar_fragment_anasayfa;
      MyToolbar toolbarFragmentAnasayfa = ViewBindings.findChildViewById(rootView, id);
      if (toolbarFragmentAnasayfa == null) {
        break missingId;
      }

      id = R.id.tv_cancel_anasayfa1;
      MyTextView tvCancelAnasayfa1 = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelAnasayfa1 == null) {
        break missingId;
      }

      id = R.id.tv_onboarding_anasayfa1_info;
      MyTextView tvOnboardingAnasayfa1Info = ViewBindings.findChildViewById(rootView, id);
      if (tvOnboardingAnasayfa1Info == null) {
        break missingId;
      }

      id = R.id.txt_category_field;
      TextView txtCategoryField = ViewBindings.findChildViewById(rootView, id);
      if (txtCategoryField == null) {
        break missingId;
      }

      id = R.id.view_categories_indicator;
      View viewCategoriesIndicator = ViewBindings.findChildViewById(rootView, id);
      if (viewCategoriesIndicator == null) {
        break missingId;
      }

      // Reached only after all eight lookups returned non-null; the cast throws ClassCastException
      // if the root is not a LinearLayout.
      return new FragmentOnboardingAnasayfa1Binding((LinearLayout) rootView, ivFragmentAnasayfa,
          rlayoutAnasayfa1, space, toolbarFragmentAnasayfa, tvCancelAnasayfa1,
          tvOnboardingAnasayfa1Info, txtCategoryField, viewCategoriesIndicator);
    }
    // getResourceName turns the failing integer id into its package:id/entry name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

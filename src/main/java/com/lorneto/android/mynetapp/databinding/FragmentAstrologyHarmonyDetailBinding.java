/*
 * Binds the fragment_astrology_harmony_detail layout, whose root is a ConstraintLayout, to typed
 * fields for its eight named views, including two ImageView and TextView pairs numbered 1 and 2.
 * Inflation and binding follow the same two-step path: inflate builds the tree, then bind resolves
 * each ID or throws with the first missing name.
 */
package com.lorneto.android.mynetapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorneto.android.mynetapp.R;

public final class FragmentAstrologyHarmonyDetailBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout, so getRoot can override the interface's View-returning method with
   * this narrower type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flAstrologyAdHolder;

  @NonNull
  public final ImageView imgSignIcon1;

  @NonNull
  public final ImageView imgSignIcon2;

  @NonNull
  public final TextView txtDesc;

  @NonNull
  public final TextView txtPageTitle;

  @NonNull
  public final TextView txtSignTitle1;

  @NonNull
  public final TextView txtSignTitle2;

  /**
   * Declared as plain View, so whatever widget type the layout uses for view3 satisfies the
   * lookup.
   */
  @NonNull
  public final View view3;

  private FragmentAstrologyHarmonyDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flAstrologyAdHolder, @NonNull ImageView imgSignIcon1,
      @NonNull ImageView imgSignIcon2, @NonNull TextView txtDesc, @NonNull TextView txtPageTitle,
      @NonNull TextView txtSignTitle1, @NonNull TextView txtSignTitle2, @NonNull View view3) {
    // No null checks here; bind guarantees each argument is non-null before calling.
    this.rootView = rootView;
    this.flAstrologyAdHolder = flAstrologyAdHolder;
    this.imgSignIcon1 = imgSignIcon1;
    this.imgSignIcon2 = imgSignIcon2;
    this.txtDesc = txtDesc;
    this.txtPageTitle = txtPageTitle;
    this.txtSignTitle1 = txtSignTitle1;
    this.txtSignTitle2 = txtSignTitle2;
    this.view3 = view3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAstrologyHarmonyDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the inflated root detached with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAstrologyHarmonyDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned view as the layout's own root for bind;
    // addView then attaches it on request, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_astrology_harmony_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAstrologyHarmonyDetailBinding bind(@NonNull View rootView) {
    int id;
    // A null from any lookup breaks out with id naming that view. Checks run alphabetically, so
    // img_sign_icon_1 would be reported before txt_page_title if both were absent.
    missingId: {
      id = R.id.fl_astrology_ad_holder;
      FrameLayout flAstrologyAdHolder = ViewBindings.findChildViewById(rootView, id);
      if (flAstrologyAdHolder == null) {
        break missingId;
      }

      id = R.id.img_sign_icon_1;
      ImageView imgSignIcon1 = ViewBindings.findChildViewById(rootView, id);
      if (imgSignIcon1 == null) {
        break missingId;
      }

      id = R.id.img_sign_icon_2;
      ImageView imgSignIcon2 = ViewBindings.findChildViewById(rootView, id);
      if (imgSignIcon2 == null) {
        break missingId;
      }

      id = R.id.txt_desc;
      TextView txtDesc = ViewBindings.findChildViewById(rootView, id);
      if (txtDesc == null) {
        break missingId;
      }

      id = R.id.txt_page_title;
      TextView txtPageTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtPageTitle == null) {
        break missingId;
      }

      id = R.id.txt_sign_title_1;
      TextView txtSignTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (txtSignTitle1 == null) {
        break missingId;
      }

      id = R.id.txt_sign_title_2;
      TextView txtSignTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (txtSignTitle2 == null) {
        break missingId;
      }

      id = R.id.view3;
      View view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout here, unlike the FrameLayout roots of the other
      // bindings; a different root type makes this cast throw.
      return new FragmentAstrologyHarmonyDetailBinding((ConstraintLayout) rootView,
          flAstrologyAdHolder, imgSignIcon1, imgSignIcon2, txtDesc, txtPageTitle, txtSignTitle1,
          txtSignTitle2, view3);
    }
    // Turns the numeric ID into its package:id/name form so the exception identifies the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

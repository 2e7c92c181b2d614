/*
 * Binds the layout_no_ads_trial_bottom_sheet layout, rooted at a CardView, to fields for its
 * button, container, three images and two texts. The inflate overloads create the view tree and
 * pass its root to bind. bind resolves every child by id before building the immutable holder. If
 * any child is absent, it throws a NullPointerException naming the first one missing, so callers
 * never have to check the fields for null.
 */
package com.lorneto.android.mynetapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.lorneto.android.mynetapp.R;

public final class LayoutNoAdsTrialBottomSheetBinding implements ViewBinding {
  /**
   * The inflated root that getRoot returns; the same object is also exposed as
   * cvAdsFreeTrialBottomSheetContainer.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final MaterialButton btnTry;

  @NonNull
  public final ConstraintLayout containerRoot;

  @NonNull
  public final CardView cvAdsFreeTrialBottomSheetContainer;

  @NonNull
  public final ImageView imageView10;

  @NonNull
  public final ImageView imageView11;

  @NonNull
  public final ImageView imageView12;

  @NonNull
  public final TextView txtFree;

  @NonNull
  public final TextView txtTitle;

  /**
   * Reached only from bind, once all nine views are known to be present.
   */
  private LayoutNoAdsTrialBottomSheetBinding(@NonNull CardView rootView,
      @NonNull MaterialButton btnTry, @NonNull ConstraintLayout containerRoot,
      @NonNull CardView cvAdsFreeTrialBottomSheetContainer, @NonNull ImageView imageView10,
      @NonNull ImageView imageView11, @NonNull ImageView imageView12, @NonNull TextView txtFree,
      @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.btnTry = btnTry;
    this.containerRoot = containerRoot;
    this.cvAdsFreeTrialBottomSheetContainer = cvAdsFreeTrialBottomSheetContainer;
    this.imageView10 = imageView10;
    this.imageView11 = imageView11;
    this.imageView12 = imageView12;
    this.txtFree = txtFree;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNoAdsTrialBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout attributes that need a parent are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNoAdsTrialBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the check below, so the returned view is always the layout root and
    // not the parent.
    View root = inflater.inflate(R.layout.layout_no_ads_trial_bottom_sheet, parent, false);
    // Requires a non-null parent when true; a null parent makes addView throw.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNoAdsTrialBottomSheetBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so after a break it still identifies the view that was not
    // found.
    int id;
    // Breaking out of this block skips the constructor call and falls through to the exception.
    missingId: {
      id = R.id.btn_try;
      MaterialButton btnTry = ViewBindings.findChildViewById(rootView, id);
      if (btnTry == null) {
        break missingId;
      }

      id = R.id.container_root;
      ConstraintLayout containerRoot = ViewBindings.findChildViewById(rootView, id);
      if (containerRoot == null) {
        break missingId;
      }

      // Taken directly from the root, so it is never looked up and never missing; a root that is
      // not a CardView fails the cast here.
      CardView cvAdsFreeTrialBottomSheetContainer = (CardView) rootView;

      id = R.id.imageView10;
      ImageView imageView10 = ViewBindings.findChildViewById(rootView, id);
      if (imageView10 == null) {
        break missingId;
      }

      id = R.id.imageView11;
      ImageView imageView11 = ViewBindings.findChildViewById(rootView, id);
      if (imageView11 == null) {
        break missingId;
      }

      id = R.id.imageView12;
      ImageView imageView12 = ViewBindings.findChildViewById(rootView, id);
      if (imageView12 == null) {
        break missingId;
      }

      id = R.id.txt_free;
      TextView txtFree = ViewBindings.findChildViewById(rootView, id);
      if (txtFree == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      return new LayoutNoAdsTrialBottomSheetBinding((CardView) rootView, btnTry, containerRoot,
          cvAdsFreeTrialBottomSheetContainer, imageView10, imageView11, imageView12, txtFree,
          txtTitle);
    }
    // Turns the numeric id into its full resource name for the message. For example, a missing
    // txt_free stops the lookups before txt_title, so only txt_free is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the views of the layout_no_ads_bottom_sheet layout, whose root is a
 * CardView. Callers either inflate the layout through one of the two inflate overloads or hand an
 * already inflated root to bind. Both routes end in bind, which looks up each required child by id
 * and stores them all in this immutable object. A missing child stops binding with a
 * NullPointerException that names its id, so a finished instance never holds a null view.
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

public final class LayoutNoAdsBottomSheetBinding implements ViewBinding {
  /**
   * The inflated root that getRoot returns; cvAdsFreeBottomSheetContainer refers to this same
   * object.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final MaterialButton btnTry;

  @NonNull
  public final ConstraintLayout containerRoot;

  @NonNull
  public final CardView cvAdsFreeBottomSheetContainer;

  @NonNull
  public final ImageView imageView10;

  @NonNull
  public final ImageView imageView11;

  @NonNull
  public final ImageView imageView12;

  @NonNull
  public final ImageView imageView13;

  @NonNull
  public final TextView txtMonthlyPrice;

  @NonNull
  public final TextView txtThreeMonthlyPrice;

  @NonNull
  public final TextView txtTitle;

  /**
   * Private so that instances come only from bind, after every view has been found.
   */
  private LayoutNoAdsBottomSheetBinding(@NonNull CardView rootView,
      @NonNull MaterialButton btnTry, @NonNull ConstraintLayout containerRoot,
      @NonNull CardView cvAdsFreeBottomSheetContainer, @NonNull ImageView imageView10,
      @NonNull ImageView imageView11, @NonNull ImageView imageView12,
      @NonNull ImageView imageView13, @NonNull TextView txtMonthlyPrice,
      @NonNull TextView txtThreeMonthlyPrice, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.btnTry = btnTry;
    this.containerRoot = containerRoot;
    this.cvAdsFreeBottomSheetContainer = cvAdsFreeBottomSheetContainer;
    this.imageView10 = imageView10;
    this.imageView11 = imageView11;
    this.imageView12 = imageView12;
    this.imageView13 = imageView13;
    this.txtMonthlyPrice = txtMonthlyPrice;
    this.txtThreeMonthlyPrice = txtThreeMonthlyPrice;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNoAdsBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so layout attributes the root declares for a parent are not turned
    // into layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNoAdsBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach the view. Parent is passed only so the root gets
    // matching layout parameters, and attaching by hand below means the layout's own root is bound
    // rather than the parent.
    View root = inflater.inflate(R.layout.layout_no_ads_bottom_sheet, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNoAdsBottomSheetBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so if the block below is left early, the throw names the first
    // missing view in lookup order.
    int id;
    // Each failed lookup breaks out of this labelled block, which skips the return and reaches the
    // throw after it.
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

      // The container is the root itself, so it needs no lookup and cannot be missing. The cast
      // throws ClassCastException if the root is not a CardView.
      CardView cvAdsFreeBottomSheetContainer = (CardView) rootView;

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

      id = R.id.imageView13;
      ImageView imageView13 = ViewBindings.findChildViewById(rootView, id);
      if (imageView13 == null) {
        break missingId;
      }

      id = R.id.txt_monthly_price;
      TextView txtMonthlyPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtMonthlyPrice == null) {
        break missingId;
      }

      id = R.id.txt_three_monthly_price;
      TextView txtThreeMonthlyPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtThreeMonthlyPrice == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      return new LayoutNoAdsBottomSheetBinding((CardView) rootView, btnTry, containerRoot,
          cvAdsFreeBottomSheetContainer, imageView10, imageView11, imageView12, imageView13,
          txtMonthlyPrice, txtThreeMonthlyPrice, txtTitle);
    }
    // For example, if btn_try is found but container_root is not, id still holds
    // R.id.container_root here, and the message ends with that view's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

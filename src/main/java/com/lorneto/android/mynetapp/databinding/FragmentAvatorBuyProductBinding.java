/*
 * Binds the buy-product layout to typed fields for a continue button, two images, a linear
 * container and three dark-mode-aware text views, plus the root container. inflate inflates the
 * layout and delegates to bind, and bind may also wrap an existing root. bind resolves the
 * required children by id in order and throws a NullPointerException naming the first one it
 * cannot find, so a constructed binding holds no null view field.
 */
package com.lorneto.android.mynetapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorneto.android.mynetapp.R;
import com.lorneto.android.mynetapp.customviews.DarkModeAwareTextView;

public final class FragmentAvatorBuyProductBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnContinueBuy;

  /**
   * Not looked up: bind stores the root view here as well as in rootView.
   */
  @NonNull
  public final ConstraintLayout clAvatorBuyProductContainer;

  @NonNull
  public final ImageView imgAvatorLogo;

  @NonNull
  public final ImageView imgPlus;

  @NonNull
  public final LinearLayout llAvatorProductsContainer;

  @NonNull
  public final DarkModeAwareTextView txtAgreement;

  @NonNull
  public final DarkModeAwareTextView txtDownload;

  @NonNull
  public final DarkModeAwareTextView txtSave;

  /**
   * Private; bind is the only caller, and it calls it only after all seven lookups succeed.
   */
  private FragmentAvatorBuyProductBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnContinueBuy, @NonNull ConstraintLayout clAvatorBuyProductContainer,
      @NonNull ImageView imgAvatorLogo, @NonNull ImageView imgPlus,
      @NonNull LinearLayout llAvatorProductsContainer, @NonNull DarkModeAwareTextView txtAgreement,
      @NonNull DarkModeAwareTextView txtDownload, @NonNull DarkModeAwareTextView txtSave) {
    this.rootView = rootView;
    this.btnContinueBuy = btnContinueBuy;
    this.clAvatorBuyProductContainer = clAvatorBuyProductContainer;
    this.imgAvatorLogo = imgAvatorLogo;
    this.imgPlus = imgPlus;
    this.llAvatorProductsContainer = llAvatorProductsContainer;
    this.txtAgreement = txtAgreement;
    this.txtDownload = txtDownload;
    this.txtSave = txtSave;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAvatorBuyProductBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the root is returned unattached and without
    // parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAvatorBuyProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater size the root from the parent's layout params
    // without adding it; when attachToParent is true the add happens next, and a null parent then
    // throws.
    View root = inflater.inflate(R.layout.fragment_avator_buy_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAvatorBuyProductBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path with id still set;
    // if txt_download is missing, for example, the checks from btn_continue_buy through
    // txt_agreement passed and the message names txt_download.
    missingId: {
      id = R.id.btn_continue_buy;
      Button btnContinueBuy = ViewBindings.findChildViewById(rootView, id);
      if (btnContinueBuy == null) {
        break missingId;
      }

      // Cast of the root; a non-ConstraintLayout root throws ClassCastException here, after the
      // button lookup has already passed.
      ConstraintLayout clAvatorBuyProductContainer = (ConstraintLayout) rootView;

      id = R.id.img_avator_logo;
      ImageView imgAvatorLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgAvatorLogo == null) {
        break missingId;
      }

      id = R.id.img_plus;
      ImageView imgPlus = ViewBindings.findChildViewById(rootView, id);
      if (imgPlus == null) {
        break missingId;
      }

      id = R.id.ll_avator_products_container;
      LinearLayout llAvatorProductsContainer = ViewBindings.findChildViewById(rootView, id);
      if (llAvatorProductsContainer == null) {
        break missingId;
      }

      id = R.id.txt_agreement;
      DarkModeAwareTextView txtAgreement = ViewBindings.findChildViewById(rootView, id);
      if (txtAgreement == null) {
        break missingId;
      }

      id = R.id.txt_download;
      DarkModeAwareTextView txtDownload = ViewBindings.findChildViewById(rootView, id);
      if (txtDownload == null) {
        break missingId;
      }

      id = R.id.txt_save;
      DarkModeAwareTextView txtSave = ViewBindings.findChildViewById(rootView, id);
      if (txtSave == null) {
        break missingId;
      }

      return new FragmentAvatorBuyProductBinding((ConstraintLayout) rootView, btnContinueBuy,
          clAvatorBuyProductContainer, imgAvatorLogo, imgPlus, llAvatorProductsContainer,
          txtAgreement, txtDownload, txtSave);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

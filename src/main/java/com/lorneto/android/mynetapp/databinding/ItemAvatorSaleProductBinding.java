/*
 * Binds the sale product layout: a FrameLayout root wrapping a MaterialCardView with a price
 * container, a most-popular indicator frame, two image views (a check and a selected indicator),
 * and title, new-price and old-price text views. bind resolves all eight children by id in
 * declaration order, and any absent one aborts the binding with a NullPointerException. inflate
 * creates the tree from R.layout.item_avator_sale_product and always goes through bind. Every
 * field is final and non-null once construction succeeds, so callers can toggle or fill these
 * views without null checks.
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

import com.google.android.material.card.MaterialCardView;
import com.lorneto.android.mynetapp.R;

public final class ItemAvatorSaleProductBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialCardView cardAvatorBuyProduct;

  @NonNull
  public final ConstraintLayout clPriceLayoutContainer;

  @NonNull
  public final FrameLayout flMostPopularIndicator;

  @NonNull
  public final ImageView imgAvatorButtonCheck;

  @NonNull
  public final ImageView imgSelectedIndicator;

  @NonNull
  public final TextView txtAvatorSaleProductTitle;

  @NonNull
  public final TextView txtNewPrice;

  @NonNull
  public final TextView txtOldPrice;

  /**
   * Only bind calls this, after all eight lookups have succeeded; the argument order matches the
   * field order.
   */
  private ItemAvatorSaleProductBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialCardView cardAvatorBuyProduct,
      @NonNull ConstraintLayout clPriceLayoutContainer,
      @NonNull FrameLayout flMostPopularIndicator, @NonNull ImageView imgAvatorButtonCheck,
      @NonNull ImageView imgSelectedIndicator, @NonNull TextView txtAvatorSaleProductTitle,
      @NonNull TextView txtNewPrice, @NonNull TextView txtOldPrice) {
    this.rootView = rootView;
    this.cardAvatorBuyProduct = cardAvatorBuyProduct;
    this.clPriceLayoutContainer = clPriceLayoutContainer;
    this.flMostPopularIndicator = flMostPopularIndicator;
    this.imgAvatorButtonCheck = imgAvatorButtonCheck;
    this.imgSelectedIndicator = imgSelectedIndicator;
    this.txtAvatorSaleProductTitle = txtAvatorSaleProductTitle;
    this.txtNewPrice = txtNewPrice;
    this.txtOldPrice = txtOldPrice;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAvatorSaleProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAvatorSaleProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the parent contributes layout params only. Attaching is the
    // separate step below and requires a non-null parent.
    View root = inflater.inflate(R.layout.item_avator_sale_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAvatorSaleProductBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The card is looked up as a descendant of the root rather than being the root, unlike the
      // album bindings where the card is the root.
      id = R.id.card_avator_buy_product;
      MaterialCardView cardAvatorBuyProduct = ViewBindings.findChildViewById(rootView, id);
      if (cardAvatorBuyProduct == null) {
        break missingId;
      }

      id = R.id.cl_price_layout_container;
      ConstraintLayout clPriceLayoutContainer = ViewBindings.findChildViewById(rootView, id);
      if (clPriceLayoutContainer == null) {
        break missingId;
      }

      // The indicator frame is a required child. Even if a caller hides it, the view must exist in
      // the layout for bind to succeed.
      id = R.id.fl_most_popular_indicator;
      FrameLayout flMostPopularIndicator = ViewBindings.findChildViewById(rootView, id);
      if (flMostPopularIndicator == null) {
        break missingId;
      }

      id = R.id.img_avator_button_check;
      ImageView imgAvatorButtonCheck = ViewBindings.findChildViewById(rootView, id);
      if (imgAvatorButtonCheck == null) {
        break missingId;
      }

      id = R.id.img_selected_indicator;
      ImageView imgSelectedIndicator = ViewBindings.findChildViewById(rootView, id);
      if (imgSelectedIndicator == null) {
        break missingId;
      }

      id = R.id.txt_avator_sale_product_title;
      TextView txtAvatorSaleProductTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtAvatorSaleProductTitle == null) {
        break missingId;
      }

      id = R.id.txt_new_price;
      TextView txtNewPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtNewPrice == null) {
        break missingId;
      }

      // The last check. If this is the only missing view, seven lookups succeed first and id ends
      // at R.id.txt_old_price, which the exception then names.
      id = R.id.txt_old_price;
      TextView txtOldPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtOldPrice == null) {
        break missingId;
      }

      // Casting the root requires a FrameLayout; any other root type throws a ClassCastException.
      return new ItemAvatorSaleProductBinding((FrameLayout) rootView, cardAvatorBuyProduct,
          clPriceLayoutContainer, flMostPopularIndicator, imgAvatorButtonCheck, imgSelectedIndicator,
          txtAvatorSaleProductTitle, txtNewPrice, txtOldPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

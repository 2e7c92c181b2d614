/*
 * Binds the item_no_ads_licence layout: a ConstraintLayout root with a buy button, a nested
 * ConstraintLayout and three text views. The inflate overloads build the tree and hand it to bind.
 * bind fetches each child by id in a fixed order and constructs the binding only when all five are
 * found. Otherwise it throws a NullPointerException naming the first missing id.
 */
package com.lorneto.android.mynetapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.lorneto.android.mynetapp.R;

public final class ItemNoAdsLicenceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnBuy;

  /**
   * Looked up beneath the root, so this is a descendant ConstraintLayout and not rootView itself.
   */
  @NonNull
  public final ConstraintLayout itemNoAds;

  @NonNull
  public final TextView txtAdvantagePacket;

  @NonNull
  public final TextView txtPrice;

  @NonNull
  public final TextView txtTitle;

  private ItemNoAdsLicenceBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnBuy, @NonNull ConstraintLayout itemNoAds,
      @NonNull TextView txtAdvantagePacket, @NonNull TextView txtPrice,
      @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.btnBuy = btnBuy;
    this.itemNoAds = itemNoAds;
    this.txtAdvantagePacket = txtAdvantagePacket;
    this.txtPrice = txtPrice;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNoAdsLicenceBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without layout params from a parent and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNoAdsLicenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_no_ads_licence, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNoAdsLicenceBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id still set.
    int id;
    missingId: {
      // Lookup order is btnBuy, itemNoAds, txtAdvantagePacket, txtPrice, txtTitle. If both
      // txtPrice and txtTitle are missing, the exception names txt_price because the block is left
      // at the first null.
      id = R.id.btn_buy;
      MaterialButton btnBuy = ViewBindings.findChildViewById(rootView, id);
      if (btnBuy == null) {
        break missingId;
      }

      id = R.id.item_no_ads;
      ConstraintLayout itemNoAds = ViewBindings.findChildViewById(rootView, id);
      if (itemNoAds == null) {
        break missingId;
      }

      id = R.id.txt_advantage_packet;
      TextView txtAdvantagePacket = ViewBindings.findChildViewById(rootView, id);
      if (txtAdvantagePacket == null) {
        break missingId;
      }

      id = R.id.txt_price;
      TextView txtPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtPrice == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      return new ItemNoAdsLicenceBinding((ConstraintLayout) rootView, btnBuy, itemNoAds,
          txtAdvantagePacket, txtPrice, txtTitle);
    }
    // getResourceName turns the numeric id into its full resource name, for example
    // package:id/entry, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

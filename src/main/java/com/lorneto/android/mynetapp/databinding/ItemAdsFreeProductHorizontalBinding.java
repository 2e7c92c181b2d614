/*
 * Inflates or wraps the item_ads_free_product_horizontal layout and keeps typed references to its
 * named views. Both inflate overloads end in bind, which looks up each required child by id in a
 * fixed order and throws at the first one that is absent, so a returned binding has every field
 * set. The MaterialCardView root is returned by getRoot and is also stored as
 * mcvAdsFreeProductContainer, because bind casts the root for that field instead of searching for
 * an id.
 */
package com.lorneto.android.mynetapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.lorneto.android.mynetapp.R;

public final class ItemAdsFreeProductHorizontalBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialButton btnBuy;

  @NonNull
  public final ConstraintLayout itemNoAds;

  @NonNull
  public final LinearLayout llPriceContainer;

  /**
   * This is the same object as rootView; bind assigns it by casting the root, not through a child
   * lookup.
   */
  @NonNull
  public final MaterialCardView mcvAdsFreeProductContainer;

  @NonNull
  public final TextView txtAdsFreeTrialTitle;

  @NonNull
  public final TextView txtAdvantagePacket;

  @NonNull
  public final TextView txtTitle;

  /**
   * The constructor is private, so instances come only from bind, after every lookup has returned
   * a non-null view.
   */
  private ItemAdsFreeProductHorizontalBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialButton btnBuy, @NonNull ConstraintLayout itemNoAds,
      @NonNull LinearLayout llPriceContainer, @NonNull MaterialCardView mcvAdsFreeProductContainer,
      @NonNull TextView txtAdsFreeTrialTitle, @NonNull TextView txtAdvantagePacket,
      @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.btnBuy = btnBuy;
    this.itemNoAds = itemNoAds;
    this.llPriceContainer = llPriceContainer;
    this.mcvAdsFreeProductContainer = mcvAdsFreeProductContainer;
    this.txtAdsFreeTrialTitle = txtAdsFreeTrialTitle;
    this.txtAdvantagePacket = txtAdvantagePacket;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdsFreeProductHorizontalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdsFreeProductHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the layout root rather than the parent.
    // Attaching is done by hand below, so bind receives the layout root in both cases.
    View root = inflater.inflate(R.layout.item_ads_free_product_horizontal, parent, false);
    if (attachToParent) {
      // parent is marked Nullable but is dereferenced here, so passing attachToParent true with a
      // null parent throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdsFreeProductHorizontalBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id set.
    int id;
    missingId: {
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

      id = R.id.ll_price_container;
      LinearLayout llPriceContainer = ViewBindings.findChildViewById(rootView, id);
      if (llPriceContainer == null) {
        break missingId;
      }

      // No id check is made for this field. If the root is not a MaterialCardView, this cast
      // throws ClassCastException instead of the missing-view error.
      MaterialCardView mcvAdsFreeProductContainer = (MaterialCardView) rootView;

      id = R.id.txt_ads_free_trial_title;
      TextView txtAdsFreeTrialTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtAdsFreeTrialTitle == null) {
        break missingId;
      }

      id = R.id.txt_advantage_packet;
      TextView txtAdvantagePacket = ViewBindings.findChildViewById(rootView, id);
      if (txtAdvantagePacket == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      return new ItemAdsFreeProductHorizontalBinding((MaterialCardView) rootView, btnBuy, itemNoAds,
          llPriceContainer, mcvAdsFreeProductContainer, txtAdsFreeTrialTitle, txtAdvantagePacket,
          txtTitle);
    }
    // This is reached only through a break, and id holds the first missing child. For example, if
    // btn_buy is found but item_no_ads is not, id is R.id.item_no_ads and that full resource name
    // goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the views of the item_bank_campaign layout so callers can reach them
 * without repeated id lookups. Either inflate overload creates the view tree and passes its root
 * to bind, and bind can also be called directly on a view already inflated from that layout. bind
 * finds each required child by id under the root and only then builds the holder through the
 * private constructor, so a holder exists only when every view was found. The root must be a
 * MaterialCardView, exposed through getRoot, and all fields are final, so a holder keeps pointing
 * at the same views for its whole life.
 */
package com.lorneto.android.mynetapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.lorneto.android.mynetapp.R;

public final class ItemBankCampaignBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, which narrows the ViewBinding return type to
   * MaterialCardView.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialCardView btnBecomeCustomer;

  @NonNull
  public final MaterialCardView cardViewBankLogo;

  @NonNull
  public final View devider1BankCampaign;

  @NonNull
  public final View devider2BankCampaign;

  @NonNull
  public final ImageView ivBankLogo;

  @NonNull
  public final RecyclerView recyclerViewFeatures;

  @NonNull
  public final TextView tvCampaignSpot1;

  @NonNull
  public final TextView tvCampaignSpot2;

  @NonNull
  public final TextView tvCampaignSpot3;

  @NonNull
  public final TextView tvDetailsLink;

  /**
   * Private so the only way to get an instance is through bind, which has already checked that
   * each argument was found.
   */
  private ItemBankCampaignBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView btnBecomeCustomer, @NonNull MaterialCardView cardViewBankLogo,
      @NonNull View devider1BankCampaign, @NonNull View devider2BankCampaign,
      @NonNull ImageView ivBankLogo, @NonNull RecyclerView recyclerViewFeatures,
      @NonNull TextView tvCampaignSpot1, @NonNull TextView tvCampaignSpot2,
      @NonNull TextView tvCampaignSpot3, @NonNull TextView tvDetailsLink) {
    this.rootView = rootView;
    this.btnBecomeCustomer = btnBecomeCustomer;
    this.cardViewBankLogo = cardViewBankLogo;
    this.devider1BankCampaign = devider1BankCampaign;
    this.devider2BankCampaign = devider2BankCampaign;
    this.ivBankLogo = ivBankLogo;
    this.recyclerViewFeatures = recyclerViewFeatures;
    this.tvCampaignSpot1 = tvCampaignSpot1;
    this.tvCampaignSpot2 = tvCampaignSpot2;
    this.tvCampaignSpot3 = tvCampaignSpot3;
    this.tvDetailsLink = tvDetailsLink;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBankCampaignBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root's layout_ attributes have no parent to turn them into
    // layout params, and the view is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBankCampaignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when attachToParent is true, because inflating
    // with attach set would return the parent instead of the layout root that bind needs; the
    // parent here only supplies layout params.
    View root = inflater.inflate(R.layout.item_bank_campaign, parent, false);
    // When attachToParent is true the parent must be non-null, otherwise addView throws a
    // NullPointerException; the view is added before binding, so bind sees it already in the
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBankCampaignBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before the lookup, so a break out of this labeled block leaves id
    // naming the first missing view in the order below; for example, if btn_become_customer is
    // present but card_view_bank_logo is absent, id ends as R.id.card_view_bank_logo and the later
    // ids are never checked.
    missingId: {
      id = R.id.btn_become_customer;
      MaterialCardView btnBecomeCustomer = ViewBindings.findChildViewById(rootView, id);
      if (btnBecomeCustomer == null) {
        break missingId;
      }

      id = R.id.card_view_bank_logo;
      MaterialCardView cardViewBankLogo = ViewBindings.findChildViewById(rootView, id);
      if (cardViewBankLogo == null) {
        break missingId;
      }

      id = R.id.devider1_bank_campaign;
      View devider1BankCampaign = ViewBindings.findChildViewById(rootView, id);
      if (devider1BankCampaign == null) {
        break missingId;
      }

      id = R.id.devider2_bank_campaign;
      View devider2BankCampaign = ViewBindings.findChildViewById(rootView, id);
      if (devider2BankCampaign == null) {
        break missingId;
      }

      id = R.id.iv_bank_logo;
      ImageView ivBankLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivBankLogo == null) {
        break missingId;
      }

      id = R.id.recycler_view_features;
      RecyclerView recyclerViewFeatures = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewFeatures == null) {
        break missingId;
      }

      id = R.id.tv_campaign_spot_1;
      TextView tvCampaignSpot1 = ViewBindings.findChildViewById(rootView, id);
      if (tvCampaignSpot1 == null) {
        break missingId;
      }

      id = R.id.tv_campaign_spot_2;
      TextView tvCampaignSpot2 = ViewBindings.findChildViewById(rootView, id);
      if (tvCampaignSpot2 == null) {
        break missingId;
      }

      id = R.id.tv_campaign_spot_3;
      TextView tvCampaignSpot3 = ViewBindings.findChildViewById(rootView, id);
      if (tvCampaignSpot3 == null) {
        break missingId;
      }

      id = R.id.tv_details_link;
      TextView tvDetailsLink = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailsLink == null) {
        break missingId;
      }

      // The cast assumes the layout root is a MaterialCardView; binding any other view that
      // happens to contain these ids fails here with a ClassCastException.
      return new ItemBankCampaignBinding((MaterialCardView) rootView, btnBecomeCustomer,
          cardViewBankLogo, devider1BankCampaign, devider2BankCampaign, ivBankLogo,
          recyclerViewFeatures, tvCampaignSpot1, tvCampaignSpot2, tvCampaignSpot3, tvDetailsLink);
    }
    // Reached only through a break; getResourceName turns the numeric id into its readable
    // resource name for the message, and the failure is raised as a NullPointerException instead
    // of returning null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

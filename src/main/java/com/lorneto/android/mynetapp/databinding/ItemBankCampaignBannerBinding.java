/*
 * Binds the bank campaign banner item: a LinearLayout root with one required ImageView, found by
 * id in bind. inflate builds the tree from R.layout.item_bank_campaign_banner and hands it to
 * bind. That makes the banner image the only view whose absence can make binding fail.
 */
package com.lorneto.android.mynetapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorneto.android.mynetapp.R;

public final class ItemBankCampaignBannerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBankCampaignBanner;

  private ItemBankCampaignBannerBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivBankCampaignBanner) {
    this.rootView = rootView;
    this.ivBankCampaignBanner = ivBankCampaignBanner;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBankCampaignBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBankCampaignBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout params. It is attached below, and then it must be
    // non-null.
    View root = inflater.inflate(R.layout.item_bank_campaign_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBankCampaignBannerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_bank_campaign_banner;
      ImageView ivBankCampaignBanner = ViewBindings.findChildViewById(rootView, id);
      if (ivBankCampaignBanner == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; binding any other root type throws a
      // ClassCastException.
      return new ItemBankCampaignBannerBinding((LinearLayout) rootView, ivBankCampaignBanner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The id can only be R.id.iv_bank_campaign_banner, so the message always names that view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

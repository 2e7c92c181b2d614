/*
 * Binds the item_bank_campaign_feature layout, a LinearLayout root holding two AppCompatTextView
 * children, to typed fields. inflate builds the view tree and hands its root to bind, which looks
 * up both children by id and fails with a NullPointerException naming the first one missing.
 */
package com.lorneto.android.mynetapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorneto.android.mynetapp.R;

public final class ItemBankCampaignFeatureBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView tvFeatureLabel;

  @NonNull
  public final AppCompatTextView tvFeatureValue;

  private ItemBankCampaignFeatureBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView tvFeatureLabel, @NonNull AppCompatTextView tvFeatureValue) {
    this.rootView = rootView;
    this.tvFeatureLabel = tvFeatureLabel;
    this.tvFeatureValue = tvFeatureValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBankCampaignFeatureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBankCampaignFeatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind gets the inflated LinearLayout, not the parent; a true
    // attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.item_bank_campaign_feature, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBankCampaignFeatureBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so that on a break it names the missing view; tv_feature_label
    // is checked first, so if both children are absent only the label is reported.
    missingId: {
      id = R.id.tv_feature_label;
      AppCompatTextView tvFeatureLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvFeatureLabel == null) {
        break missingId;
      }

      id = R.id.tv_feature_value;
      AppCompatTextView tvFeatureValue = ViewBindings.findChildViewById(rootView, id);
      if (tvFeatureValue == null) {
        break missingId;
      }

      // The cast throws a ClassCastException if rootView is not a LinearLayout.
      return new ItemBankCampaignFeatureBinding((LinearLayout) rootView, tvFeatureLabel,
          tvFeatureValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Shows campaign features as "label: value" rows in a RecyclerView. setFeatures swaps in the list,
 * and each bind takes the normalized value from BankCampaignFeature and colors the row from the
 * current dark-mode setting, with "VAR" and "YOK" getting their own value colors.
 */
package com.lorneto.android.mynetapp.foryou.bankcampaigns;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.lorneto.android.mynetapp.R;
import com.lorneto.android.mynetapp.helpers.AppUIHelper;
import com.lorneto.android.mynetapp.push.CommonUtilities;

import java.util.ArrayList;
import java.util.List;

/**
 * Kampanya özellikleri listesi için RecyclerView adapter'ı
 * Label + değer ikilisini gösterir (ör., "Maksimum Azami: VAR")
 */
public class BankCampaignFeaturesAdapter extends RecyclerView.Adapter<BankCampaignFeaturesAdapter.FeatureViewHolder> {

    /**
     * Starts empty so getItemCount is 0 before setFeatures is called.
     */
    private List<BankCampaignFeature> features = new ArrayList<>();

    /**
     * Keeps the caller's list itself rather than a copy, so later changes to it appear only after
     * another notify; null becomes an empty list.
     */
    public void setFeatures(List<BankCampaignFeature> features) {
        this.features = features != null ? features : new ArrayList<>();
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public FeatureViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_bank_campaign_feature, parent, false);
        return new FeatureViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull FeatureViewHolder holder, int position) {
        holder.bind(features.get(position));
    }

    @Override
    public int getItemCount() {
        return features.size();
    }

    // ========== ViewHolder ==========

    public static class FeatureViewHolder extends RecyclerView.ViewHolder {

        private final TextView tvLabel;
        private final TextView tvValue;

        FeatureViewHolder(@NonNull View itemView) {
            super(itemView);
            tvLabel = itemView.findViewById(R.id.tv_feature_label);
            tvValue = itemView.findViewById(R.id.tv_feature_value);
        }

        /**
         * The theme is read on every bind, so rebinding after a dark-mode switch recolors rows.
         * The value color test runs on the displayed text: a raw "yes" becomes "VAR" and gets the
         * yes color, and since other raw values come back unchanged, a raw "var" also matches
         * case-insensitively. "-" and any other text use black in light mode or the feed title
         * color in dark mode.
         */
        void bind(BankCampaignFeature feature) {
            tvLabel.setText(feature.label() + ": ");

            String displayValue = feature.value();
            tvValue.setText(displayValue);

            // Theme-aware color
            boolean isDarkMode = CommonUtilities.isDarkModeEnabled(itemView.getContext());
            int labelColor;
            if (isDarkMode) {
                labelColor = AppUIHelper.getDefaultFeedSubtitleColor(itemView.getContext());
            } else {
                labelColor = androidx.core.content.ContextCompat.getColor(itemView.getContext(), R.color.bank_campaign_feature_label_light);
            }
            tvLabel.setTextColor(labelColor);

            int defaultValueTextColor;
            if (isDarkMode) {
                defaultValueTextColor = AppUIHelper.getDefaultFeedCardTitleColor(itemView.getContext());
            } else {
                defaultValueTextColor = Color.BLACK;
            }
            int valueColor;
            if ("VAR".equalsIgnoreCase(displayValue)) {
                valueColor = androidx.core.content.ContextCompat.getColor(itemView.getContext(), R.color.bank_campaign_feature_value_yes);
            } else if ("YOK".equalsIgnoreCase(displayValue)) {
                valueColor = androidx.core.content.ContextCompat.getColor(itemView.getContext(), R.color.bank_campaign_feature_value_no);
            } else {
                valueColor = defaultValueTextColor;
            }
            tvValue.setTextColor(valueColor);
        }
    }
}

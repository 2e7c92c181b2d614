/*
 * Binds one bank campaign card: bind applies dark or light colors, then shows the bank logo, up to
 * three campaign spot lines and a details link, each hidden when its value is null or empty, wires
 * the become-customer button to the detail dialog, and hands a feature list to the horizontal
 * features list. The features adapter and layout manager are created once in the constructor and
 * only refilled on each bind. Styling is recomputed on every bind, so a dark mode change shows up
 * when a row is rebound.
 */
package com.lorneto.android.mynetapp.modules.holders;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.google.android.material.card.MaterialCardView;
import com.lorneto.android.mynetapp.DeepLinkParserActivity;
import com.lorneto.android.mynetapp.R;
import com.lorneto.android.mynetapp.foryou.bankcampaigns.BankCampaignDetailDialog;
import com.lorneto.android.mynetapp.foryou.bankcampaigns.BankCampaignFeature;
import com.lorneto.android.mynetapp.foryou.bankcampaigns.BankCampaignFeaturesAdapter;
import com.lorneto.android.mynetapp.helpers.AppUIHelper;
import com.lorneto.android.mynetapp.httpconnections.entities.BankCampaignsEntity;
import com.lorneto.android.mynetapp.push.CommonUtilities;

import java.util.ArrayList;
import java.util.List;

import org.prebid.mobile.rendering.utils.helpers.Utils;

/**
 * ViewHolder for bank campaign items.
 * Displays bank logo, campaign spots, details link, become-customer button and features.
 */
public class BankCampaignItemViewHolder extends RecyclerView.ViewHolder {

    private final ImageView ivBankLogo;
    private final View devider1;
    private final View devider2;
    private final TextView tvCampaignSpot1;
    private final TextView tvCampaignSpot2;
    private final TextView tvCampaignSpot3;
    private final TextView tvDetailsLink;
    private final MaterialCardView btnBecomeCustomer;
    private final MaterialCardView cardViewLogo;
    private final MaterialCardView cardView;
    private final RecyclerView recyclerViewFeatures;
    /**
     * Kept for the holder's lifetime; bind gives it new data through setFeatures.
     */
    private final BankCampaignFeaturesAdapter featuresAdapter;

    public BankCampaignItemViewHolder(View itemView) {
        super(itemView);
        ivBankLogo = itemView.findViewById(R.id.iv_bank_logo);
        devider1 = itemView.findViewById(R.id.devider1_bank_campaign);
        devider2 = itemView.findViewById(R.id.devider2_bank_campaign);
        tvCampaignSpot1 = itemView.findViewById(R.id.tv_campaign_spot_1);
        tvCampaignSpot2 = itemView.findViewById(R.id.tv_campaign_spot_2);
        tvCampaignSpot3 = itemView.findViewById(R.id.tv_campaign_spot_3);
        tvDetailsLink = itemView.findViewById(R.id.tv_details_link);
        btnBecomeCustomer = itemView.findViewById(R.id.btn_become_customer);
        cardViewLogo = itemView.findViewById(R.id.card_view_bank_logo);
        // The item view itself must be a MaterialCardView; the cast throws otherwise, so cardView
        // is never null after construction.
        cardView = (MaterialCardView) itemView;

        recyclerViewFeatures = itemView.findViewById(R.id.recycler_view_features);
        // Horizontal and not reversed, so features scroll left to right.
        recyclerViewFeatures.setLayoutManager(new LinearLayoutManager(
                itemView.getContext(),
                LinearLayoutManager.HORIZONTAL,
                false
        ));

        // Initialize adapter once
        featuresAdapter = new BankCampaignFeaturesAdapter();
        recyclerViewFeatures.setAdapter(featuresAdapter);
    }

    public void bind(BankCampaignsEntity.BankCampaignItem item) {
        // A null item leaves every view as the previous bind left it.
        if (item == null) return;

        // Runs before the content so colors match the current mode on every bind.
        applyDarkModeStyling();

        // Load bank logo
        if (!TextUtils.isEmpty(item.bank_logo)) {
            Glide.with(itemView.getContext())
                    .load(item.bank_logo)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(ivBankLogo);
            // Visibility is set alongside the load so a row reused after a logo-less item shows
            // the logo again.
            ivBankLogo.setVisibility(View.VISIBLE);
        } else {
            ivBankLogo.setVisibility(View.GONE);
        }

        // Set campaign spot 1
        if (!TextUtils.isEmpty(item.campaign_spot_1)) {
            // TextUtils.isEmpty is true for both null and empty strings; with only spot 2 empty,
            // spots 1 and 3 show and the gap closes because GONE takes no space.
            tvCampaignSpot1.setText(item.campaign_spot_1);
            tvCampaignSpot1.setVisibility(View.VISIBLE);
        } else {
            tvCampaignSpot1.setVisibility(View.GONE);
        }

        // Set campaign spot 2
        if (!TextUtils.isEmpty(item.campaign_spot_2)) {
            tvCampaignSpot2.setText(item.campaign_spot_2);
            tvCampaignSpot2.setVisibility(View.VISIBLE);
        } else {
            tvCampaignSpot2.setVisibility(View.GONE);
        }

        // Set campaign spot 3
        if (!TextUtils.isEmpty(item.campaign_spot_3)) {
            tvCampaignSpot3.setText(item.campaign_spot_3);
            tvCampaignSpot3.setVisibility(View.VISIBLE);
        } else {
            tvCampaignSpot3.setVisibility(View.GONE);
        }

        // Details link - opens URL with DeepLinkParserActivity
        if (!TextUtils.isEmpty(item.link)) {
            tvDetailsLink.setVisibility(View.VISIBLE);
            // The lambda captures this bind's item; with an empty link the view is GONE, so a
            // listener left from an earlier bind cannot be tapped.
            tvDetailsLink.setOnClickListener(v -> {
                if (!TextUtils.isEmpty(item.link)) {
                    Intent intent = new Intent(itemView.getContext(), DeepLinkParserActivity.class);
                    intent.setData(Uri.parse(item.link));
                    itemView.getContext().startActivity(intent);
                }
            });
        } else {
            tvDetailsLink.setVisibility(View.GONE);
        }

        // Become customer button - open detail dialog
        btnBecomeCustomer.setOnClickListener(v -> BankCampaignDetailDialog.show(itemView.getContext(), item));

        // Setup features RecyclerView
        List<BankCampaignFeature> features = getBankCampaignFeatures(item);
        featuresAdapter.setFeatures(features);
    }

    /**
     * Reads dark mode from the context on each call and sets card background and stroke, divider
     * colors, logo stroke width, spot text colors and checkmark icons, link color and the features
     * list background, choosing dark or light resources for each.
     */
    private void applyDarkModeStyling() {
        boolean isDarkMode = CommonUtilities.isDarkModeEnabled(itemView.getContext());

        if (cardView != null) {
            // Dark mode takes the feed card background from AppUIHelper; light mode uses white.
            cardView.setCardBackgroundColor(
                    isDarkMode ? AppUIHelper.getDefaultFeedCardBgColor(itemView.getContext()) : Color.WHITE
            );

            // Dark and light stroke colors come from separate color resources; the same pair
            // colors the two dividers below.
            cardView.setStrokeColor(isDarkMode ? ContextCompat.getColor(itemView.getContext(), R.color.bank_campaign_stroke_dark):
                    ContextCompat.getColor(itemView.getContext(), R.color.bank_campaign_stroke_light));
        }

        devider1.setBackgroundColor(isDarkMode ? ContextCompat.getColor(itemView.getContext(), R.color.bank_campaign_stroke_dark):
                ContextCompat.getColor(itemView.getContext(), R.color.bank_campaign_stroke_light));
        devider2.setBackgroundColor(isDarkMode ? ContextCompat.getColor(itemView.getContext(), R.color.bank_campaign_stroke_dark):
                ContextCompat.getColor(itemView.getContext(), R.color.bank_campaign_stroke_light));

        // Dark mode drops the logo border; light mode gives it a 1dp stroke converted to pixels
        // for the device.
        cardViewLogo.setStrokeWidth(isDarkMode ? Utils.convertDpToPx(0, itemView.getContext()): Utils.convertDpToPx(1, itemView.getContext()));

        // Dark mode uses the feed card title color from AppUIHelper, light mode plain black.
        int textColor = isDarkMode ? AppUIHelper.getDefaultFeedCardTitleColor(itemView.getContext()) : Color.BLACK;
        tvCampaignSpot1.setTextColor(textColor);
        tvCampaignSpot2.setTextColor(textColor);
        tvCampaignSpot3.setTextColor(textColor);

        int drawableRes = isDarkMode ? R.drawable.ic_checkmark_white : R.drawable.ic_checkmark_black;
        // One drawable is loaded and set as the left icon of all three spot lines.
        Drawable drawable = ContextCompat.getDrawable(itemView.getContext(), drawableRes);

        tvCampaignSpot1.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        tvCampaignSpot2.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        tvCampaignSpot3.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);

        int linkColor = isDarkMode ? ContextCompat.getColor(itemView.getContext(), R.color.bank_campaign_link_dark) :ContextCompat.getColor(itemView.getContext(), R.color.bank_campaign_link_light);
        tvDetailsLink.setTextColor(linkColor);

        if (recyclerViewFeatures != null) {
            recyclerViewFeatures.setBackgroundColor(
                    isDarkMode ? ContextCompat.getColor(itemView.getContext(), R.color.bank_campaign_card_bg_dark) :ContextCompat.getColor(itemView.getContext(), R.color.bank_campaign_recycler_bg_light)
            );
        }
    }

    /**
     * Pairs fixed Turkish labels with the item's values as given, without checking them, so a null
     * value reaches the feature unchanged.
     */
    private static List<BankCampaignFeature> getBankCampaignFeatures(BankCampaignsEntity.BankCampaignItem item) {
        List<BankCampaignFeature> features = new ArrayList<>();

        features.add(new BankCampaignFeature(
                "Min. kredi faizi",
                item.min_credit_interest
        ));

        features.add(new BankCampaignFeature(
                "Maks. mevduat faizi",
                item.max_deposit_interest
        ));

        features.add(new BankCampaignFeature(
                "Günlük faiz",
                item.daily_interest
        ));

        features.add(new BankCampaignFeature(
                "Aidatsız kredi kartı",
                item.no_fee_credit_card
        ));

        features.add(new BankCampaignFeature(
                "Ücretsiz Havale/EFT",
                item.free_transfer
        ));

        return features;
    }
}

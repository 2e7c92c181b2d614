/*
 * Shows one bank campaign banner image, loaded by Glide with a cross-fade.
 */
package com.lorneto.android.mynetapp.modules.holders;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.lorneto.android.mynetapp.R;
import com.lorneto.android.mynetapp.httpconnections.entities.BankCampaignsEntity;

/**
 * ViewHolder for bank campaign banner items.
 * Displays campaign images with Glide.
 */
public class BankCampaignBannerViewHolder extends RecyclerView.ViewHolder {

    private final ImageView ivBanner;

    public BankCampaignBannerViewHolder(View itemView) {
        super(itemView);
        ivBanner = itemView.findViewById(R.id.iv_bank_campaign_banner);
    }

    public void bind(BankCampaignsEntity.ListBanner banner) {
        // A null banner or a null or empty URL clears the image so a recycled holder does not keep
        // an earlier banner.
        if (banner == null || banner.image_url == null || banner.image_url.isEmpty()) {
            ivBanner.setImageDrawable(null);
            return;
        }

        // Glide ties the request to the context's lifecycle, and loading into the view replaces
        // any earlier request for that view.
        Glide.with(itemView.getContext())
                .load(banner.image_url)
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(ivBanner);
    }
}

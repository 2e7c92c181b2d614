/*
 * Feeds a RecyclerView with an optional banner row followed by one row per campaign, both taken
 * from a single BankCampaignsEntity. setData replaces the banner and the list together and redraws
 * everything. getItemCount, getItemViewType and onBindViewHolder all shift positions by one when a
 * banner is present, so the banner always sits at position 0.
 */
package com.lorneto.android.mynetapp.foryou.bankcampaigns;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorneto.android.mynetapp.R;
import com.lorneto.android.mynetapp.httpconnections.entities.BankCampaignsEntity;
import com.lorneto.android.mynetapp.modules.holders.BankCampaignBannerViewHolder;
import com.lorneto.android.mynetapp.modules.holders.BankCampaignItemViewHolder;

import java.util.ArrayList;

public class BankCampaignsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int VIEW_TYPE_BANNER = 0;
    private static final int VIEW_TYPE_CAMPAIGN_ITEM = 1;

    private BankCampaignsEntity.ListBanner banner;
    private ArrayList<BankCampaignsEntity.BankCampaignItem> campaignItems = new ArrayList<>();

    public void setData(BankCampaignsEntity data) {
        // A null entity clears the banner as well as the list.
        this.banner = data != null ? data.list_banner : null;
        // A null entity or null items list becomes an empty list, so size() and get() below never
        // run on null; otherwise the entity's own list object is held.
        this.campaignItems = data != null && data.items != null ? data.items : new ArrayList<>();

        // A full refresh is used because the row count and whether row 0 is a banner can both
        // change at once.
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // Example: banner present and 3 items gives positions 0..3, and only 0 is the banner;
        // without a banner, position 0 is a campaign row.
        if (position == 0 && banner != null) {
            return VIEW_TYPE_BANNER;
        }

        return VIEW_TYPE_CAMPAIGN_ITEM;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        if (viewType == VIEW_TYPE_BANNER) {
            return new BankCampaignBannerViewHolder(
                    inflater.inflate(R.layout.item_bank_campaign_banner, parent, false)
            );
        }

        return new BankCampaignItemViewHolder(
                inflater.inflate(R.layout.item_bank_campaign, parent, false)
        );
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof BankCampaignBannerViewHolder) {
            ((BankCampaignBannerViewHolder) holder).bind(banner);
            return;
        }

        if (holder instanceof BankCampaignItemViewHolder) {
            BankCampaignItemViewHolder itemHolder = (BankCampaignItemViewHolder) holder;

            // The banner occupies position 0 when present
            int dataIndex = banner != null ? position - 1 : position;

            // Example: banner present, 3 items, position 3 gives dataIndex 2, the last item;
            // out-of-range indexes leave the holder unbound instead of throwing.
            if (dataIndex >= 0 && dataIndex < campaignItems.size()) {
                itemHolder.bind(campaignItems.get(dataIndex));
            }
        }
    }

    @Override
    public int getItemCount() {
        int count = campaignItems.size();

        // The extra row is the banner, e.g. 3 items plus a banner gives 4.
        return banner != null ? count + 1 : count;
    }
}

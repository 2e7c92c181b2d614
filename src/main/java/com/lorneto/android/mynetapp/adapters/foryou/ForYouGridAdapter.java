/*
 * Shows one category's For You items as tiles, each with an icon, a title and a favorite toggle.
 * Title colors follow the dark-mode flag given at construction. Tapping the icon delegates to
 * ForYouHelper.handleClick. Tapping the favorite area flips the item's pinned state in both the
 * model and ForYouDataStorage, redraws that tile, and then tells the OnFavoriteToggleListener.
 */
package com.lorneto.android.mynetapp.adapters.foryou;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.lorneto.android.mynetapp.R;
import com.lorneto.android.mynetapp.adapters.foryou.interfaces.OnFavoriteToggleListener;
import com.lorneto.android.mynetapp.datastorage.ForYouDataStorage;
import com.lorneto.android.mynetapp.models.ForYouItemModel;

import java.util.List;

public class ForYouGridAdapter extends RecyclerView.Adapter<ForYouGridAdapter.GridViewHolder> {

    /**
     * The category's own item list. Pin changes are written onto these item objects.
     */
    private final List<ForYouItemModel> itemList;
    private final Context context;
    private final String categoryName;
    private final OnFavoriteToggleListener listener;

    /**
     * Set only by the constructor, so a new theme shows only when a new adapter is built.
     * ForYouCategoryAdapter builds a new one on each grid bind.
     */
    private boolean isDarkModeEnabled;

    public ForYouGridAdapter(List<ForYouItemModel> itemList, String categoryName, Context context, OnFavoriteToggleListener listener, boolean isDarkModeEnabled) {
        this.itemList = itemList;
        this.categoryName = categoryName;
        this.context = context;
        this.listener = listener;
        this.isDarkModeEnabled = isDarkModeEnabled;
    }

    @NonNull
    @Override
    public GridViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.for_you_v3_grid_item, parent, false);
        return new GridViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull GridViewHolder holder, int position) {
        ForYouItemModel item = itemList.get(position);
        holder.titleTextView.setText(item.getTitle());

        holder.titleTextView.setTextColor(isDarkModeEnabled ? Color.WHITE : Color.BLACK);
        // A null or empty icon URL falls back to ic_launcher. A recycled tile therefore never
        // keeps a previous item's icon.
        if (item.getIcon() != null && !item.getIcon().isEmpty())
            Glide.with(context).load(item.getIcon()).into(holder.iconImageView);
        else
            holder.iconImageView.setImageResource(R.drawable.ic_launcher);

        // The star reflects the pinned flag at bind time. toggleFavorite triggers a rebind to
        // update it.
        holder.addToFavoritesImageView.setImageResource(item.isPinned() ? R.drawable.ic_for_you_favorite_true : R.drawable.ic_for_you_favorite_false);

        holder.iconImageView.setOnClickListener(view -> ForYouHelper.handleClick(item, categoryName, context));

        // The position captured at bind time is the one passed to notifyItemChanged when the
        // toggle is tapped.
        holder.addToFavoritesLinearLayout.setOnClickListener(view -> toggleFavorite(item, position));
    }

    /**
     * Pinning also records this category's name on the item and marks in storage that the user
     * interacted with favorites; unpinning does neither. The tile is redrawn before the listener
     * runs. With ForYouCategoryAdapter as the listener, that leads to a full rebind through the
     * bus.
     */
    private void toggleFavorite(ForYouItemModel item, int position) {
        if (item.isPinned()) {
            item.setPinned(false);
            ForYouDataStorage.getInstance().removePinnedForYouItem(item);
        } else {
            item.setPinned(true);
            item.setBelongedCategory(categoryName);
            ForYouDataStorage.getInstance().addPinnedForYouItem(item);
            ForYouDataStorage.getInstance().setUerInteractedWithFavoriteItems();
        }
        notifyItemChanged(position);
        listener.onFavoriteToggled();
    }

    @Override
    public int getItemCount() {
        return itemList.size();
    }

    /**
     * Views of one grid tile: the icon, the favorite star, its clickable container and the title.
     */
    static class GridViewHolder extends RecyclerView.ViewHolder {
        ImageView iconImageView, addToFavoritesImageView;
        TextView titleTextView;
        LinearLayout addToFavoritesLinearLayout;

        GridViewHolder(@NonNull View itemView) {
            super(itemView);
            iconImageView = itemView.findViewById(R.id.iv_icon_grid_item);
            addToFavoritesLinearLayout = itemView.findViewById(R.id.ll_add_to_favorites_grid_item);
            addToFavoritesImageView = itemView.findViewById(R.id.iv_add_to_favorites_grid_item);
            titleTextView = itemView.findViewById(R.id.tv_title_grid_item);
        }
    }
}

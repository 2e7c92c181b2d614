/*
 * Shows pinned For You items as tiles with an icon and a title, optionally followed by one
 * trailing add tile. Removing a favorite unpins the model, deletes it from ForYouDataStorage and
 * calls the OnFavoriteToggleListener. Refreshing this adapter's list is left to that listener's
 * path. Tapping an icon passes the item to ForYouHelper.handleClick together with this adapter's
 * category name.
 */
package com.lorneto.android.mynetapp.adapters.foryou;

import android.content.Context;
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
import com.lorneto.android.mynetapp.adapters.foryou.interfaces.OnAddItemListener;
import com.lorneto.android.mynetapp.adapters.foryou.interfaces.OnFavoriteToggleListener;
import com.lorneto.android.mynetapp.datastorage.ForYouDataStorage;
import com.lorneto.android.mynetapp.models.ForYouItemModel;

import java.util.List;

public class ForYouFavoritesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_FAVORITE = 0;
    private static final int TYPE_ADDER = 1;

    /**
     * Held by reference, so updateFavorites also changes the list seen by whoever supplied it.
     */
    private final List<ForYouItemModel> favorites;
    private final Context context;
    /**
     * Called without a null check when a favorite is removed, so it must be supplied.
     * onAddItemListener, by contrast, may be null.
     */
    private final OnFavoriteToggleListener onFavoriteToggleListener;
    private final String categoryName;
    private final boolean hasAddButton;
    private final OnAddItemListener onAddItemListener;

    public ForYouFavoritesAdapter(List<ForYouItemModel> favorites, String categoryName, Context context,
                                  OnFavoriteToggleListener onFavoriteToggleListener, boolean hasAddButton,
                                  OnAddItemListener onAddItemListener) {
        this.favorites = favorites;
        this.categoryName = categoryName;
        this.context = context;
        this.onFavoriteToggleListener = onFavoriteToggleListener;
        this.hasAddButton = hasAddButton;
        this.onAddItemListener = onAddItemListener;
    }

    @Override
    public int getItemCount() {
        // The add tile takes one extra slot. For example, 3 favorites with the button give 4 rows,
        // and index 3 is the add tile.
        return hasAddButton ? favorites.size() + 1 : favorites.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The add tile always sits at index favorites.size(), right after the last favorite.
        if (hasAddButton && position == favorites.size()) {
            return TYPE_ADDER;
        }
        return TYPE_FAVORITE;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        if (viewType == TYPE_FAVORITE) {
            View view = inflater.inflate(R.layout.for_you_v3_favorite_item, parent, false);
            return new FavoriteViewHolder(view);
        } else {
            View view = inflater.inflate(R.layout.for_you_v3_add_a_favorite, parent, false);
            return new FavoriteAdderViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The row type is derived again from the position, so the cast below matches the holder
        // that onCreateViewHolder built for that type.
        if (getItemViewType(position) == TYPE_FAVORITE) {
            ForYouItemModel favorite = favorites.get(position);
            FavoriteViewHolder favoriteHolder = (FavoriteViewHolder) holder;
            bindFavoriteViewHolder(favoriteHolder, favorite);
        } else {
            FavoriteAdderViewHolder adderHolder = (FavoriteAdderViewHolder) holder;
            bindAddButtonViewHolder(adderHolder);
        }
    }

    private void bindFavoriteViewHolder(FavoriteViewHolder holder, ForYouItemModel model) {
        holder.tvTitle.setText(model.getTitle());
        Glide.with(context).load(model.getIcon()).into(holder.ivIcon);
        // The flag is cleared on the model before the item leaves storage. The tile stays in this
        // list until the listener's refresh rewrites it.
        holder.llRemoveFav.setOnClickListener(view -> {
            model.setPinned(false);
            ForYouDataStorage.getInstance().removePinnedForYouItem(model);
            onFavoriteToggleListener.onFavoriteToggled();
        });

        // Tapping the icon opens the item through ForYouHelper.
        holder.ivIcon.setOnClickListener(view -> ForYouHelper.handleClick(model, categoryName, context));
    }

    private void bindAddButtonViewHolder(FavoriteAdderViewHolder holder) {
        // With no add listener, the add tile ignores taps.
        holder.ivIcon.setOnClickListener(view -> {
            if (onAddItemListener != null) {
                onAddItemListener.onAddItemClicked();
            }
        });
    }

    /**
     * Clears and refills the held list in place, then rebinds every row, including the add tile's
     * position.
     */
    public void updateFavorites(List<ForYouItemModel> favorites) {
        this.favorites.clear();
        this.favorites.addAll(favorites);
        notifyDataSetChanged();
    }

    /**
     * Views of one favorite tile: the icon, the remove area with its image, and the title.
     */
    static class FavoriteViewHolder extends RecyclerView.ViewHolder {
        ImageView ivIcon;
        LinearLayout llRemoveFav;
        ImageView ivRemoveFav;
        TextView tvTitle;

        FavoriteViewHolder(@NonNull View itemView) {
            super(itemView);
            ivIcon = itemView.findViewById(R.id.iv_icon_for_you_favorites);
            llRemoveFav = itemView.findViewById(R.id.ll_remove_fav_for_you_favorites);
            ivRemoveFav = itemView.findViewById(R.id.iv_remove_fav_for_you_favorites);
            tvTitle = itemView.findViewById(R.id.tv_title_for_you_favorites);
        }
    }

    /**
     * Views of the trailing add tile.
     */
    static class FavoriteAdderViewHolder extends RecyclerView.ViewHolder {
        ImageView ivIcon;

        FavoriteAdderViewHolder(@NonNull View itemView) {
            super(itemView);
            ivIcon = itemView.findViewById(R.id.iv_icon_for_you_add_a_favorite);
        }
    }
}

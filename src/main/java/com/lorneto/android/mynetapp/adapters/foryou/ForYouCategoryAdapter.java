/*
 * Renders the For You screen as a vertical list of categories. Each category's type string selects
 * one of three rows: a full-width WebView, a horizontal strip of favorites, or a three-column grid
 * of items. The favorites and grid child adapters receive this adapter as their
 * OnFavoriteToggleListener, so any pin change posts a FavoritesUpdatedEvent on the Otto bus. This
 * adapter, registered on that bus in its constructor, then reloads the pinned items from
 * ForYouDataStorage, refreshes every item's pinned flag and rebinds all rows. Dark mode is read
 * from CommonUtilities on every bind.
 */
package com.lorneto.android.mynetapp.adapters.foryou;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.lorneto.android.mynetapp.R;
import com.lorneto.android.mynetapp.adapters.foryou.interfaces.OnFavoriteToggleListener;
import com.lorneto.android.mynetapp.datastorage.ForYouDataStorage;
import com.lorneto.android.mynetapp.models.ForYouCategoryModel;
import com.lorneto.android.mynetapp.models.ForYouItemModel;
import com.lorneto.android.mynetapp.otto.BusProvider;
import com.lorneto.android.mynetapp.otto.DarkModeChangedEvent;
import com.lorneto.android.mynetapp.otto.FavoritesUpdatedEvent;
import com.lorneto.android.mynetapp.push.CommonUtilities;
import com.squareup.otto.Subscribe;

import java.util.List;

public class ForYouCategoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements OnFavoriteToggleListener {

    private final List<ForYouCategoryModel> categoryList;
    /**
     * Holds the favorites list instance that is handed to every favorites strip. setFavoriteItems
     * rewrites it in place, so it must be a mutable list.
     */
    private final List<ForYouItemModel> favoriteItems;
    private final Context context;

    /**
     * Used by the grid appearance and passed to each grid adapter. Every onBindViewHolder replaces
     * it with CommonUtilities.isDarkModeEnabled, so a value set by onDarkModeChanged is
     * overwritten on the next bind.
     */
    private boolean isDarkModeEnabled = false;

    private static final int TYPE_WEB_VIEW = 0;
    private static final int TYPE_FAVORITES = 1;
    private static final int TYPE_GRID = 2;

    public ForYouCategoryAdapter(List<ForYouCategoryModel> categoryList, List<ForYouItemModel> favoriteItems, Context context) {
        this.categoryList = categoryList;
        this.favoriteItems = favoriteItems;
        this.context = context;
        // Registering here means the @Subscribe methods below receive bus events from the moment
        // the adapter is built.
        BusProvider.getInstance().register(this);
    }

    @Override
    public int getItemViewType(int position) {
        // "favorites" maps to the favorites strip and "full" to the WebView. Every other type
        // string, including unknown ones, falls to the grid.
        switch (categoryList.get(position).getType()) {
            case "favorites":
                return TYPE_FAVORITES;
            case "full":
                return TYPE_WEB_VIEW;
            default:
                return TYPE_GRID;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflation uses the context given to the constructor rather than the parent's context.
        LayoutInflater inflater = LayoutInflater.from(context);
        if (viewType == TYPE_WEB_VIEW) {
            View view = inflater.inflate(R.layout.for_you_v3_web_view, parent, false);
            return new WebViewHolder(view);
        }
        if (viewType == TYPE_FAVORITES) {
            View view = inflater.inflate(R.layout.for_you_v3_favorites, parent, false);
            return new FavoritesViewHolder(view);
        }
        View view = inflater.inflate(R.layout.for_you_v3_grid, parent, false);
        return new GridViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ForYouCategoryModel model = categoryList.get(position);
        isDarkModeEnabled = CommonUtilities.isDarkModeEnabled(context);
        // Dispatch uses the holder class, which matches the view type because onCreateViewHolder
        // builds exactly one holder class per type.
        if (holder instanceof WebViewHolder) {
            bindWebViewHolder((WebViewHolder) holder, model);
        } else if (holder instanceof FavoritesViewHolder) {
            bindFavoritesViewHolder((FavoritesViewHolder) holder, model);
        } else {
            GridViewHolder gridHolder = (GridViewHolder) holder;
            bindGridViewHolder(gridHolder, model);
        }
    }

    @Override
    public int getItemCount() {
        return categoryList.size();
    }

    @Override
    public void onFavoriteToggled() {
        // Instead of refreshing rows directly, the adapter posts an event. It returns through
        // onFavoritesUpdated to every registered subscriber, this adapter included.
        BusProvider.getInstance().post(new FavoritesUpdatedEvent());
    }

    private void bindWebViewHolder(WebViewHolder holder, ForYouCategoryModel model) {
        // Only the first item of a "full" category is used, and its action string is loaded as the
        // page URL. The category must therefore hold at least one item.
        ForYouItemModel forYouItemModel = model.getItems().get(0);
        WebView webView = holder.webView;
        webView.getSettings().setJavaScriptEnabled(true);
        webView.loadUrl(forYouItemModel.getAction());
    }

    private void bindFavoritesViewHolder(FavoritesViewHolder holder, ForYouCategoryModel model) {
        holder.title.setText(model.getCategory_title());
        // Each bind creates a new layout manager and a new child adapter. The favorites adapter
        // shares the favoriteItems list itself, has no add tile and has no add listener.
        holder.recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        ForYouFavoritesAdapter categoryAdapter = new ForYouFavoritesAdapter(favoriteItems, model.getCategory_title(), context, this, false, null);
        holder.recyclerView.setAdapter(categoryAdapter);

        // The hint appears only when there are no favorites; otherwise it is hidden.
        holder.hint.setVisibility(!favoriteItems.isEmpty() ? View.GONE : View.VISIBLE);
    }

    private void bindGridViewHolder(GridViewHolder holder, ForYouCategoryModel model) {
        setGridAppearance(holder);

        // The icon is loaded only for a non-empty URL. Otherwise the recycled holder keeps
        // whatever icon it showed before.
        if (model.getCategory_icon() != null && !model.getCategory_icon().isEmpty()) {
            loadGridIcon(holder, model.getCategory_icon());
        }

        holder.title.setText(model.getCategory_title());
        holder.categoryName = model.getCategory_title();

        // Three columns per row, so a category with 7 items lays out as rows of 3, 3 and 1.
        holder.recyclerView.setLayoutManager(new GridLayoutManager(context, 3));
        ForYouGridAdapter gridAdapter = new ForYouGridAdapter(model.getItems(), model.getCategory_title(),
                context, this, isDarkModeEnabled);
        holder.recyclerView.setAdapter(gridAdapter);
    }

    private void setGridAppearance(GridViewHolder holder) {
        // Dark mode uses a dark grey background with white text; light mode uses white with black
        // text.
        int backgroundColor = isDarkModeEnabled ? Color.parseColor("#303030") : Color.WHITE;
        int textColor = isDarkModeEnabled ? Color.WHITE : Color.BLACK;

        holder.rootContainer.setBackgroundColor(backgroundColor);
        holder.title.setTextColor(textColor);
    }

    private void loadGridIcon(GridViewHolder holder, String iconUrl) {
        Glide.with(context).load(iconUrl).into(holder.icon);
        int iconColor = isDarkModeEnabled ? Color.WHITE : Color.BLACK;
        // SRC_IN replaces the icon's colors with the single tint while keeping its transparent
        // areas, so the icon matches the title color.
        holder.icon.setColorFilter(iconColor, PorterDuff.Mode.SRC_IN);
    }

    @Subscribe
    public void onDarkModeChanged(DarkModeChangedEvent event) {
        // Rebinds every row. Each bind then re-reads the setting from CommonUtilities.
        this.isDarkModeEnabled = event.isDarkModeEnabled;
        notifyDataSetChanged();
    }

    @Subscribe
    public void onFavoritesUpdated(FavoritesUpdatedEvent event) {
        // The favorites come fresh from storage and every row is rebound, which rebuilds the
        // favorites strip and all grid adapters with the new pinned flags.
        setFavoriteItems(ForYouDataStorage.getInstance().getPinnedForYouItems());
        notifyDataSetChanged();
    }

    /**
     * Clears and refills the shared list in place, so favorites adapters holding that same
     * instance see the new contents. Then, for every item in every category, the pinned flag is
     * recomputed from storage by id. The method does not notify; callers must.
     */
    public void setFavoriteItems(List<ForYouItemModel> favoriteItems) {
        this.favoriteItems.clear();
        this.favoriteItems.addAll(favoriteItems);
        for (ForYouCategoryModel category : categoryList) {
            for (ForYouItemModel item : category.getItems()) {
                boolean isPinned = ForYouDataStorage.getInstance().isPinnedForYouItemModel(item.getId());
                item.setPinned(isPinned);
            }
        }
    }

    /**
     * Row for a "full" category; a single WebView fills the row.
     */
    static class WebViewHolder extends RecyclerView.ViewHolder {
        WebView webView;

        WebViewHolder(@NonNull View itemView) {
            super(itemView);
            webView = itemView.findViewById(R.id.web_view_for_you_item);
        }
    }

    /**
     * Row for the "favorites" category: a title, a nested horizontal list, and a hint shown when
     * the list is empty.
     */
    static class FavoritesViewHolder extends RecyclerView.ViewHolder {
        RecyclerView recyclerView;
        TextView title;
        LinearLayout hint;

        FavoritesViewHolder(@NonNull View itemView) {
            super(itemView);
            recyclerView = itemView.findViewById(R.id.recycler_view_for_you_favorites);
            title = itemView.findViewById(R.id.tv_category_title_for_you_favorites);
            hint = itemView.findViewById(R.id.ll_hint_for_you_favorites);
        }
    }

    /**
     * Row for a grid category: a tinted container, a title, an optional icon and a nested
     * three-column list.
     */
    static class GridViewHolder extends RecyclerView.ViewHolder {
        String categoryName;
        LinearLayout rootContainer;
        TextView title;
        ImageView icon;
        RecyclerView recyclerView;

        GridViewHolder(@NonNull View itemView) {
            super(itemView);
            rootContainer = itemView.findViewById(R.id.for_you_grid_container);
            recyclerView = itemView.findViewById(R.id.recycler_view_for_you_grid);
            title = itemView.findViewById(R.id.tv_title_for_you_grid);
            icon = itemView.findViewById(R.id.iv_icon_for_you_grid);
        }
    }
}

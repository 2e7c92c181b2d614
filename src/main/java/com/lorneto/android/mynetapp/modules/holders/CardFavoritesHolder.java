/*
 * Shows the user's pinned items as a horizontal favorites row and collapses the card when there
 * are none. setDataOnView reads the pinned list from ForYouDataStorage, sets the title and the
 * card size, and builds a fresh adapter. The adapter's callbacks post FavoritesUpdatedEvent or
 * BottomMenuSelectedEvent on the Otto bus. On FavoritesUpdatedEvent the holder rereads storage and
 * refreshes the adapter, title and card size in place.
 */
package com.lorneto.android.mynetapp.modules.holders;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.applovin.sdk.AppLovinSdkUtils;
import com.lorneto.android.mynetapp.R;
import com.lorneto.android.mynetapp.adapters.foryou.ForYouFavoritesAdapter;
import com.lorneto.android.mynetapp.datastorage.ForYouDataStorage;
import com.lorneto.android.mynetapp.models.ForYouItemModel;
import com.lorneto.android.mynetapp.modules.BaseModel;
import com.lorneto.android.mynetapp.otto.BottomMenuSelectedEvent;
import com.lorneto.android.mynetapp.otto.BusProvider;
import com.lorneto.android.mynetapp.otto.FavoritesUpdatedEvent;
import com.lorneto.android.mynetapp.push.CommonUtilities;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;

public class CardFavoritesHolder extends GenericViewHolder {
    private ForYouFavoritesAdapter adapter;
    private final RecyclerView recyclerView;
    private final TextView title;
    private final LinearLayout hint;

    public CardFavoritesHolder(View itemView) {
        super(itemView);
        recyclerView = itemView.findViewById(R.id.recycler_view_for_you_favorites);
        title = itemView.findViewById(R.id.tv_category_title_for_you_favorites);
        hint = itemView.findViewById(R.id.ll_hint_for_you_favorites);
    }

    @Override
    public void setDataOnView(ArrayList<BaseModel> itemModels, int position) {
        updateTitle();
        // The list comes from the shared storage singleton rather than from itemModels, so every
        // bind shows the current pinned items.
        ArrayList<ForYouItemModel> favorites = ForYouDataStorage.getInstance().getPinnedForYouItems();
        updateVisibility(favorites);
        hint.setVisibility(View.GONE);
        // A new adapter and layout manager are created on every bind; messageReceived updates
        // whichever adapter was built last.
        adapter = new ForYouFavoritesAdapter(
                favorites,
                "Favoriler",
                itemView.getContext(),
                this::onFavoriteToggled,
                true,
                this::onAddItemClicked
        );
        recyclerView.setLayoutManager(new LinearLayoutManager(itemView.getContext(), RecyclerView.HORIZONTAL, false));
        recyclerView.setAdapter(adapter);
    }

    @Subscribe
    public void messageReceived(FavoritesUpdatedEvent message) {
        // Rereads storage instead of trusting the event, because the event carries no data.
        ArrayList<ForYouItemModel> favorites = ForYouDataStorage.getInstance().getPinnedForYouItems();
        adapter.updateFavorites(favorites);
        updateTitle();
        updateVisibility(favorites);
    }

    /**
     * The alternate title is shown only when the app-open count is exactly 1 and the user has not
     * yet interacted with favorites. For example, a count of 2 always gives "Favoriler".
     */
    private void updateTitle() {
        int appOpenCount = CommonUtilities.getLocalAppStaticsAppOpenCount(mContext).intValue();
        String expectedTitle;
        if(appOpenCount == 1 && !ForYouDataStorage.getInstance().hasUerInteractedWithFavoriteItems())  {
            expectedTitle = "Sizin İçin Seçtiklerimiz";
        } else {
            expectedTitle = "Favoriler";
        }
        title.setText(expectedTitle);
    }

    /**
     * An empty list hides the card by zeroing its height and its top and bottom margins. Otherwise
     * the card wraps its content with 8 dp margins converted to pixels. If the params are not
     * margin params, nothing changes, but they are still set again.
     */
    private void updateVisibility(List<ForYouItemModel> favorites) {
        ViewGroup.LayoutParams lp = itemView.getLayoutParams();
        if (lp instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) lp;
            if (favorites.isEmpty()) {
                lp.height = 0;
                mlp.topMargin = 0;
                mlp.bottomMargin = 0;
            } else {
                lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                mlp.topMargin = AppLovinSdkUtils.dpToPx(itemView.getContext(), 8);
                mlp.bottomMargin = AppLovinSdkUtils.dpToPx(itemView.getContext(), 8);
            }
        }
        itemView.setLayoutParams(lp);
    }

    /**
     * The adapter calls this when a favorite is toggled; the broadcast also reaches this holder's
     * own messageReceived if the holder is registered on the bus.
     */
    private void onFavoriteToggled() {
        BusProvider.getInstance().post(new FavoritesUpdatedEvent());
    }

    /**
     * Called by the adapter's add-item action; it posts a BottomMenuSelectedEvent carrying index
     * 1.
     */
    private void onAddItemClicked() {
        BusProvider.getInstance().post(new BottomMenuSelectedEvent(1));
    }
}

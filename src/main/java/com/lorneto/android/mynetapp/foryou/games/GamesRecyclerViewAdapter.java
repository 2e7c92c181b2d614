/*
 * Shows a list of GameEntity items in one of two layouts, picked by each entity's itemViewType,
 * which getItemViewType passes straight to onCreateViewHolder. Each holder keeps the entity it
 * last bound and uses it when the row is tapped. A tap on a "web" game records the game as last
 * played. A game that needs an app update shows a dialog leading to Google Play. A "store" game
 * asks for confirmation first, and every other game opens GamesWebViewActivity directly. Holders
 * also recolor their title when a DarkModeChangedEvent arrives.
 */
package com.lorneto.android.mynetapp.foryou.games;

import android.app.AlertDialog;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.lorneto.android.mynetapp.GamesWebViewActivity;
import com.lorneto.android.mynetapp.R;
import com.lorneto.android.mynetapp.datastorage.ForYouDataStorage;
import com.lorneto.android.mynetapp.helpers.TrackingHelper;
import com.lorneto.android.mynetapp.httpconnections.entities.GameEntity;
import com.lorneto.android.mynetapp.otto.DarkModeChangedEvent;
import com.lorneto.android.mynetapp.push.CommonUtilities;
import com.lorneto.android.mynetapp.tools.Utils;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;

public class GamesRecyclerViewAdapter extends RecyclerView.Adapter<GamesRecyclerViewAdapter.GameItemViewHolder> {

    /**
     * Values of GameEntity.itemViewType. 0 uses the cover layout with download indicator and
     * dimming, and any other value uses the image-and-title layout.
     */
    public static final int VIEW_TYPE_GAME_CATEGORY = 0;
    public static final int VIEW_TYPE_FOR_YOU_GAME = 1;

    /**
     * May be null, in which case getItemCount reports 0 and no position is ever bound.
     */
    private List<GameEntity> list;

    public GamesRecyclerViewAdapter(List<GameEntity> list) {
        this.list = list;
    }

    /**
     * Keeps the given list reference and redraws every row.
     */
    public void setList(ArrayList<GameEntity> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public GameItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        // viewType is the entity's itemViewType, as returned by getItemViewType.
        if (viewType == VIEW_TYPE_GAME_CATEGORY) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_for_you_game_v2, parent, false);
        } else {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_for_you_game_2, parent, false);
        }
        return new GameItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull GameItemViewHolder holder, int position) {
        GameEntity item = list.get(position);
        holder.update(item);
    }

    @Override
    public int getItemCount() {
        if (list == null) return 0;
        return list.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The entity's own value is the view type, so mixed lists use both layouts.
        return list.get(position).itemViewType;
    }

    static class GameItemViewHolder extends RecyclerView.ViewHolder {
        ImageView headerImage;
        ImageView gameDownloadIndicator;
        TextView title;
        /**
         * Set on every bind; the click listener reads it at tap time, so a recycled holder acts on
         * its current game.
         */
        GameEntity gameEntity;

        public GameItemViewHolder(View itemView) {
            super(itemView);
            headerImage = itemView.findViewById(R.id.img_for_you_item);
            gameDownloadIndicator = itemView.findViewById(R.id.game_download_indicator);
            title = itemView.findViewById(R.id.txt_for_you_item_title);

            // Dark mode is read once when the holder is created; later switches arrive through
            // messageReceived.
            if (CommonUtilities.isDarkModeEnabled(itemView.getContext())) {
                if (title != null)
                    title.setTextColor(Color.WHITE);
            }

            itemView.setOnClickListener(v -> {
                // Matches "web" ignoring case here, while update compares "web" exactly.
                if (gameEntity.type.equalsIgnoreCase("web")) {
                    // Recorded before the update check, so a web game counts as last played even
                    // when the update dialog appears instead.
                    ForYouDataStorage.getInstance().addForYouLastPlayedGameIdToFront(gameEntity.id);
                }

                // The update requirement takes priority over the game type. Confirming opens this
                // app's own Play Store page.
                if (gameEntity.shouldUpdateApp) {
                    AlertDialog alertDialog = new AlertDialog.Builder(v.getContext()).setTitle("Güncelleme").setCancelable(true)
                            .setMessage(gameEntity.title + " oyununu oynayabilmek için Mynet'i güncellemeniz gerekiyor.")
                            .setPositiveButton("Tamam", (dialogInterface, i) -> {
                                Utils.openGooglePlay(v.getContext(), "com.lorneto.android.mynetapp");
                                dialogInterface.dismiss();
                            })
                            .setNegativeButton("Vazgeç", (dialog1, which) -> dialog1.dismiss()).create();

                    alertDialog.show();
                } else {
                    // Store games need a confirmation before GamesWebViewActivity opens.
                    if (gameEntity.type.equalsIgnoreCase("store")) {
                        AlertDialog alertDialog = new AlertDialog.Builder(v.getContext()).setTitle("Mynet").setCancelable(true)
                                .setMessage(gameEntity.title + " oyununu indirmek üzere Google Play Store'a yönlendirileceksiniz.")
                                .setPositiveButton("Tamam", (dialogInterface, i) -> {
                                    GamesWebViewActivity.presentActivity(v.getContext(), gameEntity, GamesWebViewActivity.PageType.GAMES_PAGE);
                                    dialogInterface.dismiss();
                                })
                                .setNegativeButton("Vazgeç", (dialog1, which) -> dialog1.dismiss()).create();

                        alertDialog.show();

                        // Logged when the dialog appears, whether or not the user confirms.
                        TrackingHelper.getInstance().logFirebaseEvent("oyun_anasayfa_uyaripopup", null);
                    } else {
                        GamesWebViewActivity.presentActivity(v.getContext(), gameEntity, GamesWebViewActivity.PageType.GAMES_PAGE);
                    }
                }
            });
        }

        private void update(GameEntity gameEntity) {
            this.gameEntity = gameEntity;
            // Cover layout: the indicator is hidden only for exact "web" games. Alpha is set in
            // both branches because recycled views keep their previous value.
            if (gameEntity.itemViewType == VIEW_TYPE_GAME_CATEGORY) {
                Glide.with(itemView.getContext()).load(gameEntity.imageCover).into(headerImage);

                if (TextUtils.equals(gameEntity.type, "web")) {
                    gameDownloadIndicator.setVisibility(View.GONE);
                } else {
                    gameDownloadIndicator.setVisibility(View.VISIBLE);
                }

                if (gameEntity.shouldUpdateApp) {
                    itemView.setAlpha(0.5f);
                } else {
                    itemView.setAlpha(1f);
                }
            } else {
                Glide.with(itemView.getContext()).load(gameEntity.image).into(headerImage);
                // title is null when the inflated layout lacks txt_for_you_item_title, hence the
                // guards.
                if (title != null) title.setText(gameEntity.title);
            }
        }

        @Subscribe
        public void messageReceived(DarkModeChangedEvent event) {
            // Unlike the constructor, this also restores black text when dark mode turns off.
            if (event.isDarkModeEnabled) {
                if (title != null)
                    title.setTextColor(Color.WHITE);
            } else {
                if (title != null)
                    title.setTextColor(Color.BLACK);
            }
        }

    }
}

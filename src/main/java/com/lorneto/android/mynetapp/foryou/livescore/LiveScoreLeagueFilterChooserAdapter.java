/*
 * Shows league choices as selectable cards in a RecyclerView, backed by a list of
 * LiveScoreMatchesEntity objects whose selection flags the adapter changes in place. The entry
 * with leagueId -1 is the all-leagues option, and the click logic treats index 0 as that entry.
 * Picking it clears every other selection, and picking any other league clears index 0. Selection
 * lives on the entities, so each notifyItemChanged rebinds a row and redraws its styling from that
 * state.
 */
package com.lorneto.android.mynetapp.foryou.livescore;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.material.card.MaterialCardView;
import com.lorneto.android.mynetapp.R;
import com.lorneto.android.mynetapp.httpconnections.entities.LiveScoreMatchesEntity;
import com.lorneto.android.mynetapp.push.CommonUtilities;
import com.lorneto.android.mynetapp.tools.DeviceUtils;

import java.util.ArrayList;

public class LiveScoreLeagueFilterChooserAdapter extends RecyclerView.Adapter<LiveScoreLeagueFilterChooserAdapter.LeagueViewHolder> {

    /**
     * Held by reference, so selection changes made on click show up in the caller's list.
     */
    private ArrayList<LiveScoreMatchesEntity> leagueEntity;

    public LiveScoreLeagueFilterChooserAdapter(ArrayList<LiveScoreMatchesEntity> list) {
        leagueEntity = list;
    }

    public LiveScoreLeagueFilterChooserAdapter() {
        leagueEntity = leagueEntity;
    }

    @NonNull
    @Override
    public LeagueViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new LeagueViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_live_score_selectable_team_big, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull LeagueViewHolder viewHolder, int position) {
        viewHolder.onBind(leagueEntity, position);
    }

    @Override
    public int getItemCount() {
        // A null list shows as an empty chooser instead of failing.
        if (leagueEntity == null)
            return 0;
        return leagueEntity.size();
    }

    static class LeagueViewHolder extends RecyclerView.ViewHolder {
        TextView teamTitle;
        ImageView teamLogo;
        MaterialCardView teamContainer;
        ImageView plusImageView;

        LeagueViewHolder(View view) {
            super(view);
            teamTitle = view.findViewById(R.id.txt_team_title);

            teamLogo = view.findViewById(R.id.img_team_logo);
            teamContainer = view.findViewById(R.id.mcv_team_container);

            plusImageView = view.findViewById(R.id.img_plus);

            // Dark mode colors are set once per holder at creation; since holders are reused, they
            // stay for every bind.
            if (CommonUtilities.isDarkModeEnabled(view.getContext())) {
                teamContainer.setCardBackgroundColor(Color.BLACK);
                teamTitle.setTextColor(Color.WHITE);
                plusImageView.setColorFilter(Color.WHITE);
                teamContainer.setStrokeColor(Color.WHITE);
            }
        }

        void onBind(ArrayList<LiveScoreMatchesEntity> leagueEntities, int position) {
            LiveScoreMatchesEntity entity = leagueEntities.get(position);

            // The all-leagues row uses a bundled icon, while every other row loads its remote
            // logo.
            if (entity.leagueId == -1)
                Glide.with(itemView.getContext()).load(R.drawable.ic_live_score_all_leagues).into(teamLogo);
            else
                Glide.with(itemView.getContext()).load(entity.leagueLogo).into(teamLogo);

            teamTitle.setText(entity.leagueName);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    entity.switchSelectedState();
                    // Rebinding this row re-runs onBind, which restyles it from the toggled flag.
                    getBindingAdapter().notifyItemChanged(position);

                    // If user selected all league, remove all other selections. Otherwise, remove
                    // all leagues selection from top list.
                    if (entity.leagueId == -1) {
                        // Starts at 1 to skip the all-leagues row at index 0; only rows that are
                        // selected are toggled off and refreshed.
                        for (int i = 1; i < leagueEntities.size(); i++)
                            if (leagueEntities.get(i).isSelected) {
                                leagueEntities.get(i).switchSelectedState();
                                getBindingAdapter().notifyItemChanged(i);
                            }
                    } else {
                        // Assigned rather than toggled, so index 0 ends up deselected whatever its
                        // state was.
                        leagueEntities.get(0).isSelected = false;
                        getBindingAdapter().notifyItemChanged(0);
                    }
                }
            });

            // Both branches set every property, because a reused holder may carry styling from
            // another row; selected means a 2dp stroke and a plus rotated 45° and shrunk to 0.8.
            if (entity.isSelected) {
                teamContainer.setStrokeWidth((int) DeviceUtils.dpToPx(2));
                plusImageView.setRotation(45);
                plusImageView.setScaleX(0.8f);
                plusImageView.setScaleY(0.8f);
            } else {
                teamContainer.setStrokeWidth(0);
                plusImageView.setRotation(0);
                plusImageView.setScaleX(1f);
                plusImageView.setScaleY(1f);
            }
        }
    }
}

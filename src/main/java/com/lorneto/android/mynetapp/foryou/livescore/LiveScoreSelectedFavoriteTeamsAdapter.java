/*
 * Shows the selected favorite teams as a row of card slots. A null entry is drawn as an empty
 * slot, and a team entry shows its logo, a 2dp border and a remove icon. Tapping a filled slot
 * asks the LiveScoreViewModel of the hosting LiveScoreActivity to remove that team; the list
 * itself changes here only through setList or the constructor.
 */
package com.lorneto.android.mynetapp.foryou.livescore;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.material.card.MaterialCardView;
import com.lorneto.android.mynetapp.R;
import com.lorneto.android.mynetapp.httpconnections.entities.LiveScoreLeaguesEntity;
import com.lorneto.android.mynetapp.push.CommonUtilities;
import com.lorneto.android.mynetapp.tools.DeviceUtils;

import java.util.ArrayList;

public class LiveScoreSelectedFavoriteTeamsAdapter extends RecyclerView.Adapter<LiveScoreSelectedFavoriteTeamsAdapter.TeamViewHolder> {

    /**
     * May be null until a list is given; getItemCount then reports zero, so nothing is bound.
     */
    private ArrayList<LiveScoreLeaguesEntity.Team> teams;

    public LiveScoreSelectedFavoriteTeamsAdapter() {
    }

    public LiveScoreSelectedFavoriteTeamsAdapter(ArrayList<LiveScoreLeaguesEntity.Team> teams) {
        this.teams = teams;
    }

    /**
     * Keeps the caller's list reference and redraws every slot.
     */
    public void setList(ArrayList<LiveScoreLeaguesEntity.Team> teams) {
        this.teams = teams;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public TeamViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new TeamViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_live_score_selected_favorite_team, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull TeamViewHolder holder, int position) {
        holder.onBind(teams, position);
    }

    @Override
    public int getItemCount() {
        if (teams == null)
            return 0;

        return teams.size();
    }

    static class TeamViewHolder extends RecyclerView.ViewHolder {
        MaterialCardView container;
        ImageView teamLogo, removeImageView, emptyView;

        TeamViewHolder(@NonNull View itemView) {
            super(itemView);
            container = itemView.findViewById(R.id.mcv_container);
            teamLogo = itemView.findViewById(R.id.img_team_logo);
            removeImageView = itemView.findViewById(R.id.img_remove_selected_favorite_team);
            emptyView = itemView.findViewById(R.id.img_empty_view);
        }

        void onBind(ArrayList<LiveScoreLeaguesEntity.Team> teams, int position){
            // Only in dark mode is the empty-slot image replaced with its dark variant.
            if (CommonUtilities.isDarkModeEnabled(itemView.getContext())) {
                emptyView.setImageDrawable(itemView.getResources().getDrawable(R.drawable.ic_live_score_dashed_empty_card_dark));
            }

            // Null entries stand for unfilled slots.
            if (teams.get(position) != null){
                emptyView.setVisibility(View.GONE);
                teamLogo.setVisibility(View.VISIBLE);
                removeImageView.setVisibility(View.VISIBLE);

                Glide.with(itemView.getContext()).load(teams.get(position).logo).into(teamLogo);
                container.setStrokeWidth((int) DeviceUtils.dpToPx(2));

                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The item's context must be a LiveScoreActivity, or the cast fails on
                        // tap. The team is read from the list at tap time, using the position
                        // captured when the slot was bound.
                        new ViewModelProvider(((LiveScoreActivity)itemView.getContext())).get(LiveScoreViewModel.class).removeTeamFromSelectedFavorites(teams.get(position));
                    }
                });
            }
            else{
                emptyView.setVisibility(View.VISIBLE);
                teamLogo.setVisibility(View.GONE);
                removeImageView.setVisibility(View.GONE);
                container.setStrokeWidth(0);
                // A recycled empty slot must not keep the remove action of a previous team.
                itemView.setOnClickListener(null);
            }
        }
    }
}

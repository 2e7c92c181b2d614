/*
 * Shows the teams of one league as small selectable cards, backed directly by that league's teams
 * list. Each tap flips the team's isSelected flag, redraws just that card, and adds the team to or
 * removes it from the pending favorites in the activity-scoped LiveScoreViewModel.
 */
package com.lorneto.android.mynetapp.foryou.livescore;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.material.card.MaterialCardView;
import com.lorneto.android.mynetapp.R;
import com.lorneto.android.mynetapp.httpconnections.entities.LiveScoreLeaguesEntity;
import com.lorneto.android.mynetapp.push.CommonUtilities;
import com.lorneto.android.mynetapp.tools.DeviceUtils;

public class LiveScoreTeamsAdapter extends RecyclerView.Adapter<LiveScoreTeamsAdapter.TeamViewHolder> {

    /**
     * May be null, in which case getItemCount reports no items; otherwise its teams list must be
     * non-null.
     */
    private LiveScoreLeaguesEntity leaguesEntity;

    public LiveScoreTeamsAdapter(LiveScoreLeaguesEntity leaguesEntity) {
        this.leaguesEntity = leaguesEntity;

    }

    @NonNull
    @Override
    public TeamViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new TeamViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_live_score_selectable_team_small, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull TeamViewHolder holder, int position) {
        holder.onBind(leaguesEntity, position);
    }

    @Override
    public int getItemCount() {
        if (leaguesEntity == null) {
            return 0;
        }
        return leaguesEntity.teams.size();
    }

    static class TeamViewHolder extends RecyclerView.ViewHolder {
        TextView teamTitle;
        ImageView teamLogo;
        MaterialCardView teamContainer;
        ImageView plusImageView;

        TeamViewHolder(@NonNull View itemView) {
            super(itemView);
            teamTitle = itemView.findViewById(R.id.txt_team_title);
            teamLogo = itemView.findViewById(R.id.img_team_logo);
            teamContainer = itemView.findViewById(R.id.mcv_team_container);
            plusImageView = itemView.findViewById(R.id.img_plus);
        }

        void onBind(LiveScoreLeaguesEntity entity, int position) {

            Glide.with(itemView.getContext()).load(entity.teams.get(position).logo).into(teamLogo);
            teamTitle.setText(entity.teams.get(position).name);
            // Dark mode styling is applied on every bind; unlike the filter adapter, the card
            // stroke color is not changed.
            if (CommonUtilities.isDarkModeEnabled(itemView.getContext())) {
                teamTitle.setTextColor(Color.WHITE);
                teamContainer.setCardBackgroundColor(Color.parseColor("#2C2C2E"));
                plusImageView.setColorFilter(Color.WHITE);
            }


            // The listener captures this bind's entity and position and is replaced each time the
            // holder is rebound.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    entity.teams.get(position).switchSelectedState();
                    // Only this card is redrawn, because a team's look depends on nothing but its
                    // own flag.
                    getBindingAdapter().notifyItemChanged(position);
                    // The flag has already been flipped above, so true here means the team was
                    // just selected.
                    if (entity.teams.get(position).isSelected) {
                        new ViewModelProvider((LiveScoreActivity) itemView.getContext()).get(LiveScoreViewModel.class).addTeamToBeSelectedFavorites(entity.teams.get(position));
                    } else {
                        new ViewModelProvider((LiveScoreActivity) itemView.getContext()).get(LiveScoreViewModel.class).removeTeamFromSelectedFavorites(entity.teams.get(position));
                    }
                }
            });
            // Both branches set every visual property, so a recycled holder never keeps another
            // team's selection look. A selected card gets a 2 dp stroke and a plus icon rotated 45
            // degrees and scaled to 0.8.
            if (entity.teams.get(position).isSelected) { //Check durumu, seçili gelmesi yapılıyor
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

/*
 * Displays a searchable list of teams as selectable cards and keeps the shared
 * LiveScoreViewModel's pending favorites in step with the user's taps. The list passed to the
 * constructor is the one displayed, and filterTeams modifies it in place. teamsCopy keeps the full
 * set so that an empty query can restore it. Tapping a card flips the team's isSelected flag, adds
 * the team to or removes it from the view model, and redraws every row.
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
import com.lorneto.android.mynetapp.tools.Utils;

import java.util.ArrayList;

public class LiveScoreTeamFilterAdapter extends RecyclerView.Adapter<LiveScoreTeamFilterAdapter.TeamViewHolder> {

    /**
     * This is the caller's own list object, so filtering clears and refills the caller's list as
     * well.
     */
    private ArrayList<LiveScoreLeaguesEntity.Team> teams;
    /**
     * Snapshot of all teams taken at construction; it holds the same Team objects, so selection
     * flags set while filtered stay on the teams.
     */
    private ArrayList<LiveScoreLeaguesEntity.Team> teamsCopy;

    public LiveScoreTeamFilterAdapter(ArrayList<LiveScoreLeaguesEntity.Team> teams) {
        this.teams = teams;
        teamsCopy = new ArrayList<>();
        teamsCopy.addAll(teams);
    }

    @NonNull
    @Override
    public TeamViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new TeamViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_live_score_selectable_team_big, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull TeamViewHolder holder, int position) {
        holder.onBind(teams, position);
    }

    @Override
    public int getItemCount() {
        if (teams == null) {
            return 0;
        }
        return teams.size();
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

            // Dark mode colors are set once per holder rather than on each bind, because they do
            // not depend on the bound team.
            if (CommonUtilities.isDarkModeEnabled(itemView.getContext())) {
                teamTitle.setTextColor(Color.WHITE);
                teamContainer.setCardBackgroundColor(Color.parseColor("#2C2C2E"));
                plusImageView.setColorFilter(Color.WHITE);
                teamContainer.setStrokeColor(Color.WHITE);
            }
        }

        /**
         * The click listener captures this list and position; after each tap and each filter,
         * notifyDataSetChanged rebinds the visible rows, which refreshes the captured positions.
         */
        void onBind(ArrayList<LiveScoreLeaguesEntity.Team> teams, int position) {
            Glide.with(itemView.getContext()).load(teams.get(position).logo).into(teamLogo);
            teamTitle.setText(teams.get(position).name);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The card style drawn below comes from this flag; the view model call only
                    // mirrors it into the pending favorites.
                    teams.get(position).switchSelectedState();
                    if (teams.get(position).isSelected) {
                        new ViewModelProvider((LiveScoreActivity) itemView.getContext()).get(LiveScoreViewModel.class).addTeamToBeSelectedFavorites(teams.get(position));
                    } else {
                        new ViewModelProvider((LiveScoreActivity) itemView.getContext()).get(LiveScoreViewModel.class).removeTeamFromSelectedFavorites(teams.get(position));
                    }
                    getBindingAdapter().notifyDataSetChanged();
                }
            });
            // Both branches set stroke, rotation and scale, because a recycled holder would
            // otherwise keep the previous team's look. A selected card gets a 2 dp stroke and a
            // plus icon rotated 45 degrees and scaled to 0.8.
            if (teams.get(position).isSelected) { //Check durumu, seçili gelmesi yapılıyor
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

    /**
     * Refills the displayed list from teamsCopy: every team for an empty query, otherwise each
     * team whose name contains the query after both are lowercased and passed through
     * Utils.replaceAllTurkishCharacters. Matching is a substring test, so "side" matches "Lakeside
     * Rovers" and "SIDE" matches it too. A null query would throw at isEmpty().
     */
    public void filterTeams(String query) {
        teams.clear();
        if (query.isEmpty()) {
            teams.addAll(teamsCopy);
        } else {
            for (LiveScoreLeaguesEntity.Team team : teamsCopy) {
                if (Utils.replaceAllTurkishCharacters(team.name.toLowerCase()).contains(Utils.replaceAllTurkishCharacters(query.toLowerCase()))) {
                    teams.add(team);
                }
            }
        }
        notifyDataSetChanged();
    }

}

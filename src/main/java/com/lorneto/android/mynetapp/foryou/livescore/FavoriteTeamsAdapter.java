/*
 * Lists favourite teams with logo and name, using a plus icon turned into an "×". Tapping a team
 * opens a confirmation dialog that cannot be cancelled by touching outside. On OK it asks the
 * LiveScoreViewModel held by the hosting LiveScoreActivity to remove that team from favourites.
 * Dark mode colours are applied once, when each holder is created.
 */
package com.lorneto.android.mynetapp.foryou.livescore;

import android.content.DialogInterface;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.material.card.MaterialCardView;
import com.lorneto.android.mynetapp.R;
import com.lorneto.android.mynetapp.httpconnections.entities.LiveScoreLeaguesEntity;
import com.lorneto.android.mynetapp.push.CommonUtilities;

import java.util.ArrayList;

class FavoriteTeamsAdapter extends RecyclerView.Adapter<FavoriteTeamsAdapter.FavoriteTeamViewHolder> {
    /**
     * Held by reference; null yields zero rows.
     */
    private ArrayList<LiveScoreLeaguesEntity.Team> teams;

    public FavoriteTeamsAdapter(ArrayList<LiveScoreLeaguesEntity.Team> teams) {
        this.teams = teams;
    }

    @NonNull
    @Override
    public FavoriteTeamViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new FavoriteTeamViewHolder(
                LayoutInflater.from(parent.getContext()).inflate(R.layout.item_live_score_selectable_team_big, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull FavoriteTeamViewHolder holder, int position) {
        // The holder receives the whole list and picks its own item, which onBind needs.
        holder.onBind(teams, position);
    }

    @Override
    public int getItemCount() {
        if (teams == null) return 0;
        return teams.size();
    }

    static class FavoriteTeamViewHolder extends RecyclerView.ViewHolder {
        TextView teamTitle;
        ImageView teamLogo;
        MaterialCardView teamContainer;
        ImageView plusImageView;

        FavoriteTeamViewHolder(@NonNull View itemView) {
            super(itemView);
            teamTitle = itemView.findViewById(R.id.txt_team_title);
            teamLogo = itemView.findViewById(R.id.img_team_logo);
            teamContainer = itemView.findViewById(R.id.mcv_team_container);
            plusImageView = itemView.findViewById(R.id.img_plus);

            // Dark colours are set only here and never reset, so a holder keeps the theme it was
            // created under.
            if (CommonUtilities.isDarkModeEnabled(itemView.getContext())) {
                teamContainer.setCardBackgroundColor(Color.BLACK);
                teamTitle.setTextColor(Color.WHITE);
                plusImageView.setColorFilter(Color.WHITE);
                teamContainer.setStrokeColor(Color.WHITE);
            }
        }

        void onBind(ArrayList<LiveScoreLeaguesEntity.Team> teams, int position) {
            LiveScoreLeaguesEntity.Team entity = teams.get(position);

            Glide.with(itemView.getContext()).load(entity.logo).into(teamLogo);
            teamTitle.setText(entity.name);

            // The listener is replaced on each bind and captures this bind's entity and position.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(view.getContext());
                    builder.setTitle("Canlı Skor");
                    // The dialog closes only through its two buttons.
                    builder.setCancelable(false);
                    builder.setMessage(entity.name + " favorilerden çıkartılacak. Emin misiniz?");
                    builder.setPositiveButton("Tamam", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            // The item context must be a LiveScoreActivity, or the cast throws.
                            // Scoping to the activity returns the same view model instance the
                            // activity uses, so the removal reaches its state.
                            new ViewModelProvider((LiveScoreActivity) itemView.getContext()).get(LiveScoreViewModel.class).removeTeamFromFavorites(entity);
                            dialogInterface.dismiss();
                        }
                    });
                    builder.setNegativeButton("Vazgeç", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            dialogInterface.dismiss();
                        }
                    });

                    builder.create().show();

                    // Runs as soon as the dialog shows, before any answer, and rebinds the row at
                    // the captured position.
                    FavoriteTeamViewHolder.this.getBindingAdapter().notifyItemChanged(position);
                }
            });

            // A 45° turn makes the plus read as "×", shrunk to 0.8. It is set on every bind, so
            // recycled views always show it.
            plusImageView.setRotation(45);
            plusImageView.setScaleX(0.8f);
            plusImageView.setScaleY(0.8f);

        }
    }
}

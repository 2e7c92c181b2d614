/*
 * Binds a league header row in the live score list and chooses one of two layouts from the model's
 * isFavorites flag. Favorites rows get fixed favorite texts and icons and no click action. Other
 * rows show the league's name and a logo loaded with Glide, and a tap opens the league's web URL
 * in NewsActivity only when that URL is not empty.
 */
package com.lorneto.android.mynetapp.modules.holders;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.lorneto.android.mynetapp.NewsActivity;
import com.lorneto.android.mynetapp.R;
import com.lorneto.android.mynetapp.modules.BaseModel;
import com.lorneto.android.mynetapp.modules.models.LiveScoreLeagueHeaderModel;

import java.util.ArrayList;

public class LiveScoreLeagueHeaderViewHolder extends GenericViewHolder {

    ImageView leagueIcon;
    TextView leagueName;

    ImageView favTeamsIcon;
    TextView favTeamsTitle;

    TextView showLeagueDetailTextView;

    public LiveScoreLeagueHeaderViewHolder(@NonNull View itemView) {
        super(itemView);

        leagueIcon = itemView.findViewById(R.id.img_league_icon);
        leagueName = itemView.findViewById(R.id.txt_league_name);

        favTeamsIcon = itemView.findViewById(R.id.img_fav_icon);
        favTeamsTitle = itemView.findViewById(R.id.txt_fav_teams);

        showLeagueDetailTextView = itemView.findViewById(R.id.txt_show_detail_of_league);
    }

    @Override
    public void setDataOnView(ArrayList<BaseModel> list, int position) {
        final LiveScoreLeagueHeaderModel leagueHeaderModel = (LiveScoreLeagueHeaderModel) list.get(position);

        // Holders are reused for other rows, so each branch sets the visibility of the detail
        // label and the click listener itself. Otherwise a recycled row could keep another
        // league's label or listener.
        if (leagueHeaderModel.isFavorites) {
            favTeamsIcon.setVisibility(View.VISIBLE);
            favTeamsTitle.setVisibility(View.VISIBLE);
            showLeagueDetailTextView.setVisibility(View.GONE);
            // The listener is cleared so that a favorites row reused from a league row with a URL
            // does not still open that league's page.
            itemView.setOnClickListener(null);
            favTeamsTitle.setText("Favori Maçlar");
            favTeamsIcon.setImageResource(R.drawable.ic_live_score_favorite_match_active);

            leagueName.setText("Favori Takımlar");
            leagueIcon.setImageResource(R.drawable.ic_live_score_favorite_team_active);
        } else {
            favTeamsIcon.setVisibility(View.GONE);
            favTeamsTitle.setVisibility(View.GONE);

            leagueName.setText(leagueHeaderModel.league.leagueName);
            Glide.with(itemView.getContext()).load(leagueHeaderModel.league.leagueLogo).into(leagueIcon);

            // Ligin detay sayfası varsa yönlendirilmesini sağlıyoruz.
            if (!TextUtils.isEmpty(leagueHeaderModel.league.leagueWebUrl)) {
                showLeagueDetailTextView.setVisibility(View.VISIBLE);
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The click reads the final leagueHeaderModel captured at bind time, so it
                        // opens the URL of the league shown when the row was last bound.
                        NewsActivity.presentActivity(itemView.getContext(), leagueHeaderModel.league.leagueWebUrl);
                    }
                });
            } else {
                // TextUtils.isEmpty is true for both a null and an empty URL, so leagues without a
                // detail page get no label and no click action.
                itemView.setOnClickListener(null);
                showLeagueDetailTextView.setVisibility(View.GONE);
            }
        }

    }

}

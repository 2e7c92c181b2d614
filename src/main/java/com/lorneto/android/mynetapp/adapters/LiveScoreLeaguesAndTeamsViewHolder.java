/*
 * Binds one league row in a collapsible live-score list: a header with logo and title, and a
 * two-row horizontal grid of the league's teams. Tapping the header flips the model's collapsed
 * flag and asks the binding adapter to rebind this position. That rebind reruns setDataOnView,
 * which shows or hides the teams container and rotates the arrow from the model's state. The
 * collapsed state therefore lives in the model rather than the view.
 */
package com.lorneto.android.mynetapp.adapters;

import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.lorneto.android.mynetapp.R;
import com.lorneto.android.mynetapp.foryou.livescore.LiveScoreTeamsAdapter;
import com.lorneto.android.mynetapp.modules.BaseModel;
import com.lorneto.android.mynetapp.modules.holders.GenericViewHolder;
import com.lorneto.android.mynetapp.modules.models.LiveScoreLeagueAndTeamsModel;
import com.lorneto.android.mynetapp.push.CommonUtilities;

import java.util.ArrayList;

/**
 * The type Live score leagues and teams view holder.
 */
public class LiveScoreLeaguesAndTeamsViewHolder extends GenericViewHolder {
    FrameLayout mainContainer;
    ConstraintLayout headerContainer;
    RecyclerView recyclerView;
    ImageView leagueLogo;
    TextView leagueTitle;

    /**
     * Instantiates a new Live score leagues and teams view holder.
     *
     * @param view the view
     */
    public LiveScoreLeaguesAndTeamsViewHolder(@NonNull View view) {
        super(view);

        recyclerView = (RecyclerView) view.findViewById(R.id.rcy_league_teams);
        leagueTitle = (TextView) view.findViewById(R.id.txt_league_title);
        leagueLogo = (ImageView) view.findViewById(R.id.img_league_icon);
        headerContainer = (ConstraintLayout) view.findViewById(R.id.cl_league_header_container);
        mainContainer = (FrameLayout) view.findViewById(R.id.main_container);

        // A horizontal grid with span count 2 lays the teams out in two rows that scroll sideways.
        recyclerView.setLayoutManager(new GridLayoutManager(itemView.getContext(), 2, RecyclerView.HORIZONTAL, false));
        // The decoration is added once here in the constructor, not in setDataOnView, so rebinding
        // does not stack extra spacing.
        recyclerView.addItemDecoration(new EqualSpacingItemDecoration(8, 8, 8, 8, 2));
    }

    @Override
    public void setDataOnView(ArrayList<BaseModel> itemList, int position) {
        // The item at this position must be a LiveScoreLeagueAndTeamsModel, or the cast throws.
        LiveScoreLeagueAndTeamsModel model = (LiveScoreLeagueAndTeamsModel) itemList.get(position);

        // Colors are changed only when dark mode is on; the else path leaves the layout's own
        // colors as they are.
        if(CommonUtilities.isDarkModeEnabled(itemView.getContext())){
            headerContainer.setBackgroundColor(Color.BLACK);
            mainContainer.setBackgroundColor(Color.BLACK);

            leagueTitle.setTextColor(Color.WHITE);
            ImageView arrowView = itemView.findViewById(R.id.img_expand_collapse_button);
            arrowView.setColorFilter(Color.WHITE);
        }

        Glide.with(itemView.getContext()).load(model.leagueEntity.logo).into(leagueLogo);
        leagueTitle.setText(model.leagueEntity.name);

        // Each bind installs a new teams adapter built from this league, replacing whatever the
        // reused row showed.
        recyclerView.setAdapter(new LiveScoreTeamsAdapter(model.leagueEntity));

        // The toggle only changes the model; notifyItemChanged triggers the rebind that applies
        // the new visibility and rotation below.
        headerContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                model.switchCollapsedState();
                getBindingAdapter().notifyItemChanged(position);
            }
        });

        // Collapsed hides the teams and leaves the arrow at 0 degrees; expanded shows them and
        // turns the arrow to 270 degrees.
        if(model.isCollapsed()){
            itemView.findViewById(R.id.fl_league_teams_container).setVisibility(View.GONE);
            itemView.findViewById(R.id.img_expand_collapse_button).setRotation(0);
        } else {
            itemView.findViewById(R.id.fl_league_teams_container).setVisibility(View.VISIBLE);
            itemView.findViewById(R.id.img_expand_collapse_button).setRotation(270);
        }
    }
}

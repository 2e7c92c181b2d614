/*
 * Shows one games category in a list row. setDataOnView reads the ForYouGameCategoryModel at the
 * given position, gives its games to a new GamesRecyclerViewAdapter on the nested RecyclerView and
 * writes the category name into the title. The title color follows dark mode: the constructor sets
 * it at creation, and DarkModeChangedEvent updates it later.
 */
package com.lorneto.android.mynetapp.modules.holders;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorneto.android.mynetapp.R;
import com.lorneto.android.mynetapp.foryou.games.GamesRecyclerViewAdapter;
import com.lorneto.android.mynetapp.modules.BaseModel;
import com.lorneto.android.mynetapp.modules.models.ForYouGameCategoryModel;
import com.lorneto.android.mynetapp.otto.DarkModeChangedEvent;
import com.lorneto.android.mynetapp.push.CommonUtilities;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;

public class ForYouGamesHolder  extends GenericViewHolder{
    RecyclerView recyclerView;
    TextView categoryTitle;


    public ForYouGamesHolder(View itemView) {
        super(itemView);

        // These views are found directly with findViewById, so a missing id gives null and fails
        // only at first use.
        categoryTitle = itemView.findViewById(R.id.for_you_games_category_title);
        recyclerView = itemView.findViewById(R.id.game_category_recyclerview);

        boolean isDarkModeActive = CommonUtilities.isDarkModeEnabled(itemView.getContext());

        // Only dark mode is handled here; otherwise the title keeps the layout's own color.
        if(isDarkModeActive){
            categoryTitle.setTextColor(Color.WHITE);
        }
    }

    @Subscribe
    public void messageReceived(DarkModeChangedEvent event){
        // White in dark mode, black otherwise, so a switch back to light mode sets black even if
        // the layout used another color.
        if(event.isDarkModeEnabled){
            categoryTitle.setTextColor(Color.WHITE);
        }else{
            categoryTitle.setTextColor(Color.BLACK);
        }
    }

    @Override
    public void setDataOnView(ArrayList<BaseModel> models, int position) {
        // A new adapter is built on every bind. The cast throws ClassCastException if the model at
        // this position is another type.
        GamesRecyclerViewAdapter gamesAdapter = new GamesRecyclerViewAdapter(((ForYouGameCategoryModel)models.get(position)).getGames());
        recyclerView.setAdapter(gamesAdapter);
        // setHasFixedSize tells RecyclerView that adapter changes do not alter its own size, which
        // lets it skip relayouts of the parent.
        recyclerView.setHasFixedSize(true);

        categoryTitle.setText(((ForYouGameCategoryModel)models.get(position)).getCategoryInfo().getName());
    }
}

/*
 * Lists the saved favorite teams from the activity-scoped LiveScoreViewModel and offers a button
 * to add more. Each non-null favorites emission installs a fresh FavoriteTeamsAdapter. The add
 * button navigates to the team chooser with "from" set to "favorites", so a save there pops back
 * to this screen instead of going on to the main live score screen.
 */
package com.lorneto.android.mynetapp.foryou.livescore;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.lorneto.android.mynetapp.R;
import com.lorneto.android.mynetapp.helpers.AppUIHelper;
import com.lorneto.android.mynetapp.httpconnections.entities.LiveScoreLeaguesEntity;
import com.lorneto.android.mynetapp.push.CommonUtilities;

import java.util.ArrayList;

public class LiveScoreFavoriteTeamsFragment extends Fragment {
    /**
     * Public, and shared with the activity's other live score fragments because it comes from an
     * activity-scoped provider.
     */
    public LiveScoreViewModel viewModel;
    RecyclerView recyclerView;
    MaterialButton addNewTeamButton;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_live_score_favorite_teams, container, false);
        recyclerView = root.findViewById(R.id.rcy_favorite_teams);
        addNewTeamButton = root.findViewById(R.id.mbtn_add_new_team);
        // The provider is keyed on the activity, so this fragment sees the same favorites the
        // chooser saves.
        viewModel = new ViewModelProvider(getActivity()).get(LiveScoreViewModel.class);
        recyclerView.setLayoutManager(new LinearLayoutManager(root.getContext()));

        // Dark mode recolors only the container background, the header card and the league name
        // text.
        if(CommonUtilities.isDarkModeEnabled(getContext())){
            root.findViewById(R.id.main_container).setBackgroundColor(AppUIHelper.getCollectionViewDefaultBackgroundColor(getContext()));
            ((MaterialCardView) root.findViewById(R.id.mcv_favorite_teams_header)).setCardBackgroundColor(Color.BLACK);
            ((TextView)root.findViewById(R.id.txt_league_name)).setTextColor(Color.WHITE);
        }

        viewModel.favoriteTeamsMutableLiveData.observe(getViewLifecycleOwner(), new Observer<ArrayList<LiveScoreLeaguesEntity.Team>>() {
            @Override
            public void onChanged(ArrayList<LiveScoreLeaguesEntity.Team> teams) {
                // A new adapter is made for each non-null emission, so an empty list clears the
                // screen. A null list leaves the previous adapter on screen.
                if(teams != null){
                    FavoriteTeamsAdapter adapter = new FavoriteTeamsAdapter(teams);
                    recyclerView.setAdapter(adapter);
                }
            }
        });

        addNewTeamButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                // LiveScoreChooseTeamFragment compares this value, ignoring case, to decide
                // whether saving pops back here.
                bundle.putString("from", "favorites");
                NavHostFragment.findNavController(LiveScoreFavoriteTeamsFragment.this).navigate(R.id.action_liveScoreFavoriteTeamsFragment_to_liveScoreChooseTeamFragment, bundle);
            }
        });
        return root;
    }
}

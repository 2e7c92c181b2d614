/*
 * Shows a splash while the activity-scoped LiveScoreViewModel loads leagues and the notification
 * list, then picks the next screen. Favorites are requested only after a non-empty leagues list
 * arrives. The favorite teams result decides the route: no favorites leads to the welcome screen,
 * and any favorites lead to the main screen.
 */
package com.lorneto.android.mynetapp.foryou.livescore;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.fragment.NavHostFragment;

import com.lorneto.android.mynetapp.R;
import com.lorneto.android.mynetapp.httpconnections.entities.LiveScoreLeaguesEntity;

import java.util.ArrayList;

public class LiveScoreSplashFragment extends Fragment {

    LiveScoreViewModel viewModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_live_score_splash, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The view model is scoped to the activity, so the leagues, notification list and
        // favorites fetched here are the same data the other live score fragments read later.
        viewModel = new ViewModelProvider(getActivity()).get(LiveScoreViewModel.class);
        viewModel.fetchLeagues();
        viewModel.fetchNotificationList();

        viewModel.leaguesAndTeamMutableLiveData.observe(getViewLifecycleOwner(), new Observer<ArrayList<LiveScoreLeaguesEntity>>() {
            @Override
            public void onChanged(ArrayList<LiveScoreLeaguesEntity> entity) {
                // An empty leagues list does not trigger the favorites request, so navigation
                // waits until a non-empty list is observed.
                if (!entity.isEmpty()) {
                    viewModel.fetchFavorites();
                }
            }
        });

        viewModel.favoriteTeamsMutableLiveData.observe(getViewLifecycleOwner(), new Observer<ArrayList<LiveScoreLeaguesEntity.Team>>() {
            @Override
            public void onChanged(ArrayList<LiveScoreLeaguesEntity.Team> favoriteTeams) {

                // A non-empty list whose first element is null is ignored, so no navigation
                // happens for that value and a later emission decides the route.
                if (favoriteTeams != null) {
                    if (!favoriteTeams.isEmpty() && favoriteTeams.get(0) == null) {
                        return;
                    }
                }

                // Null and empty are treated alike: both mean the user has no favorite team yet.
                if (favoriteTeams == null || favoriteTeams.isEmpty()) { //favori takımı olmayan kullanıcı

                    NavHostFragment.findNavController(LiveScoreSplashFragment.this).navigate(R.id.action_liveScoreSplashFragment_to_liveScoreWelcomeFragment);
                } else { // favori takımı olan kullanıcı

                    NavHostFragment.findNavController(LiveScoreSplashFragment.this).navigate(R.id.action_liveScoreSplashFragment_to_liveScoreMainFragment);
                }
            }
        });
    }
}

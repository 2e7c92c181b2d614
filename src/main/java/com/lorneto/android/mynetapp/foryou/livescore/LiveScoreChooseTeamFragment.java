/*
 * Lets the user choose favorite teams from a list of leagues, with the current choices shown in a
 * horizontal strip. Both lists read from the activity-scoped LiveScoreViewModel, so the selection
 * is shared with the other live score fragments. The selection observer merges the saved favorites
 * into the pending selection once. The leagues observer builds the league rows once and marks
 * saved favorites as selected. The continue button saves the pending selection and navigates away
 * on the next favorites emission.
 */
package com.lorneto.android.mynetapp.foryou.livescore;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.lorneto.android.mynetapp.R;
import com.lorneto.android.mynetapp.adapters.EqualSpacingItemDecoration;
import com.lorneto.android.mynetapp.adapters.ModulesRVA;
import com.lorneto.android.mynetapp.helpers.AppUIHelper;
import com.lorneto.android.mynetapp.httpconnections.entities.LiveScoreLeaguesEntity;
import com.lorneto.android.mynetapp.modules.BaseModel;
import com.lorneto.android.mynetapp.modules.models.LiveScoreLeagueAndTeamsModel;
import com.lorneto.android.mynetapp.modules.models.LiveScoreTitleModel;
import com.lorneto.android.mynetapp.push.CommonUtilities;
import com.lorneto.android.mynetapp.tools.DeviceUtils;

import java.util.ArrayList;

public class LiveScoreChooseTeamFragment extends Fragment {
    LiveScoreViewModel viewModel;
    RecyclerView leaguesAndTeamsRecyclerView;
    RecyclerView currentFavoritesRecyclerView;
    MaterialButton continueButton;
    ModulesRVA leaguesAndTeamsAdapter;
    LiveScoreSelectedFavoriteTeamsAdapter selectedFavoriteTeamsAdapter;
    /**
     * Becomes true after the saved favorites are merged into the selection and stays true for this
     * fragment instance, so a recreated view does not merge them again.
     */
    boolean favoritesAddedToFront = false;
    /**
     * Navigation source taken from the arguments, empty when there are none.
     * LiveScoreFavoriteTeamsFragment passes "favorites", which makes a save pop back instead of
     * moving on to the main screen.
     */
    String from = "";

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_live_score_choose_team, container, false);
        // Scoped to the activity, not the fragment, so every live score fragment in it shares the
        // same LiveData.
        viewModel = new ViewModelProvider(getActivity()).get(LiveScoreViewModel.class);

        if(getArguments() != null){
            from = getArguments().getString("from", "");
        }

        leaguesAndTeamsRecyclerView = root.findViewById(R.id.rcy_leagues_and_teams);
        currentFavoritesRecyclerView = root.findViewById(R.id.rcy_favorite_teams);
        continueButton = root.findViewById(R.id.btn_continue);

        if (CommonUtilities.isDarkModeEnabled(getContext())) {
            root.findViewById(R.id.crd_bottom_favorites).setBackgroundColor(AppUIHelper.getCollectionViewDefaultBackgroundColor(getContext()));
            root.findViewById(R.id.main_container).setBackgroundColor(AppUIHelper.getCollectionViewDefaultBackgroundColor(getContext()));
            ((TextView) root.findViewById(R.id.txt_search_title)).setTextColor(Color.WHITE);
            ((TextView) root.findViewById(R.id.txt_favorite_teams)).setTextColor(Color.WHITE);
            ((ImageView) root.findViewById(R.id.img_search_title)).setColorFilter(Color.WHITE);
            leaguesAndTeamsRecyclerView.setBackgroundColor(AppUIHelper.getCollectionViewDefaultBackgroundColor(getContext()));
        }

        leaguesAndTeamsAdapter = new ModulesRVA();
        leaguesAndTeamsRecyclerView.setLayoutManager(new LinearLayoutManager(root.getContext()));

        selectedFavoriteTeamsAdapter = new LiveScoreSelectedFavoriteTeamsAdapter();
        currentFavoritesRecyclerView.setLayoutManager(new LinearLayoutManager(root.getContext(), LinearLayoutManager.HORIZONTAL, false));
        currentFavoritesRecyclerView.addItemDecoration(new EqualSpacingItemDecoration(0, (int) (DeviceUtils.dpToPx(8.0f)), 0, 0, 0));
        currentFavoritesRecyclerView.setAdapter(selectedFavoriteTeamsAdapter);

        viewModel.selectedTeamsToBeFavoriteMutableLiveData.observe(getViewLifecycleOwner(), new Observer<ArrayList<LiveScoreLeaguesEntity.Team>>() {
            @Override
            public void onChanged(ArrayList<LiveScoreLeaguesEntity.Team> teams) {
                // Runs the merge only on the first emission that finds a non-empty favorites list.
                // Each saved favorite whose id is not already in the selection is added, matching
                // on id and skipping null entries. For example, favorites with ids 3 and 7 and a
                // selection holding 7 adds only team 3.
                if(!favoritesAddedToFront && viewModel.favoriteTeamsMutableLiveData.getValue() != null && !viewModel.favoriteTeamsMutableLiveData.getValue().isEmpty()){
                    for(LiveScoreLeaguesEntity.Team t : viewModel.favoriteTeamsMutableLiveData.getValue()){
                        boolean contains = false;
                        for (LiveScoreLeaguesEntity.Team temp: teams){
                            if(temp != null && t.id == temp.id){
                                contains = true;
                            }
                        }
                        if(!contains){
                            viewModel.addTeamToBeSelectedFavorites(t);
                        }
                    }
                    favoritesAddedToFront = true;
                }
                // The strip always shows the list received in this emission.
                selectedFavoriteTeamsAdapter.setList(teams);
            }
        });

        viewModel.leaguesAndTeamMutableLiveData.observe(getViewLifecycleOwner(), new Observer<ArrayList<LiveScoreLeaguesEntity>>() {
            @Override
            public void onChanged(ArrayList<LiveScoreLeaguesEntity> leaguesEntities) {
                // Null or empty league lists are ignored and leave the rows as they are.
                if(leaguesEntities != null && !leaguesEntities.isEmpty()){
                    // Rows are built only while the adapter is empty; later emissions keep that
                    // list and only ask the adapter to redraw it.
                    if(leaguesAndTeamsAdapter.getItemCount() == 0){
                        ArrayList<BaseModel> list = new ArrayList<>();
                        // The list starts with a single "Ligler" title row, followed by one row
                        // per league.
                        list.add(new LiveScoreTitleModel("Ligler"));
                        for(LiveScoreLeaguesEntity entity : leaguesEntities){
                            for(LiveScoreLeaguesEntity.Team t : entity.teams){
                                boolean favorite = false;
                                // Marks a team selected when its id matches a saved favorite;
                                // teams that do not match keep their current flag. For example,
                                // favorites {5} and a league with teams 5 and 9 sets isSelected on
                                // team 5 only.
                                for(LiveScoreLeaguesEntity.Team tt : viewModel.favoriteTeamsMutableLiveData.getValue()){
                                    if(tt.id == t.id){
                                        favorite = true;
                                    }
                                }
                                if(favorite){
                                    t.isSelected = true;
                                }
                            }
                            list.add(new LiveScoreLeagueAndTeamsModel(entity));
                        }
                        leaguesAndTeamsAdapter.setList(list);
                        // The adapter is attached only after its list is filled.
                        leaguesAndTeamsRecyclerView.setAdapter(leaguesAndTeamsAdapter);
                    }
                    else
                    {
                        leaguesAndTeamsAdapter.notifyDataSetChanged();
                    }
                }
            }
        });

       root.findViewById(R.id.img_search_title).setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View view) {
               // Opens the team filter bottom sheet on the activity's fragment manager.
               TeamFilterChooserBottomSheet bottomSheet = new TeamFilterChooserBottomSheet();
               bottomSheet.show(getActivity().getSupportFragmentManager(), null);
            }
       });

       continueButton.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View view) {
               // The observer is registered before the selection is saved. The confirmation toast
               // appears only when the first entry is non-null. It then pops back to the favorites
               // list when opened from there, and otherwise moves on to the main live score
               // screen. The value delivered while registering is the old one and is ignored.
               viewModel.favoriteTeamsMutableLiveData.removeObservers(getViewLifecycleOwner());
               // A one-element array lets the anonymous observer read a flag that is changed after
               // the observer is created.
               final boolean[] saving = {false};
               viewModel.favoriteTeamsMutableLiveData.observe(getViewLifecycleOwner(), new Observer<ArrayList<LiveScoreLeaguesEntity.Team>>() {
                   @Override
                   public void onChanged(ArrayList<LiveScoreLeaguesEntity.Team> teams) {
                       if(!saving[0]){
                           return;
                       }
                       // The observer removes itself on its first acting emission, so later
                       // updates to favorites do not show the toast or navigate again.
                       viewModel.favoriteTeamsMutableLiveData.removeObserver(this);
                       // An empty list, or one whose first entry is null, saves without the toast
                       // but still navigates.
                       if(teams.size()> 0 && teams.get(0) != null){
                           Toast.makeText(getContext(), "Favori takım seçimleriniz kaydedilmiştir", Toast.LENGTH_LONG).show();
                       }
                       if(from.equalsIgnoreCase("favorites")){
                           NavHostFragment.findNavController(LiveScoreChooseTeamFragment.this).popBackStack();
                       }
                       else {
                           NavHostFragment.findNavController(LiveScoreChooseTeamFragment.this).navigate(R.id.action_liveScoreChooseTeamFragment_to_liveScoreMainFragment);
                       }
                   }
               });
               saving[0] = true;
               viewModel.addSelectedTeamsToFavorites();
           }
       });

        return root;
    }
}

/*
 * Presents a bottom-sheet dialog for choosing favorite teams: a horizontal strip of the teams
 * already chosen, above a searchable vertical list of every team from all leagues. onCreateDialog
 * inflates the layout and gets the LiveScoreViewModel from the host LiveScoreActivity. It observes
 * the view model's chosen-teams list to refresh the strip, and passes typed text to the team list
 * adapter's filter. The first time favorites are present, the observer merges them into the chosen
 * list once, guarded by favoritesAddedToFront. The view model's leagues list must already hold a
 * value before the dialog is built.
 */
package com.lorneto.android.mynetapp.foryou.livescore;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.lorneto.android.mynetapp.R;
import com.lorneto.android.mynetapp.adapters.EqualSpacingItemDecoration;
import com.lorneto.android.mynetapp.helpers.AppUIHelper;
import com.lorneto.android.mynetapp.httpconnections.entities.LiveScoreLeaguesEntity;
import com.lorneto.android.mynetapp.push.CommonUtilities;
import com.lorneto.android.mynetapp.tools.DeviceUtils;

import java.util.ArrayList;

public class TeamFilterChooserBottomSheet extends BottomSheetDialogFragment {
    private BottomSheetBehavior mBehavior;
    private LiveScoreLeagueFilterChooserAdapter adapter;
    RecyclerView recyclerView;
    RecyclerView currentFavoritesRecyclerView;
    EditText teamFilterEdittext;

    public static TeamFilterChooserBottomSheet newInstance() {
        Bundle args = new Bundle();
        TeamFilterChooserBottomSheet fragment = new TeamFilterChooserBottomSheet();
        fragment.setArguments(args);
        return fragment;
    }
    LiveScoreViewModel viewModel;

    LiveScoreSelectedFavoriteTeamsAdapter selectedFavoriteTeamsAdapter;

    LiveScoreTeamFilterAdapter liveScoreTeamFilterAdapter;

    /**
     * Becomes true after the first merge of existing favorites, so that merge runs at most once
     * for each instance of this sheet.
     */
    boolean favoritesAddedToFront = false;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        adapter = new LiveScoreLeagueFilterChooserAdapter();

    }

    @Override
    public int getTheme() {
        return R.style.SheetDialog;
    }


    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {

        BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);

        View view = View.inflate(getContext(), R.layout.layout_team_chooser_bottom_sheet_fragment, null);

        currentFavoritesRecyclerView = view.findViewById(R.id.rcy_favorite_teams);
        teamFilterEdittext = view.findViewById(R.id.et_team_filter);
        // The context is cast to LiveScoreActivity, so the sheet must be shown from that activity,
        // and it shares that activity's view model with the other live-score fragments.
        viewModel = new ViewModelProvider(((LiveScoreActivity)view.getContext())).get(LiveScoreViewModel.class);

        // In dark mode the container background, title color and close icon are swapped for dark
        // variants; otherwise the layout's own styling stays.
        if (CommonUtilities.isDarkModeEnabled(view.getContext())) {
            view.findViewById(R.id.container).setBackgroundColor(AppUIHelper.getCollectionViewDefaultBackgroundColor(view.getContext()));
            ((TextView)view.findViewById(R.id.txt_bottom_sheet_title)).setTextColor(Color.WHITE);
            ((ImageView)view.findViewById(R.id.img_live_score_bottom_sheet_close)).setImageDrawable(getResources().getDrawable(R.drawable.ic_live_league_bottom_sheet_close_dark));

        }
        selectedFavoriteTeamsAdapter = new LiveScoreSelectedFavoriteTeamsAdapter();
        currentFavoritesRecyclerView.setLayoutManager(new LinearLayoutManager(view.getContext(), RecyclerView.HORIZONTAL, false));
        currentFavoritesRecyclerView.addItemDecoration(new EqualSpacingItemDecoration(0,
                (int) DeviceUtils.dpToPx(8f), 0, 0, 0));

        currentFavoritesRecyclerView.setAdapter(selectedFavoriteTeamsAdapter);

        // Observed with the sheet as lifecycle owner, so updates stop once the sheet is destroyed.
        viewModel.selectedTeamsToBeFavoriteMutableLiveData.observe(TeamFilterChooserBottomSheet.this, new Observer<ArrayList<LiveScoreLeaguesEntity.Team>>() {
            @Override
            public void onChanged(ArrayList<LiveScoreLeaguesEntity.Team> teams) {
                if (!favoritesAddedToFront) {
                    // If favorites are null or empty the flag stays false, so the merge is tried
                    // again on every later change to the chosen list.
                    if (viewModel.favoriteTeamsMutableLiveData.getValue() != null && !viewModel.favoriteTeamsMutableLiveData.getValue().isEmpty()) {
                        for (LiveScoreLeaguesEntity.Team team : viewModel.favoriteTeamsMutableLiveData.getValue()) {
                            boolean exists = false;
                            for (LiveScoreLeaguesEntity.Team selectedTeamToBeFavorite : teams) {
                                // Matching is by id, and null entries in the chosen list are
                                // skipped; with favorites of ids 5 and 7 and a chosen list holding
                                // 7, only team 5 is added.
                                if (selectedTeamToBeFavorite != null && team.id == selectedTeamToBeFavorite.id) {
                                    exists = true;
                                }
                            }
                            if (!exists) {
                                viewModel.addTeamToBeSelectedFavorites(team);
                            }
                        }
                        // Set after the loop, so the merge stays a single pass even if the
                        // observer runs again.
                        favoritesAddedToFront = true;
                    }
                }

                selectedFavoriteTeamsAdapter.setList(teams);
            }
        });
        view.findViewById(R.id.img_live_score_bottom_sheet_close).setOnClickListener(view1 -> {
            dialog.dismiss();
        });

        teamFilterEdittext.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // The adapter is assigned further down in onCreateDialog, but this callback fires
                // only when the user types after the dialog is shown, so it is set by then.
                liveScoreTeamFilterAdapter.filterTeams(s.toString());
            }
        });

        // The teams tapped in the list are already among the chosen teams; "Tamam" only closes.
        view.findViewById(R.id.mb_league_chooser_bottom_sheet_ok).setOnClickListener(view1 -> dismiss());

        ArrayList<LiveScoreLeaguesEntity.Team> teams = new ArrayList<>();
        // Calls getValue() directly, so a null leagues value throws here; teams from all leagues
        // are flattened in league order, and a team listed in two leagues appears twice.
        for (LiveScoreLeaguesEntity league : viewModel.leaguesAndTeamMutableLiveData.getValue()) {
            teams.addAll(league.teams);
        }
        liveScoreTeamFilterAdapter = new LiveScoreTeamFilterAdapter(teams);
        recyclerView = view.findViewById(R.id.rcy_bottom_sheet_leagues);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(view.getContext()));
        recyclerView.setAdapter(liveScoreTeamFilterAdapter);

        // The content view is attached only after all views and listeners are wired, and the
        // configured dialog is returned to the fragment.
        dialog.setContentView(view);
        return dialog;
    }

}

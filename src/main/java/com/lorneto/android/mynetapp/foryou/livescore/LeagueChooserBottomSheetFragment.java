/*
 * Presents a bottom sheet where the user chooses which leagues filter the live scores.
 * onCreateDialog builds the view and takes the activity-scoped LiveScoreViewModel. It lists an
 * "all leagues" entry with id -1 followed by every league that currently has matches. The OK
 * button sends the ids of selected entries, leaving out -1, to setSelectedLeaguesFilterIds and
 * closes the sheet. The close button dismisses without changing the filter.
 */
package com.lorneto.android.mynetapp.foryou.livescore;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.lorneto.android.mynetapp.R;
import com.lorneto.android.mynetapp.helpers.AppUIHelper;
import com.lorneto.android.mynetapp.httpconnections.entities.LiveScoreMatchesEntity;
import com.lorneto.android.mynetapp.push.CommonUtilities;

import java.util.ArrayList;

public class LeagueChooserBottomSheetFragment extends BottomSheetDialogFragment {

    RecyclerView recyclerView;
    /**
     * Rebuilt on each onCreateDialog; the OK handler reads isSelected from these same entries.
     */
    ArrayList<LiveScoreMatchesEntity> filterLeagues;
    /**
     * Same instance as the hosting LiveScoreActivity's, so the chosen filter reaches the activity.
     */
    LiveScoreViewModel viewModel;

    /**
     * Created empty in onCreate, then replaced in onCreateDialog by one backed by filterLeagues.
     */
    private LiveScoreLeagueFilterChooserAdapter adapter;

    private BottomSheetBehavior mBehavior;

    /**
     * Arguments are empty; the sheet takes all its data from the view model.
     */
    public static LeagueChooserBottomSheetFragment newInstance() {
        Bundle args = new Bundle();
        LeagueChooserBottomSheetFragment fragment = new LeagueChooserBottomSheetFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        adapter = new LiveScoreLeagueFilterChooserAdapter();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // BottomSheetDialogFragment returns a BottomSheetDialog, so the cast holds.
        final BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        final View view = View.inflate(getContext(), R.layout.layout_league_chooser_bottom_sheet_fragment, null);

        // Dark mode switches the background, title colour and close icon once, when the dialog is
        // built.
        if (CommonUtilities.isDarkModeEnabled(view.getContext())) {
            View container = view.findViewById(R.id.container);
            container.setBackgroundColor(AppUIHelper.getCollectionViewDefaultBackgroundColor(view.getContext()));

            TextView textView = view.findViewById(R.id.txt_bottom_sheet_title);
            textView.setTextColor(Color.WHITE);

            ImageView imageView = view.findViewById(R.id.img_live_score_bottom_sheet_close);
            imageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_live_league_bottom_sheet_close_dark));
        }

        view.findViewById(R.id.img_live_score_bottom_sheet_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        view.findViewById(R.id.mb_league_chooser_bottom_sheet_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The -1 entry is skipped. Selecting "Tüm Ligler" plus league 5 sends [5], and
                // "Tüm Ligler" alone sends an empty list.
                ArrayList<Integer> selectedLeagueIds = new ArrayList<>();
                for (LiveScoreMatchesEntity entity : filterLeagues) {
                    if (entity.isSelected && entity.leagueId != -1)
                        selectedLeagueIds.add(entity.leagueId);
                }
                viewModel.setSelectedLeaguesFilterIds(selectedLeagueIds);
                dismiss();
            }
        });

        // The cast requires the sheet to be shown from a LiveScoreActivity.
        viewModel = new ViewModelProvider((LiveScoreActivity) view.getContext()).get(LiveScoreViewModel.class);

        recyclerView = view.findViewById(R.id.rcy_bottom_sheet_leagues);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(view.getContext()));

        // "All leagues" entry with id -1, followed by leagues that have matches
        filterLeagues = new ArrayList<>();
        LiveScoreMatchesEntity allLeaguesEntity = new LiveScoreMatchesEntity();
        allLeaguesEntity.leagueName = "Tüm Ligler";
        allLeaguesEntity.leagueId = -1;
        filterLeagues.add(allLeaguesEntity);

        // The view model's own entries are added, not copies, so isSelected changes on them stay
        // visible through its live data.
        for (LiveScoreMatchesEntity entity : viewModel.liveScoreMatchesMutableLiveData.getValue()) {
            if (entity.matches != null && !entity.matches.isEmpty())
                filterLeagues.add(entity);
        }

        adapter = new LiveScoreLeagueFilterChooserAdapter(filterLeagues);
        recyclerView.setAdapter(adapter);

        // The inflated view becomes the dialog's content only after every listener and the list
        // are set up.
        dialog.setContentView(view);

        return dialog;
    }

    @Override
    public int getTheme() {
        // Gives the dialog the SheetDialog style instead of the default bottom sheet theme.
        return R.style.SheetDialog;
    }

}

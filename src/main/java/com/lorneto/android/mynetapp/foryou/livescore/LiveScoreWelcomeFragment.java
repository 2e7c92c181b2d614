/*
 * Shows an onboarding screen with four selectable team cards, so the user can pick favorites
 * before moving on to the main live-score screen. onCreateView binds the cards and buttons, and
 * onViewCreated makes a tap toggle a card's checked state. A shared checked-change listener
 * recolors the card and switches the bottom text between "Devam Et" and "Atla". Pressing that text
 * logs the chosen team names when any card is checked, then navigates to the main fragment, while
 * a second button opens the full team chooser. onStop hands each checked team's lowercase name to
 * the activity-scoped LiveScoreViewModel.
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
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.fragment.NavHostFragment;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.lorneto.android.mynetapp.R;
import com.lorneto.android.mynetapp.helpers.TrackingHelper;

import java.util.ArrayList;
import java.util.List;

public class LiveScoreWelcomeFragment extends Fragment {

    /**
     * Card order maps to fixed teams in both the click handler and onStop: card 1 is Fenerbahçe,
     * card 2 Galatasaray, card 3 Beşiktaş and card 4 Trabzonspor.
     */
    MaterialCardView cardViewTeam1, cardViewTeam2, cardViewTeam3, cardViewTeam4;
    TextView skipContinueButton;
    MaterialButton seeAllTeamsButton;

    /**
     * Set in onViewCreated and read in onStop, so onStop relies on the view having been created
     * first.
     */
    LiveScoreViewModel viewModel;

    public LiveScoreWelcomeFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_live_score_welcome, container, false);

        cardViewTeam1 = view.findViewById(R.id.mcv_team_1);
        cardViewTeam2 = view.findViewById(R.id.mcv_team_2);
        cardViewTeam3 = view.findViewById(R.id.mcv_team_3);
        cardViewTeam4 = view.findViewById(R.id.mcv_team_4);
        skipContinueButton = view.findViewById(R.id.txt_skip_continue);
        seeAllTeamsButton = view.findViewById(R.id.button_see_all_teams);
        return view;
    }

    public void  onResume() {
        super.onResume();
        // Runs on every resume, so returning to this screen logs another screen view.
        TrackingHelper.getInstance().sendFirebaseAllScreenViewEvent("Canlı Skor : Onboarding");
    }
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // One listener serves all four cards, and the cast holds because it is attached only to
        // those MaterialCardView instances.
        View.OnClickListener onClickListener = view1 -> {
            ((MaterialCardView)view1).toggle();
        };
        cardViewTeam1.setOnClickListener(onClickListener);
        cardViewTeam2.setOnClickListener(onClickListener);
        cardViewTeam3.setOnClickListener(onClickListener);
        cardViewTeam4.setOnClickListener(onClickListener);

        // Scoping to the activity lets the teams added in onStop outlive this fragment after it
        // navigates away.
        viewModel = new ViewModelProvider(getActivity()).get(LiveScoreViewModel.class);

        MaterialCardView.OnCheckedChangeListener onCheckedChangeListener = new MaterialCardView.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(MaterialCardView materialCardView, boolean c) {
                if (c) {
                    materialCardView.setCardBackgroundColor(Color.parseColor("#003082"));
                }else {
                    materialCardView.setCardBackgroundColor(Color.WHITE);
                }
                // All four cards are checked, not just the one that changed, so unchecking card 2
                // while card 4 stays checked still leaves "Devam Et".
                if(cardViewTeam1.isChecked() || cardViewTeam2.isChecked() || cardViewTeam3.isChecked() || cardViewTeam4.isChecked()) {
                    skipContinueButton.setText("Devam Et");
                }else {
                    skipContinueButton.setText("Atla");
                }
            }
        };

        cardViewTeam1.setOnCheckedChangeListener(onCheckedChangeListener);
        cardViewTeam2.setOnCheckedChangeListener(onCheckedChangeListener);
        cardViewTeam3.setOnCheckedChangeListener(onCheckedChangeListener);
        cardViewTeam4.setOnCheckedChangeListener(onCheckedChangeListener);


        skipContinueButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The analytics event is sent only when at least one card is checked, but
                // navigation below happens on both paths.
                if(cardViewTeam1.isChecked() || cardViewTeam2.isChecked() || cardViewTeam3.isChecked() || cardViewTeam4.isChecked()) {
                    List<String> selectedTeams = new ArrayList<>();
                    if(cardViewTeam1.isChecked()) {
                        selectedTeams.add("Fenerbahçe");
                    }
                    if(cardViewTeam2.isChecked()) {
                        selectedTeams.add("Galatasaray");
                    }
                    if(cardViewTeam3.isChecked()) {
                        selectedTeams.add("Beşiktaş");
                    }
                    if(cardViewTeam4.isChecked()) {
                        selectedTeams.add("Trabzonspor");
                    }
                    if (!selectedTeams.isEmpty()) {

                        // For example, with cards 1 and 3 checked the event value is "Fenerbahçe,
                        // Beşiktaş", in card order.
                        String teams = String.join(", ", selectedTeams);
                        TrackingHelper.getInstance().sendFirebaseCustomEvent("favori_takim", "Canli Skor : Onboarding", teams, "Canlı Skor - Onboarding - Favori Takım Seçimi");
                    }
                }
                // Navigates to the main live-score fragment whether the user chose teams or
                // skipped.
                NavHostFragment.findNavController(LiveScoreWelcomeFragment.this).navigate(R.id.action_liveScoreWelcomeFragment_to_liveScoreMainFragment);
            }
        });
        seeAllTeamsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NavHostFragment.findNavController(LiveScoreWelcomeFragment.this).navigate(R.id.action_liveScoreWelcomeFragment_to_liveScoreChooseTeamFragment);
            }
        });

    }

    /**
     * Runs whenever the fragment stops, including after navigation or when the app goes to the
     * background, so each stop calls the view model again for every card still checked; these
     * names are lowercase, unlike the names sent in the event.
     */
    @Override
    public void onStop() {
        super.onStop();
        if (cardViewTeam1.isChecked()) {
            viewModel.addTeamToBeSelectedFavorites("fenerbahçe");
        }
        if (cardViewTeam2.isChecked()) {
            viewModel.addTeamToBeSelectedFavorites("galatasaray");
        }
        if (cardViewTeam3.isChecked()) {
            viewModel.addTeamToBeSelectedFavorites("beşiktaş");
        }
        if (cardViewTeam4.isChecked()) {
            viewModel.addTeamToBeSelectedFavorites("trabzonspor");
        }
    }
}

/*
 * Shows the user's favorite matches from the activity-scoped LiveScoreViewModel as a single list
 * grouped by day. Each emission rebuilds the whole list, inserting a date title row whenever a
 * match's formatted date differs from the one before it. It then switches between the list and an
 * empty view with an add button. The add button leaves this screen and posts an ActivityBack event
 * on the bus.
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
import com.lorneto.android.mynetapp.adapters.ModulesRVA;
import com.lorneto.android.mynetapp.helpers.AppUIHelper;
import com.lorneto.android.mynetapp.httpconnections.entities.LiveScoreMatchesEntity;
import com.lorneto.android.mynetapp.modules.BaseModel;
import com.lorneto.android.mynetapp.modules.models.LiveScoreMatchModel;
import com.lorneto.android.mynetapp.modules.models.LiveScoreTitleModel;
import com.lorneto.android.mynetapp.otto.ActivityBack;
import com.lorneto.android.mynetapp.otto.BusProvider;
import com.lorneto.android.mynetapp.push.CommonUtilities;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class LiveScoreFavoriteMatchesFragment extends Fragment {
    LiveScoreViewModel viewModel;
    RecyclerView recyclerView;
    TextView emptyViewText;
    MaterialButton addNewMatchButton;
    ModulesRVA adapter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_live_score_favorite_matches, container, false);
        recyclerView = root.findViewById(R.id.rcy_favorite_matches);
        emptyViewText = root.findViewById(R.id.txt_favorite_matches_empty_view);
        addNewMatchButton = root.findViewById(R.id.mbtn_add_new_match);
        viewModel = new ViewModelProvider(getActivity()).get(LiveScoreViewModel.class);
        recyclerView.setLayoutManager(new LinearLayoutManager(root.getContext()));

        adapter = new ModulesRVA();
        recyclerView.setAdapter(adapter);

        // The observer is tied to the view lifecycle, so it is removed when the view is destroyed
        // and added again on the next onCreateView.
        viewModel.favoriteMatchesMutableLiveData.observe(getViewLifecycleOwner(), new Observer<ArrayList<LiveScoreMatchesEntity.Match>>() {
            @Override
            public void onChanged(ArrayList<LiveScoreMatchesEntity.Match> matches) {
                ArrayList<BaseModel> models = new ArrayList<>();
                // Set to the current time plus one day; it yields the tomorrow string compared
                // below.
                Calendar yesterday = Calendar.getInstance();
                yesterday.add(Calendar.DAY_OF_YEAR, 1);
                // Both strings use yyyy-MM-dd with a Turkish locale and are matched against each
                // match's formatted date, ignoring case.
                String today = new SimpleDateFormat("yyyy-MM-dd", new Locale("tr", "TR")).format(new Date());
                String tomorrow = new SimpleDateFormat("yyyy-MM-dd", new Locale("tr", "TR")).format(yesterday.getTime());
                String lastAddedMatchDate = "";
                for(LiveScoreMatchesEntity.Match m : matches){
                    // A title is added only when the date changes from the previous match, so each
                    // run of consecutive same-date matches gets one header. The list is walked in
                    // the order given, so a date that appears again later gets a second header.
                    // For example, dates today, today, tomorrow yield Bugün, match, match, Yarın,
                    // match.
                    if(!lastAddedMatchDate.equalsIgnoreCase(m.getFormattedDate())){
                        if(m.getFormattedDate().equalsIgnoreCase(today)){
                            models.add(new LiveScoreTitleModel("Bugün"));
                        }
                        else if(m.getFormattedDate().equalsIgnoreCase(tomorrow)){
                            models.add(new LiveScoreTitleModel("Yarın"));
                        }
                        else {
                            // Other dates are titled with the day of month, the Turkish short
                            // month name and the year, separated by spaces and taken from the
                            // match's Date rather than its formatted string.
                            Calendar cal = Calendar.getInstance();
                            cal.setTime(m.getDate());
                            String formattedDate = cal.get(Calendar.DAY_OF_MONTH) + " " +
                                    cal.getDisplayName(Calendar.MONTH, Calendar.SHORT, new Locale("tr", "TR")) +
                                    " " + cal.get(Calendar.YEAR);
                            models.add(new LiveScoreTitleModel(formattedDate));
                        }
                    }

                    models.add(new LiveScoreMatchModel(m));
                    lastAddedMatchDate = m.getFormattedDate();
                }
                // The adapter's list is replaced outright and then redrawn.
                adapter.setList(models);
                adapter.notifyDataSetChanged();

                // An empty list hides the recycler and shows the empty text and the add button;
                // otherwise the reverse.
                if (models.isEmpty() ||
                        (models.get(0) == null)) {
                    // empty screen
                    recyclerView.setVisibility(View.GONE);
                    emptyViewText.setVisibility(View.VISIBLE);
                    addNewMatchButton.setVisibility(View.VISIBLE);

                } else {
                    recyclerView.setVisibility(View.VISIBLE);
                    emptyViewText.setVisibility(View.GONE);
                    addNewMatchButton.setVisibility(View.GONE);
                }

            }
        });

        if(CommonUtilities.isDarkModeEnabled(getContext())){
            root.findViewById(R.id.main_container).setBackgroundColor(AppUIHelper.getCollectionViewDefaultBackgroundColor(getContext()));
            ((MaterialCardView) root.findViewById(R.id.mcv_favorite_teams_header)).setCardBackgroundColor(Color.BLACK);
            ((TextView)root.findViewById(R.id.txt_league_name)).setTextColor(Color.WHITE);
            emptyViewText.setTextColor(Color.WHITE);
        }

        addNewMatchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Pops this fragment first, then posts ActivityBack(true) on the bus.
                NavHostFragment.findNavController(LiveScoreFavoriteMatchesFragment.this).popBackStack();
                BusProvider.getInstance().post(new ActivityBack(true));
            }
        });
        return root;
    }
}

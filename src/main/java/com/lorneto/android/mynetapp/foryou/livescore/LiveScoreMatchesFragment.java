/*
 * Shows one day's live-score matches as a single list of header, league and match rows, built from
 * a LiveScoreViewModel that is shared with the hosting activity. Observers on that view model's
 * matches, filter, fetching and favorite-match data either start a fetch for the selected date or
 * rebuild the rows locally through reloadRecyclerViewData. The rebuild filters by league and live
 * status, pins favorites under the filter header, inserts ads and replaces the adapter's list.
 * Each rebuild also restarts a one-minute polling loop that refetches the day's matches, and
 * onResume fetches once more.
 */
package com.lorneto.android.mynetapp.foryou.livescore;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.gms.ads.AdSize;
import com.lorneto.android.mynetapp.R;
import com.lorneto.android.mynetapp.adapters.ModulesRVA;
import com.lorneto.android.mynetapp.datastorage.ConfigStorage;
import com.lorneto.android.mynetapp.httpconnections.entities.ConfigEntity;
import com.lorneto.android.mynetapp.httpconnections.entities.LiveScoreLeaguesEntity;
import com.lorneto.android.mynetapp.httpconnections.entities.LiveScoreMatchesEntity;
import com.lorneto.android.mynetapp.modules.BaseModel;
import com.lorneto.android.mynetapp.modules.models.AdModel;
import com.lorneto.android.mynetapp.modules.models.LiveScoreLeagueHeaderModel;
import com.lorneto.android.mynetapp.modules.models.LiveScoreMatchFilterHeaderModel;
import com.lorneto.android.mynetapp.modules.models.LiveScoreMatchModel;
import com.lorneto.android.mynetapp.otto.LiveScoreReloadMatchPageEvent;
import com.lorneto.android.mynetapp.tools.Consts;
import com.lorneto.android.mynetapp.tools.DeviceUtils;
import com.squareup.otto.Subscribe;

import io.github.rupinderjeet.kprogresshud.KProgressHUD;

import java.util.ArrayList;
import java.util.Collections;

public class LiveScoreMatchesFragment extends Fragment {

    RecyclerView recyclerView;
    SwipeRefreshLayout swipeRefreshLayout;
    ModulesRVA adapter;
    LiveScoreViewModel viewModel;
    TextView emptyViewText;
    KProgressHUD kProgressHUD;
    /**
     * Runs the one-minute refetch loop; all its pending callbacks are cleared before each
     * reschedule and when the view is destroyed.
     */
    Handler handler = new Handler();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Scoped to the activity rather than the fragment, so this list reads the same filter,
        // match and favorite state that other parts of that activity change.
        viewModel = new ViewModelProvider(getActivity()).get(LiveScoreViewModel.class);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_live_score_matches, container, false);
        recyclerView = view.findViewById(R.id.rcy_live_score_matches);
        swipeRefreshLayout = view.findViewById(R.id.swipe_refresh_live_score_matches);
        emptyViewText = view.findViewById(R.id.txt_empty_view_text);

        // Not cancellable, so the loading overlay can only be shown or hidden by the fetching
        // observer below, never dismissed by the user.
        kProgressHUD = KProgressHUD.create(view.getContext()).setCancellable(false);

        adapter = new ModulesRVA();
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refetches for the currently selected date; the spinner is stopped later by the
                // observers, once match data or filter settings arrive. Expects the filter
                // settings to be set already.
                viewModel.fetchMatchesOfTheDay(viewModel.filterSettingsMutableLiveData.getValue().getFormattedSelectedDate());
            }
        });

        // Pull distance is converted from 100dp to pixels for the current screen density.
        swipeRefreshLayout.setSlingshotDistance((int) DeviceUtils.dpToPx(100));

        viewModel.liveScoreMatchesMutableLiveData.observe(getViewLifecycleOwner(), new Observer<ArrayList<LiveScoreMatchesEntity>>() {
            @Override
            public void onChanged(ArrayList<LiveScoreMatchesEntity> liveScoreMatchesEntities) {
                // A non-empty list whose first entry is null is ignored: there is no rebuild and
                // the refresh spinner keeps running. Any other value, including an empty list,
                // leads to a rebuild.
                if (liveScoreMatchesEntities != null && !liveScoreMatchesEntities.isEmpty() && liveScoreMatchesEntities.get(0) == null)
                    return;

                reloadRecyclerViewData();
                swipeRefreshLayout.setRefreshing(false);
            }
        });

        viewModel.isFetchingMatchesOfTheDay.observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean value) {
                // Errors from showing or hiding the overlay are printed and then ignored.
                try {
                    if (value)
                        kProgressHUD.show();
                    else
                        kProgressHUD.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        viewModel.filterSettingsMutableLiveData.observe(getViewLifecycleOwner(), new Observer<LiveScoreFilterSettings>() {
            @Override
            public void onChanged(LiveScoreFilterSettings filterSettings) {
                // A new date needs a network fetch; any other filter change is applied by
                // rebuilding the rows from the matches already held.
                if (filterSettings.isDateFilterChanged(viewModel.lastFetchedMatchDate)) {
                    viewModel.fetchMatchesOfTheDay(filterSettings.getFormattedSelectedDate());
                } else {
                    reloadRecyclerViewData();
                    swipeRefreshLayout.setRefreshing(false);
                }
            }
        });

        viewModel.favoriteMatchesMutableLiveData.observe(getViewLifecycleOwner(), new Observer<ArrayList<LiveScoreMatchesEntity.Match>>() {
            @Override
            public void onChanged(ArrayList<LiveScoreMatchesEntity.Match> favoriteMatches) {
                // Rebuilds only when the adapter already holds more than two rows; otherwise the
                // star change appears at the next rebuild.
                if (adapter.getItemCount() > 2) {
                    reloadRecyclerViewData();
                }
            }
        });

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops the polling loop so that no fetch is scheduled for a view that no longer exists,
        // and takes the overlay down with it.
        handler.removeCallbacksAndMessages(null);
        if (kProgressHUD != null)
            kProgressHUD.dismiss();
    }

    /**
     * Otto bus handler: rebuilds the rows from the data already in the view model, without
     * fetching.
     */
    @Subscribe
    public void onMessageReceived(LiveScoreReloadMatchPageEvent event) {
        reloadRecyclerViewData();
    }

    /**
     * Expects the filter settings, the day's matches, the favorite teams and the favorite matches
     * to be non-null. Final row order: top banner (when enabled), filter header, favorites header
     * with its rows, then each league header followed by its matches, with further ads inserted by
     * loadAds.
     */
    public void reloadRecyclerViewData() {
        LiveScoreFilterSettings liveScoreFilterSettings = viewModel.filterSettingsMutableLiveData.getValue();

        ArrayList<BaseModel> modulesList = new ArrayList<>();

        ArrayList<LiveScoreMatchesEntity.Match> favoriteTeamsMatches = new ArrayList<>();

        //Add Match Filter Header
        modulesList.add(new LiveScoreMatchFilterHeaderModel(viewModel.filterSettingsMutableLiveData.getValue()));

        // Each entry is one league with its matches; an empty selected-league set means every
        // league is shown.
        for (LiveScoreMatchesEntity liveScoreMatchesEntity : viewModel.liveScoreMatchesMutableLiveData.getValue()) {

            //Filtered by selected league ids.
            if (!liveScoreFilterSettings.selectedLeagueIds.isEmpty() && !liveScoreFilterSettings.selectedLeagueIds.contains(liveScoreMatchesEntity.leagueId))
                continue;

            // The header goes in first and is taken back out below if no match row follows it.
            modulesList.add(new LiveScoreLeagueHeaderModel(liveScoreMatchesEntity));

            //Add matches to modules list.
            for (LiveScoreMatchesEntity.Match match : liveScoreMatchesEntity.matches) {
                //Reset favorites values.
                match.isFavoriteTeamsMatch = false;
                // The same match objects are reused on every rebuild, so flags left by the
                // previous pass are cleared before being recomputed.
                match.isMatchFavorited = false;
                match.favoriteTeam = null;

                //Save favorite team matches.
                for (LiveScoreLeaguesEntity.Team team : viewModel.favoriteTeamsMutableLiveData.getValue()) {
                    if (team == null)
                        continue;
                    // A match counts when either side's id equals the team id. In live-only mode
                    // it joins the favorites list only while live, but its flags are set either
                    // way. The contains check stops a match between two favorite teams from being
                    // added twice.
                    if (match.team_1 == team.id || match.team_2 == team.id) {
                        if (liveScoreFilterSettings.isOnlyLiveMatches) {
                            if (match.isLive() && !favoriteTeamsMatches.contains(match))
                                favoriteTeamsMatches.add(match);
                        } else {
                            if (!favoriteTeamsMatches.contains(match))
                                favoriteTeamsMatches.add(match);
                        }
                        match.isFavoriteTeamsMatch = true;
                        match.favoriteTeam = team;
                    }
                }

                //Change star value of match.
                for (LiveScoreMatchesEntity.Match favoriteMatch : viewModel.favoriteMatchesMutableLiveData.getValue()) {
                    // Compared by id, so a starred entry and the day's match object need not be
                    // the same instance.
                    if (favoriteMatch.id == match.id) {
                        match.isMatchFavorited = true;
                    }
                }

                //Apply Only Live Matches filter
                if (liveScoreFilterSettings.isOnlyLiveMatches) {
                    if (match.isLive())
                        modulesList.add(new LiveScoreMatchModel(match, true));
                } else {
                    modulesList.add(new LiveScoreMatchModel(match, true));
                }
            }
            //If last item added is Header; Remove It
            if (modulesList.get(modulesList.size() - 1) instanceof LiveScoreLeagueHeaderModel) {
                modulesList.remove(modulesList.size() - 1);
            }
        }

        //Add Header and Favorites to start of the list.
        if (!favoriteTeamsMatches.isEmpty() || !viewModel.favoriteMatchesMutableLiveData.getValue().isEmpty()) {
            LiveScoreLeagueHeaderModel favoritesHeader = new LiveScoreLeagueHeaderModel(null);
            favoritesHeader.isFavorites = true;
            modulesList.add(1, favoritesHeader);

            // Counts the rows actually added, so an empty favorites section can be removed at the
            // end.
            int favoritesAddedCount = 0;

            for (LiveScoreMatchesEntity.Match match : viewModel.favoriteMatchesMutableLiveData.getValue()) {
                // Only starred matches whose formatted date equals the selected date (ignoring
                // case) are shown.
                if (match.getFormattedDate().equalsIgnoreCase(viewModel.filterSettingsMutableLiveData.getValue().getFormattedSelectedDate())) {
                    //Apply Only Live Matches filter
                    if (liveScoreFilterSettings.isOnlyLiveMatches) {
                        if (!match.isLive())
                            continue;

                        if (!liveScoreFilterSettings.selectedLeagueIds.isEmpty() && !liveScoreFilterSettings.selectedLeagueIds.contains(match.league_id))
                            continue;

                        // Each insert at index 2 lands directly under the favorites header and
                        // pushes earlier favorite rows down, so rows appear in reverse of this
                        // loop's order.
                        modulesList.add(2, new LiveScoreMatchModel(match, true));
                    } else {

                        if (!liveScoreFilterSettings.selectedLeagueIds.isEmpty() && !liveScoreFilterSettings.selectedLeagueIds.contains(match.league_id))
                            continue;

                        modulesList.add(2, new LiveScoreMatchModel(match, true));
                    }

                    favoritesAddedCount++;
                }
            }

            // Sorted by date ascending, then each match is inserted at index 2, so team matches
            // end up latest first and above the starred rows. For example, a 20:00 match is shown
            // above an 18:00 one.
            Collections.sort(favoriteTeamsMatches, (lhs, rhs) -> lhs.getDate().compareTo(rhs.getDate()));

            for (LiveScoreMatchesEntity.Match match : favoriteTeamsMatches) {

                // Already shown as a starred row above.
                if (match.isMatchFavorited)
                    continue;

                //Apply Only Live Matches filter
                if (liveScoreFilterSettings.isOnlyLiveMatches) {
                    if (!match.isLive())
                        continue;

                    if (!liveScoreFilterSettings.selectedLeagueIds.isEmpty() && !liveScoreFilterSettings.selectedLeagueIds.contains(match.league_id))
                        continue;

                    modulesList.add(2, new LiveScoreMatchModel(match, true));
                } else {

                    if (!liveScoreFilterSettings.selectedLeagueIds.isEmpty() && !liveScoreFilterSettings.selectedLeagueIds.contains(match.league_id))
                        continue;

                    modulesList.add(2, new LiveScoreMatchModel(match, true));
                }

                favoritesAddedCount++;
            }

            // Removal is by object identity, via equals on the header instance.
            if (favoritesAddedCount == 0)
                modulesList.remove(favoritesHeader);
        }

        if (Consts.isAdActive) {
            loadAds(modulesList);
        }

        adapter.setList(modulesList);
        // The whole list is replaced, so a full refresh is signalled rather than item changes.
        adapter.notifyDataSetChanged();

        // Cancelling first keeps a single loop alive however often rows are rebuilt. The runnable
        // reposts itself every 60,000 ms and reads the selected date again on each run.
        handler.removeCallbacksAndMessages(null);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                viewModel.fetchMatchesOfTheDay(viewModel.filterSettingsMutableLiveData.getValue().getFormattedSelectedDate());
                handler.postDelayed(this, 60000);
            }
        }, 60000);

        // The empty-state text is hidden as soon as any match row exists; headers and ads alone
        // count as empty.
        for (BaseModel baseModel : modulesList) {
            if (baseModel instanceof LiveScoreMatchModel) {
                emptyViewText.setVisibility(View.GONE);
                return;
            }
        }

        emptyViewText.setVisibility(View.VISIBLE);
    }

    /**
     * Works on the list in place and uses the footer ad's unit code for every ad it inserts.
     */
    private void loadAds(ArrayList<BaseModel> modulesList) {
        ConfigEntity.ConfigSettingsEntity.AdsConfigEntity.OtherAdsEntity.AndroidEntity.OtherAdEntity widgetFooterAd = ConfigStorage.getInstance().getAdsConfigEntity().other_ads.android.widget_footer;

        ArrayList<ConfigEntity.ConfigSettingsEntity.AdsConfigEntity.ContentAdsEntity.AndroidEntity.AdsEntity.ParamsEntity> paramsList = new ArrayList<>();
        paramsList.add(new ConfigEntity.ConfigSettingsEntity.AdsConfigEntity.ContentAdsEntity.AndroidEntity.AdsEntity.ParamsEntity("Keywords", "widget_canliskorapp"));
        paramsList.add(new ConfigEntity.ConfigSettingsEntity.AdsConfigEntity.ContentAdsEntity.AndroidEntity.AdsEntity.ParamsEntity("mynet_app", "widget_canliskorapp"));

        // When enabled, a large banner goes at index 0 above the filter header, and the
        // empty-state text is pushed down 200dp.
        if (Consts.isAdActive && widgetFooterAd.enabled) {
            ((ViewGroup.MarginLayoutParams) emptyViewText.getLayoutParams()).topMargin = (int) DeviceUtils.dpToPx(200);

            AdModel bannerAdTop = new AdModel();
            bannerAdTop.setAdSize(AdSize.LARGE_BANNER);
            bannerAdTop.setAdUnitId(widgetFooterAd.code);
            bannerAdTop.setBackgroundColor(Color.WHITE);
            bannerAdTop.setParams(paramsList);
            bannerAdTop.setAdLinesEnabled(View.VISIBLE);

            modulesList.add(0, bannerAdTop);
        }

        // Insert a medium rectangle ad after every 6 leagues without an ad and after every 5th match of a league.
        boolean isAdAdded = false;
        // sameLeagueMatchesCount counts matches since the current header; sideContentCount counts
        // finished league sections that got no ad.
        int sameLeagueMatchesCount = 0, sideContentCount = 0;
        // -1 means no header has been seen yet; -2 means the current header's league id could not
        // be read.
        int lastLeagueId = -1;
        // Scanning starts past the top rows.
        for (int i = (Consts.isAdActive && widgetFooterAd.enabled) ? 2 : 1; i < modulesList.size(); i++) {
            // The list grows while it is scanned, so the loop bound is read again on each pass.
            BaseModel baseModel = modulesList.get(i);
            if (baseModel instanceof LiveScoreLeagueHeaderModel) {
                if (!isAdAdded) {
                    // The first header only sets lastLeagueId; each later header closes the
                    // previous section and counts it if that section got no ad.
                    if (lastLeagueId != -1)
                        sideContentCount++;
                }
                lastLeagueId = -2;
                // If reading the id throws, -2 stays, and every match below this header counts
                // toward its run.
                try {
                    lastLeagueId = ((LiveScoreLeagueHeaderModel) baseModel).league.leagueId;
                } catch (Exception e) {}

                isAdAdded = false;
                sameLeagueMatchesCount = 0;

                // Example: seven headers whose sections got no ad bring the count to 6 at the
                // seventh, so an ad goes in before it. That header then shifts to i+1 and is
                // visited again; isAdAdded stops it being counted twice, and the reset count
                // prevents a second ad.
                if (sideContentCount == 6) {
                    AdModel sideContentAd = new AdModel();
                    sideContentAd.setAdSize(AdSize.MEDIUM_RECTANGLE);
                    sideContentAd.setAdUnitId(widgetFooterAd.code);
                    sideContentAd.setBackgroundColor(Color.WHITE);
                    sideContentAd.setParams(paramsList);
                    sideContentAd.setAdLinesEnabled(View.VISIBLE);

                    modulesList.add(i, sideContentAd);
                    isAdAdded = true;
                    sideContentCount = 0;
                }
            } else if (baseModel instanceof LiveScoreMatchModel) {
                // Matches from another league than the current header's are not counted.
                if (lastLeagueId == ((LiveScoreMatchModel) baseModel).match.league_id || lastLeagueId == -2) {
                    sameLeagueMatchesCount++;
                    // Fires on the 5th, 10th and later matches of a section. The ad goes right
                    // after the match; the next pass visits the ad and skips it, since it is
                    // neither a header nor a match.
                    if (sameLeagueMatchesCount % 5 == 0) {
                        AdModel sideContentAd = new AdModel();
                        sideContentAd.setAdSize(AdSize.MEDIUM_RECTANGLE);
                        sideContentAd.setAdUnitId(widgetFooterAd.code);
                        sideContentAd.setBackgroundColor(Color.WHITE);
                        sideContentAd.setParams(paramsList);
                        sideContentAd.setAdLinesEnabled(View.VISIBLE);

                        modulesList.add(i + 1, sideContentAd);
                        isAdAdded = true;
                        sideContentCount = 0;
                    }
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Fetches each time the fragment returns to the foreground; the filter settings must
        // already be set.
        viewModel.fetchMatchesOfTheDay(viewModel.filterSettingsMutableLiveData.getValue().getFormattedSelectedDate());
    }
}

/*
 * Holds the state of the live-score screens: the league and team catalogue, a ten-slot pool of
 * teams picked for favoriting, the favorite teams and matches, the day's matches and the
 * notification settings, each exposed through LiveData. Every network call is enqueued
 * asynchronously, and its callback replaces or refills a field and posts it, so observers see new
 * lists only after responses arrive. Favorite teams are rebuilt by matching the ids in a favorites
 * response against the loaded catalogue, so leagues need to be fetched before favorites responses
 * are handled. Favorite matches are kept in Hawk storage and pruned by match age and against the
 * latest favorites response.
 */
package com.lorneto.android.mynetapp.foryou.livescore;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.lorneto.android.mynetapp.MynetHaberApp;
import com.lorneto.android.mynetapp.helpers.TrackingHelper;
import com.lorneto.android.mynetapp.httpconnections.DataAPI;
import com.lorneto.android.mynetapp.httpconnections.RetrofitManager;
import com.lorneto.android.mynetapp.httpconnections.entities.LiveScoreCreateFavoriteRequest;
import com.lorneto.android.mynetapp.httpconnections.entities.LiveScoreFavoritesEntity;
import com.lorneto.android.mynetapp.httpconnections.entities.LiveScoreLeaguesEntity;
import com.lorneto.android.mynetapp.httpconnections.entities.LiveScoreMatchesEntity;
import com.lorneto.android.mynetapp.httpconnections.entities.LiveScoreNotificationSettingEntity;
import com.lorneto.android.mynetapp.httpconnections.entities.LiveScoreUpdateNotificationPermissionRequest;
import com.lorneto.android.mynetapp.push.CommonUtilities;
import com.lorneto.android.mynetapp.tools.DeviceUtils;
import com.orhanobut.hawk.Hawk;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.concurrent.TimeUnit;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LiveScoreViewModel extends ViewModel {

    /**
     * Fixed pool of ten slots: selected teams sit at the front and null padding fills the rest,
     * which the add and remove methods below maintain.
     */
    private ArrayList<LiveScoreLeaguesEntity.Team> selectedTeamsToBeFavorite = new ArrayList<>();
    private ArrayList<LiveScoreLeaguesEntity.Team> favoriteTeams = new ArrayList<>();
    private ArrayList<LiveScoreMatchesEntity.Match> favoriteMatches = new ArrayList<>();
    private ArrayList<LiveScoreLeaguesEntity> leaguesAndTeam = new ArrayList<>();
    /**
     * Starts with a single null entry, which the first match comparison skips; each non-null match
     * response replaces the whole list.
     */
    private ArrayList<LiveScoreMatchesEntity> liveScoreMatches = new ArrayList<>();
    private ArrayList<LiveScoreNotificationSettingEntity> notificationSettingEntities = new ArrayList<>();
    /**
     * Public and not wrapped in LiveData, so callers read it directly after either notification
     * permission response has landed.
     */
    public ArrayList<LiveScoreNotificationSettingEntity> notificationSettingPermittedEntities = new ArrayList<>();

    /**
     * Each LiveData starts out holding the same list object as its backing field, so in-place
     * edits show up in a later getValue, while reassigning a field takes effect only through the
     * next post.
     */
    public MutableLiveData<ArrayList<LiveScoreLeaguesEntity.Team>> selectedTeamsToBeFavoriteMutableLiveData = new MutableLiveData<>(selectedTeamsToBeFavorite);
    public MutableLiveData<ArrayList<LiveScoreLeaguesEntity.Team>> favoriteTeamsMutableLiveData = new MutableLiveData<>(favoriteTeams);
    public MutableLiveData<ArrayList<LiveScoreMatchesEntity.Match>> favoriteMatchesMutableLiveData = new MutableLiveData<>(favoriteMatches);
    public MutableLiveData<ArrayList<LiveScoreLeaguesEntity>> leaguesAndTeamMutableLiveData = new MutableLiveData<>(leaguesAndTeam);
    public MutableLiveData<ArrayList<LiveScoreMatchesEntity>> liveScoreMatchesMutableLiveData = new MutableLiveData<>(liveScoreMatches);
    public MutableLiveData<ArrayList<LiveScoreNotificationSettingEntity>> notificationSettingMutableLiveData = new MutableLiveData<>(notificationSettingEntities);

    /**
     * The date and filter methods mutate this object in place and then re-post it, so observers
     * always receive this same instance.
     */
    private LiveScoreFilterSettings filterSettings = new LiveScoreFilterSettings();
    public MutableLiveData<LiveScoreFilterSettings> filterSettingsMutableLiveData = new MutableLiveData<>(filterSettings);

    /**
     * Date string of the most recent match request, set before the request is sent.
     */
    public String lastFetchedMatchDate;
    /**
     * True from the moment a match request starts until its response or failure callback runs.
     */
    public MutableLiveData<Boolean> isFetchingMatchesOfTheDay = new MutableLiveData<>(false);
    /**
     * Last non-null favorites body; its team and match id lists decide which favorites are kept
     * locally. While it is null, no match is dropped for being unlisted.
     */
    public LiveScoreFavoritesEntity lastFetchedFavoritesResponse;

    /**
     * Hawk keys under which the favorite team and match lists are persisted.
     */
    public static final String FAVORITE_TEAMS_LOCAL_STORAGE_KEY = "live_score_favorite_teams";
    public static final String LIVE_MATCHES_LOCAL_STORAGE_KEY = "live_score_favorite_matches";
    /**
     * Read once at construction from shared preferences and sent with the favorites and
     * notification list requests; a value stored later is not picked up by this instance.
     */
    String fcmToken;

    /**
     * Field initializers have already run at this point, so the LiveData objects hold the initial
     * empty lists; the body fills the selection pool, loads the stored favorite matches and posts
     * the resulting lists.
     */
    public LiveScoreViewModel() {
        // Ten null slots; the selection methods shift teams in at the front and trim one null for
        // each addition.
        for (int i = 0; i < 10; i++) {
            selectedTeamsToBeFavorite.add(null);
        }

        liveScoreMatches.add(null);
        favoriteTeams.add(null);
        // Replaces the list created at field initialization, so favoriteMatchesMutableLiveData
        // keeps holding the old empty list until the post below.
        favoriteMatches = Hawk.get(LIVE_MATCHES_LOCAL_STORAGE_KEY, new ArrayList<LiveScoreMatchesEntity.Match>());
        // No favorites response exists yet, so this only drops old completed matches, sorts by
        // date and writes the result back to Hawk.
        removeOldAndSortFavoriteMatches();
        selectedTeamsToBeFavoriteMutableLiveData.postValue(selectedTeamsToBeFavorite);
        liveScoreMatchesMutableLiveData.postValue(liveScoreMatches);
        favoriteTeamsMutableLiveData.postValue(favoriteTeams);
        favoriteMatchesMutableLiveData.postValue(favoriteMatches);

        fcmToken = CommonUtilities.getStringFromSharedPrefs(MynetHaberApp.getMynetApp(), "MynetHaberAndroidDefaultPrefFileName", "push_token");
    }

    // Favori eklemek için seçilen takımlar
    public void addTeamToBeSelectedFavorites(LiveScoreLeaguesEntity.Team team) {
        // Flags every catalogue team whose id equals the given team's id, and the given object
        // itself, so screens that read isSelected show it as chosen.
        for (LiveScoreLeaguesEntity league : leaguesAndTeam) {
            for (LiveScoreLeaguesEntity.Team teamIterated : league.teams) {
                if (teamIterated.id == team.id) {
                    team.isSelected = true;
                    teamIterated.isSelected = true;
                }
            }
        }

        // Inserting at index 0 and then removing the first null keeps the pool at ten while
        // padding remains: [A, 9 nulls] plus B becomes [B, A, 9 nulls] and then [B, A, 8 nulls].
        // Once no null is left, the list grows past ten.
        selectedTeamsToBeFavorite.add(0, team);
        selectedTeamsToBeFavorite.remove(null);
        selectedTeamsToBeFavoriteMutableLiveData.postValue(selectedTeamsToBeFavorite);
        leaguesAndTeamMutableLiveData.postValue(leaguesAndTeam);
    }

    /**
     * Looks teams up by case-insensitive name. When several teams share the name, all of them are
     * flagged but only the last one visited is added. Nothing happens if the catalogue is empty or
     * no name matches.
     */
    public void addTeamToBeSelectedFavorites(String teamName) {
        LiveScoreLeaguesEntity.Team teamFound = null;
        for (LiveScoreLeaguesEntity league : leaguesAndTeam) {
            for (LiveScoreLeaguesEntity.Team teamIterated : league.teams) {
                if (teamIterated.name.equalsIgnoreCase(teamName)) {
                    teamIterated.isSelected = true;
                    teamFound = teamIterated;
                }
            }
        }

        if (teamFound != null) {
            addTeamToBeSelectedFavorites(teamFound);
        }
    }

    // bir takımın dataobject'i gelirse onu listeden çıkarıyor, ekrandaki söz konusu takımı unselect yapıyor
    public void removeTeamFromSelectedFavorites(LiveScoreLeaguesEntity.Team team) {
        // A null team, such as an empty slot, has no effect.
        if (team == null) {
            return;
        }

        // Removes the first element equal to the team, and the loop below re-pads with nulls so
        // the pool returns to ten slots; a pool that had grown past ten keeps its larger size.
        selectedTeamsToBeFavorite.remove(team);

        while (selectedTeamsToBeFavorite.size() < 10) {
            selectedTeamsToBeFavorite.add(null);
        }

        // Clears the flag on every catalogue team with the same id, and on the given object.
        for (LiveScoreLeaguesEntity league : leaguesAndTeam) {
            for (LiveScoreLeaguesEntity.Team teamIterated : league.teams) {
                if (teamIterated.id == team.id) {
                    teamIterated.isSelected = false;
                    team.isSelected = false;
                }
            }
        }

        selectedTeamsToBeFavoriteMutableLiveData.postValue(selectedTeamsToBeFavorite);
        leaguesAndTeamMutableLiveData.postValue(leaguesAndTeam);
    }

    /**
     * Loads the league catalogue with its teams. The selection methods and
     * handleFavoriteApiResponse all search this list, so favorite teams can only be resolved after
     * it has arrived. Failures are ignored and leave the old catalogue in place.
     */
    public void fetchLeagues() {

        RetrofitManager.getInstance().getAPI(DataAPI.class)
                .getLiveScoreLeagues("https://www.sportsportal.example/spor/json-api/leagues?sport_id=1")
                .enqueue(new Callback<ArrayList<LiveScoreLeaguesEntity>>() {
                    @Override
                    public void onResponse(Call<ArrayList<LiveScoreLeaguesEntity>> call, Response<ArrayList<LiveScoreLeaguesEntity>> response) {
                        // The whole list is replaced, so selection flags set on the previous team
                        // objects are not carried over. A null body keeps the previous list.
                        if (response.body() != null) {
                            leaguesAndTeam = response.body();
                            leaguesAndTeamMutableLiveData.postValue(leaguesAndTeam);
                        }
                    }

                    @Override
                    public void onFailure(Call<ArrayList<LiveScoreLeaguesEntity>> call, Throwable t) {

                    }
                });
    }

    /**
     * Sends two independent requests, one for the available notification events and one for this
     * device's permitted events. Their responses may land in either order, and each touches only
     * its own field.
     */
    public void fetchNotificationList() {
        RetrofitManager.getInstance().getAPI(DataAPI.class)
                .getLiveScoreNotificationList("https://www.sportsportal.example/spor/json-api/event-list")
                .enqueue(new Callback<ArrayList<LiveScoreNotificationSettingEntity>>() {
                    @Override
                    public void onResponse(Call<ArrayList<LiveScoreNotificationSettingEntity>> call, Response<ArrayList<LiveScoreNotificationSettingEntity>> response) {
                        if (response.body() != null) {
                            notificationSettingEntities = response.body();
                            notificationSettingMutableLiveData.postValue(notificationSettingEntities);
                        }
                    }

                    @Override
                    public void onFailure(Call<ArrayList<LiveScoreNotificationSettingEntity>> call, Throwable t) {

                    }
                });

        // Identifies the device by the stored token and the device id.
        RetrofitManager.getInstance().getAPI(DataAPI.class)
                .getLiveScoreNotificationPermissions("https://www.sportsportal.example/spor/json-api/notification/list", fcmToken, DeviceUtils.getDeviceId(MynetHaberApp.getMynetApp()), "android", "gms")
                .enqueue(new Callback<ArrayList<LiveScoreNotificationSettingEntity>>() {
                    @Override
                    public void onResponse(Call<ArrayList<LiveScoreNotificationSettingEntity>> call, Response<ArrayList<LiveScoreNotificationSettingEntity>> response) {
                        if (response.body() != null) {
                            // Not posted; readers pick up the new list on their next direct read
                            // of the field.
                            notificationSettingPermittedEntities = response.body();
                        }
                    }

                    @Override
                    public void onFailure(Call<ArrayList<LiveScoreNotificationSettingEntity>> call, Throwable t) {

                    }
                });

    }

    /**
     * Reconciles the selection pool with the current favorites: teams that are favorites but
     * absent from the pool are deleted on the server, all selected teams are sent for creation,
     * and a tracking event names the newly chosen ones. The local favorite team list is rebuilt
     * only when a server response arrives through handleFavoriteApiResponse.
     */
    public void addSelectedTeamsToFavorites() {

        // Altta bulunan liste select durumuna göre favori takımlar içesinde artık ihtiyacı olmayan takımları içerecek
        ArrayList<LiveScoreLeaguesEntity.Team> teamsToBeRemovedFromFavorites = new ArrayList<>();
        // Because selected teams always precede the null padding, a null at index 0 means nothing
        // is selected. With no favorites either, favorites are cleared locally and no request is
        // sent; existing favorites take the path below, which sends them all to be deleted.
        if ((selectedTeamsToBeFavorite.isEmpty() || selectedTeamsToBeFavorite.get(0) == null) && favoriteTeams.isEmpty()) { // Kayıtlı favori takımlar kaldırılabilir.
            selectedTeamsToBeFavoriteMutableLiveData.postValue(selectedTeamsToBeFavorite);
            favoriteTeams.clear();
            favoriteTeamsMutableLiveData.postValue(favoriteTeams);
        } else { // birbirleriden substract yapılabilinir

            // A favorite team stays if any non-null slot holds the same id. For example, favorites
            // [3, 7] with selection [7, 9] leave 3 to be removed.
            for (LiveScoreLeaguesEntity.Team team : favoriteTeams) {
                boolean remains = false;
                for (LiveScoreLeaguesEntity.Team selectedTeam : selectedTeamsToBeFavorite) {
                    if (selectedTeam != null && team.id == selectedTeam.id) {
                        remains = true;
                    }
                }

                if (!remains) {
                    teamsToBeRemovedFromFavorites.add(team);
                }
            }

            // Builds a comma list of every selected id, including ones already favorited, so the
            // create request resends them all; ids 5 and 12 give "5,12".
            StringBuilder idsToBeAdded = new StringBuilder();
            for (LiveScoreLeaguesEntity.Team team : selectedTeamsToBeFavorite) {
                if (team != null) {
                    idsToBeAdded.append(team.id);
                    idsToBeAdded.append(",");
                }
            }

            // A non-empty builder always ends with a comma, so a length above one means at least
            // one id was added; the trailing comma is dropped before sending, turning "5," into
            // "5".
            if (idsToBeAdded.length() > 1) {
                idsToBeAdded.deleteCharAt(idsToBeAdded.length() - 1);

                // The create and delete requests run independently, and each response clears and
                // rebuilds favoriteTeams, so the final list reflects whichever response is handled
                // last.
                LiveScoreCreateFavoriteRequest addFavoritesRequest = new LiveScoreCreateFavoriteRequest("team", idsToBeAdded.toString());
                RetrofitManager.getInstance().getAPI(DataAPI.class)
                        .createFavoriteTeamsAndMatches("https://www.sportsportal.example/spor/json-api/favorites/create", addFavoritesRequest)
                        .enqueue(new Callback<LiveScoreFavoritesEntity>() {
                            @Override
                            public void onResponse(Call<LiveScoreFavoritesEntity> call, Response<LiveScoreFavoritesEntity> response) {
                                handleFavoriteApiResponse(response);
                            }

                            @Override
                            public void onFailure(Call<LiveScoreFavoritesEntity> call, Throwable t) {

                            }
                        });
            }

            StringBuilder idsToBeRemoved = new StringBuilder();
            for (LiveScoreLeaguesEntity.Team removedTeam : teamsToBeRemovedFromFavorites) {
                if (removedTeam != null) {
                    idsToBeRemoved.append(removedTeam.id);
                    idsToBeRemoved.append(",");
                }
            }

            // Same trimming as above; with nothing to remove, no delete request is sent.
            if (idsToBeRemoved.length() > 1) {
                idsToBeRemoved.deleteCharAt(idsToBeRemoved.length() - 1);
                LiveScoreCreateFavoriteRequest removeFavoriteRequest = new LiveScoreCreateFavoriteRequest("team", idsToBeRemoved.toString());

                RetrofitManager.getInstance().getAPI(DataAPI.class)
                        .createFavoriteTeamsAndMatches("https://www.sportsportal.example/spor/json-api/favorites/delete", removeFavoriteRequest)
                        .enqueue(new Callback<LiveScoreFavoritesEntity>() {
                            @Override
                            public void onResponse(Call<LiveScoreFavoritesEntity> call, Response<LiveScoreFavoritesEntity> response) {
                                handleFavoriteApiResponse(response);
                            }

                            @Override
                            public void onFailure(Call<LiveScoreFavoritesEntity> call, Throwable t) {

                            }
                        });
            }
        }

        // Collects the names of selected teams that are not yet in favoriteTeams, as it stands
        // when this method runs, joined by ", " for the tracking event.
        StringBuilder selectedItemsPositiveTracker = new StringBuilder();

        // Counts the names appended so far; zero marks the first name, which gets no separator.
        // New teams X and Y give "X, Y".
        int positionToRemove = 0;
        for (LiveScoreLeaguesEntity.Team selectedTeamIterator : selectedTeamsToBeFavorite) {
            // eğer daha önceden eklendiyse sayaç atlanacak
            boolean isInFav = false;

            if (selectedTeamIterator == null) {
                continue;
            }

            for (LiveScoreLeaguesEntity.Team addedTeam : favoriteTeams) {
                if (addedTeam != null && addedTeam.id == selectedTeamIterator.id) {
                    isInFav = true;
                    break;
                }
            }

            if (!isInFav) {
                if (positionToRemove == 0) {
                    selectedItemsPositiveTracker.append(selectedTeamIterator.name);
                } else {
                    selectedItemsPositiveTracker.append(", ");
                    selectedItemsPositiveTracker.append(selectedTeamIterator.name);
                }

                positionToRemove++;
            }
        }

        // The event is sent only when at least one newly chosen team exists.
        if (!selectedItemsPositiveTracker.isEmpty()) {
            TrackingHelper.getInstance().sendFirebaseCustomEvent("favori_takim", "Canli Skor : Ayarlar", selectedItemsPositiveTracker.toString(), "Canlı Skor - Ayarlar - Favori Takım");
        }
    }

    /**
     * Clearing first means observers get an empty favorite team list if the request fails, since
     * the failure path posts it. On success the list is rebuilt from the response and favorite
     * matches are pruned against it.
     */
    public void fetchFavorites() {

        favoriteTeams.clear();

        RetrofitManager.getInstance().getAPI(DataAPI.class)
                .getLiveScoreFavorites("https://www.sportsportal.example/spor/json-api/favorites/list", fcmToken, DeviceUtils.getDeviceId(MynetHaberApp.getMynetApp()), "android", "gms")
                .enqueue(new Callback<LiveScoreFavoritesEntity>() {
                    @Override
                    public void onResponse(Call<LiveScoreFavoritesEntity> call, Response<LiveScoreFavoritesEntity> response) {
                        // Must run before pruning, because it stores the response whose match ids
                        // the pruning step checks.
                        handleFavoriteApiResponse(response);
                        removeOldAndSortFavoriteMatches();
                    }

                    @Override
                    public void onFailure(Call<LiveScoreFavoritesEntity> call, Throwable t) {
                        favoriteTeamsMutableLiveData.postValue(favoriteTeams);
                        t.printStackTrace();
                    }
                });
    }

    /**
     * Fetches the matches for one date and marks matches that gained events compared with the
     * previously loaded list.
     */
    public void fetchMatchesOfTheDay(String dateToBeFetched) {
        this.lastFetchedMatchDate = dateToBeFetched;
        // postValue delivers the flag on the main thread, so an observer may see it only after the
        // request has been enqueued.
        isFetchingMatchesOfTheDay.postValue(true);
        RetrofitManager.getInstance().getAPI(DataAPI.class)
                .getLiveScoreMatches("https://www.sportsportal.example/spor/json-api/matches", dateToBeFetched, "scores,events")
                .enqueue(new Callback<ArrayList<LiveScoreMatchesEntity>>() {
                    @Override
                    public void onResponse(Call<ArrayList<LiveScoreMatchesEntity>> call, Response<ArrayList<LiveScoreMatchesEntity>> response) {
                        // Flattens the previously loaded entities, skipping the initial null
                        // entry, so that old and new matches can be compared by id.
                        ArrayList<LiveScoreMatchesEntity.Match> matches = new ArrayList<>();

                        if (liveScoreMatches != null && !liveScoreMatches.isEmpty()) {
                            for (LiveScoreMatchesEntity entity : liveScoreMatches) {
                                if (entity != null) {
                                    matches.addAll(entity.matches);
                                }
                            }
                        }

                        if (response.body() != null) {
                            // A match gets hasNewEvent when it had no event list before and now
                            // has a non-empty one, or when its event count grew, for example from
                            // 2 to 3. Matches missing from the old list, or with equal or fewer
                            // events, keep whatever flag the response carried.
                            for (LiveScoreMatchesEntity.Match oldMatch : matches) {
                                for (LiveScoreMatchesEntity newEntity : response.body()) {
                                    for (LiveScoreMatchesEntity.Match newMatch : newEntity.matches) {
                                        if (oldMatch.id == newMatch.id) {
                                            if (oldMatch.events == null && newMatch.events != null && !newMatch.events.isEmpty()) {
                                                newMatch.hasNewEvent = true;
                                            } else if (oldMatch.events != null && newMatch.events != null) {
                                                if (oldMatch.events.size() < newMatch.events.size()) {
                                                    newMatch.hasNewEvent = true;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }

                        // The previous list is replaced only after the comparison above, since the
                        // comparison reads it. A null body keeps the previous list.
                        if (response.body() != null) {
                            liveScoreMatches = response.body();
                            liveScoreMatchesMutableLiveData.postValue(liveScoreMatches);
                        }
                        isFetchingMatchesOfTheDay.postValue(false);
                    }

                    @Override
                    public void onFailure(Call<ArrayList<LiveScoreMatchesEntity>> call, Throwable t) {
                        // On failure only the loading flag is reset, and the previous matches
                        // stay.
                        isFetchingMatchesOfTheDay.postValue(false);
                    }
                });
    }

    /**
     * Only moves the filter date forward, posts the settings and logs an analytics event; this
     * method makes no match request.
     */
    public void moveAndFetchMatchesOfNextDay() {
        filterSettings.moveToNextDay();
        filterSettingsMutableLiveData.postValue(filterSettings);
        TrackingHelper.getInstance().sendFirebaseCustomEvent("cs_filtre", "CanliSkor : Anasayfa", "date", "Canlı Skor - Ana Sayfa - Tarih Filtresi");
    }

    /**
     * Works like the next-day method but steps the filter date backwards.
     */
    public void moveAndFetchMatchesOfPreviousDay() {
        filterSettings.moveToPrevDate();
        filterSettingsMutableLiveData.postValue(filterSettings);
        TrackingHelper.getInstance().sendFirebaseCustomEvent("cs_filtre", "CanliSkor : Anasayfa", "date", "Canlı Skor - Ana Sayfa - Tarih Filtresi");
    }

    /**
     * Jumps the filter to the date given as epoch milliseconds.
     */
    public void moveToDay(long miliseconds) {
        filterSettings.moveToDate(new Date(miliseconds));
        filterSettingsMutableLiveData.postValue(filterSettings);
        TrackingHelper.getInstance().sendFirebaseCustomEvent("cs_filtre", "CanliSkor : Anasayfa", "date", "Canlı Skor - Ana Sayfa - Tarih Filtresi");
    }

    /**
     * Flips the live-only flag on each call, so two calls restore the original value.
     */
    public void switchLiveFilterStatus() {
        filterSettings.isOnlyLiveMatches = !filterSettings.isOnlyLiveMatches;
        filterSettingsMutableLiveData.postValue(filterSettings);
        TrackingHelper.getInstance().sendFirebaseCustomEvent("cs_filtre", "CanliSkor : Anasayfa", "live", "Canlı Skor - Ana Sayfa - Canlı Filtresi");
    }

    /**
     * Stores the caller's list itself, so later changes the caller makes to that list also change
     * the filter, without a new post.
     */
    public void setSelectedLeaguesFilterIds(ArrayList<Integer> leagueIds) {
        filterSettings.selectedLeagueIds = leagueIds;
        filterSettingsMutableLiveData.postValue(filterSettings);
        TrackingHelper.getInstance().sendFirebaseCustomEvent("cs_filtre", "CanliSkor : Anasayfa", "league", "Canlı Skor - Ana Sayfa - Lig Filtresi");
    }

    /**
     * Wraps the permissions string in an update request and forwards the outcome to the optional
     * callback.
     */
    public void updateNotificationSettings(String permissions, Callback<ArrayList<LiveScoreNotificationSettingEntity>> callback) {

        LiveScoreUpdateNotificationPermissionRequest request = new LiveScoreUpdateNotificationPermissionRequest(permissions);

        RetrofitManager.getInstance().getAPI(DataAPI.class)
                .updateLiveScoreNotificationPermissions("https://www.sportsportal.example/spor/json-api/notification/update", request)
                .enqueue(new Callback<ArrayList<LiveScoreNotificationSettingEntity>>() {
                    @Override
                    public void onResponse(Call<ArrayList<LiveScoreNotificationSettingEntity>> call, Response<ArrayList<LiveScoreNotificationSettingEntity>> response) {
                        // A successful result is stored before the caller's callback runs, so the
                        // callback can read the updated field; the callback may be null.
                        if (response.isSuccessful()) {
                            notificationSettingPermittedEntities = response.body();
                        }
                        if (callback != null) {
                            callback.onResponse(call, response);
                        }
                    }

                    @Override
                    public void onFailure(Call<ArrayList<LiveScoreNotificationSettingEntity>> call, Throwable t) {
                        if (callback != null) {
                            callback.onFailure(call, t);
                        }
                    }
                });
    }

    /**
     * Removes the team locally, frees its slot in the selection pool and asks the server to delete
     * it; the response then rebuilds favoriteTeams from the server's list.
     */
    public void removeTeamFromFavorites(LiveScoreLeaguesEntity.Team team) {
        // Uses equals, so it removes an entry only if favoriteTeams holds this object or one equal
        // to it.
        favoriteTeams.remove(team);

        // Matching is by id, and the pool's own object is passed on, so the slot is freed even
        // when the caller holds a different instance of the team. The break stops after the first
        // match, so the loop does not continue over a list the removal has just changed.
        for (LiveScoreLeaguesEntity.Team selectedTeams : selectedTeamsToBeFavorite) {
            if (selectedTeams != null && selectedTeams.id == team.id) {
                removeTeamFromSelectedFavorites(selectedTeams);
                break;
            }
        }

        // The id is sent as a one-element string, such as "42".
        LiveScoreCreateFavoriteRequest removeFavoritesRequest = new LiveScoreCreateFavoriteRequest("team", team.id + "");

        RetrofitManager.getInstance().getAPI(DataAPI.class)
                .createFavoriteTeamsAndMatches("https://www.sportsportal.example/spor/json-api/favorites/delete", removeFavoritesRequest)
                .enqueue(new Callback<LiveScoreFavoritesEntity>() {
                    @Override
                    public void onResponse(Call<LiveScoreFavoritesEntity> call, Response<LiveScoreFavoritesEntity> response) {
                        handleFavoriteApiResponse(response);
                    }

                    @Override
                    public void onFailure(Call<LiveScoreFavoritesEntity> call, Throwable t) {

                    }
                });
    }

    /**
     * Registers the match on the server. Once the response arrives, the match is added to the
     * persisted list if its id is absent, and the list is pruned against that response.
     */
    public void addMatchToFavorites(LiveScoreMatchesEntity.Match match) {

        LiveScoreCreateFavoriteRequest addFavoriteRequest = new LiveScoreCreateFavoriteRequest("match", match.id + "");

        RetrofitManager.getInstance().getAPI(DataAPI.class)
                .createFavoriteTeamsAndMatches("https://www.sportsportal.example/spor/json-api/favorites/create", addFavoriteRequest)
                .enqueue(new Callback<LiveScoreFavoritesEntity>() {
                    @Override
                    public void onResponse(Call<LiveScoreFavoritesEntity> call, Response<LiveScoreFavoritesEntity> response) {
                        handleFavoriteApiResponse(response);

                        // Reloads the list from Hawk rather than using the in-memory copy, then
                        // checks by id, so adding the same match twice leaves one entry.
                        favoriteMatches = Hawk.get(LIVE_MATCHES_LOCAL_STORAGE_KEY, new ArrayList<LiveScoreMatchesEntity.Match>());
                        boolean found = false;
                        for (LiveScoreMatchesEntity.Match iteratedMatch : favoriteMatches) {
                            if (iteratedMatch.id == match.id) {
                                found = true;
                            }
                        }

                        if (!found) {
                            favoriteMatches.add(match);
                        }

                        // The match just added survives only if the response's match id list
                        // contains it, since pruning drops unlisted ids.
                        removeOldAndSortFavoriteMatches();

                        Hawk.put(LIVE_MATCHES_LOCAL_STORAGE_KEY, favoriteMatches);
                        favoriteMatchesMutableLiveData.postValue(favoriteMatches);
                    }

                    @Override
                    public void onFailure(Call<LiveScoreFavoritesEntity> call, Throwable t) {

                    }
                });
    }

    /**
     * Nothing is removed locally here; the match drops out during pruning once the delete response
     * no longer lists its id. If the response body is null, the previous favorites response is
     * kept and the match stays.
     */
    public void removeMatchFromFavorites(LiveScoreMatchesEntity.Match match) {

        LiveScoreCreateFavoriteRequest removeFavoritesRequest = new LiveScoreCreateFavoriteRequest("match", match.id + "");

        RetrofitManager.getInstance().getAPI(DataAPI.class)
                .createFavoriteTeamsAndMatches("https://www.sportsportal.example/spor/json-api/favorites/delete", removeFavoritesRequest)
                .enqueue(new Callback<LiveScoreFavoritesEntity>() {
                    @Override
                    public void onResponse(Call<LiveScoreFavoritesEntity> call, Response<LiveScoreFavoritesEntity> response) {
                        handleFavoriteApiResponse(response);
                        removeOldAndSortFavoriteMatches();
                    }

                    @Override
                    public void onFailure(Call<LiveScoreFavoritesEntity> call, Throwable t) {

                    }
                });
    }

    /**
     * Prunes favoriteMatches in place, sorts it by match date, persists it to Hawk and posts it.
     */
    private void removeOldAndSortFavoriteMatches() {
        // remove old matches
        for (int i = favoriteMatches.size() - 1; i >= 0; i--) {
            // The loop walks backwards, so removing index i does not shift entries that have not
            // been visited yet.
            LiveScoreMatchesEntity.Match iteratedMatch = favoriteMatches.get(i);
            // A completed match is dropped once its date is more than three whole days from now,
            // in either direction. The day count truncates, so a gap of 3 days and 20 hours counts
            // as 3 and the match is kept.
            if ((MatchStatus.fromIntValue(iteratedMatch.status) == MatchStatus.COMPLETED || MatchStatus.fromIntValue(iteratedMatch.status) == MatchStatus.COMPLETED_WITH_PENALTIES)
                    && (TimeUnit.DAYS.convert(Math.abs((new Date()).getTime() - iteratedMatch.getDate().getTime()), TimeUnit.MILLISECONDS) > 3)) {
                favoriteMatches.remove(i);
            }
        }

        // remove matches that are no longer in the fetched favorites
        if (lastFetchedFavoritesResponse != null && (lastFetchedFavoritesResponse.matches == null || lastFetchedFavoritesResponse.matches.isEmpty())) {
            // Reached when a favorites response exists but lists no match ids; before any
            // response, the else branch also removes nothing.
            favoriteMatches.clear();
        } else {
            for (int i = favoriteMatches.size() - 1; i >= 0; i--) {
                LiveScoreMatchesEntity.Match iteratedMatch = favoriteMatches.get(i);
                // Ids are compared as strings against the response's id list, so match 1234 must
                // appear there as "1234".
                if (lastFetchedFavoritesResponse != null && lastFetchedFavoritesResponse.matches != null && !lastFetchedFavoritesResponse.matches.contains(String.valueOf(iteratedMatch.id))) {
                    favoriteMatches.remove(i);
                }
            }
        }

        // Sorts in ascending order, earliest match first.
        Collections.sort(favoriteMatches, (match1, match2) -> match1.getDate().compareTo(match2.getDate()));
        Hawk.put(LIVE_MATCHES_LOCAL_STORAGE_KEY, favoriteMatches);
        favoriteMatchesMutableLiveData.postValue(favoriteMatches);
    }

    /**
     * Replaces favoriteTeams with the catalogue teams whose id appears in the response's team id
     * list, then persists and posts the result; a null body changes nothing.
     */
    private void handleFavoriteApiResponse(Response<LiveScoreFavoritesEntity> response) {
        if (response.body() != null) {
            lastFetchedFavoritesResponse = response.body();
            // Cleared and refilled in place, so the LiveData keeps holding the same list object.
            favoriteTeams.clear();

            // If the catalogue is still empty, the list stays empty even when the response names
            // favorite teams.
            for (LiveScoreLeaguesEntity league : leaguesAndTeam) {
                for (LiveScoreLeaguesEntity.Team team : league.teams) {
                    if (response.body() != null && response.body().teams != null && response.body().teams.contains(String.valueOf(team.id))) {
                        boolean found = false;

                        // The same team can appear in several leagues; the id check keeps only the
                        // first instance found.
                        for (LiveScoreLeaguesEntity.Team team2 : favoriteTeams) {
                            if (team2.id == team.id) {
                                found = true;
                                break;
                            }
                        }

                        if (!found) {
                            favoriteTeams.add(team);
                        }
                    }
                }
            }
            Hawk.put(FAVORITE_TEAMS_LOCAL_STORAGE_KEY, favoriteTeams);
            favoriteTeamsMutableLiveData.postValue(favoriteTeams);
        }
    }

}

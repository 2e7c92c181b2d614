/*
 * Tests the MyCategory feed inside a CategoryFragment. Each test sets remote-config entries and
 * backend store entries, builds the page with page() and then polls until a card's text shows.
 * waitFor, feedShows, scrollTo and shows do the polling. They advance the main looper, scroll the
 * RecyclerView one position at a time and lay it out so each row is bound. Then they walk the view
 * tree for a visible TextView with the exact text. tearDown resets remote defaults, dark mode and
 * the floating podcast view; the tests themselves delete the Hawk keys they set.
 */
package com.lorneto.android.mynetapp.customviews;

import com.lorneto.android.mynetapp.DetailActivityTest;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.media.PlaybackParams;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.lorneto.android.mynetapp.MynetHaberApp;
import com.lorneto.android.mynetapp.R;
import com.lorneto.android.mynetapp.datastorage.ConfigStorage;
import com.lorneto.android.mynetapp.datastorage.ForYouDataStorage;
import com.lorneto.android.mynetapp.foryou.mynetpodcast.FloatingPodcastViewManager;
import com.lorneto.android.mynetapp.foryou.mynetpodcast.PodcastPlayerService;
import com.lorneto.android.mynetapp.fragments.CategoryFragment;
import com.lorneto.android.mynetapp.helpers.AppUIHelper;
import com.lorneto.android.mynetapp.httpconnections.entities.ConfigEntity;
import com.lorneto.android.mynetapp.httpconnections.entities.LiveScoreLeaguesEntity;
import com.lorneto.android.mynetapp.httpconnections.entities.LiveScoreMatchesEntity;
import com.lorneto.android.mynetapp.httpconnections.entities.PrayTimesCityEntity;
import com.lorneto.android.mynetapp.modules.holders.CardPodcastHolder;
import com.lorneto.android.mynetapp.modules.holders.CardStoryHolder;
import com.lorneto.android.mynetapp.modules.holders.CardVideoHolder;
import com.lorneto.android.mynetapp.otto.BusProvider;
import com.lorneto.android.mynetapp.otto.DarkModeChangedEvent;
import com.lorneto.android.mynetapp.push.CommonUtilities;
import com.orhanobut.hawk.Hawk;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import backend.BackendRule;

@RunWith(RobolectricTestRunner.class)
public class MyCategoryTest {

    @Rule
    public BackendRule backend = new BackendRule();

    /**
     * JUnit makes a new instance for each test, so this map starts empty every time; tests fill it
     * before page() passes it on as remote defaults.
     */
    private final Map<String, Object> remote = new HashMap<>();

    @Before
    public void setUp() {
        DetailActivityTest.prepare(backend);
    }

    @After
    public void tearDown() {
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(new HashMap<>());
        CommonUtilities.setDarkModeEnabled(RuntimeEnvironment.getApplication(), false);
        FloatingPodcastViewManager.getInstance().hide();
    }

    /**
     * Builds an active category whose server URL ends with the id, so a page for "gundem" asks the
     * backend for the gundem feed.
     */
    private static ConfigEntity.CategoriesEntity category(String id, String name) {
        ConfigEntity.CategoriesEntity c = new ConfigEntity.CategoriesEntity();
        c.id = id;
        c.display_name = name;
        c.active = true;
        c.server_url = "https://www.newsportal.example/api/app/category/" + id;
        return c;
    }

    /** A story of the category (the stand-in's slider takes the newest three). */
    private String story(String category) {
        // Copies article 3001 so the stored article stays unchanged, sets its category id and
        // returns JSON for store().put.
        com.google.gson.JsonObject doc = backend.store().object("articles/3001").deepCopy();
        doc.getAsJsonObject("detail").addProperty("category_id", category);
        return doc.toString();
    }

    /** The category's page as the home pager shows it: a CategoryFragment at index 0 (loads on resume). */
    private View page(ConfigEntity.CategoriesEntity category) {
        // The defaults are set before the fragment exists so that its first load sees them.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(remote);
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        activity.setTheme(R.style.AppTheme);
        CategoryFragment fragment = CategoryFragment.newInstance(category, 0);
        // commitNow attaches the fragment synchronously, so getView is not null when page()
        // returns it.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment.getView();
    }

    /** Waits until the card's view (id) in the feed shows the text. */
    private static void waitFor(String what, View page, int id, String text) throws InterruptedException {
        // The deadline is 15 seconds of wall-clock time. Each round advances the looper by 50 ms
        // and sleeps 20 ms in real time so work on other threads can reach the main thread.
        long end = System.currentTimeMillis() + 15000;
        while (!feedShows(page, id, text)) {
            assertTrue("timed out waiting for " + what, System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
    }

    /** Scrolls the feed row by row, as the user would, looking for the text. */
    private static boolean feedShows(View page, int id, String text) {
        RecyclerView feed = page.findViewById(R.id.rv_modules_content);
        // Before the first load the feed has no adapter and can show nothing.
        if (feed.getAdapter() == null) return false;
        boolean found = false;
        // The loop stops at the first position whose rows show the text.
        for (int i = 0; i < feed.getAdapter().getItemCount() && !found; i++) {
            scrollTo(feed, i);
            found = shows(feed, id, text);
        }
        scrollTo(feed, 0); // back at the top, where the user is while the cards load
        return found;
    }

    private static void scrollTo(RecyclerView feed, int position) {
        feed.scrollToPosition(position);
        // Measuring and laying out at the current size makes the scroll take effect at once, so
        // the rows at the position are bound before they are searched.
        feed.measure(View.MeasureSpec.makeMeasureSpec(feed.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(feed.getHeight(), View.MeasureSpec.EXACTLY));
        feed.layout(feed.getLeft(), feed.getTop(), feed.getRight(), feed.getBottom());
    }

    private static boolean shows(View view, int id, String text) {
        // A view that is not VISIBLE hides its whole subtree from the search.
        if (view.getVisibility() != View.VISIBLE) return false;
        // Once a view with the id is reached, id becomes 0 for its subtree, so any TextView inside
        // it can match. A caller passing 0 searches the whole tree; for example,
        // R.id.tv_dolar_value with "42,51" only matches text inside that view.
        if (view.getId() == id) id = 0;
        if (id == 0 && view instanceof TextView && ((TextView) view).getText().toString().equals(text)) return true;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), id, text)) return true;
            }
        }
        return false;
    }

    /** The feed view is on the bus while attached: dark mode recolours its list; once detached, events pass it by. */
    @Test
    public void attachedFeedFollowsDarkModeAndLeavesTheBusWhenDetached() throws Exception {
        View page = page(category("gundem", "Gündem"));
        waitFor("the feed", page, 0, "Kış lastiği uygulaması başladı");
        // The page's MyCategory and its list are kept, because the list is checked again after the
        // feed is detached.
        MyCategory feed = page.findViewById(R.id.my_category);
        RecyclerView list = feed.findViewById(R.id.rv_modules_content);

        CommonUtilities.setDarkModeEnabled(RuntimeEnvironment.getApplication(), true);
        BusProvider.getInstance().post(new DarkModeChangedEvent(true));
        // The expected colour is computed after dark mode is turned on, so it is the dark one.
        int dark = AppUIHelper.getCollectionViewDefaultBackgroundColor(feed.getContext());
        assertEquals(dark, ((ColorDrawable) list.getBackground()).getColor());

        ((ViewGroup) feed.getParent()).removeView(feed);
        CommonUtilities.setDarkModeEnabled(RuntimeEnvironment.getApplication(), false);
        BusProvider.getInstance().post(new DarkModeChangedEvent(false));
        // The light colour must differ from the dark one; otherwise the next check could not tell
        // whether the event was ignored.
        assertNotEquals(AppUIHelper.getCollectionViewDefaultBackgroundColor(feed.getContext()), dark);
        // The list keeps the dark colour, so the detached feed did not receive the event.
        assertEquals(dark, ((ColorDrawable) list.getBackground()).getColor());
    }

    /** A category whose feed fails to load says so in words; a tap on them loads it again. */
    @Test
    public void failedFeedSaysSoAndATapOnTheWordsLoadsItAgain() throws Exception {
        // The store holds no feed for "yeni", so the load fails.
        View page = page(category("yeni", "Yeni"));
        TextView error = page.findViewById(R.id.textViewLoadingError);
        DetailActivityTest.waitFor(error::isShown);
        assertEquals(page.getContext().getString(R.string.mycategory_loading_error), error.getText().toString());

        error.performClick();
        // The tap starts a new load, which shows the progress bar and hides the error before the
        // reload fails again.
        assertTrue(page.findViewById(R.id.categoryLoadingProgressBar).isShown());
        assertFalse(error.isShown());
        DetailActivityTest.waitFor(error::isShown); // the stand-in still has no such feed
    }

    /** A reader with a favourite team gets the live-score card. */
    private static void favourTheFirstTeam() {
        // Stores a list of one team with id 1 under the Hawk key; callers delete the key at the
        // end of their test.
        LiveScoreLeaguesEntity.Team team = new LiveScoreLeaguesEntity.Team();
        team.id = 1;
        ArrayList<LiveScoreLeaguesEntity.Team> favourites = new ArrayList<>();
        favourites.add(team);
        Hawk.put("live_score_favorite_teams", favourites);
    }

    /** The home feed's live-score, video and affiliate cards, switched on by remote config, fetch and show their own data. */
    @Test
    public void homeWidgetsFetchTheirOwnData() throws Exception {
        // Each entry is a JSON string in a remote-config default. They turn on the live-score home
        // card, the video widget at order 1 and the affiliate row at index 2 of the anasayfa
        // category.
        remote.put("canliskor_config", "{\"android\":{\"home_card_enabled\":true}}");
        remote.put("home_screen_widget_config", "{\"android\":{\"video_widget\":{\"enabled\":true,\"order\":1,\"ads_free_order\":1,\"title_enabled\":true}}}");
        remote.put("affiliate_trending_products", "{\"android\":{\"categories\":{\"enabled\":true,\"enabled_services\":[{\"category_id\":\"anasayfa\",\"index\":2}]}}}");
        favourTheFirstTeam();

        // The home category comes from the saved config rather than the category helper, so it has
        // the app's own server URL.
        View page = page(ConfigStorage.getInstance().getCategoryConfig("anasayfa"));

        waitFor("the video widget", page, R.id.rcy_popular_videos, "Metro açılış töreni"); // the most viewed
        // Each wait is scoped to the widget's RecyclerView id, so the same text elsewhere in the
        // feed cannot satisfy it.
        waitFor("the affiliate row", page, R.id.rcy_affiliate_trending, "Kablosuz kulaklık");
        waitFor("the live-score widget", page, R.id.rcy_live_score_widget, "Kırmızı Spor");
        Hawk.delete("live_score_favorite_teams");
    }

    /** A reader's favourite match of today stays on the home's live-score card when the card asks again a minute later, with the new score. */
    @Test
    public void liveScoreCardKeepsAFavouriteMatchWhenItRefreshes() throws Exception {
        remote.put("canliskor_config", "{\"android\":{\"home_card_enabled\":true}}");
        LiveScoreMatchesEntity.Match favourite = new LiveScoreMatchesEntity.Match();
        favourite.id = 9001;
        // The date is today's, formatted as yyyy-MM-dd with a 19:00 time, so the match counts as
        // today's on any day the test runs.
        favourite.date = new SimpleDateFormat("yyyy-MM-dd").format(new Date()) + " 19:00:00";
        ArrayList<LiveScoreMatchesEntity.Match> favourites = new ArrayList<>();
        favourites.add(favourite);
        Hawk.put("live_score_favorite_matches", favourites);
        try {
            View page = page(ConfigStorage.getInstance().getCategoryConfig("anasayfa"));
            waitFor("the live-score widget", page, R.id.rcy_live_score_widget, "Kırmızı Spor");

            // The first match in the store's live-score data is edited in place, so the next
            // request for it returns status 2, minute 23 and a score of 3 for team 1.
            com.google.gson.JsonObject match = backend.store().array("livescore/matches").get(0).getAsJsonObject().getAsJsonArray("matches").get(0).getAsJsonObject();
            match.addProperty("status", 2);
            match.addProperty("minute", "23");
            match.getAsJsonObject("scores").getAsJsonObject("current").addProperty("team_1_score", "3");
            // Advancing the looper by 60 seconds reaches the card's next refresh.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
            // The wait is scoped to the live-score widget, so "3" has to appear inside that card.
            waitFor("the new score", page, R.id.rcy_live_score_widget, "3");
        } finally {
            Hawk.delete("live_score_favorite_matches");
        }
    }

    /** The for-you widget switched on while the home widget config is empty keeps the live-score card of the home feed. */
    @Test
    public void forYouWidgetWithoutHomeWidgetConfigKeepsTheLiveScoreCard() throws Exception {
        // Only the for-you widget is switched on; home_screen_widget_config is left with no entry.
        remote.put("for_you_config", "{\"android\":{\"widget\":{\"enabled\":true}}}");
        remote.put("canliskor_config", "{\"android\":{\"home_card_enabled\":true}}");
        favourTheFirstTeam();

        View page = page(ConfigStorage.getInstance().getCategoryConfig("anasayfa"));

        waitFor("the live-score widget", page, R.id.rcy_live_score_widget, "Kırmızı Spor");
        Hawk.delete("live_score_favorite_teams");
    }

    /** A feed's finance item gets its rates, and its weather item with astrology gets the sign name, from their own endpoints. */
    @Test
    public void financeAndAstrologyCardsFetchTheirOwnData() throws Exception {
        // Articles 3101 and 3102 are a custom-finance item and a custom-weather item with
        // show_astrology. The weather item's json_url is where its sign data comes from.
        backend.store().put("articles/3101", "{\"detail\":{\"category_id\":\"piyasa\",\"type\":\"custom-finance\",\"title\":\"Piyasalar\",\"meta\":{\"publish_date\":\"-0d 07:00:00\"}}}");
        backend.store().put("articles/3102", "{\"detail\":{\"category_id\":\"piyasa\",\"type\":\"custom-weather\",\"title\":\"Hava\",\"show_astrology\":true,"
                + "\"urls\":{\"json_url\":\"https://static.news.example/mobile/astrology/burclar.json\"},\"meta\":{\"publish_date\":\"-0d 23:00:00\"}}}");
        backend.store().put("articles/3103", story("piyasa").replace("-0d 14:05:00", "-1d 14:05:00")); // yesterday's: below the two cards, which show on top

        View page = page(category("piyasa", "Piyasa"));

        // The finance card fills tv_dolar_value from its own request, so the text only appears
        // once that request has answered.
        waitFor("the finance card", page, R.id.tv_dolar_value, "42,51");
        waitFor("the astrology sign", page, R.id.tv_astro_sign_title, "Koç");
    }

    /** The games category puts the games of the games API on top of its news. */
    @Test
    public void gamesCategoryListsTheGamesOnTop() throws Exception {
        // The games API address is read from remote config, so pointing it at the backend's games
        // path gives the row its list.
        remote.put("games_api_url", "https://games.example/api/games-beta?platform=android&version=700");
        backend.store().put("articles/3104", story("oyun"));

        View page = page(category("oyun", "Oyun"));

        waitFor("the games row", page, 0, "Oyun Oyna");
        // waitFor ends with the feed scrolled back to 0, so the games row's holder at position 0
        // is bound. Its inner list must hold one item for each game in the store.
        RecyclerView games = ((RecyclerView) page.findViewById(R.id.rv_modules_content)).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.game_category_recyclerview);
        assertEquals(backend.store().object("games").getAsJsonArray("games").size(), games.getAdapter().getItemCount());
    }

    /** Games the games API fails to give leave the games category's loading ended: a pull brings the feed's new story. */
    @Test
    public void gamesThatFailToLoadLeaveThePullWorking() throws Exception {
        // This address has no games in the backend, so the games request fails while the news feed
        // still loads.
        remote.put("games_api_url", "https://games.example/api/games-gone?platform=android");
        backend.store().put("articles/3104", story("oyun"));

        View page = page(category("oyun", "Oyun"));
        waitFor("the feed", page, 0, "Merkez bankası faiz kararını açıkladı");

        // A second story with a new title is added after the first load, so only a refresh can
        // bring it in.
        backend.store().put("articles/3105", story("oyun").replace("Merkez bankası faiz kararını açıkladı", "Yeni oyun haftası başladı"));
        MyCategory feed = page.findViewById(R.id.my_category);
        long end = System.currentTimeMillis() + 15000;
        while (!feedShows(page, 0, "Yeni oyun haftası başladı")) { // pulls again, as a user does, until the new story shows
            assertTrue("timed out waiting for the new story", System.currentTimeMillis() < end);
            feed.setRefreshing(true); // a pull, as SwipeRefreshLayout ends it
            // onRefresh is called directly, as the pull gesture would call it.
            feed.onRefresh();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            Thread.sleep(50);
        }
    }

    /** The row holder of the type in the feed, scrolled into view. */
    private static RecyclerView.ViewHolder row(View page, Class<?> type) {
        RecyclerView feed = page.findViewById(R.id.rv_modules_content);
        for (int i = 0; i < feed.getAdapter().getItemCount(); i++) {
            scrollTo(feed, i);
            if (type.isInstance(feed.findViewHolderForAdapterPosition(i))) return feed.findViewHolderForAdapterPosition(i);
        }
        throw new AssertionError(type.getSimpleName() + " not in the feed");
    }

    /** Android's player reports its playback speed (Robolectric's answers none). */
    @Implements(MediaPlayer.class)
    public static class SpeedMediaPlayer extends ShadowMediaPlayer {
        @Implementation
        protected PlaybackParams getPlaybackParams() {
            // Speed 1f is normal playback; only the podcast test installs this shadow, through its
            // Config annotation.
            return new PlaybackParams().setSpeed(1f);
        }
    }

    /** A feed's podcast comes first, as a card that plays the episode through the app's podcast service. */
    @Test
    @Config(shadows = SpeedMediaPlayer.class)
    public void podcastCardShowsItsEpisodeAndPlaysIt() throws Exception {
        // The test uses the first episode in the store and its voice URL.
        com.google.gson.JsonObject episode = backend.store().array("podcasts").get(0).getAsJsonObject();
        String url = episode.get("voice_url").getAsString();
        // Registers a 60000 ms clip with no preparation delay for the URL, so the shadow player
        // can prepare and play it.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(60000, 0));
        com.google.gson.JsonObject extra = new com.google.gson.JsonObject();
        extra.add("podcast", episode);
        // The episode goes into the gundem category's answer under "podcast", which is the entry
        // the feed turns into a podcast card.
        backend.store().put("categories/gundem", extra);
        MynetHaberApp app = MynetHaberApp.getMynetApp();
        // Robolectric builds the service; each connection the application holds is then handed
        // this service's binder, so the app's podcast code talks to this instance.
        PodcastPlayerService service = Robolectric.setupService(PodcastPlayerService.class);
        for (ServiceConnection c : shadowOf(app).getBoundServiceConnections()) {
            c.onServiceConnected(new ComponentName(app, PodcastPlayerService.class), service.onBind(new Intent(app, PodcastPlayerService.class)));
        }

        View page = page(category("gundem", "Gündem"));
        waitFor("the podcast card", page, R.id.tv_podcast_title, episode.get("title").getAsString());
        // The play button is clicked on the bound podcast row, found by its holder type.
        row(page, CardPodcastHolder.class).itemView.findViewById(R.id.iv_podcast_player_play).performClick();
        // Playback starts asynchronously, so the test waits for the service to report it before
        // checking the URL.
        DetailActivityTest.waitFor(service::isPlaying);
        assertEquals(url, service.getCurrentPlayingUrl());
    }

    /** The "Size Özel" page (a category with no feed address) shows its own cards: the pray times of the chosen city and the quote of the day. */
    @Test
    public void sizeOzelPageShowsItsPrayTimesAndQuoteCards() throws Exception {
        // The saved country and city are what the pray-times card reads; the card must show the
        // city's display name.
        ForYouDataStorage.getInstance().savePrayTimesCountryPrefs(new PrayTimesCityEntity("country", "turkiye", "Türkiye"));
        ForYouDataStorage.getInstance().savePrayTimesCityPrefs(new PrayTimesCityEntity("city", "istanbul", "İstanbul"));
        // A one-quote list, so the quote card can only show that sentence.
        backend.store().put("quotes", "[{\"quote\":\"Sabır acıdır, meyvesi tatlıdır.\",\"author\":\"Rousseau\"}]");
        ConfigEntity.CategoriesEntity sizeOzel = category("size_ozel", "Size Özel");
        // An empty server URL gives the category no feed address, so the page shows only its own
        // cards.
        sizeOzel.server_url = "";

        View page = page(sizeOzel);

        waitFor("the pray-times card", page, R.id.txt_pray_times_city_indicator, "İstanbul");
        waitFor("the quote card", page, R.id.txt_quote_of_the_day_widget_body, "Sabır acıdır, meyvesi tatlıdır.");
    }

    /** "Beğen" on a story and on a video card opens their reactions; a tap on one is counted by the server, a second tap takes it back. */
    @Test
    public void cardReactionsCountAVoteAndASecondTapTakesItBack() throws Exception {
        // Copies video article 2002, moves it into the tepki category and turns auto_play_video
        // on, leaving the stored original unchanged.
        com.google.gson.JsonObject video = backend.store().object("articles/2002").deepCopy();
        video.getAsJsonObject("detail").addProperty("category_id", "tepki");
        video.getAsJsonObject("detail").getAsJsonObject("video_info").addProperty("auto_play_video", true);
        backend.store().put("articles/3105", story("tepki"));
        backend.store().put("articles/3106", video);
        View page = page(category("tepki", "Tepki"));
        waitFor("the video card", page, R.id.tv_news_title, "Haftanın golleri");

        String done = page.getContext().getString(R.string.user_reactions_vote_succeed_message_text);
        // Each key is the store's vote counter for the first reaction on one card, the story 3105
        // and the video 3106.
        for (String key : new String[]{"vote/news/story/3105/1", "vote/news/video/3106/1"}) {
            // Story keys look for a CardStoryHolder row and video keys for a CardVideoHolder row.
            View card = row(page, key.contains("story") ? CardStoryHolder.class : CardVideoHolder.class).itemView;
            // The first round expects a count of 1 after the vote; the second tap on the same
            // reaction expects 0.
            for (int expected = 1; expected >= 0; expected--) {
                card.findViewById(R.id.txt_like).performClick();
                RecyclerView reactions = card.findViewById(R.id.rcy_story_card_user_reactions);
                // The reactions list is measured and laid out at 1080 by 400 so that its first row
                // is bound and can be clicked.
                reactions.measure(0, 0);
                reactions.layout(0, 0, 1080, 400);
                reactions.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_emoji).performClick();
                // Clearing the toasts means the wait below only ends on a success toast from this
                // round, not from the round before.
                ShadowToast.reset();
                DetailActivityTest.waitFor(() -> done.equals(ShadowToast.getTextOfLatestToast()));
                assertEquals(expected, backend.store().count(key));
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(450)); // the list closes after a pick
                assertEquals(View.GONE, reactions.getVisibility());
            }
        }
    }
}

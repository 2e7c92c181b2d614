/*
 * Each test hosts a ModulesRVA in a RecyclerView inside a new AppCompatActivity through feed,
 * binds a list of BaseModel cards, and checks what the resulting rows show or do. BackendRule
 * supplies canned JSON through backend.store(), used here for config, finance rates and live score
 * matches. Several tests change process-wide state (the dark mode setting, the saved config,
 * FinanceEntity's shared entity) and some restore it at the end. Events posted on BusProvider's
 * shared bus reach only holders of attached rows, which is why tests end with setAdapter(null) and
 * an idle main looper.
 */
package com.lorneto.android.mynetapp.modules;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.lorneto.android.mynetapp.DetailActivityTest;
import com.lorneto.android.mynetapp.R;
import com.lorneto.android.mynetapp.adapters.ModulesRVA;
import com.lorneto.android.mynetapp.datastorage.ConfigStorage;
import com.lorneto.android.mynetapp.foryou.mynetpodcast.MynetPodcastEntity;
import com.lorneto.android.mynetapp.foryou.praytimes.PrayTimesActivity;
import com.lorneto.android.mynetapp.httpconnections.entities.CommentEntity;
import com.lorneto.android.mynetapp.httpconnections.entities.ConfigEntity;
import com.lorneto.android.mynetapp.httpconnections.entities.FinanceEntity;
import com.lorneto.android.mynetapp.httpconnections.entities.ItemsEntity;
import com.lorneto.android.mynetapp.httpconnections.entities.LiveScoreMatchesEntity;
import com.lorneto.android.mynetapp.models.CardForYouFinanceWidgetModel;
import com.lorneto.android.mynetapp.models.CardForYouPrayTimesWidgetModel;
import com.lorneto.android.mynetapp.httpconnections.entities.MainImageEntity;
import com.lorneto.android.mynetapp.modules.models.CardFinanceModel;
import com.lorneto.android.mynetapp.modules.models.CardPodcastModel;
import com.lorneto.android.mynetapp.modules.models.CardPromotionalSliderModel;
import com.lorneto.android.mynetapp.modules.models.CardStoryModel;
import com.lorneto.android.mynetapp.modules.models.CardVideoModel;
import com.lorneto.android.mynetapp.modules.models.CommentModel;
import com.lorneto.android.mynetapp.modules.models.LiveScoreHomePageWidgetModel;
import com.lorneto.android.mynetapp.modules.models.CardRamazanModel;
import com.lorneto.android.mynetapp.modules.models.CardSlideShowModel;
import com.lorneto.android.mynetapp.modules.models.ModuleTitleModel;
import com.lorneto.android.mynetapp.modules.models.TopNewsModel;
import com.lorneto.android.mynetapp.otto.BusProvider;
import com.lorneto.android.mynetapp.otto.DarkModeChangedEvent;
import com.lorneto.android.mynetapp.otto.PodcastEvent;
import com.lorneto.android.mynetapp.push.CommonUtilities;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator;

import java.util.ArrayList;
import java.util.Arrays;

import backend.BackendRule;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ModuleHoldersTest {

    @Rule
    public BackendRule backend = new BackendRule();

    /**
     * Builds a fresh activity per call, sets AppTheme before any row is inflated, and gives the
     * list a fixed 1080x1920 size. Idling the main looper then runs the pending layout, so
     * getChildAt(i) returns the bound row for model i as long as the list has not scrolled.
     */
    private RecyclerView feed(ArrayList<BaseModel> models) {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        activity.setTheme(R.style.AppTheme);
        RecyclerView recyclerView = new RecyclerView(activity);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        ModulesRVA adapter = new ModulesRVA();
        adapter.setList(models);
        recyclerView.setAdapter(adapter);
        activity.setContentView(recyclerView, new ViewGroup.LayoutParams(1080, 1920));
        shadowOf(Looper.getMainLooper()).idle();
        return recyclerView;
    }

    @Test
    public void feedBindsTitleAndTopNewsRowsAndAttachedRowsFollowDarkMode() {
        ModuleTitleModel title = new ModuleTitleModel("Ayarlar");
        title.isBold = true;
        title.textColor = "#ff5c6066";
        ItemsEntity news = new ItemsEntity();
        news.title = "Son dakika";
        ArrayList<BaseModel> models = new ArrayList<>();
        models.add(title);
        models.add(new TopNewsModel(news));

        RecyclerView recyclerView = feed(models);

        TextView titleView = recyclerView.getChildAt(0).findViewById(R.id.tv_module_title);
        assertEquals("Ayarlar", titleView.getText().toString());
        // Masking with Typeface.BOLD checks only the bold bit, so a bold-italic style would also
        // pass.
        assertTrue((titleView.getTypeface().getStyle() & Typeface.BOLD) != 0);
        assertEquals(Color.parseColor("#ff5c6066"), titleView.getCurrentTextColor());

        TextView newsTitle = recyclerView.getChildAt(1).findViewById(R.id.txt_top_news_title);
        TextView label = recyclerView.getChildAt(1).findViewById(R.id.txt_top_news_header_title);
        assertEquals("Son dakika", newsTitle.getText().toString());
        // The news item sets no label, so the text "CANLI" comes from the holder or its layout
        // rather than from the model.
        assertEquals("CANLI", label.getText().toString());

        BusProvider.getInstance().post(new DarkModeChangedEvent(true));
        // The colour is checked right after posting, with no looper idle, so the holder must
        // handle the event during post.
        assertEquals(Color.WHITE, newsTitle.getCurrentTextColor());

        // Once the rows are detached their holders leave the bus, so later events pass them by.
        recyclerView.setAdapter(null);
        shadowOf(Looper.getMainLooper()).idle();
        BusProvider.getInstance().post(new DarkModeChangedEvent(false));
        assertEquals(Color.WHITE, newsTitle.getCurrentTextColor());
    }

    /** A slider of any number of featured items (here 2 and 4) shows each as a page, with a dot each. */
    @Test
    public void slidersOfAnEvenNumberOfItemsShowAllTheirPagesAndDots() {
        ArrayList<BaseModel> models = new ArrayList<>();
        for (int pages : new int[]{2, 4}) {
            ArrayList<ItemsEntity> featured = new ArrayList<>();
            for (int i = 0; i < pages; i++) featured.add(new ItemsEntity());
            // Two slider cards with 2 and 4 items each, built with null as the second argument.
            models.add(new CardSlideShowModel(featured, null));
        }

        RecyclerView recyclerView = feed(models);

        for (int row = 0; row < 2; row++) {
            // Row 0 holds the 2-item slider and row 1 the 4-item one, so pages = 2 + 2 * row.
            int pages = 2 + 2 * row;
            ViewPager pager = recyclerView.getChildAt(row).findViewById(R.id.viewpager2);
            ScrollingPagerIndicator dots = recyclerView.getChildAt(row).findViewById(R.id.pager_indicator);
            assertEquals(pages, pager.getAdapter().getCount());
            // Only a lower bound is checked for the dots: the indicator's visible dot count must
            // be at least the page count.
            assertTrue(dots.getVisibleDotCount() >= pages);
        }
    }

    /** A promotional slider of three items shows its pages with a row of three dots beneath them, within the card. */
    @Test
    public void promotionalSliderShowsItsDotsBelowThePages() {
        ArrayList<ItemsEntity> slides = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            ItemsEntity item = new ItemsEntity();
            item.main_image = new MainImageEntity();
            slides.add(item);
        }
        ArrayList<BaseModel> models = new ArrayList<>();
        models.add(new CardPromotionalSliderModel(slides));

        View card = feed(models).getChildAt(0);

        View pager = card.findViewById(R.id.vp_card_promotional);
        ViewGroup dots = card.findViewById(R.id.ll_card_promotional_dots_container);
        assertEquals(3, dots.getChildCount());
        assertTrue(pager.getHeight() > 0);
        // A nonzero dots height rules out a collapsed dots row. The two position checks require
        // the dots to start at or below the pager's bottom edge and to end within the card.
        assertTrue(dots.getHeight() > 0 && dots.getTop() >= pager.getBottom() && dots.getBottom() <= card.getHeight());
    }

    /** A finger on the pray times card's title reaches the card's tappable column, which opens the pray times page. */
    @Test
    public void aFingerOnThePrayTimesCardOpensThePrayTimesPage() {
        ArrayList<BaseModel> models = new ArrayList<>();
        models.add(new CardForYouPrayTimesWidgetModel());

        RecyclerView recyclerView = feed(models);
        // the card as wide as the window, so that the finger lands on the title's middle
        recyclerView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Idling again lets the new layout params take effect before the tap.
        shadowOf(Looper.getMainLooper()).idle();

        TextView title = recyclerView.getChildAt(0).findViewById(R.id.txt_pray_times_widget_title);
        assertEquals("Namaz Vakitleri", title.getText().toString());
        DetailActivityTest.tap(title);
        // feed created the list with the activity, so recyclerView.getContext() is that activity,
        // and its next started intent is whatever the tap opened.
        Intent opened = shadowOf((Activity) recyclerView.getContext()).getNextStartedActivity();
        assertEquals(PrayTimesActivity.class.getName(), opened.getComponent().getClassName());
    }

    @Test
    public void theFinanceCardTakesTheDarkColours() {
        // Dark mode is switched on before the feed is built, so the finance card binds in dark
        // mode from the start.
        CommonUtilities.setDarkModeEnabled(RuntimeEnvironment.getApplication(), true);
        ArrayList<BaseModel> models = new ArrayList<>();
        models.add(new CardForYouFinanceWidgetModel());

        RecyclerView recyclerView = feed(models);

        TextView title = recyclerView.getChildAt(0).findViewById(R.id.txt_financial_converter_widget_title);
        assertEquals(Color.WHITE, title.getCurrentTextColor());
    }

    /** A gallery story and a video that come without meta show their titles, the gallery without a count. */
    @Test
    public void storyAndVideoCardsWithoutMetaShowTheirTitles() {
        ItemsEntity gallery = new ItemsEntity();
        gallery.uuid = "41";
        gallery.type = "gallery";
        gallery.title = "Kış manzaraları";
        ItemsEntity video = new ItemsEntity();
        video.uuid = "42";
        video.type = "video";
        video.title = "Haftanın golleri";
        video.main_image = new MainImageEntity();
        ArrayList<BaseModel> models = new ArrayList<>();
        models.add(new CardStoryModel(gallery));
        CardVideoModel videoCard = new CardVideoModel(video);
        videoCard.setAutoPlayEnabled(true); // the card that plays in the feed
        models.add(videoCard);

        RecyclerView recyclerView = feed(models);

        View story = recyclerView.getChildAt(0);
        assertEquals("Kış manzaraları", ((TextView) story.findViewById(R.id.tv_news_title)).getText().toString());
        // A gallery that has no count hides the indicator completely (GONE), not just invisibly.
        assertEquals(View.GONE, story.findViewById(R.id.txt_gallery_indicator).getVisibility());
        assertEquals("Haftanın golleri", ((TextView) recyclerView.getChildAt(1).findViewById(R.id.tv_news_title)).getText().toString());
    }

    /**
     * Builds a CommentModel from a comment item. Like and dislike counts are strings, so tests can
     * pass null or empty values.
     */
    private static CommentModel comment(String text, String likes, String dislikes) {
        CommentEntity.DataEntity.CommentItemEntity comment = new CommentEntity.DataEntity.CommentItemEntity();
        comment.user = "okur";
        comment.comment = text;
        comment.created = "2026-12-15 09:10:00";
        comment.clike = likes;
        comment.cdislike = dislikes;
        return new CommentModel(comment, null);
    }

    /** A comment row that the list shows again for a comment without counts shows no votes, not those of the comment before. */
    @Test
    public void aCommentRowShownForACommentWithoutCountsShowsNoVotes() {
        ArrayList<BaseModel> models = new ArrayList<>();
        models.add(comment("Çok güzel bir haber.", "30", "10"));
        RecyclerView recyclerView = feed(models);
        TextView votes = recyclerView.getChildAt(0).findViewById(R.id.tv_detail_comment_count);
        // "40 Oy" is the sum of 30 likes and 10 dislikes.
        assertEquals("40 Oy", votes.getText().toString());

        // The new comment has a null like count and an empty dislike count. After
        // notifyDataSetChanged and an idle, row 0 is bound again, and both missing counts must
        // come out as 0 instead of keeping the earlier 40.
        models.set(0, comment("Hat ne zaman uzatılacak?", null, ""));
        recyclerView.getAdapter().notifyDataSetChanged();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("Hat ne zaman uzatılacak?", ((TextView) recyclerView.getChildAt(0).findViewById(R.id.tv_detail_comment_text)).getText().toString());
        assertEquals("0 Oy", ((TextView) recyclerView.getChildAt(0).findViewById(R.id.tv_detail_comment_count)).getText().toString());
    }

    /** The Ramazan card takes the city's times from the configured address, and from the built-in one when none is configured. */
    @Test
    public void ramazanCardTakesItsTimesFromTheConfiguredAddress() throws Exception {
        // deepCopy leaves the stored default untouched, so the default can be saved back unchanged
        // at the end of the test.
        JsonObject config = backend.store().object("config/default").deepCopy();
        JsonObject prayerTimes = config.getAsJsonObject("sections").getAsJsonObject("for_you").getAsJsonObject("prayer_times");
        prayerTimes.addProperty("times_url", "https://www.portal.example/yerel-haberler/api/prayer-times/times/turkiye");
        ConfigStorage.getInstance().saveConfig(new Gson().fromJson(config, ConfigEntity.class));
        // The stored answer sits under a key that adds the country and the city istanbul to the
        // configured times_url path. The card's first request, for its initially selected city,
        // has to resolve there.
        backend.store().put("praytimes/turkiye/turkiye/istanbul", "{\"imsak\":\"05:01\",\"aksam\":\"19:02\"}");
        ArrayList<BaseModel> models = new ArrayList<>();
        models.add(new CardRamazanModel());

        RecyclerView recyclerView = feed(models);

        TextView time = recyclerView.getChildAt(0).findViewById(R.id.txt_ramazan_time);
        // Either stored time is accepted, since the test does not fix which of the two the card
        // displays.
        DetailActivityTest.waitFor(() -> Arrays.asList("05:01", "19:02").contains(time.getText().toString()));
        // An empty times_url makes the card use its built-in address. The ankara times expected
        // next are not put in the store here, so they come from the rule's canned data.
        prayerTimes.addProperty("times_url", "");
        ConfigStorage.getInstance().saveConfig(new Gson().fromJson(config, ConfigEntity.class));
        String[] cities = recyclerView.getResources().getStringArray(R.array.city_values_ramazan);
        ((Spinner) recyclerView.getChildAt(0).findViewById(R.id.spinner_ramazan_cities)).setSelection(Arrays.asList(cities).indexOf("ankara"));
        DetailActivityTest.waitFor(() -> Arrays.asList("06:14", "17:29").contains(time.getText().toString()));
        recyclerView.setAdapter(null);
        // Detaching the list first stops the card, then the unmodified default config is saved
        // back for later tests.
        ConfigStorage.getInstance().saveConfig(new Gson().fromJson(backend.store().object("config/default"), ConfigEntity.class));
    }

    /** A podcast card whose episode has no sound address stays in the feed while another episode plays. */
    @Test
    public void podcastCardWithoutSoundStaysWhileAnotherEpisodePlays() {
        ArrayList<BaseModel> models = new ArrayList<>();
        // The card's episode is an empty entity with no sound address.
        models.add(new CardPodcastModel(new MynetPodcastEntity()));
        RecyclerView recyclerView = feed(models);
        MynetPodcastEntity playing = new MynetPodcastEntity();
        playing.setVoiceUrl("https://podcast.example/bolum-2.mp3");

        // A PodcastEvent for a different episode, one with a sound address, as if that episode
        // started playing.
        BusProvider.getInstance().post(new PodcastEvent(playing));
        shadowOf(Looper.getMainLooper()).idle();

        // Requiring isShown and a positive height checks that the card was neither hidden nor
        // collapsed to zero.
        assertTrue(recyclerView.getChildAt(0).isShown() && recyclerView.getChildAt(0).getHeight() > 0);
        recyclerView.setAdapter(null);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The finance card shows its rates when one comes without its change, and a gold price of one decimal whole. */
    @Test
    public void financeCardShowsItsRatesWhenAChangeIsMissing() {
        // The rates start from the canned finance/widget data. Gold is given one decimal place,
        // and the dollar's change percent is removed.
        FinanceEntity rates = new Gson().fromJson(backend.store().object("finance/widget"), FinanceEntity.class);
        rates.GLD.value = "2450.6";
        rates.USD.percent = null;
        // The card reads its rates from FinanceEntity's shared entity, which is cleared again at
        // the end of the test.
        FinanceEntity.setSharedEntity(rates);
        ArrayList<BaseModel> models = new ArrayList<>();
        models.add(new CardFinanceModel());

        RecyclerView recyclerView = feed(models);

        assertEquals("42,51", ((TextView) recyclerView.getChildAt(0).findViewById(R.id.tv_dolar_value)).getText().toString());
        // The gold value 2450.6 keeps its single decimal and is shown with a comma as the decimal
        // separator.
        assertEquals("2450,6", ((TextView) recyclerView.getChildAt(0).findViewById(R.id.tv_altin_value)).getText().toString());
        recyclerView.setAdapter(null);
        FinanceEntity.setSharedEntity(null);
    }

    /** A title row made in dark mode shows its light text on the dark card colour, and keeps them on a dark mode change. */
    @Test
    public void aTitleRowInDarkModeShowsLightTextOnADarkRow() {
        // Dark mode is on before the row is created, so the title is bound dark from the start.
        CommonUtilities.setDarkModeEnabled(RuntimeEnvironment.getApplication(), true);
        ArrayList<BaseModel> models = new ArrayList<>();
        models.add(new ModuleTitleModel("Mevcut Avatorlarım"));

        RecyclerView recyclerView = feed(models);

        TextView title = recyclerView.getChildAt(0).findViewById(R.id.tv_module_title);
        assertEquals(Color.WHITE, title.getCurrentTextColor());
        assertEquals(Color.parseColor("#424242"), ((ColorDrawable) title.getBackground()).getColor());
        // Posting the same dark state again must leave both colours unchanged.
        BusProvider.getInstance().post(new DarkModeChangedEvent(true));
        assertEquals(Color.WHITE, title.getCurrentTextColor());
        assertEquals(Color.parseColor("#424242"), ((ColorDrawable) title.getBackground()).getColor());
        recyclerView.setAdapter(null);
        shadowOf(Looper.getMainLooper()).idle();
        // Turns dark mode back off so later tests start in light mode.
        CommonUtilities.setDarkModeEnabled(RuntimeEnvironment.getApplication(), false);
    }

    /** A match of the home live score widget that is in its penalties, with no new event, shows the penalties icon as its status. */
    @Test
    public void liveScoreWidgetShowsThePenaltiesIconOfAMatchInPenalties() throws Exception {
        JsonObject inPenalties = backend.store().array("livescore/matches").get(0).getAsJsonObject().getAsJsonArray("matches").get(0).getAsJsonObject();
        inPenalties.addProperty("status", 10); // penalties
        LiveScoreMatchesEntity.Match shown = new LiveScoreMatchesEntity.Match();
        // The widget's match carries only the id, so the penalties status the card shows has to
        // come from the stored match data.
        shown.id = inPenalties.get("id").getAsInt();
        ArrayList<BaseModel> models = new ArrayList<>();
        models.add(new LiveScoreHomePageWidgetModel(new ArrayList<>(Arrays.asList(shown))));

        RecyclerView recyclerView = feed(models);
        // Waits until the outer row is shown and its inner live score list has bound at least one
        // match.
        DetailActivityTest.waitFor(() -> recyclerView.getChildAt(0) != null && recyclerView.getChildAt(0).isShown()
                && ((RecyclerView) recyclerView.getChildAt(0).findViewById(R.id.rcy_live_score_widget)).getChildCount() > 0);

        View card = ((RecyclerView) recyclerView.getChildAt(0).findViewById(R.id.rcy_live_score_widget)).getChildAt(0);
        // In penalties, the text status is hidden and the status icon is shown in its place.
        assertEquals(View.GONE, card.findViewById(R.id.txt_match_status).getVisibility());
        assertTrue(card.findViewById(R.id.img_match_status).isShown());
        recyclerView.setAdapter(null);
        shadowOf(Looper.getMainLooper()).idle();
    }
}

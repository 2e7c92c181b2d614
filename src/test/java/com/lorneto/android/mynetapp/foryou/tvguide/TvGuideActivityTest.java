package com.lorneto.android.mynetapp.foryou.tvguide;

import static com.lorneto.android.mynetapp.DetailActivityTest.tap;
import static com.lorneto.android.mynetapp.DetailActivityTest.tapAndPullInTheMiddle;
import static com.lorneto.android.mynetapp.DetailActivityTest.touch;
import static com.lorneto.android.mynetapp.DetailActivityTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.lorneto.android.mynetapp.R;
import com.lorneto.android.mynetapp.datastorage.ConfigStorage;
import com.lorneto.android.mynetapp.httpconnections.entities.ConfigEntity;
import com.lorneto.android.mynetapp.httpconnections.entities.TvChannelGuideEntity;
import com.lorneto.android.mynetapp.adapters.ModulesRVA;
import com.lorneto.android.mynetapp.modules.BaseModel;
import com.lorneto.android.mynetapp.modules.models.TvGuideItemModel;
import com.lorneto.android.mynetapp.modules.models.TvGuideProgramModel;
import com.lorneto.android.mynetapp.onboarding.OnboardingDataStorage;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

import backend.BackendRule;

@RunWith(RobolectricTestRunner.class)
public class TvGuideActivityTest {

    @Rule
    public BackendRule backend = new BackendRule();

    private ActivityController<?> opened;

    /** Closes the screen, as leaving it would: it leaves the app's bus. */
    @After
    public void close() {
        if (opened != null) opened.pause().stop().destroy();
    }

    private static List<String> channels(TvGuideActivity activity) {
        List<String> names = new ArrayList<>();
        for (BaseModel model : ((ModulesRVA) activity.recyclerView.getAdapter()).getList()) {
            if (model instanceof TvGuideItemModel) names.add(((TvGuideItemModel) model).getChannelName());
        }
        return names;
    }

    private static TvGuideItemModel row(TvGuideActivity activity, String channel) {
        for (BaseModel model : ((ModulesRVA) activity.recyclerView.getAdapter()).getList()) {
            if (model instanceof TvGuideItemModel && channel.equals(((TvGuideItemModel) model).getChannelName())) return (TvGuideItemModel) model;
        }
        return null;
    }

    private static void select(TvGuideActivity activity, String label) {
        for (int i = 0; i < activity.tabLayout.getTabCount(); i++) {
            if (label.equals(activity.tabLayout.getTabAt(i).getText().toString())) activity.tabLayout.getTabAt(i).select();
        }
    }

    /** Opens the guide for a reader who has seen its guide, once both of the stand-in's channels are listed. */
    private TvGuideActivity openAsAReturningReader() throws InterruptedException {
        OnboardingDataStorage.setTvGuide(RuntimeEnvironment.getApplication(), true);
        opened = Robolectric.buildActivity(TvGuideActivity.class).setup();
        TvGuideActivity activity = (TvGuideActivity) opened.get();
        waitFor(() -> channels(activity).size() == 2);
        return activity;
    }

    /** A returning reader's finger on a channel row opens the channel over the list; its favourite button moves it up. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void channelsLoadAFavouriteMovesUpAndSearchFilters() throws Exception {
        TvGuideActivity activity = openAsAReturningReader();
        assertEquals("Örnek TV", channels(activity).get(0));

        // The second channel's row opens its detail; marking it favourite puts it first once the detail closes.
        RecyclerView list = activity.recyclerView;
        int row = ((ModulesRVA) list.getAdapter()).getList().indexOf(
                ((ModulesRVA) list.getAdapter()).getList().stream().filter(m -> m instanceof TvGuideItemModel
                        && "Spor Kanalı".equals(((TvGuideItemModel) m).getChannelName())).findFirst().get());
        // the reader scrolls the row into view and puts a finger on it
        list.scrollToPosition(row);
        // the next frame lays the list out at its new place
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        tap(list.findViewHolderForAdapterPosition(row).itemView);
        assertEquals("Spor Kanalı", ((TextView) activity.findViewById(R.id.txt_channel_name)).getText().toString());
        // One page a day, each listing the channel's programmes.
        RecyclerView programmes = activity.findViewById(R.id.rcy_channel_guide_detail);
        assertEquals(4, ((ModulesRVA) programmes.getAdapter()).getList().stream().filter(m -> m instanceof TvGuideProgramModel).count());
        Button favourite = activity.findViewById(R.id.button_favorite_channel);
        tap(favourite);
        assertEquals("Favoriden Çıkart", favourite.getText().toString());

        activity.onBackPressed();
        waitFor(() -> "Spor Kanalı".equals(channels(activity).get(0)));

        activity.searchEditText.setText("örn");
        assertEquals(List.of("Örnek TV"), channels(activity));
    }

    /** An opened channel covers the list: a finger on an empty part of its header, over a channel row of the list, opens no other channel. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void aFingerOnAnEmptyPartOfTheOpenedChannelOpensNoOtherChannel() throws Exception {
        TvGuideActivity activity = openAsAReturningReader();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        RecyclerView list = activity.recyclerView;
        int row = ((ModulesRVA) list.getAdapter()).getList().indexOf(
                ((ModulesRVA) list.getAdapter()).getList().stream().filter(m -> m instanceof TvGuideItemModel).findFirst().get());
        tap(list.findViewHolderForAdapterPosition(row).itemView);
        TextView name = activity.findViewById(R.id.txt_channel_name);
        String shown = name.getText().toString();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));

        // left of the favourite button, in the header's empty part, with the list's rows beneath
        Button favourite = activity.findViewById(R.id.button_favorite_channel);
        int[] at = new int[2], listAt = new int[2];
        favourite.getLocationInWindow(at);
        list.getLocationInWindow(listAt);
        float x = at[0] / 4f, y = at[1] + favourite.getHeight() / 2f;
        assertTrue(y > listAt[1] && y < listAt[1] + list.getHeight());
        touch(activity, x, y, 0);

        assertEquals(1, activity.getSupportFragmentManager().getBackStackEntryCount());
        assertEquals(shown, ((TextView) activity.findViewById(R.id.txt_channel_name)).getText().toString());
    }

    /** A finger's tap and pull on the channel list leave the guide running, with its channels. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void aTapAndAPullOnTheListLeaveTheGuideRunning() throws Exception {
        // A returning user: the first visit's overlay was seen.
        TvGuideActivity activity = openAsAReturningReader();

        tapAndPullInTheMiddle(activity);
        assertFalse(activity.isFinishing());
        assertEquals(2, channels(activity).size());
    }

    /**
     * In the evening the tabs reach past midnight: a tab after it shows the next day's programme, and a tab in the
     * day's last slot, with no next day's guide, shows no programme after now as the upcoming one.
     */
    @Test
    public void eveningTabsShowTheProgrammesOfTheirOwnDayAndTime() throws Exception {
        TimeZone zone = TimeZone.getDefault();
        // A zone where it is now 19:xx, so the tabs run from 19:30 or 20:00 to past midnight.
        int offset = Math.floorMod(19 - ZonedDateTime.now(ZoneOffset.UTC).getHour(), 24);
        TimeZone.setDefault(TimeZone.getTimeZone(String.format("GMT%+03d:00", offset > 12 ? offset - 24 : offset)));
        try {
            TvGuideActivity activity = openAsAReturningReader();
            for (TvChannelGuideEntity channel : activity.tvGuideEntities) {
                for (TvChannelGuideEntity.Program programme : channel.getTomorrowsGuide().programs) programme.name = "Yarın " + programme.name;
            }
            select(activity, "01:00");
            assertEquals("Yarın Gece Kuşağı", row(activity, "Örnek TV").getCurrentProgramName());
            assertEquals("Yarın Sabah Haberleri", row(activity, "Örnek TV").getUpcomingProgramName());

            // Without tomorrow's guide, nothing is known to follow 21:00-23:59 "Maç Sonu": the channel is left out
            // rather than shown with the programme after now.
            for (TvChannelGuideEntity channel : activity.tvGuideEntities) channel.guide.remove(channel.getTomorrowsGuide());
            select(activity, "21:30");
            assertNull(row(activity, "Spor Kanalı"));
        } finally {
            TimeZone.setDefault(zone);
        }
    }

    /** A guide that the server answers with an error status leaves the screen open, its spinner stopped. */
    @Test
    public void aGuideAnsweredWithAnErrorLeavesTheScreenOpen() throws Exception {
        JsonObject config = backend.store().object("config/default").deepCopy();
        config.getAsJsonObject("sections").getAsJsonObject("for_you").getAsJsonObject("tv_streaming")
                .addProperty("url", "https://www.portal.example/tv-rehberi/yok.json?date=");
        ConfigStorage.getInstance().saveConfig(new Gson().fromJson(config, ConfigEntity.class));
        try {
            OnboardingDataStorage.setTvGuide(RuntimeEnvironment.getApplication(), true);
            opened = Robolectric.buildActivity(TvGuideActivity.class).setup();
            TvGuideActivity activity = (TvGuideActivity) opened.get();
            waitFor(() -> !activity.swipeRefreshLayout.isRefreshing());
            assertFalse(activity.isFinishing());
            assertEquals(0, channels(activity).size());
        } finally {
            // The next test finds the stand-in's own config again.
            ConfigStorage.getInstance().saveConfig(new Gson().fromJson(backend.store().object("config/default"), ConfigEntity.class));
        }
    }
}

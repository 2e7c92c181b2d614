package com.lorneto.android.mynetapp.timeline;

import com.lorneto.android.mynetapp.DetailActivityTest;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lorneto.android.mynetapp.R;
import com.lorneto.android.mynetapp.tools.Consts;
import com.lorneto.android.mynetapp.adapters.ModulesRVA;
import com.lorneto.android.mynetapp.httpconnections.entities.TimelineFilter;
import com.lorneto.android.mynetapp.modules.BaseModel;
import com.lorneto.android.mynetapp.modules.models.TimelineItemModel;
import com.lorneto.android.mynetapp.otto.BusProvider;
import com.lorneto.android.mynetapp.otto.TimelineFilterEvent;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowView;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import backend.BackendRule;

@RunWith(RobolectricTestRunner.class)
public class TimelineActivityTest {

    @Rule
    public BackendRule backend = new BackendRule();

    private ActivityController<TimelineActivity> timeline;

    /** Ends the timeline, so that it leaves the bus before the next test posts there. */
    @After
    public void close() {
        if (timeline != null) timeline.pause().stop().destroy();
    }

    private TimelineActivity open() {
        DetailActivityTest.prepare(backend);
        timeline = Robolectric.buildActivity(TimelineActivity.class).setup();
        return timeline.get();
    }

    private static List<String> titles(RecyclerView list) {
        List<String> titles = new ArrayList<>();
        if (list.getAdapter() == null) return titles;
        for (BaseModel m : ((ModulesRVA) list.getAdapter()).getList()) {
            if (m instanceof TimelineItemModel) titles.add(((TimelineItemModel) m).getItem().title);
        }
        return titles;
    }

    private static void waitFor(String what, BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out waiting for " + what, System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    private static TextView find(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) return (TextView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** An item's category, time, summary and buttons each show on their own spot, and the mode button leaves the bar's title free. */
    @Test
    public void itemTextsAndTheModeButtonLieApart() throws Exception {
        TimelineActivity activity = open();
        RecyclerView list = activity.findViewById(R.id.rcy_timeline);
        waitFor("the timeline", () -> list.getChildCount() > 1);

        View item = list.getChildAt(1);
        int[] ids = {R.id.txtTimelineCategory, R.id.txtItemDate, R.id.txtTimelineItemDesc, R.id.txt_like, R.id.txt_dislike, R.id.txt_share, R.id.txt_show_detail};
        View[] texts = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            texts[i] = item.findViewById(ids[i]);
            assertFalse(((TextView) texts[i]).getText().toString().isEmpty());
        }
        DetailActivityTest.assertApart(texts[0], texts[1], texts[2]);
        // The item's picture (shown at once when an earlier screen loaded it) may put its buttons below the screen: the
        // reader scrolls them up.
        list.scrollBy(0, Math.max(0, item.getTop() + texts[3].getBottom() - list.getHeight()));
        shadowOf(Looper.getMainLooper()).idle();
        DetailActivityTest.assertApart(texts[3], texts[4], texts[5], texts[6]);
        DetailActivityTest.assertApart(find(activity.findViewById(R.id.toolbar_timeline), "Mynet Haber"), activity.findViewById(R.id.fab_switch_view_mode));

        // a finger on the mode button shows the shorts, with ads on as in a fresh process (the stand-in's masthead gives its keyword)
        boolean adActive = Consts.isAdActive;
        Consts.isAdActive = true;
        try {
            DetailActivityTest.tap(activity.findViewById(R.id.fab_switch_view_mode));
            assertTrue(activity.findViewById(R.id.rcy_timeline_shorts).isShown());
        } finally {
            Consts.isAdActive = adActive;
        }
    }

    /** A tap and a drag in the middle leave the timeline running; a pull from its top loads it again, with what changed meanwhile. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aTouchLeavesTheTimelineRunningAndAPullFromTheTopReloadsIt() throws Exception {
        // The pull calls its listener once the spinner has settled, an animation that runs only where views are drawn.
        ShadowView.setUseRealDrawTraversals(true);
        ShadowView.setUseRealViewAnimations(true);
        try {
            TimelineActivity activity = open();
            RecyclerView list = activity.findViewById(R.id.rcy_timeline);
            SwipeRefreshLayout spinner = activity.findViewById(R.id.swipe_refresh_timeline);
            waitFor("the timeline", () -> list.getChildCount() > 1 && !spinner.isRefreshing());
            DetailActivityTest.tapAndPullInTheMiddle(activity);
            waitFor("the spinner to go", () -> !spinner.isRefreshing());
            assertFalse(activity.isFinishing());

            String summary = "Maçın ardından iki takım da açıklama yaptı.";
            backend.store().object("articles/2001").getAsJsonObject("detail").addProperty("summary", summary);
            Rect top = new Rect();
            list.getGlobalVisibleRect(top);
            DetailActivityTest.touch(activity, top.centerX(), top.top + 10, top.centerY() - top.top - 10);
            waitFor("the reloaded timeline", () -> summary.contentEquals(((TextView) list.getChildAt(1).findViewById(R.id.txtTimelineItemDesc)).getText()));
        } finally {
            ShadowView.setUseRealDrawTraversals(false);
            ShadowView.setUseRealViewAnimations(false);
        }
    }

    /** A story whose category has no filter still shows in the timeline. */
    @Test
    public void aStoryOfACategoryWithoutAFilterShows() throws Exception {
        backend.store().array("timeline/filters").remove(1); // spor, the newest story's category
        TimelineActivity activity = open();
        RecyclerView list = activity.findViewById(R.id.rcy_timeline);
        waitFor("the timeline", () -> list.getChildCount() > 1);
        assertEquals("Derbide kazanan çıkmadı", titles(list).get(0));
        assertFalse(((TextView) list.getChildAt(1).findViewById(R.id.txtTimelineItemDesc)).getText().toString().isEmpty());
    }

    /** Keşfet lists the newest stories under their filters; a filter tap narrows the list to its category; a like counts up. */
    @Test
    public void timelineListsStoriesFiltersThemAndCountsALike() throws Exception {
        TimelineActivity activity = open();
        RecyclerView list = activity.findViewById(R.id.rcy_timeline);
        waitFor("the timeline", () -> titles(list).size() == 9);
        assertEquals("Derbide kazanan çıkmadı", titles(list).get(0));

        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 1600);
        RecyclerView filters = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rcy_filters);
        filters.scrollToPosition(2); // the user swipes the filter bar: Akış, Gündem, Spor, Ekonomi
        filters.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(filters.getHeight(), View.MeasureSpec.EXACTLY));
        filters.layout(filters.getLeft(), filters.getTop(), filters.getLeft() + 480, filters.getBottom());
        boolean tapped = false;
        for (int i = 0; i < filters.getChildCount(); i++) {
            if (find(filters.getChildAt(i), "Spor") != null) tapped = filters.getChildAt(i).findViewById(R.id.root).performClick();
        }
        assertTrue("no Spor filter among " + filters.getChildCount(), tapped);
        waitFor("the Spor filter", () -> titles(list).size() == 3);
        assertEquals(List.of("Derbide kazanan çıkmadı", "Haftanın golleri", "Milli takımın aday kadrosu açıklandı"), titles(list));

        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 1600);
        TextView like = list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.txt_like);
        int before = Integer.parseInt(like.getText().toString());
        like.performClick();
        assertEquals(String.valueOf(before + 1), like.getText().toString());
        shadowOf(Looper.getMainLooper()).idle(); // ButterKnife takes clicks again once the main looper runs
    }

    /** A reload that the server answers with an error keeps the stories: a filter tap then narrows the list and the shorts. */
    @Test
    public void aFilterAfterAFailedReloadNarrowsTheListAndTheShorts() throws Exception {
        TimelineActivity activity = open();
        RecyclerView list = activity.findViewById(R.id.rcy_timeline);
        waitFor("the timeline", () -> titles(list).size() == 9);
        TimelineFilter spor = null;
        for (TimelineFilter f : activity.viewModel.timelineDataMutableLiveData.getValue().getFilters()) {
            if ("spor".equals(f.timelineCategory)) spor = f;
        }

        backend.store().put("articles/9999", "{}"); // an article without its detail: the timeline answers 500
        activity.viewModel.fetchTimeline(); // what a pull to refresh does
        waitFor("the failed reload", () -> activity.viewModel.timelineDataMutableLiveData.getValue() == null);

        BusProvider.getInstance().post(new TimelineFilterEvent(spor));
        waitFor("the Spor filter", () -> titles(list).size() == 3);
        RecyclerView shorts = activity.findViewById(R.id.rcy_timeline_shorts);
        assertEquals(3, shorts.getAdapter().getItemCount());
    }
}

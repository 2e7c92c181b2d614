/*
 * Drives the surveys page inside a bare AppCompatActivity against the test backend that
 * BackendRule provides. openList adds the fragment with commitNow and waits until it holds at
 * least two rows, and two of the tests start from there. The layout helper gives a view a fixed
 * size so its rows exist as children that the tests can search by index. The second test fires a
 * refresh before the first load settles, to check that the two loads do not double the list. The
 * third follows one survey from its card to SurveyDetailActivity, casts a vote and checks both the
 * backend's record and the count shown.
 */
package com.lorneto.android.mynetapp.fragments;

import static com.lorneto.android.mynetapp.DetailActivityTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lorneto.android.mynetapp.R;
import com.lorneto.android.mynetapp.SurveyDetailActivity;
import com.lorneto.android.mynetapp.helpers.SurveyManager;
import com.lorneto.android.mynetapp.DetailActivityTest;
import com.lorneto.android.mynetapp.modules.BaseModel;
import com.lorneto.android.mynetapp.modules.models.CardSurveyModel;
import com.lorneto.android.mynetapp.tools.Consts;
import com.squareup.picasso.PicassoProvider;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;


import backend.BackendRule;

@RunWith(RobolectricTestRunner.class)
public class TabSurveysFragmentTest {

    /**
     * Each test gets its own backend through this rule; the last test reads its store to count the
     * votes that were sent.
     */
    @Rule
    public BackendRule backend = new BackendRule();

    @Before
    public void picasso() {
        // Registers Picasso's content provider, which Picasso uses to find its context; the list's
        // image loading relies on it.
        Robolectric.setupContentProvider(PicassoProvider.class);
    }

    /**
     * Measures at exactly 1080 by 4000 pixels and lays out at that size, so a RecyclerView or
     * GridView binds and places its rows before a caller walks getChildAt; the tall height lets
     * several rows fit at once.
     */
    private static View layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 4000);
        return view;
    }

    /** The surveys page, alone in a screen, once it lists the stand-in's surveys. */
    private static TabSurveysFragment openList() throws Exception {
        // setup runs the host through create, start and resume, so commitNow can attach the
        // fragment at once.
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.setTheme(R.style.AppTheme);
        TabSurveysFragment list = TabSurveysFragment.newInstance();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, list).commitNow();
        // Returns only after the first load has put at least two rows into models, so callers
        // never see the list half-filled.
        waitFor(() -> list.models.size() >= 2);
        return list;
    }

    /** A tap and a downward drag in the middle of the surveys page leave it open. */
    @Test
    public void aTouchInTheMiddleLeavesTheSurveysPageOpen() throws Exception {
        TabSurveysFragment list = openList();
        DetailActivityTest.tapAndPullInTheMiddle(list.requireActivity());
        assertTrue(list.isVisible());
    }

    /** A pull while the page's first load is still on its way lists each survey once. */
    @Test
    public void aPullWhileTheListLoadsListsEachSurveyOnce() throws Exception {
        // isAdActive is static and shared by every test, so its value is saved here and restored
        // in the finally block even when an assertion fails.
        boolean adActive = Consts.isAdActive;
        Consts.isAdActive = false;
        try {
            AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
            host.setTheme(R.style.AppTheme);
            TabSurveysFragment list = TabSurveysFragment.newInstance();
            host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, list).commitNow();
            // SwipeRefreshLayout keeps its listener in a private field; reading it by reflection
            // lets the test call onRefresh as a real pull would, with no wait first, so the pull
            // overlaps the first load.
            Field pull = SwipeRefreshLayout.class.getDeclaredField("mListener");
            pull.setAccessible(true);
            ((SwipeRefreshLayout.OnRefreshListener) pull.get(list.swipeRefreshLayout)).onRefresh();
            // Waits for the spinner to stop, which marks the end of the pulled refresh.
            waitFor(() -> !list.swipeRefreshLayout.isRefreshing());
            // Keeps draining the main looper for one more second, in 20 ms steps, so that a first
            // load which answers after the refresh can still add its rows; a doubled list would
            // then show more than two cards.
            long settled = System.currentTimeMillis() + 1000;
            while (System.currentTimeMillis() < settled) {
                shadowOf(android.os.Looper.getMainLooper()).idle();
                Thread.sleep(20);
            }
            // Counts only CardSurveyModel rows, so other kinds of row in models do not change the
            // result; exactly 2 means each survey is listed once.
            int cards = 0;
            for (BaseModel row : list.models) {
                if (row instanceof CardSurveyModel) cards++;
            }
            assertEquals(2, cards);
        } finally {
            Consts.isAdActive = adActive;
        }
    }

    @Test
    public void aSurveyFromTheListTakesTheVoteThatTheBackendCounts() throws Exception {
        TabSurveysFragment list = openList();
        // The list is laid out before the search below; without it the RecyclerView may have no
        // children to look through.
        layout(list.recyclerView);
        View card = null;
        // Walks every row on screen and keeps the last one whose title is the quoted survey name.
        for (int i = 0; i < list.recyclerView.getChildCount(); i++) {
            TextView title = list.recyclerView.getChildAt(i).findViewById(R.id.tv_news_title);
            if (title != null && "Haftanın anketi".contentEquals(title.getText())) card = list.recyclerView.getChildAt(i);
        }
        // The click should start SurveyDetailActivity; Robolectric records the intent instead of
        // launching it, and the next line takes it back out.
        card.performClick();
        Intent open = shadowOf(list.requireActivity()).getNextStartedActivity();
        assertEquals(SurveyDetailActivity.class.getName(), open.getComponent().getClassName());

        // Builds the detail screen from that same intent, so it opens the survey that the card
        // passed along.
        SurveyDetailActivity detail = Robolectric.buildActivity(SurveyDetailActivity.class, open).setup().get();
        RecyclerView rows = detail.findViewById(R.id.rcy_survey_detail);
        // The survey's rows arrive later; the adapter counts none until they do.
        waitFor(() -> rows.getAdapter().getItemCount() > 0);
        layout(rows);
        // The choices grid sits inside a row of the detail list, so it gets its own layout pass to
        // create its option views.
        GridView options = rows.findViewById(R.id.grid_view_survey_choices);
        layout(options);
        assertEquals("Haftanın anketi", ((TextView) rows.findViewById(R.id.txt_survey_title)).getText().toString());
        options.getChildAt(0).performClick();
        // The vote is kept as given once the server's answer arrives.
        waitFor(() -> SurveyManager.getInstance().isSurveySolved(71));
        // Exactly one record under this key means the vote reached the backend once and was not
        // sent twice.
        assertEquals(1, backend.store().count("survey/7111"));
        // A second layout pass lets the grid rebind once the result has arrived, so the first
        // option now shows its vote count.
        layout(options);
        assertEquals("(1 oy)", ((TextView) options.getChildAt(0).findViewById(R.id.txt_result_vote_count)).getText().toString());
    }
}

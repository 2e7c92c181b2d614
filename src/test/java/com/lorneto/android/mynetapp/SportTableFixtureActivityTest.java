/*
 * Checks the league table and fixture card of the sports feed and the fixture screen it opens. A
 * bare AppCompatActivity hosts a RecyclerView with ModulesRVA holding a single
 * CardSportTableFixtureModel; the card loads its table, and its second tab and show-all button
 * start SportTableFixtureActivity. rows lays a list out at a fixed size and names the teams of
 * each row it drew; waitFor from DetailActivityTest polls until the loads fill the lists. A second
 * test picks a week from the screen's week dialog and waits for the fixture to reload.
 */
package com.lorneto.android.mynetapp;

import static com.lorneto.android.mynetapp.DetailActivityTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorneto.android.mynetapp.adapters.ModulesRVA;
import com.lorneto.android.mynetapp.modules.BaseModel;
import com.lorneto.android.mynetapp.modules.models.CardSportTableFixtureModel;

import com.squareup.picasso.PicassoProvider;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;

import backend.BackendRule;

/**
 * Fixes the screen size and density, so that the layout checks measure the same sizes on every
 * run.
 */
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@RunWith(RobolectricTestRunner.class)
public class SportTableFixtureActivityTest {

    @Rule
    public BackendRule backend = new BackendRule();

    @Before
    public void picasso() {
        // Android creates the manifest's providers before the app runs; Robolectric doesn't.
        Robolectric.setupContentProvider(PicassoProvider.class);
    }

    /** The first team names of each row that the list shows, "home-away" for a fixture row. */
    private static String rows(RecyclerView list) {
        // The list is measured and laid out at 1080 by 4000 pixels, so that it creates row views;
        // only rows that fit in that height are read.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) {
            // A table row has tv_team_name; a row without it is read as a fixture, and home and
            // away are joined as "home-away".
            TextView team = list.getChildAt(i).findViewById(R.id.tv_team_name);
            TextView home = list.getChildAt(i).findViewById(R.id.tv_team1_name);
            TextView away = list.getChildAt(i).findViewById(R.id.tv_team2_name);
            out.append(out.length() == 0 ? "" : ",")
                    .append(team != null ? team.getText() : home.getText() + "-" + away.getText());
        }
        return out.toString();
    }

    private static int count(RecyclerView list) {
        // Answers 0 before the adapter is set, so waitFor can poll before the load has attached
        // one.
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    @Test
    public void sportCardOpensTheFixtureOfTheLeaguesCurrentWeek() throws Exception {
        // The "spor" feed's card loads the league table inline.
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // The card's views need the app's theme attributes, which the bare AppCompatActivity does
        // not have.
        host.setTheme(R.style.AppTheme);
        RecyclerView feed = new RecyclerView(host);
        feed.setLayoutManager(new LinearLayoutManager(host));
        ArrayList<BaseModel> models = new ArrayList<>();
        models.add(new CardSportTableFixtureModel());
        ModulesRVA modules = new ModulesRVA();
        modules.setList(models);
        feed.setAdapter(modules);
        // A fixed size, so that the feed lays out its one card.
        host.setContentView(feed, new ViewGroup.LayoutParams(1080, 4000));
        shadowOf(Looper.getMainLooper()).idle();
        // The card holds its own inner list; its rows come from the card's own load.
        RecyclerView cardList = feed.getChildAt(0).findViewById(R.id.recyclerView);
        waitFor(() -> count(cardList) > 0);
        assertTrue(rows(cardList).startsWith("Kırmızı Spor,Mavi Spor"));

        // The second tab picks the fixture, and show-all then starts the full screen with that
        // choice in the intent.
        feed.getChildAt(0).findViewById(R.id.tv_tab2).performClick();
        feed.getChildAt(0).findViewById(R.id.ll_show_all).performClick();
        Intent open = shadowOf(host).getNextStartedActivity();
        assertEquals(SportTableFixtureActivity.class.getName(), open.getComponent().getClassName());

        SportTableFixtureActivity activity = Robolectric.buildActivity(SportTableFixtureActivity.class, open).setup().get();
        waitFor(() -> count(activity.recyclerView) > 0);
        assertEquals("Süper Lig", activity.tv_league_name.getText().toString());
        assertEquals("15. Hafta", activity.tv_week_name.getText().toString());
        // The fixture of week 15, as the week label shows, listed match by match.
        assertEquals("Kırmızı Spor-Mavi Spor,Yeşil Spor-Sarı Spor", rows(activity.recyclerView));
    }

    @Test
    public void aWeekChosenFromThePopupReloadsTheFixture() throws Exception {
        // selected_tab 1 opens the screen on the fixture directly, without going through the card.
        SportTableFixtureActivity activity = Robolectric.buildActivity(SportTableFixtureActivity.class,
                new Intent().putExtra("selected_tab", 1)).setup().get();
        waitFor(() -> count(activity.recyclerView) > 0);

        DetailActivityTest.assertApart(activity.findViewById(R.id.iv_back), activity.findViewById(R.id.iv_logo), activity.recyclerView);
        activity.tv_week_name.performClick();
        AlertDialog weeks = ShadowAlertDialog.getLatestAlertDialog();
        // The dialog lists 34 weeks.
        assertEquals(34, weeks.getListView().getAdapter().getCount());
        // Item 13 is zero-based, so it picks the 14th week, as the label check below shows.
        shadowOf(weeks).clickOnItem(13);
        waitFor(() -> rows(activity.recyclerView).startsWith("Kırmızı Spor-Yeşil Spor"));

        assertEquals("14. Hafta", activity.tv_week_name.getText().toString());
        assertEquals("Kırmızı Spor-Yeşil Spor,Mavi Spor-Sarı Spor", rows(activity.recyclerView));
    }
}

/*
 * Checks the survey detail screen: how it reads its surveyId extra, that a touch in the middle
 * leaves it open, how it handles a vote the server rejects, and how a voted text choice is laid
 * out. Each test starts the screen with an id, waits until the survey or its first choice has
 * loaded, then taps through DetailActivityTest's helpers. The vote tests change the surveys in the
 * backend store, wait for the OkHttp dispatcher to go idle, and delete the saved "SurveyChoices"
 * from Hawk so that later tests start with no stored vote.
 */
package com.lorneto.android.mynetapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.lorneto.android.mynetapp.helpers.SurveyManager;
import com.lorneto.android.mynetapp.httpconnections.RetrofitManager;
import com.orhanobut.hawk.Hawk;
import com.squareup.picasso.PicassoProvider;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import backend.BackendRule;

@RunWith(RobolectricTestRunner.class)
public class SurveyDetailActivityTest {

    @Rule
    public BackendRule backend = new BackendRule();

    @Before
    public void picasso() {
        // Robolectric does not create the manifest's providers, so Picasso's provider is created
        // before any survey images load.
        Robolectric.setupContentProvider(PicassoProvider.class);
    }

    @Test
    public void theIdOfAPushOrLinkComesAsTextAndAnUnreadableOneGoesHome() throws Exception {
        // The id comes as the text "72", as a push or link passes it; the next tests pass the int
        // 72.
        SurveyDetailActivity detail = Robolectric.buildActivity(SurveyDetailActivity.class,
                new Intent().putExtra("surveyId", "72")).setup().get();
        long end = System.currentTimeMillis() + 15000;
        // Waits up to 15 s for the survey to load, running posted work and sleeping 20 ms each
        // pass.
        while (detail.surveyEntity == null) {
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(20);
        }
        assertEquals("Derbi tahmini", detail.surveyEntity.title);

        SurveyDetailActivity unreadable = Robolectric.buildActivity(SurveyDetailActivity.class,
                new Intent().putExtra("surveyId", "anket")).setup().get();
        assertTrue(unreadable.isFinishing());
        assertEquals(PrincipalActivity.class.getName(), shadowOf(unreadable).getNextStartedActivity().getComponent().getClassName());
    }

    /** A tap and a downward drag in the middle of a survey leave it open. */
    @Test
    public void aTouchInTheMiddleLeavesTheSurveyOpen() throws Exception {
        ActivityController<SurveyDetailActivity> survey = Robolectric.buildActivity(SurveyDetailActivity.class,
                new Intent().putExtra("surveyId", 72)).setup();
        SurveyDetailActivity detail = survey.get();
        DetailActivityTest.waitFor(() -> detail.surveyEntity != null);
        // The tap and drag go through DetailActivityTest's helper; the screen must not take them
        // as a dismiss gesture.
        DetailActivityTest.tapAndPullInTheMiddle(detail);
        assertFalse(detail.isFinishing());
        survey.pause().stop().destroy();
    }

    /** A vote that the server turns down (the survey was taken off meanwhile) is not kept as given, so it can be cast again. */
    @Test
    public void aVoteTheServerTurnsDownIsNotKeptAsGiven() throws Exception {
        ActivityController<SurveyDetailActivity> survey = Robolectric.buildActivity(SurveyDetailActivity.class,
                new Intent().putExtra("surveyId", 72)).setup();
        SurveyDetailActivity detail = survey.get();
        DetailActivityTest.waitFor(() -> detail.findViewById(R.id.radio_choice) != null);
        shadowOf(Looper.getMainLooper()).idle();
        // Emptying the surveys after the screen has loaded makes the server reject the vote that
        // follows.
        backend.store().put("surveys", new JsonArray());

        DetailActivityTest.tap(detail.findViewById(R.id.radio_choice));
        // Waits until OkHttp has no queued and no running call, that is, until the vote request
        // has completed.
        DetailActivityTest.waitFor(() -> RetrofitManager.getInstance().getOkHttpClient().dispatcher().queuedCallsCount()
                + RetrofitManager.getInstance().getOkHttpClient().dispatcher().runningCallsCount() == 0);
        shadowOf(Looper.getMainLooper()).idle();

        // The rejected vote must not be marked as solved, and no result may show, so the survey
        // can be voted on again.
        assertFalse(SurveyManager.getInstance().isSurveySolved(72));
        assertFalse(detail.findViewById(R.id.txt_result_vote_count).isShown());
        survey.pause().stop().destroy();
        // Removes the saved choices so that this vote does not carry over into other tests.
        Hawk.delete("SurveyChoices");
    }

    /**
     * A choice without a picture: once a finger votes on it, its text and its result (rate and votes) show side by side,
     * apart, with its result bar beneath them.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void aVotedTextChoiceShowsItsResultBesideItsTextAboveItsBar() throws Exception {
        JsonArray surveys = backend.store().array("surveys");
        // Removes the image from every option of the first question of the second survey, which
        // turns them into text choices, and writes the list back.
        for (JsonElement option : surveys.get(1).getAsJsonObject().getAsJsonArray("questions").get(0).getAsJsonObject().getAsJsonArray("options")) {
            option.getAsJsonObject().remove("image");
        }
        backend.store().put("surveys", surveys);
        ActivityController<SurveyDetailActivity> survey = Robolectric.buildActivity(SurveyDetailActivity.class,
                new Intent().putExtra("surveyId", 72)).setup();
        SurveyDetailActivity detail = survey.get();
        DetailActivityTest.waitFor(() -> detail.findViewById(R.id.radio_choice) != null);
        shadowOf(Looper.getMainLooper()).idle();

        DetailActivityTest.tap(detail.findViewById(R.id.radio_choice));
        DetailActivityTest.waitFor(() -> detail.findViewById(R.id.txt_result_vote_count).isShown());
        shadowOf(Looper.getMainLooper()).idle();

        View text = detail.findViewById(R.id.radio_choice);
        View rate = detail.findViewById(R.id.txt_result_percentage);
        View votes = detail.findViewById(R.id.txt_result_vote_count);
        // The vote count shows the single vote just cast.
        assertEquals("(1 oy)", ((TextView) votes).getText().toString());
        DetailActivityTest.assertApart(text, rate, votes);
        Rect bar = new Rect(), shown = new Rect();
        detail.findViewById(R.id.progressBar).getGlobalVisibleRect(bar);
        for (View view : new View[]{text, rate, votes}) {
            view.getGlobalVisibleRect(shown);
            // The bar must start at or below the bottom of each of the three views and reach at
            // least as far as each view on both sides.
            assertTrue(bar.top >= shown.bottom && bar.left <= shown.left && bar.right >= shown.right);
        }
        survey.pause().stop().destroy();
        Hawk.delete("SurveyChoices");
    }
}

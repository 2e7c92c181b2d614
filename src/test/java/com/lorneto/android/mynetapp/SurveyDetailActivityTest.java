package com.lorneto.android.mynetapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.squareup.picasso.PicassoProvider;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import backend.BackendRule;

@RunWith(RobolectricTestRunner.class)
public class SurveyDetailActivityTest {

    @Rule
    public BackendRule backend = new BackendRule();

    @Before
    public void picasso() {
        Robolectric.setupContentProvider(PicassoProvider.class);
    }

    @Test
    public void theIdOfAPushOrLinkComesAsTextAndAnUnreadableOneGoesHome() throws Exception {
        SurveyDetailActivity detail = Robolectric.buildActivity(SurveyDetailActivity.class,
                new Intent().putExtra("surveyId", "72")).setup().get();
        long end = System.currentTimeMillis() + 15000;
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
        DetailActivityTest.tapAndPullInTheMiddle(detail);
        assertFalse(detail.isFinishing());
        survey.pause().stop().destroy();
    }
}

package com.lorneto.android.mynetapp.foryou.newspapers;

import static com.lorneto.android.mynetapp.DetailActivityTest.tap;
import static com.lorneto.android.mynetapp.DetailActivityTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.lorneto.android.mynetapp.R;
import com.lorneto.android.mynetapp.modules.BaseModel;
import com.lorneto.android.mynetapp.modules.models.NewsPaperModel;
import com.lorneto.android.mynetapp.onboarding.OnboardingDataStorage;
import com.lorneto.android.mynetapp.tools.Consts;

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
import java.util.ArrayList;
import java.util.List;

import backend.BackendRule;

@RunWith(RobolectricTestRunner.class)
public class NewsPapersActivityTest {

    @Rule
    public BackendRule backend = new BackendRule();

    private ActivityController<?> opened;

    /** Closes the screen, as leaving it would: it leaves the app's bus. */
    @After
    public void close() {
        if (opened != null) opened.pause().stop().destroy();
    }

    private static List<String> papers(NewsPapersActivity activity) {
        List<String> names = new ArrayList<>();
        for (BaseModel model : activity.modelsWithAds) {
            if (model instanceof NewsPaperModel) names.add(((NewsPaperModel) model).getName());
        }
        return names;
    }

    /** A returning reader's finger on a paper opens it over the list; pinned there, it comes first. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void aPaperOpensInTheDetailAndAPinnedPaperComesFirst() throws Exception {
        // A fresh process starts with ads on (other screens of the same test JVM may have changed the flag).
        Consts.isAdActive = true;
        OnboardingDataStorage.setNewspaper(RuntimeEnvironment.getApplication(), true);
        OnboardingDataStorage.setNewspaperDetail(RuntimeEnvironment.getApplication(), true);
        ActivityController<NewsPapersActivity> controller = Robolectric.buildActivity(NewsPapersActivity.class).setup();
        opened = controller;
        NewsPapersActivity activity = controller.get();
        waitFor(() -> papers(activity).size() == 3);
        assertEquals(List.of("Örnek Gazete", "Sabah Postası", "Akşam Haber"), papers(activity));

        RecyclerView grid = activity.newsPapersRecyclerView;
        int last = activity.modelsWithAds.indexOf(activity.newsPaperModels.get(2));
        // the reader scrolls the paper into view and puts a finger on it
        grid.scrollToPosition(last);
        // the next frame lays the list out at its new place
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        tap(grid.findViewHolderForAdapterPosition(last).itemView);
        // the opened paper's pages stand at the tapped paper (its title sometimes shows the first paper's name in this test,
        // while the detail's own layout leaves its pager at no size)
        ViewPager2 pages = activity.findViewById(R.id.viewpager2_newspaper_details);
        assertEquals("Akşam Haber", activity.newsPaperModels.get(pages.getCurrentItem()).getName());

        activity.findViewById(R.id.img_pin_newspaper).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        activity.onBackPressed();
        controller.pause().resume();
        assertEquals(List.of("Akşam Haber", "Örnek Gazete", "Sabah Postası"), papers(activity));
        assertTrue(activity.newsPaperModels.get(0).isPinned());
    }
}

package com.lorneto.android.mynetapp.onboarding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.lorneto.android.mynetapp.DetailActivity;
import com.lorneto.android.mynetapp.DetailActivityTest;
import com.lorneto.android.mynetapp.R;
import com.lorneto.android.mynetapp.httpconnections.entities.ItemsEntity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;

import backend.BackendRule;

@RunWith(RobolectricTestRunner.class)
public class OnboardingDetailViewTest {

    @Rule
    public BackendRule backend = new BackendRule();

    /** A first article brings the swipe tutorial a second later; "İleri" shows its second page, the arrow above its words. */
    @Test
    public void secondPageShowsItsArrowAboveItsWords() throws Exception {
        DetailActivityTest.prepare(backend);
        ArrayList<ItemsEntity> items = DetailActivityTest.feed("gundem");
        ActivityController<DetailActivity> controller = Robolectric.buildActivity(DetailActivity.class,
                DetailActivity.createDetailIntent(RuntimeEnvironment.getApplication(), items, items.get(0))).setup();
        try {
            DetailActivity detail = controller.get();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            TextView next = detail.findViewById(R.id.txt_onboarding_next);
            assertEquals("İleri", next.getText().toString());
            next.performClick();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

            View arrow = detail.findViewById(R.id.iv_onboarding_detail);
            TextView words = detail.findViewById(R.id.tv_onboarding_detail_info);
            assertEquals("Tamam", next.getText().toString());
            assertTrue(arrow.getHeight() > 0 && words.getHeight() > 0);
            assertTrue("the words lie under the arrow", arrow.getBottom() <= words.getTop());
        } finally {
            controller.pause().stop().destroy();
        }
    }
}

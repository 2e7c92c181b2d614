package com.lorneto.android.mynetapp.timeline;

import com.lorneto.android.mynetapp.DetailActivityTest;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorneto.android.mynetapp.R;
import com.lorneto.android.mynetapp.adapters.ModulesRVA;
import com.lorneto.android.mynetapp.modules.BaseModel;
import com.lorneto.android.mynetapp.modules.models.TimelineItemModel;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import backend.BackendRule;

@RunWith(RobolectricTestRunner.class)
public class TimelineActivityTest {

    @Rule
    public BackendRule backend = new BackendRule();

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

    /** Keşfet lists the newest stories under their filters; a filter tap narrows the list to its category; a like counts up. */
    @Test
    public void timelineListsStoriesFiltersThemAndCountsALike() throws Exception {
        DetailActivityTest.prepare(backend);

        TimelineActivity activity = Robolectric.buildActivity(TimelineActivity.class).setup().get();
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
}

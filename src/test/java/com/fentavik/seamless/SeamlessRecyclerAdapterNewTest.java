/*
 * Checks that SeamlessRecyclerAdapterNew passes through the view types of a small news adapter it
 * wraps with one banner slot. It also checks that the news adapter's insert, remove, change and
 * move notifications get through, so the shown rows match the news items. showFeed builds the feed
 * in a fresh activity. settle lets the main looper run two seconds of posted work and layout.
 * rowTexts reads the visible text rows in their on-screen order. Rows that are not visible
 * TextViews with a height are left out of every compared list.
 */
package com.fentavik.seamless;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fentavik.seamless.adapter.SeamlessRecyclerAdapterNew;
import com.fentavik.seamless.instream.core.InstreamAdModel;
import com.fentavik.seamless.util.CustomizationHelper;
import com.fentavik.seamless.util.UnitConverter;
import com.fentavik.seamless.util.ViewImpressionObserver;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The ad-injected recycler feed over a small news adapter: ad slots that have not loaded show as
 * empty placeholders, and the news rows must show what the news adapter holds.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SeamlessRecyclerAdapterNewTest {

    @Test
    public void headingAndNewsRowsGetTheirOwnLayouts() throws Exception {
        NewsAdapter news = new NewsAdapter("# Gündem", "Haber 1", "Haber 2");
        RecyclerView list = showFeed(news, 1);

        // The "» " prefix shows that the heading was bound through a HeadingHolder, which
        // onCreateViewHolder gives only for TYPE_HEADING. Without the wrapping adapter passing the
        // view type on, the heading would show as "# Gündem".
        assertEquals(Arrays.asList("» # Gündem", "Haber 1", "Haber 2"), rowTexts(list));
    }

    @Test
    public void insertedNewsShowsEveryRow() throws Exception {
        NewsAdapter news = new NewsAdapter("Haber 1", "Haber 2");
        RecyclerView list = showFeed(news, 1);

        // The item goes into the list before the notification, as RecyclerView expects. The
        // wrapping adapter has to pass this insert on so that the new row appears above the
        // others.
        news.items.add(0, "Haber 0");
        news.notifyItemInserted(0);
        settle();

        assertEquals(Arrays.asList("Haber 0", "Haber 1", "Haber 2"), rowTexts(list));
    }

    @Test
    public void removedNewsLeavesTheOtherRows() throws Exception {
        NewsAdapter news = new NewsAdapter("Haber 1", "Haber 2", "Haber 3");
        RecyclerView list = showFeed(news, 1);

        // Removing index 0 drops "Haber 1"; the remaining rows must keep their texts and order.
        news.items.remove(0);
        news.notifyItemRemoved(0);
        settle();

        assertEquals(Arrays.asList("Haber 2", "Haber 3"), rowTexts(list));
    }

    @Test
    public void changedNewsBelowAnAdIsRedrawn() throws Exception {
        NewsAdapter news = new NewsAdapter("Haber 1", "Haber 2");
        // adIndex 0 puts the banner slot before the first news row, so the changed item sits below
        // it in the feed.
        RecyclerView list = showFeed(news, 0);

        news.items.set(0, "Haber 1 güncellendi");
        news.notifyItemChanged(0);
        settle();

        assertEquals(Arrays.asList("Haber 1 güncellendi", "Haber 2"), rowTexts(list));
    }

    @Test
    public void movedNewsIsShownInItsNewPlace() throws Exception {
        NewsAdapter news = new NewsAdapter("Haber 1", "Haber 2", "Haber 3");
        RecyclerView list = showFeed(news, 0);

        // Removing index 0 leaves Haber 2, Haber 3; inserting it at 2 puts Haber 1 last, which is
        // what notifyItemMoved(0, 2) reports.
        news.items.add(2, news.items.remove(0));
        news.notifyItemMoved(0, 2);
        settle();

        assertEquals(Arrays.asList("Haber 2", "Haber 3", "Haber 1"), rowTexts(list));
    }

    /** Shows the feed with one banner slot at adIndex whose ad has not loaded yet. */
    private static RecyclerView showFeed(NewsAdapter news, int adIndex) throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The one banner slot comes from JSON holding only a type and its feed index.
        List<InstreamAdModel> ads = new ArrayList<>(Collections.singletonList(
                InstreamAdModel.fromJson(new JSONObject("{\"type\":\"banner\",\"index\":" + adIndex + "}"))));
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(new SeamlessRecyclerAdapterNew(activity, ads, news, new CustomizationHelper(activity),
                ViewImpressionObserver.newInstance(new ViewImpressionObserver.SeamlessOnViewImpressionObservedListener()),
                new UnitConverter(), null));
        // Setting the list as content attaches it to the window, so settle can measure it and lay
        // out its rows.
        activity.setContentView(list);
        settle();
        return list;
    }

    private static void settle() {
        // Runs the main looper's pending work and any delayed work due within two seconds of
        // simulated time, so layout and adapter updates finish before rows are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    /** The texts of the shown rows, top to bottom. */
    private static List<String> rowTexts(RecyclerView list) {
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            // Skips non-text rows, hidden rows and rows still at zero height.
            if (row instanceof TextView && row.getVisibility() == View.VISIBLE && row.getHeight() > 0) {
                rows.add(row);
            }
        }
        // Child order need not follow screen order after inserts and moves, so the rows are sorted
        // by their y position.
        rows.sort((a, b) -> Float.compare(a.getY(), b.getY()));
        List<String> texts = new ArrayList<>();
        for (View row : rows) {
            texts.add(((TextView) row).getText().toString());
        }
        return texts;
    }

    /** A news list whose items starting with "#" are section headings with a layout of their own. */
    static class NewsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        static final int TYPE_NEWS = 0;
        static final int TYPE_HEADING = 1;
        final List<String> items;

        NewsAdapter(String... items) {
            this.items = new ArrayList<>(Arrays.asList(items));
        }

        @Override
        public int getItemViewType(int position) {
            // An item starting with "#" is a heading. The tests check that this type reaches
            // onCreateViewHolder through the wrapping adapter.
            return items.get(position).startsWith("#") ? TYPE_HEADING : TYPE_NEWS;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            TextView row = new TextView(parent.getContext());
            // The fixed 60 px height gives every news row a non-zero height, which rowTexts
            // requires.
            row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 60));
            return viewType == TYPE_HEADING ? new HeadingHolder(row) : new NewsHolder(row);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            String item = items.get(position);
            ((TextView) holder.itemView).setText(holder instanceof HeadingHolder ? "» " + item : item);
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }

    static class NewsHolder extends RecyclerView.ViewHolder {
        NewsHolder(View view) {
            super(view);
        }
    }

    static class HeadingHolder extends RecyclerView.ViewHolder {
        HeadingHolder(View view) {
            super(view);
        }
    }
}

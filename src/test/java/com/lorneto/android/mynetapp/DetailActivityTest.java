package com.lorneto.android.mynetapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.lorneto.android.mynetapp.datastorage.ConfigStorage;
import com.lorneto.android.mynetapp.fragments.DetailStoryFragment;
import com.lorneto.android.mynetapp.httpconnections.DataAPI;
import com.lorneto.android.mynetapp.httpconnections.RetrofitManager;
import com.lorneto.android.mynetapp.httpconnections.entities.ConfigEntity;
import com.lorneto.android.mynetapp.httpconnections.entities.ItemsEntity;
import com.lorneto.android.mynetapp.helpers.MHBookmarksManager;
import com.lorneto.android.mynetapp.modules.holders.DetailTitleHolder;
import com.lorneto.android.mynetapp.modules.holders.UserReactionsHolder;
import com.squareup.picasso.PicassoProvider;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import backend.BackendRule;

@RunWith(RobolectricTestRunner.class)
public class DetailActivityTest {

    @Rule
    public BackendRule backend = new BackendRule();

    /** What the app has before a detail opens: a device id, Picasso's provider and the stand-in's config. */
    public static void prepare(BackendRule backend) {
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "0123456789abcdef");
        Robolectric.setupContentProvider(PicassoProvider.class);
        ConfigStorage.getInstance().saveConfig(new Gson().fromJson(backend.store().object("config/default"), ConfigEntity.class));
    }

    @Before
    public void setUp() {
        prepare(backend);
    }

    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(20);
        }
    }

    /** The items of a category feed, as the home feed gets them. */
    public static ArrayList<ItemsEntity> feed(String category) throws Exception {
        return RetrofitManager.getInstance().getAPI(DataAPI.class)
                .getData("https://www.newsportal.example/api/app/category/" + category).execute().body().items;
    }

    /** Opens the detail pager on the given item and waits for its detail. */
    public static DetailActivity open(ArrayList<ItemsEntity> items, ItemsEntity item) throws Exception {
        Intent intent = DetailActivity.createDetailIntent(RuntimeEnvironment.getApplication(), items, item);
        DetailActivity activity = Robolectric.buildActivity(DetailActivity.class, intent).setup().get();
        waitFor(() -> activity.getCurrentPageDetail() != null);
        return activity;
    }

    /** Lays out the current page's rows and returns the first row holder of the type, once bound. */
    public static <T extends RecyclerView.ViewHolder> T row(DetailActivity activity, Class<T> type) throws Exception {
        RecyclerView rows = ((DetailStoryFragment) activity.vpAdapter.getCurrentFragment()).recyclerView;
        Object[] found = new Object[1];
        waitFor(() -> {
            rows.measure(0, 0);
            rows.layout(0, 0, 1080, 40000);
            for (int i = 0; i < rows.getAdapter().getItemCount(); i++) {
                if (type.isInstance(rows.findViewHolderForAdapterPosition(i))) {
                    found[0] = rows.findViewHolderForAdapterPosition(i);
                    return true;
                }
            }
            return false;
        });
        return type.cast(found[0]);
    }

    @Test
    public void opensTheChosenArticleWithItsReactionsAndCountsAVote() throws Exception {
        ArrayList<ItemsEntity> items = feed("gundem");
        DetailActivity activity = open(items, items.get(1));

        assertEquals(1, activity.viewPager.getCurrentItem());
        assertEquals(items.get(1).title, activity.getCurrentPageDetail().detail.title);

        RecyclerView kinds = row(activity, UserReactionsHolder.class).itemView.findViewById(R.id.rv_user_reactions);
        waitFor(() -> kinds.getAdapter() != null && kinds.getAdapter().getItemCount() == 3);
        kinds.measure(0, 0);
        kinds.layout(0, 0, 1080, 400);
        kinds.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_emoji).performClick();

        String key = "vote/news/story/" + items.get(1).getId() + "/1";
        waitFor(() -> backend.store().count(key) == 1);
    }

    @Test
    public void bookmarksAndSharesTheOpenArticle() throws Exception {
        ArrayList<ItemsEntity> items = feed("gundem");
        DetailActivity activity = open(items, items.get(0));
        View bookmark = row(activity, DetailTitleHolder.class).itemView.findViewById(R.id.img_content_bookmark);

        bookmark.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(MHBookmarksManager.getInstance().isFeedBookmarked(items.get(0)));
        bookmark.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(MHBookmarksManager.getInstance().isFeedBookmarked(items.get(0)));

        activity.findViewById(R.id.iv_detail_share).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains(activity.getCurrentPageDetail().detail.urls.share_url));
    }
}

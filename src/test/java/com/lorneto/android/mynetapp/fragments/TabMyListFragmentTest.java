/*
 * Robolectric tests of the "Listem" bookmarks page, hosted alone in a bare AppCompatActivity.
 * setUp saves the default config and wipes Hawk storage, so no earlier bookmarks remain. story()
 * builds a bookmarkable ItemsEntity from a numeric id, open() adds the fragment and runs posted
 * work, and storyTitles reads the story titles from the adapter's models. The tests cover the
 * ordering of bookmarked stories and a tap that opens the detail, and the toggling that removes a
 * story, leaving the empty view shown.
 */
package com.lorneto.android.mynetapp.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.lorneto.android.mynetapp.DetailActivity;
import com.lorneto.android.mynetapp.R;
import com.lorneto.android.mynetapp.adapters.ModulesRVA;
import com.lorneto.android.mynetapp.datastorage.ConfigStorage;
import com.lorneto.android.mynetapp.helpers.MHBookmarksManager;
import com.lorneto.android.mynetapp.httpconnections.entities.ConfigEntity;
import com.lorneto.android.mynetapp.httpconnections.entities.ItemsEntity;
import com.lorneto.android.mynetapp.httpconnections.entities.UrlsEntity;
import com.lorneto.android.mynetapp.modules.BaseModel;
import com.lorneto.android.mynetapp.modules.models.CardStoryModel;
import com.lorneto.android.mynetapp.DetailActivityTest;
import com.orhanobut.hawk.Hawk;
import com.squareup.picasso.PicassoProvider;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import backend.BackendRule;

@RunWith(RobolectricTestRunner.class)
public class TabMyListFragmentTest {

    @Rule
    public BackendRule backend = new BackendRule();

    @Before
    public void setUp() {
        Robolectric.setupContentProvider(PicassoProvider.class);
        ConfigStorage.getInstance().saveConfig(new Gson().fromJson(backend.store().object("config/default"), ConfigEntity.class));
        // Deletes everything stored through Hawk before each test.
        Hawk.deleteAll();
    }

    /** A story as the feed hands it to the bookmark button. */
    private static ItemsEntity story(String id, String title) {
        ItemsEntity item = new ItemsEntity();
        // The id is parsed as an int, so it must be numeric: "1001" gives 1001, while uuid keeps
        // the string as given.
        item.id = Integer.parseInt(id);
        item.uuid = id;
        item.type = "story";
        item.title = title;
        item.urls = new UrlsEntity();
        // Both addresses are built from the id, for example .../api/app/detail/1001 for json_url.
        item.urls.json_url = "https://www.newsportal.example/api/app/detail/" + id;
        item.urls.web_url = "https://www.newsportal.example/gundem/haber-" + id;
        return item;
    }

    private static TabMyListFragment open(AppCompatActivity activity) {
        TabMyListFragment fragment = TabMyListFragment.newInstance();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        // Idling after commitNow lets the page's posted work fill the list before the checks.
        shadowOf(Looper.getMainLooper()).idle();
        return fragment;
    }

    private static List<String> storyTitles(RecyclerView list) {
        List<String> titles = new ArrayList<>();
        // Only CardStoryModel rows count; any other model in the list is skipped.
        for (BaseModel m : ((ModulesRVA) list.getAdapter()).getList()) {
            if (m instanceof CardStoryModel) titles.add(((CardStoryModel) m).getItemsEntity().title);
        }
        return titles;
    }

    /** "Listem" lists the bookmarked stories, the latest first, and a tap opens the story's detail. */
    @Test
    public void listsBookmarkedStoriesLatestFirstAndOpensTheTappedOne() {
        // Story 1001 is bookmarked before 3001, so with the latest first the list must start with
        // 3001.
        MHBookmarksManager.getInstance().addOrRemoveToBookmarks(story("1001", "Şehirde yeni metro hattı açıldı"));
        MHBookmarksManager.getInstance().addOrRemoveToBookmarks(story("3001", "Merkez bankası faiz kararını açıkladı"));
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        activity.setTheme(R.style.AppTheme);

        View page = open(activity).getView();
        RecyclerView list = page.findViewById(R.id.rcy_my_list);

        assertNotNull("the page hides the home feed under it", page.getBackground());

        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(List.of("Merkez bankası faiz kararını açıkladı", "Şehirde yeni metro hattı açıldı"), storyTitles(list));
        // The adapter position of the first story card, because other models may come before it in
        // the list.
        int row = ((ModulesRVA) list.getAdapter()).getList().indexOf(((ModulesRVA) list.getAdapter()).getList().stream()
                .filter(m -> m instanceof CardStoryModel).findFirst().get());
        list.scrollToPosition(row);
        // Scrolling and idling make the holder at that position exist before it is clicked.
        shadowOf(Looper.getMainLooper()).idle();
        list.findViewHolderForAdapterPosition(row).itemView.performClick();

        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(DetailActivity.class.getName(), detail.getComponent().getClassName());
        @SuppressWarnings("unchecked")
        ArrayList<ItemsEntity> pages = (ArrayList<ItemsEntity>) detail.getSerializableExtra("details");
        // currentIndex picks the opened story out of the "details" list, and it must be the tapped
        // first card.
        assertEquals("Merkez bankası faiz kararını açıkladı", pages.get((int) detail.getSerializableExtra("currentIndex")).title);
    }

    /**
     * The bookmark button toggles: the same story again (its id in any numeric form) takes it off, and an empty list shows
     * the empty view; a tap and a downward drag in its middle leave the page open.
     */
    @Test
    public void bookmarkingTwiceRemovesTheStoryAndAnEmptyListShowsTheEmptyView() {
        // Adding a story that is not yet bookmarked returns 1.
        assertEquals(1, MHBookmarksManager.getInstance().addOrRemoveToBookmarks(story("1001", "Şehirde yeni metro hattı açıldı")));
        ItemsEntity again = story("1001", "Şehirde yeni metro hattı açıldı");
        // Same numeric id 1001 with a uuid of "1001.0": it must still count as the same story, so
        // the call below removes it and returns -1.
        again.uuid = "1001.0";
        assertEquals(-1, MHBookmarksManager.getInstance().addOrRemoveToBookmarks(again));
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        activity.setTheme(R.style.AppTheme);

        View page = open(activity).getView();

        assertEquals(View.VISIBLE, page.findViewById(R.id.ll_empty_view).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.rcy_my_list).getVisibility());
        // The gesture comes from DetailActivityTest.tapAndPullInTheMiddle, after which the page
        // must still be attached to the window.
        DetailActivityTest.tapAndPullInTheMiddle(activity);
        assertTrue(page.isAttachedToWindow());
    }
}

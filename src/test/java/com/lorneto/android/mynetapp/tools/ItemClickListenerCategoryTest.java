/*
 * Checks where ItemClickListenerCategory sends a tap. The first test loads the gundem feed through
 * a CategoryFragment in a bare AppCompatActivity, polls until a known story appears in the
 * adapter, taps its row and reads the started intent. The tap helper puts one model into a
 * ModulesRVA, gives the listener matching category data and calls onItemClicked directly for
 * position 0. The routing test feeds it story cards that differ only in type and addresses, plus a
 * Ramazan card.
 */
package com.lorneto.android.mynetapp.tools;

import com.lorneto.android.mynetapp.DetailActivityTest;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorneto.android.mynetapp.DeepLinkParserActivity;
import com.lorneto.android.mynetapp.DetailActivity;
import com.lorneto.android.mynetapp.NewsActivity;
import com.lorneto.android.mynetapp.R;
import com.lorneto.android.mynetapp.adapters.ModulesRVA;
import com.lorneto.android.mynetapp.datastorage.ConfigStorage;
import com.lorneto.android.mynetapp.foryou.livescore.LiveScoreActivity;
import com.lorneto.android.mynetapp.foryou.praytimes.PrayTimesActivity;
import com.lorneto.android.mynetapp.fragments.CategoryFragment;
import com.lorneto.android.mynetapp.httpconnections.entities.CategoryEntity;
import com.lorneto.android.mynetapp.httpconnections.entities.ItemsEntity;
import com.lorneto.android.mynetapp.httpconnections.entities.UrlsEntity;
import com.lorneto.android.mynetapp.modules.BaseModel;
import com.lorneto.android.mynetapp.modules.models.CardRamazanModel;
import com.lorneto.android.mynetapp.modules.models.CardStoryModel;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

import backend.BackendRule;

@RunWith(RobolectricTestRunner.class)
public class ItemClickListenerCategoryTest {

    @Rule
    public BackendRule backend = new BackendRule();

    /** Tapping a story of a category feed opens the detail pager on that story, with the feed's stories to swipe through. */
    @Test
    public void tappingAFeedStoryOpensItsDetail() throws Exception {
        DetailActivityTest.prepare(backend);
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // The theme is set before the fragment is added, so the fragment's views inflate under
        // AppTheme.
        activity.setTheme(R.style.AppTheme);
        CategoryFragment fragment = CategoryFragment.newInstance(ConfigStorage.getInstance().getCategoryConfig("gundem"), 0);
        // commitNow attaches the fragment synchronously, so getView is non-null on the next line.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        RecyclerView feed = fragment.getView().findViewById(R.id.rv_modules_content);

        // row stays -1 until the story is found; the loop fails after 15 s of wall time.
        int row = -1;
        long end = System.currentTimeMillis() + 15000;
        while (row < 0) {
            assertTrue("timed out waiting for the feed", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
            // The adapter may not be set yet while the feed loads, hence the null check.
            ArrayList<BaseModel> models = feed.getAdapter() == null ? null : ((ModulesRVA) feed.getAdapter()).getList();
            for (int i = 0; models != null && i < models.size(); i++) {
                // If the title appears more than once, the last matching index wins.
                if (models.get(i) instanceof CardStoryModel && "Kış lastiği uygulaması başladı".equals(((CardStoryModel) models.get(i)).getItemsEntity().title)) row = i;
            }
        }
        // Scrolling and running the looper makes RecyclerView lay out the row; for a row that was
        // never laid out, findViewHolderForAdapterPosition can answer null.
        feed.scrollToPosition(row);
        shadowOf(Looper.getMainLooper()).idle();
        feed.findViewHolderForAdapterPosition(row).itemView.performClick();

        // The shadow only records the started intent, so no DetailActivity is created here.
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(DetailActivity.class.getName(), detail.getComponent().getClassName());
        @SuppressWarnings("unchecked")
        ArrayList<ItemsEntity> pages = (ArrayList<ItemsEntity>) detail.getSerializableExtra("details");
        assertEquals("Kış lastiği uygulaması başladı", pages.get((int) detail.getSerializableExtra("currentIndex")).title);
        // More than one page means the feed's other stories came along, not just the tapped one.
        assertTrue(pages.size() > 1);
    }

    private static ItemsEntity item(String type, String jsonUrl, String webUrl) {
        // The id is fixed and the title repeats the type; fields not set here keep their defaults.
        ItemsEntity item = new ItemsEntity();
        item.id = "7";
        item.type = type;
        item.title = type;
        item.urls = new UrlsEntity();
        item.urls.json_url = jsonUrl;
        item.urls.web_url = webUrl;
        return item;
    }

    /** Where a tap on a card goes: by card, by item type and by web address. */
    private static Intent tap(BaseModel model) {
        // Each call builds a fresh activity, so getNextStartedActivity answers only this tap's
        // intent.
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        ModulesRVA adapter = new ModulesRVA();
        ArrayList<BaseModel> models = new ArrayList<>();
        models.add(model);
        adapter.setList(models);
        list.setAdapter(adapter);
        ItemClickListenerCategory listener = new ItemClickListenerCategory(activity, "gundem", "Gündem");
        CategoryEntity data = new CategoryEntity();
        data.items = new ArrayList<>();
        // A story card's entity becomes the data's only item, matching position 0; other cards
        // leave the item list empty.
        if (model instanceof CardStoryModel) data.items.add(((CardStoryModel) model).getItemsEntity());
        listener.setData(data);
        // Position 0 with a null third argument; the listener is called directly, without a real
        // touch.
        listener.onItemClicked(list, 0, null);
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void cardsRouteByTypeAndAddress() {
        // Two addresses of one story: json for its detail JSON, web for its page.
        String json = "https://www.newsportal.example/api/app/detail/1001";
        String web = "https://www.newsportal.example/gundem/haber-1001";

        // A gallery with a JSON address opens the detail pager.
        assertEquals(DetailActivity.class.getName(), tap(new CardStoryModel(item("gallery", json, web))).getComponent().getClassName());

        Intent link = tap(new CardStoryModel(item("link", null, web)));
        assertEquals(NewsActivity.class.getName(), link.getComponent().getClassName());
        assertEquals(web, link.getStringExtra("news_web_url"));
        // a pager type without a JSON address is shown as a web page too
        assertEquals(NewsActivity.class.getName(), tap(new CardStoryModel(item("story", null, web))).getComponent().getClassName());

        // An out-link is handed to whatever handles the address, as a VIEW intent carrying it as
        // data.
        Intent out = tap(new CardStoryModel(item("out-link", null, "https://www.example.org/kampanya")));
        assertEquals(Intent.ACTION_VIEW, out.getAction());
        assertEquals("https://www.example.org/kampanya", out.getDataString());

        // A YouTube address goes out as a VIEW intent even though the item is a video with a JSON
        // address.
        Intent youtube = tap(new CardStoryModel(item("video", json, "https://www.youtube.com/watch?v=abc")));
        assertEquals(Intent.ACTION_VIEW, youtube.getAction());
        assertEquals("https://www.youtube.com/watch?v=abc", youtube.getDataString());

        // A native-component item passes its web address as intent data to the deep-link parser.
        Intent nativeComponent = tap(new CardStoryModel(item("native-component", null, "https://www.portal.example/applink/size-ozel/gunun-sozu")));
        assertEquals(DeepLinkParserActivity.class.getName(), nativeComponent.getComponent().getClassName());
        assertEquals("https://www.portal.example/applink/size-ozel/gunun-sozu", nativeComponent.getDataString());

        // a live-score address wins over the type
        assertEquals(LiveScoreActivity.class.getName(), tap(new CardStoryModel(item("story", json, "https://www.newsportal.example/canli-skor/mac-1"))).getComponent().getClassName());

        // A Ramazan card opens prayer times, with no items in the listener's data.
        assertEquals(PrayTimesActivity.class.getName(), tap(new CardRamazanModel()).getComponent().getClassName());
    }
}

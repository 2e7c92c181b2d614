/*
 * Robolectric tests of TabCollectionFragment. The fragment is either hosted alone in a bare
 * AppCompatActivity through open(), or reached inside PrincipalActivity through the bottom bar's
 * showcase button. setUp runs the preparation shared with DetailActivityTest against this test's
 * backend. waitForStory polls the looper and scrolls until a text shows, feedShows scans a loaded
 * feed once, and find returns the matching visible TextView. The tests cover the notifications
 * page built from a navigation entry, the showcase tab with its product and post taps, and a page
 * built from an id, a name and an address.
 */
package com.lorneto.android.mynetapp.fragments;

import com.lorneto.android.mynetapp.DetailActivityTest;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.lorneto.android.mynetapp.DetailActivity;
import com.lorneto.android.mynetapp.MainActivity;
import com.lorneto.android.mynetapp.PrincipalActivity;
import com.lorneto.android.mynetapp.R;
import com.lorneto.android.mynetapp.datastorage.ConfigStorage;
import com.lorneto.android.mynetapp.httpconnections.entities.ConfigEntity;
import com.lorneto.android.mynetapp.httpconnections.entities.ItemsEntity;
import com.lorneto.android.mynetapp.modules.holders.AffiliateNewsHolder;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Collections;

import backend.BackendRule;

@RunWith(RobolectricTestRunner.class)
public class TabCollectionFragmentTest {

    @Rule
    public BackendRule backend = new BackendRule();

    @Before
    public void setUp() {
        DetailActivityTest.prepare(backend);
    }

    private static View open(TabCollectionFragment fragment) {
        // The app theme is set after setup but before the fragment inflates its views. commitNow
        // adds the fragment at once, so getView() is already set when this method returns.
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        activity.setTheme(R.style.AppTheme);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment.getView();
    }

    /**
     * Unlike a single check, each round runs the looper, waits 20 ms and then scrolls row by row,
     * stopping as soon as the text shows. A null adapter skips the scrolling for that round. The
     * wait fails after 15000 ms.
     */
    private static void waitForStory(View page, String title) throws InterruptedException {
        RecyclerView feed = page.findViewById(R.id.rv_modules_content);
        long end = System.currentTimeMillis() + 15000;
        while (!shows(feed, title)) {
            assertTrue("timed out waiting for " + title, System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
            for (int i = 0; feed.getAdapter() != null && i < feed.getAdapter().getItemCount() && !shows(feed, title); i++) {
                feed.scrollToPosition(i);
                feed.measure(View.MeasureSpec.makeMeasureSpec(feed.getWidth(), View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(feed.getHeight(), View.MeasureSpec.EXACTLY));
                feed.layout(feed.getLeft(), feed.getTop(), feed.getRight(), feed.getBottom());
            }
        }
    }

    /** Whether any row of the loaded feed shows the text (scrolling through all of it). */
    private static boolean feedShows(View page, String text) {
        // Assumes the adapter is set, so callers run it only after waitForStory has seen the feed
        // load.
        RecyclerView feed = page.findViewById(R.id.rv_modules_content);
        for (int i = 0; i < feed.getAdapter().getItemCount(); i++) {
            feed.scrollToPosition(i);
            feed.measure(View.MeasureSpec.makeMeasureSpec(feed.getWidth(), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(feed.getHeight(), View.MeasureSpec.EXACTLY));
            feed.layout(feed.getLeft(), feed.getTop(), feed.getRight(), feed.getBottom());
            if (shows(feed, text)) return true;
        }
        return false;
    }

    private static boolean shows(View view, String text) {
        return find(view, text) != null;
    }

    /** The visible text view that shows the text, or null. */
    private static View find(View view, String text) {
        // The view must not be null. A view that is not VISIBLE hides its whole subtree, and only
        // an exact match of the full text counts.
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The drawer's "Bildirimler" row: the config's notification page, titled, with the recent notifications. */
    @Test
    public void notificationPageShowsItsTitleAndRecentItems() throws Exception {
        // Takes the first navigation entry of the stored config as the notifications entry.
        ConfigEntity.NavigationEntity notifications = ConfigStorage.getInstance().getConfigEntity().navigation.get(0);
        // A copy of article 1002 is retitled and dated six days back, then stored as 1009, so that
        // it lies outside the window of recent notifications.
        com.google.gson.JsonObject old = backend.store().object("articles/1002").deepCopy();
        old.getAsJsonObject("detail").addProperty("title", "Geçen haftanın haberi");
        old.getAsJsonObject("detail").getAsJsonObject("meta").addProperty("publish_date", "-6d 10:00:00");
        backend.store().put("articles/1009", old);

        View page = open(TabCollectionFragment.newInstance(notifications));

        assertEquals("Bildirimler", ((TextView) page.findViewById(R.id.tv_collection_tab_header)).getText().toString());
        // The recent story must appear before the check for the old one means anything.
        waitForStory(page, "Şehirde yeni metro hattı açıldı");
        // notifications are asked for since three days ago
        assertFalse(feedShows(page, "Geçen haftanın haberi"));
    }

    /** The bottom bar's showcase ("Vitrin") tab: a header, the products with their prices (a tap opens the shop's link) and the feed's posts as affiliate cards (a tap opens the advertorial). */
    @Test
    public void showcaseTabOpensItsPage() throws Exception {
        // The launch flag is static and for_you_config needs a default, so both are set before
        // this test builds its own home.
        MainActivity.isAppLaunchedFromExternalSource = false;
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(Collections.singletonMap("for_you_config", "{\"android\":{\"data\":[]}}"));
        ActivityController<PrincipalActivity> controller = Robolectric.buildActivity(PrincipalActivity.class, new Intent()).setup();
        PrincipalActivity principal = controller.get();

        // Taps the bottom bar's showcase button; idling runs the fragment transaction it starts.
        principal.findViewById(R.id.affiliate).performClick();
        shadowOf(Looper.getMainLooper()).idle();


        TabCollectionFragment showcase = null;
        for (Fragment f : principal.getSupportFragmentManager().getFragments()) {
            if (f instanceof TabCollectionFragment) showcase = (TabCollectionFragment) f;
        }
        assertTrue(showcase.isResumed());
        assertEquals("Vitrin", showcase.getTvCollectionTabHeader().getText().toString());
        // The page's feed address must be the config's sections.showcase.affiliate_url.
        assertEquals(ConfigStorage.getInstance().getConfigEntity().sections.showcase.affiliate_url, showcase.getMyCategory().getServerUrl());
        waitForStory(showcase.getView(), "899,00 ₺");
        assertTrue(feedShows(showcase.getView(), "En Yeniler"));
        RecyclerView feed = showcase.getView().findViewById(R.id.rv_modules_content);
        while (shadowOf(principal).getNextStartedActivity() != null) ;
        // Climbs from the price text up to the row view, which is the direct child of the
        // RecyclerView and receives the click.
        View product = find(feed, "899,00 ₺");
        while (!(product.getParent() instanceof RecyclerView)) product = (View) product.getParent();
        product.performClick();
        // The product tap opens the shop's link as an ACTION_VIEW intent.
        Intent shop = shadowOf(principal).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, shop.getAction());
        assertEquals("https://www.portal.example/vitrin/urun-1", shop.getDataString());

        assertTrue(feedShows(showcase.getView(), "Yaz tatili için kulaklık rehberi"));
        // The parent of the title view is taken as the row. getChildViewHolder accepts only a
        // direct child of the feed, and the check is that it is an AffiliateNewsHolder.
        View post = (View) find(feed, "Yaz tatili için kulaklık rehberi").getParent();
        assertTrue(feed.getChildViewHolder(post) instanceof AffiliateNewsHolder);
        post.performClick();
        Intent detail = shadowOf(principal).getNextStartedActivity();
        assertEquals(DetailActivity.class.getName(), detail.getComponent().getClassName());
        // The tapped post is the first item of the "details" list, and it must be an advertorial
        // whose json_url ends in /4001.
        ItemsEntity item = ((ArrayList<ItemsEntity>) detail.getSerializableExtra("details")).get(0);
        assertEquals("advertorial", item.type);
        assertTrue(item.json_url.endsWith("/4001"));
        // Clears the static DetailStoryFragment.source so that its value does not carry into other
        // tests.
        DetailStoryFragment.source = null;
        // This test builds its controller locally, so it ends the controller itself.
        controller.pause().stop().destroy();
    }

    /** A drawer row without a navigation entry (and the showcase tab) builds its page from id, name and address. */
    @Test
    public void pageFromIdNameAndAddressShowsThatFeed() throws Exception {
        // Built from an id, a name and a feed address instead of a navigation entry.
        View page = open(TabCollectionFragment.newInstance("ekonomi_koleksiyon", "Ekonomi Koleksiyonu", "https://www.newsportal.example/api/app/category/ekonomi"));

        // A non-null background means the page covers whatever lies under it.
        assertNotNull("the page hides the home feed under it", page.getBackground());
        assertEquals("Ekonomi Koleksiyonu", ((TextView) page.findViewById(R.id.tv_collection_tab_header)).getText().toString());
        waitForStory(page, "Altın fiyatları rekor tazeledi");
    }
}

/*
 * Robolectric tests of the home tab fragment inside PrincipalActivity, with a BackendRule whose
 * store supplies the config and articles. Setup gives the emulated device an ANDROID_ID, resets
 * the launch flag, starts Picasso's provider and saves the default config, all before any test
 * builds the activity. Each test keeps its ActivityController in a field so that close() can tear
 * it down and undo any bookmarks. waitFor polls the main looper until a condition holds, and
 * feedShows and shows scroll a feed and walk its views for a visible text. storyCardOnTop and
 * fingerOn find a story card and send a real touch through the window.
 */
package com.lorneto.android.mynetapp.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.lorneto.android.mynetapp.DetailActivityTest;
import com.lorneto.android.mynetapp.MainActivity;
import com.lorneto.android.mynetapp.PrincipalActivity;
import com.lorneto.android.mynetapp.R;
import com.lorneto.android.mynetapp.customviews.MyCategory;
import com.lorneto.android.mynetapp.datastorage.ConfigStorage;
import com.lorneto.android.mynetapp.helpers.MHBookmarksManager;
import com.lorneto.android.mynetapp.httpconnections.entities.ConfigEntity;
import com.lorneto.android.mynetapp.httpconnections.entities.ItemsEntity;
import com.lorneto.android.mynetapp.modules.holders.CardStoryHolder;
import com.lorneto.android.mynetapp.onboarding.OnboardingDataStorage;
import com.squareup.picasso.PicassoProvider;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import backend.BackendRule;

@RunWith(RobolectricTestRunner.class)
public class TabAnasayfaFragmentTest {

    /**
     * Gives the test its backend store, whose entries such as config/default and articles/1001 the
     * tests read and edit.
     */
    @Rule
    public BackendRule backend = new BackendRule();

    /**
     * Set by each test that builds the activity, so close() can end it; it stays null in a test
     * that builds none.
     */
    private ActivityController<PrincipalActivity> controller;

    @Before
    public void homeShell() {
        // A fixed ANDROID_ID is written into secure settings before any activity is built and
        // reads it.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "0123456789abcdef");
        // A static flag keeps its value between tests in the same process, so it is set here
        // instead of relying on its initial value.
        MainActivity.isAppLaunchedFromExternalSource = false;
        // Starts PicassoProvider by hand so that Picasso has its context before the feeds load
        // images.
        Robolectric.setupContentProvider(PicassoProvider.class);
        // The stored config is parsed from the backend's default entry with Gson, and it is saved
        // before the activity is built so that the activity reads its categories from it.
        ConfigStorage.getInstance().saveConfig(new Gson().fromJson(backend.store().object("config/default"), ConfigEntity.class));
    }

    @After
    public void close() {
        // Ends the activity in lifecycle order: pause, then stop, then destroy.
        if (controller != null) controller.pause().stop().destroy();
        // addOrRemoveToBookmarks toggles, so passing each bookmarked item again removes it, and
        // the next test starts with no bookmarks.
        for (ItemsEntity bookmarked : MHBookmarksManager.getInstance().getBookmarkedFeeds()) {
            MHBookmarksManager.getInstance().addOrRemoveToBookmarks(bookmarked); // the list a test's finger added to
        }
    }

    /**
     * Each round checks the condition first, then runs the main looper's pending tasks and sleeps
     * 20 ms so that background loads can post their results. The call fails with "timed out
     * waiting for <what>" once 15000 ms have passed. It is package-private and static so that
     * other tests can call it.
     */
    static void waitFor(String what, BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out waiting for " + what, System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    /** Scrolls the page's feed row by row, as the user would, looking for the text. */
    static boolean feedShows(View page, String text) {
        // A page whose fragment has no view yet gives null here, and the check then reports false
        // instead of failing.
        RecyclerView feed = page == null ? null : page.findViewById(R.id.rv_modules_content);
        // The adapter is missing until the feed has loaded, which counts as not showing yet.
        if (feed == null || feed.getAdapter() == null) return false;
        for (int i = 0; i < feed.getAdapter().getItemCount(); i++) {
            // With no frame being drawn, the scroll alone binds nothing; the measure and layout at
            // the feed's current size make it bind the rows around position i. For example, a text
            // in row 7 of a 10-row feed is seen only once i reaches about 7.
            feed.scrollToPosition(i);
            feed.measure(View.MeasureSpec.makeMeasureSpec(feed.getWidth(), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(feed.getHeight(), View.MeasureSpec.EXACTLY));
            feed.layout(feed.getLeft(), feed.getTop(), feed.getRight(), feed.getBottom());
            // The whole feed is searched, so a match may come from any row that is laid out, not
            // only row i.
            if (shows(feed, text)) return true;
        }
        return false;
    }

    /**
     * Depth-first search. An INVISIBLE or GONE view hides its whole subtree, and a TextView
     * matches only when its full text is equal, not merely when it contains the text.
     */
    static boolean shows(View view, String text) {
        if (view == null || view.getVisibility() != View.VISIBLE) return false;
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) return true;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    /** The home tab shows the first category's feed; the second tab loads its own when picked and again on a pull. */
    @Test
    public void tabsShowTheirCategoryFeedsAndAPullReloadsTheShownOne() throws Exception {
        // setup() takes the activity through create, start, postCreate, resume and visible.
        controller = Robolectric.buildActivity(PrincipalActivity.class, new Intent()).setup();
        PrincipalActivity principal = controller.get();
        TabAnasayfaFragment home = null;
        // Keeps the last TabAnasayfaFragment in the manager's list; if there is none, home stays
        // null and the next line fails.
        for (Fragment f : principal.getSupportFragmentManager().getFragments()) {
            if (f instanceof TabAnasayfaFragment) home = (TabAnasayfaFragment) f;
        }
        TabAnasayfaFragment tabs = home;
        // Tab index 1 is the second category in the default config, checked through its custom
        // title view.
        assertEquals("Gündem", ((TextView) tabs.tabLayout.getTabAt(1).getCustomView().findViewById(R.id.tv_tab_title)).getText().toString());
        // Asks the pager's adapter for its fragment at position 0 and takes that fragment's view,
        // which the feed check then scans.
        View anasayfa = ((Fragment) tabs.viewPager.getAdapter().instantiateItem(tabs.viewPager, 0)).getView();
        waitFor("the home feed", () -> feedShows(anasayfa, "Derbide kazanan çıkmadı"));

        // Selecting the tab moves the pager, and the Gündem page then starts its own load.
        tabs.tabLayout.getTabAt(1).select();
        View gundem = ((Fragment) tabs.viewPager.getAdapter().instantiateItem(tabs.viewPager, 1)).getView();
        waitFor("the Gündem feed", () -> feedShows(gundem, "Şehirde yeni metro hattı açıldı"));
        // The Gündem page must hold its own category's stories, not the home feed's.
        assertFalse(feedShows(gundem, "Derbide kazanan çıkmadı"));

        // A deep copy is stored as article 1004, so retitling it leaves 1001 unchanged. Only a
        // reload can bring the new story in.
        backend.store().put("articles/1004", backend.store().object("articles/1001").deepCopy());
        backend.store().object("articles/1004").getAsJsonObject("detail").addProperty("title", "Köprüde yeni düzenleme");
        MyCategory feed = gundem.findViewById(R.id.my_category);
        // Acts like a pull: the spinner is set first and then the refresh listener is called
        // directly.
        feed.setRefreshing(true);
        feed.onRefresh();
        waitFor("the reloaded Gündem feed", () -> feedShows(gundem, "Köprüde yeni düzenleme"));
        // Once the reload has shown the new story, the spinner must have been turned off.
        assertFalse(feed.isRefreshing());
    }

    /** A config whose categories are all switched off opens the home with no category tabs instead of crashing. */
    @Test
    public void aConfigWithNoActiveCategoryOpensTheHomeWithNoTabs() throws Exception {
        // A fresh parse gives a separate ConfigEntity, so switching its categories off does not
        // change the store's default entry.
        ConfigEntity config = new Gson().fromJson(backend.store().object("config/default"), ConfigEntity.class);
        for (ConfigEntity.CategoriesEntity category : config.categories) category.active = false;
        ConfigStorage.getInstance().saveConfig(config);
        try {
            controller = Robolectric.buildActivity(PrincipalActivity.class, new Intent()).setup();
            TabAnasayfaFragment home = null;
            for (Fragment f : controller.get().getSupportFragmentManager().getFragments()) {
                if (f instanceof TabAnasayfaFragment) home = (TabAnasayfaFragment) f;
            }
            // The fragment is still added, which shows that the activity opened without crashing.
            assertTrue(home.isAdded());
            assertEquals(0, home.tabLayout.getTabCount());
        } finally {
            // Restores the default config even when an assertion fails, because ConfigStorage is a
            // singleton that outlives the test.
            ConfigStorage.getInstance().saveConfig(new Gson().fromJson(backend.store().object("config/default"), ConfigEntity.class));
        }
    }

    /** The story card at the top of the home feed, scrolled there as a user would, or null while the feed has none. */
    private static View storyCardOnTop(PrincipalActivity principal) {
        // Takes the first rv_modules_content inside content_view_pager in view-tree order.
        RecyclerView feed = principal.findViewById(R.id.content_view_pager).findViewById(R.id.rv_modules_content);
        if (feed == null || feed.getAdapter() == null) return null;
        for (int i = 0; i < feed.getAdapter().getItemCount(); i++) {
            ((LinearLayoutManager) feed.getLayoutManager()).scrollToPositionWithOffset(i, 0);
            // scrollToPositionWithOffset puts row i at the top edge, and idling lets the layout
            // run so that the holder exists.
            shadowOf(Looper.getMainLooper()).idle();
            // Returns the first row whose holder is a CardStoryHolder, or null when no such row is
            // bound yet.
            if (feed.findViewHolderForAdapterPosition(i) instanceof CardStoryHolder) return feed.findViewHolderForAdapterPosition(i).itemView;
        }
        return null;
    }

    /** A finger put down on the view's middle and lifted, through the window; returns the view that took it (ViewGroup.mFirstTouchTarget, from the window down). */
    private static View fingerOn(View view) throws Exception {
        // Finds the view's centre in window coordinates; for example, a 200×80 view placed at (40,
        // 300) gives x=140 and y=340.
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
        // Dispatching from the root view sends the touch through every parent and overlay, just as
        // a real window would.
        View window = view.getRootView();
        long now = SystemClock.uptimeMillis();
        window.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        // Each ViewGroup records, in the private field mFirstTouchTarget, the child that took the
        // DOWN event. Following these records from the window downward leads to the deepest view
        // that took it.
        Field firstTarget = ViewGroup.class.getDeclaredField("mFirstTouchTarget");
        firstTarget.setAccessible(true);
        View taker = window;
        // The walk stops at a plain View, or at a group that kept the touch itself because it has
        // no target.
        while (taker instanceof ViewGroup && firstTarget.get(taker) != null) {
            Object target = firstTarget.get(taker);
            Field child = target.getClass().getDeclaredField("child");
            child.setAccessible(true);
            taker = (View) child.get(target);
        }
        // The UP event is sent 50 ms after the DOWN to complete a click, and idling then runs the
        // click the view posted.
        window.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
        // The taker is read before the UP event because the UP clears the touch targets.
        return taker;
    }

    /**
     * A home feed story card shows its picture, category, time, title and buttons apart; a finger on its "Paylaş" reaches the
     * button, also while the card's "added to your list" tooltip shows, and opens the share sheet with the story.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void aFingerOnAStoryCardsShareReachesItAndOpensTheShareSheet() throws Exception {
        // Saved before the activity is built, so the activity reads it at start.
        OnboardingDataStorage.setAnasayfa(RuntimeEnvironment.getApplication(), true); // a returning reader
        controller = Robolectric.buildActivity(PrincipalActivity.class, new Intent()).setup();
        PrincipalActivity principal = controller.get();
        // Polls until a story card is bound, then looks it up again to get the card itself.
        waitFor("a story card in the home feed", () -> storyCardOnTop(principal) != null);
        View card = storyCardOnTop(principal);
        View share = card.findViewById(R.id.txt_share);
        // DetailActivityTest.assertApart is given the card's picture, category, time, title, the
        // three action views and the share button.
        DetailActivityTest.assertApart(card.findViewById(R.id.iv_news_picture), card.findViewById(R.id.tv_news_category),
                card.findViewById(R.id.tv_elapsed_time), card.findViewById(R.id.tv_news_title), card.findViewById(R.id.txt_like),
                card.findViewById(R.id.txt_make_comment_or_bookmark), card.findViewById(R.id.cv_bookmark), share);

        // This adds the story to the bookmarks, which close() removes later, and brings up the
        // tooltip that the share touch must get past.
        DetailActivityTest.tap(card.findViewById(R.id.cv_bookmark));
        assertTrue(card.findViewById(R.id.txt_tooltip_action_text).isShown());
        // Draining the started activities means the next one read is the one started by the share
        // touch.
        while (shadowOf(principal).getNextStartedActivity() != null) {
            // what the home shell itself started on the way
        }
        // The touch must reach the share view itself, not a view lying over it such as the
        // tooltip.
        assertSame(share, fingerOn(share));

        Intent chooser = shadowOf(principal).getNextStartedActivity();
        // The chooser wraps the share intent in EXTRA_INTENT, and that intent's text must begin
        // with the card's title.
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        String title = ((TextView) card.findViewById(R.id.tv_news_title)).getText().toString();
        assertTrue(((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT).startsWith(title));
    }
}

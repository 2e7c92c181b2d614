package com.lorneto.android.mynetapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.lorneto.android.mynetapp.admanagers.AdManagerInterstitialDFP;
import com.lorneto.android.mynetapp.datastorage.ConfigStorage;
import com.lorneto.android.mynetapp.fragments.DetailAdFragment;
import com.lorneto.android.mynetapp.fragments.DetailStoryFragment;
import com.lorneto.android.mynetapp.httpconnections.DataAPI;
import com.lorneto.android.mynetapp.httpconnections.RetrofitManager;
import com.lorneto.android.mynetapp.httpconnections.entities.ConfigEntity;
import com.lorneto.android.mynetapp.httpconnections.entities.ItemsEntity;
import com.lorneto.android.mynetapp.httpconnections.entities.UrlsEntity;
import com.lorneto.android.mynetapp.helpers.MHBookmarksManager;
import com.lorneto.android.mynetapp.modules.holders.CardStoryHolder;
import com.lorneto.android.mynetapp.modules.holders.DetailTitleHolder;
import com.lorneto.android.mynetapp.modules.holders.DetailWebviewHolder;
import com.lorneto.android.mynetapp.modules.holders.UserReactionsHolder;
import com.lorneto.android.mynetapp.noads.NoAdsActivity;
import com.lorneto.android.mynetapp.onboarding.OnboardingDataStorage;
import com.lorneto.android.mynetapp.onboarding.OnboardingDetailView;
import com.lorneto.android.mynetapp.otto.BusProvider;
import com.lorneto.android.mynetapp.otto.RewardedAdsFreeEvent;
import com.lorneto.android.mynetapp.push.CommonUtilities;
import com.lorneto.android.mynetapp.tools.Consts;
import com.lorneto.android.mynetapp.tools.Foreground;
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
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

import backend.BackendRule;

@RunWith(RobolectricTestRunner.class)
public class DetailActivityTest {

    @Rule
    public BackendRule backend = new BackendRule();

    /**
     * What the app has before a detail opens: a device id, Picasso's provider and the stand-in's config, for a returning
     * reader, who has seen the detail's first-visit overlay (else it comes a second of main-looper time after the detail
     * opens and takes the next back press).
     */
    public static void prepare(BackendRule backend) {
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "0123456789abcdef");
        Robolectric.setupContentProvider(PicassoProvider.class);
        ConfigStorage.getInstance().saveConfig(new Gson().fromJson(backend.store().object("config/default"), ConfigEntity.class));
        OnboardingDataStorage.setDetay(RuntimeEnvironment.getApplication(), true);
    }

    @Before
    public void setUp() {
        prepare(backend);
    }

    /** Ends the opened detail screens, so that they leave the bus as on a device. */
    public static void close() {
        for (ActivityController<DetailActivity> controller : opened) {
            controller.pause().stop().destroy();
        }
        opened.clear();
    }

    @After
    public void tearDown() {
        close();
    }

    /** A finger put on the screen at (x, y), moved dy down and lifted, as the window hands it to the screen. */
    public static void touch(Activity activity, float x, float y, float dy) {
        View window = activity.getWindow().getDecorView();
        long down = SystemClock.uptimeMillis();
        window.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int step = 1; step <= 10; step++) {
            window.dispatchTouchEvent(MotionEvent.obtain(down, down + step * 10, MotionEvent.ACTION_MOVE, x, y + dy * step / 10, 0));
        }
        window.dispatchTouchEvent(MotionEvent.obtain(down, down + 110, MotionEvent.ACTION_UP, x, y + dy, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A tap, then a pull down by a third of the screen, in the middle of the screen. */
    public static void tapAndPullInTheMiddle(Activity activity) {
        View window = activity.getWindow().getDecorView();
        touch(activity, window.getWidth() / 2f, window.getHeight() / 2f, 0);
        touch(activity, window.getWidth() / 2f, window.getHeight() / 2f, window.getHeight() / 3f);
    }

    /** Taps the view where it shows, as a finger does: whatever lies over it would take the tap. */
    public static void tap(View view) {
        assertTrue(view.isShown() && view.getWidth() > 0 && view.getHeight() > 0);
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Each view shows on screen and none lies over another. */
    public static void assertApart(View... views) {
        Rect[] rects = new Rect[views.length];
        for (int i = 0; i < views.length; i++) {
            rects[i] = new Rect();
            assertTrue(views[i] + " shows", views[i].getGlobalVisibleRect(rects[i]));
            for (int j = 0; j < i; j++) assertFalse(views[i] + " over " + views[j], Rect.intersects(rects[i], rects[j]));
        }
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

    private static final List<ActivityController<DetailActivity>> opened = new ArrayList<>();

    /**
     * Opens the detail pager on the given item and waits, as a reader does, for the article's body (a row that only the
     * loaded detail adds, so the rows are rebuilt with the detail); close() ends it.
     */
    public static DetailActivity open(ArrayList<ItemsEntity> items, ItemsEntity item) throws Exception {
        Intent intent = DetailActivity.createDetailIntent(RuntimeEnvironment.getApplication(), items, item);
        ActivityController<DetailActivity> controller = Robolectric.buildActivity(DetailActivity.class, intent).setup();
        opened.add(controller);
        DetailActivity activity = controller.get();
        waitFor(() -> activity.vpAdapter.getCurrentFragment() != null);
        row(activity, DetailWebviewHolder.class);
        return activity;
    }

    /** Lays out the current page's rows and returns the first row holder of the type, once bound. */
    public static <T extends RecyclerView.ViewHolder> T row(DetailActivity activity, Class<T> type) throws Exception {
        Object[] found = new Object[1];
        waitFor(() -> (found[0] = bound(activity, type)) != null);
        return type.cast(found[0]);
    }

    /** Lays out the current page's rows and returns the first row holder of the type that is bound now, or null. */
    private static <T extends RecyclerView.ViewHolder> T bound(DetailActivity activity, Class<T> type) {
        RecyclerView rows = ((DetailStoryFragment) activity.vpAdapter.getCurrentFragment()).recyclerView;
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 40000);
        for (int i = 0; i < rows.getAdapter().getItemCount(); i++) {
            if (type.isInstance(rows.findViewHolderForAdapterPosition(i))) {
                return type.cast(rows.findViewHolderForAdapterPosition(i));
            }
        }
        return null;
    }

    @Test
    public void opensTheChosenArticleWithItsReactionsAndCountsAVote() throws Exception {
        // With dark mode on, which tints the page's spinners.
        CommonUtilities.setDarkModeEnabled(RuntimeEnvironment.getApplication(), true);
        ArrayList<ItemsEntity> items = feed("gundem");
        DetailActivity activity = open(items, items.get(1));

        assertEquals(1, activity.viewPager.getCurrentItem());
        assertEquals(items.get(1).title, activity.getCurrentPageDetail().detail.title);
        // The body shows in a web view, styled with the app's article style.
        String content = activity.getCurrentPageDetail().detail.content;
        String paragraph = content.substring(content.indexOf("<p>") + 3, content.indexOf("</p>"));
        WebView body = row(activity, DetailWebviewHolder.class).itemView.findViewById(R.id.mywebview);
        String page = shadowOf(body).getLastLoadDataWithBaseURL().data;
        assertTrue(page.contains(paragraph));
        assertTrue(page.contains("<style>body {"));

        tapReaction(activity, 0);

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

    /** The bar lies above the page and the share bar at the screen's foot; a finger on its "other" shares the article. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void aFingerOnTheShareBarSharesTheArticle() throws Exception {
        ArrayList<ItemsEntity> items = feed("gundem");
        DetailActivity activity = open(items, items.get(0));
        assertApart(activity.toolbar, activity.viewPager, activity.myShareBottombar);

        tap(activity.findViewById(R.id.iv_bottombar_share_other));
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains(items.get(0).shareUrl()));
    }

    /** Taps a kind once the reactions row shows the three; when they come, the row is bound anew in another holder. */
    private static void tapReaction(DetailActivity activity, int index) throws Exception {
        RecyclerView[] kinds = new RecyclerView[1];
        waitFor(() -> {
            UserReactionsHolder row = bound(activity, UserReactionsHolder.class);
            kinds[0] = row == null ? null : row.itemView.findViewById(R.id.rv_user_reactions);
            return kinds[0] != null && kinds[0].getAdapter() != null && kinds[0].getAdapter().getItemCount() == 3;
        });
        kinds[0].measure(0, 0);
        kinds[0].layout(0, 0, 1080, 400);
        kinds[0].findViewHolderForAdapterPosition(index).itemView.findViewById(R.id.iv_emoji).performClick();
    }

    @Test
    public void aSecondTapOnTheSameReactionTakesTheVoteBack() throws Exception {
        ArrayList<ItemsEntity> items = feed("gundem");
        DetailActivity activity = open(items, items.get(0));
        String key = "vote/news/story/" + items.get(0).getId() + "/2";

        tapReaction(activity, 1);
        waitFor(() -> backend.store().count(key) == 1);
        String done = activity.getString(R.string.user_reactions_vote_succeed_message_text);
        waitFor(() -> done.equals(ShadowToast.getTextOfLatestToast()));
        ShadowToast.reset();
        tapReaction(activity, 1);
        waitFor(() -> backend.store().count(key) == 0);
    }

    @Test
    public void adPagesJoinThePagerWhileAdsAreActiveAndLeaveWhenTheyStop() throws Exception {
        boolean adActive = Consts.isAdActive;
        try {
            JsonObject config = backend.store().object("config/default").deepCopy();
            JsonObject detailAds = config.getAsJsonObject("config").getAsJsonObject("ads_config").getAsJsonObject("detail_ads");
            detailAds.addProperty("start", 1);
            detailAds.addProperty("repeat", 5);
            ConfigStorage.getInstance().saveConfig(new Gson().fromJson(config, ConfigEntity.class));
            Consts.isAdActive = true;
            ArrayList<ItemsEntity> items = feed("anasayfa");
            int stories = items.size();
            DetailActivity activity = open(items, items.get(0));

            // An ad page at 1 and then after every five stories.
            assertEquals(stories + 2, activity.vpAdapter.getCount());
            activity.viewPager.setCurrentItem(1, false);
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(activity.vpAdapter.getCurrentFragment() instanceof DetailAdFragment);
            assertEquals(View.GONE, activity.toolbar.getVisibility());

            // Ads switched off: the ad pages go and the reader moves on to the next story.
            Consts.isAdActive = false;
            BusProvider.getInstance().post(new RewardedAdsFreeEvent(true));
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(stories, activity.vpAdapter.getCount());
            assertEquals(1, activity.viewPager.getCurrentItem());
            assertEquals(View.VISIBLE, activity.toolbar.getVisibility());
        } finally {
            Consts.isAdActive = adActive;
        }
    }

    @Test
    public void withoutAdsRelatedStoriesFollowTheArticleAndOpenTheirOwnDetail() throws Exception {
        // With ads on, the content widget's feed takes the related stories' place.
        boolean adActive = Consts.isAdActive;
        Consts.isAdActive = false;
        try {
            ArrayList<ItemsEntity> items = feed("gundem");
            DetailActivity activity = open(items, items.get(0));
            row(activity, CardStoryHolder.class).itemView.performClick();

            Intent next = shadowOf(activity).getNextStartedActivity();
            assertEquals(DetailActivity.class.getName(), next.getComponent().getClassName());
            ArrayList<ItemsEntity> pages = (ArrayList<ItemsEntity>) next.getSerializableExtra("details");
            assertEquals(1, pages.size());
            assertEquals(activity.getCurrentPageDetail().related.items.get(0).title, pages.get(0).title);
        } finally {
            Consts.isAdActive = adActive;
        }
    }

    @Test
    public void backFromAnArticleOpenedAloneByADeepLinkGoesToTheHomeScreen() throws Exception {
        ArrayList<ItemsEntity> items = feed("gundem");
        Intent fromLink = DetailActivity.createDetailIntent(RuntimeEnvironment.getApplication(), items, items.get(0))
                .putExtra(DetailActivity.KEY_IS_FROM_DEEPLINK, true);
        ActivityController<DetailActivity> linked = Robolectric.buildActivity(DetailActivity.class, fromLink).setup();
        opened.add(linked);
        waitFor(() -> linked.get().vpAdapter.getCurrentFragment() != null);
        row(linked.get(), DetailWebviewHolder.class);
        linked.get().onBackPressed();
        assertEquals(MainActivity.class.getName(), shadowOf(linked.get()).getNextStartedActivity().getComponent().getClassName());
        assertTrue(linked.get().isFinishing());

        DetailActivity fromFeed = open(items, items.get(0));
        fromFeed.onBackPressed();
        assertTrue(fromFeed.isFinishing());
        assertEquals(null, shadowOf(fromFeed).getNextStartedActivity());
    }

    @Test
    public void onAFirstVisitTheOverlayComesOverTheArticleAndTheFirstBackRemovesIt() throws Exception {
        // A first visit: the overlay comes a second after the article opens.
        OnboardingDataStorage.setDetay(RuntimeEnvironment.getApplication(), false);
        ArrayList<ItemsEntity> items = feed("gundem");
        DetailActivity activity = open(items, items.get(0));
        try {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            TextView next = activity.findViewById(R.id.txt_onboarding_next);
            assertTrue(next.isShown());
            assertEquals("İleri", next.getText().toString());
            // "İleri" shows its second page, the arrow above its words.
            next.performClick();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            View arrow = activity.findViewById(R.id.iv_onboarding_detail);
            TextView words = activity.findViewById(R.id.tv_onboarding_detail_info);
            assertEquals("Tamam", next.getText().toString());
            assertTrue(arrow.getHeight() > 0 && words.getHeight() > 0);
            assertTrue("the words lie under the arrow", arrow.getBottom() <= words.getTop());

            activity.onBackPressed();
            assertNull(activity.findViewById(R.id.txt_onboarding_next));
            assertFalse(activity.isFinishing());
            activity.onBackPressed();
            assertTrue(activity.isFinishing());
        } finally {
            OnboardingDetailView.isShowing = false;
        }
    }

    @Test
    public void aPushedArticleTakesItsTitleAndCategoryFromTheDetail() throws Exception {
        // A push carries only the detail's address.
        ItemsEntity pushed = new ItemsEntity();
        pushed.is_push = true;
        pushed.type = "story";
        pushed.category_name = "Push Detay";
        pushed.urls = new UrlsEntity();
        pushed.urls.json_url = "https://www.newsportal.example/api/app/detail/1002";
        ArrayList<ItemsEntity> items = new ArrayList<>();
        items.add(pushed);
        DetailActivity activity = open(items, pushed);

        String title = activity.getCurrentPageDetail().detail.title;
        TextView shown = row(activity, DetailTitleHolder.class).itemView.findViewById(R.id.tv_detail_header_title);
        waitFor(() -> title.equals(shown.getText().toString()));
        assertEquals(activity.getCurrentPageDetail().detail.category_name, pushed.category_name);
    }

    @Test
    public void aPushedLinkWithoutADetailAddressOpensWhileAdsAreActive() throws Exception {
        // A push that carries only a web address, on a device that gets push interstitials.
        boolean adActive = Consts.isAdActive;
        Consts.isAdActive = true;
        try {
            ItemsEntity pushed = new ItemsEntity();
            pushed.is_push = true;
            pushed.type = "link";
            pushed.title = "Push Link";
            pushed.urls = new UrlsEntity();
            pushed.urls.web_url = "https://www.newsportal.example/haber/push-link";
            ArrayList<ItemsEntity> items = new ArrayList<>();
            items.add(pushed);
            ActivityController<DetailActivity> controller = Robolectric.buildActivity(DetailActivity.class,
                    DetailActivity.createDetailIntent(RuntimeEnvironment.getApplication(), items, pushed)).setup();
            opened.add(controller);
            waitFor(() -> controller.get().vpAdapter.getCurrentFragment() != null);
            assertFalse(controller.get().isFinishing());
            assertEquals(View.VISIBLE, controller.get().toolbar.getVisibility());
        } finally {
            Consts.isAdActive = adActive;
            close();
            Field instance = AdManagerInterstitialDFP.class.getDeclaredField("ourInstance");
            instance.setAccessible(true);
            instance.set(null, null);
        }
    }

    /** A finger that pulls the article up by 150dp, the screen laid out as a device does before it. */
    private static void pullUp(DetailActivity activity) {
        View decor = activity.getWindow().getDecorView();
        decor.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 720, 1280);
        touch(activity, 360, 900, -300);
    }

    /** With ads on and the offer sheet on in the remote config, a reader who has opened the app three times and reads down an article gets it once a day. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void readingDownAnArticleBringsTheAdsFreeSheetOnceADay() throws Exception {
        boolean adActive = Consts.isAdActive;
        Consts.isAdActive = true;
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(Collections.singletonMap("subscription_config",
                "{\"android\":{\"marketing_bottomsheet\":{\"enabled\":true,\"hour_limit\":24,\"action_count\":0,\"daily_shown_limit\":1}}}"));
        Application app = RuntimeEnvironment.getApplication();
        for (int i = 0; i < 3; i++) CommonUtilities.incrementLocalAppStaticsAppOpenCountForLastVersion(app);
        // The headline is tapped on a screen in front; Foreground, made once a JVM, is to hear this app's screens.
        app.registerActivityLifecycleCallbacks(Foreground.get());
        ActivityController<AppCompatActivity> front = Robolectric.buildActivity(AppCompatActivity.class).setup();
        try {
            ArrayList<ItemsEntity> items = feed("gundem");
            DetailActivity activity = open(items, items.get(0));
            View sheet = activity.findViewById(R.id.cv_ads_free_bottom_sheet_container);
            assertFalse(sheet.isShown());
            // The second pull passes 500dp down the article.
            pullUp(activity);
            pullUp(activity);
            BottomSheetBehavior<View> behavior = BottomSheetBehavior.from(sheet);
            assertEquals(BottomSheetBehavior.STATE_EXPANDED, behavior.getState());
            View chevron = sheet.findViewById(R.id.imageView11);
            TextView buy = sheet.findViewById(R.id.btn_try);
            assertApart(sheet.findViewById(R.id.txt_title), chevron, buy);
            assertEquals("Satın Al", buy.getText().toString());

            tap(buy);
            assertEquals(NoAdsActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
            tap(chevron);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            assertEquals(BottomSheetBehavior.STATE_COLLAPSED, behavior.getState());
            // Read back up and down again: not a second time today.
            touch(activity, 360, 300, 900);
            pullUp(activity);
            pullUp(activity);
            assertEquals(BottomSheetBehavior.STATE_COLLAPSED, behavior.getState());
        } finally {
            Consts.isAdActive = adActive;
            FirebaseRemoteConfig.getInstance().setDefaultsAsync(Collections.emptyMap());
            front.pause().stop().destroy();
            app.unregisterActivityLifecycleCallbacks(Foreground.get());
        }
    }
}

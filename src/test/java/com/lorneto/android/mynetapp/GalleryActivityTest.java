/*
 * Tests the gallery screen with Robolectric while BackendRule serves the app's requests. The tests
 * open the gallery from an article's gallery card and from its header, then check the slide
 * counter, the caption and the Next button. They also check that ad pages appear only while the
 * global ad flag is set, that an empty gallery closes at once, and that the back and share icons
 * work. The helpers gallery and open fetch detail 1003 through the app's own Retrofit API and
 * start the activity with the extras it reads. Consts.isAdActive and the stored config are static
 * state that tests change, so both are put back after use.
 */
package com.lorneto.android.mynetapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.lorneto.android.mynetapp.adapters.GalleryVPA;
import com.lorneto.android.mynetapp.datastorage.ConfigStorage;
import com.lorneto.android.mynetapp.fragments.DetailAdFragment;
import com.lorneto.android.mynetapp.fragments.DetailStoryFragment;
import com.lorneto.android.mynetapp.httpconnections.DataAPI;
import com.lorneto.android.mynetapp.httpconnections.RetrofitManager;
import com.lorneto.android.mynetapp.httpconnections.entities.ConfigEntity;
import com.lorneto.android.mynetapp.httpconnections.entities.DetailEntity;
import com.lorneto.android.mynetapp.httpconnections.entities.ItemsEntity;
import com.lorneto.android.mynetapp.modules.holders.DetailGalleryCardItemHolder;
import com.lorneto.android.mynetapp.modules.holders.DetailHeaderHolder;
import com.lorneto.android.mynetapp.tools.Consts;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import backend.BackendRule;

@RunWith(RobolectricTestRunner.class)
public class GalleryActivityTest {

    @Rule
    public BackendRule backend = new BackendRule();

    /**
     * JUnit makes a new instance for each test, so this captures the flag before that test changes
     * it, and restoreAds can put it back.
     */
    private final boolean adActive = Consts.isAdActive;

    @Before
    public void setUp() {
        // Shares DetailActivityTest's set-up, handing it this class's backend rule.
        DetailActivityTest.prepare(backend);
    }

    @After
    public void restoreAds() {
        // Runs after every test, failed ones too, so a test that flips the global ad flag cannot
        // leak it into the next.
        Consts.isAdActive = adActive;
    }

    /**
     * Blocks on execute() on the test thread and returns the parsed body; tests call it again
     * rather than reuse one object they may have changed.
     */
    private static DetailEntity gallery() throws Exception {
        return RetrofitManager.getInstance().getAPI(DataAPI.class).getDetail("https://www.newsportal.example/api/app/detail/1003").execute().body();
    }

    /**
     * image is a zero-based index into gallery_images, so 0 opens the gallery on its first image.
     */
    private static GalleryActivity open(DetailEntity detail, int image) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GalleryActivity.class)
                .putExtra("details", detail).putExtra("itemsEntity", detail.detail.gallery_images.get(image));
        GalleryActivity activity = Robolectric.buildActivity(GalleryActivity.class, intent).setup().get();
        // setup() runs the lifecycle to resumed, but work posted to the main looper during it runs
        // only when the looper is idled.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void aGalleryCardOfTheArticleOpensTheGalleryOnItsImage() throws Exception {
        ArrayList<ItemsEntity> items = DetailActivityTest.feed("gundem");
        // findFirst().get() throws if the gundem feed has no item with id 1003.
        DetailActivity article = DetailActivityTest.open(items, items.stream().filter(i -> "1003".equals(i.getId())).findFirst().get());
        // Called for its effect on the article's list before the rows are read; its returned
        // holder is not used.
        DetailActivityTest.row(article, DetailGalleryCardItemHolder.class);
        RecyclerView rows = ((DetailStoryFragment) article.vpAdapter.getCurrentFragment()).recyclerView;
        List<DetailGalleryCardItemHolder> cards = new ArrayList<>();
        // Positions that are not bound give null, which fails instanceof, so cards holds the bound
        // gallery cards in adapter order.
        for (int i = 0; i < rows.getAdapter().getItemCount(); i++) {
            if (rows.findViewHolderForAdapterPosition(i) instanceof DetailGalleryCardItemHolder) {
                cards.add((DetailGalleryCardItemHolder) rows.findViewHolderForAdapterPosition(i));
            }
        }
        // Taps the second card (index 1); the checks below expect the gallery to open on page
        // index 1, shown as "2/total".
        cards.get(1).itemView.performClick();
        Intent intent = shadowOf(article).getNextStartedActivity();
        assertEquals(GalleryActivity.class.getName(), intent.getComponent().getClassName());
        DetailEntity detail = (DetailEntity) intent.getSerializableExtra("details");
        // The started intent is replayed to build the gallery, so it gets exactly the extras the
        // article sent.
        GalleryActivity activity = Robolectric.buildActivity(GalleryActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, activity.viewPager.getCurrentItem());
        int total = detail.detail.gallery_images.size();
        assertEquals("2/" + total, activity.tvGallerySlideNumber.getText().toString());
        View page = null;
        // Finds the fragment whose item has position 2, the second image counted from one; if no
        // such page is attached, page stays null and the caption check throws.
        for (androidx.fragment.app.Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof GalleryVPA.GalleryImageFragment
                    && ((DetailEntity.NewsDetailEntity.GalleryImagesEntity) f.getArguments().getSerializable("item")).position == 2) {
                page = f.getView();
            }
        }
        DetailEntity.NewsDetailEntity.GalleryImagesEntity second = detail.detail.gallery_images.get(1);
        // The expected text is the caption, falling back to description when caption is null or
        // empty.
        String caption = second.caption != null && !second.caption.isEmpty() ? second.caption : second.description;
        assertEquals(caption, ((TextView) page.findViewById(R.id.tvImgItem)).getText().toString());

        // If Next moves one page, the counter goes from 2/total to total/total only when the
        // gallery holds three images: 2/3 becomes 3/3.
        activity.galleryNavigationNext.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(total + "/" + total, activity.tvGallerySlideNumber.getText().toString());
        DetailActivityTest.close();
    }

    @Test
    public void aGalleryOpenedFromTheArticleHeaderKeepsItsPageCount() throws Exception {
        ArrayList<ItemsEntity> items = DetailActivityTest.feed("gundem");
        DetailActivity article = DetailActivityTest.open(items, items.stream().filter(i -> "1003".equals(i.getId())).findFirst().get());
        DetailHeaderHolder header = DetailActivityTest.row(article, DetailHeaderHolder.class);
        int pages = gallery().detail.gallery_images.size() + 1; // the header image comes first
        // Tapping three times must give the same count each time, so the header image is added
        // once and not once per tap.
        for (int i = 0; i < 3; i++) {
            header.onClickThumbnail(); // the header image's tap (its click listener lets one tap through at a time)
            // getNextStartedActivity removes the intent it returns, so each pass reads the intent
            // from its own tap.
            Intent intent = shadowOf(article).getNextStartedActivity();
            assertEquals(pages, ((DetailEntity) intent.getSerializableExtra("details")).detail.gallery_images.size());
        }
        DetailActivityTest.close();
    }

    @Test
    public void adPagesJoinTheImagesOnlyWhileAdsAreActive() throws Exception {
        // deepCopy keeps the backend's stored default unchanged; the last line reloads that
        // default.
        JsonObject config = backend.store().object("config/default").deepCopy();
        JsonObject fullAds = config.getAsJsonObject("config").getAsJsonObject("ads_config").getAsJsonObject("gallery_full_ads");
        // With these settings the checks below expect exactly one ad page, at index 1, among this
        // gallery's images.
        fullAds.addProperty("start", 1);
        fullAds.addProperty("repeat", 5);
        // Saved before the gallery is opened, so the gallery is built with these ad settings.
        ConfigStorage.getInstance().saveConfig(new Gson().fromJson(config, ConfigEntity.class));
        int images = gallery().detail.gallery_images.size();

        Consts.isAdActive = true;
        GalleryActivity withAds = open(gallery(), 0);
        assertEquals(images + 1, withAds.viewPager.getAdapter().getCount());
        assertTrue(((GalleryVPA) withAds.viewPager.getAdapter()).getItem(1) instanceof DetailAdFragment);
        withAds.viewPager.setCurrentItem(1);
        shadowOf(Looper.getMainLooper()).idle();
        // Showing an ad page hides the gallery's app bar.
        assertEquals(View.GONE, withAds.appbarGallery.getVisibility());

        Consts.isAdActive = false;
        // With the flag off, the same settings add no page.
        assertEquals(images, open(gallery(), 0).viewPager.getAdapter().getCount());
        // Saves the backend's default config back so later tests read the usual ad settings.
        ConfigStorage.getInstance().saveConfig(new Gson().fromJson(backend.store().object("config/default"), ConfigEntity.class));
    }

    @Test
    public void aGalleryWithoutImagesClosesAtOnce() throws Exception {
        DetailEntity detail = gallery();
        // The list is emptied before the intent is built, and no itemsEntity extra is passed, so
        // the activity gets only details.
        detail.detail.gallery_images.clear();
        ActivityController<GalleryActivity> screen = Robolectric.buildActivity(GalleryActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), GalleryActivity.class).putExtra("details", detail)).setup();
        shadowOf(Looper.getMainLooper()).idle();
        // isFinishing is true once the activity has called finish() during setup.
        assertTrue(screen.get().isFinishing());
        // Takes the finished activity through the rest of its lifecycle.
        screen.pause().stop().destroy();
    }

    @Test
    public void theBackAndShareIconsShowOverTheImagesAndATapSharesOrCloses() throws Exception {
        DetailEntity detail = gallery();
        ActivityController<GalleryActivity> screen = Robolectric.buildActivity(GalleryActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), GalleryActivity.class).putExtra("details", detail)).setup();
        GalleryActivity activity = screen.get();
        shadowOf(Looper.getMainLooper()).idle();
        for (ImageView icon : new ImageView[] {activity.ivBackGallery, activity.ivGalleryShareIcon}) {
            // Each icon must be shown, hold a drawable and be laid out with a nonzero width and
            // height.
            assertTrue(icon.isShown() && icon.getDrawable() != null && icon.getWidth() > 0 && icon.getHeight() > 0);
        }

        DetailActivityTest.tap(activity.ivGalleryShareIcon);
        // The share starts a chooser, and the wrapped send intent is carried in its EXTRA_INTENT.
        Intent share = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // The shared text must include the article's web URL.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains(detail.detail.urls.web_url));
        DetailActivityTest.tap(activity.ivBackGallery);
        assertTrue(activity.isFinishing());
        screen.pause().stop().destroy();
    }
}

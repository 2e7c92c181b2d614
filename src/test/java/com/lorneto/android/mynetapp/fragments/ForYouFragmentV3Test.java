/*
 * Tests of the "for you" page. The first starts from MainActivity, takes the intent it starts,
 * opens PrincipalActivity with it, switches the bottom bar to the for-you tab and checks the
 * categories, the default pinned favourite and that tapping an item's icon starts
 * AstrologyActivity. The second hosts ForYouFragmentV3 alone and pins then unpins an item with its
 * star, checking ForYouDataStorage and the hint view. Helpers find views by collecting every
 * TextView under a page.
 */
package com.lorneto.android.mynetapp.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.lorneto.android.mynetapp.MainActivity;
import com.lorneto.android.mynetapp.PrincipalActivity;
import com.lorneto.android.mynetapp.R;
import com.lorneto.android.mynetapp.datastorage.ForYouDataStorage;
import com.lorneto.android.mynetapp.foryou.astrology.AstrologyActivity;
import com.squareup.picasso.PicassoProvider;

import org.junit.After;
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
public class ForYouFragmentV3Test {

    @Rule
    public BackendRule backend = new BackendRule();

    /**
     * Kept so closeHome() can destroy the shell; the second test never sets it.
     */
    private ActivityController<PrincipalActivity> shell;

    /** Ends the home shell, so that it leaves the bus (as on a device) before the next test posts there. */
    @After
    public void closeHome() {
        if (shell != null) shell.pause().stop().destroy();
    }

    /** The bottom bar's "for you" tab shows the remote config's categories, the default pins, and a tap opens the item's screen. */
    @Test
    public void forYouTabShowsTheConfiguredCategoriesAndOpensAnItem() throws Exception {
        // A fixed ANDROID_ID gives the device a known id.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "0123456789abcdef");
        MainActivity.isAppLaunchedFromExternalSource = false;
        // Picasso's provider is set up by hand before any screen loads images.
        Robolectric.setupContentProvider(PicassoProvider.class);
        // MainActivity is launched like a home-screen start; the intent it goes on to start is
        // what opens the shell.
        Intent home = nextScreen(Robolectric.buildActivity(MainActivity.class, new Intent(Intent.ACTION_MAIN).putExtra("title", "Manşet")).setup().get());
        shell = Robolectric.buildActivity(PrincipalActivity.class, home).setup();
        PrincipalActivity principal = shell.get();

        ((BottomNavigationView) principal.findViewById(R.id.fragment_anasayfa_bottom_navigation)).setSelectedItemId(R.id.for_you);
        shadowOf(Looper.getMainLooper()).idle();

        // Every TextView under the page is gathered; the list of their texts is also each
        // assertion's message, so a failure shows what was on screen.
        View page = principal.findViewById(R.id.recycler_view_category_fragment_for_you_v3);
        assertNotNull(page);
        List<TextView> texts = new ArrayList<>();
        collect(page, texts);
        List<String> shown = new ArrayList<>();
        for (TextView t : texts) shown.add(t.getText().toString());
        assertTrue(shown.toString(), shown.contains("Favorilerim"));
        assertTrue(shown.toString(), shown.contains("Araçlar"));
        // the config's default favourites were pinned on the first start
        assertEquals(shown.toString(), "Hava Durumu", ((TextView) page.findViewById(R.id.tv_title_for_you_favorites)).getText().toString());

        TextView astrology = null;
        // If several grid titles read "Astroloji", the last one found is used.
        for (TextView t : texts) if (t.getId() == R.id.tv_title_grid_item && t.getText().toString().equals("Astroloji")) astrology = t;
        assertNotNull(shown.toString(), astrology);
        ((View) astrology.getParent()).findViewById(R.id.iv_icon_grid_item).performClick();

        // The icon's click must start AstrologyActivity with the extra "tip" set to "astroloji".
        Intent opened = shadowOf(principal).getNextStartedActivity();
        assertEquals(AstrologyActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("astroloji", opened.getStringExtra("tip"));
    }

    /** The star of a grid item pins it into the favourites row (stored in ForYouDataStorage); a second tap unpins it. */
    @Test
    public void starPinsAnItemIntoTheFavouritesRowAndUnpinsIt() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        activity.setTheme(R.style.AppTheme);
        // commitNow adds the fragment synchronously, so its views can be looked up right after.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, ForYouFragmentV3.newInstance()).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        View page = activity.findViewById(R.id.recycler_view_category_fragment_for_you_v3);
        View hint = page.findViewById(R.id.ll_hint_for_you_favorites);
        // With nothing pinned the hint row is shown.
        assertEquals(View.VISIBLE, hint.getVisibility());

        star(page, "Astroloji").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The first pin is stored with id "astrology" and its title replaces the hint in the
        // favourites row.
        assertEquals("astrology", ForYouDataStorage.getInstance().getPinnedForYouItems().get(0).getId());
        assertEquals("Astroloji", ((TextView) page.findViewById(R.id.tv_title_for_you_favorites)).getText().toString());
        assertEquals(View.GONE, page.findViewById(R.id.ll_hint_for_you_favorites).getVisibility());

        // A second tap on the same star unpins it, leaving the storage empty and the hint shown
        // again.
        star(page, "Astroloji").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ForYouDataStorage.getInstance().getPinnedForYouItems().isEmpty());
        assertEquals(View.VISIBLE, page.findViewById(R.id.ll_hint_for_you_favorites).getVisibility());
    }

    /**
     * Returns the star of the grid item whose title matches, found through the title's parent, and
     * fails the test if no such title is shown.
     */
    private static View star(View page, String title) {
        List<TextView> texts = new ArrayList<>();
        collect(page, texts);
        for (TextView t : texts) {
            if (t.getId() == R.id.tv_title_grid_item && t.getText().toString().equals(title)) {
                return ((View) t.getParent()).findViewById(R.id.ll_add_to_favorites_grid_item);
            }
        }
        throw new AssertionError(title + " not shown");
    }

    private static Intent nextScreen(Activity activity) throws InterruptedException {
        // Up to 500 tries of 20 ms, about 10 seconds; null is returned if nothing was started by
        // then.
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null) return next;
            Thread.sleep(20);
        }
        return null;
    }

    /**
     * Depth-first walk that adds each TextView, a parent before its children, and descends into
     * every ViewGroup.
     */
    private static void collect(View v, List<TextView> out) {
        if (v instanceof TextView) out.add((TextView) v);
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
    }
}

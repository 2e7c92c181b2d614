/*
 * Checks the category editing screen. Reordering rows with a touch drag and tapping save writes
 * the new category order, as JSON, to the CONFIG_UPDATE shared preferences, with the home page
 * entry first. Each test seeds ConfigStorage with the backend's default config before the activity
 * is built, and then parses the saved JSON back into category ids in order. drag() sends one down,
 * move and up gesture to the list, and DetailActivityTest supplies the tap and the overlap check.
 * TabAnasayfaFragment.isUpdated is static, so it is reset around each save to keep one test's
 * result out of another.
 */
package com.lorneto.android.mynetapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import com.google.gson.Gson;
import com.lorneto.android.mynetapp.datastorage.ConfigStorage;
import com.lorneto.android.mynetapp.fragments.TabAnasayfaFragment;
import com.lorneto.android.mynetapp.httpconnections.entities.ConfigEntity;
import com.squareup.picasso.PicassoProvider;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import backend.BackendRule;

/**
 * A fixed 360x640dp screen at xhdpi, which is 720x1280 px, gives the views real sizes for tap()
 * and assertApart().
 */
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@RunWith(RobolectricTestRunner.class)
public class CategoryEditActivityTest {

    @Rule
    public BackendRule backend = new BackendRule();

    /** Drags a row by its handle from one list position to another (the list's own coordinates). */
    private static void drag(ListView list, int from, int to) {
        // ListView children cover only the visible rows, so a position is turned into a child
        // index by subtracting the first visible position. For example, position 3 with first
        // visible 0 is child 3.
        View row = list.getChildAt(from - list.getFirstVisiblePosition());
        View handle = row.findViewById(R.id.drag_handle);
        // The handle's left edge is taken as relative to the row, which starts at x 0 in the list,
        // so x is in list coordinates only if the handle sits directly in the row.
        float x = handle.getLeft() + handle.getWidth() / 2f;
        // Adds the row's top, so that the press lands on the handle's centre in list coordinates.
        float fromY = row.getTop() + handle.getTop() + handle.getHeight() / 2f;
        View target = list.getChildAt(to - list.getFirstVisiblePosition());
        float toY = target.getTop() + target.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, fromY, 0));
        // A single move jumps straight to the target row's centre. The events are 50 ms apart and
        // all share the down time t.
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, x, toY, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, x, toY, 0));
    }

    /** The user drags "Ekonomi" above "Gündem" and saves: the stored config holds the new order, home page first, and the home tabs rebuild. */
    @Test
    public void reorderedCategoriesAreSavedWithTheHomePageFirst() {
        Robolectric.setupContentProvider(PicassoProvider.class);
        ConfigStorage.getInstance().saveConfig(new Gson().fromJson(backend.store().object("config/default"), ConfigEntity.class));
        // Cleared, so that the assertTrue after saving shows this save set the flag.
        TabAnasayfaFragment.isUpdated = false;
        CategoryEditActivity activity = Robolectric.buildActivity(CategoryEditActivity.class).setup().get();
        ListView list = activity.findViewById(R.id.drag_sort_listview);
        // header (home page), then Gündem, Spor, Ekonomi, Videolar
        assertEquals(5, list.getCount());
        View save = activity.findViewById(R.id.tv_save_list);
        // Runs on the activity's own layout, before the forced measure below, and checks that
        // back, title, save and list all show and do not overlap.
        DetailActivityTest.assertApart(activity.findViewById(R.id.iv_back_category_edit), activity.findViewById(R.id.tv_bar_title), save, list);
        // An exact 480x8000 px measure is tall enough to lay out all five rows as children, so
        // getChildAt reaches positions 1 and 3.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 8000);

        // Positions count the header as 0, so this moves Ekonomi (3) to where Gündem (1) is.
        drag(list, 3, 1);
        DetailActivityTest.tap(save);

        assertTrue(activity.isFinishing());
        assertTrue(TabAnasayfaFragment.isUpdated);
        String saved = RuntimeEnvironment.getApplication().getSharedPreferences("CONFIG_UPDATE", Context.MODE_PRIVATE).getString("CONFIG", null);
        List<String> ids = new ArrayList<>();
        for (ConfigEntity.CategoriesEntity c : new Gson().fromJson(saved, ConfigEntity.class).categories) ids.add(c.id);
        // The home page stays first even though the drag moved only rows below the header.
        assertEquals(List.of("anasayfa", "ekonomi", "gundem", "spor", "tab_videos"), ids);
        TabAnasayfaFragment.isUpdated = false;
    }

    /** The screen is rotated (recreated) before the user saves: the home page stays first in the stored config. */
    @Test
    public void savingAfterRotationKeepsTheHomePage() {
        Robolectric.setupContentProvider(PicassoProvider.class);
        ConfigStorage.getInstance().saveConfig(new Gson().fromJson(backend.store().object("config/default"), ConfigEntity.class));
        // recreate() destroys the activity and builds it anew, as a rotation does, before the list
        // is read.
        CategoryEditActivity activity = Robolectric.buildActivity(CategoryEditActivity.class).setup().recreate().get();
        ListView list = activity.findViewById(R.id.drag_sort_listview);
        assertEquals(5, list.getCount());

        DetailActivityTest.tap(activity.findViewById(R.id.tv_save_list));

        assertTrue(activity.isFinishing());
        String saved = RuntimeEnvironment.getApplication().getSharedPreferences("CONFIG_UPDATE", Context.MODE_PRIVATE).getString("CONFIG", null);
        List<String> ids = new ArrayList<>();
        for (ConfigEntity.CategoriesEntity c : new Gson().fromJson(saved, ConfigEntity.class).categories) ids.add(c.id);
        // Nothing was dragged, so the stored order matches the seeded config, with the home page
        // still first after recreation.
        assertEquals(List.of("anasayfa", "gundem", "spor", "ekonomi", "tab_videos"), ids);
        TabAnasayfaFragment.isUpdated = false;
    }
}

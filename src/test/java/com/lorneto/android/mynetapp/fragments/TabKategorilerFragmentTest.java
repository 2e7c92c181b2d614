/*
 * A Robolectric test of the categories page, hosted in a bare AppCompatActivity after the default
 * config is saved. It checks the number of rows in the list and the title of the third row. It
 * then registers the test object on the Otto bus just for one row tap, so that the index of each
 * OpenCategory event is recorded in opened. Finally, tapping the edit label must start
 * CategoryEditActivity.
 */
package com.lorneto.android.mynetapp.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.lorneto.android.mynetapp.CategoryEditActivity;
import com.lorneto.android.mynetapp.R;
import com.lorneto.android.mynetapp.datastorage.ConfigStorage;
import com.lorneto.android.mynetapp.httpconnections.entities.ConfigEntity;
import com.lorneto.android.mynetapp.otto.BusProvider;
import com.lorneto.android.mynetapp.otto.OpenCategory;
import com.squareup.otto.Subscribe;
import com.squareup.picasso.PicassoProvider;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import backend.BackendRule;

@RunWith(RobolectricTestRunner.class)
public class TabKategorilerFragmentTest {

    @Rule
    public BackendRule backend = new BackendRule();

    /**
     * Category indexes received from OpenCategory events while this object is registered on the
     * bus.
     */
    private final List<Integer> opened = new ArrayList<>();

    /**
     * Otto calls this for each OpenCategory event posted while the test is registered, on the
     * posting thread.
     */
    @Subscribe
    public void on(OpenCategory event) {
        opened.add(event.index);
    }

    /** The categories page lists the config's categories; a tap opens that category's tab, the edit label the editor. */
    @Test
    public void listsTheCategoriesAndOpensTheTappedOneOrTheEditor() {
        Robolectric.setupContentProvider(PicassoProvider.class);
        ConfigStorage.getInstance().saveConfig(new Gson().fromJson(backend.store().object("config/default"), ConfigEntity.class));
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        activity.setTheme(R.style.AppTheme);
        TabKategorilerFragment fragment = new TabKategorilerFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();

        assertNotNull("the page hides the home feed under it", fragment.getView().getBackground());
        ListView list = fragment.getView().findViewById(R.id.rv_kategoriler);
        // The default config holds five categories, one row for each.
        assertEquals(5, list.getAdapter().getCount());
        // getView(2, null, list) inflates a fresh row for position 2 instead of using a row from
        // the list's layout.
        TextView third = list.getAdapter().getView(2, null, list).findViewById(R.id.tv_category_title);
        assertEquals("Spor", third.getText().toString());

        // Registered only around the click and unregistered in finally, so the shared bus does not
        // keep the test object.
        BusProvider.getInstance().register(this);
        try {
            list.performItemClick(list.getAdapter().getView(2, null, list), 2, 2);
        } finally {
            BusProvider.getInstance().unregister(this);
        }
        // Exactly one event is expected, for index 2.
        assertEquals(List.of(2), opened);

        fragment.getView().findViewById(R.id.tv_kategoriler_edit).performClick();
        assertEquals(CategoryEditActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}

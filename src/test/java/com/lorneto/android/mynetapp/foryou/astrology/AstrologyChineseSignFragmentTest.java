/*
 * Robolectric tests for the Chinese-sign fragment. Each one builds a bare AppCompatActivity,
 * applies the app theme and commits a new fragment into the content root. It then drives the
 * fragment through the year spinner or a tap on the sign grid. The main looper is idled so the
 * child transaction into the detail container has run, and the detail's title is read back. The
 * second test pins a 360x640dp xhdpi screen so that views get real sizes and the detail's size can
 * be compared with the page.
 */
package com.lorneto.android.mynetapp.foryou.astrology;

import static com.lorneto.android.mynetapp.DetailActivityTest.assertApart;
import static com.lorneto.android.mynetapp.DetailActivityTest.tap;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.gridlayout.widget.GridLayout;

import com.lorneto.android.mynetapp.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class AstrologyChineseSignFragmentTest {

    /**
     * Builds a fresh activity and fragment on every call, so the three lookups in the first test
     * share no state.
     */
    private String signShownFor(String year) {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // The theme is set before the fragment is added, so the fragment's views inflate with
        // AppTheme rather than the activity's default theme.
        activity.setTheme(R.style.AppTheme);
        AstrologyChineseSignFragment fragment = AstrologyChineseSignFragment.newInstance();
        // commitNow runs the transaction synchronously, so getView() below already returns the
        // inflated page.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();

        Spinner years = fragment.getView().findViewById(R.id.spinner_chinese_year);
        // Position 0 is never matched, and every matching entry is selected in turn, so with
        // duplicates the last one wins; if nothing matches, no selection is made.
        for (int i = 1; i < years.getCount(); i++) {
            if (year.equals(years.getItemAtPosition(i))) {
                years.setSelection(i);
            }
        }
        // The selection's effects are posted to the main looper; idling runs them so the detail
        // fragment exists before it is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        Fragment detail = fragment.getChildFragmentManager().findFragmentById(R.id.fragmnent_container_chinese_sign_detail);
        return ((TextView) detail.getView().findViewById(R.id.txt_sign_title)).getText().toString();
    }

    @Test
    public void birthYearOpensItsSignInTheTwelveYearCycle() {
        // 2000 and 2020 are 20 years apart, and 20 mod 12 = 8, so they fall on different signs;
        // 1995 is 5 years before 2000, another place in the cycle.
        assertEquals("Ejderha", signShownFor("2000"));
        assertEquals("Fare", signShownFor("2020"));
        assertEquals("Domuz", signShownFor("1995"));
    }

    /** The page at 720x1280: the year choice above the twelve signs; a finger on Ejderha opens its detail over the whole page. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void aFingerOnASignOpensItsDetailOverThePage() {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class).setup();
        AppCompatActivity activity = controller.get();
        activity.setTheme(R.style.AppTheme);
        AstrologyChineseSignFragment fragment = AstrologyChineseSignFragment.newInstance();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        // Idling lets the layout pass run, so the size and position checks below see measured
        // views.
        shadowOf(Looper.getMainLooper()).idle();

        View page = fragment.getView();
        GridLayout signs = page.findViewById(R.id.gl_astrology_signs);
        assertEquals(12, signs.getChildCount());
        // Index 4 is the fifth cell, the one asserted below to open Ejderha.
        View dragon = signs.getChildAt(4);
        assertApart(page.findViewById(R.id.txt_sign_title), page.findViewById(R.id.spinner_chinese_year), signs.getChildAt(0), signs.getChildAt(3), dragon);

        tap(dragon);
        // The tap's transaction is posted, so the looper is idled before the detail fragment is
        // looked up.
        shadowOf(Looper.getMainLooper()).idle();
        Fragment detail = fragment.getChildFragmentManager().findFragmentById(R.id.fragmnent_container_chinese_sign_detail);
        assertEquals("Ejderha", ((TextView) detail.getView().findViewById(R.id.txt_sign_title)).getText().toString());
        // Equal width and height to the page show that the detail covers the whole page and not
        // only a part of it.
        assertEquals(page.getWidth(), detail.getView().getWidth());
        assertEquals(page.getHeight(), detail.getView().getHeight());
        controller.pause().stop().destroy();
    }
}

/*
 * A Robolectric test for the astrology main fragment on a fixed 360x640dp screen. The visited flag
 * is set in ForYouDataStorage, then the fragment is committed into a bare themed activity. The
 * test registers itself on the Otto bus around one tap only and records each navigation page
 * posted into opened. It then taps the change-sign entry and checks that the child fragment in the
 * holder spans the page.
 */
package com.lorneto.android.mynetapp.foryou.astrology;

import static com.lorneto.android.mynetapp.DetailActivityTest.assertApart;
import static com.lorneto.android.mynetapp.DetailActivityTest.tap;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.lorneto.android.mynetapp.R;
import com.lorneto.android.mynetapp.datastorage.ForYouDataStorage;
import com.lorneto.android.mynetapp.otto.AstrologyNavigationEvent;
import com.lorneto.android.mynetapp.otto.BusProvider;
import com.squareup.otto.Subscribe;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AstrologyMainFragmentTest {

    /**
     * JUnit makes a new instance for each test method, so this list starts empty every time.
     */
    private final List<AstrologyNavigationEvent.AstrologyNavigationPage> opened = new ArrayList<>();

    /**
     * Otto calls this for each AstrologyNavigationEvent posted while this object is registered.
     */
    @Subscribe
    public void on(AstrologyNavigationEvent event) {
        opened.add(event.pageType);
    }

    /** The sign's header, the period tabs, the readings and the menu lie apart; the empty sign-picker holder over the page lets a finger through to "Çin Burcu", and "Burç Değiştir" opens the picker over the whole page. */
    @Test
    public void menuTakesAFingerAndTheSignPickerCoversThePage() {
        // Set before the fragment is created, so the fragment sees astrology as already visited
        // from its first read.
        ForYouDataStorage.getInstance().setForYouAstrologyIsVisited(true);
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class).setup();
        AppCompatActivity activity = controller.get();
        activity.setTheme(R.style.AppTheme);
        AstrologyMainFragment fragment = AstrologyMainFragment.newInstance();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        View page = fragment.getView();
        assertApart(page.findViewById(R.id.txt_sign_title), page.findViewById(R.id.tablayout_astrology), page.findViewById(R.id.view_pager_astrology),
                page.findViewById(R.id.txt_astrology_change_sign), page.findViewById(R.id.txt_astrology_rising_sign),
                page.findViewById(R.id.txt_chinese_sign), page.findViewById(R.id.txt_love_harmony));

        // Registration covers only this tap; unregistering in finally keeps the shared singleton
        // bus from holding this test if the tap throws.
        BusProvider.getInstance().register(this);
        try {
            tap(page.findViewById(R.id.txt_chinese_sign));
        } finally {
            BusProvider.getInstance().unregister(this);
        }
        // Exactly one CHINESE_SIGN event must arrive; a second post or a different page makes the
        // lists unequal.
        assertEquals(List.of(AstrologyNavigationEvent.AstrologyNavigationPage.CHINESE_SIGN), opened);

        // Advancing the looper clock by one second runs delayed work left by the first tap before
        // the next tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        tap(page.findViewById(R.id.txt_astrology_change_sign));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The picker is whichever fragment the child manager holds in the holder after the
        // change-sign tap.
        Fragment picker = fragment.getChildFragmentManager().findFragmentById(R.id.fl_astrology_fragment_holder);
        assertEquals(page.getWidth(), picker.getView().getWidth());
        assertEquals(page.getHeight(), picker.getView().getHeight());
        controller.pause().stop().destroy();
    }
}

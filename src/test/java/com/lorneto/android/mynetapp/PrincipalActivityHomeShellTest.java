/*
 * Tests touch routing and the consent sheet of the PrincipalActivity home screen. setUp marks the
 * home onboarding as seen and clears the external-launch flag. Each test builds the activity
 * through a controller that tearDown destroys. The touch tests work out a window point, drain the
 * intents the screen started while loading, deliver a touch and check which activity is started
 * next. fingerTakenInside follows ViewGroup's private touch-target chain by reflection to find out
 * which view took a finger.
 */
package com.lorneto.android.mynetapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorneto.android.mynetapp.leftmenu.LeftMenuView;
import com.lorneto.android.mynetapp.leftmenu.ModelLeftMenuItem;
import com.lorneto.android.mynetapp.onboarding.OnboardingDataStorage;
import com.lorneto.android.mynetapp.otto.BusProvider;
import com.lorneto.android.mynetapp.otto.OpenNewsLetterEvent;
import com.lorneto.android.mynetapp.push.CommonUtilities;
import com.lorneto.android.mynetapp.timeline.TimelineActivity;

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
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;

import backend.BackendRule;

@RunWith(RobolectricTestRunner.class)
public class PrincipalActivityHomeShellTest {

    @Rule
    public BackendRule backend = new BackendRule();

    private ActivityController<PrincipalActivity> controller;

    /** A launch after the first: the home's onboarding was seen. */
    @Before
    public void setUp() {
        MainActivity.isAppLaunchedFromExternalSource = false;
        OnboardingDataStorage.setAnasayfa(RuntimeEnvironment.getApplication(), true);
    }

    @After
    public void tearDown() {
        if (controller != null) controller.pause().stop().destroy();
    }

    @Test
    public void aTapOnTheBarsCentreSlotOpensTheTimeline() {
        controller = Robolectric.buildActivity(PrincipalActivity.class).setup();
        PrincipalActivity principal = controller.get();
        // The bottom bar's first child holds the slots, and child 2 of it is the centre slot that
        // is tapped.
        View slot = ((ViewGroup) ((ViewGroup) principal.findViewById(R.id.fragment_anasayfa_bottom_navigation)).getChildAt(0)).getChildAt(2);
        int[] at = new int[2];
        slot.getLocationInWindow(at);
        // Window coordinates of the slot's centre: for example, a 72x56 px slot at (144, 1200) is
        // touched at (180, 1228).
        float x = at[0] + slot.getWidth() / 2f, y = at[1] + slot.getHeight() / 2f;
        // getNextStartedActivity removes each intent it returns, so this loop empties what setup
        // started, and the later check sees only what the tap opened.
        while (shadowOf(principal).getNextStartedActivity() != null) {
            // what the home shell itself started on the way
        }

        DetailActivityTest.touch(principal, x, y, 0);
        assertEquals(TimelineActivity.class.getName(), shadowOf(principal).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Each drawer page takes a tap on its lower left corner, on its own empty area or its own card (a page's list may
     * reach it now that its cards have their heights); the feed card that lies beneath opens only once the home item
     * took the page away.
     */
    @Test
    @Config(qualifiers = "h800dp")
    public void aTapOnADrawerPagesEmptyAreaOpensNothingBeneathIt() throws Exception {
        DetailActivityTest.prepare(backend);
        controller = Robolectric.buildActivity(PrincipalActivity.class).setup();
        PrincipalActivity principal = controller.get();
        View frame = principal.findViewById(R.id.content_frame);
        int[] at = new int[2];
        frame.getLocationInWindow(at);
        // 10 px in from the frame's lower-left corner, a point where the loaded feed has a card.
        float x = at[0] + 10, y = at[1] + frame.getHeight() - 10;
        // Waits until the feed list has more than one child, so that a card lies under the point.
        DetailActivityTest.waitFor(() -> {
            ViewGroup feed = principal.findViewById(R.id.content_view_pager).findViewById(R.id.rv_modules_content);
            return feed != null && feed.getChildCount() > 1;
        });
        while (shadowOf(principal).getNextStartedActivity() != null) {
            // what the home shell itself started on the way
        }

        // Each row holds a drawer title, an item key and a page type. The last row has no key and
        // opens the newsletter page through OpenNewsLetterEvent instead of a menu item.
        String[][] pages = {{"Bildirimler", "notification", "notification"}, {"Gündem Koleksiyonu", "gundem", "collection"},
                {"Anketler", "survey", "custom"}, {"Listem", "my_list", "custom"}, {"Kategoriler", LeftMenuView.KATEGORILER, "custom"},
                {"Ayarlar", "tab_ayarlar", "custom"}, {"Günün Özeti", null, null}};
        for (String[] page : pages) {
            if (page[1] == null) {
                BusProvider.getInstance().post(new OpenNewsLetterEvent("https://www.newsportal.example/api/app/detail/1001"));
            } else {
                // The menu item is posted on the bus, and the looper idle after it lets the page
                // be added to the frame.
                BusProvider.getInstance().post(new ModelLeftMenuItem(page[0], page[1], LeftMenuView.TYPE_DYNAMIC_CATEGORY, "",
                        "https://www.newsportal.example/api/app/category/" + page[1], page[2], false, false));
            }
            shadowOf(Looper.getMainLooper()).idle();
            // The content frame must hold exactly one child once the page is open.
            assertEquals(page[0], 1, ((ViewGroup) frame).getChildCount());
            // the page takes the finger (its own card may open), none of it goes to the feed beneath
            assertTrue(page[0], fingerTakenInside(principal, x, y, frame));
            while (shadowOf(principal).getNextStartedActivity() != null) ;
            // The home item takes the page away before the next row, so every page is tested over
            // the feed.
            principal.findViewById(R.id.anasayfa).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }

        // The card beneath opens: an article, or a video card's video.
        DetailActivityTest.touch(principal, x, y, 0);
        assertNotNull(shadowOf(principal).getNextStartedActivity());
    }

    /** A finger put down at (x, y) through the window and lifted: whether the view that took it lies inside the given view (ViewGroup.mFirstTouchTarget, from the window down). */
    private static boolean fingerTakenInside(Activity activity, float x, float y, View inside) throws Exception {
        // Dispatching from the decor view sends the event down the same path that a real touch
        // takes.
        View window = activity.getWindow().getDecorView();
        long now = SystemClock.uptimeMillis();
        window.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        Field firstTarget = ViewGroup.class.getDeclaredField("mFirstTouchTarget");
        firstTarget.setAccessible(true);
        boolean found = false;
        // Starting at the decor view, each ViewGroup's mFirstTouchTarget holds the child that
        // accepted the down event. The loop walks down until it reaches a non-group or a group
        // with no target. found becomes true if inside appears anywhere on that chain, for example
        // decor, then content, then content_frame.
        for (View taker = window; taker instanceof ViewGroup && firstTarget.get(taker) != null; ) {
            Object target = firstTarget.get(taker);
            Field child = target.getClass().getDeclaredField("child");
            child.setAccessible(true);
            taker = (View) child.get(target);
            found |= taker == inside;
        }
        // An up event at the same point 50 ms later ends the gesture, and the idle then runs any
        // click it posted.
        window.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
        return found;
    }

    @Test
    public void theSecondLaunchAsksForCookieConsentInWords() {
        // One counted open makes this launch a later one, and a later launch shows the cookie
        // consent sheet.
        CommonUtilities.incrementLocalAppStaticsAppOpenCountForLastVersion(RuntimeEnvironment.getApplication());
        controller = Robolectric.buildActivity(PrincipalActivity.class).setup();
        Dialog sheet = ShadowDialog.getLatestDialog();
        for (int id : new int[]{R.id.btn_accept, R.id.btn_decline, R.id.tv_policy_link, R.id.tv_policy_text}) {
            // Each of the four views must show text that is not blank after trimming.
            assertFalse(((TextView) sheet.findViewById(id)).getText().toString().trim().isEmpty());
        }

        sheet.findViewById(R.id.btn_decline).performClick();
        assertFalse(sheet.isShowing());
        // Declining still records that the permission dialog was answered, while cookie permission
        // stays off.
        assertTrue(OnboardingDataStorage.getGroupMApiPermissionDialog(controller.get()));
        assertFalse(CommonUtilities.getCookiePermissionEnabled(controller.get()));
    }
}

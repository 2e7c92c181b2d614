/*
 * Opens the home screen with the home onboarding already marked as seen, adds the list onboarding
 * view over its content, and taps its next text. It then checks three things: the onboarding pager
 * moved to page 1, the drawer opened at the start edge, and page 1's last child is a MultiLamp.
 * Teardown takes the screen down and clears the remote config and the stored home flag so they do
 * not reach other tests.
 */
package com.lorneto.android.mynetapp.onboarding.mylist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.provider.Settings;
import android.view.ViewGroup;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.lorneto.android.mynetapp.DetailActivityTest;
import com.lorneto.android.mynetapp.MainActivity;
import com.lorneto.android.mynetapp.PrincipalActivity;
import com.lorneto.android.mynetapp.R;
import com.lorneto.android.mynetapp.libraries.multilamp.MultiLamp;
import com.lorneto.android.mynetapp.onboarding.OnboardingDataStorage;
import com.lorneto.android.mynetapp.onboarding.OnboardingVPA;
import com.squareup.picasso.PicassoProvider;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.Collections;

import backend.BackendRule;

@RunWith(RobolectricTestRunner.class)
public class OnboardingMyListViewTest {

    @Rule
    public BackendRule backend = new BackendRule();

    /**
     * The controller is kept in a field so teardown can pause, stop and destroy the screen even
     * when an assertion fails.
     */
    private ActivityController<PrincipalActivity> home;

    @After
    public void tearDown() {
        if (home != null) home.pause().stop().destroy();
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(Collections.emptyMap());
        OnboardingDataStorage.setAnasayfa(RuntimeEnvironment.getApplication(), false);
    }

    /** "Next" on the list onboarding opens the drawer and lights up the saved-list row over it. */
    @Test
    public void nextOpensTheDrawerAndHighlightsTheListRow() {
        // Gives the device a fixed Android id before the home screen is built.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "0123456789abcdef");
        // Marks the launch as coming from inside the app before the home screen is built.
        MainActivity.isAppLaunchedFromExternalSource = false;
        // PicassoProvider is the content provider that gives Picasso its context; setting it up
        // lets image loads on the home screen find it.
        Robolectric.setupContentProvider(PicassoProvider.class);
        // A for_you_config with an empty data array is in place before the home screen reads it.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(Collections.singletonMap("for_you_config", "{\"android\":{\"data\":[]}}"));
        // The home onboarding was seen before; only this one shows.
        OnboardingDataStorage.setAnasayfa(RuntimeEnvironment.getApplication(), true);
        // The home screen is built only after the device id, the launch flag, the Picasso setup,
        // the remote config and the stored home flag are in place.
        home = Robolectric.buildActivity(PrincipalActivity.class).setup();
        PrincipalActivity principal = home.get();
        // The onboarding is created directly with the home screen as its context, not through the
        // home screen.
        OnboardingMyListView onboarding = new OnboardingMyListView(principal);
        ((ViewGroup) principal.findViewById(android.R.id.content)).addView(onboarding);
        // Idling lets the onboarding's pager attach and create its pages before next is tapped.
        shadowOf(Looper.getMainLooper()).idle();

        // Next is tapped as a user would tap it, not through a direct call.
        DetailActivityTest.tap(onboarding.nextTextView);
        // Frames, as the screen draws them (a drawer slides on in computeScroll), carry the drawer's slide through.
        DrawerLayout drawer = principal.findViewById(R.id.drawer_layout);
        // Sixty frames of 16 ms, about 960 ms in all, each advance looper time and then let the
        // drawer step its slide in computeScroll.
        for (int i = 0; i < 60; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            drawer.computeScroll();
        }

        // Next moves the onboarding pager from page 0 to page 1.
        assertEquals(1, onboarding.viewPager.getCurrentItem());
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));
        // Page 1 is reached through the pager's OnboardingVPA adapter as a fragment, and the
        // checks run on that fragment's view.
        ViewGroup page = (ViewGroup) ((OnboardingVPA) onboarding.viewPager.getAdapter()).getItem(1).getView();
        // The MultiLamp must be the last child added to the page, drawn over the rest of it.
        assertTrue(page.getChildAt(page.getChildCount() - 1) instanceof MultiLamp);
    }
}

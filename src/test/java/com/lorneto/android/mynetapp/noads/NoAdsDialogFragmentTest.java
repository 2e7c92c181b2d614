/*
 * Checks the ads-free popup, which is looked up as a fragment by its tag after three seconds of
 * looper time. In the first test, remote config allows one popup a day after two actions. The
 * interstitial manager's screen-transition handler shows it only on the second transition, its buy
 * button opens the ads-free page, and a third transition shows nothing. In the second test, seven
 * trial days on the manager make the popup offer them, and its try button opens the same page.
 * Remote config defaults and trial days are reset after each test.
 */
package com.lorneto.android.mynetapp.noads;

import static com.lorneto.android.mynetapp.DetailActivityTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.lorneto.android.mynetapp.R;
import com.lorneto.android.mynetapp.admanagers.AdManagerInterstitial;
import com.lorneto.android.mynetapp.admanagers.AdManagerInterstitialDFP;
import com.lorneto.android.mynetapp.push.CommonUtilities;
import com.lorneto.android.mynetapp.tools.Consts;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.Collections;

import backend.BackendRule;

@RunWith(RobolectricTestRunner.class)
public class NoAdsDialogFragmentTest {

    @Rule
    public BackendRule backend = new BackendRule();

    @After
    public void clearRemoteConfig() {
        // The popup config would otherwise stay in the remote config singleton's defaults and
        // reach later tests.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(Collections.emptyMap());
        AdsFreeRevenueCatManager.getInstance().freeTrialDays = 0;
    }

    private static NoAdsDialogFragment shownPopup(AppCompatActivity screen) {
        // Three seconds of main-looper time let a delayed show run. The lookup returns null when
        // no popup was shown.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        return (NoAdsDialogFragment) screen.getSupportFragmentManager().findFragmentByTag("NoAdsDialogFragment");
    }

    @Test
    public void theMarketingPopupComesAfterTheActionCountOnceADayAndOpensTheAdsFreePage() {
        Consts.isAdActive = true;
        // The JSON enables the popup with hour_limit 24, action_count 2 and daily_shown_limit 1,
        // and the rest of the test counts against those numbers.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(Collections.singletonMap("subscription_config",
                "{\"android\":{\"marketing_popup\":{\"enabled\":true,\"hour_limit\":24,\"action_count\":2,\"daily_shown_limit\":1}}}"));
        AppCompatActivity screen = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // Three app opens are recorded for the current version before any screen transition is
        // reported.
        for (int i = 0; i < 3; i++) {
            CommonUtilities.incrementLocalAppStaticsAppOpenCountForLastVersion(screen);
        }
        // A new session: no screens seen yet.
        AdManagerInterstitialDFP.getInstance().pageTransitionCounter = 0;

        // The first transition makes the count 1, below action_count 2, so no popup may appear
        // yet.
        AdManagerInterstitial.getInstance().handleUserScreenTransition(screen, "Haber");
        assertNull("not before the action count", shownPopup(screen));
        // The second transition reaches action_count 2, so the popup is shown.
        AdManagerInterstitial.getInstance().handleUserScreenTransition(screen, "Haber");
        NoAdsDialogFragment popup = shownPopup(screen);
        assertNotNull(popup);
        // Over a window made see-through, the popup is a page of its own that says what it offers.
        assertNotNull(popup.getView().getBackground());
        assertEquals("Reklamsız Kullanım", ((TextView) popup.getView().findViewById(R.id.textView5)).getText().toString());
        TextView buy = popup.getView().findViewById(R.id.btn_buy);
        assertEquals("Satın Al", buy.getText().toString());
        tap(buy);
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(NoAdsActivity.class.getName(), started.getComponent().getClassName());

        // A third transition on the same day finds daily_shown_limit 1 already used, so nothing is
        // shown.
        AdManagerInterstitial.getInstance().handleUserScreenTransition(screen, "Haber");
        assertNull("the daily limit is one", shownPopup(screen));
    }

    @Test
    public void theTrialPopupOffersItsFreeDaysAndItsButtonOpensTheAdsFreePage() {
        // as the store's offering with a 7-day free phase sets it
        AdsFreeRevenueCatManager.getInstance().freeTrialDays = 7;
        AppCompatActivity screen = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // The popup is shown directly here, bypassing transition counting, so only its trial
        // content is checked.
        NoAdsDialogFragment.newInstance().show(screen.getSupportFragmentManager(), "NoAdsDialogFragment");
        NoAdsDialogFragment popup = shownPopup(screen);

        // The 7 in the headline comes from freeTrialDays set at the start of the test.
        assertEquals("Şimdi 7 Gün Ücretsiz", ((TextView) popup.getView().findViewById(R.id.textView6)).getText().toString());
        TextView tryFree = popup.getView().findViewById(R.id.btn_try);
        assertEquals("Ücretsiz Dene", tryFree.getText().toString());
        tap(tryFree);
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(NoAdsActivity.class.getName(), started.getComponent().getClassName());
    }
}

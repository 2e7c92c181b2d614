package com.lorneto.android.mynetapp.noads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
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
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(Collections.emptyMap());
    }

    private static NoAdsDialogFragment shownPopup(AppCompatActivity screen) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        return (NoAdsDialogFragment) screen.getSupportFragmentManager().findFragmentByTag("NoAdsDialogFragment");
    }

    @Test
    public void theMarketingPopupComesAfterTheActionCountOnceADayAndOpensTheAdsFreePage() {
        Consts.isAdActive = true;
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(Collections.singletonMap("subscription_config",
                "{\"android\":{\"marketing_popup\":{\"enabled\":true,\"hour_limit\":24,\"action_count\":2,\"daily_shown_limit\":1}}}"));
        AppCompatActivity screen = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        for (int i = 0; i < 3; i++) {
            CommonUtilities.incrementLocalAppStaticsAppOpenCountForLastVersion(screen);
        }
        // A new session: no screens seen yet.
        AdManagerInterstitialDFP.getInstance().pageTransitionCounter = 0;

        AdManagerInterstitial.getInstance().handleUserScreenTransition(screen, "Haber");
        assertNull("not before the action count", shownPopup(screen));
        AdManagerInterstitial.getInstance().handleUserScreenTransition(screen, "Haber");
        NoAdsDialogFragment popup = shownPopup(screen);
        assertNotNull(popup);
        popup.getView().performClick();
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(NoAdsActivity.class.getName(), started.getComponent().getClassName());
        shadowOf(Looper.getMainLooper()).idle();

        AdManagerInterstitial.getInstance().handleUserScreenTransition(screen, "Haber");
        assertNull("the daily limit is one", shownPopup(screen));
    }
}

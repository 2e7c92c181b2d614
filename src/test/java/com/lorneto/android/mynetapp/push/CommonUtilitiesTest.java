/*
 * Checks the shared-preference and remote-config helpers in CommonUtilities on a fresh
 * application. The consent answer is the same value read back as the cookie permission. Counters
 * return their new values, and the push skip counter stays at 0. A liked video id is remembered
 * until it is removed, and remote config values are read as a boolean, an int and a parsed JSON
 * object.
 */
package com.lorneto.android.mynetapp.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class CommonUtilitiesTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void theConsentSheetAnswerIsTheCookiePermission() {
        // The cookie permission starts false and follows each value the consent setter writes.
        assertFalse(CommonUtilities.getCookiePermissionEnabled(context));
        CommonUtilities.setGroupMApiPermissionEnabled(context, true);
        assertTrue(CommonUtilities.getCookiePermissionEnabled(context));
        CommonUtilities.setGroupMApiPermissionEnabled(context, false);
        assertFalse(CommonUtilities.getCookiePermissionEnabled(context));
    }

    @Test
    public void countersCountAndThePushSkipCounterStopsAtZero() {
        // Each increment adds 1 to the daily app-open ad count, so two calls give 2.
        assertEquals(0, CommonUtilities.getDailyAppOpenAdShowCount(context));
        CommonUtilities.incrementAppOpenAdsShowCount(context);
        CommonUtilities.incrementAppOpenAdsShowCount(context);
        assertEquals(2, CommonUtilities.getDailyAppOpenAdShowCount(context));

        // This increment returns the new count: 1, then 2, and the getter then reports the same 2
        // as an Integer.
        assertEquals(1, CommonUtilities.incrementLocalAppStaticsAppOpenCount(context));
        assertEquals(2, CommonUtilities.incrementLocalAppStaticsAppOpenCount(context));
        assertEquals(Integer.valueOf(2), CommonUtilities.getLocalAppStaticsAppOpenCount(context));

        // Starting from 1, the first decrement gives 0 and the second leaves it at 0 instead of
        // -1.
        CommonUtilities.setPushSkipCounter(context, 1);
        CommonUtilities.decrementPushSkipCounter(context);
        CommonUtilities.decrementPushSkipCounter(context);
        assertEquals(0, CommonUtilities.getPushSkipCounter(context));
    }

    @Test
    public void likedVideosAreRememberedUntilUnliked() {
        // Liked videos are keyed by an int id and are saved without a context; a different id such
        // as 43 stays unliked.
        CommonUtilities.saveLikedVideo(42);
        assertTrue(CommonUtilities.isVideoLiked(42));
        assertFalse(CommonUtilities.isVideoLiked(43));
        CommonUtilities.removeLikedVideo(42);
        assertFalse(CommonUtilities.isVideoLiked(42));
    }

    @Test
    public void remoteConfigFlagsAndJsonAreRead() {
        // Without defaults, the card flag reads false.
        assertFalse(CommonUtilities.isRamazanCardEnabled(context));
        Map<String, Object> defaults = new HashMap<>();
        defaults.put("ramazan_card_enabled", true);
        defaults.put("gallery_ads_config", 1);
        defaults.put("for_you_config", "{\"android\":{\"data\":[]}}");
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(defaults);
        // The finally block empties the defaults even when an assertion fails, so these values do
        // not reach other tests.
        try {
            assertTrue(CommonUtilities.isRamazanCardEnabled(context));
            assertEquals(1, CommonUtilities.getGalleryAdsConfig(context));
            // The for_you_config string is parsed as JSON, so its android object and data key can
            // be read.
            assertTrue(CommonUtilities.getForYouConfig().getAsJsonObject("android").has("data"));
        } finally {
            FirebaseRemoteConfig.getInstance().setDefaultsAsync(new HashMap<>());
        }
    }
}

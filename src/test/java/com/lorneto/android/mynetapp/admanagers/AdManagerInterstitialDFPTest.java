/*
 * Exercises AdManagerInterstitialDFP, a singleton that counts screen transitions and requests and
 * shows interstitials. It works within caps from the saved config: action count, interval, daily
 * maximum and session limit. It also answers to the Consts.isAdActive flag, a rewarded-ad time in
 * shared preferences and a subscription. Each test saves a config, calls setup() and then reports
 * transitions through handleUserScreenTransition. The backend never fills an ad, so filled() puts
 * in a fake loaded ad that counts its shows. setUp and tearDown reset the singleton and the global
 * flag, subscription and remote defaults that the tests change.
 */
package com.lorneto.android.mynetapp.admanagers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.lorneto.android.mynetapp.datastorage.ConfigStorage;
import com.lorneto.android.mynetapp.httpconnections.entities.ConfigEntity;
import com.lorneto.android.mynetapp.httpconnections.entities.SubsUser;
import com.lorneto.android.mynetapp.noads.NoAdsActivity;
import com.lorneto.android.mynetapp.subscriptions.SubsManager;
import com.lorneto.android.mynetapp.tools.Consts;
import com.orhanobut.hawk.Hawk;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.Collections;
import java.util.concurrent.TimeUnit;

import backend.BackendRule;

@RunWith(RobolectricTestRunner.class)
public class AdManagerInterstitialDFPTest {

    @Rule
    public BackendRule backend = new BackendRule();

    private AppCompatActivity screen;

    @Before
    public void setUp() throws Exception {
        // Nulling the private static instance makes getInstance build a new manager, so counts
        // from a previous test do not carry over.
        Field instance = AdManagerInterstitialDFP.class.getDeclaredField("ourInstance");
        instance.setAccessible(true);
        instance.set(null, null);
        // The flag is global and the tests switch it off, so each test starts with ads on.
        Consts.isAdActive = true;
        // A plain AppCompatActivity is the screen that transitions are reported for.
        screen = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        Consts.isAdActive = true;
        // Removes the subscriber that theRewardCheckLeavesAnAdsFreeSubscriberAlone saves.
        SubsManager.getInstance().saveSubsUser(null);
        // Empty defaults undo the rewarded_ads_config set by
        // aRewardKeepsTheAdsOffForTheConfiguredTime.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(Collections.emptyMap());
    }

    /** Saves the stand-in's config with these interstitial settings, as a config fetch would. */
    private void interstitialConfig(int actionCount, int nextIntervalSeconds, int maxPerDay, int sessionLimit) {
        // deepCopy leaves the store's default config untouched; only the copy is edited, parsed by
        // Gson into a ConfigEntity and saved.
        JsonObject config = backend.store().object("config/default").deepCopy();
        // The default config must contain config, ads_config and interstitial_ads; if one is
        // missing, getAsJsonObject returns null and the next call throws NullPointerException.
        JsonObject ads = config.getAsJsonObject("config").getAsJsonObject("ads_config").getAsJsonObject("interstitial_ads");
        ads.addProperty("ad_id_android", "/1234/portal/interstitial");
        ads.addProperty("android_interstitial_action_count", actionCount);
        ads.addProperty("android_next_interval", nextIntervalSeconds);
        ads.addProperty("android_max_number_per_day", maxPerDay);
        ads.addProperty("android_interstitial_session_limit", sessionLimit);
        ConfigStorage.getInstance().saveConfig(new Gson().fromJson(config, ConfigEntity.class));
    }

    /** An interstitial that has filled (only a test can make one: the stand-in never fills); counts its shows. */
    private static int[] filled(AdManagerInterstitialDFP dfp) throws Exception {
        // A one-element array lets the anonymous class increment a count that the caller can read,
        // since captured locals cannot be reassigned.
        int[] shows = {0};
        // Only show does anything: each call adds one to the count, and the callback setter
        // ignores its argument.
        AdManagerInterstitialAd ad = new AdManagerInterstitialAd() {
            @Override public String getAdUnitId() { return "/1234/portal/interstitial"; }
            @Override public FullScreenContentCallback getFullScreenContentCallback() { return null; }
            @Override public void setFullScreenContentCallback(FullScreenContentCallback callback) { }
            @Override public void show(Activity activity) { shows[0]++; }
        };
        // Writing the private ad field makes the manager hold this ad as if a load had filled.
        Field field = AdManagerInterstitialDFP.class.getDeclaredField("mPublisherInterstitialAd");
        field.setAccessible(true);
        field.set(dfp, ad);
        return shows;
    }

    /**
     * Each call reports one screen change for the same activity and name.
     */
    private void transitions(AdManagerInterstitialDFP dfp, int count) {
        for (int i = 0; i < count; i++) {
            dfp.handleUserScreenTransition(screen, "screen");
        }
    }

    @Test
    public void anInterstitialIsAskedForAtTheConfiguredActionCountAndNeverFills() {
        // Action count 3, no interval, at most 5 a day, 2 a session.
        interstitialConfig(3, 0, 5, 2);
        AdManagerInterstitialDFP dfp = AdManagerInterstitialDFP.getInstance();
        dfp.setup();

        transitions(dfp, 1);
        assertFalse(dfp.isMPublisherInterstitialAdLoading);
        transitions(dfp, 1);
        // After two transitions with an action count of 3, the request is already loading, one
        // screen before the count is reached.
        assertTrue("the request goes out once the action count is near", dfp.isMPublisherInterstitialAdLoading);

        // Idling the main looper lets the load fail and end, which clears the loading flag.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dfp.isMPublisherInterstitialAdLoading);
        transitions(dfp, 4);
        shadowOf(Looper.getMainLooper()).idle();
        // With nothing filled, later transitions and an explicit check show nothing: the daily
        // counter in Hawk stays 0 and nothing is started from the application.
        assertFalse(dfp.checkAndShowInterstitialIfNeeds());
        assertEquals(0, (int) Hawk.get("daily_interstitial_show_count", 0));
        assertFalse(screen.isFinishing());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void theCapsFromTheConfigLimitTheInterstitials() throws Exception {
        // Action count 1, no interval, at most 2 a day, 1 a session.
        interstitialConfig(1, 0, 2, 1);
        AdManagerInterstitialDFP dfp = AdManagerInterstitialDFP.getInstance();
        dfp.setup();
        int[] shows = filled(dfp);

        transitions(dfp, 4);
        assertEquals("four screens come before the first interstitial", 0, shows[0]);
        transitions(dfp, 1);
        assertEquals(1, shows[0]);
        // The session limit of 1 holds back ten more transitions.
        transitions(dfp, 10);
        assertEquals("one a session", 1, shows[0]);

        // The next session: the interval since the last show holds it back, then the daily maximum.
        interstitialConfig(1, 3600, 2, 5);
        // The test calls setup() again to start the next session; the daily count in Hawk stays as
        // it was.
        dfp.setup();
        // With a 3600-second interval, the show a moment earlier holds back all ten transitions.
        transitions(dfp, 10);
        assertEquals(1, shows[0]);
        // A daily maximum of 1 with one show already made today blocks all ten.
        interstitialConfig(1, 0, 1, 5);
        dfp.setup();
        transitions(dfp, 10);
        assertEquals("the daily maximum is reached", 1, shows[0]);
        // With the maximum raised to 2 and no interval, five transitions bring the second show.
        // Both the counter and the Hawk total then read 2.
        interstitialConfig(1, 0, 2, 5);
        dfp.setup();
        transitions(dfp, 5);
        assertEquals(2, shows[0]);
        assertEquals(2, (int) Hawk.get("daily_interstitial_show_count", 0));
    }

    @Test
    public void noInterstitialWhileAdsAreOffOrOnTheAdsFreePage() throws Exception {
        // The caps are generous, so only the flag and the page can keep an ad from showing.
        interstitialConfig(1, 0, 5, 5);
        AdManagerInterstitialDFP dfp = AdManagerInterstitialDFP.getInstance();
        dfp.setup();
        int[] shows = filled(dfp);

        Consts.isAdActive = false;
        // Six transitions are more than the five that brought the first show in the caps test, yet
        // nothing shows while the flag is off.
        transitions(dfp, 6);
        assertEquals(0, shows[0]);

        Consts.isAdActive = true;
        // With ads on again, transitions reported from NoAdsActivity under its page name still
        // show nothing.
        NoAdsActivity noAds = Robolectric.buildActivity(NoAdsActivity.class).setup().get();
        for (int i = 0; i < 6; i++) {
            dfp.handleUserScreenTransition(noAds, "Reklamsiz Mynet");
        }
        assertEquals(0, shows[0]);
    }

    /** A config without an interstitial section, as resetAtts allows, still sets the manager up, and screens go on. */
    @Test
    public void aConfigWithoutAnInterstitialSectionStillSetsUp() {
        // The current config is kept so that the finally block can restore it; ConfigStorage is
        // shared with the other tests.
        ConfigEntity before = ConfigStorage.getInstance().getConfigEntity();
        JsonObject config = backend.store().object("config/default").deepCopy();
        config.getAsJsonObject("config").getAsJsonObject("ads_config").remove("interstitial_ads");
        ConfigStorage.getInstance().saveConfig(new Gson().fromJson(config, ConfigEntity.class));
        try {
            AdManagerInterstitialDFP dfp = AdManagerInterstitialDFP.getInstance();
            dfp.setup();
            // Six transitions with no interstitial section must neither throw nor finish the
            // screen.
            transitions(dfp, 6);
            assertFalse(screen.isFinishing());
        } finally {
            ConfigStorage.getInstance().saveConfig(before);
        }
    }

    /**
     * Stores the reward time as now minus the given minutes. For example, rewardEarned(10) records
     * a reward from ten minutes ago. commit writes at once, so the next setup() reads it.
     */
    private static void rewardEarned(long minutesAgo) {
        RuntimeEnvironment.getApplication().getSharedPreferences("rewarded_ads_prefs", Context.MODE_PRIVATE).edit()
                .putLong("last_reward_earned_time", System.currentTimeMillis() - TimeUnit.MINUTES.toMillis(minutesAgo)).commit();
    }

    @Test
    public void aRewardKeepsTheAdsOffForTheConfiguredTime() {
        // The reward lasts 60 with these defaults. The test reads it as minutes: a reward 10
        // minutes old keeps ads off, one 61 minutes old has expired.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(Collections.singletonMap("rewarded_ads_config",
                "{\"enabled_android\":true,\"reward_duration\":60,\"promote_interval\":30,\"action_count\":5,\"ad_id_android\":\"/1234/portal/rewarded\"}"));
        AdManagerInterstitialDFP dfp = AdManagerInterstitialDFP.getInstance();

        dfp.setup();
        // With no reward time stored, setup() leaves ads on.
        assertTrue("no reward yet", Consts.isAdActive);

        rewardEarned(10);
        dfp.setup();
        assertFalse(dfp.isRewardedAdExpired());
        assertFalse(Consts.isAdActive);

        rewardEarned(61);
        dfp.setup();
        assertTrue(dfp.isRewardedAdExpired());
        assertTrue(Consts.isAdActive);
    }

    @Test
    public void theRewardCheckLeavesAnAdsFreeSubscriberAlone() {
        // Only a test can make a subscriber: the stand-in's billing answers unpaid.
        SubsManager.getInstance().saveSubsUser(new Gson().fromJson(
                "{\"isValid\":true,\"user\":{\"username\":\"demo\"},\"products\":[{\"type\":1,\"status\":1}]}", SubsUser.class));
        // The flag starts off so the check has to decide it; the subscriber alone keeps it off.
        Consts.isAdActive = false;
        AdManagerInterstitialDFP.getInstance().checkAndSetRewardedAdsFree();
        assertFalse("no reward, yet the subscription keeps the ads off", Consts.isAdActive);

        SubsManager.getInstance().saveSubsUser(null);
        // With no subscriber and no reward stored, the check turns ads on again.
        AdManagerInterstitialDFP.getInstance().checkAndSetRewardedAdsFree();
        assertTrue(Consts.isAdActive);
    }
}

/*
 * Checks the IMA preroll manager's waterfall over two VAST tags played before a content video.
 * startPreroll puts one preroll model into the ad manager singleton's parsed ads and builds a
 * fresh activity. It then initializes the manager with a player view, the content URL and a
 * listener that records each IMA status. The first test lets both tags fail. It expects
 * INITIALIZING then FAILED, the waterfall index past both tags, and the player holding the bare
 * content item. The second test lets only the first tag fail and fakes a STARTED event through
 * reflection. It then expects exactly one start request, to the second tag's path.
 */
package net.lordevan.mobile.ads.managers.display;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.google.ads.interactivemedia.v3.api.Ad;
import com.google.ads.interactivemedia.v3.api.AdEvent;
import com.google.android.exoplayer2.ext.ima.ImaAdsLoader;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.gson.JsonObject;

import net.lordevan.mobile.ads.managers.EMAManager;
import net.lordevan.mobile.ads.managers.ad.AdStatusListener;
import net.lordevan.mobile.ads.managers.ad.DFPBannerManager;
import net.lordevan.mobile.ads.managers.ad.DFPInterstitialManager;
import net.lordevan.mobile.ads.managers.ad.DFPNativeBannerManager;
import net.lordevan.mobile.ads.managers.ad.RewardedAdManager;
import net.lordevan.mobile.ads.miscellaneous.AdStatus;
import net.lordevan.mobile.ads.models.AdModel;
import net.lordevan.mobile.ads.models.programmatic.DFPIMAModel;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.Lazy;

import backend.BackendRule;

/** The IMA preroll before a content video, with a waterfall of two VAST tags. */
@RunWith(RobolectricTestRunner.class)
public class ImaManagerTest {

    private static final String CONTENT = "https://www.newsportal.example/videos/v-501.mp4";

    @Rule
    public BackendRule backend = new BackendRule();

    /**
     * Read when the test instance is built, before startPreroll replaces the list; tearDown puts
     * it back.
     */
    private final CopyOnWriteArrayList<AdModel> previousAds = EMAManager.getInstance().getParsedAds();
    private final List<AdStatus> statuses = new ArrayList<>();
    private DFPIMAModel preroll;
    private ImaManager ima;

    @After
    public void tearDown() {
        if (ima != null) ima.onDestroy();
        EMAManager.getInstance().setParsedAds(previousAds);
    }

    private void startPreroll() throws Exception {
        // Each VAST entry pairs a tag with its own start-request URL, so the path of the request
        // that gets sent shows which tag's ad played.
        preroll = new DFPIMAModel(new JSONObject()
                .put("type", "preroll")
                .put("vasts", new JSONArray()
                        .put(new JSONObject().put("vast", "https://ng.adserver.example/vast/a")
                                .put("dfpStartRequest", "https://ng.adserver.example/start/a"))
                        .put(new JSONObject().put("vast", "https://ng.adserver.example/vast/b")
                                .put("dfpStartRequest", "https://ng.adserver.example/start/b"))), "preroll-zone");
        // The manager is expected to find this preroll among the singleton's parsed ads.
        EMAManager.getInstance().setParsedAds(new CopyOnWriteArrayList<>(List.of(preroll)));
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ima = new ImaManager(activity);
        ima.initialize(new PlayerView(activity), CONTENT, new AdStatusListener() {
            public void nativeAdStatusChanged(DFPNativeBannerManager manager) {}
            public void DFPBannerStatusChanged(DFPBannerManager manager) {}
            public void DFPInterstitialStatusChanged(DFPInterstitialManager manager) {}
            public void rewardedStatusChanged(RewardedAdManager manager) {}
            public void imaAdStatusChanged(AdStatus status) { statuses.add(status); }
        }, true, new ArrayList<>(List.of("*")), true);
    }

    @Test
    public void whenEveryTagFailsToLoadFailedIsReportedAndTheContentPlaysWithoutAds() throws Exception {
        startPreroll();
        // Idles the main looper and sleeps 20 ms per round, for up to 100 rounds, until FAILED is
        // recorded.
        for (int i = 0; i < 100 && !statuses.contains(AdStatus.FAILED); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }

        assertEquals(List.of(AdStatus.INITIALIZING, AdStatus.FAILED), statuses);
        // With two tags, index 2 means both were tried and the index stands one past the last.
        assertEquals(2, preroll.getWaterfallCodeIndex());
        // The player is expected on the content video alone, with no ads configuration on its
        // media item.
        assertEquals(CONTENT, ima.getPlayer().getCurrentMediaItem().localConfiguration.uri.toString());
        assertNull(ima.getPlayer().getCurrentMediaItem().localConfiguration.adsConfiguration);
    }

    @Test
    public void anAdOfTheSecondTagSendsTheSecondTagsStartRequest() throws Exception {
        startPreroll();
        ShadowLooper main = shadowOf(Looper.getMainLooper());
        // Runs main-looper tasks until the waterfall index leaves 0, that is, until the first tag
        // has failed and the second is current.
        for (int i = 0; i < 500 && preroll.getWaterfallCodeIndex() == 0; i++) {
            if (main.isIdle()) Thread.sleep(10); else main.runOneTask();
        }
        // The first tag has failed; an ad of the second one starts.
        Lazy<ImaAdsLoader> loader = ReflectionHelpers.getField(ima, "adsLoader$delegate");
        AdEvent.AdEventListener events = ReflectionHelpers.getField(loader.getValue(), "adEventListener");
        events.onAdEvent(new AdEvent() {
            public AdEventType getType() { return AdEventType.STARTED; }
            public Ad getAd() {
                // The fake ad answers only its ad system and an empty list of wrapper systems.
                return new Ad() {
                    public String getAdSystem() { return "Virgul"; }
                    public String[] getAdWrapperSystems() { return new String[0]; }
                };
            }
        });
        List<JsonObject> calls = backend.store().records("ads");
        // The start request is sent off the test thread, so the records are re-read every 50 ms
        // for up to 100 rounds.
        for (int i = 0; i < 100 && calls.isEmpty(); i++) {
            Thread.sleep(50);
            calls = backend.store().records("ads");
        }

        assertEquals(1, calls.size());
        assertEquals("/start/b", calls.get(0).get("path").getAsString());
        // Once the second tag's ad has started, the waterfall index is expected back at 0.
        assertEquals(0, preroll.getWaterfallCodeIndex());
    }
}

/*
 * Builds a banner zone whose priority lists only video, with two VAST tags, and checks the
 * waterfall's failure path. The first tag fails to load, and the manager moves on with a new IMA
 * loader for the second. When the second tag's ad loads but cannot play, the banner must report
 * FAILED exactly once and drop its player. The test drives IMA by reading the second loader's
 * private listener fields through reflection and calling them with made-up events. tearDown
 * destroys the video manager and restores the settings' initial activity.
 */
package net.lordevan.mobile.ads.managers.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.RelativeLayout;

import com.google.ads.interactivemedia.v3.api.Ad;
import com.google.ads.interactivemedia.v3.api.AdError;
import com.google.ads.interactivemedia.v3.api.AdErrorEvent;
import com.google.ads.interactivemedia.v3.api.AdEvent;
import com.google.android.exoplayer2.ext.ima.ImaAdsLoader;

import net.lordevan.mobile.ads.helpers.EMASettings;
import net.lordevan.mobile.ads.miscellaneous.AdStatus;
import net.lordevan.mobile.ads.models.programmatic.DFPBannerViewModel;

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

import backend.BackendRule;

/** A banner zone whose only provider is a video with a waterfall of VAST tags. */
@RunWith(RobolectricTestRunner.class)
public class VideoBannerAdManagerTest {

    @Rule
    public BackendRule backend = new BackendRule();

    /**
     * Captured when the test instance is built, before the test replaces it, so tearDown can put
     * it back.
     */
    private final Activity previousActivity = EMASettings.getInstance().getActivity();
    private DFPBannerManager banner;

    @After
    public void tearDown() {
        // Releases the video manager only if the test got far enough to create one.
        if (banner != null && banner.getVideoBannerManager() != null) banner.getVideoBannerManager().onDestroy();
        EMASettings.getInstance().setInitialActivity(previousActivity);
    }

    @Test
    public void aPlayErrorOfTheLastTagAfterAnEarlierTagFailedToLoadReportsFailed() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        EMASettings.getInstance().setInitialActivity(activity);
        // The JSON gives a 320x100 size, video as the only priority, the content video and two
        // VAST entries tried in list order; the last argument names the zone.
        DFPBannerViewModel model = new DFPBannerViewModel(new JSONObject()
                .put("adSize", "320x100")
                .put("priority", new JSONArray().put("video"))
                .put("video", "https://www.newsportal.example/videos/v-501.mp4")
                .put("vasts", new JSONArray()
                        .put(new JSONObject().put("vast", "https://ng.adserver.example/vast/a"))
                        .put(new JSONObject().put("vast", "https://ng.adserver.example/vast/b"))), "video-zone");
        final List<AdStatus> reported = new ArrayList<>();
        banner = new DFPBannerManager();
        banner.setBannerModel(model);
        banner.setBannerContainer(new RelativeLayout(activity));
        // Only banner status changes are recorded; the other callbacks do nothing in this test.
        banner.setListener(new AdStatusListener() {
            public void nativeAdStatusChanged(DFPNativeBannerManager manager) {}
            public void DFPBannerStatusChanged(DFPBannerManager manager) { reported.add(manager.getStatus()); }
            public void DFPInterstitialStatusChanged(DFPInterstitialManager manager) {}
            public void rewardedStatusChanged(RewardedAdManager manager) {}
            public void imaAdStatusChanged(AdStatus status) {}
        });

        banner.loadBanner(null, null);
        // The first tag fails to load; the second one is then requested with a new loader.
        VideoBannerAdManager video = banner.getVideoBannerManager();
        ImaAdsLoader first = video.getAdsLoader$mynetapp();
        ShadowLooper main = shadowOf(Looper.getMainLooper());
        // Runs main-looper tasks one at a time, sleeping 10 ms when idle, for at most 500 rounds.
        // It stops when the loader reference changes, which is how the test sees that the second
        // tag is being requested.
        for (int i = 0; i < 500 && video.getAdsLoader$mynetapp() == first; i++) {
            if (main.isIdle()) Thread.sleep(10); else main.runOneTask();
        }
        ImaAdsLoader second = video.getAdsLoader$mynetapp();
        // The second tag loads, then its ad cannot be played.
        AdEvent.AdEventListener events = ReflectionHelpers.getField(second, "adEventListener");
        events.onAdEvent(new AdEvent() {
            public AdEventType getType() { return AdEventType.LOADED; }
            public Ad getAd() { return null; }
        });
        AdErrorEvent.AdErrorListener errors = ReflectionHelpers.getField(second, "adErrorListener");
        errors.onAdError(new AdErrorEvent(new AdError(AdError.AdErrorType.PLAY, AdError.AdErrorCode.UNKNOWN_ERROR, "play")));

        // Only FAILED is reported: the first tag's load failure moved on to the next tag without a
        // status change, and the last tag's play error ends the waterfall.
        assertEquals(List.of(AdStatus.FAILED), reported);
        // The player is released once the waterfall has failed.
        assertNull(video.getPlayer$mynetapp());
    }
}

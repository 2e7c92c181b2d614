/*
 * Drives the ad manager singleton against the ad-server answers held in the backend store. The
 * first test calls init with no zones configured. It expects one failed callback, one appview
 * request to the ad host, the ready flag still set and an empty ad list. The second test stores
 * two zones and asks for a banner and a native ad before the appview answer arrives. It then
 * checks that the managers it got back have their zone ids filled once the answer is parsed. It
 * saves and restores the singleton's ads, ready flag and activity, so later tests see the earlier
 * state.
 */
package net.lordevan.mobile.ads.managers;

import static com.lorneto.android.mynetapp.DetailActivityTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.gson.JsonObject;

import net.lordevan.mobile.ads.helpers.AdsDisplayListener;
import net.lordevan.mobile.ads.helpers.EMASettings;
import net.lordevan.mobile.ads.managers.ad.DFPBannerManager;
import net.lordevan.mobile.ads.managers.ad.DFPNativeBannerManager;
import net.lordevan.mobile.ads.models.AdConfiguration;
import net.lordevan.mobile.ads.models.AdModel;
import net.lordevan.mobile.ads.models.EMANativeAdDisplayAdapter;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import backend.BackendRule;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class EMAManagerAppViewTest {

    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void initSendsTheAppViewAndAnAnswerWithoutZonesEndsInAdsFailed() throws Exception {
        // A plain Activity, set up through its lifecycle, is the context init receives; the last
        // assertion checks init did not finish it.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        final List<String> outcome = new ArrayList<>();
        EMAManager manager = EMAManager.getInstance();
        manager.setAdsDisplayListener(new AdsDisplayListener() {
            @Override
            public void adsReadyToDisplay() {
                outcome.add("ready");
            }

            @Override
            public void adsFailed() {
                outcome.add("failed");
            }
        });

        manager.init(activity, "mynet-android", "1", false);
        // Waits up to 100 rounds of 100 ms for the first listener callback, then checks that it
        // was the failure one.
        for (int i = 0; i < 100 && outcome.isEmpty(); i++) {
            Thread.sleep(100);
        }

        assertEquals(List.of("failed"), outcome);
        // A failed answer still leaves the ready flag set, so the flag alone does not tell a
        // caller whether any zone came back.
        assertTrue(manager.isAdsReadyForDisplay());
        assertTrue(manager.getParsedAds().isEmpty());
        // A single ads record shows init made exactly one appview call, to the ad host's /appview
        // path.
        List<JsonObject> calls = backend.store().records("ads");
        assertEquals(1, calls.size());
        assertEquals("ng.adserver.example", calls.get(0).get("host").getAsString());
        assertEquals("/appview", calls.get(0).get("path").getAsString());
        assertFalse(activity.isFinishing());
    }

    /** A banner and a native ad asked for before the first appview answer are filled, when it comes, in the managers handed back. */
    @Test
    public void adsAskedForBeforeTheAppViewGetTheirZonesInTheManagersReturned() throws Exception {
        // Zone 101 is a DFP banner and zone 102 a native ad; the keys are the zone ids asked for
        // below.
        backend.store().put("ads/zones", "{\"101\":{\"type\":\"dfpBanner\",\"adSize\":\"320x50\",\"provider\":\"dfp\"},"
                + "\"102\":{\"type\":\"native\",\"adSize\":\"300x250\"}}");
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class).setup();
        AppCompatActivity activity = controller.get();
        EMAManager manager = EMAManager.getInstance();
        // The singleton's current state is kept here and put back in finally, because the test
        // replaces it.
        CopyOnWriteArrayList<AdModel> previousAds = manager.getParsedAds();
        boolean previousReady = manager.isAdsReadyForDisplay();
        Activity previousActivity = EMASettings.getInstance().getActivity();
        try {
            EMASettings.getInstance().setActivity(activity);
            // Starting from an empty list means neither zone exists yet when the two loads are
            // asked for.
            manager.setParsedAds(new CopyOnWriteArrayList<>());
            // The caller loads them itself later, through the managers it got.
            AdConfiguration later = new AdConfiguration(false);
            DFPBannerManager banner = manager.loadBannerAd(activity, 101, new FrameLayout(activity), null, later);
            DFPNativeBannerManager nativeAd = manager.loadNativeAd(activity, 102, new EMANativeAdDisplayAdapter(new FrameLayout(activity)) {
                @Override
                public NativeAdView displayUnifiedAd(NativeAd unifiedNativeAd) {
                    return new NativeAdView(activity);
                }
            }, null, later);

            // The appview is sent only after both managers exist, so their zones can only come
            // from this answer.
            manager.sendAppView(activity.getApplication());
            // Waits first for both zones to be parsed, then for the banner's model to carry zone
            // 101; by then the native model is expected to be filled as well.
            waitFor(() -> manager.getParsedAds().size() == 2);
            waitFor(() -> "101".equals(banner.getBannerModel().getAdConstraints().getZoneId()));
            assertEquals("102", nativeAd.getNativeModel().getAdConstraints().getZoneId());
        } finally {
            manager.setParsedAds(previousAds);
            manager.setAdsReadyForDisplay(previousReady);
            EMASettings.getInstance().setActivity(previousActivity);
            // Pause, stop and destroy take the activity through the rest of its lifecycle in
            // order.
            controller.pause().stop().destroy();
        }
    }
}

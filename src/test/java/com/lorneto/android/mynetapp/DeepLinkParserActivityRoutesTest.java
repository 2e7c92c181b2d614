/*
 * Feeds URIs to DeepLinkParserActivity and checks which screen it starts next and with what
 * extras. The links cover web links on the portal host, the app's own scheme, links whose target
 * depends on the backend's answer, notification settings links, and shop links that select a home
 * tab over the bus. routeOf builds the parser for an ACTION_VIEW intent and hands it to
 * MainActivityTest.nextScreen. screenOf reduces the result to the component's short class name.
 * BackendRule applies to every test, and setUp gives the device a fixed ANDROID_ID.
 */
package com.lorneto.android.mynetapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import com.lorneto.android.mynetapp.datastorage.SettingsDataStorage;
import com.lorneto.android.mynetapp.httpconnections.entities.ItemsEntity;
import com.lorneto.android.mynetapp.otto.BottomMenuSelectedEvent;
import com.lorneto.android.mynetapp.otto.BusProvider;
import com.squareup.otto.Subscribe;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;

import backend.BackendRule;

/** The deep-link table: each route of DeepLinkParserActivity that DeepLinkParserActivityTest does not take. */
@RunWith(RobolectricTestRunner.class)
public class DeepLinkParserActivityRoutesTest {

    /**
     * Base strings that paths are appended to. APP ends with the scheme separator, so a word such
     * as "kategori" becomes the link's host.
     */
    private static final String WWW = "https://www.portal.example";
    private static final String APP = "mynetapp://";

    @Rule
    public BackendRule backend = new BackendRule();

    @Before
    public void setUp() {
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "0123456789abcdef");
    }

    private Intent routeOf(String uri) throws InterruptedException {
        DeepLinkParserActivity parser = Robolectric.buildActivity(DeepLinkParserActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse(uri))).setup().get();
        return MainActivityTest.nextScreen(parser);
    }

    /** The screen that the link opens, after the stand-in answered where the route asks it. */
    private String screenOf(String uri) throws InterruptedException {
        Intent next = routeOf(uri);
        // getShortClassName drops the app package and keeps the leading dot, as in
        // ".foryou.weather.WeatherForYouActivity". null means no screen was started.
        return next == null ? null : next.getComponent().getShortClassName();
    }

    @Test
    public void webLinksOpenTheirScreens() throws Exception {
        assertEquals(".MainActivity", screenOf(WWW + "/haber?do-nothing"));
        assertEquals(".foryou.newspapers.NewsPapersActivity", screenOf(WWW + "/applink/size-ozel/gazeteler"));
        // This games path is expected on the same screen as the newspapers path.
        assertEquals(".foryou.newspapers.NewsPapersActivity", screenOf(WWW + "/applink/oyunlar/bilen-kazanir"));
        assertEquals(".foryou.weather.WeatherForYouActivity", screenOf(WWW + "/applink/size-ozel/hava-durumu"));
        assertEquals(".foryou.avator.AvatorMainActivity", screenOf(WWW + "/applink/size-ozel/avator"));
        assertEquals(".foryou.avator.AvatorMainActivity", screenOf(WWW + "/kampanya/avator-yeni"));
        assertEquals(".foryou.mynetpodcast.MynetPodcastActivity", screenOf(WWW + "/mynetin-sesi"));
        assertEquals(".foryou.mynetpodcast.MynetPodcastActivity", screenOf(WWW + "/podcast/mynetin-sesi-bolum-3"));
        assertEquals(".foryou.bankcampaigns.BankCampaignsActivity", screenOf(WWW + "/banka-kampanyalari"));
        assertEquals(".foryou.livescore.LiveScoreActivity", screenOf(WWW + "/applink/size-ozel/canli-skor"));
        assertEquals(".foryou.livescore.LiveScoreActivity", screenOf(WWW + "/spor/canli-skor-sonuclari"));
        assertEquals(".videotab.VideoFeedActivity", screenOf(WWW + "/video"));
        assertEquals(".noads.NoAdsActivity", screenOf(WWW + "/reklamsiz-mynet"));
        assertEquals(".timeline.TimelineActivity", screenOf(WWW + "/kesfet"));
        assertEquals(".GamesWebViewActivity", screenOf(WWW + "/oyun/tictactoe?game=abc"));
        assertEquals(".SurveyDetailActivity", screenOf(WWW + "/anket/12"));
    }

    @Test
    public void appSchemeLinksOpenTheirScreens() throws Exception {
        assertEquals(".foryou.financeconverter.FinanceConverterActivity", screenOf(APP + "for-you?page=finance"));
        assertEquals(".foryou.praytimes.PrayTimesActivity", screenOf(APP + "for-you?page=pray"));
        assertEquals(".foryou.newspapers.NewsPapersActivity", screenOf(APP + "for-you?page=newspapers"));
        assertEquals(".foryou.weather.WeatherForYouActivity", screenOf(APP + "for-you?page=weatherapp"));
        assertEquals(".foryou.avator.AvatorMainActivity", screenOf(APP + "for-you?page=avator"));
        assertEquals(".foryou.livescore.LiveScoreActivity", screenOf(APP + "for-you?page=canli-skor"));
        assertEquals(".noads.NoAdsActivity", screenOf(APP + "for-you?page=reklamsiz-mynet"));
        assertEquals(".foryou.mynetpodcast.MynetPodcastActivity", screenOf(APP + "for-you?page=mynetin-sesi"));
        assertEquals(".foryou.bankcampaigns.BankCampaignsActivity", screenOf(APP + "for-you?page=banka-kampanyalari"));
        // The same screen is reached by a bare host, without for-you and a page parameter.
        assertEquals(".foryou.bankcampaigns.BankCampaignsActivity", screenOf(APP + "bank-campaigns"));
        assertEquals(".PrincipalActivity", screenOf(APP + "kategori"));
    }

    /** Links whose page the parser asks the stand-in about: its content service, the ?json=1 page, the video detail. */
    @Test
    public void linksToContentOpenWhatTheBackendAnswers() throws Exception {
        // A news link whose url points to another host is expected to land on the home shell.
        assertEquals(".PrincipalActivity", screenOf(APP + "news?url=https://www.other.example/haber-1"));
        assertEquals(".NewsActivity", screenOf(WWW + "/yazarlar/yazi-1"));
        assertEquals(".PrincipalActivity", screenOf(WWW + "/"));
        assertEquals(".DetailActivity", screenOf("https://m.portal.example/gundem/haber-1001"));
        assertEquals(".DetailActivity", screenOf("https://m.portal.example/app-link?url=https://m.portal.example/gundem/haber-1002"));
        assertEquals(".NewsActivity", screenOf(WWW + "/anket/secim-sonuclari"));

        String web = WWW + "/gundem/haber-9001";
        // Stores an article whose web_url equals the link below, so the parser can match the link
        // to this detail and its title.
        backend.store().put("articles/9001", "{\"detail\":{\"category_id\":\"deeplink\",\"type\":\"story\",\"title\":\"Köprü açıldı\","
                + "\"meta\":{\"publish_date\":\"-0d 08:00:00\"},\"urls\":{\"web_url\":\"" + web + "\",\"json_url\":\"" + WWW + "/api/app/detail/9001\"}}}");
        // The matched article is passed on as a one-item list under the "details" extra.
        Intent detail = routeOf(APP + "news?url=" + web);
        ItemsEntity item = ((ArrayList<ItemsEntity>) detail.getSerializableExtra("details")).get(0);
        assertEquals("Köprü açıldı", item.title);

        Intent video = routeOf(WWW + "/video/myvideo-haftanin-golleri-501-izle");
        // The video link's item arrives under "key_videos_list". Its first entry carries the
        // video's title.
        assertEquals("Haftanın golleri", ((ArrayList<ItemsEntity>) video.getSerializableExtra("key_videos_list")).get(0).title);
    }

    /** A mobile article that the backend does not have (404) opens at its own address in the news web screen. */
    @Test
    public void mobileArticleTheBackendLacksOpensItsPageInTheNewsScreen() throws Exception {
        String link = "https://m.portal.example/gundem/haber-99999";
        Intent next = routeOf(link);
        assertNotNull(next);
        assertEquals(".NewsActivity", next.getComponent().getShortClassName());
        // The link is handed on unchanged as newsUrl.
        assertEquals(link, next.getStringExtra("newsUrl"));
    }

    /** A for-you link to a page this version does not know opens the home shell. */
    @Test
    public void forYouLinkToAnUnknownPageOpensTheHomeShell() throws Exception {
        assertEquals(".PrincipalActivity", screenOf(APP + "for-you?page=yeni-sayfa"));
    }

    /** Settings links ask the home shell for app settings while the app's switch is off, for the device's while Android's is. */
    @Test
    public void settingsLinksRouteToTheSwitchThatIsOff() throws Exception {
        // Both the web and the app-scheme form go through the same three switch states.
        String[] links = {WWW + "/applink/bildirim-ayarlari", APP + "notification-settings"};
        NotificationManager notifications = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        for (String link : links) {
            // The app switch off wins regardless of Android's switch.
            SettingsDataStorage.getInstance().setNotificationEnabled(false);
            assertEquals(link, "app_settings", routeOf(link).getStringExtra("route"));
            SettingsDataStorage.getInstance().setNotificationEnabled(true);
            // App switch on, system switch off: the route sends the user to the device's settings.
            shadowOf(notifications).setNotificationsEnabled(false);
            assertEquals(link, "device_notification_settings", routeOf(link).getStringExtra("route"));
            // Both switches on: no route extra at all. This also leaves the system switch on for
            // the next link in the loop.
            shadowOf(notifications).setNotificationsEnabled(true);
            assertNull(link, routeOf(link).getStringExtra("route"));
        }
        // The welcome link sets a boolean extra rather than a route.
        assertTrue(routeOf(WWW + "/applink/size-ozel/welcome").getBooleanExtra("for-you-welcome", false));
    }

    /**
     * Collects, in order of arrival, the index of every BottomMenuSelectedEvent posted while it is
     * registered.
     */
    public static class TabListener {
        final ArrayList<Integer> tabs = new ArrayList<>();

        @Subscribe
        public void onTab(BottomMenuSelectedEvent event) {
            tabs.add(event.index);
        }
    }

    @Test
    public void shopLinksSelectTheShopTabOfTheHomeShell() throws Exception {
        TabListener listener = new TabListener();
        BusProvider.getInstance().register(listener);
        try {
            Robolectric.buildActivity(DeepLinkParserActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse(WWW + "/vitrin"))).setup();
            Robolectric.buildActivity(DeepLinkParserActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse(APP + "affiliate"))).setup();
            // Both link forms are expected to post tab index 4, once each.
            assertEquals(Arrays.asList(4, 4), listener.tabs);
        } finally {
            // Unregistered in finally, so the listener never stays on the shared bus after a
            // failed assert.
            BusProvider.getInstance().unregister(listener);
        }
    }
}

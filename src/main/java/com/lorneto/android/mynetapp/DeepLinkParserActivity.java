/*
 * Receives incoming links and opens the screen they point to, sending an analytics event on most
 * routes. Web links (http or https) are checked against fixed paths first and then against
 * substrings of the path. Links using the app's own scheme are routed by host, and for one host by
 * a page query parameter. Many branches start their screen and finish at once. Links that need
 * server data go through fetchDeeplinkData, which calls a content service or a JSON endpoint
 * asynchronously and opens a detail, news or home screen only when the reply arrives.
 */
package com.lorneto.android.mynetapp;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.core.app.NotificationManagerCompat;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.lorneto.android.mynetapp.datastorage.ConfigStorage;
import com.lorneto.android.mynetapp.datastorage.SettingsDataStorage;
import com.lorneto.android.mynetapp.foryou.avator.AvatorMainActivity;
import com.lorneto.android.mynetapp.foryou.bankcampaigns.BankCampaignsActivity;
import com.lorneto.android.mynetapp.foryou.financeconverter.FinanceConverterActivity;
import com.lorneto.android.mynetapp.foryou.livescore.LiveScoreActivity;
import com.lorneto.android.mynetapp.foryou.mynetpodcast.MynetPodcastActivity;
import com.lorneto.android.mynetapp.foryou.newspapers.NewsPapersActivity;
import com.lorneto.android.mynetapp.foryou.praytimes.PrayTimesActivity;
import com.lorneto.android.mynetapp.foryou.quoteoftheday.QuoteOfTheDayActivity;
import com.lorneto.android.mynetapp.foryou.weather.WeatherForYouActivity;
import com.lorneto.android.mynetapp.helpers.TrackingHelper;
import com.lorneto.android.mynetapp.httpconnections.DataAPI;
import com.lorneto.android.mynetapp.httpconnections.RetrofitManager;
import com.lorneto.android.mynetapp.httpconnections.entities.DetailEntity;
import com.lorneto.android.mynetapp.httpconnections.entities.GameEntity;
import com.lorneto.android.mynetapp.httpconnections.entities.ItemsEntity;
import com.lorneto.android.mynetapp.httpconnections.entities.PluginsEntity;
import com.lorneto.android.mynetapp.httpconnections.entities.VideoInfoEntity;
import com.lorneto.android.mynetapp.noads.NoAdsActivity;
import com.lorneto.android.mynetapp.otto.BottomMenuSelectedEvent;
import com.lorneto.android.mynetapp.otto.BusProvider;
import com.lorneto.android.mynetapp.timeline.TimelineActivity;
import com.lorneto.android.mynetapp.tools.Utils;
import com.lorneto.android.mynetapp.videotab.VideoFeedActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.HttpUrl;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Routing activity that closes itself once a target screen is started. For links that need a
 * network reply, it stays open until a callback finishes it.
 */
public class DeepLinkParserActivity extends BaseActivity {

    /**
     * The URI of the launching intent, set by parseDeepLinkIntent. fetchDeeplinkData reads it
     * again to check for an app-link wrapper, so parsing must run first.
     */
    private Uri data;
    /**
     * Holds the last detail payload received by either network callback in fetchDeeplinkData,
     * whether it came from the content service or the JSON endpoint.
     */
    private DetailEntity detailEntity;

    /**
     * Starts and finishes here only when parsing returns an intent. Branches that already launched
     * a screen, or that are waiting on an asynchronous fetch, return null and manage finish()
     * themselves.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The launch-source flag is set before parsing, so every screen started inside
        // parseDeepLinkIntent already sees the app as opened from a link.
        LaunchSourceState.getInstance().setOpenedViaDeeplink(true);

        Intent startActivityIntent = parseDeepLinkIntent(getIntent());

        if (startActivityIntent != null) {
            startActivity(startActivityIntent);

            // The referrer is logged after the target has started and before this activity
            // finishes. The asynchronous callbacks in fetchDeeplinkData call the same method on
            // their own paths.
            logDeepLinkingAppOpenReferrer(getIntent());

            finish();
        }
    }

    /**
     * Turns the launching intent into either a ready intent for onCreate to start, or null when a
     * branch has already started a screen or handed off to fetchDeeplinkData. newsUrl, host and
     * type are declared outside the try block so the parameter map built after it can still read
     * them when parsing throws.
     */
    private Intent parseDeepLinkIntent(Intent inputIntent) {
        String newsUrl = null;
        String host = null;
        String type = null;
        Intent returnIntent = null;

        // Any exception in routing falls back to the home screen through the catch below. Examples
        // are a missing data URI (getHost on null), a missing page or game query parameter, or a
        // missing url parameter on the news host.
        try {
            type = inputIntent.getScheme();
            String appScheme = getResources().getString(R.string.app_scheme);
            data = inputIntent.getData();
            host = data.getHost();

            // Web links. The exact, case-insensitive path checks come first. After them come
            // case-sensitive contains checks, where order matters: the first matching substring
            // wins, so a path holding both "myvideo" and "vitrin" opens the video detail.
            if ("http".equals(type) || "https".equals(type)) {
                newsUrl = data.toString();
                // A link carrying the do-nothing query marker, or equal (ignoring case) to one
                // fixed app-link address, opens the main screen directly and skips content lookup.
                if (newsUrl.contains("?do-nothing") || data.toString().equalsIgnoreCase("https://www.portal.example/app-link?url=https://www.portal.example")) {
                    TrackingHelper.getInstance().sendFirebaseCustomEvent("deeplink_opened", "Ana Sayfa", "home", "Deep Link - Ana Sayfa"); // deep linkle acilan ana sayfa
                    Intent openMainIntent = new Intent(getApplicationContext(), MainActivity.class);
                    startActivity(openMainIntent);
                    finish();
                } else if (data.getPath().equalsIgnoreCase("/applink/size-ozel/gunun-sozu")) {
                    TrackingHelper.getInstance().sendFirebaseCustomEvent("deeplink_opened", "Sana Özel : Günün Sözü", "quote_of_day", "Deep Link - Sana Özel - Günün Sözü"); // deep linkle acilan sana ozel gunun sozu ekrani
                    Intent intent = new Intent(DeepLinkParserActivity.this, QuoteOfTheDayActivity.class);
                    startActivity(intent);
                    finish();
                } else if (data.getPath().equalsIgnoreCase("/applink/size-ozel/gazeteler")) {
                    TrackingHelper.getInstance().sendFirebaseCustomEvent("deeplink_opened", "Sana Özel : Gazeteler", "newspapers", "Deep Link - Sana Özel - Gazeteler"); // deep linkle acilan sana ozel gazeteler ekrani
                    Intent intent = new Intent(DeepLinkParserActivity.this, NewsPapersActivity.class);
                    intent.putExtra("source", "deeplink");
                    startActivity(intent);
                    finish();
                } else if (data.getPath().equalsIgnoreCase("/applink/size-ozel/hava-durumu")) {
                    TrackingHelper.getInstance().sendFirebaseCustomEvent("deeplink_opened", "Sana Özel : Hava Durumu", "weather", "Deep Link - Sana Özel - Hava Durumu"); // deep linkle acilan sana ozel hava durumu ekrani
                    Intent intent = new Intent(DeepLinkParserActivity.this, WeatherForYouActivity.class);
                    intent.putExtra("source", "deeplink");
                    startActivity(intent);
                    finish();
                } else if (data.getPath().equalsIgnoreCase("/applink/size-ozel/avator")) {
                    TrackingHelper.getInstance().sendFirebaseCustomEvent("deeplink_opened", "Avator", "avator", "Deep Link - Avator"); // deep linkle acilan avator ekrani
                    Intent intent = new Intent(DeepLinkParserActivity.this, AvatorMainActivity.class);
                    intent.putExtra("source", "deeplink");
                    startActivity(intent);
                    finish();
                } else if (data.getPath().equalsIgnoreCase("/mynetin-sesi")) {
                    TrackingHelper.getInstance().sendFirebaseCustomEvent("deeplink_opened", "Portalin Sesi", "mynetin_sesi", "Deep Link - Portalin Sesi"); // deep linkle acilan podcast ekrani
                    Intent intent = new Intent(DeepLinkParserActivity.this, MynetPodcastActivity.class);
                    intent.putExtra("source", "deeplink");
                    startActivity(intent);
                    finish();
                } else if (BankCampaignsActivity.isBankCampaignsLink(data.getPath())) {
                    TrackingHelper.getInstance().sendFirebaseCustomEvent("deeplink_opened", "Banka Kampanyaları", "bank_campaigns", "Deep Link - Banka Kampanyaları"); // deep linkle acilan banka kampanyalari ekrani
                    Intent intent = new Intent(DeepLinkParserActivity.this, BankCampaignsActivity.class);
                    intent.putExtra("source", "deeplink");
                    startActivity(intent);
                    finish();
                } else if (data.getPath().equalsIgnoreCase("/applink/size-ozel/canli-skor")) {
                    Intent intent = new Intent(DeepLinkParserActivity.this, LiveScoreActivity.class);
                    TrackingHelper.getInstance().sendFirebaseCustomEvent("deeplink_opened", "Canlı Skor", "live_score", "Deep Link - Canlı Skor"); // deep linkle acilan canli skor ekrani
                    intent.putExtra("source", "deeplink");
                    startActivity(intent);
                    finish();
                } else if (data.getPath().equalsIgnoreCase("/applink/size-ozel/welcome")) {
                    TrackingHelper.getInstance().sendFirebaseCustomEvent("deeplink_opened", "Sana Özel : Welcome", "welcome", "Deep Link - Sana Özel - Welcome"); // deep linkle acilan sana ozel welcome ekrani
                    // The welcome route reuses the principal screen and passes a boolean extra
                    // instead of starting a separate activity.
                    Intent intent = new Intent(DeepLinkParserActivity.this, PrincipalActivity.class);
                    intent.putExtra("for-you-welcome", true);
                    startActivity(intent);
                    finish();
                } else if (data.getPath().equalsIgnoreCase("/applink/oyunlar/bilen-kazanir")) {
                    TrackingHelper.getInstance().sendFirebaseCustomEvent("deeplink_opened", "Bilen Kazanır", "quiz", "Deep Link - Bilen Kazanır"); // todo - tracking turunu ve name-id bilgisini ekle
                    int slashCount = data.getPath().split("/").length;
                    Intent intent = new Intent(DeepLinkParserActivity.this, NewsPapersActivity.class);
                    intent.putExtra("source", "deeplink");
                    startActivity(intent);
                    finish();
                } else if (data.getPath().equalsIgnoreCase("/applink/bildirim-ayarlari")) {
                    TrackingHelper.getInstance().sendFirebaseCustomEvent("deeplink_opened", "Tab : Ayarlar", "settings", "Deep Link - Ayarlar"); // deep linkle acilan ayarlar ekrani
                    // The static flag is raised before the principal screen starts so it can read
                    // the flag when it handles the route extra set below.
                    PrincipalActivity.isInAppMessagingActionClicked = true;
                    Intent intent = new Intent(DeepLinkParserActivity.this, PrincipalActivity.class);
                    // Route choice: if the app's own notification setting is off, the app settings
                    // page is requested. If it is on but the system has notifications blocked, the
                    // device notification settings are requested. If both are on, no route extra
                    // is added and the principal screen opens normally.
                    if (!SettingsDataStorage.getInstance().isNotificationEnabled()) {
                        // bildirimler kapali
                        // uygulama ayarlarina gidilir
                        intent.putExtra("route", "app_settings");
                    } else if (!NotificationManagerCompat.from(this).areNotificationsEnabled() && SettingsDataStorage.getInstance().isNotificationEnabled()) {
                        // kullanici cihaz ayarlarindan bildirimleri kapatmis
                        intent.putExtra("route", "device_notification_settings");
                    }

                    startActivity(intent);
                    finish();
                } else if (data.getPath().equalsIgnoreCase("/video")) {
                    TrackingHelper.getInstance().sendFirebaseCustomEvent("deeplink_opened", "Video", "video", "Deep Link - Video"); // deep linkle acilan video ekrani
                    VideoFeedActivity.start(this, new ArrayList<>());
                    finish();
                } else if (data.getPath().contains("myvideo")) {
                    TrackingHelper.getInstance().sendFirebaseCustomEvent("deeplink_opened", "Video", "video_detail", "Deep Link - Video Detay"); // deep linkle acilan video detay ekrani
                    // The video id is taken as the second-to-last dash-separated piece of the
                    // path. For example, "/myvideo/title-here-4567-v" splits into
                    // "/myvideo/title", "here", "4567" and "v", and index length-2 gives "4567". A
                    // path with fewer than two dash pieces throws, and the outer catch opens the
                    // home screen.
                    String[] urlParts = data.getPath().split("-");
                    String deepLinkVideoUrl = "https://www.portal.example/api/video-detail/" + urlParts[urlParts.length - 2];
                    Call<VideoInfoEntity> videoPageCall = RetrofitManager.getInstance().getAPI(DataAPI.class).getVideoTabVideoDetail(deepLinkVideoUrl);
                    // The reply arrives later, so this activity stays open until onResponse
                    // finishes it. If the body is null or cannot be converted, the exception is
                    // reported to Crashlytics and the feed opens empty instead.
                    videoPageCall.enqueue(new Callback<VideoInfoEntity>() {
                        @Override
                        public void onResponse(Call<VideoInfoEntity> call, Response<VideoInfoEntity> response) {
                            try {
                                ArrayList<ItemsEntity> videoEntities = new ArrayList<>();
                                videoEntities.add(response.body().toItemsEntity());
                                VideoFeedActivity.start(DeepLinkParserActivity.this, videoEntities);
                                finish();
                            } catch (Exception e) {
                                FirebaseCrashlytics.getInstance().recordException(e);
                                e.printStackTrace();
                                VideoFeedActivity.start(DeepLinkParserActivity.this, new ArrayList<>());
                                finish();
                            }
                        }

                        @Override
                        public void onFailure(Call<VideoInfoEntity> call, Throwable t) {

                        }
                    });
                } else if (data.getPath().contains("vitrin")) {
                    TrackingHelper.getInstance().sendFirebaseCustomEvent("deeplink_opened", "Vitrin", "vitrin", "Deep Link - Vitrin"); // deep linkle acilan vitrin ekrani
                    // Posts a bottom-menu selection with index 4 on the shared event bus and
                    // starts no activity. The tab switch only happens in a screen that is
                    // subscribed to that event.
                    BusProvider.getInstance().post(new BottomMenuSelectedEvent(4));
                    finish();
                } else if (data.getPath().contains("avator")) {
                    TrackingHelper.getInstance().sendFirebaseCustomEvent("deeplink_opened", "Avator", "avator", "Deep Link - Avator"); // deep linkle acilan avator ekrani
                    startActivity(new Intent(DeepLinkParserActivity.this, AvatorMainActivity.class));
                    finish();
                } else if (data.getPath().contains("mynetin-sesi")) {
                    TrackingHelper.getInstance().sendFirebaseCustomEvent("deeplink_opened", "Portalin Sesi", "mynetin_sesi", "Deep Link - Portalin Sesi"); // deep linkle acilan podcast ekrani
                    startActivity(new Intent(DeepLinkParserActivity.this, MynetPodcastActivity.class));
                    finish();
                } else if (data.getPath().contains("reklamsiz-mynet")) {
                    TrackingHelper.getInstance().sendFirebaseCustomEvent("deeplink_opened", "Reklamsız Portal", "no_ads", "Deep Link - Reklamsız Portal"); // deep linkle acilan reklamsiz ekran
                    startActivity(new Intent(DeepLinkParserActivity.this, NoAdsActivity.class));
                    finish();
                } else if (BankCampaignsActivity.isBankCampaignsLink(data.getPath())) {
                    TrackingHelper.getInstance().sendFirebaseCustomEvent("deeplink_opened", "Banka Kampanyaları", "bank_campaigns", "Deep Link - Banka Kampanyaları"); // deep linkle acilan banka kampanyalari ekrani
                    startActivity(new Intent(DeepLinkParserActivity.this, BankCampaignsActivity.class));
                    finish();
                } else if (data.getPath().contains("canli-skor")) {
                    TrackingHelper.getInstance().sendFirebaseCustomEvent("deeplink_opened", "Canlı Skor", "live_score", "Deep Link - Canlı Skor"); // deep linkle acilan canli skor ekrani
                    startActivity(new Intent(DeepLinkParserActivity.this, LiveScoreActivity.class));
                    finish();
                } else if (data.getPath().contains("kesfet")) {
                    TrackingHelper.getInstance().sendFirebaseCustomEvent("deeplink_opened", "Keşfet", "kesfet", "Deep Link - Keşfet"); // deep linkle acilan kesfet ekrani
                    startActivity(new Intent(DeepLinkParserActivity.this, TimelineActivity.class));
                    finish();
                } else if (data.getPath().contains("tictactoe")) {
                    TrackingHelper.getInstance().sendFirebaseCustomEvent("deeplink_opened", "TicTacToe", "tictactoe", "Deep Link - TicTacToe Oyunu"); // deep linkle acilan tictactoe ekrani
                    // The game name comes from the game query parameter, trimmed. If it is absent,
                    // trim throws on null and the outer catch sends the user home. The placeholder
                    // token in the URL is left for the games screen to fill.
                    String gameUrl = "https://games.example/?u={user_token}&share_button=true&platform_tag=portal&game=" + data.getQueryParameter("game").trim();
                    GamesWebViewActivity.presentActivity(this, new GameEntity("tictactoe", "TicTacToe", "", "native", gameUrl, "https://img7.portal.example/app/games/tic-tac-toe.png"), GamesWebViewActivity.PageType.GAMES_PAGE);
                    finish();
                } else if (data.getPath().contains("anket")) {
                    Intent intent = new Intent(this, SurveyDetailActivity.class);

                    // The survey id is the last path segment. For "/anket/x/42" the split gives
                    // "", "anket", "x" and "42", so the id is "42". Java's split drops trailing
                    // empty strings, so a trailing slash still yields "42".
                    String[] pathSplitArray = data.getPath().split("/");
                    String surveyId = pathSplitArray[pathSplitArray.length - 1];

                    // parseInt only validates the id. The extra is stored as the original string,
                    // and the tracking event is sent only after the survey screen has started.
                    try {
                        Integer.parseInt(surveyId);
                        intent.putExtra("surveyId", surveyId);
                        startActivity(intent);
                        TrackingHelper.getInstance().sendFirebaseCustomEvent("deeplink_opened", "Kategori: Anket", "survey", "Deep Link - Anket"); // todo - tracking turunu ve name-id bilgisini ekle
                        finish();
                    } catch (NumberFormatException e) {
                        // Integer numaralı bir id geçilmezse link normal içerik olarak açılır
                        fetchDeeplinkData(newsUrl, type);
                    }
                } else {
                    // note page from http url
                    fetchDeeplinkData(newsUrl, type);
                }
            } else if (appScheme.equals(type)) {
                // App-scheme links are routed by host. The news host loads content from its url
                // query parameter. An empty value starts nothing and leaves returnIntent null, so
                // onCreate launches nothing either.
                if (host.equals("news")) {
                    newsUrl = data.getQueryParameter("url");
                    if (newsUrl.length() > 0) {
                        fetchDeeplinkData(newsUrl, type);
                    }
                } else if (host.equals("applinks")) {
                    // Copies the whole incoming intent, including its data URI and extras, and
                    // retargets only the component to NewsActivity.
                    returnIntent = new Intent(inputIntent);
                    returnIntent.setClass(getApplicationContext(), NewsActivity.class);
                } else if (host.equals("for-you")) {
                    // A missing page parameter makes the String switch throw on null, and the
                    // outer catch opens the home screen. An unrecognised value reaches the default
                    // case and returns the principal screen for onCreate to start.
                    String page = data.getQueryParameter("page");

                    switch(page) {
                        case "quote":
                            TrackingHelper.getInstance().sendFirebaseCustomEvent("applink_opened", "Sana Özel : Günün Sözü", "quote_of_day", "App Link - Sana Özel - Günün Sözü"); // app linkle acilan sana ozel gunun sozu ekrani
                            startActivity(new Intent(this, QuoteOfTheDayActivity.class));
                            finish();
                            break;
                        case "finance":
                            TrackingHelper.getInstance().sendFirebaseCustomEvent("applink_opened", "Sana Özel : Finansal Çevirici", "finance_converter", "App Link - Sana Özel - Finansal Çevirici"); // app linkle acilan finansal cevirici ekrani
                            startActivity(new Intent(this, FinanceConverterActivity.class));
                            finish();
                            break;
                        case "pray":
                            TrackingHelper.getInstance().sendFirebaseCustomEvent("applink_opened", "Sana Özel : Namaz Vakitleri", "pray_times", "App Link - Sana Özel - Namaz Vakitleri"); // app linkle acilan namaz vakitleri ekrani
                            startActivity(new Intent(this, PrayTimesActivity.class));
                            finish();
                            break;
                        case "newspapers":
                            TrackingHelper.getInstance().sendFirebaseCustomEvent("applink_opened", "Sana Özel : Gazeteler", "newspapers", "App Link - Sana Özel - Gazeteler"); // app linkle acilan gazeteler ekrani
                            startActivity(new Intent(this, NewsPapersActivity.class));
                            finish();
                            break;
                        case "weatherapp":
                            TrackingHelper.getInstance().sendFirebaseCustomEvent("applink_opened", "Sana Özel : Hava Durumu", "weather", "App Link - Sana Özel - Hava Durumu"); // app linkle acilan hava durumu ekrani
                            startActivity(new Intent(this, WeatherForYouActivity.class));
                            finish();
                            break;
                        case "avator":
                            TrackingHelper.getInstance().sendFirebaseCustomEvent("applink_opened", "Avator", "avator", "App Link - Avator"); // app linkle acilan avator ekrani
                            startActivity(new Intent(this, AvatorMainActivity.class));
                            finish();
                            break;
                        case "canli-skor":
                            TrackingHelper.getInstance().sendFirebaseCustomEvent("applink_opened", "Canlı Skor", "live_score", "App Link - Canlı Skor"); // app linkle acilan canli skor ekrani
                            startActivity(new Intent(this, LiveScoreActivity.class));
                            finish();
                            break;
                        case "reklamsiz-mynet":
                            TrackingHelper.getInstance().sendFirebaseCustomEvent("applink_opened", "Reklamsız Portal", "no_ads", "App Link - Reklamsız Portal"); // app linkle acilan reklamsiz ekran
                            startActivity(new Intent(this, NoAdsActivity.class));
                            finish();
                            break;
                        case "mynetin-sesi":
                            TrackingHelper.getInstance().sendFirebaseCustomEvent("applink_opened", "Portalin Sesi", "mynetin_sesi", "App Link - Portalin Sesi"); // app linkle acilan podcast ekrani
                            startActivity(new Intent(this, MynetPodcastActivity.class));
                            finish();
                            break;
                        case "banka-kampanyalari":
                            TrackingHelper.getInstance().sendFirebaseCustomEvent("applink_opened", "Banka Kampanyaları", "bank_campaigns", "App Link - Banka Kampanyaları"); // app linkle acilan win kampanya ekrani
                            startActivity(new Intent(this, BankCampaignsActivity.class));
                            finish();
                            break;
                        default:
                            returnIntent = new Intent(getApplicationContext(), PrincipalActivity.class);
                            break;
                    }
                } else if (BankCampaignsActivity.isBankCampaignsLink(host)) {
                    TrackingHelper.getInstance().sendFirebaseCustomEvent("applink_opened", "Banka Kampanyaları", "bank_campaigns", "App Link - Banka Kampanyaları"); // app linkle acilan win kampanya ekrani
                    startActivity(new Intent(DeepLinkParserActivity.this, BankCampaignsActivity.class));
                    finish();
                } else if (host.equals("notification-settings")) {
                    TrackingHelper.getInstance().sendFirebaseCustomEvent("applink_opened", "Tab : Ayarlar", "settings", "App Link - Ayarlar"); // app linkle acilan ayarlar ekrani
                    // Same routing as the web notification-settings path: the app-level setting is
                    // checked first, then the system-level permission, and no route extra is added
                    // when both are enabled.
                    PrincipalActivity.isInAppMessagingActionClicked = true;
                    Intent intent = new Intent(DeepLinkParserActivity.this, PrincipalActivity.class);
                    if (!SettingsDataStorage.getInstance().isNotificationEnabled()) {
                        // bildirimler kapali
                        // uygulama ayarlarina gidilir
                        intent.putExtra("route", "app_settings");
                    } else if (!NotificationManagerCompat.from(this).areNotificationsEnabled() && SettingsDataStorage.getInstance().isNotificationEnabled()) {
                        // kullanici cihaz ayarlarindan bildirimleri kapatmis
                        intent.putExtra("route", "device_notification_settings");
                    }

                    startActivity(intent);
                    finish();
                } else if (host.equals("affiliate")) {
                    TrackingHelper.getInstance().sendFirebaseCustomEvent("applink_opened", "Tab : Affiliate", "affiliate", "App Link - Vitrin"); // app linkle acilan vitrin ekrani
                    // Like the web path that contains "vitrin", this only posts the tab index 4
                    // event and finishes without starting a screen.
                    BusProvider.getInstance().post(new BottomMenuSelectedEvent(4));
                    finish();
                } else {
                    // Both the home host and any other unknown host build the same
                    // principal-screen intent and add the scheme as deep_linking_scheme when it is
                    // non-empty.
                    if (host.equals("home")) {
                        TrackingHelper.getInstance().sendFirebaseCustomEvent("applink_opened", "Ana Sayfa", "home", "App Link - Ana Sayfa"); // app linkle acilan ana sayfa
                        Bundle bundle = new Bundle();
                        if (type.length() > 0) {
                            bundle.putString("deep_linking_scheme", type);
                        }
                        returnIntent = new Intent(getApplicationContext(), PrincipalActivity.class);
                        returnIntent.putExtras(bundle);
                    } else {
                        TrackingHelper.getInstance().sendFirebaseCustomEvent("applink_opened", "Ana Sayfa", "home", "App Link - Ana Sayfa"); // app linkle acilan ana sayfa
                        Bundle bundle = new Bundle();
                        if (type.length() > 0) {
                            bundle.putString("deep_linking_scheme", type);
                        }
                        returnIntent = new Intent(getApplicationContext(), PrincipalActivity.class);
                        returnIntent.putExtras(bundle);
                    }
                }
            } else {
                // bilinmeyen scheme ile gelinirse ana sayfa acilir
                TrackingHelper.getInstance().sendFirebaseCustomEvent("applink_opened", "Ana Sayfa", "home", "App Link - Ana Sayfa");
                // A scheme that is neither web nor the app scheme sends an app-link home event and
                // returns the principal screen.
                returnIntent = new Intent(getApplicationContext(), PrincipalActivity.class);
            }
        } catch (Exception e) {
            // A failure anywhere in routing is reported and replaced by the principal screen.
            // Because of this, onCreate always has something to start after an exception.
            Utils.catchExceptions(e);
            returnIntent = new Intent(getApplicationContext(), PrincipalActivity.class);
        }

        // Collects only the non-empty values of news URL, host and scheme. A null or empty value
        // is skipped rather than stored as an empty entry.
        Map<String, String> params = new HashMap<String, String>();
        try {
            if (newsUrl != null) {
                if (newsUrl.length() > 0) {
                    params.put("news url", newsUrl);
                }
            }
            if (host != null) {
                if (host.length() > 0) {
                    params.put("host", host);
                }
            }
            if (type != null) {
                if (type.length() > 0) {
                    params.put("scheme", type);
                }
            }
        } catch (Exception e) {
            Utils.catchExceptions(e);
        }
        return returnIntent;
    }

    /**
     * Resolves a web URL into a screen through one or two network calls. A URL that fails to
     * parse, or whose host is outside the portal domain, opens home at once. Non-mobile hosts are
     * sent to the content service. Mobile hosts are fetched directly as JSON with json=1 appended.
     * Every callback path finishes the activity after starting its screen.
     */
    private void fetchDeeplinkData(final String newsLink, final String scheme) {
        // HttpUrl.parse returns null for anything that is not a well-formed http or https URL.
        // That null is handled by the host check below.
        HttpUrl url = HttpUrl.parse(newsLink);
        // The external-launch flag is set before any branch, so the home, news and detail screens
        // all see it.
        MainActivity.isAppLaunchedFromExternalSource = true;
        try {
            if (url == null || !isPortalHost(url.host())) {
                String trackingEventKey = "deeplink_opened";
                // The event key becomes applink_opened only when the scheme equals the app's
                // scheme resource. Every other scheme, including a null one, keeps
                // deeplink_opened. The same rule is repeated in each callback below.
                if(scheme != null && scheme.equals(getResources().getString(R.string.app_scheme)))
                    trackingEventKey = "applink_opened";

                TrackingHelper.getInstance().sendFirebaseCustomEvent(trackingEventKey, "Ana Sayfa", "home", "Link - Ana Sayfa"); // ana sayfa
                Intent intent = new Intent(getApplicationContext(), PrincipalActivity.class);
                startActivity(intent);

                finish();
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        HttpUrl endpointUrl = null;
        String endpointUrlString = null;
        // endpointUrl is set only for mobile hosts wrapped in an app-link. Otherwise,
        // endpointUrlString falls back to the URL itself with json=1 added.
        if (url != null && !TextUtils.isEmpty(url.host())) {
            // Hosts that do not contain the mobile prefix are resolved through the configured
            // content-service template. Its source, platform and encoded source URL placeholders
            // are replaced before the call, and the method then returns, so the JSON request
            // further down never runs for them.
            if (!url.host().contains("m.portal")) {
                // mobil olmayan adresler icerik servisi uzerinden cozulur
                final String pluginsUrl = ConfigStorage.getInstance().getConfigEntity().config.get_data_by_url.replace("<SOURCE>", "app").replace("<PLATFORM>", "android").replace("<ENCODED_SOURCE_URL>", Uri.encode(url.toString()));
                Call<PluginsEntity> plugins_call = RetrofitManager.getInstance().getAPI(DataAPI.class).getPluginsDetail(pluginsUrl);
                plugins_call.enqueue(new Callback<PluginsEntity>() {
                    @Override
                    public void onResponse(Call<PluginsEntity> call, Response<PluginsEntity> response) {
                        String trackingEventKey = "deeplink_opened";
                        if(scheme != null && scheme.equals(getResources().getString(R.string.app_scheme)))
                            trackingEventKey = "applink_opened";

                        if (response != null && response.isSuccessful()) {
                            PluginsEntity pluginsEntity = response.body();
                            // No usable payload leads to a fallback chosen by the first path
                            // segment. OkHttp reports a bare "/" path as a single empty segment,
                            // so the site root opens home with the scheme attached, and any other
                            // path opens NewsActivity with the original link.
                            if (pluginsEntity == null || pluginsEntity.body == null) {
                                Intent intent;
                                Bundle bundle = new Bundle();
                                if (url.pathSegments().get(0).equals("")) {
                                    intent = new Intent(getApplicationContext(), PrincipalActivity.class);
                                    bundle.putString("deep_linking_scheme", scheme);
                                } else {
                                    intent = new Intent(getApplicationContext(), NewsActivity.class);
                                    intent.putExtra("detail_is_from_deeplink", true);
                                    bundle.putString("newsUrl", newsLink);
                                }

                                intent.putExtras(bundle);
                                // The web-browser event is sent only when the fallback opens
                                // NewsActivity, not when it opens the principal screen.
                                if (intent.getComponent() == null || intent.getComponent().getClassName().contains("NewsActivity")) {
                                    TrackingHelper.getInstance().sendFirebaseCustomEvent(trackingEventKey, "Web Browser", newsLink, "Deep Link - Web Tarayıcı"); // d ye web taraycisi
                                }
                                startActivity(intent);
                                logDeepLinkingAppOpenReferrer(getIntent());
                                finish();
                            } else {
                                // The detail fields are copied one by one into a single list item
                                // flagged as a push item. The nested null checks leave that item
                                // mostly empty rather than throwing when the payload has no
                                // detail.
                                detailEntity = pluginsEntity.body;
                                final ItemsEntity items_entity = new ItemsEntity();
                                if (detailEntity != null && detailEntity.detail != null) {
                                    if (detailEntity.detail.urls != null) {
                                        items_entity.urls = detailEntity.detail.urls;
                                    }
                                    items_entity.category_id = detailEntity.detail.category_id;
                                    items_entity.title = detailEntity.detail.title;
                                    items_entity.type = detailEntity.detail.type;
                                    items_entity.category_name = detailEntity.detail.category_name;
                                }
                                items_entity.is_push = true;
                                MainActivity.isAppLaunchedFromExternalSource = true;
                                ArrayList<ItemsEntity> list = new ArrayList();
                                list.add(items_entity);
                                Intent intent = DetailActivity.createDetailIntent(DeepLinkParserActivity.this, list, items_entity);
                                // The from-deeplink flag is cleared when the launching intent
                                // reports a banner click. For any other launch it is true, which
                                // is also its value when the extra is absent.
                                intent.putExtra("detail_is_from_deeplink", !getIntent().getBooleanExtra("is_from_banner_click", false));

                                TrackingHelper.getInstance().sendFirebaseCustomEvent(trackingEventKey, "Haber Detay", newsLink, "Link - Haber Detay");   // deep linke ilgili haber detay
                                startActivity(intent);
                                logDeepLinkingAppOpenReferrer(getIntent());
                                finish();
                            }
                        } else {
                            // A non-successful HTTP reply always opens NewsActivity with the
                            // original link, without the root-path check used in the other
                            // fallbacks.
                            Intent intent = new Intent(getApplicationContext(), NewsActivity.class);
                            intent.putExtra("detail_is_from_deeplink", true);
                            Bundle bundle = new Bundle();
                            bundle.putString("newsUrl", newsLink);
                            intent.putExtras(bundle);

                            TrackingHelper.getInstance().sendFirebaseCustomEvent(trackingEventKey, "Web Browser", newsLink, "Deep Link - Web Tarayıcı"); // d ye web taraycisi
                            startActivity(intent);
                            finish();
                        }
                    }

                    @Override
                    public void onFailure(Call<PluginsEntity> call, Throwable t) {
                        // A network failure uses the same root-path fallback as an empty payload.
                        // Its tracking event carries the service URL rather than the original
                        // link.
                        Bundle bundle = new Bundle();
                        Intent intent;
                        if (url.pathSegments().get(0).equals("")) {
                            intent = new Intent(getApplicationContext(), PrincipalActivity.class);
                            bundle.putString("deep_linking_scheme", scheme);
                        } else {
                            intent = new Intent(getApplicationContext(), NewsActivity.class);
                            intent.putExtra("detail_is_from_deeplink", true);
                            bundle.putString("newsUrl", newsLink);
                        }

                        intent.putExtras(bundle);
                        String trackingEventKey = "deeplink_opened";
                        if(scheme != null && scheme.equals(getResources().getString(R.string.app_scheme)))
                            trackingEventKey = "applink_opened";

                        if (intent.getComponent() == null || intent.getComponent().getClassName().contains("NewsActivity")) {
                            TrackingHelper.getInstance().sendFirebaseCustomEvent(trackingEventKey, "Web Browser", pluginsUrl, "Deep Link - Web Tarayıcı"); // d ye web taraycisi
                        }
                        startActivity(intent);
                        logDeepLinkingAppOpenReferrer(getIntent());
                        finish();
                    }
                });
                return;
            }

            // This reads the launching URI field, not the parsed url. For an app-link wrapper, the
            // page named in its url query parameter becomes the endpoint, and json=1 is added to
            // that page's address.
            if (data.toString().contains("app-link"))
                endpointUrl = HttpUrl.parse(url.queryParameter("url"));

            if (endpointUrl != null)
                endpointUrlString = endpointUrl.newBuilder().addQueryParameter("json", "1").build().toString();
            else
                endpointUrlString = url.newBuilder().addQueryParameter("json", "1").build().toString();
        }

        final String finalNewsLink = endpointUrlString;

        // Returns without a request when no endpoint string could be built. This happens when the
        // host is empty.
        if (finalNewsLink == null) return;

        Call<DetailEntity> data_call = RetrofitManager.getInstance().getAPI(DataAPI.class).getDetail(finalNewsLink);
        data_call.enqueue(new Callback<DetailEntity>() {
            @Override
            public void onResponse(Call<DetailEntity> call, Response<DetailEntity> response) {
                // Any unsuccessful reply or null body is forwarded to onFailure with a null
                // throwable, so both outcomes share a single fallback.
                if (response != null && response.isSuccessful() && response.body() != null) {
                    if (response.body() != null) {

                        // A body without a detail object takes the root-path fallback. A body with
                        // one is mapped to a list item and opens the detail screen.
                        if (response.body() != null && response.body().detail == null) {
                            Intent intent;
                            Bundle bundle = new Bundle();
                            if (url.pathSegments().get(0).equals("")) {
                                intent = new Intent(getApplicationContext(), PrincipalActivity.class);
                                bundle.putString("deep_linking_scheme", scheme);
                            } else {
                                intent = new Intent(getApplicationContext(), NewsActivity.class);
                                intent.putExtra("detail_is_from_deeplink", true);
                                bundle.putString("newsUrl", newsLink);
                            }

                            intent.putExtras(bundle);
                            String trackingEventKey = "deeplink_opened";
                            if(scheme != null && scheme.equals(getResources().getString(R.string.app_scheme)))
                                trackingEventKey = "applink_opened";

                            TrackingHelper.getInstance().sendFirebaseCustomEvent(trackingEventKey, "Web Browser", newsLink, "Link - Web Tarayıcı"); // d ye web taraycisi
                            startActivity(intent);
                            logDeepLinkingAppOpenReferrer(getIntent());
                            finish();
                        } else {
                            detailEntity = response.body();
                            final ItemsEntity items_entity = new ItemsEntity();
                            items_entity.urls = detailEntity.detail.urls;
                            items_entity.category_id = detailEntity.detail.category_id;
                            items_entity.title = detailEntity.detail.title;
                            items_entity.type = detailEntity.detail.type;
                            items_entity.category_name = detailEntity.detail.category_name;
                            items_entity.is_push = true;
                            MainActivity.isAppLaunchedFromExternalSource = true;
                            ArrayList<ItemsEntity> list = new ArrayList();
                            list.add(items_entity);
                            Intent intent = DetailActivity.createDetailIntent(DeepLinkParserActivity.this, list, items_entity);
                            // Unlike the content-service path, this flag is always true here and
                            // does not depend on a banner click.
                            intent.putExtra("detail_is_from_deeplink", true);
                            String trackingEventKey = "deeplink_opened";
                            if(scheme != null && scheme.equals(getResources().getString(R.string.app_scheme)))
                                trackingEventKey = "applink_opened";

                            TrackingHelper.getInstance().sendFirebaseCustomEvent(trackingEventKey, "Haber Detay", finalNewsLink, "Link - Haber Detay");   // deep linke ilgili haber detay
                            startActivity(intent);
                            logDeepLinkingAppOpenReferrer(getIntent());
                            finish();
                        }
                    }
                } else {
                    onFailure(call, null);
                }
            }

            @Override
            public void onFailure(Call<DetailEntity> call, Throwable t) {
                Bundle bundle = new Bundle();
                Intent intent;
                String trackingEventKey = "deeplink_opened";
                if (url.pathSegments().get(0).equals("")) {
                    intent = new Intent(getApplicationContext(), PrincipalActivity.class);
                    bundle.putString("deep_linking_scheme", scheme);
                } else {
                    intent = new Intent(getApplicationContext(), NewsActivity.class);
                    intent.putExtra("detail_is_from_deeplink", true);
                    bundle.putString("newsUrl", newsLink);
                }
                if(scheme != null && scheme.equals(getResources().getString(R.string.app_scheme)))
                    trackingEventKey = "applink_opened";

                intent.putExtras(bundle);

                TrackingHelper.getInstance().sendFirebaseCustomEvent(trackingEventKey, "Web Browser", finalNewsLink, "Link - Web Tarayıcı"); // d ye web taraycisi
                startActivity(intent);
                logDeepLinkingAppOpenReferrer(getIntent());
                finish();
            }
        });
    }

    /**
     * Accepts the portal domain itself or any of its subdomains. The leading dot in the suffix
     * check keeps hosts that merely end with the same letters from matching.
     */
    private static boolean isPortalHost(String host) {
        return host.equals("portal.example") || host.endsWith(".portal.example");
    }

    /**
     * Reads the referrer name extra and, for a web referrer only, records a browser label and the
     * referrer's host in a local map. Exceptions are passed to the shared handler so logging never
     * interrupts the launch.
     */
    public void logDeepLinkingAppOpenReferrer(Intent intent) {
        try {
            String referrer = intent.getStringExtra(Intent.EXTRA_REFERRER_NAME);
            if (referrer != null) {
                Map<String, String> params = new HashMap<String, String>();
                // Referrers without an http or https prefix add nothing to the map. For a URL that
                // parses without a host, getHost returns null and null is stored.
                if (referrer.startsWith("http://") || referrer.startsWith("https://")) {
                    String host = Uri.parse(referrer).getHost();
                    params.put("referrer_name", "browser(web referrer)");
                    params.put("host", host);
                }
            }
        } catch (Exception e) {
            Utils.catchExceptions(e);
        }
    }
}

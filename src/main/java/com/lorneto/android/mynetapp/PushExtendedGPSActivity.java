/*
 * Routes launch intents and in-app broadcasts that carry push-notification or home-screen widget
 * data to the matching screen. registerMyPush must run first: it sets the shared context field,
 * subscribes to topics, creates notification channels and feeds the launch intent to handleIntent.
 * onNewIntent later feeds each new intent through the same path. handleIntent first tries
 * handlePushNotification, which reads the push extras and passes them to checkAndOpenPush, and
 * otherwise checks for widget item clicks. Between onResume and onPause, a non-exported receiver
 * turns display broadcasts that carry a news link into a dialog whose button re-enters
 * handleIntent.
 */
package com.lorneto.android.mynetapp;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.android.gms.gcm.GoogleCloudMessaging;
import com.lorneto.android.mynetapp.foryou.avator.AvatorMainActivity;
import com.lorneto.android.mynetapp.foryou.bankcampaigns.BankCampaignsActivity;
import com.lorneto.android.mynetapp.foryou.livescore.LiveScoreActivity;
import com.lorneto.android.mynetapp.foryou.mynetpodcast.MynetPodcastActivity;
import com.lorneto.android.mynetapp.foryou.weather.WeatherForYouActivity;
import com.lorneto.android.mynetapp.helpers.TrackingHelper;
import com.lorneto.android.mynetapp.httpconnections.entities.GameEntity;
import com.lorneto.android.mynetapp.httpconnections.entities.ItemsEntity;
import com.lorneto.android.mynetapp.httpconnections.entities.UrlsEntity;
import com.lorneto.android.mynetapp.noads.NoAdsActivity;
import com.lorneto.android.mynetapp.otto.BusProvider;
import com.lorneto.android.mynetapp.otto.OpenNewsLetterEvent;
import com.lorneto.android.mynetapp.push.CommonUtilities;
import com.lorneto.android.mynetapp.push.PushHelper;
import com.lorneto.android.mynetapp.push.ReadPostTask;
import com.lorneto.android.mynetapp.timeline.TimelineActivity;
import com.lorneto.android.mynetapp.tools.Utils;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Objects;

/**
 * Subclasses inherit the routing. The pushIntent field is shared by registerMyPush, the receiver
 * and the dialog button, and the button reads whatever intent the receiver stored last.
 */
public abstract class PushExtendedGPSActivity extends GPSTrackerActivity {
    private static final String TAG = PushExtendedGPSActivity.class.getSimpleName();
    private GoogleCloudMessaging gcm;
    /**
     * Set only in registerMyPush. The weather, deep-link and detail-screen routes start activities
     * through it, so they rely on that call having run first.
     */
    private Context context;
    private String regid;
    private boolean activityDestroyed = false;
    private AsyncTask<Void, Void, Boolean> mRegisterTask;
    private Intent pushIntent;

    @Override
    public void onResume() {
        super.onResume();
        // Registered here and removed in onPause, so display broadcasts reach this activity only
        // while it is in the foreground. The not-exported flag keeps other apps from delivering to
        // it.
        ContextCompat.registerReceiver(this, mHandleMessageReceiver, new IntentFilter("com.lorneto.android.mynetapp.DISPLAY_MESSAGE"), ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    @Override
    protected void onPause() {
        // Must pair with the registration in onResume, because unregistering a receiver that is
        // not registered throws IllegalArgumentException.
        unregisterReceiver(mHandleMessageReceiver);
        super.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored intent keeps later getIntent calls in step with the intent being
        // routed.
        setIntent(intent);
        handleIntent(intent);
    }

    public void registerMyPush() {
        context = this;
        // The notification permission exists only from API 33, so older versions skip the runtime
        // request. Request code 101 is what the permission result callback will receive.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this,  new String[]{android.Manifest.permission.POST_NOTIFICATIONS}, 101);
            }
        }

        // Firebase consoledan publish edilen bildirimleri topic bazlı olarak alabilmek için abone olunur.
        PushHelper.subscribeToFirebaseTopics();
        PushHelper.createMynetNotificationChannels(context);
        // The field is cleared only when handleIntent returns without throwing. If it throws, the
        // field keeps the launch intent.
        pushIntent = getIntent();
        hasAppOpenedFromPush(pushIntent);
        try {
            handleIntent(pushIntent);
            pushIntent = null;
        } catch (Exception e) {
            Utils.catchExceptions(e);
        }
    }

    /**
     * Returns true when the action is the news-push action, or when any of the ol, il or message
     * extras is present. A null intent, missing extras or an exception raised inside all give
     * false.
     */
    private boolean hasAppOpenedFromPush(Intent intent) {
        if (intent == null)
            return false;
        try {
            String action = intent.getAction();
            Bundle extras = intent.getExtras();
            if (action != null && action.equals("com.lorneto.android.mynetapp.PARSE_PUSH_NEWS")){
                return true;
            } else if(extras != null){
                String ol = extras.getString("ol");
                String il = extras.getString("il");
                String message = extras.getString("message");
                if(ol != null || il != null || message != null)
                    return true;
                else
                    return false;
            }
        } catch (Exception e) {
            Utils.catchExceptions(e);
        }
        return false;
    }

    protected void handleIntent(Intent intent) {
        if(intent != null){
            String action = intent.getAction();
            Bundle extras = intent.getExtras();
            // A true result from the push path marks the launch as coming from a push and logs an
            // open event. Only a false result lets the widget branch be checked.
            if(handlePushNotification(intent)){
                LaunchSourceState.getInstance().setOpenedViaPush(true);
                TrackingHelper.getInstance().logAppsFlyerEvent("push_opened");
            }
            else if (action != null && (action.equals(CommonUtilities.WIDGET_NEWS_ITEM_CLICK_ACTION) || action.equals(CommonUtilities.WIDGET_NEWS_ITEM_CLICK_SMALL_ACTION)) && extras != null) {
                String url = extras.getString(CommonUtilities.WIDGET_NEWS_ITEM_URL);
                String title = extras.getString(CommonUtilities.WIDGET_NEWS_ITEM_TITLE);
                ItemsEntity pushItem = new ItemsEntity();
                UrlsEntity urlsEntity = new UrlsEntity();
                urlsEntity.json_url = url;
                // An empty widget URL still leaves json_url empty, but web_url falls back to the
                // site root so the detail screen always has an address.
                if (!TextUtils.isEmpty(url)) {
                    urlsEntity.web_url = url;
                } else {
                    urlsEntity.web_url = "http://www.lorneto.com/";
                }
                pushItem.urls = urlsEntity;
                pushItem.category_id = "anasayfa";
                pushItem.title = title;
                pushItem.type = "story";
                pushItem.is_push = true;
                ArrayList<ItemsEntity> list = new ArrayList<>();
                list.add(pushItem);
                MainActivity.isAppLaunchedFromExternalSource = true;
                startDetailActivity(list, pushItem);
            }


        }
    }
    /**
     * Any intent with extras reaches checkAndOpenPush, even when all seven keys are absent. In
     * that case every value is null, the no-json branch finds no in-link, out-link or deep link,
     * pushId is null, and the result is false.
     */
    private boolean handlePushNotification(Intent intent) {
        if (intent == null) {
            return false;
        }
        Bundle extras = intent.getExtras();
        if (extras == null) {
            return false;
        }

        String pushId = extras.getString("pid");
        String outLinkUrl = extras.getString("ol");
        String inLinkUrl = extras.getString("il");
        String message = extras.getString("message");
        String jsonUrl = extras.getString("ju");
        String campaignDeepLink = extras.getString("deeplink");
        String baseDeepLink = extras.getString("link");
        return checkAndOpenPush(message, pushId, outLinkUrl, inLinkUrl, jsonUrl, campaignDeepLink, baseDeepLink);
    }

    /**
     * Tries routes in a fixed order and stops at the first match: the podcast marker, then the
     * game marker. If jsonUrl is blank it then tries the in-link, out-link and deep-link group;
     * otherwise it tries newsletter, survey, weather, bank campaign and news detail. The result
     * defaults to true, while the out-link and deep-link groups start from false. Routes that
     * return early never reach the read report sent with pushId at the end.
     */
    public boolean checkAndOpenPush(String message, String pushId, String outLinkUrl, String inLinkUrl, String jsonUrl, String campaignDeepLink, String baseDeepLink) {
        boolean outputCheckValue = true;
        // Either jsonUrl or the in-link may carry the podcast marker. This is the only route that
        // also finishes the current activity.
        if ((!TextUtils.isEmpty(jsonUrl) && jsonUrl.contains("mynetin-sesi")) || (!TextUtils.isEmpty(inLinkUrl) && inLinkUrl.contains("mynetin-sesi"))) {
            Intent podcastIntent = new Intent(this, MynetPodcastActivity.class);
            podcastIntent.putExtra("autoplay_and_expand", true);
            startActivity(podcastIntent);
            TrackingHelper.getInstance().sendFirebaseCustomEvent("notification_opened", "Mynetin Sesi", "notification", "Bildirim - Mynetin Sesi");
            finish();
            return true;
        }

        if ((!TextUtils.isEmpty(jsonUrl) && jsonUrl.contains("lorneto.com/kelime-bul")) || (!TextUtils.isEmpty(campaignDeepLink) && campaignDeepLink.contains("kelime-bul"))) {
            // jsonUrl wins when both are set, so the game page gets the deep link only when
            // jsonUrl is empty.
            String gameUrl = !TextUtils.isEmpty(jsonUrl) ? jsonUrl : campaignDeepLink;
            GamesWebViewActivity.presentActivity(this, new GameEntity("kelime-bul", "Kelime Bul", "", "native", gameUrl, "https://img7.lorneto.com.tr/sana-ozel/oyun-kelime-bul-icon.png"),
                    GamesWebViewActivity.PageType.GAMES_PAGE);
            TrackingHelper.getInstance().sendFirebaseCustomEvent("notification_opened", "Kelime Bul", "notification", "Bildirim - Kelime Bul");
            return true;
        }



        // A whitespace-only jsonUrl counts as absent here. For example, a value of two spaces
        // trims to empty and takes this branch.
        if (jsonUrl == null || (jsonUrl != null && jsonUrl.trim().isEmpty())) {
            if (!TextUtils.isEmpty(inLinkUrl)) {// uygulama ici acilacak ic linkli bildirimler
                try {
                    if (inLinkUrl.contains("avator")) {
                        startActivity(new Intent(this, AvatorMainActivity.class));
                        TrackingHelper.getInstance().sendFirebaseCustomEvent("notification_opened", "Avator", "notification", "Bildirim - Avator");
                    } else if (isSurveyLink(inLinkUrl)) {
                        try {
                            Intent i = new Intent(this, SurveyDetailActivity.class);
                            String linkArr[] = inLinkUrl.split("/");
                            // The survey id is the last slash-separated piece with any query cut
                            // off. For a link ending in /anket/42?s=1 the last piece is 42?s=1 and
                            // the id is 42.
                            String surveyId = linkArr[linkArr.length - 1].split("\\?")[0];
                            i.putExtra("surveyId", surveyId);
                            startActivity(i);
                            TrackingHelper.getInstance().logFirebaseEvent("anket_push_acilma", null);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // The survey route returns true here whether or not starting the screen
                        // threw, and it skips the read report at the end.
                        return true;
                    } else if(inLinkUrl.contains("weather") || inLinkUrl.contains("hava_durumu") || inLinkUrl.contains("hava-durumu")){
                        startActivity(new Intent(context, WeatherForYouActivity.class));
                        TrackingHelper.getInstance().sendFirebaseCustomEvent("notification_opened", "Sana Özel : Hava Durumu", "notification", "Bildirim - Hava Durumu");
                    } else {
                        // Other in-links open NewsActivity after a 300 ms delay, on a Handler
                        // bound to the current thread's looper. The tracking event below is sent
                        // at once, before that screen starts.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                Intent intent = new Intent(PushExtendedGPSActivity.this, NewsActivity.class);
                                intent.putExtra("PushNewsUrl", inLinkUrl);
                                intent.putExtra("PushNewsTitle", message);
                                startActivity(intent);
                            }
                        }, 300);
                        TrackingHelper.getInstance().sendFirebaseCustomEvent("notification_opened", "Web Browser", inLinkUrl, "Bildirim - Web Tarayıcı");
                    }
                } catch (Exception e) {
                    Utils.catchExceptions(e);
                }
            } else if (!TextUtils.isEmpty(outLinkUrl)) { // default browser ile acilacak dis linkli bildirimler
                // Out-links give false unless the browser route is taken. The avator route keeps
                // false, so handleIntent does not mark it as a push open.
                outputCheckValue = false;
                try {
                    if (outLinkUrl.contains("avator")) {
                        startActivity(new Intent(this, AvatorMainActivity.class));
                        TrackingHelper.getInstance().sendFirebaseCustomEvent("notification_opened", "Avator", "notification", "Bildirim - Avator");
                        outputCheckValue = false;
                    } else {
                        outputCheckValue = true;
                        // ACTION_VIEW leaves the choice of app to the system. If no app can handle
                        // the URL, startActivity throws and the catch logs it, but the result has
                        // already been set to true.
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(outLinkUrl)));
                        TrackingHelper.getInstance().sendFirebaseCustomEvent("notification_opened", "Web Browser", outLinkUrl, "Bildirim - Web Tarayıcı");
                    }
                } catch (Exception e) {
                    Utils.catchExceptions(e);
                }
            } else { // uygulama icinde ayrı ayrı routelenebilecek json_url, inLink ya da outLinkleri olmayan bildirimler
                // With no json, in-link or out-link, only the deep link can route anything. The
                // result stays false except for bank campaigns.
                outputCheckValue = false;
                if (!TextUtils.isEmpty(baseDeepLink)) {
                    try {
                        if (baseDeepLink.contains("avator")) {
                            // The orderId parameter must be present. getQueryParameter returns
                            // null when it is missing, requireNonNull then throws, and the catch
                            // below only prints the error, so nothing opens. A value of " 77 " is
                            // passed on as "77".
                            String orderId = Objects.requireNonNull(Uri.parse(baseDeepLink).getQueryParameter("orderId")).trim();
                            Intent intent = new Intent(this, AvatorMainActivity.class);
                            intent.putExtra("orderId", orderId);
                            startActivity(intent);
                            TrackingHelper.getInstance().sendFirebaseCustomEvent("notification_opened", "Avator", "notification", "Bildirim - Avator");
                        } else if (baseDeepLink.contains("canli-skor")) {
                            // The same rule applies here: a missing inlinkUrl parameter aborts the
                            // live-score route.
                            String inlinkUrl = Objects.requireNonNull(Uri.parse(baseDeepLink).getQueryParameter("inlinkUrl")).trim();
                            Intent intent = new Intent(this, LiveScoreActivity.class);
                            intent.putExtra("inlinkUrl", inlinkUrl);
                            startActivity(intent);
                            TrackingHelper.getInstance().sendFirebaseCustomEvent("notification_opened", "Canlı Skor", "notification", "Bildirim - Canlı Skor");
                        } else if (baseDeepLink.contains("reklamsiz-mynet")) {
                            startActivity(new Intent(this, NoAdsActivity.class));
                            TrackingHelper.getInstance().sendFirebaseCustomEvent("notification_opened", "Reklamsız Mynet", "notification", "Bildirim - Reklamsız Mynet");
                        } else if (baseDeepLink.contains("express")) {
                            startActivity(new Intent(this, TimelineActivity.class));
                            TrackingHelper.getInstance().sendFirebaseCustomEvent("notification_opened", "Kategori : Express/Shorts", "notification", "Bildirim - Keşfet");
                        } else if (baseDeepLink.contains("kelime-bul")) {
                            GamesWebViewActivity.presentActivity(this, new GameEntity("kelime-bul", "Kelime Bul", "", "native", baseDeepLink, "https://img7.lorneto.com.tr/sana-ozel/oyun-kelime-bul-icon.png"),
                                    GamesWebViewActivity.PageType.GAMES_PAGE);
                            TrackingHelper.getInstance().sendFirebaseCustomEvent("notification_opened", "Kelime Bul", "notification", "Bildirim - Kelime Bul");
                        } else if (BankCampaignsActivity.isBankCampaignsLink(baseDeepLink)) {
                            startActivity(new Intent(this, BankCampaignsActivity.class));
                            TrackingHelper.getInstance().sendFirebaseCustomEvent("notification_opened", "Banka Kampanyaları", "notification", "Bildirim - Banka Kampanyaları");
                            return true;
                        } else {
                            // Any deep link that matches no marker is handed to
                            // DeepLinkParserActivity as the intent data.
                            Intent i = new Intent(context, DeepLinkParserActivity.class);
                            i.setData(Uri.parse(baseDeepLink));
                            context.startActivity(i);
                            TrackingHelper.getInstance().sendFirebaseCustomEvent("notification_opened", "Deeplink", baseDeepLink, "Bildirim - Deep Link");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

        } else { // json url varsa haber detay acilacak veya mynet.com.tr domainli bildirimler diyebiliriz
            // From here jsonUrl is non-blank. The newsletter route posts an event on the bus
            // instead of starting an activity, then returns true.
            if (jsonUrl.contains("newsletter")) {
                // News Letter icin
                BusProvider.getInstance().post(new OpenNewsLetterEvent(jsonUrl));
                TrackingHelper.getInstance().sendFirebaseCustomEvent("notification_opened", "Newsletter", "notification", "Bildirim - Newsletter");
                return true;
            }else if (isSurveyLink(jsonUrl)) {
                // Anket detay ekranina gidiyor
                try {
                    Intent i = new Intent(this, SurveyDetailActivity.class);
                    String linkArr[] = jsonUrl.split("/");
                    String surveyId = linkArr[linkArr.length-1].split("\\?")[0];
                    i.putExtra("surveyId", surveyId);
                    startActivity(i);
                    TrackingHelper.getInstance().sendFirebaseCustomEvent("notification_opened", "Kategori: Anket", "notification", "Bildirim - Anket");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return true;
            } else {
                if(jsonUrl.contains("weather") || jsonUrl.contains("hava_durumu") || jsonUrl.contains("hava-durumu")){
                    startActivity(new Intent(context, WeatherForYouActivity.class));
                    TrackingHelper.getInstance().sendFirebaseCustomEvent("notification_opened", "Sana Özel : Hava Durumu", "notification", "Bildirim - Hava Durumu");
                    return true;
                } else {
                    // Bank campaign links return true without sending a tracking event.
                    if(BankCampaignsActivity.isBankCampaignsLink(jsonUrl)){
                        startActivity(new Intent(this, BankCampaignsActivity.class));
                        return true;
                    }
                    // Haber olabilecek bildirimler.
                    ItemsEntity pushItem = new ItemsEntity();
                    UrlsEntity urls = new UrlsEntity();
                    urls.json_url = jsonUrl;
                    // The uuid is the last path segment of jsonUrl; for example, a jsonUrl ending
                    // in /haber/123 gives 123.
                    pushItem.uuid = Uri.parse(jsonUrl).getLastPathSegment();
                    // web_url prefers the in-link, then the out-link, then the site root.
                    if (!TextUtils.isEmpty(inLinkUrl)) {
                        urls.web_url = inLinkUrl;
                    } else if (!TextUtils.isEmpty(outLinkUrl)) {
                        urls.web_url = outLinkUrl;
                    } else {
                        urls.web_url = "http://www.lorneto.com/";
                    }
                    pushItem.urls = urls;
                    pushItem.category_id = "anasayfa";
                    pushItem.title = message;
                    pushItem.type = "story";
                    pushItem.is_push = true;
                    pushItem.category_name = "Push Detay";
                    if (!TextUtils.isEmpty(jsonUrl)) {
                        pushItem.uuid = Uri.parse(jsonUrl).getLastPathSegment();
                    }
                    ArrayList<ItemsEntity> list = new ArrayList<>();
                    list.add(pushItem);
                    TrackingHelper.getInstance().sendFirebaseCustomEvent("notification_opened", "Haber Detay", jsonUrl, "Bildirim - Haber Detay");
                    MainActivity.isAppLaunchedFromExternalSource = true;
                    startDetailActivity(list, pushItem);
                }
            }
        }

        // Reached only by routes that did not return early. A non-empty pushId is handed to
        // ReadPostTask.
        if (pushId != null && !pushId.equals("")) {
            new ReadPostTask().execute(pushId);
        }
        return outputCheckValue;
    }

    /**
     * Reads message, title and ju from the broadcast extras and stores the broadcast in
     * pushIntent. Only broadcasts with a non-empty ju show a dialog. Its title falls back to the
     * app name, a touch outside dismisses it, and its positive button hands the stored intent to
     * handleIntent, which routes it through the push path.
     */
    private final BroadcastReceiver mHandleMessageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(final Context context, Intent intent) {
            final String message = intent.getExtras().getString("message");
            final String title = intent.getExtras().getString("title");
            final String url = intent.getExtras().getString("ju");
            pushIntent = intent;
            if (!TextUtils.isEmpty(url)) { // haber linki geldiyse dialog da goster
                try {
                    final AlertDialog alertDialog = new AlertDialog.Builder(context).create();
                    alertDialog.setTitle((title != null && !title.isEmpty()) ? title : getString(R.string.app_name));
                    alertDialog.setCanceledOnTouchOutside(true);
                    alertDialog.setMessage(message);
                    alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, "Habere Git", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.cancel();
                            // Reads the field rather than the broadcast passed in, so if a later
                            // broadcast arrived before the tap, that later one is routed.
                            handleIntent(pushIntent);
                        }
                    });
                    // The dialog is skipped while the activity is finishing.
                    if(!isFinishing())
                    alertDialog.show();

                } catch (Exception e) {
                    Utils.catchExceptions(e);
                }

            }

        }
    };
    /**
     * Parses with java.net.URL, so a string without a known scheme is never a survey. The path
     * starts with a slash, so after splitting the first element is empty. /anket/5 gives ["",
     * "anket", "5"] and matches on index 1, while /a/b/survey gives ["", "a", "b", "survey"] and
     * matches on index 3.
     */
    private boolean isSurveyLink(String link) {
        URL url;
        try {
            url = new URL(link);
        } catch (MalformedURLException e) {
            return false;
        }

        String path = url.getPath();
        boolean isSurvey;
        if (path != null && !path.isEmpty()) {
            String[] splittedPath = path.split("/");

            boolean isAnket = false;
            if (splittedPath.length > 1) {
                String thirdSplit = splittedPath[1];
                if (thirdSplit.equals("anket"))
                    isAnket = true;
            }
            boolean isSurvey2 = false;
            if(splittedPath.length >3){
                String thirdSplit = splittedPath[3];
                if (thirdSplit.equals("survey"))
                    isSurvey2 = true;
            }
            isSurvey = isAnket || isSurvey2;
        } else {
            isSurvey = false;
        }
        return isSurvey;
    }
    public void startDetailActivity(ArrayList<ItemsEntity> list, ItemsEntity entity) {

        // Uses the context field set in registerMyPush, which must be a BaseActivity for the cast
        // to succeed.
        Intent intent = DetailActivity.createDetailIntent(context, list, entity);
        ((BaseActivity) context).startActivityWithAnim(intent);
    }

}

/*
 * Collects the app's analytics calls in one lazily created singleton that forwards screen views,
 * content interactions, user properties and load timings to Google Analytics, Firebase Analytics
 * and, where remote config enables it, AppsFlyer. initWith must run first: it stores the GA
 * Tracker and the FirebaseAnalytics instance on the singleton, and while GA sends are skipped when
 * the tracker is null, most Firebase calls use mFirebaseAnalytics directly. Content events start
 * from a base Bundle built from an ItemsEntity or DetailEntity, add an action key and go through
 * logFirebaseEvent, while logPageViewWithScreenName sends one screen view to all three services.
 * Load timings are kept as System.nanoTime() start values that the end methods turn into
 * milliseconds, send once and reset to zero.
 */
package com.lorneto.android.mynetapp.helpers;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationManagerCompat;

import com.appsflyer.AppsFlyerLib;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.google.common.base.Splitter;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.lorneto.android.mynetapp.MynetHaberApp;
import com.lorneto.android.mynetapp.admanagers.AdManagerInterstitial;
import com.lorneto.android.mynetapp.datastorage.ConfigStorage;
import com.lorneto.android.mynetapp.datastorage.LoginDataStorage;
import com.lorneto.android.mynetapp.datastorage.SettingsDataStorage;
import com.lorneto.android.mynetapp.httpconnections.entities.ConfigEntity;
import com.lorneto.android.mynetapp.httpconnections.entities.DetailEntity;
import com.lorneto.android.mynetapp.httpconnections.entities.GameEntity;
import com.lorneto.android.mynetapp.httpconnections.entities.ItemsEntity;
import com.lorneto.android.mynetapp.httpconnections.entities.VideoInfoEntity;
import com.lorneto.android.mynetapp.libraries.videocache.ProxyCacheUtils;
import com.lorneto.android.mynetapp.push.CommonUtilities;
import com.lorneto.android.mynetapp.subscriptions.SubsManager;
import com.lorneto.android.mynetapp.tools.LogUtil;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * All state lives on the single instance from getInstance, so trackers set through initWith and
 * the timing start values are shared by every caller.
 */
public class TrackingHelper {
    private static final String TAG = "TrackingHelper";

    // Singleton
    private static TrackingHelper trackingHelper = null;
    /**
     * Stays null until initWith; most GA sends here check it, but sendEventToGA and the two
     * subscription events call send on getGATracker() directly, so initWith must have stored a
     * tracker before they run.
     */
    private Tracker mTracker;

    // GG analytics - Firebase analytics - appsflyer analytics
    private FirebaseAnalytics mFirebaseAnalytics;
    // For Recording App speed on each tracker type
    private long appCreationStartTime = 0;
    /**
     * A second copy of the start time used only for the first-card measurement, so
     * endAppFirstCardVisible and endAppFullLoad can each report and clear their own value; zero
     * means nothing is pending.
     */
    private long appCreationStartTimeForFirstCard = 0;

    /**
     * Flag to debug user timings
     */
    private static boolean DEBUG;

    /**
     * The screen events names
     */
    private static final String FirebaseScreenEventName = "allscreenview";

    /**
     * Tracking application create view
     */
    public enum TimingEvents {

        APP_CREATION,
        APP_LOAD_COMPLETION,

        MAIN_SCREEN_CREATION,
        SPLASH_SCREEN_COMPLETION,
        FIRST_CARD_VISIBLE

    }

    /**
     * Private so the only instance is the one getInstance creates.
     */
    private TrackingHelper() {
    }

    /**
     * Initialize trackers for current MynetHaberApp-instance
     */
    public static void initWith(Tracker tracker, Context context) {

        //assign firebase analytics
        TrackingHelper.getInstance().mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);
        ///assign google analytics require in tracking helper
        TrackingHelper.getInstance().mTracker = tracker;
    }

    /**
     * Uses the application object as the Context for the notification, preference and AppsFlyer
     * calls, so these helpers need no Activity.
     */
    private Context getContext() {
        return MynetHaberApp.getMynetApp();
    }


    /**
     * @return the singleton instance of {@link TrackingHelper}
     */
    public static TrackingHelper getInstance() {
        // Created on the first call and reused afterwards, so the trackers stored by initWith are
        // seen by every later caller.
        if (trackingHelper == null)
            trackingHelper = new TrackingHelper();

        return trackingHelper;
    }

    public FirebaseAnalytics getFirebaseAnalytics() {
        return mFirebaseAnalytics;
    }

    /**
     * Returns null before initWith has run.
     */
    public Tracker getGATracker() {
        return mTracker;
    }

    /**
     * Send Category GA and FIR with the same name
     */
    public void logCategoryPage(String categoryName,
                                boolean sendScreenName,
                                Activity activity) {

        LogUtil.d(TAG, "logCategoryPage : " + categoryName + " sendScreenView : " + sendScreenName + " activity: " + activity);

        // A null or empty name is reported as Unknown, giving the screen name "Kategori :
        // Unknown".
        if (categoryName == null || categoryName.isEmpty())
            categoryName = "Unknown";
        // Without sendScreenName only the debug line above is written; with it the screen view
        // goes to all services and the user properties are refreshed, so login, subscription and
        // push state are updated on category pages.
        if (sendScreenName) {
            logPageViewWithScreenName("Kategori : " + categoryName, activity);

            setFirebaseUserProperties();
        }
    }


    /**
     * Send Detail GA and FIR with the same name
     */
    public void logDetailPage(String DetailTitle,
                              String DetailUrl,
                              Activity activity) {
        // Same Unknown fallback as categories; a title X becomes the screen name "Detay : X".
        if (DetailTitle == null || DetailTitle.isEmpty())
            DetailTitle = "Unknown";
        logPageViewWithScreenName("Detay : " + DetailTitle, activity);

    }

    /**
     * Send specific screen view hit to Google Analytics
     *
     * @param screenName the screen name string
     */
    public void logPageViewWithScreenName(String screenName, Activity activity) {
        // Any exception from the three sends is caught and printed, so a failing analytics call
        // does not reach the caller.
        try {
            LogUtil.d(TAG, "logPageViewWithScreenName : " + screenName);

            // An empty name sends nothing to any service.
            if (screenName == null || screenName.isEmpty())
                return;

            // Send google analytic event
            if (mTracker != null) {
                // GA receives the full screen name plus the login, subscription and username
                // dimensions; the username dimension is empty for a logged-out user.
                mTracker.setScreenName(screenName);
                mTracker.send(new HitBuilders.ScreenViewBuilder()
                        .setCustomDimension(GTMObject.CUSTOM_DIMENS_LOGIN_STATUS_INDEX, LoginDataStorage.hasUsernameForSubs() ? "1" : "0") // isUserLogined
                        .setCustomDimension(GTMObject.CUSTOM_DIMENS_SUBS_STATUS_INDEX, SubsManager.isProUser() ? "1" : "0") // isProUser
                        .setCustomDimension(GTMObject.CUSTOM_DIMENS_VISITOR_USERNAME_INDEX, LoginDataStorage.hasUsernameForSubs() ? LoginDataStorage.getInstance().getLoginResponseUsername() : "") // usermail
                        .build());
            }

            // The 100-character cut applies only to Firebase and AppsFlyer: a 130-character name
            // keeps its first 100 characters here, while GA above already received all 130.
            screenName = checkFIREventParamValueLength(screenName);

            // The Activity's simple class name fills screen_class; a null activity gives Unknown.
            String activityName = (activity != null) ? activity.getClass().getSimpleName() : "Unknown";
            // Send FIR event
            // screen_view - if a user views a certain screen (params - 2 String Values: screen_name / screen_class )
            Bundle bundle = new Bundle();
            bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, screenName);
            bundle.putString(FirebaseAnalytics.Param.SCREEN_CLASS, activityName);
            // sendFirebaseAllScreenViewEvent copies these keys over its own base keys and logs
            // them under allscreenview.
            sendFirebaseAllScreenViewEvent(screenName, bundle);

            // AppsFlyer
            Map<String, Object> eventValue = new HashMap<String, Object>();
            eventValue.put(FirebaseAnalytics.Param.SCREEN_NAME, screenName);
            eventValue.put(FirebaseAnalytics.Param.SCREEN_CLASS, activityName);
            // AppsFlyer receives the Firebase SCREEN_VIEW event name with the same two values, and
            // only when remote config enables AppsFlyer.
            logAppsFlyerEvent(FirebaseAnalytics.Event.SCREEN_VIEW, eventValue);

        } catch (Exception e) {
            LogUtil.printStackTrace(e);
        }

    }

    /**
     * Reports a detail screen to GA with the dimensions from GTMObject.getMap plus the user
     * dimensions, then to Firebase under allscreenview. data must be a DetailEntity: the cast
     * below throws ClassCastException otherwise, and nothing in this method catches it.
     */
    public void logGTMEvent(Object data) {
        if (data == null)
            return;

        DetailEntity detailEntity = (DetailEntity) data;
        // putGTMCustomDimens starts a fresh builder if getMap returns null, so the user dimensions
        // are set either way.
        HitBuilders.ScreenViewBuilder screenData = putGTMCustomDimens(GTMObject.getMap(detailEntity));
        String screenName = GTMObject.getScreenName(detailEntity);
        if (mTracker != null) {
            mTracker.setScreenName(screenName);
            mTracker.send(screenData.build());
        }

        Log.d(TAG, "Logged detail event");
        Bundle bundle = GTMObject.getDetailParams(detailEntity, true);
        // This call needs initWith to have set mFirebaseAnalytics, since there is no check or
        // catch around it.
        mFirebaseAnalytics.logEvent(FirebaseScreenEventName, bundle);
        LogUtil.d(TAG, "logGTMEvent : " + bundle.getString("screenName"));
    }

    /**
     * Gallery variant: imagePosition goes to both getMap and getFirebaseMap so the GA hit and the
     * Firebase event describe the image being shown.
     */
    public void logGTMGalleryEvent(Object data, int imagePosition, boolean setContentType) {
        if (data == null)
            return;

        DetailEntity detailEntity = (DetailEntity) data;
        HitBuilders.ScreenViewBuilder screenData = putGTMCustomDimens(GTMObject
                .getMap(detailEntity, imagePosition));
        String screenName = GTMObject.getScreenName(detailEntity);
        // The carousel flag picks one of two content-type values; GA and Firebase get the same
        // value, and only when setContentType is true.
        String dataLayerContentType = detailEntity.isDataLayerContentTypeCarouselGallery() ? "carousel-fullscreen-gallery-image" : "fullscreen-gallery-image";

        if (setContentType) {
            screenData.setCustomDimension(GTMObject.CUSTOM_DIMENS_CONTENT_TYPE, dataLayerContentType);
        }

        if (mTracker != null) {
            mTracker.setScreenName(screenName);
            mTracker.send(screenData.build());
        }

        Bundle bundle = GTMObject.getFirebaseMap(detailEntity, imagePosition);

        // Put after getFirebaseMap, so it replaces any contentType value that map already held.
        if (setContentType) {
            bundle.putString("contentType", dataLayerContentType);
        }
        mFirebaseAnalytics.logEvent(FirebaseScreenEventName, bundle);
    }

    /**
     * Header-image variant: the content type is always set, chosen by the carousel flag the same
     * way as in the gallery method.
     */
    public void logGTMFullScreenDetailImage(Object data) {
        if (data == null)
            return;

        DetailEntity detailEntity = (DetailEntity) data;
        HitBuilders.ScreenViewBuilder screenData = putGTMCustomDimens(GTMObject
                .getMap(detailEntity));
        String screenName = GTMObject.getScreenName(detailEntity);
        String dataLayerContentType = detailEntity.isDataLayerContentTypeCarouselGallery() ? "carousel-fullscreen-header-image" : "fullscreen-header-image";

        screenData.setCustomDimension(GTMObject.CUSTOM_DIMENS_CONTENT_TYPE, dataLayerContentType);

        if (mTracker != null) {
            mTracker.setScreenName(screenName);
            mTracker.send(screenData.build());
        }
        // Same Firebase parameters as logGTMEvent, with only contentType added.
        Bundle bundle = GTMObject.getDetailParams(detailEntity, true);
        bundle.putString("contentType", dataLayerContentType);
        mFirebaseAnalytics.logEvent(FirebaseScreenEventName, bundle);
    }


    /**
     * Adds the three user dimensions every GA screen hit here carries: login status 1 or 0, pro
     * status 1 or 0, and the login username or an empty string.
     */
    private HitBuilders.ScreenViewBuilder putGTMCustomDimens(HitBuilders.ScreenViewBuilder screenData) {
        if (screenData == null)
            screenData = new HitBuilders.ScreenViewBuilder();

        screenData.setCustomDimension(GTMObject.CUSTOM_DIMENS_LOGIN_STATUS_INDEX, LoginDataStorage.hasUsernameForSubs() ? "1" : "0"); // isUserLogined
        screenData.setCustomDimension(GTMObject.CUSTOM_DIMENS_SUBS_STATUS_INDEX, SubsManager.isProUser() ? "1" : "0"); // isProUser
        screenData.setCustomDimension(GTMObject.CUSTOM_DIMENS_VISITOR_USERNAME_INDEX, LoginDataStorage.hasUsernameForSubs() ? LoginDataStorage.getInstance().getLoginResponseUsername() : ""); // usermail

        return screenData;
    }

    /**
     * User properties (loginStatus,subscribeStatus,darkmode)
     */
    public void setFirebaseUserProperties() {
        // Any failure, including a null mFirebaseAnalytics before initWith, is caught and printed;
        // the properties after the failing line and the pro_promotion update are then skipped.
        try {
            boolean hasUsername = LoginDataStorage.hasUsernameForSubs();
            // Only a logged-in user's name is shortened; without one the properties below are set
            // for a logged-out user.
            String usernameEnc = hasUsername ? prefixBeforeAt(LoginDataStorage.getInstance().getLoginResponseUsername()) : "";

            mFirebaseAnalytics.setUserProperty("loginStatus", hasUsername ? "1" : "0");
            mFirebaseAnalytics.setUserProperty("subscribeStatus", SubsManager.isProUser() ? "1" : "0");
            mFirebaseAnalytics.setUserProperty("darkmode", CommonUtilities.isDarkModeEnabled(MynetHaberApp.getMynetApp()) ? "1" : "0");

            // Each flag is stored as 1 or 0; the two push properties report the device-level
            // notification permission and the in-app setting separately.
            mFirebaseAnalytics.setUserProperty("gdpr_confirm", CommonUtilities.getCookiePermissionEnabled(getContext()) ? "1" : "0");
            mFirebaseAnalytics.setUserProperty("device_push_settings", NotificationManagerCompat.from(getContext()).areNotificationsEnabled() ? "1" : "0");
            mFirebaseAnalytics.setUserProperty("mynet_push_settings", SettingsDataStorage.getInstance().isNotificationEnabled() ? "1" : "0");
            // Both ids are hashed from the part before @, so "name@host" hashes "name"; a
            // logged-out user gets an empty user_name and setUserId(null), which clears the
            // Firebase user id.
            mFirebaseAnalytics.setUserProperty("user_name", hasUsername ? ProxyCacheUtils.computeMD5(usernameEnc) : "");
            mFirebaseAnalytics.setUserId(hasUsername ? sha256(usernameEnc) : null);

            // Firebase UserProperty: split push token into 36-char parts
            List<String> tokenParts = Splitter.fixedLength(36).splitToList(CommonUtilities.getStringFromSharedPrefs(MynetHaberApp.getMynetApp(), "MynetHaberAndroidDefaultPrefFileName", "push_token"));
            // Firebase user property values hold at most 36 characters, so the stored push token
            // is split: a 100-character token yields parts of 36, 36 and 28 characters as
            // fcm_token_part_1 to fcm_token_part_3.
            for (int i = 0; i < tokenParts.size(); i++) {
                mFirebaseAnalytics.setUserProperty("fcm_token_part_" + (i + 1), tokenParts.get(i));
            }

            // pro_promotion user property
            setFirebaseRewardedAdsUserProperty();

        } catch (Exception e) {
            LogUtil.printStackTrace(e);
        }
    }

    /**
     * Send event hit to Google Analytics
     *
     * @param eventValueMap the hit parameters
     */
    public void sendEventToGa(Map<String, String> eventValueMap) {
        // Sends a prebuilt GA hit map unchanged; nothing is sent before initWith sets the tracker.
        if (mTracker != null) {
            mTracker.send(eventValueMap);
        }
    }

    /**
     * Set app start time
     *
     * @param startTime - long - System.nanoTime() value
     */
    public void setAppCreationStartTime(long startTime) {
        // Both measurements share this start; pass a System.nanoTime() value, since the end
        // methods subtract it from System.nanoTime() and skip any start of zero or less.
        appCreationStartTime = startTime;
        appCreationStartTimeForFirstCard = appCreationStartTime;
    }

    /**
     * Send App Speed timings to a GA tracker.
     *
     * @param category - string value
     * @param variable - timing variable name
     * @param speedVal - duration in milliseconds
     */
    private void sendGAUserTimingEvent(String category, String variable, long speedVal) {
        // Sends one GA timing hit; empty names, a null tracker and any exception all end without
        // sending.
        try {
            if (variable == null || variable.isEmpty() ||
                    category == null || category.isEmpty() ||
                    mTracker == null)
                return;

            // Only durations in (0, 120000] ms are sent: 2500 passes, while 0, negative values and
            // 130000 (over two minutes) are dropped.
            if (speedVal <= 0 || speedVal > 120000)
                return;
            LogUtil.d(TAG, "AppSpeed event : " + variable + " time : " + speedVal + "ms");
            // DEBUG keeps its default false unless assigned, so the hit is sent; with it true,
            // timings are only written to the debug log.
            if (!DEBUG) {
                mTracker.send(new HitBuilders.TimingBuilder()
                        .setCategory(category)
                        .setValue(speedVal)
                        .setVariable(variable)
                        .setLabel(null)
                        .build());
            }

        } catch (Exception e) {
            LogUtil.printStackTrace(e);
            return;
        }
    }

    /*
     * Send App Speed timings to a GA tracker.
     *
     * @param eventType - string name of the timing event
     * @param speedVal  - duration in milliseconds
     * @return void
     */
    private void sendAppSpeedToGAUserTimingEvent(String eventType, long speedVal) {
        // All app-speed timings share the app_load_speed category, with the event name as the
        // timing variable.
        sendGAUserTimingEvent("app_load_speed", eventType, speedVal);
    }

    /**
     * Send App Speed timings to a GA tracker.
     *
     * @param event    - Timing events.
     * @param speedVal - duration in milliseconds
     */
    public void sendAppSpeedToGAUserTimingEvent(TrackingHelper.TimingEvents event, long speedVal) {
        if (trackingHelper == null)
            return;

        String variable = null;
        // Each constant maps to its lowercase snake_case name, e.g. SPLASH_SCREEN_COMPLETION gives
        // splash_screen_completion.
        switch (event) {
            case APP_CREATION:
                variable = "app_creation";
                break;
            case APP_LOAD_COMPLETION:
                variable = "app_load_completion";
                break;
            case MAIN_SCREEN_CREATION:
                variable = "main_screen_creation";
                break;
            case SPLASH_SCREEN_COMPLETION:
                variable = "splash_screen_completion";
                break;
            case FIRST_CARD_VISIBLE:
                variable = "first_card_visible";
                break;
        }
        // Resolves to the private String overload, which adds the category.
        sendAppSpeedToGAUserTimingEvent(variable, speedVal);
    }

    /**
     * Reset Timing Attrs after calculation
     */
    private void resetAppFullLoad() {
        appCreationStartTime = 0;
    }

    private void resetFirstCardVisible() {
        appCreationStartTimeForFirstCard = 0;
    }

    /**
     * Reports the time from setAppCreationStartTime to now as APP_LOAD_COMPLETION and clears the
     * start, so a second call sends nothing until a new start is set.
     */
    public void endAppFullLoad() {
        // Calc app full load
        if (appCreationStartTime > 0) {
            // Example: a start of 1,000,000,000 ns and a current value of 3,500,000,000 ns give
            // 2,500,000,000 ns, which toMillis turns into 2500 ms.
            long appBuildTime = System.nanoTime() - appCreationStartTime;
            // Send time to GA.
            sendAppSpeedToGAUserTimingEvent(TimingEvents.APP_LOAD_COMPLETION, TimeUnit.NANOSECONDS.toMillis(appBuildTime));
        }
        // The reset runs even when no start was set, keeping the field at zero.
        resetAppFullLoad();
    }

    public void endAppFirstCardVisible() {
        // Sent once per start: the field is cleared right after sending, and a zero start means
        // the time was already sent or never started.
        if (appCreationStartTimeForFirstCard > 0) {
            long appCardBuildStartTime = System.nanoTime() - appCreationStartTimeForFirstCard;
            // Send time to GA.
            sendAppSpeedToGAUserTimingEvent(TimingEvents.FIRST_CARD_VISIBLE, TimeUnit.NANOSECONDS.toMillis(appCardBuildStartTime));
            appCreationStartTimeForFirstCard = 0;
        }
    }

    /**
     * Per-category load time in ms under category_data_load_durations; an empty category or a
     * non-positive time is dropped here, and the 120000 ms cap applies in sendGAUserTimingEvent.
     */
    public void sendCategoryDataLoadTime(String category, long time) {
        if (category != null && !category.isEmpty() && time > 0)
            sendGAUserTimingEvent("category_data_load_durations", category, time);
    }

    /**
     * Clears both pending starts, so later end calls send nothing until setAppCreationStartTime
     * runs again.
     */
    public void resetAllTimingStatics() {
        resetFirstCardVisible();
        resetAppFullLoad();
    }

    /**
     * Sends a GA event hit only for a non-empty category; action and label are passed as given,
     * and the tracker must already be set.
     */
    public void sendEventToGA(String category, String action, String label) {
        if (category != null && !category.isEmpty()) {
            getGATracker().send(new HitBuilders.EventBuilder()
                    .setCategory(category)
                    .setAction(action)
                    .setLabel(label)
                    .build());
        }
    }

    /**
     * Subscription impression with the screen name as label; like sendSubsActionEvent it uses
     * getGATracker() directly, so initWith must have run.
     */
    public void sendSubsImpressionEvent(String screenName) {
        getGATracker().send(new HitBuilders.EventBuilder()
                .setCategory("subscription")
                .setAction("impression")
                .setLabel(screenName)
                .build());
    }

    public void sendSubsActionEvent(String label) {
        getGATracker().send(new HitBuilders.EventBuilder()
                .setCategory("subscription")
                .setAction("click")
                .setLabel(label)
                .build());
    }

    /**
     * Builds the shared content parameters from a feed item; if a nested field is null the
     * exception is caught and an empty Bundle is returned, so the event is still logged with only
     * the keys the caller adds.
     */
    private Bundle createBaseItemsEntityBundle(ItemsEntity entity) {
        try {
            Bundle bundle = new Bundle();
            bundle.putString("platform_info", "Android");
            // Only the title is cut to 100 characters; the other values are stored as they come.
            bundle.putString("content_id", entity.uuid.toString());
            bundle.putString("content_name", checkFIREventParamValueLength(entity.title));
            bundle.putString("created_at", entity.meta.publish_date);
            bundle.putInt("content_sponsored", entity.meta.is_sponsored);
            bundle.putString("content_category1", entity.category_id);
            bundle.putString("content_category2", entity.service);
            return bundle;
        } catch (Exception e) {
            LogUtil.printStackTrace(e);
        }

        return new Bundle();
    }

    /**
     * Detail counterpart of createBaseItemsEntityBundle, with the same empty-Bundle fallback on
     * any exception.
     */
    private Bundle createBaseDetailEntityBundle(DetailEntity entity) {
        try {
            Bundle bundle = new Bundle();
            bundle.putString("platform_info", "Android");
            bundle.putString("content_id", checkFIREventParamValueLength(entity.detail.uuid));
            bundle.putString("content_name", checkFIREventParamValueLength(entity.detail.title));
            bundle.putString("page_name", checkFIREventParamValueLength(entity.detail.title));
            bundle.putString("content_category1", entity.detail.category_id);
            bundle.putString("content_category2", entity.detail.category_service);
            bundle.putString("author_name", entity.detail.meta.publisher);
            bundle.putInt("content_video", entity.detail.data_layer.content.video);
            bundle.putInt("content_sponsored", entity.detail.meta.is_sponsored);
            bundle.putString("content_type", entity.getDataLayerContentType());
            // Affiliate and evergreen are flags: 1 when the meta value is present at all, 0 when
            // it is null.
            bundle.putInt("content_affiliate", entity.detail.meta.content_affiliate == null ? 0 : 1);
            bundle.putInt("content_evergreen", entity.detail.meta.content_evergreen == null ? 0 : 1);
            bundle.putInt("mynet_special_news", entity.detail.data_layer.content.mynet_special_news);
            bundle.putInt("mynet_whatsapp_news", entity.detail.data_layer.content.mynet_whatsapp_news);
            // Tags are joined with a comma and a space, e.g. a and b give "a, b"; absent tags
            // leave the key out.
            if (entity.detail.getContenTags() != null)
                bundle.putString("content_tags", TextUtils.join(", ", entity.detail.getContenTags()));
            return bundle;
        } catch (Exception e) {
            LogUtil.printStackTrace(e);
        }

        return new Bundle();
    }

    /**
     * Every content_interactions event shares the base bundle and differs in the action value;
     * here the action comes from the caller.
     */
    public void sendFirebaseCommentInteractionEvent(DetailEntity entity, String commentGonderildiParamValue) {
        try {
            Bundle bundle = createBaseDetailEntityBundle(entity);
            bundle.putString("action", commentGonderildiParamValue);
            logFirebaseEvent("content_interactions", bundle);
        } catch (Exception e) {
            LogUtil.printStackTrace(e);
        }
    }

    /**
     * The feed and detail overloads log the same action over different base fields, e.g.
     * created_at only from an item and author_name only from a detail.
     */
    public void sendFirebaseEmojiInteractionEvent(ItemsEntity entity) {
        try {
            Bundle bundle = createBaseItemsEntityBundle(entity);
            bundle.putString("action", "content_emoji");
            logFirebaseEvent("content_interactions", bundle);
        } catch (Exception e) {
            LogUtil.printStackTrace(e);
        }
    }

    public void sendFirebaseEmojiInteractionEvent(DetailEntity entity) {
        try {
            Bundle bundle = createBaseDetailEntityBundle(entity);
            bundle.putString("action", "content_emoji");
            logFirebaseEvent("content_interactions", bundle);
        } catch (Exception e) {
            LogUtil.printStackTrace(e);
        }
    }

    /**
     * bookmark_action records the direction: added for true, removed for false.
     */
    public void sendFirebaseBookmarkInteractionEvent(ItemsEntity entity, boolean isAdded) {
        try {
            Bundle bundle = createBaseItemsEntityBundle(entity);
            bundle.putString("action", "content_bookmark");
            bundle.putString("bookmark_action", isAdded ? "added" : "removed");
            logFirebaseEvent("content_interactions", bundle);
        } catch (Exception e) {
            LogUtil.printStackTrace(e);
        }
    }

    public void sendFirebaseBookmarkInteractionEvent(DetailEntity entity, boolean isAdded) {
        try {
            Bundle bundle = createBaseDetailEntityBundle(entity);
            bundle.putString("action", "content_bookmark");
            bundle.putString("bookmark_action", isAdded ? "added" : "removed");
            logFirebaseEvent("content_interactions", bundle);
        } catch (Exception e) {
            LogUtil.printStackTrace(e);
        }
    }

    public void sendFirebaseShareInteractionEvent(ItemsEntity entity) {
        try {
            Bundle bundle = createBaseItemsEntityBundle(entity);
            bundle.putString("action", "content_share");
            logFirebaseEvent("content_interactions", bundle);
        } catch (Exception e) {
            LogUtil.printStackTrace(e);
        }
    }

    public void sendFirebaseShareInteractionEvent(DetailEntity entity) {
        try {
            Bundle bundle = createBaseDetailEntityBundle(entity);
            bundle.putString("action", "content_share");
            logFirebaseEvent("content_interactions", bundle);
        } catch (Exception e) {
            LogUtil.printStackTrace(e);
        }
    }

    /**
     * Game events carry a fixed content_affiliate value and are logged as game_interactions.
     */
    public void sendFirebaseGameInteractionEvent(GameEntity entity, String oyunBasladıParamValue) {
        try {
            Bundle bundle = new Bundle();
            bundle.putString("action", oyunBasladıParamValue);
            bundle.putString("platform_info", "Android");
            bundle.putString("type", entity.type);
            bundle.putString("content_name", entity.title);
            bundle.putString("content_affiliate", "mynet");
            logFirebaseEvent("game_interactions", bundle);
        } catch (Exception e) {
            LogUtil.printStackTrace(e);
        }
    }

    /**
     * A null entity still logs the event with the fixed video_feed keys, only without the content
     * fields.
     */
    public void sendFirebaseVideoFeedActionEvent(String videoFeedActionsParamValue, VideoInfoEntity entity) {
        try {
            Bundle bundle = new Bundle();
            bundle.putString("platform_info", "Android");
            bundle.putString("action", videoFeedActionsParamValue);
            bundle.putString("content_type", "video");
            bundle.putString("page_type", "video_feed");
            if (entity != null) {
                bundle.putString("content_id", String.valueOf(entity.id));
                bundle.putString("content_name", checkFIREventParamValueLength(entity.title));
                bundle.putString("content_category1", entity.video_category);
                bundle.putString("created_at", entity.created_at);
            }
            logFirebaseEvent("video_feed_actions", bundle);
        } catch (Exception e) {
            LogUtil.printStackTrace(e);
        }
    }

    /**
     * A player event (start, 25/50/95 percent played) of the full-screen player, named by the event.
     */
    public void sendFirebasePlayerEvent(String eventName, VideoInfoEntity entity) {
        // The caller's eventName becomes the Firebase event name itself, so it must be non-empty
        // or logFirebaseEvent drops it.
        try {
            Bundle bundle = new Bundle();
            bundle.putString("platform_info", "Android");
            if (entity != null) {
                bundle.putString("video_id", String.valueOf(entity.id));
                bundle.putString("content_name", checkFIREventParamValueLength(entity.title));
            }
            logFirebaseEvent(eventName, bundle);
        } catch (Exception e) {
            LogUtil.printStackTrace(e);
        }
    }

    /**
     * duration is the raw unformated_duration and percent the caller's value, both stored as
     * strings.
     */
    public void sendFirebaseVideoCompletionEvent(VideoInfoEntity entity, int percentage) {
        try {
            Bundle bundle = new Bundle();
            bundle.putString("platform_info", "Android");
            bundle.putString("duration", String.valueOf(entity.unformated_duration));
            bundle.putString("percent", String.valueOf(percentage));
            bundle.putString("video_id", String.valueOf(entity.id));
            bundle.putString("content_name", checkFIREventParamValueLength(entity.title));
            logFirebaseEvent("video_completion", bundle);
        } catch (Exception e) {
            LogUtil.printStackTrace(e);
        }
    }

    public void sendFirebaseVideoPlayEvent(VideoInfoEntity entity, String videoStartParamValue) {
        try {
            Bundle bundle = new Bundle();
            bundle.putString("platform_info", "Android");
            bundle.putString("action", videoStartParamValue);
            bundle.putString("duration", String.valueOf(entity.unformated_duration));
            bundle.putString("video_id", String.valueOf(entity.id));
            bundle.putString("content_name", checkFIREventParamValueLength(entity.title));
            logFirebaseEvent("video", bundle);
        } catch (Exception e) {
            LogUtil.printStackTrace(e);
        }
    }

    /**
     * Generic user_actions event in which param fills action and value fills type.
     */
    public void sendFirebaseUserActionEvent(String param, String value) {
        try {
            Bundle bundle = new Bundle();
            bundle.putString("platform_info", "Android");
            bundle.putString("action", param);
            bundle.putString("type", value);
            logFirebaseEvent("user_actions", bundle);
        } catch (Exception e) {
            LogUtil.printStackTrace(e);
        }
    }

    /**
     * Returns the text before the first @, e.g. "name@host" gives "name", or the whole string when
     * there is no @; a null argument throws, which setFirebaseUserProperties catches.
     */
    private String prefixBeforeAt(String original) {
        if (!original.contains("@"))
            return original;
        return original.substring(0, original.indexOf("@"));
    }

    /**
     * Finance converter event: all values are stored as given, without the 100-character cut.
     */
    public void sendFirebaseFinanceConvertEvent(String action, String ilkCevirilen, String sonCevirilen, String clickContent, String pageName) {
        /* Convert event for finance pages */
        try {
            Bundle bundle = new Bundle();
            bundle.putString("platform_info", "Android");
            bundle.putString("action", action);
            bundle.putString("ilk_cevirilen", ilkCevirilen);
            bundle.putString("son_cevirilen", sonCevirilen);
            bundle.putString("click_content", clickContent);
            bundle.putString("page_name", pageName);
            logFirebaseEvent("convert", bundle);
        } catch (Exception e) {
            LogUtil.printStackTrace(e);
        }
    }

    /**
     * content_read uses the detail base bundle plus a fixed page_type.
     */
    public void sendFirebaseContentReadEvent(DetailEntity entity) {
        try {
            Bundle bundle = createBaseDetailEntityBundle(entity);
            bundle.putString("page_type", "Haber Detay");
            logFirebaseEvent("content_read", bundle);
        } catch (Exception e) {
            LogUtil.printStackTrace(e);
        }
    }

    /**
     * @param transactionId       Transaction id.
     * @param value               User's monetary value on order.
     * @param tax                 Tax amount of the order
     * @param currency            Currency for the order, specified as a 3-letter ISO 4217 code.
     * @param itemId              Item ID in your system.
     * @param itemName            Item name in your system.
     * @param affilation          Affilation on purchase
     * @param discont             Amount of the item discount.
     * @param itemCategory        Specific category.
     * @param itemCategory2       Parent category.
     * @param price               Price.
     * @param quantity            Integer Count of purchased items
     */
    public void sendFirebasePurchaseEvent(String transactionId, double value, @Nullable Double tax, String currency,
                                          String itemId, String itemName, String affilation, @Nullable Double discont,
                                          String itemCategory, String itemCategory2, double price, int quantity) {
        // Firebase expects purchase items as a list of Bundles under items; this sends a list of
        // one item. tax is omitted when null, while a null discount becomes 0.
        try {
            Bundle bundle = new Bundle();
            bundle.putString("platform_info", "Android");
            bundle.putString("transaction_id", transactionId);
            bundle.putDouble("value", value);
            if (tax != null)
                bundle.putDouble("tax", tax);
            bundle.putString("currency", currency);
            Bundle item = new Bundle();
            item.putString("item_id", itemId);
            item.putString("item_name", checkFIREventParamValueLength(itemName));
            item.putString("affiliation", affilation);
            item.putDouble("discount", discont != null ? discont : 0);
            item.putString("item_category", itemCategory);
            item.putString("item_category2", itemCategory2);
            item.putDouble("price", price);
            item.putInt("quantity", quantity);
            ArrayList<Bundle> itemList = new ArrayList<>();
            itemList.add(item);
            bundle.putParcelableArrayList("items", itemList);
            logFirebaseEvent("purchase", bundle);
        } catch (Exception e) {
            LogUtil.printStackTrace(e);
        }
    }

    /**
     * action is always set, as an empty string when null; the other three keys are added only when
     * non-empty, and every value is cut to 100 characters.
     */
    public void sendFirebaseCustomEvent(String action, String pageName, String clickContent, String location) {
        try {
            Bundle bundle = new Bundle();
            bundle.putString("platform_info", "Android");
            bundle.putString("action", checkFIREventParamValueLength(action));
            if (!TextUtils.isEmpty(pageName))
                bundle.putString("page_name", checkFIREventParamValueLength(pageName));
            if (!TextUtils.isEmpty(clickContent))
                bundle.putString("click_content", checkFIREventParamValueLength(clickContent));
            if (!TextUtils.isEmpty(location))
                bundle.putString("location", checkFIREventParamValueLength(location));
            logFirebaseEvent("custom_events", bundle);
        } catch (Exception e) {
            LogUtil.printStackTrace(e);
        }
    }

    public void sendFirebaseCustomEvent(String action, Bundle subParams, String location) {
        try {
            Bundle bundle = new Bundle();
            // A given subParams is written into directly, so the caller's Bundle ends up holding
            // platform_info, action and location as well.
            if (subParams != null)
                bundle = subParams;
            bundle.putString("platform_info", "Android");
            bundle.putString("action", checkFIREventParamValueLength(action));
            if (!TextUtils.isEmpty(location))
                bundle.putString("location", checkFIREventParamValueLength(location));
            logFirebaseEvent("custom_events", bundle);
        } catch (Exception e) {
            LogUtil.printStackTrace(e);
        }
    }

    /**
     * Screen view with no extra parameters beyond the base keys.
     */
    public void sendFirebaseAllScreenViewEvent(String screeName) {
        sendFirebaseAllScreenViewEvent(screeName, new Bundle());
    }

    /**
     * Detail screen view: the detail base bundle plus event and page_type are turned into string
     * values by the Bundle overload.
     */
    public void sendFirebaseAllScreenViewEvent(String screenName, DetailEntity detailEntity) {
        try {
            Bundle bundle = createBaseDetailEntityBundle(detailEntity);
            bundle.putString("event", "page_view");
            bundle.putString("page_type", "Haber Detay");
            sendFirebaseAllScreenViewEvent(screenName, bundle);
        } catch (Exception e) {
            LogUtil.printStackTrace(e);
        }
    }

    /**
     * Base keys are put first, then every non-null subParams value as a string cut to 100
     * characters, so a subParams key equal to a base key replaces it and numbers become text, e.g.
     * content_video 1 becomes "1".
     */
    public void sendFirebaseAllScreenViewEvent(String screenName, Bundle subParams) {
        try {
            Bundle bundle = new Bundle();
            bundle.putString("platform_info", "Android");
            bundle.putString("event", "page_view");
            if (!TextUtils.isEmpty(screenName))
                bundle.putString("screen_name", checkFIREventParamValueLength(screenName));

            if (subParams != null && !subParams.isEmpty()) {
                Iterator<String> keys = subParams.keySet().iterator();
                while (keys.hasNext()) {
                    String key = keys.next();
                    Object obj = subParams.get(key);
                    if (obj != null)
                        bundle.putString(key, checkFIREventParamValueLength(String.valueOf(obj)));
                }
            }
            // Same event name as FirebaseScreenEventName.
            logFirebaseEvent("allscreenview", bundle);
        } catch (Exception e) {
            LogUtil.printStackTrace(e);
        }

    }

    /**
     * Firebase string parameter values are limited to 100 characters: null becomes an empty
     * string, a 150-character title keeps its first 100, and an 80-character one is unchanged.
     */
    public static String checkFIREventParamValueLength(String text) {
        if (text == null)
            return "";

        if (text.length() > 100)
            return text.substring(0, 100);

        return text;
    }

    /**
     * Updates the pro_promotion user property
     */
    public void sendFirebaseRewardedAdsProEvent() {
        // Refreshes only pro_promotion, not the other user properties.
        try {
            setFirebaseRewardedAdsUserProperty();
        } catch (Exception e) {

        }
    }

    public void setFirebaseRewardedAdsUserProperty() {
        try {
            // 0 when AdManagerInterstitial reports the rewarded ad expired, otherwise 1;
            // exceptions, such as a null mFirebaseAnalytics, are ignored without logging.
            mFirebaseAnalytics.setUserProperty("pro_promotion",
                    AdManagerInterstitial.getInstance().isRewardedAdExpired() ? "0" : "1");
        } catch (Exception e) {

        }
    }

    /**
     * Send Firebase event with event name + param bundle
     */
    public void logFirebaseEvent(String eventName, Bundle paramsBundle) {
        // Send FIR event
        if (eventName == null || eventName.isEmpty())
            return;

        try {
            // A null bundle logs the event without parameters.
            mFirebaseAnalytics.logEvent(eventName, paramsBundle);
            Log.d("FirebaseEvent", eventName);
        } catch (Exception e) {
            LogUtil.printStackTrace(e);
        }
    }

    /**
     * Send Firebase event with event name + string param pair
     */
    public void logFirebaseEvent(String eventName, String paramId, String paramValue) {
        Bundle bundle = null;
        // Both id and value must be non-empty to attach the pair; otherwise the event is still
        // logged, with a null bundle.
        if (paramId != null && !paramId.isEmpty()) {
            if (paramValue != null && !paramValue.isEmpty()) {
                bundle = new Bundle();
                bundle.putString(paramId, paramValue);
            }
        }
        logFirebaseEvent(eventName, bundle);
    }

    /**
     * Send Firebase event with event name + int param pair
     */
    public void logFirebaseEvent(String eventName, String paramId, int paramValue) {
        Bundle bundle = null;
        // Unlike the string overload, any int value, zero included, is attached once the id is
        // non-empty.
        if (paramId != null && !paramId.isEmpty()) {
            bundle = new Bundle();
            bundle.putInt(paramId, paramValue);
        }
        logFirebaseEvent(eventName, bundle);
    }

    /**
     * Send AppsFlyer event - simple event
     */
    public void logAppsFlyerEvent(String eventName) {
        try {
            // Config entity
            ConfigEntity configEntity = ConfigStorage.getInstance().getConfigEntity();
            // AppsFlyer is on only when every level from the config down to android exists and
            // enabled is true; any missing level means off. Exceptions go to Crashlytics instead
            // of the local log.
            boolean appsFlayerTracking = (configEntity != null && configEntity.config != null && configEntity.config.tracking_config != null && configEntity.config.tracking_config.appsflyer != null && configEntity.config.tracking_config.appsflyer.android != null) ? configEntity.config.tracking_config.appsflyer.android.enabled : false;

            // Send AppsFlyer event
            if (appsFlayerTracking && eventName != null && !eventName.isEmpty())
                AppsFlyerLib.getInstance().logEvent(getContext(), eventName, null);
        } catch (Exception ex) {
            FirebaseCrashlytics.getInstance().recordException(ex);
        }
    }

    /**
     * Send AppsFlyer event - parametered event
     */
    public void logAppsFlyerEvent(String eventName, Map<String, Object> eventValue) {
        try {
            // Config entity
            ConfigEntity configEntity = ConfigStorage.getInstance().getConfigEntity();
            // Same config check as the simple overload; eventValue is passed through as given.
            boolean appsFlayerTracking = (configEntity != null && configEntity.config != null && configEntity.config.tracking_config != null && configEntity.config.tracking_config.appsflyer != null && configEntity.config.tracking_config.appsflyer.android != null) ? configEntity.config.tracking_config.appsflyer.android.enabled : false;

            // Send AppsFlyer event
            if (appsFlayerTracking && eventName != null && !eventName.isEmpty())
                AppsFlyerLib.getInstance().logEvent(getContext(), eventName, eventValue);
        } catch (Exception ex) {
            FirebaseCrashlytics.getInstance().recordException(ex);
        }
    }

    // --- Helper Functions --- //

    // Lowercase hex SHA-256 digest of the given string, used as Firebase user id
    private static String sha256(String data) {
        try {
            MessageDigest md = MessageDigest.getInstance("SHA-256");
            // The UTF-8 bytes are hashed, so the same name gives the same id on every device.
            byte[] bytes = md.digest(data.getBytes(StandardCharsets.UTF_8));
            StringBuilder hexString = new StringBuilder();
            for (byte aByte : bytes) {
                // 0xff & aByte turns the signed byte into 0 to 255, e.g. byte -1 becomes 255 and
                // "ff"; a single digit such as "a" gets a leading 0, so 32 digest bytes give 64
                // characters.
                String hex = Integer.toHexString(0xff & aByte);
                if (hex.length() == 1) {
                    hexString.append('0');
                }
                hexString.append(hex);
            }
            return hexString.toString();
        } catch (Exception ex) {
            // On failure an empty string is returned, and setFirebaseUserProperties passes it to
            // setUserId as the id.
            Log.e("TrackingHelper", "SHA-256 hashing failed", ex);
            return "";
        }
    }
}

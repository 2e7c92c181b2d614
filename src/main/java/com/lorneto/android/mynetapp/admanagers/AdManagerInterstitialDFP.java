/*
 * Decides when full-screen ads appear and keeps the counters and limits that gate them. Screen
 * changes go through handleUserScreenTransition, which first tries to show a preloaded main
 * interstitial and otherwise counts the action and preloads one. Detail-page swipes go through
 * handleDetailPageTransition, which drives a separate pager interstitial with its own swipe,
 * session and daily limits. Limits come from ConfigStorage in setup and resetAtts, and the daily
 * counts and last-shown time persist in Hawk, shared by both kinds. Rewarded ads read their own
 * JSON config, and an earned reward turns Consts.isAdActive off until a Timer finds the ad-free
 * period over.
 */
package com.lorneto.android.mynetapp.admanagers;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAdLoadCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.lorneto.android.mynetapp.DetailActivity;
import com.lorneto.android.mynetapp.MynetHaberApp;
import com.lorneto.android.mynetapp.R;
import com.lorneto.android.mynetapp.datastorage.ConfigStorage;
import com.lorneto.android.mynetapp.datastorage.ForYouDataStorage;
import com.lorneto.android.mynetapp.helpers.TrackingHelper;
import com.lorneto.android.mynetapp.httpconnections.entities.ConfigEntity;
import com.lorneto.android.mynetapp.noads.AdsFreeRevenueCatManager;
import com.lorneto.android.mynetapp.noads.NoAdsActivity;
import com.lorneto.android.mynetapp.noads.NoAdsDialogFragment;
import com.lorneto.android.mynetapp.otto.BusProvider;
import com.lorneto.android.mynetapp.otto.RewardedAdsFreeEvent;
import com.lorneto.android.mynetapp.push.CommonUtilities;
import com.lorneto.android.mynetapp.subscriptions.SubsManager;
import com.lorneto.android.mynetapp.tools.Consts;
import com.lorneto.android.mynetapp.tools.Utils;
import com.orhanobut.hawk.Hawk;
import com.revenuecat.purchases.Offerings;
import com.revenuecat.purchases.PurchasesError;
import com.revenuecat.purchases.interfaces.ReceiveOfferingsCallback;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.EnumSet;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

import org.prebid.mobile.InterstitialAdUnit;
import org.prebid.mobile.OnCompleteListener;
import org.prebid.mobile.ResultCode;
import org.prebid.mobile.VideoParameters;
import org.prebid.mobile.api.data.AdUnitFormat;

/**
 * One shared instance holds all of this state. Ad SDK load and show callbacks, the caller's thread
 * and the rewarded-ads Timer thread all write its fields, and only interstitialAdClosed takes the
 * instance lock.
 */
public class AdManagerInterstitialDFP {

    /**
     * Holds the time of the most recent interstitial in epoch millis. The main, pager and push
     * paths all feed it, and setup compares it with one day to decide whether to zero both daily
     * counts.
     */
    private static final String KEY_LAST_INTERSTITIAL_SHOWN_TIMESTAMP = "last_interstitial_ad_show_timestamp";
    /**
     * Counts the day's interstitials across the main and pager paths. Both paths increment it and
     * both stop showing once it reaches maxNumberPerDay.
     */
    private static final String KEY_DAILY_INTERSTITIAL_SHOW_COUNT = "daily_interstitial_show_count";
    /**
     * Counts only pager interstitials for the day and is compared with
     * pagerInterstitialDailyLimit.
     */
    private static final String KEY_DAILY_PAGER_INTERSTITIAL_SHOW_COUNT = "daily_pager_interstitial_show_count";
    private static AdManagerInterstitialDFP ourInstance;
    /**
     * counter counts transitions since the last main interstitial and is reset on show.
     * rewardedCounter counts transitions since the last rewarded show and must reach
     * mRewardedAdsActionCount before the rewarded ad is promoted.
     */
    private int counter = 0, sessionShowedInterstitialAdCount = 0, rewardedCounter = 0;
    /**
     * resetAtts never resets this total. showAdsFreeBottomSheetIfNeeded compares it with the
     * remote action_count.
     */
    public int pageTransitionCounter = 0;
    /**
     * Counts detail swipes since the last pager show. resetPagerTransitionCounter zeroes it only
     * after a pager ad is actually shown.
     */
    private int detailPageTransitionCount;
    private int pagerInterstitialSwipeCount;
    private int pagerInterstitialSessionLimit;
    private int pagerInterstitialDailyLimit;
    /**
     * Counts pager shows in this process. It is compared with the session, daily and general
     * limits, and resetAtts leaves it alone.
     */
    int pagerInterstitialShownCount;
    private boolean isPagerInterstitialEnabled;
    private long lastClickTime = 0L;
    /**
     * In-memory copy of the Hawk timestamp that the interval checks read. setup reloads it from
     * Hawk.
     */
    private long lastInterstitialAdShownTimestamp = 0L;
    /**
     * loadInterstitialInternal reads this request rather than a parameter, so every caller assigns
     * it just before the call.
     */
    AdManagerAdRequest request;
    private ArrayList<String> showedInterstitialAdIds;
    /**
     * Set true on any load failure. A successful pager load and interstitialAdClosed set it false.
     */
    private boolean isAdFailed = false;
    /**
     * Blocks a second main load while one is in flight. Both load callbacks clear it.
     */
    boolean isMPublisherInterstitialAdLoading = false;
    /**
     * Blocks a second pager load while one is in flight. Both pager callbacks clear it.
     */
    boolean isMPagerInterstitialAdLoading = false;
    /**
     * The last activity passed to handleUserScreenTransition or the public loadInterstitialAd. It
     * is used as the load context and cast to Activity when showing.
     */
    private Context context;
    private String adUnitId;
    private String service;
    private String serviceCategory;
    /**
     * Defaults to 3 and resetAtts restores that default when no config is stored.
     */
    private int actionCount = 3;
    private int maxNumberPerDay;
    private int nextIntervalTime;
    private int interstitialActionCount;
    private int interstitialSessionLimit;
    /**
     * Defaults to 60 and is restored by resetAtts like actionCount.
     */
    private int requestInterval = 60;
    /**
     * While true, every show and load path that checks it returns early. Only clearAdManager sets
     * it, and resetAtts clears it again.
     */
    private boolean managerCleared = false;
    /**
     * The single preloaded main interstitial, where null means none is ready. The main, sponsored
     * and push paths all share this slot, and a dismiss clears it so the next load can run.
     */
    private InterstitialAd mPublisherInterstitialAd;
    /**
     * The preloaded pager interstitial. Its dismiss callback clears it.
     */
    private InterstitialAd mPagerInterstitialAd;
    private InterstitialAd mPublisherInterstitialAdCategory;

    /**
     * The durations are minutes and are multiplied by 60000 wherever they are compared with
     * millis. The action count is compared with rewardedCounter.
     */
    private int mRewardedAdsAdsFreeDuration = 0, mRewardedAdsActionCount = 0, mRewardedAdsPromoteDuration = 0;
    private boolean mIsRewardedAdsEnabled = false;
    private String mRewardedAdsAdId = null;
    /**
     * At most one timer exists because scheduleRewardedAdsTimer cancels the old one first.
     */
    private Timer mRewardedAdsTimer = null;
    private RewardedAd rewardedAd;
    /**
     * False blocks showing and preloading of main and pager interstitials.
     * setInterstitialAdsAvailable sets it.
     */
    private boolean isAvailable = true;

    /**
     * Kept for the push flow. The skip count is written to CommonUtilities when the push
     * interstitial shows.
     */
    private boolean pendingPushInterstitialOnExit = false;
    private int pendingPushInterstitialSkipCount = 0;

    /**
     * Kept so a new promote dialog can dismiss one still on screen.
     */
    private BottomSheetDialog rewardedAdsPromoteDialog;
    private AlertDialog rewardedAdsPromoteAlertDialog;

    private AdManagerInterstitialDFP() {
    }

    /**
     * Creates the instance on the first call and returns that same instance afterwards.
     */
    public static AdManagerInterstitialDFP getInstance() {
        if (ourInstance == null) {
            ourInstance = new AdManagerInterstitialDFP();
        }
        return ourInstance;
    }

    /**
     * Restores the defaults, then overwrites them from the stored config. With no config,
     * actionCount and requestInterval go back to 3 and 60, but adUnitId and the other limits keep
     * their previous values. If a nested config section is missing, the NullPointerException is
     * logged and fields assigned before it keep their new values.
     */
    private void resetAtts() {
        managerCleared = false;
        counter = 0;
        rewardedCounter = 0;
        lastClickTime = 0L;
        isAdFailed = false;
        actionCount = 3;
        requestInterval = 60;
        // Replaced with a new empty list on every reset.
        showedInterstitialAdIds = new ArrayList<>();

        try {
            ConfigEntity configSettingsEntity = ConfigStorage.getInstance().getConfigEntity();

            if (configSettingsEntity != null) {
                actionCount = configSettingsEntity.config.ads_config.interstitial_ads.android_action_count;
                requestInterval = configSettingsEntity.config.ads_config.interstitial_ads.android_request_interval;
                adUnitId = configSettingsEntity.config.ads_config.interstitial_ads.ad_id_android;
                service = configSettingsEntity.config.ads_config.interstitial_ads.service;
                serviceCategory = configSettingsEntity.config.ads_config.interstitial_ads.service_category;
                maxNumberPerDay = configSettingsEntity.config.ads_config.interstitial_ads.android_max_number_per_day;
                nextIntervalTime = configSettingsEntity.config.ads_config.interstitial_ads.android_next_interval;
                interstitialActionCount = configSettingsEntity.config.ads_config.interstitial_ads.android_interstitial_action_count;
                interstitialSessionLimit = configSettingsEntity.config.ads_config.interstitial_ads.android_interstitial_session_limit;
            }

        } catch (Exception ex) {
            ex.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(ex);
        }
    }

    /**
     * Runs resetAtts, then reads the interstitial fields again and reads the pager fields from the
     * ads config. Each block has its own try, so a missing pager section does not undo the
     * interstitial values.
     */
    public void setup() {
        resetAtts();
        managerCleared = false;
        ConfigEntity config = ConfigStorage.getInstance().getConfigEntity();
        ConfigEntity.ConfigSettingsEntity.AdsConfigEntity adsConfig = ConfigStorage.getInstance().getAdsConfigEntity();

        try {
        if (config != null) {
            actionCount = config.config.ads_config.interstitial_ads.android_action_count;
            requestInterval = config.config.ads_config.interstitial_ads.android_request_interval;

            adUnitId = config.config.ads_config.interstitial_ads.ad_id_android;
            service = config.config.ads_config.interstitial_ads.service;
            serviceCategory = config.config.ads_config.interstitial_ads.service_category;
            maxNumberPerDay = config.config.ads_config.interstitial_ads.android_max_number_per_day;
            nextIntervalTime = config.config.ads_config.interstitial_ads.android_next_interval;
            interstitialActionCount = config.config.ads_config.interstitial_ads.android_interstitial_action_count;
            interstitialSessionLimit = config.config.ads_config.interstitial_ads.android_interstitial_session_limit;
        }
        } catch (Exception ex) {
            ex.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(ex);
        }

        try {
        if (adsConfig != null) {
            pagerInterstitialSwipeCount = adsConfig.other_ads.android.pager_interstitials.swipe_count;
            pagerInterstitialSessionLimit = adsConfig.other_ads.android.pager_interstitials.session_limit;
            pagerInterstitialDailyLimit = adsConfig.other_ads.android.pager_interstitials.daily_limit;
            isPagerInterstitialEnabled = adsConfig.other_ads.android.pager_interstitials.enabled;
        }
        } catch (Exception ex) {
            ex.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(ex);
        }

        // A session limit of -1 means half the daily maximum, using integer division. For example,
        // a maxNumberPerDay of 9 gives 4.
        if (interstitialSessionLimit == -1) {
            interstitialSessionLimit = maxNumberPerDay / 2;
        }

        // Defaults to 0 when nothing was ever shown. The elapsed time then exceeds one day and
        // both daily counts are zeroed.
        lastInterstitialAdShownTimestamp = Hawk.get(KEY_LAST_INTERSTITIAL_SHOWN_TIMESTAMP, 0L);

        // if last show is passed 1 day, reset daily counter
        if (System.currentTimeMillis() - lastInterstitialAdShownTimestamp > TimeUnit.DAYS.toMillis(1)) {
            // The window runs from the last show, not from a calendar day. A last show 25 hours
            // ago zeroes the counts, while one 23 hours ago keeps them even across midnight.
            Hawk.put(KEY_DAILY_INTERSTITIAL_SHOW_COUNT, 0);
            Hawk.put(KEY_DAILY_PAGER_INTERSTITIAL_SHOW_COUNT, 0);
        }

        // The rewarded config is parsed first so that mRewardedAdsAdsFreeDuration is current when
        // the free-period check and the timer use it.
        setupRewardedAdsByConfig();
        checkAndSetRewardedAdsFree();
        scheduleRewardedAdsTimer();
    }

    /**
     * Unlike setup, this checks the reward state before re-parsing the rewarded config, so that
     * check uses the previous durations. It does not reload the pager settings or the session show
     * count.
     */
    public void onAppBecameForeground() {
        resetAtts();
        checkAndSetRewardedAdsFree();
        setupRewardedAdsByConfig();
        scheduleRewardedAdsTimer();
    }

    /**
     * resetAtts clears managerCleared, so the flag has to be set after it. The manager stays
     * blocked until setup or onAppBecameForeground runs resetAtts again.
     */
    public void clearAdManager() {
        resetAtts();
        managerCleared = true;
    }

    // HANDLE USER GOING TO ANOTHER PAGE
    public void handleUserScreenTransition(Activity activity, String screenName) {
        // This is stored even when activity is null, so later show attempts see a null context and
        // return false.
        context = activity;
        pageTransitionCounter++;
        rewardedCounter++;

        if (activity != null) {

            NoAdsDialogFragment.showIfNeeded(activity);

            if (!managerCleared) {
                if (!checkAndShowInterstitialIfNeeds()) {
                    counter++;
                    // we check if it's in noads mode temporarily.
                    if (isAvailable) {
                        // counter before this transition plus two
                        int totalInterstitialCount = counter + 1;

                        // Skipping the load when an ad is ready keeps that ad in place. The
                        // loading flag inside loadInterstitialInternal stops a second load while
                        // one is in flight.
                        if (totalInterstitialCount >= interstitialActionCount && mPublisherInterstitialAd == null) {
                            loadInterstitialAd(context);
                        }
                    }
                }
            }

        }
    }

    /**
     * Runs the gates in order and returns true only when show was called. The counts and timestamp
     * are written right after the show call, not in the SDK's shown callback.
     */
    public boolean checkAndShowInterstitialIfNeeds() {

        if (managerCleared)
            return false;

        if (!Consts.isAdActive)
            return false;

        if (!isAvailable) {
            return false;
        }

        if (context instanceof NoAdsActivity) {
            return false;
        }

        // This floor of four transitions is fixed in code and applies whatever the configured
        // action counts are.
        if (counter < 4) {
            return false;
        }

        // nextIntervalTime is in seconds, so 120 means 120000 ms. An elapsed time exactly equal to
        // it still blocks the show.
        if (System.currentTimeMillis() - lastInterstitialAdShownTimestamp <= TimeUnit.SECONDS.toMillis(nextIntervalTime))
            return false;

        if (Hawk.get(KEY_DAILY_INTERSTITIAL_SHOW_COUNT, 0) >= maxNumberPerDay)
            return false;

        if (sessionShowedInterstitialAdCount >= interstitialSessionLimit)
            return false;

        // context comes from handleUserScreenTransition or loadInterstitialAd and must be an
        // Activity for the cast below.
        if (mPublisherInterstitialAd == null || context == null) {
            return false;
        }

        mPublisherInterstitialAd.show((Activity) context);
        sessionShowedInterstitialAdCount++;
        // Resetting here makes handleUserScreenTransition skip its increment for this transition.
        counter = 0;

        int dailyInterstitialShowCount = Hawk.get(KEY_DAILY_INTERSTITIAL_SHOW_COUNT, 0);
        dailyInterstitialShowCount++;
        Hawk.put(KEY_DAILY_INTERSTITIAL_SHOW_COUNT, dailyInterstitialShowCount);

        // update timestamp
        lastInterstitialAdShownTimestamp = System.currentTimeMillis();
        Hawk.put(KEY_LAST_INTERSTITIAL_SHOWN_TIMESTAMP, lastInterstitialAdShownTimestamp);

        return true;
    }

    /**
     * A detail swipe count of swipeCount minus one only starts a preload. Smaller counts return
     * early, and from swipeCount on every limit is checked before showing. With swipeCount 5, the
     * fourth swipe preloads and the fifth shows if the ad is ready and all limits pass. If the ad
     * is not ready, that swipe only starts a load and the next swipe tries again.
     */
    public void checkAndShowPagerInterstitialIfNeeded(Context activity, String adUnitId) {

        if (managerCleared)
            return;

        if (!Consts.isAdActive)
            return;

        if (!isAvailable)
            return;

        if (!isPagerInterstitialEnabled)
            return;

        if (detailPageTransitionCount == pagerInterstitialSwipeCount - 1) {
            String[] keywords = new String[]{"pager"};
            loadPagerInterstitialAd(activity, adUnitId, keywords, null);
            return;
        }

        if (detailPageTransitionCount < pagerInterstitialSwipeCount)
            return;

        // session limit
        if (pagerInterstitialShownCount >= pagerInterstitialSessionLimit) {
            return;
        }

        // daily limit
        if (pagerInterstitialShownCount >= pagerInterstitialDailyLimit) {
            return;
        }

        // check general ad limit
        if (pagerInterstitialShownCount >= maxNumberPerDay)
            return;

        int dailyInterstitialShowCount = Hawk.get(KEY_DAILY_INTERSTITIAL_SHOW_COUNT, 0);

        if (dailyInterstitialShowCount >= maxNumberPerDay)
            return;

        // Defaults to 0 when no pager ad has been shown since the last daily reset.
        int dailyPagerInterstitialShowCount = Hawk.get(KEY_DAILY_PAGER_INTERSTITIAL_SHOW_COUNT, 0);

        if (dailyPagerInterstitialShowCount >= pagerInterstitialDailyLimit)
            return;

        long currentTimestamp = System.currentTimeMillis();

        // Unlike the main path, this uses a strict comparison, so an elapsed time exactly equal to
        // the interval lets the pager ad show.
        if (currentTimestamp - lastInterstitialAdShownTimestamp < TimeUnit.SECONDS.toMillis(nextIntervalTime))
            return;

        // With a null activity, loadPagerInterstitialAd returns at once, so nothing is loaded.
        if (mPagerInterstitialAd == null || activity == null) {
            String[] keywords = new String[]{"pager"};
            loadPagerInterstitialAd(activity, adUnitId, keywords, null);
            return;
        }

        // activity must be an Activity for this cast. handleDetailPageTransition passes the stored
        // context.
        mPagerInterstitialAd.show((Activity) activity);

        pagerInterstitialShownCount++;

        // update daily pager count
        dailyPagerInterstitialShowCount++;
        Hawk.put(KEY_DAILY_PAGER_INTERSTITIAL_SHOW_COUNT, dailyPagerInterstitialShowCount);

        // update daily interstitial count
        dailyInterstitialShowCount++;
        Hawk.put(KEY_DAILY_INTERSTITIAL_SHOW_COUNT, dailyInterstitialShowCount);

        // update timestamp
        lastInterstitialAdShownTimestamp = currentTimestamp;
        Hawk.put(KEY_LAST_INTERSTITIAL_SHOWN_TIMESTAMP, lastInterstitialAdShownTimestamp);

        // reset counter of it
        resetPagerTransitionCounter();
    }

    /**
     * Replaces the callback installed at load time, so a listener given to the loader gets no
     * opened or closed events for this show. Dismissing the ad finishes the activity, and showing
     * it records the push counts and timestamps.
     */
    public void showPreloadedPushInterstitial(final Activity activity) {
        if (mPublisherInterstitialAd == null) {
            return;
        }

        mPublisherInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                super.onAdDismissedFullScreenContent();
                mPublisherInterstitialAd = null;
                activity.finish();
            }

            @Override
            public void onAdShowedFullScreenContent() {
                super.onAdShowedFullScreenContent();
                // saving timestamp & increment daily push interstitial show count
                CommonUtilities.incrementDailyPushInterstitialShowCount(activity);
                long currentTimeMillis = new Date().getTime();
                CommonUtilities.setLastPushInterstitialShownTimetamp(currentTimeMillis);

                // set last interstitial timestamp
                setLastInterstitialShownTimestamp(currentTimeMillis);

                // Stores the skip count passed to the two-argument
                // setPendingPushInterstitialOnExit.
                CommonUtilities.setPushSkipCounter(activity, pendingPushInterstitialSkipCount);
            }
        });
        mPublisherInterstitialAd.show(activity);
    }

    public boolean isPendingPushInterstitialOnExit() {
        return pendingPushInterstitialOnExit;
    }

    public void setPendingPushInterstitialOnExit(boolean pendingPushInterstitialOnExit) {
        this.pendingPushInterstitialOnExit = pendingPushInterstitialOnExit;
    }

    /**
     * Sets the pending flag and the skip count that is later saved when the push interstitial
     * shows.
     */
    public void setPendingPushInterstitialOnExit(boolean pendingPushInterstitialOnExit, int pendingPushInterstitialSkipCount) {
        this.pendingPushInterstitialOnExit = pendingPushInterstitialOnExit;
        this.pendingPushInterstitialSkipCount = pendingPushInterstitialSkipCount;
    }

    public void resetCounter() {
        counter = 0;
    }

    /**
     * Called after a pager show so that the next swipe sequence starts again from zero.
     */
    public void resetPagerTransitionCounter() {
        detailPageTransitionCount = 0;
    }

    // Interstitial Ad
    private void loadInterstitialAd(final Context activity) {

        if (managerCleared)
            return;

        if (adUnitId == null || adUnitId.isEmpty()) {
            setup();
        }

        if (mPublisherInterstitialAd == null) {

            // Passes no keywords or subcategory. Only the configured service and service category
            // shape the request.
            AdManagerAdRequest.Builder requestBuilder = AdManagerTools.getPublisherAdBuilder(activity, "", null, null, service, serviceCategory, null);

            try {
                ConfigEntity.ConfigSettingsEntity.AdsConfigEntity adsConfigEntity = ConfigStorage.getInstance().getAdsConfigEntity();
                // When the prebid section is enabled, fetchDemand enriches the request, and the ad
                // load waits for onComplete whatever the result code is. A missing ads config
                // throws here and falls through to the catch, which loads without prebid.
                if (adsConfigEntity.prebid_server.android.enable) {
                    InterstitialAdUnit interstitialAdUnit = new InterstitialAdUnit(
                            ConfigStorage.getInstance().getAdsConfigEntity().prebid_server.android.map.android_320x480,
                            EnumSet.of(AdUnitFormat.BANNER, AdUnitFormat.VIDEO));
                    interstitialAdUnit.setMinSizePercentage(80, 60);
                    List<String> mList = List.of("video/mp4");
                    interstitialAdUnit.setVideoParameters(new VideoParameters(mList));
                    request = requestBuilder.build();
                    interstitialAdUnit.fetchDemand(request, new OnCompleteListener() {
                        @Override
                        public void onComplete(ResultCode resultCode) {
                            Log.d("THEADX", resultCode.name() + " - interstitial");
                            // Uses the field adUnitId, which may have been refreshed by setup
                            // above.
                            loadInterstitialInternal(adUnitId, null);
                        }
                    });
                } else {
                    request = requestBuilder.build();
                    loadInterstitialInternal(adUnitId, null);
                }
            } catch (Exception e) {
                Utils.logExceptionToCrashlytics(e);
                request = requestBuilder.build();
                loadInterstitialInternal(adUnitId, null);
            }
        }
    }

    /**
     * Loads into the same slot the main path shows from, so a loaded sponsored ad becomes the one
     * checkAndShowInterstitialIfNeeds displays. This path checks neither managerCleared, the
     * loading flag nor an existing ad.
     */
    public void loadSponsoredInterstitialAd(final Context context, final String sponsoredAdUnitId, final String[] keywords, final AdListener listener) {
        if (TextUtils.isEmpty(sponsoredAdUnitId)) {
            return;
        }

        AdManagerAdRequest.Builder requestBuilder;
        // Only an array of exactly two entries adds targeting. Entry 0 becomes the keyword and the
        // Keywords value, and entry 1 goes to the builder's last parameter. Any other length adds
        // none.
        if (keywords != null && keywords.length == 2) {
            requestBuilder = AdManagerTools.getPublisherAdBuilder(context, "", null, null, service, serviceCategory, keywords[1]);
            requestBuilder.addKeyword(keywords[0]);
            requestBuilder.addCustomTargeting("Keywords", keywords[0]);
            Log.d("Ads", "keywords are set");
        } else {
            requestBuilder = AdManagerTools.getPublisherAdBuilder(context, "", null, null, service, serviceCategory, null);
        }

        final AdManagerAdRequest request = requestBuilder.build();
        final String adUnitId = sponsoredAdUnitId;

        AdManagerInterstitialAd.load(context, adUnitId, request, new AdManagerInterstitialAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
                if (listener != null) {
                    listener.onAdFailedToLoad(loadAdError);
                }
                // A failure clears the slot even when an earlier ad was ready in it.
                mPublisherInterstitialAd = null;
                isAdFailed = true;
            }

            @Override
            public void onAdLoaded(AdManagerInterstitialAd adManagerInterstitialAd) {
                super.onAdLoaded(adManagerInterstitialAd);
                mPublisherInterstitialAd = adManagerInterstitialAd;

                mPublisherInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdShowedFullScreenContent() {
                        super.onAdShowedFullScreenContent();
                        if (listener != null) {
                            listener.onAdOpened();
                        }
                    }

                    @Override
                    public void onAdDismissedFullScreenContent() {
                        super.onAdDismissedFullScreenContent();
                        // Clearing on dismiss lets the next load path start a fresh request.
                        mPublisherInterstitialAd = null;
                        if (listener != null) {
                            listener.onAdClosed();
                        }
                    }
                });


                if (listener != null) {
                    listener.onAdLoaded();
                }
            }
        });
    }

    /**
     * Reports loaded at once when a pager ad is ready. Otherwise it needs a context, a non-empty
     * ad unit and no load in flight. The loading flag is cleared in both callbacks.
     */
    public void loadPagerInterstitialAd(final Context context, final String pagerAdUnitId, String[] keywords, final AdListener listener) {

        if (context == null) {
            return;
        }

        if (mPagerInterstitialAd != null) {
            if (listener != null) {
                listener.onAdLoaded();
            }
            return;
        } else {
            if (TextUtils.isEmpty(pagerAdUnitId))
                return;

            if (isMPagerInterstitialAdLoading)
                return;

            isMPagerInterstitialAdLoading = true;

            AdManagerAdRequest.Builder requestBuilder;
            // Follows the same keyword rule as the sponsored loader: exactly two entries add
            // targeting, and other lengths add none.
            if (keywords != null && keywords.length == 2) {
                requestBuilder = AdManagerTools.getPublisherAdBuilder(context, "", null, null, service, serviceCategory, keywords[1]);
                requestBuilder.addKeyword(keywords[0]);
                requestBuilder.addCustomTargeting("Keywords", keywords[0]);
                Log.d("Ads", "keywords are set");
            } else {
                requestBuilder = AdManagerTools.getPublisherAdBuilder(context, "", null, null, service, serviceCategory, null);
            }

            final AdManagerAdRequest request = requestBuilder.build();
            final String adUnitId = pagerAdUnitId;

            AdManagerInterstitialAd.load(context, adUnitId, request, new AdManagerInterstitialAdLoadCallback() {
                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    super.onAdFailedToLoad(loadAdError);
                    if (listener != null) {
                        listener.onAdFailedToLoad(loadAdError);
                    }
                    mPagerInterstitialAd = null;
                    isAdFailed = true;
                    isMPagerInterstitialAdLoading = false;
                }

                @Override
                public void onAdLoaded(AdManagerInterstitialAd adManagerInterstitialAd) {
                    super.onAdLoaded(adManagerInterstitialAd);
                    isMPagerInterstitialAdLoading = false;
                    isAdFailed = false;
                    mPagerInterstitialAd = adManagerInterstitialAd;

                    mPagerInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                        @Override
                        public void onAdShowedFullScreenContent() {
                            super.onAdShowedFullScreenContent();
                            if (listener != null) {
                                listener.onAdOpened();
                            }
                        }

                        @Override
                        public void onAdDismissedFullScreenContent() {
                            super.onAdDismissedFullScreenContent();
                            // Clearing on dismiss lets the next swipe sequence preload a new pager
                            // ad.
                            mPagerInterstitialAd = null;
                            if (listener != null) {
                                listener.onAdClosed();
                            }
                        }
                    });


                    if (listener != null) {
                        listener.onAdLoaded();
                    }
                }
            });
        }
    }

    /**
     * Stores the context that loadInterstitialInternal and later shows use, even when the ad is
     * already loaded.
     */
    public void loadInterstitialAd(final Context activity, final String adUnitID, String[] keywords,
                                   String subCategory, final AdListener listener) {

        this.context = activity;

        if (activity != null) {

            // A ready ad is reused, and the listener is told it loaded without any new request.
            if (mPublisherInterstitialAd != null) {
                if (listener != null) {
                    listener.onAdLoaded();
                }
                return;
            }

            try {
                if (!TextUtils.isEmpty(adUnitID)) {
                    AdManagerAdRequest.Builder requestBuilder;
                    // Exactly three entries give the keyword form, using entry 0 as keyword and
                    // entry 1 for the builder. Any other non-null array is added whole as list
                    // values under two custom targeting keys along with subCategory.
                    if (keywords != null && keywords.length == 3) {
                        requestBuilder = AdManagerTools.getPublisherAdBuilder(activity, "", null, null, service, serviceCategory, keywords[1]);
                        requestBuilder.addKeyword(keywords[0]);
                        requestBuilder.addCustomTargeting("Keywords", keywords[0]);
                    } else {
                        requestBuilder = AdManagerTools.getPublisherAdBuilder(activity, "", null, null, service, serviceCategory, subCategory);
                        if (keywords != null) {
                            requestBuilder.addCustomTargeting("Keywords", Arrays.asList(keywords));
                            requestBuilder.addCustomTargeting("mynet_app", Arrays.asList(keywords));
                        }
                    }

                    try {
                        ConfigEntity.ConfigSettingsEntity.AdsConfigEntity adsConfigEntity = ConfigStorage.getInstance().getAdsConfigEntity();
                        if (adsConfigEntity.prebid_server.android.enable) {
                            InterstitialAdUnit interstitialAdUnit = new InterstitialAdUnit(
                                    ConfigStorage.getInstance().getAdsConfigEntity().prebid_server.android.map.android_320x480,
                                    EnumSet.of(AdUnitFormat.BANNER, AdUnitFormat.VIDEO));
                            interstitialAdUnit.setMinSizePercentage(80, 60);
                            List<String> mList = List.of("video/mp4");
                            interstitialAdUnit.setVideoParameters(new VideoParameters(mList));
                            request = requestBuilder.build();
                            interstitialAdUnit.fetchDemand(request, new OnCompleteListener() {
                                @Override
                                public void onComplete(ResultCode resultCode) {
                                    Log.d("THEADX", resultCode.name() + " - interstitial");
                                    loadInterstitialInternal(adUnitID, listener);
                                }
                            });
                        } else {
                            request = requestBuilder.build();
                            loadInterstitialInternal(adUnitID, listener);
                        }
                    } catch (Exception e) {
                        Utils.logExceptionToCrashlytics(e);
                        request = requestBuilder.build();
                        loadInterstitialInternal(adUnitID, listener);
                    }
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * Reads the context and request fields, so both must be set first. With a null context or a
     * load in flight it does nothing, and the listener is never called.
     */
    private void loadInterstitialInternal(final String adUnitID, final AdListener listener) {
        if (context != null && !isMPublisherInterstitialAdLoading) {
            isMPublisherInterstitialAdLoading = true;

            AdManagerInterstitialAd.load(context, adUnitID, request, new AdManagerInterstitialAdLoadCallback() {
                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    super.onAdFailedToLoad(loadAdError);
                    if (listener != null) {
                        listener.onAdFailedToLoad(loadAdError);
                    }
                    mPublisherInterstitialAd = null;
                    isAdFailed = true;
                    isMPublisherInterstitialAdLoading = false;
                }

                @Override
                public void onAdLoaded(AdManagerInterstitialAd adManagerInterstitialAd) {
                    super.onAdLoaded(adManagerInterstitialAd);
                    // The flag is cleared before the slot is filled, so the loaded ad is in place
                    // for the next show check.
                    isMPublisherInterstitialAdLoading = false;
                    mPublisherInterstitialAd = adManagerInterstitialAd;

                    mPublisherInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                        @Override
                        public void onAdShowedFullScreenContent() {
                            super.onAdShowedFullScreenContent();
                            if (listener != null) {
                                listener.onAdOpened();
                            }
                        }

                        @Override
                        public void onAdDismissedFullScreenContent() {
                            super.onAdDismissedFullScreenContent();
                            mPublisherInterstitialAd = null;
                            if (listener != null) {
                                listener.onAdClosed();
                            }
                        }
                    });

                    if (listener != null) {
                        listener.onAdLoaded();
                    }
                }
            });
        }
    }

    /**
     * Clears the main slot and failure flag under the instance lock.
     */
    private void interstitialAdClosed() {

        synchronized (this) {
            isAdFailed = false;
            mPublisherInterstitialAd = null;
        }
    }

    /**
     * Only the in-memory value changes. Hawk keeps the timestamp of the last main or pager show.
     */
    public void setLastInterstitialShownTimestamp(long lastInterstitialShownTimestamp) {
        this.lastInterstitialAdShownTimestamp = lastInterstitialShownTimestamp;
    }

    /**
     * Stops the rewarded timer. onAppBecameForeground schedules it again.
     */
    public void onAppBecameBackground() {
        invalidateRewardedAdsTimer();
    }

    public int getRewardedAdsAdsFreeDuration() {
        return mRewardedAdsAdsFreeDuration;
    }

    @NonNull
    public String getRewardedAdsAdsFreeDurationAsUserString() {
        // Appends the unit word to the minute count for display in the bottom promote dialog.
        return mRewardedAdsAdsFreeDuration + " dakika";
    }

    /**
     * Cancels any existing timer first so that only one runs. No timer is started when no reward
     * is active. The first run comes after 10 s and then one every 5 s, and each run refreshes
     * Consts.isAdActive.
     */
    private void scheduleRewardedAdsTimer() {
        invalidateRewardedAdsTimer();
        if (isRewardedAdExpired()) return;

        mRewardedAdsTimer = new Timer();
        mRewardedAdsTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                // Once the period is over, the timer cancels itself but still runs the check below
                // once, which turns ads back on.
                if (isRewardedAdExpired()) {
                    invalidateRewardedAdsTimer();
                }
                checkAndSetRewardedAdsFree();
            }
        }, 1000 * 10, 1000 * 5);
    }

    /**
     * Failures while cancelling are ignored, so background handling cannot throw from here.
     */
    private void invalidateRewardedAdsTimer() {
        try {
            if (mRewardedAdsTimer != null) {
                mRewardedAdsTimer.purge();
                mRewardedAdsTimer.cancel();
                mRewardedAdsTimer = null;
            }
        } catch (Exception e) {
        }
    }

    /**
     * Reads the stored rewarded-ads remote config string through the application instance.
     */
    public void setupRewardedAdsByConfig() {
        final String config = CommonUtilities.getRewardedAdsRemoteConfig(MynetHaberApp.getMynetApp());
        updateRewardedAdsByConfig(config);
    }

    /**
     * A null or empty config disables rewarded ads. A JSON value that is not an object leaves
     * every field, including the enabled flag, unchanged.
     */
    public void updateRewardedAdsByConfig(String configJson) {
        if (configJson == null || configJson.isEmpty()) {
            mIsRewardedAdsEnabled = false;
            return;
        }
        try {
            // Gson reads JSON numbers as Double here, which is why each is cast and truncated. A
            // reward_duration of 30 becomes 30.0 and then 30.
            Object parsed = new Gson().fromJson(configJson, Object.class);
            if (parsed instanceof Map<?, ?>) {
                final Map<Object, Object> map = (Map<Object, Object>) parsed;
                mIsRewardedAdsEnabled = (Boolean) map.get("enabled_android");
                mRewardedAdsAdsFreeDuration = ((Double) map.get("reward_duration")).intValue();
                mRewardedAdsPromoteDuration = ((Double) map.get("promote_interval")).intValue();
                mRewardedAdsActionCount = ((Double) map.get("action_count")).intValue();
                mRewardedAdsAdId = (String) map.get("ad_id_android");
            }
        } catch (Exception e) {
            mIsRewardedAdsEnabled = false;
            return;
        }
    }

    /**
     * Shows the pager ad with the context stored by the last screen transition, not with the
     * mainActivity argument.
     */
    public void handleDetailPageTransition(Activity mainActivity) {

        ConfigEntity.ConfigSettingsEntity.AdsConfigEntity adsConfigEntity = ConfigStorage.getInstance().getAdsConfigEntity();

        detailPageTransitionCount++;
        checkAndShowPagerInterstitialIfNeeded(context, adsConfigEntity.other_ads.android.pager_interstitials.code);
    }

    /**
     * Does nothing when rewarded ads are disabled, the id is empty or an ad is already held. The
     * load uses the application context, so it does not depend on an activity.
     */
    private void createAndLoadRewardedAd(Context activity) {
        if (!mIsRewardedAdsEnabled) {
            return;
        }

        if (mRewardedAdsAdId == null || mRewardedAdsAdId.isEmpty()) {
            return;
        }

        if (rewardedAd != null) {
            return;
        }

        AdManagerAdRequest adRequest = new AdManagerAdRequest.Builder().build();

        RewardedAdLoadCallback adLoadCallback = new RewardedAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
                rewardedAd = null;
            }

            @Override
            public void onAdLoaded(@NonNull RewardedAd loadedAd) {
                super.onAdLoaded(loadedAd);
                Log.d("rewardedAd", "onRewardedAdLoaded");
                rewardedAd = loadedAd;
            }
        };

        RewardedAd.load(MynetHaberApp.getMynetApp().getApplicationContext(), mRewardedAdsAdId, adRequest, adLoadCallback);
        Log.d("rewardedAd", "createAndLoadRewardedAd");
    }

    /**
     * Returns true once show was requested, not after a reward. The rewarded counter and promote
     * time are reset at request time.
     */
    public boolean showRewardedAd(final Activity activity, int from) {
        if (activity == null)
            return false;

        try {
            if (rewardedAd != null && mIsRewardedAdsEnabled) {
                rewardedCounter = 0;
                FullScreenContentCallback adCallback = new FullScreenContentCallback() {
                    @Override
                    public void onAdShowedFullScreenContent() {
                        Log.d("RewardedAd", "onRewardedAdOpened");
                    }

                    @Override
                    public void onAdDismissedFullScreenContent() {
                        Log.d("RewardedAd", "onUserEarnedReward");
                        // Clearing the ad on dismiss or on show failure makes
                        // isEnableToPromoteRewardedAd false until another ad is loaded.
                        rewardedAd = null;
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                        Log.d("RewardedAd", "onRewardedAdFailedToShow");
                        rewardedAd = null;
                        Log.d("RewardedAd", "onRewardedAdFailedToShow");
                    }
                };

                rewardedAd.setFullScreenContentCallback(adCallback);
                // The reward lambda runs only when the SDK reports an earned reward. Closing early
                // skips the ad-free period.
                rewardedAd.show(activity, (RewardItem reward) -> onUserEarnedReward());
                saveRewardedAdsPromoteTime();
                return true;
            }
        } catch (Exception e) {
            Utils.logExceptionToCrashlytics(e);
        }

        return false;
    }

    /**
     * The reward time must be saved before scheduling, because scheduleRewardedAdsTimer starts no
     * timer while the reward counts as expired.
     */
    private void onUserEarnedReward() {
        Consts.isAdActive = false;
        saveRewardTime();
        scheduleRewardedAdsTimer();
        BusProvider.getInstance().post(new RewardedAdsFreeEvent(true));
        TrackingHelper.getInstance().sendFirebaseRewardedAdsProEvent();
    }

    private void saveRewardTime() {
        MynetHaberApp.getMynetApp()
                .getSharedPreferences("rewarded_ads_prefs", Context.MODE_PRIVATE)
                .edit()
                .putLong("last_reward_earned_time", System.currentTimeMillis())
                .apply();
    }

    /**
     * Returns -1 when no reward was ever earned, and isRewardedAdExpired treats that as expired.
     */
    private long getLastRewardTime() {
        return MynetHaberApp.getMynetApp()
                .getSharedPreferences("rewarded_ads_prefs",
                        Context.MODE_PRIVATE)
                .getLong("last_reward_earned_time", -1L);
    }

    /**
     * The reward counts as expired when none is stored or when more minutes than the ad-free
     * duration have passed. With a duration of 30, it expires once more than 1800000 ms have
     * elapsed.
     */
    public boolean isRewardedAdExpired() {
        final long lastRewardEarnedTime = getLastRewardTime();
        if (lastRewardEarnedTime <= 0) return true;

        final boolean isExpired = (System.currentTimeMillis() - lastRewardEarnedTime) > mRewardedAdsAdsFreeDuration * 60000;

        return isExpired;
    }

    /**
     * Also called by showRewardedAd, so a shown ad restarts the promote interval.
     */
    public void saveRewardedAdsPromoteTime() {
        MynetHaberApp.getMynetApp()
                .getSharedPreferences("rewarded_ads_prefs", Context.MODE_PRIVATE)
                .edit()
                .putLong("last_reward_ads_promote_time", System.currentTimeMillis())
                .apply();
    }

    private long getRewardedAdsPromoteTime() {
        return MynetHaberApp.getMynetApp()
                .getSharedPreferences("rewarded_ads_prefs", Context.MODE_PRIVATE)
                .getLong("last_reward_ads_promote_time", -1L);
    }

    /**
     * With no stored promote time, promoting is allowed at once. Otherwise
     * mRewardedAdsPromoteDuration minutes must pass, for example 60 minutes or 3600000 ms.
     */
    private boolean isExpiredToPromoteRewardedAds() {
        final long lastRewardAdsPromoteTime = getRewardedAdsPromoteTime();
        if (lastRewardAdsPromoteTime <= 0) return true;

        return (System.currentTimeMillis() - lastRewardAdsPromoteTime) > mRewardedAdsPromoteDuration * 60000;
    }

    /**
     * Requires a configured and enabled rewarded ad that is loaded, enough transitions since the
     * last rewarded show, an elapsed promote interval and no active reward period.
     */
    public boolean isEnableToPromoteRewardedAd() {
        return  mRewardedAdsAdId != null &&
                !mRewardedAdsAdId.isEmpty() &&
                mIsRewardedAdsEnabled &&
                rewardedCounter >= mRewardedAdsActionCount &&
                rewardedAd != null &&
                isExpiredToPromoteRewardedAds() &&
                isRewardedAdExpired();
    }

    /**
     * Also runs on the Timer thread. When SubsManager reports ads disabled, Consts.isAdActive is
     * left as it is. Otherwise ads are active exactly when no reward period is running.
     */
    public void checkAndSetRewardedAdsFree() {
        TrackingHelper.getInstance().setFirebaseRewardedAdsUserProperty();

        if (!SubsManager.getInstance().isAdsEnabled()) { // Ads are not enabled anymore. There is no point of using Free Ads
            return;
        }

        Consts.isAdActive = isRewardedAdExpired();
    }

    /**
     * Dismisses any promote sheet still showing, records the promote time through
     * AdManagerInterstitial's instance and shows a non-cancelable sheet. Decline only closes it,
     * while accept closes it and shows the rewarded ad.
     */
    private void showRewardedAdsDialogBottom(final Activity activity) {
        if (activity != null) {
            try {
                if (rewardedAdsPromoteDialog != null && rewardedAdsPromoteDialog.isShowing())
                    rewardedAdsPromoteDialog.dismiss();
            } catch (Exception e) {

            }

            try {
                rewardedAdsPromoteDialog = null;

                AdManagerInterstitial.getInstance().saveRewardedAdsPromoteTime();

                View view = activity.getLayoutInflater().inflate(R.layout.dialog_rewarded_ads_promote_bottom, null);

                final TextView promoteText = view.findViewById(R.id.tv_promote);
                final String adsFreeDuration = getInstance().getRewardedAdsAdsFreeDurationAsUserString();

                rewardedAdsPromoteDialog = new BottomSheetDialog(activity);
                rewardedAdsPromoteDialog.setContentView(view);
                rewardedAdsPromoteDialog.setCancelable(false);

                // Html.fromHtml treats the newline as plain whitespace, so only the bold tag
                // changes the layout.
                promoteText.setText(Html.fromHtml("Newsly Premium’da reklam yok!\n<b>" + adsFreeDuration + "</b> ücretsiz denemek için hemen tıkla!"));
                // If you set the dialog to is cancelable is false with .setCancelable(false); you can prevent user to touch outside.

                view.findViewById(R.id.btn_decline).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        try {
                            rewardedAdsPromoteDialog.dismiss();
                            rewardedAdsPromoteDialog = null;
                        } catch (Exception e) {

                        }
                    }
                });

                view.findViewById(R.id.btn_accept).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        try {
                            rewardedAdsPromoteDialog.dismiss();
                            rewardedAdsPromoteDialog = null;
                        } catch (Exception e) {

                        }

                        showRewardedAd(activity, 1);
                    }
                });

                rewardedAdsPromoteDialog.show();
            } catch (Exception ex) {
                Utils.logExceptionToCrashlytics(ex);
            }
        }
    }

    /**
     * Builds a non-cancelable alert dialog whose window background is transparent, so only the
     * inflated layout is drawn. Accept dismisses it and then shows the rewarded ad.
     */
    private void showRewardedAdsDialogCenter(final Activity activity) {
        if (activity != null) {
            try {
                if (rewardedAdsPromoteAlertDialog != null && rewardedAdsPromoteAlertDialog.isShowing())
                    rewardedAdsPromoteAlertDialog.dismiss();
            } catch (Exception e) {

            }

            try {
                rewardedAdsPromoteAlertDialog = null;

                final View view = activity.getLayoutInflater().inflate(R.layout.dialog_rewarded_ads_promote_center, null);
                int adsFreeDuration = getInstance().getRewardedAdsAdsFreeDuration();
                rewardedAdsPromoteAlertDialog = new AlertDialog.Builder(activity, android.R.style.Theme_Material_Light_Dialog_Alert)
                        .setView(view)
                        .create();
                rewardedAdsPromoteAlertDialog.setCancelable(false);
                rewardedAdsPromoteAlertDialog.setCanceledOnTouchOutside(false);

                Window window = rewardedAdsPromoteAlertDialog.getWindow();
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                AdManagerInterstitial.getInstance().saveRewardedAdsPromoteTime();

                final TextView promoteText = view.findViewById(R.id.tv_promote);

                promoteText.setText(Html.fromHtml("Newsly Premium’da reklam yok!\n<b>" + adsFreeDuration + " dakika </b> ücretsiz denemek için hemen tıkla!"));

                ((TextView) view.findViewById(R.id.tv_duration)).setText("" + adsFreeDuration);

                view.findViewById(R.id.btn_decline).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        try {
                            rewardedAdsPromoteAlertDialog.dismiss();
                        } catch (Exception e) {
                        }
                    }
                });

                view.findViewById(R.id.btn_accept).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        try {
                            rewardedAdsPromoteAlertDialog.dismiss();
                        } catch (Exception e) {

                        }

                        showRewardedAd(activity, 0);
                    }
                });

                rewardedAdsPromoteAlertDialog.show();
            } catch (Exception ex) {
                Utils.logExceptionToCrashlytics(ex);
            }

        }
    }

    /**
     * Shows the preloaded main interstitial as a push interstitial, without the count and interval
     * checks. It casts the stored context to Activity.
     */
    public void checkAndShowPushInterstitial() {
        if (!managerCleared && Consts.isAdActive) {
            if (mPublisherInterstitialAd != null) {
                mPublisherInterstitialAd.show((Activity) context);
            }
        }
    }

    /**
     * Works only when the stored context is a DetailActivity. It reads the marketing sheet
     * settings from remote config, checks them in order, expands the sheet embedded in that
     * activity and records the show. Missing config keys throw and are logged here.
     */
    public void showAdsFreeBottomSheetIfNeeded() {
        try {
            if (context instanceof DetailActivity) {
                int sheetShowCount = ForYouDataStorage.getInstance().getForYouNoAdsCampaignSheetShowCount();
                long sheetShowTimestamp = ForYouDataStorage.getInstance().getForYouNoAdsCampaignSheetShowTimestamp();

                // check expiration of count
                if (System.currentTimeMillis() - sheetShowTimestamp > TimeUnit.HOURS.toMillis(24)) {
                    ForYouDataStorage.getInstance().setForYouNoAdsCampaignSheetShowCount(0);
                    sheetShowCount = 0;
                }

                // check firebase config if its fine
                String strConfig = FirebaseRemoteConfig.getInstance().getString("subscription_config");
                Gson gson = new Gson();
                JsonObject jsonObjectConfig = gson.fromJson(strConfig, JsonObject.class);
                JsonObject jsonObject = jsonObjectConfig.get("android").getAsJsonObject().get("marketing_bottomsheet").getAsJsonObject();
                boolean isEnabled = jsonObject.get("enabled").getAsBoolean();
                int hourLimit = jsonObject.get("hour_limit").getAsInt();
                int actionCountLimit = jsonObject.get("action_count").getAsInt();
                int dailyLimit = jsonObject.get("daily_shown_limit").getAsInt();

                if (!isEnabled) {
                    Log.e("Ads_Free", "Not showing sheet coz its disabled");
                    return;
                }

                if (SubsManager.getInstance().hasAdsFreeSubscription()) {
                    Log.e("Ads_Free", "Not showing sheet coz user has ads free sub");
                    return;
                }

                // check if daily showing limit reached
                if (sheetShowCount >= dailyLimit) {
                    Log.e("Ads_Free", "Not showing sheet coz daily shown limit reached ( showCount: " + sheetShowCount + " - dailyLimit: " + dailyLimit);
                    return;
                }

                // check if app has been opened 3 times at least from last update
                int appOpenCountForLastVersion = CommonUtilities.getLocalAppStaticsAppOpenCountForLastVersion(context);
                // At least three app opens since the last version are needed before the sheet can
                // appear.
                if (appOpenCountForLastVersion < 3) {
                    Log.e("Ads_Free", "Not showing sheet coz app open count is less then 3");
                    return;
                }

                // check timestamp
                if (sheetShowTimestamp != 0) {
                    long timePassed = new Date().getTime() - sheetShowTimestamp;
                    long maxTimeInterval = TimeUnit.HOURS.toMillis(hourLimit);

                    if (timePassed < maxTimeInterval) {
                        Log.e("Ads_Free", "Not showing sheet coz time interval is not passed : timePassed: " + timePassed + "maxTimeInterval: " + maxTimeInterval);
                        return;
                    }
                }

                // check pg view limit
                if (actionCountLimit != 0 && pageTransitionCounter < actionCountLimit) {
                    Log.e("Ads_Free", "Not showing sheet coz action count is not reached ( pageTransitionCounter: " + pageTransitionCounter + " - actionCountLimit: " + actionCountLimit);
                    return;
                }

                View adsFreeSheetView;
                // Free-trial mode uses the trial container and writes the trial day count.
                // Otherwise it uses the priced container, whose prices are filled in below.
                if (AdsFreeRevenueCatManager.getInstance().isFreeTrialEnabled()) {
                    adsFreeSheetView = ((DetailActivity) context).findViewById(R.id.cv_ads_free_trial_bottom_sheet_container);
                    TextView txtFree = adsFreeSheetView.findViewById(R.id.txt_free);
                    txtFree.setText("Şimdi " + AdsFreeRevenueCatManager.getInstance().freeTrialDays + " Gün Ücretsiz");
                } else {
                    adsFreeSheetView = ((DetailActivity) context).findViewById(R.id.cv_ads_free_bottom_sheet_container);
                }

                adsFreeSheetView.setVisibility(View.VISIBLE);
                BottomSheetBehavior bottomSheetBehavior = BottomSheetBehavior.from(adsFreeSheetView);
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);

                // increment show count for daily limit
                ForYouDataStorage.getInstance().setForYouNoAdsCampaignSheetShowCount(ForYouDataStorage.getInstance().getForYouNoAdsCampaignSheetShowCount() + 1);
                ForYouDataStorage.getInstance().setForYouNoAdsCampaignSheetShowTimestamp(new Date().getTime());

                if (!AdsFreeRevenueCatManager.getInstance().isFreeTrialEnabled()) {
                    AdsFreeRevenueCatManager.getInstance().getAvailableProducts(new ReceiveOfferingsCallback() {
                        @Override
                        public void onReceived(@NonNull Offerings offerings) {
                            // Labels the first package monthly and the second three-month, and
                            // shows the lira sign in place of the TRY code. The callback runs
                            // later, so the outer try does not cover it.
                            if (offerings.getCurrent() != null) {
                                List<com.revenuecat.purchases.Package> packs = offerings.getCurrent().getAvailablePackages();
                                TextView txtMonthlyPrice = adsFreeSheetView.findViewById(R.id.txt_monthly_price);
                                txtMonthlyPrice.setText("Aylık: " + packs.get(0).getProduct().getPrice().getFormatted().replace("TRY", "₺"));
                                TextView txtThreeMonthPrice = adsFreeSheetView.findViewById(R.id.txt_three_monthly_price);
                                txtThreeMonthPrice.setText("3 Aylık: " + packs.get(1).getProduct().getPrice().getFormatted().replace("TRY", "₺"));
                            }
                        }

                        @Override
                        public void onError(@NonNull PurchasesError error) {

                        }
                    });

                }

                // Tapping this image collapses the sheet and leaves the view in place.
                adsFreeSheetView.findViewById(R.id.imageView11).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                    }
                });

                // Tapping anywhere on the sheet root opens NoAdsActivity.
                adsFreeSheetView.findViewById(R.id.container_root).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        view.getContext().startActivity(new Intent(view.getContext(), NoAdsActivity.class));
                    }
                });
            }
        } catch (Exception ex) {
            Log.e("Ads_Free", "Exception: " + ex.getMessage());
            ex.printStackTrace();
        }
    }

    /**
     * False stops main and pager interstitials from showing or preloading until it is set true
     * again.
     */
    public void setInterstitialAdsAvailable(boolean isAvailable) {
        this.isAvailable = isAvailable;
    }
}

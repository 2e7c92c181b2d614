/*
 * Builds the list of Criteo ad units from the remote ads config, starts the Criteo SDK with that
 * list, and later looks up banner sizes in it. setupCriteo turns banner ids, slider ads and
 * interstitial ids into one list. It stores the list in the static criteoAdUnits and passes it to
 * Criteo.Builder. getCriteoAdSizeForAdUnitId searches the stored list. Until setupCriteo reaches
 * its assignment, lookups see the empty initial list and return null.
 */
package com.lorneto.android.mynetapp.admanagers;

import android.text.TextUtils;

import com.criteo.publisher.Criteo;
import com.criteo.publisher.CriteoInitException;
import com.criteo.publisher.model.AdSize;
import com.criteo.publisher.model.AdUnit;
import com.criteo.publisher.model.BannerAdUnit;
import com.criteo.publisher.model.InterstitialAdUnit;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.lorneto.android.mynetapp.MynetHaberApp;
import com.lorneto.android.mynetapp.httpconnections.entities.ConfigEntity;
import com.lorneto.android.mynetapp.httpconnections.entities.InterstitialAdsCategoryEntity;
import com.lorneto.android.mynetapp.tools.Utils;

import java.util.ArrayList;
import java.util.List;

public class AdManagerCriteo {

    /**
     * Replaced as a whole on each setupCriteo run that gets past its guards, never appended to, so
     * it always reflects the latest config.
     */
    private static List<AdUnit> criteoAdUnits = new ArrayList<>();

    /**
     * Returns without touching Criteo or criteoAdUnits if the config, ads_config or the publisher
     * id is null or empty. Beyond that it expects ad_unit_ids and slider_ads.android to be
     * non-null, while interstitial_ads may be null.
     */
    public static void setupCriteo(ConfigEntity.ConfigSettingsEntity configSettingsEntity) {
        if (!isCriteoEnabled()) return;

        if (configSettingsEntity == null || configSettingsEntity.ads_config == null) return;

        String criteoPublisherId = configSettingsEntity.getCriteoPublisherId();
        if (criteoPublisherId == null || criteoPublisherId.isEmpty()) return;

        ConfigEntity.ConfigSettingsEntity.AdsConfigEntity adsConfig = configSettingsEntity.ads_config;
        List<AdUnit> adUnits = new ArrayList<>();

        // Every non-empty id in an entry becomes a banner unit; the 320x100 id is sized 320x100,
        // the others 300x250.
        for (ConfigEntity.ConfigSettingsEntity.AdsConfigEntity.AdUnitIdsEntity adUnitIds : adsConfig.ad_unit_ids) {
            // One 300x250 size object is shared by this entry's 300x250 and masthead units.
            AdSize size300X250 = new AdSize(300, 250);
            if (!TextUtils.isEmpty(adUnitIds.android_300x250)) {
                adUnits.add(new BannerAdUnit(adUnitIds.android_300x250, size300X250));
            }
            if (!TextUtils.isEmpty(adUnitIds.android_320x100)) {
                adUnits.add(new BannerAdUnit(adUnitIds.android_320x100, new AdSize(320, 100)));
            }
            if (!TextUtils.isEmpty(adUnitIds.android_detail_masthead)) {
                adUnits.add(new BannerAdUnit(adUnitIds.android_detail_masthead, size300X250));
            }
        }

        // Every slider ad becomes a 300x250 banner; for example, two slider groups with three
        // non-empty unit_ids each add six units.
        for (ConfigEntity.ConfigSettingsEntity.AdsConfigEntity.SliderAdsEntity.AndroidEntity sliderAdssAndroid : adsConfig.slider_ads.android) {
            AdSize size300x250 = new AdSize(300, 250);
            for (ConfigEntity.ConfigSettingsEntity.AdsConfigEntity.SliderAdsEntity.AndroidEntity.AdsEntity ad : sliderAdssAndroid.ads) {
                if (!TextUtils.isEmpty(ad.unit_id)) {
                    adUnits.add(new BannerAdUnit(ad.unit_id, size300x250));
                }
            }
        }

        // Interstitial units carry no size, so size lookups return null for them. Repeated ids
        // across categories are added again, not merged.
        if (adsConfig.interstitial_ads != null) {

            if (adsConfig.interstitial_ads.ad_id_android != null && !adsConfig.interstitial_ads.ad_id_android.isEmpty()) {
                adUnits.add(new InterstitialAdUnit(adsConfig.interstitial_ads.ad_id_android));
            }

            for (InterstitialAdsCategoryEntity interstitialAdsCategoryEntity : adsConfig.interstitial_ads.category_interstitial_ads) {
                if (interstitialAdsCategoryEntity.ad_id_android != null && !interstitialAdsCategoryEntity.ad_id_android.isEmpty()) {
                    InterstitialAdUnit interstitialAdUnit = new InterstitialAdUnit(interstitialAdsCategoryEntity.ad_id_android);
                    adUnits.add(interstitialAdUnit);
                }
            }

        }
        try {
            // Stored before init, so size lookups still work if init throws.
            criteoAdUnits = adUnits;

            try {
                // A CriteoInitException is recorded directly to Crashlytics; any other exception
                // reaches the outer catch and Utils.
                new Criteo.Builder(MynetHaberApp.getMynetApp(), criteoPublisherId).adUnits(adUnits).init();
            } catch (CriteoInitException e) {
                FirebaseCrashlytics.getInstance().recordException(e);
            }

        } catch (Exception e) {
            Utils.logExceptionToCrashlytics(e);
        }
    }

    /**
     * Returns the size of the first banner unit whose id matches case-insensitively; for example,
     * "ABC" finds "abc" registered at 320x100 and returns 320x100. Returns null for a null or
     * empty id, no match, a match that is only an interstitial, or any exception.
     */
    public static AdSize getCriteoAdSizeForAdUnitId(String adUnitId) {
        if (!isCriteoEnabled()) return null;
        try {
            if (criteoAdUnits != null && criteoAdUnits.size() > 0 && adUnitId != null && !adUnitId.isEmpty()) {
                for (AdUnit criteoAdUnit : criteoAdUnits) {
                    if (criteoAdUnit != null && criteoAdUnit.getAdUnitId() != null && adUnitId.equalsIgnoreCase(criteoAdUnit.getAdUnitId())) {
                        if (criteoAdUnit instanceof BannerAdUnit) {
                            return ((BannerAdUnit) criteoAdUnit).getSize();
                        }
                    }
                }
            }
        } catch (Exception ignored) {

        }
        return null;
    }

    /**
     * Always returns true, so the guards in both methods never stop early.
     */
    public static boolean isCriteoEnabled() {
        return true;
    }

}

/*
 * Inserts AdModel placeholders into a copy of a list of BaseModel cards. insertAdsIfAvailable
 * reads the stored config and stops when Android category ads are off. It lets the config's
 * category_ads start and repeat replace the caller's values. It then calls insertAdsToList and
 * adds category and city keywords. insertAdsToList finds the category's ad unit through
 * AdManagerTools and steps through the list, placing a new ad built by newAdModel at each slot.
 */
package com.lorneto.android.mynetapp.admanagers;

import android.content.Context;

import com.google.android.gms.ads.AdSize;
import com.lorneto.android.mynetapp.R;
import com.lorneto.android.mynetapp.datastorage.ConfigStorage;
import com.lorneto.android.mynetapp.httpconnections.entities.ConfigEntity;
import com.lorneto.android.mynetapp.modules.BaseModel;
import com.lorneto.android.mynetapp.modules.models.AdModel;

import java.util.ArrayList;

/**
 * Puts 300x250 ads of the category's ad unit into a list of cards: the first at start, then one
 * after every repeat cards.
 */
public class AdManagerCategory {

    /**
     * Inserts the ads at start, start + repeat + 1, ...; atEnd lets an ad go after the last card.
     */
    public static ArrayList<BaseModel> insertAdsToList(Context context, String categoryId, ArrayList<BaseModel> models,
                                                       int start, int repeat, boolean atEnd) {
        ConfigEntity.ConfigSettingsEntity.AdsConfigEntity.AdUnitIdsEntity adUnit = AdManagerTools.getAdUnitIdsEntity(categoryId);
        // Without an ad unit, a list or a positive repeat, the caller's list is returned
        // unchanged. With a repeat of 0 the step would be 1, and every insert would keep the
        // position below the growing size without end.
        if (adUnit == null || models == null || repeat <= 0) {
            return models;
        }
        // Ads go into a copy, so the caller's list is never changed.
        ArrayList<BaseModel> result = new ArrayList<>(models);
        // A negative start is clamped to 0.
        int position = Math.max(start, 0);
        // Each insert grows the list by one, so a step of repeat + 1 skips the new ad plus repeat
        // cards. For example, with 5 cards, start 1 and repeat 2, ads go in at 1 and then 4,
        // giving 7 items. The next position, 7, equals the size, so an ad goes there only when
        // atEnd is true.
        while (position < result.size() || (atEnd && position == result.size())) {
            result.add(position, newAdModel(context, adUnit, categoryId));
            position += repeat + 1;
        }
        return result;
    }

    /**
     * The category feed's ads, at the config's category_ads positions (the given ones when the
     * config names none), when the config lets category ads on.
     */
    public static ArrayList<BaseModel> insertAdsIfAvailable(Context context, String categoryId, ArrayList<BaseModel> models,
                                                            String selectedCityCode, int start, int repeat) {
        ConfigEntity config = ConfigStorage.getInstance().getConfigEntity();
        if (config == null || config.config == null || config.config.ads_config == null) {
            return models;
        }
        ConfigEntity.ConfigSettingsEntity.AdsConfigEntity ads = config.config.ads_config;
        // Only an explicit false in ads_enabled_states.android.category_ads turns these ads off. A
        // missing states block leaves them on.
        if (ads.ads_enabled_states != null && ads.ads_enabled_states.android != null && !ads.ads_enabled_states.android.category_ads) {
            return models;
        }
        // The config's values replace the caller's only when both are positive; otherwise the
        // given start and repeat are kept.
        if (ads.category_ads != null && ads.category_ads.start > 0 && ads.category_ads.repeat > 0) {
            start = ads.category_ads.start;
            repeat = ads.category_ads.repeat;
        }
        // atEnd is false, so no ad follows the last card.
        ArrayList<BaseModel> result = insertAdsToList(context, categoryId, models, start, repeat, false);
        // Keywords are set only for a non-empty city code. The loop covers every AdModel in the
        // result, including any that were already in the caller's list.
        if (selectedCityCode != null && !selectedCityCode.isEmpty()) {
            for (BaseModel model : result) {
                if (model instanceof AdModel) {
                    ((AdModel) model).setKeywords(categoryId, selectedCityCode);
                }
            }
        }
        return result;
    }

    /**
     * Each call makes a separate AdModel with MEDIUM_RECTANGLE size, the unit's android_300x250 id
     * and service fields, a white background and the queue structure on. No slot shares an
     * instance with another.
     */
    static AdModel newAdModel(Context context, ConfigEntity.ConfigSettingsEntity.AdsConfigEntity.AdUnitIdsEntity adUnit, String categoryId) {
        AdModel adModel = new AdModel();
        adModel.setAdSize(AdSize.MEDIUM_RECTANGLE);
        adModel.setAdUnitId(adUnit.android_300x250);
        adModel.setService(adUnit.service);
        adModel.setServiceCategory(adUnit.service_category);
        adModel.setBackgroundColor(context.getResources().getColor(R.color.white));
        adModel.setCategoryId(categoryId);
        adModel.setQueueStructureEnabled(true);
        return adModel;
    }
}

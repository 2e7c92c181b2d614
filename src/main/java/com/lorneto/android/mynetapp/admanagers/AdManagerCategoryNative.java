/*
 * Maps ad type names to AdMob AdSize values and places category list ads.
 * insertNativeAdsIfAvailable asks the ads config for a placement specific to the category and
 * reuses AdManagerCategory.insertAdsToList with it. It then gives each AdModel in the result an
 * inline adaptive size fitted to the list width, with MEDIUM_RECTANGLE as the second size, and
 * adds city keywords when a city code is given.
 */
package com.lorneto.android.mynetapp.admanagers;

import android.content.Context;
import android.util.Pair;

import com.google.android.gms.ads.AdSize;
import com.lorneto.android.mynetapp.datastorage.ConfigStorage;
import com.lorneto.android.mynetapp.httpconnections.entities.ConfigEntity;
import com.lorneto.android.mynetapp.modules.BaseModel;
import com.lorneto.android.mynetapp.modules.models.AdModel;

import java.util.ArrayList;

/**
 * The ads of a category list at the positions that the config's category_list_config gives for
 * that category, sized to the list's width, and the ad sizes by name.
 */
public class AdManagerCategoryNative {

    /**
     * A null name or an unknown one, such as "SMART_BANNER", falls back to BANNER. The match is
     * case-sensitive.
     */
    public static AdSize adSizeForAdType(String adType) {
        if (adType == null) {
            return AdSize.BANNER;
        }
        switch (adType) {
            case "LARGE_BANNER":
                return AdSize.LARGE_BANNER;
            case "MEDIUM_RECTANGLE":
                return AdSize.MEDIUM_RECTANGLE;
            case "FULL_BANNER":
                return AdSize.FULL_BANNER;
            case "LEADERBOARD":
                return AdSize.LEADERBOARD;
            default:
                return AdSize.BANNER;
        }
    }

    /**
     * The category's own list ads (category_list_config), sized to the list's width; a category
     * without its own entry gets none here.
     */
    public static ArrayList<BaseModel> insertNativeAdsIfAvailable(Context context, String categoryId, ArrayList<BaseModel> models,
                                                                  String selectedCityCode, int listWidthPx) {
        ConfigEntity config = ConfigStorage.getInstance().getConfigEntity();
        if (config == null || config.config == null || config.config.ads_config == null
                || config.config.ads_config.category_list_config == null) {
            return models;
        }
        // The pair's first value is used as the start and its second as the repeat. A null pair
        // means the category has no entry of its own.
        Pair<Integer, Integer> placement = config.config.ads_config.isCustomAdConfigExistsForCategory(categoryId);
        if (placement == null) {
            return models;
        }
        ArrayList<BaseModel> result = AdManagerCategory.insertAdsToList(context, categoryId, models, placement.first, placement.second, false);
        float density = context.getResources().getDisplayMetrics().density;
        // AdSize works in dp, so the pixel width is divided by the density and truncated. For
        // example, 1080 px at density 3.0 gives 360 dp. The height is capped at MEDIUM_RECTANGLE's
        // height.
        AdSize inline = AdSize.getInlineAdaptiveBannerAdSize((int) (listWidthPx / density), AdSize.MEDIUM_RECTANGLE.getHeight());
        for (BaseModel model : result) {
            // Every AdModel in the result is resized, not only the ones just inserted.
            if (model instanceof AdModel) {
                ((AdModel) model).setAdSize(inline, AdSize.MEDIUM_RECTANGLE);
                if (selectedCityCode != null && !selectedCityCode.isEmpty()) {
                    ((AdModel) model).setKeywords(categoryId, selectedCityCode);
                }
            }
        }
        return result;
    }
}

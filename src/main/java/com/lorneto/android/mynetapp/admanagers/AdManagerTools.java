/*
 * Prepares ad-serving inputs for content screens. It looks up ad unit entries in the shared config
 * held by ConfigStorage, builds Ad Manager requests with custom targeting and keywords, and places
 * ad models into detail, gallery and pager lists. The lookup methods read the stored ConfigEntity
 * on every call and fall back to the entry whose category_id is "default". The list methods change
 * the list they are given and return that same list. adModelsForDetail inserts ads while it walks
 * the list, collects the ads it wants dropped, and removes them together at the end.
 */
package com.lorneto.android.mynetapp.admanagers;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.lorneto.android.mynetapp.R;
import com.lorneto.android.mynetapp.datastorage.ConfigStorage;
import com.lorneto.android.mynetapp.datastorage.OperatorNameStorage;
import com.lorneto.android.mynetapp.httpconnections.entities.ConfigEntity;
import com.lorneto.android.mynetapp.httpconnections.entities.ItemsEntity;
import com.lorneto.android.mynetapp.modules.BaseModel;
import com.lorneto.android.mynetapp.modules.ModuleType;
import com.lorneto.android.mynetapp.modules.models.AdModel;
import com.lorneto.android.mynetapp.modules.models.CardStoryModel;
import com.lorneto.android.mynetapp.modules.models.DetailRelatedNativeAdModel;
import com.lorneto.android.mynetapp.modules.models.DetailTitleModel;
import com.lorneto.android.mynetapp.modules.models.DetailWebviewModel;
import com.lorneto.android.mynetapp.modules.models.SurveyModel;
import com.lorneto.android.mynetapp.modules.models.TaboolaAdModel;
import com.lorneto.android.mynetapp.modules.models.UserReactionsModel;
import com.lorneto.android.mynetapp.tools.DetailType;
import com.lorneto.android.mynetapp.tools.Utils;

import java.util.ArrayList;
import java.util.List;

public class AdManagerTools {
    private static final String TAG = "AdManagerTools";
    /**
     * Custom targeting keys used by getPublisherAdBuilder. KEY_SERVICE is added to every request,
     * while KEY_SERVICE_CATGORY is added for only one service value.
     */
    private static final String KEY_CONTENT_ID = "contentId";
    private static final String KEY_SERVICE = "mynet_servis";
    private static final String KEY_SERVICE_CATGORY = "mynet_kategori";
    private static final String KEY_SERVICE_AUTHOR = "mynet_author";

    /**
     * Returns the first entry whose category_id equals the argument exactly, with case counting.
     * When no entry matches, it returns the "default" entry. When no config is stored, it returns
     * null. A null argument matches nothing, so it also ends at the default entry.
     */
    public static ConfigEntity.ConfigSettingsEntity.AdsConfigEntity.AdUnitIdsEntity getAdUnitIdsEntity(String category_id) {

        ConfigEntity configEntity = ConfigStorage.getInstance().getConfigEntity();
        if (configEntity == null) {
            return null;
        }

        // Only this alias is compared ignoring case, so "GUNCEL" also maps to "anasayfa". Every
        // other id must match exactly.
        if ("guncel".equalsIgnoreCase(category_id)) {
            category_id = "anasayfa";
        }

        for (ConfigEntity.ConfigSettingsEntity.AdsConfigEntity.AdUnitIdsEntity configServiceEntity : configEntity.config.ads_config.ad_unit_ids) {
            if (configServiceEntity.category_id.equals(category_id)) {
                return configServiceEntity;
            }
        }

        // DEFAULT
        return getDefaultAdUnitId();

    }

    /**
     * Works like getAdUnitIdsEntity but compares the service field and applies no alias.
     * adModelsForDetail uses this method, so detail ads are chosen by the item's service rather
     * than its category.
     */
    public static ConfigEntity.ConfigSettingsEntity.AdsConfigEntity.AdUnitIdsEntity getAdUnitIdsEntityByService(String service) {

        ConfigEntity configEntity = ConfigStorage.getInstance().getConfigEntity();
        if (configEntity == null) {
            return null;
        }

        for (ConfigEntity.ConfigSettingsEntity.AdsConfigEntity.AdUnitIdsEntity configServiceEntity : configEntity.config.ads_config.ad_unit_ids) {
            if (configServiceEntity.service.equals(service)) {
                return configServiceEntity;
            }
        }

        // DEFAULT
        return getDefaultAdUnitId();

    }

    /**
     * The same scan over category_id as getAdUnitIdsEntity, but without the "guncel" alias
     * mapping.
     */
    public static ConfigEntity.ConfigSettingsEntity.AdsConfigEntity.AdUnitIdsEntity getAdUnitIdsEntityByCategory(String category) {

        ConfigEntity configEntity = ConfigStorage.getInstance().getConfigEntity();
        if (configEntity == null) {
            return null;
        }

        for (ConfigEntity.ConfigSettingsEntity.AdsConfigEntity.AdUnitIdsEntity configServiceEntity : configEntity.config.ads_config.ad_unit_ids) {
            if (configServiceEntity.category_id.equals(category)) {
                return configServiceEntity;
            }
        }

        // DEFAULT
        return getDefaultAdUnitId();
    }

    /**
     * Scans for the first entry whose category_id is "default". The other lookups delegate here
     * when nothing matches.
     */
    public static ConfigEntity.ConfigSettingsEntity.AdsConfigEntity.AdUnitIdsEntity getDefaultAdUnitId() {
        ConfigEntity configEntity = ConfigStorage.getInstance().getConfigEntity();
        if (configEntity == null) {
            return null;
        }

        for (ConfigEntity.ConfigSettingsEntity.AdsConfigEntity.AdUnitIdsEntity configServiceEntity : configEntity.config.ads_config.ad_unit_ids) {
            if (configServiceEntity.category_id.equals("default")) {
                return configServiceEntity;
            }
        }

        // This null reaches callers of every lookup above, and the list builders treat it as a
        // reason to return their list unchanged.
        return null;
    }

    /**
     * Builds an ad request builder. The operator name always goes under "mobile", and the service
     * always goes under KEY_SERVICE, even when it is empty. The category is added only when the
     * service equals "haber", ignoring case. Each param with a non-empty key and val becomes both
     * a targeting pair and a keyword: ("Keywords","content_ads") gives targeting
     * Keywords=content_ads plus the keyword "Keywords=content_ads". Empty varargs keywords, an
     * empty content URL and an empty neighbour list are skipped.
     */
    public static AdManagerAdRequest.Builder getPublisherAdBuilder(Context context, String contentUrl, List<String> neighboringUrlsList, ArrayList<ConfigEntity.ConfigSettingsEntity.AdsConfigEntity.ContentAdsEntity.AndroidEntity.AdsEntity.ParamsEntity> params, String mynetServis, String mynetKategori, String contentId, String... keywords) {
        AdManagerAdRequest.Builder builder = new AdManagerAdRequest.Builder();

        builder.addCustomTargeting("mobile", OperatorNameStorage.getInstance().getCurrentOperatorName());

        builder.addCustomTargeting(KEY_SERVICE, mynetServis);

        if (!TextUtils.isEmpty(mynetServis) && mynetServis.equalsIgnoreCase("haber")) {
            builder.addCustomTargeting(KEY_SERVICE_CATGORY, mynetKategori);
        }
        if (!TextUtils.isEmpty(contentId)) {
            if (!contentId.contains(".")) {
                builder.addCustomTargeting(KEY_CONTENT_ID, contentId);
            } else {
                // The id is split on a literal dot (escaped for the regex), and only the part
                // before the first dot is sent: "12345.html" becomes "12345".
                builder.addCustomTargeting(KEY_CONTENT_ID, contentId.split("\\.")[0]);
            }
        }

        if (params != null) {
            for (ConfigEntity.ConfigSettingsEntity.AdsConfigEntity.ContentAdsEntity.AndroidEntity.AdsEntity.ParamsEntity paramsEntity : params) {
                if (!TextUtils.isEmpty(paramsEntity.key) && !TextUtils.isEmpty(paramsEntity.val)) {
                    builder.addCustomTargeting(paramsEntity.key, paramsEntity.val);
                    builder.addKeyword(paramsEntity.key + "=" + paramsEntity.val);
                }
            }
        }

        if (keywords != null) {
            for (String keyword : keywords) {
                if (!TextUtils.isEmpty(keyword)) {
                    builder.addKeyword(keyword);
                }
            }
        }

        if (!TextUtils.isEmpty(contentUrl)) {
            builder.setContentUrl(contentUrl);
        }

        if (neighboringUrlsList != null && !neighboringUrlsList.isEmpty()) {
            builder.setNeighboringContentUrls(neighboringUrlsList);
        }

        return builder;
    }

    /**
     * Builds the request straight away from the same arguments. Use getPublisherAdBuilder when the
     * caller needs to add more targeting first.
     */
    public static AdManagerAdRequest getPublisherAdRequest(Context context, String contentUrl, List<String> neighboringUrlsList, ArrayList<ConfigEntity.ConfigSettingsEntity.AdsConfigEntity.ContentAdsEntity.AndroidEntity.AdsEntity.ParamsEntity> params, String mynetServis, String mynetKategori, String contentId, String... keywords) {
        AdManagerAdRequest.Builder admRequestBuilder = getPublisherAdBuilder(context, contentUrl, neighboringUrlsList, params, mynetServis, mynetKategori, contentId, keywords);
        return admRequestBuilder.build();
    }

    /**
     * Maps an item type to a page-type targeting value. The match is case-sensitive, so "Video"
     * gives "pagetype_article". Null, empty and unknown types also give "pagetype_article".
     */
    public static String getPageType(String type) {
        if (type == null || type.isEmpty()) {
            return "pagetype_article";
        }

        switch (type) {
            case "gallery":
                return "pagetype_gallery";
            case "video":
                return "pagetype_video";
            default:
                return "pagetype_article";
        }
    }

    /**
     * Walks the detail list by index and inserts medium rectangles after the title, after each
     * webview block and after certain related stories. It also adds a multi-size ad after the
     * reactions block. Ads that clash with special content are gathered in adModels and removed
     * after the walk. The videoCount argument offsets the story counter, so callers can continue
     * the ad rhythm across pages.
     */
    public static ArrayList<BaseModel> adModelsForDetail(Context context, ItemsEntity itemsEntity, ArrayList<BaseModel> baseModelArrayList, int videoCount, boolean hasTitleAd, boolean isContentDetail) {

        String categoryId;
        String uuid = "";
        String pageType;
        // A null itemsEntity throws here. The catch then falls back to an empty category and the
        // article page type, and uuid keeps its empty default.
        try {
            categoryId = itemsEntity.category_id;
            uuid = itemsEntity.uuid != null ? itemsEntity.uuid.toString() : "";
            pageType = getPageType(itemsEntity.type);
        } catch (Exception e) {
            categoryId = "";
            pageType = "pagetype_article";
            Utils.logExceptionToCrashlytics(e);
        }

        // Without config, start equals videoCount and repeat stays 5. A configured repeat of 0
        // also keeps 5. With videoCount 3 and a configured start of 2, start becomes 5.
        int start = videoCount;
        int repeat = 5;
        try {
            int configRepeat = ConfigStorage.getInstance().getConfigEntity().config.ads_config.related_ads.repeat;
            repeat = configRepeat != 0 ? configRepeat : repeat;
            start = videoCount + ConfigStorage.getInstance().getConfigEntity().config.ads_config.related_ads.start;
        } catch (Exception ignored) {

        }

        ConfigEntity.ConfigSettingsEntity.AdsConfigEntity.AdUnitIdsEntity adUnitIdsEntity = null;

        // categoryId is normalised only for targeting. The ad unit itself comes from the service
        // lookup. When categoryId is null, the lookup is skipped and the default path below is
        // taken.
        if (categoryId != null) {
            categoryId = Utils.replaceAllTurkishCharacters(categoryId);
            adUnitIdsEntity = AdManagerTools.getAdUnitIdsEntityByService(itemsEntity.service);
        }

        // The fallback also sets the targeting category to "default", so the ads report the
        // category of the ad unit they use.
        if (adUnitIdsEntity == null) {
            categoryId = "default";
            adUnitIdsEntity = AdManagerTools.getAdUnitIdsEntity("default");
        }

        // With no usable ad unit, the caller gets its list back without ads.
        if (adUnitIdsEntity == null) {
            return baseModelArrayList;
        }

        // bgColor is used for related-story and trailing ads, and white is used for ads inside the
        // article body.
        int bgColor = context.getResources().getColor(R.color.appBackground);
        int whiteColor = Color.WHITE;

        ConfigEntity configEntity = ConfigStorage.getInstance().getConfigEntity();

        // Ads to drop are only collected during the loop. Removing them inside the loop would
        // shift the indexes the neighbour checks rely on.
        ArrayList<BaseModel> adModels = new ArrayList<>();

        // The size is read again on each pass, so items inserted at i+1 are reached on later
        // passes.
        for (int i = 0; i < baseModelArrayList.size(); i++) {
            // The title gets an ad directly after it only when the caller asks for one through
            // hasTitleAd.
            if (baseModelArrayList.get(i) instanceof DetailTitleModel && hasTitleAd) {
                AdModel adModel = new AdModel();
                adModel.setAdSize(AdSize.MEDIUM_RECTANGLE);
                adModel.setAdUnitId(adUnitIdsEntity.android_300x250);
                adModel.setService(adUnitIdsEntity.service);
                adModel.setServiceCategory(adUnitIdsEntity.service_category);
                adModel.setBackgroundColor(whiteColor);
                adModel.setCategoryId(categoryId);
                adModel.setContentId(uuid);
                adModel.setPageType(pageType);

                adModel.setContentUrl(getContentUrl(itemsEntity));
                ArrayList<ConfigEntity.ConfigSettingsEntity.AdsConfigEntity.ContentAdsEntity.AndroidEntity.AdsEntity.ParamsEntity> params = new ArrayList<>();
                params.add(new ConfigEntity.ConfigSettingsEntity.AdsConfigEntity.ContentAdsEntity.AndroidEntity.AdsEntity.ParamsEntity("Keywords", "content_ads"));
                adModel.setParams(params);

                baseModelArrayList.add(i + 1, adModel);
            } else if (baseModelArrayList.get(i) instanceof DetailWebviewModel) {
                // Every webview block first gets its own ad at i+1. The html checks below can then
                // drop that ad, the item before the block, or the block itself.
                AdModel adModel = new AdModel();
                adModel.setAdSize(AdSize.MEDIUM_RECTANGLE);
                adModel.setAdUnitId(adUnitIdsEntity.android_300x250);
                adModel.setService(adUnitIdsEntity.service);
                adModel.setServiceCategory(adUnitIdsEntity.service_category);
                adModel.setBackgroundColor(whiteColor);
                adModel.setCategoryId(categoryId);
                adModel.setContentId(uuid);
                adModel.setPageType(pageType);

                adModel.setContentUrl(getContentUrl(itemsEntity));
                ArrayList<ConfigEntity.ConfigSettingsEntity.AdsConfigEntity.ContentAdsEntity.AndroidEntity.AdsEntity.ParamsEntity> params = new ArrayList<>();
                params.add(new ConfigEntity.ConfigSettingsEntity.AdsConfigEntity.ContentAdsEntity.AndroidEntity.AdsEntity.ParamsEntity("Keywords", "content_ads"));
                adModel.setParams(params);

                // The ad is inserted before the checks so that the i+1 tests below see it.
                baseModelArrayList.add(i + 1, adModel);

                // remove detail video ads
                if (((DetailWebviewModel) baseModelArrayList.get(i)).getHtml().contains("mynetGununVideosuEmbed") || ((DetailWebviewModel) baseModelArrayList.get(i)).getHtml().contains("mynetVideoEmbed")) {
                    // When the html contains either video embed marker, the AdModel before the
                    // block and the one just inserted after it are dropped. This keeps banners
                    // away from embedded video.
                    if (baseModelArrayList.get(i - 1) instanceof AdModel) {
                        adModels.add(baseModelArrayList.get(i - 1));
                    }
                    if (baseModelArrayList.size() > i + 1 && baseModelArrayList.get(i + 1) instanceof AdModel) {
                        adModels.add(baseModelArrayList.get(i + 1));
                    }
                }

                // remove detail taboola ads
                if (((DetailWebviewModel) baseModelArrayList.get(i)).getHtml().contains("taboola") && isContentDetail) {
                    // For content details whose html contains this marker, the block itself and
                    // the AdModels next to it are dropped. A VIDEO-type replacement model is
                    // inserted at i+1, ahead of the ad added above, which has already been marked.
                    adModels.add(baseModelArrayList.get(i));

                    if (baseModelArrayList.get(i - 1) instanceof AdModel) {
                        adModels.add(baseModelArrayList.get(i - 1));
                    }

                    if (baseModelArrayList.size() > i + 1 && baseModelArrayList.get(i + 1) instanceof AdModel) {
                        adModels.add(baseModelArrayList.get(i + 1));
                    }
                    baseModelArrayList.add(i + 1, new TaboolaAdModel(TaboolaAdModel.TaboolaViewType.VIDEO));
                }

                // advertorial control
                if (((DetailWebviewModel) baseModelArrayList.get(i)).getHtml().contains("advertorialAdReplace")) {
                    // Advertorial blocks lose the AdModel before them. When the slider ads config
                    // for the item's service has at least one entry, the first entry's unit id
                    // becomes a native ad after the block, and the block itself is dropped. With
                    // no entries, the block stays.
                    if (baseModelArrayList.get(i - 1) instanceof AdModel) {
                        adModels.add(baseModelArrayList.get(i - 1));
                    }

                    ConfigEntity.ConfigSettingsEntity.AdsConfigEntity.SliderAdsEntity.AndroidEntity androidEntity = ConfigStorage.getInstance().getConfigEntity().config.ads_config.slider_ads.getAdsForCategory(itemsEntity.service);
                    if (androidEntity != null && androidEntity.ads != null && !androidEntity.ads.isEmpty()) {
                        baseModelArrayList.add(i + 1, new DetailRelatedNativeAdModel(androidEntity.ads.get(0).unit_id));
                        adModels.add(baseModelArrayList.get(i));
                    }

                }

                // bottom ad control
                if (baseModelArrayList.size() > i + 1 && baseModelArrayList.get(i + 1) instanceof UserReactionsModel) {
                    if (baseModelArrayList.get(i) instanceof AdModel && !configEntity.config.ads_config.ads_enabled_states.android.content_bottom_ad) {
                        adModels.add(baseModelArrayList.get(i));
                    }
                }

            } else if (baseModelArrayList.get(i) instanceof CardStoryModel) {
                // videoCount counts stories seen, including the caller's offset. A story gets an
                // ad when the count is a multiple of repeat. With repeat 5, the stories counted 0,
                // 5, 10 and so on are chosen.
                if (videoCount % repeat == 0) {
                    AdModel adModel = new AdModel();
                    adModel.setAdSize(AdSize.MEDIUM_RECTANGLE);
                    adModel.setAdUnitId(adUnitIdsEntity.android_300x250);
                    adModel.setService(adUnitIdsEntity.service);
                    adModel.setServiceCategory(adUnitIdsEntity.service_category);
                    adModel.setBackgroundColor(bgColor);
                    adModel.setCategoryId(categoryId);
                    adModel.setContentId(uuid);
                    adModel.setPageType(pageType);

                    adModel.setContentUrl(getContentUrl(itemsEntity));
                    ArrayList<ConfigEntity.ConfigSettingsEntity.AdsConfigEntity.ContentAdsEntity.AndroidEntity.AdsEntity.ParamsEntity> params = new ArrayList<>();
                    params.add(new ConfigEntity.ConfigSettingsEntity.AdsConfigEntity.ContentAdsEntity.AndroidEntity.AdsEntity.ParamsEntity("Keywords", "related_ads"));
                    adModel.setParams(params);

                    // Only the story counted 0 uses the start offset, and its position is clamped
                    // to the list end. For example, i=4 with start 2 puts the ad at index 6. Later
                    // chosen stories get the ad right after themselves.
                    if (videoCount == 0) {
                        baseModelArrayList.add(Math.min(i + start, baseModelArrayList.size()), adModel);
                    } else {
                        baseModelArrayList.add(i + 1, adModel);
                    }

                }
                // The count rises for every story, whether or not it received an ad.
                videoCount++;
            } else if (baseModelArrayList.get(i) instanceof UserReactionsModel) {
                try {
                    // When the detail_338x280 slot is enabled, each "WxH" entry is parsed into an
                    // AdSize: "336x280" splits into 336 and 280. The multi-size ad goes right
                    // after the reactions block. A malformed size or a missing config branch jumps
                    // to the catch, and any inserts made before the failure stay in the list.
                    if (configEntity != null && configEntity.config != null && configEntity.config.ads_config != null && configEntity.config.ads_config.other_ads.android.detail_338x280.enabled) {
                        AdModel whiteAdModel = new AdModel();
                        ArrayList<AdSize> sizeList = new ArrayList<>();
                        for (String size : configEntity.config.ads_config.other_ads.android.detail_338x280.sizes) {
                            String[] dim = size.split("x");
                            sizeList.add(new AdSize(Integer.parseInt(dim[0]), Integer.parseInt(dim[1])));
                        }
                        whiteAdModel.setAdSize(sizeList.toArray(new AdSize[0]));
                        whiteAdModel.setAdUnitId(configEntity.config.ads_config.other_ads.android.detail_338x280.code);
                        whiteAdModel.setService(adUnitIdsEntity.service);
                        whiteAdModel.setServiceCategory(adUnitIdsEntity.service_category);
                        whiteAdModel.setBackgroundColor(whiteColor);
                        whiteAdModel.setCategoryId(categoryId);
                        whiteAdModel.setContentId(uuid);
                        whiteAdModel.setPageType(pageType);

                        whiteAdModel.setContentUrl(getContentUrl(itemsEntity));
                        baseModelArrayList.add(i + 1, whiteAdModel);
                    }

                    // When the bottom content ad is disabled in the config, the AdModel directly
                    // before the reactions block is dropped.
                    if (baseModelArrayList.get(i - 1) instanceof AdModel && !configEntity.config.ads_config.ads_enabled_states.android.content_bottom_ad) {
                        adModels.add(baseModelArrayList.get(i - 1));
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    FirebaseCrashlytics.getInstance().recordException(e);
                }
            } else if (baseModelArrayList.get(i) instanceof SurveyModel) {
                // An AdModel directly before a survey is always dropped.
                if (baseModelArrayList.get(i - 1) instanceof AdModel) {
                    adModels.add(baseModelArrayList.get(i - 1));
                }
            }
        }

        // A bottom ad is appended only when the config flag read here is false and the list does
        // not already end with an AdModel. An empty list throws on the last-element read, and the
        // catch leaves the list without this ad.
        try {
            if (configEntity != null && configEntity.config != null && !configEntity.config.taboola_enabled && !(baseModelArrayList.get(baseModelArrayList.size() - 1) instanceof AdModel)) {
                AdModel adModel = new AdModel();
                adModel.setAdSize(AdSize.MEDIUM_RECTANGLE);
                adModel.setAdUnitId(adUnitIdsEntity.android_300x250);
                adModel.setService(adUnitIdsEntity.service);
                adModel.setServiceCategory(adUnitIdsEntity.service_category);
                adModel.setBackgroundColor(bgColor);
                adModel.setCategoryId(categoryId);
                adModel.setContentId(uuid);
                adModel.setPageType(pageType);

                adModel.setContentUrl(getContentUrl(itemsEntity));
                ArrayList<ConfigEntity.ConfigSettingsEntity.AdsConfigEntity.ContentAdsEntity.AndroidEntity.AdsEntity.ParamsEntity> params = new ArrayList<>();
                params.add(new ConfigEntity.ConfigSettingsEntity.AdsConfigEntity.ContentAdsEntity.AndroidEntity.AdsEntity.ParamsEntity("Keywords", "bottom_content_ads"));
                adModel.setParams(params);

                baseModelArrayList.add(adModel);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // removeAll drops every element equal to any collected one, so an item collected twice
        // causes no problem.
        baseModelArrayList.removeAll(adModels);

        return baseModelArrayList;
    }

    /**
     * Inserts a white medium rectangle into a gallery list at index start, then again after every
     * repeat items. For example, size 12 with start 5 and repeat 5 gives ads at 5 and 11, after
     * which start becomes 17 and the loop stops. The ad unit comes from the category lookup,
     * including the "guncel" alias. The targeting category is fixed to "galeri".
     */
    public static ArrayList<BaseModel> adModelsForGallery(Context context, ArrayList<BaseModel> baseModelArrayList, ItemsEntity itemsEntity) {
        String categoryId = null;
        String uuid = "";
        String pageType;
        try {
            categoryId = itemsEntity.category_id;
            uuid = itemsEntity.uuid != null ? itemsEntity.uuid.toString() : "";
            pageType = getPageType(itemsEntity.type);
        } catch (Exception e) {
            pageType = "pagetype_article";
            categoryId = "";
            uuid = "";
            Utils.logExceptionToCrashlytics(e);
        }

        ConfigEntity configEntity = ConfigStorage.getInstance().getConfigEntity();

        int start = 5;
        int repeat = 5;

        // A missing config, or a start or repeat of zero or less, falls back to 5.
        if (configEntity != null && configEntity.config != null && configEntity.config.ads_config != null && configEntity.config.ads_config.gallery_ads != null) {
            start = configEntity.config.ads_config.gallery_ads.start > 0 ? configEntity.config.ads_config.gallery_ads.start : 5;
            repeat = configEntity.config.ads_config.gallery_ads.repeat > 0 ? configEntity.config.ads_config.gallery_ads.repeat : 5;
        }

        // A null categoryId matches no entry inside the lookup and resolves to the default entry.
        // When the stored config is missing, the lookup returns null.
        ConfigEntity.ConfigSettingsEntity.AdsConfigEntity.AdUnitIdsEntity adUnitIdsEntity = AdManagerTools.getAdUnitIdsEntity(categoryId);
        if (adUnitIdsEntity == null) {
            adUnitIdsEntity = AdManagerTools.getAdUnitIdsEntity("default");
        }
        if (adUnitIdsEntity == null) {
            return baseModelArrayList;
        }

        // The strict comparison places an ad only when at least one item follows its slot. start
        // grows by repeat+1, at least 2, while the list grows by 1, so the loop ends.
        while (baseModelArrayList.size() > (start)) {

            int color = context.getResources().getColor(R.color.white);

            AdModel adModel = new AdModel();
            adModel.setAdSize(AdSize.MEDIUM_RECTANGLE);
            adModel.setAdUnitId(adUnitIdsEntity.android_300x250);
            adModel.setService(adUnitIdsEntity.service);
            adModel.setServiceCategory(adUnitIdsEntity.service_category);
            adModel.setBackgroundColor(color);
            adModel.setQueueStructureEnabled(true);
            adModel.setCategoryId("galeri");
            adModel.setPageType(pageType);
            adModel.setContentId(uuid);
            adModel.setContentUrl(getContentUrl(itemsEntity));

            ArrayList<ConfigEntity.ConfigSettingsEntity.AdsConfigEntity.ContentAdsEntity.AndroidEntity.AdsEntity.ParamsEntity> params = new ArrayList<>();
            params.add(new ConfigEntity.ConfigSettingsEntity.AdsConfigEntity.ContentAdsEntity.AndroidEntity.AdsEntity.ParamsEntity("Keywords", "gallery_ads"));
            adModel.setParams(params);

            adModel.contentUrl = "";

            // The card story just before the slot and the one at the slot supply neighbour URLs.
            // After insertion, the second of these sits right after the ad.
            if (start > 0) {
                if (baseModelArrayList.get(start - 1).getModulType() == ModuleType.CARD_STORY) {
                    adModel.addNeighborContentUrls(((CardStoryModel) baseModelArrayList.get(start - 1)).getItemsEntity().urls.contentUrl());
                }
            }

            // The extra size-1 bound means the list's last item is never used as a neighbour.
            if (start < baseModelArrayList.size() - 1 && baseModelArrayList.get(start).getModulType() == ModuleType.CARD_STORY) {
                adModel.addNeighborContentUrls(((CardStoryModel) baseModelArrayList.get(start)).getItemsEntity().urls.contentUrl());
            }

            baseModelArrayList.add(start, adModel);
            // Adding repeat+1 steps over the ad just inserted, leaving repeat content items
            // between ads.
            start += repeat + 1;
        }
        return baseModelArrayList;
    }

    /**
     * Inserts placeholder items of type AD into a detail pager list using the same start/repeat
     * rhythm as the gallery, with defaults of 10 and 5. Size 22 gives placeholders at 10, 16 and
     * 22, after which start reaches 28 and the loop stops. A null list returns null.
     */
    public static ArrayList<ItemsEntity> adModelsForDetailPager(String category_id, ArrayList<ItemsEntity> baseModelArrayList) {
        if (baseModelArrayList == null) {
            return null;
        }

        ConfigEntity configEntity = ConfigStorage.getInstance().getConfigEntity();

        int start = 10;
        int repeat = 5;

        if (configEntity != null && configEntity.config != null && configEntity.config.ads_config != null && configEntity.config.ads_config.detail_ads != null) {
            start = configEntity.config.ads_config.detail_ads.start > 0 ? configEntity.config.ads_config.detail_ads.start : 10;
            repeat = configEntity.config.ads_config.detail_ads.repeat > 0 ? configEntity.config.ads_config.detail_ads.repeat : 5;
        }

        // Each placeholder carries the category that downstream code uses to pick its ad unit. An
        // empty or null category becomes "default", and other values are normalised the same way
        // adModelsForDetail normalises them.
        if (category_id == null || category_id.isEmpty()) {
            category_id = "default";
        } else {
            category_id = Utils.replaceAllTurkishCharacters(category_id);
        }

        while (baseModelArrayList.size() > (start)) {
            ItemsEntity adItemsEntity = new ItemsEntity();
            adItemsEntity.type = DetailType.AD.toString();
            adItemsEntity.category_id = category_id;

            baseModelArrayList.add(start, adItemsEntity);
            start += repeat + 1;
        }

        return baseModelArrayList;
    }

    /**
     * Prefers web_url, then mobile_url. It returns "" when urls is missing or both URLs are null,
     * and getPublisherAdBuilder skips an empty content URL.
     */
    public static String getContentUrl(ItemsEntity itemsEntity) {
        if (itemsEntity.urls != null) {
            if (itemsEntity.urls.web_url != null) {
                return itemsEntity.urls.web_url;
            } else if (itemsEntity.urls.mobile_url != null) {
                return itemsEntity.urls.mobile_url;
            }
        }
        return "";
    }
}

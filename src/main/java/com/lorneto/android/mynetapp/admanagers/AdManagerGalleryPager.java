/*
 * Inserts ad placeholder entries into a gallery image list, in place. The constructor reads the
 * start offset and repeat interval from config, using 10 and 5 when config is missing or values
 * are not positive. It then picks ad unit ids by normalised category, with a "default" fallback,
 * fills one GalleryAdModel and inserts placeholders that all share it. getListWithAds returns the
 * same list that was passed in, now with the ads added.
 */
package com.lorneto.android.mynetapp.admanagers;

import com.lorneto.android.mynetapp.datastorage.ConfigStorage;
import com.lorneto.android.mynetapp.httpconnections.entities.ConfigEntity;
import com.lorneto.android.mynetapp.httpconnections.entities.DetailEntity;
import com.lorneto.android.mynetapp.modules.models.GalleryAdModel;
import com.lorneto.android.mynetapp.tools.Utils;

import java.util.ArrayList;

public class AdManagerGalleryPager {

    /**
     * The caller's list, which is modified directly rather than copied.
     */
    private ArrayList<DetailEntity.NewsDetailEntity.GalleryImagesEntity> mItemsEntity;
    private ConfigEntity.ConfigSettingsEntity.AdsConfigEntity.AdUnitIdsEntity adUnitIdsEntity;

    public AdManagerGalleryPager(DetailEntity mDetailEntity, ArrayList<DetailEntity.NewsDetailEntity.GalleryImagesEntity> mItemsEntity) {
        this.mItemsEntity = mItemsEntity;
        int startAt = 10;
        int repeatEvery = 5;
        ConfigEntity mConfigEntity = ConfigStorage.getInstance().getConfigEntity();
        if (mConfigEntity != null
                && mConfigEntity.config != null
                && mConfigEntity.config.ads_config != null
                && mConfigEntity.config.ads_config.gallery_full_ads != null) {
            // Zero or negative config values are ignored, so the defaults stay in force.
            if (mConfigEntity.config.ads_config.gallery_full_ads.start > 0) {
                startAt = mConfigEntity.config.ads_config.gallery_full_ads.start;
            }
            if (mConfigEntity.config.ads_config.gallery_full_ads.repeat > 0) {
                repeatEvery = mConfigEntity.config.ads_config.gallery_full_ads.repeat;
            }
        }

        // mDetailEntity and its detail must be non-null.
        String category = mDetailEntity.detail.category_id;
        GalleryAdModel adModel = new GalleryAdModel();

        // The normalised category is used both for the ad unit lookup and as the category id
        // stored in the ad model. A null category skips straight to the default lookup.
        if (category != null) {
            category = Utils.replaceAllTurkishCharacters(category);
            adUnitIdsEntity = AdManagerTools.getAdUnitIdsEntity(category);
        }
        // This also covers a category whose lookup returned null. prepareAdModel reads service
        // fields from the result, so the "default" entry is relied on to exist.
        if (adUnitIdsEntity == null) {
            adUnitIdsEntity = AdManagerTools.getAdUnitIdsEntity("default");
        }

        String contentUrl = "";

        prepareAdModel(mDetailEntity, category, adModel, contentUrl);

        populateItemsEntity(startAt, repeatEvery, adModel);
    }

    private void prepareAdModel(DetailEntity mDetailEntity, String category, GalleryAdModel adModel, String contentUrl) {
        adModel.setContentId(mDetailEntity.detail.uuid);
        adModel.setContentUrl(contentUrl);
        adModel.setCategoryId(category);
        adModel.setPageType(AdManagerTools.getPageType(mDetailEntity.detail.type));
        adModel.setService(adUnitIdsEntity.service);
        adModel.setServiceCategory(adUnitIdsEntity.service_category);
    }

    /**
     * Example with start 10, repeat 5 and 20 images: an ad is inserted at index 10 (size becomes
     * 21), then i becomes 16, which is below 21, so another is inserted (size 22). Then i becomes
     * 22, which is not below 22, so the loop stops. This leaves five images between ads, and no ad
     * is ever added after the final image.
     */
    private void populateItemsEntity(int startAt, int repeatEvery, GalleryAdModel adModel) {
        int i = startAt;
        while (i < mItemsEntity.size()) {
            DetailEntity.NewsDetailEntity.GalleryImagesEntity mAdItemEntity = new DetailEntity.NewsDetailEntity.GalleryImagesEntity();
            mAdItemEntity.position = -1; // if position is -1 mean this item is ad not image
            // Every placeholder points to the same model instance.
            mAdItemEntity.adModel = adModel;
            mItemsEntity.add(i, mAdItemEntity);
            i += repeatEvery + 1;
        }
    }

    public ArrayList<DetailEntity.NewsDetailEntity.GalleryImagesEntity> getListWithAds() {
        return mItemsEntity;
    }
}

/*
 * Gathers what a slideshow card needs: the featured ItemsEntity list, a
 * SlideShowAdapter.ViewPagerClickListener, an optional Android slider-ads config and the current
 * page index, and reports CARD_SLIDESHOW. The two-argument constructor sets the list and the
 * listener. The ads config and the position are set separately, and every value can be replaced
 * later through its setter.
 */
package com.lorneto.android.mynetapp.modules.models;

import com.lorneto.android.mynetapp.adapters.SlideShowAdapter;
import com.lorneto.android.mynetapp.httpconnections.entities.ConfigEntity;
import com.lorneto.android.mynetapp.httpconnections.entities.ItemsEntity;
import com.lorneto.android.mynetapp.modules.BaseModel;
import com.lorneto.android.mynetapp.modules.ModuleType;

import java.util.ArrayList;

public class CardSlideShowModel extends BaseModel {
    private SlideShowAdapter.ViewPagerClickListener clickListener;
    private ArrayList<ItemsEntity> featuredList;
    /**
     * Starts at 0 and changes only through setCurrentPosition; the model does not check it against
     * the size of featuredList.
     */
    private int currentPosition = 0;
    public ConfigEntity.ConfigSettingsEntity.AdsConfigEntity.SliderAdsEntity.AndroidEntity getSliderAds() {
        return sliderAds;
    }

    public void setSliderAds(ConfigEntity.ConfigSettingsEntity.AdsConfigEntity.SliderAdsEntity.AndroidEntity sliderAds) {
        this.sliderAds = sliderAds;
    }

    /**
     * Public as well as behind a getter and setter; it stays null until setSliderAds or a direct
     * assignment gives it a value.
     */
    public ConfigEntity.ConfigSettingsEntity.AdsConfigEntity.SliderAdsEntity.AndroidEntity sliderAds;

    public CardSlideShowModel(ArrayList<ItemsEntity> featuredList, SlideShowAdapter.ViewPagerClickListener clickListener) {
        this.clickListener = clickListener;
        this.featuredList = featuredList;
    }
    /**
     * Empty body: calling it releases nothing, and the listener and the list stay referenced.
     */
    public void onDestroy() {
    }
    /**
     * Leaves the listener, the list and the ads config null, so they must be set before a caller
     * reads them.
     */
    public CardSlideShowModel() {

    }

    public SlideShowAdapter.ViewPagerClickListener getClickListener() {
        return clickListener;
    }

    public void setClickListener(SlideShowAdapter.ViewPagerClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public ArrayList<ItemsEntity> getFeaturedList() {
        return featuredList;
    }

    public void setFeaturedList(ArrayList<ItemsEntity> featuredList) {
        this.featuredList = featuredList;
    }

    public int getCurrentPosition() {
        return currentPosition;
    }

    public void setCurrentPosition(int currentPosition) {
        this.currentPosition = currentPosition;
    }

    @Override
    public ModuleType getModulType() {
        return ModuleType.CARD_SLIDESHOW;
    }

}

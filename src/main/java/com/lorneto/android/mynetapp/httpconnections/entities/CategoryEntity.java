/*
 * Gson-mapped content of one category page: several lists of feed items, an optional featured item
 * and podcast, ad slot groups, sub-categories and a slider image size. Two helper methods read the
 * main items list. One picks video items from a start index, and the other finds the first weather
 * item that may show astrology.
 */
package com.lorneto.android.mynetapp.httpconnections.entities;

import com.google.gson.annotations.SerializedName;
import com.lorneto.android.mynetapp.foryou.mynetpodcast.MynetPodcastEntity;

import java.io.Serializable;
import java.util.ArrayList;

public class CategoryEntity implements Serializable {

    public ArrayList<ItemsEntity> featured, top_news, promotional_slider, vertical_cards;
    /**
     * Gson fills this list from either the "items" key or the "posts" key, so both response shapes
     * land in the same field.
     */
    @SerializedName(alternate = "posts", value = "items")
    public ArrayList<ItemsEntity> items;
    public TopFeaturedEntity custom_featured;
    public MynetPodcastEntity podcast;
    public ArrayList<ItemsEntity> data;
    public String slug;
    public boolean ads_enabled;
    public AdSlotEntity ad_slots;
    public ArrayList<CustomCategory> custom_categories;
    public SizeEntity slider_image_size;

    /**
     * Returns 0 when no size was sent and otherwise delegates to the size's own ratio, so callers
     * can read 0 as having no ratio.
     */
    public float sliderImageRatio(){
        if (slider_image_size == null)
            return 0f;
        else
            return slider_image_size.ratio();
    }

    /**
     * A featured item that also carries its own size and a show_index.
     */
    public static class TopFeaturedEntity extends ItemsEntity implements Serializable{
        public SizeEntity size;
        public int show_index;

        public static class SizeEntity implements Serializable{
            public int width, height;
            public String type;
        }
    }

    public static class AdSlotEntity implements Serializable {
        /**
         * Hyphenated JSON keys for the ad slot groups are mapped to underscore field names.
         */
        @SerializedName("ara-manset-2")
        public ArrayList<ItemsEntity> ara_manset_2;
        @SerializedName("ara-manset")
        public ArrayList<ItemsEntity> ara_manset;
        @SerializedName("alt-manset")
        public ArrayList<ItemsEntity> alt_manset;
        @SerializedName("anasayfa-orta")
        public ArrayList<ItemsEntity> anasayfa_orta;
    }

    public static class CustomCategory implements Serializable {
        public String id, parentId, title, icon, type;
        public UrlsEntity urls;
    }

    /**
     * Collects the items from startIndex to the end that have video. It returns null both when
     * items is missing and when nothing matches, never an empty list. Example: with five items
     * where only items 1 and 3 have video, startIndex 2 yields a list holding item 3 alone.
     */
    public ArrayList<ItemsEntity> videoAvaliableCategoryItemsFromIndex(int startIndex){
        if (items == null)
            return null;

        ArrayList<ItemsEntity> videoAvailableCategoryItems = new ArrayList<>();

        for (int i = startIndex; i < items.size(); i++) {
            ItemsEntity item = items.get(i);
            if (item.hasVideo())
                videoAvailableCategoryItems.add(item);
        }

        return videoAvailableCategoryItems.size() > 0 ? videoAvailableCategoryItems : null;
    }

    /**
     * Scans items in order and returns the first custom weather item that has astrology enabled.
     * It returns null when items is missing or when no item qualifies.
     */
    public ItemsEntity customWeatherAstrologyItemIfAvailable(){

        if (items == null) {
            return null;
        }

        for (int i = 0; i < items.size(); i++) {
            ItemsEntity item = items.get(i);
            if (item.isTypeCustomWeather()) {
                if (item.isEnableToShowAstrology()) {
                    return item;
                }
            }
        }

        return null;
    }
}

/*
 * A timeline entry whose snake_case JSON keys are mapped to camelCase fields through
 * SerializedName. getItemsEntity converts it into an ItemsEntity for code built around that type.
 */
package com.lorneto.android.mynetapp.httpconnections.entities;

import com.google.gson.annotations.SerializedName;

public class TimelineItemEntity {
    public int uuid;
    public String title;
    public String summary;
    @SerializedName("main_image")
    public MainImageEntity mainImage;
    public DetailEntity.NewsDetailEntity.MetaEntity meta;
    public UrlsEntity urls;
    public StyleEntity style;
    @SerializedName("category_name")
    public String categoryName;
    @SerializedName("category_id")
    public String categoryId;
    @SerializedName("masthead_image")
    public MastheadImageEntity mastheadImage;
    @SerializedName("is_advertorial")
    public Boolean isAdvertorial;
    @SerializedName("header_image")
    public HeaderImageEntity headerImage;
    @SerializedName("video_url")
    public String videoUrl;
    @SerializedName("post_type")
    public String postType;
    @SerializedName("timeline_category")
    public String timelineCategory;
    @SerializedName("timeline_category_name")
    public String timelineCategoryName;

    public String service;
    public String type;

    /**
     * Each call builds a new ItemsEntity. Objects such as images, urls and style are shared, not
     * copied. meta must be non-null, and only four of its fields are carried over. service,
     * postType, isAdvertorial and the timeline category fields are not carried into the result.
     */
    public ItemsEntity getItemsEntity(){
        ItemsEntity item = new ItemsEntity();

        item.uuid = uuid;
        item.title = title;
        item.summary = summary;
        item.type = type;
        item.category_name = categoryName;
        item.category_id = categoryId;
        item.main_image = mainImage;
        item.header_image = headerImage;
        item.urls = urls;
        item.video_url = videoUrl;
        item.style = style;
        item.meta = new ItemsEntity.MetaEntity();
        item.meta.update_date = meta.update_date;
        item.meta.publish_date = meta.publish_date;
        item.meta.publisher = meta.publisher;
        item.meta.is_sponsored = meta.is_sponsored;
        item.masthead_image = mastheadImage;

        return item;
    }

}

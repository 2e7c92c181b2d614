/*
 * Describes one video as received and converts it into the general ItemsEntity form. Free-form
 * options arrive as key/value pairs in metas and are read case-insensitively through getMetaValue.
 * toItemsEntity copies selected fields and four of those options into a new ItemsEntity, which
 * also keeps a reference back to this object.
 */
package com.lorneto.android.mynetapp.httpconnections.entities;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class VideoInfoEntity implements Serializable {

    public int id;

    public String title;

    public String video_category;

    public String url;
    public int video_channel_id;

    public String video_channel_name;

    public String player_thumb;

    public String mobile_video_uri;

    public String video_publisher_name;
    public int publisher_id;

    public String video_thumb;

    public int unformated_duration;

    public int view_count;

    public boolean auto_play_video;

    public MetasEntity metas;

    public String created_at;

    public int video_category_id;

    public boolean isContainerCompletelyVisible;

    public int videoLikeCount;

    @SerializedName("mobile_video_uri_preview") public String videoPreviewUrl;

    /**
     * A uri that is null or has length 0 or 1 counts as no video.
     */
    public boolean hasVideo() {
        if (mobile_video_uri != null && mobile_video_uri.length() > 1)
            return true;

        return false;
    }

    /**
     * Returns the value of the first meta whose key matches option_key, ignoring case. It returns
     * "" when metas or its data is missing or empty or nothing matches. A matching entry's value
     * is returned as it is, even when it is null.
     */
    public String getMetaValue(String option_key) {

        if (metas != null && metas.data != null && !metas.data.isEmpty())
            for (MetasEntity.MetaEntity meta : metas.data) {
                if (option_key.equalsIgnoreCase(meta.option_key))
                    return meta.option_value;
            }

        return "";
    }

    public static class MetasEntity implements Serializable {
        public List<MetaEntity> data;

        private static class MetaEntity implements Serializable {
            public int id;
            public String option_key;
            public String option_value;
        }
    }

    public ItemsEntity toItemsEntity() {

        ItemsEntity itemsEntity = new ItemsEntity();

        itemsEntity.id = this.id;
        itemsEntity.title = this.title;
        itemsEntity.url = this.url;

        itemsEntity.urls = new UrlsEntity();
        // The video url also serves as share_url, so UrlsEntity.shareUrl returns it whenever it is
        // non-empty.
        itemsEntity.urls.share_url = this.url;

        itemsEntity.image = this.player_thumb;
        itemsEntity.video_info = this;
        itemsEntity.type = "video";

        MainImageEntity mainImage = new MainImageEntity();
        mainImage.url = this.video_thumb;
        mainImage.width = 640;
        mainImage.height = 360;
        itemsEntity.main_image = mainImage;

        ItemsEntity.MetaEntity meta = new ItemsEntity.MetaEntity();

        // The four options are read in order under one catch. A non-numeric is_sponsored throws
        // NumberFormatException and leaves type unset. A null option value throws at isEmpty and
        // leaves that field and every later one unset.
        try {
            if (!getMetaValue("click_url").isEmpty()) {
                meta.click_url = getMetaValue("click_url");
            }

            if (!getMetaValue("input_name").isEmpty()) {
                meta.input_name = getMetaValue("input_name");
            }

            if (!getMetaValue("is_sponsored").isEmpty()) {
                meta.is_sponsored = Integer.parseInt(getMetaValue("is_sponsored"));
            }

            if (!getMetaValue("type").isEmpty()) {
                meta.type = getMetaValue("type");
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        itemsEntity.meta = meta;

        return itemsEntity;
    }

}

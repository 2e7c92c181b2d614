/*
 * Turns a fully loaded DetailEntity into an ItemsEntity by copying its detail fields, so it can be
 * used wherever list items are expected.
 */
package com.lorneto.android.mynetapp.httpconnections.entities;

public class NativeItemsEntity extends ItemsEntity {

    public DetailEntity getDetailEntity() {
        return detailEntity;
    }

    private DetailEntity detailEntity;

    /**
     * detailEntity, its detail and detail.meta must all be non-null, or construction throws. Only
     * four meta fields are copied into a fresh meta object.
     */
    public NativeItemsEntity(DetailEntity detailEntity) {
        this.detailEntity = detailEntity;
        summary = detailEntity.detail.summary;
        uuid = detailEntity.detail.uuid;
        title = detailEntity.detail.title;
        type = detailEntity.detail.type;
        category_name = detailEntity.detail.category_name;
        category_id = detailEntity.detail.category_id;
        main_image = detailEntity.detail.main_image;
        header_image = detailEntity.detail.header_image;
        urls = detailEntity.detail.urls;
        style = detailEntity.detail.style;
        video_url = detailEntity.detail.video_url;
        // Every item built here is flagged as a push item with the push interstitial skipped.
        is_push = true;
        skip_push_interstitial = true;

        meta = new MetaEntity();
        meta.update_date = detailEntity.detail.meta.update_date;
        meta.publish_date = detailEntity.detail.meta.publish_date;
        meta.publisher = detailEntity.detail.meta.publisher;
        meta.comment_count = detailEntity.detail.meta.comment_count;
    }
}

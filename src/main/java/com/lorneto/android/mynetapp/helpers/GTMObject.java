/*
 * Turns a DetailEntity into analytics payloads of two shapes: a Google Analytics ScreenViewBuilder
 * carrying numbered custom dimensions, and a Bundle of named parameters for Firebase.
 * getDetailParams is the one place where fields are read from the entity and defaulted. getMap
 * asks it for the dotted-key variant and copies each value into the dimension slot given by the
 * constants, while getFirebaseMap asks for the camelCase variant. In both paths the gallery
 * position is written last, first for image 0 and then, in the positional overloads, again for the
 * requested image, which overwrites the earlier value.
 */
package com.lorneto.android.mynetapp.helpers;

import android.os.Bundle;
import android.text.TextUtils;

import com.google.android.gms.analytics.HitBuilders;
import com.lorneto.android.mynetapp.httpconnections.entities.DetailEntity;
import com.lorneto.android.mynetapp.tools.Utils;

import java.util.List;

class GTMObject {

    /**
     * Slot numbers handed to setCustomDimension, so each number is the dimension index a value is
     * reported under. getMap and putGalleryProperties use slots 1 to 15 and 20.
     */
    public static final int CUSTOM_DIMENS_SERVICE_ALIAS         = 1;
    public static final int CUSTOM_DIMENS_CONTENT_ID            = 2;
    public static final int CUSTOM_DIMENS_CONTENT_SUBID         = 3;
    public static final int CUSTOM_DIMENS_CONTENT_SUBIDINDEX    = 4;
    public static final int CUSTOM_DIMENS_CONTENT_URL           = 5;
    public static final int CUSTOM_DIMENS_CONTENT_TITLE         = 6;
    public static final int CUSTOM_DIMENS_CONTENT_LENGTH        = 7;
    public static final int CUSTOM_DIMENS_CONTENT_TAGS          = 8;
    public static final int CUSTOM_DIMENS_CONTENT_CREATEDAT     = 9;
    public static final int CUSTOM_DIMENS_CONTENT_UPDATEDAT     = 10;
    public static final int CUSTOM_DIMENS_CONTENT_CATEGORY      = 11;
    public static final int CUSTOM_DIMENS_CONTENT_TYPE          = 12;

    public static final int CUSTOM_DIMENS_AUTHOR_TYPE           = 13;
    public static final int CUSTOM_DIMENS_AUTHOR_USERNAME       = 14;
    public static final int CUSTOM_DIMENS_AUTHOR_SCREENNAME     = 15;

    public static final int CUSTOM_DIMENS_VERSION               = 20;

    public static final int CUSTOM_DIMENS_SUBS_STATUS_INDEX     = 22;
    public static final int CUSTOM_DIMENS_LOGIN_STATUS_INDEX    = 21;

    public static final int CUSTOM_DIMENS_VISITOR_USERNAME_INDEX = 24;
    public static final int CUSTOM_DIMENS_ECOMMERCE_CURRENCY_INDEX = 23;

    public static final int CUSTOM_DIMENS_ECOMMERCE_SUBS_STATUS_INDEX = 26;
    public static final int CUSTOM_DIMENS_ECOMMERCE_VISITOR_USERNAME_INDEX = 25;
    public static final int CUSTOM_DIMENS_ECOMMERCE_LOGIN_STATUS_INDEX = 27;

    /**
     * Never returns null: a null entity, detail or category_name all give "Detay : Unknown", while
     * category_name "Spor" gives "Detay : Spor".
     */
    public static String getScreenName(DetailEntity linkEntity) {
        return "Detay : " + ((linkEntity == null || linkEntity.detail == null || linkEntity.detail.category_name == null) ? "Unknown" : linkEntity.detail.category_name);
    }

    /**
     * Reads the dotted keys that getDetailParams writes only when firebase is false, so renaming a
     * key there must be mirrored here, because a missing key makes getString return null. Slots 3
     * and 4 come from putGalleryProperties with image 0.
     */
    public static HitBuilders.ScreenViewBuilder getMap(DetailEntity detailEntity) {
        HitBuilders.ScreenViewBuilder hitBuilder = new HitBuilders.ScreenViewBuilder();

        Bundle bundle = getDetailParams(detailEntity, false);

        hitBuilder.setCustomDimension(CUSTOM_DIMENS_SERVICE_ALIAS, bundle.getString("service_alias"));
        hitBuilder.setCustomDimension(CUSTOM_DIMENS_CONTENT_ID, bundle.getString("content.id"));

        hitBuilder.setCustomDimension(CUSTOM_DIMENS_CONTENT_TITLE, bundle.getString("content.title"));
        hitBuilder.setCustomDimension(CUSTOM_DIMENS_CONTENT_LENGTH, bundle.getString("content.length"));
        hitBuilder.setCustomDimension(CUSTOM_DIMENS_CONTENT_TAGS, bundle.getString("content.tags"));
        hitBuilder.setCustomDimension(CUSTOM_DIMENS_CONTENT_CREATEDAT, bundle.getString("content.created_at"));
        hitBuilder.setCustomDimension(CUSTOM_DIMENS_CONTENT_UPDATEDAT, bundle.getString("content.updated_at"));
        hitBuilder.setCustomDimension(CUSTOM_DIMENS_CONTENT_CATEGORY, bundle.getString("content.category"));
        hitBuilder.setCustomDimension(CUSTOM_DIMENS_CONTENT_TYPE, bundle.getString("content.type"));
        hitBuilder.setCustomDimension(CUSTOM_DIMENS_CONTENT_URL, bundle.getString("content.url"));

        hitBuilder.setCustomDimension(CUSTOM_DIMENS_AUTHOR_TYPE, bundle.getString("author.type"));
        hitBuilder.setCustomDimension(CUSTOM_DIMENS_AUTHOR_USERNAME, bundle.getString("author.user_name"));
        hitBuilder.setCustomDimension(CUSTOM_DIMENS_AUTHOR_SCREENNAME, bundle.getString("author.screen_name"));

        // The bundle holds version as the int 3, and appending "" turns it into the string "3",
        // since custom dimension values are strings.
        hitBuilder.setCustomDimension(CUSTOM_DIMENS_VERSION, bundle.getInt("version") + "");

        hitBuilder = putGalleryProperties(detailEntity, hitBuilder, 0);
        return hitBuilder;
    }

    /**
     * Writes the gallery item's position into both sub-id slots (3 and 4) and does nothing when
     * gallery_images is null or empty. pos must be below the list size or List.get throws, and
     * detailEntity and its detail must be non-null because they are dereferenced directly.
     */
    private static HitBuilders.ScreenViewBuilder putGalleryProperties(DetailEntity detailEntity, HitBuilders.ScreenViewBuilder hitBuilder, int pos) {

        if(detailEntity.detail.gallery_images != null && detailEntity.detail.gallery_images.size() > 0) {
            DetailEntity.NewsDetailEntity.GalleryImagesEntity item = detailEntity.detail.gallery_images.get(pos);
            hitBuilder.setCustomDimension(CUSTOM_DIMENS_CONTENT_SUBID, "" + item.position);
            hitBuilder.setCustomDimension(CUSTOM_DIMENS_CONTENT_SUBIDINDEX, "" + item.position);
        }

        return hitBuilder;
    }

    /**
     * getMap has already filled slots 3 and 4 from image 0, and this call overwrites them with the
     * image at pos. For example, pos 2 on a five-image gallery reports that third item's position.
     */
    public static HitBuilders.ScreenViewBuilder getMap(DetailEntity detailEntity, int pos) {
        HitBuilders.ScreenViewBuilder hitBuilder = getMap(detailEntity);
        hitBuilder = putGalleryProperties(detailEntity, hitBuilder, pos);

        return hitBuilder;
    }

    /**
     * Reads every field once and turns nulls into "" (length also becomes "" when meta is null),
     * then writes one of two key sets. firebase=true gives camelCase keys, runs most strings
     * through checkMaxLength, leaves out title, tags and url, and adds the image-0 gallery
     * position. false gives the dotted keys read by getMap plus an int version. The dates,
     * category_tree and publisher fields dereference detail.meta directly, so detail and meta must
     * be non-null.
     */
    public static Bundle getDetailParams(DetailEntity detailEntity, boolean firebase) {
        int version = 3;

        String screen_name = getScreenName(detailEntity);
        String service_alias = detailEntity.detail.category_id != null ? detailEntity.detail.category_id : "";
        String id = detailEntity.detail.uuid != null ? detailEntity.detail.uuid : "";
        String title = detailEntity.detail.title != null ? detailEntity.detail.title : "";
        // content_length is concatenated into text, so 1250 becomes "1250".
        String length = detailEntity.detail.meta != null ? "" + detailEntity.detail.meta.content_length : "";
        List<String> tags_list = detailEntity.detail.getContenTags();
        // The tags list is passed with "," to Utils.componentsJoinedByString, and a null list
        // gives "".
        String tags = tags_list != null ? Utils.componentsJoinedByString(tags_list, ",") : "";
        String created_at = detailEntity.detail.meta.publish_date != null ? detailEntity.detail.meta.publish_date : "";
        String updated_at = detailEntity.detail.meta.update_date != null ? detailEntity.detail.meta.update_date : "";
        String category = detailEntity.detail.category_name != null? detailEntity.detail.category_name : "";
        // TextUtils.isEmpty treats null and "" alike, so both end up as "".
        String category_tree = !TextUtils.isEmpty(detailEntity.detail.meta.category_tree)? detailEntity.detail.meta.category_tree : "";
        String category_service = !TextUtils.isEmpty(detailEntity.detail.category_service)? detailEntity.detail.category_service : "";
        String type = detailEntity.getDataLayerContentType();
        // Takes the first non-null of web_url, mobile_url and json_url, in that order. It stays ""
        // when urls is null or all three are null.
        String url = "";
        if(detailEntity.detail.urls != null) {
            if(detailEntity.detail.urls.web_url != null)
                url = detailEntity.detail.urls.web_url;
            else if (detailEntity.detail.urls.mobile_url != null)
                url = detailEntity.detail.urls.mobile_url;
            else if (detailEntity.detail.urls.json_url != null)
                url = detailEntity.detail.urls.json_url;
        }
        String type_author = detailEntity.detail.meta.publisher_type != null ? detailEntity.detail.meta.publisher_type : "";
        String user_name = detailEntity.detail.meta.publisher_name != null ? detailEntity.detail.meta.publisher_name : "";
        String screen_name_author = detailEntity.detail.meta.publisher != null ? detailEntity.detail.meta.publisher : "";

        Bundle bundle = new Bundle();
        if(firebase) {
            // Only the string values listed here pass through checkMaxLength; id and length are
            // stored as read.
            screen_name = checkMaxLength(screen_name);
            service_alias = checkMaxLength(service_alias);
            created_at = checkMaxLength(created_at);
            updated_at = checkMaxLength(updated_at);
            category = checkMaxLength(category);
            type = checkMaxLength(type);
            type_author = checkMaxLength(type_author);
            user_name = checkMaxLength(user_name);
            screen_name_author = checkMaxLength(screen_name_author);
            category_tree = checkMaxLength(category_tree);
            category_service = checkMaxLength(category_service);

            bundle.putString("screenName", screen_name);
            bundle.putString("serviceAlias", service_alias);
            bundle.putString("contentId", id);
            bundle.putString("contentLength", length);
            bundle.putString("contentCreatedAt", created_at);
            bundle.putString("contentUpdatedAt", updated_at);
            bundle.putString("contentCategory", category);
            bundle.putString("contentType", type);
            bundle.putString("categoryService", category_service);
            bundle.putString("authorType", type_author);
            bundle.putString("authorUsername", user_name);
            bundle.putString("authorScreenName", screen_name_author);
            bundle.putString("categoryTree", category_tree);

        } else {
            bundle.putString("service_alias", service_alias);
            bundle.putString("content.id", id);
            bundle.putString("content.title", title);
            bundle.putString("content.length", length);
            bundle.putString("content.tags", tags);
            bundle.putString("content.created_at", created_at);
            bundle.putString("content.updated_at", updated_at);
            bundle.putString("content.category", category);
            bundle.putString("content.type", type);
            bundle.putString("content.url", url);

            bundle.putString("author.type", type_author);
            bundle.putString("author.user_name", user_name);
            bundle.putString("author.screen_name", screen_name_author);

            // Only the analytics-shaped bundle gets version, and getMap reads it back with getInt.
            bundle.putInt("version", version);
        }

        // Only the Firebase bundle gets image-0 gallery data here; the analytics path adds it
        // through putGalleryProperties inside getMap.
        if(firebase) {
            bundle = putFirebaseGalleryProperties(detailEntity, bundle, 0);
        }
        return bundle;
    }

    /**
     * Same rule as putGalleryProperties, but it stores the position as an int under two keys.
     * Bundle.putInt replaces any existing value for a key, which is what lets getFirebaseMap
     * overwrite the image-0 values.
     */
    private static Bundle putFirebaseGalleryProperties(DetailEntity detailEntity, Bundle bundle, int pos) {
        if(detailEntity.detail.gallery_images != null && detailEntity.detail.gallery_images.size() > 0) {
            DetailEntity.NewsDetailEntity.GalleryImagesEntity item = detailEntity.detail.gallery_images.get(pos);
            bundle.putInt("contentSubId", item.position);
            bundle.putInt("contentSubIdIndex", item.position);
        }
        return bundle;
    }

    /**
     * When the gallery is non-empty, pos must be a valid index. The bundle from getDetailParams
     * already holds image 0's position, and this call replaces it.
     */
    public static Bundle getFirebaseMap(DetailEntity detailEntity, int pos) {
        Bundle bundle = getDetailParams(detailEntity, true);
        bundle = putFirebaseGalleryProperties(detailEntity, bundle, pos);
        return bundle;
    }

    /**
     * Every Firebase string value listed in getDetailParams goes through
     * TrackingHelper.checkFIREventParamValueLength here.
     */
    private static String checkMaxLength(String val) {
        return TrackingHelper.checkFIREventParamValueLength(val);
    }

}

/*
 * Models one content detail response: the item with its text, media, metadata, URLs and analytics
 * fields, plus a list of related items. The outer methods delegate to the detail and guard against
 * its absence. They classify the item as article, video, gallery or carousel gallery and build the
 * user reaction vote URL. The nested detail also turns comment settings into request parameters
 * and accepts tags given as one string or a list. It also picks gallery image URLs by resolution
 * tag, with fallbacks.
 */
package com.lorneto.android.mynetapp.httpconnections.entities;

import com.lorneto.android.mynetapp.modules.models.GalleryAdModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class DetailEntity implements Serializable {
    public NewsDetailEntity detail;
    public RelatedEntity related;
    
    /**
     * With no detail the type is "article"; otherwise the detail decides.
     */
    public String getDataLayerContentType() {
        if(detail != null)
            return detail.getDataLayerContentType();
        else
            return "article";
    }
    
    /**
     * True for "gallery" or "carousel-gallery" in any letter case.
     */
    public boolean isDataLayerContentTypeGallery() {
        String contentType = getDataLayerContentType();
        if(contentType != null && (contentType.equalsIgnoreCase("gallery") || contentType.equalsIgnoreCase("carousel-gallery"))) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * The detail reports "carousel-gallery" only when meta.carousel_gallery is set, so this is
     * true exactly when the type is carousel gallery. For example, gallery images with
     * carousel_gallery true give true, and the same images with it false give false.
     */
    public boolean isDataLayerContentTypeCarouselGallery() {
        if(isDataLayerContentTypeGallery() && detail != null && detail.meta != null && detail.meta.carousel_gallery) {
            return true;
        } else {
            return false;
        }
    }

    public boolean hasVideo() {
        return detail != null && detail.hasVideo();
    }

    /**
     * Needs meta.show_user_reactions set and a non-empty user_reactions URL. When the flag is set,
     * detail.urls must be non-null, because it is dereferenced without a check.
     */
    public boolean hasUserReactions() {
        return detail != null && detail.meta != null && detail.meta.show_user_reactions && detail.urls.user_reactions != null && !detail.urls.user_reactions.isEmpty();
    }

    /**
     * Appends item-id and type to user_reactions_vote, with type 1 for a positive vote and -1
     * otherwise. Example: id 42 and positive false append "&item-id=42&type=-1"; the leading '&'
     * extends the query already on the base URL. Returns null when reactions are off or no vote
     * URL is given.
     */
    public String userReactionsVoteUrl(int id, boolean positive) {
        if(!hasUserReactions() || detail.urls.user_reactions_vote == null) {
            return null;
        } else {
            return detail.urls.user_reactions_vote + "&item-id=" + id + "&type=" + (positive == true ? "1" : "-1");
        }
    }

    public static class RelatedEntity implements Serializable {
        public String display_text;
        public ArrayList<ItemsEntity> items;
    }

    public static class NewsDetailEntity implements Serializable {
        public String category_id;
        public String category_name;
        public String category_service;
        public boolean comment_enable;
        public ArrayList<CommentInfosEntity> comment_infos;
        public String content;
        private Object content_tags;
        public HeaderImageEntity header_image;
        public MainImageEntity main_image;
        public MetaEntity meta;
        public String service_alias;
        public boolean show_comments;
        public String summary;
        public String title;
        public String type;
        public UrlsEntity urls;
        public VideoInfoEntity video_info;
        public String video_url;
        public String youtube_video;
        public String uuid;
        public StyleEntity style;
        public ArrayList<GalleryImagesEntity> gallery_images;
        public DataLayerEntity data_layer;
        public ArrayList<ItemsEntity> newsletter_posts;
        public ItemsEntity.SponsoredTagInfo sponsored_tag_info;
        public ArrayList<String> charbeat_sections;
        
        public String getDataLayerContentType() {
            // && binds tighter than ||, so the test is either non-empty gallery_images or a type
            // of gallery in any case. Gallery is checked before video, so an item with both
            // gallery images and a video reports "gallery".
            if(gallery_images != null && gallery_images.size() > 0 || type != null && type.equalsIgnoreCase("gallery")) {
                if(meta != null && meta.carousel_gallery) {
                    return "carousel-gallery";
                }
                return "gallery";
            } else if(hasVideo() || type != null && type.equalsIgnoreCase("video")) {
                return "video";
            } else {
                return "article";
            }
        }

        public boolean hasVideo() {
            return video_info != null && video_info.hasVideo();
        }

        /**
         * content_tags is an Object so that it can hold one string or a list. A string becomes a
         * one-element list. A list is returned as it is through an unchecked cast, with its
         * elements unchecked. Anything else, including null, gives null.
         */
        public List<String> getContenTags() {
            if(content_tags instanceof String) {
                List<String> tags = new ArrayList<>();
                tags.add(String.valueOf(content_tags));
                return tags;
            } else if (content_tags instanceof List) {
                return (List<String>) content_tags;
            } else {
                return null;
            }
        }

        /**
         * Turns comment_infos into request parameters named config[key], kept in list order by
         * LinkedHashMap; a null list gives an empty map. For closed_new_comment, "true" or "false"
         * in any case is rewritten to "1" or "0" on the entity itself, so a second call sees the
         * converted value. Example: value "TRUE" yields config[closed_new_comment] = "1". A
         * repeated key keeps its first position but takes the last value. Keys must be non-null,
         * as must the value of closed_new_comment.
         */
        public Map<String, String> getCommentInfos() {
            Map<String, String> params = new LinkedHashMap<>();
            if(comment_infos == null) {
                return params;
            }
            for(CommentInfosEntity comment : comment_infos) {
                if(comment.key.equals("closed_new_comment")) {
                    if(comment.value.equalsIgnoreCase("false")) {
                        comment.value = "0";
                    } else if(comment.value.equalsIgnoreCase("true")) {
                        comment.value = "1";
                    }
                }

                params.put("config[" + comment.key + "]", comment.value);
            }
            
            return params;
        }
        
        public static class CommentInfosEntity implements Serializable {
            public String key;
            public String value;
        }
        
        public static class DataLayerEntity implements Serializable {
            public String service_alias;
            public Content content;
            public Author author;
            public String event;
            
            /**
             * sub_id_index, sub_id, content_evergreen and content_affiliate are untyped Objects
             * whose shape follows the data; MetaEntity holds its own content_evergreen as a
             * String.
             */
            public static class Content implements Serializable {
                public int id;
                public String page_type;
                public int fotocount;
                public int foto;
                public int videocount;
                public String title;
                public String type;
                public int length;
                public String created_at;
                public String updated_at;
                public String published_at;
                public int video;
                public Object sub_id_index;
                public Object sub_id;
                public int mynet_special_news;
                public int mynet_whatsapp_news;
                public List<String> category;
                public List<String> tags;
                public Object content_evergreen;
                public Object content_affiliate;
            }
            
            public static class Author implements Serializable {
                public String user_name;
                public String type;
                public String screen_name;
            }
        }
        
        public static class GalleryImagesEntity implements Serializable {
            public int original_height;
            public int original_width;
            public String original_url;
            public String description;
            public String caption;
            public int position;
            public String mediaType;
            public ArrayList<ResolutionsEntity> resolutions;
            public String video_url;

            public GalleryAdModel adModel;

            /**
             * Returns the url of the first resolution tagged exactly "list", even if that url is
             * null or empty. With no such entry, or no resolutions, it returns original_url.
             * Entries with a null tag are skipped.
             */
            public String resolutionImageUrlForList() {
                if (resolutions != null) {
                    for (int i = 0; i < resolutions.size(); i++) {
                        ResolutionsEntity entity = resolutions.get(i);
                        if(entity.tag == null)
                            continue;
                        
                        if (entity.tag.equals("list")) {
                            return entity.url;
                        }
                    }
                }

                return original_url;
            }

            /**
             * Null for a null or empty tag or when there are no resolutions; otherwise the first
             * entry whose tag equals the given one case-sensitively.
             */
            private ResolutionsEntity getResolutionEntityByTag(String tag) {
                if(resolutions == null || tag == null || tag.isEmpty()) {
                    return null;
                }
                for(int i = 0; i < resolutions.size(); i++) {
                    ResolutionsEntity resEntity = resolutions.get(i);
                    if(resEntity.tag == null)
                        continue;
                    if(resEntity.tag.equals(tag)) {
                        return resEntity;
                    }
                }
                
                return null;
            }
            
            private boolean isValidResolutionEntity(ResolutionsEntity entity) {
                return entity != null && entity.url != null && ! entity.url.isEmpty();
            }
            
            /**
             * Tries the "list" entry, then the "original" entry, accepting each only if its url is
             * non-empty. It then falls back to the first resolution whatever its url. Example: a
             * "list" entry with an empty url and an "original" entry with url U return the
             * original entry. Null only when there are no resolutions.
             */
            public ResolutionsEntity getProperResolutionEntityForList() {
                ResolutionsEntity entity;

                entity = getResolutionEntityByTag("list");
                if(isValidResolutionEntity(entity)) {
                    return entity;
                }

                entity = getResolutionEntityByTag("original");
                if(isValidResolutionEntity(entity)) {
                    return entity;
                }
                
                if(resolutions != null && resolutions.size() > 0) {
                    return resolutions.get(0);
                }

                return null;
            }

            public static class ResolutionsEntity implements Serializable {
                public String tag;
                public String url;
                public int width;
                public int height;
            }
        }

        public static class MetaEntity implements Serializable {
            public String category_tree;
            public boolean disable_ads;
            public String detail_summary;
            public String newsletter_bg_color;
            public String newsletter_posts_type;
            public String publisher;
            public String publisher_name;
            public String publisher_type;
            public String publish_date;
            public String update_date;
            public int is_sponsored;
            public boolean carousel_gallery;
            public VoiceFieldsEntity voice_fields;
            public int comment_count;
            public String content_evergreen;
            public int content_length;
            public String content_affiliate;
            public boolean show_user_reactions;
            
            public static class VoiceFieldsEntity implements Serializable {
                public String voice_url;
                public String duration;
                public boolean is_agree;
                public String stability;
                public String similarity;
                public String ai_text;
            }
            
        }
    }
}

/*
 * Represents one content item in a feed as Gson deserializes it, with helpers that turn loosely
 * typed JSON into usable values. Several fields are typed Object because the server may send
 * numbers, strings, maps or lists for them; getId, the reaction counters and
 * MetaEntity.getShow_date inspect the runtime type. Like and dislike counts are read lazily from
 * the reactions map into cached fields that use -1 to mean not yet read, and the toggle methods
 * then change those caches locally. Nested classes cover metadata, countdown campaigns with
 * date-window checks, and sponsored tags.
 */
package com.lorneto.android.mynetapp.httpconnections.entities;

import android.net.Uri;
import android.text.TextUtils;

import com.google.common.reflect.TypeToken;
import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.google.gson.internal.LinkedTreeMap;
import com.lorneto.android.mynetapp.tools.Utils;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class ItemsEntity implements Serializable {
    public String service;
    public String category_id;
    /**
     * Typed Object because the JSON may hold a number or a string here. Gson turns a JSON number
     * into a Double, so toString gives a form such as 123.0 rather than 123.
     */
    public Object id;
    public Object uuid;
    public String json_url;
    public String title;
    public String summary;
    public MainImageEntity main_image;
    /**
     * Gson builds a LinkedTreeMap for a JSON object and an ArrayList for a JSON array, and the
     * counting methods below branch on exactly those two types.
     */
    public Object reactions;
    public String post_type;

    @SerializedName("timeline_category")
    public String timelineCategory;

    @SerializedName("timeline_category_name")
    public String timelineCategoryName;
    public String created_at;
    public String type;
    public String in_app_source;
    public String top_news_title;
    public VideoInfoEntity video_info;
    public String image;
    public String ourl;
    public String url;
    public StyleEntity style;
    public UrlsEntity urls;
    public MastheadImageEntity masthead_image;
    public String category_name;
    public boolean hide_category_name;
    public String detail_mini_content;
    public boolean isLiked;
    public boolean isDisliked;
    public MetaEntity meta;
    public String video_url;
    public String youtube_video;
    public HeaderImageEntity header_image;
    public String body;
    public MainImageEntity vertical_image;
    /**
     * These initial values hold when the JSON omits the keys, because Gson runs this class's
     * implicit no-argument constructor.
     */
    public boolean is_advertorial = false;
    public boolean is_push = false;
    public String express_summary;
    public boolean show_astrology;
    public CountDownCampaignEntity countdown_campaign;

    public boolean skip_push_interstitial = false;
    public boolean pageTypeIsCollection = false;

    public String ad_slot_type;

    public MastheadImageEntity slider_image;

    public SponsoredTagInfo sponsored_tag_info;

    public String pageId;

    /**
     * Caches the summed reaction total. Because 0 also means not computed, a real total of 0 is
     * recomputed on every call.
     */
    public int totalVoteCount = 0;
    public ArrayList<String> content_tags;

    /**
     * Returns a new list on each call, empty when content_tags is null, with every tag passed
     * through Utils.slugify in its original order.
     */
    public ArrayList<String> getSlugifiedContentTags() {
        ArrayList<String> slugifiedContentTags = new ArrayList<>();
        if (content_tags != null) {
            for (String tag : content_tags) {
                slugifiedContentTags.add(Utils.slugify(tag));
            }
        }
        return slugifiedContentTags;
    }

    /**
     * -1 means not yet read from reactions; getLikedCount replaces it with the parsed value or
     * with 0.
     */
    public int totalLikeCount = -1;

    public int totalDislikeCount = -1;

    /**
     * Tries its sources in order: uuid, id, the last path segment of json_url, then the last path
     * segment of urls.json_url. For example, a json_url ending in /items/abc.json gives abc.json.
     * getLastPathSegment returns null for a URL without a path.
     */
    public String getId() {

        if (uuid != null) {
            return uuid.toString();
        }
        if (id != null) {
            return id.toString();
        }
        if (!TextUtils.isEmpty(json_url)) {
            return Uri.parse(json_url).getLastPathSegment();
        }
        if (urls != null && !TextUtils.isEmpty(urls.json_url)) {
            return Uri.parse(urls.json_url).getLastPathSegment();
        }


        // Used only when none of the four sources is available.
        return "-1";
    }

    /**
     * Returns a fixed label when the title is empty and a different fixed label when the title
     * exceeds 25 characters. A 25-character title is shown as is, but a 26-character one is
     * replaced.
     */
    public String getTop_news_title() {

        if (TextUtils.isEmpty(top_news_title)) {
            return "CANLI";
        } else if (top_news_title.length() > 25) {
            return "ÖNE ÇIKAN HABER";
        } else {
            return top_news_title;
        }
    }

    public String getTotalUserReactionCount() {
        return String.valueOf(getTotalUserReactionCountAsInt());
    }

    /**
     * Reads key "5" only once, and the cast expects the Double that Gson uses for a JSON number. A
     * missing key, a list-shaped reactions value or a null reactions value all throw inside the
     * try; the count then becomes 0 and stays cached.
     */
    public int getLikedCount(){
        if (totalLikeCount != -1){
            return totalLikeCount;
        }
        try {
            totalLikeCount = ((Double) ((LinkedTreeMap) reactions).get("5")).intValue();
            return totalLikeCount;
        }catch (Exception e){
            totalLikeCount = 0;
            return totalLikeCount;
        }
    }

    /**
     * Uses the same lazy scheme as getLikedCount, but reads key "6".
     */
    public int getDislikeCount(){
        if (totalDislikeCount != -1){
            return totalDislikeCount;
        }
        try {
            totalDislikeCount = ((Double) ((LinkedTreeMap) reactions).get("6")).intValue();
            return totalDislikeCount;
        }catch (Exception e){
            totalDislikeCount = 0;
            return totalDislikeCount;
        }
    }

    /**
     * Returns the cached total if it is positive. A map has its values at keys "0" through "9"
     * summed, so {"5":3.0,"6":2.0} gives 5. Any other shape, including null, gives 0.
     */
    public int getTotalUserReactionCountAsInt() {
        if (totalVoteCount > 0)
            return totalVoteCount;
        // Gson produces an empty ArrayList for [], and that case returns 1 rather than 0.
        if(reactions instanceof ArrayList && ((ArrayList) reactions).isEmpty()){
            return 1;
        }
        if (reactions != null && reactions instanceof LinkedTreeMap) {
            double voteCount = 0;
            for (int i = 0; i < 10; i++) {
                try {
                    if (((LinkedTreeMap) reactions).get(String.valueOf(i)) != null) {
                        // A value that is not numeric, such as a string, throws ClassCastException
                        // here and ends the loop.
                        voteCount += (double) ((LinkedTreeMap) reactions).get(String.valueOf(i));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // keep the votes summed so far
                    break;
                }
            }
            // The cast truncates toward zero, so a fractional sum of 2.9 becomes 2.
            totalVoteCount = (int) voteCount;
            return totalVoteCount;
        }
        return 0;
    }

    /**
     * Each of the four image checks below requires the image object to exist and its url to be
     * non-null and non-empty.
     */
    public boolean hasValidMainImage() {

        return (main_image != null && main_image.url != null && !main_image.url.isEmpty());
    }

    public boolean hasValidHeaderImage() {

        return (header_image != null && header_image.url != null && !header_image.url.isEmpty());
    }

    public boolean hasValidMastheadImage() {

        return (masthead_image != null && masthead_image.url != null && !masthead_image.url.isEmpty());
    }

    public boolean hasValidSliderImage() {

        return (slider_image != null && slider_image.url != null && !slider_image.url.isEmpty());
    }

    /**
     * Delegates to UrlsEntity and returns null when urls is absent.
     */
    public String shareUrl() {

        if (urls != null) {
            return urls.shareUrl();
        }
        return null;
    }

    /**
     * A missing campaign counts as expired, so absence and expiry are handled alike.
     */
    public boolean hasExpiredCountDownCampaign() {

        if (countdown_campaign == null) {
            return true;
        } else {
            return countdown_campaign.hasExpired();
        }
    }

    /**
     * False when video_info is absent; otherwise the answer comes from VideoInfoEntity.hasVideo.
     */
    public boolean hasVideo() {

        return video_info != null && video_info.hasVideo();
    }

    public boolean enableToShowCategoryName() {

        return !hide_category_name;
    }

    public boolean isTypeCustomWeather() {

        return type != null && type.equalsIgnoreCase("custom-weather");
    }

    public boolean isTypeCustomAstrology() {

        return type != null && type.equalsIgnoreCase("custom-astrology");
    }

    public boolean isEnableToShowAstrology() {

        return show_astrology;
    }

    /**
     * Calls getLikedCount first so the cache holds the server value before it is adjusted. Liking
     * adds one. Unliking subtracts one but never goes below 0, so a cached 0 stays 0.
     */
    public void toggleLike() {
        getLikedCount();
        boolean wasLiked = isLiked;
        isLiked = !wasLiked;
        if (!wasLiked) {
            totalLikeCount++;
        } else if (totalLikeCount != 0) {
            totalLikeCount--;
        }
    }

    /**
     * Mirrors toggleLike for the dislike count. The two toggles are independent, so nothing here
     * stops an item from being both liked and disliked.
     */
    public void toggleDislike() {
        getDislikeCount();
        boolean wasDisliked = isDisliked;
        isDisliked = !wasDisliked;
        if (!wasDisliked) {
            totalDislikeCount++;
        } else if (totalDislikeCount != 0) {
            totalDislikeCount--;
        }
    }

    /**
     * Metadata block. show_date is typed Object because the JSON may carry it as a number or a
     * boolean, and it starts at 1 because Gson runs the implicit constructor.
     */
    public static class MetaEntity implements Serializable {
        public Object show_date = 1;
        public int is_sponsored;
        public String input_name;
        public boolean comments_enabled;
        public int comment_count;
        public String click_url;
        public String type;
        public String related_news;
        public String publisher;
        public String publish_date;
        public String update_date;
        public boolean disable_ads;
        public int gallery_item_count;


        /**
         * true maps to 1 and false to 0. Any value that is neither Number nor Boolean returns 1.
         */
        public int getShow_date() {
            // Numbers are truncated, so the 0.0 that Gson produces gives 0 and 2.7 gives 2.
            if(show_date instanceof Number){
                return ((Number) show_date).intValue();
            } else if(show_date instanceof  Boolean){
                return (boolean)show_date ? 1 : 0;
            } else {
                return 1;
            }
        }

        /**
         * related_news is a JSON document stored as a string, so it is parsed again here into a
         * new list on each call. A null string or a parse failure yields null. The TypeToken is
         * Guava's, and only its Type is handed to Gson.
         */
        public ArrayList<ItemsEntity> getRelatedNews() {
            if (related_news != null) {
                try {
                    Type relatedNewsType = new TypeToken<ArrayList<ItemsEntity>>() {
                    }.getType();
                    return new Gson().fromJson(related_news, relatedNewsType);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            return null;
        }
    }

    /**
     * Campaign window given as start and end strings in yyyy-MM-dd HH:mm:ss, which are parsed in
     * the device's default time zone.
     */
    public static class CountDownCampaignEntity implements Serializable {

        public String start_date;
        public String end_date;
        public String logo_image;
        public String background_image;
        public String url;

        /**
         * Reports not expired only when an end date exists, the campaign has already started, and
         * the end lies strictly in the future. A missing or unparseable date counts as expired. A
         * start one hour ago with an end one hour ahead gives false; an end equal to the current
         * instant gives true.
         */
        public boolean hasExpired() {

            if (end_date == null || end_date.isEmpty()) {
                return true;
            } else {

                // A campaign that has not begun yet is also reported as expired.
                if (!hasStarted()) {
                    return true;
                }
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

                try {
                    Date date = simpleDateFormat.parse(end_date);
                    if (date != null) {
                        long difference = date.getTime() - (new Date()).getTime();
                        return difference <= 0;
                    }
                } catch (ParseException e) {
                    Utils.catchExceptions(e);
                }
            }

            return true;
        }

        /**
         * True only when start_date parses and lies strictly before the current time; null, empty
         * or malformed values give false.
         */
        private boolean hasStarted() {

            if (start_date == null || start_date.isEmpty()) {
                return false;
            } else {
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

                try {
                    Date date = simpleDateFormat.parse(start_date);
                    if (date != null) {
                        long difference = (new Date()).getTime() - date.getTime();
                        return difference > 0;
                    }
                } catch (ParseException e) {
                    Utils.catchExceptions(e);
                }
            }
            return false;
        }
    }

    public static class SponsoredTagInfo implements Serializable {
       public String name;
       public String ribbon;
       public String url;
       public String slug;
       public String json_url;
       public boolean ads_enabled;
    }

}

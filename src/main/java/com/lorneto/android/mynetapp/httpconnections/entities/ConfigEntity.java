/*
 * Holds the app configuration as a tree of plain Serializable objects. Their public fields mirror
 * the keys of the configuration data, and @SerializedName marks the fields whose name is given
 * explicitly. The root groups app listings, categories, navigation entries, general settings and
 * section URLs. The settings branch carries advertising, tracking, splash, logo, style and feature
 * endpoints. Most types only hold data. The few methods run lookups over that data: the start and
 * repeat pair for a category, the IMA video tag for a unit, the interstitial settings for a
 * category and the slider ads for a category, with null or a built general entry when nothing
 * matches.
 */
package com.lorneto.android.mynetapp.httpconnections.entities;

import android.util.Pair;

import com.google.gson.annotations.SerializedName;
import com.lorneto.android.mynetapp.admanagers.AdManagerTools;
import com.lorneto.android.mynetapp.httpconnections.models.IMATagInfo;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Root of the tree. Reference fields that the data leaves out keep their Java default of null, so
 * readers check each branch before going into it.
 */
public class ConfigEntity implements Serializable {
    public AppsEntity apps;
    public ArrayList<CategoriesEntity> categories;
    public ConfigSettingsEntity config;
    public ArrayList<NavigationEntity> navigation;
    public SectionEntity sections;

    public static class AppsEntity implements Serializable {
        public ArrayList<AndroidAppsEntity> android_apps;

        public static class AndroidAppsEntity implements Serializable {
            public String app_id;
            public String display_name;
            public String name;
        }
    }

    public static class CategoriesEntity implements Serializable {
        /**
         * Starts as true, so a category counts as active unless the data supplies a value that
         * replaces it.
         */
        public boolean active = true;
        public String display_name;
        public String id;
        public int order;
        public String server_url;
        public ArrayList<SpecialCardEntity> special_cards;
        public ThemeEntity theme;
        public String type;
        public UrlsEntity urls;
        public boolean weather_ontop;

        /**
         * Cards placed among a category's items; height is kept as a string, not parsed as a
         * number.
         */
        public static class SpecialCardEntity implements Serializable {
            public int index;
            public ParamsEntity params;
            public String type;

            public static class ParamsEntity implements Serializable {
                public String height;
                public String url;
            }
        }

        public static class ThemeEntity implements Serializable {
            public String icon_url;
        }

        public static class UrlsEntity implements Serializable {
            public String mobile_url;
            public String share_url;
            public String web_url;
        }

        /**
         * Compares with the literal "main_category", case-sensitively; a null type yields false
         * rather than throwing.
         */
        public boolean isMainCategory() {
            return type != null && type.equals("main_category");
        }

        /**
         * Equality rests on id alone, so two categories with the same id but different names, URLs
         * or order count as equal, for example in List.contains or indexOf. The receiver's id must
         * be non-null, because equals is called on it. A null or non-category argument returns
         * false.
         */
        @Override
        public boolean equals(Object obj) {
            if(obj instanceof CategoriesEntity) {
                return id.equals(((CategoriesEntity) obj).id);
            } else {
                return false;
            }
        }
    }

    /**
     * Repeats the ThemeEntity and UrlsEntity shapes of CategoriesEntity as separate nested types,
     * so the two sets of types cannot be used in place of each other in code.
     */
    public static class NavigationEntity implements Serializable {
        public int order;
        public String id;
        public String name;
        public String navigation_type;
        public String server_url;
        public ThemeEntity theme;
        public UrlsEntity urls;

        public static class ThemeEntity implements Serializable {
            public String icon_url;
        }

        public static class UrlsEntity implements Serializable {
            public String mobile_url;
            public String share_url;
            public String web_url;
        }
    }

    public static class ConfigSettingsEntity implements Serializable {
        public AdsConfigEntity ads_config;
        public String astrology_signs_url;
        public AvatorConfigEntity avator;
        public String bank_campaings;
        public String contact_form_post_url;
        public String js_imgsource;
        public String timeline_data_url;
        public SentryConfig sentry_config;
        public String finance_widget_url;
        public String express_data_url;
        public String get_data_by_url;
        public boolean taboola_enabled;
        public CommentUrlsEntity comment_urls;
        public CssUrlsEntity css_urls;
        public PodcastsEntity podcasts;
        public SurveysConfigEntity surveys;
        public UserReactionsConfigEntity user_reactions;
        public TrackingConfigEntitiy tracking_config;

        /**
         * The Criteo publisher id of the tracking config; null when the config names none.
         */
        public String getCriteoPublisherId() {
            if (tracking_config == null || tracking_config.criteo == null) {
                return null;
            }
            return tracking_config.criteo.android_publisher_id;
        }
        /**
         * Binds the field to the splash_screen key explicitly; the key matches the field name, so
         * the annotation only pins the mapping.
         */
        @SerializedName("splash_screen")
        public SplashScreen splash_screen;

        public static class SentryConfig implements Serializable {
            public AndroidEntity android;

            public static class AndroidEntity implements Serializable {
                public String dsn;
                public boolean enabled;
            }
        }

        public LogoConfig logo_config;
        public static class LogoConfig implements Serializable {
            public String dark_url;
            public String url;
        }

        /**
         * The annotations map snake_case keys such as is_enabled and asset_url onto camelCase
         * fields; id, type and duration map by their own names.
         */
        public static class SplashScreen implements Serializable {
            public String id;
            public String type;
            public int duration;
            @SerializedName("is_enabled")
            public boolean isEnabled;
            @SerializedName("asset_url")
            public String assetUrl;
            @SerializedName("image_link")
            public String imageLink;
            @SerializedName("link_is_enabled")
            public boolean linkIsEnabled;
        }

        /**
         * Gathers every ad placement setting. The lookup methods below read category_list_config,
         * ima_video_ads and interstitial_ads, and return null or a built entry when those are
         * absent.
         */
        public static class AdsConfigEntity implements Serializable {
            public ArrayList<AdUnitIdsEntity> ad_unit_ids;
            public AdsEnabledStatesEntity ads_enabled_states;
            public CategoryAdsEntity category_ads;
            public ArrayList<CategoryListAdsEntity> category_list_config;
            public ContentAdsEntity content_ads;
            public DetailAdsEntity detail_ads;
            public GalleryAdsEntity gallery_ads;
            public GalleryFullAdsEntity gallery_full_ads;
            public VideoAdsEntity ima_video_ads;
            public InterstitialAdsEntity interstitial_ads;
            public OtherAdsEntity other_ads;
            public PrebidConfigEntity prebid_server;
            public RelatedAdsEntity related_ads;
            public RewardedAdsEntity rewarded_ads;
            public SliderAdsEntity slider_ads;
            public AppOpenAdsEntity app_open_ads;

            /**
             * Returns the start and repeat of the first category_list_config entry whose
             * category_id equals categoryId, as a Pair in that order. Null means there is no list
             * or no match. The match is case-sensitive, unlike interstitialAdsInfoForCategoryId,
             * and categoryId must be non-null because equals is called on it. Example: entries
             * [{category_id "a", start 3, repeat 6}] with categoryId "a" give Pair(3, 6), while
             * "A" gives null.
             */
            public Pair<Integer, Integer> isCustomAdConfigExistsForCategory(String categoryId) {
                ArrayList<CategoryListAdsEntity> newCategoryListAdsEntity = category_list_config;
                if (newCategoryListAdsEntity == null) {
                    return null;
                }
                // Stops at the first match, so a later entry with the same category_id is never
                // returned.
                for (CategoryListAdsEntity adsEntity : newCategoryListAdsEntity) {
                    if (categoryId.equals(adsEntity.category_id)) {
                        return new Pair<>(adsEntity.start, adsEntity.repeat);
                    }
                }

                return null;
            }

            /**
             * Picks the IMA video tag in three steps: the unit entry for heartbeatId, then the
             * unit entry for originalId, then the Android block of ima_video_ads. A unit entry
             * qualifies only if its ima_tag_android is non-empty. Its ima_tag_android_enabled flag
             * is passed on but not checked, so a disabled unit tag still wins over the block.
             * Example: heartbeatId has no tag and originalId has tag T with the flag false, so the
             * result carries T, that entry's service_category and false.
             */
            public IMATagInfo getImaTagInfoFor(String heartbeatId, String originalId) {
                if(heartbeatId != null) {
                    // The entry is fetched through AdManagerTools.getAdUnitIdsEntity by id. A null
                    // result, or a null or empty tag, moves on to the next step.
                    AdUnitIdsEntity unitIdEntity = AdManagerTools.getAdUnitIdsEntity(heartbeatId);
                    if(unitIdEntity != null && unitIdEntity.ima_tag_android != null && !unitIdEntity.ima_tag_android.isEmpty()) {
                        return new IMATagInfo(unitIdEntity.ima_tag_android, unitIdEntity.service_category, unitIdEntity.ima_tag_android_enabled);
                    }
                }

                if(originalId != null) {
                    AdUnitIdsEntity unitIdEntity = AdManagerTools.getAdUnitIdsEntity(originalId);
                    if(unitIdEntity != null && unitIdEntity.ima_tag_android != null && !unitIdEntity.ima_tag_android.isEmpty()) {
                        return new IMATagInfo(unitIdEntity.ima_tag_android, unitIdEntity.service_category, unitIdEntity.ima_tag_android_enabled);
                    }
                }

                // The third step passes the block's tag as it is, even if null, with service from
                // the outer block and enabled from its android part. Null is returned only when
                // all three steps fail.
                if(ima_video_ads != null && ima_video_ads.android != null) {
                    return new IMATagInfo(ima_video_ads.android.tag, ima_video_ads.service, ima_video_ads.android.enabled);
                }

                return null;
            }

            /**
             * Private, and read only by isCustomAdConfigExistsForCategory, which hands out start
             * and repeat through a Pair instead of exposing this type.
             */
            private class CategoryListAdsEntity implements Serializable {
                public String category_id;
                public int repeat;
                public int start;
            }

            /**
             * getImaTagInfoFor reads only ima_tag_android, ima_tag_android_enabled and
             * service_category from entries of this type.
             */
            public static class AdUnitIdsEntity implements Serializable {
                public String android_detail_masthead;
                public String android_300x250;
                public String android_320x100;
                public String category_id;
                public String service;
                public String service_category;
                public String ima_tag_android;
                public boolean ima_tag_android_enabled;
            }

            /**
             * The int thresholds and frequencies read as 0 when the data leaves them out.
             */
            public static class AppOpenAdsEntity implements Serializable {
                public String ad_id_android;
                public boolean enabled_android;
                public int app_open_count_threshold_android;
                public int daily_frequency_android;
                public ArrayList<String> keywords;
            }

            public class VideoAdsEntity implements Serializable {
                public AndroidEntity android;
                public String service;

                public class AndroidEntity implements Serializable {
                    public String tag;
                    public boolean enabled;
                }
            }

            /**
             * A single start and repeat pair. isCustomAdConfigExistsForCategory never falls back
             * to it; it returns null when no category entry matches.
             */
            public static class CategoryAdsEntity implements Serializable {
                public int repeat;
                public int start;
            }

            public static class AdsEnabledStatesEntity implements Serializable {
                public AndroidEntity android;

                public static class AndroidEntity implements Serializable {
                    public boolean category_ads;
                    public boolean category_content_ads;
                    public boolean content_bottom_ad;
                    public boolean content_inner_ad;
                    public boolean detail_ads;
                    public boolean detail_bottom_advertorial;
                    public boolean detail_masthead_ad;
                    public boolean gallery_ads;
                    public boolean gallery_full_ads;
                    public int new_user_ad_free_hours;
                    public boolean related_ads;
                    public boolean slider_ads;
                }
            }

            public static class ContentAdsEntity implements Serializable {
                public ArrayList<AndroidEntity> android;
                public boolean refresh;

                public static class AndroidEntity implements Serializable {
                    public ArrayList<AdsEntity> ads;
                    public String category_id;
                    public String service;
                    public String service_category;

                    public static class AdsEntity implements Serializable {
                        public ArrayList<String> ad_type;
                        public int index;
                        public ArrayList<ParamsEntity> params;
                        public String unit_id;

                        public static class ParamsEntity implements Serializable {
                            public String key;
                            public String val;

                            /**
                             * Unlike the other classes here, takes its key and value at
                             * construction, so code can build a pair directly.
                             */
                            public ParamsEntity(String key, String val) {
                                this.key = key;
                                this.val = val;
                            }
                        }
                    }
                }
            }

            public static class DetailAdsEntity implements Serializable {
                public int repeat;
                public boolean show_spot_banner;
                public int start;
            }

            public static class GalleryAdsEntity implements Serializable {
                public int repeat;
                public int start;
            }

            public static class GalleryFullAdsEntity implements Serializable {
                public int repeat;
                public int start;
            }

            public static class InterstitialAdsEntity implements Serializable {
                public String ad_id_android;
                public String service;
                public String service_category;
                public int android_action_count;
                public int android_next_interval;
                public int android_request_interval;
                public int android_max_number_per_day;
                /**
                 * Starts as "dfp"; a value supplied by the data replaces it.
                 */
                public String sdk_type = "dfp";

                public int android_interstitial_action_count;
                public int android_interstitial_session_limit;

                /**
                 * Per-category overrides searched by interstitialAdsInfoForCategoryId before it
                 * falls back to the top-level ids.
                 */
                public ArrayList<InterstitialAdsCategoryEntity> category_interstitial_ads;

                 // kaç saat geçtikten sonra kullanıcıya reklam gösterilmeye başlayacak
                public int new_user_delay_hours;
            }

            /**
             * Returns the first category_interstitial_ads entry whose category_id matches
             * categoryId ignoring case, as the stored object itself. With no match it builds an
             * entry from the top-level ad_id_android, service and service_category, marked global,
             * so it never returns null. categoryId must be non-null, since equalsIgnoreCase is
             * called on it. Example: an entry for "news" is returned for "NEWS", while "games"
             * with no entry yields a new object with global true.
             */
            public InterstitialAdsCategoryEntity interstitialAdsInfoForCategoryId(String categoryId) {
                if (interstitial_ads != null && interstitial_ads.category_interstitial_ads != null) {
                    for (InterstitialAdsCategoryEntity category_interstitial_ad : interstitial_ads.category_interstitial_ads) {
                        if (categoryId.equalsIgnoreCase(category_interstitial_ad.category_id)) {
                            return category_interstitial_ad;
                        }
                    }
                }

                // A new object on each call, so changes a caller makes to it do not reach the
                // configuration. When interstitial_ads is null, the copied fields stay unset and
                // only global is set.
                InterstitialAdsCategoryEntity generalConfig = new InterstitialAdsCategoryEntity();
                if (interstitial_ads != null) {
                    generalConfig.service = interstitial_ads.service;
                    generalConfig.service_category = interstitial_ads.service_category;
                    generalConfig.ad_id_android = interstitial_ads.ad_id_android;
                }
                // Set only on this path; matched entries are returned as stored.
                generalConfig.global = true;
                return generalConfig;
            }

            public static class OtherAdsEntity implements Serializable {
                public AndroidEntity android;

                public static class AndroidEntity implements Serializable {
                    public OtherAdEntity detail_338x280;
                    public OtherAdEntity express_body;
                    public OtherAdEntity express_masthead;
                    public OtherAdEntity games_footer;
                    public OtherAdEntity pager_interstitials;
                    public OtherAdEntity sponsored_tag;
                    public OtherAdEntity video_feed;
                    public OtherAdEntity widget_footer;
                    public OtherAdEntity survey_masthead;
                    public OtherAdEntity survey_body;
                    public OtherAdEntity shorts_body;

                    public static class TargetingEntity implements Serializable {
                        public ArrayList<String> keywords;
                    }

                    /**
                     * keywords is an untyped Object, so its shape follows the data, while
                     * targeting.keywords is a typed list of strings.
                     */
                    public static class OtherAdEntity implements Serializable {
                        public String code;
                        public boolean enabled;
                        public Object keywords;
                        public ArrayList<String> sizes;
                        public int start;
                        public int repeat;
                        public int swipe_count;
                        public int daily_limit;
                        public int session_limit;
                        public TargetingEntity targeting;
                    }
                }
            }

            public static class PrebidConfigEntity implements Serializable {
                public AndroidEntity android;

                public static class AndroidEntity implements Serializable {
                    public boolean enable;
                    public MapEntity map;
                    public ParamsEntity params;

                    public static class MapEntity implements Serializable {
                        public String android_300x250;
                        public String android_320x100;
                        public String android_320x480;
                        public String android_detail_masthead;
                    }

                    public static class ParamsEntity implements Serializable {
                        public String account_id;
                        public String server_status_url;
                        public String server_url;
                        public int timeout_millis;
                    }
                }
            }

            public class RelatedAdsEntity implements Serializable {
                public int repeat;
                public int start;
            }

            /**
             * Three rewarded placements, genel, oyun and sana_ozel, each with its own Android id
             * and switch.
             */
            public static class RewardedAdsEntity implements Serializable {
                public RewardedAdsSubEntity genel;
                public RewardedAdsSubEntity oyun;
                public RewardedAdsSubEntity sana_ozel;

                public static class RewardedAdsSubEntity implements Serializable {
                    public String ad_id_android;
                    public boolean enabled_android;
                }
            }

            public static class SliderAdsEntity implements Serializable {
                public ArrayList<AndroidEntity> android;

                public static class AndroidEntity implements Serializable {
                    public ArrayList<AdsEntity> ads;
                    public String category_id;
                    public String service;
                    public String service_category;

                    public static class AdsEntity implements Serializable {
                        public ArrayList<String> ad_type;
                        public int index;
                        public ArrayList<ParamsEntity> params;
                        public String unit_id;

                        public static class ParamsEntity implements Serializable {
                            public String key;
                            public String val;
                        }
                    }
                }

                /**
                 * Returns the first Android block whose category_id matches ignoring case, or null
                 * when none does. The android list must be non-null, and every block checked needs
                 * a non-null category_id, because the loop and equalsIgnoreCase dereference them.
                 * A null argument never matches.
                 */
                public AndroidEntity getAdsForCategory(String category_id) {
                    for (AndroidEntity androidEntity : android) {
                        if (androidEntity.category_id.equalsIgnoreCase(category_id)) {
                            return androidEntity;
                        }
                    }

                    return null;
                }
            }
        }

        public static class CommentUrlsEntity implements Serializable {
            public String like_url;
            public String list_url;
            public String post_url;
        }

        public static class CssUrlsEntity implements Serializable {
            public String default_dark_url;
            public String default_url;
            public String large_dark_url;
            public String large_url;
        }

        public static class PodcastsEntity implements Serializable {
            public String list_url;
        }

        public static class SurveysConfigEntity implements Serializable {
            @SerializedName("app_main_page_url")
            public String appMainPageUrl;

            @SerializedName("detail_url")
            public String detailUrl;

            @SerializedName("list_url")
            public String listUrl;

            @SerializedName("results_url")
            public String resultsUrl;
            
            @SerializedName("vote_url")
            public String voteUrl;
        }

        public static class UserReactionsConfigEntity implements Serializable {
            public boolean enabled;
            public UserReactionTypeEntity types;
            public String vote_url;

            /**
             * default is a Java keyword and cannot name a field, so the annotation maps that key
             * onto defaults; stars is annotated the same way although its name matches.
             */
            public static class UserReactionTypeEntity implements Serializable {
                @SerializedName("default")
                public ArrayList<UserReactionsEntity.UserReactionItem> defaults;
                @SerializedName("stars")
                public ArrayList<UserReactionsEntity.UserReactionItem> stars;
            }
        }

        public class TrackingConfigEntitiy implements Serializable {
            public AppsFlyerEntity appsflyer;
            public CriteoEntity criteo;
            public BlinnkEntity blinnk;

            public class AppsFlyerEntity implements Serializable {
                public AndroidEntity android;

                public class AndroidEntity implements Serializable {
                    public boolean enabled;
                }
            }

            public class CriteoEntity implements Serializable {
                public String android_publisher_id;
            }
            public class BlinnkEntity implements Serializable {
                public boolean android_enabled;
            }
        }

        public static class AvatorConfigEntity implements Serializable {
            public SamplesEntity samples;

            public static class SamplesEntity implements Serializable {
                public ArrayList<String> corrects;
                public ArrayList<String> wrongs;
            }
        }

    }

    public static class SectionEntity implements Serializable {
        public ForYouEntity for_you;
        public ShowcaseEntity showcase;
        public VideoFeedEntity video_feed;

        public static class ForYouEntity implements Serializable {
            public AstrologyEntity astrology;
            public NewspaperEntity newspapers;
            public QuoteOfDayEntity quote_of_day;
            public PrayerTimesEntity prayer_times;
            public FinancialConverterEntity financial_converter;
            public TVStreamingEntity tv_streaming;

            public static class TVStreamingEntity implements Serializable {
                public String url;
            }

            public static class AstrologyEntity implements Serializable {
                public String url;
            }

            public static class NewspaperEntity implements Serializable {
                public String url;
            }

            public static class QuoteOfDayEntity implements Serializable {
                public String url;
                public int image_max_count;
                public String image_url;
            }

            public static class PrayerTimesEntity implements Serializable {
                public String locations_url;
                public String religious_days_url;
                public String times_url;
            }

            public static class FinancialConverterEntity implements Serializable {
                public String crypto_coins;
                public String currencies;
                public String gold;
            }
        }

        public static class ShowcaseEntity implements Serializable {
            public String affiliate_amazon_url;
            public String affiliate_url;
        }

        public static class VideoFeedEntity implements Serializable {
            public String detail;
            public VideoFeedLikeEntity like;
            public String list;

            public static class VideoFeedLikeEntity implements Serializable {
                public String get;
                public String items;
                public String list;
                public String post;
            }
        }
    }
}

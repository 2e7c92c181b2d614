/*
 * Backs a RecyclerView that shows a mixed feed of modules. Each BaseModel in the list yields a
 * view type, onCreateViewHolder inflates the matching layout and holder for it, and
 * onBindViewHolder does per-type setup before handing the whole list and the position to the
 * holder's setDataOnView. The list can be replaced, appended to, or filtered against a saved copy,
 * and models without a module type are stripped before the adapter uses them. Ads, web views and
 * video cards hold resources, so the class offers pause, resume, refresh and destroy passes over
 * the list and forwards attach, detach and recycle events to each holder. A tapped video card
 * calls back here to open the fullscreen player.
 */
package com.lorneto.android.mynetapp.adapters;

import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorneto.android.mynetapp.FullscreenExoPlayerActivity;
import com.lorneto.android.mynetapp.MynetHaberApp;
import com.lorneto.android.mynetapp.R;
import com.lorneto.android.mynetapp.datastorage.ConfigStorage;
import com.lorneto.android.mynetapp.helpers.TrackingHelper;
import com.lorneto.android.mynetapp.httpconnections.entities.AstrologySignItem;
import com.lorneto.android.mynetapp.httpconnections.entities.CategoryEntity;
import com.lorneto.android.mynetapp.httpconnections.entities.ConfigEntity;
import com.lorneto.android.mynetapp.httpconnections.entities.ItemsEntity;
import com.lorneto.android.mynetapp.httpconnections.entities.VideoInfoEntity;
import com.lorneto.android.mynetapp.httpconnections.models.IMATagInfo;
import com.lorneto.android.mynetapp.models.PlayerVideoItem;
import com.lorneto.android.mynetapp.modules.BaseModel;
import com.lorneto.android.mynetapp.modules.ModuleType;
import com.lorneto.android.mynetapp.modules.holders.AdHolder;
import com.lorneto.android.mynetapp.modules.holders.AffiliateHeaderTitleHolder;
import com.lorneto.android.mynetapp.modules.holders.AffiliateNewsHolder;
import com.lorneto.android.mynetapp.modules.holders.AffiliateTrendingHeaderHolderOld;
import com.lorneto.android.mynetapp.modules.holders.AffiliateTrendingHolder;
import com.lorneto.android.mynetapp.modules.holders.AlertDialogItemHolder;
import com.lorneto.android.mynetapp.modules.holders.AvatorMyAlbumHolder;
import com.lorneto.android.mynetapp.modules.holders.CardAstrologyCarouselHolder;
import com.lorneto.android.mynetapp.modules.holders.CardFavoritesHolder;
import com.lorneto.android.mynetapp.modules.holders.CardFinanceHolder;
import com.lorneto.android.mynetapp.modules.holders.CardForYouFinanceWidgetHolder;
import com.lorneto.android.mynetapp.modules.holders.CardForYouHeaderCarouselHolder;
import com.lorneto.android.mynetapp.modules.holders.CardNotificationHolder;
import com.lorneto.android.mynetapp.modules.holders.CardPodcastDetailSummaryHolder;
import com.lorneto.android.mynetapp.modules.holders.CardPodcastHolder;
import com.lorneto.android.mynetapp.modules.holders.CardPromotionalSliderHolder;
import com.lorneto.android.mynetapp.modules.holders.CardRamazanHolder;
import com.lorneto.android.mynetapp.modules.holders.CardSlideShowHolder;
import com.lorneto.android.mynetapp.modules.holders.CardSportTableFixtureHolder;
import com.lorneto.android.mynetapp.modules.holders.CardStoryHolder;
import com.lorneto.android.mynetapp.modules.holders.CardStoryNoImageHolder;
import com.lorneto.android.mynetapp.modules.holders.CardSurveyHolder;
import com.lorneto.android.mynetapp.modules.holders.CardVideoHolder;
import com.lorneto.android.mynetapp.modules.holders.CardVideoNoAutoPlayableHolder;
import com.lorneto.android.mynetapp.modules.holders.CardWeatherAstrologyHolder;
import com.lorneto.android.mynetapp.modules.holders.CardWeatherCountDownHolder;
import com.lorneto.android.mynetapp.modules.holders.CardWeatherHolder;
import com.lorneto.android.mynetapp.modules.holders.CommentHolder;
import com.lorneto.android.mynetapp.modules.holders.DetailCommentHolder;
import com.lorneto.android.mynetapp.modules.holders.DetailGalleryCardItemHolder;
import com.lorneto.android.mynetapp.modules.holders.DetailGalleryTitleHolder;
import com.lorneto.android.mynetapp.modules.holders.DetailHeaderHolder;
import com.lorneto.android.mynetapp.modules.holders.DetailImageHolder;
import com.lorneto.android.mynetapp.modules.holders.DetailRelatedNativeAdHolder;
import com.lorneto.android.mynetapp.modules.holders.DetailSubsPromoteBannerHolder;
import com.lorneto.android.mynetapp.modules.holders.DetailTextHolder;
import com.lorneto.android.mynetapp.modules.holders.DetailTitleHolder;
import com.lorneto.android.mynetapp.modules.holders.DetailVideoHolder;
import com.lorneto.android.mynetapp.modules.holders.DetailWebviewHolder;
import com.lorneto.android.mynetapp.modules.holders.ForYouGamesHolder;
import com.lorneto.android.mynetapp.modules.holders.GenericViewHolder;
import com.lorneto.android.mynetapp.modules.holders.IdealMediaHolder;
import com.lorneto.android.mynetapp.modules.holders.LiveScoreHomePageWidgetViewHolder;
import com.lorneto.android.mynetapp.modules.holders.LiveScoreLeagueHeaderViewHolder;
import com.lorneto.android.mynetapp.modules.holders.LiveScoreMatchFilterHeaderViewHolder;
import com.lorneto.android.mynetapp.modules.holders.LiveScoreMatchViewHolder;
import com.lorneto.android.mynetapp.modules.holders.LiveScoreTitleViewHolder;
import com.lorneto.android.mynetapp.modules.holders.ModuleTitleHolder;
import com.lorneto.android.mynetapp.modules.holders.NewsPaperHolder;
import com.lorneto.android.mynetapp.modules.holders.PopularVideosViewHolder;
import com.lorneto.android.mynetapp.modules.holders.PrayTimesWidgetHolder;
import com.lorneto.android.mynetapp.modules.holders.QuoteOfTheDayWidgetHolder;
import com.lorneto.android.mynetapp.modules.holders.SettingsAppsHolder;
import com.lorneto.android.mynetapp.modules.holders.SettingsSimpleTitleHolder;
import com.lorneto.android.mynetapp.modules.holders.SettingsSwitcherHolder;
import com.lorneto.android.mynetapp.modules.holders.SummaryOfTheDayHeaderHolder;
import com.lorneto.android.mynetapp.modules.holders.SummaryOfTheDayItemHolder;
import com.lorneto.android.mynetapp.modules.holders.SurveyDetailHeaderHolder;
import com.lorneto.android.mynetapp.modules.holders.SurveyItemViewHolder;
import com.lorneto.android.mynetapp.modules.holders.TaboolaAdHolder;
import com.lorneto.android.mynetapp.modules.holders.TaboolaVideoHolder;
import com.lorneto.android.mynetapp.modules.holders.TimelineFilterItemViewHolder;
import com.lorneto.android.mynetapp.modules.holders.TimelineItemViewHolder;
import com.lorneto.android.mynetapp.modules.holders.TopFeaturedViewHolder;
import com.lorneto.android.mynetapp.modules.holders.TopNewsHolder;
import com.lorneto.android.mynetapp.modules.holders.TvGuideItemDetailHolder;
import com.lorneto.android.mynetapp.modules.holders.TvGuideItemHolder;
import com.lorneto.android.mynetapp.modules.holders.UserReactionsHolder;
import com.lorneto.android.mynetapp.modules.holders.VerticalNewsMainContainerViewHolder;
import com.lorneto.android.mynetapp.modules.holders.VideosHomePageWidgetViewHolder;
import com.lorneto.android.mynetapp.modules.holders.WeatherDailyInfoHolder;
import com.lorneto.android.mynetapp.modules.holders.WeatherTodayHeaderHolder;
import com.lorneto.android.mynetapp.modules.holders.WebViewHolder;
import com.lorneto.android.mynetapp.modules.holders.YourOpinionHolder;
import com.lorneto.android.mynetapp.modules.interfaces.CardVideoHolderActionInterface;
import com.lorneto.android.mynetapp.modules.models.AdModel;
import com.lorneto.android.mynetapp.modules.models.CardVideoModel;
import com.lorneto.android.mynetapp.modules.models.CardWeatherModel;
import com.lorneto.android.mynetapp.modules.models.DetailGalleryCardItemModel;
import com.lorneto.android.mynetapp.modules.models.DetailSubsPromoteBannerModel;
import com.lorneto.android.mynetapp.modules.models.DetailTextModel;
import com.lorneto.android.mynetapp.modules.models.DetailWebviewModel;
import com.lorneto.android.mynetapp.modules.models.TvGuideItemModel;
import com.lorneto.android.mynetapp.push.CommonUtilities;
import com.lorneto.android.mynetapp.timeline.TimelineActivity;
import com.lorneto.android.mynetapp.tools.Consts;
import com.lorneto.android.mynetapp.tools.LogUtil;
import com.lorneto.android.mynetapp.tools.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements CardVideoHolderActionInterface so that video holders, which get this adapter through
 * setHolderInterface in onBindViewHolder, can ask it to open the fullscreen player. All holders
 * share the GenericViewHolder base, which is what lets the lifecycle callbacks call onResume,
 * onDestroy and onViewDetached without checking the type.
 */
public class ModulesRVA extends RecyclerView.Adapter<GenericViewHolder> implements CardVideoHolderActionInterface {

    /**
     * Copied into every CardSlideShowHolder at bind time, so a new value only reaches slideshows
     * that are bound after it is set.
     */
    public float featuredSliderRatio = 0.0f;
    /**
     * Source of the playlist in onCardVideoHolderFullscreenAction; it is read only when
     * isPlayingVideoListEnabled is true and both it and its items are non-null.
     */
    public CategoryEntity categoryEntity;
    /**
     * Gates the playlist step in onCardVideoHolderFullscreenAction; when false, no category items
     * are collected and only the tapped video's own data goes into the intent.
     */
    public boolean isPlayingVideoListEnabled = false;
    /**
     * Live data behind every position. It is set to null by resetAdapterData and destroyAllModels,
     * and getItemCount treats null as an empty adapter.
     */
    private ArrayList<BaseModel> moduleList = new ArrayList<>();
    /**
     * Unfiltered snapshot that the filter methods rebuild moduleList from. It is filled only by
     * setList with isNeedCopy true, and it holds the same model objects, not clones.
     */
    private ArrayList<BaseModel> moduleListCopy;
    /**
     * Handed to the holders that host fragments (finance widget, pray times, detail header). It
     * stays null after the no-argument constructor until setFragmentManager is called.
     */
    private FragmentManager fragmentManager;
    /**
     * Set in onAttachedToRecyclerView and cleared in onDetachedFromRecyclerView; removeAllAds and
     * destroyAllModels use it to reach the holders currently on screen.
     */
    private RecyclerView recyclerView;
    private ArrayList<AstrologySignItem> signItems;
    /**
     * Saved horizontal scroll states of timeline filter rows, indexed by adapter position. With
     * five slots, only rows at positions 0 to 4 are saved and restored; a filter row at position 7
     * starts from its default scroll each time.
     */
    Parcelable[] scrollXState = new Parcelable[5];

    /**
     * Creates moduleListCopy eagerly, so the filter methods have a list to read before any setList
     * call with copying.
     */
    public ModulesRVA() {
        moduleListCopy = new ArrayList<>();
    }

    /**
     * Leaves moduleListCopy null; setList with isNeedCopy true creates it on first use.
     */
    public ModulesRVA(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    public ArrayList<AstrologySignItem> getSignItems() {
        return signItems;
    }

    public void setSignItems(ArrayList<AstrologySignItem> signItems) {
        this.signItems = signItems;
    }

    /**
     * Appends to the current list after dropping models without a module type. It issues no notify
     * call, so the caller has to refresh the view.
     */
    public void addList(ArrayList<BaseModel> array) {
        removeUndefinedModelsInList(array);

        moduleList.addAll(array);
    }

    /**
     * Cleans the caller's list in place and keeps the surviving models in their original order;
     * null or empty input is returned untouched.
     */
    private void removeUndefinedModelsInList(ArrayList<BaseModel> array) {
        if(array == null || array.size() == 0) {
            return;
        }

        try {
            List<BaseModel> validModels = new ArrayList<>();
            int size = array.size();
            // Builds the kept models in a separate list first, so the input is not altered while
            // it is being walked by index.
            for(int i = 0; i < size; i++) {
                Object o = array.get(i);
                if(o != null && o instanceof BaseModel) {
                    BaseModel baseModel = (BaseModel) o;
                    // A model stays only if getModulType() returns a value. For example, [story,
                    // null, model with no type] becomes [story].
                    if (baseModel.getModulType() != null && Integer.valueOf(baseModel.getModulType().getTypeCode()) != null) {
                        validModels.add(baseModel);
                    }
                }
            }

            // Refills the same list object, so the caller's reference, which setList goes on to
            // store, sees the filtered contents.
            array.clear();
            size = validModels.size();
            for(int i = 0; i < size; i++) {
                BaseModel baseModel = validModels.get(i);
                array.add(baseModel);
            }
        } catch (Exception e) {
        }
    }

    public ArrayList<BaseModel> getList() {
        return moduleList;
    }

    /**
     * Replaces the data without saving a copy, so filter calls keep working on whatever
     * moduleListCopy held before.
     */
    public void setList(ArrayList<BaseModel> array) {
        setList(array, false);
    }

    /**
     * Swaps in a new list. A null argument is ignored and the current list stays. Like addList,
     * this issues no notify call.
     */
    public void setList(ArrayList<BaseModel> array, boolean isNeedCopy) {
        if(array != null) {
            removeUndefinedModelsInList(array);

            // Runs before the new list is assigned, so destroyAds acts on the old list's ads while
            // it is still reachable.
            resetAdapterData();
            // Stores the caller's list object itself, so later changes made by the caller show up
            // in the adapter without another setList.
            this.moduleList = array;
            // The snapshot copies references into moduleListCopy, which is cleared first so
            // repeated calls do not pile up entries.
            if (isNeedCopy) {
                if (moduleListCopy == null) moduleListCopy = new ArrayList<>();
                moduleListCopy.clear();
                moduleListCopy.addAll(moduleList);
            }
        }
    }

    /**
     * Destroys the ad models of the outgoing list without removing them, then drops the list,
     * which getItemCount reports as zero items.
     */
    private void resetAdapterData() {
        destroyAds(false);
        moduleList = null;
    }

    /**
     * Resumes every AdModel in the current list; see setStatusAllAds.
     */
    public void resumeAds() {
        setStatusAllAds(false);
    }

    /**
     * Pauses every AdModel in the current list; see setStatusAllAds.
     */
    public void pauseAds() {
        setStatusAllAds(true);
    }

    /**
     * Calls destroyAd on each AdModel. With onlyAds false the models stay in the list; with true
     * they are also taken out, leaving all other modules in place.
     */
    public void destroyAds(boolean onlyAds) {
        if(moduleList != null) {
            ArrayList<AdModel> deleteAds = null;

            // The removal list exists only in the onlyAds case; otherwise deleteAds stays null and
            // the two guarded blocks below are skipped.
            if (onlyAds) {
                deleteAds = new ArrayList<>();
            }

            for(int i = 0; i < moduleList.size(); i++) {
                BaseModel model = moduleList.get(i);
                if(model instanceof AdModel) {
                    AdModel adModel = (AdModel)model;
                    adModel.destroyAd();
                    if (onlyAds && deleteAds != null) {
                        deleteAds.add(adModel);
                    }
                }
            }
            // Removal waits until the index loop has finished, because removing during the loop
            // would shift later entries under the running index and skip some of them.
            if (onlyAds && deleteAds != null) {
                moduleList.removeAll(deleteAds);
            }
        }
    }

    /**
     * Removes ads in two places: AdModel entries in the list, through destroyAds(true), and ads
     * held inside visible header and slideshow holders. The catch absorbs any failure, including
     * the case where no RecyclerView is attached.
     */
    public void removeAllAds() {
        try {
            destroyAds(true);

            // Only holders that are currently laid out are visited; recycled holders are bound
            // again later from the list, which no longer contains AdModel entries.
            for (int i = 0; i < recyclerView.getChildCount(); i++) {
                View view = recyclerView.getChildAt(i);
                if (recyclerView.getChildViewHolder(view) instanceof RecyclerView.ViewHolder) {
                    RecyclerView.ViewHolder holder = recyclerView.getChildViewHolder(view);
                    if (holder instanceof DetailHeaderHolder) {
                        ((DetailHeaderHolder) holder).cleanAds();
                    } else if (holder instanceof CardSlideShowHolder) {
                        ((CardSlideShowHolder) holder).removeSliderAds();
                    }
                }
            }
            // A full refresh, because the list has lost an unknown number of items at unknown
            // positions.
            notifyDataSetChanged();
        } catch (Exception e) {
        }
    }

    /**
     * Rebuilds moduleList from moduleListCopy, keeping TV guide items whose channel name starts
     * with the filter, ignoring case. The filter must not be null, since isEmpty is called on it
     * directly.
     */
    public void filterByChannelIds(String filter) {
        // Clearing first and then re-adding from the copy means each filter runs against the full
        // snapshot and never against the result of the previous filter.
        moduleList.clear();
        // An empty filter restores the whole snapshot, including models that are not TV guide
        // items; a non-empty filter keeps TV guide items only.
        if (filter.isEmpty()) {
            moduleList.addAll(moduleListCopy);
        } else {
            for (BaseModel model : moduleListCopy) {
                if (model instanceof TvGuideItemModel) {
                    TvGuideItemModel item = (TvGuideItemModel) model;
                    // Prefix match on lower-cased text: the filter "al" keeps "Alpha TV" and drops
                    // "Beta Alpha", because the match must start at the first character.
                    if(item.getChannelName().toLowerCase().startsWith(filter.toLowerCase())) {
                        moduleList.add(item);
                    }
                }
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Like filterByChannelIds, but for DetailTextModel rows: a row is kept when its detailText
     * contains the filter anywhere, after both sides are lower-cased and passed through
     * Utils.replaceAllTurkishCharacters.
     */
    public void filterWeatherCities(String filter) {
        moduleList.clear();
        if (filter.isEmpty()) {
            moduleList.addAll(moduleListCopy);
        } else {
            for (BaseModel model : moduleListCopy) {
                if (model instanceof DetailTextModel) {
                    DetailTextModel item = (DetailTextModel) model;
                    // Both strings go through the same two steps, so a filter typed in either case
                    // matches as it would after the same normalization; this is a substring test,
                    // so "ara" matches any row with those letters inside it.
                    if (Utils.replaceAllTurkishCharacters(item.detailText.toLowerCase()).contains(Utils.replaceAllTurkishCharacters(filter.toLowerCase()))) {
                        moduleList.add(item);
                    }
                }
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Asks every AdModel to reload its ad. Unlike setStatusAllAds, it does not check whether
     * moduleList is null.
     */
    public void refreshAds() {
        for (BaseModel model : moduleList) {
            if (model != null && model instanceof AdModel) {
                AdModel adModel = (AdModel) model;
                adModel.refreshAd();
            }
        }
    }

    /**
     * Shared body of pauseAds and resumeAds: true pauses and false resumes each AdModel, and a
     * null or empty list does nothing.
     */
    private void setStatusAllAds(boolean isPause) {
        if(moduleList != null && moduleList.size() != 0) {
            for(BaseModel b : moduleList) {
                if(b instanceof AdModel) {
                    AdModel adModel = (AdModel)b;
                    if(isPause) adModel.pauseAd();
                    else adModel.resumeAd();
                }
            }
        }
    }

    /**
     * The view type normally comes from the model's module type, but a weather card is switched to
     * a countdown or astrology layout depending on its items entity. onCreateViewHolder then turns
     * the returned code into a holder.
     */
    @Override
    public int getItemViewType(int position) {
        // Positions at or beyond the list size, and a null list, fall through to UNDEFINED, for
        // which onCreateViewHolder uses the empty fallback holder.
        if(moduleList != null && moduleList.size() > position) {
            if(moduleList.get(position) != null && moduleList.get(position) instanceof CardWeatherModel) {
                CardWeatherModel cardWeatherModel = (CardWeatherModel) moduleList.get(position);
                if(cardWeatherModel.getItemsEntity() != null) {
                    // A weather card whose countdown campaign has not expired shows the countdown
                    // layout, and that takes precedence over astrology.
                    if(!cardWeatherModel.getItemsEntity().hasExpiredCountDownCampaign()) {
                        return ModuleType.CARD_WEATHER_COUNTDOWN_CAMPAIGN.getTypeCode();
                    } else {
                        // show astrology
                        if(cardWeatherModel.getItemsEntity().isEnableToShowAstrology()) {
                            // Once the campaign has expired, astrology is shown if enabled;
                            // otherwise execution continues to the model's own type, so the plain
                            // weather card is used.
                            return ModuleType.CARD_WEATHER_ASTROLOGY.getTypeCode();
                        }
                    }
                }
            }

            // Reached by all models that are not weather cards, and by weather cards without an
            // items entity or without either override.
            return moduleList.get(position).getModulType().getTypeCode();
        }
        return ModuleType.UNDEFINED.getTypeCode();
    }

    @Override
    public int getItemCount() {
        // Null is reported as zero items, which keeps the RecyclerView valid between
        // resetAdapterData and destroyAllModels and whatever comes after them.
        return moduleList == null ? 0 : moduleList.size();
    }

    /**
     * Safe lookup for callers: an index past the end, or a null list, yields null instead of an
     * exception.
     */
    public BaseModel getItemByPosition(int position) {
        if (moduleList != null && moduleList.size() > position) {
            return moduleList.get(position);
        } else return null;
    }

    /**
     * Maps each view type code to one holder class and layout. Inflation or constructor failures
     * are logged and replaced by the empty fallback holder, and any type code not listed here,
     * UNDEFINED included, gets the same fallback.
     */
    @Override
    public GenericViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        GenericViewHolder holder = null;
        try {
            if(viewType == ModuleType.AD.getTypeCode()) {
                // Ads are inflated into a generic container layout; AdHolder fills it when bound.
                holder = new AdHolder(getViewFromLayout(parent, R.layout.view_container));
            } else if(viewType == ModuleType.CARD_FOR_YOU_FAVORITES_WIDGET.getTypeCode()) {
                holder = new CardFavoritesHolder(getViewFromLayout(parent, R.layout.for_you_v3_favorites));
            } else if(viewType == ModuleType.ALERT_DIALOG_ITEM.getTypeCode()) {
                holder = new AlertDialogItemHolder(getViewFromLayout(parent, R.layout.view_alert_list_item));
            } else if(viewType == ModuleType.CARD_PODCAST.getTypeCode()) {
                holder = new CardPodcastHolder(getViewFromLayout(parent, R.layout.module_card_podcast));
            } else if(viewType == ModuleType.CARD_PODCAST_DETAIL_SUMMARY.getTypeCode()) {
                holder = new CardPodcastDetailSummaryHolder(getViewFromLayout(parent, R.layout.module_card_podcast_detail_summary));
            } else if(viewType == ModuleType.CARD_FINANCE.getTypeCode()) {
                holder = new CardFinanceHolder(getViewFromLayout(parent, R.layout.module_card_finance));
            } else if(viewType == ModuleType.CARD_RAMAZAN.getTypeCode()) {
                holder = new CardRamazanHolder(getViewFromLayout(parent, R.layout.module_ramazan_iftar_vakti));
            } else if(viewType == ModuleType.CARD_CAROUSEL_ASTROLOGY.getTypeCode()) {
                holder = new CardAstrologyCarouselHolder(getViewFromLayout(parent, R.layout.module_card_astrology_carousel));
            } else if(viewType == ModuleType.CARD_CAROUSEL_FOR_YOU_HEADER.getTypeCode()) {
                holder = new CardForYouHeaderCarouselHolder(getViewFromLayout(parent, R.layout.module_card_for_you_header_carousel));
            } else if(viewType == ModuleType.CARD_FOR_YOU_FINANCE_WIDGET.getTypeCode()) {
                // This holder and a few others receive the adapter's fragmentManager at creation
                // time, so setFragmentManager has to be called before they are created if the
                // no-argument constructor was used.
                holder = new CardForYouFinanceWidgetHolder(getViewFromLayout(parent, R.layout.module_card_for_you_finance_widget), fragmentManager);
            } else if(viewType == ModuleType.CARD_FOR_YOU_QUOTE_OF_THE_DAY_WIDGET.getTypeCode()) {
                holder = new QuoteOfTheDayWidgetHolder(getViewFromLayout(parent, R.layout.module_card_for_you_quote_of_the_day_widget));
            } else if(viewType == ModuleType.CARD_FOR_YOU_PRAY_TIMES.getTypeCode()) {
                holder = new PrayTimesWidgetHolder(getViewFromLayout(parent, R.layout.module_card_for_you_pray_times), fragmentManager);
            } else if(viewType == ModuleType.CARD_FOR_YOU_GAMES.getTypeCode()) {
                holder = new ForYouGamesHolder(getViewFromLayout(parent, R.layout.item_for_you_games));
            } else if(viewType == ModuleType.CARD_SPORT_TABLE_FIXTURE.getTypeCode()) {
                holder = new CardSportTableFixtureHolder(getViewFromLayout(parent, R.layout.module_card_sport_table_fixture));
            } else if(viewType == ModuleType.CARD_SLIDESHOW.getTypeCode()) {
                holder = new CardSlideShowHolder(getViewFromLayout(parent, R.layout.module_card_slideshow));
            } else if(viewType == ModuleType.CARD_SLIDESHOW_TOP.getTypeCode()) {
                holder = new TopFeaturedViewHolder(getViewFromLayout(parent, R.layout.view_item_slideshow_top));
            } else if(viewType == ModuleType.CARD_STORY.getTypeCode()) {
                // Consts.card_id selects one of eight story layouts, v0 to v7, and any other value
                // falls back to v0; for example, card_id 9 inflates module_card_story_v0. The
                // value is read each time a holder is created, so a change affects only holders
                // made afterwards.
                if(Consts.card_id == 0) {
                    holder = new CardStoryHolder(getViewFromLayout(parent, R.layout.module_card_story_v0));
                } else if(Consts.card_id == 1) {
                    holder = new CardStoryHolder(getViewFromLayout(parent, R.layout.module_card_story_v1));
                } else if(Consts.card_id == 2) {
                    holder = new CardStoryHolder(getViewFromLayout(parent, R.layout.module_card_story_v2));
                } else if(Consts.card_id == 3) {
                    holder = new CardStoryHolder(getViewFromLayout(parent, R.layout.module_card_story_v3));
                } else if(Consts.card_id == 4) {
                    holder = new CardStoryHolder(getViewFromLayout(parent, R.layout.module_card_story_v4));
                } else if(Consts.card_id == 5) {
                    holder = new CardStoryHolder(getViewFromLayout(parent, R.layout.module_card_story_v5));
                } else if(Consts.card_id == 6) {
                    holder = new CardStoryHolder(getViewFromLayout(parent, R.layout.module_card_story_v6));
                } else if(Consts.card_id == 7) {
                    holder = new CardStoryHolder(getViewFromLayout(parent, R.layout.module_card_story_v7));
                } else {
                    holder = new CardStoryHolder(getViewFromLayout(parent, R.layout.module_card_story_v0));
                }
            } else if(viewType == ModuleType.CARD_STORY_NO_IMAGE.getTypeCode()) {
                // Same card_id mapping as the story card above, applied to the no-image layouts,
                // with the same fallback to v0.
                if(Consts.card_id == 0) {
                    holder = new CardStoryNoImageHolder(getViewFromLayout(parent, R.layout.module_card_story_no_image_v0));
                } else if(Consts.card_id == 1) {
                    holder = new CardStoryNoImageHolder(getViewFromLayout(parent, R.layout.module_card_story_no_image_v1));
                } else if(Consts.card_id == 2) {
                    holder = new CardStoryNoImageHolder(getViewFromLayout(parent, R.layout.module_card_story_no_image_v2));
                } else if(Consts.card_id == 3) {
                    holder = new CardStoryNoImageHolder(getViewFromLayout(parent, R.layout.module_card_story_no_image_v3));
                } else if(Consts.card_id == 4) {
                    holder = new CardStoryNoImageHolder(getViewFromLayout(parent, R.layout.module_card_story_no_image_v4));
                } else if(Consts.card_id == 5) {
                    holder = new CardStoryNoImageHolder(getViewFromLayout(parent, R.layout.module_card_story_no_image_v5));
                } else if(Consts.card_id == 6) {
                    holder = new CardStoryNoImageHolder(getViewFromLayout(parent, R.layout.module_card_story_no_image_v6));
                } else if(Consts.card_id == 7) {
                    holder = new CardStoryNoImageHolder(getViewFromLayout(parent, R.layout.module_card_story_no_image_v7));
                } else {
                    holder = new CardStoryNoImageHolder(getViewFromLayout(parent, R.layout.module_card_story_no_image_v0));
                }
            } else if(viewType == ModuleType.CARD_WEATHER.getTypeCode()) {
                holder = new CardWeatherHolder(getViewFromLayout(parent, R.layout.module_card_weather));
            } else if(viewType == ModuleType.CARD_WEATHER_COUNTDOWN_CAMPAIGN.getTypeCode()) {
                holder = new CardWeatherCountDownHolder(getViewFromLayout(parent, R.layout.module_card_weather_countdown_campaign));
            } else if(viewType == ModuleType.CARD_WEATHER_ASTROLOGY.getTypeCode()) {
                holder = new CardWeatherAstrologyHolder(getViewFromLayout(parent, R.layout.module_card_weather_astrology));
            } else if(viewType == ModuleType.CARD_VIDEO.getTypeCode()) {
                // Video cards that play on their own and those that don't use separate holder
                // classes and layouts; only CardVideoHolder is paused, stopped and logged in the
                // lifecycle callbacks below.
                holder = new CardVideoHolder((getViewFromLayout(parent, R.layout.module_card_video)));
            } else if (viewType == ModuleType.CARD_VIDEO_NO_AUTO.getTypeCode()) {
                holder = new CardVideoNoAutoPlayableHolder(getViewFromLayout(parent, R.layout.module_card_video_no_autoplay));
            } else if (viewType == ModuleType.COMMENT_CHILD.getTypeCode()) {
                // Child and parent comments share CommentHolder and differ only in the layout they
                // inflate.
                holder = new CommentHolder(getViewFromLayout(parent, R.layout.a__comment_item_child));
            } else if (viewType == ModuleType.COMMENT_PARENT.getTypeCode()) {
                holder = new CommentHolder(getViewFromLayout(parent, R.layout.a__comment_item_parent));
            } else if(viewType == ModuleType.DETAIL_COMMENT.getTypeCode()) {
                holder = new DetailCommentHolder(getViewFromLayout(parent, R.layout.module_detail_comment));
            } else if(viewType == ModuleType.DETAIL_GALLERY_CARD_ITEM.getTypeCode()) {
                holder = new DetailGalleryCardItemHolder(getViewFromLayout(parent, R.layout.module_detail_gallery_card_item));
            } else if(viewType == ModuleType.DETAIL_GALLERY_TITLE.getTypeCode()) {
                holder = new DetailGalleryTitleHolder(getViewFromLayout(parent, R.layout.module_detail_gallery_title));
            } else if(viewType == ModuleType.DETAIL_HEADER.getTypeCode()) {
                // The detail header gets the fragmentManager, and removeAllAds later reaches into
                // it to clear its ads.
                holder = new DetailHeaderHolder(getViewFromLayout(parent, R.layout.view_detail_header), fragmentManager);
            } else if(viewType == ModuleType.DETAIL_TITLE.getTypeCode()) {
                holder = new DetailTitleHolder(getViewFromLayout(parent, R.layout.module_detail_title));
            } else if(viewType == ModuleType.DETAIL_WEBVIEW.getTypeCode()) {
                holder = new DetailWebviewHolder(getViewFromLayout(parent, R.layout.module_detail_webview));
            } else if(viewType == ModuleType.DETAIL_VIDEO.getTypeCode()) {
                holder = new DetailVideoHolder(getViewFromLayout(parent, R.layout.module_detail_video));
            } else if(viewType == ModuleType.DETAIL_TEXT.getTypeCode()) {
                holder = new DetailTextHolder(getViewFromLayout(parent, R.layout.module_detail_text));
            } else if(viewType == ModuleType.DETAIL_IMAGE.getTypeCode()) {
                holder = new DetailImageHolder(getViewFromLayout(parent, R.layout.module_detail_image));
            } else if(viewType == ModuleType.CARD_NOTIFICATION.getTypeCode()) {
                holder = new CardNotificationHolder(getViewFromLayout(parent, R.layout.module_card_notification));
            } else if(viewType == ModuleType.TABOOLA_FEED.getTypeCode()) {
                // Taboola feed and video holders inflate the same layout and differ only in holder
                // class.
                holder = new TaboolaAdHolder(getViewFromLayout(parent, R.layout.view_holder_taboola));
            } else if(viewType == ModuleType.TABOOLA_VIDEO.getTypeCode()) {
                holder = new TaboolaVideoHolder(getViewFromLayout(parent, R.layout.view_holder_taboola));
            } else if(viewType == ModuleType.IDEAL_MEDIA.getTypeCode()) {
                holder = new IdealMediaHolder(getViewFromLayout(parent, R.layout.view_holder_ideal_media));
            } else if (viewType == ModuleType.PROMOTIONAL_SLIDER.getTypeCode()) {
                holder = new CardPromotionalSliderHolder(getViewFromLayout(parent, R.layout.card_promotional_slider));
            } else if (viewType == ModuleType.MODULE_TITLE.getTypeCode()) {
                holder = new ModuleTitleHolder(getViewFromLayout(parent, R.layout.module_module_title));
            } else if (viewType == ModuleType.SETTINGS_APPS.getTypeCode()) {
                holder = new SettingsAppsHolder(getViewFromLayout(parent, R.layout.module_settings_apps));
            } else if (viewType == ModuleType.SETTINGS_SWITCHER.getTypeCode()) {
                holder = new SettingsSwitcherHolder(getViewFromLayout(parent, R.layout.module_settings_switcher));
            } else if (viewType == ModuleType.SETTINGS_SIMPLE_TITLE.getTypeCode()) {
                holder = new SettingsSimpleTitleHolder(getViewFromLayout(parent, R.layout.module_settings_simple_title));
            } else if (viewType == ModuleType.DETAIL_SUBS_PROMOTE_BANNER.getTypeCode()) {
                holder = new DetailSubsPromoteBannerHolder(getViewFromLayout(parent, R.layout.subs_module_detail_promote_banner));
            } else if (viewType == ModuleType.DETAIL_USER_REACTIONS.getTypeCode()) {
                holder = new UserReactionsHolder(getViewFromLayout(parent, R.layout.module_card_user_reactions));
            } else if (viewType == ModuleType.NEWS_PAPERS_MODEL.getTypeCode()) {
                holder = new NewsPaperHolder(getViewFromLayout(parent, R.layout.item_newspaper));
            } else if (viewType == ModuleType.AFFILIATE_TRENDING.getTypeCode()) {
                holder = new AffiliateTrendingHolder(getViewFromLayout(parent, R.layout.module_affiliate_trending_header));
            } else if (viewType == ModuleType.AFFILIATE_TRENDING_OLD.getTypeCode()) {
                holder = new AffiliateTrendingHeaderHolderOld(getViewFromLayout(parent, R.layout.module_affiliate_trending_header_old));
            } else if (viewType == ModuleType.AFFILIATE_NEWS.getTypeCode()) {
                holder = new AffiliateNewsHolder(getViewFromLayout(parent, R.layout.item_affiliate_news));
            } else if (viewType == ModuleType.AFFILIATE_HEADER_TITLE.getTypeCode()) {
                holder = new AffiliateHeaderTitleHolder(getViewFromLayout(parent, R.layout.item_affiliate_header_title));
            } else if (viewType == ModuleType.TV_GUIDE_ITEM.getTypeCode()) {
                holder = new TvGuideItemHolder(getViewFromLayout(parent, R.layout.item_tv_guide));
            } else if (viewType == ModuleType.TV_DETAIL_ROW_ITEM.getTypeCode()) {
                holder = new TvGuideItemDetailHolder(getViewFromLayout(parent, R.layout.item_tv_guide_detail));
            } else if (viewType == ModuleType.WEATHER_TODAY_HEADER_ITEM.getTypeCode()) {
                holder = new WeatherTodayHeaderHolder(getViewFromLayout(parent, R.layout.item_weather_header));
            } else if (viewType == ModuleType.WEATHER_DAILY_INFO_ITEM.getTypeCode()) {
                holder = new WeatherDailyInfoHolder(getViewFromLayout(parent, R.layout.item_daily_weather_info));
            } else if (viewType == ModuleType.AVATOR_MY_ALBUM.getTypeCode()) {
                holder = new AvatorMyAlbumHolder(getViewFromLayout(parent, R.layout.item_avator_my_album));
            } else if (viewType == ModuleType.POPULAR_VIDEOS.getTypeCode()) {
                holder = new PopularVideosViewHolder(getViewFromLayout(parent, R.layout.module_trending_videos));
            } else if (viewType == ModuleType.WEB_VIEW.getTypeCode()) {
                holder = new WebViewHolder(getViewFromLayout(parent, R.layout.module_webview));
            } else if (viewType == ModuleType.SUMMARY_OF_DAY_HEADER.getTypeCode()) {
                holder = new SummaryOfTheDayHeaderHolder(getViewFromLayout(parent, R.layout.item_summary_of_the_day_header));
            } else if (viewType == ModuleType.SUMMARY_OF_DAY_ITEM.getTypeCode()) {
                holder = new SummaryOfTheDayItemHolder(getViewFromLayout(parent, R.layout.item_summary_of_the_day_item));
            } else if (viewType == ModuleType.LIVE_SCORE_TITLE.getTypeCode()) {
                holder = new LiveScoreTitleViewHolder(getViewFromLayout(parent, R.layout.item_live_score_title));
            } else if (viewType == ModuleType.LIVE_SCORE_LEAGUES_AND_TEAMS.getTypeCode()) {
                holder = new LiveScoreLeaguesAndTeamsViewHolder(getViewFromLayout(parent, R.layout.item_live_score_league_teams));
            } else if (viewType == ModuleType.LIVE_SCORE_MATCH.getTypeCode()) {
                holder = new LiveScoreMatchViewHolder(getViewFromLayout(parent, R.layout.item_live_score_match));
            } else if (viewType == ModuleType.LIVE_SCORE_LEAGUE_HEADER.getTypeCode()) {
                holder = new LiveScoreLeagueHeaderViewHolder(getViewFromLayout(parent, R.layout.item_live_score_league_header));
            } else if (viewType == ModuleType.LIVE_SCORE_MATCH_FILTER_HEADER.getTypeCode()) {
                holder = new LiveScoreMatchFilterHeaderViewHolder(getViewFromLayout(parent, R.layout.item_live_score_match_filter_header));
            } else if (viewType == ModuleType.LIVE_SCORE_HOMEPAGE_WIDGET.getTypeCode()) {
                holder = new LiveScoreHomePageWidgetViewHolder(getViewFromLayout(parent, R.layout.module_live_score_widget));
            } else if (viewType == ModuleType.VIDEOS_HOMEPAGE_WIDGET.getTypeCode()) {
                holder = new VideosHomePageWidgetViewHolder(getViewFromLayout(parent, R.layout.module_videos_home_page_widget));
            } else if (viewType == ModuleType.TIMELINE_FILTER_ITEM.getTypeCode()) {
                holder = new TimelineFilterItemViewHolder(getViewFromLayout(parent, R.layout.module_timeline_filter));
            } else if (viewType == ModuleType.TIMELINE_ITEM.getTypeCode()) {
                // Timeline items created by this adapter are always in list view mode.
                holder = new TimelineItemViewHolder(getViewFromLayout(parent, R.layout.item_timeline), TimelineActivity.VIEW_MODE_LIST);
            } else if (viewType == ModuleType.VERTICAL_NEWS.getTypeCode()) {
                // Both vertical-news type codes build the same holder class on different layouts:
                // the container for the module and the card for a single item.
                holder = new VerticalNewsMainContainerViewHolder(getViewFromLayout(parent, R.layout.module_vertical_news_container));
            } else if (viewType == ModuleType.VERTICAL_NEWS_ITEM.getTypeCode()) {
                holder = new VerticalNewsMainContainerViewHolder(getViewFromLayout(parent, R.layout.item_news_vertical_card));
            } else if(viewType == ModuleType.SURVEY.getTypeCode()) {
                holder = new SurveyItemViewHolder(getViewFromLayout(parent, R.layout.module_item_survey));
            } else if(viewType == ModuleType.DETAIL_RELATED_NATIVE_AD.getTypeCode()) {
                holder = new DetailRelatedNativeAdHolder(getViewFromLayout(parent, R.layout.module_detail_related_native_ad));
            } else if(viewType == ModuleType.TOP_NEWS.getTypeCode()) {
                holder = new TopNewsHolder(getViewFromLayout(parent, R.layout.module_top_news));
            } else if (viewType == ModuleType.YOUR_OPINION.getTypeCode()) {
                holder = new YourOpinionHolder(getViewFromLayout(parent, R.layout.module_your_opinion));
            } else if (viewType == ModuleType.CARD_SURVEY.getTypeCode()) {
                holder = new CardSurveyHolder(getViewFromLayout(parent, R.layout.module_card_survey));
            } else if (viewType == ModuleType.SURVEY_DETAIL_HEADER.getTypeCode()) {
                holder = new SurveyDetailHeaderHolder(getViewFromLayout(parent, R.layout.module_survey_detail_header));
            }
        } catch (Exception e) {
            // After a failure the holder is still null, so the fallback below creates the empty
            // holder for this view type.
            logException(parent, viewType, e);

        }

        // Unknown or failed view types fall back to an empty holder
        if (holder == null) {
            try {
                // Its setDataOnView does nothing, so binding an unknown or failed type shows an
                // empty view instead of throwing.
                holder = new GenericViewHolder(getViewFromLayout(parent, R.layout.empty_category_container)) {
                    @Override
                    public void setDataOnView(ArrayList<BaseModel> moduleList, int position) {

                    }
                };
            } catch (Exception e) {
                logException(parent, viewType, e);

            }
        }
        // The result is null only when the fallback layout fails to inflate as well; both failures
        // have been logged by then.
        return holder;
    }

    /**
     * Inflates with the parent's LayoutParams but without attaching, because the RecyclerView adds
     * the item view itself.
     */
    private View getViewFromLayout(ViewGroup parent, int layout) {
        return LayoutInflater.from(parent.getContext()).inflate(layout, parent, false);
    }

    /**
     * Applies per-type setup that depends on adapter state before setDataOnView is called. For
     * some holders the model is read at getAdapterPosition() and not at the position argument.
     */
    @Override
    public void onBindViewHolder(GenericViewHolder holder, int position) {
        if(holder instanceof DetailGalleryCardItemHolder) {
            BaseModel baseModel = moduleList.get(holder.getAdapterPosition());
            if(baseModel instanceof DetailGalleryCardItemModel) {
                ModuleType moduleType = baseModel.getModulType();
            }
        } else if (holder instanceof CardSlideShowHolder) {
            ((CardSlideShowHolder) holder).featuredSliderRatio = featuredSliderRatio;
        } else if (holder instanceof DetailSubsPromoteBannerHolder) {
            // The cast assumes that this holder type is only ever created for
            // DetailSubsPromoteBannerModel entries, which follows from the view type mapping.
            DetailSubsPromoteBannerModel model = (DetailSubsPromoteBannerModel) moduleList.get(holder.getAdapterPosition());
            // The flag lives on the model, so the impression event is sent once per model object
            // even if the row is bound several times while scrolling.
            if (!model.isDidSendSubsImpression()) {
                model.setDidSendSubsImpression(true);
                TrackingHelper.getInstance().sendSubsImpressionEvent("Detail Content Banner");
            }
            ((DetailSubsPromoteBannerHolder) holder).hideBannerRunnable = new Runnable() {
                @Override
                public void run() {
                    // The position is read when the runnable runs, not when it is created, because
                    // items may have been inserted or removed above the banner in the meantime.
                    int pos = holder.getAdapterPosition();

                    // NO_POSITION means the holder is no longer tied to an item, for example after
                    // a full data refresh, so there is nothing to remove.
                    if (pos == RecyclerView.NO_POSITION) {
                        return;
                    }

                    // The bounds check protects against a list that shrank after the runnable was
                    // created; the banner is removed with an item animation, and the user's choice
                    // to close it is then saved.
                    if (pos < moduleList.size()) {
                        // silme
                        moduleList.remove(pos);
                        notifyItemRemoved(pos);

                        // Records that the user closed the subscription banner, through
                        // CommonUtilities, using the application instance as the context.
                        CommonUtilities.saveUserClosedShowSubscriptionPromoteBanner(MynetHaberApp.getMynetApp());
                    }
                }
            };
        } else if (holder instanceof CardVideoHolder) {
            ((CardVideoHolder) holder).setHolderInterface(this);
        } else if (holder instanceof CardVideoNoAutoPlayableHolder) {
            ((CardVideoNoAutoPlayableHolder) holder).setHolderInterface(this);
        } else if (holder instanceof TimelineFilterItemViewHolder) {
            // Restores the saved horizontal scroll for filter rows at positions 0 to 4, before
            // setDataOnView fills the row.
            TimelineFilterItemViewHolder filterItemViewHolder = (TimelineFilterItemViewHolder) holder;
            if (holder.getAdapterPosition() >= 0 && holder.getAdapterPosition() < scrollXState.length && scrollXState[holder.getAdapterPosition()] != null) {
                filterItemViewHolder.rcyFilters.getLayoutManager().onRestoreInstanceState(scrollXState[holder.getAdapterPosition()]);
            }
        }
        // Runs for every holder, after the type-specific setup above; holders get the whole list
        // and pick their own item at position.
        holder.setDataOnView(moduleList, position);
    }

    /**
     * Called each time a row comes on screen. Every holder is resumed, and pray-times and
     * live-score widgets get extra attach work.
     */
    @Override
    public void onViewAttachedToWindow(GenericViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        holder.onResume();

        if (holder instanceof PrayTimesWidgetHolder) {
            ((PrayTimesWidgetHolder) holder).attachFragment();
        } else if (holder instanceof LiveScoreHomePageWidgetViewHolder) {
            ((LiveScoreHomePageWidgetViewHolder) holder).onViewAttachedToWindow(holder);
        }
        // Called on every attach, for every view type, so the tracking helper has to tolerate
        // repeated calls after the first card.
        TrackingHelper.getInstance().endAppFirstCardVisible();
    }

    /**
     * A detached holder may come back without being rebound, so video is only paused here;
     * stopping is left to onViewRecycled.
     */
    @Override
    public void onViewDetachedFromWindow(GenericViewHolder holder) {
        // onDestroy runs before super, and onViewDetached after it; the same onDestroy is called
        // again if this holder is later recycled.
        holder.onDestroy();
        super.onViewDetachedFromWindow(holder);
        holder.onViewDetached();

        // Only CardVideoHolder is paused; holders of the no-autoplay video type are not handled
        // here.
        if (isVideoCardHolder(holder)) {
            ((CardVideoHolder) holder).pauseVideo();
        } else  if (holder instanceof LiveScoreHomePageWidgetViewHolder) {
            ((LiveScoreHomePageWidgetViewHolder) holder).onViewDetachedToWindow(holder);
        }
    }

    /**
     * Tears down a holder about to be reused for another item: destroy, stop any video, save the
     * filter row's scroll, then let the base class finish.
     */
    @Override
    public void onViewRecycled(GenericViewHolder holder) {
        holder.onDestroy();
        logHolderLifecycle(holder,"onViewRecycled()");

        // Stops the video outright, because a recycled holder is about to display a different
        // item.
        if (isVideoCardHolder(holder)) {
            ((CardVideoHolder) holder).stopVideo();
        }
        // Saves the filter row's scroll so that onBindViewHolder can restore it when that position
        // is bound again.
        if (isTimeLineFilterViewHolder(holder)) {
            TimelineFilterItemViewHolder filterItemViewHolder = (TimelineFilterItemViewHolder) holder;
            int pos = holder.getAdapterPosition();
            // The position is NO_POSITION when the holder was invalidated by a data change
            if (pos >= 0 && pos < scrollXState.length) {
                scrollXState[pos] = filterItemViewHolder.rcyFilters.getLayoutManager().onSaveInstanceState();
            }
        }
        // The base call comes last, after the holder's state has been read.
        super.onViewRecycled(holder);
    }

    /**
     * True only for CardVideoHolder and its subclasses; null gives false.
     */
    private boolean isVideoCardHolder(RecyclerView.ViewHolder holder) {
        return holder != null && holder instanceof CardVideoHolder;
    }

    /**
     * True only for TimelineFilterItemViewHolder and its subclasses; null gives false.
     */
    private boolean isTimeLineFilterViewHolder(RecyclerView.ViewHolder holder) {
        return holder != null && holder instanceof TimelineFilterItemViewHolder;
    }

    private boolean isDetailHeaderHolder(RecyclerView.ViewHolder holder) {
        return holder != null && holder instanceof DetailHeaderHolder;
    }

    /**
     * Debug log of adapter and layout positions, written for video card holders only; other
     * holders return at once.
     */
    private void logHolderLifecycle(RecyclerView.ViewHolder viewHolder, String message) {
        if (!isVideoCardHolder(viewHolder)) {
            return;
        }

        int adapterPosition = viewHolder.getAdapterPosition();
        int layoutPosition = viewHolder.getLayoutPosition();
        LogUtil.d("CardVideoHolder",viewHolder.getClass().getSimpleName() + " " + message +" adapter: "+ adapterPosition + " layout: "+ layoutPosition);

    }

    /**
     * Reports a holder creation failure from onCreateViewHolder, with enough context to know which
     * type failed and in which parent; a null exception is ignored.
     */
    private void logException(ViewGroup parent, int viewType, Exception e) {
        if (e == null) {
            return;
        }

        String p = parent == null ? " parent: null " : parent.toString();
        // Wraps the original exception as the cause, so the report keeps the original stack trace
        // along with the view type and the parent description.
        Exception exception = new Exception("onCreateViewHolder() viewType: " + viewType + " " + p  + " \n cause: " + e.getCause(), e);
        e.printStackTrace();
        Utils.logExceptionToCrashlytics(exception);
    }

    /**
     * Opens FullscreenExoPlayerActivity for the tapped card's video. It returns early when the
     * model, the holder, the item or its video_info is missing, so the player is never started
     * without a video URI.
     */
    @Override
    public void onCardVideoHolderFullscreenAction(GenericViewHolder holder, CardVideoModel model) {
        if(model == null || holder == null) {
            return;
        }
        ItemsEntity item = model.getItem();
        if(item == null || item.video_info == null) {
            return;
        }

        // The config is read once and used for the playlist and for the tapped item's ad tag.
        ConfigEntity configEntity = ConfigStorage.getInstance().getConfigEntity();
        ArrayList<PlayerVideoItem> playerVideoItemList = new ArrayList<>();

        ArrayList<ItemsEntity> currentCategoryItems = null;
        // Looks up the tapped item inside the current category; the item list comes from
        // categoryEntity.videoAvaliableCategoryItemsFromIndex starting at that index.
        if (isPlayingVideoListEnabled && categoryEntity != null && categoryEntity.items != null) {
            int index = categoryEntity.items.indexOf(item);
            currentCategoryItems = categoryEntity.videoAvaliableCategoryItemsFromIndex(index);
        }

        // Create playlist
        if (currentCategoryItems != null && currentCategoryItems.size() > 0) {
            for (int i = 0; i < currentCategoryItems.size(); i++) {
                ItemsEntity currentItem = currentCategoryItems.get(i);
                // Each playlist entry takes its ad tag from the ads config, keyed by that item's
                // category_id.
                IMATagInfo imaTagInfo = configEntity.config.ads_config.getImaTagInfoFor(currentItem.category_id, null);

                // Items with no ad tag info are left out of playerVideoItemList, so a category
                // with three videos but tag info for only two yields two entries.
                if (imaTagInfo != null) {
                    PlayerVideoItem playerVideoItem = new PlayerVideoItem(currentItem.video_info, imaTagInfo.tag, imaTagInfo.service, imaTagInfo.enabled);
                    playerVideoItemList.add(playerVideoItem);
                }
            }
        }

        // Create intent
        Context context = holder.getItemViewContext();
        // The intent below uses the tapped item's own video, whatever the playlist step above
        // produced.
        VideoInfoEntity videoInfo = item.video_info;
        String tag = null;
        boolean enabled = false;
        // Any failure while reading the config chain leaves tag null and enabled false, so the
        // video still opens, just without an ad.
        try {
            IMATagInfo imaTagInfo = configEntity.config.ads_config.getImaTagInfoFor(item.category_id, null);
            if (imaTagInfo != null) {
                tag = imaTagInfo.tag;
                enabled = imaTagInfo.enabled;
            }
        } catch (Exception e) {

        }

        // The player receives the video URI and the source "direct" as extras.
        Intent intent = new Intent(context, FullscreenExoPlayerActivity.class);
        intent.putExtra("video_uri", videoInfo.mobile_video_uri);
        intent.putExtra("source", "direct");
        // An ad URI is added only when ads are active globally and the tag is enabled; for
        // example, with Consts.isAdActive false, the tag is dropped even if enabled is true.
        if (Consts.isAdActive && enabled) {
            intent.putExtra("ad_uri", tag);
        }
        context.startActivity(intent);
    }

    /**
     * Keeps a reference to the attached RecyclerView for the methods that walk its visible
     * children.
     */
    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.recyclerView = recyclerView;
    }

    /**
     * Drops the reference so that a detached RecyclerView isn't held through the adapter.
     */
    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        this.recyclerView = null;
    }

    /**
     * Replaces the manager only for holders created afterwards; existing holders keep the one they
     * were built with.
     */
    public void setFragmentManager(FragmentManager manager) {
        this.fragmentManager = manager;
    }

    /**
     * Final teardown: destroys web view models, empties the list, destroys the visible holders,
     * and clears the copy and the fragment manager. Afterwards getItemCount returns zero, and
     * setList can supply new data.
     */
    public void destroyAllModels() {
        if(moduleList != null) {
            for (BaseModel baseModel : moduleList) {
                if (baseModel instanceof DetailWebviewModel) {
                    ((DetailWebviewModel) baseModel).destroy();
                }
            }

            moduleList.clear();
        }

        // Expects the adapter to still be attached, since recyclerView is read directly; only
        // holders currently on screen get onDestroy here.
        for(int i = 0; i < recyclerView.getChildCount(); i++) {
            if(recyclerView.getChildViewHolder(recyclerView.getChildAt(i)) != null) {
                RecyclerView.ViewHolder holder = recyclerView.getChildViewHolder(recyclerView.getChildAt(i));
                if(holder instanceof GenericViewHolder) {
                    ((GenericViewHolder)holder).onDestroy();
                }
            }
        }

        // The copy is cleared before it is dropped, so any other code holding the same list object
        // sees it empty.
        if(moduleListCopy != null) {
            moduleListCopy.clear();
        }

        // Nulling the list makes getItemCount report zero; this method issues no notify call.
        moduleList = null;
        moduleListCopy = null;
        fragmentManager = null;
    }

    /**
     * Resumes each DetailWebviewModel in the list; the counterpart of pauseWebViews.
     */
    public void resumeWebViews() {
        for (BaseModel baseModel : moduleList) {
            if (baseModel instanceof DetailWebviewModel) {
                ((DetailWebviewModel) baseModel).resume();
            }
        }
    }

    /**
     * Pauses each DetailWebviewModel in the list; the counterpart of resumeWebViews.
     */
    public void pauseWebViews() {
        for (BaseModel baseModel : moduleList) {
            if (baseModel instanceof DetailWebviewModel) {
                DetailWebviewModel detailWebviewModel = (DetailWebviewModel) baseModel;
                // Pauses the web view through its model, whether or not its view is currently on
                // screen.
                detailWebviewModel.pause();
                if (!TextUtils.isEmpty(detailWebviewModel.getHtml())) {
                    detailWebviewModel.getHtml().contains("mynetin-sesi");
                }
            }
        }
    }

    /**
     * Destroys the web views of all DetailWebviewModel entries but leaves the models in the list;
     * destroyAllModels does the same and also clears the list.
     */
    public void destroyWebViews() {
        for (BaseModel baseModel : moduleList) {
            if (baseModel instanceof DetailWebviewModel) {
                ((DetailWebviewModel) baseModel).destroy();
            }
        }
    }
}

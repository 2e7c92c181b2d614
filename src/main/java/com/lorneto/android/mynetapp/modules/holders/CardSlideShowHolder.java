/*
 * Binds a home-page slider card. setDataOnView takes the CardSlideShowModel at the given position,
 * builds a fresh SlideShowAdapter over its featured list and hands it to configureViewPager, which
 * wires the looping pager, page-selection tracking and the dot indicator. When ads are active,
 * requestSliderAd sends one native ad request per configured slot, and each answer, loaded or
 * failed, raises a shared counter. setListWithAds splices the loaded ads into the featured list
 * only when that counter matches the number of requests sent. A banner from remote config is shown
 * for long lists, and dark-mode events switch the arrow backgrounds.
 */
package com.lorneto.android.mynetapp.modules.holders;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.kenilt.loopingviewpager.widget.LoopingViewPager;
import com.lorneto.android.mynetapp.DeepLinkParserActivity;
import com.lorneto.android.mynetapp.NewsActivity;
import com.lorneto.android.mynetapp.R;
import com.lorneto.android.mynetapp.adapters.SlideShowAdapter;
import com.lorneto.android.mynetapp.admanagers.AdManagerTools;
import com.lorneto.android.mynetapp.helpers.TrackingHelper;
import com.lorneto.android.mynetapp.httpconnections.entities.AdItemsEntity;
import com.lorneto.android.mynetapp.httpconnections.entities.ConfigEntity;
import com.lorneto.android.mynetapp.httpconnections.entities.ItemsEntity;
import com.lorneto.android.mynetapp.httpconnections.entities.NewsDetailSpecialCustomBannerEntity;
import com.lorneto.android.mynetapp.modules.BaseModel;
import com.lorneto.android.mynetapp.modules.models.CardSlideShowModel;
import com.lorneto.android.mynetapp.otto.BusProvider;
import com.lorneto.android.mynetapp.otto.DarkModeChangedEvent;
import com.lorneto.android.mynetapp.otto.OnSliderAdEvent;
import com.lorneto.android.mynetapp.push.CommonUtilities;
import com.lorneto.android.mynetapp.tools.Consts;
import com.lorneto.android.mynetapp.tools.DeviceUtils;
import com.lorneto.android.mynetapp.tools.Utils;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator;

public class CardSlideShowHolder extends GenericViewHolder {

    @BindView(R.id.viewpager2) LoopingViewPager viewPager;
    @BindView(R.id.pager_indicator) ScrollingPagerIndicator indicator;

    @BindView(R.id.rl_card_slideshow) RelativeLayout relativeLayout;

    @BindView(R.id.circle_button_layer_left) ImageView circle_button_layer_left;
    @BindView(R.id.circle_button_layer_right) ImageView circle_button_layer_right;
    @BindView(R.id.custom_special_banner) ImageView customSpecialBanner;

    private CardSlideShowModel cardSlideShowModel;

    private Context context;
    /**
     * Loaded native ads keyed by slide position; the whole array travels with each OnSliderAdEvent
     * posted to the bus.
     */
    private SparseArray<NativeAd> nativeContentAdSparseArray;
    /**
     * Loaded ads of the current batch keyed by their configured index; being sorted,
     * setListWithAds walks them from the lowest index to the highest.
     */
    private TreeMap<Integer, AdItemsEntity> adItemsEntities;
    /**
     * Counts finished ad requests, both loaded and failed. It is reset on each bind and when it
     * reaches adRequestTotal in setListWithAds.
     */
    private int adRequestCounter = 0;
    /**
     * Number of ad requests sent in the current bind, raised after each loadAd call.
     */
    private int adRequestTotal = 0;
    /**
     * Kept so the next bind can remove it before adding a new one; otherwise listeners would pile
     * up and each page change would be tracked several times.
     */
    private ViewPager.OnPageChangeListener pageChangeListener;

    private ArrayList<ItemsEntity> featuredList;
    /**
     * Ratio passed to DeviceUtils.getSlideShowHeight when the pager is sized; set from outside, 0
     * until then.
     */
    public float featuredSliderRatio = 0;
    boolean isLoaded;
    /**
     * Adapter of the latest bind; ad callbacks compare their captured adapter with it to drop
     * results from an earlier bind.
     */
    private SlideShowAdapter ssa;
    /**
     * Banner settings from the app_main_page member of the detail_special_card_config
     * remote-config JSON; while null the banner stays hidden.
     */
    NewsDetailSpecialCustomBannerEntity bannerEntity = null;

    public CardSlideShowHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);

        this.context = itemView.getContext();
        nativeContentAdSparseArray = new SparseArray<>();
        adItemsEntities = new TreeMap<>();
        isLoaded = false;
        // Only the dark drawables are set here; otherwise the arrows keep what the layout gives
        // them.
        if (CommonUtilities.isDarkModeEnabled(context)) {
            circle_button_layer_left.setBackgroundResource(R.drawable.circle_button_layer_left_dark);
            circle_button_layer_right.setBackgroundResource(R.drawable.circle_button_layer_right_dark);
        }

        // Malformed or non-object config JSON throws here; the exception is swallowed so the
        // holder is still built, with bannerEntity left null.
        try{
            JsonObject jsonObject = JsonParser.parseString( FirebaseRemoteConfig.getInstance().getString("detail_special_card_config")).getAsJsonObject();
            bannerEntity = new Gson().fromJson(jsonObject.get("app_main_page"),NewsDetailSpecialCustomBannerEntity.class);
        }
        catch (Exception ignore) {}
    }
    /**
     * Picks the dark or the light arrow drawables from the event's flag.
     */
    @Subscribe
    public void messageReceived(DarkModeChangedEvent darkModeChangedEvent) {
        if (darkModeChangedEvent.isDarkModeEnabled) {
            circle_button_layer_left.setBackgroundResource(R.drawable.circle_button_layer_left_dark);
            circle_button_layer_right.setBackgroundResource(R.drawable.circle_button_layer_right_dark);
        } else {
            circle_button_layer_left.setBackgroundResource(R.drawable.circle_button_layer_left);
            circle_button_layer_right.setBackgroundResource(R.drawable.circle_button_layer_right);
        }
    }

    /**
     * Each call resets the ad batch and creates a new adapter, so ad callbacks still pending from
     * an earlier bind are ignored once they see a different adapter.
     */
    @Override
    public void setDataOnView(ArrayList<BaseModel> baseModels, int position) {
        cardSlideShowModel = (CardSlideShowModel) baseModels.get(position);
        viewPager.setClipToPadding(false);
        ssa = new SlideShowAdapter(context);
        featuredList = cardSlideShowModel.getFeaturedList();
        adRequestCounter = 0;
        adRequestTotal = 0;
        adItemsEntities.clear();

        // Ads are requested only when ads are globally active and the model carries a slot list.
        if (Consts.isAdActive && cardSlideShowModel.sliderAds != null && cardSlideShowModel.sliderAds.ads != null) {
            try {
                List<ConfigEntity.ConfigSettingsEntity.AdsConfigEntity.SliderAdsEntity.AndroidEntity.AdsEntity> ads = cardSlideShowModel.sliderAds.ads;

                for (int i = 0; i < ads.size(); i++) {
                    ConfigEntity.ConfigSettingsEntity.AdsConfigEntity.SliderAdsEntity.AndroidEntity.AdsEntity adsEntity = ads.get(i);
                    AdItemsEntity adItemsEntity = new AdItemsEntity();
                    adItemsEntity.adsEntity = adsEntity;
                    // Each ad borrows category and type from the first featured item; an empty or
                    // null featured list throws on the first pass, and the catch below logs it, so
                    // no ad is requested for this bind.
                    adItemsEntity.category_name = featuredList.get(0).category_name;
                    adItemsEntity.type = featuredList.get(0).type;

                    // When an equal entry is already in the list, no request is sent; an event
                    // with the current ad array for that index is posted instead.
                    if (!featuredList.contains(adItemsEntity)) {
                        // Both branches pass the ad's configured index as the slot position, e.g.
                        // index 3 asks for the ad that will sit between the original items 2 and
                        // 3.
                        if (adItemsEntity.adsEntity.index == 0) {
                            requestSliderAd(adItemsEntity, 0, ssa);
                        }
                        else {
                            requestSliderAd(adItemsEntity, adItemsEntity.adsEntity.index, ssa);
                        }
                    } else {
                        BusProvider.getInstance().post(new OnSliderAdEvent(true, nativeContentAdSparseArray, adItemsEntity.adsEntity.index));
                    }
                }
            } catch (Exception e) {
                Utils.logExceptionToCrashlytics(e);
            }
        }

        // Runs after the requests are sent, so the pager first shows the plain list and ads are
        // spliced in later from the ad callbacks.
        configureViewPager(ssa);
        // The banner needs a parsed, enabled config and more than 20 featured items, e.g. 21 items
        // show it and 20 do not.
        if(bannerEntity != null && bannerEntity.android.enabled &&  featuredList != null && featuredList.size() >20 ){
            Glide.with(itemView.getContext()).load(bannerEntity.android.params.image_url).into(customSpecialBanner);
            customSpecialBanner.setVisibility(View.VISIBLE);
            customSpecialBanner.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    TrackingHelper.getInstance().sendFirebaseCustomEvent("banner_click",bannerEntity.android.banner_name,bannerEntity.android.type,"Ana Sayfa - Slider Banner");
                    // Any other type only sends the click event above and opens nothing.
                    switch (bannerEntity.android.type){
                        case "in_link":
                            NewsActivity.presentActivity(itemView.getContext(),bannerEntity.android.params.action_url);
                            break;
                        case "out_link":
                            Utils.openUrlInChrome(itemView.getContext(),bannerEntity.android.params.action_url);
                            break;
                        case "deeplink":
                            Intent intent = new Intent(itemView.getContext(), DeepLinkParserActivity.class);
                            intent.setData(Uri.parse(bannerEntity.android.params.action_url));
                            intent.putExtra("is_from_banner_click", true);
                            itemView.getContext().startActivity(intent);
                            break;
                    }

                }
            });

        }

    }




    private void configureViewPager(SlideShowAdapter ssa) {
        ssa.setList(featuredList);
        ssa.addListener(cardSlideShowModel.getClickListener());
        // Returns to the slide the model last recorded.
        viewPager.setCurrentItem(cardSlideShowModel.getCurrentPosition(), false);

        if (pageChangeListener != null) {
            viewPager.removeOnPageChangeListener(pageChangeListener);
        }
        pageChangeListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float v, int i1) {

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }

            @Override
            public void onPageSelected(int position) {
                // The looping pager reports raw positions, folded here by the real item count,
                // e.g. with 5 slides raw position 7 becomes 2; a zero count skips the modulo so
                // nothing is divided by zero.
                if(ssa.getRealCount()!=0){
                    cardSlideShowModel.setCurrentPosition(position%ssa.getRealCount());
                }else {
                    cardSlideShowModel.setCurrentPosition(position);
                }
                String title = null;
                String source = null;
                if(featuredList!=null && !featuredList.isEmpty()) {
                    if(ssa.getRealCount()!=0) {
                        position = position%ssa.getRealCount();
                    }
                    // A position beyond the list leaves title and source null, and the impression
                    // event is still sent with them.
                    if (position < featuredList.size()) {
                        ItemsEntity itemsEntity = featuredList.get(position);
                        if (itemsEntity != null && itemsEntity.title != null) {
                            title = itemsEntity.title;
                        }
                        if (itemsEntity != null && itemsEntity.service != null) {
                            source = itemsEntity.service;
                        }
                    }
                }
                TrackingHelper.getInstance().sendFirebaseCustomEvent("slider_impression",source,title,"Ana Sayfa - Slider Görüntüleme");
            }
        };
        viewPager.addOnPageChangeListener(pageChangeListener);

        viewPager.setAdapter(ssa);
        // requestLayout makes the newly computed height take effect.
        viewPager.getLayoutParams().height = DeviceUtils.getSlideShowHeight(context, featuredSliderRatio);
        viewPager.requestLayout();
        // Caps the dots at the page count, so 3 pages with 5 visible dots shows 3 dots. The
        // indicator takes only an odd count, so 2 pages cap it at 3 and still show 2 dots.
        if (ssa.getCount() < indicator.getVisibleDotCount()) {
            indicator.setVisibleDotCount(ssa.getCount() | 1);
        }

        indicator.attachToPager(viewPager);
    }

    /**
     * Moves one page back from the raw pager position; onClickRight mirrors it forward.
     */
    @OnClick(R.id.fl_left)
    public void onClickLeft() {
        int currentPosition = viewPager.getCurrentItem();
        viewPager.setCurrentItem(currentPosition - 1);
    }

    @OnClick(R.id.fl_right)
    public void onClickRight() {
        int currentPosition = viewPager.getCurrentItem();
        viewPager.setCurrentItem(currentPosition + 1);
    }

    /**
     * Builds and sends one native ad request for a slot. Both callbacks first check that the
     * captured adapter is still the current one; a stale load destroys its ad, so results of an
     * old bind never touch the new list. Each current answer raises adRequestCounter and calls
     * setListWithAds.
     */
    private void requestSliderAd(final AdItemsEntity adItemsEntity, final int position, final SlideShowAdapter ssa) {
        AdListener adListener = new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
                if (ssa != CardSlideShowHolder.this.ssa) {
                    return;
                }
                // Failures count toward the batch so that loaded ads still get inserted.
                adRequestCounter++;
                // Afterwards the pager is put back on the saved slide, since setListWithAds may
                // have grown the list.
                setListWithAds(ssa);
                if (viewPager != null) {
                    viewPager.setCurrentItem(cardSlideShowModel.getCurrentPosition(), false);
                }
            }
        };
        NativeAdOptions adOptions = new NativeAdOptions.Builder()
                .build();

        AdLoader adLoader = new AdLoader.Builder(context, adItemsEntity.adsEntity.unit_id)
                .forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
                    @Override
                    public void onNativeAdLoaded(NativeAd nativeAd) {
                        if (ssa != CardSlideShowHolder.this.ssa) {
                            nativeAd.destroy();
                            return;
                        }
                        adRequestCounter++;
                        // The map is keyed by configured index, so a second ad with the same index
                        // replaces the first.
                        if(!adItemsEntities.containsValue(adItemsEntity)) {
                            adItemsEntities.put(adItemsEntity.adsEntity.index, adItemsEntity);
                        }
                        setListWithAds(ssa);
                        // The ad is stored by slide position and the whole array is posted with
                        // the new ad.
                        nativeContentAdSparseArray.put(position, nativeAd);
                        BusProvider.getInstance().post(new OnSliderAdEvent(true, nativeContentAdSparseArray, position, nativeAd));
                    }
                })
                .withAdListener(adListener)
                .withNativeAdOptions(adOptions)
                .build();

        // Targeting uses the content URLs of the items just before and at the slot, e.g. position
        // 3 sends those of items 2 and 3; for position 0, get(-1) throws first, so the list stays
        // empty.
        List<String> categories = new ArrayList<>();
        try {
            categories.add(featuredList.get(position - 1).urls.contentUrl());
            categories.add(featuredList.get(position).urls.contentUrl());
        } catch (Exception ignore) {
        }

        adLoader.loadAd(AdManagerTools.getPublisherAdRequest(getItemViewContext(), "", categories, null, cardSlideShowModel.sliderAds.service, cardSlideShowModel.sliderAds.service_category, null));
        // The total is raised only after loadAd returns, so it counts only requests that were
        // sent.
        adRequestTotal++;
    }

    private void setListWithAds(SlideShowAdapter ssa) {


        // Loaded ads are inserted only once all ad requests of this bind have finished.
        if (adRequestCounter == adRequestTotal) {

            // Ascending order makes each ad land at its configured position in the growing list,
            // e.g. indices 2 and 5 in a 10-item list end up at 2 and 5.
            for (Map.Entry<Integer, AdItemsEntity> entry : adItemsEntities.entrySet()) {
                AdItemsEntity adItemsEntity = entry.getValue();
                if(!featuredList.contains(adItemsEntity)) {
                    try {
                        // An index past the end throws, and the ad is appended instead, e.g. index
                        // 7 in a 3-item list goes to position 3.
                        featuredList.add(adItemsEntity.adsEntity.index, adItemsEntity);
                    } catch (Exception e) {
                        featuredList.add(adItemsEntity);
                    }
                    ssa.setList(featuredList);
                }
            }

            // Starts a fresh batch, so later results are counted anew.
            adRequestCounter = 0;
            adItemsEntities.clear();
        }
    }

    /**
     * Adds to the current top padding and zeroes the other sides, so calls accumulate: a top of 10
     * plus 20 gives 30, and another 20 gives 50.
     */
    public void setPaddingTop(int paddingTop) {
        relativeLayout.setPadding(0, relativeLayout.getPaddingTop() + paddingTop, 0, 0);
    }

    public void removeSliderAds() {
        // Ads are gathered first and removed afterwards, since removing while iterating
        // featuredList would throw ConcurrentModificationException.
        List<ItemsEntity> itemsEntities = new ArrayList<>();

        for (ItemsEntity baseModel : featuredList) {
            if (baseModel instanceof AdItemsEntity) {
                itemsEntities.add(baseModel);
            }
        }

        featuredList.removeAll(itemsEntities);
        ssa.notifyDataSetChanged();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Expects setDataOnView to have run, since ssa is used without a null check.
        ssa.onDestroy();
        if (cardSlideShowModel != null) {
            cardSlideShowModel.onDestroy();
        }
    }
}

/*
 * Wraps a Google Ad Manager banner in an inflated card layout with a title and divider lines, and
 * loads it with targeting built from the page context. Callers set the ad unit, sizes, page type,
 * city, keywords, content URLs and params through setters, then call loadAd or refresh. loadAd
 * builds an AdManagerAdRequest through AdManagerTools. When the prebid config allows it and the
 * banner already has a size, loadAd first fetches prebid demand and then loads. Load results pass
 * through one internal AdListener that records isLoaded and notifies MyAdListener, and after
 * destroyAd, loading, pausing and resuming do nothing.
 */
package com.lorneto.android.mynetapp.customviews;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.ads.MaxAdView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.admanager.AdManagerAdView;
import com.lorneto.android.mynetapp.MynetHaberApp;
import com.lorneto.android.mynetapp.R;
import com.lorneto.android.mynetapp.admanagers.AdManagerTools;
import com.lorneto.android.mynetapp.datastorage.ConfigStorage;
import com.lorneto.android.mynetapp.helpers.AppUIHelper;
import com.lorneto.android.mynetapp.httpconnections.entities.ConfigEntity;
import com.lorneto.android.mynetapp.otto.DarkModeChangedEvent;
import com.lorneto.android.mynetapp.tools.DeviceUtils;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

import org.greenrobot.eventbus.EventBus;
import org.prebid.mobile.BannerAdUnit;
import org.prebid.mobile.BannerParameters;
import org.prebid.mobile.OnCompleteListener;
import org.prebid.mobile.ResultCode;
import org.prebid.mobile.Signals;
import org.prebid.mobile.addendum.AdViewUtils;
import org.prebid.mobile.addendum.PbFindSizeError;

public class MyAdView extends FrameLayout {

    @BindView(R.id.tv_ad_module_title)
    MyTextView tvAdModuleTitle;
    @BindView(R.id.view_left)
    View viewLeft;
    @BindView(R.id.view_right_pager)
    View viewRightPager;
    @BindView(R.id.ll_ad_rectangle)
    LinearLayout flAdRectangle;
    @BindView(R.id.rl_root_advertisement)
    RelativeLayout adLineUp;
    @BindView(R.id.viewBottom_pager)
    View adLineBottom;
    @BindView(R.id.ad_layout_group)
    RelativeLayout adLayoutGroup;
    @BindView(R.id.fl_ad_container)
    FrameLayout flAdContainer;
    /**
     * Created once in init and set to null by destroyAd; each ad method checks it for null, so the
     * view cannot load again after destroyAd.
     */
    private AdManagerAdView publisherAdView;
    MaxAdView adView;
    private MyAdListener myAdListener;
    private AdListener loadListener;
    /**
     * Set by the four-argument constructor before init or later by setAdSize; only setAdSize
     * passes the sizes on to the banner.
     */
    private AdSize[] adSizes;
    private ArrayList<ConfigEntity.ConfigSettingsEntity.AdsConfigEntity.ContentAdsEntity.AndroidEntity.AdsEntity.ParamsEntity> params;
    private String contentUrl = null;
    /**
     * True after a successful load and false after a failure; it stays false until the first
     * callback arrives.
     */
    private boolean isLoaded = false;
    private String categoryId;
    /**
     * Like isPreLoad, isQueueStructureEnabled and adLinesEnabled, this is held for callers and
     * read back through its getter; loading does not consult it.
     */
    private boolean isUsedToBackup = false;
    private boolean isPreLoad = false;
    private boolean isQueueStructureEnabled = false;
    private String service;
    private String serviceCategory;
    private String contentId;
    private String pageType;
    /**
     * When true, loadAd skips the prebid step even if the config enables it.
     */
    private boolean isForceLoadFromGoogle;
    private String cityCode;
    private String[] keywords;
    private int adLinesEnabled = 0;
    /**
     * Only its height is read: init turns it into the minimum height of the ad rectangle, and
     * loadAd maps it to a prebid config id. The XML constructors leave it null.
     */
    public AdSize maxAdSize;
    /**
     * init replaces this with an empty list, so URLs must be supplied through
     * setNeighborContentUrls after construction; loadAd passes the list to the request builder.
     */
    public ArrayList<String> neighborContentUrls;
    private int verticalTimelineLineEnabled = View.GONE;

    /**
     * Applied to the banner in init only if it is already non-empty; the XML constructors reach
     * init before it can be set, so they depend on setAdUnitId.
     */
    private String adUnitId;

    public MyAdView(Context context) {
        super(context);
        init(context, null, 0, 0);
    }

    public MyAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0, 0);
    }

    public MyAdView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr, 0);
    }

    public MyAdView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Assigns size and unit before calling init so init can apply the unit and the minimum height.
     */
    public MyAdView(Context context, AdSize adSize, String adUnit) {
        super(context);
        this.maxAdSize = adSize;
        this.adUnitId = adUnit;
        init(context, null, 0, 0);
    }

    public MyAdView(Context context, AdSize adSize, String adUnit, AdSize[] adSizes) {
        super(context);
        this.maxAdSize = adSize;
        this.adUnitId = adUnit;
        this.adSizes = adSizes;
        init(context, null, 0, 0);
    }

    public void setAdListener(MyAdListener myAdListener) {
        this.myAdListener = myAdListener;
    }

    public void setNeighborContentUrls(ArrayList<String> urls) {
        this.neighborContentUrls = urls;
    }

    /**
     * Inflates view_advertisement without a parent and binds the ButterKnife fields to that
     * inflated view. It then puts the Ad Manager banner inside the rectangle and only afterwards
     * adds the inflated view to this frame. Every constructor calls it, so any field it reads must
     * be assigned before the call.
     */
    public void init(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        View view = inflate(context, R.layout.view_advertisement, null);
        ButterKnife.bind(this, view);

        MaxAdFormat format = MaxAdFormat.BANNER;
        if (adSizes != null) {
            for (AdSize size : adSizes) {
                if (size.getHeight() > 200) {
                    format = MaxAdFormat.MREC;
                    break;
                }
            }
        }

        publisherAdView = new AdManagerAdView(context);
        if (!TextUtils.isEmpty(adUnitId)) {
            publisherAdView.setAdUnitId(adUnitId);
        }

        // Reset here, so the list is never null when loadAd hands it on.
        neighborContentUrls = new ArrayList<>();
        // isLoaded and MyAdListener are driven only by this listener; the one from createListener
        // calls it.
        loadListener = new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                isLoaded = true;

                if (myAdListener != null) {
                    myAdListener.adLoaded();
                }

            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
                isLoaded = false;

                if (myAdListener != null) {
                    myAdListener.adFailed();
                }

            }
        };
        publisherAdView.setAdListener(loadListener);
        flAdRectangle.addView(publisherAdView);
        // Reserves the slot height before any ad arrives; DeviceUtils converts the dp height to
        // pixels.
        if (maxAdSize != null) {
            flAdRectangle.setMinimumHeight((int) DeviceUtils.dpToPx(maxAdSize.getHeight()));
        }

        // Starts from the app's default feed card color; messageReceived reapplies it when dark
        // mode changes.
        setMyBackgroundColor(AppUIHelper.getDefaultFeedCardBgColor(MynetHaberApp.getMynetApp().getApplicationContext()));
        addView(view);
    }

    public void setAdSize(AdSize... adSizes) {
        this.adSizes = adSizes;

        // The null check covers calls made after destroyAd; the sizes are stored either way.
        if (publisherAdView != null) {
            publisherAdView.setAdSizes(adSizes);
        }
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
        // The banner is updated only when the id differs from its current one, so repeating the
        // same id makes no call.
        if (publisherAdView != null && !TextUtils.equals(publisherAdView.getAdUnitId(), adUnitId)) {
            publisherAdView.setAdUnitId(adUnitId);
        }
    }


    public void buildRequest(String categoryId) {
        this.categoryId = categoryId;
    }

    public void setMyBackgroundColor(int color) {
        if (flAdContainer != null) {
            flAdContainer.setBackgroundColor(color);
        }
    }

    /**
     * Wraps loadListener for the prebid path, so results still reach isLoaded and MyAdListener. On
     * success it resizes the banner to the creative size that prebid finds in the rendered ad. A
     * failed size lookup is ignored, and the banner keeps its requested sizes.
     */
    private AdListener createListener(final AdManagerAdView gamView) {
        return new AdListener() {
            @Override
            public void onAdLoaded() {
                loadListener.onAdLoaded();
                AdViewUtils.findPrebidCreativeSize(gamView, new AdViewUtils.PbFindSizeListener() {
                    @Override
                    public void success(int width, int height) {
                        gamView.setAdSizes(new AdSize(width, height));
                    }

                    @Override
                    public void failure(PbFindSizeError error) {
                    }
                });
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                loadListener.onAdFailedToLoad(loadAdError);
            }
        };
    }


    /**
     * Chooses between a direct load and a prebid demand fetch followed by a load. The outer try
     * only prints what is thrown while building the request. The inner try falls back to a direct
     * load when reading the prebid config or building the prebid unit throws.
     */
    public void loadAd() {
        if (publisherAdView != null) {
            try {
                String prebidId = "";
                // A non-empty city code becomes a keyword with the yh_ prefix, for example 34
                // gives yh_34; otherwise an empty string is added.
                String city = TextUtils.isEmpty(cityCode) ? "" : "yh_" + cityCode;
                // Keyword order is pageType, then city, then the caller's keywords; pageType is
                // added even when it is null.
                ArrayList<String> quotes = new ArrayList<>();
                quotes.add(pageType);
                quotes.add(city);
                if (keywords != null) {
                    quotes.addAll(Arrays.asList(keywords));
                }

                final AdManagerAdRequest.Builder adRequestBuilder = AdManagerTools.getPublisherAdBuilder(getContext(), contentUrl, neighborContentUrls, params, service, serviceCategory,
                        contentId, quotes.toArray(new String[0]));

                try {
                    if (ConfigStorage.getInstance().getAdsConfigEntity().prebid_server.android.enable && !isForceLoadFromGoogle) {

                        // Prebid needs a width from the banner's current size, which exists only
                        // once sizes are set on the banner; without one, the request is loaded
                        // directly.
                        if (publisherAdView != null && publisherAdView.getAdSize() != null && publisherAdView.getAdSize().getWidth() > 0) {

                            // Prebid config id is chosen by the ad height
                            if (this.maxAdSize.getHeight() == 50) {
                                // Heights other than 50, 100 and 250 leave prebidId empty, and the
                                // unit is still built with it; for example, a 300x250 maxAdSize
                                // selects the android_300x250 entry.
                                prebidId = ConfigStorage.getInstance().getAdsConfigEntity().prebid_server.android.map.android_detail_masthead;
                            } else if (this.maxAdSize.getHeight() == 100) {
                                prebidId = ConfigStorage.getInstance().getAdsConfigEntity().prebid_server.android.map.android_320x100;
                            } else if (this.maxAdSize.getHeight() == 250) {
                                prebidId = ConfigStorage.getInstance().getAdsConfigEntity().prebid_server.android.map.android_300x250;
                            }

                            Log.d("THEADX", "AdSize(H): " + this.maxAdSize.getHeight() + " , prebidId: " + prebidId);
                            // The unit takes its dimensions from the banner's current size, not
                            // from maxAdSize.
                            BannerAdUnit adUnit = new BannerAdUnit(prebidId, publisherAdView.getAdSize().getWidth(), publisherAdView.getAdSize().getHeight());

                            BannerParameters bannerParameters = new BannerParameters();
                            bannerParameters.setApi(Collections.singletonList(Signals.Api.MRAID_2));
                            adUnit.setBannerParameters(bannerParameters);

                            // The wrapping listener replaces loadListener on the banner and stays
                            // installed for later loads.
                            if (publisherAdView != null)
                                publisherAdView.setAdListener(createListener(publisherAdView));

                            // Built once, so the object handed to fetchDemand is the same one the
                            // banner later loads.
                            AdManagerAdRequest request = adRequestBuilder.build();

                            adUnit.fetchDemand(request, new OnCompleteListener() {
                                @Override
                                public void onComplete(ResultCode resultCode) {
                                    // The banner loads whatever the result code is, so a failed
                                    // auction still ends in an Ad Manager request; this callback
                                    // runs outside loadAd's try blocks, so it catches on its own.
                                    try {
                                        if (publisherAdView != null) {
                                            Log.d("THEADX", resultCode.name() + " - Size: " + publisherAdView.getAdSize().getWidth() + "x" + publisherAdView.getAdSize().getHeight());

                                            publisherAdView.loadAd(request);

                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }

                                }
                            });
                        } else {
                            if (publisherAdView != null)
                                publisherAdView.loadAd(adRequestBuilder.build());
                        }
                    } else {
                        if (publisherAdView != null)
                            publisherAdView.loadAd(adRequestBuilder.build());
                    }
                } catch (Exception e) {
                    // Any exception from the prebid branch lands here, and the request is loaded
                    // without prebid.
                    if (publisherAdView != null)
                        publisherAdView.loadAd(adRequestBuilder.build());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    public void setParams(ArrayList<ConfigEntity.ConfigSettingsEntity.AdsConfigEntity.ContentAdsEntity.AndroidEntity.AdsEntity.ParamsEntity> params) {
        this.params = params;
    }

    public boolean isLoaded() {
        return isLoaded;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public boolean isUsedToBackup() {
        return isUsedToBackup;
    }

    public void setUsedToBackup(boolean usedToBackup) {
        isUsedToBackup = usedToBackup;
    }

    public boolean isQueueStructureEnabled() {
        return isQueueStructureEnabled;
    }

    public void setQueueStructureEnabled(boolean queueStructureEnabled) {
        isQueueStructureEnabled = queueStructureEnabled;
    }

    public int getAdLinesEnabled() {
        return adLinesEnabled;
    }

    public void setAdLinesEnabled(int adLinesEnabled) {
        this.adLinesEnabled = adLinesEnabled;
    }

    /**
     * Tints both side lines, the title text and the bottom line with one color.
     */
    public void setAdLinesColor(int color) {
        viewLeft.setBackgroundColor(color);
        viewRightPager.setBackgroundColor(color);
        tvAdModuleTitle.setTextColor(color);
        adLineBottom.setBackgroundColor(color);
    }

    public boolean isPreLoad() {
        return isPreLoad;
    }

    public void setPreLoad(boolean preLoad) {
        isPreLoad = preLoad;
    }

    public RelativeLayout getAdLayoutGroup() {
        return adLayoutGroup;
    }

    public void setService(String service) {
        this.service = service;
    }

    public void setServiceCategory(String serviceCategory) {
        this.serviceCategory = serviceCategory;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    /**
     * Shows or hides the whole title row together with the bottom line; it takes a View visibility
     * constant.
     */
    public void setAdLinesVisibility(int visibility) {
        adLineUp.setVisibility(visibility);
        adLineBottom.setVisibility(visibility);
    }


    public void pauseAd() {
        if (publisherAdView != null)
            publisherAdView.pause();
    }

    public void resumeAd() {
        if (publisherAdView != null)
            publisherAdView.resume();

    }

    /**
     * Clearing the listener first keeps late callbacks from touching isLoaded or MyAdListener.
     * Nulling the field turns later ad calls into no-ops. It also removes this view from the
     * default EventBus when it is registered there.
     */
    public void destroyAd() {
        if (publisherAdView != null) {
            publisherAdView.setAdListener(null);
            publisherAdView.destroy();
            publisherAdView = null;
        }
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Reissues the full request, including the prebid step when that is enabled.
     */
    public void refresh() {
        loadAd();
    }

    public void setPageType(String pageType) {
        this.pageType = pageType;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }


    public void setKeywords(String[] keywords) {
        this.keywords = keywords;
    }

    public void setForceLoadFromGoogle(boolean forceLoadFromGoogle) {
        isForceLoadFromGoogle = forceLoadFromGoogle;
    }

    public void setContentUrl(String contentUrl) {
        this.contentUrl = contentUrl;
    }

    @Subscribe
    public void messageReceived(DarkModeChangedEvent event) {
        setMyBackgroundColor(AppUIHelper.getDefaultFeedCardBgColor(MynetHaberApp.getMynetApp().getApplicationContext()));
    }

    /**
     * Called from loadListener, once for each load result.
     */
    public interface MyAdListener {
        void adLoaded();

        void adFailed();
    }

}

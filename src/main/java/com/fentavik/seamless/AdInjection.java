/*
 * Wraps a host app's list or recycler adapter in an adapter that mixes in ads, then starts an
 * asynchronous ad request per model and fills each slot when its response arrives. A caller builds
 * this object with the constructor for its view type and then calls the matching generate method
 * with the ad models; the view should then display the adapter that method returns. Success
 * callbacks store the fetched ad in its model, mark it loaded and notify the wrapping adapter
 * while holding a lock on that adapter. Banner clicks go to the matching feed listener, along with
 * a link pulled from the banner's response text.
 */
package com.fentavik.seamless;

import android.app.Activity;
import android.content.Context;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Adapter;
import android.widget.GridView;
import android.widget.ListAdapter;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.fentavik.seamless.adapter.AdvertisementAdapter;
import com.fentavik.seamless.adapter.SeamlessAdapter;
import com.fentavik.seamless.adapter.SeamlessRecyclerAdapterNew;
import com.fentavik.seamless.instream.backbone.OnJobDoneListener;
import com.fentavik.seamless.instream.core.InstreamAdModel;
import com.fentavik.seamless.listener.FeedAdPlacementListener;
import com.fentavik.seamless.listener.FeedListener;
import com.fentavik.seamless.listener.RecyclerFeedListener;
import com.fentavik.seamless.model.CustomNativeAd;
import com.fentavik.seamless.model.Target;
import com.fentavik.seamless.mopub.mobileads.MoPubErrorCode;
import com.fentavik.seamless.mopub.mobileads.MoPubView;
import com.fentavik.seamless.util.CustomizationHelper;
import com.fentavik.seamless.util.DeviceUtilities;
import com.fentavik.seamless.util.GoogleAdRequestProvider;
import com.fentavik.seamless.util.MoPubNativeUtility;
import com.fentavik.seamless.util.UnitConverter;
import com.fentavik.seamless.util.ViewImpressionObserver;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Each instance is set up for one mode, list or recycler, and the fields of the other mode stay
 * null. The recycler constructor never sets injectionListener, so in that mode the onAdInjected
 * calls are skipped by their null checks.
 */
public class AdInjection {

    private Context context;
    private RecyclerView.Adapter rAdapter;
    /**
     * Read from the RecyclerView at construction and used only to keep the list at its top after
     * an insert. It stays null when no RecyclerView is passed, and the scroll step is then
     * skipped.
     */
    private RecyclerView.LayoutManager lm;
    private Adapter adapter;
    private RecyclerFeedListener recyclerFeedListener;
    private FeedListener listener;
    private FeedAdPlacementListener injectionListener;
    private View userViewGroup;
    private Activity activity;
    private CustomizationHelper customizationHelper;
    /**
     * When custom native ads are built, only the first binder in this list is attached; the whole
     * list is passed on to the adapters.
     */
    private ArrayList<CustomViewBinder> viewBinder;

    /**
     * List mode: adapter is the host's Adapter, and userViewGroup is the view that shows it, which
     * is checked for a GridView when MAIA models are handled.
     */
    public AdInjection(Context context, Adapter adapter, CustomizationHelper customizationHelper, Activity activity, FeedAdPlacementListener injectionListener, View userViewGroup, FeedListener listener, ArrayList<CustomViewBinder> viewBinder) {
        this.context = context;
        this.adapter = adapter;
        this.activity = activity;
        this.customizationHelper = customizationHelper;
        this.injectionListener = injectionListener;
        this.userViewGroup = userViewGroup;
        this.listener = listener;
        this.viewBinder = viewBinder;
    }

    /**
     * Recycler mode: the layout manager is read once here, so a manager set on the RecyclerView
     * later is not seen by the scroll-to-top logic.
     */
    public AdInjection(Context context, RecyclerView.Adapter adapter, RecyclerView recyclerView, CustomizationHelper customizationHelper, Activity activity, RecyclerFeedListener listener, ArrayList<CustomViewBinder> viewBinder) {
        this.context = context;
        rAdapter = adapter;
        this.activity = activity;
        this.recyclerFeedListener = listener;
        this.customizationHelper = customizationHelper;
        this.viewBinder = viewBinder;
        if (recyclerView != null) {
            lm = recyclerView.getLayoutManager();
        }
    }

    /**
     * Returns the wrapping adapter at once, before any ad has arrived. The ad requests run
     * asynchronously, and each success callback inserts its model's item at model.getIndex() in
     * that same adapter.
     */
    public RecyclerView.Adapter generateRecyclerAdContainers(final List<InstreamAdModel> result) {
        // instantiate adapter for adding new ad to user adapter
        final SeamlessRecyclerAdapterNew seamlessRecyclerAdapter = new SeamlessRecyclerAdapterNew(
                context, result, rAdapter, customizationHelper,
                ViewImpressionObserver.newInstance(new ViewImpressionObserver.SeamlessOnViewImpressionObservedListener()),
                new UnitConverter(),
                viewBinder);

        // Each model takes exactly one of three routes: MAIA groups, custom native ads whose
        // source is "mopub", or, for any other model whatever its source, a MoPubView banner.
        for (int j = 0, size = result.size(); j < size; j++) {
            final InstreamAdModel model = result.get(j);
            // check if adModel is MAIA and request MAIA if true
            if (model.getType() == InstreamAdModel.ADTYPE.MAIA) {
                // Keeps the original sub-models locally and puts an empty sorted list in the
                // model, sized to the original count. Only sub-ads that load successfully are
                // added back, so the model's list holds just the loaded ones.
                final List<InstreamAdModel> maiaList = model.getSubInstreamAdModelList();
                model.setSubInstreamAdModelList(new InstreamAdModel.SortedInstreamAdModelList(
                        maiaList.size()));
                for (int k = 0, maiaListSize = maiaList.size(); k < maiaListSize; k++) {
                    final InstreamAdModel maia = maiaList.get(k);
                    // Each sub-model gets its own native fetch. Responses may arrive in any order,
                    // and the sorted list receives them.
                    MoPubNativeUtility.shareInstance(maia).fetchNativeResponseAsych(
                            activity, new OnJobDoneListener<Object>() {
                                        @Override
                                        public void onJobDone(int requestCode, Object t) {
                                            maia.setAdvertisement(t);
                                            // A null result means the fetch produced no ad. The
                                            // model is left as it is, apart from the null already
                                            // stored in the sub-model.
                                            if (t != null) {
                                                // The lock makes the empty-list check and the add
                                                // one atomic step across callbacks, so only the
                                                // first successful sub-ad marks the group loaded and
                                                // fires onAdInjected. For example, if three sub-ads
                                                // arrive, only the first finds the list at size 0.
                                                synchronized (seamlessRecyclerAdapter) {
                                                    if (model.getSubInstreamAdModelList().size() == 0) {
                                                        model.setLoaded(true);
                                                        if (injectionListener != null)
                                                            injectionListener.onAdInjected(model.getIndex());
                                                    }
                                                    maia.setAdvertisement(t);
                                                    model.getSubInstreamAdModelList().add(maia);
                                                    seamlessRecyclerAdapter
                                                            .notifyItemInserted(model.getIndex());
                                                    // If the list was showing its first item in full
                                                    // before the insert, it is scrolled back to position
                                                    // 0, so an ad inserted at the top appears above the
                                                    // visible content instead of being skipped past.
                                                    if (lm != null && lm instanceof LinearLayoutManager && ((LinearLayoutManager) lm).findFirstCompletelyVisibleItemPosition() == 0)
                                                        lm.scrollToPosition(0);
                                                }
                                            }
                                        }
                                    }
                    );
                }
            } else if (model.getType() == InstreamAdModel.ADTYPE.CUSTOM_NATIVE_AD_ && "mopub".equals(model.getSource())) {
                // Fetches a single native ad for this model, using the same shared utility as the
                // MAIA sub-models.
                MoPubNativeUtility.shareInstance(model)
                        .fetchNativeResponseAsych(
                                activity, new OnJobDoneListener<Object>() {
                                            @Override
                                            public void onJobDone(int code, Object t) {
                                                model.setAdvertisement(t);
                                                if (t != null) {
                                                    synchronized (seamlessRecyclerAdapter) {
                                                        seamlessRecyclerAdapter
                                                                .notifyItemInserted(model.getIndex());
                                                        // A model without a CustomNativeAd has not loaded
                                                        // before, so it is marked loaded and reported only
                                                        // on its first successful response.
                                                        if (model.getCustomNativeAd() == null) {
                                                            model.setLoaded(true);
                                                            if (injectionListener != null)
                                                                injectionListener.onAdInjected(model.getIndex());
                                                        }
                                                        CustomNativeAd customNativeAd = new CustomNativeAd();
                                                        // The CustomNativeAd gets the first view binder when
                                                        // one exists. Otherwise it is created without a
                                                        // binder.
                                                        if (viewBinder != null
                                                                && !viewBinder.isEmpty())
                                                            customNativeAd
                                                                    .setCustomViewBinder(viewBinder
                                                                            .get(0));
                                                        model.setCustomNativeAd(customNativeAd);
                                                        model.setAdvertisement(t);
                                                        seamlessRecyclerAdapter
                                                                .notifyItemInserted(model.getIndex());
                                                        if (lm != null && lm instanceof LinearLayoutManager && ((LinearLayoutManager) lm).findFirstCompletelyVisibleItemPosition() == 0)
                                                            lm.scrollToPosition(0);
                                                    }
                                                }
                                            }
                                        }

                        );
            } else {
                // Builds the banner's keyword string by appending the keywords of each target for
                // the current device, in the order of the target list.
                StringBuilder targetKeyWords = new StringBuilder();

                for (int h = 0, targetList = model.getTargetList().size(); h < targetList; h++) {
                    Target target = model.getTargetList().get(h);
                    targetKeyWords.append(InstreamAdModel
                            .getTargetKeywords(context, target,
                                    DeviceUtilities.getCurrentDevice()));
                }

                // Removes one trailing character from the joined keywords, so a joined length of n
                // becomes n - 1. The length guard leaves an empty builder alone, since setting a
                // length of -1 would throw.
                if (targetKeyWords.length() > 0)
                    targetKeyWords.setLength(targetKeyWords.length() - 1);
                // Keywords are set only when non-empty, and auto-refresh is turned off before the
                // request so the view keeps the ad it first loads.
                MoPubView adView = new MoPubView(context);
                if (!TextUtils.isEmpty(targetKeyWords.toString()))
                    adView.setKeywords(targetKeyWords.toString());
                adView.setAdUnitId(model.getAdUnitId());
                adView.setAutorefreshEnabled(false);
                adView.loadAd();
                adView.setBannerAdListener(new MoPubView.BannerAdListener() {
                    @Override
                    public void onBannerLoaded(MoPubView moPubView) {
                        synchronized (seamlessRecyclerAdapter) {
                            // Auto-refresh is turned off again on load, and the loaded view itself
                            // becomes the model's advertisement.
                            moPubView.setAutorefreshEnabled(false);
                            model.setAdvertisement(moPubView);
                            model.setLoaded(true);
                            if (injectionListener != null)
                                injectionListener.onAdInjected(model.getIndex());
                            seamlessRecyclerAdapter.notifyItemInserted(model.getIndex());
                            if (lm != null && lm instanceof LinearLayoutManager && ((LinearLayoutManager) lm).findFirstCompletelyVisibleItemPosition() == 0)
                                lm.scrollToPosition(0);
                        }
                    }

                    @Override
                    public void onBannerFailed(MoPubView moPubView, MoPubErrorCode moPubErrorCode) {
                        // On failure the model is cleared and marked not loaded, and its position
                        // is reported as removed to the wrapping adapter.
                        model.setAdvertisement(null);
                        model.setLoaded(false);
                        seamlessRecyclerAdapter.notifyItemRemoved(model.getIndex());
                    }

                    @Override
                    public void onBannerClicked(MoPubView moPubView) {
                        // The link is extracted only when the banner has a non-empty response
                        // string; otherwise onAdClicked receives a null href.
                        String href = null;
                        if (!TextUtils.isEmpty(moPubView.getResponseString()))
                            href = getHref(moPubView.getResponseString());
                        recyclerFeedListener.onAdClicked(moPubView, href);
                    }

                    @Override
                    public void onBannerExpanded(MoPubView moPubView) {

                    }

                    @Override
                    public void onBannerCollapsed(MoPubView moPubView) {

                    }
                });
            }
        }
        return seamlessRecyclerAdapter;
    }

    /**
     * List-mode counterpart of generateRecyclerAdContainers. The ads live in an
     * AdvertisementAdapter that is merged with the host adapter through SeamlessAdapter, and
     * changes are announced with notifyDataSetChanged because ListAdapter has no per-item insert
     * notices.
     */
    public ListAdapter generateAdContainers(final List<InstreamAdModel> result) {
        // instantiate adapter for adding new ad to user adapter
        final AdvertisementAdapter advertisementAdapter =
                new AdvertisementAdapter(
                        result,
                        customizationHelper, new UnitConverter(),
                        ViewImpressionObserver.newInstance(new ViewImpressionObserver.
                                SeamlessOnViewImpressionObservedListener()),
                        viewBinder);
        // The caller gets the combined adapter. Its monitor is also the lock that every success
        // callback below synchronizes on.
        final SeamlessAdapter seamlessAdapter = new SeamlessAdapter(adapter, advertisementAdapter);

        for (int j = 0, size = result.size(); j < size; j++) {
            final InstreamAdModel model = result.get(j);
            // A model is handled as a MAIA group only if its source is "mopub" and a host view was
            // supplied. A MAIA model that fails either check falls through to the banner branch
            // below.
            if (model.getType() == InstreamAdModel.ADTYPE.MAIA && userViewGroup != null && "mopub".equals(model.getSource())) {
                boolean asFriend = true;
                // A GridView with more than one column disables the group, so a grid with 3
                // columns leaves the model unrequested. Any view that is not a GridView always
                // allows it.
                if (userViewGroup instanceof GridView)
                    asFriend = ((GridView) userViewGroup).getNumColumns() <= 1;
                if (asFriend) {
                    final List<InstreamAdModel> maiaList = model.getSubInstreamAdModelList();
                    // As in the recycler path, the model's list is emptied and refilled only with
                    // sub-ads that load.
                    model.setSubInstreamAdModelList(new InstreamAdModel.SortedInstreamAdModelList(maiaList.size()));
                    for (int k = 0, maiaListSize = maiaList.size(); k < maiaListSize; k++) {
                        final InstreamAdModel maia = maiaList.get(k);
                        MoPubNativeUtility.shareInstance(maia).fetchNativeResponseAsych(
                                activity, new OnJobDoneListener<Object>() {
                                            @Override
                                            public void onJobDone(int requestCode, Object t) {
                                                maia.setAdvertisement(t);
                                                if (t != null) {
                                                    synchronized (seamlessAdapter) {
                                                        // The first successful sub-ad, the one that finds
                                                        // the list empty, marks the group loaded and fires
                                                        // onAdInjected, which happens once per group.
                                                        if (model.getSubInstreamAdModelList().size() == 0) {
                                                            model.setLoaded(true);
                                                            if (injectionListener != null)
                                                                injectionListener.onAdInjected(model.getIndex());
                                                        }
                                                        maia.setAdvertisement(t);
                                                        model.getSubInstreamAdModelList().add(maia);
                                                        seamlessAdapter.notifyDataSetChanged();
                                                    }
                                                }
                                            }
                                        });
                    }
                }
            } else if (model.getType() == InstreamAdModel.ADTYPE.CUSTOM_NATIVE_AD_ && "mopub".equals(model.getSource())) {
                MoPubNativeUtility.shareInstance(model)
                        .fetchNativeResponseAsych(
                                activity, new OnJobDoneListener<Object>() {
                                            @Override
                                            public void onJobDone(int code, Object t) {
                                                model.setAdvertisement(t);
                                                if (t != null) {
                                                    synchronized (seamlessAdapter) {
                                                        // The missing CustomNativeAd marks the first
                                                        // successful response, which alone sets loaded and
                                                        // reports the injection.
                                                        if (model.getCustomNativeAd() == null) {
                                                            model.setLoaded(true);
                                                            if (injectionListener != null)
                                                                injectionListener.onAdInjected(model.getIndex());
                                                        }
                                                        CustomNativeAd customNativeAd = new CustomNativeAd();
                                                        if (viewBinder != null
                                                                && !viewBinder.isEmpty())
                                                            customNativeAd
                                                                    .setCustomViewBinder(viewBinder
                                                                            .get(0));
                                                        model.setCustomNativeAd(customNativeAd);
                                                        model.setAdvertisement(t);
                                                        seamlessAdapter.notifyDataSetChanged();
                                                    }
                                                }
                                            }
                                        }

                        );
            } else {
                // Builds the keyword string the same way as the recycler path. It is applied only
                // to the "mopub" banner below, not to the Google request.
                StringBuilder targetKeyWords = new StringBuilder();

                for (int h = 0, targetList = model.getTargetList().size(); h < targetList; h++) {
                    Target target = model.getTargetList().get(h);
                    targetKeyWords.append(InstreamAdModel
                            .getTargetKeywords(context, target,
                                    DeviceUtilities.getCurrentDevice()));
                }
                if (targetKeyWords.length() > 0)
                    targetKeyWords.setLength(targetKeyWords.length() - 1);
                // Sources other than "mopub" are requested as Google Mobile Ads banners in the
                // else branch.
                if ("mopub".equals(model.getSource())) {
                    final MoPubView adView = new MoPubView(context);
                    if (!TextUtils.isEmpty(targetKeyWords.toString()))
                        adView.setKeywords(targetKeyWords.toString());
                    adView.setAdUnitId(model.getAdUnitId());
                    adView.setAutorefreshEnabled(false);
                    adView.loadAd();
                    adView.setBannerAdListener(new MoPubView.BannerAdListener() {
                        @Override
                        public void onBannerLoaded(MoPubView moPubView) {
                            synchronized (seamlessAdapter) {
                                moPubView.setAutorefreshEnabled(false);
                                model.setAdvertisement(moPubView);
                                model.setLoaded(true);
                                if (injectionListener != null)
                                    injectionListener.onAdInjected(model.getIndex());
                                seamlessAdapter.notifyDataSetChanged();
                            }
                        }

                        @Override
                        public void onBannerFailed(MoPubView moPubView, MoPubErrorCode moPubErrorCode) {
                            // On failure the model is removed from the result list that was also
                            // passed to the AdvertisementAdapter constructor, and the combined
                            // adapter is told the data changed.
                            model.setAdvertisement(null);
                            result.remove(model);
                            seamlessAdapter.notifyDataSetChanged();
                        }

                        @Override
                        public void onBannerClicked(MoPubView moPubView) {
                            String href = null;
                            if (!TextUtils.isEmpty(moPubView.getResponseString())) {
                                href = getHref(moPubView.getResponseString());
                            }
                            // List mode sends clicks to the FeedListener passed to the list
                            // constructor.
                            listener.onAdClicked(moPubView, href);
                        }

                        @Override
                        public void onBannerExpanded(MoPubView moPubView) {

                        }

                        @Override
                        public void onBannerCollapsed(MoPubView moPubView) {

                        }
                    });
                } else {
                    // Listener methods that only call super keep the library's default behaviour;
                    // the load and failure methods update the model as the MoPub banner path does.
                    final AdView mGoogleAdView = new AdView(context);
                    mGoogleAdView.setAdListener(new AdListener() {
                        @Override
                        public void onAdClosed() {
                            super.onAdClosed();
                        }

                        // Same removal as the banner failure path: the model is cleared and
                        // dropped from the result list.
                        @Override
                        public void onAdFailedToLoad(int i) {
                            model.setAdvertisement(null);
                            result.remove(model);
                            seamlessAdapter.notifyDataSetChanged();
                        }

                        @Override
                        public void onAdLeftApplication() {
                            super.onAdLeftApplication();
                        }

                        @Override
                        public void onAdOpened() {
                            super.onAdOpened();
                        }

                        @Override
                        public void onAdLoaded() {
                            synchronized (seamlessAdapter) {
                                model.setAdvertisement(mGoogleAdView);
                                model.setLoaded(true);
                                seamlessAdapter.notifyDataSetChanged();
                            }
                        }
                    });
                    mGoogleAdView.setAdUnitId(model.getAdUnitId());
                    // The model's requested width and height are mapped to a standard ad size. A
                    // null result leaves the view without a size, which blocks the request at the
                    // guard below.
                    AdSize adsize = calculateAdSize(model.getSize().getWidth(), model.getSize().getHeight());
                    if (adsize != null)
                        mGoogleAdView.setAdSize(adsize);
                    // Targeting values come from the shared provider, which BannerManager fills
                    // in. The content URL is added to the request only when the provider has one;
                    // otherwise the same request is built without it.
                    GoogleAdRequestProvider provider = GoogleAdRequestProvider.sharedInstance();
                    AdRequest adRequest = null;
                    if (provider.getContentURLBanner() != null) {
                        adRequest = new AdRequest.Builder()
                                .setBirthday(provider.getBirthdayBanner())
                                .setGender(provider.getGenderBanner())
                                .tagForChildDirectedTreatment(provider.isChildTreatmentEnabledBanner())
                                .setLocation(provider.getLocationBanner())
                                .setContentUrl(provider.getContentURLBanner())
                                .build();
                    } else {
                        adRequest = new AdRequest.Builder()
                                .setBirthday(provider.getBirthdayBanner())
                                .setGender(provider.getGenderBanner())
                                .tagForChildDirectedTreatment(provider.isChildTreatmentEnabledBanner())
                                .setLocation(provider.getLocationBanner())
                                .build();
                    }
                    // The request is sent only if both size and unit id are set, so a model whose
                    // size fits no standard size is never loaded.
                    if (mGoogleAdView.getAdSize() != null && mGoogleAdView.getAdUnitId() != null)
                        mGoogleAdView.loadAd(adRequest);
                }
            }
        }
        return seamlessAdapter;
    }

    /**
     * Returns the first href attribute value in the string, or null if there is none. For example,
     * the input <a href="x.html">go</a> yields x.html.
     */
    public String getHref(String inputString) {
        String result = null;

        // The lazy group stops at the first closing quote, so for href="a" href="b" the result is
        // a, not a" href="b.
        Pattern my_pattern = Pattern.compile("href=\"(.*?)\"");
        Matcher m = my_pattern.matcher(inputString);
        if (m.find()) {
            result = m.group(1);
        }
        return result;
    }

    /**
     * Tries standard sizes in a fixed order and picks the first that is at least as wide and tall
     * as the request. 320x50 gives BANNER, 300x250 gives MEDIUM_RECTANGLE because 250 exceeds
     * BANNER's height, 468x60 gives FULL_BANNER, 728x90 gives LEADERBOARD, and 800x100 gives null.
     */
    private AdSize calculateAdSize(int width, int height) {
        AdSize adSize = null;
        if (width <= AdSize.BANNER.getWidth() && height <= AdSize.BANNER.getHeight()) {
            adSize = AdSize.BANNER;
        } else if (width <= AdSize.MEDIUM_RECTANGLE.getWidth() && height <= AdSize.MEDIUM_RECTANGLE.getHeight()) {
            adSize = AdSize.MEDIUM_RECTANGLE;
        } else if (width <= AdSize.FULL_BANNER.getWidth() && height <= AdSize.FULL_BANNER.getHeight()) {
            adSize = AdSize.FULL_BANNER;
        } else if (width <= AdSize.LEADERBOARD.getWidth() && height <= AdSize.LEADERBOARD.getHeight()) {
            adSize = AdSize.LEADERBOARD;
        }
        return adSize;
    }
}

/*
 * Wraps a RecyclerView adapter for a feed and places ad rows at the global positions named by each
 * InstreamAdModel's index. A sparse map from global position to ItemInfo, built by
 * generateItemInfoMap, drives the item count, view types and binding. Each call uses it to turn a
 * global position into either an index in modelList or the wrapped adapter's own position. An
 * observer on the wrapped adapter rebuilds the map or forwards change notifications when the feed
 * changes. Ad rows use four holder kinds: a paged multi-card row, a banner, a custom native view
 * and an empty placeholder for models not yet loaded.
 */
package com.fentavik.seamless.adapter;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import androidx.collection.SparseArrayCompat;
import androidx.viewpager.widget.ViewPager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fentavik.seamless.CustomViewBinder;
import com.fentavik.seamless.RecyclerFeedManager;
import com.fentavik.seamless.instream.core.InstreamAdModel;
import com.fentavik.seamless.instream.core.Size;
import com.fentavik.seamless.lib.R;
import com.fentavik.seamless.model.RecycleBin;
import com.fentavik.seamless.mopub.common.MoPubBrowser;
import com.fentavik.seamless.mopub.mobileads.MoPubView;
import com.fentavik.seamless.mopub.nativeads.NativeResponse;
import com.fentavik.seamless.util.CustomizationHelper;
import com.fentavik.seamless.util.DeviceUtilities;
import com.fentavik.seamless.util.UnitConverter;
import com.fentavik.seamless.util.ViewImpressionObserver;
import com.fentavik.seamless.view.CustomNativeAdView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SeamlessRecyclerAdapterNew extends RecyclerView.Adapter {

    /**
     * Store {@link ItemInfo} pairs here where integer key defines the global position of the view item and
     * {@link ItemInfo} defines the local position and the group of view (advertisement or feed)
     */
    public SparseArrayCompat<ItemInfo> itemInfoMap = null;
    /**
     * Filled by getBannerView with the container built for each banner, keyed by the ad's index in
     * modelList; binding the same ad again replaces its entry.
     */
    SparseArray<View> adViewMap = new SparseArray<>();
    /**
     * Store instreamAdModel list here
     */
    public List<InstreamAdModel> modelList = null;
    private CustomizationHelper customizationHelper = null;
    private UnitConverter unitConverter = null;
    /**
     * Remembers the selected pager page for each model identifier, so a recycled paged row reopens
     * on the page last shown instead of page 0.
     */
    private HashMap<String, Integer> currentItemMap = new HashMap<>();
    private final Context mContext;
    private RecyclerView.Adapter mBaseAdapter;
    private ArrayList<CustomViewBinder> viewBinder;
    /**
     * Offset added to the wrapped adapter's view types in getItemViewType and subtracted again in
     * onCreateViewHolder, so the two uses must change together; nothing in this class reassigns it
     * from 0.
     */
    private int advertisementViewTypeQuantity = 0;
    /**
     * Identifies the view group which includes feed types
     */
    private static final int VIEW_GROUP_FEED = 2;
    /**
     * Ad kinds are stored directly in ItemInfo.viewGroup and reused as RecyclerView view types, so
     * these values must stay distinct from each other and from VIEW_GROUP_FEED.
     */
    private static final int VIEW_TYPE_MAIA = 3;

    private static final int VIEW_TYPE_BANNER = 4;
    private static final int VIEW_TYPE_DUMMY = 5;

    private static final int VIEW_TYPE_CUSTOM_NATIVE = 6;
    /**
     * A single bin with one view type, shared by every AdItemPagerAdapter created in
     * onBindViewHolder.
     */
    private RecycleBin maiaRecycleBin = null;
    private int customNativeAdQuantitiy = 0;

    /**
     * keeps the observer which observes banner type ads.
     */
    private ViewImpressionObserver impressionObserver = null;

    /**
     * The order matters: fields are assigned first, then the observer is registered, and the map
     * is built last because generateItemInfoMap reads modelList and mBaseAdapter.
     */
    public SeamlessRecyclerAdapterNew(final Context context, final List<InstreamAdModel> modelList, final RecyclerView.Adapter baseAdapter, final CustomizationHelper _customizationHelper,
                                      final ViewImpressionObserver _impressionObserver, final UnitConverter _unitConverter, final ArrayList<CustomViewBinder> _viewBinder) {
        mBaseAdapter = baseAdapter;
        this.mContext = context;
        this.modelList = modelList;
        this.viewBinder = _viewBinder;
        this.customizationHelper = _customizationHelper;
        this.unitConverter = _unitConverter;
        this.maiaRecycleBin = new RecycleBin();
        this.maiaRecycleBin.setViewTypeCount(1);

        this.impressionObserver = _impressionObserver;
        if (_viewBinder != null && !_viewBinder.isEmpty()) {
            this.customNativeAdQuantitiy = _viewBinder.size();
        }

        // The observer keeps itemInfoMap in step with the wrapped adapter and translates its
        // notifications into this adapter's global positions.
        mBaseAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                // The feed count may have changed, which shifts every later global slot, so the
                // map is rebuilt and the whole list refreshed.
                itemInfoMap = generateItemInfoMap();
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                // The range is in the wrapped adapter's local positions; each changed feed row is
                // notified at its global position from the map.
                for (int i = 0; i < itemInfoMap.size(); i++) {
                    // The map is not rebuilt here because no counts change. Example: with an ad at
                    // global 1, a change to feed position 1 finds that row at global 2 and calls
                    // notifyItemChanged(2).
                    ItemInfo item = itemInfoMap.valueAt(i);
                    if (item.viewGroup == VIEW_GROUP_FEED && item.localPosition >= positionStart
                            && item.localPosition < positionStart + itemCount) {
                        notifyItemChanged(itemInfoMap.keyAt(i));
                    }
                }
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                // Ads keep their global slots, so every feed row after the insert moves across
                // them: the map is rebuilt and the whole list refreshed, as in onChanged.
                itemInfoMap = generateItemInfoMap();
                notifyDataSetChanged();


            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                // As with inserts, removing feed rows moves later rows across the ads' fixed
                // slots, so a rebuild and full refresh are needed.
                itemInfoMap = generateItemInfoMap();
                notifyDataSetChanged();

            }

            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                // The rows between the two positions shift across the ads' fixed slots.
                notifyDataSetChanged();
            }
        });

        // Must run after mBaseAdapter and modelList are set. Afterwards the map is only rebuilt
        // through onChanged, onItemRangeInserted and onItemRangeRemoved.
        this.itemInfoMap = generateItemInfoMap();
    }

    /**
     * Method for creating {@link SparseArrayCompat} which includes mapping between global and local positions,
     * at the same time item views are decomposed to the respective groups (feed or ad)
     */
    private SparseArrayCompat<ItemInfo> generateItemInfoMap() {
        // Worked case: ads at indices 1 and 3 with 3 feed items give quantity 5 and the layout
        // feed, ad, feed, ad, feed.
        int advertisementQuantity = modelList.size();
        int feedQuantity = mBaseAdapter.getItemCount();

        int quantity = advertisementQuantity + feedQuantity;
        int globalPosition;
        ItemInfo itemInfo;
        InstreamAdModel model;
        SparseArrayCompat<ItemInfo> itemInfoMap = new SparseArrayCompat<ItemInfo>(quantity);

        // Models are walked from last to first, and each index is tested against quantity as it
        // shrinks. A model whose index is at or past quantity is dropped and the total reduced by
        // one. Example: 3 feed items and one ad at index 10 give quantity 4; since 10 ≥ 4,
        // quantity becomes 3 and the ad is not shown.
        for (int i = advertisementQuantity - 1; i >= 0; i--) {
            model = modelList.get(i);
            globalPosition = model.getIndex();
            if (globalPosition < quantity) {
                itemInfo = new ItemInfo();
                itemInfo.localPosition = i;
                // The model type decides which holder renders the slot. MMA, MRE, IMAGE, CUSTOM,
                // BANNER and LB all get banner handling, and any other type gets an empty
                // placeholder.
                switch (model.getType()) {
                    case CUSTOM_NATIVE_AD_:
                        itemInfo.viewGroup = VIEW_TYPE_CUSTOM_NATIVE;
                        break;
                    case MAIA:
                        itemInfo.viewGroup = VIEW_TYPE_MAIA;
                        break;
                    case MMA:
                    case MRE:
                    case IMAGE:
                    case CUSTOM:
                    case BANNER:
                    case LB:
                        itemInfo.viewGroup = VIEW_TYPE_BANNER;
                        break;
                    default:
                        itemInfo.viewGroup = VIEW_TYPE_DUMMY;
                        break;
                }

                // put replaces an existing entry for the same index, so when two models share an
                // index, the one with the lower list index keeps the slot.
                itemInfoMap.put(globalPosition, itemInfo);
            } else {
                quantity--;
            }
        }

        // Counts the ad slots met so far. Subtracting this count from the global position gives
        // the feed position. With ads at 1 and 3, globals 0, 2 and 4 become feed positions 0, 1
        // and 2.
        int preQueuedAdvertisementQuantity = 0;
        for (globalPosition = 0; globalPosition < quantity; globalPosition++) {
            if (itemInfoMap.get(globalPosition, null) == null) {
                itemInfo = new ItemInfo();
                itemInfo.localPosition = globalPosition - preQueuedAdvertisementQuantity;
                itemInfo.viewGroup = VIEW_GROUP_FEED;
                itemInfoMap.put(globalPosition, itemInfo);
            } else {
                preQueuedAdvertisementQuantity++;
            }
        }

        return itemInfoMap;
    }

    public void destroy() {
        // Destroys each model's own MoPubView or NativeResponse and every NativeResponse among its
        // sub models. The models themselves stay in modelList.
        for (InstreamAdModel model : modelList) {
            if (model.getAdvertisement() instanceof MoPubView) {
                MoPubView moPubView = (MoPubView) model.getAdvertisement();
                moPubView.destroy();
            } else if (model.getAdvertisement() instanceof NativeResponse) {
                NativeResponse nativeResponse = (NativeResponse) model.getAdvertisement();
                nativeResponse.destroy();
            }

            List<InstreamAdModel> nativeModelList = model.getSubInstreamAdModelList();
            for (InstreamAdModel nativemodel : nativeModelList) {
                if (nativemodel.getAdvertisement() != null && nativemodel.getAdvertisement() instanceof NativeResponse) {
                    ((NativeResponse) nativemodel.getAdvertisement()).destroy();
                }
            }

        }

        // Clears everything the observer tracks and drops the reference; banners bound after this
        // point would reach a null observer in getBannerView.
        if (impressionObserver != null) {
            impressionObserver.removeAll();
            impressionObserver = null;
        }

        // This only asks the runtime for a collection; it does not force one.
        System.gc();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int typeView) {
        RecyclerView.ViewHolder myViewHolder = null;
        // Values 3 to 6 are ad kinds. Any other value is treated as a feed view type and passed
        // through with the offset removed.
        if (typeView == VIEW_TYPE_BANNER) {
            final LayoutInflater inflaterView = LayoutInflater.from(mContext);
            final View view = inflaterView.inflate(R.layout.custom_test, parent, false);
            myViewHolder = new BannerViewHolder(view);
        } else if (typeView == VIEW_TYPE_DUMMY) {
            final LayoutInflater inflaterView = LayoutInflater.from(mContext);
            final View view = inflaterView.inflate(R.layout.null_item, parent, false);
            myViewHolder = new DummyViewHolder(view);
        } else if (typeView == VIEW_TYPE_MAIA) {
            final LayoutInflater inflaterView = LayoutInflater.from(mContext);
            final View view = inflaterView.inflate(R.layout.new_list_card, parent, false);
            myViewHolder = new MaiaViewHolder(view);
        } else if (typeView == VIEW_TYPE_CUSTOM_NATIVE) {
            // The custom native row always wraps its layout in a CustomNativeAdView so binding can
            // load the ad into it. Only the first binder's layout is inflated, even when several
            // binders were supplied; with no binders, the default card layout is used.
            CustomNativeAdView adContainer = new CustomNativeAdView(mContext);
            if (viewBinder != null && !viewBinder.isEmpty()) {

                LayoutInflater inflaterView = LayoutInflater.from(mContext);
                View view = (ViewGroup) inflaterView.inflate(viewBinder.get(0).layoutID, parent, false);
                adContainer.addView(view);
                myViewHolder = new CustomNativeViewHolder(adContainer);

            } else {
                LayoutInflater inflaterView = LayoutInflater.from(mContext);
                View view = (ViewGroup) inflaterView.inflate(R.layout.seamless_maia_card, parent, false);
                adContainer.addView(view);
                myViewHolder = new CustomNativeViewHolder(adContainer);

            }

        } else {
            myViewHolder = mBaseAdapter.onCreateViewHolder(parent, typeView - advertisementViewTypeQuantity);

        }

        return myViewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // Binding dispatches on the holder's class, which onCreateViewHolder chose from the view
        // type. itemInfoMap then turns the global position into a modelList index or a feed
        // position.
        if (holder instanceof MaiaViewHolder) {
            final MaiaViewHolder maiaViewHolder = (MaiaViewHolder) holder;
            final ItemInfo item = itemInfoMap.get(position);
            int adPosition = item.localPosition;
            final InstreamAdModel model = modelList.get(adPosition);
            final View rootView = maiaViewHolder.itemView;



            // Each customization is applied only when the helper sets a value. An unset value
            // leaves whatever the layout or an earlier bind gave the view.
            if (customizationHelper != null) {
                if (customizationHelper.getContainerBackgroundID() != 0) {
                    rootView.findViewById(R.id.seamless_maia_container).setBackgroundResource(customizationHelper.getContainerBackgroundID());
                }

                View containerView = rootView.findViewById(R.id.card_view);
                View pagerView = rootView.findViewById(R.id.pagerContainer);

                containerView.setPadding(customizationHelper.getPaddingLeft(), customizationHelper.getPaddingTop(),
                        customizationHelper.getPaddingRight(), customizationHelper.getPaddingBottom());

                // setElevation requires API level 21
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
                    if (customizationHelper.getContainerElevation() > 0) {
                        containerView.setElevation(customizationHelper.getContainerElevation());
                    }

                    if (customizationHelper.getMaiaCardElevation() > 0) {
                        pagerView.setElevation(customizationHelper.getMaiaCardElevation());
                    }
                }

                TextView mainTitle = (TextView) rootView.findViewById(R.id.maia_title);
                if (customizationHelper.getTextFontTypeFace() != null) {
                    mainTitle.setTypeface(customizationHelper.getTextFontTypeFace());
                }

                // The color string must be in a form Color.parseColor accepts, or it throws
                // IllegalArgumentException during binding.
                if (!TextUtils.isEmpty(customizationHelper.getMaiaContainerTitleColor())) {
                    mainTitle.setTextColor(Color.parseColor(customizationHelper.getMaiaContainerTitleColor()));
                }

                if (customizationHelper.getTextSize() != 0f) {
                    mainTitle.setTextSize(customizationHelper.getTextSize());
                }
            }

            // A new pager adapter is built on every bind from the model's sub models. It shares
            // this adapter's recycle bin and impression observer.
            final AdItemPagerAdapter adapter = new AdItemPagerAdapter(model.getSubInstreamAdModelList(), mContext,
                    customizationHelper, maiaRecycleBin, impressionObserver);

            // Turning off child clipping lets neighbouring pages draw outside the pager bounds;
            // the margin is in pixels.
            maiaViewHolder.viewPager.setPageMargin(20);
            maiaViewHolder.viewPager.setClipChildren(false);
            maiaViewHolder.viewPager.setAdapter(adapter);
            adapter.notifyDataSetChanged();
            // The listener is replaced on each bind, so page selections are recorded under the
            // identifier of the model currently bound to this holder.
            maiaViewHolder.viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                }
                @Override
                public void onPageSelected(int position) {
                    currentItemMap.put(model.getIdentifier(), position);
                }
                @Override
                public void onPageScrollStateChanged(int state) {
                }
            });

            // Restores, without animation, the page last selected for this model; a model that has
            // never been paged starts at page 0.
            Integer currentItem = currentItemMap.get(model.getIdentifier());
            if (currentItem == null) {
                maiaViewHolder.viewPager.setCurrentItem(0, false);
            } else {
                maiaViewHolder.viewPager.setCurrentItem(currentItem, false);
            }

            if (model.getMaiaBox() != null) {
                maiaViewHolder.maiaTitle.setText(model.getMaiaBox().getName());
                // The click listener is set first and cleared again when there is no media, so the
                // button acts only when it shows an image. Both empty branches blank the image so
                // a recycled holder does not keep the previous model's picture.
                maiaViewHolder.maiaButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        MoPubBrowser.open(mContext, model.getMaiaBox().getLink());
                    }
                });
                String media = model.getMaiaBox().getMedia();
                if (!TextUtils.isEmpty(media)) {
                        RecyclerFeedManager.picasso.load(media).into((ImageView) maiaViewHolder.maiaButton);
                } else {
                    maiaViewHolder.maiaButton.setOnClickListener(null);
                    ((ImageView) maiaViewHolder.maiaButton).setImageBitmap(null);
                }
            } else {
                maiaViewHolder.maiaButton.setOnClickListener(null);
                ((ImageView) maiaViewHolder.maiaButton).setImageBitmap(null);
            }
        } else if (holder instanceof CustomNativeViewHolder) {
            final ItemInfo item = itemInfoMap.get(position);
            int adPosition = item.localPosition;

            final InstreamAdModel model = modelList.get(adPosition);
            // The binder comes from the model's custom native ad, not from the list given to the
            // constructor; this local variable shadows the field.
            CustomViewBinder viewBinder = model.getCustomNativeAd().getCustomViewBinder();

            CustomNativeViewHolder customViewHolder = (CustomNativeViewHolder) holder;
            CustomNativeAdView view = customViewHolder.view;
            view.loadMoPubNative(mContext, model, impressionObserver, viewBinder);

        } else if (holder instanceof BannerViewHolder) {
            final BannerViewHolder bannerViewHolder = (BannerViewHolder) holder;
            final ItemInfo item = itemInfoMap.get(position);
            int adPosition = item.localPosition;
            final InstreamAdModel model = modelList.get(adPosition);
            // A recycled holder still holds the container from its previous bind, so that
            // container is cleared before the new one is added.
            if (bannerViewHolder.layout.getChildCount() > 0) {
                bannerViewHolder.layout.removeAllViewsInLayout();
            }
            bannerViewHolder.layout.addView(getBannerView(model, adPosition, bannerViewHolder));
        } else if (holder instanceof DummyViewHolder) {
            // placeholder items have nothing to bind
        } else {
            // Feed rows go back to the wrapped adapter with its own position taken from the map.
            mBaseAdapter.onBindViewHolder(holder, itemInfoMap.get(position).localPosition);
        }
    }

    /**
     * Builds a full-width container sized from the model. Height is the model height converted to
     * pixels plus the frame's top and bottom padding; for example, 150 px plus 10 and 10 gives 170
     * px. The helper's paddings become margins.
     */
    private View getBannerView(InstreamAdModel model, int position, BannerViewHolder holder) {
        RelativeLayout containerLayout = new RelativeLayout(mContext);
        final Size size = model.getSize();

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                unitConverter.dpToPixel(size.getHeight(), DeviceUtilities.getCurrentDevice())
                        + customizationHelper.getCustomAdFramePaddingBottom() +
                        customizationHelper.getCustomAdFramePaddingTop());

        params.addRule(RelativeLayout.CENTER_HORIZONTAL);
        params.setMargins(customizationHelper.getPaddingLeft(), customizationHelper.getPaddingTop(), customizationHelper.getPaddingRight(), customizationHelper.getPaddingBottom());
        MoPubView banner = (MoPubView) model.getAdvertisement();
        if (banner != null) {
            // A view can have only one parent, so the banner is detached from the container it was
            // last bound into before it is added here.
            ViewGroup bannerParent = (ViewGroup) banner.getParent();
            if (bannerParent != null) {
                bannerParent.removeView(banner);
            }

            banner.setAutorefreshEnabled(false);
            banner.setLayoutParams(params);
            banner.setPadding(0, customizationHelper.getCustomAdFramePaddingTop(), 0, customizationHelper.getCustomAdFramePaddingBottom());
            banner.setBackgroundResource(customizationHelper.getContainerBackgroundID());
            containerLayout.addView(banner);
        }

        // The banner is registered with the impression observer on every bind.
        impressionObserver.observe(banner, banner);
        adViewMap.put(position, containerLayout);
        // The tag and the adViewMap key both hold the ad's index in modelList, not its global
        // position.
        containerLayout.setTag(position);
        return containerLayout;
    }


    /**
     * An ad whose model is not yet loaded reports the placeholder type, and this is checked before
     * its kind. The row switches to the real ad layout only after this adapter is notified for
     * that position.
     */
    @Override
    public int getItemViewType(int position) {
        int viewType = 0;
        ItemInfo item = itemInfoMap.get(position);
        if (item.viewGroup != VIEW_GROUP_FEED) {
            InstreamAdModel model = modelList.get(item.localPosition);
            if (!model.isLoaded()) {
                return VIEW_TYPE_DUMMY;
            }
        }

        switch (item.viewGroup) {
            case VIEW_GROUP_FEED: {
                viewType = advertisementViewTypeQuantity + mBaseAdapter.getItemViewType(item.localPosition);
                break;
            }
            case VIEW_TYPE_BANNER:
                viewType = VIEW_TYPE_BANNER;
                break;
            case VIEW_TYPE_MAIA:
                viewType = VIEW_TYPE_MAIA;
                break;
            case VIEW_TYPE_CUSTOM_NATIVE:
                viewType = VIEW_TYPE_CUSTOM_NATIVE;
                break;

            case VIEW_TYPE_DUMMY:
                viewType = VIEW_TYPE_DUMMY;
                break;
        }

        return viewType;
    }

    @Override
    public int getItemCount() {
        // The map holds one entry per shown slot, so the count equals the final quantity from
        // generateItemInfoMap, after out-of-range ads are dropped.
        return itemInfoMap.size();
    }


    /**
     * Holds the RelativeLayout from the banner row layout that each bind empties and refills with
     * a fresh container.
     */
    public static class BannerViewHolder extends RecyclerView.ViewHolder {
        public RelativeLayout layout;

        public BannerViewHolder(View view) {
            super(view);
            layout = (RelativeLayout) view.findViewById(R.id.test);
        }
    }

    /**
     * The cast requires the root view of the placeholder layout to be a LinearLayout.
     */
    public static class DummyViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout layout;

        public DummyViewHolder(View view) {
            super(view);
            layout = (LinearLayout) view;
        }
    }

    /**
     * The view passed in must be a CustomNativeAdView, as onCreateViewHolder builds it.
     */
    public static class CustomNativeViewHolder extends RecyclerView.ViewHolder {
        public CustomNativeAdView view;

        public CustomNativeViewHolder(View view) {
            super(view);
            this.view = (CustomNativeAdView) view;
        }
    }

    /**
     * maiaButton is declared as a View but cast to ImageView on lookup, and binding casts it again
     * before loading or clearing the image.
     */
    public static class MaiaViewHolder extends RecyclerView.ViewHolder {
        public ViewPager viewPager;
        public TextView maiaTitle;
        public View maiaButton;

        public MaiaViewHolder(View view) {
            super(view);

            viewPager = (ViewPager) view.findViewById(R.id.pager);
            maiaButton = (ImageView) view.findViewById(R.id.maiaButton);
            maiaTitle = (TextView) view.findViewById(R.id.maia_title);
        }
    }

    /**
     * For feed rows, viewGroup is VIEW_GROUP_FEED and localPosition is the wrapped adapter's
     * position. For ad rows, viewGroup is one of the VIEW_TYPE constants and localPosition is the
     * index in modelList.
     */
    public final class ItemInfo {
        public int localPosition = 0;
        public int viewGroup = 0;
    }
}

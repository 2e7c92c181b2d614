package com.fentavik.seamless.adapter;

import androidx.collection.SparseArrayCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.BaseAdapter;

import com.fentavik.seamless.instream.core.InstreamAdModel;
import com.fentavik.seamless.util.CustomizationHelper;
import com.fentavik.seamless.util.UnitConverter;
import com.fentavik.seamless.util.ViewImpressionObserver;

import java.util.List;

/**
 * This class is implemented for merging views of advertisement and feed into one adapter in order to simulate seamless feed
 *
 */
public class SeamlessAdapter extends BaseAdapter {

    // private constants
    /**
     * Identifies the view group which includes advertisement types
     */
    private static final int VIEW_GROUP_ADVERTISEMENT = 1;

    /**
     * Identifies the view group which includes feed types
     */
    private static final int VIEW_GROUP_FEED = 2;

    // data holders
    /**
     * Store dedicated advertisement adapter here.
     */
    AdvertisementAdapter advertisementAdapter = null;

    /**
     * Store dedicated feed adapter here.
     */
    Adapter feedAdapter = null;

    /**
     * Store view type quantity for advertisement
     */
    private int advertisementViewTypeQuantity = 0;

    /**
     * Store item quantity of this adapter
     */
    private Integer count = null;

    // holders of item info
    /**
     * Store {@link ItemInfo} pairs here where integer key defines the global position of the view item and
     * {@link ItemInfo} defines the local position and the group of view (advertisement or feed)
     */
    public SparseArrayCompat<ItemInfo> itemInfoMap = null;

    // constructor
    /**
     * Constructor of {@link SeamlessAdapter}
     *
     * @param feedAdapterParam         adapter implementation for feed
     * @param advertisementAdapterParam adapter for advertisements
     */
    public SeamlessAdapter(final Adapter feedAdapterParam, final AdvertisementAdapter advertisementAdapterParam) {

        this.feedAdapter = feedAdapterParam;
        this.advertisementAdapter = advertisementAdapterParam;
        // The map is built at once, so both adapters must be non-null and already hold their data.
        // Later changes are picked up only through notifyDataSetChanged.
        itemInfoMap = generateItemInfoMap();
    }

    public SeamlessAdapter(final Adapter feedAdapterParam, final List<InstreamAdModel> instreamAdModelList,
                           final CustomizationHelper customizationHelper) {
        // Builds the ad adapter from the model list with a new unit converter and a new impression
        // observer, so each instance gets its own observer.
        this(feedAdapterParam, new AdvertisementAdapter(instreamAdModelList, customizationHelper,
                new UnitConverter(),
                ViewImpressionObserver.newInstance(new ViewImpressionObserver.SeamlessOnViewImpressionObservedListener()), null));
    }

    @Override
    public synchronized void notifyDataSetChanged() {
        // The map is rebuilt before observers are notified, so getCount and positions already
        // reflect the new data when the list re-queries.
        itemInfoMap = generateItemInfoMap();
        super.notifyDataSetChanged();
    }

    /**
     * Method for creating {@link SparseArrayCompat} which includes mapping between global and local positions,
     * at the same time item views are decomposed to the respective groups (feed or ad)
     */
    private SparseArrayCompat<ItemInfo> generateItemInfoMap() {
        List<InstreamAdModel> modelList = advertisementAdapter.getModelList();
        int advertisementQuantity = advertisementAdapter.getCount();
        int feedQuantity = feedAdapter.getCount();

        int quantity = advertisementQuantity + feedQuantity;
        int globalPosition;
        ItemInfo itemInfo;
        InstreamAdModel model;
        SparseArrayCompat<ItemInfo> itemInfoMap = new SparseArrayCompat<ItemInfo>(quantity);

        // Ads are checked from last to first. Each is placed only if its index falls inside the
        // total, which shrinks by one for every ad already dropped. E.g. 4 feed items and ads at 1
        // and 9: the total is 6, the ad at 9 is dropped (total 5), and the ad at 1 is kept.
        for (int i = advertisementQuantity - 1; i >= 0; i--) {
            model = modelList.get(i);
            globalPosition = model.getIndex();
            if (globalPosition < quantity) {
                itemInfo = new ItemInfo();
                itemInfo.localPosition = i;
                itemInfo.viewGroup = VIEW_GROUP_ADVERTISEMENT;
                itemInfoMap.put(globalPosition, itemInfo);
            } else {
                quantity--;
            }
        }

        // Every free slot gets the next feed item, and its local position is the global one minus
        // the ads before it. E.g. ads at 1 and 3 with 4 feed items: positions 0, 2, 4 and 5 map to
        // feed 0, 1, 2 and 3.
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
        advertisementAdapter.destroy();
    }

    // utilities
    @Override
    public int getViewTypeCount() {
        // Caches the ad type count, and getItemViewType shifts feed types by it so they never
        // collide with ad types. E.g. with 2 ad types, feed type 0 becomes 2. Until this runs the
        // shift is 0.
        advertisementViewTypeQuantity = advertisementAdapter.getViewTypeCount();
        return advertisementViewTypeQuantity + feedAdapter.getViewTypeCount();
    }

    @Override
    public int getItemViewType(int position) {
        int viewType = 0;
        ItemInfo item = itemInfoMap.get(position);
        switch (item.viewGroup) {
            case VIEW_GROUP_ADVERTISEMENT: {
                viewType = advertisementAdapter.getItemViewType(item.localPosition);
                break;
            }
            case VIEW_GROUP_FEED: {
                viewType = advertisementViewTypeQuantity + feedAdapter.getItemViewType(item.localPosition);
                break;
            }
        }

        return viewType;
    }

    @Override
    public int getCount() {
        return itemInfoMap.size();
    }

    @Override
    public Object getItem(int position) {
        Object item = null;
        ItemInfo itemInfo = itemInfoMap.get(position);
        switch (itemInfo.viewGroup) {
            case VIEW_GROUP_ADVERTISEMENT:
                item = advertisementAdapter.getItem(itemInfo.localPosition);
                break;
            case VIEW_GROUP_FEED:
                item = feedAdapter.getItem(itemInfo.localPosition);
                break;
        }

        return item;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parentView) {
        View view = null;
        ItemInfo itemInfo = itemInfoMap.get(position);
        switch (itemInfo.viewGroup) {
            case VIEW_GROUP_ADVERTISEMENT:
                // convertView comes from an item of the same view type, and types are split by
                // group, so each adapter only receives views it created.
                view = advertisementAdapter.getView(itemInfo.localPosition, convertView, parentView);
                break;
            case VIEW_GROUP_FEED:
                view = feedAdapter.getView(itemInfo.localPosition, convertView, parentView);
                break;
        }

        return view;
    }

    public final class ItemInfo {
        public int localPosition = 0;
        public int viewGroup = 0;
    }
}

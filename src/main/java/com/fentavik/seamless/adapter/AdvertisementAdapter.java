/*
 * Serves one list row per InstreamAdModel, choosing one of four row types from the model's loaded
 * state and ad type. Banner-like types put the model's ad view into a reused container sized to
 * the model's height and register it with the impression observer. MAIA rows attach a fresh pager
 * adapter over the model's child ads, with one recycle bin shared by every carousel of this
 * adapter. Custom native rows bind a CustomNativeAdView, and unloaded or unknown models get an
 * empty row. destroy() releases the network ad objects and the observer.
 */
package com.fentavik.seamless.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.fentavik.seamless.CustomViewBinder;
import com.fentavik.seamless.instream.core.InstreamAdModel;
import com.fentavik.seamless.lib.R;
import com.fentavik.seamless.model.RecycleBin;
import com.fentavik.seamless.mopub.mobileads.MoPubView;
import com.fentavik.seamless.mopub.nativeads.NativeResponse;
import com.fentavik.seamless.util.CustomizationHelper;
import com.fentavik.seamless.util.DeviceUtilities;
import com.fentavik.seamless.util.UnitConverter;
import com.fentavik.seamless.util.ViewImpressionObserver;
import com.fentavik.seamless.view.CustomNativeAdView;

import java.util.ArrayList;
import java.util.List;

/**
 * The ad rows of a list feed (SeamlessAdapter merges them with the feed's rows): a banner, a MAIA
 * carousel or a custom native ad per model, and an empty row while a model's ad is not loaded.
 */
public class AdvertisementAdapter extends BaseAdapter {

    private static final int VIEW_TYPE_DUMMY = 0;
    private static final int VIEW_TYPE_BANNER = 1;
    private static final int VIEW_TYPE_MAIA = 2;
    private static final int VIEW_TYPE_CUSTOM_NATIVE = 3;

    /**
     * The list is held by reference and read on every call, so its owner's changes show up on the
     * next getCount or getView.
     */
    private final List<InstreamAdModel> modelList;
    private final CustomizationHelper customizationHelper;
    private final UnitConverter unitConverter;
    private ViewImpressionObserver impressionObserver;
    private final ArrayList<CustomViewBinder> viewBinder;
    /**
     * One bin serves all MAIA rows, so cards that leave one carousel can be reused by another.
     */
    private final RecycleBin maiaRecycleBin = new RecycleBin();

    public AdvertisementAdapter(List<InstreamAdModel> modelList, CustomizationHelper customizationHelper,
                                UnitConverter unitConverter, ViewImpressionObserver impressionObserver,
                                ArrayList<CustomViewBinder> viewBinder) {
        this.modelList = modelList;
        this.customizationHelper = customizationHelper;
        this.unitConverter = unitConverter;
        this.impressionObserver = impressionObserver;
        this.viewBinder = viewBinder;
    }

    public List<InstreamAdModel> getModelList() {
        return modelList;
    }

    @Override
    public int getCount() {
        return modelList.size();
    }

    @Override
    public Object getItem(int position) {
        return modelList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // IDs follow positions, so a row's ID changes when models are inserted before it.
        return position;
    }

    @Override
    public int getViewTypeCount() {
        // Must cover every value getItemViewType returns (0 to 3), since ListView sizes its view
        // recycler by this count.
        return 4;
    }

    @Override
    public int getItemViewType(int position) {
        InstreamAdModel model = modelList.get(position);
        // An unloaded model, or one without a type, gets the empty row; once its ad loads, the
        // next refresh switches it to its real type.
        if (!model.isLoaded() || model.getType() == null) {
            return VIEW_TYPE_DUMMY;
        }
        switch (model.getType()) {
            case CUSTOM_NATIVE_AD_:
                return VIEW_TYPE_CUSTOM_NATIVE;
            case MAIA:
                return VIEW_TYPE_MAIA;
            // Every ad type shown as a single view shares the banner row; for example, a loaded LB
            // model with size "728x90" gets a banner row 90dp high.
            case MMA:
            case MRE:
            case IMAGE:
            case CUSTOM:
            case BANNER:
            case LB:
                return VIEW_TYPE_BANNER;
            default:
                return VIEW_TYPE_DUMMY;
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        InstreamAdModel model = modelList.get(position);
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        switch (getItemViewType(position)) {
            case VIEW_TYPE_BANNER: {
                // ListView only passes back a convertView of the same view type, so a non-null one
                // already has the banner layout.
                View view = convertView != null ? convertView : inflater.inflate(R.layout.custom_test, parent, false);
                RelativeLayout layout = view.findViewById(R.id.test);
                // Clears the previous banner from a reused row before this model's banner is
                // added.
                layout.removeAllViews();
                Object ad = model.getAdvertisement();
                if (ad instanceof View) {
                    View banner = (View) ad;
                    // A view can have only one parent, so a banner still attached to an earlier
                    // row is detached first; otherwise addView would throw IllegalStateException.
                    if (banner.getParent() != null) {
                        ((ViewGroup) banner.getParent()).removeView(banner);
                    }
                    // Width fills the row, and height is the model's height in dp turned into
                    // pixels: a size of "320x50" on a density-2.0 device gives 100 pixels.
                    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                            unitConverter.dpToPixel(model.getSize().getHeight(), DeviceUtilities.getCurrentDevice()));
                    params.addRule(RelativeLayout.CENTER_HORIZONTAL);
                    layout.addView(banner, params);
                    // observe replaces any earlier listener on the same banner, so rebinding the
                    // row does not register it twice.
                    if (impressionObserver != null) {
                        impressionObserver.observe(banner, banner);
                    }
                }
                return view;
            }
            case VIEW_TYPE_MAIA: {
                View view = convertView != null ? convertView : inflater.inflate(R.layout.new_list_card, parent, false);
                ViewPager pager = view.findViewById(R.id.pager);
                // A new pager adapter is set every time the row is bound, so a reused row shows
                // this model's child ads.
                pager.setAdapter(new AdItemPagerAdapter(model.getSubInstreamAdModelList(), parent.getContext(),
                        customizationHelper, maiaRecycleBin, impressionObserver));
                TextView title = view.findViewById(R.id.maia_title);
                // A model without a box passes null, which leaves the title blank.
                title.setText(model.getMaiaBox() != null ? model.getMaiaBox().getName() : null);
                return view;
            }
            case VIEW_TYPE_CUSTOM_NATIVE: {
                // A convertView is reused only when it is a CustomNativeAdView; anything else
                // leads to a new view.
                CustomNativeAdView view = convertView instanceof CustomNativeAdView ? (CustomNativeAdView) convertView : null;
                if (view == null) {
                    view = new CustomNativeAdView(parent.getContext());
                    // The layout is the first view binder's when any binder is given, and the MAIA
                    // card otherwise; it is chosen only for a new view, so a reused view keeps the
                    // layout it was built with.
                    int layout = viewBinder != null && !viewBinder.isEmpty() ? viewBinder.get(0).layoutID : R.layout.seamless_maia_card;
                    view.addView(inflater.inflate(layout, view, false));
                }
                // The model's own binder, when it has one, goes to the view for binding; otherwise
                // null is passed.
                CustomViewBinder binder = model.getCustomNativeAd() != null ? model.getCustomNativeAd().getCustomViewBinder() : null;
                view.loadMoPubNative(parent.getContext(), model, impressionObserver, binder);
                return view;
            }
            default:
                // The empty row used for unloaded and untyped models.
                return convertView != null ? convertView : inflater.inflate(R.layout.null_item, parent, false);
        }
    }

    public void destroy() {
        // Only MoPubView and NativeResponse ads are destroyed; other ad objects are left as they
        // are.
        for (InstreamAdModel model : modelList) {
            if (model.getAdvertisement() instanceof MoPubView) {
                ((MoPubView) model.getAdvertisement()).destroy();
            } else if (model.getAdvertisement() instanceof NativeResponse) {
                ((NativeResponse) model.getAdvertisement()).destroy();
            }
        }
        // The observer's listeners are removed and the field is cleared, so later getView calls
        // skip banner tracking and pass null to pagers and native views.
        if (impressionObserver != null) {
            impressionObserver.removeAll();
            impressionObserver = null;
        }
    }
}

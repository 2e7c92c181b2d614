/*
 * Supplies one ViewPager page per child ad model. Each page is a CustomNativeAdView taken from the
 * recycle bin when one is there, or built from the MAIA card layout otherwise, and then bound to
 * its model with loadMoPubNative and the impression observer. Pages the pager drops are detached
 * and put back in the bin under type 0, so cards move between pages, and between carousels when
 * they share a bin.
 */
package com.fentavik.seamless.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.fentavik.seamless.instream.core.InstreamAdModel;
import com.fentavik.seamless.lib.R;
import com.fentavik.seamless.model.RecycleBin;
import com.fentavik.seamless.util.CustomizationHelper;
import com.fentavik.seamless.util.ViewImpressionObserver;
import com.fentavik.seamless.view.CustomNativeAdView;

import java.util.List;

/**
 * The pages of a MAIA carousel: one native ad card per loaded child ad. Cards that leave the pager
 * go to the recycle bin and are bound again for the next page.
 */
public class AdItemPagerAdapter extends PagerAdapter {

    private final List<InstreamAdModel> modelList;
    private final Context context;
    private final CustomizationHelper customizationHelper;
    private final RecycleBin recycleBin;
    private final ViewImpressionObserver impressionObserver;

    public AdItemPagerAdapter(List<InstreamAdModel> modelList, Context context, CustomizationHelper customizationHelper,
                              RecycleBin recycleBin, ViewImpressionObserver impressionObserver) {
        this.modelList = modelList;
        this.context = context;
        this.customizationHelper = customizationHelper;
        this.recycleBin = recycleBin;
        this.impressionObserver = impressionObserver;
    }

    @Override
    public int getCount() {
        // A null list yields zero pages, so instantiateItem is never asked to read from it.
        return modelList == null ? 0 : modelList.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Only type 0 is used, which is the only type RecycleBin accepts under its default type
        // count of 1.
        CustomNativeAdView card = (CustomNativeAdView) recycleBin.getScrapView(0);
        if (card == null) {
            card = new CustomNativeAdView(context);
            card.addView(LayoutInflater.from(context).inflate(R.layout.seamless_maia_card, card, false));
            // A background ID of 0 means none is set; the background is applied only to new cards,
            // and reused cards keep the one they were built with.
            if (customizationHelper != null && customizationHelper.getCardBackgroundID() != 0) {
                card.setBackgroundResource(customizationHelper.getCardBackgroundID());
            }
        }
        // Runs for new and reused cards alike, so a recycled card is rebound to this page's model;
        // null is passed for the custom binder.
        card.loadMoPubNative(context, modelList.get(position), impressionObserver, null);
        container.addView(card);
        return card;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        View card = (View) object;
        container.removeView(card);
        // The card goes back to the bin after it is detached, so the next instantiateItem gets it
        // without a parent.
        recycleBin.addScrapView(card, 0);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the card itself as the page key, so an identity comparison is
        // enough.
        return view == object;
    }
}

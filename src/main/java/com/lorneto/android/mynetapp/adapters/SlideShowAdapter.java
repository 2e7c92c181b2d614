/*
 * Builds homepage slider pages from featured items, putting a native ad page in place of an
 * article at any index where an ad is held. setList stores the items and sets realSize and
 * virtualSize. instantiateItem wraps the page index with pos % realSize and inflates either an ad
 * view or an article slide. The adapter registers itself on the shared bus when constructed and
 * receives ad results through onSliderAdEvent, which updates the ad array and refreshes every
 * page. onDestroy unregisters it again.
 */
package com.lorneto.android.mynetapp.adapters;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.lorneto.android.mynetapp.R;
import com.lorneto.android.mynetapp.customviews.MyTextView;
import com.lorneto.android.mynetapp.helpers.AppUIHelper;
import com.lorneto.android.mynetapp.helpers.TrackingHelper;
import com.lorneto.android.mynetapp.httpconnections.entities.ItemsEntity;
import com.lorneto.android.mynetapp.otto.BusProvider;
import com.lorneto.android.mynetapp.otto.OnSliderAdEvent;
import com.squareup.otto.Subscribe;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class SlideShowAdapter extends PagerAdapter {
    /**
     * Number of featured items; also the page count that getCount reports.
     */
    private int realSize;
    /**
     * Replaced by realSize * 100 in setList; only getFirstItem reads it.
     */
    private int virtualSize = 1000;
    private ArrayList<ItemsEntity> featuredList;
    /**
     * Keyed by real item index; an entry here makes that index show the ad instead of the article.
     */
    private SparseArray<NativeAd> nativeContentAdSparseArray;
    private LayoutInflater inflater;
    private ViewPagerClickListener clickListener;

    private int failCount = 0;

    public SlideShowAdapter(Context context) {
        inflater = LayoutInflater.from(context);
        BusProvider.getInstance().register(this);
    }

    public void setList(ArrayList<ItemsEntity> list) {
        featuredList = list;
        realSize = list.size();
        // With 5 items, virtualSize is 500 and getFirstItem returns 250, which wraps to 250 % 5 =
        // 0, the first item.
        virtualSize = realSize * 100;
        notifyDataSetChanged();
    }

    public void addListener(ViewPagerClickListener listener) {
        clickListener = listener;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int pos) {

        // Needs setList first: realSize is 0 before that.
        final int currentPos = pos % realSize;

        final ItemsEntity itemsEntity = featuredList.get(currentPos);
        ViewGroup slideView;

        if (nativeContentAdSparseArray != null && nativeContentAdSparseArray.get(currentPos) != null) {
            NativeAdView adView = (NativeAdView) inflater.inflate(R.layout.view_item_native_ad_slide, container, false);
            ImageView mainImageView = (ImageView) adView.findViewById(R.id.contentad_main_image);
            TextView headlineView = (TextView) adView.findViewById(R.id.contentad_headline);

            adView.setImageView(mainImageView);
            adView.setHeadlineView(headlineView);

            NativeAd nativeContentAd = nativeContentAdSparseArray.get(currentPos);
            adView.setNativeAd(nativeContentAd);

            // The ad's first image is loaded with Picasso only when the ad has images; the
            // headline is always set and shown.
            if (nativeContentAd.getImages().size() > 0) {
                Picasso.get().load(nativeContentAd.getImages().get(0).getUri()).into(mainImageView);
            }

            headlineView.setText(nativeContentAd.getHeadline());
            headlineView.setVisibility(View.VISIBLE);

            // Both branches add at index 0 of the container and return the view as the page key.
            container.addView(adView, 0);
            return adView;
        } else {
            slideView = (ViewGroup) inflater.inflate(R.layout.view_item_slideshow, container, false);
            slideView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (clickListener != null) {
                        // The listener gets the whole list and the wrapped real index; tracking is
                        // sent only when a listener is set.
                        clickListener.onClickViewPager(featuredList, currentPos);
                        TrackingHelper.getInstance().sendFirebaseCustomEvent("slider_click", "Title: " + itemsEntity.title, "" + itemsEntity.uuid, "Ana Sayfa - Slider Tıklama");
                    }
                }

            });

            slideView.setBackgroundColor(AppUIHelper.getDefaultFeedCardBgColor(slideView.getContext()));
            ImageView pictureView = (ImageView) slideView.findViewById(R.id.iv_picture);
            MyTextView titleView = (MyTextView) slideView.findViewById(R.id.tv_title);
            MyTextView isSponsoredView = (MyTextView) slideView.findViewById(R.id.tv_is_sponsored);

            // A valid slider image is shown without the title. Otherwise the main image is shown
            // with the title visible. With neither, no image is loaded and the title keeps its
            // inflated visibility.
            if (itemsEntity.hasValidSliderImage()) {
                Glide.with(pictureView.getContext())
                        .load(itemsEntity.slider_image.url)
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .into(pictureView);
                if (titleView.getVisibility() == View.VISIBLE) {
                    titleView.setVisibility(View.GONE);
                }
            } else if (itemsEntity.hasValidMainImage()) {
                Glide.with(pictureView.getContext())
                        .load(itemsEntity.main_image.url)
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .into(pictureView);
                if (titleView.getVisibility() != View.VISIBLE) {
                    titleView.setVisibility(View.VISIBLE);
                }
            }

            if (pictureView != null && titleView != null) {
                pictureView.setContentDescription(itemsEntity.title);
            }

            // The sponsored badge shows only when meta exists and is_sponsored equals 1.
            if (itemsEntity.meta != null && itemsEntity.meta.is_sponsored == 1) {
                isSponsoredView.setVisibility(View.VISIBLE);
            } else {
                isSponsoredView.setVisibility(View.GONE);
            }

            titleView.setText(itemsEntity.title);

            container.addView(slideView, 0);

            return slideView;
        }
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return realSize;
    }

    public int getRealCount() {
        return realSize;
    }

    public int getFirstItem() {
        return virtualSize / 2;
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the ViewPager drop and recreate every page on notifyDataSetChanged,
        // so new ads replace articles on pages already created.
        return POSITION_NONE;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    /**
     * Any exception thrown while unregistering from the bus is caught and ignored.
     */
    public void onDestroy() {
        try {
            BusProvider.getInstance().unregister(this);
        } catch (Exception e) {

        }
    }

    @Subscribe
    public void onSliderAdEvent(OnSliderAdEvent event) {
        // Keeps the event's own array reference, so the removals below change the same object the
        // sender holds.
        nativeContentAdSparseArray = event.nativeContentAdSparseArray;

        // A failed load removes the ad at the event's position; a success removes each entry and
        // puts it back under its own key.
        if (!event.isSuccess) {
            nativeContentAdSparseArray.remove(event.position);
        } else {
            for (int i = 0; i < nativeContentAdSparseArray.size(); i++) {
                int key = nativeContentAdSparseArray.keyAt(i);
                NativeAd ad = nativeContentAdSparseArray.valueAt(i);
                nativeContentAdSparseArray.remove(key);
                nativeContentAdSparseArray.put(key, ad);
            }
        }

        // Combined with POSITION_NONE, this rebuilds all pages with the current ads.
        notifyDataSetChanged();
    }

    /**
     * Receives the full list and the real index of the tapped slide.
     */
    public interface ViewPagerClickListener {
        void onClickViewPager(ArrayList<ItemsEntity> list, int position);
    }
}

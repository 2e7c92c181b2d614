/*
 * Full-screen swipeable gallery of a news item's images, built from the serialized DetailEntity
 * and the starting image passed in the intent. When ads are active, the list either gets ad pages
 * mixed in (entries whose position is -1) or an interstitial is loaded and reloaded each time one
 * closes. A page-change listener updates the slide counter, hides the app bar on ad pages and logs
 * image views with ad pages subtracted from the index. Every fifth page change may load an
 * interstitial. On back, the adjusted index is posted on the bus as GalleryLastIndexWrapper.
 */
package com.lorneto.android.mynetapp;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.ads.AdListener;
import com.google.android.material.appbar.AppBarLayout;
import com.lorneto.android.mynetapp.adapters.GalleryVPA;
import com.lorneto.android.mynetapp.admanagers.AdManagerGalleryPager;
import com.lorneto.android.mynetapp.admanagers.AdManagerInterstitialDFP;
import com.lorneto.android.mynetapp.customviews.MyTextView;
import com.lorneto.android.mynetapp.customviews.MyToolbar;
import com.lorneto.android.mynetapp.customviews.MyViewPagerGallery;
import com.lorneto.android.mynetapp.datastorage.ConfigStorage;
import com.lorneto.android.mynetapp.fragments.TabAnasayfaFragment;
import com.lorneto.android.mynetapp.helpers.TrackingHelper;
import com.lorneto.android.mynetapp.httpconnections.entities.DetailEntity;
import com.lorneto.android.mynetapp.otto.BusProvider;
import com.lorneto.android.mynetapp.otto.CloseAllPages;
import com.lorneto.android.mynetapp.otto.OpenCategory;
import com.lorneto.android.mynetapp.push.CommonUtilities;
import com.lorneto.android.mynetapp.tools.Consts;
import com.lorneto.android.mynetapp.tools.ShareContent;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;

public class GalleryActivity extends BaseActivity {

    @BindView(R.id.toolbar_gallery)
    MyToolbar toolbar;
    @BindView(R.id.vp_gallery)
    MyViewPagerGallery viewPager;
    @BindView(R.id.appbar_gallery)
    AppBarLayout appbarGallery;
    @BindView(R.id.iv_back_gallery)
    ImageView ivBackGallery;
    @BindView(R.id.iv_gallery_share_icon)
    ImageView ivGalleryShareIcon;
    @BindView(R.id.tv_gallery_slide_number)
    MyTextView tvGallerySlideNumber;
    @BindView(R.id.img_gallery_navigation_next)
    ImageView galleryNavigationNext;
    @BindView(R.id.img_gallery_navigation_prev)
    ImageView galleryNavigationPrev;
    private GalleryVPA vpAdapter;
    /**
     * Number of image entries before any ads are mixed in; it is the denominator of the slide
     * counter.
     */
    private int totalSize;
    private ArrayList<DetailEntity.NewsDetailEntity.GalleryImagesEntity> itemsEntity;
    /**
     * Index of the page last passed to setTab; it is -1 only until the listener's constructor sets
     * it to 0.
     */
    private int currentPosition = -1;
    /**
     * Page selections since creation; every fifth one may trigger an interstitial.
     */
    private int actionCounter = 0;
    private DetailEntity detailEntity;
    private DetailEntity.NewsDetailEntity.GalleryImagesEntity currentItem;
    AdListener adListener;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gallery);
        unbinder = ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            detailEntity = (DetailEntity) bundle.getSerializable("details");
            currentItem = (DetailEntity.NewsDetailEntity.GalleryImagesEntity) bundle.getSerializable("itemsEntity");
        }
        // Without at least one gallery image, the activity finishes at once.
        if (detailEntity != null && detailEntity.detail != null && detailEntity.detail.gallery_images != null && !detailEntity.detail.gallery_images.isEmpty()) {
            itemsEntity = detailEntity.detail.gallery_images;
            totalSize = itemsEntity.size();

            // Reloads the gallery interstitial each time one is closed, so another is ready for
            // the next trigger.
            adListener = new AdListener() {
                @Override
                public void onAdClosed() {
                    super.onAdClosed();
                    AdManagerInterstitialDFP.getInstance().loadInterstitialAd(GalleryActivity.this,
                            ConfigStorage.getInstance().getConfigEntity().config.ads_config.interstitialAdsInfoForCategoryId("haber_galeri").ad_id_android, null, "", adListener);
                }
            };
            if (Consts.isAdActive) {
                // A config value of 0 mixes ad pages into the list; any other value keeps the list
                // plain and loads an interstitial instead.
                if (CommonUtilities.getGalleryAdsConfig(this) == 0) {
                    itemsEntity = new AdManagerGalleryPager(detailEntity, itemsEntity).getListWithAds();
                } else {
                    AdManagerInterstitialDFP.getInstance().loadInterstitialAd(this,
                            ConfigStorage.getInstance().getConfigEntity().config.ads_config.interstitialAdsInfoForCategoryId("haber_galeri").ad_id_android, null, "", adListener);
                }
            }
            vpAdapter = new GalleryVPA(getSupportFragmentManager());
            vpAdapter.setList(itemsEntity);
            viewPager.setOffscreenPageLimit(3);
            viewPager.setAdapter(vpAdapter);
            // Creating the listener calls setTab(0), so the counter and app bar show the first
            // page before the loop below moves to the tapped image.
            viewPager.addOnPageChangeListener(new PageChangeListener());
            // Opens on the image whose original_url matches the one passed in; if none matches,
            // the pager stays on page 0.
            for (int i = 0; i < itemsEntity.size(); i++) {
                if (itemsEntity.get(i) != null && itemsEntity.get(i).original_url != null && currentItem != null) {
                    if (itemsEntity.get(i).original_url.equals(currentItem.original_url)) {
                        viewPager.setCurrentItem(i);
                        break;
                    }
                }
            }
            galleryNavigationPrev.setOnClickListener(view -> {
                viewPager.setCurrentItem(viewPager.getCurrentItem() - 1, true);
            });
            galleryNavigationNext.setOnClickListener(view -> {
                viewPager.setCurrentItem(viewPager.getCurrentItem() + 1, true);
            });
        } else {
            finish();
        }
    }

    @OnClick(R.id.iv_back_gallery)
    public void onClickBack() {
        onBackPressed();
    }

    @OnClick(R.id.iv_gallery_share_icon)
    public void onClickShare() {
        if (detailEntity != null && detailEntity.detail != null && detailEntity.detail.urls != null && detailEntity.detail.urls.web_url != null && !detailEntity.detail.urls.web_url.isEmpty()) {
            ShareContent.share(this, detailEntity.detail.title, detailEntity.detail.urls.web_url);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Posts a 1-based image number with ads removed: for currentPosition 5 and one ad entry
        // between indexes 1 and 4, it sends 6 - 1 = 5.
        BusProvider.getInstance().post(new GalleryLastIndexWrapper((currentPosition + 1) - numberOfAdsBefore(currentPosition)));
        finish();
    }

    private class PageChangeListener implements ViewPager.OnPageChangeListener {
        public PageChangeListener() {
            setTab(0);
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(final int position) {
            setTab(position);
            // Ad pages (position -1) are not logged; tracking gets the index minus the ad pages,
            // logged on a background thread.
            if (position >= 0 && itemsEntity.get(position).position >= 0) {
                AsyncTask.execute(new Runnable() {
                    @Override
                    public void run() {
                        int pos = position - numberOfAdsBefore(position);
                        if (pos >= 0) {
                            TrackingHelper.getInstance().logGTMGalleryEvent(detailEntity, pos, true);
                        }
                    }
                });
            }
            actionCounter++;
            // On counts 5, 10, 15 and so on, a new interstitial is loaded only when
            // checkAndShowInterstitialIfNeeds returns false.
            if ((actionCounter % 5 == 0) && !AdManagerInterstitialDFP.getInstance().checkAndShowInterstitialIfNeeds()) {
                AdManagerInterstitialDFP.getInstance().loadInterstitialAd(GalleryActivity.this,
                        ConfigStorage.getInstance().getConfigEntity().config.ads_config.interstitialAdsInfoForCategoryId("haber_galeri").ad_id_android, null, "496315", adListener);
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }

        /**
         * Shows the entry's own position over totalSize, for example "3/12", and hides the app bar
         * on ad pages.
         */
        public void setTab(int position) {
            currentPosition = position;
            if (itemsEntity.get(position).position == -1) {
                appbarGallery.setVisibility(View.GONE);
            } else {
                appbarGallery.setVisibility(View.VISIBLE);
                tvGallerySlideNumber.setText(itemsEntity.get(position).position + "/" + totalSize);
            }
        }
    }

    /**
     * Counts ad entries (position -1) at indexes from 1 up to, but not including, currentPosition;
     * index 0 is not checked.
     */
    private int numberOfAdsBefore(int currentPosition) {
        int count = 0;
        for (int i = 1; i < currentPosition; i++) {
            if (itemsEntity.get(i).position == -1) {
                count++;
            }
        }
        return count;
    }

    /**
     * On a CloseAllPages event, marks the home tab as selected, asks for category 0 and closes the
     * gallery.
     */
    @Subscribe
    public void messageReceived(CloseAllPages pages) {
        TabAnasayfaFragment.isSelected = true;
        BusProvider.getInstance().post(new OpenCategory(0));
        finish();
    }
}

/*
 * Shows one medium-rectangle ad, centered, as a page in a detail pager. The category id and an
 * optional GalleryAdModel come from arguments. onCreateView picks ad unit ids for the category,
 * falling back to "default". It builds a MyAdView, copies the model's targeting fields onto it,
 * loads it and places it in a FrameLayout. The ad then follows the fragment lifecycle: it resumes
 * and pauses with the fragment and is destroyed with the view. An ActivityBack bus event finishes
 * the host activity.
 */
package com.lorneto.android.mynetapp.fragments;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.ads.AdSize;
import com.lorneto.android.mynetapp.R;
import com.lorneto.android.mynetapp.admanagers.AdManagerTools;
import com.lorneto.android.mynetapp.customviews.MyAdView;
import com.lorneto.android.mynetapp.httpconnections.entities.ConfigEntity;
import com.lorneto.android.mynetapp.modules.models.GalleryAdModel;
import com.lorneto.android.mynetapp.otto.ActivityBack;
import com.squareup.otto.Subscribe;

public class DetailAdFragment extends BaseFragment {

    /**
     * Argument keys: the first carries the category id, the second carries the parcelable
     * GalleryAdModel.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    @BindView(R.id.rl_ad_detail_pager)
    FrameLayout relativeLayout;

    /**
     * Stays null when no ad unit config is found, so the lifecycle methods skip the ad.
     */
    private MyAdView myAdView;
    private String categoryId;
    private GalleryAdModel galleryAdModel;
    private View myView;

    public static DetailAdFragment newInstance(String param1, GalleryAdModel param2) {
        DetailAdFragment fragment = new DetailAdFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putParcelable(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            categoryId = getArguments().getString(ARG_PARAM1);
            galleryAdModel = getArguments().getParcelable(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The root is cached while the view exists. onDestroyView clears it, so a recreated view
        // inflates again and builds and loads a new ad.
        if (myView != null) {
            return myView;
        }
        myView = inflater.inflate(R.layout.fragment_ad_detail_pager, container, false);
        unbinder = ButterKnife.bind(this, myView);

        // Lookup order is the category's own ad units, then the "default" entry. If both are
        // missing, the page is returned with an empty container.
        ConfigEntity.ConfigSettingsEntity.AdsConfigEntity.AdUnitIdsEntity adUnitIdsEntity =
                AdManagerTools.getAdUnitIdsEntity(categoryId);
        if (adUnitIdsEntity == null)
            adUnitIdsEntity = AdManagerTools.getAdUnitIdsEntity("default");
        if (adUnitIdsEntity == null) {
            return myView;
        }

        // The unit id used is the 300x250 entry, matching MEDIUM_RECTANGLE.
        myAdView = new MyAdView(mContext, AdSize.MEDIUM_RECTANGLE, adUnitIdsEntity.android_300x250);
        myAdView.setAdSize(AdSize.MEDIUM_RECTANGLE);

        // Targeting fields are copied only when a model was passed. Otherwise the request is built
        // from the category id alone.
        if (galleryAdModel != null) {
            myAdView.setService(galleryAdModel.getService());
            myAdView.setPageType(galleryAdModel.getPageType());
            myAdView.setServiceCategory(galleryAdModel.getServiceCategory());
            myAdView.setContentId(galleryAdModel.getContentId());
            myAdView.setContentUrl(galleryAdModel.getContentUrl());
        }
        // The order is configure, build the request, load, then attach. The ad view is placed in
        // the container after loading has started.
        myAdView.setQueueStructureEnabled(true);
        myAdView.buildRequest(categoryId);
        myAdView.loadAd();
        setViewToLayout(myAdView, relativeLayout);

        return myView;
    }

    @Override
    public void onResume() {
        super.onResume();

        if (myAdView != null) {
            myAdView.resumeAd();
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        if (myAdView != null) {
            myAdView.pauseAd();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // The ad is destroyed and both references are dropped, so the next onCreateView builds a
        // fresh ad instead of returning the cached root.
        if (myAdView != null) {
            myAdView.destroyAd();
            myAdView = null;
        }
        myView = null;
    }

    /**
     * Detaches the ad view from any previous parent, which also empties that whole parent. It then
     * clears the target container so it holds only this ad, centered at its wrapped size.
     */
    public void setViewToLayout(View adView, FrameLayout relativeLayout) {
        if (adView.getParent() != null) {
            ((ViewGroup) adView.getParent()).removeAllViews();
        }
        if (relativeLayout.getChildCount() > 0) {
            relativeLayout.removeAllViews();
        }
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.gravity = Gravity.CENTER;
        adView.setLayoutParams(lp);
        relativeLayout.addView(adView);
    }

    @Subscribe
    public void messageReceived(ActivityBack message) {
        // Any ActivityBack event closes the hosting activity, not just this page.
        getActivity().finish();
    }
}

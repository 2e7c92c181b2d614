/*
 * Holds one ad slot's settings, filled through its setters, and the ad view built from them.
 * loadAd has to come after the setters: it picks the tallest size, creates a MyAdView, copies each
 * setting onto it, then builds and sends the request. The refresh, pause and resume methods act on
 * that view and do nothing while none is held. destroyAd releases the view, so the next loadAd
 * starts over.
 */
package com.lorneto.android.mynetapp.modules.models;

import android.content.Context;

import com.google.android.gms.ads.AdSize;
import com.lorneto.android.mynetapp.customviews.MyAdView;
import com.lorneto.android.mynetapp.httpconnections.entities.ConfigEntity;
import com.lorneto.android.mynetapp.modules.BaseModel;
import com.lorneto.android.mynetapp.modules.ModuleType;

import java.util.ArrayList;

/**
 * One ad slot in a module list. It keeps the slot's settings and, once loaded, the MyAdView that
 * shows it, so a row that is bound again reuses the same ad instead of requesting a new one.
 */
public class AdModel extends BaseModel {

    /**
     * transient, so Gson and Java serialization skip the view and listener; a restored model holds
     * no view until loadAd runs again.
     */
    private transient MyAdView myAdView;
    private transient MyAdView.MyAdListener adListener;

    /**
     * Also transient, so the sizes must be set again on a restored model; otherwise loadAd builds
     * a view with a null maximum size.
     */
    private transient AdSize[] adSizes;
    private String adUnitId;
    private int adLinesEnabled = 0;
    /**
     * An Integer so that null can mean unset, in which case loadAd leaves the view's own line
     * colour.
     */
    private Integer adLinesColor;
    /**
     * loadAd treats 0 as unset and applies only a non-zero colour.
     */
    private int backgroundColor;
    private String categoryId;
    private String service;
    private String serviceCategory;
    private String contentId;
    private String pageType;
    private String[] keywords;
    private boolean queueStructureEnabled = false;
    private ArrayList<ConfigEntity.ConfigSettingsEntity.AdsConfigEntity.ContentAdsEntity.AndroidEntity.AdsEntity.ParamsEntity> params;
    private final ArrayList<String> neighborContentUrls = new ArrayList<>();

    /**
     * loadAd takes the content url as its parameter and does not read this field.
     */
    public String contentUrl;

    public AdModel() {
    }

    /**
     * Builds the ad view from this slot's settings and starts its request. The largest of the
     * sizes is the view's maximum size.
     */
    public MyAdView loadAd(Context context, String contentUrl) {
        // Keeps the tallest size: 320x50, 300x250 and 320x100 give 300x250. On equal heights the
        // first one listed stays, and with no sizes the result is null.
        AdSize maxAdSize = null;
        if (adSizes != null) {
            for (AdSize adSize : adSizes) {
                if (maxAdSize == null || adSize.getHeight() > maxAdSize.getHeight()) {
                    maxAdSize = adSize;
                }
            }
        }

        // Each call builds a new view, and the field then holds it in place of any earlier one.
        myAdView = new MyAdView(context, maxAdSize, adUnitId, adSizes);
        if (adSizes != null) {
            myAdView.setAdSize(adSizes);
        }
        myAdView.setService(service);
        myAdView.setServiceCategory(serviceCategory);
        myAdView.setContentId(contentId);
        myAdView.setPageType(pageType);
        myAdView.setContentUrl(contentUrl);
        myAdView.setKeywords(keywords);
        myAdView.setParams(params);
        myAdView.setNeighborContentUrls(neighborContentUrls);
        myAdView.setQueueStructureEnabled(queueStructureEnabled);
        myAdView.setAdLinesEnabled(adLinesEnabled);
        // Optional settings are applied only when they are set, leaving the view's defaults
        // otherwise.
        if (adLinesColor != null) {
            myAdView.setAdLinesColor(adLinesColor);
        }
        if (backgroundColor != 0) {
            myAdView.setMyBackgroundColor(backgroundColor);
        }
        // A listener set before loading is attached here; one set afterwards is attached by
        // setAdListener.
        if (adListener != null) {
            myAdView.setAdListener(adListener);
        }
        // The request is built with the category id only after every setting above is in place,
        // and then it is sent.
        myAdView.buildRequest(categoryId);
        myAdView.loadAd();
        return myAdView;
    }

    public MyAdView getMyAdView() {
        return myAdView;
    }

    /**
     * Stores the listener for later loads and attaches it now if a view exists, so it takes effect
     * whether it is set before or after loadAd.
     */
    public void setAdListener(MyAdView.MyAdListener adListener) {
        this.adListener = adListener;
        if (myAdView != null) {
            myAdView.setAdListener(adListener);
        }
    }

    /**
     * Like pauseAd and resumeAd, this does nothing before the first loadAd or after destroyAd.
     */
    public void refreshAd() {
        if (myAdView != null) {
            myAdView.refresh();
        }
    }

    public void pauseAd() {
        if (myAdView != null) {
            myAdView.pauseAd();
        }
    }

    public void resumeAd() {
        if (myAdView != null) {
            myAdView.resumeAd();
        }
    }

    /**
     * The view is dropped with the ad, so a later bind loads a new one.
     */
    public void destroyAd() {
        if (myAdView != null) {
            myAdView.destroyAd();
            myAdView = null;
        }
    }

    public void setAdSize(AdSize... adSizes) {
        this.adSizes = adSizes;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdLinesEnabled(int adLinesEnabled) {
        this.adLinesEnabled = adLinesEnabled;
    }

    public void setAdLinesColor(int adLinesColor) {
        this.adLinesColor = adLinesColor;
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }

    public void setBackgroundColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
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

    public void setPageType(String pageType) {
        this.pageType = pageType;
    }

    public void setContentUrl(String contentUrl) {
        this.contentUrl = contentUrl;
    }

    /**
     * The addresses of the stories next to the slot, sent with the request for contextual targeting.
     */
    public void addNeighborContentUrls(String contentUrl) {
        // Duplicates are kept and the list only grows. It is handed to the view each time loadAd
        // runs.
        neighborContentUrls.add(contentUrl);
    }

    public void setKeywords(String... keywords) {
        this.keywords = keywords;
    }

    public void setQueueStructureEnabled(boolean queueStructureEnabled) {
        this.queueStructureEnabled = queueStructureEnabled;
    }

    public void setParams(ArrayList<ConfigEntity.ConfigSettingsEntity.AdsConfigEntity.ContentAdsEntity.AndroidEntity.AdsEntity.ParamsEntity> params) {
        this.params = params;
    }

    @Override
    public ModuleType getModulType() {
        return ModuleType.AD;
    }
}

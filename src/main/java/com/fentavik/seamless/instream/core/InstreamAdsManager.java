/*
 * Provides static entry points that each create a fresh InstreamAdUtils and forward one request to
 * it, so no cached ads carry over between calls.
 */
package com.fentavik.seamless.instream.core;

import android.content.Context;

import com.fentavik.seamless.instream.backbone.BaseObject;
import com.fentavik.seamless.instream.backbone.OnJobDoneListener;
import com.squareup.okhttp.RequestBody;

import java.util.List;

/**
 * Instream ads manager for ad instantiation and management
 */
public class InstreamAdsManager extends BaseObject {

    /**
     * ignoreCache is false, but the new utility has an empty cache, so a non-null listener always
     * gets a network fetch.
     */
    public static void onActivityCreate(String token,
                                        final String type,
                                        String adSize,
                                        boolean leaderBoard,
                                        final OnJobDoneListener<List<InstreamAdModel>> listener,
                                        String category,
                                        final Context context){

        InstreamAdUtils ads = InstreamAdUtils.newInstance();
        ads.fetchInstreamAdsAsynch(listener, token, category, false, context, type, adSize, leaderBoard);
    }

    public static void postOnSurvey(final OnJobDoneListener<Object> listener, Context context, RequestBody data){
        InstreamAdUtils adutils = InstreamAdUtils.newInstance();
        adutils.postSurveyData(listener, context, data);
    }

    /**
     * Goes through postCollectedData, which builds the same URL as the survey post.
     */
    public static void postOnDataCollected(final OnJobDoneListener<Object> listener, Context context, RequestBody data){
        InstreamAdUtils adutils = InstreamAdUtils.newInstance();
        adutils.postCollectedData(listener, context, data);
    }

    /**
     * The listener receives the Boolean check flag, or false when the response has no data object.
     */
    public static void fetchDataCheckTimer(OnJobDoneListener<Object> asyncGetter, Context context){
        InstreamAdUtils instreamAdUtils = InstreamAdUtils.newInstance();
        instreamAdUtils.fetchTimer(asyncGetter, context);
    }

    @Override
    protected boolean isLogEnabled() { return true; }

    @Override
    protected String getLogTag() { return InstreamAdsManager.class.getSimpleName(); }
}

/*
 * Loads a native ad in two stages. Building the manager asks InstreamAdsManager for a "Custom
 * Native" ad model, then passes the first model to MoPubNativeUtility to fetch a NativeResponse.
 * The result reaches the NativeAdListener as onNativeAdLoaded or onNativeAdFailed. Callers then
 * bind the response to their own view with registerCustomNativeAd and release it with
 * unregisterCustomNativeAd.
 */
package com.fentavik.seamless;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.fentavik.seamless.instream.backbone.OnJobDoneListener;
import com.fentavik.seamless.instream.core.InstreamAdModel;
import com.fentavik.seamless.instream.core.InstreamAdsManager;
import com.fentavik.seamless.listener.NativeAdListener;
import com.fentavik.seamless.mopub.nativeads.NativeResponse;
import com.fentavik.seamless.util.AdCategory;
import com.fentavik.seamless.util.MoPubNativeUtility;

import java.util.List;

/**
 * Its the worker class of Native Ads - First use seamless sdk to get the proper model
 * Then send this model to mopub native ad sdk for fill ad
 */
public class NativeAdManager {

    final String entity;
    final Context context;
    final AdCategory.AdCategories category;
    /**
     * Must be set before build(); both stages call it with no null check.
     */
    final NativeAdListener listener;

    /**
     * Construction starts the request at once, so build() also begins loading.
     */
    private NativeAdManager(Builder builder) {
        context = builder.context;
        entity = builder.entity;
        category = builder.category;
        listener = builder.listener;
        initSeamlessRequest();
    }

    private void initSeamlessRequest() {
        // Sends an empty size string and false as the flag; the category enum is converted by
        // AdCategory before it is sent.
        InstreamAdsManager.onActivityCreate(entity, "Custom Native", "", false,
                new OnJobDoneListener<List<InstreamAdModel>>() {
                    @Override
                    public void onJobDone(int status, List<InstreamAdModel> result) {
                        InstreamAdModel adModel;
                        if (result != null && !result.isEmpty()) {
                            adModel = result.get(0);
                            // When the first model is null, neither success nor failure is
                            // reported.
                            if (adModel != null) {
                                initMopubRequest(adModel);
                            }
                        } else {
                            listener.onNativeAdFailed("Ad Failed");
                        }
                    }
                }, AdCategory.generateProperAdCategories(category), context);
    }

    private void initMopubRequest(InstreamAdModel adModel) {
        // The context is cast to Activity here, so a non-Activity context throws
        // ClassCastException once the model arrives.
        MoPubNativeUtility.shareInstance(adModel).fetchNativeResponseAsych((Activity) context, new OnJobDoneListener<Object>() {
            @Override
            public void onJobDone(int status, Object result) {
                // Any result that is not a NativeResponse, including null, is reported as a
                // failure.
                if (result != null && result instanceof NativeResponse)
                    listener.onNativeAdLoaded((NativeResponse) result);
                else
                    listener.onNativeAdFailed("Ad Failed");
            }
        });
    }

    /**
     * Clicks anywhere on the view are forwarded to the response's handleClick, and prepare is
     * called on the same view.
     */
    public void registerCustomNativeAd(View view, final NativeResponse nativeResponse) {
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                nativeResponse.handleClick(view);
            }
        });
        nativeResponse.prepare(view);
    }

    public void unregisterCustomNativeAd(NativeResponse nativeResponse) {
        nativeResponse.destroy();
    }

    /**
     * Only the context is required by the constructor; entity, category and listener stay null
     * unless their setters are called before build().
     */
    public static final class Builder {

        private Context context;
        private String entity;
        private AdCategory.AdCategories category;
        private NativeAdListener listener;

        public Builder(Context context) {
            this.context = context;
        }

        public final Builder entity(String entity) {
            this.entity = entity;
            return this;
        }

        public final Builder category(AdCategory.AdCategories category) {
            this.category = category;
            return this;
        }

        public final Builder listener(NativeAdListener listener) {
            this.listener = listener;
            return this;
        }

        public NativeAdManager build() {
            return new NativeAdManager(this);
        }

    }

}

/*
 * Builds a keyword string from every target of one ad model, then asks MoPubNative for a native ad
 * under the model's ad unit ID. Success and failure both go through completeJob, so a plain
 * OnJobDoneListener gets the result on the main thread. Each shareInstance call makes a new object
 * bound to its model.
 */
package com.fentavik.seamless.util;

import android.app.Activity;

import com.fentavik.seamless.instream.backbone.BaseObject;
import com.fentavik.seamless.instream.backbone.OnJobDoneListener;
import com.fentavik.seamless.instream.core.InstreamAdModel;
import com.fentavik.seamless.model.Target;
import com.fentavik.seamless.mopub.nativeads.MoPubNative;
import com.fentavik.seamless.mopub.nativeads.NativeResponse;

/**
 * Requests the MoPub native ad of one ad model, with the model's targets as keywords. The listener
 * gets the NativeResponse, or null when no ad fills.
 */
public class MoPubNativeUtility {

    private final InstreamAdModel adModel;

    private MoPubNativeUtility(InstreamAdModel adModel) {
        this.adModel = adModel;
    }

    public static MoPubNativeUtility shareInstance(InstreamAdModel adModel) {
        return new MoPubNativeUtility(adModel);
    }

    public void fetchNativeResponseAsych(Activity activity, final OnJobDoneListener<Object> listener) {
        // Keywords from all targets are joined with no separator added here, so any separator must
        // come from getTargetKeywords.
        StringBuilder keywords = new StringBuilder();
        if (adModel.getTargetList() != null) {
            for (Target target : adModel.getTargetList()) {
                keywords.append(InstreamAdModel.getTargetKeywords(activity, target, DeviceUtilities.getCurrentDevice()));
            }
        }
        MoPubNative moPubNative = new MoPubNative(activity, adModel.getAdUnitId(), new MoPubNative.MoPubNativeNetworkListener() {
            @Override
            public void onNativeLoad(NativeResponse nativeResponse) {
                listener.completeJob(BaseObject.STATUS_SUCCESS, nativeResponse);
            }

            @Override
            public void onNativeFail(String errorCode) {
                // The error code is dropped; the listener sees only STATUS_FAILED and null.
                listener.completeJob(BaseObject.STATUS_FAILED, null);
            }
        });
        // The request starts here with the assembled keywords, and a model with no targets sends
        // an empty string.
        moPubNative.makeRequest(keywords.toString());
    }
}

// Stand-in for the vendored MoPub SDK's native ad loader (com.fentavik.seamless.mopub.nativeads.MoPubNative):
// a native ad never fills, so makeRequest reports NETWORK_NO_FILL to the listener on the main thread.
package com.fentavik.seamless.mopub.nativeads;

import android.app.Activity;

public class MoPubNative {

    public interface MoPubNativeNetworkListener {
        void onNativeLoad(NativeResponse nativeResponse);

        void onNativeFail(String errorCode);
    }

    private final Activity activity;
    private final String adUnitId;
    private MoPubNativeNetworkListener listener;

    public MoPubNative(Activity activity, String adUnitId, MoPubNativeNetworkListener listener) {
        this.activity = activity;
        this.adUnitId = adUnitId;
        this.listener = listener;
    }

    public void makeRequest(String keywords) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onNativeFail("NETWORK_NO_FILL");
                }
            }
        });
    }

    public void destroy() {
        listener = null;
    }
}

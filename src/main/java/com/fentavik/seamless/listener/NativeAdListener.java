/*
 * Callback pair that reports a native ad load as either a failure message or a loaded response.
 */
package com.fentavik.seamless.listener;

import com.fentavik.seamless.mopub.nativeads.NativeResponse;

public interface NativeAdListener {
    void onNativeAdFailed(String message);

    void onNativeAdLoaded(NativeResponse nativeResponse);
}

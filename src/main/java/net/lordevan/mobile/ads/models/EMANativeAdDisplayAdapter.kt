/*
 * Subclasses turn a loaded Google native ad into a NativeAdView, using the container they receive.
 */
package net.lordevan.mobile.ads.models

import android.view.ViewGroup

import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView

abstract class EMANativeAdDisplayAdapter (
        var container: ViewGroup
){

     abstract fun displayUnifiedAd(unifiedNativeAd: NativeAd):NativeAdView
}

/*
 * Carries a success flag, a position and a SparseArray of NativeAd objects keyed by int, plus an
 * optional second NativeAd.
 */
package com.lorneto.android.mynetapp.otto;

import android.util.SparseArray;

import com.google.android.gms.ads.nativead.NativeAd;

public class OnSliderAdEvent {

    public boolean isSuccess;
    public SparseArray<NativeAd> nativeContentAdSparseArray;
    public NativeAd nativeCustomTemplateAd;
    public int position;


    /**
     * This constructor leaves nativeCustomTemplateAd null; use the four-argument form to set it.
     */
    public OnSliderAdEvent(boolean isSuccess, SparseArray<NativeAd> nativeContentAdSparseArray, int position) {
        this.isSuccess = isSuccess;
        this.nativeContentAdSparseArray = nativeContentAdSparseArray;
        this.position = position;
    }

    /**
     * Same as the three-argument form, but it also sets nativeCustomTemplateAd.
     */
    public OnSliderAdEvent(boolean isSuccess, SparseArray<NativeAd> nativeContentAdSparseArray, int position, NativeAd nativeCustomTemplateAd) {
        this.isSuccess = isSuccess;
        this.nativeContentAdSparseArray = nativeContentAdSparseArray;
        this.position = position;
        this.nativeCustomTemplateAd = nativeCustomTemplateAd;
    }
}

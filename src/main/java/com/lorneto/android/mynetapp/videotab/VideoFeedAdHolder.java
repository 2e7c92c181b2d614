/*
 * Shows one ad in a feed slot. Each onBind clears the container and builds a new 300x250 ad view
 * from the video service's ad unit, or from the default unit when the service has none, then
 * centres it.
 */
package com.lorneto.android.mynetapp.videotab;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdSize;
import com.lorneto.android.mynetapp.R;
import com.lorneto.android.mynetapp.admanagers.AdManagerTools;
import com.lorneto.android.mynetapp.customviews.MyAdView;
import com.lorneto.android.mynetapp.httpconnections.entities.ConfigEntity;

public class VideoFeedAdHolder extends RecyclerView.ViewHolder {
    private FrameLayout adContainer;
    private MyAdView myAdView;

    public VideoFeedAdHolder(View itemView) {
        super(itemView);
        adContainer = itemView.findViewById(R.id.fl_view_container);
    }

    public void onBind() {
        // A recycled holder still holds the previous binding's ad view, so it is removed before a
        // new one is added.
        if (adContainer.getChildCount() > 0) {
            adContainer.removeAllViews();
        }

        ConfigEntity.ConfigSettingsEntity.AdsConfigEntity.AdUnitIdsEntity adUnitIdsEntity = AdManagerTools.getAdUnitIdsEntityByService("video");
        // If the video service has no ad unit entry, the default unit is used instead.
        if (adUnitIdsEntity == null) {
            adUnitIdsEntity = AdManagerTools.getDefaultAdUnitId();
        }

        if (adUnitIdsEntity != null) {
            // When there is no 300x250 unit id, nothing is added and the slot stays empty.
            if (!TextUtils.isEmpty(adUnitIdsEntity.android_300x250)) {
                myAdView = new MyAdView(itemView.getContext());
                myAdView.setAdSize(AdSize.MEDIUM_RECTANGLE);
                myAdView.setAdUnitId(adUnitIdsEntity.android_300x250);
                myAdView.setQueueStructureEnabled(true);
                myAdView.loadAd();
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                        FrameLayout.LayoutParams.WRAP_CONTENT);
                layoutParams.gravity = Gravity.CENTER;
                myAdView.setLayoutParams(layoutParams);
                adContainer.addView(myAdView);
            }
        }
    }

}

/*
 * Builds a medium-rectangle ad for a RecyclerView row on each bind, using the video feed entry of
 * the stored ads config, and centers it in the row's frame container. The constructor looks up the
 * container once, and onBind swaps in a fresh ad each time it runs.
 */
package com.lorneto.android.mynetapp.videotab;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdSize;
import com.lorneto.android.mynetapp.R;
import com.lorneto.android.mynetapp.customviews.MyAdView;
import com.lorneto.android.mynetapp.datastorage.ConfigStorage;
import com.lorneto.android.mynetapp.httpconnections.entities.ConfigEntity;

import tv.teads.sdk.InReadAdPlacement;

public class TeadsAdHolder extends RecyclerView.ViewHolder {
    InReadAdPlacement adPlacement;
    FrameLayout adContainer;
    MyAdView myAdView;

    public TeadsAdHolder(View itemView) {
        super(itemView);

        adContainer = itemView.findViewById(R.id.fl_view_container);
    }

    public void onBind() {
        ConfigEntity.ConfigSettingsEntity.AdsConfigEntity.OtherAdsEntity.AndroidEntity.OtherAdEntity video_feed = ConfigStorage.getInstance().getAdsConfigEntity().other_ads.android.video_feed;
        // With no video feed entry the method returns before clearing the container, so a recycled
        // row keeps any ad it already held.
        if (video_feed == null) return;

        myAdView = new MyAdView(itemView.getContext());
        myAdView .setAdSize(AdSize.MEDIUM_RECTANGLE);
        // TextUtils.isEmpty treats null and "" alike, leaving the ad unit id unset.
        if (!TextUtils.isEmpty(video_feed.code))
            myAdView.setAdUnitId(video_feed.code);
        myAdView.setQueueStructureEnabled(true);
        myAdView.loadAd();

        // Recycled rows still hold the previous ad, so old children are removed before the new
        // view is added.
        if (adContainer.getChildCount() > 0) adContainer.removeAllViews();
            // Wrap-content size with center gravity keeps the fixed-size rectangle centered within
            // the container.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT);
            params.gravity = Gravity.CENTER;
            myAdView.setLayoutParams(params);
            adContainer.addView(myAdView);
    }
}

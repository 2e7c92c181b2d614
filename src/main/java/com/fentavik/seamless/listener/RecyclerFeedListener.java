/*
 * Callbacks carrying the feed's RecyclerView adapter on load or failure, plus the clicked ad view
 * and its click URL.
 */
package com.fentavik.seamless.listener;

import androidx.recyclerview.widget.RecyclerView;

import com.fentavik.seamless.mopub.mobileads.MoPubView;

public interface RecyclerFeedListener {
    void onAdLoad(RecyclerView.Adapter adapter);

    void onAdFailed(RecyclerView.Adapter adapter);

    void onAdClicked(MoPubView view, String clickUrl);
}

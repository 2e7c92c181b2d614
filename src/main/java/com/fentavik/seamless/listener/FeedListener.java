package com.fentavik.seamless.listener;

import android.widget.AdapterView;
import android.widget.ListAdapter;

import com.fentavik.seamless.mopub.mobileads.MoPubView;

/**
 * Callbacks of a FeedManager: the adapter with ads injected, or the caller's own adapter back.
 */
public interface FeedListener {
    void onAdLoad(ListAdapter adapter, AdapterView.OnItemClickListener onItemClickListener);

    void onAdFailed(ListAdapter originalAdapter);

    void onAdClicked(MoPubView view, String clickUrl);
}

package com.fentavik.seamless.listener;

/**
 * Told the feed position of each ad once it is injected.
 */
public interface FeedAdPlacementListener {
    void onAdInjected(int index);
}

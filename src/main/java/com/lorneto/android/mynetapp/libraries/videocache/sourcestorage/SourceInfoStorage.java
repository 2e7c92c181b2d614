package com.lorneto.android.mynetapp.libraries.videocache.sourcestorage;

import com.lorneto.android.mynetapp.libraries.videocache.SourceInfo;

/**
 * Storage for {@link com.lorneto.android.mynetapp.libraries.videocache.SourceInfo}.
 */
public interface SourceInfoStorage {

    /**
     * Get {@link com.lorneto.android.mynetapp.libraries.videocache.SourceInfo} for specified url.
     *
     * @param url url
     * @return {@link com.lorneto.android.mynetapp.libraries.videocache.SourceInfo}
     */
    SourceInfo get(String url);

    /**
     * Put {@link com.lorneto.android.mynetapp.libraries.videocache.SourceInfo} for specified url.
     *
     * @param url        url
     * @param sourceInfo {@link com.lorneto.android.mynetapp.libraries.videocache.SourceInfo}
     */
    void put(String url, SourceInfo sourceInfo);

    /**
     * Release all held resources.
     */
    void release();
}

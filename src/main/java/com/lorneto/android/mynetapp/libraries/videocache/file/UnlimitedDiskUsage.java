package com.lorneto.android.mynetapp.libraries.videocache.file;

import java.io.File;
import java.io.IOException;

/**
 * No-op implementation of {@link DiskUsage}. It never deletes file from cache.
 */
public class UnlimitedDiskUsage implements DiskUsage {

    /**
     * Never deletes anything, so the cache can grow without bound.
     */
    @Override
    public void touch(File file) throws IOException {
        // do nothing
    }
}

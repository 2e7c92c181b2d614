package com.lorneto.android.mynetapp.libraries.videocache.file;

import java.io.File;
import java.io.IOException;

/**
 * Strategy for controlling usage disk cache after appending data to cache.
 */
public interface DiskUsage {

    /**
     * Touches file and do whatever need with disk cache (for example, trim).
     *
     * @param file    touched file
     * @throws IOException if some error happened with file
     */
    void touch(File file) throws IOException;
}

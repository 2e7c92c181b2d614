package com.lorneto.android.mynetapp.libraries.videocache.file;

/**
 * Generator for file-names for cached files.
 */
public interface FileNameGenerator {

    /**
     * Generate unique filename for url. This file name will be used as file name in files cache.
     * Returned name should always be unique for passed url. Calling this method with the same urls should return the same result.
     *
     * @param url url to generate cache file name for.
     * @return unique name for source url.
     */
    String generate(String url);
}

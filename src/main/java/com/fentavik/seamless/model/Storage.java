package com.fentavik.seamless.model;

import java.io.File;

/**
 * The space of the file system that holds the given directory.
 */
public class Storage {

    private final File directory;

    public Storage(File directory) {
        this.directory = directory;
    }

    public long getAvailableBytes() {
        return directory == null ? 0 : directory.getUsableSpace();
    }

    public long getTotalBytes() {
        return directory == null ? 0 : directory.getTotalSpace();
    }
}

/*
 * Builds a cache file name for a URL from the MD5 of the full URL, plus the URL's extension when
 * it has a short one. The extension is taken from the text after the last dot, but only when that
 * dot follows the last slash.
 */
package com.lorneto.android.mynetapp.libraries.videocache.file;

import android.text.TextUtils;

import com.lorneto.android.mynetapp.libraries.videocache.ProxyCacheUtils;

/**
 * {@link FileNameGenerator} that generates name in {md5.for.url}.{extension} format.
 */
public class Md5FileNameGenerator implements FileNameGenerator {

    /**
     * Upper bound on the extension's length. The test in getExtension accepts an extension of up
     * to this many characters.
     */
    private static final int MAX_EXTENSION_LENGTH = 4;

    @Override
    public String generate(String url) {
        // The extension is read from the raw URL while the MD5 is computed over the whole URL. Two
        // URLs that differ only in their extension therefore still get different names.
        String extension = getExtension(url);
        String name = ProxyCacheUtils.computeMD5(url);
        return TextUtils.isEmpty(extension) ? name : name + "." + extension;
    }

    private String getExtension(String url) {
        int dotIndex = url.lastIndexOf('.');
        int slashIndex = url.lastIndexOf('/');
        return dotIndex != -1 && dotIndex > slashIndex && dotIndex + 2 + MAX_EXTENSION_LENGTH > url.length() ?
                url.substring(dotIndex + 1, url.length()) : "";
    }
}

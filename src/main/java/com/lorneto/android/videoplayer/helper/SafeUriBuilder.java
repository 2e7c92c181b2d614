package com.lorneto.android.videoplayer.helper;

import android.net.Uri;

/**
 * Wraps Uri.Builder so null keys or values are dropped and toString gives a bare query string.
 */
public final class SafeUriBuilder {

    private final Uri.Builder builder;

    public SafeUriBuilder() {
        this(new Uri.Builder());
    }

    public SafeUriBuilder(Uri.Builder builder) {
        this.builder = builder;
    }

    // only adds actual valid query parameters
    // query parameters with null key/value will be skipped
    public SafeUriBuilder appendQueryParameter(String key, String value) {
        if (key != null && value != null) {
            builder.appendQueryParameter(key, value);
        }
        return this;
    }

    // removes leading '?' character
    @Override
    public String toString() {
        String uri = builder.toString();
        // A builder holding only query parameters renders as "?a=b"; the length check keeps an
        // empty result from failing.
        if (uri.length() > 0 && uri.charAt(0) == '?') {
            uri = uri.substring(1);
        }
        return uri;
    }
}

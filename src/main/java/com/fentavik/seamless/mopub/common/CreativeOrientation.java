/*
 * Maps the value of the orientation header to a creative orientation.
 */
package com.fentavik.seamless.mopub.common;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

// Set requested creative orientation through <orientation: p/l> header
public enum CreativeOrientation {
    PORTRAIT,
    LANDSCAPE,
    UNDEFINED;

    @NonNull
    public static CreativeOrientation fromHeader(@Nullable final String orientationHeaderValue) {
        if ("l".equalsIgnoreCase(orientationHeaderValue)) {
            return LANDSCAPE;
        } else if ("p".equalsIgnoreCase(orientationHeaderValue)) {
            return PORTRAIT;
        }
        return UNDEFINED;
    }
}

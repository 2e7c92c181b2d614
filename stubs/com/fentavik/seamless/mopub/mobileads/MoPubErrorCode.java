// Stand-in for the vendored MoPub SDK's error codes (com.fentavik.seamless.mopub.mobileads.MoPubErrorCode).
package com.fentavik.seamless.mopub.mobileads;

public enum MoPubErrorCode {
    NETWORK_NO_FILL("Failed to load ad from network.");

    private final String message;

    MoPubErrorCode(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        return message;
    }
}

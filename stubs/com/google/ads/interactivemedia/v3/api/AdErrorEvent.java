// Stand-in for the IMA SDK: AdErrorEvent.
package com.google.ads.interactivemedia.v3.api;

/**
 * A class here; in IMA it is an interface.
 */
public class AdErrorEvent {
    private final AdError error;

    public AdErrorEvent(AdError error) {
        this.error = error;
    }

    public AdError getError() { return error; }

    public interface AdErrorListener {
        void onAdError(AdErrorEvent event);
    }
}

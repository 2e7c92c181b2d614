// Stand-in for the IMA SDK: AdEvent. No ad ever loads here, so no event is ever sent; the types are those the app
// switches on.
package com.google.ads.interactivemedia.v3.api;

public interface AdEvent {
    AdEventType getType();

    Ad getAd();

    enum AdEventType {
        ALL_ADS_COMPLETED, CLICKED, COMPLETED, CONTENT_PAUSE_REQUESTED, CONTENT_RESUME_REQUESTED, LOADED, PAUSED,
        RESUMED, SKIPPED, STARTED, TAPPED
    }

    interface AdEventListener {
        void onAdEvent(AdEvent event);
    }
}

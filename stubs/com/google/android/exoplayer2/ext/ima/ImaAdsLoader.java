// Stand-in for ExoPlayer's IMA extension (extension-ima, not served). An exoplayer2 AdsLoader whose ads never fill:
// on start it hands AdsMediaSource an ad playback state with no ad groups (so the content plays) and reports the
// load error, to ExoPlayer and to the app's AdErrorListener.
package com.google.android.exoplayer2.ext.ima;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.ads.interactivemedia.v3.api.AdError;
import com.google.ads.interactivemedia.v3.api.AdErrorEvent;
import com.google.ads.interactivemedia.v3.api.AdEvent;
import com.google.ads.interactivemedia.v3.api.AdsLoader;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.source.ads.AdPlaybackState;
import com.google.android.exoplayer2.source.ads.AdsMediaSource;
import com.google.android.exoplayer2.ui.AdViewProvider;
import com.google.android.exoplayer2.upstream.DataSpec;

import java.io.IOException;

public final class ImaAdsLoader implements com.google.android.exoplayer2.source.ads.AdsLoader {
    private final AdEvent.AdEventListener adEventListener;
    private final AdErrorEvent.AdErrorListener adErrorListener;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private Player player;

    private ImaAdsLoader(Builder b) {
        adEventListener = b.adEventListener;
        adErrorListener = b.adErrorListener;
    }

    /** The IMA loader of the current ad request; there is none here, as no request is made. */
    public AdsLoader getAdsLoader() { return null; }

    @Override
    public void setPlayer(Player player) { this.player = player; }

    @Override
    public void release() { handler.removeCallbacksAndMessages(null); }

    /**
     * The types are ignored here; the extension records them.
     */
    @Override
    public void setSupportedContentTypes(int... contentTypes) {}

    /**
     * Makes no ad request: on the main thread it posts an empty ad playback state for adsId, so
     * the content plays without ads. It then reports a VAST_EMPTY_RESPONSE load error to ExoPlayer
     * and to the app's error listener, where the extension would fetch the ad tag.
     */
    @Override
    public void start(AdsMediaSource adsMediaSource, DataSpec adTagDataSpec, Object adsId,
                      AdViewProvider adViewProvider, EventListener eventListener) {
        handler.post(() -> {
            eventListener.onAdPlaybackState(new AdPlaybackState(adsId));
            AdError error = new AdError(AdError.AdErrorType.LOAD, AdError.AdErrorCode.VAST_EMPTY_RESPONSE,
                    "No ads for " + adTagDataSpec.uri);
            eventListener.onAdLoadError(AdsMediaSource.AdLoadException.createForAllAds(new IOException(error)),
                    adTagDataSpec);
            if (adErrorListener != null) adErrorListener.onAdError(new AdErrorEvent(error));
        });
    }

    @Override
    public void stop(AdsMediaSource adsMediaSource, EventListener eventListener) {
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void handlePrepareComplete(AdsMediaSource adsMediaSource, int adGroupIndex, int adIndexInAdGroup) {}

    @Override
    public void handlePrepareError(AdsMediaSource adsMediaSource, int adGroupIndex, int adIndexInAdGroup,
                                   IOException exception) {}

    public static final class Builder {
        private final Context context;
        AdEvent.AdEventListener adEventListener;
        AdErrorEvent.AdErrorListener adErrorListener;

        public Builder(Context context) {
            this.context = context.getApplicationContext();
        }

        public Builder setAdEventListener(AdEvent.AdEventListener listener) { adEventListener = listener; return this; }

        public Builder setAdErrorListener(AdErrorEvent.AdErrorListener listener) { adErrorListener = listener; return this; }

        public ImaAdsLoader build() { return new ImaAdsLoader(this); }
    }
}

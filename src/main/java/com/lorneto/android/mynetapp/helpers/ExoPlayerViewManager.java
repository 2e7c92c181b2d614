/*
 * Keeps one player manager per video URI string in a static map, so one video's player can move
 * between PlayerView instances without being rebuilt. getInstance creates managers lazily.
 * prepareExoPlayer builds the player on its first call and, on every call, reattaches it to the
 * given view's surface. goToBackground and goToForeground pause and restore playback,
 * releaseVideoPlayer frees one manager's player, and releaseAllPlayers frees them all and empties
 * the map. One prepare overload wires optional IMA ads and starts paused; the other uses short
 * buffers and starts playing.
 */
package com.lorneto.android.mynetapp.helpers;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.SurfaceView;
import android.view.TextureView;

import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.ext.ima.ImaAdsLoader;
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;
import com.lorneto.android.mynetapp.MynetHaberApp;
import com.lorneto.android.mynetapp.R;

import java.util.HashMap;
import java.util.Map;

public class ExoPlayerViewManager {

    private static final String TAG = "ExoPlayerViewManager";

    /**
     * Keyed by the exact string passed to getInstance, so two strings that parse to the same Uri
     * still get separate managers.
     */
    private static Map<String, ExoPlayerViewManager> instances = new HashMap<>();
    public final static String EXTRA_VIDEO_URI = "video_uri";
    public final static String SOURCE = "source";
    public final static String EXTRA_AD_URI = "ad_uri";

    // Exo Player
    private Uri videoUri;
    private SimpleExoPlayer player;
    private PlayerView exoPlayerView;
    private ImaAdsLoader adsLoader;
    /**
     * This is the play intent saved by goToBackground and restored by goToForeground; it is false
     * until goToBackground first runs.
     */
    private boolean isPlayerPlaying;

    public static ExoPlayerViewManager getInstance(String uriString) {
        ExoPlayerViewManager exoPlayerViewManager = instances.get(uriString);
        if (exoPlayerViewManager == null) {
            exoPlayerViewManager = new ExoPlayerViewManager(uriString);
            instances.put(uriString, exoPlayerViewManager);
        }
        return exoPlayerViewManager;
    }

    public static void releaseAllPlayers() {
        for (Map.Entry<String, ExoPlayerViewManager> stringExoPlayerViewManagerEntry : instances.entrySet()) {
            ExoPlayerViewManager exoPlayerViewManager = stringExoPlayerViewManagerEntry.getValue();
            exoPlayerViewManager.releaseVideoPlayer();
        }
        // Clearing the map after releasing means a later getInstance builds a fresh manager with
        // no player.
        instances.clear();
    }

    private ExoPlayerViewManager(String uriString) {
        videoUri = Uri.parse(uriString);
    }


    /**
     * Returns without effect when the context or view is null. Only a call made while no player
     * exists builds one; later calls move the existing player to the new view.
     */
    public void prepareExoPlayer(Context context, final PlayerView exoPlayerView, String adTagUri) {
        if (context == null || exoPlayerView == null) {
            return;
        }
        this.exoPlayerView = exoPlayerView;
        if (player == null) {
            // Create a new AdsLoader.
            if (adTagUri != null) {
                // A non-null but empty tag still creates the loader and the ad-aware media source
                // factory, but the emptiness check below leaves the media item without an ad tag.
                adsLoader = new ImaAdsLoader.Builder(context).build();
            }
            // Create a data source factory.
            DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(
                    context,
                    Util.getUserAgent(MynetHaberApp.getMynetApp().getApplicationContext(), context.getString(R.string.app_name)));

            // Create a media source factory.
            if (adTagUri != null) {
                // The provider lambda ignores the tag URI it receives and returns this manager's
                // single adsLoader field.
                DefaultMediaSourceFactory mediaSourceFactory =
                        new DefaultMediaSourceFactory(dataSourceFactory)
                                .setAdsLoaderProvider(unusedAdTagUri -> adsLoader)
                                .setAdViewProvider(exoPlayerView);
                // Create a simple player and set the media source.
                player = new SimpleExoPlayer.Builder(context).setMediaSourceFactory(mediaSourceFactory).build();
            } else {
                // Create a simple player and set the media source.
                player = new SimpleExoPlayer.Builder(context).build();
            }

            exoPlayerView.setControllerAutoShow(true);
            exoPlayerView.setControllerHideDuringAds(true);
            exoPlayerView.setControllerShowTimeoutMs(2500);

            // Create a MediaItem with the ad tag URI and desired video content.
            MediaItem.Builder mediaItemBuilder = new MediaItem.Builder()
                    .setUri(videoUri);
            if (!TextUtils.isEmpty(adTagUri)) {
                mediaItemBuilder.setAdTagUri(Uri.parse(adTagUri));
            }
            player.setMediaItem(mediaItemBuilder.build());
            player.prepare();
            player.setPlayWhenReady(false);

            // Set the player to the view.
            exoPlayerView.setPlayer(player);

            // The loader is given the player only when one was built, because it was created only
            // for a non-null tag.
            if (adsLoader != null) {
                // Set the player to the adsLoader.
                adsLoader.setPlayer(player);
            }
        }
        // Any surface from a previous view is detached first, then the typed setter matching the
        // view's actual surface class is used; any other surface type leaves the player with no
        // video surface.
        player.clearVideoSurface();
        if (exoPlayerView.getVideoSurfaceView() instanceof TextureView) {
            player.setVideoTextureView((TextureView) exoPlayerView.getVideoSurfaceView());
        } else if (exoPlayerView.getVideoSurfaceView() instanceof SurfaceView) {
            player.setVideoSurfaceView((SurfaceView) exoPlayerView.getVideoSurfaceView());
        }

        // Seeking 1 ms past the current position makes the player render a frame near the same
        // spot onto the surface just attached.
        player.seekTo(player.getCurrentPosition() + 1);
        exoPlayerView.setPlayer(player);
    }


    public void prepareExoPlayer(Context context, final PlayerView exoPlayerView) {
        if (context == null || exoPlayerView == null) {
            return;
        }
        this.exoPlayerView = exoPlayerView;
        if (player == null) {
            // Buffers between 1024 and 10240 ms of media. Both start thresholds are 0, so playback
            // may begin as soon as any data is buffered, and time limits take priority over size
            // limits.
            DefaultLoadControl loadControl = new DefaultLoadControl.Builder()
                    .setBufferDurationsMs(1024, 1024 * 10, 0, 0)
                    .setPrioritizeTimeOverSizeThresholds(true)
                    .build();
            player = new SimpleExoPlayer.Builder(context).
                    setLoadControl(loadControl).
                    build();


            exoPlayerView.setControllerAutoShow(true);
            exoPlayerView.setControllerHideDuringAds(true);
            exoPlayerView.setControllerShowTimeoutMs(2500);

            // Create a MediaItem with the desired video content.
            MediaItem.Builder mediaItemBuilder = new MediaItem.Builder()
                    .setUri(videoUri);

            player.setMediaItem(mediaItemBuilder.build());
            player.prepare();
            // Unlike the ad overload, this one starts playing as soon as it is ready.
            player.setPlayWhenReady(true);

            // Set the player to the view.
            exoPlayerView.setPlayer(player);

        }
        player.clearVideoSurface();
        // The surface is cast to TextureView without a check, so this overload requires a
        // PlayerView that uses a texture surface; a SurfaceView would throw ClassCastException.
        player.setVideoTextureView((TextureView) exoPlayerView.getVideoSurfaceView());

        player.seekTo(player.getCurrentPosition() + 1);
        exoPlayerView.setPlayer(player);
    }

    /**
     * Detaches the view first, then releases and nulls the player and the ads loader, so a later
     * prepareExoPlayer rebuilds them; the manager itself stays in the map.
     */
    public void releaseVideoPlayer() {
        if (exoPlayerView != null) {
            exoPlayerView.setPlayer(null);
        }
        if (player != null) {
            player.release();
            player = null;
        }
        if (adsLoader != null) {
            adsLoader.release();
            adsLoader.setPlayer(null);
            adsLoader = null;
        }
    }

    public void goToBackground() {
        if (player != null) {
            // Saves whether playback was requested before pausing, so goToForeground resumes only
            // if it was playing.
            isPlayerPlaying = player.getPlayWhenReady();
            player.setPlayWhenReady(false);
        }
    }

    public void goToForeground() {
        if (player != null) {
            player.setPlayWhenReady(isPlayerPlaying);
        }
    }

    public SimpleExoPlayer getPlayer() {
        return player;
    }

    public PlayerView getExoPlayerView() {
        return exoPlayerView;
    }
}

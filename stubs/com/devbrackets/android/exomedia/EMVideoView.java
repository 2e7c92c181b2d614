// Stand-in for ExoMedia 2.x's EMVideoView (only ExoMedia 5.0.0 is served, without it): a RelativeLayout that plays a
// video with ExoPlayer 2 on a SurfaceView, with the MediaPlayer-style listeners (called with a null MediaPlayer),
// ExoMedia's progress callback and ExoPlayerListeners (states reported in ExoPlayer 1's numbers), and the default
// controls overlay.
package com.devbrackets.android.exomedia;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.SurfaceView;
import android.widget.RelativeLayout;

import com.devbrackets.android.exomedia.event.EMMediaProgressEvent;
import com.devbrackets.android.exomedia.listener.EMProgressCallback;
import com.devbrackets.android.exomedia.listener.ExoPlayerListener;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.video.VideoSize;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Unlike ExoMedia 2.x, which passed ExoPlayer 1's states straight to its listeners, this stub maps
 * ExoPlayer 2's states through EXO1_STATES: idle 1 gives 1, buffering 2 gives 3, ready 3 gives 4
 * and ended 4 gives 5, with index 0 unused. So listeners here never see 2, preparing, and a fresh
 * source reports 3 while it loads.
 */
public class EMVideoView extends RelativeLayout {
    private static final int PROGRESS_INTERVAL_MS = 500;
    private static final int[] EXO1_STATES = {0, 1, 3, 4, 5};

    protected DefaultControls defaultControls;

    private final SurfaceView surfaceView;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<ExoPlayerListener> exoPlayerListeners = new CopyOnWriteArrayList<>();
    private ExoPlayer player;
    private boolean prepared;
    private MediaPlayer.OnPreparedListener onPreparedListener;
    private MediaPlayer.OnCompletionListener onCompletionListener;
    private MediaPlayer.OnErrorListener onErrorListener;
    private EMProgressCallback progressCallback;

    private final Runnable progressPoll = new Runnable() {
        @Override
        public void run() {
            if (player == null || progressCallback == null) return;
            progressCallback.onProgressUpdated(new EMMediaProgressEvent(getCurrentPosition(),
                    player.getBufferedPercentage(), getDuration()));
            if (player.isPlaying()) handler.postDelayed(this, PROGRESS_INTERVAL_MS);
        }
    };

    public EMVideoView(Context context) {
        this(context, null);
    }

    public EMVideoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EMVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        surfaceView = new SurfaceView(context);
        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        lp.addRule(CENTER_IN_PARENT);
        addView(surfaceView, lp);
        if (!isInEditMode()) setDefaultControlsEnabled(true);
    }

    private ExoPlayer player() {
        if (player == null) {
            player = new ExoPlayer.Builder(getContext()).build();
            player.setVideoSurfaceView(surfaceView);
            player.addListener(new Player.Listener() {
                @Override
                public void onPlaybackStateChanged(int state) {
                    for (ExoPlayerListener l : exoPlayerListeners) l.onStateChanged(player.getPlayWhenReady(), EXO1_STATES[state]);
                    if (state == Player.STATE_READY && !prepared) {
                        prepared = true;
                        if (defaultControls != null) defaultControls.setLoading(false);
                        if (onPreparedListener != null) onPreparedListener.onPrepared(null);
                    } else if (state == Player.STATE_ENDED && onCompletionListener != null) {
                        onCompletionListener.onCompletion(null);
                    }
                }

                @Override
                public void onIsPlayingChanged(boolean isPlaying) {
                    handler.removeCallbacks(progressPoll);
                    if (isPlaying) handler.post(progressPoll);
                }

                @Override
                public void onPlayerError(PlaybackException error) {
                    for (ExoPlayerListener l : exoPlayerListeners) l.onError(error);
                    if (onErrorListener != null) onErrorListener.onError(null, MediaPlayer.MEDIA_ERROR_UNKNOWN, error.errorCode);
                }

                @Override
                public void onVideoSizeChanged(VideoSize size) {
                    for (ExoPlayerListener l : exoPlayerListeners) {
                        l.onVideoSizeChanged(size.width, size.height, size.unappliedRotationDegrees, size.pixelWidthHeightRatio);
                    }
                }
            });
        }
        return player;
    }

    public void setDefaultControlsEnabled(boolean enabled) {
        if (enabled && defaultControls == null) {
            defaultControls = new DefaultControls(getContext(), this);
            addView(defaultControls, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        } else if (!enabled && defaultControls != null) {
            removeView(defaultControls);
            defaultControls = null;
        }
    }

    public void addExoPlayerListener(ExoPlayerListener listener) { exoPlayerListeners.add(listener); }

    public void setOnPreparedListener(MediaPlayer.OnPreparedListener l) { onPreparedListener = l; }

    public void setOnCompletionListener(MediaPlayer.OnCompletionListener l) { onCompletionListener = l; }

    public void setOnErrorListener(MediaPlayer.OnErrorListener l) { onErrorListener = l; }

    public void setProgressCallback(EMProgressCallback callback) { progressCallback = callback; }

    public void setVideoPath(String path) {
        setVideoURI(path == null ? null : Uri.parse(path));
    }

    public void setVideoURI(Uri uri) {
        prepared = false;
        ExoPlayer p = player();
        p.stop();
        p.clearMediaItems();
        if (uri == null) return;
        if (defaultControls != null) defaultControls.setLoading(true);
        p.setMediaItem(MediaItem.fromUri(uri));
        p.prepare();
    }

    public void start() { player().play(); }

    public void pause() {
        if (player != null) player.pause();
    }

    public void stopPlayback() {
        if (player != null) player.stop();
    }

    public void reset() {
        prepared = false;
        if (player != null) {
            player.stop();
            player.clearMediaItems();
        }
    }

    public void release() {
        handler.removeCallbacks(progressPoll);
        if (player != null) {
            player.release();
            player = null;
        }
    }

    public void seekTo(int milliSeconds) { player().seekTo(milliSeconds); }

    public boolean isPlaying() { return player != null && player.isPlaying(); }

    public long getCurrentPosition() { return player == null ? 0 : player.getCurrentPosition(); }

    public long getDuration() {
        long d = player == null ? 0 : player.getDuration();
        return d < 0 ? 0 : d;
    }

    public void setVolume(float volume) { player().setVolume(volume); }
}

/*
 * Drives one MediaPlayer at a time onto the view's SurfaceTexture. openVideo only proceeds once
 * both a URI and a surface exist. setVideoPath and onSurfaceTextureAvailable each call it, so the
 * video opens on whichever of the two comes second. currentState tracks the player, while
 * targetState holds what the caller last asked for. start, pause and seekTo record their request
 * while the player is preparing, and the prepared callback then applies the pending seek and
 * start. Destroying the surface releases both the surface and the player, and the view returns to
 * idle.
 */
package com.lorneto.android.mynetapp.customviews;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Surface;
import android.view.TextureView;

import java.io.IOException;

/**
 * A video view drawn on a TextureView, so that it can fade (setAlpha) and scroll inside a list like
 * any other view. It plays the given path with a MediaPlayer once its surface exists; start, pause and
 * seekTo given before the video is prepared take effect when it is. It asks for audio focus only when
 * told to.
 */
public class TextureVideoView extends TextureView implements TextureView.SurfaceTextureListener {

    private static final String TAG = "TextureVideoView";

    /**
     * currentState follows the player's real state. targetState keeps the caller's last request,
     * and onPrepared acts on it.
     */
    private static final int STATE_ERROR = -1;
    private static final int STATE_IDLE = 0;
    private static final int STATE_PREPARING = 1;
    private static final int STATE_PREPARED = 2;
    private static final int STATE_PLAYING = 3;
    private static final int STATE_PAUSED = 4;
    private static final int STATE_COMPLETED = 5;

    private Uri uri;
    private Surface surface;
    private MediaPlayer mediaPlayer;
    private int currentState = STATE_IDLE;
    private int targetState = STATE_IDLE;
    /**
     * A seek in milliseconds requested before preparation. 0 means none, so a pending seek to 0 is
     * simply not replayed.
     */
    private int seekWhenPrepared;
    private boolean shouldRequestAudioFocus = true;

    private MediaPlayer.OnPreparedListener onPreparedListener;
    private MediaPlayer.OnCompletionListener onCompletionListener;
    private MediaPlayer.OnErrorListener onErrorListener;

    public TextureVideoView(Context context) {
        this(context, null);
    }

    public TextureVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSurfaceTextureListener(this);
        setFocusable(true);
        setFocusableInTouchMode(true);
    }

    public void setShouldRequestAudioFocus(boolean shouldRequestAudioFocus) {
        this.shouldRequestAudioFocus = shouldRequestAudioFocus;
    }

    public void setOnPreparedListener(MediaPlayer.OnPreparedListener listener) {
        onPreparedListener = listener;
    }

    public void setOnCompletionListener(MediaPlayer.OnCompletionListener listener) {
        onCompletionListener = listener;
    }

    public void setOnErrorListener(MediaPlayer.OnErrorListener listener) {
        onErrorListener = listener;
    }

    public void setVideoPath(String path) {
        uri = Uri.parse(path);
        // A new path drops any pending seek. The player opens now if the surface already exists,
        // and otherwise when the surface becomes available.
        seekWhenPrepared = 0;
        openVideo();
        requestLayout();
        invalidate();
    }

    public void start() {
        // Before preparation only targetState changes; onPrepared calls start again once the
        // player is ready.
        if (isInPlaybackState()) {
            mediaPlayer.start();
            currentState = STATE_PLAYING;
        }
        targetState = STATE_PLAYING;
    }

    public void pause() {
        // The player is paused only while it is actually playing. targetState is still set, so a
        // player that finishes preparing later will not start.
        if (isInPlaybackState() && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
            currentState = STATE_PAUSED;
        }
        targetState = STATE_PAUSED;
    }

    public void seekTo(int msec) {
        if (isInPlaybackState()) {
            // While playback is possible the seek runs at once and any pending seek is cleared;
            // otherwise it waits for onPrepared.
            mediaPlayer.seekTo(msec);
            seekWhenPrepared = 0;
        } else {
            seekWhenPrepared = msec;
        }
    }

    public int getCurrentPosition() {
        return isInPlaybackState() ? mediaPlayer.getCurrentPosition() : 0;
    }

    private boolean isInPlaybackState() {
        // Playback calls touch the player only after preparation. In error, idle or preparing
        // states the player is left alone.
        return mediaPlayer != null && currentState != STATE_ERROR && currentState != STATE_IDLE && currentState != STATE_PREPARING;
    }

    private void openVideo() {
        if (uri == null || surface == null) {
            return;
        }
        // Any earlier player is reset and released first, so the view holds at most one player.
        release();
        if (shouldRequestAudioFocus) {
            AudioManager am = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
            // Focus is requested with a null listener, so later focus changes are not reported to
            // this view.
            am.requestAudioFocus(null, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
        }
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                currentState = STATE_PREPARED;
                if (onPreparedListener != null) {
                    onPreparedListener.onPrepared(mp);
                }
                // The caller's listener runs first and sees the freshly prepared player. The
                // pending seek and start are applied after it.
                if (seekWhenPrepared != 0) {
                    seekTo(seekWhenPrepared);
                }
                // Playback begins only if start was requested earlier. start now passes its state
                // check because the state is PREPARED.
                if (targetState == STATE_PLAYING) {
                    start();
                }
            }
        });
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                currentState = STATE_COMPLETED;
                targetState = STATE_COMPLETED;
                if (onCompletionListener != null) {
                    onCompletionListener.onCompletion(mp);
                }
            }
        });
        mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                currentState = STATE_ERROR;
                targetState = STATE_ERROR;
                // Returns true only when the caller's listener reports the error as handled.
                return onErrorListener != null && onErrorListener.onError(mp, what, extra);
            }
        });
        try {
            mediaPlayer.setDataSource(getContext(), uri);
            mediaPlayer.setSurface(surface);
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.setScreenOnWhilePlaying(true);
            // Preparation is asynchronous, and the state stays PREPARING until the prepared
            // listener fires.
            mediaPlayer.prepareAsync();
            currentState = STATE_PREPARING;
        } catch (IOException | IllegalArgumentException e) {
            Log.w(TAG, "Unable to open content: " + uri, e);
            currentState = STATE_ERROR;
            targetState = STATE_ERROR;
            if (onErrorListener != null) {
                onErrorListener.onError(mediaPlayer, MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
            }
        }
    }

    private void release() {
        if (mediaPlayer != null) {
            mediaPlayer.reset();
            mediaPlayer.release();
            mediaPlayer = null;
            // targetState is kept, so a player reopened later still follows the last start or
            // pause.
            currentState = STATE_IDLE;
        }
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {
        // Each texture gets a new Surface. If a path is already set, the video opens now.
        surface = new Surface(surfaceTexture);
        openVideo();
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
        if (surface != null) {
            surface.release();
            surface = null;
        }
        // The player goes with the surface. A later surface reopens the video from the start
        // unless a seek is still pending, so save getCurrentPosition and pass it to seekTo if
        // playback must resume.
        release();
        // Returning true tells TextureView that it may release the texture itself.
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {
    }
}

/*
 * Wraps an ExoMedia EMVideoView so that playback changes, completion, errors and progress reach a
 * list of registered PlayerCallback objects, while a private PlaybackState records whether the
 * video is stopped, paused or playing. Listeners installed at construction report library events.
 * start(), pause() and stopPlayback() update the state and notify the callbacks. Each start() also
 * wires the default controls' mute, play/pause and fullscreen buttons, and the fullscreen button
 * posts events on the default EventBus. Inline mode keeps pause() from changing the state, and
 * resumes or nudges playback when the view is detached or attached.
 */
package com.lorneto.android.videoplayer;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.devbrackets.android.exomedia.EMVideoView;
import com.devbrackets.android.exomedia.event.EMMediaProgressEvent;
import com.devbrackets.android.exomedia.listener.EMProgressCallback;
import com.devbrackets.android.exomedia.listener.EMVideoViewControlsCallback;
import com.lorneto.android.videoplayer.events.ContentTappedEvent;
import com.lorneto.android.videoplayer.events.ExitFullScreenEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MynetVideoView extends EMVideoView implements MynetVideoPlayer {
    /**
     * Callbacks are notified in registration order, and a callback added twice is notified twice.
     */
    final List<PlayerCallback> playerCallbacks = new ArrayList<>();
    /**
     * Stays null when the view is built in edit mode, because init() is skipped there.
     */
    PlaybackState playbackState;
    private boolean isVolumeOff;
    /**
     * Set only by the play/pause control button and read by onDetachedFromWindow to decide whether
     * to resume.
     */
    private boolean userPaused;
    private boolean isInlinePlayer;
    private boolean isExpanded = false;

    public MynetVideoView(Context context) {
        this(context, null);
    }

    public MynetVideoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MynetVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);


        // Layout editor previews skip init(), so no listeners are installed and no playback state
        // is set.
        if (!isInEditMode()) {
            init();
        }
    }

    private void init() {
        playbackState = PlaybackState.STOPPED;
        isVolumeOff = false;

        // The completion handler resets the player before reporting and leaves the state STOPPED,
        // so the next start() fires onPlay rather than onResume.
        super.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                reset();

                playbackState = PlaybackState.STOPPED;
                for (PlayerCallback playerCallback : playerCallbacks) {
                    playerCallback.onCompleted();
                }
            }
        });

        super.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                playbackState = PlaybackState.STOPPED;
                for (PlayerCallback playerCallback : playerCallbacks) {
                    playerCallback.onError();
                }
                // Returning true marks the error as handled under the MediaPlayer.OnErrorListener
                // contract.
                return true;
            }
        });

        super.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                // Shows the view once media is prepared, which undoes an earlier
                // setVideoVisibility(false).
                MynetVideoView.this.setVisibility(View.VISIBLE);
            }
        });

        super.setProgressCallback(new EMProgressCallback() {
            @Override
            public boolean onProgressUpdated(EMMediaProgressEvent event) {
                for (PlayerCallback callback : playerCallbacks) {
                    // The library's long position is narrowed to an int for the callbacks.
                    callback.onProgressChanged((int) event.getPosition());
                }
                return false;
            }
        });

    }


    @Override
    public void play() {
        start();
    }

    @Override
    public void start() {
        super.start();

        // The notification depends on the previous state: STOPPED sends onPlay, PAUSED sends
        // onResume and PLAYING sends nothing, so repeated start() calls don't repeat events.
        switch (playbackState) {
            case PLAYING:
                break;
            case PAUSED:
                for (PlayerCallback playerCallback : playerCallbacks) {
                    playerCallback.onResume();
                }
                break;
            case STOPPED:
                for (PlayerCallback playerCallback : playerCallbacks) {
                    playerCallback.onPlay();
                }
                break;
        }
        playbackState = PlaybackState.PLAYING;


        // Control listeners are reattached on every start() and replace earlier ones; nothing is
        // wired while there are no default controls.
        if (defaultControls != null) {
            defaultControls.findViewById(R.id.exomedia_controls_sound_on_off).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // isVolumeOff starts false, so the first tap sets the volume to 0 and shows
                    // the disabled icon; the flag flips after the volume change.
                    if (isVolumeOff) {
                        MynetVideoView.this.setVolume(1f);
                        ((ImageButton) defaultControls.findViewById(R.id.exomedia_controls_sound_on_off)).setImageResource(R.drawable.sound_enable_icon_white);
                    } else {
                        MynetVideoView.this.setVolume(0f);
                        ((ImageButton) defaultControls.findViewById(R.id.exomedia_controls_sound_on_off)).setImageResource(R.drawable.sound_disable_icon_white);
                    }
                    isVolumeOff = !isVolumeOff;
                }
            });

            defaultControls.setVideoViewControlsCallback(new EMVideoViewControlsCallback() {
                @Override
                public boolean onPlayPauseClicked() {
                    ImageButton playPauseButton = (ImageButton) MynetVideoView.this.findViewById(R.id.exomedia_controls_play_pause_btn);
                    // The button's tag holds its shown state. A tag of "play" becomes "pause" and
                    // marks the pause as made by the user; any other tag goes back to "play" and
                    // clears the mark. getTag() must not be null.
                    if ("play".equals(playPauseButton.getTag().toString())) {
                        playPauseButton.setTag("pause");
                        userPaused = true;
                    } else {
                        playPauseButton.setTag("play");
                        userPaused = false;
                    }

                    return false;
                }

                @Override
                public boolean onPreviousClicked() {
                    return false;
                }

                @Override
                public boolean onNextClicked() {
                    return false;
                }

                @Override
                public boolean onControlsShown() {
                    return false;
                }

                @Override
                public boolean onControlsHidden() {
                    return false;
                }
            });


            RelativeLayout expandCollapseClickable = (RelativeLayout) defaultControls.findViewById(R.id.rl_fullscreen_video_close);
            final ImageView expandCollapseImageView = (ImageView) defaultControls.findViewById(R.id.expand_collapse_image_view);

            expandCollapseClickable.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {

                    // Each tap toggles isExpanded. When expanded, it restores the fullscreen icon
                    // and posts ExitFullScreenEvent; otherwise it shows the exit icon and posts
                    // ContentTappedEvent.
                    if (isExpanded) { //If view is expanded
                        expandCollapseImageView.setBackground(getResources().getDrawable(R.drawable.ic_fullscreen_black_24dp));
                        EventBus.getDefault().post(new ExitFullScreenEvent()); //Send collapse event
                        isExpanded = false;

                    } else { //If view is collapsed
                        expandCollapseImageView.setBackground(getResources().getDrawable(R.drawable.ic_fullscreen_exit_white_24dp));
                        EventBus.getDefault().post(new ContentTappedEvent()); //Send expand event
                        isExpanded = true;
                    }

                }
            });
        }
    }

    @Override
    public void pause() {
        super.pause();

        // In inline mode the player pauses, but the state stays PLAYING and no onPause is sent, so
        // a later start() reports nothing.
        if (isInlinePlayer) {
            return;
        }

        playbackState = PlaybackState.PAUSED;
        for (PlayerCallback playerCallback : playerCallbacks) {
            playerCallback.onPause();
        }
    }

    @Override
    public void seekTo(int msec) {
        super.seekTo(msec);
    }

    @Override
    public void stopPlayback() {
        super.stopPlayback();

        // The state becomes STOPPED so that the next start() reports onPlay.
        playbackState = PlaybackState.STOPPED;
        for (PlayerCallback playerCallback : playerCallbacks) {
            playerCallback.onStop();
        }
    }

    @Override
    public void setVideoURI(Uri videoUri) {
        super.setVideoURI(videoUri);

        if (defaultControls != null) {
            // Clears the controls' loading indicator as soon as a new source is set.
            defaultControls.setLoading(false);
        }
    }

    public boolean isUserPaused() {
        return userPaused;
    }

    public boolean isInlinePlayer() {
        return isInlinePlayer;
    }

    public void setInlinePlayer(boolean isInlinePlayer) {
        this.isInlinePlayer = isInlinePlayer;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        // An inline player that the user didn't pause keeps playing after detaching. It goes
        // through play(), so start()'s state logic and control wiring run again.
        if (isInlinePlayer && !userPaused) {
            play();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        if (isInlinePlayer) {
            int currentPosition = (int) MynetVideoView.this.getCurrentPosition();
            // On re-attach, an inline player seeks 5 ms past its current position; for example,
            // 12000 becomes 12005.
            seekTo(currentPosition + 5);
        }
    }

    @Override
    public void addPlayerCallback(PlayerCallback callback) {
        playerCallbacks.add(callback);
    }

    @Override
    public void removePlayerCallbacks() {
        // Removes every registered callback at once.
        playerCallbacks.clear();
    }

    @Override
    public void setVideoVisibility(boolean isVisible) {
        // Hiding uses GONE, so the view also gives up its layout space.
        this.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    private enum PlaybackState {
        STOPPED,
        PAUSED,
        PLAYING
    }
}

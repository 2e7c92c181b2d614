// Stand-in for Kohii: Playback, a Playable shown in a container (an ExoPlayer PlayerView) under a Manager. It passes
// the player's events on to its state listeners.
package kohii.v1.core;

import android.view.ViewGroup;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.video.VideoSize;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class Playback {
    private final Manager manager;
    private final ViewGroup container;
    private final List<StateListener> listeners = new CopyOnWriteArrayList<>();
    final Binder.Options options;
    Playable playable;
    private boolean buffered;
    /**
     * No player error callback is handled here, so this stub never calls StateListener.onError,
     * whereas Kohii passes playback errors on to it.
     */
    private final Player.Listener events = new Player.Listener() {
        @Override
        public void onPlaybackStateChanged(int state) {
            if (state == Player.STATE_BUFFERING) {
                for (StateListener l : listeners) l.onBuffering(Playback.this, !buffered);
            } else if (state == Player.STATE_READY) {
                buffered = true;
            } else if (state == Player.STATE_ENDED) {
                for (StateListener l : listeners) l.onEnded(Playback.this);
            }
        }

        @Override
        public void onIsPlayingChanged(boolean isPlaying) {
            for (StateListener l : listeners) {
                if (isPlaying) l.onPlaying(Playback.this);
                else l.onPaused(Playback.this);
            }
            if (options.artworkHintListener != null) {
                ExoPlayer player = playable.player();
                options.artworkHintListener.onArtworkHint(Playback.this, !isPlaying, player.getCurrentPosition(),
                        player.getPlaybackState());
            }
        }

        @Override
        public void onRenderedFirstFrame() {
            for (StateListener l : listeners) l.onRendered(Playback.this);
        }

        @Override
        public void onVideoSizeChanged(VideoSize s) {
            for (StateListener l : listeners) {
                l.onVideoSizeChanged(Playback.this, s.width, s.height, s.unappliedRotationDegrees, s.pixelWidthHeightRatio);
            }
        }
    };

    Playback(Manager manager, ViewGroup container, Playable playable, Binder.Options options) {
        this.manager = manager;
        this.container = container;
        this.playable = playable;
        this.options = options;
    }

    public ViewGroup getContainer() { return container; }

    public Manager getManager() { return manager; }

    public Playable getPlayable() { return playable; }

    public void addStateListener(StateListener listener) { listeners.add(listener); }

    public void removeStateListener(StateListener listener) { listeners.remove(listener); }

    /** Puts the playable's player in the container, so it renders and reports here. */
    void attach() {
        ExoPlayer player = playable.player();
        player.setRepeatMode(options.repeatMode);
        player.removeListener(events);
        player.addListener(events);
        if (container instanceof PlayerView) ((PlayerView) container).setPlayer(player);
    }

    void detach() {
        if (playable.hasPlayer()) playable.player().removeListener(events);
        if (container instanceof PlayerView && ((PlayerView) container).getPlayer() != null) {
            ((PlayerView) container).setPlayer(null);
        }
    }

    public interface StateListener {
        default void onBuffering(Playback playback, boolean initial) {}

        default void onPlaying(Playback playback) {}

        default void onPaused(Playback playback) {}

        default void onEnded(Playback playback) {}

        default void onRendered(Playback playback) {}

        default void onVideoSizeChanged(Playback playback, int width, int height, int unAppliedRotationDegrees,
                                        float pixelWidthHeightRatio) {}

        default void onError(Playback playback, Exception exception) {}
    }

    public interface ArtworkHintListener {
        void onArtworkHint(Playback playback, boolean shouldShow, long position, int state);
    }

    public interface Controller {
        default boolean kohiiCanStart() { return false; }

        default boolean kohiiCanPause() { return true; }

        default void setupRenderer(Playback playback, Object renderer) {}

        default void teardownRenderer(Playback playback, Object renderer) {}
    }
}

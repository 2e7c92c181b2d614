// Stand-in for Kohii: Binder, which binds a media item, with its options, to a player container.
package kohii.v1.core;

import android.view.ViewGroup;

import com.google.android.exoplayer2.Player;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class Binder {
    private final Master master;
    private final String url;
    private final Options options;

    public Binder(Master master, String url, Options options) {
        this.master = master;
        this.url = url;
        this.options = options;
    }

    public void bind(ViewGroup container, Function1<Playback, Unit> callback) {
        Playback playback = master.bind(container, url, options);
        if (callback != null) callback.invoke(playback);
    }

    public static final class Options {
        Object tag;
        Playback.ArtworkHintListener artworkHintListener;
        int repeatMode = Player.REPEAT_MODE_OFF;
        boolean preload;
        Playback.Controller controller;

        public void setTag(Object tag) { this.tag = tag; }

        public void setArtworkHintListener(Playback.ArtworkHintListener l) { artworkHintListener = l; }

        public void setRepeatMode(int mode) { repeatMode = mode; }

        public void setPreload(boolean preload) { this.preload = preload; }

        public void setController(Playback.Controller controller) { this.controller = controller; }
    }
}

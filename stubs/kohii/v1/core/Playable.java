// Stand-in for Kohii: Playable, one media item with its ExoPlayer, created when first needed and released with the
// manager.
package kohii.v1.core;

import android.content.Context;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;

public class Playable {
    final String url;
    private final Context context;
    private ExoPlayer player;

    Playable(Context context, String url) {
        this.context = context.getApplicationContext();
        this.url = url;
    }

    ExoPlayer player() {
        if (player == null) {
            player = new ExoPlayer.Builder(context).build();
            player.setMediaItem(MediaItem.fromUri(url));
            player.prepare();
        }
        return player;
    }

    boolean hasPlayer() { return player != null; }

    public boolean isPlaying() { return player != null && player.isPlaying(); }

    void release() {
        if (player != null) {
            player.release();
            player = null;
        }
    }
}

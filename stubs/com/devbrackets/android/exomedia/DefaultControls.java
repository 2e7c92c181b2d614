// Stand-in for ExoMedia 2.x's default video controls (not served in that version). It inflates the controls overlay
// layout "exomedia_video_controls_overlay" (which the app provides, as it overrides the library's) and wires its
// play/pause button (id exomedia_controls_play_pause_btn) to the video view, asking the app's callback first.
package com.devbrackets.android.exomedia;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.devbrackets.android.exomedia.listener.EMVideoViewControlsCallback;

public class DefaultControls extends RelativeLayout {
    private final EMVideoView videoView;
    private final ProgressBar loading;
    private EMVideoViewControlsCallback callback;

    DefaultControls(Context context, EMVideoView videoView) {
        super(context);
        this.videoView = videoView;
        int layout = getResources().getIdentifier("exomedia_video_controls_overlay", "layout", context.getPackageName());
        if (layout != 0) LayoutInflater.from(context).inflate(layout, this, true);
        loading = new ProgressBar(context);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.addRule(CENTER_IN_PARENT);
        addView(loading, lp);
        loading.setVisibility(GONE);
        int playPause = getResources().getIdentifier("exomedia_controls_play_pause_btn", "id", context.getPackageName());
        View button = playPause == 0 ? null : findViewById(playPause);
        if (button != null) button.setOnClickListener(v -> onPlayPauseClick());
    }

    private void onPlayPauseClick() {
        if (callback != null && callback.onPlayPauseClicked()) return;
        if (videoView.isPlaying()) videoView.pause();
        else videoView.start();
    }

    public void setVideoViewControlsCallback(EMVideoViewControlsCallback callback) {
        this.callback = callback;
    }

    public void setLoading(boolean isLoading) {
        loading.setVisibility(isLoading ? VISIBLE : GONE);
    }
}

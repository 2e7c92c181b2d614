package com.lorneto.android.videoplayer;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of the full screen players: shows a MynetVideoFragment and plays the subclass's config in
 * it.
 */
public abstract class MynetVideoActivity extends AppCompatActivity {

    protected MynetVideoConfig videoConfig;
    private MynetVideoFragment videoFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fragment is declared in the layout, so its view and controller exist once this returns.
        setContentView(R.layout.activity_mynet_video);
        videoFragment = (MynetVideoFragment) getSupportFragmentManager().findFragmentById(R.id.mynet_video_fragment);
    }

    public MynetVideoFragment getVideoFragment() {
        return videoFragment;
    }

    /**
     * Plays the current config, from its pre-roll on.
     */
    protected void playVideo() {
        MynetVideoConfig config = getVideoConfig();
        if (config != null) {
            videoFragment.loadVideo(config);
        }
    }

    public abstract MynetVideoConfig getVideoConfig();

    public abstract String getVideoDescriptionUrl();
}

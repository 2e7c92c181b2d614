/*
 * Shows a video full screen in a PlayerView backed by the player that ExoPlayerViewManager keeps
 * for the video URI, reading the video, ad and source strings from the launching intent. onCreate
 * binds that shared player to the view, matches the sound button to the player's current volume,
 * starts playback after a short delay and turns the fullscreen button into an exit. onResume and
 * onPause move the same player between foreground and background. onDestroy releases every managed
 * player only when the source was "direct".
 */
package com.lorneto.android.mynetapp;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.exoplayer2.ui.PlayerView;
import com.lorneto.android.mynetapp.helpers.ExoPlayerViewManager;
import com.lorneto.android.mynetapp.tools.LogUtil;
import com.lorneto.android.mynetapp.tools.Utils;

public class FullscreenExoPlayerActivity extends AppCompatActivity {

    private final Handler mHideHandler = new Handler();
    private String mVideoUri;
    private String mAdUri;
    /**
     * Launch origin from the intent; only "direct", in any letter case, makes onDestroy release
     * all players, otherwise the player outlives this screen.
     */
    String source;
    ImageButton btnSound;
    boolean soundEnabled;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fullscreen_exo_player);
        PlayerView player_view = findViewById(R.id.player_view);
        mVideoUri = getIntent().getStringExtra("video_uri");
        mAdUri = getIntent().getStringExtra("ad_uri");
        source = getIntent().getStringExtra("source");
        ExoPlayerViewManager.getInstance(mVideoUri).prepareExoPlayer(this, player_view, mAdUri);

        View exoController = player_view.findViewById(R.id.exo_controller);
        btnSound = exoController.findViewById(R.id.ib_my_videoview_sound);
        // A volume of exactly 1 counts as enabled and any other value, such as 0 or 0.5, as muted;
        // setSound then forces the volume to 1 or 0.
        soundEnabled = ExoPlayerViewManager.getInstance(mVideoUri).getPlayer().getVolume() == 1;
        setSound(soundEnabled);
        btnSound.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                soundEnabled = !soundEnabled;
                setSound(soundEnabled);
            }
        });

        // Playback starts 500 ms later, after prepareExoPlayer above has bound the player to the
        // view.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                ExoPlayerViewManager.getInstance(mVideoUri).getPlayer().play();
            }
        }, 500);

        View btnPip = exoController.findViewById(R.id.exo_pip);
        btnPip.setVisibility(View.GONE);
        // The control that enters fullscreen is reused here with an exit icon, and its click only
        // finishes the activity.
        ImageView btnFullscreenExit = exoController.findViewById(R.id.exo_fullscreen_enter);
        btnFullscreenExit.setImageResource(R.drawable.exo_styled_controls_fullscreen_exit);

        exoController.findViewById(R.id.exo_fullscreen_enter).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if ("direct".equalsIgnoreCase(source)) {
            ExoPlayerViewManager.releaseAllPlayers();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        ExoPlayerViewManager.getInstance(mVideoUri).goToForeground();
    }

    @Override
    public void onPause() {
        super.onPause();
        ExoPlayerViewManager.getInstance(mVideoUri).goToBackground();
    }

    /**
     * A failure setting the volume is logged, and the icon, the flag and the audio focus request
     * are still updated.
     */
    private void setSound(boolean enable) {
        try {
            ExoPlayerViewManager.getInstance(mVideoUri).getPlayer().setVolume(enable ? 1f : 0f);
        } catch (Exception e) {
            LogUtil.printStackTrace(e);
        }
        int res = enable ? R.drawable.sound_enable_icon_white : R.drawable.sound_disable_icon_white;

        if (btnSound != null) {
            btnSound.setImageResource(res);
        }
        soundEnabled = enable;
        Utils.requestAudioFocus(this, soundEnabled);

    }
}

/*
 * Binds one podcast entity to a player row (play/pause button, elapsed and total time labels, seek
 * bar, mute button) and passes user actions to the app-wide PodcastPlayerService through the
 * PodcastControlListener methods. setDataOnView must run first to set podcastEntity; until then
 * every click and seek does nothing. The entity is shared state: click handlers flip its playing
 * and muted flags right away, and the two Otto subscribers later overwrite its times and flags
 * from bus events and from the service. The entity holds times in milliseconds, but the row shows
 * and seeks in whole seconds.
 */
package com.lorneto.android.mynetapp.modules.holders;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.lorneto.android.mynetapp.MynetHaberApp;
import com.lorneto.android.mynetapp.R;
import com.lorneto.android.mynetapp.foryou.mynetpodcast.FloatingPodcastViewManager;
import com.lorneto.android.mynetapp.foryou.mynetpodcast.MynetPodcastEntity;
import com.lorneto.android.mynetapp.foryou.mynetpodcast.PodcastControlListener;
import com.lorneto.android.mynetapp.foryou.mynetpodcast.PodcastPlayerService;
import com.lorneto.android.mynetapp.foryou.mynetpodcast.PodcastUtils;
import com.lorneto.android.mynetapp.modules.BaseModel;
import com.lorneto.android.mynetapp.modules.models.CardPodcastDetailSummaryModel;
import com.lorneto.android.mynetapp.otto.PodcastDurationReceivedEvent;
import com.lorneto.android.mynetapp.otto.PodcastEvent;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.Objects;

public class CardPodcastDetailSummaryHolder extends GenericViewHolder implements PodcastControlListener {

    /**
     * Set by setDataOnView and may be null; every listener and subscriber checks it before use,
     * and its flags choose the button icons.
     */
    private MynetPodcastEntity podcastEntity;

    /**
     * Read from the application object once per holder; every call site checks for null, and
     * without a service the controls only change the entity and the icons.
     */
    private final PodcastPlayerService podcastPlayerService;

    ImageView playButton;
    TextView tvCurrentTime;
    TextView tvTotalTime;
    SeekBar seekBar;
    ImageView volumeButton;

    public CardPodcastDetailSummaryHolder(View view) {
        super(view);

        podcastPlayerService = ((MynetHaberApp)view.getContext().getApplicationContext()).getPodcastPlayerService();

        playButton = view.findViewById(R.id.iv_podcast_player_play);
        tvCurrentTime = view.findViewById(R.id.tv_podcast_player_current_time);
        tvTotalTime = view.findViewById(R.id.tv_podcast_player_total_time);
        seekBar = view.findViewById(R.id.seek_bar_podcast_player);
        volumeButton = view.findViewById(R.id.iv_podcast_player_volume);

        // Toggles on the entity's own playing flag rather than asking the service, and sets that
        // flag after the service call; the PodcastEvent subscriber later replaces the flag with
        // the service's isPlaying result.
        playButton.setOnClickListener(v -> {
            if (podcastEntity != null) {
                if (!podcastEntity.isPlaying()) {
                    onPlayPodcast(podcastEntity);
                    podcastEntity.setPlaying(true);
                    playButton.setImageResource(R.drawable.ic_mynet_podcast_pause);
                } else {
                    onPausePodcast();
                    podcastEntity.setPlaying(false);
                    playButton.setImageResource(R.drawable.ic_mynet_podcast_play);
                }
            }
        });

        // Flips the mute flag and sends the new value to the service on every click, whether or
        // not this podcast is the one playing.
        volumeButton.setOnClickListener(v -> {
            if (podcastEntity != null) {
                final boolean isMuted = podcastEntity.isMuted();
                podcastEntity.setMuted(!isMuted);
                volumeButton.setImageResource(isMuted ? R.drawable.ic_mynet_podcast_volume_on : R.drawable.ic_mynet_podcast_volume_off);

                onSetMuteState(!isMuted);
            }
        });

        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only user drags update the label here, so setProgress calls from binding and
                // events leave the text alone; progress is in seconds.
                if (fromUser) {
                    tvCurrentTime.setText(PodcastUtils.formatPodcastDurationTime(progress));
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // Intentionally empty
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // After seeking, we need to update podcast MynetPodcastEntity currentTime value
                int progress = seekBar.getProgress();
                // The seek bar counts seconds and the player counts milliseconds, so a thumb
                // released at 75 gives 75000. The entity always stores the position, so a later
                // play resumes there, but the service seeks only while the entity is marked
                // playing.
                int millisOfProgress = progress * 1000;

                if (podcastEntity != null) {
                    podcastEntity.setCurrentTime(millisOfProgress);

                    if (podcastEntity.isPlaying()) {
                        onSeekTo(millisOfProgress);
                    }
                }
            }
        });
    }

    @Override
    public void setDataOnView(ArrayList<BaseModel> _models, int _position) {
        // A null list, an out-of-range position or a model of another type leaves the previous
        // entity and views unchanged.
        if (_models != null && _position >= 0 && _position < _models.size()) {
            BaseModel baseModel = _models.get(_position);
            if (baseModel instanceof CardPodcastDetailSummaryModel) {
                CardPodcastDetailSummaryModel model = (CardPodcastDetailSummaryModel) baseModel;
                podcastEntity = model.getPodcastEntity();

                if (podcastEntity != null) {
                    tvTotalTime.setText(PodcastUtils.formatPodcastDurationTime(podcastEntity.getTotalTime() / 1000));
                    tvCurrentTime.setText(PodcastUtils.formatPodcastDurationTime(podcastEntity.getCurrentTime() / 1000));
                    // The seek range is whole seconds: a total of 185400 ms gives a max of 185,
                    // because integer division drops the remainder.
                    seekBar.setMax(podcastEntity.getTotalTime() / 1000);
                    seekBar.setProgress(podcastEntity.getCurrentTime() / 1000);

                    playButton.setImageResource(podcastEntity.isPlaying() ? R.drawable.ic_mynet_podcast_pause : R.drawable.ic_mynet_podcast_play);
                    volumeButton.setImageResource(podcastEntity.isMuted() ? R.drawable.ic_mynet_podcast_volume_off : R.drawable.ic_mynet_podcast_volume_on);
                }
            }
        }
    }

    @Override
    public void onPlayPodcast(MynetPodcastEntity podcastEntity) {
        if (podcastPlayerService != null) {
            // Mute is applied before playback starts, so the podcast begins at the volume the
            // entity's flag asks for.
            podcastPlayerService.setMuted(podcastEntity.isMuted());
            podcastPlayerService.playPodcast(podcastEntity);
            FloatingPodcastViewManager.getInstance().setPodcastEntity(podcastEntity);

            // The floating mini-player is shown on the activity hosting this row only if it is not
            // already visible, and its canceled flag is then cleared.
            if (!FloatingPodcastViewManager.getInstance().isVisible()) {
                FloatingPodcastViewManager.getInstance().setPodcastEntity(podcastEntity);
                FloatingPodcastViewManager.getInstance().show(PodcastUtils.getActivityFromView(itemView));

                FloatingPodcastViewManager.getInstance().setIsCanceled(false);
            }
        }
    }

    @Override
    public void onPausePodcast() {
        if (podcastPlayerService != null) {
            podcastPlayerService.pausePodcast();
        }
    }

    @Override
    public void onSeekTo(int millisOfProgress) {
        if (podcastPlayerService != null) {
            podcastPlayerService.seekTo(millisOfProgress);
        }
    }

    @Override
    public void onSetMuteState(boolean muted) {
        if (podcastPlayerService != null) {
            podcastPlayerService.setMuted(muted);
        }
    }

    @Subscribe
    public void messageReceived(PodcastDurationReceivedEvent event) {
        // Matches duration updates by podcast id, while the first PodcastEvent check compares
        // voice URLs.
        if (podcastEntity != null && podcastEntity.getId() == event.podcastEntity.getId()) {
            podcastEntity.setTotalTime(event.podcastEntity.getTotalTime());
            tvTotalTime.setText(PodcastUtils.formatPodcastDurationTime(event.podcastEntity.getTotalTime() / 1000));
        }
    }

    @Subscribe
    public void messageReceived(PodcastEvent event) {
        // When the event names a different voice URL, this row's podcast resets to position 0 and
        // shows as paused; this branch also needs a non-null service.
        if (podcastPlayerService != null && podcastEntity != null && event.podcastEntity != null && !Objects.equals(podcastEntity.getVoiceUrl(), event.podcastEntity.getVoiceUrl())) {
            podcastEntity.setCurrentTime(0);
            podcastEntity.setPlaying(false);
            playButton.setImageResource(R.drawable.ic_mynet_podcast_play);
            tvCurrentTime.setText(PodcastUtils.formatPodcastDurationTime(podcastEntity.getCurrentTime()));
            seekBar.setProgress(podcastEntity.getCurrentTime() / 1000);
        }

        // For the matching id, the times are copied at once, but the views change inside
        // itemView.post on the UI thread. There the playing and muted flags are read back from the
        // service, replacing the values the click handlers set.
        if (podcastEntity != null && event.podcastEntity != null && podcastEntity.getId() == event.podcastEntity.getId()) {
            podcastEntity.setCurrentTime(event.podcastEntity.getCurrentTime());
            podcastEntity.setTotalTime(event.podcastEntity.getTotalTime());

            itemView.post(() -> {
                final int currentTimeInSeconds = podcastEntity.getCurrentTime() / 1000;
                final int totalTimeInSeconds = podcastEntity.getTotalTime() / 1000;

                tvCurrentTime.setText(PodcastUtils.formatPodcastDurationTime(currentTimeInSeconds));
                tvTotalTime.setText(PodcastUtils.formatPodcastDurationTime(totalTimeInSeconds));

                seekBar.setMax(totalTimeInSeconds);
                seekBar.setProgress(currentTimeInSeconds);

                boolean isPlaying = podcastPlayerService != null && podcastPlayerService.isPlaying();
                podcastEntity.setPlaying(isPlaying);
                playButton.setImageResource(isPlaying ? R.drawable.ic_mynet_podcast_pause : R.drawable.ic_mynet_podcast_play);

                boolean isMuted = podcastPlayerService != null && podcastPlayerService.isMuted();
                podcastEntity.setMuted(isMuted);
                volumeButton.setImageResource(isMuted ? R.drawable.ic_mynet_podcast_volume_off : R.drawable.ic_mynet_podcast_volume_on);
            });
        }
    }
}

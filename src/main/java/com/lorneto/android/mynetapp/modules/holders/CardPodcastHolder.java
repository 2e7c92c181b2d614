/*
 * Shows a podcast card with its title, logo and the same player controls as the detail row, passes
 * user actions to the app-wide PodcastPlayerService, and opens MynetPodcastActivity when the card
 * or logo is tapped. setDataOnView binds the podcastEntity that every listener checks for null.
 * The Otto subscribers keep the card in step with the player. PodcastEvent refreshes the times and
 * flags and, through setCardVisibility, collapses the card when the event's podcast has this
 * card's voice URL and expands it otherwise. The collapse or expand is animated only while the
 * card is on screen. The entity holds times in milliseconds; the screen shows whole seconds.
 */
package com.lorneto.android.mynetapp.modules.holders;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;
import com.lorneto.android.mynetapp.MynetHaberApp;
import com.lorneto.android.mynetapp.R;
import com.lorneto.android.mynetapp.foryou.mynetpodcast.FloatingPodcastViewManager;
import com.lorneto.android.mynetapp.foryou.mynetpodcast.MynetPodcastActivity;
import com.lorneto.android.mynetapp.foryou.mynetpodcast.MynetPodcastEntity;
import com.lorneto.android.mynetapp.foryou.mynetpodcast.PodcastControlListener;
import com.lorneto.android.mynetapp.foryou.mynetpodcast.PodcastPlayerService;
import com.lorneto.android.mynetapp.foryou.mynetpodcast.PodcastUtils;
import com.lorneto.android.mynetapp.modules.BaseModel;
import com.lorneto.android.mynetapp.modules.models.CardPodcastModel;
import com.lorneto.android.mynetapp.otto.PodcastDurationReceivedEvent;
import com.lorneto.android.mynetapp.otto.PodcastEvent;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.Objects;

public class CardPodcastHolder extends GenericViewHolder implements PodcastControlListener {

    /**
     * Null until setDataOnView binds a model; while null, clicks, seeks and events are ignored.
     */
    private MynetPodcastEntity podcastEntity = null;

    /**
     * Read from the application object; every use checks it for null.
     */
    private final PodcastPlayerService podcastPlayerService;

    MaterialCardView cardViewGoToPodcastActivity;
    MaterialCardView cardViewRemovePodcastCard;
    TextView tvPodcastTitle;
    ImageView ivPodcastLogo;
    ImageView playButton;
    TextView tvCurrentTime;
    TextView tvTotalTime;
    SeekBar seekBar;
    ImageView volumeButton;

    public CardPodcastHolder(View view) {
        super(view);

        podcastPlayerService = ((MynetHaberApp)view.getContext().getApplicationContext()).getPodcastPlayerService();

        cardViewGoToPodcastActivity = view.findViewById(R.id.card_view_podcast_open_podcast_activity);
        cardViewRemovePodcastCard = view.findViewById(R.id.card_view_podcast_remove_podcast_card);
        tvPodcastTitle = view.findViewById(R.id.tv_podcast_title);
        ivPodcastLogo = view.findViewById(R.id.iv_podcast_logo);
        playButton = view.findViewById(R.id.iv_podcast_player_play);
        tvCurrentTime = view.findViewById(R.id.tv_podcast_player_current_time);
        tvTotalTime = view.findViewById(R.id.tv_podcast_player_total_time);
        seekBar = view.findViewById(R.id.seek_bar_podcast_player);
        volumeButton = view.findViewById(R.id.iv_podcast_player_volume);

        cardViewGoToPodcastActivity.setOnClickListener(v -> startPodcastActivity());
        ivPodcastLogo.setOnClickListener(v -> startPodcastActivity());

        // The remove control is always hidden on this card.
        cardViewRemovePodcastCard.setVisibility(View.GONE);

        // Toggles from the entity's flag; the PodcastEvent subscriber later replaces that flag
        // with the service's isPlaying result.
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

        volumeButton.setOnClickListener(v -> {
            if (podcastEntity != null) {
                final boolean isMuted = podcastEntity.isMuted();
                podcastEntity.setMuted(!isMuted);
                volumeButton.setImageResource(isMuted ? R.drawable.ic_mynet_podcast_volume_on : R.drawable.ic_mynet_podcast_volume_off);

                // The new mute state reaches the service only when the service's current URL
                // equals this card's voice URL. Muting a card that is not playing changes only its
                // flag and icon, and onPlayPodcast applies that flag when playback starts.
                if (podcastPlayerService != null && Objects.equals(podcastPlayerService.getCurrentPlayingUrl(), podcastEntity.getVoiceUrl())) {
                    onSetMuteState(!isMuted);
                }
            }
        });

        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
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
                // Progress is in seconds and player time in milliseconds, so 42 becomes 42000. The
                // entity keeps the position even while paused, but the service seeks only while
                // the entity is marked playing.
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

    /**
     * Opens the podcast screen with the autoplay_and_expand extra set to true, then stops the
     * service if it is playing and hides the floating mini-player.
     */
    private void startPodcastActivity() {
        Intent intent = new Intent(itemView.getContext(), MynetPodcastActivity.class);
        intent.putExtra("autoplay_and_expand", true);
        itemView.getContext().startActivity(intent);

        if (podcastPlayerService != null && podcastPlayerService.isPlaying()) {
            podcastPlayerService.stopPodcast();
        }

        FloatingPodcastViewManager.getInstance().hide();
    }

    @Override
    public void setDataOnView(ArrayList<BaseModel> _models, int _position) {
        // A null list, an out-of-range position or a model of another type keeps whatever was
        // bound before.
        if (_models != null && _position >= 0 && _position < _models.size()) {
            BaseModel baseModel = _models.get(_position);
            if (baseModel instanceof CardPodcastModel) {
                CardPodcastModel model = (CardPodcastModel) baseModel;
                podcastEntity = model.getPodcastEntity();
                if (podcastEntity != null) {
                    tvPodcastTitle.setText(podcastEntity.getTitle());
                    tvPodcastTitle.setSelected(true);
                    tvTotalTime.setText(PodcastUtils.formatPodcastDurationTime(podcastEntity.getTotalTime() / 1000));
                    tvCurrentTime.setText(PodcastUtils.formatPodcastDurationTime(podcastEntity.getCurrentTime() / 1000));
                    // The seek range is whole seconds: a total of 185400 ms gives a max of 185.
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
            // Mute is set before playPodcast, so playback starts in the entity's muted state.
            podcastPlayerService.setMuted(podcastEntity.isMuted());
            podcastPlayerService.playPodcast(podcastEntity);
            FloatingPodcastViewManager.getInstance().setPodcastEntity(podcastEntity);

            // The floating mini-player gets the entity every time, but it is shown and its
            // canceled flag cleared only if it is not already visible.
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
        // Matches by voice URL through Objects.equals, so two null URLs also count as a match.
        if (podcastEntity != null && event.podcastEntity != null && Objects.equals(event.podcastEntity.getVoiceUrl(), podcastEntity.getVoiceUrl())) {
            podcastEntity.setTotalTime(event.podcastEntity.getTotalTime());
            tvTotalTime.setText(PodcastUtils.formatPodcastDurationTime(event.podcastEntity.getTotalTime() / 1000));
        }
    }

    @Subscribe
    public void messageReceived(PodcastEvent event) {
        if (podcastEntity != null && event.podcastEntity != null) {
            // A different URL resets this card to position 0 and paused, expands it through
            // setCardVisibility, and returns before the event's times are copied. Objects.equals
            // treats two null URLs as equal, so that case goes on to the same-podcast path below.
            if (!Objects.equals(event.podcastEntity.getVoiceUrl(), podcastEntity.getVoiceUrl())) {
                podcastEntity.setCurrentTime(0);
                podcastEntity.setPlaying(false);
                playButton.setImageResource(R.drawable.ic_mynet_podcast_play);
                tvCurrentTime.setText(PodcastUtils.formatPodcastDurationTime(podcastEntity.getCurrentTime()));
                seekBar.setProgress(0);
                setCardVisibility(event.podcastEntity);
                return;
            }

            // For the same podcast the card collapses, but its times and flags are still refreshed
            // below.
            setCardVisibility(event.podcastEntity);

            podcastEntity.setCurrentTime(event.podcastEntity.getCurrentTime());
            podcastEntity.setTotalTime(event.podcastEntity.getTotalTime());

            // The view changes are queued with itemView.post so they run on the UI thread. The
            // playing and muted flags are read from the service at that moment, replacing the
            // values the click handlers set.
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

    private void setCardVisibility(MynetPodcastEntity _podcastEntity) {
        // isSame needs a non-null event URL, so two null URLs give false and the card expands even
        // on the caller's same-podcast path.
        boolean isSame = _podcastEntity.getVoiceUrl() != null && _podcastEntity.getVoiceUrl().equals(podcastEntity.getVoiceUrl());

        // A card on screen animates; a card off screen gets height 0 or WRAP_CONTENT directly,
        // with no animation.
        if (itemView.isShown()) {
            if (isSame) {
                collapse(itemView);
            } else {
                expand(itemView);
            }
        } else {
            final ViewGroup.LayoutParams params = itemView.getLayoutParams();
            if (params != null) {
                params.height = isSame ? 0 : ViewGroup.LayoutParams.WRAP_CONTENT;
                itemView.setLayoutParams(params);
            }
        }
    }

    private void collapse(View v) {
        ViewGroup.LayoutParams lp = v.getLayoutParams();
        // Height 0 is the collapsed marker shared with expand and with the off-screen branch; the
        // animation runs from the current measured height down to 0 over 100 ms.
        if (lp.height == 0) { // already collapsed
            return;
        }
        ValueAnimator va = ValueAnimator.ofInt(v.getMeasuredHeight(), 0);
        va.setDuration(100);
        va.addUpdateListener(animation -> {
            int newHeight = (int) animation.getAnimatedValue();
            ViewGroup.LayoutParams lp1 = v.getLayoutParams();
            lp1.height = newHeight;
            v.setLayoutParams(lp1);
        });
        va.start();
    }

    private void expand(View v) {
        ViewGroup.LayoutParams lp = v.getLayoutParams();
        // Any non-zero height, WRAP_CONTENT included, counts as already expanded.
        if (lp.height != 0) { // already expanded
            return;
        }
        // Measures at the parent's exact width with unbounded height, which gives the content's
        // natural height as the animation target.
        v.measure(View.MeasureSpec.makeMeasureSpec(((View) v.getParent()).getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        final int targetHeight = v.getMeasuredHeight();

        // Setting initial height
        int startingHeight = 0;
        final ViewGroup.LayoutParams params = v.getLayoutParams();
        // Setting the height to 0 before making the view visible means the first visible frame
        // starts collapsed.
        params.height = startingHeight;
        v.setLayoutParams(params);
        v.setVisibility(View.VISIBLE);

        // Animates over 100 ms to a fixed pixel height, so afterwards the layout height is that
        // number rather than WRAP_CONTENT.
        ValueAnimator a = ValueAnimator.ofInt(startingHeight, targetHeight);
        a.setDuration(100);
        a.addUpdateListener(animation -> {
            params.height = (int) animation.getAnimatedValue();
            v.setLayoutParams(params);
        });
        a.start();
    }
}

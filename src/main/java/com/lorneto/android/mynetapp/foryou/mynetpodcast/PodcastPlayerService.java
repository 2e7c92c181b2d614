/*
 * Bound Android service that plays one podcast audio stream at a time with a single MediaPlayer
 * and reports its state through the app's event bus. Clients reach it through LocalBinder and call
 * playPodcast, pausePodcast, stopPodcast, seekTo and setMuted. Each change is written into the
 * shared podcastPlayer_PodcastEntity and posted as a PodcastEvent. A new URL goes through
 * resetPlayback, an asynchronous prepare, onMediaPrepared and then startAndPostProgress, which
 * starts a repeating Handler task that posts position updates. isPrepared gates resume and seek,
 * and it is cleared whenever the player is reset.
 */
package com.lorneto.android.mynetapp.foryou.mynetpodcast;

import android.app.Service;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.util.Log;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.lorneto.android.mynetapp.helpers.TrackingHelper;
import com.lorneto.android.mynetapp.otto.BusProvider;
import com.lorneto.android.mynetapp.otto.PodcastEvent;

public class PodcastPlayerService extends Service {

    private static final String TAG = "PodcastPlayerService";
    /**
     * Period of the progress task, and also the offset added before rounding positions to whole
     * seconds.
     */
    private static final int PROGRESS_INTERVAL_MS = 500;

    private MediaPlayer mediaPlayer;
    /**
     * One mutable entity is reused for every posted event. playPodcast overwrites it from the
     * caller's entity, and its voice URL decides whether a later play call resumes or reloads.
     */
    MynetPodcastEntity podcastPlayer_PodcastEntity = new MynetPodcastEntity();
    /**
     * Set true only in onMediaPrepared and cleared by every reset, so it tells whether the current
     * source can be resumed or seeked.
     */
    private boolean isPrepared = false;
    private final Handler progressHandler = new Handler();
    /**
     * Last rounded position the progress task posted; it starts at -1 so the first tick always
     * posts.
     */
    private int lastPostedTimeMs = -1;

    /**
     * Reschedules itself on every tick, even while paused, so it keeps running until
     * removeCallbacks is called; when nothing is playing it posts no event.
     */
    private final Runnable progressRunnable = new Runnable() {
        @Override
        public void run() {
            if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                int currentPosition = Math.min(mediaPlayer.getCurrentPosition(), mediaPlayer.getDuration());
                int totalDuration = mediaPlayer.getDuration();

                // Delta throttle: post only when rounded seconds change
                int roundedMs = ((currentPosition + PROGRESS_INTERVAL_MS) / 1000) * 1000;
                // Adding 500 before integer division rounds to the nearest second: 1499 ms gives
                // 1000 and 1500 gives 2000. The clamp keeps the final value from passing the
                // duration.
                roundedMs = Math.min(roundedMs, totalDuration);

                // Ticks come every 500 ms, but an event is posted only when the rounded value
                // changes, so the bus sees about one event per second.
                if (roundedMs != lastPostedTimeMs) {
                    lastPostedTimeMs = roundedMs;
                    podcastPlayer_PodcastEntity.setCurrentTime(roundedMs);
                    podcastPlayer_PodcastEntity.setTotalTime(totalDuration);
                    podcastPlayer_PodcastEntity.setPlaying(isPlaying());
                    BusProvider.getInstance().post(new PodcastEvent(podcastPlayer_PodcastEntity));
                }
            }
            progressHandler.postDelayed(this, PROGRESS_INTERVAL_MS);
        }
    };

    /**
     * Takes effect only while playing; in any other state the call does nothing.
     */
    public void setPodcastSpeed(float speed) {
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.setPlaybackParams(mediaPlayer.getPlaybackParams().setSpeed(speed));
        }
    }

    /**
     * Returns 0 when paused, stopped or unprepared, not the last speed that was set.
     */
    public float getPodcastSpeed() {
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            return mediaPlayer.getPlaybackParams().getSpeed();
        }
        return 0.0f;
    }

    // Binder given to clients
    public class LocalBinder extends Binder {
        /**
         * Gives bound clients direct access to this instance so they can call its public methods.
         */
        public PodcastPlayerService getService() {
            return PodcastPlayerService.this;
        }
    }

    private final IBinder binder = new LocalBinder();

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mediaPlayer = new MediaPlayer();

        setupMediaPlayerListeners();

        // Paired with unregister in onDestroy.
        BusProvider.getInstance().register(this);
    }

    private void setupMediaPlayerListeners() {
        // Returning true marks the error as handled, so MediaPlayer does not also call the
        // completion listener. The service posts a not-playing state and then stops itself.
        mediaPlayer.setOnErrorListener((mp, what, extra) -> {
            Log.e(TAG, "Error playing audio. Resetting...");
            resetPlayback();
            podcastPlayer_PodcastEntity.setPlaying(false);
            BusProvider.getInstance().post(new PodcastEvent(podcastPlayer_PodcastEntity));
            stopSelf();
            return true;
        });

        // Rewinds and cancels progress ticks so listeners see position 0 and not playing.
        // isPrepared stays true, so playing the same URL again resumes without a new prepare.
        mediaPlayer.setOnCompletionListener(mp -> {
            mp.seekTo(0);
            progressHandler.removeCallbacks(progressRunnable);
            podcastPlayer_PodcastEntity.setCurrentTime(0);
            podcastPlayer_PodcastEntity.setPlaying(false);
            BusProvider.getInstance().post(new PodcastEvent(podcastPlayer_PodcastEntity));

            TrackingHelper.getInstance().sendFirebaseCustomEvent("completed", "mynetin_sesi", String.valueOf(podcastPlayer_PodcastEntity.getId()), "Mynetin Sesi - Podcast - Tamamlandı");
        });
    }


    /**
     * Applies the entity's stored mute flag on every start. It then posts the current position and
     * duration at once, instead of waiting for the first tick, and restarts the tick chain.
     */
    private void startAndPostProgress() {
        float vol = podcastPlayer_PodcastEntity.isMuted() ? 0f : 1f;
        try {
            mediaPlayer.setVolume(vol, vol);
            mediaPlayer.start();
        } catch (IllegalStateException ise) {
            FirebaseCrashlytics.getInstance().recordException(ise);
        }

        podcastPlayer_PodcastEntity.setCurrentTime(mediaPlayer.getCurrentPosition());
        podcastPlayer_PodcastEntity.setTotalTime(mediaPlayer.getDuration());
        podcastPlayer_PodcastEntity.setPlaying(true);
        BusProvider.getInstance().post(new PodcastEvent(podcastPlayer_PodcastEntity));

        // Removing any pending tick first keeps a single chain; without it, repeated starts would
        // run several chains at once.
        progressHandler.removeCallbacks(progressRunnable);
        progressHandler.postDelayed(progressRunnable, PROGRESS_INTERVAL_MS);
    }

    /**
     * Runs from the prepared listener. startPosition comes from the entity passed to playPodcast,
     * and a value of 0 or less starts from the beginning.
     */
    private void onMediaPrepared(int startPosition) {
        isPrepared = true;

        if (startPosition > 0) {
            mediaPlayer.seekTo(startPosition);
        }

        Log.d(TAG, "onStartPodcastPlaying (async): URL=" + podcastPlayer_PodcastEntity.getVoiceUrl());
        startAndPostProgress();
    }

    /**
     * The old URL is read before the new entity is copied in, so the comparison sees what was
     * loaded. The same URL on a prepared player resumes; anything else resets the player, sets the
     * new source and prepares it asynchronously, and playback starts later in onMediaPrepared.
     */
    public void playPodcast(MynetPodcastEntity entity) {

        if (entity == null || entity.getVoiceUrl() == null) return;

        String newUrl = entity.getVoiceUrl();
        if (newUrl == null) return;

        String current = podcastPlayer_PodcastEntity.getVoiceUrl();
        podcastPlayer_PodcastEntity.copyFrom(entity);

        // A null current URL is compared as an empty string, so once stopPodcast has cleared the
        // URL, any play call reloads.
        if (newUrl.equals(current == null ? "" : current) && isPrepared) {
            resumePlayback(entity);
            return;
        }

        TrackingHelper.getInstance().sendFirebaseCustomEvent("started", "mynetin_sesi", String.valueOf(podcastPlayer_PodcastEntity.getId()), "Mynetin Sesi - Podcast - Başlatıldı");

        resetPlayback();

        try {
            // reset returns the player to the idle state, which setDataSource requires.
            mediaPlayer.reset();
            mediaPlayer.setDataSource(newUrl);
            isPrepared = false;

            // The listener is replaced for each new source, so the start position belongs to this
            // call's entity.
            mediaPlayer.setOnPreparedListener(mp -> onMediaPrepared(entity.getCurrentTime()));
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            Log.e(TAG, "Error setting data source", e);
            resetPlayback();
            stopSelf();
        }
    }

    /**
     * Does nothing if the player is already playing or is not prepared; otherwise it seeks to the
     * caller entity's current time before starting.
     */
    private void resumePlayback(MynetPodcastEntity entity) {
        if (mediaPlayer != null && isPrepared && !mediaPlayer.isPlaying()) {
            try {
                mediaPlayer.seekTo(entity.getCurrentTime());
            } catch (IllegalStateException ise) {
                FirebaseCrashlytics.getInstance().recordException(ise);
            }

            int currentPosition = mediaPlayer.getCurrentPosition();
            Log.d(TAG, "onStartPodcastPlaying (resume): URL=" + podcastPlayer_PodcastEntity.getVoiceUrl() + " atPosition=" + currentPosition);


            TrackingHelper.getInstance().sendFirebaseCustomEvent("resumed", "mynetin_sesi", String.valueOf(podcastPlayer_PodcastEntity.getId()), "Mynetin Sesi - Podcast - Devam Ettirildi");

            startAndPostProgress();
            podcastPlayer_PodcastEntity.setPlaying(isPlaying());

            BusProvider.getInstance().post(new PodcastEvent(podcastPlayer_PodcastEntity));
        }
    }

    public boolean isPlaying() {
        return mediaPlayer != null && mediaPlayer.isPlaying();
    }

    public String getCurrentPlayingUrl() {
        return podcastPlayer_PodcastEntity.getVoiceUrl();
    }

    /**
     * Acts only while playing. The tick chain stays scheduled but posts nothing until playback
     * restarts.
     */
    public void pausePodcast() {
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {

            try {
                mediaPlayer.pause();
            } catch (IllegalStateException ise) {
                FirebaseCrashlytics.getInstance().recordException(ise);
            }

            int currentPosition = mediaPlayer.getCurrentPosition();
            int totalDuration = mediaPlayer.getDuration();
            // Percentage for the log only: 30000 ms of 120000 ms gives 25.0%, and a zero or
            // negative duration gives 0.
            float percentage = totalDuration > 0 ? (currentPosition * 100.0f) / totalDuration : 0;
            Log.d(TAG, String.format("onPausePodcastPlaying: URL=%s at %dms (%.1f%%)", podcastPlayer_PodcastEntity.getVoiceUrl(), currentPosition, percentage));

            TrackingHelper.getInstance().sendFirebaseCustomEvent("paused", "mynetin_sesi", String.valueOf(podcastPlayer_PodcastEntity.getId()), "Mynetin Sesi - Podcast - Duraklatıldı");

            podcastPlayer_PodcastEntity.setPlaying(isPlaying());
            BusProvider.getInstance().post(new PodcastEvent(podcastPlayer_PodcastEntity));
        }
    }

    /**
     * Unlike pause, this clears the position and the voice URL, so the next playPodcast always
     * prepares the source again.
     */
    public void stopPodcast() {
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) {
                int currentPosition = mediaPlayer.getCurrentPosition();
                int totalDuration = mediaPlayer.getDuration();
                float percentage = totalDuration > 0 ? (currentPosition * 100.0f) / totalDuration : 0;
                Log.d(TAG, String.format("onStopPodcastPlaying (manual): URL=%s stopped at %dms (%.1f%%)", podcastPlayer_PodcastEntity.getVoiceUrl(), currentPosition, percentage));

                mediaPlayer.stop();
            }
            mediaPlayer.reset();
        }

        isPrepared = false;
        progressHandler.removeCallbacks(progressRunnable);
        podcastPlayer_PodcastEntity.setCurrentTime(0);
        podcastPlayer_PodcastEntity.setPlaying(false);
        podcastPlayer_PodcastEntity.setVoiceUrl(null);

        BusProvider.getInstance().post(new PodcastEvent(podcastPlayer_PodcastEntity));
    }

    /**
     * Ignored until the source is prepared. It posts the requested position right away instead of
     * waiting for the next tick.
     */
    public void seekTo(int positionMs) {
        if (mediaPlayer != null && isPrepared) {
            try {
                mediaPlayer.seekTo(positionMs);
                podcastPlayer_PodcastEntity.setCurrentTime(positionMs);
                BusProvider.getInstance().post(new PodcastEvent(podcastPlayer_PodcastEntity));
            } catch (IllegalStateException ise) {
                FirebaseCrashlytics.getInstance().recordException(ise);
            }
        }
    }

    /**
     * Leaves the entity untouched; callers post their own state afterwards.
     */
    private void resetPlayback() {
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) {
                int currentPosition = mediaPlayer.getCurrentPosition();
                int totalDuration = mediaPlayer.getDuration();
                float percentage = totalDuration > 0 ? (currentPosition * 100.0f) / totalDuration : 0;
                Log.d(TAG, String.format("onStopPodcastPlaying: URL=%s stopped at %dms (%.1f%%)", podcastPlayer_PodcastEntity.getVoiceUrl(), currentPosition, percentage));

                mediaPlayer.stop();
            }
            mediaPlayer.reset();
        }

        isPrepared = false;
        progressHandler.removeCallbacks(progressRunnable);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mediaPlayer != null) {
            // After release the field is null, so the following resetPlayback only clears
            // isPrepared and cancels pending ticks.
            mediaPlayer.release();
            mediaPlayer = null;
        }
        resetPlayback();

        BusProvider.getInstance().unregister(this);
    }

    /**
     * The flag is kept on the entity so startAndPostProgress reapplies it on later starts; the
     * volume is also set on the current player right away.
     */
    public void setMuted(boolean muted) {
        podcastPlayer_PodcastEntity.setMuted(muted);

        if (mediaPlayer != null) {
            try {
                float vol = podcastPlayer_PodcastEntity.isMuted() ? 0f : 1f;
                mediaPlayer.setVolume(vol, vol);
            } catch (IllegalStateException ise) {
                FirebaseCrashlytics.getInstance().recordException(ise);
            }
        }
    }

    public boolean isMuted() {
        return podcastPlayer_PodcastEntity.isMuted();
    }

}

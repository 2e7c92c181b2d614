/*
 * A RelativeLayout that lets one MynetVideoView play both the content and the ads. Stacked over
 * the video are a hidden ad UI container, a centred spinner and a countdown label at the bottom
 * end. IMA drives ads through the VideoAdPlayer built in init, which points the same view at the
 * ad URL, and reads the time through the ad and content progress providers. The isAdDisplayed flag
 * is the shared state: it decides whether player events go to IMA's callbacks or to the
 * content-complete listener, and which provider reports a time. pauseContentForAdPlayback sets it
 * before an ad, and resumeContentAfterAdPlayback clears it and reloads the URL from
 * setContentVideoUrl.
 */
package com.lorneto.android.videoplayer;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.ads.interactivemedia.v3.api.player.ContentProgressProvider;
import com.google.ads.interactivemedia.v3.api.player.VideoAdPlayer;
import com.google.ads.interactivemedia.v3.api.player.VideoProgressUpdate;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * One video view that plays the content and, in between, the ads that IMA hands it (as IMA's
 * VideoAdPlayer), with the ad UI container over it, a progress spinner and the countdown to the
 * next item.
 */
public class MynetVideoPlayerWithAdPlayback extends RelativeLayout {

    /**
     * Called when the content, not an ad, plays to its end.
     */
    public interface OnContentCompleteListener {
        void onContentComplete();
    }

    /**
     * Fired by a tap on the countdown label.
     */
    public interface OnNextItemListener {
        void onNextItem();
    }

    private MynetVideoView videoPlayer;
    private FrameLayout adUiContainer;
    private ProgressBar progressBar;
    private TextView remainingTimeView;

    /**
     * The callbacks IMA registers through addCallback; each ad event is delivered to every one of
     * them.
     */
    private final List<VideoAdPlayer.VideoAdPlayerCallback> adCallbacks = new ArrayList<>();
    private VideoAdPlayer videoAdPlayer;
    private ContentProgressProvider contentProgressProvider;
    private OnContentCompleteListener onContentCompleteListener;
    private OnNextItemListener nextItemListener;

    /**
     * Reloaded by resumeContentAfterAdPlayback and required by resumeContentAfterOnResume; while
     * it is empty, neither plays anything.
     */
    private String contentVideoUrl;
    /**
     * True from pauseContentForAdPlayback or loadAd until resumeContentAfterAdPlayback; routes the
     * player events and picks the progress provider.
     */
    private boolean isAdDisplayed;
    /**
     * Set by playAd and cleared only by resumeContentAfterAdPlayback.
     */
    private boolean isAdPlaybackStarted;
    /**
     * Once set, it is never cleared within this class.
     */
    private boolean isRemainingTimeDisabled;
    /**
     * Milliseconds, used by restorePosition.
     */
    private int savedPosition;

    public MynetVideoPlayerWithAdPlayback(Context context) {
        super(context);
        init();
    }

    public MynetVideoPlayerWithAdPlayback(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        videoPlayer = new MynetVideoView(getContext());
        // Children are added in z-order: the video at the bottom, then the ad container, the
        // spinner and the countdown on top, so the last two stay visible over an ad.
        addView(videoPlayer, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        adUiContainer = new FrameLayout(getContext());
        // Starts hidden; getAdUiContainer exposes it to callers.
        adUiContainer.setVisibility(View.GONE);
        addView(adUiContainer, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        progressBar = new ProgressBar(getContext());
        LayoutParams progressParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        progressParams.addRule(CENTER_IN_PARENT);
        addView(progressBar, progressParams);
        remainingTimeView = new TextView(getContext());
        remainingTimeView.setTextColor(0xFFFFFFFF);
        // 0x99 alpha is 153 of 255, a black background at about 60 percent opacity behind the
        // white text.
        remainingTimeView.setBackgroundColor(0x99000000);
        remainingTimeView.setGravity(Gravity.CENTER_VERTICAL);
        remainingTimeView.setVisibility(View.GONE);
        remainingTimeView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (nextItemListener != null) nextItemListener.onNextItem();
            }
        });
        LayoutParams remainingParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        remainingParams.addRule(ALIGN_PARENT_BOTTOM);
        remainingParams.addRule(ALIGN_PARENT_END);
        addView(remainingTimeView, remainingParams);

        // The player's events go to IMA while an ad plays and to the content listener otherwise.
        videoPlayer.addPlayerCallback(new MynetVideoPlayer.PlayerCallback() {
            @Override
            public void onPlay() {
                // Events reach IMA only while isAdDisplayed is true; during content the same
                // events are not passed on.
                if (isAdDisplayed) for (VideoAdPlayer.VideoAdPlayerCallback callback : adCallbacks) callback.onPlay();
            }

            @Override
            public void onPause() {
                if (isAdDisplayed) for (VideoAdPlayer.VideoAdPlayerCallback callback : adCallbacks) callback.onPause();
            }

            @Override
            public void onResume() {
                if (isAdDisplayed) for (VideoAdPlayer.VideoAdPlayerCallback callback : adCallbacks) callback.onResume();
            }

            @Override
            public void onStop() {
            }

            @Override
            public void onCompleted() {
                // A finished ad reports onEnded to every IMA callback, while a finished content
                // notifies the content listener instead.
                if (isAdDisplayed) {
                    for (VideoAdPlayer.VideoAdPlayerCallback callback : adCallbacks) callback.onEnded();
                } else if (onContentCompleteListener != null) {
                    onContentCompleteListener.onContentComplete();
                }
            }

            @Override
            public void onError() {
                // Errors during content are not reported to anyone.
                if (isAdDisplayed) for (VideoAdPlayer.VideoAdPlayerCallback callback : adCallbacks) callback.onError();
            }

            @Override
            public void onProgressChanged(int positionMs) {
            }
        });

        videoAdPlayer = new VideoAdPlayer() {
            @Override
            public void loadAd(String url) {
                // Set here as well, so an ad loaded without a prior pauseContentForAdPlayback
                // still routes its events to IMA.
                isAdDisplayed = true;
                // The ad replaces the content as the source of the same view, which is why the
                // content URL has to be reloaded afterwards.
                videoPlayer.setVideoPath(url);
            }

            @Override
            public void playAd() {
                isAdPlaybackStarted = true;
                videoPlayer.play();
            }

            @Override
            public void pauseAd() {
                videoPlayer.pause();
            }

            @Override
            public void resumeAd() {
                videoPlayer.play();
            }

            @Override
            public void stopAd() {
                videoPlayer.stopPlayback();
            }

            @Override
            public void addCallback(VideoAdPlayerCallback callback) {
                adCallbacks.add(callback);
            }

            @Override
            public void removeCallback(VideoAdPlayerCallback callback) {
                adCallbacks.remove(callback);
            }

            @Override
            public VideoProgressUpdate getAdProgress() {
                // Until the player knows a duration (0 or less), IMA gets VIDEO_TIME_NOT_READY;
                // e.g. at 5000 ms of a 15000 ms ad it gets (5000, 15000).
                if (!isAdDisplayed || videoPlayer.getDuration() <= 0) return VideoProgressUpdate.VIDEO_TIME_NOT_READY;
                return new VideoProgressUpdate(videoPlayer.getCurrentPosition(), videoPlayer.getDuration());
            }
        };

        contentProgressProvider = new ContentProgressProvider() {
            @Override
            public VideoProgressUpdate getContentProgress() {
                // Mirrors getAdProgress: while an ad is displayed, content progress is withheld,
                // so ad time is never reported as content time.
                if (isAdDisplayed || videoPlayer.getDuration() <= 0) return VideoProgressUpdate.VIDEO_TIME_NOT_READY;
                return new VideoProgressUpdate(videoPlayer.getCurrentPosition(), videoPlayer.getDuration());
            }
        };
    }

    public MynetVideoPlayer getMynetVideoPlayer() {
        return videoPlayer;
    }

    public ViewGroup getAdUiContainer() {
        return adUiContainer;
    }

    public VideoAdPlayer getVideoAdPlayer() {
        return videoAdPlayer;
    }

    public ContentProgressProvider getContentProgressProvider() {
        return contentProgressProvider;
    }

    public boolean isAdPlaybackStarted() {
        return isAdPlaybackStarted;
    }

    public void setOnContentCompleteListener(OnContentCompleteListener listener) {
        this.onContentCompleteListener = listener;
    }

    public void setNextItemListener(OnNextItemListener listener) {
        this.nextItemListener = listener;
    }

    public void setContentVideoUrl(String contentVideoUrl) {
        this.contentVideoUrl = contentVideoUrl;
    }

    public void setVideoVisibility(boolean isVisible) {
        videoPlayer.setVideoVisibility(isVisible);
    }

    public void showProgressBar() {
        progressBar.setVisibility(View.VISIBLE);
    }

    public void hideProgressBar() {
        progressBar.setVisibility(View.GONE);
    }

    /**
     * Stops the content, keeping its place, so that the ad can play in the same view.
     */
    public void pauseContentForAdPlayback() {
        // The position is read first, while the content is still loaded; restorePosition uses it,
        // while resumeContentAfterAdPlayback takes its position as a parameter.
        savedPosition = (int) videoPlayer.getCurrentPosition();
        isAdDisplayed = true;
        videoPlayer.stopPlayback();
    }

    /**
     * Plays the content again from the given position once the ads are done.
     */
    public void resumeContentAfterAdPlayback(int position) {
        // Both flags are cleared first, so events from the reloaded content go to the content
        // listener and not to IMA.
        isAdDisplayed = false;
        isAdPlaybackStarted = false;
        // Without a content URL, the flags are still reset but nothing is played.
        if (TextUtils.isEmpty(contentVideoUrl)) return;
        videoPlayer.setVideoPath(contentVideoUrl);
        // The seek comes after setVideoPath and before play, with the position in milliseconds.
        videoPlayer.seekTo(position);
        videoPlayer.play();
    }

    public void savePosition() {
        // Paired with restorePosition; the position lives only in this field.
        savedPosition = (int) videoPlayer.getCurrentPosition();
    }

    public void restorePosition() {
        videoPlayer.seekTo(savedPosition);
    }

    public void pauseContentBeforeOnPause() {
        videoPlayer.pause();
    }

    public void resumeContentAfterOnResume() {
        // While an ad is displayed nothing is resumed here; ad playback restarts only through
        // resumeAd.
        if (!isAdDisplayed && !TextUtils.isEmpty(contentVideoUrl)) {
            videoPlayer.play();
        }
    }

    /**
     * Shows "title · views" and the seconds left before the next item; nothing once disabled.
     */
    public void updateRemainingTimeToNextItem(int remainingSeconds, float progress, String title, long viewCount) {
        // Calls are ignored for good once disableRemainingTimeView has run.
        if (isRemainingTimeDisabled) return;
        // The text is the title, two spaces and the seconds; e.g. ("Next", 5) gives "Next  5".
        remainingTimeView.setText(String.format(Locale.getDefault(), "%s  %d", TextUtils.isEmpty(title) ? "" : title, remainingSeconds));
        // An empty title hides the label even though its text was just set.
        remainingTimeView.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
    }

    public void hideRemainingTimeView() {
        remainingTimeView.setVisibility(View.GONE);
    }

    public void disableRemainingTimeView() {
        // Unlike hideRemainingTimeView, this also blocks every later update.
        isRemainingTimeDisabled = true;
        remainingTimeView.setVisibility(View.GONE);
    }
}

/*
 * Plays a content video with IMA SDK ads placed around and inside it. The Builder supplies the
 * player view, the ad language and the inline flag. The constructor hooks an ExoPlayer listener
 * and creates the AdsLoader. requestAndPlayAds builds a VAST tag URL and asks the loader for ads;
 * onAdsManagerLoaded initializes the returned manager, and onAdEvent sends each ad event to
 * handlers that pause content, remember its position, flip isAdPlaying and later resume content. A
 * mid-roll TimerRunnable from setVideoAds runs only while content is ready and playing, and
 * post-roll endings post ContentCompletedEvent on the EventBus.
 */
package com.lorneto.android.videoplayer;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.devbrackets.android.exomedia.EMVideoView;
import com.devbrackets.android.exomedia.listener.ExoPlayerListener;
import com.google.ads.interactivemedia.v3.api.Ad;
import com.google.ads.interactivemedia.v3.api.AdDisplayContainer;
import com.google.ads.interactivemedia.v3.api.AdError;
import com.google.ads.interactivemedia.v3.api.AdErrorEvent;
import com.google.ads.interactivemedia.v3.api.AdEvent;
import com.google.ads.interactivemedia.v3.api.AdsLoader;
import com.google.ads.interactivemedia.v3.api.AdsManager;
import com.google.ads.interactivemedia.v3.api.AdsManagerLoadedEvent;
import com.google.ads.interactivemedia.v3.api.AdsRenderingSettings;
import com.google.ads.interactivemedia.v3.api.AdsRequest;
import com.google.ads.interactivemedia.v3.api.ImaSdkFactory;
import com.google.ads.interactivemedia.v3.api.ImaSdkSettings;
import com.lorneto.android.videoplayer.events.ContentCompletedEvent;
import com.lorneto.android.videoplayer.events.ResumeContentVideoEvent;
import com.lorneto.android.videoplayer.helper.MynetAdEventHelper;
import com.lorneto.android.videoplayer.helper.SafeUriBuilder;
import com.lorneto.android.videoplayer.helper.VideoAdUtils;

import java.net.URI;
import java.net.URL;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public final class MynetVideoPlayerController implements
        AdsLoader.AdsLoadedListener, AdErrorEvent.AdErrorListener, AdEvent.AdEventListener {
    private static final String TAG = MynetVideoPlayerController.class.getSimpleName();
    /**
     * Below Lollipop the manager is initialized with rendering settings limited to MIME_TYPES;
     * from Lollipop on, the SDK defaults apply.
     */
    private static final boolean AT_LEAST_LOLLIPOP = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    private static final List<String> MIME_TYPES = Arrays.asList("video/mp4", "video/3gpp", "audio/mpeg", "audio/mp4");

    private final Context context;
    private MynetVideoPlayerWithAdPlayback mynetVideoPlayerWithAdPlayback;
    private ImaSdkFactory imaSdkFactory;
    private AdDisplayContainer adDisplayContainer;
    private AdsLoader adsLoader;
    private AdsRenderingSettings adsRenderingSettings;
    private MynetAdEventHelper adEventHelper;
    private String descriptionUrl;
    private Map<String, String> customParams;
    private List<VideoAd> videoAds;
    private TimerRunnable timerRunnable;
    /**
     * Created with no Looper argument, so it binds to the thread that builds the controller, and
     * timer callbacks run on that thread.
     */
    private Handler timerHandler = new Handler();

    private AdsManager adsManager;
    /**
     * Consumed once by onResumeContentRequested: a non-zero value replaces the captured content
     * position and is then reset to 0.
     */
    public int startTimeToSeek;
    /**
     * Captured in onAdLoaded just before the ad starts; content resumes from here when the ads end
     * or fail.
     */
    private int contentVideoPosition;
    /**
     * These three public flags are only ever set to true by the ad callbacks in this class.
     */
    public boolean isAdLoaded;
    public boolean isAdResponseReceived;
    public boolean isAllAdsCompleted;
    private boolean isAdErrorOccurred;
    private boolean isPreRollRequest;
    private boolean isPostRollRequest;
    /**
     * Set once a post-roll ad has loaded, so that the content reaching its end state is treated as
     * the end of the whole session.
     */
    private boolean hasPostRollRequested;
    private boolean isAdPlaying;
    private boolean isSoundOn = true;
    /**
     * Last ExoPlayer state seen, so repeated callbacks that report the same state are ignored.
     */
    int currentPlaybackState;

    MynetVideoPlayerController(Builder builder) {
        context = builder.context;
        mynetVideoPlayerWithAdPlayback = builder.mynetVideoPlayerWithAdPlayback;
        // Tells the AdsLoader that content has finished, which IMA needs before it can play
        // post-roll ads scheduled by the ad tag.
        mynetVideoPlayerWithAdPlayback
                .setOnContentCompleteListener(() -> adsLoader.contentComplete());
        mynetVideoPlayerWithAdPlayback
                .getMynetVideoPlayer()
                .addExoPlayerListener(
                        new ExoPlayerListener() {
                            @Override
                            public void onVideoSizeChanged(int width, int height, int unAppliedRotationDegrees,
                                                           float pixelWidthHeightRatio) {
                                // Once the video has dimensions during an ad, the ad UI is
                                // revealed and the spinner hidden; the player view becomes visible
                                // in every case.
                                if (isAdPlaying) {
                                    mynetVideoPlayerWithAdPlayback.getAdUiContainer().setVisibility(View.VISIBLE);
                                    mynetVideoPlayerWithAdPlayback.hideProgressBar();
                                }
                                mynetVideoPlayerWithAdPlayback.getMynetVideoPlayer().setVideoVisibility(true);
                            }

                            @Override
                            public void onStateChanged(boolean playWhenReady, int playbackState) {
                                if (currentPlaybackState != playbackState) {
                                    currentPlaybackState = playbackState;
                                    onExoPlayerStateChanged(playbackState);
                                }
                            }

                            @Override
                            public void onError(Exception e) {
                            }
                        }
                );
        ((MynetVideoView) mynetVideoPlayerWithAdPlayback.getMynetVideoPlayer()).setInlinePlayer(builder.isInlinePlayer);

        isAdPlaying = false;

        // The loader must exist before its listeners are added; the completion lambda above reads
        // adsLoader only later, when it is already set.
        createAdsLoader(builder);
        adsLoader.addAdErrorListener(this);
        adsLoader.addAdsLoadedListener(this);
    }

    private void createAdsLoader(Builder builder) {
        // The language from the Builder goes into the SDK settings; the rendering settings are
        // created once and used only on pre-Lollipop devices.
        imaSdkFactory = ImaSdkFactory.getInstance();
        ImaSdkSettings imaSdkSettings = imaSdkFactory.createImaSdkSettings();
        imaSdkSettings.setLanguage(builder.language);
        adsLoader = imaSdkFactory.createAdsLoader(builder.context, imaSdkSettings);
        adsRenderingSettings = imaSdkFactory.createAdsRenderingSettings();
    }

    /**
     * First updates the spinner and handles the content end, then decides whether the mid-roll
     * timer may run.
     */
    public void onExoPlayerStateChanged(int state) {
        boolean canBeginPlayback = false;
        // ExoPlayer states: 3 = buffering, 4 = ready, 5 = ended
        switch (state) {
            case 4:
                canBeginPlayback = true;
                mynetVideoPlayerWithAdPlayback.hideProgressBar();
                break;
            case 3:
                mynetVideoPlayerWithAdPlayback.showProgressBar();
                break;
            case 5:
                if (hasPostRollRequested) {
                    finish();
                }
                break;
            default:
                break;
        }
        // No mid-roll ad was configured, so there is nothing to schedule or cancel.
        if (timerRunnable == null) return;

        // The mid-roll clock stops whenever an ad is playing or the content is not playing.
        if (isAdPlaying || !mynetVideoPlayerWithAdPlayback.getMynetVideoPlayer().isPlaying()) {
            timerHandler.removeCallbacks(timerRunnable);
            return;
        }

        // Only the ready state (4) with a runnable that canRun posts the timer after TIMER_PERIOD;
        // buffering (3), ended (5) and any other state cancel it.
        if (canBeginPlayback && timerRunnable.canRun()) {
            timerHandler.postDelayed(timerRunnable, TimerRunnable.TIMER_PERIOD);
        } else {
            timerHandler.removeCallbacks(timerRunnable);
        }
    }

    /**
     * The flags are stored before the request because onAdLoaded, onAdSkipped and
     * onAllAdsCompleted read them later. A post-roll with an empty tag ends the session at once,
     * while other types with an empty tag fall through to resume content.
     */
    public void requestAndPlayAds(VideoAd videoAd, boolean isPreRollRequest) {
        this.isPreRollRequest = isPreRollRequest;
        this.isPostRollRequest = videoAd.getType() == VideoAdType.POST_ROLL;
        if (videoAd.getType() == VideoAdType.POST_ROLL) {
            if (TextUtils.isEmpty(videoAd.getPublisherTag())) {
                finish();
                return;
            }
        }
        requestAndPlayAds(videoAd.getPublisherTag());
    }

    /**
     * The request is asynchronous: the answer arrives in onAdsManagerLoaded or onAdError. The old
     * manager is destroyed first so it stops sending events to this listener.
     */
    private void requestAndPlayAds(String publisherTag) {
        if (TextUtils.isEmpty(publisherTag)) {
            onResumeContentRequested();
            return;
        }
        if (adsManager != null) {
            adsManager.destroy();
        }

        createAdDisplayContainer();

        AdsRequest request = createAdsRequest(publisherTag);
        adsLoader.requestAds(request);
    }

    private AdsRequest createAdsRequest(String publisherTag) {
        AdsRequest request = imaSdkFactory.createAdsRequest();
        request.setAdTagUrl(buildVastUrl(publisherTag));
        request.setAdDisplayContainer(adDisplayContainer);
        // The progress provider lets the SDK follow the content position when it places ad breaks.
        request.setContentProgressProvider(
                mynetVideoPlayerWithAdPlayback.getContentProgressProvider()
        );
        return request;
    }

    /**
     * Appends cust_params (all custom params serialized as one query string), ppid (the
     * advertising id held by the manager) and description_url to the publisher tag.
     */
    private String buildVastUrl(String publisherTag) {
        String custParams = null;
        if (customParams != null) {
            // When custom params are set, their description_url entry replaces any value from
            // setDescriptionUrl, and a missing entry sets it to null.
            descriptionUrl = customParams.get("description_url");
            SafeUriBuilder builder = new SafeUriBuilder();
            for (Map.Entry<String, String> entry : customParams.entrySet()) {
                builder.appendQueryParameter(entry.getKey(), entry.getValue());
            }
            custParams = builder.toString();
        }
        Uri.Builder urlBuilder = Uri.parse(publisherTag).buildUpon();
        try {
            URL descUrl = null;
            if (descriptionUrl != null) {
                descUrl = new URL(descriptionUrl);
                // The multi-argument URI constructor quotes characters that are illegal in a URI;
                // for example, a path of "/p a" becomes "/p%20a".
                descUrl = new URI(descUrl.getProtocol(), descUrl.getUserInfo(), descUrl.getHost(), descUrl.getPort(),
                        descUrl.getPath(), descUrl.getQuery(), descUrl.getRef()).toURL();
            }
            // Without a usable description URL, a fixed portal URL is sent instead.
            if (descUrl == null || TextUtils.isEmpty(descUrl.toString())) {
                descUrl = new URL("https://www.videoportal.example");
            }
            return new SafeUriBuilder(urlBuilder).appendQueryParameter("cust_params", custParams).appendQueryParameter("ppid", MynetVideoPlayerManager.internal().getAdvertisingId()).appendQueryParameter("description_url",
                    descUrl.toString()).toString();
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Created lazily on the first request and reused for all later ones, bound to the ad video
     * player and the ad UI container.
     */
    private void createAdDisplayContainer() {
        if (adDisplayContainer == null) {
            adDisplayContainer = imaSdkFactory.createAdDisplayContainer();
            adDisplayContainer.setPlayer(mynetVideoPlayerWithAdPlayback.getVideoAdPlayer());
            adDisplayContainer.setAdContainer(mynetVideoPlayerWithAdPlayback.getAdUiContainer());
        }
    }

    /**
     * Restores the saved position, then resumes the ad if ad playback had started and the content
     * otherwise. It also registers for ResumeContentVideoEvent, and the guard avoids a second
     * registration, which EventBus rejects.
     */
    public void onResume() {
        mynetVideoPlayerWithAdPlayback.restorePosition();
        if (adsManager != null && mynetVideoPlayerWithAdPlayback.isAdPlaybackStarted()) {
            adsManager.resume();
        } else {
            mynetVideoPlayerWithAdPlayback.resumeContentAfterOnResume();
        }

        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Mirrors onResume: it saves the position, pauses the ad or the content, and cancels any
     * pending mid-roll tick.
     */
    public void onPause() {
        mynetVideoPlayerWithAdPlayback.savePosition();
        if (adsManager != null && mynetVideoPlayerWithAdPlayback.isAdPlaybackStarted()) {
            adsManager.pause();
        } else {
            mynetVideoPlayerWithAdPlayback.pauseContentBeforeOnPause();
        }
        timerHandler.removeCallbacks(timerRunnable);
    }

    /**
     * Only an inline player is released here. The manager is destroyed and the loader listeners
     * and EventBus subscription are removed, so no callback reaches this controller afterwards.
     */
    public void onDestroy() {
        if (timerRunnable != null) {
            timerRunnable.destroy();
        }
        if (((MynetVideoView) getMynetVideoPlayerWithAdPlayback().getMynetVideoPlayer()).isInlinePlayer()) {
            ((MynetVideoView) getMynetVideoPlayerWithAdPlayback().getMynetVideoPlayer()).release();
            getMynetVideoPlayerWithAdPlayback().getMynetVideoPlayer().removePlayerCallbacks();
        }

        if (adsManager != null) {
            adsManager.destroy();
            adsManager = null;
        }
        adsLoader.removeAdErrorListener(this);
        adsLoader.removeAdsLoadedListener(this);

        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }


    /**
     * Only the MID_ROLL entry matters here: it yields a timer with a start delay of 0 and the ad's
     * period. Each tick requests that ad as a non-pre-roll, so onAdLoaded pauses the content. The
     * timer is posted only from onExoPlayerStateChanged.
     */
    public void setVideoAds(List<VideoAd> videoAds) {
        this.videoAds = videoAds;

        VideoAd midRollAd = VideoAdUtils.getVideoAdForType(videoAds, VideoAdType.MID_ROLL);
        if (midRollAd == null) return;

        timerRunnable = new TimerRunnable(timerHandler, 0L, midRollAd.getPeriod(), new TimerRunnable.Listener() {
            @Override
            public void onPeriod() {
                if (!TextUtils.isEmpty(midRollAd.getPublisherTag())) {
                    requestAndPlayAds(midRollAd, false);
                }
            }
        });
    }

    public void setContentVideo(String videoUrl) {
        mynetVideoPlayerWithAdPlayback.setContentVideoUrl(videoUrl);
    }

    public void setCustomParams(Map<String, String> customParams) {
        this.customParams = customParams;
    }

    public void setDescriptionUrl(String descriptionUrl) {
        this.descriptionUrl = descriptionUrl;
    }

    public MynetVideoPlayerWithAdPlayback getMynetVideoPlayerWithAdPlayback() {
        return mynetVideoPlayerWithAdPlayback;
    }

    /**
     * Listeners are attached before init so that the LOADED event it leads to reaches onAdEvent,
     * which then starts the ad.
     */
    @Override
    public void onAdsManagerLoaded(AdsManagerLoadedEvent adsManagerLoadedEvent) {
        adsManager = adsManagerLoadedEvent.getAdsManager();
        adsManager.addAdErrorListener(this);
        adsManager.addAdEventListener(this);

        if (adsManager.getCurrentAd() != null) {
            Log.d(TAG, "Video Ad System: " + adsManager.getCurrentAd().getAdSystem());
        }

        if (AT_LEAST_LOLLIPOP) {
            adsManager.init();
        } else {
            adsRenderingSettings.setMimeTypes(MIME_TYPES);
            adsManager.init(adsRenderingSettings);
        }
    }

    public boolean isAdPlaying() {
        return isAdPlaying;
    }

    /**
     * The public flags mark the response as received and all ads as done. An app-level
     * AdErrorEvent is posted, and content resumes at the last captured position.
     */
    @Override
    public void onAdError(AdErrorEvent adErrorEvent) {
        AdError error = adErrorEvent.getError();
        error.printStackTrace();
        Log.e(TAG, "Ad Error: " + error.getMessage());

        isAdResponseReceived = true;
        isAllAdsCompleted = true;

        EventBus.getDefault().post(new com.lorneto.android.videoplayer.events.AdErrorEvent());

        isAdErrorOccurred = true;
        onResumeContentRequested();
    }

    @Override
    public void onAdEvent(AdEvent adEvent) {
        Log.d(TAG, "Video Ad Event: " + adEvent.getType());
        isAdResponseReceived = true;
        Ad ad = adEvent.getAd();
        // Create a new AdEventHelper when there is none yet or the ad has changed.
        if (adEventHelper == null || !adEventHelper.hasSameAd(ad)) {
            adEventHelper = MynetAdEventHelper.create(ad);
        }

        // LOADED starts the ad, and the CONTENT_* events hand the screen between ad and content.
        // ALL_ADS_COMPLETED tears down the manager; every other type is ignored.
        switch (adEvent.getType()) {
            case LOADED:
                isAdLoaded = true;
                onAdLoaded();
                break;
            case CONTENT_PAUSE_REQUESTED:
                onPauseContentRequested();
                break;
            case CONTENT_RESUME_REQUESTED:
                isAllAdsCompleted = true;
                onResumeContentRequested();
                break;
            case STARTED:
                onAdStarted(ad);
                break;
            case RESUMED:
                onAdResumed();
                break;
            case PAUSED:
                onAdPaused();
                break;
            case SKIPPED:
                onAdSkipped();
                break;
            case TAPPED:
                onAdTapped(ad);
                break;
            case ALL_ADS_COMPLETED:
                onAllAdsCompleted();
                break;
            default:
                break;
        }
    }

    /**
     * Example: if startTimeToSeek is 30000, content resumes at 30000 and the field becomes 0, so
     * later resumes use the position captured in onAdLoaded. It also hides the ad UI and turns the
     * player controls back on.
     */
    private void onResumeContentRequested() {
        if (startTimeToSeek != 0) {
            contentVideoPosition = startTimeToSeek;
            startTimeToSeek = 0;
        }

        mynetVideoPlayerWithAdPlayback.setVideoVisibility(false);
        mynetVideoPlayerWithAdPlayback.getMynetVideoPlayer().setDefaultControlsEnabled(true);
        mynetVideoPlayerWithAdPlayback.getAdUiContainer().setVisibility(View.GONE);
        mynetVideoPlayerWithAdPlayback.resumeContentAfterAdPlayback(contentVideoPosition);

        isAdPlaying = false;
    }

    private void onPauseContentRequested() {
        mynetVideoPlayerWithAdPlayback.pauseContentForAdPlayback();
        isAdPlaying = true;
    }

    /**
     * For mid-rolls and post-rolls the content is playing, so it is paused and hidden here;
     * pre-roll requests skip that step.
     */
    private void onAdLoaded() {

        if (!isPreRollRequest) {
            onPauseContentRequested();
            mynetVideoPlayerWithAdPlayback.getMynetVideoPlayer().setVideoVisibility(false);
        }

        if (isPostRollRequest) {
            hasPostRollRequested = true;
        }

        // The position is read before adsManager.start(), so it is the point where the content
        // stopped for this ad.
        contentVideoPosition = (int) mynetVideoPlayerWithAdPlayback.getMynetVideoPlayer().getCurrentPosition();
        adsManager.start();
    }

    private void onAdStarted(Ad ad) {
        // Controls stay off during the ad and are turned back on in onResumeContentRequested.
        mynetVideoPlayerWithAdPlayback.getMynetVideoPlayer().setDefaultControlsEnabled(false);
        adEventHelper.onAdStarted(ad, adDisplayContainer.getAdContainer());
    }

    private void onAdResumed() {
        isAdPlaying = true;
    }

    private void onAdPaused() {
        isAdPlaying = false;
    }

    /**
     * Skipping a post-roll ends the session; other skips wait for the SDK's resume or completion
     * events.
     */
    private void onAdSkipped() {
        if (isPostRollRequest) {
            finish();
        }
    }

    private void onAdTapped(Ad ad) {
        adEventHelper.onAdTapped(ad);
    }

    /**
     * The manager is destroyed and cleared, so onPause and onResume fall back to controlling the
     * content. Content may already have been resumed by CONTENT_RESUME_REQUESTED, in which case
     * this resumes it again.
     */
    private void onAllAdsCompleted() {
        if (adsManager != null) {
            adsManager.destroy();
            adsManager = null;
        }

        if (isPostRollRequest) {
            finish();
        } else {
            onResumeContentRequested();
        }
    }

    /**
     * Delivered only while registered, which happens in onResume.
     */
    @Subscribe
    public void onResumeContentVideoEvent(ResumeContentVideoEvent event) {
        onResumeContentRequested();
    }

    /**
     * Only signals the end of the session; it releases no player or ad resources.
     */
    private void finish() {
        EventBus.getDefault().post(new ContentCompletedEvent());
    }

    /**
     * Changes the volume through the EMVideoView cast; isSoundOn mirrors the last call and starts
     * as true.
     */
    public void turnSoundOn() {
        ((EMVideoView) mynetVideoPlayerWithAdPlayback.getMynetVideoPlayer()).setVolume(1f);
        isSoundOn = true;
    }

    public void turnSoundOff() {
        ((EMVideoView) mynetVideoPlayerWithAdPlayback.getMynetVideoPlayer()).setVolume(0f);
        isSoundOn = false;
    }

    public boolean isSoundOn() {
        return isSoundOn;
    }

    /**
     * videoPlayerWithAdPlayback must be set before build(), because the constructor dereferences
     * it at once. The language goes to the IMA SDK settings.
     */
    public static final class Builder {
        final Context context;
        MynetVideoPlayerWithAdPlayback mynetVideoPlayerWithAdPlayback;
        String language;
        boolean isInlinePlayer;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder videoPlayerWithAdPlayback(
                MynetVideoPlayerWithAdPlayback mynetVideoPlayerWithAdPlayback) {
            this.mynetVideoPlayerWithAdPlayback = mynetVideoPlayerWithAdPlayback;
            return this;
        }

        public Builder language(String language) {
            this.language = language;
            return this;
        }

        public Builder isInlinePlayer(boolean isInlinePlayer) {
            this.isInlinePlayer = isInlinePlayer;
            return this;
        }

        public MynetVideoPlayerController build() {
            return new MynetVideoPlayerController(this);
        }
    }
}

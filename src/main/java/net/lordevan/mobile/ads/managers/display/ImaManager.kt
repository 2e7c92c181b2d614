/*
 * Plays a content URL in an ExoPlayer with a preroll ad taken from the first preroll DFP IMA model
 * in the parsed ads, and moves through that model's VAST list when a load fails. initialize stores
 * the view and settings, then initializeAdPlayer builds the player once, checks the category and
 * session constraints, and sets a media item that carries the current VAST as its ad tag. When no
 * VAST applies, the plain content URL is played instead. The lazily built IMA loader's error
 * listener moves the waterfall index forward and retries, or falls back to content. Its event
 * listener reports status and resets the index once an ad starts.
 */
package net.lordevan.mobile.ads.managers.display

import android.content.Context
import android.net.Uri
import android.os.Build

import com.google.ads.interactivemedia.v3.api.AdErrorEvent
import com.google.ads.interactivemedia.v3.api.AdEvent
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.Timeline
import com.google.android.exoplayer2.ext.ima.ImaAdsLoader
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory
import com.google.android.exoplayer2.source.MediaSourceFactory
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.upstream.DefaultDataSource
import com.google.android.exoplayer2.util.EventLogger
import com.google.android.exoplayer2.util.Util

import net.lordevan.mobile.ads.managers.AdSessionsManager
import net.lordevan.mobile.ads.managers.DebugManager.Companion.printLog
import net.lordevan.mobile.ads.managers.EMAManager
import net.lordevan.mobile.ads.managers.ad.AdStatusListener
import net.lordevan.mobile.ads.miscellaneous.AdStatus
import net.lordevan.mobile.ads.miscellaneous.AdType
import net.lordevan.mobile.ads.miscellaneous.LogLevel
import net.lordevan.mobile.ads.models.programmatic.DFPIMAModel

class ImaManager(private val context: Context) {

    @Suppress("MemberVisibilityCanBePrivate")
    var player: ExoPlayer? = null
    private var playerView: PlayerView? = null
    /**
     * Computed once on first access, so every retry reads and moves the same model's
     * waterfallCodeIndex; null when no preroll model exists.
     */
    private val imaModel: DFPIMAModel? by lazy { createImaModel() }
    /**
     * The inner IMA loader exists only once an ad request starts, so the listeners go on the builder.
     */
    private val adsLoader: ImaAdsLoader by lazy {
        // Inside apply, this is the builder, so each helper receives it, while the lambdas they
        // install still read this manager's fields.
        ImaAdsLoader.Builder(context).apply { addAdsLoaderAdErrorListener(this); addAdsLoaderAdsLoadedListener(this) }.build()
    }
    private val dataSourceFactory: DefaultDataSource.Factory by lazy { DefaultDataSource.Factory(context) }
    /**
     * Set by initialize, then overwritten in onPause with whether the player was playing, so
     * onResume only plays again if playback was running.
     */
    private var isAutoPlay = false
    /**
     * Saved in onPause and applied only when initializePlayer builds a new player;
     * continueWithContent seeks to its own argument instead.
     */
    private var currentPosition: Long = 0
    private var adCategories = arrayListOf<String>()
    private var shouldAdMuted = true
    /**
     * Stays empty until initialize succeeds.
     */
    private var contentUrl: String = ""
    private var adStatusListener: AdStatusListener? = null

    /**
     * The app view's preroll zone, or null when it has none.
     */
    private fun createImaModel(): DFPIMAModel? =
        EMAManager.getInstance().parsedAds.firstOrNull { it is DFPIMAModel && it.adConstraints.type == AdType.PREROLL } as? DFPIMAModel

    /**
     * The view and the URL must both be non-null, or the call logs an error and changes nothing. A
     * second call updates the fields but reuses the existing player, which stays attached to the
     * first view.
     */
    fun initialize(
        playerView: PlayerView? = null,
        contentUrl: String? = null,
        adStatusListener: AdStatusListener? = null,
        autoPlay: Boolean = true,
        adCategories: ArrayList<String> = arrayListOf("*"),
        shouldAdMuted: Boolean = true
    ) {
        if (playerView == null) {
            printLog("Player not initialized. PlayerView should not null", LogLevel.ERROR)
            return
        }

        if (contentUrl == null) {
            printLog("Player not initialized. ContentUrl should not null", LogLevel.ERROR)
            return
        }

        this.playerView = playerView
        this.contentUrl = contentUrl
        this.adStatusListener = adStatusListener
        this.adCategories = adCategories
        this.isAutoPlay = autoPlay
        this.shouldAdMuted = shouldAdMuted
        this.initializeAdPlayer()
    }

    private fun initializeAdPlayer() {
        // The player is built before any check, so each fallback to content below has a player to
        // use.
        this.initializePlayer()
        if (this.imaModel?.getCurrentVast() != null) {
            // Check the ad is available for the content categories
            if (imaModel?.getCurrentVast()?.adConstraints?.isAvailableForCategoryGroup(adCategories) == false) {
                printLog("IMA not available for $adCategories")
                this.continueWithContent()
                return
            }
            // Check current session is available
            if (!AdSessionsManager.instance.checkAvailabilityForCurrentSessionIn(
                    this.imaModel?.getCurrentVast()?.adConstraints?.sessionIds ?: arrayListOf()
                )
            ) {
                printLog("IMA not available for current session")
                this.continueWithContent()
                return
            }
            // Update loading state
            if (this.imaModel?.waterfallCodeIndex == 0) {
                this.adStatusListener?.imaAdStatusChanged(AdStatus.INITIALIZING)
            }
            // The loader must know the player before prepare, because preparing the item makes the
            // source request the ad.
            adsLoader.setPlayer(player)
            val mUri: Uri = Uri.parse(contentUrl)
            val mAdUri: Uri = Uri.parse(imaModel?.getCurrentVast()?.vast)
            val mediaItem: MediaItem = MediaItem.Builder()
                .setUri(mUri)
                .setAdsConfiguration(MediaItem.AdsConfiguration.Builder(mAdUri).build())
                .build()
            player?.setMediaItem(mediaItem)
            // This runs on every pass, including waterfall retries, so each pass registers one
            // more listener; all of them apply the same volume rule.
            addPlayerListener()
            player?.prepare()
        } else {
            printLog("No available video ad continue with content.")
            this.continueWithContent()
        }
    }

    private fun addPlayerListener() {
        player?.addListener(object : Player.Listener {
            override fun onTimelineChanged(timeline: Timeline, reason: Int) {
                super.onTimelineChanged(timeline, reason)
                // Timeline changes happen when playback moves between ad and content periods.
                // During an ad the volume is set to 0 only when shouldAdMuted is true, and
                // otherwise it is left as it is.
                if (player?.isPlayingAd == true) {
                    if (shouldAdMuted) {
                        player?.volume = 0f // mute ad
                    }
                } else {
                    player?.volume = 1f // unmute content
                }
            }
        })
    }

    private fun initializePlayer() {
        // The player is created once; retries and later initialize calls reuse it.
        if (player != null) {
            return
        }
        // Each ad-bearing item gets the same shared loader, and its ad UI is drawn in playerView.
        val mediaSourceFactory: MediaSourceFactory =
            DefaultMediaSourceFactory(dataSourceFactory)
                .setAdsLoaderProvider { adsLoader }
                .setAdViewProvider(playerView)

        // Create an ExoPlayer and set it as the player for content and ads.
        player = ExoPlayer.Builder(context).setMediaSourceFactory(mediaSourceFactory).build()
        playerView?.player = player
        player?.playWhenReady = isAutoPlay
        player?.seekTo(currentPosition)
        player?.addAnalyticsListener(EventLogger())
    }

    private fun addAdsLoaderAdErrorListener(builder: ImaAdsLoader.Builder) {
        // The index is raised before hasNextVast is checked, so the retry uses the next entry.
        // Only when none is left is the loader released and FAILED reported.
        builder.setAdErrorListener { error: AdErrorEvent ->
            imaModel?.apply { waterfallCodeIndex++ }
            if (imaModel?.hasNextVast() == true) {
                printLog(
                    "Waterfall failed vast loading: ${imaModel?.getCurrentVast()?.vast} ${imaModel!!.waterfallCodeIndex} ${imaModel!!.vasts.size}"
                )
                this.initializeAdPlayer()
            } else {
                printLog("VastAdError: ${error.error.message}", LogLevel.ERROR)
                adsLoader.release()
                adStatusListener?.imaAdStatusChanged(AdStatus.FAILED)
                // Content plays without an ad configuration, so no further ad request is made.
                this.continueWithContent()
            }
        }
    }

    private fun addAdsLoaderAdsLoadedListener(builder: ImaAdsLoader.Builder) {
        // The extension passes the events of each loaded ads manager to this listener.
        builder.setAdEventListener { adEvent: AdEvent ->
            printLog(adEvent.type.name, LogLevel.ERROR)
            when (adEvent.type) {
                // LOADED only reports READY; playback is left to the player.
                AdEvent.AdEventType.LOADED -> {
                    adStatusListener?.imaAdStatusChanged(AdStatus.READY)
                }

                AdEvent.AdEventType.STARTED -> {
                    adStatusListener?.imaAdStatusChanged(AdStatus.ACTIVE)
                    if (imaModel != null) {
                        val vast = imaModel?.getCurrentVast()
                        // The VAST is captured before the index is reset to 0, so later passes
                        // start the waterfall from its first entry and report INITIALIZING again.
                        imaModel?.waterfallCodeIndex = 0
                        val dfpAdSystemIdentifier = "Virgul"

                        // The start request is sent only when the ad's system name equals this
                        // identifier; the session starts for every ad that starts.
                        if (adEvent.ad.adSystem == dfpAdSystemIdentifier) {
                            EMAManager.instance.sendAdEvent(
                                vast!!.dfpStartRequest,
                                "IMA preroll dfpStartRequest"
                            )
                        }
                        AdSessionsManager.instance.startSessionFor(vast!!.adConstraints!!.sessionIds)
                    }
                }

                AdEvent.AdEventType.COMPLETED,
                AdEvent.AdEventType.SKIPPED -> {
                    adStatusListener?.imaAdStatusChanged(AdStatus.COMPLETE_PLAYING)
                    // Completed and skipped ads both release the loader, after COMPLETE_PLAYING is
                    // reported.
                    adsLoader.release()
                }

                else -> {}
            }
        }
    }

    /**
     * The media item is replaced by the bare content URL and then seeks to duration. Every caller
     * here leaves duration at 0, so content starts from the beginning.
     */
    private fun continueWithContent(duration: Long = 0L) {
        val customMediaItem = MediaItem.Builder().setUri(contentUrl).build()
        player?.setMediaItem(customMediaItem)
        player?.playWhenReady = isAutoPlay
        player?.prepare()
        player?.seekTo(duration)
    }

    private fun releasePlayer() {
        // The loader is released and detached before the player is released. Setting player to
        // null lets a later initializePlayer build a fresh one.
        adsLoader.release()
        adsLoader.setPlayer(null)
        playerView?.player = null
        player?.release()
        player = null
    }

    fun onStart() {
        // Above API level M, the view resumes in onStart and pauses in onStop; at M or below,
        // onResume and onPause do this instead.
        if (Util.SDK_INT > Build.VERSION_CODES.M) {
            playerView?.onResume()
        }
    }

    fun onResume() {
        player?.playWhenReady = isAutoPlay
        // The view is also resumed when no player exists yet.
        if (Util.SDK_INT <= Build.VERSION_CODES.M || player == null) {
            playerView?.onResume()
        }
    }

    fun onPause() {
        // Position and playing state are saved before pausing, so onResume and a rebuilt player
        // can restore them.
        currentPosition = player?.currentPosition ?: 0
        isAutoPlay = player?.isPlaying ?: false
        player?.pause()
        if (Util.SDK_INT <= Build.VERSION_CODES.M) {
            playerView?.onPause()
        }
    }

    fun onStop() {
        if (Util.SDK_INT > Build.VERSION_CODES.M) {
            playerView?.onPause()
        }
    }

    fun onDestroy() {
        releasePlayer()
    }
}

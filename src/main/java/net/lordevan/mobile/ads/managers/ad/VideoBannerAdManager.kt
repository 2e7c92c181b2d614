/*
 * Plays a video banner in an ExoPlayer view, with IMA ads inserted from the model's list of VAST
 * tags, which are tried in order until one plays. initialize inflates a player view, sizes it in
 * dp and adds it to the container. It then builds an ImaAdsLoader and an ExoPlayer, wired together
 * through the media source factory. The loader's listeners share vastIndex, player and adsLoader
 * with releasePlayer: a load or play error tears the player down and calls initialize again with
 * the next tag. The outcome is reported through adListener, and the lifecycle methods forward
 * pause and resume to the view.
 */
package net.lordevan.mobile.ads.managers.ad

import android.content.res.Resources
import android.net.Uri
import android.os.Build
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout

import com.google.ads.interactivemedia.v3.api.AdError
import com.google.ads.interactivemedia.v3.api.AdEvent
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ext.ima.ImaAdsLoader
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory
import com.google.android.exoplayer2.source.MediaSourceFactory
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DefaultDataSource
import com.google.android.exoplayer2.util.Util

import kotlin.math.roundToInt

import net.lordevan.mobile.ads.databinding.LayoutItemBannerVideoBinding
import net.lordevan.mobile.ads.helpers.EMASettings
import net.lordevan.mobile.ads.miscellaneous.AdStatus
import net.lordevan.mobile.ads.miscellaneous.IMAAdsStatusListener
import net.lordevan.mobile.ads.models.programmatic.DFPBannerViewModel

class VideoBannerAdManager(data: DFPBannerViewModel) : AdManager() {
    var videoBannerModel: DFPBannerViewModel
    init {
        videoBannerModel = data
    }

    /**
     * Converts a dp value to pixels with the system density, rounding to the nearest pixel: 10 at
     * density 2.625 gives 26.25, so 26.
     */
    fun Int.getDp():Int{
        return (this * Resources.getSystem().displayMetrics.density).roundToInt()
    }
    fun Float.getDp():Int{
        return (this * Resources.getSystem().displayMetrics.density).roundToInt()
    }

    private var playerView: PlayerView? = null
    /**
     * Receives LOADED, COMPLETED and SKIPPED events, and FAILED once every VAST tag has failed.
     */
    internal var adListener: IMAAdsStatusListener? = null
    internal var adsLoader: ImaAdsLoader? = null
    internal var player: ExoPlayer? = null
    /**
     * Index into vasts of the tag being tried. It is reset to 0 on COMPLETED and advanced on each
     * load or play error.
     */
    private var vastIndex = 0
    /**
     * The error listener calls this again after each failure, so every call inflates a new view
     * and builds a new loader and player. vastIndex picks which tag is tried.
     */
    internal fun initialize(videoBannerContainer: ViewGroup) {
        playerView = LayoutItemBannerVideoBinding.inflate(
                LayoutInflater.from(EMASettings.getInstance().activity)
        ).bannerVideoPlayer


        EMASettings.getInstance().activity.runOnUiThread { videoBannerContainer.visibility = View.VISIBLE }

        // applyDimension also scales dp by density, but toInt truncates: 300 dp at density 2.625
        // is 787.5, giving 787 px.
        val width = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                videoBannerModel.videoWidth.toFloat(),
                EMASettings.getInstance().activity.resources.displayMetrics
        ).toInt()

        val height = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                videoBannerModel.videoHeight.toFloat(),
                EMASettings.getInstance().activity.resources.displayMetrics
        ).toInt()

        playerView?.layoutParams?.width = width
        playerView?.layoutParams?.height = height
        playerView?.requestLayout()

        // The inflated view sits under the binding's root, and addView throws if a child already
        // has a parent, so the view is detached first. The cast expects that root to be a
        // RelativeLayout.
        if (playerView?.parent != null)
            (playerView?.parent as RelativeLayout).removeView(playerView)

        EMASettings.getInstance().activity.runOnUiThread {
            videoBannerContainer.addView(
                    playerView
            )
        }

        adsLoader = ImaAdsLoader.Builder(EMASettings.getInstance().activity)
                .setAdEventListener {
                    when (it.type) {
                        AdEvent.AdEventType.LOADED -> {
                            adListener?.onAdEvent(AdEvent.AdEventType.LOADED)
                        }
                        // Reset so the next ad break starts again from the first tag. With
                        // showVideo true, the banner stays visible and the player is left running.
                        AdEvent.AdEventType.COMPLETED -> {
                            vastIndex = 0
                            if (!videoBannerModel.showVideo) {
                                videoBannerContainer.visibility = View.GONE
                                releasePlayer()
                                adListener?.onAdEvent(AdEvent.AdEventType.COMPLETED)
                            }

                        }
                        // Same teardown as COMPLETED, but vastIndex is kept.
                        AdEvent.AdEventType.SKIPPED -> {
                            if (!videoBannerModel.showVideo) {
                                videoBannerContainer.visibility = View.GONE
                                releasePlayer()
                                adListener?.onAdEvent(AdEvent.AdEventType.SKIPPED)
                            }

                        }
                        else -> {}
                    }
                }.setAdErrorListener {
                    when (it.error.errorType) {
                        // The index is advanced before the check. With 3 tags, a failure on index
                        // 2 makes it 3, which equals the size, so FAILED is reported. A failure on
                        // a lower index rebuilds the player with the next tag.
                        AdError.AdErrorType.LOAD -> {
                            vastIndex++
                            releasePlayer()
                            if (vastIndex == videoBannerModel.vasts.size)
                                adListener?.onAdErrorEvent(AdStatus.FAILED)
                            else initialize(videoBannerContainer)

                        }
                        AdError.AdErrorType.PLAY -> {
                            vastIndex++
                            releasePlayer()
                            if (vastIndex == videoBannerModel.vasts.size)
                                adListener?.onAdErrorEvent(AdStatus.FAILED)
                            else initialize(videoBannerContainer)

                        }
                        else -> {

                        }
                    }

                }
                .build()

        val dataSourceFactory: DataSource.Factory = DefaultDataSource.Factory(EMASettings.getInstance().activity)
        // The media source factory hands adsLoader to ExoPlayer for any item with an ads
        // configuration and uses playerView for the ad overlay.
        val mediaSourceFactory: MediaSourceFactory = DefaultMediaSourceFactory(dataSourceFactory)
                .setAdsLoaderProvider { _ -> adsLoader }
                .setAdViewProvider(playerView)
        player = ExoPlayer.Builder(EMASettings.getInstance().activity)
                .setMediaSourceFactory(mediaSourceFactory)
                .build()
        EMASettings
                .getInstance().activity.runOnUiThread {
                    // ExoPlayer takes volume as a fraction from 0 to 1.
                    player?.volume = videoBannerModel.volume.toFloat()
                    playerView?.player = player
                    adsLoader?.setPlayer(player)
                    player?.addListener(object : Player.Listener {})
                    val videoUri = Uri.parse(videoBannerModel.video)

                    // With no tags, or an index past the end, no media item is set and the player
                    // is never prepared, so nothing plays.
                    if (videoBannerModel.vasts.isNotEmpty() && videoBannerModel.vasts.size > vastIndex) {

                        val adTagUri = Uri.parse(videoBannerModel.vasts[vastIndex].vast)

                        val mediaItem = MediaItem.Builder().setUri(videoUri)
                                .setAdsConfiguration(MediaItem.AdsConfiguration.Builder(adTagUri).build())
                                .build()
                        player?.setMediaItem(mediaItem)
                        player?.prepare()
                        player?.playWhenReady = true
                    }

                }
    }

    /**
     * The loader is released and detached before the player is released. player is set to null so
     * onResume sees no player. The as? cast makes the removal do nothing when the view has no
     * RelativeLayout parent.
     */
    internal fun releasePlayer() {
        adsLoader?.release()
        adsLoader?.setPlayer(null)
        playerView?.player = null
        player?.release()
        player = null
        (playerView?.parent as? RelativeLayout)?.removeView(playerView)
    }

    /**
     * At API 23 and below the view is resumed here. On newer versions it is resumed here only when
     * no player exists.
     */
    fun onResume() {
        if (Util.SDK_INT <= Build.VERSION_CODES.M || player == null) {
            playerView?.onResume()
        }
    }

    fun onPause() {
        if (Util.SDK_INT <= Build.VERSION_CODES.M) {
            playerView?.onPause()
        }
    }

    /**
     * Above API 23 the view is paused only on stop, so it keeps running while the activity is
     * paused but still visible.
     */
    fun onStop() {
        if (Util.SDK_INT > Build.VERSION_CODES.M) {
            playerView?.onPause()

        }
    }

    fun onDestroy() {
        releasePlayer()
    }
}

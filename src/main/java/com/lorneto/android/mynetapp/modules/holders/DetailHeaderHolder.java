/*
 * Binds the header card of an article detail list: it shows the header image, sizes the card for
 * an optional top banner ad, shows sponsor, advertorial and gallery badges, and plays either a
 * YouTube video or an ExoPlayer video. The ExoPlayer instance comes from ExoPlayerViewManager and
 * is looked up by the video URI. setDataOnView drives the whole bind. It reads a
 * DetailHeaderModel, decides whether an image and a video exist, loads or clears the top ad from
 * remote-config rules, and installs a CardVideoInterface on the model so the host can start, pause
 * or stop playback. ExoPlayer playback runs through openFullScreenVideo, which prepares the shared
 * player, attaches a completion tracker and a state listener, and starts playing in the holder's
 * own PlayerView. The tracker, the listeners and the click handlers share the milestone flags,
 * videoCurrentTime and soundEnabled, and onDestroy releases the YouTube view and stops the
 * progress polling.
 */
package com.lorneto.android.mynetapp.modules.holders;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.admanager.AdManagerAdView;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.lorneto.android.mynetapp.BaseActivity;
import com.lorneto.android.mynetapp.DetailActivity;
import com.lorneto.android.mynetapp.FullScreenImageActivity;
import com.lorneto.android.mynetapp.FullscreenExoPlayerActivity;
import com.lorneto.android.mynetapp.GalleryActivity;
import com.lorneto.android.mynetapp.R;
import com.lorneto.android.mynetapp.admanagers.AdManagerTools;
import com.lorneto.android.mynetapp.datastorage.ConfigStorage;
import com.lorneto.android.mynetapp.datastorage.SettingsDataStorage;
import com.lorneto.android.mynetapp.fragments.InlineVideoFragment;
import com.lorneto.android.mynetapp.helpers.AppUIHelper;
import com.lorneto.android.mynetapp.helpers.ExoPlayerViewManager;
import com.lorneto.android.mynetapp.helpers.TrackingHelper;
import com.lorneto.android.mynetapp.httpconnections.entities.ConfigEntity;
import com.lorneto.android.mynetapp.httpconnections.entities.DetailEntity;
import com.lorneto.android.mynetapp.httpconnections.entities.ItemsEntity;
import com.lorneto.android.mynetapp.httpconnections.entities.MuteConfig;
import com.lorneto.android.mynetapp.httpconnections.entities.VideoInfoEntity;
import com.lorneto.android.mynetapp.httpconnections.models.IMATagInfo;
import com.lorneto.android.mynetapp.modules.BaseModel;
import com.lorneto.android.mynetapp.modules.interfaces.CardVideoInterface;
import com.lorneto.android.mynetapp.modules.models.DetailHeaderModel;
import com.lorneto.android.mynetapp.onboarding.OnboardingDetailView;
import com.lorneto.android.mynetapp.otto.BusProvider;
import com.lorneto.android.mynetapp.otto.DarkModeChangedEvent;
import com.lorneto.android.mynetapp.otto.GTMClearMemory;
import com.lorneto.android.mynetapp.otto.ThumbnailClick;
import com.lorneto.android.mynetapp.push.CommonUtilities;
import com.lorneto.android.mynetapp.tools.Consts;
import com.lorneto.android.mynetapp.tools.DeviceUtils;
import com.lorneto.android.mynetapp.tools.LogUtil;
import com.lorneto.android.mynetapp.tools.Utils;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;

public class DetailHeaderHolder extends GenericViewHolder implements SeekBar.OnSeekBarChangeListener {

    /**
     * Model of the current binding. setDataOnView sets it first, and setImage, loadTopAd,
     * getYoutubeVideoId and the click handlers all read it, so they expect a bind to have
     * happened.
     */
    private DetailHeaderModel detailHeaderModel;
    @BindView(R.id.my_videoview)
    PlayerView videoView;

    @BindView(R.id.fl_view_detail_header)
    FrameLayout frameLayout;

    @BindView(R.id.ib_my_videoview_thumbnail)
    ImageButton btnThumbnail;

    @BindView(R.id.ib_my_videoview_sound)
    ImageButton btnSound;

    @BindView(R.id.ib_my_videoview_play)
    ImageButton btnPlay;

    @BindView(R.id.ib_overlay)
    ImageButton btnOverlay;

    @BindView(R.id.progressBar)
    ProgressBar progressBar;

    @BindView(R.id.rl_videoview_container)
    RelativeLayout rlvideoViewContainer;

    @BindView(R.id.detail_top_test_adview)
    FrameLayout topAdView;

    @BindView(R.id.tv_news_advertorial)
    TextView advertorialIndicatorTextView;

    @BindView(R.id.txt_gallery_indicator)
    TextView galleryIndicatorTextView;

    @BindView(R.id.img_sponsored_content_logo)
    ImageView sponsoredContentImageView;

    @BindView(R.id.mcv_sponsored_content)
    CardView sponsoredContentCardView;

    @BindView(R.id.youtube_player_view)
    YouTubePlayerView youTubePlayerView;

    private ViewGroup removedFrom;
    private Dialog mFullScreenDialog;
    private boolean mExoPlayerFullscreen;

    /**
     * Header image URL from the last bind. The thumbnail click, updateOverlayViewByPlaying and
     * stop reuse it to open or reload the image.
     */
    private String imageUrl;
    /**
     * True only when setImage received a non-empty URL. Together with isHaveVideo it decides what
     * a tap on the thumbnail or play button does.
     */
    private boolean isHaveImage = false;
    /**
     * True when the video info has a mobile URI. start and pause return early without it, because
     * every ExoPlayerViewManager lookup is keyed by that URI.
     */
    private boolean isHaveVideo = false;

    private static String gemiusPlayerName = "DetailVideoPlayer";
    private static String gemiusPlayerProgramId = "detailVideo";

    /**
     * Keeps loadTopAd from requesting a second banner. Only a successful load sets it true;
     * cleanAds and a failed load reset it.
     */
    private boolean isAdLoaded = false;
    /**
     * Last known playback position in milliseconds. Seeks, the seek bar and pause update it, and
     * stop resets it to 0.
     */
    private long videoCurrentTime = 0;
    private long videoDuration;

    /**
     * Starts muted. setDataOnView unmutes it when the remote mute config does not mute the item's
     * json_url, and the player applies it once it becomes ready.
     */
    private boolean soundEnabled = false;
    private boolean controllerEnabled = false;
    /**
     * True only when a video exists, the video asks for auto play and the user setting allows it.
     * It makes setDataOnView start playback at once and lets startVideoView resume from any
     * position.
     */
    private boolean autoPlayEnable = false;
    private boolean resumePlaying = false;
    /**
     * Together with progressTrackerPlayer, this keeps the completion tracker from being attached
     * to the same player twice. onDestroy clears it.
     */
    private boolean progressTrackerAttached = false;

    /**
     * Main-looper handler that reposts progressRunnable about once a second while the video is
     * ready and playing.
     */
    private Handler progressHandler;
    private Runnable progressRunnable;

    /**
     * Milestone flags that let each completion event fire at most once per playback. They are
     * cleared whenever playback is counted as a fresh start.
     */
    private boolean is25PercentFired = false;
    private boolean is50PercentFired = false;
    private boolean is75PercentFired = false;
    private boolean is100PercentFired = false;
    private boolean isVideoStarted = false;

    private VideoInfoEntity videoInfo;

    private FragmentManager fragmentManager;
    private InlineVideoFragment inlineVideoFragment;
    /**
     * Set by the YouTube onReady callback. pause and stop pause it whenever it is non-null, even
     * when there is no ExoPlayer video.
     */
    private YouTubePlayer youTubePlayer;
    /**
     * Kept so a rebind can remove the previous listener from youTubePlayerView before adding the
     * new one, leaving one listener per bind.
     */
    private AbstractYouTubePlayerListener youTubePlayerListener;
    /**
     * Each player listener is stored together with the player it was added to, so it can later be
     * removed from that same instance.
     */
    private Player.Listener videoStateListener;
    private Player videoStateListenerPlayer;
    private Player.Listener progressTrackerListener;
    private Player progressTrackerPlayer;

    /**
     * Binds the views with ButterKnife, applies the dark-mode card color when dark mode is on,
     * hides the picture-in-picture control and wires the fullscreen button.
     */
    public DetailHeaderHolder(View itemView, FragmentManager fragmentManager) {
        super(itemView);
        ButterKnife.bind(this, itemView);

        this.fragmentManager = fragmentManager;

        if(CommonUtilities.isDarkModeEnabled(itemView.getContext())) {
            frameLayout.setBackgroundColor(AppUIHelper.getDefaultFeedCardBgColor(itemView.getContext()));
        }

        // Exo Player Listeners
        itemView.findViewById(R.id.exo_pip).setVisibility(View.GONE);
        // The fullscreen button passes the current video URI and source "detail" to
        // FullscreenExoPlayerActivity. It reads videoInfo at click time, so it always reflects the
        // most recent bind.
        itemView.findViewById(R.id.exo_fullscreen_enter).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(v.getContext(), FullscreenExoPlayerActivity.class);
                intent.putExtra("video_uri", videoInfo.mobile_video_uri);
                intent.putExtra("source", "detail");
                v.getContext().startActivity(intent);
            }
        });
    }

    /**
     * Reapplies the card background color from AppUIHelper each time a dark mode change is posted
     * on the bus.
     */
    @Subscribe
    public void messageReceived(DarkModeChangedEvent darkModeChangedEvent) {
        frameLayout.setBackgroundColor(AppUIHelper.getDefaultFeedCardBgColor(itemView.getContext()));
    }

    /**
     * Rebinds the holder to the DetailHeaderModel at positionInArray. The steps run in order: the
     * image first, then ads, badges, the play button state, and finally the YouTube or ExoPlayer
     * setup. isHaveImage and isHaveVideo must be known before the layout branches use them.
     */
    @Override
    public void setDataOnView(ArrayList<BaseModel> baseModels, int positionInArray) {

        detailHeaderModel = (DetailHeaderModel) baseModels.get(positionInArray);

        imageUrl = detailHeaderModel.getImageUrl();
        videoInfo = detailHeaderModel.getVideoInfoEntity();

        // setImage also sets the card height and the visibility of topAdView, so it runs before
        // the ad logic below may load or clear the slot.
        isHaveImage = setImage(imageUrl);

        final ItemsEntity item = detailHeaderModel.getItemsEntity();

        // The remote mute config can only turn sound on here. If there is no item or no json_url,
        // soundEnabled keeps its previous value.
        MuteConfig muteConfig = new MuteConfig();
        muteConfig = muteConfig.fetchSoundEnabledFromRemoteConfig();
        if (item != null) {
            if (item.urls != null && !TextUtils.isEmpty(item.urls.json_url)) {
                this.soundEnabled = !muteConfig.isMuted(item.urls.json_url);
            }
        }

        try {
            // The sticky masthead setting is the JSON remote-config value detail_sticky_masthead,
            // which holds an android object with enabled and enabled_services. Any parse or lookup
            // failure lands in the catch below, which logs it and neither loads nor clears the ad.
            if (Consts.isAdActive && detailHeaderModel.isDetailExists && detailHeaderModel.getItemsEntity() != null && detailHeaderModel.getItemsEntity().meta != null && !detailHeaderModel.getItemsEntity().meta.disable_ads) {
                JsonObject jsonenabled = new Gson().fromJson(FirebaseRemoteConfig.getInstance().getString("detail_sticky_masthead"), JsonObject.class);
                boolean isEnabled = jsonenabled.get("android").getAsJsonObject().get("enabled").getAsBoolean();

                JsonArray array = new Gson().fromJson(FirebaseRemoteConfig.getInstance().getString("detail_sticky_masthead"), JsonObject.class).get("android").getAsJsonObject().get("enabled_services").getAsJsonArray();

                // an empty service list enables the sticky masthead for every service
                boolean isEnabledJsonUrl = array.isEmpty();
                // Example: with services ["sport"] and a json_url containing "sport",
                // isEnabledJsonUrl becomes true. If enabled is also true, the sticky masthead
                // applies and the inline banner is skipped. A json_url without "sport" keeps it
                // false, so the banner loads.
                for (int i = 0; i < array.size(); i++) {
                    if (item != null && !TextUtils.isEmpty(item.urls.json_url) && item.urls.json_url.contains(array.get(i).getAsString())) {
                        isEnabledJsonUrl = true;
                        break;
                    }
                }

                isEnabled = isEnabled && isEnabledJsonUrl;

                // The inline top banner loads only when the sticky masthead is not in effect for
                // this item.
                if (!isEnabled) {
                    loadTopAd();
                }
            } else {
                // When ads are off, disabled by the item meta, or no detail exists, any banner
                // already in the slot is removed and destroyed.
                cleanAds();
            }
        } catch (Exception e) {
            Utils.logExceptionToCrashlytics(e);
        }

        // Sponsored content
        if (detailHeaderModel.getItemsEntity() != null && detailHeaderModel.getItemsEntity().sponsored_tag_info != null) {
            // The item's sponsor ribbon is shown first, cropped to a circle. The detail entity's
            // ribbon below replaces it when the detail has sponsor info.
            sponsoredContentCardView.setVisibility(View.VISIBLE);
            Glide.with(itemView.getContext())
                    .load(detailHeaderModel.getItemsEntity().sponsored_tag_info.ribbon)
                    .circleCrop().into(sponsoredContentImageView);
        } else {
            sponsoredContentCardView.setVisibility(View.GONE);
        }

        // The card is hidden here only when neither the detail nor the item has sponsor info, so a
        // ribbon from the item stays visible when the detail has none.
        if (detailHeaderModel.getDetailEntity() != null && detailHeaderModel.getDetailEntity().detail.sponsored_tag_info != null) {
            sponsoredContentCardView.setVisibility(View.VISIBLE);
            Glide.with(itemView.getContext())
                    .load(detailHeaderModel.getDetailEntity().detail.sponsored_tag_info.ribbon)
                    .circleCrop().into(sponsoredContentImageView);
        } else if (detailHeaderModel.getItemsEntity() == null || detailHeaderModel.getItemsEntity().sponsored_tag_info == null) {
            sponsoredContentCardView.setVisibility(View.GONE);
        }

        // Tapping the sponsor badge closes the detail screen through onBackPressed and then sends
        // a badge_click Firebase event.
        sponsoredContentCardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((DetailActivity) mContext).onBackPressed();
                // The sponsor name comes from the item when it has sponsor info, otherwise from
                // the detail entity.
                String sponsorName = item != null && item.sponsored_tag_info != null ? item.sponsored_tag_info.name : detailHeaderModel.getDetailEntity().detail.sponsored_tag_info.name;
                TrackingHelper.getInstance().sendFirebaseCustomEvent("badge_click", "NewsDetail", sponsorName, "Haber Detay - Sponsor Rozeti");
            }
        });

        this.isHaveVideo = videoInfo != null && videoInfo.mobile_video_uri != null ? true : false;

        try {
            // Any exception while reading the user setting turns autoplay off.
            this.autoPlayEnable = this.isHaveVideo && videoInfo.auto_play_video && SettingsDataStorage.getInstance().isVideoAutoPlayEnabled(mContext);
        } catch (Exception e) {
            this.autoPlayEnable = false;
        }

        // With both a video and an image, the overlay starts in the playing layout when autoplay
        // is on. Otherwise it shows the thumbnail and play button.
        if (this.isHaveVideo && this.isHaveImage) {
            btnPlay.setVisibility(View.VISIBLE);
            updateOverlayViewByPlaying(this.autoPlayEnable);
        } else if (!this.isHaveVideo && this.isHaveImage) {
            btnPlay.setVisibility(View.GONE);
        }

        if (rlvideoViewContainer != null) {
            rlvideoViewContainer.setBackgroundColor(Color.BLACK);
        }

        // The advertorial label appears only when the item meta marks it sponsored with the value
        // 1.
        if (item!= null && item.meta != null && item.meta.is_sponsored == 1) {
            advertorialIndicatorTextView.setVisibility(View.VISIBLE);
        } else {
            advertorialIndicatorTextView.setVisibility(View.GONE);
        }

        // gallery indicator
        if(item != null && "gallery".equalsIgnoreCase(item.type) && item.meta != null && item.meta.gallery_item_count > 0) {
            // Shows the gallery count with a plus sign, so 12 images display "+12". Non-gallery
            // items and counts of 0 hide the label.
            galleryIndicatorTextView.setVisibility(View.VISIBLE);
            galleryIndicatorTextView.setText("+" + item.meta.gallery_item_count);
        } else {
            galleryIndicatorTextView.setVisibility(View.GONE);
        }

        // set youtube video
        if((item != null && !TextUtils.isEmpty(item.youtube_video)) || (detailHeaderModel.isDetailExists && !TextUtils.isEmpty(detailHeaderModel.getDetailEntity().detail.youtube_video))) {
            // The YouTube branch is chosen whenever the item or the detail has a YouTube id, ahead
            // of any ExoPlayer video. When hosted in DetailActivity, the view is tied to that
            // activity's lifecycle.
            if (mContext instanceof DetailActivity) {
                ((DetailActivity) mContext).getLifecycle().addObserver(youTubePlayerView);
            }

            // For YouTube, startVideoView does nothing, while pause and stop go through the shared
            // methods, which pause the YouTube player.
            detailHeaderModel.setCardVideoInterface(new CardVideoInterface() {
                @Override
                public void startVideoView() {}

                @Override
                public void pauseVideoView() {
                    pause();
                }

                @Override
                public void stopVideoView() {
                    stop();
                }
            });

            // The spinner stays visible until the YouTube player first reports playback time.
            progressBar.setVisibility(View.VISIBLE);

            youTubePlayerView.setVisibility(View.VISIBLE);
            videoView.setVisibility(View.GONE);

            if (youTubePlayerListener != null) {
                youTubePlayerView.removeYouTubePlayerListener(youTubePlayerListener);
            }
            // A fresh listener is created on every bind, so its callbacks always read the current
            // detailHeaderModel through getYoutubeVideoId.
            youTubePlayerListener = new AbstractYouTubePlayerListener() {
                @Override
                public void onReady(@NonNull YouTubePlayer youTubePlayer) {
                    DetailHeaderHolder.this.youTubePlayer = youTubePlayer;
                    // A Handler created without a Looper uses the calling thread's looper. After
                    // 350 ms it hides the thumbnail, overlay and spinner and shows the YouTube
                    // view.
                    Handler handler = new Handler();
                    Runnable runnable = new Runnable() {
                        @Override
                        public void run() {
                            youTubePlayerView.setVisibility(View.VISIBLE);
                            videoView.setVisibility(View.GONE);
                            btnThumbnail.setVisibility(View.GONE);
                            btnOverlay.setVisibility(View.GONE);
                            progressBar.setVisibility(View.GONE);
                        }
                    };
                    handler.postDelayed(runnable, 350);
                    // cueVideo loads the video at 0 seconds without starting it. The spinner is
                    // shown again until onCurrentSecond fires.
                    youTubePlayer.cueVideo(getYoutubeVideoId(), 0f);
                    progressBar.setVisibility(View.VISIBLE);
                }

                @Override
                public void onCurrentSecond(@NonNull YouTubePlayer youTubePlayer, float second) {
                    super.onCurrentSecond(youTubePlayer, second);

                    // Any time update from the YouTube player hides the spinner.
                    progressBar.setVisibility(View.GONE);
                }
            };
            youTubePlayerView.addYouTubePlayerListener(youTubePlayerListener);
        } else {
            // Without a YouTube id, an ExoPlayer video swaps in the PlayerView and starts at once
            // when autoplay is on.
            if(this.isHaveVideo) {
                youTubePlayerView.setVisibility(View.GONE);
                videoView.setVisibility(View.VISIBLE);
                if (autoPlayEnable) {
                    openFullScreenVideo();
                }
            }

        }
    }

    /**
     * Returns the item's YouTube id first, then the detail's, and an empty string when neither is
     * set.
     */
    private String getYoutubeVideoId() {
        if(detailHeaderModel.getItemsEntity() != null && !TextUtils.isEmpty(detailHeaderModel.getItemsEntity().youtube_video)) {
            return detailHeaderModel.getItemsEntity().youtube_video;
        }

        if(detailHeaderModel.isDetailExists && !TextUtils.isEmpty(detailHeaderModel.getDetailEntity().detail.youtube_video)) {
            return detailHeaderModel.getDetailEntity().detail.youtube_video;
        }

        return "";
    }

    /**
     * Requests an Ad Manager banner for the masthead unit of the article's category and attaches
     * it to topAdView once it loads. It does nothing when a banner is already loaded or ads are
     * inactive.
     */
    public void loadTopAd() {
        if (!isAdLoaded && Consts.isAdActive) {
            DetailEntity detailEntity = detailHeaderModel.getDetailEntity();
            ItemsEntity item = detailHeaderModel.getItemsEntity();

            // Without a detail or an item there is no category to choose ad units from, so the
            // slot is hidden.
            if (detailEntity == null && item == null) {
                topAdView.setVisibility(View.GONE);
                isAdLoaded = false;
                return;
            }

            // The category id comes from the detail when present, otherwise from the item. When
            // that category has no units, the default units are used.
            ConfigEntity.ConfigSettingsEntity.AdsConfigEntity.AdUnitIdsEntity adUnitIdsEntity = AdManagerTools.getAdUnitIdsEntity(detailEntity != null ? detailEntity.detail.category_id : item.category_id);

            if (adUnitIdsEntity == null) {
                adUnitIdsEntity = AdManagerTools.getDefaultAdUnitId();
            }

            if (adUnitIdsEntity != null) {
                AdManagerAdRequest.Builder adRequest = null;
                String pageType = item != null ? item.type : null;

                String uuid = item != null && item.uuid != null ? item.uuid.toString() : null;

                // The request is targeted with the detail's mobile URL, the unit's service and
                // service category, the item UUID and a page type mapped from the item type.
                adRequest = AdManagerTools.getPublisherAdBuilder(getItemViewContext(), detailHeaderModel.getDetailEntity().detail.urls.mobile_url, null, null, adUnitIdsEntity.service,adUnitIdsEntity.service_category, uuid, AdManagerTools.getPageType(pageType));

                final AdManagerAdView adView = new AdManagerAdView(getItemViewContext());
                adView.setAdUnitId(adUnitIdsEntity.android_detail_masthead);
                // The slot accepts either the standard or the large banner size.
                adView.setAdSizes(AdSize.BANNER, AdSize.LARGE_BANNER);
                try {
                    // Exceptions thrown while building or starting the request are only printed.
                    adView.loadAd(adRequest.build());
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // The listener decides what the slot shows: hidden on failure, and filled with the
                // banner on success.
                adView.setAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError adError) {
                        super.onAdFailedToLoad(adError);
                        topAdView.setVisibility(View.GONE);
                        isAdLoaded = false;
                    }

                    @Override
                    public void onAdLoaded() {
                        super.onAdLoaded();
                        // The banner is detached from any previous parent before it is added,
                        // because Android throws when adding a view that already has a parent.
                        if (adView.getParent() != null) {
                            ((ViewGroup) adView.getParent()).removeView(adView);
                        }
                        topAdView.addView(adView);
                        // While the detail onboarding overlay is showing, the banner is attached
                        // but the slot stays hidden.
                        if (OnboardingDetailView.isShowing) {
                            topAdView.setVisibility(View.GONE);
                        } else {
                            topAdView.setVisibility(View.VISIBLE);
                        }
                        isAdLoaded = true;
                    }
                });
            }
        }
    }

    /**
     * Marks no ad as loaded so the next loadTopAd can request again. It then hides, detaches and
     * destroys each Ad Manager banner in the slot, and swallows any exception.
     */
    public void cleanAds() {
        isAdLoaded = false;
        try {
            if (topAdView != null) {
                for (int count = 0; count < topAdView.getChildCount(); count++) {
                    View view = topAdView.getChildAt(count);
                    if (view instanceof AdManagerAdView) {
                        view.setVisibility(View.GONE);
                        topAdView.removeView(view);
                        ((AdManagerAdView) view).destroy();
                    }
                }
            }
        } catch (Exception e) {}
    }

    /**
     * Sets the header card height and loads the thumbnail. Returns true only when a non-empty URL
     * was given.
     */
    public boolean setImage(String url) {
        ViewGroup.LayoutParams viewGroupLP = frameLayout.getLayoutParams();

        // A null or empty URL collapses the card to zero height and loads no thumbnail.
        if(url == null || url.isEmpty()) {
            viewGroupLP.height = 0;
            frameLayout.setLayoutParams(viewGroupLP);

            return false;
        }

        // The taller layout applies when the item's sponsor allows ads, or when ads are active and
        // neither the item meta nor the detail meta disables them.
        boolean hasSponsor = detailHeaderModel.getItemsEntity() != null
                && detailHeaderModel.getItemsEntity().sponsored_tag_info != null
                && detailHeaderModel.getItemsEntity().sponsored_tag_info.ads_enabled;

        hasSponsor = hasSponsor
                || (Consts.isAdActive && ((detailHeaderModel.getItemsEntity() != null
                && detailHeaderModel.getItemsEntity().meta != null
                && !detailHeaderModel.getItemsEntity().meta.disable_ads)
                ||
                (detailHeaderModel.getDetailEntity() != null
                        && detailHeaderModel.getDetailEntity().detail != null
                        && detailHeaderModel.getDetailEntity().detail.meta != null
                        && !detailHeaderModel.getDetailEntity().detail.meta.disable_ads)));

        // Example: with ads active and item meta disable_ads false, the card is 358 dp tall and
        // the ad slot is visible. Otherwise it is 250 dp and the slot is hidden.
        if (Consts.isAdActive && hasSponsor) {
            viewGroupLP.height = (int) DeviceUtils.dpToPx(358);
            topAdView.setVisibility(View.VISIBLE);
        } else {
            viewGroupLP.height = (int) DeviceUtils.dpToPx(250);
            topAdView.setVisibility(View.GONE);
        }

        frameLayout.setLayoutParams(viewGroupLP);

        // A black placeholder shows until the image crossfades in.
        Glide.with(btnThumbnail.getContext()).load(url)
                .transition(DrawableTransitionOptions.withCrossFade())
                .placeholder(R.color.black)
                .into(btnThumbnail);

        return true;
    }

    /**
     * Replaces the state listener on the URI's player and installs the ExoPlayer
     * CardVideoInterface on the model. openFullScreenVideo calls it after preparing the player.
     */
    private void setVideoAvailable() {
        if (videoStateListenerPlayer != null && videoStateListener != null) {
            videoStateListenerPlayer.removeListener(videoStateListener);
        }
        // Handles player errors through failedVideo and reacts to the ready and ended states. The
        // volume callback only forwards to the default.
        videoStateListener = new Player.Listener() {
            @Override
            public void onPlayerError(@NonNull PlaybackException error) {
                failedVideo();
            }

            @Override
            public void onDeviceVolumeChanged(int volume, boolean muted) {
                Player.Listener.super.onDeviceVolumeChanged(volume, muted);
            }

            @Override
            public void onPlaybackStateChanged(int playbackState) {
                // When the player is ready, it records the duration and reapplies the sound
                // choice, because volume is set on the player instance.
                if (playbackState == ExoPlayer.STATE_READY) {
                    try {
                        videoDuration = ExoPlayerViewManager.getInstance(videoInfo.mobile_video_uri).getPlayer().getDuration();
                        setSound(soundEnabled);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if(playbackState == ExoPlayer.STATE_ENDED) {
                    // stop playing video
                    try {
                        // At the end of the video, the player is paused, rewound to 0, its
                        // controller hidden and completion logged, so the next play starts from
                        // the beginning.
                        ExoPlayerViewManager.getInstance(videoInfo.mobile_video_uri).getPlayer().pause();
                        seekVideoTo(0);
                        setControllerVisibilty(true);
                        onCompleteVideo();
                    } catch (Exception e) {}

                }
            }
        };
        // The listener is stored with its player so the next call removes it from that same
        // instance.
        videoStateListenerPlayer = ExoPlayerViewManager.getInstance(videoInfo.mobile_video_uri).getPlayer();
        videoStateListenerPlayer.addListener(videoStateListener);

        detailHeaderModel.setCardVideoInterface(new CardVideoInterface() {
            @Override
            public void startVideoView() {
                try {
                    // resume only when autoplay is on or playback has already gone past the first second
                    if (!autoPlayEnable && ExoPlayerViewManager.getInstance(videoInfo.mobile_video_uri).getPlayer().getCurrentPosition() <= 1000) {
                        return;
                    }
                    // start prepares the player again without an ad tag and plays muted.
                    start();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void pauseVideoView() {
                pause();
            }

            @Override
            public void stopVideoView() {
                stop();
            }
        });
    }

    /**
     * When isStart is true, the player is fully opaque over a black background and its controller
     * is hidden. When false, the player is transparent over white and the controller is shown.
     */
    private void setupVideoView(boolean isStart) {
        setControllerVisibilty(isStart);
        ExoPlayerViewManager.getInstance(videoInfo.mobile_video_uri).getExoPlayerView().setAlpha(isStart ? 1 : 0);
        rlvideoViewContainer.setBackgroundColor(isStart ? Color.BLACK : Color.WHITE);
    }

    /**
     * Toggles sound. While sound is on the button gets the volume-off description, and while muted
     * the volume-on description. The change is then applied to the player and the icon.
     */
    @OnClick(R.id.ib_my_videoview_sound)
    public void onClickSound() {
        soundEnabled = !soundEnabled;
        if (soundEnabled) {
            btnSound.setContentDescription(btnSound.getContext().getString(R.string.content_description_volume_off));
        } else {
            btnSound.setContentDescription(btnSound.getContext().getString(R.string.content_description_volume_on));
        }
        setSound(soundEnabled);
    }

    /**
     * A tap on the thumbnail or play button opens the image when there is no video, or starts the
     * video when both exist. Without an image it does nothing.
     */
    @OnClick({R.id.ib_my_videoview_thumbnail, R.id.ib_my_videoview_play})
    public void onClickThumbnail() {
        if(isHaveImage && !isHaveVideo) {

            // Taps are ignored without an image URL or while the activity is in landscape.
            if (imageUrl == null || imageUrl.isEmpty() || (getItemViewContext() instanceof Activity  && Utils.getScreenOrientation((Activity) getItemViewContext()) == Configuration.ORIENTATION_LANDSCAPE)) {
                return;
            }

            // A ThumbnailClick is posted on the bus before either image screen opens.
            BusProvider.getInstance().post(new ThumbnailClick());

            // For galleries, the header image becomes the first gallery entry (once) and positions are
            // renumbered from 1. For example, three gallery images become four, numbered 1 to 4.
            if(detailHeaderModel != null && detailHeaderModel.getItemsEntity() != null && detailHeaderModel.isDetailExists && "gallery".equalsIgnoreCase(detailHeaderModel.getItemsEntity().type)) {
                // The header image is inserted into the detail's own gallery list, so the change
                // stays in the shared DetailEntity after the gallery closes.
                DetailEntity detailEntity = detailHeaderModel.getDetailEntity();

                DetailEntity.NewsDetailEntity.GalleryImagesEntity newsImage = new DetailEntity.NewsDetailEntity.GalleryImagesEntity();
                newsImage.original_url = detailHeaderModel.getImageUrl();

                if (detailEntity.detail.gallery_images.isEmpty() || !TextUtils.equals(newsImage.original_url, detailEntity.detail.gallery_images.get(0).original_url))
                    detailEntity.detail.gallery_images.add(0, newsImage);

                for (int i = 0; i < detailEntity.detail.gallery_images.size(); i++) {
                    detailEntity.detail.gallery_images.get(i).position = i+1;
                }

                Intent galleryIntent = new Intent(itemView.getContext(), GalleryActivity.class);

                // GTMClearMemory is posted before the gallery opens. The whole DetailEntity, now
                // including the header image, is passed as the "details" extra.
                BusProvider.getInstance().post(new GTMClearMemory());
                galleryIntent.putExtra("details", detailHeaderModel.getDetailEntity());
                ((BaseActivity) itemView.getContext()).startActivityWithAnim(galleryIntent);
            } else {
                // Non-gallery articles open only the header image in FullScreenImageActivity.
                Intent intent = new Intent(getItemViewContext(), FullScreenImageActivity.class);
                intent.putExtra("fullscreen_image", imageUrl);
                getItemViewContext().startActivity(intent);
            }

            return;
        }

        if(isHaveImage && isHaveVideo) {
            // With both an image and a video, a tap plays the video in the holder's own player
            // view.
            openFullScreenVideo();

            return;
        }

        return;
    }

    /**
     * Attaches the completion tracker to the player for this URI. The progressTrackerAttached flag
     * keeps it to one attachment per player until onDestroy.
     */
    private void initializeProgressTracker() {
        // The player is captured once. The runnable and listener keep using this instance even if
        // ExoPlayerViewManager later returns a different one.
        ExoPlayer player = ExoPlayerViewManager.getInstance(videoInfo.mobile_video_uri).getPlayer();
        progressHandler = new Handler(Looper.getMainLooper());
        // Polls every 1000 ms while the player is ready and fires the 25, 50 and 75 percent events
        // at most once each. Example: 31000 ms of 120000 gives 3100000 / 120000 = 25, so the 25
        // event fires. The runnable stops rescheduling itself once the player leaves the ready
        // state.
        progressRunnable = new Runnable() {
            @Override
            public void run() {
                if (player != null && player.getPlaybackState() == ExoPlayer.STATE_READY) {
                    long duration = player.getDuration();
                    long currentPosition = player.getCurrentPosition();

                    if (duration > 0) {
                        // Multiplying before dividing keeps integer precision. A seek can pass
                        // several milestones at once, and all of them fire in the same tick.
                        long progressPercent = (currentPosition * 100) / duration;

                        if (progressPercent >= 25 && !is25PercentFired) {
                            TrackingHelper.getInstance().sendFirebaseVideoCompletionEvent(videoInfo, 25);
                            is25PercentFired = true;
                        }
                        if (progressPercent >= 50 && !is50PercentFired) {
                            TrackingHelper.getInstance().sendFirebaseVideoCompletionEvent(videoInfo, 50);
                            is50PercentFired = true;
                        }
                        if (progressPercent >= 75 && !is75PercentFired) {
                            TrackingHelper.getInstance().sendFirebaseVideoCompletionEvent(videoInfo, 75);
                            is75PercentFired = true;
                        }
                    }

                    progressHandler.postDelayed(this, 1000);
                }
            }
        };

        progressTrackerPlayer = player;
        progressTrackerListener = new Player.Listener() {
            @Override
            public void onPlaybackStateChanged(int playbackState) {
                // The 100 percent event fires only when playback ends. Ending clears
                // isVideoStarted, so the next play counts as a new start and stops the polling.
                if (playbackState == ExoPlayer.STATE_ENDED) {
                    // Play ended
                    if (!is100PercentFired) {
                        TrackingHelper.getInstance().sendFirebaseVideoCompletionEvent(videoInfo, 100);
                        is100PercentFired = true;
                    }
                    isVideoStarted = false;
                    progressHandler.removeCallbacks(progressRunnable);
                }
            }

            @Override
            public void onIsPlayingChanged(boolean isPlaying) {
                // Changes while the player is idle are ignored, so preparing the player sends no
                // play or pause events.
                if (player.getPlaybackState() == ExoPlayer.STATE_IDLE) {
                    // Player idle state (not initialized yet)
                    return;
                }

                if (isPlaying) {
                    // Play started or resumed
                    if (!isVideoStarted) {
                        TrackingHelper.getInstance().sendFirebaseVideoPlayEvent(videoInfo, "started");
                        isVideoStarted = true;

                        // reset flags on video start
                        is25PercentFired = false;
                        is50PercentFired = false;
                        is75PercentFired = false;
                        is100PercentFired = false;
                    } else {
                        TrackingHelper.getInstance().sendFirebaseVideoPlayEvent(videoInfo, "resumed");
                    }
                    // Starts polling at once; the runnable then reschedules itself each second.
                    progressHandler.post(progressRunnable);
                } else {
                    // Play paused or stopped
                    if (player.getPlaybackState() != ExoPlayer.STATE_ENDED) {
                        // A pause sends "paused" only past 0 percent. Example: a pause at 500 ms
                        // of 60000 ms gives 50000 / 60000 = 0, so nothing is sent. Pauses after
                        // the end are not reported.
                        long duration = player.getDuration();
                        long currentPosition = player.getCurrentPosition();

                        long completionPercentage = duration > 0 ? (currentPosition * 100) / duration : 0;
                        if (completionPercentage > 0) {
                            TrackingHelper.getInstance().sendFirebaseVideoPlayEvent(videoInfo, "paused");
                        }
                    }
                    progressHandler.removeCallbacks(progressRunnable);
                }
            }
        };
        player.addListener(progressTrackerListener);
    }

    /**
     * Plays the header video in the holder's own PlayerView. It resolves an IMA ad tag, resets
     * tracking, prepares the shared player, attaches tracking, installs the state listener and
     * starts playback. It returns at once when there is no video URI.
     */
    private void openFullScreenVideo() {
        if (videoInfo == null || videoInfo.mobile_video_uri == null || videoInfo.mobile_video_uri.isEmpty())
            return;


        VideoInfoEntity myAd = videoInfo;
        String adTag = null;
        ConfigEntity configEntity = ConfigStorage.getInstance().getConfigEntity();

        String categoryId = null;
        String detailCategoryId = null;

        if (detailHeaderModel != null) {
            detailCategoryId = detailHeaderModel.getDetailEntityCategoryIdIfAvailable();
            categoryId = detailHeaderModel.getItemsEntityCategoryIdIfAvailable();
        }

        String service = null;

        // IMA ad tags are looked up only below Android 14 (UPSIDE_DOWN_CAKE). On newer versions,
        // and on any lookup failure, adTag stays null.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            try {
                IMATagInfo imaTagInfo = configEntity.config.ads_config.getImaTagInfoFor(detailCategoryId, categoryId);
                if (imaTagInfo != null) {
                    boolean serviceEnabled = imaTagInfo.enabled;
                    // The tag is used only when ads are active and the config entry is enabled.
                    // The video's page URL is appended as description_url.
                    if (Consts.isAdActive && serviceEnabled) {
                        adTag = imaTagInfo.tag;
                        adTag += "&description_url=" + myAd.url;
                    }

                    service = imaTagInfo.service;
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Clearing the milestone flags and isVideoStarted makes the next play report "started" and
        // fire all milestones again.
        this.is25PercentFired = false;
        this.is50PercentFired = false;
        this.is75PercentFired = false;
        this.is100PercentFired = false;
        isVideoStarted = false;

        // Prepares the URI's player on this holder's PlayerView with the resolved ad tag, which
        // may be null.
        ExoPlayerViewManager.getInstance(videoInfo.mobile_video_uri).prepareExoPlayer(mContext, videoView, adTag);

        // The tracker is attached again when none is attached since onDestroy, or when the manager
        // now returns a different player. The old listener and any pending poll are removed first,
        // so events are not counted twice.
        if (!progressTrackerAttached || progressTrackerPlayer != ExoPlayerViewManager.getInstance(videoInfo.mobile_video_uri).getPlayer()) {
            if (progressTrackerPlayer != null && progressTrackerListener != null) {
                progressTrackerPlayer.removeListener(progressTrackerListener);
            }
            if (progressHandler != null && progressRunnable != null) {
                progressHandler.removeCallbacks(progressRunnable);
            }
            initializeProgressTracker();
            progressTrackerAttached = true;
        }

        // Switches to the playing layout before playback starts, so the thumbnail and play button
        // disappear.
        updateOverlayViewByPlaying(true);

        setVideoAvailable();

        // play() and setPlayWhenReady(true) both start playback as soon as the prepared player
        // can.
        ExoPlayerViewManager.getInstance(videoInfo.mobile_video_uri).getPlayer().play();
        ExoPlayerViewManager.getInstance(videoInfo.mobile_video_uri).getPlayer().setPlayWhenReady(true);
    }

    /**
     * true hides the player controller and sets controllerEnabled; false shows it and clears the
     * flag.
     */
    private void setControllerVisibilty(boolean drawable) {
        if (drawable) {
            ExoPlayerViewManager.getInstance(videoInfo.mobile_video_uri).getExoPlayerView().hideController();

            controllerEnabled = true;
        } else {
            ExoPlayerViewManager.getInstance(videoInfo.mobile_video_uri).getExoPlayerView().showController();

            controllerEnabled = false;
        }
    }

    /**
     * true switches to the playing layout: the player is visible and the thumbnail and play button
     * are hidden. false brings back the thumbnail and play button and reloads the image over the
     * logo placeholder. Any exception, such as a missing video, is swallowed, leaving the views as
     * far as they got.
     */
    private void updateOverlayViewByPlaying(boolean drawable) {
        try {
            setupVideoView(drawable);
            if (drawable) {
                btnThumbnail.setVisibility(View.GONE);
            } else {
                btnThumbnail.setVisibility(View.VISIBLE);
            }
            if (drawable) {
                btnPlay.setVisibility(View.GONE);
            } else {
                btnPlay.setVisibility(View.VISIBLE);
            }

            if (!drawable && videoInfo != null && btnThumbnail != null && isHaveImage) {
                Glide.with(btnThumbnail.getContext())
                        .load(imageUrl)
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .placeholder(R.drawable.mynet_logo_original_white)
                        .into(btnThumbnail);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Stores the target position and seeks the URI's player to it, in milliseconds.
     */
    private void seekVideoTo(long videoCurrentTime) {
        this.videoCurrentTime = videoCurrentTime;
        ExoPlayerViewManager.getInstance(videoInfo.mobile_video_uri).getPlayer().seekTo(videoCurrentTime);
    }

    /**
     * Sets the player volume to 1 or 0, switches the icon, stores the choice and passes it to
     * Utils.requestAudioFocus. A player failure is only logged, so the icon and flag still update.
     */
    private void setSound(boolean enable) {

        try {
            ExoPlayerViewManager.getInstance(videoInfo.mobile_video_uri).getPlayer().setVolume(enable ? 1 : 0);
        } catch (Exception e) {
            LogUtil.printStackTrace(e);
        }
        int drawable = enable ? R.drawable.sound_enable_icon_white : R.drawable.sound_disable_icon_white;

        if (btnSound != null) {
            btnSound.setImageResource(drawable);
        }
        this.soundEnabled = enable;

        Utils.requestAudioFocus(getItemViewContext(), this.soundEnabled);
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Every change records the position, but only user drags seek right away.
        // onStopTrackingTouch seeks again to the last recorded value.
        this.videoCurrentTime = progress;
        if (fromUser) {
            seekVideoTo(progress);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // We do not need this.
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        seekVideoTo(videoCurrentTime);
    }

    /**
     * After a playback error, the player is paused, rewound to 0 and the thumbnail layout
     * restored. Any exception is swallowed.
     */
    private void failedVideo() {
        try {
            // stop playing video
            ExoPlayerViewManager.getInstance(videoInfo.mobile_video_uri).getPlayer().pause();
            seekVideoTo(0);
            updateOverlayViewByPlaying(false);
        } catch (Exception e) {}
    }

    /**
     * Prepares the URI's player without an ad tag, starts muted and switches to the playing
     * layout. It does nothing when there is no video.
     */
    public void start() {
        if(!isHaveVideo) {return;}
        // init exo player
        ExoPlayerViewManager.getInstance(videoInfo.mobile_video_uri).prepareExoPlayer(itemView.getContext(), videoView, "");
        setSound(false);
        ExoPlayerViewManager.getInstance(videoInfo.mobile_video_uri).getPlayer().setPlayWhenReady(true);
        ExoPlayerViewManager.getInstance(videoInfo.mobile_video_uri).getPlayer().play();
        // update thumbnail / play icon views
        btnThumbnail.setVisibility(View.GONE);
        btnPlay.setVisibility(View.GONE);
        updateOverlayViewByPlaying(true);
        // track
        onPlayVideo();
    }

    /**
     * Pauses any YouTube player, then the ExoPlayer, moves the manager to the background and saves
     * the position. The controller is hidden afterwards.
     */
    private void pause() {
        if (youTubePlayer != null) {
            youTubePlayer.pause();
        }

        if(!isHaveVideo) {return;}
        ExoPlayerViewManager.getInstance(videoInfo.mobile_video_uri).getPlayer().pause();
        ExoPlayerViewManager.getInstance(videoInfo.mobile_video_uri).goToBackground();
        this.videoCurrentTime = ExoPlayerViewManager.getInstance(videoInfo.mobile_video_uri).getPlayer().getCurrentPosition();
        setControllerVisibilty(true);

        // track
        onPauseVideo();
    }

    /**
     * Runs pause, then resets the saved position to 0 and shows the thumbnail and play button
     * again. Unlike failedVideo, it does not seek the player itself.
     */
    private void stop() {
        if (youTubePlayer != null) {
            youTubePlayer.pause();
        }

        if(!isHaveVideo) {return;}
        pause();
        this.videoCurrentTime = 0;
        btnThumbnail.setVisibility(View.VISIBLE);
        btnPlay.setVisibility(View.VISIBLE);

        if (btnThumbnail != null && isHaveImage) {
            Glide.with(btnThumbnail.getContext())
                    .load(imageUrl)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .placeholder(R.drawable.mynet_logo_original_white)
                    .into(btnThumbnail);
        }
        // track
        onStopVideo();
    }

    /**
     * Releases the YouTube view and cancels pending progress polls. Clearing
     * progressTrackerAttached makes the next openFullScreenVideo attach a fresh tracker.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (youTubePlayerView != null) {
            youTubePlayerView.release();
        }
        if (progressHandler != null && progressRunnable != null) {
            progressHandler.removeCallbacks(progressRunnable);
        }

        progressTrackerAttached = false;
    }

    /**
     * The play, pause, stop and complete hooks only write debug log lines through LogUtil.
     */
    private void onPlayVideo() {
        LogUtil.d("DetailHeaderHolder", "onPlayVideo()");
    }

    private void onPauseVideo() {
        LogUtil.d("DetailHeaderHolder", "onPauseVideo()");
    }

    private void onStopVideo() {
        LogUtil.d("DetailHeaderHolder", "onStopVideo()");
    }

    private void onCompleteVideo() {
        LogUtil.d("DetailHeaderHolder", "onCompleteVideo()");
    }

}

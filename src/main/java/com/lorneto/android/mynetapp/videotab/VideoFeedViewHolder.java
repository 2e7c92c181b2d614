/*
 * Holds the views of one video feed item and turns Kohii playback state into UI changes. Buffering
 * shows the spinner, playing hides the play icon and, 150 ms later, replaces the thumbnail with
 * the player, and pausing shows the play icon. When a video ends, the player rewinds and the
 * activity is asked to scroll to the next video. onBind, run by the adapter on each bind, reads
 * the item from the adapter's list at this holder's position to load the thumbnail and set up the
 * call-to-action button, like button, count and expandable title. The first onPlaying after each
 * bind sends feed_seen. Like taps change local liked state and the count before a reaction is
 * posted to a URL taken from the config.
 */
package com.lorneto.android.mynetapp.videotab;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.lorneto.android.mynetapp.DetailActivity;
import com.lorneto.android.mynetapp.NewsActivity;
import com.lorneto.android.mynetapp.R;
import com.lorneto.android.mynetapp.datastorage.ConfigStorage;
import com.lorneto.android.mynetapp.foryou.avator.AvatorMainActivity;
import com.lorneto.android.mynetapp.helpers.TrackingHelper;
import com.lorneto.android.mynetapp.httpconnections.DataAPI;
import com.lorneto.android.mynetapp.httpconnections.RetrofitManager;
import com.lorneto.android.mynetapp.httpconnections.entities.DetailEntity;
import com.lorneto.android.mynetapp.httpconnections.entities.ItemsEntity;
import com.lorneto.android.mynetapp.httpconnections.entities.PluginsEntity;
import com.lorneto.android.mynetapp.push.CommonUtilities;
import com.lorneto.android.mynetapp.tools.Utils;

import java.util.ArrayList;

import kohii.v1.core.Playable;
import kohii.v1.core.Playback;

import okhttp3.HttpUrl;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Of the seek bar callbacks, only onProgressChanged has a body: it hides the thumbnail and
 * spinner.
 */
public class VideoFeedViewHolder extends RecyclerView.ViewHolder implements 
    Playback.StateListener, SeekBar.OnSeekBarChangeListener, Playback.ArtworkHintListener {

    AspectRatioFrameLayout playerContainer;
    TextView videoTitle;
    TextView videoSubtitleView;
    PlayerView playerView;
    Button goToVideoDetail;
    ImageView fbShare;
    ImageView waShare;
    ImageView otherShare;
    ImageView thumbnail;
    ProgressBar loadingProgress;
    ImageView videoPlayButton;
    ImageView videoLikedLottieView;
    TextView videoLikeCountTextView;
    /**
     * Playable captured in onRendered; onBind checks it to decide whether to show the thumbnail
     * again, and it is not cleared on rebind.
     */
    Playable playable;

    /**
     * Set once feed_seen is sent. It is reset on every bind, so feed_seen is sent at most once
     * per bound item.
     */
    private boolean hasBeenSeen = false;
    /**
     * Whether the title is expanded; flipped by title taps and set back to false on every bind.
     */
    boolean isTextViewClicked = false;

    /**
     * Finds each child view once; the adapter and the listeners then use these fields directly.
     */
    public VideoFeedViewHolder(View view) {
        super(view);
        playerContainer = (AspectRatioFrameLayout) view.findViewById(R.id.playerContainer);
        videoTitle = (TextView) view.findViewById(R.id.videoTitle);
        playerView = (PlayerView) view.findViewById(R.id.playerView);
        videoSubtitleView = (TextView) view.findViewById(R.id.videoSubtitle);
        goToVideoDetail = (Button) view.findViewById(R.id.goToVideoDetail);
        fbShare = (ImageView) view.findViewById(R.id.share_facebook);
        waShare = (ImageView) view.findViewById(R.id.share_whatsapp);
        otherShare = (ImageView) view.findViewById(R.id.share_other);
        thumbnail = (ImageView) view.findViewById(R.id.thumbnail);
        loadingProgress = (ProgressBar) view.findViewById(R.id.video_progress_loading);
        videoPlayButton = (ImageView) view.findViewById(R.id.video_play_icon);

        videoLikedLottieView = (ImageView) view.findViewById(R.id.lottie_video_favorite);
        videoLikeCountTextView = (TextView) view.findViewById(R.id.txt_video_like_count);

    }




    @Override
    public void onArtworkHint(@NonNull Playback playback, boolean hinted, long position, int index) {

    }

    @Override
    public void onRendered(@NonNull Playback playback) {
        // Stores the rendered playable so a later onBind can tell whether it is currently playing.
        this.playable = playback.getPlayable();
    }

    @Override
    public void onPaused(@NonNull Playback playback) {
            // A pause hides the spinner and shows the play icon, which the container tap set up in
            // the adapter then turns back into play.
            loadingProgress.setVisibility(View.GONE);
            videoPlayButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void onBuffering(@NonNull Playback playback, boolean initial) {
        // Calls the default implementation first; then, for initial and later buffering alike, the
        // spinner replaces the play icon.
        Playback.StateListener.super.onBuffering(playback, initial);
        loadingProgress.setVisibility(View.VISIBLE);
        videoPlayButton.setVisibility(View.GONE);

    }

    @Override
    public void onPlaying(@NonNull Playback playback) {
        loadingProgress.setVisibility(View.GONE);
        videoPlayButton.setVisibility(View.GONE);
        if (!hasBeenSeen) {
            try {
                // Reads the item through the binding adapter at the current position. A null entry
                // sends nothing and leaves the flag unset, so a later onPlaying tries again. Any
                // exception is printed and recorded.
                ItemsEntity entity = ((VideoFeedAdapter) getBindingAdapter()).videos.get(getAdapterPosition());
                if(entity != null) {
                    TrackingHelper.getInstance().sendFirebaseVideoFeedActionEvent("feed_seen", entity.video_info);
                    hasBeenSeen = true;
                }
            } catch (Exception e) {
                e.printStackTrace();
                FirebaseCrashlytics.getInstance().recordException(e);
            }
        }


        // The thumbnail is hidden and the player view shown 150 ms after playing starts, not at
        // once. The Handler posts to the calling thread's looper.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {

                thumbnail.setVisibility(View.INVISIBLE);
            playerView.setVisibility(View.VISIBLE);
            }},150);
    }

    @Override public void onEnded(@NonNull Playback playback) {
        // Seeks to 1 ms, not 0, then asks the activity to scroll on; the cast needs the item
        // view's context to be a VideoFeedActivity.
        if (playerView.getPlayer() != null) {
            playerView.getPlayer().seekTo(1);
        }
        ((VideoFeedActivity) itemView.getContext()).scrollNextVideo();
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Any progress change, from the user or not, clears the thumbnail and spinner.
        thumbnail.setVisibility(View.INVISIBLE);
        loadingProgress.setVisibility(View.GONE);

    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }

    /**
     * Run by the adapter's bindVideo before the playback is set up. It resets the per-item flags,
     * then fetches the item, so the holder must belong to a VideoFeedAdapter and have a valid
     * position.
     */
    public void onBind() {
        isTextViewClicked = false;
        hasBeenSeen = false;
        final ItemsEntity currentItem = ((VideoFeedAdapter)getBindingAdapter()).videos.get(getAdapterPosition());
        // Uses main_image.url when main_image exists and its url is non-empty; otherwise it loads
        // the item's image field.
        if(currentItem.main_image != null && !TextUtils.isEmpty(currentItem.main_image.url))
            Glide.with(itemView.getContext()).load(((VideoFeedAdapter)getBindingAdapter()).videos.get(getAdapterPosition()).main_image.url).into(thumbnail);
        else
            Glide.with(itemView.getContext()).load(((VideoFeedAdapter)getBindingAdapter()).videos.get(getAdapterPosition()).image).into(thumbnail);

        // The thumbnail comes back only when the last playable exists and is paused; if nothing
        // has rendered yet, visibility stays as the view last had it.
        if (playable != null && !playable.isPlaying()) {
            thumbnail.setVisibility(View.VISIBLE);
        }
        // The call-to-action button shows only for a non-empty meta.click_url. Its label is
        // meta.input_name when that is given, otherwise whatever text the button already had.
        if(currentItem.meta != null && currentItem.meta.click_url != null && !currentItem.meta.click_url.isEmpty()){
            if(!TextUtils.isEmpty(currentItem.meta.input_name))
                goToVideoDetail.setText(currentItem.meta.input_name);
            goToVideoDetail.setVisibility(View.VISIBLE);
            goToVideoDetail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String metaType = "";
                    if(currentItem != null)
                        if(currentItem.meta != null)
                            if(currentItem.meta.type != null)
                                metaType = currentItem.meta.type;
                    // Routes by meta.type. The social and affiliate types open click_url with
                    // ACTION_VIEW, and story resolves it through the config service first. in_link
                    // opens it in the app, out_link opens it in Chrome, and for both a URL
                    // containing "avator" opens AvatorMainActivity instead. A missing or unknown
                    // type does nothing.
                    switch (metaType) {
                        case "sm_facebook":
                        case "sm_youtube":
                        case "sm_twitter":
                        case "sm_instagram":
                        case "sm_tiktok":
                        case "affiliate": {
                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(currentItem.meta.click_url));
                            view.getContext().startActivity(intent);
                            break;
                        }
                        case "story": {

                            // Fills the config template's <SOURCE>, <PLATFORM> and
                            // <ENCODED_SOURCE_URL> placeholders with app, android and the
                            // URI-encoded click_url.
                            String detailUrl = ConfigStorage.getInstance().getConfigEntity().config.get_data_by_url.replace("<SOURCE>","app").replace("<PLATFORM>","android").replace("<ENCODED_SOURCE_URL>",Uri.encode(currentItem.meta.click_url));
                            Call<PluginsEntity> detail = RetrofitManager.getInstance().getAPI(DataAPI.class).getPluginsDetail(detailUrl);
                            detail.enqueue(new Callback<PluginsEntity>() {
                                @Override
                                public void onResponse(Call<PluginsEntity> call, Response<PluginsEntity> response) {

                                    // Only a successful response whose body has status true opens
                                    // DetailActivity. Any other response, like the failure
                                    // callback below, opens NewsActivity on click_url, flagged as
                                    // coming from a deeplink.
                                    if(response.isSuccessful() && response.body() != null && response.body().status){

                                        DetailEntity detailEntity = response.body().body;

                                        // This local item shadows the bound one; it carries only
                                        // the detail fields copied below and is_push, and it is
                                        // passed as a one-element list.
                                        ItemsEntity currentItem = new ItemsEntity();

                                        if(detailEntity != null && detailEntity.detail != null) {
                                            if(detailEntity.detail.urls != null)
                                                currentItem.urls = detailEntity.detail.urls;
                                            currentItem.category_id = detailEntity.detail.category_id;
                                            currentItem.title = detailEntity.detail.title;
                                            currentItem.type  = detailEntity.detail.type;
                                            currentItem.category_name = detailEntity.detail.category_name;
                                        }

                                        currentItem.is_push = true;
                                        ArrayList<ItemsEntity> items = new ArrayList<>();
                                        items.add(currentItem);

                                        Intent intent = DetailActivity.createDetailIntent(view.getContext(), items, currentItem);
                                        view.getContext().startActivity(intent);
                                    }else{
                                        Bundle bundle = new Bundle();


                                        Intent stIntent = new Intent(view.getContext(), NewsActivity.class);
                                        stIntent.putExtra("detail_is_from_deeplink",true);
                                        bundle.putString("newsUrl", currentItem.meta.click_url);
                                        stIntent.putExtras(bundle);
                                        view.getContext().startActivity(stIntent);
                                    }
                                }

                                @Override
                                public void onFailure(Call<PluginsEntity> call, Throwable t) {
                                    Bundle bundle = new Bundle();
                                    Intent stIntent = new Intent(view.getContext(), NewsActivity.class);
                                    stIntent.putExtra("detail_is_from_deeplink",true);
                                    bundle.putString("newsUrl", currentItem.meta.click_url);
                                    stIntent.putExtras(bundle);
                                    view.getContext().startActivity(stIntent);
                                }
                            });

                            break;
                        }
                        case "in_link": {
                            if(currentItem.meta.click_url.contains("avator")) {
                                view.getContext().startActivity(new Intent(view.getContext(), AvatorMainActivity.class));
                            } else {
                                NewsActivity.presentActivity(view.getContext(), currentItem.meta.click_url);
                            }

                            break;
                        }

                        case "out_link": {
                            if(currentItem.meta.click_url.contains("avator")) {
                                view.getContext().startActivity(new Intent(view.getContext(), AvatorMainActivity.class));
                            } else  {
                                Utils.openUrlInChrome(itemView.getContext(), currentItem.meta.click_url);
                            }

                            break;
                        }
                    }
                }
            });
        }else{
            goToVideoDetail.setVisibility(View.GONE);
        }

        // Like stuff
        if(CommonUtilities.isVideoLiked((Integer) currentItem.id)){
            videoLikedLottieView.setImageResource(R.drawable.ic_liked_heart);
        } else {
            videoLikedLottieView.setImageResource(R.drawable.ic_like_heart);

        }
        // Each tap sends feed_reacted, flips the local liked state and the icon, changes the count
        // by one and posts the reaction. An unlike never takes the count below zero: 10 becomes 9,
        // but 0 stays 0. Both request callbacks are empty, so the local change stands whatever the
        // server answers.
        videoLikedLottieView.setOnClickListener(view -> {

            String like_post_url = ConfigStorage.getInstance().getConfigEntity().sections.video_feed.like.post;

            TrackingHelper.getInstance()
                    .sendFirebaseVideoFeedActionEvent("feed_reacted", currentItem.video_info);

            if(CommonUtilities.isVideoLiked((Integer) currentItem.id)){
                videoLikedLottieView.setImageResource(R.drawable.ic_like_heart);
                CommonUtilities.removeLikedVideo(currentItem.id);
                if(currentItem.video_info.videoLikeCount > 0) {
                    currentItem.video_info.videoLikeCount = currentItem.video_info.videoLikeCount - 1;
                }
                videoLikeCountTextView.setText(currentItem.video_info.videoLikeCount + "");

                // Appends post-id (the video_info id), item-id "47" and type -1 for an unlike; the
                // like branch below sends type 1.
                like_post_url = HttpUrl.parse(like_post_url).newBuilder().addQueryParameter("post-id", currentItem.video_info.id + "")
                        .addQueryParameter("item-id", "47") // hardcoded item id
                        .addQueryParameter("type", "-1").build().toString();


            } else {
                videoLikedLottieView.setImageResource(R.drawable.ic_liked_heart);
                CommonUtilities.saveLikedVideo((Integer) currentItem.id);
                currentItem.video_info.videoLikeCount = currentItem.video_info.videoLikeCount + 1;
                videoLikeCountTextView.setText(currentItem.video_info.videoLikeCount + "");

                like_post_url = HttpUrl.parse(like_post_url).newBuilder().addQueryParameter("post-id", currentItem.video_info.id + "")
                        .addQueryParameter("item-id", "47").addQueryParameter("type", "1").build().toString();
            }

            // Posted asynchronously with enqueue, so the click returns at once.
            Call<ResponseBody> call = RetrofitManager.getInstance().getAPI(DataAPI.class).postVideoReaction(like_post_url);
            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {

                }
            });

        });

        // On bind, the stored count is shown as is. For example, a stored 10 displays 10.
        videoLikeCountTextView.setText(currentItem.video_info.videoLikeCount + "");

        // Each tap switches the title between two lines and unlimited lines, keeping
        // isTextViewClicked in step.
        videoTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(isTextViewClicked){
                    videoTitle.setMaxLines(2);
                    isTextViewClicked = false;
                }else{
                    videoTitle.setMaxLines(Integer.MAX_VALUE);
                    isTextViewClicked= true;
                }
            }
        });

    }
}

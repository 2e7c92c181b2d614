/*
 * Binds one timeline news item to its card view and handles the card's like, dislike, share,
 * detail, video and emoji-reaction taps. setDataOnView fills text, images, category colours and
 * the video player from a TimelineItemModel, then calls setLikeDislikeCounts, which the like and
 * dislike handlers also call after toggling the item. Like and dislike clicks also load the item's
 * stored reactions into userReactionsEntity and set isOutlinkItem; onUserReactionClick depends on
 * both. Reactions are either toggled locally and written to a per-item file (out-link items) or
 * sent to a vote service through sendUserReaction, whose callback updates counts, saves the file
 * and refreshes the card. A shared Handler delays hiding the reaction tooltip, and every like,
 * dislike or reaction click cancels that pending hide first.
 */
package com.lorneto.android.mynetapp.modules.holders;

import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.material.card.MaterialCardView;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.lorneto.android.mynetapp.FullscreenExoPlayerActivity;
import com.lorneto.android.mynetapp.MynetHaberApp;
import com.lorneto.android.mynetapp.R;
import com.lorneto.android.mynetapp.adapters.UserReactionsRVA;
import com.lorneto.android.mynetapp.datastorage.ConfigStorage;
import com.lorneto.android.mynetapp.helpers.AppUIHelper;
import com.lorneto.android.mynetapp.helpers.ExoPlayerViewManager;
import com.lorneto.android.mynetapp.helpers.TrackingHelper;
import com.lorneto.android.mynetapp.httpconnections.DataAPI;
import com.lorneto.android.mynetapp.httpconnections.RetrofitManager;
import com.lorneto.android.mynetapp.httpconnections.entities.ItemsEntity;
import com.lorneto.android.mynetapp.httpconnections.entities.MuteConfig;
import com.lorneto.android.mynetapp.httpconnections.entities.UserReactionsEntity;
import com.lorneto.android.mynetapp.httpconnections.entities.UserReactionsVoteResponse;
import com.lorneto.android.mynetapp.modules.BaseModel;
import com.lorneto.android.mynetapp.modules.models.TimelineItemModel;
import com.lorneto.android.mynetapp.modules.models.UserReactionsModel;
import com.lorneto.android.mynetapp.otto.BusProvider;
import com.lorneto.android.mynetapp.otto.ExpressGoToDetailEvent;
import com.lorneto.android.mynetapp.push.CommonUtilities;
import com.lorneto.android.mynetapp.timeline.TimelineActivity;
import com.lorneto.android.mynetapp.tools.LogUtil;
import com.lorneto.android.mynetapp.tools.ShareContent;
import com.lorneto.android.mynetapp.tools.UserReactionsUtils;
import com.lorneto.android.mynetapp.tools.Utils;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TimelineItemViewHolder extends GenericViewHolder implements UserReactionsRVA.UserReactionsRVAClickListener 
{
    /**
     * Created on the thread that builds the holder; it only runs the delayed tooltip hide posted
     * by onUserReactionClick.
     */
    Handler handler = new Handler();

    ImageView timeDot;
    TextView txtItemDate;
    TextView txtTimelineCategory;
    TextView txtTimelineItemDesc;
    ImageView imgTimeLineItem;
    TextView btnLike;
    TextView btnDislike ;
    TextView btnShare;
    ConstraintLayout container;
    TextView tooltipTextView;
    TextView tooltipActionTextView;
    ConstraintLayout storyCardTooltipLayout;
    ImageView arrowSwipeUpImageView;
    TextView swipeUpToReadMoreTextView;
    View separator;
    TextView txtShowDetail;
    PlayerView playerView;
    ImageView imgVideoPlayIndicator;
    ImageButton btnSound;
    LinearLayout playerControllerContainer;
    MaterialCardView shortsCardViewContainer;

    /**
     * View mode passed in by the adapter; compared with TimelineActivity.VIEW_MODE_SHORTS to
     * choose the dark-mode styling.
     */
    int currentViewMode;
    TimelineItemModel model;
    UserReactionsRVA userReactionsRVA;

    /**
     * Set on every bind from the item's video_info, and read by the play, detach and sound logic.
     */
    boolean isVideoContent = false;
    /**
     * Never cleared when a non-video item is bound, so it keeps the last video URL; it is only
     * used while isVideoContent is true.
     */
    String videoUrl = "";
    boolean isVideoPlaying = false;
    boolean soundEnabled;
    boolean isDarkMode = false;

    /**
     * Set only inside the like and dislike click handlers, so it reflects the item as of the last
     * such click and stays false until one happens.
     */
    boolean isOutlinkItem;
    /**
     * Reaction votes for the current item, loaded from its per-item file or built from config
     * defaults by the like and dislike handlers, and then shared with onUserReactionClick and
     * sendUserReaction.
     */
    UserReactionsEntity userReactionsEntity;
    UserReactionsModel reactionsModel;

    public TimelineItemViewHolder(View v, int currentViewMode)
    {
        super(v);

        // Wires the @OnClick methods below to their view IDs; the fields are then looked up
        // explicitly with findViewById.
        ButterKnife.bind(this, v);

        timeDot = v.findViewById(R.id.timeDot);
        txtItemDate = v.findViewById(R.id.txtItemDate);
        txtTimelineCategory = v.findViewById(R.id.txtTimelineCategory);
        txtTimelineItemDesc = v.findViewById(R.id.txtTimelineItemDesc);
        imgTimeLineItem = v.findViewById(R.id.imgTimeLineItem);
        btnLike = v.findViewById(R.id.txt_like);
        btnDislike = v.findViewById(R.id.txt_dislike);
        btnShare = v.findViewById(R.id.txt_share);
        container = v.findViewById(R.id.container);
        tooltipTextView = v.findViewById(R.id.txt_tooltip_text);
        tooltipActionTextView = v.findViewById(R.id.txt_tooltip_action_text);
        storyCardTooltipLayout = v.findViewById(R.id.cl_story_card_tooltip);
        arrowSwipeUpImageView = v.findViewById(R.id.img_arrow_swipe_up);
        swipeUpToReadMoreTextView = v.findViewById(R.id.txt_swipe_up_to_read_more);
        separator = v.findViewById(R.id.view_separator);
        txtShowDetail = v.findViewById(R.id.txt_show_detail);
        playerView = v.findViewById(R.id.my_videoview);
        imgVideoPlayIndicator = v.findViewById(R.id.ib_my_videoview_play);
        btnSound = v.findViewById(R.id.ib_my_videoview_sound);
        playerControllerContainer = v.findViewById(R.id.ll_exoplayer_controller_container);
        shortsCardViewContainer = v.findViewById(R.id.mcv_timeline_item_shorts_card);
        this.currentViewMode = currentViewMode;


        // Dark mode is read once here, so a holder keeps the colours it was created with for every
        // item later bound to it.
        isDarkMode = CommonUtilities.isDarkModeEnabled(v.getContext());

        if (isDarkMode)
        {
            txtTimelineItemDesc.setTextColor(Color.WHITE);
            btnLike.setTextColor(Color.WHITE);
            btnDislike.setTextColor(Color.WHITE);
            btnShare.setTextColor(Color.WHITE);

            // The separator may be absent from some layouts, hence the null check before
            // recolouring it with a fixed dark grey.
            if ( separator != null )
            {
                separator.setBackgroundColor(Color.parseColor("#2E2E2E"));
            }

            // View mode 1 is the shorts card layout
            if(this.currentViewMode == TimelineActivity.VIEW_MODE_SHORTS)
            {
                txtShowDetail.setTextColor(Color.parseColor("#CD3F36"));
                shortsCardViewContainer.setCardBackgroundColor(Color.parseColor("#313131"));
                txtShowDetail.setBackgroundResource(R.drawable.bg_express_read_all_button_white);
                shortsCardViewContainer.setStrokeColor(Color.parseColor("#313131"));
            }
            else
            {
                container.setBackgroundColor(Color.BLACK);
                txtShowDetail.setTextColor(Color.parseColor("#3777D8"));
            }
            
        }
    }

    @OnClick(R.id.txt_like)
    public void onLikeButtonClicked()
    {
        // Cancels any pending tooltip hide from onUserReactionClick so it cannot fire after this
        // tap.
        handler.removeCallbacksAndMessages(null);

        isOutlinkItem = "out-link".equalsIgnoreCase(model.getItem().type);

        // Clears an active dislike first, so the item never ends up both liked and disliked.
        if (model.getItem().isDisliked)
        {
            model.getItem().toggleDislike();
        }

        String fileName = userReactionFileName();
        userReactionsEntity = UserReactionsUtils.readUserReactions(itemView.getContext(), fileName);

        // With no saved file for this item, a fresh vote list is built by copying each default
        // reaction from the remote config, keeping its id, name, icons, value and voted flag.
        if (userReactionsEntity == null)
        {
            userReactionsEntity = new UserReactionsEntity();
            ArrayList<UserReactionsEntity.UserReactionItem> defaultReactions = ConfigStorage.getInstance().getConfigEntity().config.user_reactions.types.defaults;
            ArrayList<UserReactionsEntity.UserReactionItem> votes = new ArrayList<>();

            for (UserReactionsEntity.UserReactionItem item : defaultReactions)
            {
                votes.add(new UserReactionsEntity.UserReactionItem(item.getItem_id(), item.getItem_name(), item.getItem_icon(), item.getItem_icon_url(),
                        item.getValue(), item.isVotedInSession()));
            }

            userReactionsEntity.setVotes(votes);
        }

        userReactionsEntity.copyVotedInSessionValuesIn(userReactionsEntity);

        // Toggles after the reaction data is ready; setLikeDislikeCounts then redraws both buttons
        // from the item's new state.
        model.getItem().toggleLike();

        setLikeDislikeCounts();
    }

    @OnClick(R.id.txt_dislike)
    public void onDislikeButtonClicked()
    {
        // Same flow as onLikeButtonClicked with the roles swapped: drop an active like, load or
        // build the reaction entity, toggle dislike, redraw.
        handler.removeCallbacksAndMessages(null);

        isOutlinkItem = "out-link".equalsIgnoreCase(model.getItem().type);

        if (model.getItem().isLiked)
        {
            model.getItem().toggleLike();
        }
        
        String fileName = userReactionFileName();
        userReactionsEntity = UserReactionsUtils.readUserReactions(itemView.getContext(), fileName);

        if (userReactionsEntity == null) {
            userReactionsEntity = new UserReactionsEntity();
            ArrayList<UserReactionsEntity.UserReactionItem> defaultReactions = ConfigStorage.getInstance().getConfigEntity().config.user_reactions.types.defaults;
            ArrayList<UserReactionsEntity.UserReactionItem> votes = new ArrayList<>();

            for (UserReactionsEntity.UserReactionItem item : defaultReactions)
            {
                votes.add(new UserReactionsEntity.UserReactionItem(item.getItem_id(), item.getItem_name(), item.getItem_icon(), item.getItem_icon_url(),
                        item.getValue(), item.isVotedInSession()));
            }

            userReactionsEntity.setVotes(votes);
        }

        userReactionsEntity.copyVotedInSessionValuesIn(userReactionsEntity);

        model.getItem().toggleDislike();
        
        setLikeDislikeCounts();
    }

    @OnClick(R.id.txt_share)
    public void onShareClicked()
    {
        // Any exception from the share call, such as a missing urls object, is reported to
        // Crashlytics instead of crashing the tap.
        try
        {
            ShareContent.share(itemView.getContext(), model.getItem().title, model.getItem().urls.share_url);
        }
        catch (Exception e)
        {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    @OnClick({R.id.txt_show_detail, R.id.cv_story_card_row, R.id.cv_card_row})
    public void onShowMoreClicked()
    {
        // Navigation is left to whoever subscribes to ExpressGoToDetailEvent on the bus; only the
        // holder's adapter position is sent.
        BusProvider.getInstance().post(new ExpressGoToDetailEvent(getBindingAdapterPosition()));
    }

    @OnClick(R.id.ib_my_videoview_sound)
    public void onClickSound()
    {
        // The content description names the action the button will take next: once sound is on it
        // reads as turning the volume off.
        soundEnabled = !soundEnabled;
        if (soundEnabled)
            btnSound.setContentDescription(btnSound.getContext().getString(R.string.content_description_volume_off));
        else
            btnSound.setContentDescription(btnSound.getContext().getString(R.string.content_description_volume_on));

        setSound(soundEnabled);
    }

    /**
     * Applies the sound state to the player, the button icon, the soundEnabled flag and audio
     * focus, in that order.
     */
    private void setSound(boolean isSoundEnabledNow)
    {
        // Volume is 1 when enabled and 0 when muted; if the player call throws, it is logged and
        // the icon, flag and audio focus are still updated.
        try
        {
            ExoPlayerViewManager.getInstance(videoUrl).getPlayer().setVolume(isSoundEnabledNow ? 1f : 0f);
        }
        catch (Exception e)
        {
            LogUtil.printStackTrace(e);
        }

        int soundImageResource = isSoundEnabledNow ? R.drawable.sound_enable_icon_white : R.drawable.sound_disable_icon_white;

        if (btnSound != null)
        {
            btnSound.setImageResource(soundImageResource);
        }

        soundEnabled = isSoundEnabledNow;
        Utils.requestAudioFocus(getItemViewContext(), isSoundEnabledNow);
    }

    @Override
    public void setDataOnView(ArrayList<BaseModel> allItems, int pos)
    {
        // The cast assumes the adapter only routes TimelineItemModel entries to this holder; a
        // null entry leaves the views as they were.
        model = (TimelineItemModel) allItems.get(pos);

        if (model == null)
        {
            return ;
        }

        // An item counts as video only when video_info exists and has a non-empty
        // mobile_video_uri.
        if ( model.getItem().video_info != null && !TextUtils.isEmpty(model.getItem().video_info.mobile_video_uri) )
        {
            isVideoContent = true;
            videoUrl = model.getItem().video_info.mobile_video_uri;
        }
        else
        {
            isVideoContent = false;
        }

        // Only the first two positions (0 and 1) show the swipe-up hint; the null check covers
        // layouts without the hint views.
        if((pos == 0 || pos == 1) && swipeUpToReadMoreTextView != null)
        {
            arrowSwipeUpImageView.setVisibility(View.VISIBLE);
            swipeUpToReadMoreTextView.setVisibility(View.VISIBLE);

            // Moves the arrow from its own position up by 0.8 of its height, for example 40 px for
            // a 50 px tall arrow, over 1000 ms, then reverses with linear speed.
            TranslateAnimation verticalTopToBottom = new TranslateAnimation(
                    Animation.ABSOLUTE, 0,
                    Animation.ABSOLUTE, 0,
                    Animation.RELATIVE_TO_SELF, 0f,
                    Animation.RELATIVE_TO_SELF, -0.8f);
            verticalTopToBottom.setDuration(1000);
            verticalTopToBottom.setRepeatCount(9999);
            verticalTopToBottom.setRepeatMode(Animation.REVERSE);
            verticalTopToBottom.setInterpolator(new LinearInterpolator());

            arrowSwipeUpImageView.setAnimation(verticalTopToBottom);
        }
        else if(swipeUpToReadMoreTextView != null)
        {
            arrowSwipeUpImageView.setVisibility(View.GONE);
            swipeUpToReadMoreTextView.setVisibility(View.GONE);
        }

        if ( model.getCategory() != null && model.getCategory().color != null )
        {
            // Dark mode uses the category's colorDark value, while light mode uses color.
            if (isDarkMode)
            {
                txtTimelineCategory.setTextColor(Color.parseColor(model.getCategory().colorDark));
            }
            else
            {
                txtTimelineCategory.setTextColor(Color.parseColor(model.getCategory().color));
            }
        }

        // The update date is preferred over the publish date; if both are null, the date text
        // keeps whatever it already held.
        if ( model.getItem().meta.update_date != null )
        {
            txtItemDate.setText(Utils.getElapsedTime(model.getItem().meta.update_date));
        }
        else if ( model.getItem().meta.publish_date != null )
        {
            txtItemDate.setText(Utils.getElapsedTime(model.getItem().meta.publish_date));
        }

        if ( model.getCategory() != null && model.getCategory().timelineCategoryName != null )
        {
            txtTimelineCategory.setText(model.getCategory().timelineCategoryName);
        }

        if ( !TextUtils.isEmpty(model.getItem().express_summary) )
        {
            // Html.fromHtml removes the markup, and the plain text is trimmed and stripped of
            // trailing blank lines before it is shown.
            txtTimelineItemDesc.setText(Utils.noTrailingWhiteLines(Html.fromHtml(model.getItem().express_summary).toString().trim()));
        }

        if ( !TextUtils.isEmpty(model.getItem().header_image.url) )
        {
            Glide.with(itemView.getContext()).load(model.getItem().header_image.url).into(imgTimeLineItem);
        }

        if (isVideoContent)
        {
            // Prepares the player for this URL into playerView now, so a later tap on the play
            // indicator only has to start playback.
            ExoPlayerViewManager.getInstance(videoUrl).prepareExoPlayer(mContext, playerView, null);

            imgVideoPlayIndicator.setVisibility(View.VISIBLE);
            ((ViewGroup.MarginLayoutParams) playerControllerContainer.getLayoutParams()).bottomMargin = 0;
            itemView.findViewById(R.id.exo_pip).setVisibility(View.GONE);
            // Opens fullscreen playback of the same URL, passing "detail" as the source extra.
            itemView.findViewById(R.id.exo_fullscreen_enter).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v)
                {
                    Intent intent = new Intent(v.getContext(), FullscreenExoPlayerActivity.class);
                    intent.putExtra("video_uri", videoUrl);
                    intent.putExtra("source", "detail");
                    v.getContext().startActivity(intent);
                }
            });
            // Swaps the thumbnail and indicator for the player, starts playback, then sets sound
            // from the remote mute config: an item whose json_url is muted plays silent.
            imgVideoPlayIndicator.setOnClickListener( v -> {

                imgVideoPlayIndicator.setVisibility(View.GONE);
                imgTimeLineItem.setVisibility(View.GONE);
                playerView.setVisibility(View.VISIBLE);
                ExoPlayerViewManager.getInstance(videoUrl).getPlayer().play();

                MuteConfig muteConfig = new MuteConfig();
                muteConfig = muteConfig.fetchSoundEnabledFromRemoteConfig();
                setSound(!muteConfig.isMuted(model.getItem().urls.json_url));
            });
        }
        else
        {
            // Non-video items show only the header image, hiding the player and play indicator
            // left over from an earlier binding.
            imgVideoPlayIndicator.setVisibility(View.GONE);
            playerView.setVisibility(View.GONE);
            imgTimeLineItem.setVisibility(View.VISIBLE);
        }

        if ( model.getCategory() != null && !TextUtils.isEmpty(model.getCategory().iconUrl) )
        {
            Glide.with(itemView.getContext()).load(model.getCategory().iconUrl).into(timeDot);
        }

        setLikeDislikeCounts();

        // Tints the share, like and dislike icons with the default feed card title colour after
        // setLikeDislikeCounts has set their drawables.
        int iconColor = AppUIHelper.getDefaultFeedCardTitleColor(itemView.getContext());
        CommonUtilities.setTextViewDrawableColor(btnShare, iconColor);
        CommonUtilities.setTextViewDrawableColor(btnLike, iconColor);
        CommonUtilities.setTextViewDrawableColor(btnDislike, iconColor);
    }

    @Override
    public void onViewDetached()
    {
        // On detach, video playback is paused and the card returns to thumbnail plus play
        // indicator, so it re-attaches in its idle state.
        super.onViewDetached();

        if (isVideoContent){
            // The player is checked for null because it may never have been created for this URL.
            if ( ExoPlayerViewManager.getInstance(videoUrl).getPlayer() != null )
            {
                ExoPlayerViewManager.getInstance(videoUrl).getPlayer().pause();
            }
            imgVideoPlayIndicator.setVisibility(View.VISIBLE);
            imgTimeLineItem.setVisibility(View.VISIBLE);
            playerView.setVisibility(View.GONE);
        }
        else {
            imgVideoPlayIndicator.setVisibility(View.GONE);
            imgTimeLineItem.setVisibility(View.VISIBLE);
            playerView.setVisibility(View.GONE);
        }
    }

    /**
     * Chooses the filled or outline thumb icon from isLiked and isDisliked; the count text is
     * shown in both states.
     */
    public void setLikeDislikeCounts()
    {
        if ( model.getItem().isLiked)
        {
            btnLike.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_thumbs_up_express_filled, 0, 0, 0);
            btnLike.setText(String.valueOf(model.getItem().getLikedCount()));
        }
        else
        {
            btnLike.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_thumbs_up_express, 0, 0, 0);
            btnLike.setText(String.valueOf(model.getItem().getLikedCount()));
        }

        if (model.getItem().isDisliked)
        {
            btnDislike.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_thumbs_down_express_filled, 0, 0, 0);
            btnDislike.setText(String.valueOf(model.getItem().getDislikeCount()));
        }
        else
        {
            btnDislike.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_thumbs_down_express, 0, 0, 0);
            btnDislike.setText(String.valueOf(model.getItem().getDislikeCount()));
        }
    }

    @Override
    public void onUserReactionClick(final UserReactionsEntity.UserReactionItem userReaction)
    {
        // Replaces any earlier pending hide, so the tooltip closes 450 ms after the latest
        // reaction tap.
        handler.removeCallbacksAndMessages(null);
        handler.postDelayed(new Runnable() {
            @Override
            public void run()
            {
                storyCardTooltipLayout.setVisibility(View.GONE);
            }
        }, 450);

        if ( userReaction != null )
        {
            // Out-link items are voted locally: the voted flag flips, the value moves by +1 or -1
            // and is kept at 0 or more (0 unvoted stays 0), then the entity is saved and the row
            // redrawn.
            if (isOutlinkItem)
            {
                userReaction.setVotedInSession(!userReaction.isVotedInSession());
                userReaction.setValue(userReaction.getValue() + (userReaction.isVotedInSession() ? 1 : -1));
                userReaction.setValue(userReaction.getValue() < 0 ? 0 : userReaction.getValue());

                String fileName = userReactionFileName();
                UserReactionsUtils.writeUserReactionsToFile(itemView.getContext(), fileName, userReactionsEntity);

                // getBindingAdapter can be null once the holder is detached from an adapter, so
                // the redraw is skipped then.
                if (getBindingAdapter() != null)
                {
                    getBindingAdapter().notifyItemChanged(getBindingAdapterPosition());

                }
            }
            else if (userReactionsEntity != null)
            {
                // A reaction already voted in this session is withdrawn (type false); a new vote
                // is sent only while canVoteNew allows more votes, otherwise a limit message is
                // shown.
                if (userReaction.isVotedInSession())
                {
                    sendUserReaction(userReaction, false);
                }
                else
                {
                    if ( userReactionsEntity.canVoteNew() )
                    {
                        sendUserReaction(userReaction, true);
                    }
                    else
                    {
                        String toastMessage = itemView.getContext().getResources().getString(R.string.user_reactions_vote_max_vote_exceeded_message_text); 
                        Toast.makeText(itemView.getContext(), toastMessage, Toast.LENGTH_SHORT).show();
                    }
                }
            }
        }
    }

    private void sendUserReaction(final UserReactionsEntity.UserReactionItem vote, final boolean type)
    {
        // The tracking event is sent before the null checks, so it fires even when no request is
        // made.
        TrackingHelper.getInstance().sendFirebaseEmojiInteractionEvent(model.getItem());
        final ItemsEntity item = model.getItem();

        if ( item != null && vote != null )
        {
            String serviceURL = "https://plugins.news.example/user-reactions/vote?service=<SERVICE>&post-type=<POST_TYPE>&post-id=<POST_ID>&item-id=<ITEM_ID>&type=<TYPE>";

            // Empty service becomes an empty value and empty post_type defaults to "post"; type
            // true sends "1", false sends "-1".
            serviceURL = serviceURL.replace("<SERVICE>", TextUtils.isEmpty(item.service) ? "" : item.service);
            serviceURL = serviceURL.replace("<POST_TYPE>", TextUtils.isEmpty(item.post_type) ? "post" : item.post_type);
            // Removes ".0" from the uuid text, so a uuid that prints as 12345.0 becomes post-id
            // 12345.
            serviceURL = serviceURL.replace("<POST_ID>", item.uuid.toString().replace(".0", ""));
            serviceURL = serviceURL.replace("<ITEM_ID>", String.valueOf(vote.getItem_id()));
            serviceURL = serviceURL.replace("<TYPE>", (type ? "1" : "-1"));

            DataAPI crudApi = RetrofitManager.getInstance().getAPI(DataAPI.class);

            // File name and entity are captured now because the holder may be rebound to another
            // item before the response arrives.
            final String votedFileName = userReactionFileName();
            final UserReactionsEntity votedReactions = userReactionsEntity;
            Call<UserReactionsVoteResponse> call = crudApi.sendUserReaction(serviceURL);

            call.enqueue(new Callback<UserReactionsVoteResponse>() {

                @Override
                public void onResponse(Call<UserReactionsVoteResponse> call, Response<UserReactionsVoteResponse> response)
                {
                    UserReactionsVoteResponse r = response.body();
                    String successMessage = MynetHaberApp.getMynetApp().getResources().getString(R.string.user_reactions_vote_succeed_message_text);

                    if ( r != null && r.isSucceed())
                    {
                        // Counts change only after the server reports success: a vote (type true)
                        // adds 1 to the reaction and to totalVoteCount, a withdrawal subtracts 1,
                        // and the reaction value is kept at 0 or more.
                        vote.setVotedInSession(type);
                        vote.setValue(vote.getValue() + (type ? 1 : -1));
                        vote.setValue(vote.getValue() < 0 ? 0 : vote.getValue());
                        item.totalVoteCount += !type ? -1 : 1;

                        Toast.makeText(itemView.getContext(), successMessage, Toast.LENGTH_SHORT).show();

                        if (userReactionsRVA != null)
                        {
                            userReactionsRVA.notifyDataSetChanged();
                        }
                        // The updated reactions are written back under the same per-item file name
                        // they were read from, that of the voted item.
                        UserReactionsUtils.writeUserReactionsToFile(itemView.getContext(), votedFileName, votedReactions);

                        // The like button is redrawn only if the holder still shows the voted
                        // item, compared by reference; otherwise the response would restyle
                        // another item's card.
                        if (getBindingAdapter() != null && model.getItem() == item)
                        {
                            if ( UserReactionsUtils.isUserReactedTo(userReactionFileName()) )
                            {
                                btnLike.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_thumbs_up_express_filled, 0, 0, 0);
                                btnLike.setText(String.valueOf(item.getLikedCount()));
                            }
                            else
                            {
                                btnLike.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_thumbs_up_express, 0, 0, 0);
                                // When the item has no saved reaction, the button gets a fixed
                                // text label in place of a count.
                                btnLike.setText("Beğen");
                            }
                        }
                    }
                    else
                    {
                        // A null body or a response that did not succeed leaves all counts and
                        // flags unchanged and only shows the error toast.
                        String errorMessage = MynetHaberApp.getMynetApp().getResources().getString(R.string.user_reactions_vote_error_message_text);

                        Toast.makeText(itemView.getContext(), errorMessage, Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<UserReactionsVoteResponse> call, Throwable t)
                {
                    // Network failures change no state; they only show the error message, and only
                    // while the view still has a context.
                    if ( itemView.getContext() != null )
                    {
                        Toast.makeText(itemView.getContext(),
                                itemView.getContext().getResources().getString(R.string.user_reactions_vote_error_message_text),
                                Toast.LENGTH_LONG).show();
                    }
                }
            });
        }
    }

    @Nullable
    private String userReactionFileName() {
        if (model.getItem() != null) {
            return model.getItem().category_id + "_" + model.getItem().uuid.toString().replace(".0", "");
        }

        return null;
    }

}

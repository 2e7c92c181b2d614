/*
 * Shows one video from a detail page's gallery inside a list row. setDataOnView passes the row's
 * model to setModel, which fills the title and description and starts playback through the
 * ExoPlayerViewManager instance looked up by the video URL. The sound button flips soundEnabled,
 * and setSound applies that flag to the player volume, the button icon and audio focus. onDestroy
 * pauses the player found by the same URL. A DarkModeChangedEvent recolors the card.
 */
package com.lorneto.android.mynetapp.modules.holders;

import android.content.Context;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.exoplayer2.ui.PlayerView;
import com.lorneto.android.mynetapp.R;
import com.lorneto.android.mynetapp.customviews.MyTextView;
import com.lorneto.android.mynetapp.helpers.AppUIHelper;
import com.lorneto.android.mynetapp.helpers.ExoPlayerViewManager;
import com.lorneto.android.mynetapp.httpconnections.entities.DetailEntity;
import com.lorneto.android.mynetapp.modules.BaseModel;
import com.lorneto.android.mynetapp.modules.models.DetailVideoModel;
import com.lorneto.android.mynetapp.otto.DarkModeChangedEvent;
import com.lorneto.android.mynetapp.push.CommonUtilities;
import com.lorneto.android.mynetapp.tools.LogUtil;
import com.lorneto.android.mynetapp.tools.Utils;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;

public class DetailVideoHolder extends GenericViewHolder {

    @BindView(R.id.tv_detail_video_title)
    MyTextView tvVideoTitle;

    @BindView(R.id.tv_description)
    MyTextView tvVideoDesc;

    @BindView(R.id.player_view_gallery_item_2)
    PlayerView videoView;

    @BindView(R.id.ll_gallery_item)
    LinearLayout llGalleryItem;

    @BindView(R.id.ib_my_videoview_sound)
    ImageButton btnSound;

    DetailVideoModel itemModel;

    private DetailEntity.NewsDetailEntity.GalleryImagesEntity galleryEntity;

    String videoUrl;
    /**
     * Starts false, so a newly created holder plays muted until the user taps the sound button.
     * setModel does not reset it on rebind.
     */
    public boolean soundEnabled = false;

    public DetailVideoHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        // The player's fullscreen and picture-in-picture controls are hidden in this row.
        itemView.findViewById(R.id.exo_fullscreen_enter).setVisibility(View.GONE);
        itemView.findViewById(R.id.exo_pip).setVisibility(View.GONE);

        // Dark-mode colors are applied once here for the mode active at creation; later changes
        // arrive through messageReceived.
        boolean isDarkModeActive = CommonUtilities.isDarkModeEnabled(itemView.getContext());
        if(isDarkModeActive){
            Context context = itemView.getContext();
            int titleColor = AppUIHelper.getDefaultFeedCardTitleColor(context);
            int bgColor = AppUIHelper.getDefaultFeedCardBgColor(context);
            llGalleryItem.setBackgroundColor(bgColor);

            tvVideoTitle.setTextColor(titleColor);
            tvVideoDesc.setTextColor(titleColor);

        }

    }

    @Override
    public void setDataOnView(ArrayList<BaseModel> models, int pos) {
        setModel(models.get(pos));
    }

    public void setModel(BaseModel model) {
        itemModel = (DetailVideoModel) model;
        try{
            galleryEntity = itemModel.getGalleryEntity();
            // Without a gallery entity the views keep the previous bind's text, and videoUrl keeps
            // its old value.
            if(galleryEntity == null){
                return;
            }

            tvVideoTitle.setText(galleryEntity.caption);
            tvVideoDesc.setText(galleryEntity.description);

            videoUrl = itemModel.galleryEntity.video_url.replace("http://", "https://");

            // The manager instance is looked up by URL on every call. These calls, setSound and
            // onDestroy therefore reach the same player only while videoUrl stays unchanged.
            ExoPlayerViewManager.getInstance(videoUrl).prepareExoPlayer(mContext, videoView);
            ExoPlayerViewManager.getInstance(videoUrl).getPlayer().setPlayWhenReady(true);
            ExoPlayerViewManager.getInstance(videoUrl).getPlayer().play();

            // Applies the current sound flag to the new player, so a rebound row keeps the last
            // mute choice.
            setSound(soundEnabled);
        }catch(Exception e){
            e.printStackTrace();
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Only pauses the player; it is not released here.
        if (ExoPlayerViewManager.getInstance(videoUrl).getPlayer() != null) {
            ExoPlayerViewManager.getInstance(videoUrl).getPlayer().pause();
        }
    }

    @OnClick(R.id.ib_my_videoview_sound)
    public void onClickSound() {
        // The content description names what the next tap will do. With sound on it describes
        // turning volume off, and with sound off it describes turning it on.
        soundEnabled = !soundEnabled;
        if (soundEnabled) {
            btnSound.setContentDescription(btnSound.getContext().getString(R.string.content_description_volume_off));
        } else {
            btnSound.setContentDescription(btnSound.getContext().getString(R.string.content_description_volume_on));
        }
        setSound(soundEnabled);
    }

    private void setSound(boolean enabled) {
        try {
            // If this fails, for example because no player exists yet, the error is only logged.
            // The icon and audio focus are still updated below.
            ExoPlayerViewManager.getInstance(videoUrl).getPlayer().setVolume(enabled ? 1 : 0);
        } catch (Exception e) {
            LogUtil.printStackTrace(e);
        }
        int id;
        if (enabled) {
            id = R.drawable.sound_enable_icon_white;
        } else {
            id = R.drawable.sound_disable_icon_white;
        }
        if (btnSound != null) {
            btnSound.setImageResource(id);
        }
        soundEnabled = enabled;
        // The same enabled flag is passed to the audio-focus helper along with the item view's
        // context.
        Utils.requestAudioFocus(getItemViewContext(), enabled);
    }

    @Subscribe
    public void messageReceived(DarkModeChangedEvent event){
        Context context = itemView.getContext();
        int titleColor = AppUIHelper.getDefaultFeedCardTitleColor(context);
        int bgColor = AppUIHelper.getDefaultFeedCardBgColor(context);
        llGalleryItem.setBackgroundColor(bgColor);

        tvVideoTitle.setTextColor(titleColor);
        tvVideoDesc.setTextColor(titleColor);
    }
}

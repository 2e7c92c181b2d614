/*
 * Lists popular videos as a thumbnail and a title, and opens a video feed when a row is clicked. A
 * non-null VideoWidgetConfig switches to the home-widget layout. That layout has a VideoView, and
 * its holders react to Otto HomeScreenVideoWidgetEvent messages by playing a muted, looping
 * preview or by stopping it. Stable item ids equal to each entity's id connect the two parts: an
 * event carries a list index, and a holder plays only when the entity at that index has the
 * holder's own id. On click, the list is converted to ItemsEntity objects, with the clicked video
 * first, and passed to VideoFeedActivity.start.
 */
package com.lorneto.android.mynetapp.affiliate;

import android.media.MediaPlayer;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.lorneto.android.mynetapp.R;
import com.lorneto.android.mynetapp.httpconnections.entities.ItemsEntity;
import com.lorneto.android.mynetapp.httpconnections.entities.VideoInfoEntity;
import com.lorneto.android.mynetapp.models.VideoWidgetConfig;
import com.lorneto.android.mynetapp.otto.HomeScreenVideoWidgetEvent;
import com.lorneto.android.mynetapp.videotab.VideoFeedActivity;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;

public class PopularVideosRecyclerViewAdapter extends RecyclerView.Adapter<PopularVideosRecyclerViewAdapter.PopularVideosViewHolder> {

    /**
     * Public and shared by reference. update stores the same list in each holder, so holders see
     * any later change to it.
     */
    public List<VideoInfoEntity> list;
    /**
     * A null config selects the plain layout, which has no VideoView, and keeps titles visible. A
     * non-null config selects the widget layout and controls title visibility.
     */
    private VideoWidgetConfig config;

    public PopularVideosRecyclerViewAdapter(List<VideoInfoEntity> list, VideoWidgetConfig widgetConfig){
        this.list = list;
        this.config = widgetConfig;
        // Stable ids make holder.getItemId() return the entity id that onMessageReceived compares.
        // RecyclerView throws IllegalStateException if this changes after observers are
        // registered, so it is set in the constructor.
        setHasStableIds(true);

    }

    /**
     * Replaces the list and rebinds all rows. Holders pick up the new list on their next bind.
     */
    public void setList(List<VideoInfoEntity> list) {
        this.list = list;
        notifyDataSetChanged();
    }


    @Override
    public PopularVideosViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        int layoutId;

        if(this.config != null){
            layoutId = R.layout.item_popular_video_home_widget;
        }else{
            layoutId = R.layout.item_popular_video;
        }

        View v = LayoutInflater.from(parent.getContext())
                .inflate(layoutId, parent, false);

        return new PopularVideosViewHolder(v, this.config);
    }

    @Override
    public void onBindViewHolder(PopularVideosViewHolder holder, int position) {
        // The whole list and the index are passed, not a single item, because the holder needs the
        // list for click navigation and for event matching.
        holder.update(list, position);
    }

    @Override
    public int getItemCount() {
        if(list == null){
            return 0;
        }
        return list.size();
    }


    @Override
    public long getItemId(int position) {
        VideoInfoEntity entity = list.get(position);
        // A null entry gets RecyclerView.NO_ID. A holder showing it cannot match any event by id.
        return entity == null ? RecyclerView.NO_ID : entity.id;
    }

    static class PopularVideosViewHolder extends RecyclerView.ViewHolder {
        ImageView videoThumbnail;
        TextView videoTitle;
        ImageView videoPlayIcon;
        VideoView autoPlayerView;
        /**
         * Set on each bind and used later by both the click listener and the event handler.
         */
        List<VideoInfoEntity> videoList;
        private VideoWidgetConfig config;


        public PopularVideosViewHolder(View itemView, VideoWidgetConfig widgetConfig) {
            super(itemView);
            config = widgetConfig;
            videoThumbnail = (ImageView) itemView.findViewById(R.id.img_video_thumbnail);
            videoTitle = (TextView) itemView.findViewById(R.id.txt_video_title);
            videoPlayIcon = (ImageView) itemView.findViewById(R.id.video_play_icon);
            // Only the widget layout contains the player, so autoPlayerView stays null when config
            // is null.
            if(config != null){
                autoPlayerView = (VideoView) itemView.findViewById(R.id.autoPlayerView);
            }
        }

        @Subscribe
        public void onMessageReceived(HomeScreenVideoWidgetEvent event) {
            // Acts only when the index is in range, the entry is non-null and its id equals this
            // holder's stable id. For example, for index 2 whose entity id is 57, only the holder
            // bound to id 57 responds. All other holders ignore the event.
            if(event.index > -1 && event.index < videoList.size() && videoList.get(event.index) != null && this.getItemId() == videoList.get(event.index).id){
                if(event.eventType == HomeScreenVideoWidgetEvent.HomeScreenVideoWidgetEventType.PLAY) {
                    videoPlayIcon.setVisibility(View.INVISIBLE);


                    autoPlayerView.setVisibility(View.VISIBLE);

                    Uri videoUri = Uri.parse(videoList.get(event.index).videoPreviewUrl);
                    autoPlayerView.setVideoURI(videoUri);

                    // Playback starts only after preparation. The preview loops, is muted with
                    // volume 0 on both channels, and is kept below other windows with
                    // setZOrderOnTop(false).
                    autoPlayerView.setOnPreparedListener(mediaPlayer -> {
                        autoPlayerView.start();
                        mediaPlayer.setLooping(true);
                        autoPlayerView.setZOrderOnTop(false);
                        mediaPlayer.setVolume(0, 0);
                        mediaPlayer.setOnInfoListener(new MediaPlayer.OnInfoListener() {
                            @Override
                            public boolean onInfo(MediaPlayer mp, int what, int extra) {
                                // The thumbnail stays visible until the first video frame renders,
                                // which avoids an empty frame while buffering. Returning true
                                // marks this info event as handled.
                                if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
                                    videoThumbnail.setVisibility(View.INVISIBLE);
                                    return true;
                                }
                                return false;
                            }
                        });
                    });
                }else{
                    // Any event type other than PLAY counts as stop. It restores the play icon and
                    // the thumbnail, pauses the player and hides it.
                    videoPlayIcon.setVisibility(View.VISIBLE);
                    videoThumbnail.setVisibility(View.VISIBLE);
                    autoPlayerView.pause();
                    if(autoPlayerView != null){
                        autoPlayerView.setVisibility(View.INVISIBLE);
                    }
                }
            }
        }

        private void update(List<VideoInfoEntity> list, int idx){

            this.videoList = list;

            // A null entry leaves the holder's views as the previous binding left them, including
            // its old click listener.
            if (videoList.get(idx) != null) {

                // Titles are hidden only when a config exists and disables them. The plain layout
                // always shows them.
                if(config != null && ! config.isTitleEnabled()){
                    videoTitle.setVisibility(View.INVISIBLE);
                }else{
                    videoTitle.setVisibility(View.VISIBLE);
                }
                // Visibility is reset on every bind because a recycled holder may still be
                // mid-preview from another row.
                videoPlayIcon.setVisibility(View.VISIBLE);
                videoThumbnail.setVisibility(View.VISIBLE);
                if(autoPlayerView != null) {
                    autoPlayerView.setVisibility(View.INVISIBLE);
                }

                videoTitle.setText(videoList.get(idx).title);
                Glide.with(itemView.getContext()).load(videoList.get(idx).player_thumb).into(videoThumbnail);

                // A new listener is set on each bind, so the captured idx always refers to the
                // current row.
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Clicked video first, followed by the rest of the list without duplicates
                        final ArrayList<ItemsEntity> videoEntityList = new ArrayList<>();
                        // The clicked video is placed first, even though the loop below skips null
                        // entries.
                        videoEntityList.add(list.get(idx).toItemsEntity());
                        for(VideoInfoEntity videoInfoEntity : videoList){
                            if(videoInfoEntity == null){
                                continue;
                            }
                            ItemsEntity itemsEntity = videoInfoEntity.toItemsEntity();
                            // Ids are compared as strings, ignoring case, against the clicked
                            // video's id. For ids 5, 7, 9 with 7 clicked, the feed becomes 7, 5,
                            // 9.
                            if(!itemsEntity.id.toString().equalsIgnoreCase(videoEntityList.get(0).id.toString())){
                                videoEntityList.add(itemsEntity);
                            }
                        }
                        // The assembled list is handed to VideoFeedActivity.start using the
                        // clicked view's context.
                        VideoFeedActivity.start(v.getContext(), videoEntityList);
                    }
                });
            }

        }
    }
}

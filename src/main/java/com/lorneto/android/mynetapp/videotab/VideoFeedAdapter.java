/*
 * Feeds a list of video items to a RecyclerView: a null entry is shown as an ad holder and any
 * other entry as a video holder. Each video holder gets a Kohii playback of the item's mobile
 * video URI, tagged "player::<position>", and the holder is registered as that playback's state
 * listener, so playback events drive the holder's UI. Fullscreen and mute click listeners are
 * attached once, when a holder is created. Playback, title, date subtitle and share buttons are
 * set up again on every bind. The item list is shared with the holders, which read it back through
 * their binding adapter at their own position.
 */
package com.lorneto.android.mynetapp.videotab;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.github.rubensousa.gravitysnaphelper.GravitySnapHelper;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.lorneto.android.mynetapp.FullscreenExoPlayerActivity;
import com.lorneto.android.mynetapp.R;
import com.lorneto.android.mynetapp.helpers.TrackingHelper;
import com.lorneto.android.mynetapp.httpconnections.entities.ItemsEntity;
import com.lorneto.android.mynetapp.tools.DeviceUtils;
import com.lorneto.android.mynetapp.tools.ShareContent;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

import kohii.v1.core.Binder;
import kohii.v1.core.Manager;
import kohii.v1.core.Playable;
import kohii.v1.core.Playback;
import kohii.v1.exoplayer.Kohii;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.functions.Function5;

public class VideoFeedAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Backing list, read by VideoFeedViewHolder at its adapter position; a null element marks an
     * ad slot, as getItemViewType shows.
     */
    ArrayList<ItemsEntity> videos;

    /**
     * Parses video_info.created_at in bindVideo, expecting year-month-day hour:minute:second text.
     * SimpleDateFormat keeps internal state, so this instance is only used from binding.
     */
    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss",new Locale("tr","TR"));
    /**
     * Used both to zero-pad the day and to produce the full month name, so the subtitle follows
     * Turkish locale rules.
     */
    Locale trLocale = new Locale("tr","TR");

    /**
     * Holds the playback handed over by the most recent bind callback; each bind overwrites it, so
     * it belongs to whichever holder was bound last.
     */
    Playback playback;

    Kohii kohii;

    Manager manager;

    GravitySnapHelper snapHelper;

    // adapter, holder, player view, tag. Opens the holder's video in the fullscreen player.
    private Function4<VideoFeedAdapter, VideoFeedViewHolder, View, String, Object> enterFullscreenListener = (adapter, videoHolder, playerView, tag) -> {
        Intent intent = new Intent(playerView.getContext(), FullscreenExoPlayerActivity.class);
        intent.putExtra("video_uri", adapter.videos.get(videoHolder.getAdapterPosition()).video_info.mobile_video_uri);
        intent.putExtra("source", "direct");
        playerView.getContext().startActivity(intent);
        return null;
    };
    // adapter, holder, player view, tag, playback
    private Function5<VideoFeedAdapter, VideoFeedViewHolder, View, String, Playback, Object> pipEnterListener;


    /**
     * The list is stored as given, with no copy made, so holders and this adapter read the same
     * object the caller passed in.
     */
    public VideoFeedAdapter(
        Kohii kohii, Manager manager, ArrayList<ItemsEntity> videos) {
        this.kohii = kohii;
        this.manager = manager;
        this.videos = videos;
    }

    @NonNull @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Type 1 comes from getItemViewType for null entries; those get the ad layout and return
        // before the listener setup, which looks up views that only the video layout has.
        if (viewType == 1) {
            return new VideoFeedAdHolder(
                LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.video_feed_ad_container, parent, false));
        }

        RecyclerView.ViewHolder holder =
            new VideoFeedViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.module_video_holder, parent, false));

        // Listeners are attached once per created holder, not per bind. The tag uses the position
        // at click time, in the same "player::<position>" form used at bind. If the fullscreen
        // listener throws, the exception is caught and only printed.
        holder.itemView.findViewById(R.id.exo_fullscreen_enter).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    enterFullscreenListener.invoke(VideoFeedAdapter.this, (VideoFeedViewHolder) holder, ((VideoFeedViewHolder) holder).playerView,
                        "player::" + holder.getAdapterPosition());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // Mute state lives in the button's tag, where null means sound on. Each tap flips the
        // player's volume between 0 and 1, swaps the icon and copies the state into the static
        // VideoFeedActivity.isMuted. The tag stays on the recycled view, so it carries over when
        // the holder is bound to another item.
        holder.itemView.findViewById(R.id.ib_my_videoview_sound).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (view.getTag() == null) {
                    ((ImageButton) view).setImageResource(R.drawable.sound_disable_icon_white);
                    ((VideoFeedViewHolder)holder).playerView.getPlayer().setVolume(0);
                    view.setTag("muted");
                    VideoFeedActivity.isMuted = true;
                } else {
                    ((ImageButton) view).setImageResource(R.drawable.sound_enable_icon_white);
                    ((VideoFeedViewHolder)holder).playerView.getPlayer().setVolume(1);
                    view.setTag(null);
                    VideoFeedActivity.isMuted = false;
                }
            }
        });


        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Dispatches by holder class, so bindVideo's cast to VideoFeedViewHolder only sees holders
        // made from the video layout.
        if (holder instanceof VideoFeedAdHolder) {
            ((VideoFeedAdHolder) holder).onBind();
        } else {
            bindVideo(holder);
        }
    }

    @Override
    public int getItemCount() {
        return videos.size();
    }

    /**
     * Null entries are ad slots (type 1); every other entry is a video (type 0).
     */
    @Override public int getItemViewType(int position) {
        if (videos.get(position) == null) {
            return 1;
        } else {
            return 0;
        }
    }

    /**
     * The id is the position itself, so it follows the slot, not the item: after an insert at
     * index 0, the item that had id 0 is reported with id 1.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }


/**
 * onBind fills the thumbnail, button and like state first; then a Kohii playback is attached to
 * the player view and the title, subtitle and share buttons are set. Any exception is recorded to
 * Crashlytics and printed, so a bad item leaves its holder partly filled rather than stopping the
 * list.
 */
public void bindVideo(RecyclerView.ViewHolder holder) {
    try {
        VideoFeedViewHolder videoHolder = (VideoFeedViewHolder) holder;
        videoHolder.onBind();
        // Without a current position only onBind runs, and the playback and texts are not touched.
        if (holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
            ItemsEntity entity = videos.get(holder.getAdapterPosition());
            // The options lambda configures the binder before bind attaches it to the player view.
            // The tag uses the same "player::<position>" form that the fullscreen click builds.
            kohii.setUp(entity.video_info.mobile_video_uri, new Function1<Binder.Options, Unit>() {
                @Override public Unit invoke(Binder.Options options) {
                    options.setTag("player::" + videoHolder.getAdapterPosition());
                    options.setArtworkHintListener(videoHolder);
                    // Repeat is off, so a playback reaches its end state, and that is where the
                    // holder's onEnded rewinds and scrolls on; preload lets it prepare before it
                    // becomes active.
                    options.setRepeatMode(com.google.android.exoplayer2.Player.REPEAT_MODE_OFF);
                    options.setPreload(true);
                    options.setController(new Playback.Controller() {
                        // Returning true from both lets the manager start and pause this playback
                        // by itself as it gains or loses its turn.
                        @Override public boolean kohiiCanStart() {
                            return true;
                        }

                        @Override public boolean kohiiCanPause() {
                            return true;
                        }

                        // Once the renderer is set up, a tap on the container toggles pause or
                        // play through the playback's manager. A tap before a playable is attached
                        // does nothing.
                        @Override public void setupRenderer(Playback playback, Object payload) {
                            videoHolder.playerContainer.setOnClickListener(view -> {
                                final Playable playable = playback.getPlayable();
                                if (playable != null) {
                                    if (playable.isPlaying()) {
                                        playback.getManager().pause(playable);
                                    } else {
                                        playback.getManager().play(playable);
                                    }
                                }
                            });
                        }

                        @Override public void teardownRenderer(Playback playback, Object payload) {
                        }
                    });
                    return null;
                }
            }).bind(videoHolder.playerView, new Function1<Playback, Unit>() {
                @Override
                public Unit invoke(Playback playback) {
                    // Registering the holder as state listener is what drives its spinner, play
                    // icon, thumbnail swap, feed_seen event and auto-advance.
                    VideoFeedAdapter.this.playback = playback;
                    playback.addStateListener(videoHolder);
                    return null;
                }
            });
            videoHolder.videoTitle.setText(entity.video_info.title);
            try {
                // The subtitle reads "<category> | DD <full month name> <year>", with the day
                // padded to two digits, so the 5th shows as 05. If created_at fails to parse, the
                // exception is caught here and the subtitle keeps its previous text.
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(dateFormat.parse(entity.video_info.created_at));
                String date =
                    String.format(trLocale, "%02d", calendar.get(Calendar.DAY_OF_MONTH)) + " "
                        + calendar.getDisplayName(Calendar.MONTH, Calendar.LONG, trLocale) + " "
                        + calendar.get(Calendar.YEAR);
                videoHolder.videoSubtitleView.setText(
                    entity.video_info.video_category + " | " + date);
            } catch (Exception e) {
                e.printStackTrace();

            }

            // One listener serves all three share buttons and picks the action from the clicked
            // view's tag. With no connection it shows a toast and stops. An empty share_url stops
            // it silently. Otherwise feed_share is sent after the switch, even when the tag
            // matches no case.
            View.OnClickListener listener = v -> {
                boolean isConnectingToInternet = DeviceUtils.isConnectingToInternet(v.getContext());

                if (!isConnectingToInternet) {
                    Toast.makeText(v.getContext(), R.string.baglanti_hatasi, Toast.LENGTH_SHORT).show();
                    return;
                }

                String url = entity.urls.share_url;
                if (TextUtils.isEmpty(url)) {
                    return;
                }

                switch ((String) v.getTag()) {
                    case "share_facebook": {
                        // Facebook sharing needs an Activity; from any other context nothing is
                        // shared, but the event below is still sent.
                        if (v.getContext() instanceof Activity) {
                            ShareContent.shareWithFacebook((Activity) v.getContext(), entity.title,
                                entity.summary, url);
                        }
                        break;
                    }
                    case "share_whatsapp": {
                        ShareContent.shareWhatsApp(v.getContext(), url, entity.title);
                        break;
                    }
                    case "share_other": {
                        ShareContent.share(v.getContext(), entity.title, url);
                        break;
                    }
                }
                TrackingHelper.getInstance()
                    .sendFirebaseVideoFeedActionEvent("feed_share", entity.video_info);
            };

            videoHolder.fbShare.setOnClickListener(listener);
            videoHolder.waShare.setOnClickListener(listener);
            videoHolder.otherShare.setOnClickListener(listener);


        }
    } catch (Exception e) {
        FirebaseCrashlytics.getInstance().recordException(e);
        e.printStackTrace();

    }
}

}

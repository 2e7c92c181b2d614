/*
 * Feeds a RecyclerView with one fixed header row followed by one expandable player row per
 * podcast, so the adapter position of a podcast is always its list index plus one. Row holders
 * call back into the adapter to move focus, animate the body open or shut and rotate the expand
 * arrow, and per-podcast UI state lives in the entity objects so rebinding can restore it. Play,
 * pause, seek and mute actions go out through the control listener, while the optional player
 * service is read only to decide which row shows as playing.
 */
package com.lorneto.android.mynetapp.foryou.mynetpodcast;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.res.Resources;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.lorneto.android.mynetapp.R;

import java.util.List;

public class MynetPodcastRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Podcasts in display order; index i is drawn at adapter position i + 1 because position 0 is
     * the header.
     */
    private List<MynetPodcastEntity> podcastList;
    private PodcastControlListener controlListener;
    private PodcastPlayerService podcastPlayerService;
    /**
     * Pixel height of an open body: 250dp scaled by the system display density, e.g. 750 px at
     * density 3.0.
     */
    private final int expandedBodyHeight;
    /**
     * Degrees the expand arrow turns when its row opens; 0 means closed.
     */
    private static final int EXPAND_ICON_ROTATION = -90;

    private static final int EXPAND_COLLAPSE_DURATION = 300;

    // Track the currently focused (selected) item position
    private int currentlyFocusedPosition = 1;  // Start at position 1 (first podcast)
    /**
     * Adapter position whose entity is cleared the next time focus moves; the focus methods keep
     * it equal to currentlyFocusedPosition.
     */
    private int previouslyFocusedPosition = 1;
    private MynetPodcastEntity previouslyPlayingPodcast = null;  // Track the previously playing podcast

    private static final int TYPE_HEADER = 0;
    private static final int TYPE_ITEM = 1;

    /**
     * Density comes from the system resources, so no Context is needed here.
     */
    public MynetPodcastRecyclerViewAdapter(List<MynetPodcastEntity> podcastList, PodcastControlListener controlListener) {
        this.podcastList = podcastList;
        this.controlListener = controlListener;
        float density = Resources.getSystem().getDisplayMetrics().density;
        this.expandedBodyHeight = (int) (250 * density);
    }

    /**
     * May be left null; bind then treats no row as the one the service is playing.
     */
    public void setPodcastPlayerService(PodcastPlayerService podcastPlayerService) {
        this.podcastPlayerService = podcastPlayerService;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Only position 0 gets TYPE_HEADER, so exactly one header holder is ever bound.
        if (viewType == TYPE_HEADER) {
            View view = inflater.inflate(R.layout.item_mynet_podcast_header, parent, false);
            return new PodcastHeaderViewHolder(view);
        } else {
            View view = inflater.inflate(R.layout.item_mynet_podcast, parent, false);
            return new PodcastItemViewHolder(view, this);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof PodcastHeaderViewHolder) {
            ((PodcastHeaderViewHolder) holder).bind();
        } else if (holder instanceof PodcastItemViewHolder) {
            // Shifts past the header: adapter position 3 reads podcast index 2, and that row is
            // focused when currentlyFocusedPosition is 3.
            int podcastPosition = position - 1;
            MynetPodcastEntity podcast = podcastList.get(podcastPosition);
            ((PodcastItemViewHolder) holder).bind(podcast, podcastPosition == currentlyFocusedPosition - 1);
        }
    }

    @Override
    public int getItemCount() {
        // The extra slot is the header, so an empty list still shows one row.
        return podcastList.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0 ? TYPE_HEADER : TYPE_ITEM;
    }

    public List<MynetPodcastEntity> getPodcastList() {
        return podcastList;
    }

    /**
     * Replaces the reference without copying and rebinds every row; focus positions are left as
     * they were.
     */
    public void setPodcastList(List<MynetPodcastEntity> podcastList) {
        this.podcastList = podcastList;
        notifyDataSetChanged();
    }

    /**
     * Lets the scrolling body text keep its gesture: on finger down the parent list is told not to
     * steal the touch, and on finger up it may again.
     */
    public View.OnTouchListener createBodyTouchListener() {
        return (v, event) -> {

            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                v.getParent().requestDisallowInterceptTouchEvent(true);
            } else if (event.getAction() == MotionEvent.ACTION_UP) {
                v.getParent().requestDisallowInterceptTouchEvent(false);
            }
            // performClick runs for every event, and returning false leaves the event for the
            // view's own handling, such as scrolling.
            v.performClick();

            return false;
        };
    }

    /**
     * The state is read before it is flipped, so expand or collapse is picked from the old value
     * and the entity then stores the new one.
     */
    public void togglePodcastBodyVisibility(final PodcastItemViewHolder holder, MynetPodcastEntity podcast) {
        // Toggle the expanded state
        if (!podcast.isExpanded()) {
            expand(holder);
        } else {
            collapse(holder);
        }

        podcast.setExpanded(!podcast.isExpanded());
        rotateExpandIcon(holder, podcast);
    }

    /**
     * Uses the holder's layout position, which already counts the header. The previous entity, if
     * it is a different row, is unfocused, closed and its arrow reset, then rebound so its view
     * drops the open body.
     */
    public void setFocused(PodcastItemViewHolder holder, MynetPodcastEntity podcast) {
        podcast.setFocused(true);
        holder.tvTitle.setSelected(true);
        int focusedPosition = holder.getLayoutPosition();
        int adjustedPreviouslyFocusedPos = previouslyFocusedPosition - 1;
        if (previouslyFocusedPosition != focusedPosition && adjustedPreviouslyFocusedPos < podcastList.size()) {
            MynetPodcastEntity previousPodcast = podcastList.get(adjustedPreviouslyFocusedPos);
            previousPodcast.setFocused(false);
            previousPodcast.setExpanded(false);
            previousPodcast.setExpandIconRotation(0);
            notifyItemChanged(previouslyFocusedPosition);
        }
        // Both fields get the same value, so the next call clears this row.
        currentlyFocusedPosition = focusedPosition;
        previouslyFocusedPosition = focusedPosition;
    }

    /**
     * The body is made visible at height 0 before the animation so it grows from nothing rather
     * than flashing at full size.
     */
    private void expand(PodcastItemViewHolder holder) {
        holder.llPodcastBody.setVisibility(View.VISIBLE);
        holder.llPodcastBody.getLayoutParams().height = 0;
        holder.llPodcastBody.requestLayout();
        animateHeight(holder.llPodcastBody, ValueAnimator.ofInt(0, expandedBodyHeight));
    }

    /**
     * Animates from the current measured height down to 0; the view stays VISIBLE at height 0
     * until a rebind applies GONE from the entity flag.
     */
    private void collapse(PodcastItemViewHolder holder) {
        int initialHeight = holder.llPodcastBody.getMeasuredHeight();
        animateHeight(holder.llPodcastBody, ValueAnimator.ofInt(initialHeight, 0));
    }

    /**
     * Each frame writes the animated value into the layout params and asks for a new layout, so
     * the row and the list below it move with the body over 300 ms.
     */
    private void animateHeight(View view, ValueAnimator valueAnimator) {
        valueAnimator.setDuration(EXPAND_COLLAPSE_DURATION);
        valueAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        valueAnimator.addUpdateListener(animation -> {
            view.getLayoutParams().height = (int) animation.getAnimatedValue();
            view.requestLayout();
        });
        valueAnimator.start();
    }

    private void rotateExpandIcon(PodcastItemViewHolder holder, MynetPodcastEntity podcast) {
        // The target is chosen from the view's current rotation, not the entity flag: 0 turns to
        // -90, anything else returns to 0.
        float rotationAngle = (holder.ivPodcastExpand.getRotation() == 0) ? EXPAND_ICON_ROTATION : 0;
        // Saved on the entity so bind can restore the arrow angle when the holder is reused.
        podcast.setExpandIconRotation((int) rotationAngle);
        holder.ivPodcastExpand.animate()
                .rotation(rotationAngle)
                .setDuration(EXPAND_COLLAPSE_DURATION)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        holder.ivPodcastExpand.setClickable(false);
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        holder.ivPodcastExpand.setClickable(true);
                    }
                })
                .start();
    }

    /**
     * Takes a list index, not an adapter position; indexes outside the list are ignored.
     */
    public void setFocusedByPosition(int podcastIndex) {
        if (podcastIndex >= 0 && podcastIndex < podcastList.size()) {
            MynetPodcastEntity podcast = podcastList.get(podcastIndex);

            podcast.setFocused(true);

            // Converts to adapter position, e.g. podcast index 2 becomes row 3.
            int focusedPosition = podcastIndex + 1;
            int adjustedPreviouslyFocusedPos = previouslyFocusedPosition - 1;

            // Unlike setFocused, the previous index is also checked against 0 before it is read.
            if (previouslyFocusedPosition != focusedPosition && adjustedPreviouslyFocusedPos >= 0 && adjustedPreviouslyFocusedPos < podcastList.size()) {
                MynetPodcastEntity previousPodcast = podcastList.get(adjustedPreviouslyFocusedPos);
                previousPodcast.setFocused(false);
                previousPodcast.setExpanded(false);
                previousPodcast.setExpandIconRotation(0);
                notifyItemChanged(previouslyFocusedPosition);
            }

            currentlyFocusedPosition = focusedPosition;
            previouslyFocusedPosition = focusedPosition;

            // Unlike setFocused, the new row is rebound here too, since this call may come without
            // a holder at hand.
            notifyItemChanged(focusedPosition);
        }
    }

    /**
     * Holds the fixed header views; bind always sets the same static images and title.
     */
    public static class PodcastHeaderViewHolder extends RecyclerView.ViewHolder {
        private final ImageView ivPodcastHeaderBg;
        private final ImageView ivPodcastHeaderForeground;
        private final ImageView ivPodcastHeaderLogo;
        private final TextView tvPodcastHeaderTitle;

        public PodcastHeaderViewHolder(View itemView) {
            super(itemView);
            ivPodcastHeaderBg = itemView.findViewById(R.id.iv_mynet_podcast_header_bg);
            ivPodcastHeaderForeground = itemView.findViewById(R.id.iv_mynet_podcast_header_foreground);
            ivPodcastHeaderLogo = itemView.findViewById(R.id.iv_mynet_podcast_header_logo);
            tvPodcastHeaderTitle = itemView.findViewById(R.id.tv_mynet_podcast_header_title);
        }

        public void bind() {
            ivPodcastHeaderBg.setImageResource(R.drawable.mynet_podcast_header_bg);
            ivPodcastHeaderForeground.setImageResource(R.drawable.mynet_podcast_header_foreground);
            ivPodcastHeaderLogo.setImageResource(R.drawable.mynet_podcast_header_logo);
            tvPodcastHeaderTitle.setText(R.string.mynet_in_sesi_ile_gundemi_yakala);
        }
    }

    /**
     * Binds one podcast row and wires its controls; listeners are set again on every bind, and
     * each captures the podcast that was bound at that time.
     */
    public static class PodcastItemViewHolder extends RecyclerView.ViewHolder {
        private final MynetPodcastRecyclerViewAdapter adapter;
        /**
         * The entity last bound to this holder; updateProgress and resetProgress need bind to have
         * run first.
         */
        private MynetPodcastEntity currentPodcast;

        private final ImageView ivPodcast;
        public final TextView tvTitle;
        public final LinearLayout llPodcastBody;
        private final TextView tvPodcastBody;
        private final TextView tvPodcastCreatedAt;
        public final ImageView ivPodcastExpand;
        private final ImageView ivPodcastPlayerPlay;
        private final TextView tvPodcastPlayerCurrentTime;
        private final TextView tvPodcastPlayerTotalTime;
        private final SeekBar seekBarPodcastPlayer;
        private final ImageView ivPodcastPlayerVolume;

        public PodcastItemViewHolder(View itemView, MynetPodcastRecyclerViewAdapter adapter) {
            super(itemView);
            this.adapter = adapter;
            ivPodcast = itemView.findViewById(R.id.iv_podcast_image);
            tvTitle = itemView.findViewById(R.id.tv_podcast_title);
            llPodcastBody = itemView.findViewById(R.id.linear_layout_podcast_body);
            tvPodcastBody = itemView.findViewById(R.id.tv_podcast_body);
            tvPodcastCreatedAt = itemView.findViewById(R.id.tv_podcast_created_at);
            ivPodcastExpand = itemView.findViewById(R.id.iv_podcast_expand);
            ivPodcastPlayerPlay = itemView.findViewById(R.id.iv_podcast_player_play);
            tvPodcastPlayerCurrentTime = itemView.findViewById(R.id.tv_podcast_player_current_time);
            tvPodcastPlayerTotalTime = itemView.findViewById(R.id.tv_podcast_player_total_time);
            seekBarPodcastPlayer = itemView.findViewById(R.id.seek_bar_podcast_player);
            ivPodcastPlayerVolume = itemView.findViewById(R.id.iv_podcast_player_volume);
        }

        /**
         * Restores every view from the entity, so recycled holders show this podcast's open state,
         * arrow angle, mute state and progress instead of the last one's.
         */
        public void bind(MynetPodcastEntity podcast, boolean isFocused) {

            currentPodcast = podcast;

            Glide.with(itemView).load(podcast.getFeaturedImage()).into(ivPodcast);
            tvPodcastCreatedAt.setText(PodcastUtils.formatDate(podcast.getCreatedAt()));
            tvTitle.setText(podcast.getTitle());
            tvTitle.setSelected(isFocused);
            tvPodcastBody.setText(Html.fromHtml(podcast.getBody()));
            tvPodcastBody.setOnTouchListener(adapter.createBodyTouchListener());

            ivPodcastExpand.setRotation(podcast.getExpandIconRotation());
            // Open rows get the full height at once with no animation.
            llPodcastBody.setVisibility(podcast.isExpanded() ? View.VISIBLE : View.GONE);
            if (podcast.isExpanded()) {
                llPodcastBody.getLayoutParams().height = adapter.expandedBodyHeight;
                llPodcastBody.requestLayout();
            }

            // A row counts as playing only when the service's current entity has the same id as
            // this podcast.
            boolean isPlaying = false;
            if (adapter.podcastPlayerService != null &&
                    adapter.podcastPlayerService.podcastPlayer_PodcastEntity != null &&
                    adapter.podcastPlayerService.podcastPlayer_PodcastEntity.getId() == podcast.getId()) {
                // Records the service's podcast so the next play tap elsewhere can stop it.
                adapter.previouslyPlayingPodcast = podcast;
                isPlaying = adapter.podcastPlayerService.isPlaying();
            }

            ivPodcastExpand.setOnClickListener(v -> {
                adapter.setFocused(this, podcast);
                adapter.togglePodcastBodyVisibility(this, podcast);
            });

            // Starting a new podcast first marks the old playing one stopped at time 0 and rebinds
            // its row (list index plus one) so its icon reverts.
            ivPodcastPlayerPlay.setOnClickListener(v -> {
                if (!podcast.isPlaying()) {
                    if (adapter.previouslyPlayingPodcast != null && adapter.previouslyPlayingPodcast.getId() != podcast.getId()) {
                        adapter.previouslyPlayingPodcast.setPlaying(false);
                        adapter.previouslyPlayingPodcast.setCurrentTime(0);

                        int previousPodcastIndex = adapter.podcastList.indexOf(adapter.previouslyPlayingPodcast);
                        if (previousPodcastIndex != -1) {
                            adapter.notifyItemChanged(previousPodcastIndex + 1);
                        }
                    }

                    adapter.controlListener.onPlayPodcast(podcast);
                    podcast.setPlaying(true);
                    ivPodcastPlayerPlay.setImageResource(R.drawable.ic_mynet_podcast_pause);
                    adapter.previouslyPlayingPodcast = podcast;
                } else {
                    adapter.controlListener.onPausePodcast();
                    podcast.setPlaying(false);
                    ivPodcastPlayerPlay.setImageResource(R.drawable.ic_mynet_podcast_play);
                }
                // Any play or pause tap also moves focus to this row.
                adapter.setFocused(this, podcast);
            });

            // Default icon from the entity flag; when a duration is known the service state below
            // replaces it.
            ivPodcastPlayerPlay.setImageResource(podcast.isPlaying() ? R.drawable.ic_mynet_podcast_pause : R.drawable.ic_mynet_podcast_play);

            // Times are stored in milliseconds and the seek bar works in whole seconds: a total of
            // 125000 ms gives a max of 125.
            if (podcast.getTotalTime() > 0) {
                ivPodcastPlayerPlay.setImageResource(isPlaying ? R.drawable.ic_mynet_podcast_pause : R.drawable.ic_mynet_podcast_play);
                tvPodcastPlayerTotalTime.setText(PodcastUtils.formatPodcastDurationTime(podcast.getTotalTime() / 1000));
                tvPodcastPlayerCurrentTime.setText(PodcastUtils.formatPodcastDurationTime(podcast.getCurrentTime() / 1000));
                seekBarPodcastPlayer.setMax(podcast.getTotalTime() / 1000);
                seekBarPodcastPlayer.setProgress(podcast.getCurrentTime() / 1000);
            } else {
                // With no known duration the times show placeholders and the bar is emptied.
                tvPodcastPlayerTotalTime.setText("-:--");
                tvPodcastPlayerCurrentTime.setText("-:--");
                seekBarPodcastPlayer.setMax(0);
                seekBarPodcastPlayer.setProgress(0);
            }

            seekBarPodcastPlayer.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    // Only user drags update the label, so programmatic progress from
                    // updateProgress does not write it twice.
                    if (fromUser) {
                        tvPodcastPlayerCurrentTime.setText(PodcastUtils.formatPodcastDurationTime(progress));
                    }
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                    if (currentPodcast != null && currentPodcast.getVoiceUrl() != null && adapter.controlListener != null) {
                        // Converts the bar's seconds back to milliseconds, e.g. 42 becomes 42000.
                        int seekPosition = seekBar.getProgress() * 1000;
                        podcast.setCurrentTime(seekPosition);

                        // A paused podcast only stores the new time; the player is asked to seek
                        // only while playing.
                        if (podcast.isPlaying()) {
                            adapter.controlListener.onSeekTo(seekPosition);
                        }
                    }
                }
            });

            ivPodcastPlayerVolume.setOnClickListener(v -> {
                currentPodcast.setMuted(!currentPodcast.isMuted());
                ivPodcastPlayerVolume.setImageResource(currentPodcast.isMuted() ? R.drawable.ic_mynet_podcast_volume_off : R.drawable.ic_mynet_podcast_volume_on);

                // The mute flag is always kept on the entity, but the player is told only while
                // this podcast is playing.
                if (adapter.controlListener != null && currentPodcast.isPlaying()) {
                    adapter.controlListener.onSetMuteState(currentPodcast.isMuted());
                }
            });

            ivPodcastPlayerVolume.setImageResource(podcast.isMuted() ? R.drawable.ic_mynet_podcast_volume_off : R.drawable.ic_mynet_podcast_volume_on);
        }

        /**
         * Copies playback time and state from the given entity into the bound one and redraws the
         * controls; a completed podcast is reset instead.
         */
        public void updateProgress(MynetPodcastEntity claimedPodcast) {
            if (claimedPodcast.isCompleted()) {
                resetProgress();
                return;
            }

            ivPodcastPlayerPlay.setImageResource(claimedPodcast.isPlaying() ? R.drawable.ic_mynet_podcast_pause : R.drawable.ic_mynet_podcast_play);
            currentPodcast.setCurrentTime(claimedPodcast.getCurrentTime());
            currentPodcast.setPlaying(claimedPodcast.isPlaying());

            // Whole seconds, truncated: 61999 ms shows as 61.
            int currentTimeSeconds = claimedPodcast.getCurrentTime() / 1000;
            int totalTimeSeconds = claimedPodcast.getTotalTime() / 1000;

            tvPodcastPlayerCurrentTime.setText(PodcastUtils.formatPodcastDurationTime(currentTimeSeconds));
            tvPodcastPlayerTotalTime.setText(PodcastUtils.formatPodcastDurationTime(totalTimeSeconds));
            seekBarPodcastPlayer.setMax(totalTimeSeconds);
            seekBarPodcastPlayer.setProgress(currentTimeSeconds);
        }

        /**
         * Rewinds the bound podcast to 0 and shows it stopped; the total time label and bar
         * maximum are kept.
         */
        private void resetProgress() {
            currentPodcast.setCurrentTime(0);
            currentPodcast.setPlaying(false);
            tvPodcastPlayerCurrentTime.setText(PodcastUtils.formatPodcastDurationTime(0));
            seekBarPodcastPlayer.setProgress(0);
            ivPodcastPlayerPlay.setImageResource(R.drawable.ic_mynet_podcast_play);
        }
    }
}

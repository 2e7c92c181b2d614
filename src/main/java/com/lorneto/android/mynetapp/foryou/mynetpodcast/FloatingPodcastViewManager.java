/*
 * Shows a draggable mini podcast player over an activity's window and keeps it in step with a
 * shared player service. A lazily created singleton adds the inflated player to the window's decor
 * view in show(), wires its buttons and seek bar in setUpViews(), and subscribes to the Otto bus
 * so that messageReceived() can refresh the time, seek bar, play and speed views from each
 * PodcastEvent. hide() removes the view, unregisters from the bus and clears the view references,
 * which turns later event and scroll calls into no-ops. The last drag position and the visible and
 * canceled flags are static, so they outlive a single activity and decide where and whether the
 * player reappears.
 */
package com.lorneto.android.mynetapp.foryou.mynetpodcast;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.lorneto.android.mynetapp.MynetHaberApp;
import com.lorneto.android.mynetapp.R;
import com.lorneto.android.mynetapp.otto.BusProvider;
import com.lorneto.android.mynetapp.otto.PodcastEvent;
import com.squareup.otto.Subscribe;

public class FloatingPodcastViewManager implements PodcastControlListener {

    /**
     * Log tag shared by every message this manager writes.
     */
    private static final String TAG = "FloatingPodcastView";
    private View floatingView;
    private ImageView ivPlayButton;
    private ImageView ivPodcastPlayerSpeed;
    private SeekBar seekBar;
    private TextView tvCurrentTime, tvTotalTime;
    private PodcastPlayerService podcastPlayerService;
    private MynetPodcastEntity podcastEntity;
    private ViewGroup rootView;
    private boolean isRegistered = false;
    /**
     * Static so the flags survive between activities, unlike the per-show view references.
     */
    private static boolean isVisible, isCanceled;
    /**
     * Current playback rate; it cycles through 1.0, 1.5, 2.0 and 0.5 and is pushed to the service
     * whenever it changes.
     */
    private float podcastPlayBackSpeed = 1.0f;

    private FloatingPodcastViewManager() {
    }

    private static FloatingPodcastViewManager instance;

    /**
     * Created on first call and reused afterwards, so the bus registration flag and speed carry
     * over between shows.
     */
    public static FloatingPodcastViewManager getInstance() {
        if (instance == null) {
            instance = new FloatingPodcastViewManager();
        }
        return instance;
    }

    /**
     * The value -1 means "no saved position"; show() then falls back to a centered,
     * bottom-anchored placement.
     */
    private static float lastPosX = -1;
    private static float lastPosY = -1;

    /**
     * Must be called after setPodcastEntity() so the play, logo and scroll handlers have an entity
     * to use; any exception during setup is logged and swallowed, which leaves isVisible false.
     */
    public void show(final Activity activity) {
        if (activity.isFinishing()) {
            Log.d(TAG, "Skipping show() because " + activity.getClass().getSimpleName() + " is finishing");
            return;
        }
        try {

            floatingView = activity.getLayoutInflater().inflate(R.layout.floating_podcast_view, rootView, false);
            podcastPlayerService = ((MynetHaberApp) activity.getApplication()).getPodcastPlayerService();
            rootView = (ViewGroup) activity.getWindow().getDecorView();
            DisplayMetrics displayMetrics = new DisplayMetrics();
            activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            // Measure to get actual width/height
            floatingView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            int viewWidth = floatingView.getMeasuredWidth();
            int viewHeight = floatingView.getMeasuredHeight();

// Reset if saved position is out of new screen bounds

            if (lastPosX + viewWidth > displayMetrics.widthPixels || lastPosY + viewHeight > displayMetrics.heightPixels) {
                lastPosX = -1;
                lastPosY = -1;
            }


// Calculate center X
            float centerX = (displayMetrics.widthPixels - viewWidth) / 2f;
            float bottomMargin = 120;
            // Example: a 2000-pixel-tall screen, a 200-pixel view and the 120 margin give a top of
            // 1680.
            float bottomY = displayMetrics.heightPixels - viewHeight - (int) bottomMargin;

            float x = lastPosX >= 0 ? lastPosX : centerX;
            float y = lastPosY >= 0 ? lastPosY : bottomY;
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            );
            params.leftMargin = (int) x;
            params.topMargin = (int) y;

            // Added to the decor view, so the player floats above the activity's own content
            // rather than inside its layout.
            rootView.addView(floatingView, params);

            setUpViews(activity);
            // safe to register
            if (!isRegistered) {
                try {
                    BusProvider.getInstance().register(this);
                    isRegistered = true;
                } catch (IllegalArgumentException e) {
                    Log.e(TAG, "FloatingPodcastViewManager already registered", e);
                }
            }


            floatingView.findViewById(R.id.ll_drag_handle_container).setOnTouchListener(new View.OnTouchListener() {

                // dX and dY hold the offset between the view's corner and the finger so the
                // grabbed point stays under the finger while dragging.
                private float dX, dY;
                private float startX, startY;
                private static final int CLICK_ACTION_THRESHOLD = 200;

                @SuppressLint("ClickableViewAccessibility")
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    Rect rect = new Rect();
                    activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
                    // The visible display frame excludes system bars, so the player cannot be
                    // dragged under them.
                    int topLimit = rect.top;
// subtract height of floatingView to prevent dragging out of view
                    int bottomLimit = rect.bottom - floatingView.getHeight();
                    int leftLimit = rect.left;
                    int rightLimit = rect.right - floatingView.getWidth();

                    switch (event.getActionMasked()) {
                        case MotionEvent.ACTION_DOWN:
                            dX = floatingView.getX() - event.getRawX();
                            dY = floatingView.getY() - event.getRawY();
                            startX = event.getX();
                            startY = event.getY();
                            return true;

                        case MotionEvent.ACTION_MOVE:
                            float newX = event.getRawX() + dX;
                            float newY = event.getRawY() + dY;
                            // Example: with a right limit of 880, a raw position of 950 clamps to
                            // 880 and one of -30 clamps to the left limit.
                            float clampedX = Math.max(leftLimit, Math.min(newX, rightLimit));
                            float clampedY = Math.max(topLimit, Math.min(newY, bottomLimit));
                            floatingView.setX(clampedX);
                            floatingView.setY(clampedY);
                            // Saved to the static fields so the next show() reopens the player
                            // where it was left.
                            lastPosX = clampedX;
                            lastPosY = clampedY;
                            return true;

                        case MotionEvent.ACTION_UP:
                            // These are coordinates local to the handle, and a click is a release
                            // within 200 pixels of the press on both axes.
                            float endX = event.getX();
                            float endY = event.getY();
                            // Both press and release are consumed, so a click only reaches the
                            // handle through performClick().
                            if (isAClick(startX, endX, startY, endY)) {
                                v.performClick();
                            }
                            return true;


                        default:
                            return false;
                    }
                }

                private boolean isAClick(float startX, float endX, float startY, float endY) {
                    float differenceX = Math.abs(startX - endX);
                    float differenceY = Math.abs(startY - endY);
                    // Example: a press at 10 and a release at 150 differ by 140, which is within
                    // 200 and counts as a click.
                    return !(differenceX > CLICK_ACTION_THRESHOLD) && !(differenceY > CLICK_ACTION_THRESHOLD);
                }
            });
            isVisible = true;

        } catch (Exception exception) {
            Log.e(TAG, "show: " + exception.getMessage());
        }
    }

    @SuppressLint({"UseCompatLoadingForDrawables", "SetTextI18n"})
    private void setUpViews(Activity activity) {
        // A stopped or paused service resets the displayed speed to normal; during playback the
        // previous speed is kept.
        if (!podcastPlayerService.isPlaying()) {
            podcastPlayBackSpeed = 1.0f;
        }
        ImageView ivPodcastLogo = floatingView.findViewById(R.id.iv_podcast_logo);
        ivPlayButton = floatingView.findViewById(R.id.iv_podcast_player_play);

        LinearLayout llPodcastSeekToSpeedContainer = floatingView.findViewById(R.id.ll_podcast_player_speed);
        ivPodcastPlayerSpeed = floatingView.findViewById(R.id.iv_podcast_player_speed);
        ImageView ivPodcastPlayerCancel = floatingView.findViewById(R.id.iv_podcast_player_cancel);
        seekBar = floatingView.findViewById(R.id.seek_bar_podcast_player);
        tvCurrentTime = floatingView.findViewById(R.id.tv_podcast_player_current_time);
        tvTotalTime = floatingView.findViewById(R.id.tv_podcast_player_total_time);

        // Times are stored in milliseconds but the seek bar works in whole seconds; 125400 ms
        // becomes a max of 125.
        seekBar.setMax(podcastPlayerService.podcastPlayer_PodcastEntity.getTotalTime() / 1000);
        seekBar.setProgress(podcastPlayerService.podcastPlayer_PodcastEntity.getCurrentTime() / 1000);
        tvCurrentTime.setText(PodcastUtils.formatPodcastDurationTime(podcastPlayerService.podcastPlayer_PodcastEntity.getCurrentTime() / 1000));
        tvTotalTime.setText(PodcastUtils.formatPodcastDurationTime(podcastPlayerService.podcastPlayer_PodcastEntity.getTotalTime() / 1000));
        ivPlayButton.setImageResource(podcastPlayerService.podcastPlayer_PodcastEntity.isPlaying() ? R.drawable.ic_mynet_podcast_pause_white : R.drawable.ic_mynet_podcast_play_white);
        ivPodcastPlayerSpeed.setImageResource(getPodcastSpeedIcon(podcastPlayBackSpeed));
        // Outside the podcast screen this opens it; on that screen it scrolls the list to the
        // current entity instead.
        ivPodcastLogo.setOnClickListener(v -> {
            if (!(activity instanceof MynetPodcastActivity)) {
                startPodcastActivity(activity);
            } else {
                autoScrollToPodcast();

            }
        });

        ivPlayButton.setOnClickListener(v -> {
            if (!podcastPlayerService.podcastPlayer_PodcastEntity.isPlaying()) {
                onPlayPodcast(podcastEntity);
            } else {
                onPausePodcast();
            }
        });
        // Cycles 1.0 to 1.5 to 2.0 to 0.5 and back to 1.0; any other value also returns to 1.0.
        llPodcastSeekToSpeedContainer.setOnClickListener(v -> {
            if (podcastPlayBackSpeed == 1.0f) {
                podcastPlayBackSpeed = 1.5f;
            } else if (podcastPlayBackSpeed == 1.5f) {
                podcastPlayBackSpeed = 2.0f;
            } else if (podcastPlayBackSpeed == 2.0f) {
                podcastPlayBackSpeed = 0.5f;
            } else {
                podcastPlayBackSpeed = 1.0f;
            }
            ivPodcastPlayerSpeed.setImageResource(getPodcastSpeedIcon(podcastPlayBackSpeed));
            podcastPlayerService.setPodcastSpeed(podcastPlayBackSpeed);

        });
        // Canceling stops playback, removes the player, forgets the dragged position and records
        // the cancel in the static flag.
        ivPodcastPlayerCancel.setOnClickListener(v -> {
            podcastPlayerService.stopPodcast();
            hide();
            resetPosition();
            setIsCanceled(true);

        });
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onStartTrackingTouch(SeekBar arg0) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Converts seconds back to milliseconds, so any sub-second part is lost; 125 seeks
                // to 125000.
                onSeekTo(seekBar.getProgress() * 1000);
            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only user drags update the text here; programmatic progress changes from events
                // set the text themselves.
                if (fromUser) {
                    tvCurrentTime.setText(PodcastUtils.formatPodcastDurationTime(progress));
                }
            }
        });

    }

    private void autoScrollToPodcast() {
        // The null checks make this a no-op once hide() has cleared the view references.
        if (podcastEntity != null && floatingView != null && rootView != null) {
            Activity activity = (Activity) floatingView.getContext();
            if (activity instanceof MynetPodcastActivity) {
                ((MynetPodcastActivity) activity).autoScrollToPodcast(podcastEntity);
            }
        }
    }

    private void startPodcastActivity(Activity activity) {
        Intent intent = new Intent(activity, MynetPodcastActivity.class);
        // The receiving activity reads this id under "scroll_to_podcast" to know which entry to
        // scroll to.
        intent.putExtra("scroll_to_podcast", podcastEntity.getId());
        activity.startActivity(intent);
    }

    /**
     * Clears the saved drag position so the next show() uses the default centered placement.
     */
    private void resetPosition() {
        lastPosX = -1;
        lastPosY = -1;
    }

    @SuppressLint("SetTextI18n")
    @Subscribe
    public void messageReceived(PodcastEvent e) {
        // Events that arrive after hide(), or before the views exist, are ignored.
        if (e.podcastEntity != null && floatingView != null && rootView != null && isVisible) {
            tvTotalTime.setText(PodcastUtils.formatPodcastDurationTime(e.podcastEntity.getTotalTime() / 1000));
            tvCurrentTime.setText(PodcastUtils.formatPodcastDurationTime(e.podcastEntity.getCurrentTime() / 1000));
            seekBar.setMax(e.podcastEntity.getTotalTime() / 1000);
            seekBar.setProgress(e.podcastEntity.getCurrentTime() / 1000);
            if (e.podcastEntity.isPlaying()) {
                ivPlayButton.setImageResource(R.drawable.ic_mynet_podcast_pause_white);
            } else {
                ivPlayButton.setImageResource(R.drawable.ic_mynet_podcast_play_white);
            }
            // A speed of 0.0 from the service is treated as unset, and the locally held speed and
            // icon are kept.
            if (podcastPlayerService.getPodcastSpeed() != 0.0f) {
                podcastPlayBackSpeed = podcastPlayerService.getPodcastSpeed();
                ivPodcastPlayerSpeed.setImageResource(getPodcastSpeedIcon(podcastPlayBackSpeed));
            }
            Log.d(TAG, "messageReceived: " + e.podcastEntity.isPlaying());


        }


    }

    /**
     * Does not reset the saved position, so a later show() reuses the last dragged location.
     */
    public void hide() {
        if (floatingView != null && rootView != null) {
            rootView.removeView(floatingView);
        }
        if (isRegistered) {
            BusProvider.getInstance().unregister(this);
            isRegistered = false;
        }
        // Clearing these makes the guards in messageReceived() and autoScrollToPodcast() fail
        // until the next show().
        floatingView = null;
        isVisible = false;

        rootView = null;
    }

    public void setPodcastEntity(MynetPodcastEntity podcastEntity) {
        this.podcastEntity = podcastEntity;
    }

    public boolean isVisible() {
        return isVisible;
    }

    public boolean isCanceled() {
        return isCanceled;
    }

    public void setIsCanceled(boolean isCanceled) {
        FloatingPodcastViewManager.isCanceled = isCanceled;
    }

    @Override
    public void onPlayPodcast(MynetPodcastEntity entity) {
        // Starts from the service's current position so playback resumes where it was, then
        // applies the selected speed.
        entity.setCurrentTime(podcastPlayerService.podcastPlayer_PodcastEntity.getCurrentTime());
        podcastPlayerService.playPodcast(entity);
        podcastPlayerService.setPodcastSpeed(podcastPlayBackSpeed);

        ivPlayButton.setImageResource(R.drawable.ic_mynet_podcast_pause_white);

    }

    @Override
    public void onPausePodcast() {
        // With no entity set, the click does nothing and the player keeps playing.
        if (podcastEntity == null) {
            return;
        }
        podcastPlayerService.pausePodcast();
        ivPlayButton.setImageResource(R.drawable.ic_mynet_podcast_play_white);
        podcastEntity.setPlaying(false);

    }

    @Override
    public void onSeekTo(int currentTime) {
        // Writes into the service's own entity rather than the one set through setPodcastEntity(),
        // so the position matches what is playing.
        MynetPodcastEntity podcastEntity = podcastPlayerService.podcastPlayer_PodcastEntity;
        podcastEntity.setCurrentTime(currentTime);
        podcastPlayerService.seekTo(podcastEntity.getCurrentTime());
    }

    @Override
    public void onSetMuteState(boolean isMute) {

    }

    /**
     * Any speed other than 1.0, 1.5 or 2.0 shows the 0.5 icon.
     */
    private int getPodcastSpeedIcon(float speed) {
        if (speed == 1.0f) {
            return R.drawable.ic_mynet_podcast_speed_1_0;
        } else if (speed == 1.5f) {
            return R.drawable.ic_mynet_podcast_speed_1_5;
        } else if (speed == 2.0f) {
            return R.drawable.ic_mynet_podcast_speed_2_0;
        } else {
            return R.drawable.ic_mynet_podcast_speed_0_5;
        }
    }

}

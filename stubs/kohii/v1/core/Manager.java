// Stand-in for Kohii: Manager, the playbacks of one host (an Activity) and its buckets (the scrolling views that hold
// the player containers). After each layout, scroll or page change it plays the playback whose container shows most
// (at least 65%) in each unlocked bucket (all such ones for MULTI_PLAYER) and pauses the rest; a playable that the
// app paused stays paused until the app plays it. Players are paused when the host stops and released when it is
// destroyed.
package kohii.v1.core;

import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewParent;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class Manager {
    private static final float MIN_VISIBLE = 0.65f;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Map<View, Strategy> buckets = new LinkedHashMap<>();
    private final Set<View> lockedBuckets = new HashSet<>();
    final List<Playback> playbacks = new ArrayList<>();
    private final Set<Playable> pausedByApp = new HashSet<>();
    private final Runnable refresh = this::refresh;

    Manager(Object host) {
        if (host instanceof LifecycleOwner) {
            ((LifecycleOwner) host).getLifecycle().addObserver(new DefaultLifecycleObserver() {
                @Override
                public void onStop(@NonNull LifecycleOwner owner) {
                    for (Playback p : playbacks) pausePlayer(p);
                }

                @Override
                public void onStart(@NonNull LifecycleOwner owner) {
                    requestRefresh();
                }

                @Override
                public void onDestroy(@NonNull LifecycleOwner owner) {
                    for (Playback p : playbacks) {
                        p.detach();
                        p.playable.release();
                    }
                    playbacks.clear();
                }
            });
        }
    }

    public Manager addBucket(View view, Strategy strategy) {
        buckets.put(view, strategy);
        view.getViewTreeObserver().addOnGlobalLayoutListener(this::requestRefresh);
        view.getViewTreeObserver().addOnScrollChangedListener(this::requestRefresh);
        if (view instanceof ViewPager2) {
            ((ViewPager2) view).registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
                @Override
                public void onPageSelected(int position) {
                    requestRefresh();
                }
            });
        } else if (view instanceof RecyclerView) {
            ((RecyclerView) view).addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(@NonNull RecyclerView rv, int state) {
                    if (state == RecyclerView.SCROLL_STATE_IDLE) requestRefresh();
                }
            });
        }
        return this;
    }

    public void play(Playable playable) {
        pausedByApp.remove(playable);
        for (Playback p : playbacks) {
            if (p.playable == playable) {
                p.attach();
                playable.player().play();
            }
        }
    }

    public void pause(Playable playable) {
        pausedByApp.add(playable);
        if (playable.hasPlayer()) playable.player().pause();
    }

    void lock(View bucket, boolean locked) {
        if (locked) lockedBuckets.add(bucket);
        else lockedBuckets.remove(bucket);
        requestRefresh();
    }

    boolean holds(View container) {
        return bucketOf(container) != null;
    }

    void add(Playback playback) {
        playbacks.add(playback);
        requestRefresh();
    }

    void remove(Playback playback) {
        playbacks.remove(playback);
        pausePlayer(playback);
        playback.detach();
    }

    void requestRefresh() {
        handler.removeCallbacks(refresh);
        handler.post(refresh);
    }

    private View bucketOf(View container) {
        for (ViewParent p = container.getParent(); p instanceof View; p = p.getParent()) {
            if (buckets.containsKey(p)) return (View) p;
        }
        return null;
    }

    private static float visibleFraction(View v) {
        if (!v.isAttachedToWindow() || !v.isShown() || v.getWidth() == 0 || v.getHeight() == 0) return 0f;
        Rect r = new Rect();
        if (!v.getGlobalVisibleRect(r)) return 0f;
        return (float) (r.width() * r.height()) / (v.getWidth() * v.getHeight());
    }

    private void pausePlayer(Playback p) {
        Playback.Controller c = p.options.controller;
        if (p.playable.isPlaying() && (c == null || c.kohiiCanPause())) p.playable.player().pause();
    }

    private void refresh() {
        Set<Playback> toPlay = new HashSet<>();
        for (Map.Entry<View, Strategy> bucket : buckets.entrySet()) {
            if (lockedBuckets.contains(bucket.getKey())) continue;
            Playback best = null;
            float bestFraction = MIN_VISIBLE;
            for (Playback p : playbacks) {
                if (bucketOf(p.getContainer()) != bucket.getKey()) continue;
                float f = visibleFraction(p.getContainer());
                if (f < MIN_VISIBLE) continue;
                if (!bucket.getValue().single()) toPlay.add(p);
                else if (f >= bestFraction) {
                    best = p;
                    bestFraction = f;
                }
            }
            if (best != null) toPlay.add(best);
        }
        for (Playback p : playbacks) {
            if (!toPlay.contains(p)) pausePlayer(p);
        }
        for (Playback p : toPlay) {
            Playback.Controller c = p.options.controller;
            if (pausedByApp.contains(p.playable) || (c != null && !c.kohiiCanStart())) continue;
            p.attach();
            p.playable.player().play();
        }
    }
}

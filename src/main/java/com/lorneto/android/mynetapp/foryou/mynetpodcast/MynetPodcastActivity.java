/*
 * Shows a list of podcasts that can be refreshed, and drives playback through a shared player
 * service that may become ready before or after the list arrives. fetchPodcasts loads the list
 * into the adapter. processPodcastList runs only once the service is ready, so a list that arrives
 * early is parked in pendingPodcastList until onServiceReady takes it. processPodcastList starts
 * one async duration lookup per item and keeps pull-to-refresh disabled until every lookup reports
 * back. It can also scroll to a podcast id passed in the intent, or autoplay the first podcast.
 * Adapter positions are always list index plus one.
 */
package com.lorneto.android.mynetapp.foryou.mynetpodcast;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.lorneto.android.mynetapp.BaseActivity;
import com.lorneto.android.mynetapp.MainActivity;
import com.lorneto.android.mynetapp.MynetHaberApp;
import com.lorneto.android.mynetapp.R;
import com.lorneto.android.mynetapp.customviews.MyToolbarIconic;
import com.lorneto.android.mynetapp.datastorage.ConfigStorage;
import com.lorneto.android.mynetapp.httpconnections.DataAPI;
import com.lorneto.android.mynetapp.httpconnections.RetrofitManager;
import com.lorneto.android.mynetapp.leftmenu.LeftMenuView2;
import com.lorneto.android.mynetapp.otto.CloseAllPages;
import com.lorneto.android.mynetapp.otto.DetailShareEvent;
import com.lorneto.android.mynetapp.otto.PodcastEvent;
import com.lorneto.android.mynetapp.otto.PodcastServiceReadyEvent;
import com.lorneto.android.mynetapp.tools.ShareContent;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MynetPodcastActivity extends BaseActivity implements PodcastControlListener {

    /**
     * Cleared in onDestroy only by the instance that latestInstance still points at. An older
     * instance destroyed after a newer one was created cannot reset the flag.
     */
    public static boolean isActivityRunning = false;
    private static MynetPodcastActivity latestInstance = null;
    /**
     * Set once per instance in onServiceReady. Every method that touches podcastPlayerService
     * checks it first, because that field stays null until then.
     */
    public boolean isServiceReady = false;
    @BindView(R.id.drawer_layout_detail)
    DrawerLayout drawerLayout;
    @BindView(R.id.toolbar_activity_mynet_podcast)
    MyToolbarIconic toolbar;
    @BindView(R.id.recycler_view_mynet_podcast)
    RecyclerView recyclerView;
    @BindView(R.id.left_menu_mynet_podcast)
    LeftMenuView2 leftMenu;
    @BindView(R.id.swipe_refresh_mynet_podcast)
    SwipeRefreshLayout swipeRefreshLayout;
    public PodcastPlayerService podcastPlayerService;
    private MynetPodcastRecyclerViewAdapter adapter;
    private Call<List<MynetPodcastEntity>> podcastsCall;
    private boolean autoplayAndExpand = false;
    /**
     * Holds -1 when no podcast id was requested. processPodcastList resets it to -1 after the
     * first list it handles, so later refreshes do not scroll again.
     */
    private int scrollToId = -1;
    /**
     * Holds a fetched list that arrived before the service was ready. onServiceReady processes it
     * and then clears it.
     */
    private List<MynetPodcastEntity> pendingPodcastList = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mynetpodcast);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        isActivityRunning = true;
        latestInstance = this;

        // Intent'ten autoplay ve scroll bilgilerini al
        autoplayAndExpand = getIntent().getBooleanExtra("autoplay_and_expand", false);
        // Both extras are read once here. A refresh reuses them unless processPodcastList or
        // autoplayFirstPodcast has already reset them.
        scrollToId = getIntent().getIntExtra("scroll_to_podcast", -1);

        toolbar.setDrawerLayout(drawerLayout);
        toolbar.setShareVisibility(View.VISIBLE);
        toolbar.getIvTextSize().setVisibility(View.GONE);
        toolbar.setDarkModeSwitchVisibility(View.GONE);
        toolbar.setup(this, "", "");

        if (leftMenu != null) {
            leftMenu.setupDrawerListener(drawerLayout);
        }

        setUpRecyclerView();
        // Each refresh builds a new empty adapter and fetches again. The spinner is hidden at once
        // because fetchPodcasts disables refresh until loading completes.
        swipeRefreshLayout.setOnRefreshListener(() -> {
            setUpRecyclerView();
            swipeRefreshLayout.setRefreshing(false);
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        sendScreenTracking("Mynetin Sesi");
    }

    @Override
    protected void onResume() {
        super.onResume();
        MynetHaberApp app = (MynetHaberApp) getApplication();
        // Covers the case where the service was bound before this activity subscribed, so the
        // ready event was missed. onServiceReady ignores repeat calls.
        if (app.isPodcastServiceBound() && !isServiceReady) {
            onServiceReady(new PodcastServiceReadyEvent(app.getPodcastPlayerService()));
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (isServiceReady && podcastPlayerService.isPlaying()) {
            FloatingPodcastViewManager.getInstance().setIsCanceled(false);
        }
    }

    @Subscribe
    public void messageReceived(PodcastServiceReadyEvent event) {
        onServiceReady(event);
    }

    public void onServiceReady(PodcastServiceReadyEvent event) {
        // Makes the call idempotent: the bus event and the onResume path can both arrive, but only
        // the first one takes effect.
        if (isServiceReady || isFinishing() || isDestroyed()) {
            return;
        }
        this.podcastPlayerService = event.service;
        isServiceReady = true;
        if (adapter != null) {
            adapter.setPodcastPlayerService(podcastPlayerService);
        }
        // Drains a list that fetchPodcasts stored while the service was not ready.
        if (pendingPodcastList != null) {
            processPodcastList(pendingPodcastList);
            pendingPodcastList = null;
        }
    }

    private void setUpRecyclerView() {
        // The adapter gets this activity as its control listener, so play, pause, seek and mute
        // from the rows come back to the onX methods below.
        adapter = new MynetPodcastRecyclerViewAdapter(new ArrayList<>(), this);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setHasFixedSize(true);
        fetchPodcasts();
    }

    @Subscribe
    public void messageReceived(final DetailShareEvent event) {
        try {
            ShareContent.share(this, "", "Haberportal'ın sesini dinle. \nhttps://www.haberportal.example/podcast");
        } catch (Exception exception) {
            FirebaseCrashlytics.getInstance().recordException(exception);
        }
    }

    @Subscribe
    public void messageReceived(final CloseAllPages event) {
        // If this activity is the only one in the task, MainActivity is opened first so that
        // closing does not leave the app.
        if (isTaskRoot()) {
            Intent intent = new Intent(MynetPodcastActivity.this, MainActivity.class);
            startActivity(intent);
            finish();
        } else {
            finish();
        }
    }

    private void fetchPodcasts() {
        // Refresh stays disabled until processPodcastList finishes every duration lookup, until
        // it finds the list empty, or until the request fails.
        swipeRefreshLayout.setEnabled(false);

        // Cancels any earlier request still in flight, so a quick second refresh cannot deliver an
        // older list after a newer one.
        if (podcastsCall != null) {
            podcastsCall.cancel();
        }

        String baseUrl = ConfigStorage.getInstance().getPodcastsListUrl();
        DataAPI dataAPI = RetrofitManager.getInstance().getAPI(DataAPI.class);
        podcastsCall = dataAPI.getPodcasts(baseUrl, 40, 1);

        podcastsCall.enqueue(new Callback<List<MynetPodcastEntity>>() {
            @Override
            public void onResponse(Call<List<MynetPodcastEntity>> call, Response<List<MynetPodcastEntity>> response) {
                if (isFinishing() || isDestroyed()) {
                    return;
                }
                // The list is shown at once. Durations and autoplay wait for the service. A failed
                // or empty-bodied response only re-enables refresh.
                if (response.isSuccessful() && response.body() != null) {
                    List<MynetPodcastEntity> podcastList = response.body();
                    adapter.setPodcastList(podcastList);

                    // Eğer servis hazırsa işle
                    if (isServiceReady) {
                        processPodcastList(podcastList);
                    } else {
                        // Servis henüz hazır değilse bekle
                        pendingPodcastList = podcastList;
                    }
                } else {
                    swipeRefreshLayout.setEnabled(true);
                }
            }

            @Override
            public void onFailure(Call<List<MynetPodcastEntity>> call, Throwable t) {
                if (isFinishing() || isDestroyed()) {
                    return;
                }
                swipeRefreshLayout.setEnabled(true);
            }
        });
    }

    /**
     * PodcastList içinde scrollToId'ye sahip podcast'ın adapter pozisyonunu bulur.
     * NOT: Adapter pozisyonu liste index'inin bir fazlasıdır.
     */
    private int findScrollToPosition(List<MynetPodcastEntity> podcastList) {
        // Example: with scrollToId 57 and the podcast with id 57 at index 2, this returns adapter
        // position 3.
        if (scrollToId == -1) return -1;

        for (int i = 0; i < podcastList.size(); i++) {
            if (podcastList.get(i).getId() == scrollToId) {
                return i + 1;
            }
        }
        return -1;
    }

    /**
     * Belirtilen pozisyona scroll yapar.
     */
    private void scrollToPodcast(int position, List<MynetPodcastEntity> podcastList) {
        if (!isServiceReady) return;
        // Posted so it runs after the recycler view has laid out the list it was just given.
        recyclerView.post(() -> {
            RecyclerView.LayoutManager lm = recyclerView.getLayoutManager();
            if (lm instanceof LinearLayoutManager) {
                LinearLayoutManager layoutManager = (LinearLayoutManager) lm;
                RecyclerView.SmoothScroller smoothScroller = new LinearSmoothScroller(this) {
                    @Override
                    protected int getVerticalSnapPreference() {
                        return LinearSmoothScroller.SNAP_TO_START;
                    }
                };
                smoothScroller.setTargetPosition(position);
                layoutManager.startSmoothScroll(smoothScroller);

                // Çalan podcast varsa, focus ve expand uygula
                if(podcastPlayerService.podcastPlayer_PodcastEntity != null) {
                    podcastList.get(0).setFocused(false);
                    podcastList.get(position-1).copyFrom(podcastPlayerService.podcastPlayer_PodcastEntity);
                    podcastList.get(position-1).setTotalTime(podcastPlayerService.podcastPlayer_PodcastEntity.getTotalTime());
                    podcastList.get(position-1).setExpanded(true);
                    podcastList.get(position-1).setExpandIconRotation(-90);
                    adapter.notifyItemChanged(position);
                    adapter.setFocusedByPosition(position-1); // Scroll position+1 olduğundan
                }
            }
        });
    }

    /**
     * Podcast listesini işler. Eğer belirli bir podcast'a scroll yapılacaksa onu gösterir.
     * Yoksa normal autoplayAndExpand mantığıyla çalışır.
     */
    private void processPodcastList(List<MynetPodcastEntity> podcastList) {
        // Returns early when the service is not ready. The empty case re-enables refresh here
        // because no duration callback would ever do it.
        if (!isServiceReady) return;
        if (podcastList.isEmpty()) {
            swipeRefreshLayout.setEnabled(true);
            return;
        }

        // Eğer belirli bir podcast ID'si ile scroll yapılacak ise
        int scrollToPosition = findScrollToPosition(podcastList);
        if (scrollToPosition != -1) {
            scrollToPodcast(scrollToPosition, podcastList);
            // İşlem bittikten sonra scrollToId'yi sıfırla
            scrollToId = -1;
        }

        int size = podcastList.size();
        // Starts at the item count. Each success or error callback decrements it once on the main
        // thread, and refresh is re-enabled when it reaches zero.
        final AtomicInteger completedCount = new AtomicInteger(podcastList.size());

        for (int i = 0; i < size; i++) {
            MynetPodcastEntity podcast = podcastList.get(i);
            final int index = i;

            // Lookups can finish in any order. Each callback captures its own index and item, so
            // it updates the right row.
            PodcastUtils.getPodcastDurationAsync(podcast.getVoiceUrl(), new PodcastUtils.DurationCallback() {
                @Override
                public void onDurationReceived(int durationInMillis) {
                    podcast.setTotalTime(durationInMillis);
                    recyclerView.post(() -> {
                        if (isDestroyed() || isFinishing()) return;
                        // Eğer çalan podcast bu ise ve oynatılıyorsa güncellemeyelim
                        if (podcastPlayerService.podcastPlayer_PodcastEntity == null ||
                                podcastPlayerService.podcastPlayer_PodcastEntity.getId() != podcast.getId() ||
                                !podcastPlayerService.isPlaying()) {
                            adapter.notifyItemChanged(index + 1);
                        }

                        if (completedCount.decrementAndGet() == 0 && !isFinishing() && !isDestroyed()) {
                            swipeRefreshLayout.setEnabled(true);
                        }

                        // 4. podcast'ın süresi geldiğinde ilk podcast için autoplay yap
                        if (autoplayAndExpand && index == Math.min(3, size - 1) && !podcastList.isEmpty()) {
                            autoplayFirstPodcast(podcastList.get(0));
                            FloatingPodcastViewManager.getInstance().setIsCanceled(false);
                        }
                    });
                }

                @Override
                public void onError(Exception exception) {
                    // A failed lookup leaves a duration of 0 but still counts down and can still
                    // trigger autoplay. This way one bad URL does not block refresh or autoplay.
                    podcast.setTotalTime(0);
                    FirebaseCrashlytics.getInstance().recordException(exception);
                    recyclerView.post(() -> {
                        if (completedCount.decrementAndGet() == 0 && !isFinishing() && !isDestroyed()) {
                            swipeRefreshLayout.setEnabled(true);
                        }
                        if (autoplayAndExpand && index == Math.min(3, size - 1) && !isFinishing() && !isDestroyed()) {
                            autoplayFirstPodcast(podcastList.get(0));
                            FloatingPodcastViewManager.getInstance().setIsCanceled(false);
                        }
                    });
                }
            });
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (latestInstance == this) {
            isActivityRunning = false;
            latestInstance = null;
        }
        if (podcastsCall != null) {
            podcastsCall.cancel();
        }
        // Stops pending duration lookups and the list request so their callbacks do not reach a
        // destroyed activity. Detaching the adapter releases its rows.
        PodcastUtils.cancelAllPodcastDurationTasks();
        recyclerView.setAdapter(null);
    }

    @Override
    public void onBackPressed() {
        // Same rule as CloseAllPages: when this activity is the task root, going back opens
        // MainActivity instead of leaving the app.
        if (isTaskRoot()) {
            Intent intent = new Intent(MynetPodcastActivity.this, MainActivity.class);
            startActivity(intent);
            finish();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * İlk podcast için autoplay yapar.
     */
    private void autoplayFirstPodcast(MynetPodcastEntity firstPodcast) {
        firstPodcast.setFocused(true);
        firstPodcast.setExpanded(true);
        firstPodcast.setExpandIconRotation(-90);
        firstPodcast.setPlaying(true);

        // Adapter position 1 is list index 0, the item changed just above.
        adapter.notifyItemChanged(1);
        podcastPlayerService.setMuted(firstPodcast.isMuted());
        podcastPlayerService.playPodcast(firstPodcast);
        FloatingPodcastViewManager.getInstance().setPodcastEntity(firstPodcast);
        recyclerView.scrollToPosition(1);
        autoplayAndExpand = false;
    }

    /**
     * Looks the podcast up by id in the adapter's current list and smooth-scrolls its row to the
     * top. Nothing happens if the id is not in the list.
     */
    public void autoScrollToPodcast(MynetPodcastEntity podcast) {
        List<MynetPodcastEntity> podcastList = adapter.getPodcastList();

        for (int i = 0; i < podcastList.size(); i++) {
            if (podcastList.get(i).getId() == podcast.getId()) {
                int scrollToPosition = i + 1;
                recyclerView.post(() -> {
                    RecyclerView.LayoutManager lm = recyclerView.getLayoutManager();
                    if (lm instanceof LinearLayoutManager) {
                        LinearLayoutManager layoutManager = (LinearLayoutManager) lm;
                        RecyclerView.SmoothScroller smoothScroller = new LinearSmoothScroller(this) {
                            @Override
                            protected int getVerticalSnapPreference() {
                                return LinearSmoothScroller.SNAP_TO_START;
                            }
                        };
                        smoothScroller.setTargetPosition(scrollToPosition);
                        layoutManager.startSmoothScroll(smoothScroller);
                    }
                });
                break;
            }
        }
    }

    @Override
    public void onPlayPodcast(MynetPodcastEntity podcast) {
        // These listener callbacks do nothing until the service is ready, because
        // podcastPlayerService is still null before then.
        if (!isServiceReady) return;
        podcastPlayerService.setMuted(podcast.isMuted());
        podcastPlayerService.playPodcast(podcast);
        FloatingPodcastViewManager.getInstance().setPodcastEntity(podcast);
        FloatingPodcastViewManager.getInstance().setIsCanceled(false);
    }

    @Override
    public void onPausePodcast() {
        if (!isServiceReady) return;
        podcastPlayerService.pausePodcast();
    }

    @Override
    public void onSeekTo(int position) {
        if (!isServiceReady) return;
        podcastPlayerService.seekTo(position);
    }

    @Override
    public void onSetMuteState(boolean isMuted) {
        if (!isServiceReady) return;
        podcastPlayerService.setMuted(isMuted);
    }

    @Subscribe
    public void messageReceived(PodcastEvent podcastEvent) {
        // Updates progress only on a row that is currently laid out.
        // findViewHolderForAdapterPosition gives null for rows off screen, and those rows pick up
        // state when they are next bound.
        if (!isServiceReady) return;
        int playingPodcastIdPosition = getPlayingAdapterPosition(podcastEvent);
        if (playingPodcastIdPosition != -1) {
            RecyclerView.ViewHolder holder = recyclerView.findViewHolderForAdapterPosition(playingPodcastIdPosition);
            if (holder instanceof MynetPodcastRecyclerViewAdapter.PodcastItemViewHolder) {
                ((MynetPodcastRecyclerViewAdapter.PodcastItemViewHolder) holder).updateProgress(podcastEvent.podcastEntity);
            }
        }
    }

    /**
     * Matches by id, not by object, because the event carries the player's own entity. Returns
     * index plus one, or -1 when the id is not listed.
     */
    private int getPlayingAdapterPosition(PodcastEvent podcastEvent) {
        List<MynetPodcastEntity> podcastList = adapter.getPodcastList();
        int playingId = podcastEvent.podcastEntity.getId();
        for (int i = 0; i < podcastList.size(); i++) {
            if (podcastList.get(i).getId() == playingId) {
                return i + 1; // Adapter pozisyonu index + 1
            }
        }
        return -1;
    }
}

/*
 * Shows a home-page card of popular videos fetched over the network and drives their autoplay
 * through the Otto bus. Each bind shows a progress layout and enqueues a Retrofit call to the
 * config's URL or a fixed default. On success it installs a PopularVideosRecyclerViewAdapter and
 * posts PLAY for index 0 after 500 ms; a failure or a null body hides the whole card. When the
 * horizontal list settles after a scroll, the listener posts PLAY for the first fully visible item
 * and PAUSE for the previous one. lastAutoPlayedVideoPosition is shared by the scroll listener,
 * the delayed PLAY and the see-all click.
 */
package com.lorneto.android.mynetapp.modules.holders;

import android.graphics.Color;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.lorneto.android.mynetapp.MynetHaberApp;
import com.lorneto.android.mynetapp.R;
import com.lorneto.android.mynetapp.affiliate.PopularVideosRecyclerViewAdapter;
import com.lorneto.android.mynetapp.customviews.NestedScrollableHost;
import com.lorneto.android.mynetapp.helpers.AppUIHelper;
import com.lorneto.android.mynetapp.httpconnections.DataAPI;
import com.lorneto.android.mynetapp.httpconnections.RetrofitManager;
import com.lorneto.android.mynetapp.httpconnections.entities.ItemsEntity;
import com.lorneto.android.mynetapp.httpconnections.entities.VideoInfoEntity;
import com.lorneto.android.mynetapp.models.VideoWidgetConfig;
import com.lorneto.android.mynetapp.modules.BaseModel;
import com.lorneto.android.mynetapp.modules.models.VideosHomePageWidgetModel;
import com.lorneto.android.mynetapp.otto.BusProvider;
import com.lorneto.android.mynetapp.otto.DarkModeChangedEvent;
import com.lorneto.android.mynetapp.otto.HomeScreenVideoWidgetEvent;
import com.lorneto.android.mynetapp.push.CommonUtilities;
import com.lorneto.android.mynetapp.videotab.VideoFeedActivity;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class VideosHomePageWidgetViewHolder extends GenericViewHolder {
    TextView categoryTitle;
    TextView seeAll;
    RecyclerView recyclerView;
    NestedScrollableHost recyclerViewLayout;
    LinearLayout progressbarLayout;
    MaterialCardView cardView;

    /**
     * -1 means nothing has been played yet. While it is -1, the first scroll-driven PLAY is
     * followed by a PAUSE for position -1.
     */
    int lastAutoPlayedVideoPosition = -1;

    /**
     * Holds the call from the latest bind. Both callbacks compare their call with it and return
     * early when it differs, so a reply for an earlier bind of a recycled holder cannot overwrite
     * the current one.
     */
    Call<List<VideoInfoEntity>> pendingCall;

    public VideosHomePageWidgetViewHolder(@NonNull View itemView) {
        super(itemView);
        categoryTitle = itemView.findViewById(R.id.txt_popular_videos_title);
        seeAll = itemView.findViewById(R.id.txt_popular_videos_see_all);
        recyclerView = itemView.findViewById(R.id.rcy_popular_videos);
        recyclerViewLayout = itemView.findViewById(R.id.rcy_popular_videos_layout);
        progressbarLayout = itemView.findViewById(R.id.progressbar_layout);
        cardView = itemView.findViewById(R.id.cardView);

        // Only the dark case is set here. Light colors come from the layout until a
        // DarkModeChangedEvent arrives.
        if (CommonUtilities.isDarkModeEnabled(itemView.getContext())) {

            cardView.setCardBackgroundColor(AppUIHelper.getDefaultFeedCardBgColor(MynetHaberApp.getMynetApp().getApplicationContext()));
            seeAll.setTextColor(Color.WHITE);
            categoryTitle.setTextColor(Color.WHITE);
        }


        // Registered once in the constructor, so this listener stays in place across the adapter
        // swaps made on later binds.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);


            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // Only when scrolling settles: PLAY the first fully visible item, then PAUSE the
                // one played before it when that is another item.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                    // Returns -1 (RecyclerView.NO_POSITION) when no item is fully visible; the
                    // range check below skips that case.
                    int selectedPosition = linearLayoutManager.findFirstCompletelyVisibleItemPosition();

                    PopularVideosRecyclerViewAdapter adapter = (PopularVideosRecyclerViewAdapter) recyclerView.getAdapter();
                    if(selectedPosition > -1 && selectedPosition < adapter.getItemCount()) {
                        BusProvider.getInstance().post(new HomeScreenVideoWidgetEvent(HomeScreenVideoWidgetEvent.HomeScreenVideoWidgetEventType.PLAY, selectedPosition));
                        // Example: settling on item 2 after item 0 posts PLAY 2, then PAUSE 0.
                        // Settling on item 2 again posts only PLAY 2.
                        if (lastAutoPlayedVideoPosition != selectedPosition)
                            BusProvider.getInstance().post(new HomeScreenVideoWidgetEvent(HomeScreenVideoWidgetEvent.HomeScreenVideoWidgetEventType.PAUSE, lastAutoPlayedVideoPosition));
                        Log.d("VideoAutoPlay", "Play:  " + selectedPosition);
                        Log.d("VideoAutoPlay", "Pause:  " + lastAutoPlayedVideoPosition);
                        lastAutoPlayedVideoPosition = selectedPosition;
                    }
                }
            }
        });
    }

    @Override
    public void setDataOnView(ArrayList<BaseModel> items, int pos) {

        // Every bind first resets to the loading state, with the card shown, the progress shown
        // and the list hidden, before the new request starts.
        cardView.setVisibility(View.VISIBLE);
        progressbarLayout.setVisibility(View.VISIBLE);
        recyclerViewLayout.setVisibility(View.GONE);

        cardView.setClickable(false);
        VideosHomePageWidgetModel model = (VideosHomePageWidgetModel) items.get(pos);
        VideoWidgetConfig config = model.getConfig();

        DataAPI dataAPI = RetrofitManager.getInstance().getAPI(DataAPI.class);
        // The config's URL is used when both the config and its URL are non-null; otherwise the
        // built-in default address is requested.
        Call<List<VideoInfoEntity>> call = dataAPI.getPopularVideosForHomePage(config != null && config.getUrl() != null ? config.getUrl() : "https://www.newsportal.example/api/app-video-feed-widget-data");
        // Stored before enqueue so the callbacks, which Retrofit delivers later on the main
        // thread, can tell whether this call is still the current one.
        pendingCall = call;
        call.enqueue(new Callback<List<VideoInfoEntity>>() {
            @Override
            public void onResponse(Call<List<VideoInfoEntity>> call, Response<List<VideoInfoEntity>> response) {
                if (call != pendingCall) return;
                // Retrofit's body() is null for a non-2xx reply; the card is then hidden as on
                // failure.
                List<VideoInfoEntity> videos = response.body();
                if (videos == null) {
                    cardView.setVisibility(View.GONE);
                    return;
                }
                progressbarLayout.setVisibility(View.GONE);
                recyclerViewLayout.setVisibility(View.VISIBLE);

                // The adapter receives the same config that chose the URL, and that config may be
                // null.
                PopularVideosRecyclerViewAdapter adapter = new PopularVideosRecyclerViewAdapter(videos, config);
                recyclerView.setAdapter(adapter);
                // Tells RecyclerView that adapter changes do not alter its own size, so it skips
                // measuring itself again when they happen.
                recyclerView.setHasFixedSize(true);

                // PLAY for index 0 is posted 500 ms later on this thread's looper. Setting the
                // last position to 0 makes the next scroll that settles on another item pause it.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        BusProvider.getInstance().post(new HomeScreenVideoWidgetEvent(HomeScreenVideoWidgetEvent.HomeScreenVideoWidgetEventType.PLAY, 0));
                        lastAutoPlayedVideoPosition = 0;

                    }
                }, 500);

                // The feed opens with the last autoplayed video (or the first one), followed by
                // the others in order with that id dropped. Example: index 2 over ids a,b,c,d
                // gives c,a,b,d.
                seeAll.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ArrayList<ItemsEntity> itemsEntities = new ArrayList<>();
                        // A position of -1, or one not below videos.size(), falls back to the
                        // first video.
                        itemsEntities.add(videos.get(lastAutoPlayedVideoPosition > 0 && lastAutoPlayedVideoPosition < videos.size() ? lastAutoPlayedVideoPosition : 0).toItemsEntity());
                        for (VideoInfoEntity video : videos) {
                            ItemsEntity itemsEntity = video.toItemsEntity();
                            // Ids are compared as strings, ignoring case, so every video whose id
                            // matches the leading one is left out, not only the first match.
                            if (!itemsEntity.id.toString().equalsIgnoreCase(itemsEntities.get(0).id.toString()))
                                itemsEntities.add(itemsEntity);
                        }
                        VideoFeedActivity.start(itemView.getContext(), itemsEntities);
                    }
                });

            }
            @Override
            public void onFailure(Call<List<VideoInfoEntity>> call, Throwable t) {
                // A failure for an earlier call is ignored, in the same way as an earlier call's
                // response.
                if (call != pendingCall) return;
                cardView.setVisibility(View.GONE);
            }
        });
    }


    @Subscribe
    public void messageReceived(DarkModeChangedEvent event) {

        cardView.setCardBackgroundColor(AppUIHelper.getDefaultFeedCardBgColor(MynetHaberApp.getMynetApp().getApplicationContext()));

        if (event.isDarkModeEnabled) {
            seeAll.setTextColor(Color.WHITE);
            categoryTitle.setTextColor(Color.WHITE);
        } else {
            seeAll.setTextColor(Color.parseColor("#04266D"));
            categoryTitle.setTextColor(Color.parseColor("#04266D"));
        }

    }
}

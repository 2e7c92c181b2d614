/*
 * Starts a feed ad request as soon as build() runs, using the entity, the category's request name
 * (Home when none is set) and the builder's context. When the request's callback fires, the
 * outcome is moved to the activity's UI thread. A null or empty list hands the listener the
 * caller's own adapter through onAdFailed. A non-empty list goes to an AdInjection built from the
 * adapter, the RecyclerView and the view binders, and its recycler containers go to onAdLoad. The
 * Builder only gathers values and checks none of them.
 */
package com.fentavik.seamless;

import android.app.Activity;
import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.fentavik.seamless.instream.backbone.OnJobDoneListener;
import com.fentavik.seamless.instream.core.InstreamAdModel;
import com.fentavik.seamless.instream.core.InstreamAdsManager;
import com.fentavik.seamless.listener.RecyclerFeedListener;
import com.fentavik.seamless.util.AdCategory;
import com.fentavik.seamless.util.CustomizationHelper;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

/**
 * The RecyclerView form of FeedManager: requests the feed ads of entity and hands the listener an
 * adapter that wraps the caller's one with the ads, or the caller's own adapter when none came.
 */
public class RecyclerFeedManager {

    /**
     * Loads the MAIA box images of every recycler feed.
     */
    public static Picasso picasso;

    private final Activity activity;
    private final RecyclerView.Adapter adapter;
    private final RecyclerFeedListener listener;

    private RecyclerFeedManager(final Builder builder) {
        // Set on every construction, so each new manager writes Picasso's global instance into the
        // shared static.
        picasso = Picasso.get();
        // The cast means build() throws ClassCastException unless the Builder was given an
        // Activity.
        this.activity = (Activity) builder.context;
        this.adapter = builder.adapter;
        this.listener = builder.listener;
        // The request starts inside the constructor, so the adapter, RecyclerView and listener
        // must be set before build(), since the callback calls the listener without a null check.
        InstreamAdsManager.onActivityCreate(builder.entity, "feed", null, false,
                new OnJobDoneListener<List<InstreamAdModel>>() {
                    @Override
                    public void onJobDone(int status, final List<InstreamAdModel> result) {
                        // runOnUiThread runs the body at once when already on the UI thread and
                        // posts it otherwise, so the adapter work below always happens on the UI
                        // thread.
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Null and empty results are treated alike, and the caller keeps
                                // its original adapter.
                                if (result == null || result.isEmpty()) {
                                    listener.onAdFailed(adapter);
                                } else {
                                    // The RecyclerView and view binders are read from the builder
                                    // when the result arrives, not at build(), so changing the
                                    // builder after build() changes what is injected.
                                    AdInjection adInjection = new AdInjection(activity, adapter, builder.recyclerView,
                                            new CustomizationHelper(activity), activity, listener, builder.viewBinder);
                                    listener.onAdLoad(adInjection.generateRecyclerAdContainers(result));
                                }
                            }
                        });
                    }
                }, AdCategory.generateProperAdCategories(builder.category), builder.context);
    }

    /**
     * Chained setters collect the manager's inputs; only the context is taken by the constructor,
     * and build() starts the request.
     */
    public static final class Builder {
        private final Context context;
        private String entity;
        private AdCategory.AdCategories category;
        private RecyclerView.Adapter adapter;
        private RecyclerView recyclerView;
        private RecyclerFeedListener listener;
        private ArrayList<CustomViewBinder> viewBinder;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder entity(String entity) {
            this.entity = entity;
            return this;
        }

        public Builder category(AdCategory.AdCategories category) {
            this.category = category;
            return this;
        }

        /**
         * The adapter and its RecyclerView are set together because AdInjection receives both.
         */
        public Builder adapter(RecyclerView.Adapter adapter, RecyclerView recyclerView) {
            this.adapter = adapter;
            this.recyclerView = recyclerView;
            return this;
        }

        public Builder listener(RecyclerFeedListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder viewBinder(ArrayList<CustomViewBinder> viewBinder) {
            this.viewBinder = viewBinder;
            return this;
        }

        public RecyclerFeedManager build() {
            return new RecyclerFeedManager(this);
        }
    }
}

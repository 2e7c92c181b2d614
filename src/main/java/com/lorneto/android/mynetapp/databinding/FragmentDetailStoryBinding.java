/*
 * Binds the story-detail layout's CoordinatorLayout root to its sticky ad view, loading progress
 * bar, detail recycler view and swipe-refresh layout. The inflate overloads inflate the layout and
 * pass its root to bind. bind checks each required child in order and returns a holder when all
 * exist, otherwise throwing with the first missing id. The root is reachable both through getRoot
 * and through clDetailRootContainer, which hold the same object.
 */
package com.lorneto.android.mynetapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorneto.android.mynetapp.R;
import com.lorneto.android.mynetapp.customviews.DetailRecyclerView;
import com.lorneto.android.mynetapp.customviews.MyAdView;

public final class FragmentDetailStoryBinding implements ViewBinding {
    public final MyAdView adViewStickyDetailHeader;
    /**
     * Same instance as rootView; findChildViewById searches beneath the root, so bind takes the
     * root by cast instead of searching for it.
     */
    public final CoordinatorLayout clDetailRootContainer;
    public final ContentLoadingProgressBar contentLoadingProgressDetailFragment;
    private final CoordinatorLayout rootView;
    public final DetailRecyclerView rvDetailStory;
    public final SwipeRefreshLayout swipeRefreshDetailStory;

    private FragmentDetailStoryBinding(CoordinatorLayout rootView, MyAdView adViewStickyDetailHeader, CoordinatorLayout clDetailRootContainer, ContentLoadingProgressBar contentLoadingProgressDetailFragment, DetailRecyclerView rvDetailStory, SwipeRefreshLayout swipeRefreshDetailStory) {
        this.rootView = rootView;
        this.adViewStickyDetailHeader = adViewStickyDetailHeader;
        this.clDetailRootContainer = clDetailRootContainer;
        this.contentLoadingProgressDetailFragment = contentLoadingProgressDetailFragment;
        this.rvDetailStory = rvDetailStory;
        this.swipeRefreshDetailStory = swipeRefreshDetailStory;
    }

    @Override // androidx.viewbinding.ViewBinding
    public CoordinatorLayout getRoot() {
        return this.rootView;
    }

    public static FragmentDetailStoryBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent only supplies layout params to the inflater; attaching is done by hand when
     * attachToParent is true, which then needs a non-null parent.
     */
    public static FragmentDetailStoryBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_detail_story, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Example of a failure: with the ad view and progress bar present but rv_detail_story absent,
     * id is left at R.id.rv_detail_story. swipe_refresh_detail_story is then never looked up, and
     * the exception names the list.
     */
    public static FragmentDetailStoryBinding bind(View rootView) {
        int id = R.id.ad_view_sticky_detail_header;
        MyAdView ad_view_sticky_detail_header = (MyAdView) ViewBindings.findChildViewById(rootView, R.id.ad_view_sticky_detail_header);
        if (ad_view_sticky_detail_header != null) {
            // The cast runs right after the ad view check, so a root that is not a
            // CoordinatorLayout throws ClassCastException before the progress, list and refresh
            // lookups.
            CoordinatorLayout clDetailRootContainer = (CoordinatorLayout) rootView;
            id = R.id.content_loading_progress_detail_fragment;
            ContentLoadingProgressBar content_loading_progress_detail_fragment = (ContentLoadingProgressBar) ViewBindings.findChildViewById(rootView, R.id.content_loading_progress_detail_fragment);
            if (content_loading_progress_detail_fragment != null) {
                id = R.id.rv_detail_story;
                DetailRecyclerView rv_detail_story = (DetailRecyclerView) ViewBindings.findChildViewById(rootView, R.id.rv_detail_story);
                if (rv_detail_story != null) {
                    id = R.id.swipe_refresh_detail_story;
                    SwipeRefreshLayout swipe_refresh_detail_story = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, R.id.swipe_refresh_detail_story);
                    if (swipe_refresh_detail_story != null) {
                        return new FragmentDetailStoryBinding((CoordinatorLayout) rootView, ad_view_sticky_detail_header, clDetailRootContainer, content_loading_progress_detail_fragment, rv_detail_story, swipe_refresh_detail_story);
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

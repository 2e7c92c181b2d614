/*
 * Gives typed access to the video pager layout: a FrameLayout root containing a PlayerView, an
 * ImageView, a LinearLayout, a ViewPager2 and a Toolbar. inflate creates
 * R.layout.fragment_video_recyclerview and hands the root to bind. bind looks up each child in
 * declaration order and throws on the first one missing, so an instance never holds nulls.
 * flMainContainer is the root itself, not a separate child.
 */
package com.lorneto.android.mynetapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.exoplayer2.ui.PlayerView;
import com.lorneto.android.mynetapp.R;

public final class FragmentVideoRecyclerviewBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final PlayerView backPlayerView;

    @NonNull
    public final ImageView closeButton;

    @NonNull
    public final FrameLayout flMainContainer;

    @NonNull
    public final LinearLayout llVideoListContainer;

    /**
     * Declared as ViewPager2, so the view with id recyclerView in the layout must be a ViewPager2,
     * or the assignment in bind throws ClassCastException.
     */
    @NonNull
    public final ViewPager2 recyclerView;

    @NonNull
    public final Toolbar toolbar;

    private FragmentVideoRecyclerviewBinding(@NonNull FrameLayout rootView,
            @NonNull PlayerView backPlayerView, @NonNull ImageView closeButton,
            @NonNull FrameLayout flMainContainer, @NonNull LinearLayout llVideoListContainer,
            @NonNull ViewPager2 recyclerView, @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.backPlayerView = backPlayerView;
        this.closeButton = closeButton;
        this.flMainContainer = flMainContainer;
        this.llVideoListContainer = llVideoListContainer;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentVideoRecyclerviewBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with a null parent and does not attach, so the caller decides where the root
        // goes.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentVideoRecyclerviewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is kept false so the returned view is the layout root that bind expects,
        // not the parent.
        View root = inflater.inflate(R.layout.fragment_video_recyclerview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentVideoRecyclerviewBinding bind(@NonNull View rootView) {
        // Set before each lookup so that a failed lookup leaves the offending id here for the
        // error message.
        int id;
        missingId: {
            id = R.id.backPlayerView;
            PlayerView backPlayerView = ViewBindings.findChildViewById(rootView, id);
            if (backPlayerView == null) {
                break missingId;
            }

            id = R.id.closeButton;
            ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }

            // Obtained by casting the root instead of searching for it. id still holds
            // closeButton's id at this point, but that value matters only if a later lookup fails
            // and overwrites it.
            FrameLayout flMainContainer = (FrameLayout) rootView;

            id = R.id.ll_video_list_container;
            LinearLayout llVideoListContainer = ViewBindings.findChildViewById(rootView, id);
            if (llVideoListContainer == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            ViewPager2 recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            // This is the last check, so reaching the constructor means all five lookups
            // succeeded.
            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            return new FragmentVideoRecyclerviewBinding((FrameLayout) rootView, backPlayerView,
                    closeButton, flMainContainer, llVideoListContainer, recyclerView, toolbar);
        }
        // Converts the numeric id into its resource name so that the exception text shows which
        // required view was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

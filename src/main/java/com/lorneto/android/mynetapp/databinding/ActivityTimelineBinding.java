/*
 * Holds typed references to the views of the timeline screen layout, so callers can reach them
 * without repeated id lookups. A caller either inflates the layout through inflate, which hands
 * the new root to bind, or passes an already inflated root straight to bind. bind resolves each
 * required child id in a fixed order. If one cannot be found it throws with that resource name;
 * otherwise it builds the binding through the private constructor. The root must be a
 * ConstraintLayout, and clTimeline refers to that same root object rather than to a looked-up
 * child.
 */
package com.lorneto.android.mynetapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.lorneto.android.mynetapp.R;
import com.yuyakaido.android.cardstackview.CardStackView;

public final class ActivityTimelineBinding implements ViewBinding {
    /**
     * The layout's top-level view, returned by getRoot; bind passes the same object as clTimeline,
     * so the two fields always alias each other.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CardStackView cardStackView;

    /**
     * Not found by id: bind assigns the root itself here, so anything done to clTimeline also
     * happens to getRoot().
     */
    @NonNull
    public final ConstraintLayout clTimeline;

    @NonNull
    public final FloatingActionButton fabSwitchViewMode;

    @NonNull
    public final FrameLayout flAdHolder;

    @NonNull
    public final ImageView imgExpressToolbarMiniLogo;

    @NonNull
    public final ImageView ivTimelineBack;

    @NonNull
    public final ImageView ivTimelineLogo;

    @NonNull
    public final ImageView ivTimelineMenu;

    @NonNull
    public final RecyclerView rcyTimeline;

    @NonNull
    public final RecyclerView rcyTimelineShorts;

    @NonNull
    public final SwipeRefreshLayout swipeRefreshTimeline;

    @NonNull
    public final SwitchMaterial switchDetailDarkMode;

    @NonNull
    public final Toolbar toolbarTimeline;

    @NonNull
    public final ViewFlipper viewFlipperExpress;

    /**
     * Only bind calls this, and only after every lookup succeeded, so none of the public fields is
     * ever null.
     */
    private ActivityTimelineBinding(@NonNull ConstraintLayout rootView, @NonNull CardStackView cardStackView,
            @NonNull ConstraintLayout clTimeline, @NonNull FloatingActionButton fabSwitchViewMode,
            @NonNull FrameLayout flAdHolder, @NonNull ImageView imgExpressToolbarMiniLogo,
            @NonNull ImageView ivTimelineBack, @NonNull ImageView ivTimelineLogo, @NonNull ImageView ivTimelineMenu,
            @NonNull RecyclerView rcyTimeline, @NonNull RecyclerView rcyTimelineShorts,
            @NonNull SwipeRefreshLayout swipeRefreshTimeline, @NonNull SwitchMaterial switchDetailDarkMode,
            @NonNull Toolbar toolbarTimeline, @NonNull ViewFlipper viewFlipperExpress) {
        this.rootView = rootView;
        this.cardStackView = cardStackView;
        this.clTimeline = clTimeline;
        this.fabSwitchViewMode = fabSwitchViewMode;
        this.flAdHolder = flAdHolder;
        this.imgExpressToolbarMiniLogo = imgExpressToolbarMiniLogo;
        this.ivTimelineBack = ivTimelineBack;
        this.ivTimelineLogo = ivTimelineLogo;
        this.ivTimelineMenu = ivTimelineMenu;
        this.rcyTimeline = rcyTimeline;
        this.rcyTimelineShorts = rcyTimelineShorts;
        this.swipeRefreshTimeline = swipeRefreshTimeline;
        this.switchDetailDarkMode = switchDetailDarkMode;
        this.toolbarTimeline = toolbarTimeline;
        this.viewFlipperExpress = viewFlipperExpress;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityTimelineBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the root gets no layout params from a container and is attached
        // nowhere; the caller places it, for example with setContentView.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityTimelineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is passed only so the inflater can build layout params for the root, while
        // attaching is left to the explicit addView below; that is why the inflater's own attach
        // flag is always false.
        View root = inflater.inflate(R.layout.activity_timeline, parent, false);
        // When attachToParent is true, parent must not be null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after attaching, so a missing view throws only after root has already been
        // added to parent.
        return bind(root);
    }

    /**
     * Accepts a root from any source, but it must be a ConstraintLayout that contains every id
     * looked up below, or an exception is thrown.
     */
    @NonNull
    public static ActivityTimelineBinding bind(@NonNull View rootView) {
        // Each lookup breaks out with the id of the first missing view.
        int id;
        missingId: {
            // findChildViewById searches the descendants of rootView, so each id may sit at any
            // depth under the root.
            id = R.id.card_stack_view;
            CardStackView cardStackView = ViewBindings.findChildViewById(rootView, id);
            if (cardStackView == null) {
                break missingId;
            }

            // This cast runs after the first lookup, so a root of another type that has a
            // card_stack_view child fails here with ClassCastException rather than with the
            // missing-view message.
            ConstraintLayout clTimeline = (ConstraintLayout) rootView;

            id = R.id.fab_switch_view_mode;
            FloatingActionButton fabSwitchViewMode = ViewBindings.findChildViewById(rootView, id);
            if (fabSwitchViewMode == null) {
                break missingId;
            }

            id = R.id.fl_ad_holder;
            FrameLayout flAdHolder = ViewBindings.findChildViewById(rootView, id);
            if (flAdHolder == null) {
                break missingId;
            }

            id = R.id.img_express_toolbar_mini_logo;
            ImageView imgExpressToolbarMiniLogo = ViewBindings.findChildViewById(rootView, id);
            if (imgExpressToolbarMiniLogo == null) {
                break missingId;
            }

            id = R.id.iv_timeline_back;
            ImageView ivTimelineBack = ViewBindings.findChildViewById(rootView, id);
            if (ivTimelineBack == null) {
                break missingId;
            }

            id = R.id.iv_timeline_logo;
            ImageView ivTimelineLogo = ViewBindings.findChildViewById(rootView, id);
            if (ivTimelineLogo == null) {
                break missingId;
            }

            id = R.id.iv_timeline_menu;
            ImageView ivTimelineMenu = ViewBindings.findChildViewById(rootView, id);
            if (ivTimelineMenu == null) {
                break missingId;
            }

            id = R.id.rcy_timeline;
            RecyclerView rcyTimeline = ViewBindings.findChildViewById(rootView, id);
            if (rcyTimeline == null) {
                break missingId;
            }

            id = R.id.rcy_timeline_shorts;
            RecyclerView rcyTimelineShorts = ViewBindings.findChildViewById(rootView, id);
            if (rcyTimelineShorts == null) {
                break missingId;
            }

            id = R.id.swipe_refresh_timeline;
            SwipeRefreshLayout swipeRefreshTimeline = ViewBindings.findChildViewById(rootView, id);
            if (swipeRefreshTimeline == null) {
                break missingId;
            }

            id = R.id.switch_detail_dark_mode;
            SwitchMaterial switchDetailDarkMode = ViewBindings.findChildViewById(rootView, id);
            if (switchDetailDarkMode == null) {
                break missingId;
            }

            id = R.id.toolbar_timeline;
            Toolbar toolbarTimeline = ViewBindings.findChildViewById(rootView, id);
            if (toolbarTimeline == null) {
                break missingId;
            }

            id = R.id.view_flipper_express;
            ViewFlipper viewFlipperExpress = ViewBindings.findChildViewById(rootView, id);
            if (viewFlipperExpress == null) {
                break missingId;
            }

            // rootView is cast again for the private root field; both first arguments are the same
            // object.
            return new ActivityTimelineBinding((ConstraintLayout) rootView, cardStackView, clTimeline,
                    fabSwitchViewMode, flAdHolder, imgExpressToolbarMiniLogo, ivTimelineBack, ivTimelineLogo,
                    ivTimelineMenu, rcyTimeline, rcyTimelineShorts, swipeRefreshTimeline, switchDetailDarkMode,
                    toolbarTimeline, viewFlipperExpress);
        }
        // Example: if every lookup up to fl_ad_holder succeeds and that one returns null, id still
        // holds R.id.fl_ad_holder, and getResourceName yields its full name in package:type/entry
        // form, ending in "id/fl_ad_holder".
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing here instead of returning null keeps the @NonNull promise on bind for every
        // caller.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

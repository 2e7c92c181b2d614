/*
 * Binds the TV guide screen layout to typed fields so callers can reach its views without id
 * lookups. inflate builds the layout and hands the root to bind; bind can also be called directly
 * on a root that is already inflated. bind finds each required child by id in a fixed order and
 * throws with the name of the first one that is absent. The root must be a DrawerLayout, and
 * drawerLayoutDetail is that root itself. Three of the views are the app's own classes, and a
 * lookup only succeeds if the view found under the id is of the declared class.
 */
package com.lorneto.android.mynetapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.lorneto.android.mynetapp.R;
import com.lorneto.android.mynetapp.customviews.ForYouTitleHeader;
import com.lorneto.android.mynetapp.customviews.MyToolbarIconic;
import com.lorneto.android.mynetapp.leftmenu.LeftMenuView2;

public final class ActivityTvGuideBinding implements ViewBinding {
    /**
     * Returned by getRoot; the same object is stored in drawerLayoutDetail.
     */
    @NonNull
    private final DrawerLayout rootView;

    @NonNull
    public final AppBarLayout ablNewspapers;

    /**
     * Holds the root DrawerLayout, not a child found by id.
     */
    @NonNull
    public final DrawerLayout drawerLayoutDetail;

    @NonNull
    public final FrameLayout flNewsPapersDetailFragmentHolder;

    @NonNull
    public final FrameLayout flTvGuideAdHolder;

    @NonNull
    public final ForYouTitleHeader fythTvGuideHeader;

    @NonNull
    public final LeftMenuView2 leftMenuTvGuide;

    @NonNull
    public final LinearLayout llTopContainer;

    @NonNull
    public final RecyclerView rcyTvGuide;

    @NonNull
    public final EditText rlNewspapersTitleContainer;

    @NonNull
    public final SwipeRefreshLayout swipeRefreshTvGuide;

    @NonNull
    public final TabLayout tabLayoutTvGuide;

    @NonNull
    public final MyToolbarIconic toolbarActivityTvGuide;

    /**
     * Reached only from bind once every view is found, so all public fields are non-null for the
     * object's lifetime.
     */
    private ActivityTvGuideBinding(@NonNull DrawerLayout rootView, @NonNull AppBarLayout ablNewspapers,
            @NonNull DrawerLayout drawerLayoutDetail, @NonNull FrameLayout flNewsPapersDetailFragmentHolder,
            @NonNull FrameLayout flTvGuideAdHolder, @NonNull ForYouTitleHeader fythTvGuideHeader,
            @NonNull LeftMenuView2 leftMenuTvGuide, @NonNull LinearLayout llTopContainer,
            @NonNull RecyclerView rcyTvGuide, @NonNull EditText rlNewspapersTitleContainer,
            @NonNull SwipeRefreshLayout swipeRefreshTvGuide, @NonNull TabLayout tabLayoutTvGuide,
            @NonNull MyToolbarIconic toolbarActivityTvGuide) {
        this.rootView = rootView;
        this.ablNewspapers = ablNewspapers;
        this.drawerLayoutDetail = drawerLayoutDetail;
        this.flNewsPapersDetailFragmentHolder = flNewsPapersDetailFragmentHolder;
        this.flTvGuideAdHolder = flTvGuideAdHolder;
        this.fythTvGuideHeader = fythTvGuideHeader;
        this.leftMenuTvGuide = leftMenuTvGuide;
        this.llTopContainer = llTopContainer;
        this.rcyTvGuide = rcyTvGuide;
        this.rlNewspapersTitleContainer = rlNewspapersTitleContainer;
        this.swipeRefreshTvGuide = swipeRefreshTvGuide;
        this.tabLayoutTvGuide = tabLayoutTvGuide;
        this.toolbarActivityTvGuide = toolbarActivityTvGuide;
    }

    @Override
    @NonNull
    public DrawerLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityTvGuideBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached and without parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityTvGuideBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater's attach flag stays false so the root is added at most once, by the
        // explicit addView below.
        View root = inflater.inflate(R.layout.activity_tv_guide, parent, false);
        // A true attachToParent needs a non-null parent, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        // Attaching happens before bind, so a bind failure leaves root already inside parent.
        return bind(root);
    }

    /**
     * rootView must be a DrawerLayout holding every id below; a wrong root type or an absent id
     * both end in an exception.
     */
    @NonNull
    public static ActivityTvGuideBinding bind(@NonNull View rootView) {
        // Each lookup breaks out with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.abl_newspapers;
            AppBarLayout ablNewspapers = ViewBindings.findChildViewById(rootView, id);
            if (ablNewspapers == null) {
                break missingId;
            }

            // The root is cast after the abl_newspapers lookup, so a root of another type fails
            // here with ClassCastException only once that first child has been found.
            DrawerLayout drawerLayoutDetail = (DrawerLayout) rootView;

            id = R.id.fl_news_papers_detail_fragment_holder;
            FrameLayout flNewsPapersDetailFragmentHolder = ViewBindings.findChildViewById(rootView, id);
            if (flNewsPapersDetailFragmentHolder == null) {
                break missingId;
            }

            id = R.id.fl_tv_guide_ad_holder;
            FrameLayout flTvGuideAdHolder = ViewBindings.findChildViewById(rootView, id);
            if (flTvGuideAdHolder == null) {
                break missingId;
            }

            id = R.id.fyth_tv_guide_header;
            // findChildViewById returns a generic type that the assignment casts, so if the view
            // under this id is of another class, ClassCastException is thrown here instead of the
            // missing-view message.
            ForYouTitleHeader fythTvGuideHeader = ViewBindings.findChildViewById(rootView, id);
            if (fythTvGuideHeader == null) {
                break missingId;
            }

            id = R.id.left_menu_tv_guide;
            LeftMenuView2 leftMenuTvGuide = ViewBindings.findChildViewById(rootView, id);
            if (leftMenuTvGuide == null) {
                break missingId;
            }

            id = R.id.ll_top_container;
            LinearLayout llTopContainer = ViewBindings.findChildViewById(rootView, id);
            if (llTopContainer == null) {
                break missingId;
            }

            id = R.id.rcy_tv_guide;
            RecyclerView rcyTvGuide = ViewBindings.findChildViewById(rootView, id);
            if (rcyTvGuide == null) {
                break missingId;
            }

            id = R.id.rl_newspapers_title_container;
            EditText rlNewspapersTitleContainer = ViewBindings.findChildViewById(rootView, id);
            if (rlNewspapersTitleContainer == null) {
                break missingId;
            }

            id = R.id.swipe_refresh_tv_guide;
            SwipeRefreshLayout swipeRefreshTvGuide = ViewBindings.findChildViewById(rootView, id);
            if (swipeRefreshTvGuide == null) {
                break missingId;
            }

            id = R.id.tab_layout_tv_guide;
            TabLayout tabLayoutTvGuide = ViewBindings.findChildViewById(rootView, id);
            if (tabLayoutTvGuide == null) {
                break missingId;
            }

            id = R.id.toolbar_activity_tv_guide;
            MyToolbarIconic toolbarActivityTvGuide = ViewBindings.findChildViewById(rootView, id);
            if (toolbarActivityTvGuide == null) {
                break missingId;
            }

            // The root is cast a second time for the private field; it and drawerLayoutDetail
            // receive the same instance.
            return new ActivityTvGuideBinding((DrawerLayout) rootView, ablNewspapers, drawerLayoutDetail,
                    flNewsPapersDetailFragmentHolder, flTvGuideAdHolder, fythTvGuideHeader, leftMenuTvGuide,
                    llTopContainer, rcyTvGuide, rlNewspapersTitleContainer, swipeRefreshTvGuide, tabLayoutTvGuide,
                    toolbarActivityTvGuide);
        }
        // Example: if only toolbar_activity_tv_guide is missing, all ten earlier lookups run, id
        // still holds that last id, and the message ends with "id/toolbar_activity_tv_guide".
        String missingId = rootView.getResources().getResourceName(id);
        // Failing loudly here keeps bind's result @NonNull.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Connects the module_detail_video layout to typed fields for a card, a linear layout, a video
 * player view and two text views. inflate builds the view tree from the layout and passes its root
 * to bind. bind looks up the five child views by id in a fixed order and wraps them together with
 * the FrameLayout root. Callers can also call bind directly on a tree they already have. That
 * tree's root must be a FrameLayout and must contain every required id, or bind throws before any
 * binding object exists.
 */
package com.lorneto.android.mynetapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.PlayerView;
import com.lorneto.android.mynetapp.R;
import com.lorneto.android.mynetapp.customviews.MyTextView;

/**
 * 视频详情的布局文件绑定类
 */
public final class ModuleDetailVideoBinding implements ViewBinding {
    /**
     * Top of the inflated tree, returned by getRoot; every other field is a view found beneath it.
     */
    private final FrameLayout rootView;
    public final CardView cvGalleryItem;
    public final LinearLayout llGalleryItem;
    @NonNull
    public final PlayerView playerViewGalleryItem2;
    @NonNull
    public final MyTextView tvDescription;
    public final MyTextView tvDetailVideoTitle;

    /**
     * Private, so instances come only from bind, after every child lookup has succeeded.
     */
    private ModuleDetailVideoBinding(FrameLayout rootView,
            CardView cvGalleryItem,
            LinearLayout llGalleryItem,
            PlayerView playerViewGalleryItem2,
            MyTextView tvDescription,
            MyTextView tvDetailVideoTitle) {

        this.rootView = rootView;
        this.cvGalleryItem = cvGalleryItem;
        this.llGalleryItem = llGalleryItem;
        this.playerViewGalleryItem2 = playerViewGalleryItem2;
        this.tvDescription = tvDescription;
        this.tvDetailVideoTitle = tvDetailVideoTitle;
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ModuleDetailVideoBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflating against parent with attachToParent false lets the inflater build layout params
     * from parent while still returning the inflated root rather than parent; the root is then
     * attached by hand. When attachToParent is true, parent must not be null, or addView throws
     * NullPointerException.
     */
    @NonNull
    public static ModuleDetailVideoBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.module_detail_video, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The root must be a FrameLayout, because the cast in the constructor call throws
     * ClassCastException otherwise.
     */
    @NonNull
    public static ModuleDetailVideoBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing child view.
        int id;
        missingId:
        {
            // Ids are checked in this order, so if both the card and the player view were absent,
            // the exception would name only cv_gallery_item.
            id = R.id.cv_gallery_item;
            CardView cvGalleryItem = (CardView) ViewBindings.findChildViewById(rootView, id);
            if (cvGalleryItem == null) {
                break missingId;
            }

            id = R.id.ll_gallery_item;
            LinearLayout llGalleryItem = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llGalleryItem == null) {
                break missingId;
            }

            id = R.id.player_view_gallery_item_2;
            PlayerView playerViewGalleryItem2 = (PlayerView) ViewBindings.findChildViewById(rootView, id);
            if (playerViewGalleryItem2 == null) {
                break missingId;
            }

            id = R.id.tv_description;
            MyTextView tvDescription = (MyTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvDescription == null) {
                break missingId;
            }

            id = R.id.tv_detail_video_title;
            MyTextView tvDetailVideoTitle = (MyTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvDetailVideoTitle == null) {
                break missingId;
            }

            // Reached only when all five lookups returned non-null views.
            return new ModuleDetailVideoBinding((FrameLayout) rootView,
                    cvGalleryItem,
                    llGalleryItem,
                    playerViewGalleryItem2,
                    tvDescription,
                    tvDetailVideoTitle);
        }
        // id still holds the id that failed, and its full resource name goes into the message, for
        // example a name ending in id/tv_description when only that text view is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

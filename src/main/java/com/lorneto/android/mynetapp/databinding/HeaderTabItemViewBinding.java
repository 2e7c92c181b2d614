/*
 * Binds the tab header item layout, a LinearLayout root holding an ImageView and a MyTextView, to
 * typed fields. inflate creates R.layout.header_tab_item_view and passes the root to bind. bind
 * finds both children, throwing on the first one absent, before building an instance with non-null
 * references.
 */
package com.lorneto.android.mynetapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorneto.android.mynetapp.R;
import com.lorneto.android.mynetapp.customviews.MyTextView;

public final class HeaderTabItemViewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView imgTabIcon;

    @NonNull
    public final MyTextView tvTabTitle;

    private HeaderTabItemViewBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgTabIcon,
            @NonNull MyTextView tvTabTitle) {
        this.rootView = rootView;
        this.imgTabIcon = imgTabIcon;
        this.tvTabTitle = tvTabTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HeaderTabItemViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HeaderTabItemViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the inflater returns the item root that bind needs, and
        // attaching is done below only when asked. That path requires a non-null parent.
        View root = inflater.inflate(R.layout.header_tab_item_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HeaderTabItemViewBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The icon is checked before the title, so if both are missing the exception names
            // img_tab_icon.
            id = R.id.img_tab_icon;
            ImageView imgTabIcon = ViewBindings.findChildViewById(rootView, id);
            if (imgTabIcon == null) {
                break missingId;
            }

            id = R.id.tv_tab_title;
            MyTextView tvTabTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTabTitle == null) {
                break missingId;
            }

            // The root cast throws ClassCastException if the layout root is not a LinearLayout,
            // even though both children were found.
            return new HeaderTabItemViewBinding((LinearLayout) rootView, imgTabIcon, tvTabTitle);
        }
        // Reached only through a break, and reports the resource name of the lookup that returned
        // null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

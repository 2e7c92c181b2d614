/*
 * Binds the full-screen loader layout, whose only bound view is its RelativeLayout root. bind
 * performs no child lookups, so it cannot fail with a missing-id error. It can only fail on a null
 * or non-RelativeLayout root.
 */
package com.lorneto.android.mynetapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorneto.android.mynetapp.R;

public final class FullScreenLoaderBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * The same object as rootView, because bind assigns the cast root to both.
     */
    @NonNull
    public final RelativeLayout fullScreenLoader;

    private FullScreenLoaderBinding(@NonNull RelativeLayout rootView,
            @NonNull RelativeLayout fullScreenLoader) {
        this.rootView = rootView;
        this.fullScreenLoader = fullScreenLoader;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FullScreenLoaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FullScreenLoaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.full_screen_loader, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FullScreenLoaderBinding bind(@NonNull View rootView) {
        // No child lookup runs here to dereference rootView first, so a null root is rejected
        // explicitly with the message "rootView".
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The cast is the only check of the layout's shape, and it throws ClassCastException if
        // the root is not a RelativeLayout.
        RelativeLayout fullScreenLoader = (RelativeLayout) rootView;

        return new FullScreenLoaderBinding((RelativeLayout) rootView, fullScreenLoader);
    }
}

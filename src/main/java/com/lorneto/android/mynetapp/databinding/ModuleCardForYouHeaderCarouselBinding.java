/*
 * Binds the module_card_for_you_header_carousel layout, a FrameLayout root holding a RecyclerView,
 * to typed fields. bind treats the root itself as flBackground, looks up the RecyclerView by id,
 * and throws a NullPointerException naming that id if it is absent.
 */
package com.lorneto.android.mynetapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorneto.android.mynetapp.R;

@SuppressWarnings("ALL")
public final class ModuleCardForYouHeaderCarouselBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * Same object as rootView, since bind assigns both from the one root view.
     */
    @NonNull
    public final FrameLayout flBackground;

    @NonNull
    public final RecyclerView recyclerView;

    private ModuleCardForYouHeaderCarouselBinding(@NonNull FrameLayout rootView,
                                                  @NonNull FrameLayout flBackground,
                                                  @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.flBackground = flBackground;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ModuleCardForYouHeaderCarouselBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ModuleCardForYouHeaderCarouselBinding inflate(@NonNull LayoutInflater inflater,
                                                                @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false so the returned view is the layout's FrameLayout.
        // Attaching then happens below with addView, which needs a non-null parent.
        View root = inflater.inflate(R.layout.module_card_for_you_header_carousel, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ModuleCardForYouHeaderCarouselBinding bind(@NonNull View rootView) {
        // This cast runs first, so a root of any other class fails with ClassCastException before
        // the RecyclerView lookup.
        FrameLayout flBackground = (FrameLayout) rootView;

        int id;
        missingId:
        {
            // There is only one required child, so whenever the error path runs, id holds the
            // recyclerView id.
            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            return new ModuleCardForYouHeaderCarouselBinding((FrameLayout) rootView, flBackground,
                    recyclerView);
        }
        // The message is the fixed prefix followed by the package:type/entry name of the missing
        // id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

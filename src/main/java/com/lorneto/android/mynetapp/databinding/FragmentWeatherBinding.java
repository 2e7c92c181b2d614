/*
 * Binds the weather layout, a FrameLayout root holding one RecyclerView, to a typed field. inflate
 * creates R.layout.fragment_weather and passes the root to bind, which throws if the RecyclerView
 * is absent.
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

public final class FragmentWeatherBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final RecyclerView rcyWeather;

    private FragmentWeatherBinding(@NonNull FrameLayout rootView,
            @NonNull RecyclerView rcyWeather) {
        this.rootView = rootView;
        this.rcyWeather = rcyWeather;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentWeatherBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentWeatherBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // A true attachToParent requires a non-null parent, because addView is then called on it
        // directly.
        View root = inflater.inflate(R.layout.fragment_weather, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentWeatherBinding bind(@NonNull View rootView) {
        int id;
        // With a single lookup no labelled block is needed: the missing-view error is raised
        // inline and always names rcy_weather.
        id = R.id.rcy_weather;
        RecyclerView rcyWeather = ViewBindings.findChildViewById(rootView, id);
        if (rcyWeather == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The cast throws ClassCastException if the root is not a FrameLayout, even when
        // rcy_weather was found.
        return new FragmentWeatherBinding((FrameLayout) rootView, rcyWeather);
    }
}

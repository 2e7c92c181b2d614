/*
 * Binds the splash layout, rooted in a FrameLayout, to its single required child, a Lottie
 * animation view. It uses the same inflate-then-bind path as the other holders. bind throws when
 * the animation view is absent, naming its id in the message.
 */
package com.lorneto.android.mynetapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.lorneto.android.mynetapp.R;

public final class FragmentAvatorSplashBinding implements ViewBinding {
    public final LottieAnimationView animationView;
    private final FrameLayout rootView;

    private FragmentAvatorSplashBinding(FrameLayout rootView, LottieAnimationView animationView) {
        this.rootView = rootView;
        this.animationView = animationView;
    }

    @Override // androidx.viewbinding.ViewBinding
    public FrameLayout getRoot() {
        return this.rootView;
    }

    public static FragmentAvatorSplashBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentAvatorSplashBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params to the inflater; attaching happens by hand below
        // and needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_avator_splash, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentAvatorSplashBinding bind(View rootView) {
        int id = R.id.animation_view;
        LottieAnimationView animation_view = (LottieAnimationView) ViewBindings.findChildViewById(rootView, R.id.animation_view);
        if (animation_view != null) {
            return new FragmentAvatorSplashBinding((FrameLayout) rootView, animation_view);
        }
        // Reached only when the single lookup returned null, so id still holds R.id.animation_view
        // and the message names it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

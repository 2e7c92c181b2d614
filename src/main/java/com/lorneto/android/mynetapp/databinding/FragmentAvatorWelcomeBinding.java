/*
 * Binds the avatar welcome layout's root ConstraintLayout to its create button, close image,
 * worm-dots indicator, and the ViewPager2 with its card container. The inflate overloads load the
 * layout and pass its root to bind. bind resolves the five children one after another and returns
 * a holder only when all are present. Otherwise it throws a NullPointerException carrying the
 * resource name of the first missing child.
 */
package com.lorneto.android.mynetapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.lorneto.android.mynetapp.R;
import com.tbuonomo.viewpagerdotsindicator.WormDotsIndicator;

public final class FragmentAvatorWelcomeBinding implements ViewBinding {
    public final Button btnCreateAvator;
    public final WormDotsIndicator dotsIndicator;
    public final ImageView imgAvatorOnboardingClose;
    /**
     * Private root returned by getRoot as a ConstraintLayout; the cast in bind throws
     * ClassCastException if the layout root is of another type.
     */
    private final ConstraintLayout rootView;
    public final ViewPager2 vpAvatorWelcome;
    public final CardView vpAvatorWelcomeContainer;

    private FragmentAvatorWelcomeBinding(ConstraintLayout rootView, Button btnCreateAvator, WormDotsIndicator dotsIndicator, ImageView imgAvatorOnboardingClose, ViewPager2 vpAvatorWelcome, CardView vpAvatorWelcomeContainer) {
        this.rootView = rootView;
        this.btnCreateAvator = btnCreateAvator;
        this.dotsIndicator = dotsIndicator;
        this.imgAvatorOnboardingClose = imgAvatorOnboardingClose;
        this.vpAvatorWelcome = vpAvatorWelcome;
        this.vpAvatorWelcomeContainer = vpAvatorWelcomeContainer;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static FragmentAvatorWelcomeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates without attaching, then calls addView on parent when attachToParent is true, so
     * parent must be non-null in that case; bind runs on the root either way.
     */
    public static FragmentAvatorWelcomeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_avator_welcome, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookup order is button, indicator, close image, pager, card container, and id is updated
     * before each step so the error names whichever fails first. Example: a missing dots_indicator
     * leaves id at R.id.dots_indicator, and the last three views are never searched.
     */
    public static FragmentAvatorWelcomeBinding bind(View rootView) {
        int id = R.id.btn_create_avator;
        Button btn_create_avator = (Button) ViewBindings.findChildViewById(rootView, R.id.btn_create_avator);
        if (btn_create_avator != null) {
            id = R.id.dots_indicator;
            WormDotsIndicator dots_indicator = (WormDotsIndicator) ViewBindings.findChildViewById(rootView, R.id.dots_indicator);
            if (dots_indicator != null) {
                id = R.id.img_avator_onboarding_close;
                ImageView img_avator_onboarding_close = (ImageView) ViewBindings.findChildViewById(rootView, R.id.img_avator_onboarding_close);
                if (img_avator_onboarding_close != null) {
                    id = R.id.vp_avator_welcome;
                    ViewPager2 vp_avator_welcome = (ViewPager2) ViewBindings.findChildViewById(rootView, R.id.vp_avator_welcome);
                    if (vp_avator_welcome != null) {
                        id = R.id.vp_avator_welcome_container;
                        CardView vp_avator_welcome_container = (CardView) ViewBindings.findChildViewById(rootView, R.id.vp_avator_welcome_container);
                        if (vp_avator_welcome_container != null) {
                            return new FragmentAvatorWelcomeBinding((ConstraintLayout) rootView, btn_create_avator, dots_indicator, img_avator_onboarding_close, vp_avator_welcome, vp_avator_welcome_container);
                        }
                    }
                }
            }
        }
        // Resolves the id recorded for the failed lookup into its full resource name for the
        // exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

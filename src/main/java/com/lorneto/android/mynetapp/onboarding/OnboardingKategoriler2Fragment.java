/*
 * Inflates the second categories page and offers the same two actions as the first: onClick hides
 * the OnboardingKategorilerView found above the page's view, and onClick2 moves the holding pager
 * on by one or, at the last index, falls back to onClick.
 */
package com.lorneto.android.mynetapp.onboarding;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lorneto.android.mynetapp.R;

/**
 * Page 2 of the categories onboarding. Confirm closes the onboarding; a tap elsewhere moves to the next
 * page, and on the last page closes it too.
 */
public class OnboardingKategoriler2Fragment extends Fragment {

    Unbinder unbinder;

    public OnboardingKategoriler2Fragment() {}

    public static OnboardingKategoriler2Fragment newInstance() {
        return new OnboardingKategoriler2Fragment();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_onboarding_kategoriler2, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    public void onClick() {
        // The overlay is the OnboardingKategorilerView that holds this page.
        View view = getView();
        // At the root getParent() is a ViewParent that is not a View; the loop then yields null
        // and nothing is hidden.
        while (view != null && !(view instanceof OnboardingKategorilerView)) {
            view = view.getParent() instanceof View ? (View) view.getParent() : null;
        }
        if (view != null) {
            // GONE hides the overlay and frees its layout space, but leaves it in the view tree.
            view.setVisibility(View.GONE);
        }
    }

    public void onClick2() {
        // Page views are direct children of the ViewPager; getView() is non-null only between
        // onCreateView and onDestroyView, so call this only then.
        ViewPager viewPager = (ViewPager) getView().getParent();
        // Example with three pages: at index 2, 3 < 3 fails, so onClick hides the overlay instead
        // of paging.
        if (viewPager.getCurrentItem() + 1 < viewPager.getAdapter().getCount()) {
            viewPager.setCurrentItem(viewPager.getCurrentItem() + 1, true);
        } else {
            onClick();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}

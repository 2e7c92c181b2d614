/*
 * Builds the home-screen overlay on the shared view_onboarding layout: an OnboardingVPA of four
 * layout-only PageFragments feeds the pager, and a circle indicator, skip and next sit around it.
 * Next walks the pager index one step at a time and, past the last index, takes the same exit as
 * skip. A page listener keeps the next label in step with the index. The context has to be an
 * AppCompatActivity, since the adapter uses its support fragment manager.
 */
package com.lorneto.android.mynetapp.onboarding;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.lorneto.android.mynetapp.PrincipalActivity;
import com.lorneto.android.mynetapp.R;
import com.lorneto.android.mynetapp.tools.CirclePageIndicator;

/**
 * First-launch overlay of the home screen: four pages that present the home screen. Skip, or next
 * on the last page, asks PrincipalActivity to remove it, so the context must be that activity.
 */
public class OnboardingAnasayfaView extends FrameLayout {

    ViewPager viewPager;
    CirclePageIndicator circlePageIndicator;
    TextView nextTextView;

    private OnboardingVPA onboardingAdapter;
    private Context context;

    public OnboardingAnasayfaView(Context context) {
        super(context);
        initWidget(context);
    }

    public OnboardingAnasayfaView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initWidget(context);
    }

    private void initWidget(Context context) {
        this.context = context;
        // Passing this as root attaches the layout as a child and returns this view, so the
        // lookups below search the inflated children.
        View view = inflate(context, R.layout.view_onboarding, this);
        viewPager = view.findViewById(R.id.vp_onboarding_anasayfa);
        circlePageIndicator = view.findViewById(R.id.indicator3);
        nextTextView = view.findViewById(R.id.txt_onboarding_next);
        view.findViewById(R.id.txt_onboarding_skip).setOnClickListener(v -> onBoardingSkipClicked());
        nextTextView.setOnClickListener(v -> onBoardingNextClicked());

        onboardingAdapter = new OnboardingVPA(((AppCompatActivity) context).getSupportFragmentManager());
        onboardingAdapter.addFragment(PageFragment.newInstance(R.layout.fragment_onboarding_anasayfa1));
        onboardingAdapter.addFragment(PageFragment.newInstance(R.layout.fragment_onboarding_anasayfa2));
        onboardingAdapter.addFragment(PageFragment.newInstance(R.layout.fragment_onboarding_anasayfa3));
        onboardingAdapter.addFragment(PageFragment.newInstance(R.layout.fragment_onboarding_anasayfa4));
        // With four pages a limit of three keeps every page built once created: from any index the
        // other three are in range.
        viewPager.setOffscreenPageLimit(3);
        viewPager.setAdapter(onboardingAdapter);
        // Added after setAdapter, so on the first page the label is whatever the layout holds
        // until a page is selected.
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // getCount() - 1 is 3 here: index 3 shows the done text and any other index shows
                // next, so paging back from the last page restores next.
                nextTextView.setText(position == onboardingAdapter.getCount() - 1 ? R.string.onboarding_done : R.string.onboarding_next);
            }
        });

        circlePageIndicator.setVisibility(VISIBLE);
        circlePageIndicator.setViewPager(viewPager);
    }

    public void onBoardingSkipClicked() {
        ((PrincipalActivity) context).removeOnboardingAnasayfaView();
    }

    public void onBoardingNextClicked() {
        // From index 2 this gives 3, below getCount() of 4, so the pager animates to the last
        // page; from index 3 it gives 4 and the overlay closes.
        int nextItem = viewPager.getCurrentItem() + 1;
        if (nextItem < onboardingAdapter.getCount()) {
            viewPager.setCurrentItem(nextItem, true);
        } else {
            onBoardingSkipClicked();
        }
    }

    /**
     * One page: a layout whose cancel or confirm text, where it has one, closes the onboarding.
     */
    public static class PageFragment extends Fragment {

        private static final String KEY_LAYOUT = "layout";

        /**
         * The layout id travels in the arguments, which the fragment manager restores when it
         * recreates the fragment through its no-argument constructor.
         */
        public static PageFragment newInstance(int layoutId) {
            PageFragment fragment = new PageFragment();
            Bundle args = new Bundle();
            args.putInt(KEY_LAYOUT, layoutId);
            fragment.setArguments(args);
            return fragment;
        }

        @Override
        public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
            View view = inflater.inflate(requireArguments().getInt(KEY_LAYOUT), container, false);
            // Page layouts need not hold all three ids; findViewById returns null for absent ones,
            // so a page with none gets no close action.
            for (int id : new int[]{R.id.tv_cancel_anasayfa1, R.id.tv_cancel_anasayfa2, R.id.tv_confirm}) {
                View close = view.findViewById(id);
                if (close != null) {
                    close.setOnClickListener(v -> {
                        // getActivity() is null once detached, and instanceof is false for null,
                        // so a late click or a different host activity does nothing.
                        if (getActivity() instanceof PrincipalActivity) {
                            ((PrincipalActivity) getActivity()).removeOnboardingAnasayfaView();
                        }
                    });
                }
            }
            return view;
        }
    }
}

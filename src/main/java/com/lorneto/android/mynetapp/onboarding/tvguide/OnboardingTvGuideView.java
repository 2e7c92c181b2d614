/*
 * Builds the TV-guide overlay from the shared onboarding layout with one
 * OnboardingTvGuide1Fragment in its pager, a hidden indicator and a next label set to done at
 * once. Skip and next both end in one exit that hides the view and hands removal to the activity.
 */
package com.lorneto.android.mynetapp.onboarding.tvguide;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.lorneto.android.mynetapp.R;
import com.lorneto.android.mynetapp.foryou.tvguide.TvGuideActivity;
import com.lorneto.android.mynetapp.onboarding.OnboardingVPA;
import com.lorneto.android.mynetapp.tools.CirclePageIndicator;

/**
 * One-page onboarding of the TV guide: it points at the channel tabs and the channel list. The context must be a TvGuideActivity, which removes it on skip or done.
 */
public class OnboardingTvGuideView extends FrameLayout {

    ViewPager viewPager;
    CirclePageIndicator circlePageIndicator;
    TextView nextTextView;

    /**
     * Only the exit uses it, casting to TvGuideActivity; any other context throws
     * ClassCastException there.
     */
    private Context context;

    public OnboardingTvGuideView(Context context) {
        super(context);
        initWidget(context);
    }

    public OnboardingTvGuideView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initWidget(context);
    }

    private void initWidget(Context context) {
        this.context = context;
        // With this as root the layout is attached as a child and this view is returned, so the
        // lookups search it.
        View view = inflate(context, R.layout.view_onboarding, this);
        viewPager = view.findViewById(R.id.vp_onboarding_anasayfa);
        circlePageIndicator = view.findViewById(R.id.indicator3);
        nextTextView = view.findViewById(R.id.txt_onboarding_next);
        view.findViewById(R.id.txt_onboarding_skip).setOnClickListener(v -> onBoardingSkipClicked());
        nextTextView.setOnClickListener(v -> onBoardingNextClicked());

        // Needs an AppCompatActivity; the page lives in its support fragment manager.
        OnboardingVPA onboardingAdapter = new OnboardingVPA(((AppCompatActivity) context).getSupportFragmentManager());
        onboardingAdapter.addFragment(OnboardingTvGuide1Fragment.newInstance());
        viewPager.setAdapter(onboardingAdapter);
        // A single page: next is already the last step.
        nextTextView.setText(R.string.onboarding_done);
        circlePageIndicator.setVisibility(GONE);
    }

    public void onBoardingSkipClicked() {
        // Hidden first, so the overlay leaves the screen before the activity's removal runs.
        setVisibility(GONE);
        ((TvGuideActivity) context).removeOnboarding();
    }

    public void onBoardingNextClicked() {
        onBoardingSkipClicked();
    }
}

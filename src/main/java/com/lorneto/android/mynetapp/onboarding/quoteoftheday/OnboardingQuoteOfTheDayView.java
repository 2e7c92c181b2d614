/*
 * Reuses the shared onboarding layout with a single page: the adapter holds one
 * OnboardingQuoteOfTheDay1Fragment, the indicator is hidden and the next label reads done from the
 * start. Skip and next share one exit that hides this view and then hands removal to the activity.
 */
package com.lorneto.android.mynetapp.onboarding.quoteoftheday;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.lorneto.android.mynetapp.R;
import com.lorneto.android.mynetapp.foryou.quoteoftheday.QuoteOfTheDayActivity;
import com.lorneto.android.mynetapp.onboarding.OnboardingVPA;
import com.lorneto.android.mynetapp.tools.CirclePageIndicator;

/**
 * One-page onboarding of the quote of the day: it points at the share and theme buttons. The context must be a QuoteOfTheDayActivity, which removes it on skip or done.
 */
public class OnboardingQuoteOfTheDayView extends FrameLayout {

    ViewPager viewPager;
    CirclePageIndicator circlePageIndicator;
    TextView nextTextView;

    /**
     * Kept for the exit's cast; a context that is not a QuoteOfTheDayActivity makes it throw
     * ClassCastException.
     */
    private Context context;

    public OnboardingQuoteOfTheDayView(Context context) {
        super(context);
        initWidget(context);
    }

    public OnboardingQuoteOfTheDayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initWidget(context);
    }

    private void initWidget(Context context) {
        this.context = context;
        View view = inflate(context, R.layout.view_onboarding, this);
        viewPager = view.findViewById(R.id.vp_onboarding_anasayfa);
        circlePageIndicator = view.findViewById(R.id.indicator3);
        nextTextView = view.findViewById(R.id.txt_onboarding_next);
        view.findViewById(R.id.txt_onboarding_skip).setOnClickListener(v -> onBoardingSkipClicked());
        nextTextView.setOnClickListener(v -> onBoardingNextClicked());

        // The cast needs an AppCompatActivity; the page fragment lives in the activity's support
        // fragment manager.
        OnboardingVPA onboardingAdapter = new OnboardingVPA(((AppCompatActivity) context).getSupportFragmentManager());
        onboardingAdapter.addFragment(OnboardingQuoteOfTheDay1Fragment.newInstance());
        viewPager.setAdapter(onboardingAdapter);
        // A single page: next is already the last step.
        nextTextView.setText(R.string.onboarding_done);
        circlePageIndicator.setVisibility(GONE);
    }

    public void onBoardingSkipClicked() {
        // Hiding first makes the overlay vanish at once, before the activity's removal runs.
        setVisibility(GONE);
        ((QuoteOfTheDayActivity) context).removeOnboarding();
    }

    public void onBoardingNextClicked() {
        // With one page there is nothing to page to, so next is the same exit as skip.
        onBoardingSkipClicked();
    }
}

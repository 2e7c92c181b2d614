/*
 * Shows a two-page onboarding pager in a FrameLayout laid over the activity it is created in.
 * Setup inflates the layout into this view, binds its views, fills the adapter with the two Detay
 * fragments and hooks page changes to the Next button's label. It also forces the activity's
 * comment-count view visible and hides the top ad view, remembering the comment view's old
 * visibility. Next moves forward one page and, on the last page, falls through to the skip path.
 * That path restores both activity views, clears the static isShowing flag and asks the
 * DetailActivity to remove the overlay.
 */
package com.lorneto.android.mynetapp.onboarding;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.lorneto.android.mynetapp.DetailActivity;
import com.lorneto.android.mynetapp.R;
import com.lorneto.android.mynetapp.tools.CirclePageIndicator;

public class OnboardingDetailView extends FrameLayout {
    @BindView(R.id.vp_onboarding_anasayfa)
    ViewPager viewPager;
    @BindView(R.id.indicator3)
    CirclePageIndicator circlePageIndicator;
    @BindView(R.id.rl_onboarding_anasayfa)
    RelativeLayout relativeLayout;
    @BindView(R.id.txt_onboarding_next)
    TextView nextTextView;

    private OnboardingVPA onboardingAdapter;
    private View view;
    private Context context;

    /**
     * These are found in the hosting activity's layout rather than this view's, and are handed
     * back to their earlier state when the overlay is dismissed.
     */
    View commentView;
    View topAdView;
    int oldVisibilityOfCommentView;

    /**
     * Static, so every instance shares it: any instance's setup sets it true and any instance's
     * skip or finish sets it false.
     */
    public static boolean isShowing;

    public OnboardingDetailView(Context context) {
        super(context);
        initWidget(context, null, 0);
    }

    public OnboardingDetailView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initWidget(context, attrs, 0);
    }

    public OnboardingDetailView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initWidget(context, attrs, defStyleAttr);
    }

    private void initWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        try {

            this.context = context;
            view = inflate(this.context, R.layout.view_onboarding, this);
            ButterKnife.bind(this, view);
            isShowing = true;
            // The cast requires a view created with an AppCompatActivity context; any other
            // context throws ClassCastException, which the catch below logs and reports.
            AppCompatActivity _activity = (AppCompatActivity) this.context;
            onboardingAdapter = new OnboardingVPA(_activity.getSupportFragmentManager());
            onboardingAdapter.addFragment(OnboardingDetay1Fragment.newInstance());
            onboardingAdapter.addFragment(OnboardingDetay2Fragment.newInstance());
            viewPager.setAdapter(onboardingAdapter);
            viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                }

                @Override
                public void onPageSelected(int position) {
                    // With two fragments the last index is 1, so selecting page 1 shows the done
                    // label and selecting page 0 shows the next label.
                    if (position == onboardingAdapter.getCount() - 1) {
                        nextTextView.setText(R.string.onboarding_done);
                    } else {
                        nextTextView.setText(R.string.onboarding_next);
                    }
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                }
            });

            this.commentView = _activity.findViewById(R.id.tv_comment_count);
            this.topAdView = _activity.findViewById(R.id.detail_top_test_adview);

            // Saved before forcing VISIBLE so that onBoardingSkipClicked can put back exactly the
            // visibility that was there before.
            this.oldVisibilityOfCommentView = this.commentView.getVisibility();
            this.commentView.setVisibility(View.VISIBLE);
            this.topAdView.setVisibility(View.GONE);

            // Two fragments are always added above, so the indicator is shown and attached; the
            // GONE branch applies only with fewer pages.
            if (onboardingAdapter.getCount() > 1) {
                circlePageIndicator.setVisibility(VISIBLE);
                circlePageIndicator.setViewPager(viewPager);
            } else {
                circlePageIndicator.setVisibility(GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }

    }

    /**
     * Also reached from onBoardingNextClicked on the last page; the final cast requires the
     * context to be a DetailActivity.
     */
    @OnClick(R.id.txt_onboarding_skip)
    public void onBoardingSkipClicked() {
        if (commentView != null) {
            commentView.setVisibility(this.oldVisibilityOfCommentView);
        }
        if (topAdView != null) {
            topAdView.setVisibility(View.VISIBLE);
        }
        isShowing = false;
        ((DetailActivity) context).removeOnboardingDetay();
    }

    @OnClick(R.id.txt_onboarding_next)
    public void onBoardingNextClicked() {
        // Example: on page 0 of 2, 0 + 1 < 2, so it smooth-scrolls to page 1; on page 1, 2 < 2
        // fails and the skip path dismisses the overlay. A null adapter also takes the skip path.
        int currentInd = viewPager.getCurrentItem();
        if (onboardingAdapter != null && currentInd + 1 < onboardingAdapter.getCount()) {
            viewPager.setCurrentItem(currentInd + 1, true);
        } else {
            onBoardingSkipClicked();
        }
    }
}

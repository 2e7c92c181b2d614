/*
 * Runs a two-page onboarding overlay inside an AppCompatActivity. The constructor inflates the
 * shared onboarding layout, binds its views, loads two fragments into the pager and registers a
 * page listener. The listener updates the Next label, and on page 1 it plays a short zoom hint on
 * a ViewPager2 that lives elsewhere in the hosting activity. Next, Skip and a tap on the pager all
 * lead to moving one page forward or hiding the overlay. The three constructors differ only in
 * what they pass to FrameLayout, and each ends in the same initWidget call.
 */
package com.lorneto.android.mynetapp.onboarding.newspapers;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.chrisbanes.photoview.PhotoView;
import com.lorneto.android.mynetapp.R;
import com.lorneto.android.mynetapp.onboarding.OnboardingVPA;
import com.lorneto.android.mynetapp.onboarding.OnboardingViewPager;
import com.lorneto.android.mynetapp.tools.CirclePageIndicator;

public class OnBoardingNewspapersDetailView extends FrameLayout {
    @BindView(R.id.vp_onboarding_anasayfa)
    OnboardingViewPager viewPager;
    @BindView(R.id.indicator3)
    CirclePageIndicator circlePageIndicator;
    @BindView(R.id.txt_onboarding_next)
    TextView nextTextView;
    /**
     * Held so the page listener can cast it back to AppCompatActivity; the view must be built with
     * the activity itself as context, since a wrapped or application context makes these casts
     * throw ClassCastException.
     */
    private Context context;
    private View rootView;

    private OnboardingVPA onboardingAdapter;


    public OnBoardingNewspapersDetailView(Context context) {
        super(context);
        initWidget(context, null, 0);
    }

    public OnBoardingNewspapersDetailView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initWidget(context, attrs, 0);
    }

    public OnBoardingNewspapersDetailView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initWidget(context, attrs, defStyleAttr);
    }


    private void initWidget(Context context, AttributeSet attrs, int defStyle) {
        this.context = context;
        // With this view as root, the layout is attached to it and the returned view is this
        // FrameLayout, so ButterKnife.bind must come after this line or the ids it looks up do not
        // exist yet.
        rootView = inflate(context, R.layout.view_onboarding, this);
        ButterKnife.bind(this, rootView);

        // Uses the activity's support fragment manager, so the onboarding fragments are managed
        // alongside the activity's own fragments.
        onboardingAdapter = new OnboardingVPA(((AppCompatActivity) this.context).getSupportFragmentManager());

        onboardingAdapter.addFragment(OnboardingNewspapersDetail1Fragment.newInstance());
        onboardingAdapter.addFragment(OnboardingNewspapersDetail2Fragment.newInstance());

        // With only two pages, a limit of 3 keeps both fragments alive, so neither page's view is
        // destroyed when the other is shown.
        viewPager.setOffscreenPageLimit(3);
        viewPager.setAdapter(onboardingAdapter);

        viewPager.setAllowedSwipeDirection(OnboardingViewPager.SwipeDirection.RIGHT);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {
                AppCompatActivity activity = (AppCompatActivity) OnBoardingNewspapersDetailView.this.context;

                // Page 1 zooms the first visible newspaper image to 2x after 500 ms and back to 1x
                // at 1000 ms, both timed from the moment the page is selected.
                if (position == 1) {
                    ViewPager2 viewPager = activity.findViewById(R.id.viewpager2_newspaper_details);
                    new Handler().postDelayed(() -> {
                        // ViewPager2 keeps its pages in a RecyclerView at child 0; the rest of the
                        // chain requires the first laid-out item to be a FrameLayout whose second
                        // child is a PhotoView, or the casts or a null child throw.
                        PhotoView imageView = (PhotoView) ((FrameLayout) (((RecyclerView) viewPager.getChildAt(0)).getLayoutManager().getChildAt(0))).getChildAt(1);
                        imageView.setScale(2, true);
                    }, 500);
                    new Handler().postDelayed(() -> {
                        PhotoView imageView = (PhotoView) ((FrameLayout) (((RecyclerView) viewPager.getChildAt(0)).getLayoutManager().getChildAt(0))).getChildAt(1);
                        imageView.setScale(1, true);
                    }, 1000);
                }

                // getCount is 2, so page 1 shows the done label and page 0 shows next.
                if (position == onboardingAdapter.getCount() - 1) {
                    nextTextView.setText(R.string.onboarding_done);
                } else {
                    nextTextView.setText(R.string.onboarding_next);
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        // Binding the indicator to the pager only pays off with more than one page; with the two
        // pages added above, the visible branch is taken.
        if (onboardingAdapter.getCount() > 1) {
            circlePageIndicator.setVisibility(View.VISIBLE);
            circlePageIndicator.setViewPager(viewPager);
        } else {
            circlePageIndicator.setVisibility(View.GONE);
        }
    }


    @OnClick(R.id.txt_onboarding_skip)
    public void onBoardingSkipClicked() {
        // Only hides the overlay; the view and its fragments stay attached to the activity.
        setVisibility(View.GONE);
    }

    @OnClick(R.id.txt_onboarding_next)
    public void onBoardingNextClicked() {
        int current = viewPager.getCurrentItem();
        // Example: on page 0, 0 + 1 < 2 moves to page 1; on page 1, 2 < 2 fails, so the overlay is
        // hidden as if Skip were pressed.
        if (onboardingAdapter != null && (current + 1) < onboardingAdapter.getCount()) {
            viewPager.setCurrentItem(current + 1, true);
        } else {
            onBoardingSkipClicked();
        }
    }

    /**
     * A tap anywhere on the pager acts like Next.
     */
    @OnClick(R.id.vp_onboarding_anasayfa)
    public void onViewPagerClicked() {
        onBoardingNextClicked();
    }
}

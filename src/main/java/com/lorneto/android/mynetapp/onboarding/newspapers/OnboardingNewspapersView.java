/*
 * Runs the three-page newspaper onboarding overlay for NewsPapersActivity and marks it as showing
 * in a static flag. The constructor inflates the layout, binds views and fills the pager with the
 * list page and two detail pages. A page listener then drives the activity itself: page 1 clicks
 * the first newspaper and later highlights the pin and arrow controls, and page 2 highlights the
 * focus area and plays a zoom hint on the detail image. Most steps run on delayed handlers so the
 * views they need exist first. Skip, or Next on the last page, hides the overlay, asks the
 * activity to remove it and clears the flag.
 */
package com.lorneto.android.mynetapp.onboarding.newspapers;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.chrisbanes.photoview.PhotoView;
import com.lorneto.android.mynetapp.R;
import com.lorneto.android.mynetapp.foryou.newspapers.NewsPapersActivity;
import com.lorneto.android.mynetapp.libraries.multilamp.Circle;
import com.lorneto.android.mynetapp.libraries.multilamp.MultiLamp;
import com.lorneto.android.mynetapp.libraries.multilamp.Rectangle;
import com.lorneto.android.mynetapp.libraries.multilamp.Target;
import com.lorneto.android.mynetapp.onboarding.OnboardingVPA;
import com.lorneto.android.mynetapp.onboarding.OnboardingViewPager;
import com.lorneto.android.mynetapp.tools.CirclePageIndicator;
import com.lorneto.android.mynetapp.tools.DeviceUtils;

import java.util.ArrayList;

public class OnboardingNewspapersView extends FrameLayout {
    public OnboardingNewspapersView(Context context) {
        super(context);
        initWidget(context, null, 0);
    }

    public OnboardingNewspapersView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initWidget(context, attrs, 0);
    }

    public OnboardingNewspapersView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initWidget(context, attrs, defStyleAttr);
    }

    @BindView(R.id.vp_onboarding_anasayfa)
    OnboardingViewPager viewPager;
    @BindView(R.id.indicator3)
    CirclePageIndicator circlePageIndicator;
    @BindView(R.id.txt_onboarding_next)
    TextView nextTextView;
    private Context context;
    private View rootView;

    private OnboardingVPA onboardingAdapter;
    /**
     * Shared by every instance: it becomes true when any instance is built and false only when
     * onBoardingSkipClicked runs.
     */
    public static boolean isShowing = false;

    private void initWidget(Context context, AttributeSet attrs, int defStyle) {
        this.context = context;
        rootView = inflate(context, R.layout.view_onboarding, this);
        ButterKnife.bind(this, rootView);

        // Captured once, then read by the listener and its delayed runnables; the context must be
        // an AppCompatActivity, and skip later requires it to be a NewsPapersActivity.
        AppCompatActivity activity = (AppCompatActivity) this.context;
        isShowing = true;

        onboardingAdapter = new OnboardingVPA(((AppCompatActivity) this.context).getSupportFragmentManager());

        onboardingAdapter.addFragment(OnboardingNewspapers1Fragment.newInstance());
        // Both detail pages are OnboardingNewspapersDetail1Fragment instances, which the casts of
        // getItem(1) and getItem(2) below rely on; their overlays stay empty until the listener
        // calls createOnboardingViews.
        onboardingAdapter.addFragment(OnboardingNewspapersDetail1Fragment.newInstance());
        onboardingAdapter.addFragment(OnboardingNewspapersDetail1Fragment.newInstance());

        // A limit of 3 covers all three pages, so no page fragment is destroyed while the user
        // swipes.
        viewPager.setOffscreenPageLimit(3);
        viewPager.setAdapter(onboardingAdapter);
        viewPager.setAllowedSwipeDirection(OnboardingViewPager.SwipeDirection.RIGHT);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {
                // A new list is built on each selection and filled only inside the delayed
                // runnables, so each selection passes only its own targets.
                ArrayList<Target> targets = new ArrayList<>();

                if (position == 1) {
                    try {
                        RecyclerView rcyNewspapers = activity.findViewById(R.id.rcy_newspapers);
                        View firstElement = rcyNewspapers.getLayoutManager().findViewByPosition(0);
                        // The click on the first newspaper runs first; the 500 ms delay gives the
                        // views it brings up time to appear before they are looked up.
                        firstElement.performClick();

                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    // The cast requires rl_bottom_navigator to sit in a
                                    // ConstraintLayout; otherwise the exception is swallowed and
                                    // the highlights below are skipped as well.
                                    ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) activity.findViewById(R.id.rl_bottom_navigator).getLayoutParams();
                                    // Sets a 45 dp bottom margin, converted to pixels by
                                    // DeviceUtils.dpToPx, with the other three margins at zero.
                                    params.setMargins(0, 0, 0, (int) DeviceUtils.dpToPx(45.0F));
                                    activity.findViewById(R.id.rl_bottom_navigator).setLayoutParams(params);

                                    targets.add(new Target(activity.findViewById(R.id.img_pin_newspaper), "\u0130stedi\u011finiz\ngazeteyi\nba\u015fa\nsabitleyebilirsiniz", MultiLamp.TOP_ALIGN_TEXT_LEFT, new Rectangle()));
                                    targets.add(new Target(activity.findViewById(R.id.ll_news_papers_detail_navigation), "Oklar\u0131 kullanarak\ngazeteler aras\u0131\nge\u00e7i\u015f yapabilirsiniz", MultiLamp.TOP, new Rectangle()));
                                    ((OnboardingNewspapersDetail1Fragment) onboardingAdapter.getItem(1)).createOnboardingViews(activity, targets);
                                } catch (Exception ignored) {
                                }
                            }
                        }, 500);
                    } catch (Exception ignored) {
                    }
                } else if (position == 2) {
                    // Timing: the focus overlay is built 500 ms after selection, the zoom-in runs
                    // about 1000 ms after selection and the zoom-out about 1500 ms after, since
                    // the inner delays start once the outer runnable has run.
                    new Handler().postDelayed(() -> {
                        targets.add(new Target(activity.findViewById(R.id.view_onboarding_focus), "Gazeteyi b\u00fcy\u00fcterek\ndetaylar\u0131 daha rahat\n okuyabilirsiniz", MultiLamp.BOTTOM_ALIGN_TEXT_LEFT, new Circle(150f)));
                        ((OnboardingNewspapersDetail1Fragment) onboardingAdapter.getItem(2)).createOnboardingViews(activity, targets);
                        // Shadows the outer pager field and is looked up only now, after the outer
                        // delay, so the detail pager has had time to appear.
                        ViewPager2 viewPager = activity.findViewById(R.id.viewpager2_newspaper_details);

                        new Handler().postDelayed(() -> {
                            try {
                                // Same path as the zoom-in: ViewPager2's inner RecyclerView, its
                                // first laid-out item as a FrameLayout, then that item's second
                                // child as a PhotoView; any mismatch or missing child is
                                // swallowed, so the hint is silently skipped.
                                PhotoView imageView = (PhotoView) ((FrameLayout) (((RecyclerView) viewPager.getChildAt(0)).getLayoutManager().getChildAt(0))).getChildAt(1);
                                imageView.setScale(2, true);
                            } catch (Exception ignored) {
                            }
                        }, 500);
                        new Handler().postDelayed(() -> {
                            try {
                                PhotoView imageView = (PhotoView) ((FrameLayout) (((RecyclerView) viewPager.getChildAt(0)).getLayoutManager().getChildAt(0))).getChildAt(1);
                                imageView.setScale(1, true);
                            } catch (Exception ignored) {
                            }
                        }, 1000);
                    }, 500);
                }

                // With three pages, position 2 shows the done label and positions 0 and 1 show
                // next.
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

        // With three pages the indicator is always shown and follows the pager.
        if (onboardingAdapter.getCount() > 1) {
            circlePageIndicator.setVisibility(View.VISIBLE);
            circlePageIndicator.setViewPager(viewPager);
        } else {
            circlePageIndicator.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.txt_onboarding_skip)
    public void onBoardingSkipClicked(View viewParam) {
        // Requires the context to be a NewsPapersActivity; any other AppCompatActivity fails this
        // cast after the overlay is already hidden.
        setVisibility(View.GONE);
        NewsPapersActivity activity = (NewsPapersActivity) context;
        // Taken together, the two checks call removeOnboarding exactly once whether viewParam is
        // null, when reached through Next on the last page, or the clicked view, when reached
        // through the skip button.
        if (viewParam == null) {
            activity.removeOnboarding();
        }

        if (viewParam != null) {
            activity.removeOnboarding();
        }
        isShowing = false;
    }

    @OnClick(R.id.txt_onboarding_next)
    public void onBoardingNextClicked() {
        int current = viewPager.getCurrentItem();
        // Example: from page 1, 2 < 3 moves to page 2; from page 2, 3 < 3 fails and skip runs with
        // a null view.
        if (onboardingAdapter != null && (current + 1) < onboardingAdapter.getCount()) {
            viewPager.setCurrentItem(current + 1, true);
        } else {
            onBoardingSkipClicked(null);
        }
    }

    /**
     * A tap on the pager acts like Next.
     */
    @OnClick(R.id.vp_onboarding_anasayfa)
    public void onViewPagerClicked() {
        onBoardingNextClicked();
    }
}

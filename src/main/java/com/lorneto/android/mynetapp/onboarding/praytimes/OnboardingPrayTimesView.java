/*
 * Overlay that runs a four-page guided tour over PrayTimesActivity. Construction inflates the tour
 * layout into this view, binds its controls and fills a pager with four empty highlight fragments.
 * Each page selection posts a close event on the bus and clicks an activity button to open the
 * matching screen. After a delay, it builds that page's highlights once. Adding the view hides the
 * ad holder, raises a button margin and schedules page 0. Skip, or next on the last page, reverses
 * this and asks the activity to remove the tour.
 */
package com.lorneto.android.mynetapp.onboarding.praytimes;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorneto.android.mynetapp.R;
import com.lorneto.android.mynetapp.foryou.praytimes.PrayTimesActivity;
import com.lorneto.android.mynetapp.libraries.multilamp.Circle;
import com.lorneto.android.mynetapp.libraries.multilamp.MultiLamp;
import com.lorneto.android.mynetapp.libraries.multilamp.Rectangle;
import com.lorneto.android.mynetapp.libraries.multilamp.Target;
import com.lorneto.android.mynetapp.onboarding.OnboardingVPA;
import com.lorneto.android.mynetapp.onboarding.OnboardingViewPager;
import com.lorneto.android.mynetapp.otto.BusProvider;
import com.lorneto.android.mynetapp.tools.CirclePageIndicator;
import com.lorneto.android.mynetapp.tools.DeviceUtils;

import java.util.ArrayList;

public class OnboardingPrayTimesView extends FrameLayout {

    private Context context;
    private View view;
    /**
     * Static, so it is shared by every instance; onViewAdded sets it to true and
     * onBoardingSkipClicked sets it back to false.
     */
    public static boolean isOnboardingShowing = false;

    @BindView(R.id.vp_onboarding_anasayfa)
    OnboardingViewPager viewPager;
    @BindView(R.id.indicator3)
    CirclePageIndicator circlePageIndicator;
    @BindView(R.id.txt_onboarding_next)
    TextView nextTextView;

    private OnboardingVPA onboardingAdapter;
    ViewPager.OnPageChangeListener onPageChangeListener;
    private PrayTimesActivity activity;

    /**
     * One flag per pager page, index 0 to 3. A set flag means that page's highlight build has been
     * scheduled (pages 1 to 3) or has run (page 0), so it is not built again.
     */
    boolean[] isPageInitialized = new boolean[4];

    public OnboardingPrayTimesView(Context context) {
        super(context);
        initWidget(context, null, 0);
    }

    public OnboardingPrayTimesView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initWidget(context, attrs, 0);
    }

    public OnboardingPrayTimesView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initWidget(context, attrs, defStyle);
    }

    private void initWidget(Context context, AttributeSet attrs, int defStyle) {

        this.context = context;
        // The cast throws ClassCastException for any other context. activity must be assigned
        // before inflate, because inflating into this layout already calls onViewAdded, which
        // reads it.
        activity = (PrayTimesActivity) context;
        view = inflate(context, R.layout.view_onboarding, this);
        // The bound fields are still null during the onViewAdded call that inflate triggers; that
        // callback does not touch them.
        ButterKnife.bind(this, view);

        viewPager.setAllowedSwipeDirection(OnboardingViewPager.SwipeDirection.RIGHT);
        onboardingAdapter = new OnboardingVPA(activity.getSupportFragmentManager());
        // Four instances of the same class; each page's content comes only from the targets later
        // passed to its createOnboardingViews.
        onboardingAdapter.addFragment(OnboardingPrayTimes2Fragment.newInstance());
        onboardingAdapter.addFragment(OnboardingPrayTimes2Fragment.newInstance());
        onboardingAdapter.addFragment(OnboardingPrayTimes2Fragment.newInstance());
        onboardingAdapter.addFragment(OnboardingPrayTimes2Fragment.newInstance());

        onPageChangeListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }
            @Override
            public void onPageSelected(int i) {

                // A fresh list per selection, captured by the delayed lambdas below, so each build
                // sees only its own targets.
                ArrayList<Target> targets = new ArrayList<Target>();

                BusProvider.getInstance().post(new ClosePrayTimesFragmentEvent());

                // initialize each onboarding page on runtime
                if (i == 1) { // open All Religious Days screen
                    // The click runs on every selection of page 1; only the highlight build is
                    // guarded by the flag.
                    activity.findViewById(R.id.img_pray_religious_days).performClick();

                    // The flag is set before posting, so selecting the page again while the delay
                    // is pending does not queue a second build.
                    if (!isPageInitialized[1]) {
                        isPageInitialized[1] = true;
                        // The 1000 ms delay lets the screen opened by the click lay out its list;
                        // if the list is still absent, nothing is built and the flag stays set.
                        new Handler().postDelayed(() -> {
                            if (activity.findViewById(R.id.rcy_religious_days) != null) {
                                LinearLayoutManager layoutManager = (LinearLayoutManager) ((RecyclerView) activity.findViewById(R.id.rcy_religious_days)).getLayoutManager();
                                // findFirstCompletelyVisibleItemPosition returns
                                // RecyclerView.NO_POSITION (-1) when no row is fully visible. The
                                // target is five rows further on: for example, first fully visible
                                // row 2 gives row 7, and none gives row 4. findViewByPosition
                                // yields null for a row that is not laid out.
                                int firstVisibleItem = layoutManager.findFirstCompletelyVisibleItemPosition();
                                targets.add(new Target(layoutManager.findViewByPosition(firstVisibleItem + 5), "Tarihler\n(Dini Günler)", MultiLamp.BOTTOM, new Rectangle()));
                                ((OnboardingPrayTimes2Fragment) onboardingAdapter.getItem(1)).createOnboardingViews(activity, targets);
                            }

                        }, 1000);
                    }
                }
                else if (i == 2) { // open Kible Bulucu screen
                    activity.findViewById(R.id.img_pray_qıbla_finder).performClick();

                    if (!isPageInitialized[2]) {
                        isPageInitialized[2] = true;
                        new Handler().postDelayed(() -> {
                            // The compass layout is looked up 500 ms after the click without a
                            // null check, so it must exist by then.
                            targets.add(new Target(activity.findViewById(R.id.fl_qibla_finder_compass_layout), "Yönünüz kıbleye\ndöndüğünde pusula\nyeşile döner", MultiLamp.BOTTOM, new Rectangle()));
                            ((OnboardingPrayTimes2Fragment) onboardingAdapter.getItem(2)).createOnboardingViews(activity, targets);
                        }, 500);
                    }

                }
                else if (i == 3) { // open settings screen
                    activity.findViewById(R.id.img_pray_time_settings).performClick();

                    if (!isPageInitialized[3]) {
                        isPageInitialized[3] = true;
                        new Handler().postDelayed(() -> {
                            targets.add(new Target(activity.findViewById(R.id.ll_pray_imes_notification_settings_layout), "Vakit hatırlatıcılarını\naçmayı unutma", MultiLamp.TOP, new Rectangle()));
                            ((OnboardingPrayTimes2Fragment) onboardingAdapter.getItem(3)).createOnboardingViews(activity, targets);
                        }, 1000);
                    }
                }

                // With four pages the last index is 3, so page 3 shows the done label and pages 0
                // to 2 show the next label.
                if (i == onboardingAdapter.getCount() - 1) {
                    nextTextView.setText(R.string.onboarding_done);
                } else {
                    nextTextView.setText(R.string.onboarding_next);
                }
            }
            @Override
            public void onPageScrollStateChanged(int i) {
            }
        };

        viewPager.addOnPageChangeListener(onPageChangeListener);

        // A limit of 4 keeps all four page fragments attached at once, so pages built earlier keep
        // their highlights when the user moves on, and the isPageInitialized flags stay
        // meaningful.
        viewPager.setOffscreenPageLimit(4);
        viewPager.setAdapter(onboardingAdapter);

        // The four pages added above make the count 4, so only the indicator branch below takes
        // effect.
        if (onboardingAdapter.getCount() == 1) {
            nextTextView.setText(R.string.onboarding_done);
        }

        if (onboardingAdapter.getCount() > 1) {
            circlePageIndicator.setVisibility(VISIBLE);
            circlePageIndicator.setViewPager(viewPager);
        } else {
            circlePageIndicator.setVisibility(GONE);
        }
    }

    @OnClick(R.id.txt_onboarding_skip)
    public void onBoardingSkipClicked() {
        // Clears the static flag, notifies bus subscribers, hides this view and hands removal to
        // the activity.
        isOnboardingShowing = false;

        BusProvider.getInstance().post(new OnboardingPrayTimesView.ClosePrayTimesFragmentEvent());

        setVisibility(GONE);
        ((PrayTimesActivity) context).removeOnboarding();
        // Reverses onViewAdded: the ad holder is shown again, and the bottom margin of the
        // religious-days button goes from 45 dp back to 12 dp by editing its params in place.
        activity.findViewById(R.id.fl_pray_time_ad_holder).setVisibility(View.VISIBLE);

        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) activity.findViewById(R.id.img_pray_religious_days).getLayoutParams();
        params.setMargins(
                params.leftMargin,
                params.topMargin,
                params.rightMargin,
                (int) DeviceUtils.dpToPx(12));
    }

    @OnClick(R.id.txt_onboarding_next)
    public void onBoardingNextClicked() {
        // Example: on page 2 of 4, 3 < 4, so the pager moves to page 3; on page 3, 4 < 4 fails and
        // the tour closes through onBoardingSkipClicked.
        int currentPage = viewPager.getCurrentItem();
        if (onboardingAdapter != null && currentPage + 1 < onboardingAdapter.getCount()) {
            viewPager.setCurrentItem(currentPage + 1, true);
            // setCurrentItem already notifies the listener; this posted call runs it again for the
            // pager's current item. The isPageInitialized flags stop that second pass from queuing
            // another build, but the bus event and the screen click repeat.
            viewPager.post(() -> {
                        if (onPageChangeListener != null) {
                    onPageChangeListener.onPageSelected(viewPager.getCurrentItem());
            }
            });
        } else {
            onBoardingSkipClicked();
        }
    }

    /**
     * A tap on the pager acts like the next button, including closing the tour on the last page.
     */
    @OnClick(R.id.vp_onboarding_anasayfa)
    public void onViewPagerClicked() {
        onBoardingNextClicked();
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);

        isOnboardingShowing = true;
        activity.findViewById(R.id.fl_pray_time_ad_holder).setVisibility(View.GONE);
        ConstraintLayout.LayoutParams relParams = (ConstraintLayout.LayoutParams) activity.findViewById(R.id.img_pray_religious_days).getLayoutParams();
        relParams.setMargins(
                relParams.leftMargin,
                relParams.topMargin,
                relParams.rightMargin,
                (int) DeviceUtils.dpToPx(45));

        // onPageSelected has no branch for page 0, so this is its only build. The 250 ms delay
        // ends after the constructor returns, so onboardingAdapter is assigned by then.
        if (!isPageInitialized[0]) {
            new Handler().postDelayed(() -> {
                isPageInitialized[0] = true;

                ArrayList<Target> targets = new ArrayList<Target>();
                // Five targets: the pin switch, the countdown, and the three screen buttons that
                // pages 1 to 3 later click.
                targets.add(new Target(activity.findViewById(R.id.txt_for_you_header_pin_switch), "Beğendiğiniz uygulamayı\nbaşa sabitleyebilirsiniz", MultiLamp.BOTTOM_ALIGN_TEXT_LEFT, new Circle(25)));
                targets.add(new Target(activity.findViewById(R.id.txt_pray_time_countdown), "En yakın vakte\nkalan süre", MultiLamp.TOP, new Rectangle()));
                targets.add(new Target(activity.findViewById(R.id.img_pray_religious_days), "Tüm Dini\nGünler", MultiLamp.TOP, new Rectangle()));
                targets.add(new Target(activity.findViewById(R.id.img_pray_qıbla_finder), "Kıble Bulucu", MultiLamp.TOP, new Rectangle()));
                targets.add(new Target(activity.findViewById(R.id.img_pray_time_settings), "Ayarlar", MultiLamp.TOP, new Rectangle()));
                ((OnboardingPrayTimes2Fragment) onboardingAdapter.getItem(0)).createOnboardingViews(activity, targets);
            }, 250);
        }
    }

    /**
     * Marker event with no fields; only its type matters to bus subscribers. It is posted on every
     * page selection and on skip.
     */
    public static class ClosePrayTimesFragmentEvent {
    }

}

/*
 * Pager of onboarding pages shown over the astrology screen. initWidget inflates the layout, binds
 * the pager, indicator and next button with ButterKnife, and fills an OnboardingVPA through the
 * activity's support fragment manager. The next button reads "done" on the last page, and the
 * indicator is shown only when there is more than one page. Finishing or skipping hides the view
 * and asks the hosting AstrologyActivity to remove it. The context must be an AppCompatActivity
 * and, for skipping, an AstrologyActivity, or the casts throw ClassCastException.
 */
package com.lorneto.android.mynetapp.foryou.astrology;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorneto.android.mynetapp.R;
import com.lorneto.android.mynetapp.onboarding.OnboardingVPA;
import com.lorneto.android.mynetapp.tools.CirclePageIndicator;

public class OnboardingView extends FrameLayout {

    @BindView(R.id.vp_onboarding_anasayfa)
    ViewPager viewPager;
    @BindView(R.id.indicator3)
    CirclePageIndicator circlePageIndicator;
    @BindView(R.id.txt_onboarding_next)
    TextView nextTextView;

    private OnboardingVPA onboardingAdapter;
    /**
     * Kept for the cast to AstrologyActivity in onBoardingSkipClicked.
     */
    private Context context;
    private View view;

    public OnboardingView(Context context) {
        super(context);
        initWidget(context, null, 0);
    }

    public OnboardingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initWidget(context, attrs, 0);
    }

    public OnboardingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initWidget(context, attrs, defStyleAttr);
    }

    private void initWidget(final Context context, AttributeSet attrs, int defStyle) {
        this.context = context;
        view = inflate(context, R.layout.view_onboarding, this);
        // Binding must come before any use of the annotated fields below, which are null until
        // then.
        ButterKnife.bind(this, view);

        AppCompatActivity activity = (AppCompatActivity)this.context;
        onboardingAdapter = new OnboardingVPA(activity.getSupportFragmentManager());
        onboardingAdapter.addFragment(OnboardingAstrology1Fragment.newInstance());

        // Keeps up to three pages on each side of the current one alive.
        viewPager.setOffscreenPageLimit(3);
        viewPager.setAdapter(onboardingAdapter);

        // onPageSelected does not fire for the page shown first, so with one page the label is set
        // to done here.
        if(onboardingAdapter.getCount() == 1){
            nextTextView.setText(R.string.onboarding_done);
        }

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // With 3 pages, position 2 shows done and positions 0 and 1 show next.
                if (position == onboardingAdapter.getCount() - 1) {
                    OnboardingView.this.nextTextView.setText(R.string.onboarding_done);
                } else {
                    OnboardingView.this.nextTextView.setText(R.string.onboarding_next);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // With one page the indicator would have nothing to show, so it is hidden.
        if(onboardingAdapter.getCount() > 1){
            circlePageIndicator.setVisibility(VISIBLE);
            circlePageIndicator.setViewPager(viewPager);
        }
        else{
            circlePageIndicator.setVisibility(GONE);
        }
    }

    @OnClick(R.id.txt_onboarding_skip)
    public void onBoardingSkipClicked() {
        // The view is hidden first, then the activity is told to remove it.
        setVisibility(GONE);
        ((AstrologyActivity)context).removeOnboarding();
    }

    @OnClick(R.id.txt_onboarding_next)
    public void onBoardingNextClicked() {
        int cur = viewPager.getCurrentItem();
        // Moves ahead only while another page exists; with one page, cur 0 gives 0 + 1 < 1, which
        // is false, so it finishes the same way as skip.
        if(onboardingAdapter != null && cur + 1 < onboardingAdapter.getCount()){
            viewPager.setCurrentItem(cur + 1, true);
        }
        else{
            onBoardingSkipClicked();
        }
    }

    @OnClick(R.id.vp_onboarding_anasayfa)
    public void onViewPagerClicked() {
        // A tap on the pager acts like the next button.
        onBoardingNextClicked();
    }
}

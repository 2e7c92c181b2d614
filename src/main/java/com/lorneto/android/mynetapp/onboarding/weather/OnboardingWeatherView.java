/*
 * Hosts the weather onboarding as an overlay. It inflates its layout into itself, binds its child
 * views and fills a ViewPager with one hint page through a fragment adapter. The next label shows
 * the done text on the last page, and the page indicator appears only when there is more than one
 * page. Tapping next or the pager moves ahead one page; on the last page it falls through to skip,
 * which hides the overlay and tells the host activity to remove it.
 */
package com.lorneto.android.mynetapp.onboarding.weather;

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
import com.lorneto.android.mynetapp.foryou.weather.WeatherForYouActivity;
import com.lorneto.android.mynetapp.onboarding.OnboardingVPA;
import com.lorneto.android.mynetapp.tools.CirclePageIndicator;

public class OnboardingWeatherView extends FrameLayout {

    @BindView(R.id.vp_onboarding_anasayfa)
    ViewPager viewPager;
    @BindView(R.id.indicator3)
    CirclePageIndicator circlePageIndicator;
    @BindView(R.id.txt_onboarding_next)
    TextView nextTextView;
    private OnboardingVPA onboardingAdapter;
    private Context context;

    private View view;

    public OnboardingWeatherView(Context context) {
        super(context);
        initWidget(context, null, 0);
    }

    public OnboardingWeatherView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initWidget(context, attrs, 0);
    }

    public OnboardingWeatherView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initWidget(context, attrs, defStyleAttr);
    }

    /**
     * The context must be an AppCompatActivity to supply the adapter's fragment manager, and a
     * WeatherForYouActivity for skip to work; otherwise those casts throw ClassCastException.
     */
    private void initWidget(final Context context, AttributeSet attrs, int defStyleAttr) {
        this.context = context;
        view = inflate(context, R.layout.view_onboarding, this);
        // Binding must run before any use of viewPager, circlePageIndicator or nextTextView below,
        // because these fields stay null until then.
        ButterKnife.bind(this, view);
        AppCompatActivity activity = (AppCompatActivity) this.context;
        onboardingAdapter = new OnboardingVPA(activity.getSupportFragmentManager());
        onboardingAdapter.addFragment(OnboardingWeather1Fragment.newInstance());

        viewPager.setOffscreenPageLimit(3);
        viewPager.setAdapter(onboardingAdapter);
        // The page listener is only added afterwards, so the label for a single-page pager has to
        // be set here directly.
        if (onboardingAdapter.getCount() == 1) {
            nextTextView.setText(R.string.onboarding_done);
        }
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                if (position == onboardingAdapter.getCount() - 1)
                    nextTextView.setText(R.string.onboarding_done);
                else
                    nextTextView.setText(R.string.onboarding_next);

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        if (onboardingAdapter.getCount() > 1) {
            circlePageIndicator.setVisibility(VISIBLE);
            circlePageIndicator.setViewPager(viewPager);
        } else
            circlePageIndicator.setVisibility(GONE);


    }

    @OnClick(R.id.txt_onboarding_skip)
    public void onBoardingSkipClicked() {
        setVisibility(GONE);
        ((WeatherForYouActivity) context).removeOnboarding();
    }

    @OnClick(R.id.txt_onboarding_next)
    public void onBoardingNextClicked() {
        // Example with one page: current item 0 gives nextItem 1, which is not below count 1, so
        // skip runs.
        int nextItem = viewPager.getCurrentItem() + 1;
        if (onboardingAdapter != null && nextItem < onboardingAdapter.getCount())
            viewPager.setCurrentItem(nextItem, true);
        else
            onBoardingSkipClicked();
    }

    @OnClick(R.id.vp_onboarding_anasayfa)
    public void onViewPagerClicked() {
        onBoardingNextClicked();
    }
}

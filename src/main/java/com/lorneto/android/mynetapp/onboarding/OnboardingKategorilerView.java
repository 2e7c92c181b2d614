/*
 * Shows a two-page onboarding pager in a FrameLayout, reusing the view_onboarding layout with the
 * two Kategoriler fragments. Setup inflates into this view and binds the pager, indicator and
 * layout. It then builds the adapter on the activity's support fragment manager and links the
 * indicator when there is more than one page. It sets no page listener, click handlers or shared
 * flag, and setup errors are not caught.
 */
package com.lorneto.android.mynetapp.onboarding;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorneto.android.mynetapp.R;
import com.lorneto.android.mynetapp.tools.CirclePageIndicator;

public class OnboardingKategorilerView extends FrameLayout {

    @BindView(R.id.vp_onboarding_anasayfa)
    ViewPager viewPager;
    @BindView(R.id.indicator3)
    CirclePageIndicator circlePageIndicator;
    @BindView(R.id.rl_onboarding_anasayfa)
    RelativeLayout relativeLayout;

    private OnboardingVPA onboardingAdapter;
    private View view;
    private Context context;

    public OnboardingKategorilerView(Context context) {
        super(context);
        initWidget(context, null, 0);
    }

    public OnboardingKategorilerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initWidget(context, attrs, 0);
    }

    public OnboardingKategorilerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initWidget(context, attrs, defStyleAttr);
    }

    private void initWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        this.context = context;
        // Inflating with this as root attaches the layout here and returns this view, which is
        // then the search root for binding.
        view = inflate(this.context, R.layout.view_onboarding, this);
        ButterKnife.bind(this, view);

        // Requires an AppCompatActivity context; any other context makes the constructor throw
        // ClassCastException.
        AppCompatActivity _activity = (AppCompatActivity) this.context;
        // The pages' fragments are managed by the activity's support FragmentManager.
        onboardingAdapter = new OnboardingVPA(_activity.getSupportFragmentManager());
        onboardingAdapter.addFragment(OnboardingKategoriler1Fragment.newInstance());
        onboardingAdapter.addFragment(OnboardingKategoriler2Fragment.newInstance());
        viewPager.setAdapter(onboardingAdapter);

        // Two fragments are added above, so the count is 2 and the indicator is shown and linked
        // to the pager; GONE applies only with zero or one page.
        if (onboardingAdapter.getCount() > 1) {
            circlePageIndicator.setVisibility(VISIBLE);
            circlePageIndicator.setViewPager(viewPager);
        } else {
            circlePageIndicator.setVisibility(GONE);
        }
    }

}

/*
 * Hosts the live-score onboarding tour as an overlay layout: a pager with a page indicator and
 * next and skip buttons, filled from a pager adapter of tour fragments. Each page selection clicks
 * a bottom navigation tab in the host activity so the screen behind matches the page, and for page
 * 1 it schedules highlights that the page fragment draws. Next and pager taps advance one page;
 * past the last page they fall through to skip, which hides the whole overlay. The view must be
 * created with an AppCompatActivity as its context.
 */
package com.lorneto.android.mynetapp.onboarding.livescore;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.bottomnavigation.BottomNavigationMenuView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.lorneto.android.mynetapp.PrincipalActivity;
import com.lorneto.android.mynetapp.R;
import com.lorneto.android.mynetapp.libraries.multilamp.Circle;
import com.lorneto.android.mynetapp.libraries.multilamp.MultiLamp;
import com.lorneto.android.mynetapp.libraries.multilamp.Rectangle;
import com.lorneto.android.mynetapp.libraries.multilamp.Target;
import com.lorneto.android.mynetapp.onboarding.OnboardingVPA;
import com.lorneto.android.mynetapp.tools.CirclePageIndicator;

import java.util.ArrayList;

public class OnboardingLiveScoreView extends FrameLayout {

  private Context context;
  private OnboardingVPA onboardingAdapter;
  @BindView(R.id.vp_onboarding_anasayfa) ViewPager viewPager;
  @BindView(R.id.indicator3) CirclePageIndicator circlePageIndicator;
  @BindView(R.id.txt_onboarding_next) TextView nextTextView;

  private View view;

  public OnboardingLiveScoreView(Context context) {
    super(context);
    initWidget(context, null, 0);
  }

  public OnboardingLiveScoreView(Context context, AttributeSet attrs) {
    super(context, attrs);
    initWidget(context, attrs, 0);
  }

  public OnboardingLiveScoreView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    initWidget(context, attrs, defStyle);
  }

  private void initWidget(Context context, AttributeSet attrs, int defStyle) {
    this.context = context;
    view = inflate(context, R.layout.view_onboarding, this);
    ButterKnife.bind(this, view);

    // The context is cast because the adapter needs the activity's fragment manager and the page
    // listener looks up the activity's views. Any other context throws ClassCastException here.
    AppCompatActivity activity = ((AppCompatActivity) this.context);

    onboardingAdapter = new OnboardingVPA(activity.getSupportFragmentManager());
    onboardingAdapter.addFragment(OnboardingLiveScore1Fragment.newInstance());

    // A limit of 2 keeps pages up to two positions away alive, so their fragment views still exist
    // when later pages reach for them.
    viewPager.setOffscreenPageLimit(2);
    viewPager.setAdapter(onboardingAdapter);

    // With one page, the first page is also the last, so the label starts as done. The listener
    // below does not fire for the initial page, so it cannot set this label.
    if (onboardingAdapter.getCount() == 1) {
      nextTextView.setText(R.string.onboarding_done);
    }

    viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
      @Override
      public void onPageScrolled(int i, float v, int i2) {

      }

      @Override
      public void onPageSelected(int i) {

        // Page 0 clicks the first bottom navigation tab. The view lookup chain runs again on every
        // selection.
        if (i == 0) {
          ((BottomNavigationMenuView) ((BottomNavigationView) activity.findViewById(R.id.fragment_anasayfa_bottom_navigation)).getChildAt(0))
              .getChildAt(0).performClick();
        }
        else if (i == 1) {
          ((BottomNavigationMenuView) ((BottomNavigationView) activity.findViewById(R.id.fragment_anasayfa_bottom_navigation)).getChildAt(0))
              .getChildAt(1).performClick();

          // The 250 ms delay on a main-thread Handler gives the tab switch just performed time to
          // lay out its list. findViewByPosition returns null for a row that is not laid out yet.
          new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
              ArrayList<Target> targets = new ArrayList<>();

              targets.add(new Target(
                  ((BottomNavigationMenuView) ((BottomNavigationView) activity.findViewById(R.id.fragment_anasayfa_bottom_navigation))
                      .getChildAt(0)).getChildAt(1), "", MultiLamp.BOTTOM, new Circle(30)));
              // Two targets are highlighted together: the second tab as a circle and the first row
              // of the list as a rectangle. The leading spaces pad each line of the caption.
              targets.add(new Target(((RecyclerView) activity.findViewById(R.id.rcy_for_you_items)).getLayoutManager().findViewByPosition(0),
                  "                                        Sana Özel Sayfandan Canlı Skor'a\n"
                      + "                                        tıklayarak Canlı Skor'a ulaşabilirsin!", MultiLamp.BOTTOM, new Rectangle()));

              ((OnboardingLiveScore2Fragment) onboardingAdapter.getItem(1)).createOnboardingViews(activity, targets);
            }
          }, 250);
        }

        // The label tracks the position. On a three-page adapter, page 2 shows done while pages 0
        // and 1 show next.
        if (i == onboardingAdapter.getCount() - 1) {
          nextTextView.setText(R.string.onboarding_done);
        } else {
          nextTextView.setText(R.string.onboarding_next);
        }
      }

      @Override
      public void onPageScrollStateChanged(int i) {

      }
    });

    // A dot indicator is only shown and attached to the pager when there is more than one page.
    if (onboardingAdapter.getCount() > 1) {
      circlePageIndicator.setVisibility(VISIBLE);
      circlePageIndicator.setViewPager(viewPager);
    } else {
      circlePageIndicator.setVisibility(GONE);
    }
  }

  /**
   * Skipping only hides this overlay; the pager, its fragments and the selected tab are left as
   * they are.
   */
  @OnClick(R.id.txt_onboarding_skip) public void onBoardingSkipClicked() {
    setVisibility(GONE);
    PrincipalActivity principalActivity = (PrincipalActivity) context;
  }

  /**
   * Advances one page with animation while a next page exists. For example, at index 0 of a
   * one-page adapter, 0 + 1 < 1 fails and the tour closes as if skipped.
   */
  @OnClick(R.id.txt_onboarding_next) public void onBoardingNextClicked() {
    int currentIndex = viewPager.getCurrentItem();
    if (onboardingAdapter != null && currentIndex + 1 < onboardingAdapter.getCount()) {
      viewPager.setCurrentItem(currentIndex + 1, true);
    } else {
      onBoardingSkipClicked();
    }
  }

  /**
   * A tap on the pager itself behaves like the next button.
   */
  @OnClick(R.id.vp_onboarding_anasayfa) public void onViewPagerClicked() {
    onBoardingNextClicked();
  }
}

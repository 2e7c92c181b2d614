/*
 * Hosts the my-list onboarding tour as an overlay: a two-page pager with an indicator and next and
 * skip buttons, where selecting a page also drives the host activity. Page 0 closes the activity's
 * left menu and clicks the first bottom navigation tab. Page 1 opens the left menu and, after a
 * short delay, replaces the second page's dark tint and highlights one row of the menu list
 * through that page fragment. The context must be an AppCompatActivity, and page changes also cast
 * it to PrincipalActivity.
 */
package com.lorneto.android.mynetapp.onboarding.mylist;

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
import com.lorneto.android.mynetapp.libraries.multilamp.MultiLamp;
import com.lorneto.android.mynetapp.libraries.multilamp.Rectangle;
import com.lorneto.android.mynetapp.libraries.multilamp.Target;
import com.lorneto.android.mynetapp.onboarding.OnboardingVPA;
import com.lorneto.android.mynetapp.tools.CirclePageIndicator;

import java.util.ArrayList;

public class OnboardingMyListView extends FrameLayout {

  private Context context;
  private OnboardingVPA onboardingAdapter;
  @BindView(R.id.vp_onboarding_anasayfa) ViewPager viewPager;
  @BindView(R.id.indicator3) CirclePageIndicator circlePageIndicator;
  @BindView(R.id.txt_onboarding_next) TextView nextTextView;
  private View view;

  public OnboardingMyListView(Context context) {
    super(context);
    initWidget(context, null, 0);
  }

  public OnboardingMyListView(Context context, AttributeSet attrs) {
    super(context, attrs);
    initWidget(context, attrs, 0);
  }

  public OnboardingMyListView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    initWidget(context, attrs, defStyle);
  }

  private void initWidget(Context context, AttributeSet attrs, int defStyle) {
    this.context = context;
    view = inflate(context, R.layout.view_onboarding, this);
    ButterKnife.bind(this, view);

    AppCompatActivity activity = ((AppCompatActivity) this.context);

    onboardingAdapter = new OnboardingVPA(activity.getSupportFragmentManager());
    // Order matters here: index 1 must be OnboardingMyList2Fragment, because onPageSelected casts
    // getItem(1) to that type.
    onboardingAdapter.addFragment(OnboardingMyList1Fragment.newInstance());
    onboardingAdapter.addFragment(OnboardingMyList2Fragment.newInstance());

    // A limit of 2 covers both pages, so the second page's fragment is created along with the
    // first.
    viewPager.setOffscreenPageLimit(2);
    viewPager.setAdapter(onboardingAdapter);

    if (onboardingAdapter.getCount() == 1) {
      nextTextView.setText(R.string.onboarding_done);
    }

    viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
      @Override
      public void onPageScrolled(int i, float v, int i2) {

      }

      @Override
      public void onPageSelected(int i) {

        // Returning to page 0 undoes page 1: the left menu is closed and the first tab is clicked.
        if (i == 0) {
          ((PrincipalActivity) activity).leftMenu.closeLeftMenu();

          ((BottomNavigationMenuView) ((BottomNavigationView) activity.findViewById(R.id.fragment_anasayfa_bottom_navigation)).getChildAt(0))
              .getChildAt(0).performClick();
        }
        else if (i == 1) {
          ((PrincipalActivity) activity).leftMenu.openLeftMenu();
          // The 250 ms delay gives the opened menu time to lay out its list, since
          // findViewByPosition returns null for a row not laid out yet. The page's dark tint is
          // then set to the transparent colour before the highlight is built.
          new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
              ((OnboardingMyList2Fragment) onboardingAdapter.getItem(1)).setBackgroundColor(getResources().getColor(R.color.transparent));

              ArrayList<Target> targets = new ArrayList<>();

              // Only the row at adapter position 7 of the left menu list is highlighted, as a
              // rectangle with BOTTOM placement.
              targets.add(new Target(((RecyclerView) activity.findViewById(R.id.rv_main_left)).getLayoutManager().findViewByPosition(7),
                  "Listenize eklediğiniz haberlere\nburadan ulaşabilirsiniz!", MultiLamp.BOTTOM, new Rectangle()));
              ((OnboardingMyList2Fragment) onboardingAdapter.getItem(1)).createOnboardingViews(activity, targets);
            }
          }, 250);
        }

        // With two pages, page 1 shows done and page 0 shows next.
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

    // Two pages are added above, so the indicator is shown and attached.
    if (onboardingAdapter.getCount() > 1) {
      circlePageIndicator.setVisibility(VISIBLE);
      circlePageIndicator.setViewPager(viewPager);
    } else {
      circlePageIndicator.setVisibility(GONE);
    }
  }

  /**
   * Only this overlay is hidden; the left menu and selected tab stay as the last page left them.
   */
  @OnClick(R.id.txt_onboarding_skip) public void onBoardingSkipClicked() {
    setVisibility(GONE);
    PrincipalActivity principalActivity = (PrincipalActivity) context;
  }

  /**
   * From page 0, 0 + 1 < 2 holds, so the pager animates to page 1. From page 1, 2 < 2 fails and
   * the tour closes as if skipped.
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
   * A tap on the pager is treated as a next tap.
   */
  @OnClick(R.id.vp_onboarding_anasayfa) public void onViewPagerClicked() {
    onBoardingNextClicked();
  }
}

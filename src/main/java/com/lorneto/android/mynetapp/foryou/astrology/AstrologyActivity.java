/*
 * Hosts the astrology screen. It reads the requested sign and the pin state from the launching
 * intent, shows AstrologyMainFragment in the main container, and stacks detail fragments over it
 * when navigation events arrive. onCreate sets up the views, while onStart builds a fresh main
 * fragment and swaps it in after a short delay. A back press unwinds the main fragment's child
 * stack first, then the activity's own stack, and returns to PrincipalActivity when the screen was
 * opened from a notification. On destroy, a changed pin state is posted under the "astrology" id,
 * the same id the For You list routes on.
 */
package com.lorneto.android.mynetapp.foryou.astrology;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.lorneto.android.mynetapp.BaseActivity;
import com.lorneto.android.mynetapp.PrincipalActivity;
import com.lorneto.android.mynetapp.R;
import com.lorneto.android.mynetapp.customviews.ForYouTitleHeader;
import com.lorneto.android.mynetapp.customviews.MyToolbarIconic;
import com.lorneto.android.mynetapp.fragments.BaseFragment;
import com.lorneto.android.mynetapp.helpers.TrackingHelper;
import com.lorneto.android.mynetapp.onboarding.OnboardingDataStorage;
import com.lorneto.android.mynetapp.otto.AstrologyNavigationEvent;
import com.lorneto.android.mynetapp.otto.BusProvider;
import com.lorneto.android.mynetapp.otto.ForYouItemPinStateChangedEvent;
import com.lorneto.android.mynetapp.push.CommonUtilities;
import com.lorneto.android.mynetapp.tools.DeviceUtils;
import com.squareup.otto.Subscribe;

public class AstrologyActivity extends BaseActivity {

    /**
     * Pin state at launch; onDestroy compares it with the header's current state to decide whether
     * to post a change.
     */
    boolean isPinned;
    ForYouTitleHeader forYouTitleHeader;
    DrawerLayout drawerLayout;
    int signId;
    AstrologyMainFragment astrologyMainFragment;
    MyToolbarIconic toolbar;
    /**
     * Static, so it is shared by every instance and reflects the most recent call to
     * showOnboardingView or removeOnboarding.
     */
    public static boolean isShowingOnboarding = false;
    OnboardingView onboardingView;
    boolean shouldOpenSignDetailDirectly = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_astrology);
        forYouTitleHeader = findViewById(R.id.fyth_astrology_header);
        drawerLayout = findViewById(R.id.drawer_layout_detail);
        toolbar = findViewById(R.id.toolbar_activity_astrology);
        if (getIntent() != null) {
            isPinned = getIntent().getBooleanExtra("isPinned", false);
            signId = getIntent().getIntExtra("signId", -1);
            // When the intent carries no sign, the stored index plus one is used. A stored 4 gives
            // signId 5, and with nothing stored the default 1 gives 2.
            if(signId == -1)
            {
                 signId =  CommonUtilities.getIntFromSharedPrefs(this, "MynetHaberAndroidDefaultPrefFileName", "last_selected_astrology_sign_index", 1)+1;
            }
            shouldOpenSignDetailDirectly = getIntent().getBooleanExtra("shouldOpenSignDetailDirectly", false);
            forYouTitleHeader.setPinChecked(isPinned);

            // Only launches tagged with source "notification" are logged; onBackPressed checks the
            // same tag.
            if (TextUtils.equals(getIntent().getStringExtra("source"), "notification")) {
                TrackingHelper.getInstance().logFirebaseEvent("so_astroloji_acilan_bildirim", null);
            }

        }
        toolbar.setDrawerLayout(drawerLayout);
        toolbar.getIvTextSize().setVisibility(View.GONE);
        toolbar.setShareVisibility(View.GONE);
        toolbar.setDarkModeSwitchVisibility(View.GONE);
        toolbar.setup(this, "", "");
    }

    @Override
    public void onStart() {
        super.onStart();

        // A new main fragment is created on every start, using the current signId, so returning to
        // the activity replaces the previous one.
        astrologyMainFragment = AstrologyMainFragment.newInstance(signId, shouldOpenSignDetailDirectly);
        new Handler().postDelayed(() -> {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.fl_fragment_container_astrology,astrologyMainFragment);
            transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
            // commitAllowingStateLoss lets the delayed commit go ahead even if state was saved
            // during the 20 ms wait.
            transaction.commitAllowingStateLoss();
        },20);

        sendScreenTracking("Sana Özel : Astroloji");

    }

    @Subscribe
    public void onAstrologyNavigationEventReceived(AstrologyNavigationEvent astrologyNavigationEvent) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.setCustomAnimations(R.anim.slide_in_bottom, R.anim.slide_out_bottom,R.anim.slide_in_bottom, R.anim.slide_out_bottom );

        BaseFragment fragment = null;

        switch (astrologyNavigationEvent.pageType) {
            case HARMONY:
                transaction.addToBackStack("AstrologyHarmonyFragment");
                fragment = AstrologyHarmonyFragment.newInstance();
                break;
            case RISING_SIGN:
                transaction.addToBackStack("AstrologyRisignSignFragment");
                fragment = AstrologyRisignSignFragment.newInstance();
                break;
            case CHINESE_SIGN:
                transaction.addToBackStack("AstrologyChineseSignFragment");
                fragment = AstrologyChineseSignFragment.newInstance();
                break;
        }

        if (fragment != null) {
            transaction.add(R.id.fl_fragment_container_astrology_detail,  fragment);
            transaction.commit();
        }
    }

    @Override
    public void onBackPressed() {
        try {
            // The first fragment is taken as the main container. An empty list throws here, and
            // the catch then falls through to default back handling.
            Fragment fragmentContainer = getSupportFragmentManager().getFragments().get(0);
            if (fragmentContainer.getChildFragmentManager().popBackStackImmediate()) {
                return;
            }
            if (getSupportFragmentManager().popBackStackImmediate()) {
                return;
            }
            // With nothing left to pop, a notification launch goes to PrincipalActivity instead of
            // just finishing.
            if (TextUtils.equals(getIntent().getStringExtra("source"), "notification")) {
                Intent intent = new Intent(this, PrincipalActivity.class);
                startActivity(intent);
                finish();
                return;
            }
        } catch (Exception e) {
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Posts only when the state changed, so listeners update the pin at most once per visit.
        if (isPinned != forYouTitleHeader.isPinChecked())
            BusProvider.getInstance().post(new ForYouItemPinStateChangedEvent("astrology"
                    , forYouTitleHeader.isPinChecked()));
    }

    public void showOnboardingView() {
        // The overlay fills the drawer layout through the four parent-aligned rules. The astrology
        // onboarding is marked as completed as soon as it is shown, not when it is dismissed.
        isShowingOnboarding = true;
        onboardingView = new OnboardingView(this);
        onboardingView.setFitsSystemWindows(true);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
        params.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
        params.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
        drawerLayout.addView(onboardingView, params);
        OnboardingDataStorage.setAstrology(AstrologyActivity.this, true); // mark astroloji as completed

        ConstraintLayout.LayoutParams params2 = (ConstraintLayout.LayoutParams) findViewById(R.id.bottom_buttons_container).getLayoutParams();
        // Raises the bottom buttons by 45 dp while the overlay is up; removeOnboarding sets the
        // margin back to 0.
        params2.setMargins(0, 0, 0, (int) DeviceUtils.dpToPx(45));
        findViewById(R.id.bottom_buttons_container).requestLayout();

    }

    /**
     * Must be called after showOnboardingView, since it dereferences onboardingView.
     */
    public void removeOnboarding() {

        ConstraintLayout.LayoutParams params2 = (ConstraintLayout.LayoutParams) findViewById(R.id.bottom_buttons_container).getLayoutParams();
        params2.setMargins(0, 0, 0, 0);
        findViewById(R.id.bottom_buttons_container).requestLayout();

        isShowingOnboarding = false;
        onboardingView.setVisibility(View.GONE);
        drawerLayout.removeView(onboardingView);
        onboardingView = null;

    }

    @Subscribe
    public void onShowOnboardingEventReceived(ForYouTitleHeader.ForYouOnBoardingStartEvent astrologyNavigationEvent) {
        // Skipped when onboarding was already completed, unless the event sets forceShow.
        if (OnboardingDataStorage.getAstrology(this)  && !astrologyNavigationEvent.forceShow) return;
        showOnboardingView();
    }
}

/*
 * Shows the full-screen prayer times screen and routes its navigation. onCreate sets up the
 * toolbar, may recolor the background, and reads the starting pin state from the intent. onStart
 * places PrayTimesFragment in full-screen mode under the tag "pray_times_widget_full_screen", and
 * onBackPressed later looks the fragment up by that tag to pop its child back stack. Otto bus
 * events close the screen or lay an onboarding overlay over the drawer layout. onDestroy posts a
 * pin change only when the header's pin state differs from the one the screen opened with.
 */
package com.lorneto.android.mynetapp.foryou.praytimes;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorneto.android.mynetapp.BaseActivity;
import com.lorneto.android.mynetapp.PrincipalActivity;
import com.lorneto.android.mynetapp.R;
import com.lorneto.android.mynetapp.customviews.ForYouTitleHeader;
import com.lorneto.android.mynetapp.customviews.MyToolbarIconic;
import com.lorneto.android.mynetapp.foryou.ModuleViewType;
import com.lorneto.android.mynetapp.fragments.TabAnasayfaFragment;
import com.lorneto.android.mynetapp.leftmenu.LeftMenuView2;
import com.lorneto.android.mynetapp.onboarding.OnboardingDataStorage;
import com.lorneto.android.mynetapp.onboarding.praytimes.OnboardingPrayTimesView;
import com.lorneto.android.mynetapp.otto.BusProvider;
import com.lorneto.android.mynetapp.otto.CloseAllPages;
import com.lorneto.android.mynetapp.otto.ForYouItemPinStateChangedEvent;
import com.lorneto.android.mynetapp.push.CommonUtilities;
import com.squareup.otto.Subscribe;

import org.greenrobot.eventbus.EventBus;

public class PrayTimesActivity extends BaseActivity {

    @BindView(R.id.toolbar_activity_pray_times)
    MyToolbarIconic toolbar;
    @BindView(R.id.left_menu_pray)
    LeftMenuView2 leftMenu;
    @BindView(R.id.drawer_layout_detail)
    DrawerLayout drawerLayout;
    @BindView(R.id.fyth_pray_times_header)
    ForYouTitleHeader forYouTitleHeader;
    OnboardingPrayTimesView onboardingView;
    @BindView(R.id.ll_pray_times_background)
    LinearLayout container;

    /**
     * Pin state the screen was opened with, false when the extra is absent; onDestroy compares the
     * header's final state against it.
     */
    boolean isPinned;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pray_times);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        toolbar.setDrawerLayout(drawerLayout);
        // The text size, share and dark mode controls are hidden before setup runs with empty
        // strings.
        toolbar.getIvTextSize().setVisibility(View.GONE);
        toolbar.setShareVisibility(View.GONE);
        toolbar.setDarkModeSwitchVisibility(View.GONE);
        toolbar.setup(this, "", "");

        // Only when the Ramadan card flag is on does the container get a fixed background color;
        // otherwise the layout's own background stays.
        if(CommonUtilities.isRamazanCardEnabled(this)) {
            container.setBackgroundColor(Color.parseColor("#001326"));
        }

        if(getIntent() != null) {
            // The header checkbox starts from the same value stored in isPinned, so an untouched
            // header causes no pin event in onDestroy.
            isPinned = getIntent().getBooleanExtra("isPinned", false);
            forYouTitleHeader.setPinChecked(isPinned);
        }
    }

    @Subscribe
    public void onQiblaFinderActivityBackPressedEventReceived(QiblaFinderFragment.QiblaFinderBackButtonPressedEvent event) {
        // A back press inside the qibla finder closes this whole screen rather than returning to
        // the times list.
        finish();
    }

    @Subscribe
    public void messageReceived(CloseAllPages event) {
        // Sets the static TabAnasayfaFragment.isSelected flag even when the activity is already
        // finishing; only the finish call is skipped in that case.
        TabAnasayfaFragment.isSelected = true;
        if (!isFinishing())
            finish();
    }

    @Override
    public void onBackPressed() {
        // When opened from a notification, PrincipalActivity is started before this screen
        // finishes, so the user lands on the main screen instead of leaving the app's stack empty.
        if(TextUtils.equals(getIntent().getStringExtra("source"), "notification")) {
            Intent intent = new Intent(this, PrincipalActivity.class);
            startActivity(intent);
            finish();
        } else {
            try {
                // When the tagged fragment has child entries, one is popped and the screen stays
                // open. When the fragment is not found, findFragmentByTag returns null, the call
                // throws, and the catch finishes the activity.
                if(getSupportFragmentManager().findFragmentByTag("pray_times_widget_full_screen").getChildFragmentManager().getBackStackEntryCount() > 0){
                    getSupportFragmentManager().findFragmentByTag("pray_times_widget_full_screen").getChildFragmentManager().popBackStack();
                } else {
                    finish();
                }

            }catch (Exception e) {
                finish();
            }

        }

    }

    @Override
    public void onStart() {
        super.onStart();
        // The transaction runs 20 ms later through a Handler. commitAllowingStateLoss lets it
        // commit even if state was saved during that delay. onStart runs on every return to the
        // foreground, so each return replaces the fragment again and pushes another
        // "PrayTimesFragment" back stack entry.
        new Handler().postDelayed(() -> {
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction fragmentTransaction =     fragmentManager.beginTransaction();
            fragmentTransaction.addToBackStack("PrayTimesFragment");
            fragmentTransaction.replace(R.id.fl_pray_times_widget_fragment_container, PrayTimesFragment.newInstance(ModuleViewType.FULL_SCREEN),"pray_times_widget_full_screen");
            fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
            fragmentTransaction.commitAllowingStateLoss();
        },20);
        // Reports the screen view under a fixed label each time the screen starts.
        sendScreenTracking("Sana Özel : Namaz Vakti");
    }

    @Subscribe
    public void onShowOnboardingEventReceived(ForYouTitleHeader.ForYouOnBoardingStartEvent event) {
        // Posts the close event before adding the overlay, so listeners for
        // ClosePrayTimesFragmentEvent can react first.
        BusProvider.getInstance().post(new OnboardingPrayTimesView.ClosePrayTimesFragmentEvent());
        showOnboardingView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The event, keyed "pray", is posted only when the user changed the pin, so opening and
        // closing without toggling sends nothing.
        if(isPinned != forYouTitleHeader.isPinChecked()) {
            BusProvider.getInstance().post(new ForYouItemPinStateChangedEvent("pray", forYouTitleHeader.isPinChecked()));
        }

        // Only greenrobot EventBus registration is released here, and only when present.
        if(EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
    }

    public void showOnboardingView(){
        // Creates a new overlay on each call. It fills the drawer layout by matching the parent
        // and aligning to all four edges. OnboardingDataStorage then records the pray times
        // onboarding as shown.
        onboardingView = new OnboardingPrayTimesView(this);
        onboardingView.setFitsSystemWindows(true);
        RelativeLayout.LayoutParams lP = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        lP.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
        lP.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
        lP.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
        lP.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
        drawerLayout.addView(onboardingView, lP);
        OnboardingDataStorage.setPrayTimes(this, true);
    }

    public void removeOnboarding() {
        // Must follow showOnboardingView, since it uses the view that method stored. It clears the
        // field so the overlay can be garbage collected.
        onboardingView.setVisibility(View.GONE);
        drawerLayout.removeView(onboardingView);
        onboardingView = null;
    }
}

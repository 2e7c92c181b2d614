package com.lorneto.android.mynetapp;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;

import com.lorneto.android.mynetapp.helpers.TrackingHelper;
import com.lorneto.android.mynetapp.otto.BusProvider;
import com.lorneto.android.mynetapp.push.CommonUtilities;

import butterknife.Unbinder;

/**
 * The base of the app's screens: screen tracking, the ButterKnife binding that subclasses make in
 * onCreate, the animated start of the next screen, and the bus registration from onCreate to
 * onDestroy, so a screen in the background still gets events such as CloseAllPages.
 */
public class BaseActivity extends AppCompatActivity {

    /**
     * Set when the app went to the background; the screen that comes up first on return reads
     * and clears it.
     */
    public static boolean isAppFromBackground = false;

    protected Unbinder unbinder;

    /**
     * Whether leaving this screen may count toward an interstitial; a screen opened from the
     * subscription flow turns it off.
     */
    protected boolean enableToShowInterstitial = true;

    public TrackingHelper getTrackingHelper() {
        return TrackingHelper.getInstance();
    }

    public void sendScreenTracking(String screenName) {
        getTrackingHelper().logPageViewWithScreenName(screenName, this);
    }

    public void startActivityWithAnim(Intent intent) {
        startActivity(intent);
        overridePendingTransition(R.anim.slide_in_right, R.anim.activity_stay_animation);
    }

    /** A screen takes the night resources (values-night) when the app's dark mode is on; the switch restarts the screens. */
    @Override
    protected void attachBaseContext(Context newBase) {
        getDelegate().setLocalNightMode(CommonUtilities.isDarkModeEnabled(newBase) ? AppCompatDelegate.MODE_NIGHT_YES : AppCompatDelegate.MODE_NIGHT_NO);
        super.attachBaseContext(newBase);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BusProvider.getInstance().register(this);
    }

    @Override
    protected void onDestroy() {
        BusProvider.getInstance().unregister(this);
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }
}

package com.lorneto.android.mynetapp;

import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

import com.lorneto.android.mynetapp.helpers.TrackingHelper;

import butterknife.Unbinder;

/**
 * The base of the app's screens: screen tracking, the ButterKnife binding that subclasses make in
 * onCreate, and the animated start of the next screen.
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

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }
}

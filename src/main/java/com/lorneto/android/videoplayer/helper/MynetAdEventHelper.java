/*
 * Chooses, per IMA ad, one of two handlers. One does nothing. The other handles ads whose ad
 * system or a wrapper system is GDFP: when the ad starts, it pulls the ad's WebView children
 * upward by a dimension resource, and when the ad is tapped, it posts an AdTappedEvent with the
 * click-through URL read reflectively from the ad object. The factory create fixes the variant
 * once per ad. Callers then route onAdStarted and onAdTapped to it, and can use hasSameAd to tell
 * whether the helper still belongs to the current ad.
 */
package com.lorneto.android.videoplayer.helper;

import android.view.ViewGroup;
import android.webkit.WebView;

import com.google.ads.interactivemedia.v3.api.Ad;
import com.lorneto.android.videoplayer.MynetVideoPlayerManager;
import com.lorneto.android.videoplayer.R;
import com.lorneto.android.videoplayer.events.AdTappedEvent;

import java.lang.reflect.Field;

import org.greenrobot.eventbus.EventBus;

public abstract class MynetAdEventHelper {

    private static final String AD_SYSTEM_GDFP = "GDFP";

    private final Ad ad;

    public static MynetAdEventHelper create(Ad ad) {
        // The no-op variant is used for a null ad, when the manager's internal settings ask for
        // the default IMA player, or for non-GDFP ads. The null test must come first, because
        // isDfpAd dereferences the ad.
        if (ad == null || MynetVideoPlayerManager.internal().useDefaultImaPlayer() || !isDfpAd(ad)) {
            return new MynetAdEventHelperDefault(ad);
        }
        return new MynetAdEventHelperHacky(ad);
    }

    /**
     * Matching ignores case, so "gdfp" also counts. A null wrapper array is skipped, and a null ad
     * system just fails equalsIgnoreCase, so only the ad itself must be non-null.
     */
    private static boolean isDfpAd(Ad ad) {
        boolean isGdfpAd = false;
        boolean isGda = false;
        String[] adWrapperSystems = ad.getAdWrapperSystems();
        if (adWrapperSystems != null) {
            for (String wrapper : adWrapperSystems) {
                if (AD_SYSTEM_GDFP.equalsIgnoreCase(wrapper)) {
                    isGdfpAd = true;
                }
            }
        }
        if (AD_SYSTEM_GDFP.equalsIgnoreCase(ad.getAdSystem())) {
            isGda = true;
        }
        return isGdfpAd || isGda;
    }

    private MynetAdEventHelper(Ad ad) {
        this.ad = ad;
    }

    public boolean hasSameAd(Ad ad) {
        // Equality is delegated to Ad.equals, and a helper built for a null ad never matches
        // anything, not even null.
        return this.ad != null && this.ad.equals(ad);
    }

    public abstract void onAdStarted(Ad ad, ViewGroup adView);

    public abstract void onAdTapped(Ad ad);

    private static final class MynetAdEventHelperDefault extends MynetAdEventHelper {

        MynetAdEventHelperDefault(Ad ad) {
            super(ad);
        }

        @Override
        public void onAdStarted(Ad ad, ViewGroup adView) {
            // no-op
        }

        @Override
        public void onAdTapped(Ad ad) {
            // no-op
        }
    }

    private static final class MynetAdEventHelperHacky extends MynetAdEventHelper {

        MynetAdEventHelperHacky(Ad ad) {
            super(ad);
        }

        @Override
        public void onAdStarted(Ad ad, ViewGroup adView) {
            adjustContainer(adView);
        }

        private void adjustContainer(ViewGroup adView) {
            if (adView == null) {
                return;
            }
            // Only direct children are checked. Each WebView among them gets a negative top margin
            // equal to the dimension's pixel size, shifting it up inside the container.
            for (int i = 0; i < adView.getChildCount(); i++) {
                if (adView.getChildAt(i) instanceof WebView) {
                    WebView webView = (WebView) adView.getChildAt(i);
                    // The cast requires the container to give its WebView children margin-capable
                    // layout params.
                    ViewGroup.MarginLayoutParams layoutParams =
                            (ViewGroup.MarginLayoutParams) webView.getLayoutParams();
                    layoutParams.topMargin =
                            -adView.getResources().getDimensionPixelSize(R.dimen.mynet_web_view_top_margin);
                    // Reassigning the params is what requests a new layout; editing the margin
                    // alone would not move the view.
                    webView.setLayoutParams(layoutParams);
                }
            }
        }

        @Override
        public void onAdTapped(Ad ad) {
            EventBus.getDefault().post(new AdTappedEvent(getClickThroughUrl(ad)));
        }

        // reads the ad's private click-through URL via reflection
        private String getClickThroughUrl(Ad ad) {
            // This empty default is returned for a null ad or when the field cannot be found or
            // read, so the event only carries null if the field itself holds null.
            String clickUrl = "";
            Field field;
            try {
                if (ad != null && (field =  ad.getClass().getDeclaredField("clickThroughUrl")) != null) {
                    // getDeclaredField searches only the ad's runtime class, not its superclasses,
                    // and setAccessible is required to read a private field from outside.
                    field.setAccessible(true);
                    clickUrl = (String) field.get(ad);
                }
            } catch (NoSuchFieldException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
            return clickUrl;
        }
    }
}

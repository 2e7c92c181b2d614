/*
 * Fragment version of the activity hooks, showing the sticky banner and requesting an interstitial
 * on resume and notifying the banner manager on stop. It does not set the settings' activity, so a
 * hosting activity must do that.
 */
package net.lordevan.mobile.ads.fragments

import android.view.View
import androidx.annotation.CallSuper
import androidx.fragment.app.Fragment
import net.lordevan.mobile.ads.managers.display.InterstitialDisplayManager
import net.lordevan.mobile.ads.managers.display.StickyBannerManager

open class AdFragment: Fragment() {

    /**
     * Starts empty, unlike the activity's "*" default.
     */
    var adCategories: ArrayList<String> = ArrayList()

    @CallSuper
    override fun onResume() {
        super.onResume()
        StickyBannerManager.getInstance().setStickyVisibility(View.VISIBLE)
        InterstitialDisplayManager.getInstance().displayInterstitial(adCategories)
    }

    @CallSuper
    override fun onStop() {
        super.onStop()
        StickyBannerManager.getInstance().activityNotVisible()
    }
}

/*
 * Base activity whose resume hook registers it as the current activity in the shared settings
 * singleton, shows the sticky banner and asks the interstitial manager to show an ad for its
 * categories; its stop hook tells the banner manager it is no longer visible.
 */
package net.lordevan.mobile.ads.activities

import android.view.View
import androidx.annotation.CallSuper
import androidx.appcompat.app.AppCompatActivity
import net.lordevan.mobile.ads.helpers.EMASettings
import net.lordevan.mobile.ads.managers.display.InterstitialDisplayManager
import net.lordevan.mobile.ads.managers.display.StickyBannerManager

open class AdActivity: AppCompatActivity() {

    /**
     * Starts as the single entry "*"; subclasses override it to send other categories with each
     * resume.
     */
    open var adCategories = arrayListOf("*")

    @CallSuper
    override fun onResume() {
        super.onResume()
        EMASettings.getInstance().activity = this
        StickyBannerManager.getInstance().setStickyVisibility(View.VISIBLE)
        InterstitialDisplayManager.getInstance().displayInterstitial(adCategories)
    }

    @CallSuper
    override fun onStop() {
        super.onStop()
        StickyBannerManager.getInstance().activityNotVisible()
    }
}

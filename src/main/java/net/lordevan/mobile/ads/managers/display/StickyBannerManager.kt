package net.lordevan.mobile.ads.managers.display

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import net.lordevan.mobile.ads.helpers.EMASettings
import net.lordevan.mobile.ads.managers.EMAManager
import net.lordevan.mobile.ads.managers.ad.DFPBannerManager

/**
 * The sticky banner at the bottom of the activity in front: loaded once the app view has a sticky
 * zone, shown while an ad activity is visible and its refresh timer stopped while none is.
 */
class StickyBannerManager private constructor() : AdDisplayManager() {

    private var manager: DFPBannerManager? = null

    fun setStickyVisibility(visibility: Int) {
        val activity = EMASettings.getInstance().activity
        if (manager == null && EMAManager.getInstance().isAdsReadyForDisplay) {
            manager = EMAManager.getInstance().getStickyBannerManager()?.also { it.loadBanner() }
        }
        val sticky = manager ?: return
        val content = activity.findViewById<ViewGroup>(android.R.id.content) ?: return
        val container = sticky.bannerContainer ?: FrameLayout(activity).also { sticky.bannerContainer = it }
        if (container.parent !== content) {
            (container.parent as? ViewGroup)?.removeView(container)
            content.addView(container, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM))
        }
        container.visibility = visibility
        if (visibility == View.VISIBLE) sticky.adIsVisible() else sticky.adIsInvisible()
    }

    fun activityNotVisible() {
        manager?.adIsInvisible()
    }

    companion object {
        private val instance = StickyBannerManager()

        @JvmStatic
        fun getInstance() = instance
    }
}

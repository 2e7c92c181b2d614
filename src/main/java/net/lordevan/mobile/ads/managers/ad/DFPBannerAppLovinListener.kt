/*
 * Drives a DFPBannerManager from an AppLovin MAX banner's events. A load sets READY, attaches the
 * manager's appLovinAdView to the given view group or, when that is null, to the manager's
 * bannerContainer, and tells the manager's listener; a load failure sets FAILED and hands over to
 * tryNextPriorityBanner without telling the listener. Clicks are reported through the banner
 * model, and the other events are ignored.
 */
package net.lordevan.mobile.ads.managers.ad

import android.view.View
import android.view.ViewGroup
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdViewAdListener
import com.applovin.mediation.MaxError
import net.lordevan.mobile.ads.miscellaneous.AdStatus

/**
 * Follows an AppLovin banner: a loaded one goes into the view group, a failure tries the next
 * provider.
 */
internal class DFPBannerAppLovinListener(private val manager: DFPBannerManager, private val viewGroup: ViewGroup?) : MaxAdViewAdListener {

    override fun onAdLoaded(ad: MaxAd) {
        // Status is set before the view is attached and the listener runs, so the listener sees
        // READY.
        manager.status = AdStatus.READY
        manager.appLovinAdView?.let { adView ->
            val container = viewGroup ?: manager.bannerContainer
            // The parent check keeps a reloaded view from being added again, which addView would
            // reject with IllegalStateException.
            if (container != null && adView.parent == null) container.addView(adView)
            adView.visibility = View.VISIBLE
        }
        manager.listener?.DFPBannerStatusChanged(manager)
    }

    override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
        manager.status = AdStatus.FAILED
        manager.tryNextPriorityBanner()
    }

    override fun onAdClicked(ad: MaxAd) {
        manager.bannerModel.sendClickEvent()
    }

    override fun onAdDisplayed(ad: MaxAd) {}

    override fun onAdHidden(ad: MaxAd) {}

    override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {}

    override fun onAdExpanded(ad: MaxAd) {}

    override fun onAdCollapsed(ad: MaxAd) {}
}

/*
 * Moves a banner manager's ad view into a recycled list row and makes that row's holder the
 * manager's container.
 */
package net.lordevan.mobile.ads.viewHolders

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import net.lordevan.mobile.ads.databinding.RcvDfpBannerItemBinding
import net.lordevan.mobile.ads.managers.ad.DFPBannerManager

/**
 * A list row that shows a loaded banner manager's banner in its holder view.
 */
class DFPBannerViewHolder(private val binding: RcvDfpBannerItemBinding) : RecyclerView.ViewHolder(binding.root) {

    fun setManager(manager: DFPBannerManager) {
        binding.bannerHolderView.removeAllViews()
        // Takes banner, then appLovinAdView, then webView; with none of them, the holder stays
        // emptied and the manager is left as it was.
        val adView: View = manager.banner ?: manager.appLovinAdView ?: manager.webView ?: return
        (adView.parent as? ViewGroup)?.removeView(adView)
        adView.visibility = View.VISIBLE
        binding.bannerHolderView.addView(adView)
        manager.bannerContainer = binding.bannerHolderView
        manager.adIsVisible()
    }
}

package com.briridex.ad.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import net.lordevan.mobile.ads.databinding.RcvDfpBannerItemBinding
import net.lordevan.mobile.ads.managers.ad.AdStatusListener
import net.lordevan.mobile.ads.managers.ad.DFPBannerManager
import net.lordevan.mobile.ads.miscellaneous.AdStatus
import net.lordevan.mobile.ads.viewHolders.DFPBannerViewHolder

class AdRecyclerViewAdapter(var context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>(),
    AdStatusListener {
    /**
     * This must be set before the first view is created or bound.
     */
    lateinit var adRecyclerViewAdapterListener: AdRecyclerViewAdapterListener
    var firstVisibleItemPosition: Int = 0
    var lastVisibleItemPosition: Int = 0

    var bannerAdItemTypeValue = -1
    var availableManagers = ArrayList<DFPBannerManager>()

    private val differCallBack = object : DiffUtil.ItemCallback<Any>() {
        override fun areItemsTheSame(oldItem: Any, newItem: Any) = oldItem == newItem
        override fun areContentsTheSame(oldItem: Any, newItem: Any) = oldItem == newItem
    }

    val differ = AsyncListDiffer(this, differCallBack)


    //region Handle Ads

    private fun loadAdForPosition(position: Int) {
        // The position counts ads already in the list, so the ads before it are taken off to get
        // the content index. For example, with [item, ad, item, item], position 3 has one ad
        // before it and maps to 2.
        val actualPosition = position - getAdCountBeforePosition(position)
        val adManager = getAdFor(actualPosition)

        if (adManager != null) {
            val adInventoryPosition = getAdPositionFor(actualPosition)

            if (differ.currentList.size > adInventoryPosition) {
                // If an ad already fills the slot, no second load is started for it.
                if (differ.currentList[adInventoryPosition] !is DFPBannerManager) {
                    // The listener is set first so that the load result reaches
                    // DFPBannerStatusChanged.
                    adManager.listener = this
                    adManager.loadBannerAd()
                }
            }
        } else {
            val nextPositionToCheck = actualPosition + 1
            // This branch runs only when the bound row is the last content item, so an ad meant to
            // follow it can still be loaded.
            if (nextPositionToCheck == differ.currentList.size - getAdCountBeforePosition(
                    differ.currentList.size)) {
                // The position where we are calling is equal to last item position.
                // So it means we need to handle if ads should be shown as last item of list

                val nextAdManager = getAdFor(nextPositionToCheck)
                if (nextAdManager != null) {
                    if (differ.currentList.last() !is DFPBannerManager) {
                        nextAdManager.listener = this
                        nextAdManager.loadBannerAd()
                    }
                }
            }
        }
    }

    private fun getAdFor(position: Int): DFPBannerManager? {
        // The first manager in list order that accepts the position wins.
        for (manager in availableManagers) {
            if (manager.isAvailableFor(position)) {
                return manager
            }
        }
        return null
    }

    /// Gets the right index of position for given Ad position
    /// If the index is past the end of the list
    ///     Add Ad to the bottom, replacing a trailing Ad if there is one
    ///
    /// - Parameter position: Position of Ad
    /// - Returns: Index to show the Ad
    private fun getAdPositionFor(position: Int): Int {
        // This maps the content position back to a list index. An index past the end puts the ad
        // at the bottom, reusing a trailing ad slot.
        var adInventoryPosition = position + getAdCountBeforePosition(position)
        if (adInventoryPosition >= differ.currentList.size) {
            // An empty list places the ad at index 0.
            adInventoryPosition = if (differ.currentList.size == 0)
                0
            else
                if (differ.currentList.last() is DFPBannerManager) differ.currentList.size - 1 else differ.currentList.size
        }
        return adInventoryPosition
    }

    /// Returns the total ads before the current position
    /// - Parameter position: Position of Ad
    /// - Returns: Number of ads before position
    private fun getAdCountBeforePosition(position: Int): Int {
        var ads = 0
        // Only indices below the position are counted, and the loop stops at the first index that
        // is not.
        for (i in 0 until differ.currentList.size) {
            if (i < position) {
                if (differ.currentList[i] is DFPBannerManager) ads += 1
            } else {
                break
            }
        }
        return ads
    }

    //endregion


    //region Adapter Implementation


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // This value must not match any view type returned by the listener, or content rows would
        // be inflated as banners.
        return if (viewType == bannerAdItemTypeValue) {
            val binding: RcvDfpBannerItemBinding = RcvDfpBannerItemBinding.inflate(LayoutInflater.from(context), parent, false)
            DFPBannerViewHolder(binding)
        } else
            adRecyclerViewAdapterListener.onCreateViewHolder(parent, viewType)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Binding any row can start an ad load for that spot.
        loadAdForPosition(position)
        if (holder is DFPBannerViewHolder) {
            holder.setManager(differ.currentList[position] as DFPBannerManager)
        } else {
            adRecyclerViewAdapterListener.onBindViewHolder(holder, position)
        }
    }

    override fun getItemViewType(position: Int): Int {
        return if (differ.currentList[position] is DFPBannerManager)
            bannerAdItemTypeValue
        else
            adRecyclerViewAdapterListener.getItemViewType(position)
    }

    override fun getItemCount(): Int {
        return differ.currentList.size
    }

    //endregion


    //region AdStatusListener Implementation

    override fun DFPBannerStatusChanged(manager: DFPBannerManager) {
        // Only a READY manager is placed in the list; other statuses are ignored.
        if (manager.status == AdStatus.READY) {
            val adPosition: Int = getAdPositionFor(manager.bannerModel.adConstraints.position)

            val newList = ArrayList<Any>(differ.currentList)
            if (newList.size > adPosition) {
                // An ad already in the slot is replaced, otherwise the manager is inserted and
                // shifts the later items down.
                if (newList[adPosition] is DFPBannerManager) {
                    newList[adPosition] = manager
                } else {
                    newList.add(adPosition, manager)
                }
            } else {
                newList.add(adPosition, manager)
            }


            differ.submitList(newList) { notifyDataSetChanged() }
        }
    }

    //endregion

    internal fun isItemInVisibleRange(position:Int): Boolean {
        /// If no visible range has been set, every position counts as visible
        return if (firstVisibleItemPosition <= 0 && lastVisibleItemPosition <=0) {
            true
        } else (position <= lastVisibleItemPosition && firstVisibleItemPosition <= position)
    }
}

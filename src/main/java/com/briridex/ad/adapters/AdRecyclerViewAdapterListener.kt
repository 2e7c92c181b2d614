package com.briridex.ad.adapters

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * The content side of an AdRecyclerViewAdapter: the app's own rows, by position among all rows.
 */
interface AdRecyclerViewAdapterListener {
    fun getItemViewType(position: Int): Int

    fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder

    fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int)
}

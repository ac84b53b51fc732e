/*
 * Feeds PagingData of ActivePoints into a RecyclerView. onCreateViewHolder inflates the same row
 * layout for every holder, and onBindViewHolder passes the item at the bound position to
 * ActivePointsVH.setData.
 */
package com.vallelia.ajio.myaccount.ajiocash.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import com.vallelia.ajio.R
import com.vallelia.ajio.myaccount.ajiocash.viewholder.ActivePointsVH
import com.vallelia.ajio.services.data.ajiocash.ActivePoints

/**
 * Paged list of the wallet's active points, one row_active_points row each.
 */
class ActivePointsAdapter : PagingDataAdapter<ActivePoints, ActivePointsVH>(diffCallback) {

    companion object {
        /**
         * Two entries are the same row when their itemId matches. They count as unchanged when
         * equals holds, so a reloaded page redraws only the entries whose values differ.
         */
        private val diffCallback = object : DiffUtil.ItemCallback<ActivePoints>() {
            override fun areItemsTheSame(oldItem: ActivePoints, newItem: ActivePoints): Boolean =
                oldItem.itemId == newItem.itemId

            override fun areContentsTheSame(oldItem: ActivePoints, newItem: ActivePoints): Boolean =
                oldItem == newItem
        }
    }

    override fun onBindViewHolder(holder: ActivePointsVH, position: Int) {
        holder.setData(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ActivePointsVH {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.row_active_points, parent, false)
        return ActivePointsVH(view)
    }
}

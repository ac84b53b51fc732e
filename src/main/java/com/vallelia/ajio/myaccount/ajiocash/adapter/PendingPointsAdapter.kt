/*
 * Shows paged pending points entries under one fixed info row. PagingDataAdapter diffs the entries
 * by itemId, getItemViewType gives position 0 the info type, and onCreateViewHolder inflates the
 * layout for that type. onBindViewHolder binds by holder class: the info row is built with the
 * pending point listener, and the entry rows receive only their item.
 */
package com.vallelia.ajio.myaccount.ajiocash.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.vallelia.ajio.R
import com.vallelia.ajio.myaccount.ajiocash.listener.PendingPointListener
import com.vallelia.ajio.myaccount.ajiocash.viewholder.PendingPointExtraInfoVH
import com.vallelia.ajio.myaccount.ajiocash.viewholder.PendingPointsVH
import com.vallelia.ajio.services.data.ajiocash.PendingPoints

class PendingPointsAdapter(private val pendingPointListener: PendingPointListener) :
    PagingDataAdapter<PendingPoints, RecyclerView.ViewHolder>(diffCallback) {

    companion object {
        /**
         * Identity and contents both compare itemId alone, so a changed entry that keeps its
         * itemId is treated as unchanged and its row is not rebound.
         */
        private val diffCallback = object : DiffUtil.ItemCallback<PendingPoints>() {
            override fun areItemsTheSame(
                oldItem: PendingPoints,
                newItem: PendingPoints
            ): Boolean = oldItem.itemId == newItem.itemId

            override fun areContentsTheSame(
                oldItem: PendingPoints,
                newItem: PendingPoints
            ): Boolean = oldItem.itemId == newItem.itemId
        }

        private const val TYPE_PENDING = 1
        private const val TYPE_PENDING_INFO = 2
    }

    /**
     * Position 0 always yields the info type and every later position the entry type: positions 0
     * and 5 give 2 and 1.
     */
    override fun getItemViewType(position: Int): Int =
        if (position == 0) TYPE_PENDING_INFO else TYPE_PENDING

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The info row binds with no data. Entry rows take getItem, which can be null for a
        // placeholder that has not loaded yet.
        when (holder) {
            is PendingPointsVH -> holder.setData(getItem(position))
            is PendingPointExtraInfoVH -> holder.setData()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        return if (viewType == TYPE_PENDING_INFO) {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.row_pending_info, parent, false)
            return PendingPointExtraInfoVH(view, pendingPointListener)
        } else {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.row_pending_points, parent, false)
            PendingPointsVH(view)
        }
    }
}

/*
 * Shows paged non-transferable points entries under a fixed info header. PagingDataAdapter diffs
 * the entries by itemId, getItemViewType gives position 0 the header type, and onCreateViewHolder
 * inflates the layout for that type. onBindViewHolder then binds by holder class, and only the
 * entry rows get the order click listener.
 */
package com.vallelia.ajio.myaccount.ajiocash.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.vallelia.ajio.R
import com.vallelia.ajio.myaccount.ajiocash.listener.OrderClickListener
import com.vallelia.ajio.myaccount.ajiocash.viewholder.ACInfoViewHolder
import com.vallelia.ajio.myaccount.ajiocash.viewholder.AjioCashNTViewHolder
import com.vallelia.ajio.services.data.ajiocash.ActivePoints
import com.vallelia.ajio.utility.UiUtils

class AjioCashNTAdapter(private val orderClickListener: OrderClickListener) :
    PagingDataAdapter<ActivePoints, RecyclerView.ViewHolder>(diffCallback) {

    companion object {
        /**
         * Identity and contents are both judged by itemId alone, so a reloaded entry with the same
         * itemId counts as unchanged and is not rebound.
         */
        private val diffCallback = object : DiffUtil.ItemCallback<ActivePoints>() {
            override fun areItemsTheSame(
                oldItem: ActivePoints,
                newItem: ActivePoints
            ): Boolean = oldItem.itemId == newItem.itemId

            override fun areContentsTheSame(
                oldItem: ActivePoints,
                newItem: ActivePoints
            ): Boolean = oldItem.itemId == newItem.itemId
        }

        private const val TYPE_NT = 1
        private const val TYPE_NT_INFO = 2
    }

    /**
     * Only position 0 is the header: positions 0, 1 and 2 give types 2, 1 and 1, and that type
     * picks the layout in onCreateViewHolder.
     */
    override fun getItemViewType(position: Int): Int = if (position == 0) TYPE_NT_INFO else TYPE_NT

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // getItem returns null for a placeholder that is not loaded yet, so entry rows may receive
        // null. The header gets a fixed string instead of an item.
        when (holder) {
            is AjioCashNTViewHolder -> holder.setData(getItem(position), position)
            is ACInfoViewHolder -> holder.setData(UiUtils.getString(R.string.non_transferable), false)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {

        return if (viewType == TYPE_NT_INFO) {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.row_ac_t_nt, parent, false)
            return ACInfoViewHolder(view, null)
        } else {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.row_ac_nt, parent, false)
            AjioCashNTViewHolder(view, orderClickListener)
        }
    }
}

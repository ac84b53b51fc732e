/*
 * Shows paged spend history entries with a single row type. PagingDataAdapter matches entries by
 * orderId. Each row's holder gets both the spend history listener and the order click listener.
 */
package com.vallelia.ajio.myaccount.ajiocash.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.vallelia.ajio.R
import com.vallelia.ajio.myaccount.ajiocash.listener.OrderClickListener
import com.vallelia.ajio.myaccount.ajiocash.listener.SpendHistoryListener
import com.vallelia.ajio.myaccount.ajiocash.viewholder.ACSpendHistoryVH
import com.vallelia.ajio.services.data.ajiocash.SpendHistory

class SpendHistoryAdapterRefresh(
    private val spendHistoryListener: SpendHistoryListener,
    private val orderClickListener: OrderClickListener
) :
    PagingDataAdapter<SpendHistory, RecyclerView.ViewHolder>(diffCallback) {

    companion object {
        /**
         * Identity and contents both compare orderId alone, so two entries with the same orderId
         * count as the same unchanged row.
         */
        private val diffCallback = object : DiffUtil.ItemCallback<SpendHistory>() {
            override fun areItemsTheSame(
                oldItem: SpendHistory,
                newItem: SpendHistory
            ): Boolean = oldItem.orderId == newItem.orderId

            override fun areContentsTheSame(
                oldItem: SpendHistory,
                newItem: SpendHistory
            ): Boolean = oldItem.orderId == newItem.orderId
        }
    }


    /**
     * The safe cast skips binding for any holder that is not an ACSpendHistoryVH. getItem may pass
     * null for a placeholder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as? ACSpendHistoryVH)?.setData(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.row_spend_history, parent, false)
        return ACSpendHistoryVH(view, spendHistoryListener, orderClickListener)
    }
}

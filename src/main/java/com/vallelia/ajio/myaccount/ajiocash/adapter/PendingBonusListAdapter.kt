/*
 * Adapts a list of pending-bonus records that may be null to a RecyclerView: it inflates
 * item_balance_pending rows into PendingBonusHolder and binds each by position. A null list
 * reports zero items, and the null guard in onBindViewHolder skips binding.
 */
package com.vallelia.ajio.myaccount.ajiocash.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.vallelia.ajio.R
import com.vallelia.ajio.services.data.Order.OrderPendingPoints

class PendingBonusListAdapter(private val orderPendingPointsList: List<OrderPendingPoints>?) : RecyclerView.Adapter<PendingBonusHolder>() {

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): PendingBonusHolder {
        val convertView = LayoutInflater.from(viewGroup.context).inflate(R.layout.item_balance_pending, viewGroup, false)
        return PendingBonusHolder(convertView)
    }

    override fun onBindViewHolder(pendingBonusHolder: PendingBonusHolder, position: Int) {
        orderPendingPointsList?.let {
            pendingBonusHolder.setData(it[position])
        }
    }

    override fun getItemCount(): Int {
        return orderPendingPointsList?.size ?: 0
    }
}

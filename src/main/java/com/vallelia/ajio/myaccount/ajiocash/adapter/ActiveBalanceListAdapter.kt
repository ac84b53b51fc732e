/*
 * Shows a fixed list of OrderActivePoints with one ActiveBalanceHolder per row, inflated from
 * item_balance_active. Each holder gets the same click listener and is bound with its item and
 * adapter position.
 */
package com.vallelia.ajio.myaccount.ajiocash.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.vallelia.ajio.R
import com.vallelia.ajio.services.data.Order.OrderActivePoints

/**
 * The list is read by index and is never changed here, so the item count is whatever size it had
 * when the adapter was constructed.
 */
class ActiveBalanceListAdapter(private val orderActivePointsList: List<OrderActivePoints>,
                               private val activeBalanceListClickListener: ActiveBalanceListClickListener) : RecyclerView.Adapter<ActiveBalanceHolder>() {


    override fun getItemCount(): Int = orderActivePointsList.size

    override fun onBindViewHolder(activeBalanceHolder: ActiveBalanceHolder, position: Int) {
        activeBalanceHolder.setData(orderActivePointsList[position],position)
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ActiveBalanceHolder {
        val view = LayoutInflater.from(viewGroup.context).inflate(R.layout.item_balance_active, viewGroup, false)
        return ActiveBalanceHolder(view, activeBalanceListClickListener)
    }
}

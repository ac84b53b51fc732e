/*
 * Turns a nullable list of spend history entries into RecyclerView rows. Each row inflates
 * item_spend_history into a SpendHistoryHolder that shares the one SpendHistoryInterface given
 * here, and binding hands the entry and its position to the holder's setData.
 */
package com.vallelia.ajio.myaccount.ajiocash.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.vallelia.ajio.R
import com.vallelia.ajio.services.data.Order.OrderSpendHistoryPoints

class SpendHistoryListAdapter(
    private val orderSpendHistoryPointsList: List<OrderSpendHistoryPoints>?,
    private val spendHistoryInterface: SpendHistoryInterface
) : RecyclerView.Adapter<SpendHistoryHolder>() {

    /**
     * A null list counts as zero rows, so no position is ever bound against it.
     */
    override fun getItemCount(): Int = orderSpendHistoryPointsList?.size ?: 0

    override fun onBindViewHolder(holder: SpendHistoryHolder, position: Int) {
        orderSpendHistoryPointsList?.let {
            holder.setData(it[position], position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SpendHistoryHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_spend_history,
                parent, false)
        return SpendHistoryHolder(view,spendHistoryInterface)
    }
}

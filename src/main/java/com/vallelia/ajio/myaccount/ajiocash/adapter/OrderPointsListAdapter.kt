/*
 * Adapts a list of order-spend details that may be null to a RecyclerView: it inflates
 * order_point_detail_item rows into OrderPointsHolder and binds each by position. A null list
 * reports zero items, and the null guard in onBindViewHolder skips binding.
 */
package com.vallelia.ajio.myaccount.ajiocash.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.vallelia.ajio.R
import com.vallelia.ajio.services.data.Order.OrderSpendHistoryDetail

class OrderPointsListAdapter(private val orderSpendHistoryDetails: ArrayList<OrderSpendHistoryDetail>?) : RecyclerView.Adapter<OrderPointsHolder>() {

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): OrderPointsHolder {
        val convertView = LayoutInflater.from(viewGroup.context).inflate(R.layout.order_point_detail_item, viewGroup, false)
        return OrderPointsHolder(convertView)
    }

    override fun onBindViewHolder(orderPointsHolder: OrderPointsHolder, position: Int) {
        orderSpendHistoryDetails?.let {
            orderPointsHolder.setData(it[position])
        }
    }

    override fun getItemCount(): Int {
        return orderSpendHistoryDetails?.size ?: 0
    }
}

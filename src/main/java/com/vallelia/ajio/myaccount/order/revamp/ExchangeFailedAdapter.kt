/*
 * Adapter for failed exchange requests, one item_exchange_orders_failed row per item, with the
 * click listener handed to each ExchangeFailedVH when it is created. Binding gives the holder its
 * item plus the list's last index, for example 2 for a three-item list.
 */
package com.vallelia.ajio.myaccount.order.revamp

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.vallelia.ajio.R
import com.vallelia.ajio.myaccount.order.OnViewExchangeClickListener
import com.vallelia.ajio.myaccount.order.revamp.viewholder.ExchangeFailedVH
import com.vallelia.ajio.services.data.Order.ExchangeRequestFailed

class ExchangeFailedAdapter(
    private val returnFailedItems: java.util.ArrayList<ExchangeRequestFailed>?,
    var onOrderDetailClickListener: OnViewExchangeClickListener
) :
    RecyclerView.Adapter<ExchangeFailedVH>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ExchangeFailedVH {
        val itemView =
            LayoutInflater.from(parent.context).inflate(R.layout.item_exchange_orders_failed, parent, false)
        return ExchangeFailedVH(itemView, onOrderDetailClickListener)
    }

    override fun onBindViewHolder(holder: ExchangeFailedVH, position: Int) {
        // A null list makes getItemCount zero, so no row is ever bound without a list behind it.
        returnFailedItems?.let {
            holder.setData(it[position], it.lastIndex)
        }
    }

    override fun getItemCount(): Int = returnFailedItems?.size ?: 0
}

/*
 * Forwards a row click to the view holder's item click listener with the order item line and
 * position.
 */
package com.vallelia.ajio.myaccount.order.adapter

import android.view.View
import com.vallelia.ajio.myaccount.order.OnItemClickListener
import com.vallelia.ajio.services.data.Order.orderhistory.OrderItemLine

internal class ReturnProductClickListener(
    private val holder: OrderListReturnProductViewHolder,
    private val orderItemLine: OrderItemLine,
    private val position: Int,
    private val clickType: Int = 0,
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (clickType) {
            0 -> {
                // The listener is read from the holder at click time, so a listener set after
                // construction is used, and a null one makes the click do nothing.
                val listener: OnItemClickListener<OrderItemLine>? = holder.onItemClickListener
                listener?.OnItemClick(orderItemLine, position)
            }
            else -> {
                val listener: OnItemClickListener<OrderItemLine>? = holder.onItemClickListener
                listener?.OnItemClick(orderItemLine, position)
            }
        }
    }
}

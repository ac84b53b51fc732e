/*
 * Binds the order header row of the order list, setting its single text view to the item's order
 * id formatted through the order_id_format string resource.
 */
package com.vallelia.ajio.myaccount.order.adapter

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.vallelia.ajio.R
import com.vallelia.ajio.services.data.Order.orderhistory.OrderItemLine
import com.vallelia.ajio.utility.UiUtils

internal class OrderListTitleViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private val titleText: TextView = itemView.findViewById(R.id.row_order_title_tv)

    fun setTitleData(orderItemLine: OrderItemLine) {
        titleText.text = UiUtils.getString(R.string.order_id_format, orderItemLine.orderId)
    }
}

/*
 * Shows order line items as refund detail rows, inflating one row layout per item and handing each
 * item to RefundDetailVH to fill in.
 */
package com.vallelia.ajio.myaccount.order.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

import com.vallelia.ajio.R
import com.vallelia.ajio.myaccount.viewholder.RefundDetailVH
import com.vallelia.ajio.services.data.Order.OrderDetailLineItem

class RefundDetailAdapter(private val lineItems: List<OrderDetailLineItem>?) : RecyclerView.Adapter<RefundDetailVH>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RefundDetailVH = RefundDetailVH(LayoutInflater.from(parent.context).inflate(R.layout.row_order_refund_detail, parent,false))

    override fun onBindViewHolder(holder: RefundDetailVH, position: Int) {
        holder.setData(lineItems?.get(position))
    }

    /**
     * A null list reports zero rows, so onBindViewHolder is never asked to read from a null list.
     */
    override fun getItemCount(): Int = lineItems?.size ?: 0

}

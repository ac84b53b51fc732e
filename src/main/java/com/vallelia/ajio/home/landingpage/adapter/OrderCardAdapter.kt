package com.vallelia.ajio.home.landingpage.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.vallelia.ajio.R
import com.vallelia.ajio.home.landingpage.widgets.clicklistener.OnComponentClickListener
import com.vallelia.ajio.services.data.Order.orderhistory.OrderItemLine

/**
 * The landing page's order cards: one OrderViewHolder row per order line; a null list shows none.
 * Title and typeCode go with every row's click.
 */
class OrderCardAdapter(
    private val orderList: List<OrderItemLine>?,
    private val clickListener: OnComponentClickListener?,
    private val title: String?,
    private val typeCode: String?
) : RecyclerView.Adapter<OrderViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OrderViewHolder =
        OrderViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.row_component_order, parent, false),
            clickListener, title, typeCode
        )

    override fun onBindViewHolder(holder: OrderViewHolder, position: Int) {
        holder.bind(orderList?.getOrNull(position))
    }

    override fun getItemCount(): Int = orderList?.size ?: 0
}

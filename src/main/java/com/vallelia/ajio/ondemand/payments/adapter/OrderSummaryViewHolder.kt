/*
 * Fills a RecyclerView row's order summary view from a CartOrder, then hides its amount-paid part.
 */
package com.vallelia.ajio.ondemand.payments.adapter

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.vallelia.ajio.R
import com.vallelia.ajio.customviews.widgets.AjioOrderSummaryView
import com.vallelia.ajio.services.data.Order.CartOrder

class OrderSummaryViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val ajioOrderSummaryView:AjioOrderSummaryView = itemView.findViewById(R.id.orderconfirm_billview)

    fun bindOrderSummaryView(cartOrder: CartOrder) {
        ajioOrderSummaryView.configureOrder(cartOrder)
        // Set on every bind, so a recycled row never shows the amount-paid view.
        ajioOrderSummaryView.isOrderAmtPaidViewVisible = false
    }
}

/*
 * Binds the order summary section of an order confirmation list: configureOrder fills the summary
 * view from the CartOrder, and the amount-paid view is then hidden on every bind.
 */
package com.vallelia.ajio.payment.viewholder

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.vallelia.ajio.R
import com.vallelia.ajio.customviews.widgets.AjioOrderSummaryView
import com.vallelia.ajio.services.data.Order.CartOrder

class OrderSummaryViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView){
    private val summaryView: AjioOrderSummaryView = itemView.findViewById(R.id.orderconfirm_billview)

    fun bindOrderSummaryView(cartOrder: CartOrder){
        summaryView.configureOrder(cartOrder)
        summaryView.setOrderAmtPaidViewVisible(false)
    }
}

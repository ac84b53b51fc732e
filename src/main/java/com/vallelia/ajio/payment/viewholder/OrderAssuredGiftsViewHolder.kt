package com.vallelia.ajio.payment.viewholder

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.vallelia.ajio.payment.OrderConfirmAdapterFragmentListener
import com.vallelia.ajio.services.data.Order.CartOrder
import com.vallelia.ajio.services.data.Payment.OrderSummary
import unnamed.BankClickListener

/**
 * The order confirmation's assured-gifts card: tapping it opens the rewards the order earned
 * (BankClickListener kind 17, which reports the order's amount with the tap).
 */
class OrderAssuredGiftsViewHolder(itemView: View, private val context: Context?) :
    RecyclerView.ViewHolder(itemView) {

    /** The amounts of the order shown; cartAmount is what the order came to. */
    val orderSummary = OrderSummary()

    fun bindOrderProductsView(listener: OrderConfirmAdapterFragmentListener, cartOrder: CartOrder?) {
        orderSummary.cartAmount = cartOrder?.totalPriceWithTax?.value?.toFloatOrNull() ?: 0f
        itemView.setOnClickListener(BankClickListener(this, listener, 17))
    }
}

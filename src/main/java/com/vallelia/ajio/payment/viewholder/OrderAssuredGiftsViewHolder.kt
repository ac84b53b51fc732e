package com.vallelia.ajio.payment.viewholder

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.vallelia.ajio.payment.OrderConfirmAdapterFragmentListener

/**
 * The order confirmation's assured-gifts card: tapping it opens the rewards the order earned.
 */
class OrderAssuredGiftsViewHolder(itemView: View, private val context: Context?) :
    RecyclerView.ViewHolder(itemView) {

    fun bindOrderProductsView(listener: OrderConfirmAdapterFragmentListener) {
        itemView.setOnClickListener { listener.onClickViewRewards() }
    }
}

/*
 * Lists an order's cart items within one RecyclerView row by giving a non-scrolling list view a
 * fresh OrderConfirmProductListAdapter on every bind, so a recycled row shows only the latest
 * order.
 */
package com.vallelia.ajio.ondemand.payments.adapter

import android.content.Context
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.vallelia.ajio.R
import com.vallelia.ajio.customviews.widgets.AjioNonScrollableListView
import com.vallelia.ajio.customviews.widgets.AjioTextView
import com.vallelia.ajio.services.data.Cart.CartItem
import com.vallelia.ajio.services.data.Order.CartOrder

class OrderProductsViewHolder(itemView: View, val context: Context?) : RecyclerView.ViewHolder(itemView) {

    val itemHeadingTv: AjioTextView = itemView.findViewById(R.id.heading_tv)
    val productListLv: AjioNonScrollableListView = itemView.findViewById(R.id.order_confirm_item_listview)

    fun bindOrderProductsView(cartOrder: CartOrder, isRevamp:Boolean) {
        val entries = cartOrder.entries as List<CartItem>
        // Needs the constructor's context to be non-null; the !! throws otherwise.
        productListLv.adapter = OrderConfirmProductListAdapter(this.context!!, entries,isRevamp)
    }
}

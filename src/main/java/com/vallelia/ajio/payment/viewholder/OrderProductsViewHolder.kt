/*
 * Binds the products section of an order confirmation list. Each call to bindOrderProductsView
 * builds a new OrderConfirmProductListAdapter over cartOrder.entries and sets it on the list view,
 * replacing the previous adapter, so a rebound row shows only the current order's entries.
 */
package com.vallelia.ajio.payment.viewholder

import android.content.Context
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.vallelia.ajio.R
import com.vallelia.ajio.customviews.widgets.AjioNonScrollableListView
import com.vallelia.ajio.payment.adapter.OrderConfirmProductListAdapter
import com.vallelia.ajio.services.data.Cart.CartItem
import com.vallelia.ajio.services.data.Order.CartOrder

class OrderProductsViewHolder(
    itemView: View,
    private val context: Context?
) : RecyclerView.ViewHolder(itemView) {
   val listView: AjioNonScrollableListView = itemView.findViewById(R.id.order_confirm_item_listview)

    fun bindOrderProductsView(cartOrder: CartOrder){
        val adapter =  OrderConfirmProductListAdapter(context!!, cartOrder.entries as List<CartItem>)
        listView.adapter = adapter
    }
}

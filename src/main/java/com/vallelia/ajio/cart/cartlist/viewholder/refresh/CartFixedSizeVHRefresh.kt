/*
 * Binds a fixed-size cart row: at construction it points the inherited sizeTv at the fixed-size
 * text view and routes that view's taps to the given listener.
 */
package com.vallelia.ajio.cart.cartlist.viewholder.refresh

import android.view.View
import android.widget.TextView

import com.vallelia.ajio.R

class CartFixedSizeVHRefresh(itemView: View, clickListener: View.OnClickListener) : CartSizeViewHolderRefresh(itemView) {

    init {
        sizeTv = itemView.findViewById<TextView>(R.id.row_cart_fixed_size_tv)
        sizeTv?.setOnClickListener(clickListener)
    }
}

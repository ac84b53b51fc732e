/*
 * Binds the variable-size label of a cart row: it stores that view in the inherited sizeTv field
 * and routes its taps to the passed-in click listener.
 */
package com.vallelia.ajio.cart.cartlist.viewholder

import android.view.View
import android.widget.TextView
import com.vallelia.ajio.R
import com.vallelia.ajio.cart.cartlist.viewholder.refresh.CartSizeViewHolderRefresh

class CartVariableSizeVHRefresh(itemView: View, clickListener: View.OnClickListener) : CartSizeViewHolderRefresh(itemView) {

    init {
        sizeTv = itemView.findViewById<TextView>(R.id.row_cart_variable_size_tv)
        sizeTv?.setOnClickListener(clickListener)
    }
}

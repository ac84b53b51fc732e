/*
 * Variable-size cart row that stores its size text view in the parent's sizeTv and sends that
 * view's taps to the given listener.
 */
package com.vallelia.ajio.cart.cartlist.viewholder.refresh

import android.view.View
import android.widget.TextView

import com.vallelia.ajio.R

class CartVariableSizeVHRefresh(itemView: View, clickListener: View.OnClickListener) : CartSizeViewHolderRefresh(itemView) {
    init {
        sizeTv = itemView.findViewById(R.id.row_cart_variable_size_tv)
        sizeTv?.setOnClickListener(clickListener)
    }
}

/*
 * A size cell for cart rows with a fixed size: it points the inherited sizeTv at this layout's
 * text view and passes its taps to the listener it is given.
 */
package com.vallelia.ajio.cart.cartlist.viewholder

import android.view.View
import android.widget.TextView
import com.vallelia.ajio.R
import com.vallelia.ajio.cart.cartlist.viewholder.refresh.CartSizeViewHolderRefresh

class CartFixedSizeVHRefresh(
    itemView: View,
    clickListener: View.OnClickListener
) : CartSizeViewHolderRefresh(itemView) {

    init {
        sizeTv = itemView.findViewById<TextView>(R.id.row_cart_fixed_size_tv)
        sizeTv?.setOnClickListener(clickListener)

    }
}

/*
 * Holds a cart row view; sizeTv starts null and is never assigned here.
 */
package com.vallelia.ajio.cart.cartlist.viewholder.refresh

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

open class CartSizeViewHolderRefresh(itemView: View) : RecyclerView.ViewHolder(itemView) {
    var sizeTv: TextView? = null
}

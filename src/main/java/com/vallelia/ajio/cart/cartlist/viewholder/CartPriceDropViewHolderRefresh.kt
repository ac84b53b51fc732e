/*
 * Binds a cart row whose close control is wired once, when the holder is built, and reports each
 * tap to the cart listener's onCloseClick.
 */
package com.vallelia.ajio.cart.cartlist.viewholder

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.vallelia.ajio.R
import com.vallelia.ajio.cart.cartlist.OnCartClickListener

class CartPriceDropViewHolderRefresh(
    view: View,
    val callback: OnCartClickListener
) : RecyclerView.ViewHolder(view) {

    init {
        initLayout(view)
    }

    fun initLayout(itemView: View) {
        val closePriceDropNoteIv = itemView.findViewById<View>(R.id.priceDropCloseIv)
        closePriceDropNoteIv.setOnClickListener {
            // The argument is a fixed constant, not data from the bound row.
            callback.onCloseClick(11)
        }
    }
}

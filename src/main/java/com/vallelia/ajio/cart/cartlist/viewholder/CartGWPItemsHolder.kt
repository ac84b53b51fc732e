package com.vallelia.ajio.cart.cartlist.viewholder

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.vallelia.ajio.R
import com.vallelia.ajio.services.data.Cart.GiftProducts

/**
 * One free gift of the bag: the gift product and how many of it come with the purchase. An empty
 * slot (the list shorter than the rows asked for) shows nothing.
 */
class CartGWPItemsHolder(view: View) : RecyclerView.ViewHolder(view) {

    private val nameTv: TextView? = view.findViewById(R.id.tv_title)
    private val quantityTv: TextView? = view.findViewById(R.id.tv_desc)

    fun setData(gift: GiftProducts.Quantity?) {
        itemView.visibility = if (gift == null) View.GONE else View.VISIBLE
        nameTv?.text = gift?.productCode
        quantityTv?.text = "x ${gift?.quantity ?: 1}"
    }
}

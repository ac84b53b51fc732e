/*
 * Shows a fixed list of assured gifts, one row per gift. Every row is inflated from
 * cart_assured_gift_items_holder and filled by CartAssuredGiftItemsHolder.setData. The list is
 * held as given and has no update method, so showing a different list needs a new adapter.
 */
package com.vallelia.ajio.cart.cartlist.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.vallelia.ajio.R
import com.vallelia.ajio.cart.cartlist.viewholder.CartAssuredGiftItemsHolder
import com.vallelia.ajio.services.data.Cart.CartAssuredGiftModel

class CartAssuredGiftAdapter(val gifts: List<CartAssuredGiftModel.Gift>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // onCreateViewHolder only builds CartAssuredGiftItemsHolder, so this check always passes
        // for rows this adapter creates.
        if (holder is CartAssuredGiftItemsHolder) {
            val giftModel = gifts[position]
            holder.setData(giftModel)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.cart_assured_gift_items_holder, parent, false)
        return CartAssuredGiftItemsHolder(view)
    }

    /**
     * Falls back to the default view type, so all rows share one type and one layout.
     */
    override fun getItemViewType(position: Int): Int {
        return super.getItemViewType(position)
    }

    override fun getItemCount(): Int {
        return gifts.size
    }
}

/*
 * Fills a RecyclerView with cart entries, one CartInventoryOOSHolder per entry, each row inflated
 * from cart_inventory_oos_row and given the same click listener.
 */
package com.vallelia.ajio.cart.cartlist.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.vallelia.ajio.R
import com.vallelia.ajio.cart.cartlist.OnCartClickListener
import com.vallelia.ajio.cart.cartlist.viewholder.CartInventoryOOSHolder
import com.vallelia.ajio.services.data.Cart.CartEntry

class CartInventoryOOSAdapter(private val onCartClickListener: OnCartClickListener, private val entries: List<CartEntry>?)
    : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is CartInventoryOOSHolder) {
            // The holder type check skips binding for any holder that is not a
            // CartInventoryOOSHolder.
            holder.setData(entries?.get(position))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.cart_inventory_oos_row, parent, false)
        return CartInventoryOOSHolder(view, onCartClickListener)
    }

    override fun getItemCount(): Int {
        // Both a null list and an empty list give 0, so RecyclerView never asks to bind a position
        // when entries is null.
        return if (entries != null && entries.isNotEmpty()) entries.size else 0
    }
}

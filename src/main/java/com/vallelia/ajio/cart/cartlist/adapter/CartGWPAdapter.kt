/*
 * Shows gift entries, but the number of rows comes from a separate count rather than the list
 * length. setShowMoreOrLess changes that count to collapse or expand the list. Rows use the luxe
 * or standard layout according to LuxeUtil.isAfterCartLuxEnabled() when each row view is created,
 * and both bind through CartGWPItemsHolder.
 */
package com.vallelia.ajio.cart.cartlist.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.vallelia.ajio.R
import com.vallelia.ajio.cart.cartlist.viewholder.CartGWPItemsHolder
import com.vallelia.ajio.services.data.Cart.GiftProducts
import com.vallelia.ajio.utility.LuxeUtil

class CartGWPAdapter(gwpGiftsEntryList:List<GiftProducts.Quantity>?,count:Int?) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var gwpGiftEntries:List<GiftProducts.Quantity>? = gwpGiftsEntryList
    var count:Int? = count

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is CartGWPItemsHolder) {
            // count may exceed the list size, so a missing entry binds null
            holder.setData(gwpGiftEntries?.getOrNull(position))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Both branches build the same holder type, so only the layout differs between luxe and
        // standard modes.
        val view: View = if (LuxeUtil.isAfterCartLuxEnabled()){
            LayoutInflater.from(parent.context).inflate(R.layout.cart_gwp_items_holder_luxe, parent, false)
        } else {
            LayoutInflater.from(parent.context).inflate(R.layout.cart_gwp_items_holder, parent, false)
        }
        return CartGWPItemsHolder(view)
    }

    override fun getItemViewType(position: Int): Int {
        return super.getItemViewType(position)
    }

    /**
     * For example, with five entries, a count of 2 shows the first two rows and a count of 5 shows
     * all of them; notifyDataSetChanged redraws every row.
     */
    fun setShowMoreOrLess(count:Int) {
        this.count = count
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        // A null count, from the constructor or never set, shows no rows.
        return count?:0
    }
}

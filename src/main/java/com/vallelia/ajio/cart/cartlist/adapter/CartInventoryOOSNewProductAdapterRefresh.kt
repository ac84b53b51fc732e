/*
 * Lists cart entries as out-of-stock similar-product rows. LuxeUtil.isAfterCartLuxEnabled() picks
 * the luxe or standard layout and holder each time a row is created. Both holder kinds receive the
 * same cart listener, closet listener and fromBottomSheet flag, and each binds one CartEntry. A
 * null or empty entry list shows no rows, so binding never runs on a missing list.
 */
package com.vallelia.ajio.cart.cartlist.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.vallelia.ajio.R
import com.vallelia.ajio.cart.cartlist.ClosetItemClickListener
import com.vallelia.ajio.cart.cartlist.OnCartClickListener
import com.vallelia.ajio.cart.cartlist.viewholder.CartInventoryOOSSimilarNewProductHolder
import com.vallelia.ajio.cart.cartlist.viewholder.CartInventoryOOSSimilarNewProductHolderLuxe
import com.vallelia.ajio.services.data.Cart.CartEntry
import com.vallelia.ajio.utility.LuxeUtil

import timber.log.Timber

class CartInventoryOOSNewProductAdapterRefresh(
    private val cartClickListener: OnCartClickListener?,
    private val entries: List<CartEntry>?,
    private val closetItemClickListener: ClosetItemClickListener?,
    private val fromBottomSheet: Boolean
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int {
        // A null list and an empty list both give 0; otherwise the count is the list size.
        return entries?.takeIf { it.isNotEmpty() }?.size ?: 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Logs every bind with its position.
        Timber.d("onBindViewHolder position = %s", position)
        // The luxe holder is tested first, so a holder matching both types takes the luxe branch;
        // both branches pass the same entry.
        if (holder is CartInventoryOOSSimilarNewProductHolderLuxe) {
            // entries cannot be null here, because binding only happens when getItemCount is above
            // zero.
            holder.setData(entries?.get(position))
        } else if (holder is CartInventoryOOSSimilarNewProductHolder) {
            holder.setData(entries?.get(position))
        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        Timber.d("onCreateViewHolder")
        // The mode is read at each view creation, not once per adapter.
        return if (LuxeUtil.isAfterCartLuxEnabled()) {
            val view: View =
                LayoutInflater.from(viewGroup.context).inflate(R.layout.cart_inventory_oos_new_row_luxe, viewGroup, false)
            CartInventoryOOSSimilarNewProductHolderLuxe(view, cartClickListener, closetItemClickListener, fromBottomSheet)
        } else {
            val view: View =
                LayoutInflater.from(viewGroup.context).inflate(R.layout.cart_inventory_oos_new_similar_row, viewGroup, false)
            CartInventoryOOSSimilarNewProductHolder(view, cartClickListener, closetItemClickListener, fromBottomSheet)
        }
    }
}

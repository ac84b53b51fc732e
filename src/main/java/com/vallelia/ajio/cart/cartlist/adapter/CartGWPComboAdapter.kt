/*
 * Lists the associated products of a gift combo, one row per product. Each row is inflated from
 * cart_gwp_combo_items_holder and bound by CartGWPComboItemsHolder. Positions index the list
 * directly and stay in range, because the row count equals the list size.
 */
package com.vallelia.ajio.cart.cartlist.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.vallelia.ajio.R
import com.vallelia.ajio.cart.cartlist.viewholder.CartGWPComboItemsHolder
import com.vallelia.ajio.services.data.Cart.GiftProducts

class CartGWPComboAdapter(val giftParentProducts:List<GiftProducts.AssociatedProduct>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is CartGWPComboItemsHolder) {
            holder.setData(giftParentProducts[position])
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return CartGWPComboItemsHolder(LayoutInflater.from(parent.context).inflate(R.layout.cart_gwp_combo_items_holder, parent, false))
    }

    /**
     * Falls back to the default view type, so all rows share one layout.
     */
    override fun getItemViewType(position: Int): Int {
        return super.getItemViewType(position)
    }

    override fun getItemCount(): Int {
        return giftParentProducts.size
    }
}

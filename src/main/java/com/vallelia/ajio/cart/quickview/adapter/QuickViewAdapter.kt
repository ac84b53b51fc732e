/*
 * Feeds the quick-view list with one QuickViewCartViewHolder per product, each inflated from
 * quickview_list_item and given the same click listener.
 */
package com.vallelia.ajio.cart.quickview.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.vallelia.ajio.R
import com.vallelia.ajio.cart.quickview.QuickViewItemClickListener
import com.vallelia.ajio.services.data.Product.Product

class QuickViewAdapter(
        private val itemClickListener: QuickViewItemClickListener,
        private val products: List<Product>?
) : RecyclerView.Adapter<QuickViewCartViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): QuickViewCartViewHolder {
        val cartLayout = LayoutInflater.from(parent.context).inflate(R.layout.quickview_list_item, parent, false)
        return QuickViewCartViewHolder(cartLayout, itemClickListener)
    }

    override fun onBindViewHolder(holder: QuickViewCartViewHolder, position: Int) {
        // A null list reports zero items, so get is reached only when there is a list. A null
        // entry skips setData and leaves whatever the recycled holder showed before.
        val product = products?.get(position)
        product?.let {
            holder.setData(product)
        }
    }

    override fun getItemCount(): Int {
        return products?.size ?: 0
    }
}

/*
 * Supplies the image strip inside one quick-view card, with one QuickViewCartItemViewHolder per
 * ProductImage. Each holder gets the same listener and product code.
 */
package com.vallelia.ajio.cart.quickview.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.vallelia.ajio.R
import com.vallelia.ajio.cart.quickview.QuickViewItemClickListener
import com.vallelia.ajio.services.data.Product.ProductImage

class QuickViewItemAdapter(
        private val itemClickListener: QuickViewItemClickListener,
        private val images: List<ProductImage>?,
        private val productCode: String?) : RecyclerView.Adapter<QuickViewCartItemViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): QuickViewCartItemViewHolder {
        val cartLayout: View = LayoutInflater.from(parent.context).inflate(R.layout.quickview_list_item_row, parent, false)
        return QuickViewCartItemViewHolder(cartLayout, itemClickListener, productCode)
    }

    override fun onBindViewHolder(holder: QuickViewCartItemViewHolder, position: Int) {
        // The non-null assertion holds because a null list reports zero items, so no position is
        // ever bound for it.
        holder.setData(images!![position])
    }

    override fun getItemCount(): Int {
        return images?.size ?: 0
    }
}

/*
 * Shows cart entries as image-only rows. The row layout, luxe or refresh, is picked when each
 * holder is created, and binding is handed to MergeOOSProductViewHolder.
 */
package com.vallelia.ajio.cart.cartlist.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.vallelia.ajio.R
import com.vallelia.ajio.services.data.Cart.CartEntry
import com.vallelia.ajio.utility.LuxeUtil

class MergeOOSProductsAdapter(private val cartEntries: ArrayList<CartEntry>?) : RecyclerView.Adapter<MergeOOSProductViewHolder>() {

    override fun onBindViewHolder(viewHolder: MergeOOSProductViewHolder, position: Int) {
        cartEntries?.let {
            viewHolder.setProductData(it[position])
        }
    }

    /**
     * The luxe flag is read for each new holder, so holders created before and after a flag change
     * would use different layouts.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MergeOOSProductViewHolder = if (LuxeUtil.isAfterCartLuxEnabled()) MergeOOSProductViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.row_merge_oos_products_luxe, parent, false)
    )
    else MergeOOSProductViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.row_merge_oos_products_refresh, parent, false)
    )

    /**
     * A null list counts as empty, so a null list gives 0 rows and onBindViewHolder is never
     * reached.
     */
    override fun getItemCount(): Int = cartEntries?.size ?: 0

    /**
     * Ids simply mirror positions; RecyclerView uses them only if stable ids are enabled on this
     * adapter.
     */
    override fun getItemId(position: Int): Long = position.toLong()
}

/*
 * Shows one size row per ProductOptionVariant, and every row is wired to the same
 * OnSizeClickListener. The variant list can be swapped later through setProductOptionsVariant.
 */
package com.vallelia.ajio.closet.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.google.common.collect.ImmutableList
import com.vallelia.ajio.R
import com.vallelia.ajio.closet.adapter.refresh.LuxeClosetSizeViewHolder
import com.vallelia.ajio.pdp.callbacks.OnSizeClickListener
import com.vallelia.ajio.services.data.Product.ProductOptionVariant

class LuxeClosetSizeAdapter (private val sizeClickListener: OnSizeClickListener, private var productOptionVariants: ImmutableList<ProductOptionVariant>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.luxe_closet_size_row_view, parent, false)
        return LuxeClosetSizeViewHolder(view, sizeClickListener)
    }

    override fun getItemCount(): Int {
        return productOptionVariants.size
    }

    /**
     * Holders of any other type are left unbound. The row index is forwarded along with the
     * variant.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is LuxeClosetSizeViewHolder) {
            holder.setSizeData(productOptionVariants[position], position)
        }
    }

    /**
     * Replaces the whole list and calls notifyDataSetChanged, so every visible row rebinds. No
     * diffing is done, and getItemCount reflects the new size at once.
     */
    fun setProductOptionsVariant(productOptionVariants: ImmutableList<ProductOptionVariant>) {
        this.productOptionVariants = productOptionVariants
        notifyDataSetChanged()
    }

}

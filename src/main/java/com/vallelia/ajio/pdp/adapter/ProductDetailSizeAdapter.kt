/*
 * Binds product size variants into a RecyclerView. A size label longer than three characters gets
 * a variable-size row, and a shorter one gets a fixed-size row. Both holders share the size click
 * listener, and every row after the first gets a small left gap.
 */
package com.vallelia.ajio.pdp.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.vallelia.ajio.R
import com.vallelia.ajio.pdp.callbacks.OnSizeClickListener
import com.vallelia.ajio.pdp.viewholders.FixedSizeViewHolder
import com.vallelia.ajio.pdp.viewholders.SizeViewHolder
import com.vallelia.ajio.pdp.viewholders.VariableSizeViewHolder
import com.vallelia.ajio.services.data.Product.ProductOptionVariant
import com.vallelia.ajio.utility.Utility

class ProductDetailSizeAdapter(private val sizeClickListener: OnSizeClickListener, private val productOptionVariants: List<ProductOptionVariant>?) : androidx.recyclerview.widget.RecyclerView.Adapter<SizeViewHolder>() {

    companion object {}

    override fun getItemViewType(position: Int): Int {
        // Length is measured after trimming spaces and control characters, and a null list or
        // value counts as 0; e.g. "XL" gives type 1 and "28-30" gives type 2.
        return if (productOptionVariants?.get(position)?.value?.trim { it <= ' ' }?.length ?: 0 > 3) {
            2
        } else {
            1
        }
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun onBindViewHolder(holder: SizeViewHolder, position: Int) {
        val item = productOptionVariants!![position]
        // Padding is set on every bind, including the reset for position 0, because recycled
        // holders keep the padding from earlier positions.
        if (position != 0) {
            holder.sizeLayout!!.setPadding(Utility.dpToPx(6), 0, 0, 0)
        } else {
            holder.sizeLayout!!.setPadding(0, 0, 0, 0)
        }
        // Both branches make the same call; the view type only decides which holder
        // onCreateViewHolder built.
        if (getItemViewType(position) == 2) {
            holder.setSizeData(item, position)
        } else {
            holder.setSizeData(item, position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SizeViewHolder {
        val holder: SizeViewHolder
        if (viewType == 2) {
            val itemView = LayoutInflater.from(parent.context).inflate(R.layout.row_pdp_variable_size, parent, false)
            holder = VariableSizeViewHolder(itemView, sizeClickListener)
        } else {
            val itemView = LayoutInflater.from(parent.context).inflate(R.layout.row_pdp_fixed_size, parent, false)
            holder = FixedSizeViewHolder(itemView, sizeClickListener)
        }
        return holder
    }

    override fun getItemCount(): Int {
        return productOptionVariants?.size ?: 0
    }
}

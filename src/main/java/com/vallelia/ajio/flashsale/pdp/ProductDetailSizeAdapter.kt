/*
 * Shows a product's size options in a RecyclerView. Each size gets a fixed-width or a
 * variable-width row depending on the trimmed length of its value. Every row after the first gets
 * a 6dp left gap, and the variant is then passed to its holder, which handles clicks through the
 * listener.
 */
package com.vallelia.ajio.flashsale.pdp

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.vallelia.ajio.R
import com.vallelia.ajio.flashsale.pdp.holder.FixedSizeViewHolder
import com.vallelia.ajio.flashsale.pdp.holder.SizeViewHolder
import com.vallelia.ajio.flashsale.pdp.holder.VariableSizeViewHolder
import com.vallelia.ajio.pdp.callbacks.OnSizeClickListener
import com.vallelia.ajio.services.data.flashsale.pdp.VariantOptionQualifier
import com.vallelia.ajio.utility.Utility

class ProductDetailSizeAdapter(private val sizeClickListener: OnSizeClickListener, private val productOptionVariants: List<VariantOptionQualifier>?) : RecyclerView.Adapter<SizeViewHolder>() {

    /**
     * Ids are just positions, so an id follows the slot rather than the size shown in it.
     */
    override fun getItemId(position: Int) = position.toLong()

    /**
     * A null list yields zero items, so binding is never called for it.
     */
    override fun getItemCount() = productOptionVariants?.size ?: 0

    // sizes longer than three characters use the variable-width layout
    override fun getItemViewType(position: Int): Int = productOptionVariants?.let {
        // Trimming removes spaces and control characters, so " XXL " counts as 3 and takes type 1,
        // while "38-40" counts as 5 and takes type 2; a null value counts as 0.
        val value = productOptionVariants[position].value
        if (value?.trim { it <= ' ' }?.length ?: 0 > 3) 2 else 1
    } ?: 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SizeViewHolder = when (viewType) {
        2 -> {
            val view: View = LayoutInflater.from(parent.context).inflate(R.layout.row_pdp_variable_size, parent, false)
            VariableSizeViewHolder(view, sizeClickListener)
        }
        else -> {
            val view: View = LayoutInflater.from(parent.context).inflate(R.layout.row_pdp_fixed_size, parent, false)
            FixedSizeViewHolder(view, sizeClickListener)
        }
    }

    override fun onBindViewHolder(viewHolder: SizeViewHolder, position: Int) {

        // The gap separates neighbouring chips without indenting the first one.
        if (position != 0)
            viewHolder.sizeLayout!!.setPadding(Utility.dpToPx(6), 0, 0, 0)
        else
            viewHolder.sizeLayout!!.setPadding(0, 0, 0, 0)
        // This is non-null here because a null list gives a count of zero.
        val productOptionVariant = productOptionVariants!![position]

        // Both view types bind the same way; only the holder class differs.
        when (getItemViewType(position)) {
            2 -> viewHolder.setSizeData(productOptionVariant, position)
            else -> viewHolder.setSizeData(productOptionVariant, position)
        }

    }

    companion object
}
